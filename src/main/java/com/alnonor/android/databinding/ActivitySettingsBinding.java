/*
 * Declares typed handles for the settings screen's views and a slot for its view model. Static
 * methods either inflate R.layout.activity_settings or bind a view that already exists, both
 * through DataBindingUtil. A subclass fills the handles through the protected constructor and
 * supplies setViewModel.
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
import com.alnonor.android.viewmodel.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout settingsFingerprint;
  @NonNull
  public final android.widget.Switch settingsFingerprintSwitch;
  /**
   * Null until a model is set. It is read back through getViewModel.
   */
  @Bindable
  protected SettingsViewModel mViewModel;
  @NonNull
  public final LayoutHeaderTitleBinding settingsToolbar;
  @NonNull
  public final android.support.constraint.ConstraintLayout settingsVersion;
  @NonNull
  public final android.widget.TextView settingsVersionValue;

  protected ActivitySettingsBinding(android.databinding.DataBindingComponent bindingComponent, 
      View root_,
      int localFieldCount,
      android.support.constraint.ConstraintLayout settingsFingerprint,
      android.widget.Switch settingsFingerprintSwitch,
      LayoutHeaderTitleBinding settingsToolbar,
      android.support.constraint.ConstraintLayout settingsVersion,
      android.widget.TextView settingsVersionValue
  ) {
      super(bindingComponent, root_, localFieldCount);
      this.settingsFingerprint = settingsFingerprint;
      this.settingsFingerprintSwitch = settingsFingerprintSwitch;
      this.settingsToolbar = settingsToolbar;
      // Links the included toolbar binding to this binding as its container.
      setContainedBinding(this.settingsToolbar);;
      this.settingsVersion = settingsVersion;
      this.settingsVersionValue = settingsVersionValue;
  }

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);



  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Passes no parent and false, so the inflated view comes back unattached.
        return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, null, false, component);
  }
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
