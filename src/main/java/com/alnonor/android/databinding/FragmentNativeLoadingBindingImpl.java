/*
 * Binds the native loading layout to a NativeLoadingViewModel. Nothing observable is registered,
 * so the views change only when setViewModel sets bit 0x1 or invalidateAll sets bit 0x2.
 * executeBindings then takes a snapshot of mDirtyFlags under the lock, clears it, reads six values
 * from the view model once and pushes them into six views. The background URL also decides the
 * gradient view's visibility: when the URL is null, the gradient is shown.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.sbtechplatformutilities.BR;

public class FragmentNativeLoadingBindingImpl extends FragmentNativeLoadingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 20 hold views known only by id; slots 0 to 6 are the views with binding
        // expressions. The array length 21 passed to mapBindings covers the highest slot, 20.
        sViewsWithIds.put(R.id.native_loading, 7);
        sViewsWithIds.put(R.id.grp_no_live_event, 8);
        sViewsWithIds.put(R.id.grp_live_game, 9);
        sViewsWithIds.put(R.id.txt_live_indicator, 10);
        sViewsWithIds.put(R.id.txt_result_home, 11);
        sViewsWithIds.put(R.id.txt_result_splitter, 12);
        sViewsWithIds.put(R.id.txt_result_away, 13);
        sViewsWithIds.put(R.id.txt_home_team, 14);
        sViewsWithIds.put(R.id.img_home_team_possession_indicator, 15);
        sViewsWithIds.put(R.id.img_versus, 16);
        sViewsWithIds.put(R.id.img_away_team_possession_indicator, 17);
        sViewsWithIds.put(R.id.txt_away_team, 18);
        sViewsWithIds.put(R.id.txt_league_name, 19);
        sViewsWithIds.put(R.id.txt_progress, 20);
    }

    public FragmentNativeLoadingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNativeLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.alnonor.android.customViews.NativeLoadingView) bindings[7]
            , (com.alnonor.android.customViews.NativeLoadingGradientView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These views carry binding expressions; mapBindings found them by tag, and the tags are
        // cleared now.
        this.grpMainContainer.setTag(null);
        this.imgBackgroundImage.setTag(null);
        this.imgCmsImage.setTag(null);
        this.nativeLoadingGradientView.setTag(null);
        this.txtDescription.setTag(null);
        this.txtSubHeader.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so one full pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonor.android.viewmodel.loading.NativeLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alnonor.android.viewmodel.loading.NativeLoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also lies inside 0x3, so replacing the view model re-reads every value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field notification can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNativeLoadingSubHeader = null;
        com.alnonor.android.viewmodel.loading.NativeLoadingViewModel viewModel = mViewModel;
        int viewModelBackgroundUrlIsNullViewVISIBLEViewGONE = 0;
        com.alnonor.android.entities.config.cms.Gradient viewModelGradientType = null;
        java.lang.String viewModelTopImageUrl = null;
        java.lang.String viewModelNativeLoadingTitle = null;
        java.lang.String viewModelBackgroundUrl = null;
        java.lang.String viewModelNativeLoadingDescription = null;
        boolean viewModelBackgroundUrlIsNull = false;

        // Either bit re-reads every value; there is no finer split per view.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model every value stays null, so texts and images receive null and
            // the background URL counts as null.
            if (viewModel != null) {
                // read viewModel.backgroundUrl
                viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                // read viewModel.nativeLoadingSubHeader
                viewModelNativeLoadingSubHeader = viewModel.getNativeLoadingSubHeader();
                // read viewModel.nativeLoadingDescription
                viewModelNativeLoadingDescription = viewModel.getNativeLoadingDescription();
                // read viewModel.topImageUrl
                viewModelTopImageUrl = viewModel.getTopImageUrl();
                // read viewModel.gradientType
                viewModelGradientType = viewModel.getGradientType();
                // read viewModel.nativeLoadingTitle
                viewModelNativeLoadingTitle = viewModel.getNativeLoadingTitle();
            }


            // read viewModel.backgroundUrl == null
            viewModelBackgroundUrlIsNull = (viewModelBackgroundUrl) == (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelBackgroundUrlIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.backgroundUrl == null ? VISIBLE : GONE
            viewModelBackgroundUrlIsNullViewVISIBLEViewGONE = ((viewModelBackgroundUrlIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a null backgroundUrl gives VISIBLE, so the gradient view shows. A non-null URL
        // gives GONE, hiding the gradient while that URL goes to imgBackgroundImage.
        if ((dirtyFlags & 0x3L) != 0) {

            com.alnonor.android.view.tools.BindingTools.loadImageFromUrl(this.imgBackgroundImage, viewModelBackgroundUrl);
            com.alnonor.android.view.tools.BindingTools.loadImageFromUrl(this.imgCmsImage, viewModelTopImageUrl);
            // The visibility is set directly on the view rather than through BindingTools.
            this.nativeLoadingGradientView.setVisibility(viewModelBackgroundUrlIsNullViewVISIBLEViewGONE);
            // The gradient type is passed through even when it is null.
            com.alnonor.android.view.tools.BindingTools.setNativeLoadingBackground(this.nativeLoadingGradientView, viewModelGradientType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, viewModelNativeLoadingDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubHeader, viewModelNativeLoadingSubHeader);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelNativeLoadingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.backgroundUrl == null ? VISIBLE : GONE
        flag 3 (0x8L): viewModel.backgroundUrl == null ? VISIBLE : GONE
    flag mapping end*/
}
