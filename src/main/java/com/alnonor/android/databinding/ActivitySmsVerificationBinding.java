/*
 * Abstract data binding for activity_sms_verification. It exposes a FrameLayout named container
 * and a TwoFactorVerificationActivityViewModel variable. The concrete class implements
 * setViewModel and stores the value in mViewModel, which getViewModel returns. inflate and bind
 * resolve through DataBindingUtil with the default component and this layout's id.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel;

public abstract class ActivitySmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;
  /**
   * Protected and bindable so the concrete setter can write it and observers can follow it.
   */
  @Bindable
  protected TwoFactorVerificationActivityViewModel mViewModel;

  protected ActivitySmsVerificationBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      android.widget.FrameLayout container) {
    super(bindingComponent, root_, localFieldCount);
    this.container = container;
  }

  @Nullable
  public TwoFactorVerificationActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted; getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable TwoFactorVerificationActivityViewModel viewModel);

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return DataBindingUtil.<ActivitySmsVerificationBinding>inflate(inflater, R.layout.activity_sms_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySmsVerificationBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_sms_verification.
    return (ActivitySmsVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sms_verification);
  }
}
