/*
 * Coordinates logging in and out across the configured login providers and shapes each login's
 * result. Password, sign-and-time and SMS logins, and autologin from saved credentials, each pass
 * the provider's Single through handleErrorResponse, which resets login state and maps failures to
 * user-facing LoginExceptions or opens follow-up screens, and then through handleSuccessResponse,
 * which stores tokens, starts geo-location when configured, refreshes the web layer and replaces
 * the result with the full user info. logout clears the stored state only after the server call
 * succeeds. The provider list is set from outside, and its order decides which provider is used.
 */
package com.alnonor.android.model.login;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.model.login.LoginProvider.LoginCredentials;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.FingerprintException;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.login.CaptchaRequiredException;
import com.alnonor.android.api.errors.login.CodeExpiredException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.errors.login.RestrictedLegalException;
import com.alnonor.android.api.errors.login.TermsAndConditionDeclineException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.view.twoFactorVerification.TwoFactorVerificationActivity;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.commonanalytic.entities.AnalyticUserInfo;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.errors.CaptchaApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.LoginApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import retrofit2.HttpException;

public class LoginModel {

    @Inject
    AjaxRepository ajaxRepository;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    UserModel userModel;
    @Inject
    FingerprintService fingerprintService;
    @Inject
    GeoComplyService geoComplyService;
    @Inject
    AnalyticService analyticService;
    @Inject
    JavaScriptRepository javaScriptRepository;
    @Inject
    State state;
    /**
     * Starts empty, so every provider-based login fails as unsupported until
     * setSupportedLoginProviders is called; the first matching entry wins.
     */
    private List<LoginProvider> supportedLoginProviders = new ArrayList<>();

    public LoginModel(Context context) {
        // Injection must come first because fingerprintService is one of the injected fields.
        MainApplication.getComponent().inject(this);
        fingerprintService.init(context);
    }

    public Single<UserInfo> loginWithCredentials(Context context, LoginData loginData) {
        // Only the first PasswordLoginProvider in the list is used; the loop returns on it.
        for (LoginProvider loginProvider : supportedLoginProviders) {
            if (loginProvider instanceof PasswordLoginProvider) {
                return loginProvider.login(new PasswordLoginProvider.Credentials(loginData))
                        .compose(handleErrorResponse(context, loginData))
                        .compose(handleSuccessResponse(context))
                        .doOnEvent((userInfo, error) -> {
                            // Credentials are saved on success, and also when the server asks for
                            // a second step: that error passes through handleErrorResponse
                            // unchanged, so the instanceof check still sees it. Other errors save
                            // nothing.
                            if (userInfo != null || error instanceof SecondStepAuthorizationApiException) {
                                loginProvider.saveCredentials(new PasswordLoginProvider.Credentials(loginData));
                            }
                        });
            }
        }
        // Reached when no provider in the list is a PasswordLoginProvider, including an empty
        // list.
        return Single.error(new Throwable("Login with credentials not supported"));
    }

    public Single<UserInfo> loginWithNemId(Context context, String nemIDSign, String nemIDTime) {
        for (LoginProvider loginProvider : supportedLoginProviders) {
            if (loginProvider instanceof NemIdLoginProvider) {
                // The sign becomes the credentials' message and the time their challenge; no
                // loginData is passed, so a second step started from here gets null.
                return loginProvider.login(new NemIdLoginProvider.Credentials(nemIDSign, nemIDTime))
                        .compose(handleErrorResponse(context, null))
                        .compose(handleSuccessResponse(context));
            }
        }
        return Single.error(new Throwable("NEM ID login not supported"));
    }

    public Single<UserInfo> loginWithSms(Context context, String cellPhone, String generatedCode) {
        // Not taken from the provider list: a new SmsLoginProvider is built on each call, so SMS
        // login works even with no providers set.
        return new SmsLoginProvider().login(cellPhone, generatedCode)
                .compose(handleErrorResponse(context, null))
                .compose(handleSuccessResponse(context));
    }

    public Single<Object> logout() {
        // Local cleanup runs only after the server logout succeeds; on error nothing is cleared.
        return ajaxRepository.logoutAjax(state.getJwtToken())
                .doOnSuccess(object -> {
                    for (LoginProvider loginProvider : supportedLoginProviders) {
                        // Each provider's logout is started with subscribe() and not awaited; the
                        // steps below run regardless of when it finishes.
                        loginProvider.logout().subscribe();
                    }
                })
                .doOnSuccess(object -> state.setSessionToken(null))
                .doOnSuccess(object -> state.setLoginToken(null))
                .doOnSuccess(object -> state.setJwtToken(""))
                .doOnSuccess(object -> state.setLoggedIn(false))
                .doOnSuccess(object -> stopGeoLocationSequence())
                .doOnSuccess(object -> javaScriptRepository.updateWebAfterLogout());
    }

    private void stopGeoLocationSequence() {
        // Stops only when configuration requires location services and the service was injected.
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired() && geoComplyService != null) {
            geoComplyService.stopGeoLocationSequence();
        }
    }

    public boolean isFingerprintAvailable() {
        return fingerprintService.isFingerprintAvailable();
    }

    /**
     * Returns the cached user when already logged in. Fails with NoSavedCredentialsException when
     * neither fingerprint nor remember-me is enabled, when no provider has saved credentials, or
     * when only fingerprint is enabled and the device can't scan one now. The first provider with
     * saved credentials wins.
     */
    public Single<UserInfo> autologin(AppCompatActivity activity) {
        // A logged-in state short-circuits everything, including the fingerprint prompt.
        if (state.isLoggedIn()) {
            return Single.just(state.getUserInfo());
        }
        if (!isFingerPrintEnabled(activity) && !isRememberMeEnabled(activity)) {
            // With neither option on, geo-location is stopped before failing.
            stopGeoLocationSequence();
            return Single.error(new NoSavedCredentialsException());
        }
        for (LoginProvider loginProvider : supportedLoginProviders) {
            // Providers with no saved credentials, such as the sign-and-time provider whose
            // getSavedCredentials returns null, are skipped.
            LoginCredentials loginCredentials = loginProvider.getSavedCredentials();
            if (loginCredentials != null) {
                if (fingerprintService.isFingerprintAvailable() && isFingerPrintEnabled(activity)) {
                    // Traced: a successful scan emits true, passes the filter and starts the
                    // provider login. A refused or unshowable prompt emits false, and a dialog
                    // closed without scanning emits nothing; either way the Observable ends empty,
                    // singleOrError raises NoSuchElementException, and handleErrorResponse turns
                    // that into a Single that never ends. The login button and a fatal sensor
                    // error arrive as errors and are mapped like any other login error.
                    return fingerprintService.showFingerprintDialog(activity, loginCredentials.getAccountName())
                            .filter(result -> result)
                            .flatMapSingle(result -> loginProvider.login(loginCredentials))
                            .singleOrError()
                            .compose(handleErrorResponse(activity, loginCredentials.getLoginData()))
                            .compose(handleSuccessResponse(activity));
                } else if (isRememberMeEnabled(activity)) {
                    // Reached when fingerprint is enabled but unavailable and remember-me is on,
                    // or when only remember-me is on. If neither branch applies, the loop goes on
                    // to the next provider.
                    return loginProvider.login(loginCredentials)
                            .compose(handleErrorResponse(activity, loginCredentials.getLoginData()))
                            .compose(handleSuccessResponse(activity));
                }
            }
        }
        return Single.error(new NoSavedCredentialsException());
    }

    public void openLoginScreen(AppCompatActivity activity) {
        LoginActivity.openLoginActivity(activity, null);
    }

    /**
     * An error that is not a LoginException opens the screen with its message.
     */
    public void openLoginScreen(AppCompatActivity activity, Throwable error) {
        LoginActivity.openLoginActivity(activity, error instanceof LoginException ? (LoginException) error : new LoginException(error.getMessage()));
    }

    public List<LoginProvider> getSupportedLoginProviders() {
        // Returns the live list, so changes made by the caller change which providers the login
        // methods see.
        return supportedLoginProviders;
    }

    public void setSupportedLoginProviders(List<LoginProvider> supportedLoginProviders) {
        this.supportedLoginProviders = supportedLoginProviders;
    }

    public boolean isRememberMeEnabled(Context context) {
        return StorageService.isRememberMeEnabled(context);
    }

    public void setRememberMeEnabled(Context context, boolean enabled) {
        StorageService.setRememberMeEnabled(context, enabled);
    }

    public boolean isFingerPrintEnabled(Context context) {
        return StorageService.isFingerprintEnabled(context);
    }

    public void setFingerPrintEnabled(Context context, boolean enabled) {
        StorageService.setFingerprintEnabled(context, enabled);
    }

    private void saveSomeOneHasLoggedIn(Context context) {
        StorageService.saveSomeOneLoggedIn(context, true);
    }

    /**
     * Every error first marks the user logged out, stops geo-location, and clears the session
     * token (captcha errors and a second step, which goes on with it, keep it). Only then is the error mapped. activity must be an Activity
     * for the branches that open screens.
     */
    private SingleTransformer<UserInfo, UserInfo> handleErrorResponse(Context activity, LoginData loginData) {
        //throws exception that can be handled
        return loginSingle -> loginSingle.doOnError(throwable -> state.setLoggedIn(false))
                .doOnError(throwable -> {
                    if (!(throwable instanceof CaptchaApiException) && !(throwable instanceof SecondStepAuthorizationApiException)) {
                        state.setSessionToken(null);
                    }
                })
                .doOnError(throwable -> stopGeoLocationSequence())
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof RestrictedLegalException) {
                        // A legal restriction starts a second login with the token from the error,
                        // and its result replaces the original; a declined terms-and-conditions
                        // error from it also clears the login token.
                        return new TwoStepLoginProvider().login(activity, ((RestrictedLegalException) throwable).getToken()).doOnError(twoStepError -> {
                            if (twoStepError instanceof TermsAndConditionDeclineException) {
                                state.setLoginToken(null);
                                state.setLoggedIn(false);
                            }
                        });
                    } else if (throwable instanceof SecondStepAuthorizationApiException) {
                        //go to two fact activity
                        TwoFactorVerificationActivity.openActivity((Activity) activity, ((SecondStepAuthorizationApiException) throwable).getAuthType(),
                                ((SecondStepAuthorizationApiException) throwable).getFirstStepToken(), false, loginData);
                        // The screen is opened as a side effect, and the same exception is still
                        // returned so callers, including the credential save in
                        // loginWithCredentials, can see it.
                        return Single.error(throwable);
                    } else if (throwable instanceof TimeoutException) {
                        // Rebuilt with a localized message; the original TimeoutException is not
                        // kept.
                        return Single.error(new TimeoutException(activity.getString(R.string.error_timeout)));
                    } else if (throwable instanceof LoginApiException) {
                        // Server login errors are mapped by their message text in
                        // getDetailedApiLoginError; a PLAYER_BLOCKED result comes back as
                        // PlayerBlockedException and is handled by the next onErrorResumeNext.
                        return Single.error(getDetailedApiLoginError(activity, (LoginApiException) throwable));
                    } else if (throwable instanceof HttpException) {
                        return Single.error(new LoginException(activity.getString(R.string.error_login_unknown)));
                    } else if (throwable instanceof LoginException) {
                        LoginException loginException = (LoginException) throwable;
                        // Only a LoginException asking for captcha, zip or SSN reopens the login
                        // screen; all of them are rethrown unchanged.
                        if (loginException.isShowCaptcha() || loginException.isShowZip() || loginException.isShowSsn()) {
                            LoginActivity.openLoginActivity((Activity) activity, loginException);
                        }
                        return Single.error(throwable);
                    } else if (throwable instanceof FingerprintException) {
                        return Single.error(new LoginException(throwable.getMessage()));
                    } else if (throwable instanceof NoSuchElementException) {
                        // This is the empty-fingerprint case from autologin: instead of an error,
                        // the Single never emits, so the caller keeps waiting.
                        return Single.never();
                    }
                    // Any other error, such as a plain Throwable, becomes the generic
                    // unknown-login message.
                    return Single.error(new LoginException(activity.getString(R.string.error_login_unknown)));
                })
                .onErrorResumeNext(throwable -> {
                    // Runs after the mapping above, so it sees the PlayerBlockedException built
                    // from a PLAYER_BLOCKED message and opens verification in SMS mode with an
                    // empty token and the blocked flag set; the error still propagates.
                    if (throwable instanceof PlayerBlockedException) {
                        TwoFactorVerificationActivity.openActivity((Activity) activity, AuthType.SMS, "", true, null);
                    }
                    return Single.error(throwable);
                });
    }

    private SingleTransformer<UserInfo, UserInfo> handleSuccessResponse(Context context) {
        // The delay is read from app config in seconds and runs on RxJava's computation scheduler,
        // so observeOn brings the side effects back to the main thread. They then run in order:
        // optional geo-location start, store the response's jwt, clear the session token, refresh
        // the web layer, save the someone-logged-in flag; after that flatMap replaces the response
        // with the full user info, which analytics and the caller receive.
        return loginSingle -> loginSingle.delay(appConfigModel.getAppConfig().getLoginRequestDelay(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(userInfo -> {
                    // Geo-location starts only when both location services and the check are
                    // enabled; the login token and user id are handed over before starting.
                    if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired() && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyCheckEnabled()) {
                        geoComplyService.setGeoComplyLoadingEnabled(appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyLoadingEnabled());
                        geoComplyService.setLoggedInToken(state.getLoginToken());
                        geoComplyService.setUserId(userInfo.getUserId());
                        geoComplyService.startGeoLocationSequence(context, true, "SessionStart");
                    }
                })
                .doOnSuccess(userInfo -> state.setJwtToken(userInfo.getJwtToken()))
                .doOnSuccess(userInfo -> state.setSessionToken(null))
                .doOnSuccess(userInfo -> javaScriptRepository.updateWebAfterLogin(userInfo.getRawUserInfo(), state.getLoginToken()))
                .doOnSuccess(userInfo -> saveSomeOneHasLoggedIn(context))
                .flatMap(userInfo -> userModel.getFullUserInfo())
                .doOnSuccess(userInfo -> analyticService.trackLogin(context,
                        new AnalyticUserInfo(userInfo.getUserId(), userInfo.getFirstName(), userInfo.getEmail(),
                                userInfo.getUserBalance().getTotal(), userInfo.getUserBalance().getSportsReal(),
                                userInfo.getUserBalance().getSportsBonus(), userInfo.getUserBalance().getCasinoReal(),
                                userInfo.getUserBalance().getCasinoBonus(), userInfo.getFreeBetsCount(),
                                userInfo.isSelfExcluded(), userInfo.isTimeouted())));
    }

    private static LoginException getDetailedApiLoginError(Context activity, LoginApiException loginApiException) {
        if (loginApiException instanceof CaptchaApiException) {
            // Message text picks between "missing" and "wrong" wording, and a required-type list
            // of exactly captchaValue picks the captcha-only text; e.g. INVALID_CAPTCHA with types
            // [captchaValue] gives the wrong-captcha text, while [captchaValue, zip] gives the
            // wrong-additional-info text.
            String requiredFields;
            if (loginApiException.getMessage().contains("ALL_FIELDS_SHOULD_BE_COMPLETED")) {
                if (loginApiException.getRequiredTypes().size() == 1 && loginApiException.getRequiredTypes().contains("captchaValue")) {
                    requiredFields = activity.getString(R.string.error_login_enter_captcha);
                } else {
                    requiredFields = activity.getString(R.string.error_login_enter_additional_info);
                }
            } else if (loginApiException.getMessage().contains("INVALID_CAPTCHA")) {
                if (loginApiException.getRequiredTypes().size() == 1 && loginApiException.getRequiredTypes().contains("captchaValue")) {
                    requiredFields = activity.getString(R.string.error_login_wrong_captcha);
                } else {
                    requiredFields = activity.getString(R.string.error_login_wrong_additional_info);
                }
            } else {
                requiredFields = activity.getString(R.string.error_login_wrong_additional_info);
            }
            // The captcha image and required types are carried into the new exception.
            CaptchaRequiredException captchaLoginException = new CaptchaRequiredException(requiredFields, loginApiException.getRequiredTypes());
            captchaLoginException.setCaptchaImage(loginApiException.getCaptchaImage());
            return captchaLoginException;
        } else {
            String errorString = loginApiException.getMessage();
            // A null or empty message falls through to the unknown-login error below.
            if (errorString != null && !errorString.isEmpty()) {
                // Checks run top to bottom with contains, so a message holding several codes gets
                // the first match.
                if (errorString.contains("INVALID_CREDENTIALS") || loginApiException.getMessage().contains("ZIP_EMPTY") ||
                        loginApiException.getMessage().contains("SSN_EMPTY")) {
                    LoginException loginException = new LoginException(activity.getString(R.string.error_login_wrong_credentials),
                            loginApiException.getRequiredTypes());
                    // The captcha image is attached only when the error says a captcha should be
                    // shown.
                    if (loginApiException.isShowCaptcha()) {
                        loginException.setCaptchaImage(loginApiException.getCaptchaImage());
                    }
                    return loginException;
                } else if (errorString.contains("INTERNAL_AUTHORIZATION_ERROR")) {
                    return new LoginException(activity.getString(R.string.error_login_session_occupied));
                } else if (errorString.contains("COUNTRY_IS_NOT_RECOGNIZED")) {
                    return new LoginException(activity.getString(R.string.error_login_wrong_country, "Unknown"));
                } else if (errorString.contains("RESTRICTED_COUNTRY")) {
                    // Takes the text after the last colon, e.g. "RESTRICTED_COUNTRY:Norway" gives
                    // "Norway"; with no colon, lastIndexOf gives -1, so the whole message is used.
                    String countryName = errorString.substring(errorString.lastIndexOf(':') + 1);
                    return new LoginException(activity.getString(R.string.error_login_wrong_country, countryName));
                } else if (errorString.contains("PLAYER_TERMINATED")) {
                    return new LoginException(activity.getString(R.string.error_login_frozen));
                } else if (errorString.contains("RESTRICTED_ACCOUNT") || errorString.contains("LOGIN_IS_NOT_ALLOWED")) {
                    return new LoginException(activity.getString(R.string.error_login_frozen));
                } else if (errorString.contains("TOO_MANY_ATTEMPTS_TRY_LATER")) {
                    return new LoginException(activity.getString(R.string.error_login_too_many_attempts));
                } else if (errorString.contains("PLAYER_BLOCKED")) {
                    return new PlayerBlockedException();
                } else if (errorString.contains("CODE_EXPIRED")) {
                    return new CodeExpiredException();
                } else if (errorString.contains("CODE_NOT_VALID")) {
                    return new LoginException(activity.getString(R.string.error_invalid_verification_code));
                } else if (errorString.contains("PASSWORD_CHANGE_REQUIRED")) {
                    // The raw code is kept as the message instead of a localized string.
                    return new LoginException("PASSWORD_CHANGE_REQUIRED");
                } else {
                    return new LoginException(activity.getString(R.string.error_login_unknown));
                }
            }
            return new LoginException(activity.getString(R.string.error_login_unknown));
        }

    }
}
