package com.alnonor.android.model.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import io.reactivex.Single;

/**
 * One way to log in: its tab on the login screen, its login and logout, and the credentials it
 * keeps for autologin.
 */
public interface LoginProvider {

    Single<UserInfo> login(LoginCredentials credentials);

    Single<Object> logout();

    /**
     * The login screen's tab, showing the given error when there is one.
     */
    Fragment getConfiguredUi(LoginException exception);

    String getProviderName(Context context);

    /**
     * Null when nothing is saved.
     */
    LoginCredentials getSavedCredentials();

    void saveCredentials(LoginCredentials credentials);

    interface LoginCredentials {

        LoginData getLoginData();

        String getAccountName();
    }
}
