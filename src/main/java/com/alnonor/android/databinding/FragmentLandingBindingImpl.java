/*
 * Binds the landing screen layout. mapBindings fills two slots: the root FrameLayout at 0 and the
 * ParallaxImageView at 1. setViewModel and invalidateAll set a dirty bit under synchronized(this)
 * and request a rebind. executeBindings later clears the bits and loads the image from the view
 * model's background URL, or from null when no view model is set.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.customViews.ParallaxImageView;
import com.alnonor.android.viewmodel.landing.LandingViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class FragmentLandingBindingImpl extends FragmentLandingBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is where mapBindings puts this view, so the array size of 2 passed below must
        // stay larger than every slot number here.
        sViewsWithIds.put(R.id.img_parallax_background, 1);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLandingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 2: index 0 is the root and index 1
        // is the view registered under img_parallax_background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentLandingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ParallaxImageView) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit set, so the first pass runs even if no view model is ever set,
        // and then loads a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the single bit this binding uses, so a
            // nonzero value means only that a rebind is due.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A value that is not a LandingViewModel throws ClassCastException here; null is
            // accepted and clears the model.
            setViewModel((LandingViewModel) variable);
            return true;
        }
        // Any other id is refused and nothing is stored.
        return false;
    }

    @Override
    public void setViewModel(@Nullable LandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied into a local so the whole pass uses one value even if setViewModel runs
        // meanwhile.
        LandingViewModel viewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The background the config preloaded for this start.
        com.alnonor.android.view.tools.BindingTools.loadImageFromUrl(this.imgParallaxBackground,
                viewModel != null ? viewModel.getBackgroundUrl() : null);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1; zero means nothing is
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
