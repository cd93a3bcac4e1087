package com.alnonor.android.viewmodel.twoFactorVerification;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.CodeExpiredException;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The code screen: checks the code the user typed, and sends a new one by logging in again.
 */
public class TwoFactorVerificationViewModel extends BaseViewModel {

    @Inject
    LoginModel loginModel;
    @Inject
    TwoFactorVerificationFragmentNavigator navigator;
    @Inject
    State state;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    GeoComplyService geoComplyService;

    public TwoFactorVerificationViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    /**
     * A first step that asks for the code again ends in SecondStepAuthorizationApiException: the
     * code was sent.
     */
    public Single<UserInfo> resendCode(AppCompatActivity activity, LoginData loginData) {
        return loginModel.loginWithCredentials(activity, loginData);
    }

    /**
     * An expired code leads to the code-expired screen.
     */
    public Single<UserInfo> performTwoFactorLogin(AppCompatActivity activity, String firstStepToken, String code) {
        return loginModel.loginWithSms(activity, firstStepToken, code)
                .doOnError(error -> {
                    if (error instanceof CodeExpiredException) {
                        navigator.showCodeExpiredScreen(activity, R.id.container);
                    }
                });
    }
}
