/*
 * Concrete two-factor verification binding. It finds the root and the 24 views with ids in the
 * inflated tree, passes the views to the base class, and tracks pending work in one dirty-flag
 * word. The constructor maps the views, tags the root with this binding and invalidates, which
 * sets the flags and asks for a rebind. executeBindings later reads and clears the flags without
 * updating any view. The model arrives through setVariable or setViewModel, which store it but
 * mark nothing dirty.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;
import com.alnonor.sbtechplatformutilities.BR;

public class FragmentTwoFactorVerificationBindingImpl extends FragmentTwoFactorVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots run from 1 to 24, with 0 reserved for the root. The numbering follows this list, not
    // the field names: bt_0 is slot 22, after bt_gone at 21.
    sViewsWithIds.put(R.id.cl_header, 1);
    sViewsWithIds.put(R.id.sms_title, 2);
    sViewsWithIds.put(R.id.sms_label, 3);
    sViewsWithIds.put(R.id.cl_input_content, 4);
    sViewsWithIds.put(R.id.sms_input_verification_code, 5);
    sViewsWithIds.put(R.id.sms_resend_code, 6);
    sViewsWithIds.put(R.id.sms_paste, 7);
    sViewsWithIds.put(R.id.sms_paste_code, 8);
    sViewsWithIds.put(R.id.sms_error, 9);
    sViewsWithIds.put(R.id.sms_progress_bar, 10);
    sViewsWithIds.put(R.id.gl_keyboard, 11);
    sViewsWithIds.put(R.id.bt_1, 12);
    sViewsWithIds.put(R.id.bt_2, 13);
    sViewsWithIds.put(R.id.bt_3, 14);
    sViewsWithIds.put(R.id.bt_4, 15);
    sViewsWithIds.put(R.id.bt_5, 16);
    sViewsWithIds.put(R.id.bt_6, 17);
    sViewsWithIds.put(R.id.bt_7, 18);
    sViewsWithIds.put(R.id.bt_8, 19);
    sViewsWithIds.put(R.id.bt_9, 20);
    sViewsWithIds.put(R.id.bt_gone, 21);
    sViewsWithIds.put(R.id.bt_0, 22);
    sViewsWithIds.put(R.id.ib_remove, 23);
    sViewsWithIds.put(R.id.locked_keyboard_view, 24);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so a pending rebind is reported from the moment of construction.
   */
  private long mDirtyFlags = -1;

  public FragmentTwoFactorVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 25 is the root slot plus the 24 ids above. Adding an id needs both a new put and a larger
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentTwoFactorVerificationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slot numbers jump: bt0
        // takes bindings[22], bt1 to bt9 take bindings[12] to [20], and smsTitle, declared last,
        // takes bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.ImageButton) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (com.alnonor.android.customViews.InputCodeView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.alnonor.android.customViews.NativeProgressBar) bindings[10]
            , (com.alnonor.android.customViews.CenterIconButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, which has no field in the base class and is kept here.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 0x2, and requestRebind is called after the lock is
            // released.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids leave the model untouched and return false. Under BR.viewModel, an object of
        // another type fails the cast with ClassCastException, while null is stored.
        if (BR.viewModel == variableId) {
            setViewModel((TwoFactorVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TwoFactorVerificationViewModel viewModel) {
          // Only assigns the reference, so this call rebinds no view.
          this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no field change requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to 0 under the lock, so each invalidation is consumed once;
            // the captured value updates no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
