/*
 * Abstract data binding for the activity_finding_your_location layout, exposing its WaveView. The
 * static inflate and bind methods go through DataBindingUtil with the default component, which
 * yields the concrete binding for this layout. bind expects a view already inflated from that
 * layout.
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
import com.alnonor.android.customViews.WaveView;

public abstract class ActivityFindingYourLocationBinding extends ViewDataBinding {
  @NonNull
  public final WaveView waveView;

  protected ActivityFindingYourLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      WaveView waveView) {
    super(bindingComponent, root_, localFieldCount);
    this.waveView = waveView;
  }

  @NonNull
  public static ActivityFindingYourLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual LayoutInflater rule applies to attachToRoot: root may be null only when not
    // attaching.
    return DataBindingUtil.<ActivityFindingYourLocationBinding>inflate(inflater, R.layout.activity_finding_your_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFindingYourLocationBinding bind(@NonNull View view) {
    return (ActivityFindingYourLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_finding_your_location);
  }
}
