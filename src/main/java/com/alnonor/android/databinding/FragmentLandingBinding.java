/*
 * Abstract data binding for fragment_landing that exposes its ParallaxImageView and a
 * LandingViewModel variable. The concrete binding implements setViewModel and stores the value in
 * mViewModel, which getViewModel returns. inflate and bind resolve through DataBindingUtil with
 * the default component and the fragment_landing layout id.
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
import com.alnonor.android.customViews.ParallaxImageView;
import com.alnonor.android.viewmodel.landing.LandingViewModel;

public abstract class FragmentLandingBinding extends ViewDataBinding {
  @NonNull
  public final ParallaxImageView imgParallaxBackground;
  @Bindable
  protected LandingViewModel mViewModel;

  protected FragmentLandingBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ParallaxImageView imgParallaxBackground) {
    super(bindingComponent, root_, localFieldCount);
    this.imgParallaxBackground = imgParallaxBackground;
  }

  @Nullable
  public LandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is allowed; getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<FragmentLandingBinding>inflate(inflater, R.layout.fragment_landing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLandingBinding bind(@NonNull View view) {
    // The cast assumes the view came from fragment_landing.
    return (FragmentLandingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_landing);
  }
}
