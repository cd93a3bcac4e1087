/*
 * Logs a user in with username and password: it takes the session token cached in the shared
 * State, or fetches and caches a new one, then runs the login operation with it. The returned
 * login token is stored in State and exchanged for a UserInfo through AjaxRepository's JWT login.
 * Credentials live in StorageService's encrypted storage under three keys; the password and date
 * of birth are written only when remember-me or fingerprint is enabled, and logout blanks the
 * password. Fields are injected in the constructor, so they are set before any method runs.
 */
package com.alnonor.android.model.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.view.authorization.LoginPasswordFragment;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetSessionTokenOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LoginOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LogoutOperation;

import io.reactivex.Single;

import javax.inject.Inject;

public class PasswordLoginProvider implements LoginProvider {

    private static final String TAG = "PasswordLoginProvider";

    /**
     * Holds the application context, not the one passed in, so that a short-lived activity is not
     * retained by this provider.
     */
    private Context context;

    @Inject
    API api;
    @Inject
    AjaxRepository ajaxRepository;
    @Inject
    StorageService storageService;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    State state;
    @Inject
    LoginModel loginModel;

    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_DATE_OF_BIRTH = "dateOfBirth";

    public PasswordLoginProvider(Context context) {
        // Fills every @Inject field; until this runs they are all null, so it must come before any
        // other use of the instance.
        MainApplication.getComponent().inject(this);
        this.context = context.getApplicationContext();
    }

    @Override
    public Single<UserInfo> login(LoginProvider.LoginCredentials credentials) {
        // Only this class's Credentials are accepted; any other LoginCredentials type throws
        // ClassCastException here.
        Credentials passwordCredentials = (Credentials) credentials;
        Single<String> getTokenSingle;
        String sessionToken = state.getSessionToken();

        // Reuse the cached session token, or request a new one first
        if (sessionToken == null) {
            // The token is cached only on success, so a failed fetch leaves State unchanged and
            // the next login tries again.
            getTokenSingle = api.executeOperation(new GetSessionTokenOperation())
                    .doOnSuccess(token -> state.setSessionToken(token));
        } else {
            getTokenSingle = Single.just(sessionToken);
        }

        // Runs as session token, then login operation, then saving the login token, then the JWT
        // login; an error at any step ends the Single with that error and skips the later steps.
        // The login token is saved even if the JWT step then fails.
        return getTokenSingle
                .flatMap(token -> api.executeOperation(new LoginOperation(token, passwordCredentials.getLoginData())))
                .doOnSuccess(loginResponse -> state.setLoginToken(loginResponse.getToken()))
                .flatMap(loginResponse ->ajaxRepository.loginJwtToken(loginResponse.getToken()));
    }


    @Override
    public Single<Object> logout() {
        // Blanking the password makes getSavedCredentials return null afterwards while keeping the
        // username; this happens before the request and whatever its outcome.
        storageService.saveEncryptedCredentials(context, KEY_PASSWORD, "");
        // The response is mapped to a plain Object, so callers learn only that logout completed.
        return api.executeOperation(new LogoutOperation(state.getLoginToken()))
        .map(response -> new Object());
    }

    @Override
    public Credentials getSavedCredentials() {
        String username = storageService.getEncryptedCredentials(context, KEY_USERNAME);
        String password = storageService.getEncryptedCredentials(context, KEY_PASSWORD);
        String dateOfBirth = storageService.getEncryptedCredentials(context, KEY_DATE_OF_BIRTH);

        // Both username and password must be non-empty, otherwise null is returned; an empty date
        // of birth is still accepted.
        if (!username.isEmpty() && !password.isEmpty()) {
            // The last three LoginData values are passed as empty strings.
            LoginData loginData = new LoginData(username, password, dateOfBirth, "", "", "");
            return new Credentials(loginData);
        }
        return null;
    }

    @Override
    public Fragment getConfiguredUi(LoginException exception) {
        Fragment fragment = new LoginPasswordFragment();
        Bundle args = new Bundle();
        // The fragment gets the stored username under "username" and the exception under
        // "exception".
        args.putString("username", storageService.getEncryptedCredentials(context, KEY_USERNAME));
        args.putSerializable("exception", exception);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getProviderName(Context context) {
        return context.getString(R.string.button_user_pass);
    }

    @Override
    public void saveCredentials(LoginCredentials credentials) {
        Credentials passwordCredentials = (Credentials) credentials;

        storageService.saveEncryptedCredentials(context, KEY_USERNAME, passwordCredentials.getLoginData().getUsername());

        // The username is saved every time; when both toggles are off, any password and date of
        // birth saved earlier stay untouched.
        if (loginModel.isRememberMeEnabled(context) || loginModel.isFingerPrintEnabled(context)) {
            storageService.saveEncryptedCredentials(context, KEY_PASSWORD, passwordCredentials.getLoginData().getPassword());
            storageService.saveEncryptedCredentials(context, KEY_DATE_OF_BIRTH, passwordCredentials.getLoginData().getDateOfBirth());
        }
    }


    /**
     * Wraps a LoginData; the package-private constructor means only code in this package can
     * create one, and the account name is the username.
     */
    static public class Credentials implements LoginProvider.LoginCredentials {

        private LoginData loginData;

        Credentials(LoginData loginData) {
            this.loginData = loginData;
        }

        @Override
        public LoginData getLoginData() {
            return loginData;
        }

        @Override
        public String getAccountName() {
            return loginData.getUsername();
        }
    }
}
