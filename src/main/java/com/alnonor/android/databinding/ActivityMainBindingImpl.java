/*
 * Binds the main activity's layout to a MainViewModel and an app State. The inflated view tree is
 * mapped into a ten-slot array, and the typed views are handed to the parent constructor. What
 * needs redrawing is tracked as bits in one dirty mask. Setters and change callbacks set bits
 * under the object's lock and ask for a rebind. executeBindings then takes and clears the mask,
 * reads and re-observes only the view model fields whose bits are set, and pushes their values
 * into the bottom menu and the included header and maintenance bindings. Those included bindings
 * are invalidated, checked and run together with this one.
 */
package com.alnonor.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.customViews.BottomMenu;
import com.alnonor.android.entities.State;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the count passed to mapBindings. The root at slot 0 holds two included
        // layouts, whose bindings land at slots 2 and 3 of the bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"layout_header_balance", "layout_maintenance"},
                new int[] {2, 3},
                new int[] {R.layout.layout_header_balance, R.layout.layout_maintenance});
        // Views that have ids but no expressions are found by id and stored at slots 4 to 9, which
        // match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_webview, 4);
        sViewsWithIds.put(R.id.grp_loading, 5);
        sViewsWithIds.put(R.id.main_splash, 6);
        sViewsWithIds.put(R.id.main_splash_image, 7);
        sViewsWithIds.put(R.id.main_splash_progress, 8);
        sViewsWithIds.put(R.id.main_fullscreen, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a ten-element array, and the private
        // constructor casts each slot to its declared view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, ids 0 to 6, handled in onFieldChange. Slot
        // 1 is the bottom menu, which is bound by expression and so is not listed in
        // sViewsWithIds.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[5]
            , (BottomMenu) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (com.alnonor.android.databinding.LayoutMaintenanceBinding) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.alnonor.android.databinding.LayoutHeaderBalanceBinding) bindings[2]
            , (com.alnonor.android.view.tools.PlatformWebView) bindings[4]
            );
        // The bottom menu and the root were located through their layout tags, and those tags are
        // cleared once the views are held.
        this.mainBottomMenu.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the full-refresh flag set, so the first executeBindings pushes
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8. Every mask tested in executeBindings (0x197, 0x181, 0x182,
                // 0x184, 0x108, 0x190, 0x180) contains it, so every read and every view update
                // runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated on its
        // own.
        mainToolbar.invalidateAll();
        mainMaintenance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own mask
        // is zero.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        if (mainMaintenance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.appState == variableId) {
            setAppState((State) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppState(@Nullable State AppState) {
        // Moves observation at local field 3 to the new state object, so later changes to it
        // arrive as case 3 of onFieldChange.
        updateRegistration(3, AppState);
        this.mAppState = AppState;
        synchronized(this) {
            // 0x8 is flag 3. With 0x100 clear, only the 0x108 test in executeBindings matches, so
            // only the toolbar's appState is pushed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.appState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // The view model itself is not observed, unlike appState. Only its observable fields are,
        // and they are registered during executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is flag 7. The four read masks and 0x180 all contain it, so a new view model
            // re-reads all four fields, re-registers them and hands the model to the toolbar.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mainToolbar.setLifecycleOwner(lifecycleOwner);
        mainMaintenance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result reports that a dirty
        // bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSplashScreen((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowBottomMenu((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowUnderMaintenance((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAppState((State) object, fieldId);
            case 4 :
                return onChangeViewModelBalance((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeMainMaintenance((com.alnonor.android.databinding.LayoutMaintenanceBinding) object, fieldId);
            case 6 :
                return onChangeMainToolbar((com.alnonor.android.databinding.LayoutHeaderBalanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSplashScreen(android.databinding.ObservableBoolean ViewModelShowSplashScreen, int fieldId) {
        // Only a whole-object notice (BR._all) sets the flag. A notice for any other property id
        // returns false, and the views are left as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBottomMenu(android.databinding.ObservableBoolean ViewModelShowBottomMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUnderMaintenance(android.databinding.ObservableBoolean ViewModelShowUnderMaintenance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppState(State AppState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<String> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainMaintenance(com.alnonor.android.databinding.LayoutMaintenanceBinding MainMaintenance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainToolbar(com.alnonor.android.databinding.LayoutHeaderBalanceBinding MainToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        State appState = mAppState;
        boolean viewModelShowSplashScreenGet = false;
        MainViewModel viewModel = mViewModel;
        boolean viewModelShowBottomMenuGet = false;
        boolean viewModelShowUnderMaintenanceGet = false;
        String viewModelBalanceGet = null;

        // 0x197 is the union of the four read masks. When only appState changed (0x8), no view
        // model field is read.
        if ((dirtyFlags & 0x197L) != 0) {


                // Runs when the splash flag (0x1), the view model (0x80) or the full refresh
                // (0x100) is set. For example, after setViewModel alone dirtyFlags is 0x80, so
                // this block and the next three all run.
                if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.showSplashScreen
                        android.databinding.ObservableBoolean viewModelShowSplashScreen = null;
                        if (viewModel != null) {
                            viewModelShowSplashScreen = viewModel.showSplashScreen;
                        }
                        // Registration happens even when the field is null, which moves
                        // observation off any earlier model's field. A null model leaves the value
                        // false.
                        updateRegistration(0, viewModelShowSplashScreen);


                        if (viewModelShowSplashScreen != null) {
                            // read viewModel.showSplashScreen.get()
                            viewModelShowSplashScreenGet = viewModelShowSplashScreen.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.showBottomMenu
                        android.databinding.ObservableBoolean viewModelShowBottomMenu = null;
                        if (viewModel != null) {
                            viewModelShowBottomMenu = viewModel.showBottomMenu;
                        }
                        updateRegistration(1, viewModelShowBottomMenu);


                        if (viewModelShowBottomMenu != null) {
                            // read viewModel.showBottomMenu.get()
                            viewModelShowBottomMenuGet = viewModelShowBottomMenu.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        // read viewModel.showUnderMaintenance
                        android.databinding.ObservableBoolean viewModelShowUnderMaintenance = null;
                        if (viewModel != null) {
                            viewModelShowUnderMaintenance = viewModel.showUnderMaintenance;
                        }
                        updateRegistration(2, viewModelShowUnderMaintenance);


                        if (viewModelShowUnderMaintenance != null) {
                            // read viewModel.showUnderMaintenance.get()
                            viewModelShowUnderMaintenanceGet = viewModelShowUnderMaintenance.get();
                        }
                }
                // A null view model or a null field leaves the balance string null, and that null
                // is passed on to the toolbar.
                if ((dirtyFlags & 0x190L) != 0) {
                        // read viewModel.balance
                        android.databinding.ObservableField<String> viewModelBalance = null;
                        if (viewModel != null) {
                            viewModelBalance = viewModel.balance;
                        }
                        updateRegistration(4, viewModelBalance);


                        if (viewModelBalance != null) {
                            // read viewModel.balance.get()
                            viewModelBalanceGet = viewModelBalance.get();
                        }
                }
        }
        // Each write uses the same mask as its read, so a view only receives a value just read and
        // never the default false or null of an unread local.
        if ((dirtyFlags & 0x182L) != 0) {

            BindingTools.setVisibility(this.mainBottomMenu, viewModelShowBottomMenuGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The splash-screen flag drives the maintenance layout's progress setting rather than
            // any view in this layout.
            this.mainMaintenance.setShowProgress(viewModelShowSplashScreenGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mainMaintenance.setShowUnderMaintenance(viewModelShowUnderMaintenanceGet);
        }
        // appState comes straight from the field, so it needs no read block.
        if ((dirtyFlags & 0x108L) != 0) {

            this.mainToolbar.setAppState(appState);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mainToolbar.setBalance(viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mainToolbar.setViewModel(viewModel);
        }
        // The included bindings run after their inputs are set, so they see this pass's values.
        executeBindingsOn(mainToolbar);
        executeBindingsOn(mainMaintenance);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x100
     * before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSplashScreen
        flag 1 (0x2L): viewModel.showBottomMenu
        flag 2 (0x4L): viewModel.showUnderMaintenance
        flag 3 (0x8L): appState
        flag 4 (0x10L): viewModel.balance
        flag 5 (0x20L): mainMaintenance
        flag 6 (0x40L): mainToolbar
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
