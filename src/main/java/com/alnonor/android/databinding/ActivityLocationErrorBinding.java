/*
 * Abstract data binding for activity_location_error that exposes a button and two text views:
 * title, description and smsGoToSite. inflate and bind resolve through DataBindingUtil with the
 * default component and this layout id. Callers fill the texts themselves through the fields,
 * since the binding declares no variables.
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

public abstract class ActivityLocationErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button smsGoToSite;
  @NonNull
  public final android.widget.TextView tvDescription;
  /**
   * Assigned only in the constructor, like the other two view fields.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  protected ActivityLocationErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      android.widget.Button smsGoToSite,
      android.widget.TextView tvDescription,
      android.widget.TextView tvTitle) {
    super(bindingComponent, root_, localFieldCount);
    this.smsGoToSite = smsGoToSite;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic argument only types the result; DataBindingUtil picks the binding from the
    // layout id.
    return DataBindingUtil.<ActivityLocationErrorBinding>inflate(inflater, R.layout.activity_location_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLocationErrorBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_location_error.
    return (ActivityLocationErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_location_error);
  }
}
