/*
 * Chooses which fragment the navigator puts into R.id.container on the second-step screen. The
 * navigator is injected in the constructor, so showScreen can be called as soon as the view model
 * exists.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import javax.inject.Inject;

/**
 * The second-step screen: shows the code entry, or the too-many-attempts screen when the account
 * is blocked.
 */
public class TwoFactorVerificationActivityViewModel extends BaseViewModel {

    @Inject
    TwoFactorVerificationFragmentNavigator navigator;

    public TwoFactorVerificationActivityViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    public void showScreen(AppCompatActivity activity, AuthType authType, String firstStepToken, boolean blocked, LoginData loginData) {
        // blocked decides the screen on its own. When it is true, the token, auth type and login
        // data are passed nowhere, and only the too-many-attempts screen is shown.
        if (blocked) {
            navigator.showTooManyAttemptsScreen(activity, R.id.container);
        } else {
            navigator.showTwoFactorVerificationScreen(activity, R.id.container, firstStepToken, authType, loginData);
        }
    }
}
