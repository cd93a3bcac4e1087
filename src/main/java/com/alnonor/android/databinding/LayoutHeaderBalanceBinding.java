/*
 * Declares the typed binding for layout_header_balance: fourteen view references handed in through
 * the constructor, plus three bindable variables (app state, balance text and a MainViewModel)
 * whose setters subclasses implement. Static inflate and bind methods go through DataBindingUtil
 * with that layout id and cast the result to this type. When no binding component is passed, they
 * use the default one from DataBindingUtil.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.entities.State;
import com.alnonor.android.viewmodel.MainViewModel;

public abstract class LayoutHeaderBalanceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final Barrier toolbarBarrierButtons;
    @NonNull
    public final Button toolbarDeposit;
    @NonNull
    public final View toolbarDim;
    @NonNull
    public final TextView toolbarInboxLabel;
    @NonNull
    public final Button toolbarJoin;
    @NonNull
    public final Button toolbarLogin;
    @NonNull
    public final LinearLayout toolbarLoginBlock;
    @NonNull
    public final ImageView toolbarLogo;
    @NonNull
    public final ImageButton toolbarMenu;
    @NonNull
    public final ImageButton toolbarOpenBets;
    @NonNull
    public final TextView toolbarOpenBetsLabel;
    @NonNull
    public final ConstraintLayout toolbarUserBlock;
    @NonNull
    public final ImageButton toolbarUsermenu;
    /**
     * Backing values for the three bindable variables; the getters below return whatever is held,
     * which may be null.
     */
    @Bindable
    protected State mAppState;
    @Bindable
    protected String mBalance;
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observed objects
     * the subclass can register; each view argument is stored unchanged in its public final field.
     */
    protected LayoutHeaderBalanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout toolbar, Barrier toolbarBarrierButtons,
                                         Button toolbarDeposit, View toolbarDim,
                                         TextView toolbarInboxLabel, Button toolbarJoin,
                                         Button toolbarLogin, LinearLayout toolbarLoginBlock,
                                         ImageView toolbarLogo, ImageButton toolbarMenu,
                                         ImageButton toolbarOpenBets, TextView toolbarOpenBetsLabel,
                                         ConstraintLayout toolbarUserBlock, ImageButton toolbarUsermenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarBarrierButtons = toolbarBarrierButtons;
        this.toolbarDeposit = toolbarDeposit;
        this.toolbarDim = toolbarDim;
        this.toolbarInboxLabel = toolbarInboxLabel;
        this.toolbarJoin = toolbarJoin;
        this.toolbarLogin = toolbarLogin;
        this.toolbarLoginBlock = toolbarLoginBlock;
        this.toolbarLogo = toolbarLogo;
        this.toolbarMenu = toolbarMenu;
        this.toolbarOpenBets = toolbarOpenBets;
        this.toolbarOpenBetsLabel = toolbarOpenBetsLabel;
        this.toolbarUserBlock = toolbarUserBlock;
        this.toolbarUsermenu = toolbarUsermenu;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; either way the returned binding
     * refers to the newly inflated views.
     */
    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or in the parentless variant below, so the layout id and the
     * cast to this type are kept in two places only.
     */
    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return (LayoutHeaderBalanceBinding) DataBindingUtil.<LayoutHeaderBalanceBinding>inflate(inflater, R.layout.layout_header_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container's layout params are applied and the new view is
     * left detached.
     */
    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutHeaderBalanceBinding) DataBindingUtil.<LayoutHeaderBalanceBinding>inflate(inflater, R.layout.layout_header_balance, null, false, bindingComponent);
    }

    /**
     * Uses the default component, matching the inflate overloads that take none.
     */
    public static LayoutHeaderBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from layout_header_balance instead of inflating a new
     * one.
     */
    public static LayoutHeaderBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutHeaderBalanceBinding)bind(bindingComponent, view, R.layout.layout_header_balance);
    }

    @Nullable
    public State getAppState() {
        return mAppState;
    }

    /**
     * Each variable pairs a concrete getter with an abstract setter, so subclasses decide how a
     * new value triggers rebinding.
     */
    public abstract void setAppState(@Nullable State appState);

    @Nullable
    public String getBalance() {
        return mBalance;
    }

    public abstract void setBalance(@Nullable String balance);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
