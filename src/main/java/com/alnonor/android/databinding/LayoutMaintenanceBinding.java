/*
 * Declares the view fields and two bindable booleans of the maintenance layout, and leaves the
 * setters to a subclass that must also refresh the views. Each static inflate and bind overload
 * routes to DataBindingUtil with R.layout.layout_maintenance and uses the default
 * DataBindingComponent when none is passed.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnonor.android.R;

public abstract class LayoutMaintenanceBinding extends ViewDataBinding {
	/**
	 * Stored by the subclass setters; the getters return these last-set values and do not read the
	 * views.
	 */
	@Bindable
	protected boolean mShowUnderMaintenance;
	@Bindable
	protected boolean mShowProgress;
  @NonNull
  public final TextView maintenanceLabel;
  @NonNull
  public final ProgressBar maintenanceProgress;
  @NonNull
  public final Button maintenanceRetry;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the views arrive
   * already cast from the subclass's bindings array.
   */
  protected LayoutMaintenanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView maintenanceLabel, ProgressBar maintenanceProgress, Button maintenanceRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maintenanceLabel = maintenanceLabel;
    this.maintenanceProgress = maintenanceProgress;
    this.maintenanceRetry = maintenanceRetry;
  }
  public abstract void setShowUnderMaintenance(boolean ShowUnderMaintenance);

  public boolean getShowUnderMaintenance() {
    return mShowUnderMaintenance;
  }

  public abstract void setShowProgress(boolean ShowProgress);

  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutMaintenanceBinding)DataBindingUtil.<LayoutMaintenanceBinding>inflate(inflater, R.layout.layout_maintenance, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutMaintenanceBinding)DataBindingUtil.<LayoutMaintenanceBinding>inflate(inflater, R.layout.layout_maintenance, null, false, bindingComponent);
  }
  /**
   * Binds a view already inflated from layout_maintenance without inflating anything.
   */
  public static LayoutMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutMaintenanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutMaintenanceBinding)bind(bindingComponent, view, R.layout.layout_maintenance);
  }
}
