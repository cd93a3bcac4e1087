/*
 * Concrete binding for the maintenance layout: two boolean setters set dirty bits and request a
 * rebind, and executeBindings passes each flag to BindingTools.setVisibility for one view. Nothing
 * is observed, so there are no listener slots and onFieldChange never reports a change.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.sbtechplatformutilities.BR;

public class LayoutMaintenanceBindingImpl extends LayoutMaintenanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The label and retry button carry no expressions, so they are found by id at indices 2
        // and 3; the progress bar (1) and root layout (0) are found through their binding tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maintenance_label, 2);
        sViewsWithIds.put(R.id.maintenance_retry, 3);
    }

    /**
     * The root layout's visibility is bound, but the base class has no field for it, so it is kept
     * here privately.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero listener slots, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
                , (Button) bindings[3]
        );
        this.maintenanceProgress.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, included in both masks 0x6 and 0x5 so each view is
            // updated.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.showUnderMaintenance == variableId) {
            // Values arrive boxed; a null Boolean throws NullPointerException when unboxed for the
            // setter.
            setShowUnderMaintenance((Boolean) variable);
        } else if (BR.showProgress == variableId) {
            setShowProgress((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowUnderMaintenance(boolean showUnderMaintenance) {
        this.mShowUnderMaintenance = showUnderMaintenance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showUnderMaintenance);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(boolean showProgress) {
        this.mShowProgress = showProgress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Example: setShowProgress(true) alone sets 0x2, which matches 0x6 but not 0x5, so only
        // the progress bar is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showUnderMaintenance = mShowUnderMaintenance;
        boolean showProgress = mShowProgress;

        if ((dirtyFlags & 0x6L) != 0) {

                BindingTools.setVisibility(this.maintenanceProgress, showProgress);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                BindingTools.setVisibility(this.rootLayout, showUnderMaintenance);
        }
    }

    /**
     * Replaced by 0x4 in the constructor before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
