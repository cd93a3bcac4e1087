/*
 * Binds a user details screen to a UserViewModel. It fills the title, the subtitle, the balance,
 * and menu buttons for feedback, free bets, inbox and open bets, and it wraps an included toolbar
 * binding. Setting the view model, or a property change on its UserInfo, sets bits in mDirtyFlags
 * under a lock and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The UserInfo object is observed as local field 0
 * and the toolbar as local field 1, and invalidateAll, hasPendingBindings and setLifecycleOwner
 * also pass on to the toolbar.
 */
package com.alnonor.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.entities.Inbox;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.android.view.tools.UserMenuButton;
import com.alnonor.android.viewmodel.UserViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class FragmentUserDetailsBindingImpl extends FragmentUserDetailsBinding  {

    /**
     * Slot table for mapBindings: the root in slot 0 includes layout_header_title, whose binding
     * lands in slot 8 of the 15-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_header_title"},
            new int[] {8},
            new int[] {R.layout.layout_header_title});
        // Views that have an id but no binding expression are mapped to slots 9 to 14, so the
        // constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_error, 9);
        sViewsWithIds.put(R.id.user_deposit, 10);
        sViewsWithIds.put(R.id.user_buttons_actions, 11);
        sViewsWithIds.put(R.id.user_buttons_lists, 12);
        sViewsWithIds.put(R.id.user_preferences, 13);
        sViewsWithIds.put(R.id.user_logout, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Walks the inflated view tree once to fill the 15-slot bindings array, then passes that array
     * to the private constructor.
     */
    public FragmentUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: UserInfo (0) and the toolbar binding (1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (UserMenuButton) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (Button) bindings[10]
            , (TextView) bindings[9]
            , (UserMenuButton) bindings[7]
            , (UserMenuButton) bindings[6]
            , (UserMenuButton) bindings[4]
            , (Button) bindings[14]
            , (UserMenuButton) bindings[3]
            , (UserMenuButton) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LayoutHeaderTitleBinding) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Bound views lose the tags used to find them during mapping, setRootTag ties this binding
        // to the root, and invalidateAll queues the first full bind.
        this.mboundView0.setTag(null);
        this.userBalance.setTag(null);
        this.userFeedback.setTag(null);
        this.userFreeBets.setTag(null);
        this.userInbox.setTag(null);
        this.userOpenBets.setTag(null);
        this.userSubtitle.setTag(null);
        this.userTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x20 rather than adding to them. Every mask in executeBindings
     * includes 0x20, so the next pass refreshes all views; the toolbar is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        userToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the included toolbar still has changes that are not yet
     * applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves state untouched and returns false, so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 marks a new view model and is part of every mask in executeBindings, so all views
     * are recomputed from the new object, including when it is null.
     */
    @Override
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Forwarded so the included toolbar binding runs under the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change, and a true result marks this binding as
     * needing a rebind. Local field 0 is the view model's UserInfo registered in executeBindings,
     * and 1 is the toolbar.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((UserInfo) object, fieldId);
            case 1 :
                return onChangeUserToolbar((LayoutHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each UserInfo property to its own bit. A whole-object change (0x1) refreshes free bets,
     * inbox and open bets, while openBetsCount (0x8) or freeBetsCount (0x10) refresh only their
     * own button. Any other property returns false and triggers nothing.
     */
    private boolean onChangeViewModelUserInfo(UserInfo ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.openBetsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.freeBetsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, a bit that no mask in executeBindings tests. The toolbar still rebinds because
     * executeBindingsOn runs at the end of every pass.
     */
    private boolean onChangeUserToolbar(LayoutHeaderTitleBinding UserToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock. Changes that arrive while views are
     * being updated then set fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserViewModel viewModel = mViewModel;
        boolean viewModelIsShowFeedback = false;
        String viewModelUserMenuTitle = null;
        boolean viewModelIsShowInbox = false;
        int viewModelUnreadMessagesCount = 0;
        String viewModelTotalBalance = null;
        boolean viewModelIsShowFreeBets = false;
        String viewModelUserMenuSubtitle = null;
        boolean unreadMessagesCountIsZero = false;
        UserInfo viewModelUserInfo = null;
        String freeBetsCountText = null;
        int inboxUnread = 0;
        boolean inboxUnreadIsZero = false;
        String openBetsCountText = null;

        // 0x3d covers every bit except the toolbar's 0x2. Example: an openBetsCount change leaves
        // only 0x8 set, which passes this test and 0x2d but fails 0x24, 0x35 and 0x25, so only the
        // open bets button is updated.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                // With a null view model the defaults stand: flags false, text null and an unread
                // count of 0, so the feedback button gets an empty value.
                if (viewModel != null) {
                    viewModelIsShowFeedback = viewModel.isShowFeedback();
                    viewModelUserMenuTitle = viewModel.getUserMenuTitle();
                    viewModelIsShowInbox = viewModel.isShowInbox();
                    viewModelUnreadMessagesCount = viewModel.getUnreadMessagesCount();
                    viewModelTotalBalance = viewModel.getTotalBalance();
                    viewModelIsShowFreeBets = viewModel.isShowFreeBets();
                    viewModelUserMenuSubtitle = viewModel.getUserMenuSubtitle();
                }
                unreadMessagesCountIsZero = viewModelUnreadMessagesCount == 0;
                // local bits: 0x200 shows an empty feedback value, 0x100 shows the count
                if (unreadMessagesCountIsZero) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (viewModel != null) {
                viewModelUserInfo = viewModel.getUserInfo();
            }
            // Re-registers observation on the current UserInfo as local field 0, so the listener
            // moves if the view model now returns a different object or none.
            updateRegistration(0, viewModelUserInfo);

            if ((dirtyFlags & 0x35L) != 0) {
                // A null UserInfo shows "0" free bets.
                freeBetsCountText = String.valueOf(viewModelUserInfo != null ? viewModelUserInfo.getFreeBetsCount() : 0);
            }

            if ((dirtyFlags & 0x25L) != 0) {
                Inbox inbox = null;
                if (viewModelUserInfo != null) {
                    inbox = viewModelUserInfo.getInbox();
                }
                // Example: an inbox with 3 unread sets 0x40 and gives inboxValue "3". With no
                // UserInfo or no Inbox the count stays 0, 0x80 is set and the button gets an empty
                // string.
                if (inbox != null) {
                    inboxUnread = inbox.getUnread();
                }
                inboxUnreadIsZero = inboxUnread == 0;
                // local bits: 0x80 shows an empty inbox value, 0x40 shows the unread count
                if (inboxUnreadIsZero) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x2dL) != 0) {
                int openBetsCount = 0;
                if (viewModelUserInfo != null) {
                    openBetsCount = viewModelUserInfo.getOpenBetsCount();
                }
                openBetsCountText = String.valueOf(openBetsCount);
            }
        }

        // Count strings are built only when their local bit was chosen above; in the zero case the
        // empty string is used instead.
        String unreadMessagesCountText = (dirtyFlags & 0x100L) != 0 ? String.valueOf(viewModelUnreadMessagesCount) : null;
        String inboxUnreadText = (dirtyFlags & 0x40L) != 0 ? String.valueOf(inboxUnread) : null;
        String inboxValue = (dirtyFlags & 0x25L) != 0 ? (inboxUnreadIsZero ? "" : inboxUnreadText) : null;
        String feedbackValue = (dirtyFlags & 0x24L) != 0 ? (unreadMessagesCountIsZero ? "" : unreadMessagesCountText) : null;

        if ((dirtyFlags & 0x24L) != 0) {
                BindingTools.setButtonValue(userBalance, viewModelTotalBalance);
                BindingTools.setVisibility(userFeedback, viewModelIsShowFeedback);
                BindingTools.setButtonValue(userFeedback, feedbackValue);
                BindingTools.setVisibility(userFreeBets, viewModelIsShowFreeBets);
                BindingTools.setVisibility(userInbox, viewModelIsShowInbox);
                TextViewBindingAdapter.setText(this.userSubtitle, viewModelUserMenuSubtitle);
                TextViewBindingAdapter.setText(this.userTitle, viewModelUserMenuTitle);
        }
        if ((dirtyFlags & 0x35L) != 0) {
                BindingTools.setButtonValue(userFreeBets, freeBetsCountText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                BindingTools.setButtonValue(userInbox, inboxValue);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
                BindingTools.setButtonValue(userOpenBets, openBetsCountText);
        }
        // Runs the included toolbar's pending bindings as part of this pass.
        executeBindingsOn(userToolbar);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before the first bind; reads and writes go through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
