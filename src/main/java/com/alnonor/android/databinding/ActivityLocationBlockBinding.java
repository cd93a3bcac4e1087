/*
 * Abstract data binding for activity_location_block that exposes two buttons, btnGotoSettings and
 * smsGoToSite. inflate and bind delegate to DataBindingUtil with the default component and this
 * layout's id, which selects the concrete binding. The button fields are assigned only in the
 * constructor and are annotated non-null.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;

public abstract class ActivityLocationBlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnGotoSettings;
  @NonNull
  public final android.widget.Button smsGoToSite;

  protected ActivityLocationBlockBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      android.widget.Button btnGotoSettings,
      android.widget.Button smsGoToSite) {
    super(bindingComponent, root_, localFieldCount);
    this.btnGotoSettings = btnGotoSettings;
    this.smsGoToSite = smsGoToSite;
  }

  @NonNull
  public static ActivityLocationBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return DataBindingUtil.<ActivityLocationBlockBinding>inflate(inflater, R.layout.activity_location_block, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLocationBlockBinding bind(@NonNull View view) {
    // The cast assumes the view came from activity_location_block.
    return (ActivityLocationBlockBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_location_block);
  }
}
