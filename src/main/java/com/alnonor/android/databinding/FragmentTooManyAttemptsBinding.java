/*
 * Gives typed access to the four views in the fragment_too_many_attempts layout that have ids, and
 * holds a TooManyAttemptsViewModel reference. Callers get an instance from one of the static
 * inflate overloads, which build the view tree from the layout, or from bind, which wraps a root
 * that is already inflated. Every overload ends in DataBindingUtil or ViewDataBinding with the
 * same layout id. The constructor fixes the view fields once, and a subclass supplies the abstract
 * setViewModel that stores the model.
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
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;

public abstract class FragmentTooManyAttemptsBinding extends ViewDataBinding {
  /**
   * Final after construction, so the same View objects stay attached to this binding for its whole
   * life.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Button smsBackToSportsbook;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final TextView smsTitle;

  /**
   * Null until a setViewModel call stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected TooManyAttemptsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the superclass
   * uses it to size its array of field listeners.
   */
  protected FragmentTooManyAttemptsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Button smsBackToSportsbook,
      TextView smsLabel, TextView smsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.smsBackToSportsbook = smsBackToSportsbook;
    this.smsLabel = smsLabel;
    this.smsTitle = smsTitle;
  }

  public abstract void setViewModel(@Nullable TooManyAttemptsViewModel viewModel);

  @Nullable
  public TooManyAttemptsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentTooManyAttemptsBinding>inflate(inflater, R.layout.fragment_too_many_attempts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the root comes back unattached and gets no
    // layout params from a parent.
    return DataBindingUtil.<FragmentTooManyAttemptsBinding>inflate(inflater, R.layout.fragment_too_many_attempts, null, false, component);
  }

  public static FragmentTooManyAttemptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTooManyAttemptsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of a fragment_too_many_attempts tree, because the lookup
    // is keyed by that layout id.
    return (FragmentTooManyAttemptsBinding)bind(component, view, R.layout.fragment_too_many_attempts);
  }
}
