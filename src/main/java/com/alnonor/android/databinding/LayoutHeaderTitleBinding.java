/*
 * Gives typed access to the back button and title text of the header layout, with inflate and bind
 * entry points that resolve the concrete binding through DataBindingUtil with the default
 * component. It declares no variables, so callers change the header by writing to toolbarBack and
 * toolbarTitle directly.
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

public abstract class LayoutHeaderTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton toolbarBack;
  @NonNull
  public final android.widget.TextView toolbarTitle;

  protected LayoutHeaderTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      android.widget.ImageButton toolbarBack,
      android.widget.TextView toolbarTitle) {
    super(bindingComponent, root_, localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<LayoutHeaderTitleBinding>inflate(inflater, R.layout.layout_header_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a header view that is already inflated, instead of inflating a new one.
   */
  public static LayoutHeaderTitleBinding bind(@NonNull View view) {
    return (LayoutHeaderTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_header_title);
  }
}
