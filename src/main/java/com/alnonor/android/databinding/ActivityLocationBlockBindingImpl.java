/*
 * Concrete binding for activity_location_block. It maps the root ConstraintLayout and two buttons
 * into a three-slot array and has no variables or expressions. The dirty flag is set by
 * invalidateAll and cleared by executeBindings, and only hasPendingBindings reads it.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;

public class ActivityLocationBlockBindingImpl extends ActivityLocationBlockBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 and 2, which the constructor passes on as btnGotoSettings and
        // smsGoToSite in that order.
        sViewsWithIds.put(R.id.btn_goto_settings, 1);
        sViewsWithIds.put(R.id.sms_go_to_site, 2);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityLocationBlockBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLocationBlockBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base constructor is the number of observed fields; nothing here is
        // observed.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2]);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag is enough because a rebind has nothing to recompute.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at creation; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
