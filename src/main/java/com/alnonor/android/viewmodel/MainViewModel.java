/*
 * Runs the main screen that hosts the web site in a PlatformWebView. It registers a JavaScript
 * bridge in the web view and exposes bindable flags and LiveData events that the activity reacts
 * to: splash, header, bottom menu, maintenance, native loader and landing screen. Startup begins
 * in onCreate, whose connectivity listener calls initApp; initApp opens the home page or a deep
 * link, fetches the CMS config, then runs autologin, in some cases after a location check.
 * onResume starts the user-info polling, bet slip counter and geo checks, and onPause disposes
 * them. The web view callbacks drive a redirect/loadingFinished state that decides when the first
 * real page has loaded.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.api.entities.Language;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.UserParserException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.commondeeplink.DeepLinkService;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UpdateType;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AndroidPreferencesUtils;
import com.alnonor.android.services.AppCloseService;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.BalanceFormatter;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.Constants;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.PermissionUtils;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.view.dialog.UpdateDialog;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.android.view.loading.NativeLoadingFragment;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.commonanalytic.entities.AnalyticUserInfo;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Dependencies are field-injected in the constructor, but activity, webView, javaScriptApi and
 * disposables are only set in onCreate. onCreate must therefore run before onResume, initApp or
 * any web view callback, because those use these fields directly.
 */
public class MainViewModel extends BaseViewModel {

    private static final String TAG = MainViewModel.class.getSimpleName();
    /**
     * Polling period for the full user info. The interval's first tick is at 0, so the first
     * request goes out as soon as onResume runs.
     */
    private static final int USER_INFO_UPDATE_INTERVAL_SEC = 5;

    @Inject
    JavaScriptRepository javaScriptRepository;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    LoginModel loginModel;
    @Inject
    BaseFragmentNavigator baseFragmentNavigator;
    @Inject
    AppVersionService appVersionService;
    @Inject
    AnalyticService analyticService;
    @Inject
    GeoComplyService geoComplyService;
    @Inject
    UserModel userModel;
    @Inject
    State state;
    @Inject
    ConnectionService connectionService;
    @Inject
    WebViewModel webViewModel;
    @Inject
    LocationAvailabilityService locationAvailabilityService;
    @Inject
    LocaleService localeService;

    /**
     * Replaced on every onCreate. Dialogs, intents, permission requests and activity.recreate all
     * go through whichever activity was passed last.
     */
    private AppCompatActivity activity;
    private JavaScriptApi javaScriptApi;
    /**
     * These three are assigned in onResume and disposed in onPause, so the two calls must come in
     * pairs in that order.
     */
    private Disposable betSlipCounterScheduler;
    private Disposable userUpdateScheduler;
    private Disposable geoCheckScheduler;
    /**
     * Created fresh in each onCreate and cleared in onDestroy. It holds the header, connectivity,
     * CMS config, locale and autologin subscriptions.
     */
    private CompositeDisposable disposables;
    private Observable.OnPropertyChangedCallback userInfoCallback;

    /**
     * Created lazily on the first delayed hide in removeNativeLoadingScreen and reused afterwards.
     * forceRemoveNativeLoadingScreen checks both this and the runnable for null before it cancels
     * anything.
     */
    private Handler loadingHandler;
    /**
     * Deep link containing a '#', kept by openHomePageOrLink. After the next full page load its
     * fragment is passed to the web app and the field is cleared, so it is used once.
     */
    private String savedUrlWithHash;
    private Runnable removeLoadingScreenRunnable;
    /**
     * Wall-clock milliseconds at which the native loader was last requested. It stays 0 until
     * requestNativeLoadingScreen runs with the loader enabled.
     */
    private long timeOfRequest;
    /**
     * True until the first non-redirect page finish. That finish signals siteDownloadObservable
     * once and pushes any stored login to the web page.
     */
    private boolean isAppJustOpened = true;
    /**
     * Set by a load error that showed the maintenance screen. The next page finish consumes the
     * flag instead of recomputing maintenance visibility.
     */
    private boolean pageLoadedWithError = false;
    /**
     * loadingFinished and redirect together filter redirects out of onWebViewPageLoadFinished.
     * redirect starts true, so the first finish after start only clears redirect, and the second
     * finish counts as the page. A URL override that arrives before the current page finished sets
     * redirect again, and the next finish is consumed the same way.
     */
    private boolean loadingFinished = false;
    /**
     * Set while autologin is running, so that a page finishing in the meantime cannot hide the
     * native loader. The delayed hide runnable checks it again when it runs.
     */
    private boolean preventNativeLoadingFromSelfDisappear;
    private boolean redirect = true;


    /**
     * Startup signals for the splash screen, combined in onCreate. Config emits true on success or
     * the cache availability on failure. Site emits on the first real page load, and login emits
     * when autologin ends or location is refused.
     */
    private PublishSubject<Boolean> configDownloadObservable = PublishSubject.create();
    private PublishSubject<Boolean> siteDownloadObservable = PublishSubject.create();
    private PublishSubject<Boolean> loginFinishedObservable = PublishSubject.create();

    /**
     * Bindable UI state. The splash is shown from the start, and header and bottom menu visibility
     * are recomputed from the config and the web page as they arrive.
     */
    public ObservableBoolean showSplashScreen = new ObservableBoolean(true);
    public ObservableBoolean showUnderMaintenance = new ObservableBoolean(false);
    public ObservableBoolean showOpenBetsInHeader = new ObservableBoolean(false);
    public ObservableBoolean showHeader = new ObservableBoolean(true);
    public ObservableBoolean showBottomMenu = new ObservableBoolean(false);
    public ObservableField<String> balance = new ObservableField<>();
    public ObservableInt betslipCount = new ObservableInt(0);
    /**
     * Starts as an empty CmsConfig and is replaced only by a successful remote fetch in initApp.
     */
    public ObservableField<CmsConfig> cmsConfigObservable = new ObservableField<>(new CmsConfig());

    /**
     * One-shot UI events for the activity. They are written with setValue, so every writer here
     * must run on the main thread.
     */
    private MutableLiveData<Boolean> shouldShowNativeLoading = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldForceRemoveNativeLoading = new MutableLiveData<>();

    private MutableLiveData<Boolean> shouldShowLandingScreen = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldRemoveLandingScreen = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReloadBottomBar = new MutableLiveData<>();
    /**
     * Set when the app is entered through a deep link, either at startup or through a new intent,
     * and reset in onDestroy. While it is set, the landing screen is suppressed and onResume does
     * not remove the landing screen.
     */
    private boolean isOpenedFromDeepLink;

    public MutableLiveData<Boolean> getShouldShowNativeLoading() {
        return shouldShowNativeLoading;
    }

    public MutableLiveData<Boolean> getShouldForceRemoveNativeLoading() {
        return shouldForceRemoveNativeLoading;
    }

    public MutableLiveData<Boolean> getShouldShowLandingScreen() {
        return shouldShowLandingScreen;
    }

    public MutableLiveData<Boolean> getShouldRemoveLandingScreen() {
        return shouldRemoveLandingScreen;
    }

    public MutableLiveData<Boolean> getShouldReloadBottomBar() {
        return shouldReloadBottomBar;
    }

    private PlatformWebView webView;
    private Application application;

    /**
     * Injection happens here, so the injected services can be used right after construction, but
     * the UI-bound fields still wait for onCreate.
     */
    public MainViewModel(Application application) {
        super(application);
        this.application = application;
        MainApplication.getComponent().inject(this);
    }

    public void onCreate(AppCompatActivity activity, PlatformWebView webview) {
        this.activity = activity;
        this.webView = webview;
        showSplashScreen.set(true);
        // The cached config sets the bottom menu first. initApp overwrites it once the remote
        // config arrives.
        showBottomMenu.set(appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowBottomMenu());

        disposables = new CompositeDisposable();

        javaScriptApi = new JavaScriptApi(activity);
        // Page scripts reach the bridge under the global name "Android". Its header and bet slip
        // streams feed showHeader here and betslipCount in onResume.
        webView.addJavascriptInterface(javaScriptApi, "Android");
        javaScriptRepository.setWebView(webview);
        disposables.add(
                javaScriptApi.getShowHeaderObservable()
                        .subscribe(showHeader -> this.showHeader.set(showHeader))
        );
        // Must come after disposables is created and webView is set. The listener adds to
        // disposables, and its first emission may call initApp, which loads into webView.
        initConnectionListenerAndInitApp();
        // The user info lives as long as the app, so onDestroy takes this callback off again.
        userInfoCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                UserInfo userInfo = state.getUserInfo();
                double balance = 0;
                // Only the three listed wallet types pick a balance, so any other type shows a
                // formatted 0. With a dual wallet, the header shows the casino total while a
                // casino page is open in the web view and the sports total otherwise.
                switch (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType()) {
                    case singleWithRingFence:
                    case singleWithoutRingFence:
                        balance = userInfo.getUserBalance().getTotal();
                        break;
                    case dual:
                        balance = webViewModel.isCasinoPageOpened(webview) ? userInfo.getUserBalance().getCasinoTotal() : userInfo.getUserBalance().getSportsTotal();
                }
                String formattedBalance = BalanceFormatter.getCompactBalance(balance,
                        userInfo.getCurrencyFormat(), userInfo.getCurrencyCode(),
                        appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowBalanceWithDecimalsInHeader());
                MainViewModel.this.balance.set(formattedBalance);
                showOpenBets(state.isLoggedIn());
                // When a property change leaves the user logged out, the bottom bar is asked to
                // reload, and open bets in the header are hidden by the preceding call.
                if (!state.isLoggedIn()) {
                    shouldReloadBottomBar.setValue(true);
                }
            }
        };
        this.state.getUserInfo().addOnPropertyChangedCallback(userInfoCallback);

        // combineLatest emits nothing until each of the three subjects has emitted at least once,
        // so the splash stays up until then. After that, every new value recomputes it. For
        // example, config true and site true with no login signal yet gives no emission, while
        // config false after a failed fetch with no cache keeps the splash shown.
        io.reactivex.Observable.combineLatest(configDownloadObservable, siteDownloadObservable, loginFinishedObservable, (configDownloaded, siteDownloaded, loginFinished) -> configDownloaded && siteDownloaded && loginFinished)
                .doOnEach(notification -> showSplashScreen.set(!notification.getValue()))
                .subscribe();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

        // Returning to the screen while logged in dismisses the landing screen, unless the visit
        // came from a deep link, which handles it in onNewIntent.
        if (!isOpenedFromDeepLink && state.isLoggedIn()) {
            shouldRemoveLandingScreen.setValue(true);
        }

        betSlipCounterScheduler = javaScriptApi.getBetslipCountObservable()
                .subscribe(count -> MainViewModel.this.betslipCount.set(count));
        // The interval ticks on a background scheduler and is moved to the main thread before
        // reading the login state. Ticks while logged out are dropped. Each remaining tick starts
        // its own getFullUserInfo subscription outside this stream, and retry resubscribes to the
        // interval if the stream itself errors.
        userUpdateScheduler = io.reactivex.Observable.interval(0, USER_INFO_UPDATE_INTERVAL_SEC, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> MainViewModel.this.state.isLoggedIn())
                .filter(loggedIn -> loggedIn)
                .doOnEach(userInfoNotification ->
                        userModel.getFullUserInfo()
                                .doOnSuccess(userInfo ->
                                        analyticService.trackUserInfo(activity, new AnalyticUserInfo(
                                                userInfo.getUserId(),
                                                userInfo.getFirstName(),
                                                userInfo.getEmail(),
                                                userInfo.getUserBalance().getTotal(),
                                                userInfo.getUserBalance().getSportsReal(),
                                                userInfo.getUserBalance().getSportsBonus(),
                                                userInfo.getUserBalance().getCasinoReal(),
                                                userInfo.getUserBalance().getCasinoBonus(),
                                                userInfo.getFreeBetsCount(),
                                                userInfo.isSelfExcluded(),
                                                userInfo.isTimeouted()
                                        ))
                                )
                                .doOnError(throwable -> {
                                    // A user info response that cannot be parsed is treated as an
                                    // ended session. The user is marked logged out, the web page
                                    // is told, and a new autologin is attempted.
                                    if (throwable instanceof UserParserException) {
                                        state.setLoggedIn(false);
                                        javaScriptRepository.updateWebAfterSessionTerminated();
                                        loginModel.autologin(activity).subscribe();
                                    }
                                })
                                .subscribe()
                )
                .retry()
                .subscribe();

        geoCheckScheduler = geoComplyService.getGeoComplyObservable()
                .doOnNext(event -> {
                    // A location error opens the error screen with the rule details only for
                    // logged-in users. Disabled location or missing permissions open the block
                    // screen whatever the login state, and any other status is ignored.
                    switch (event.getStatus()) {
                        case LOCATION_ERROR:
                            if (state.isLoggedIn()) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList(LocationErrorActivity.KEY_ERRORS, event.getRulesInformations());
                                Intent intent = new Intent(activity, LocationErrorActivity.class);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }
                            break;
                        case LOCATION_DISABLED:
                        case NO_PERMISSIONS:
                            Intent intent = new Intent(activity, LocationBlockActivity.class);
                            activity.startActivity(intent);
                            break;
                    }
                }).subscribe();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Cancels any queued delayed hide before the screen goes to the background, then stops the
        // three streams started in onResume.
        forceRemoveNativeLoadingScreen();
        userUpdateScheduler.dispose();
        betSlipCounterScheduler.dispose();
        geoCheckScheduler.dispose();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // clear disposes the held subscriptions but leaves the container usable. onCreate creates
        // a new one anyway.
        disposables.clear();
        state.getUserInfo().removeOnPropertyChangedCallback(userInfoCallback);
        isOpenedFromDeepLink = false;
    }

    public void onBackPressed() {
        // The exit confirmation is offered when the web view has no page or no history. Otherwise
        // back navigates inside the web view.
        if (webView.isWebViewEmpty() || !webView.canGoBack()) {
            AppCloseService.showExitConfirmationMessageOrExit(activity);
        } else {
            webViewGoBackIfPossible();
        }
    }

    public void webViewGoBackIfPossible() {
        webView.goBackIfPossible();
    }

    public void showOpenBets(boolean show) {
        // Open bets appear in the header only when the caller passes true and the config enables
        // them. Every other case hides them.
        if (show && appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowOpenBetsInHeader())
            showOpenBetsInHeader.set(true);
        else
            showOpenBetsInHeader.set(false);
    }


    /**
     * Runs from the connectivity listener whenever the connection is up and the web view is empty,
     * so it can run more than once. The success steps run in order: update dialog, config signal,
     * published config, bottom menu, and switching off remember-me and biometric login when the
     * config disables them. The two doOnEvent steps run on success and on failure alike.
     */
    public void initApp() {
        openHomePageOrLink(activity.getIntent());
        disposables.add(appConfigModel.updateCmsConfigFromRemote()
                .doOnSuccess(cmsConfig -> {
                    UpdateType updateType = appVersionService.currentVersionNeedsUpdate(activity, cmsConfig.getAppStatus().getLatestBuild(), cmsConfig.getAppStatus().getMinimalSupportedBuild());
                    if (updateType != UpdateType.NONE) {
                        baseFragmentNavigator.openDialogAllowingStateLoss(activity, UpdateDialog.getDialogInstance(updateType));
                    }
                })
                .doOnSuccess((cmsConfig) -> configDownloadObservable.onNext(true))
                .doOnSuccess((cmsConfig) -> cmsConfigObservable.set(cmsConfig))
                .doOnSuccess((cmsConfig) -> showBottomMenu.set(cmsConfig.getGlobalUIConfiguration().isShowBottomMenu()))
                .doOnSuccess((cmsConfig) -> {
                    if (!cmsConfig.getPlatformFeaturesConfiguration().isRememberMeEnabled()) {
                        loginModel.setRememberMeEnabled(application, false);
                    }
                })
                .doOnSuccess((cmsConfig) -> {
                    if (!cmsConfig.getPlatformFeaturesConfiguration().isBiometricLoginEnabled()) {
                        loginModel.setFingerPrintEnabled(application, false);
                    }
                })
                .doOnError(throwable -> configDownloadObservable.onNext(appConfigModel.isCachedCmsConfigAvailable()))
                .doOnEvent((cmsConfig, throwable) -> toggleUnderMaintenanceVisibility())
                .doOnEvent((remoteCmsConfig, throwable) ->
                        {
                            // When the fetch failed, the cached config decides.
                            CmsConfig cmsConfig = remoteCmsConfig != null ? remoteCmsConfig : appConfigModel.getCmsConfig();
                            // Autologin is skipped when a forced update is required or the
                            // maintenance screen is configured. In that case nothing emits on
                            // loginFinishedObservable, so the splash screen stays.
                            if (appVersionService.currentVersionNeedsUpdate(activity, cmsConfig.getAppStatus().getLatestBuild(), cmsConfig.getAppStatus().getMinimalSupportedBuild()) != UpdateType.FORCE
                                    && !cmsConfig.getAppStatus().isShowUnderMaintenanceScreen()) {
                                if (cmsConfig.getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
                                    // When location is required, monitoring starts without its own
                                    // initial check, because the check right below decides whether
                                    // autologin runs.
                                    locationAvailabilityService.startMonitoringWithoutInitialCheck();
                                    checkLocationAvailability()
                                            .subscribe(locationEnabled -> {
                                                if (locationEnabled) {
                                                    autologin();
                                                } else {
                                                    LocationBlockActivity.startActivityForResult(activity);
                                                    // Refusing location still emits the login signal, so
                                                    // the splash can go away behind the block screen.
                                                    loginFinishedObservable.onNext(true);
                                                }
                                            });
                                } else {
                                    autologin();
                                }
                            }
                        }
                )
                .subscribe());
    }

    /**
     * Resolves to false without asking for permission when location is switched off in the system.
     * Otherwise it resolves to the result of the runtime permission request.
     */
    private Single<Boolean> checkLocationAvailability() {
        if (AndroidPreferencesUtils.isLocationEnabled(activity)) {
            return PermissionUtils.requestLocationPermission(activity);
        }
        return Single.just(false);
    }

    private void initConnectionListenerAndInitApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PlatformAlertDialog);
        builder.setMessage(R.string.error_no_internet);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The dialog cannot be dismissed by the user. A back key-down is passed to the activity
        // instead, and the listener returns true for every key, so none reach the dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.onBackPressed();
            }
            return true;
        });

        disposables.add(connectionService.startConnectionListener()
                .doOnNext(isConnected -> state.setInternetAvailable(isConnected))
                .doOnNext(isConnected -> {
                    if (isConnected) {
                        dialog.cancel();
                    } else {
                        dialog.show();
                    }
                })
                .doOnNext(isConnected -> {
                    // A reconnect after a page has loaded only hides the dialog and does not
                    // reload the app.
                    if (isConnected && webView.isWebViewEmpty())
                        initApp();
                })
                .subscribe());
    }

    /**
     * Only the hosts are compared, exactly, so scheme, port and path are ignored, and a different
     * subdomain of the base host gives false. A URL without a host, such as a relative one, is
     * never ours.
     */
    public boolean ifUrlIsOurHost(String url) {
        Uri baseUri = Uri.parse(appConfigModel.getAppConfig().getBaseUrl());
        Uri receivedUri = Uri.parse(url);

        return receivedUri.getHost() != null && receivedUri.getHost().equals(baseUri.getHost());
    }

    /**
     * A deep link to our host is loaded directly, without going through getInitialUrl. A link to
     * another host still marks the deep-link state but falls through to the shortcut extra, which
     * is ignored unless it is a known shortcut.
     */
    public void onNewIntent(Intent intent) {
        String url = DeepLinkService.getDeeplinkFromIntent(intent);
        isOpenedFromDeepLink = !url.isEmpty();
        if (isOpenedFromDeepLink) {
            shouldRemoveLandingScreen.setValue(true);
        }
        if (!url.isEmpty() && ifUrlIsOurHost(url))
            webViewModel.handleNewUrl(activity, webView, url);
        else
            handleShortcutAction(intent.getStringExtra(Constants.EXTRA_SHORTCUT_ACTION));
    }

    private void handleShortcutAction(String shortcutAction) {
        // Only the five known shortcut endpoints are accepted. Each is appended to the base URL as
        // a path.
        if (shortcutAction != null && isShortcutAction(shortcutAction))
            webViewModel.handleNewUrl(activity, webView, appConfigModel.getAppConfig().getBaseUrl() + shortcutAction);
    }

    private boolean isShortcutAction(String shortcutAction) {
        if (shortcutAction != null)
            return application.getString(R.string.shortcut_endpoint_live_sports).equals(shortcutAction) ||
                    application.getString(R.string.shortcut_endpoint_all_sports).equals(shortcutAction) ||
                    application.getString(R.string.shortcut_endpoint_casino).equals(shortcutAction) ||
                    application.getString(R.string.shortcut_endpoint_basketball).equals(shortcutAction) ||
                    application.getString(R.string.shortcut_endpoint_football).equals(shortcutAction);
        return false;
    }

    public void onWebViewPageLoadStarted(String url) {
        Log.d(TAG, "onWebViewPageLoadStarted: " + url);
        loadingFinished = false;
    }

    /**
     * Example with redirect initially true: the first finish skips the main block and sets
     * redirect to false, and the second finish sets loadingFinished and runs the main block.
     * Script injection, the locale check, header and maintenance updates and the loader hide run
     * on every finish, redirect or not.
     */
    public void onWebViewPageLoadFinished(String url) {
        Log.d(TAG, "onWebViewPageLoadFinished: " + url);
        if (!redirect) {
            loadingFinished = true;
        }

        if (loadingFinished && !redirect) {
            if (isAppJustOpened) {
                isAppJustOpened = false;
                siteDownloadObservable.onNext(true);
                // A login that completed before the web page was ready is pushed into the page
                // once it has loaded.
                if (state.getUserInfo().getRawUserInfo() != null) {
                    javaScriptRepository.updateWebAfterLogin(state.getUserInfo().getRawUserInfo(), state.getLoginToken());
                }
            }
            if (savedUrlWithHash != null) {
                // Takes everything from the first '#' on, including the '#', so a saved link
                // ending in "page#/live" passes "#/live".
                String hash = savedUrlWithHash.substring(savedUrlWithHash.indexOf("#"));
                javaScriptRepository.openHash(hash);
                savedUrlWithHash = null;
            }
        } else {
            redirect = false;
        }

        javaScriptRepository.injectIosCallbacksFile();
        javaScriptRepository.injectBetSlipListener();

        checkWebLocale();
        toggleHeaderVisibility();

        // A page that finished after a load error keeps the maintenance screen shown by the error,
        // and the flag is cleared for the next load.
        if (pageLoadedWithError) {
            pageLoadedWithError = false;
        } else if (appConfigModel.isCachedCmsConfigAvailable()) {
            toggleUnderMaintenanceVisibility();
        }

        removeNativeLoadingScreen();
    }

    /**
     * Ignores preventNativeLoadingFromSelfDisappear. It cancels any queued hide and tells the
     * activity to remove the loader at once.
     */
    private void forceRemoveNativeLoadingScreen() {
        if (loadingHandler != null && removeLoadingScreenRunnable != null) {
            loadingHandler.removeCallbacks(removeLoadingScreenRunnable);
        }
        shouldForceRemoveNativeLoading.setValue(true);
    }

    private void removeNativeLoadingScreen() {
        if (preventNativeLoadingFromSelfDisappear) return;
        // The native loading screen stays at least MIN_TIME_ON_LOADING (2000 ms) after
        // requestNativeLoadingScreen. If the request was at 10000 ms and the page finished at
        // 11200 ms, the hide is posted with an 800 ms delay. If timeOfRequest was never set it is 0, and the screen hides at once.
        if (System.currentTimeMillis() >= timeOfRequest + NativeLoadingFragment.MIN_TIME_ON_LOADING) {
            shouldShowNativeLoading.setValue(false);
        } else {
            // The first delayed hide creates the handler on the current thread's looper. Later
            // calls remove the pending runnable, so only one hide is queued, with its delay
            // computed again from timeOfRequest.
            if (loadingHandler == null) {
                loadingHandler = new Handler();
                removeLoadingScreenRunnable = () -> {
                    // Checked again at run time, because autologin may have started during the
                    // delay and now needs the loader to stay.
                    if (!preventNativeLoadingFromSelfDisappear) {
                        shouldShowNativeLoading.setValue(false);
                    }
                };
            } else {
                loadingHandler.removeCallbacks(removeLoadingScreenRunnable);
            }
            loadingHandler.postDelayed(removeLoadingScreenRunnable, NativeLoadingFragment.MIN_TIME_ON_LOADING - (System.currentTimeMillis() - timeOfRequest));
        }
    }

    public void onWebViewPageLoadError(String failingUrl, int errorCode) {
        // Only connection errors on our own host, while the internet is available, show the
        // maintenance screen. With no internet, the offline dialog covers the case instead.
        if (shouldShowUnderMaintenanceScreen(failingUrl, errorCode) && state.isInternetAvailable()) {
            // keeps the next page-load-finished callback from hiding the under maintenance screen again
            pageLoadedWithError = true;
            showUnderMaintenance.set(true);
        }
    }

    public void onShouldOverrideUrlLoading(PlatformWebView view, String url) {
        Log.d(TAG, "onShouldOverrideUrlLoading: " + url);
        // An override that arrives before the current page finished marks a redirect, so the next
        // finish is treated as the redirect's and not counted as a page load. Every override goes
        // through webViewModel.handleNewUrl.
        if (!loadingFinished) {
            redirect = true;
        }
        loadingFinished = false;
        webViewModel.handleNewUrl(activity, view, url);
    }

    private boolean shouldShowUnderMaintenanceScreen(String failingUrl, int errorCode) {
        if (ifUrlIsOurHost(failingUrl)) {
            return PlatformWebView.isConnectionError(errorCode);
        }
        return false;
    }

    private void toggleHeaderVisibility() {
        // The native header is hidden while the web view shows the maintenance page.
        showHeader.set(!webViewModel.isUnderMaintenance(webView));
    }

    private void checkWebLocale() {
        // Runs on every page finish. The language the web page marks as current is converted to
        // the platform format and stored. If it differs from the locale stored before, the config
        // is fetched again and the activity is recreated so the native UI uses the new locale.
        disposables.add(javaScriptRepository.getLanguages()
                .subscribe(languages -> {
                    String currentLocale = StorageService.getLocale(application,
                            this.appConfigModel.getAppConfig().getLocale());
                    for (Language language : languages) {
                        if (language.isCurrent()) {
                            String formattedLocale = localeService.convertWebLocaleToPlatform(language.getCode(),
                                    this.appConfigModel.getAppConfig().getLocale());
                            StorageService.setLocale(application, formattedLocale);
                            if (!currentLocale.equals(formattedLocale)) {
                                this.appConfigModel.updateCmsConfigFromRemote()
                                        .subscribe(cmsConfig -> activity.recreate());
                            }
                        }
                    }
                })
        );
    }

    private void toggleUnderMaintenanceVisibility() {
        // Maintenance is shown when no cached config exists, even if the remote fetch just failed,
        // or when the config asks for it.
        if (!appConfigModel.isCachedCmsConfigAvailable()) {
            showUnderMaintenance.set(true);
        } else if (appConfigModel.getCmsConfig().getAppStatus().isShowUnderMaintenanceScreen()) {
            showUnderMaintenance.set(true);
        } else {
            showUnderMaintenance.set(false);
        }
    }

    private void openHomePageOrLink(Intent intent) {
        String url = DeepLinkService.getDeeplinkFromIntent(intent);
        String shortcutAction = intent.getStringExtra(Constants.EXTRA_SHORTCUT_ACTION);

        // Without a deep link, a known shortcut wins. Otherwise the home page is loaded only if
        // the web view has no URL yet, so a restarted app with a page already loaded is left
        // alone.
        if (url.isEmpty()) {
            if (isShortcutAction(shortcutAction)) {
                handleShortcutAction(shortcutAction);
            } else if (webView.getUrl() == null) {
                appConfigModel.getInitialUrl(appConfigModel.getAppConfig().getHomepage()).subscribe(
                        initialUrl -> webViewModel.handleNewUrl(activity, webView, initialUrl));
            }
        } else {
            isOpenedFromDeepLink = true;
            // A deep link to another host still counts as a deep link, which suppresses the
            // landing screen, but it opens the home page.
            if (ifUrlIsOurHost(url)) {
                if (url.contains("#")) {
                    savedUrlWithHash = url;
                }
                appConfigModel.getInitialUrl(url).subscribe(
                        initialUrl -> webViewModel.handleNewUrl(activity, webView, initialUrl));
            } else {
                appConfigModel.getInitialUrl(appConfigModel.getAppConfig().getHomepage()).subscribe(
                        initialUrl -> webViewModel.handleNewUrl(activity, webView, initialUrl));
            }
        }

    }

    public void autologin() {
        // Without internet nothing happens, and the login signal is not emitted, so the splash
        // remains until the connection returns and initApp runs again.
        if (!state.isInternetAvailable()) return;
        if (isNativeLoadingScreenEnabled()) {
            preventNativeLoadingFromSelfDisappear = true;
            shouldShowNativeLoading.setValue(true);
        }
        // With biometric login enabled and available, the landing screen is shown before the
        // autologin result, and the splash is dropped at once.
        if(loginModel.isFingerPrintEnabled(application)
                && loginModel.isFingerprintAvailable()
                && shouldShowLandingScreen()){
            showSplashScreen.set(false);
            showLandingScreen();
        }

        disposables.add(loginModel.autologin(activity)
                .doOnEvent((userInfo, throwable) -> {
                    if (!shouldShowLandingScreen()) {
                        forceRemoveNativeLoadingScreen();
                    }
                    preventNativeLoadingFromSelfDisappear = false;
                    loginFinishedObservable.onNext(true);
                })
                .doOnError(throwable -> {
                    preventNativeLoadingFromSelfDisappear = false;
                    // Missing credentials lead to the landing screen when it is eligible. SMS
                    // verification and blocked players are only logged here, and any other failure
                    // opens the login screen with the error.
                    if (throwable instanceof NoSavedCredentialsException) {
                        Log.d(getClass().getSimpleName(), "Autologin canceled: No saved credentials");
                        if(shouldShowLandingScreen()) {
                            showSplashScreen.set(false);
                            showLandingScreen();
                        }
                    } else if (throwable instanceof SecondStepAuthorizationApiException) {
                        Log.d(getClass().getSimpleName(), "Start SMS verification");
                    } else if (throwable instanceof PlayerBlockedException) {
                        Log.d(getClass().getSimpleName(), "Player Blocked");
                    } else {
                        loginModel.openLoginScreen(activity, throwable);
                    }
                })
                .doOnSuccess(userInfo -> shouldRemoveLandingScreen.setValue(true))
                .doOnSuccess(userInfo -> shouldReloadBottomBar.setValue(true))
                .subscribe()
        );
    }

    private boolean isNativeLoadingScreenEnabled() {
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowNativeLoadingScreen();
    }

    private void showLandingScreen() {
        // Applies the same checks as shouldShowLandingScreen. It also records the landing screen
        // as shown when the config allows it only on first open, so calling it uses up that single
        // showing.
        boolean shouldShowLanding = true;
        boolean cmsConfigUnavailable = !appConfigModel.isCachedCmsConfigAvailable()
                || appConfigModel.getCmsConfig().getAppStatus().isShowUnderMaintenanceScreen();
        if (appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowLandingScreen()
                && state != null
                && !state.isLoggedIn()
                && !cmsConfigUnavailable
                && !isOpenedFromDeepLink) {
            Boolean showOnce = appConfigModel.getCmsConfig().getLandingScreenConfiguration()
                    .displayLandingOnlyOnFirstOpenOfTheApp();

            // A null setting counts as false, so the landing screen can then be shown on every
            // eligible start.
            if (showOnce != null && showOnce) {
                shouldShowLanding = !StorageService.isLandingScreenShown(application);
                if(shouldShowLanding) {
                    StorageService.saveLandingScreenShown(application, true);
                }
            }

            if (shouldShowLanding) {
                shouldShowLandingScreen.setValue(true);
            }
        }
    }

    /**
     * Has no side effects. It returns false whenever the landing screen is disabled, the user is
     * logged in, the config is missing or under maintenance, or the app came from a deep link. If
     * the screen is shown only once, it returns true only while it has not been recorded as shown
     * yet.
     */
    private boolean shouldShowLandingScreen() {
        boolean shouldShowLanding = true;
        boolean cmsConfigUnavailable = !appConfigModel.isCachedCmsConfigAvailable()
                || appConfigModel.getCmsConfig().getAppStatus().isShowUnderMaintenanceScreen();
        if (appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowLandingScreen()
                && state != null
                && !state.isLoggedIn()
                && !cmsConfigUnavailable
                && !isOpenedFromDeepLink) {
            Boolean showOnce = appConfigModel.getCmsConfig().getLandingScreenConfiguration()
                    .displayLandingOnlyOnFirstOpenOfTheApp();

            if (showOnce != null && showOnce) {
                shouldShowLanding = !StorageService.isLandingScreenShown(application);
            }
            return shouldShowLanding;
        }
        return false;
    }

    /**
     * The MIN_TIME_ON_LOADING minimum is measured from this timestamp, which is only recorded when
     * the native loading screen is enabled.
     */
    public void requestNativeLoadingScreen() {
        if (isNativeLoadingScreenEnabled()) {
            shouldShowNativeLoading.setValue(true);
            timeOfRequest = System.currentTimeMillis();
        }
    }
}
