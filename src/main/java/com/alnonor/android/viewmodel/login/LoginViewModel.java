/*
 * Exposes the login providers held by the LoginModel, which the application component places into
 * the view model while it is being constructed.
 */
package com.alnonor.android.viewmodel.login;

import android.app.Application;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.viewmodel.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * The login screen: one tab for each login provider the app registered.
 */
public class LoginViewModel extends BaseViewModel {

    @Inject
    LoginModel loginModel;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        // Runs after super, so the injected loginModel is set before any caller can reach
        // getSupportedLoginProviders.
        MainApplication.getComponent().inject(this);
    }

    public List<LoginProvider> getSupportedLoginProviders() {
        return loginModel.getSupportedLoginProviders();
    }
}
