/*
 * Declares the binding type for the native loading layout. It holds the view model variable, a
 * final reference to each of the 21 views the implementation resolves, and static factories. The
 * inflate overloads inflate R.layout.fragment_native_loading through DataBindingUtil, and the bind
 * overloads attach to a view that is already inflated. Overloads without a DataBindingComponent
 * pass the library's default component. The view model is supplied through the abstract
 * setViewModel, which the implementation uses to store it and request a rebind.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;

public abstract class FragmentNativeLoadingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected NativeLoadingViewModel mViewModel;

    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout grpLiveGame;
    @NonNull
    public final android.support.constraint.ConstraintLayout grpMainContainer;
    @NonNull
    public final android.widget.LinearLayout grpNoLiveEvent;
    @NonNull
    public final android.widget.ImageView imgAwayTeamPossessionIndicator;
    @NonNull
    public final android.widget.ImageView imgBackgroundImage;
    @NonNull
    public final android.widget.ImageView imgCmsImage;
    @NonNull
    public final android.widget.ImageView imgHomeTeamPossessionIndicator;
    @NonNull
    public final android.widget.ImageView imgVersus;
    /**
     * The implementation gives this view no binding expression; it is resolved by id only.
     */
    @NonNull
    public final com.alnonor.android.customViews.NativeLoadingView nativeLoading;
    @NonNull
    public final com.alnonor.android.customViews.NativeLoadingGradientView nativeLoadingGradientView;
    @NonNull
    public final android.widget.TextView txtAwayTeam;
    @NonNull
    public final android.widget.TextView txtDescription;
    @NonNull
    public final android.widget.TextView txtHomeTeam;
    @NonNull
    public final android.widget.TextView txtLeagueName;
    @NonNull
    public final android.widget.TextView txtLiveIndicator;
    @NonNull
    public final android.widget.TextView txtProgress;
    @NonNull
    public final android.widget.TextView txtResultAway;
    @NonNull
    public final android.widget.TextView txtResultHome;
    @NonNull
    public final android.widget.TextView txtResultSplitter;
    @NonNull
    public final android.widget.TextView txtSubHeader;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0. The view references are assigned once here and never change for the binding's
     * lifetime.
     */
    protected FragmentNativeLoadingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout grpLiveGame
        , android.support.constraint.ConstraintLayout grpMainContainer
        , android.widget.LinearLayout grpNoLiveEvent
        , android.widget.ImageView imgAwayTeamPossessionIndicator
        , android.widget.ImageView imgBackgroundImage
        , android.widget.ImageView imgCmsImage
        , android.widget.ImageView imgHomeTeamPossessionIndicator
        , android.widget.ImageView imgVersus
        , com.alnonor.android.customViews.NativeLoadingView nativeLoading
        , com.alnonor.android.customViews.NativeLoadingGradientView nativeLoadingGradientView
        , android.widget.TextView txtAwayTeam
        , android.widget.TextView txtDescription
        , android.widget.TextView txtHomeTeam
        , android.widget.TextView txtLeagueName
        , android.widget.TextView txtLiveIndicator
        , android.widget.TextView txtProgress
        , android.widget.TextView txtResultAway
        , android.widget.TextView txtResultHome
        , android.widget.TextView txtResultSplitter
        , android.widget.TextView txtSubHeader
        , android.widget.TextView txtTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.grpLiveGame = grpLiveGame;
        this.grpMainContainer = grpMainContainer;
        this.grpNoLiveEvent = grpNoLiveEvent;
        this.imgAwayTeamPossessionIndicator = imgAwayTeamPossessionIndicator;
        this.imgBackgroundImage = imgBackgroundImage;
        this.imgCmsImage = imgCmsImage;
        this.imgHomeTeamPossessionIndicator = imgHomeTeamPossessionIndicator;
        this.imgVersus = imgVersus;
        this.nativeLoading = nativeLoading;
        this.nativeLoadingGradientView = nativeLoadingGradientView;
        this.txtAwayTeam = txtAwayTeam;
        this.txtDescription = txtDescription;
        this.txtHomeTeam = txtHomeTeam;
        this.txtLeagueName = txtLeagueName;
        this.txtLiveIndicator = txtLiveIndicator;
        this.txtProgress = txtProgress;
        this.txtResultAway = txtResultAway;
        this.txtResultHome = txtResultHome;
        this.txtResultSplitter = txtResultSplitter;
        this.txtSubHeader = txtSubHeader;
        this.txtTitle = txtTitle;
    }
    /**
     * Implementations must store the value in mViewModel, because getViewModel reads that field
     * directly.
     */
    public abstract void setViewModel(@Nullable NativeLoadingViewModel ViewModel);
    @Nullable
    public NativeLoadingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component, so a default component registered with
        // DataBindingUtil applies here too.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding to create, and the result is typed as
        // this class. attachToRoot has its usual LayoutInflater meaning: true adds the inflated
        // tree to root.
        return android.databinding.DataBindingUtil.<FragmentNativeLoadingBinding>inflate(inflater, com.alnonor.android.R.layout.fragment_native_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached tree, and no parent layout
        // params are applied to its root.
        return android.databinding.DataBindingUtil.<FragmentNativeLoadingBinding>inflate(inflater, com.alnonor.android.R.layout.fragment_native_loading, null, false, bindingComponent);
    }
    public static FragmentNativeLoadingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNativeLoadingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to create for view, and the result is cast
        // to this type.
        return (FragmentNativeLoadingBinding)bind(bindingComponent, view, com.alnonor.android.R.layout.fragment_native_loading);
    }
}
