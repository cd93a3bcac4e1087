/*
 * Abstract data binding for activity_main. It holds references to a loading overlay, a bottom
 * menu, a fullscreen frame, a splash group with an image and progress bar, and a web view. It also
 * holds the bindings of two included layouts, mainMaintenance and mainToolbar. Two bindable
 * variables, an app State and a MainViewModel, are set through abstract setters that the concrete
 * class supplies. inflate and bind go through DataBindingUtil with the activity_main layout id.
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
import com.alnonor.android.customViews.BottomMenu;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.android.entities.State;
import com.alnonor.android.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout grpLoading;
  @NonNull
  public final BottomMenu mainBottomMenu;
  @NonNull
  public final android.widget.FrameLayout mainFullscreen;
  /**
   * Binding of an included maintenance layout, registered as a child in the constructor.
   */
  @NonNull
  public final com.alnonor.android.databinding.LayoutMaintenanceBinding mainMaintenance;
  @NonNull
  public final android.support.constraint.ConstraintLayout mainSplash;
  @NonNull
  public final android.widget.ImageView mainSplashImage;
  @NonNull
  public final android.widget.ProgressBar mainSplashProgress;
  /**
   * Binding of an included balance header, also registered as a child.
   */
  @NonNull
  public final com.alnonor.android.databinding.LayoutHeaderBalanceBinding mainToolbar;
  @NonNull
  public final com.alnonor.android.view.tools.PlatformWebView mainWebview;
  /**
   * Protected so the concrete setter can write it; getAppState returns it and may return null.
   */
  @Bindable
  protected State mAppState;
  @Bindable
  protected MainViewModel mViewModel;

  protected ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      android.widget.FrameLayout grpLoading,
      BottomMenu mainBottomMenu,
      android.widget.FrameLayout mainFullscreen,
      com.alnonor.android.databinding.LayoutMaintenanceBinding mainMaintenance,
      android.support.constraint.ConstraintLayout mainSplash,
      android.widget.ImageView mainSplashImage,
      android.widget.ProgressBar mainSplashProgress,
      com.alnonor.android.databinding.LayoutHeaderBalanceBinding mainToolbar,
      com.alnonor.android.view.tools.PlatformWebView mainWebview) {
    super(bindingComponent, root_, localFieldCount);
    this.grpLoading = grpLoading;
    this.mainBottomMenu = mainBottomMenu;
    this.mainFullscreen = mainFullscreen;
    this.mainMaintenance = mainMaintenance;
    // Registering each included binding lets the parent pass its lifecycle owner and rebinds down
    // to it.
    setContainedBinding(this.mainMaintenance);
    this.mainSplash = mainSplash;
    this.mainSplashImage = mainSplashImage;
    this.mainSplashProgress = mainSplashProgress;
    this.mainToolbar = mainToolbar;
    // The remaining fields are plain views and need no registration.
    setContainedBinding(this.mainToolbar);
    this.mainWebview = mainWebview;
  }

  @Nullable
  public State getAppState() {
    return mAppState;
  }

  /**
   * Null is allowed, as the annotation shows.
   */
  public abstract void setAppState(@Nullable State appState);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is allowed; getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
