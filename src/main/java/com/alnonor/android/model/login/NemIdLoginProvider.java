/*
 * Login provider that signs in with a signed message and a challenge through AjaxRepository and
 * does nothing else: it saves no credentials, offers none for autologin, and its logout succeeds
 * at once.
 */
package com.alnonor.android.model.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.view.nemid.LoginNemidFragment;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import io.reactivex.Single;

import javax.inject.Inject;

public class NemIdLoginProvider implements LoginProvider{

    @Inject
    AjaxRepository ajaxRepository;
    @Inject
    StorageService storageService;
    private Context context;

    public NemIdLoginProvider(Context context) {
        MainApplication.getComponent().inject(this);
        // The application context is kept so the provider holds no reference to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Single<UserInfo> login(LoginCredentials loginCredentials) {
        // The cast requires this class's own Credentials; any other LoginCredentials throws
        // ClassCastException.
        Credentials credentials = (Credentials) loginCredentials;
        return ajaxRepository.loginNemId(credentials.message, credentials.getChallenge());
    }

    @Override
    public Single<Object> logout() {
        // Nothing to undo locally; emits a placeholder object so the caller's chain completes.
        return Single.just(new Object());
    }

    @Override
    public Fragment getConfiguredUi(LoginException exception) {
        return new LoginNemidFragment();
    }

    @Override
    public String getProviderName(Context context) {
        return context.getString(R.string.button_nameid);
    }

    @Override
    public Credentials getSavedCredentials() {
        // Always null, so autologin skips this provider.
        return null;
    }

    @Override
    public void saveCredentials(LoginCredentials credentials) {

    }

    public static class Credentials implements LoginCredentials {
        private String message;
        private String challenge;

        public Credentials(String message, String challenge) {
            this.message = message;
            this.challenge = challenge;
        }

        public String getMessage() {
            return message;
        }

        public String getChallenge() {
            return challenge;
        }

        @Override
        public String getAccountName() {
            // Empty account name and null login data, since these credentials carry only a message
            // and a challenge.
            return "";
        }

        @Override
        public LoginData getLoginData() {
            return null;
        }
    }
}
