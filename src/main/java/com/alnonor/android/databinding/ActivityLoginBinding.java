/*
 * Abstract data binding for activity_login. It holds a tab strip, a pager and the binding of an
 * included header layout, plus a LoginViewModel variable. The header binding is registered as a
 * child so that lifecycle and rebinding reach it. setViewModel is abstract; the concrete class
 * stores the value in mViewModel, which getViewModel reads back.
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
import com.alnonor.android.viewmodel.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v4.view.ViewPager loginPager;
  @NonNull
  public final android.support.design.widget.TabLayout loginPagerTabs;
  /**
   * Binding of the included header layout rather than a plain view.
   */
  @NonNull
  public final LayoutHeaderTitleBinding loginToolbar;
  /**
   * Protected so the concrete setter can write it; marked bindable so it can be observed as a
   * property.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      android.support.v4.view.ViewPager loginPager,
      android.support.design.widget.TabLayout loginPagerTabs,
      LayoutHeaderTitleBinding loginToolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.loginPager = loginPager;
    this.loginPagerTabs = loginPagerTabs;
    this.loginToolbar = loginToolbar;
    // Without this registration, the parent's binding work would not reach the header binding.
    setContainedBinding(this.loginToolbar);
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Any LoginViewModel or null is accepted.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The cast assumes the view came from activity_login.
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
