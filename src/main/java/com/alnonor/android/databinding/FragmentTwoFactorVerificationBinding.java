/*
 * Exposes the twenty-four views in the fragment_two_factor_verification layout that have ids,
 * together with a TwoFactorVerificationViewModel reference. The views are ten numbered buttons
 * plus btGone, three ConstraintLayouts, a remove ImageButton, a plain View, and code input, paste,
 * resend, error, label, title and progress views. Instances come from the static inflate
 * overloads, which create the tree from the layout, or from bind, which wraps an existing root.
 * Every overload ends in DataBindingUtil or ViewDataBinding with the same layout id. The
 * constructor assigns each view field once, and the abstract setViewModel of a subclass stores the
 * model.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.customViews.CenterIconButton;
import com.alnonor.android.customViews.InputCodeView;
import com.alnonor.android.customViews.NativeProgressBar;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;

public abstract class FragmentTwoFactorVerificationBinding extends ViewDataBinding {
  /**
   * bt0 to bt9 and btGone are plain Buttons. Each is matched to its view by parameter position,
   * not by field name.
   */
  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final Button btGone;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clInputContent;

  @NonNull
  public final ConstraintLayout glKeyboard;

  @NonNull
  public final ImageButton ibRemove;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lockedKeyboardView;

  @NonNull
  public final TextView smsError;

  /**
   * InputCodeView, NativeProgressBar and CenterIconButton are the app's own view classes. If a
   * field type does not match the element in the layout, the subclass cast throws at construction.
   */
  @NonNull
  public final InputCodeView smsInputVerificationCode;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final LinearLayout smsPaste;

  @NonNull
  public final TextView smsPasteCode;

  @NonNull
  public final NativeProgressBar smsProgressBar;

  @NonNull
  public final CenterIconButton smsResendCode;

  @NonNull
  public final TextView smsTitle;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected TwoFactorVerificationViewModel mViewModel;

  /**
   * After the component, root and field count come 24 views in the declared field order. Any
   * reordering here must be matched by the argument order in the subclass call.
   */
  protected FragmentTwoFactorVerificationBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Button bt0, Button bt1, Button bt2, Button bt3, Button bt4,
      Button bt5, Button bt6, Button bt7, Button bt8, Button bt9, Button btGone,
      ConstraintLayout clHeader, ConstraintLayout clInputContent, ConstraintLayout glKeyboard,
      ImageButton ibRemove, View lockedKeyboardView, TextView smsError,
      InputCodeView smsInputVerificationCode, TextView smsLabel, LinearLayout smsPaste,
      TextView smsPasteCode, NativeProgressBar smsProgressBar, CenterIconButton smsResendCode,
      TextView smsTitle) {
    // The superclass keeps the component and root and sizes its field-listener array from
    // _localFieldCount before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btGone = btGone;
    this.clHeader = clHeader;
    this.clInputContent = clInputContent;
    this.glKeyboard = glKeyboard;
    this.ibRemove = ibRemove;
    this.lockedKeyboardView = lockedKeyboardView;
    this.smsError = smsError;
    this.smsInputVerificationCode = smsInputVerificationCode;
    this.smsLabel = smsLabel;
    this.smsPaste = smsPaste;
    this.smsPasteCode = smsPasteCode;
    this.smsProgressBar = smsProgressBar;
    this.smsResendCode = smsResendCode;
    this.smsTitle = smsTitle;
  }

  public abstract void setViewModel(@Nullable TwoFactorVerificationViewModel viewModel);

  @Nullable
  public TwoFactorVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params.
    return DataBindingUtil.<FragmentTwoFactorVerificationBinding>inflate(inflater, R.layout.fragment_two_factor_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return DataBindingUtil.<FragmentTwoFactorVerificationBinding>inflate(inflater, R.layout.fragment_two_factor_verification, null, false, component);
  }

  public static FragmentTwoFactorVerificationBinding bind(@NonNull View view) {
    // Same default-component fallback as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTwoFactorVerificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of a fragment_two_factor_verification tree, since the
    // lookup is keyed by that layout id.
    return (FragmentTwoFactorVerificationBinding)bind(component, view, R.layout.fragment_two_factor_verification);
  }
}
