/*
 * Exposes the views in the fragment_user_details layout that have ids, plus a nested binding for
 * an included header layout and a UserViewModel reference. The views are five menu buttons, two
 * LinearLayout containers, deposit and logout buttons, and title, subtitle and error texts.
 * Instances come from the static inflate overloads or from bind, all keyed to
 * fragment_user_details. The constructor assigns each field once and registers the nested toolbar
 * binding with this one. The abstract setViewModel, left to a subclass, stores the model.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.view.tools.UserMenuButton;
import com.alnonor.android.viewmodel.UserViewModel;

public abstract class FragmentUserDetailsBinding extends ViewDataBinding {
  /**
   * UserMenuButton is an app view class. If a field type does not match the element in the layout,
   * the subclass cast fails at construction.
   */
  @NonNull
  public final UserMenuButton userBalance;

  @NonNull
  public final LinearLayout userButtonsActions;

  @NonNull
  public final LinearLayout userButtonsLists;

  @NonNull
  public final Button userDeposit;

  @NonNull
  public final TextView userError;

  @NonNull
  public final UserMenuButton userFeedback;

  @NonNull
  public final UserMenuButton userFreeBets;

  @NonNull
  public final UserMenuButton userInbox;

  @NonNull
  public final Button userLogout;

  @NonNull
  public final UserMenuButton userOpenBets;

  @NonNull
  public final UserMenuButton userPreferences;

  @NonNull
  public final TextView userSubtitle;

  @NonNull
  public final TextView userTitle;

  /**
   * A binding object, not a View: it wraps the included header layout and holds that layout's own
   * views.
   */
  @NonNull
  public final LayoutHeaderTitleBinding userToolbar;

  /**
   * Null until setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Views are matched by parameter position, and _localFieldCount sizes the superclass's array of
   * field listeners.
   */
  protected FragmentUserDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, UserMenuButton userBalance, LinearLayout userButtonsActions,
      LinearLayout userButtonsLists, Button userDeposit, TextView userError,
      UserMenuButton userFeedback, UserMenuButton userFreeBets, UserMenuButton userInbox,
      Button userLogout, UserMenuButton userOpenBets, UserMenuButton userPreferences,
      TextView userSubtitle, TextView userTitle, LayoutHeaderTitleBinding userToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userBalance = userBalance;
    this.userButtonsActions = userButtonsActions;
    this.userButtonsLists = userButtonsLists;
    this.userDeposit = userDeposit;
    this.userError = userError;
    this.userFeedback = userFeedback;
    this.userFreeBets = userFreeBets;
    this.userInbox = userInbox;
    this.userLogout = userLogout;
    this.userOpenBets = userOpenBets;
    this.userPreferences = userPreferences;
    this.userSubtitle = userSubtitle;
    this.userTitle = userTitle;
    this.userToolbar = userToolbar;
    // Registers userToolbar as a contained binding, so its rebind requests go through this
    // binding. This must follow the assignment above, because the call reads the field.
    setContainedBinding(this.userToolbar);
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return DataBindingUtil.<FragmentUserDetailsBinding>inflate(inflater, R.layout.fragment_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and no attachment, so the caller adds the returned root to a container.
    return DataBindingUtil.<FragmentUserDetailsBinding>inflate(inflater, R.layout.fragment_user_details, null, false, component);
  }

  public static FragmentUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of a fragment_user_details tree, since the lookup is
    // keyed by that layout id.
    return (FragmentUserDetailsBinding)bind(component, view, R.layout.fragment_user_details);
  }
}
