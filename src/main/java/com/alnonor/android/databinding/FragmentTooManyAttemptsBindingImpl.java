/*
 * Concrete binding for the too-many-attempts layout. It maps the inflated view tree into the base
 * class's view fields and keeps one dirty-flag word that decides whether a rebind is pending. The
 * constructor runs mapBindings, hands the views to the superclass, tags the root with this binding
 * and then invalidates, which schedules executeBindings. executeBindings only clears the flags.
 * setVariable and setViewModel store the model without touching the flags.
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
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class FragmentTooManyAttemptsBindingImpl extends FragmentTooManyAttemptsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to a slot in the bindings array, and slot 0 is the root, so these ids fill
    // slots 1 to 4. For example, R.id.cl_content lands in bindings[1] and becomes clContent.
    sViewsWithIds.put(R.id.cl_content, 1);
    sViewsWithIds.put(R.id.sms_title, 2);
    sViewsWithIds.put(R.id.sms_label, 3);
    sViewsWithIds.put(R.id.sms_back_to_sportsbook, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 with every bit set, so hasPendingBindings reports true even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1;

  public FragmentTooManyAttemptsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root slot plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTooManyAttemptsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing, so any earlier bits become exactly 0x2 and stay
            // nonzero until the next executeBindings.
            mDirtyFlags = 0x2l;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false and change nothing. Under this
        // id, null is stored, while an object of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TooManyAttemptsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TooManyAttemptsViewModel viewModel) {
          // Only stores the reference: it sets no flag and requests no rebind, so this call
          // refreshes no views.
          this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so each
            // invalidation is consumed once; the captured value updates no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
