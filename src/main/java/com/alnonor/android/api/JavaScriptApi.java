/*
 * Bridge object exposed to WebView JavaScript: the page calls call with a JSON message whose a
 * field names an event, and onBetslipBetCountChanged with a count. Events become header-visibility
 * and betslip-count emissions for the hosting activity, login, logout and user-info requests, and
 * GeoComply sequences plus the location screen after registration. A registration event sets flags
 * that the next login-token event reads and clears, so the two must arrive in that order for the
 * post-registration geo handling to run. Dependencies come from the application component, so the
 * application must have started first.
 */
package com.alnonor.android.api;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.alnonor.android.MainApplication;
import com.alnonor.android.api.entities.JavaScriptMessage;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

/**
 * Each instance is bound to one activity, which is used to open screens and post work to the UI
 * thread.
 */
@SuppressWarnings("unused")
public class JavaScriptApi {

    @Inject State state;
    @Inject WebViewModel webViewModel;
    @Inject LoginModel loginModel;
    @Inject UserModel userModel;
    @Inject AppConfigModel appConfigModel;
    @Inject GeoComplyService geoComplyService;
    @Inject AnalyticService analyticService;

    @Inject JavaScriptRepository javaScriptRepository;

    private AppCompatActivity context;
    /**
     * PublishSubjects deliver only events emitted after subscription, so earlier events are lost
     * to late subscribers.
     */
    private Subject<Boolean> showHeaderObservable;
    private Subject<Integer> betslipCountObservable;
    private final Gson gson;

    /**
     * Set by a registration event and cleared by the next login-token event.
     */
    private boolean isAfterRegistrationComplete;
    /**
     * Records that the location screen was already opened for this registration so the login-token
     * handler does not open it a second time.
     */
    private boolean isFindingYourLocationOpenedInOnRegisterCompleted;

    public JavaScriptApi(AppCompatActivity context) {
        this.context = context;
        // Fails if called before MainApplication.onCreate has built the component.
        MainApplication.getComponent().inject(this);
        this.showHeaderObservable = PublishSubject.create();
        betslipCountObservable = PublishSubject.create();
        gson = new Gson();
    }

    /**
     * JavaScript interface methods run on a WebView background thread, so observers are moved to
     * the main thread before touching views.
     */
    public Observable<Boolean> getShowHeaderObservable() {
        return showHeaderObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> getBetslipCountObservable() {
        return betslipCountObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @JavascriptInterface
    public void call(String json) {
        // A message whose a field matches no Callbacks constant is ignored, since the switch has
        // no default.
        JavaScriptMessage data = gson.fromJson(json, JavaScriptMessage.class);
        switch (data.a) {
            case Callbacks.OnRealityCheckDialogOpened:
                Log.d(getClass().getSimpleName(), "OnRealityCheckDialogOpened callback received");
                // The header is hidden while the reality-check dialog is open and shown again when
                // it closes.
                showHeaderObservable.onNext(false);
                break;
            case Callbacks.OnRealityCheckDialogClosed:
                Log.d(getClass().getSimpleName(), "OnRealityCheckDialogClosed callback received");
                showHeaderObservable.onNext(true);
                break;
            case Callbacks.OnRealityCheckLogout:
                Log.d(getClass().getSimpleName(), "onLogoutFromRealityCheck callback received");
                loginModel.logout().subscribe();
                break;
            case Callbacks.OnBetPlaced:
                Log.d(getClass().getSimpleName(), "OnBetPlaced callback received");
                userModel.getFullUserInfo().subscribe();
                break;
            case Callbacks.OnRegistrationComplete:
                Log.d(getClass().getSimpleName(), "OnRegistrationComplete callback received");
                // The payload arrives as a Double and is truncated to an int before becoming text:
                // 12345.0 yields "12345"; values beyond the int range clamp to Integer.MAX_VALUE
                // or MIN_VALUE.
                String registerUserName = String.valueOf(((Double) data.d).intValue());
                analyticService.trackRegistration(context, registerUserName);
                isAfterRegistrationComplete = true;
                // Both location flags come from the CMS config in appConfigModel, while the
                // loading-screen flag is read from state.
                if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                        && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyCheckEnabled()
                        && state.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyLoadingEnabled()) {
                    //Open the FindingYourLocationActivity
                    isFindingYourLocationOpenedInOnRegisterCompleted = true;
                    FindingYourLocationActivity.openActivity(context);
                }
                break;
            case Callbacks.OnLoginTokenReady:
                Log.d(getClass().getSimpleName(), "OnLoginTokenReady callback received");
                // Steps run in sequence: the login token is stored (an empty string if fetching it
                // fails), the registration flags are handled, the JWT is fetched and stored, the
                // post-registration sequence starts, and full user info is reloaded. Errors after
                // the token step have no handler in subscribe, so they go to RxJava's global
                // handler.
                javaScriptRepository.getLoginToken()
                        .onErrorReturnItem("")
                        .doOnSuccess(token -> state.setLoginToken(token))
                        .doOnSuccess(token -> {
                            // Cleared first so only the first token event after a registration
                            // runs this branch.
                            if (isAfterRegistrationComplete) {
                                isAfterRegistrationComplete = false;
                                if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                                        && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyCheckEnabled()) {
                                    //Pass the Token String to SB GeoComply SDK
                                    geoComplyService.setLoggedInToken(state.getLoginToken());
                                    //Start the GeoLocationSequence and pass the Geolocation SequenceType "Session Start" ("SessionStart") to the SB GeoComply SDK
                                    geoComplyService.startGeoLocationSequence(context, false, "SessionStart");
                                    // Opens the location screen only if the registration handler
                                    // did not already open it and the CMS enables the loading
                                    // screen.
                                    if (!isFindingYourLocationOpenedInOnRegisterCompleted &&
                                            state.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyLoadingEnabled()) {
                                        FindingYourLocationActivity.openActivity(context);
                                    }
                                    // Reset once the sequence has started so the next registration
                                    // starts from a cleared state.
                                    isFindingYourLocationOpenedInOnRegisterCompleted = false;
                                }
                            }
                        })
                        .flatMap(token -> javaScriptRepository.getJwtToken())
                        .doOnSuccess(jwtToken -> state.setJwtToken(jwtToken))
                        .flatMap(jwtToken -> {
                            // Runs for every token event once the JWT is stored, independent of
                            // the registration flag, and starts the sequence with the second
                            // argument true.
                            performPostRegistrationOperation();
                            return userModel.getFullUserInfo();
                        })
                        .subscribe();
                break;
            case Callbacks.OnReceivedLogout:
                Log.d(getClass().getSimpleName(), "OnReceivedLogout callback received");
                // Posted to the UI thread because this method runs on a WebView background thread;
                // the logged-in flag is cleared before autologin is attempted.
                context.runOnUiThread(() -> {
                    state.setLoggedIn(false);
                    loginModel.autologin(context)
                            .doOnError(error -> {
                                if (error instanceof SecondStepAuthorizationApiException) {
                                    Log.d(getClass().getSimpleName(), "Start SMS verification");
                                } else if (error instanceof PlayerBlockedException) {
                                    Log.d(getClass().getSimpleName(), "Player Blocked");
                                } else if (error instanceof NoSavedCredentialsException) {
                                    Log.d(getClass().getSimpleName(), "Autologin canceled: No saved credentials");
                                } else {
                                    loginModel.openLoginScreen(context, error);
                                }
                            })
                            .subscribe();
                });
                break;
            case Callbacks.OnLoginPageOpened:
                Log.d(getClass().getSimpleName(), "OnLoginPageOpened callback received");
                // Same handling as the logout case, except that missing saved credentials open a
                // plain login screen instead of being ignored.
                loginModel.autologin(context)
                        .doOnError(error -> {
                            if (error instanceof SecondStepAuthorizationApiException) {
                                Log.d(getClass().getSimpleName(), "Start SMS verification");
                            } else if (error instanceof PlayerBlockedException) {
                                Log.d(getClass().getSimpleName(), "Player Blocked");
                            } else if (error instanceof NoSavedCredentialsException) {
                                loginModel.openLoginScreen(context);
                            } else {
                                loginModel.openLoginScreen(context, error);
                            }
                        })
                        .subscribe();
                break;
        }
    }

    /**
     * Values are the event names sent in the message's a field; call matches them in a switch, so
     * they must stay compile-time constants.
     */
    abstract class Callbacks {
        static final String OnReceivedLogout = "logoutCallbackHandler";
        static final String OnRealityCheckDialogOpened = "reallityCheckDialogOpened";
        static final String OnRealityCheckDialogClosed = "reallityCheckDialogClosed";
        static final String OnRealityCheckLogout = "reallityCheckLogout";
        static final String OnBetPlaced = "betPlaced";
        static final String OnRegistrationComplete = "registerAfterSuccessSubmit";
        static final String OnLoginTokenReady = "register";
        static final String OnLoginPageOpened = "loginPageOpened";
        static final String OnDidRemoveHeaderEventName = "onDidRemoveHeaderCallbackHandler";

        static final String OnLoginEvent = "loginSucceed";
        static final String OnLoginFinished = "onLoginFinished";
        static final String OnCasinoGameOpened = "casinoGameOpened";
        static final String OnTwoStepLoginSucceed = "twoStepLoginSucceed";
        static final String OnManualUserLogout = "onManualUserLogout";
        @SuppressWarnings("unused") static final String OnReceivedSessionExpired = "sessionExpired";
        @SuppressWarnings("unused") static final String OnReceivedUserInfo = "onReceivedUserInfo";
        @SuppressWarnings("unused") static final String OnReceivedLanguageList = "onReceivedLanguageList";

    }

    @JavascriptInterface
    public void onBetslipBetCountChanged(String data) {
        Log.d(getClass().getSimpleName(), "onBetslipBetCountChanged callback received: " + data);
        // Text that is not a whole number throws NumberFormatException before any count is
        // emitted.
        betslipCountObservable.onNext(Integer.parseInt(data));
    }

    /**
     * Starts a session-start sequence only when location services and the GeoComply check are both
     * enabled.
     */
    private void performPostRegistrationOperation() {
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyCheckEnabled()) {
            // Start the GeoLocationSequence and pass the GeoLocationSequenceType "Session Start"(SessionStart)
            geoComplyService.startGeoLocationSequence(context, true, "SessionStart");
        }
    }

}
