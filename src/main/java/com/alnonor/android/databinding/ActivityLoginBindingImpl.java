/*
 * Concrete activity_login binding that forwards its work to the included header binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * loginToolbar. The viewModel variable is stored, but executeBindings never reads it, so setting
 * it marks nothing dirty and starts no rebind.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.login.LoginViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 is the number of binding slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes layout_header_title, and that layout's binding is placed in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_header_title"}, new int[] {1}, new int[] {R.layout.layout_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab strip and pager take slots 2 and 3.
        sViewsWithIds.put(R.id.login_pager_tabs, 2);
        sViewsWithIds.put(R.id.login_pager, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the header binding, the tabs and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.support.v4.view.ViewPager) bindings[3], (android.support.design.widget.TabLayout) bindings[2], (LayoutHeaderTitleBinding) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child means the header also rebinds on the next pass.
        loginToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding too.
        if (loginToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, so callers can tell that
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // No dirty flag is set and no rebind is requested, so the view model has no effect on the
        // views here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that the header's bindings follow the same lifecycle.
        loginToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change raised during that run sets
            // them again.
            mDirtyFlags = 0;
        }
        // The header's own pending bindings run as part of this pass.
        executeBindingsOn(loginToolbar);
    }

    /**
     * All bits set at construction; invalidateAll in the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
