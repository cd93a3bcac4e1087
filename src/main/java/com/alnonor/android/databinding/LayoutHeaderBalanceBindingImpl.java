/*
 * Binds a toolbar header layout to three variables: an observable State, a balance string and a
 * MainViewModel. Setters and listener callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, works out login, inbox, open-bets and profile
 * values only for the groups whose bits are set, and writes them into the views. Three listener
 * slots are kept: 0 for the State, 1 for the view model's showOpenBetsInHeader ObservableBoolean,
 * and 2 for the State's current UserInfo, which is registered again on each pass that reads it.
 * Bits 0x100 to 0x800 live only inside one pass, where they chain second-stage lookups on earlier
 * results.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.entities.Inbox;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.cms.GlobalUIConfiguration;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class LayoutHeaderBalanceBindingImpl extends LayoutHeaderBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id and stored at these indices of the
        // 14-slot bindings array; indices 0 to 7 are the tagged views that expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_menu, 8);
        sViewsWithIds.put(R.id.toolbar_logo, 9);
        sViewsWithIds.put(R.id.toolbar_barrier_buttons, 10);
        sViewsWithIds.put(R.id.toolbar_login, 11);
        sViewsWithIds.put(R.id.toolbar_join, 12);
        sViewsWithIds.put(R.id.toolbar_dim, 13);
    }

    public LayoutHeaderBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of listener slots used by updateRegistration (0 State, 1
        // ObservableBoolean, 2 UserInfo); the view arguments are cast by index, so they must line
        // up with the indices mapBindings fills.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (Barrier) bindings[10]
                , (Button) bindings[5]
                , (View) bindings[13]
                , (TextView) bindings[7]
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[9]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ImageButton) bindings[6]
        );
        // The tags that located the bound views are cleared once the array is built, then
        // invalidateAll schedules the first full binding.
        this.toolbar.setTag(null);
        this.toolbarDeposit.setTag(null);
        this.toolbarInboxLabel.setTag(null);
        this.toolbarLoginBlock.setTag(null);
        this.toolbarOpenBets.setTag(null);
        this.toolbarOpenBetsLabel.setTag(null);
        this.toolbarUserBlock.setTag(null);
        this.toolbarUsermenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the catch-all bit: every mask that guards a view update in executeBindings
            // includes it, so the next pass recomputes and applies every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id so the caller can tell it was not handled; a
        // value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.appState == variableId) {
            setAppState((State) variable);
        } else if (BR.balance == variableId) {
            setBalance((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppState(@Nullable State appState) {
        // Moves the slot-0 listener to the new State before storing it, so later loggedIn or
        // userInfo notifications from it reach onChangeAppState; bit 0x1 marks everything derived
        // from the State as stale.
        updateRegistration(0, appState);
        this.mAppState = appState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appState);
        super.requestRebind();
    }

    @Override
    public void setBalance(@Nullable String Balance) {
        // A plain String cannot notify, so no listener is registered; bit 0x8 only refreshes the
        // deposit button text.
        this.mBalance = Balance;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // The view model itself is not observed, only its showOpenBetsInHeader field; that
        // registration happens in executeBindings, reached through bit 0x10.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends listener callbacks to a handler by slot number; returning true tells the base
        // class a rebind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeAppState((State) object, fieldId);
            case 1:
                return onChangeViewModelShowOpenBetsInHeader((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAppStateUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppState(State AppState, int fieldId) {
        // A whole-object change marks everything from the State, while loggedIn and userInfo
        // changes mark only their narrower bits, 0x20 and 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.loggedIn) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.userInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowOpenBetsInHeader(ObservableBoolean ShowOpenBetsInHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppStateUserInfo(UserInfo UserInfo, int fieldId) {
        // openBetsCount has its own bit 0x40, so only the open-bets label text and visibility are
        // redone; a whole UserInfo change (0x4) also redoes the inbox label.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.openBetsCount) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes that arrive while this pass
            // runs set new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        State appState = mAppState;
        String balance = mBalance;
        MainViewModel viewModel = mViewModel;
        boolean appStateIsLoggedIn = false;
        boolean appStateIsNotLoggedIn = false;
        CmsConfig appStateCmsConfig = null;
        GlobalUIConfiguration appStateCmsConfigGlobalUIConfiguration = null;
        boolean appStateCmsConfigGlobalUIConfigurationIsShowProfileInHeader = false;
        boolean appStateCmsConfigGlobalUIConfigurationIsShowInbox = false;
        UserInfo appStateUserInfo = null;
        int appStateUserInfoOpenBetsCount = 0;
        String appStateUserInfoOpenBetsCountString = null;
        boolean appStateUserInfoOpenBetsCountGt0 = false;
        Inbox appStateUserInfoInbox = null;
        int appStateUserInfoInboxUnread = 0;
        String appStateUserInfoInboxUnreadString = null;
        boolean appStateUserInfoInboxUnreadGt0 = false;
        ObservableBoolean viewModelShowOpenBetsInHeader = null;
        boolean viewModelShowOpenBetsInHeaderGet = false;

        // 0xe5 covers every bit that can change a State-derived value; locals that stay at their
        // defaults are only written to views whose own masks are also clear.
        if ((dirtyFlags & 0xe5L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (appState != null) {
                    appStateIsLoggedIn = appState.isLoggedIn();
                }
                // A null State counts as logged out, so the login block gets true and the user
                // block false.
                appStateIsNotLoggedIn = !appStateIsLoggedIn;
            }
            // Profile-in-header depends only on the whole State or a full invalidate; a null
            // State, CmsConfig or GlobalUIConfiguration leaves it false.
            if ((dirtyFlags & 0x81L) != 0) {
                if (appState != null) {
                    appStateCmsConfig = appState.getCmsConfig();
                }
                if (appStateCmsConfig != null) {
                    appStateCmsConfigGlobalUIConfiguration = appStateCmsConfig.getGlobalUIConfiguration();
                }
                if (appStateCmsConfigGlobalUIConfiguration != null) {
                    appStateCmsConfigGlobalUIConfigurationIsShowProfileInHeader = appStateCmsConfigGlobalUIConfiguration.isShowProfileInHeader();
                }
            }
            if ((dirtyFlags & 0xc5L) != 0) {
                if (appState != null) {
                    appStateUserInfo = appState.getUserInfo();
                }
                // Registers slot 2 on whichever UserInfo the State now holds, so openBetsCount
                // changes on a replaced UserInfo are still heard.
                updateRegistration(2, appStateUserInfo);
                if (appStateUserInfo != null) {
                    appStateUserInfoOpenBetsCount = appStateUserInfo.getOpenBetsCount();
                }
                // A missing UserInfo yields the text "0".
                appStateUserInfoOpenBetsCountString = String.valueOf(appStateUserInfoOpenBetsCount);
                if ((dirtyFlags & 0x85L) != 0) {
                    if (appStateUserInfo != null) {
                        appStateUserInfoInbox = appStateUserInfo.getInbox();
                    }
                    if (appStateUserInfoInbox != null) {
                        appStateUserInfoInboxUnread = appStateUserInfoInbox.getUnread();
                    }
                    appStateUserInfoInboxUnreadString = String.valueOf(appStateUserInfoInboxUnread);
                    appStateUserInfoInboxUnreadGt0 = appStateUserInfoInboxUnread > 0;
                    // 0x200 requests the showInbox lookup below
                    if (appStateUserInfoInboxUnreadGt0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xd7L) != 0) {
            if (viewModel != null) {
                // Reached for any State change, a view model change or the flag itself changing,
                // because the open-bets label's visibility needs the flag; a null view model or
                // field leaves it false.
                viewModelShowOpenBetsInHeader = viewModel.showOpenBetsInHeader;
            }
            updateRegistration(1, viewModelShowOpenBetsInHeader);
            if (viewModelShowOpenBetsInHeader != null) {
                viewModelShowOpenBetsInHeaderGet = viewModelShowOpenBetsInHeader.get();
            }
            // 0x800 requests the open bets count check below
            if (viewModelShowOpenBetsInHeaderGet) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        // Second-stage lookups run only for true first-stage results, since a false unread check
        // or flag makes the later && false anyway.
        if ((dirtyFlags & 0xa00L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                if (appState != null) {
                    // CmsConfig is fetched again because the earlier fetch runs only under 0x81.
                    // Example: a new UserInfo with 3 unread sets only 0x4, which matches 0x85 and
                    // sets 0x200, so showInbox is read here.
                    appStateCmsConfig = appState.getCmsConfig();
                }
                if (appStateCmsConfig != null) {
                    appStateCmsConfigGlobalUIConfiguration = appStateCmsConfig.getGlobalUIConfiguration();
                }
                if (appStateCmsConfigGlobalUIConfiguration != null) {
                    appStateCmsConfigGlobalUIConfigurationIsShowInbox = appStateCmsConfigGlobalUIConfiguration.isShowInbox();
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (appState != null) {
                    // UserInfo is fetched here when the 0xc5 block did not run. Example:
                    // setViewModel alone sets 0x10; if showOpenBetsInHeader is true, 0x800 is set
                    // and this reads the State's UserInfo to test whether its count exceeds 0.
                    appStateUserInfo = appState.getUserInfo();
                }
                updateRegistration(2, appStateUserInfo);
                // With no UserInfo the fallback count stays 0, so the result is false.
                appStateUserInfoOpenBetsCountGt0 = (appStateUserInfo != null ? appStateUserInfo.getOpenBetsCount() : appStateUserInfoOpenBetsCount) > 0;
            }
        }
        // Combined after both stages: the inbox label needs unread above 0 and showInbox, and the
        // open-bets label needs the view model flag and a positive count.
        boolean inboxLabelVisible = (dirtyFlags & 0x85L) != 0 && appStateUserInfoInboxUnreadGt0 && appStateCmsConfigGlobalUIConfigurationIsShowInbox;
        boolean openBetsLabelVisible = (dirtyFlags & 0xd7L) != 0 && viewModelShowOpenBetsInHeaderGet && appStateUserInfoOpenBetsCountGt0;

        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarDeposit, balance);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarInboxLabel, appStateUserInfoInboxUnreadString);
            BindingTools.setVisibility(this.toolbarInboxLabel, inboxLabelVisible);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingTools.setVisibility(this.toolbarLoginBlock, appStateIsNotLoggedIn);
            BindingTools.setVisibility(this.toolbarUserBlock, appStateIsLoggedIn);
        }
        // The open-bets button depends only on the view model flag (0x2, 0x10) and a full
        // invalidate.
        if ((dirtyFlags & 0x92L) != 0) {
            BindingTools.setVisibility(this.toolbarOpenBets, viewModelShowOpenBetsInHeaderGet);
        }
        // The count text follows State, UserInfo and openBetsCount changes but not the view model,
        // because the count does not depend on it.
        if ((dirtyFlags & 0xc5L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarOpenBetsLabel, appStateUserInfoOpenBetsCountString);
        }
        if ((dirtyFlags & 0xd7L) != 0) {
            BindingTools.setVisibility(this.toolbarOpenBetsLabel, openBetsLabelVisible);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            BindingTools.setVisibility(this.toolbarUsermenu, appStateCmsConfigGlobalUIConfigurationIsShowProfileInHeader);
        }
    }

    /**
     * The constructor's invalidateAll call replaces this all-ones value with 0x80 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
