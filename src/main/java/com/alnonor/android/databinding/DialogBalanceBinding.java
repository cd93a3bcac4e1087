/*
 * Exposes the balance dialog's views as public final fields: five BalanceItem rows, a total label
 * and value, and deposit and transfer buttons. It also holds an optional BalanceViewModel. The
 * static inflate overloads build the view from R.layout.dialog_balance, and the bind overloads
 * attach to a view that already exists, both through DataBindingUtil. A concrete subclass fills
 * the fields through the protected constructor and implements setViewModel.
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
import com.alnonor.android.view.tools.BalanceItem;
import com.alnonor.android.viewmodel.BalanceViewModel;

public abstract class DialogBalanceBinding extends ViewDataBinding {
  @NonNull
  public final BalanceItem balanceCasinoBonus;
  @NonNull
  public final BalanceItem balanceCasinoReal;
  @NonNull
  public final android.widget.Button balanceDeposit;
  @NonNull
  public final BalanceItem balanceFreeBets;
  @NonNull
  public final BalanceItem balanceSportBonus;
  @NonNull
  public final BalanceItem balanceSportReal;
  @NonNull
  public final android.widget.TextView balanceTotalLabel;
  @NonNull
  public final android.widget.TextView balanceTotalValue;
  @NonNull
  public final android.widget.Button balanceTransfer;
  /**
   * Null until a model is set, and getViewModel may return that null.
   */
  @Bindable
  protected BalanceViewModel mViewModel;

  protected DialogBalanceBinding(android.databinding.DataBindingComponent bindingComponent, 
      View root_,
      int localFieldCount,
      BalanceItem balanceCasinoBonus,
      BalanceItem balanceCasinoReal,
      android.widget.Button balanceDeposit,
      BalanceItem balanceFreeBets,
      BalanceItem balanceSportBonus,
      BalanceItem balanceSportReal,
      android.widget.TextView balanceTotalLabel,
      android.widget.TextView balanceTotalValue,
      android.widget.Button balanceTransfer
  ) {
      // localFieldCount comes from the subclass and sets how many observed local fields the base
      // binding tracks.
      super(bindingComponent, root_, localFieldCount);
      this.balanceCasinoBonus = balanceCasinoBonus;
      this.balanceCasinoReal = balanceCasinoReal;
      this.balanceDeposit = balanceDeposit;
      this.balanceFreeBets = balanceFreeBets;
      this.balanceSportBonus = balanceSportBonus;
      this.balanceSportReal = balanceSportReal;
      this.balanceTotalLabel = balanceTotalLabel;
      this.balanceTotalValue = balanceTotalValue;
      this.balanceTransfer = balanceTransfer;
  }

  @Nullable
  public BalanceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable BalanceViewModel viewModel);



  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // attachToRoot decides whether the inflated dialog view is added to root.
        return DataBindingUtil.<DialogBalanceBinding>inflate(inflater, R.layout.dialog_balance, root, attachToRoot, component);
  }
  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent, leaving the view detached for the caller to place.
        return DataBindingUtil.<DialogBalanceBinding>inflate(inflater, R.layout.dialog_balance, null, false, component);
  }
  public static DialogBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogBalanceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
    // The cast assumes the view is the root of a dialog_balance layout.
    return (DialogBalanceBinding)bind(component, view, R.layout.dialog_balance);
  }
}
