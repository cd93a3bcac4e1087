/*
 * Base application that, on start, initialises features, fills the shared State, configures the
 * platform API, then builds the dependency graph, injects its own services and registers lifecycle
 * hooks and launcher shortcuts. Subclasses supply the AppConfig and can extend features, login
 * providers and shortcuts through the protected hooks. The static state and component are shared
 * across the process and read by other classes through getState and getComponent. Foreground and
 * background transitions reported by ApplicationLifeCycleHandler start and stop location
 * monitoring and GeoComply sequences according to CMS feature flags.
 */
package com.alnonor.android;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.support.annotation.CallSuper;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alnonor.android.di.ApiModule;
import com.alnonor.android.di.AppComponent;
import com.alnonor.android.di.AppModule;
import com.alnonor.android.di.DaggerAppComponent;
import com.alnonor.android.di.ModelModule;
import com.alnonor.android.di.ServiceModule;
import com.alnonor.android.di.SmsVerificationModule;
import com.alnonor.android.di.ViewModule;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.featurefabric.FabricInitializer;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.model.login.PasswordLoginProvider;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.shortcuts.PlatformShortcutsBuilder;
import com.alnonor.android.utils.ApplicationLifeCycleHandler;
import com.alnonor.android.utils.LifeCycleDelegate;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx_activity_result2.RxActivityResult;

public abstract class MainApplication extends MultiDexApplication implements LifeCycleDelegate {

    /**
     * Shared across the process and filled by initializeState, so it already holds the app config
     * when the component is built.
     */
    protected static State state = new State();

    /**
     * Null until onCreate builds it, so getComponent callers must run after application start.
     */
    private static AppComponent component;

    private ApplicationLifeCycleHandler lifeCycleHandler;

    @Inject LoginModel loginModel;

    @Inject AppConfigModel appConfigModel;
    @Inject
    LocationAvailabilityService locationAvailabilityService;
    @Inject
    GeoComplyService geoComplyService;


    @Override
    protected void attachBaseContext(Context base) {
        // Uses the stored locale, falling back to the English locale name when none is saved, and
        // wraps the base context with it before the framework attaches it.
        String language = StorageService.getLocale(base, LocaleService.PlatformLocale.en.name());
        super.attachBaseContext(new LocaleService().onAttach(base, language));
    }

    @Override
    public void onCreate() {
        // Order matters: state must hold the app config before the graph is built, and injection
        // must finish before loginModel is used a few steps later.
        initializeFeatures();
        initializeState();
        component = buildComponent();
        component.inject(this);
        RxActivityResult.register(this);
        // Errors delivered to RxJava's global handler, including those from streams subscribed
        // without an error callback, are consumed without action.
        RxJavaPlugins.setErrorHandler(e -> {});
        loginModel.setSupportedLoginProviders(initializeLoginProviders());
        super.onCreate();
        // One handler receives both activity and component callbacks and reports transitions back
        // through onAppWentToForeground and onAppWentToBackground.
        lifeCycleHandler = new ApplicationLifeCycleHandler(this);
        registerActivityLifecycleCallbacks(lifeCycleHandler);
        registerComponentCallbacks(lifeCycleHandler);
        createShortcuts();
    }

    @Override
    public void onAppWentToBackground() {
        Log.d(getClass().getSimpleName(), "App in background");
        // Monitoring is stopped in every case, while the GeoComply sequence is stopped only when
        // both location services and the GeoComply check are enabled.
        locationAvailabilityService.stopMonitoring();
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyCheckEnabled()) {
            geoComplyService.stopGeoLocationSequence();
        }
    }

    @Override
    public void onAppWentToForeground() {
        Log.d(getClass().getSimpleName(), "App in foreground");
        // Monitoring resumes only when location services are required; a session-start sequence
        // additionally needs a logged-in user and the GeoComply check enabled.
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
            locationAvailabilityService.startMonitoring();
            if (state.isLoggedIn() && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isGeoComplyCheckEnabled()) {
                // Start the GeoLocationSequence and pass the GeoLocationSequenceType "Session Start"(SessionStart)
                geoComplyService.startGeoLocationSequence(this, false, "SessionStart");
            }
        }
    }

    private void initializeState() {
        try {
            // Session cookies are cleared on each start; a failure here is printed and does not
            // stop the remaining setup.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeSessionCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initializeAppConfig must return a non-null config, since every API setting below is read
        // from it.
        state.setAppConfig(initializeAppConfig());
        if(!TextUtils.isEmpty("")){
            state.getAppConfig().setBaseUrl("");
        }
        API.getInstance().configure(Configuration.init()
                .withOperatorName(state.getAppConfig().getOperatorName())
                .withEnvironment(state.getAppConfig().getApiEnvironment())
                .withLocale(LocaleService.PlatformLocale.en.name())
                .withOperatorId(state.getAppConfig().getOperatorId())
                .withSiteId(state.getAppConfig().getSiteId())
                .withLoginApiVersion(state.getAppConfig().getLoginApiVersion())
                .withAppVersion("1.0.0")
                .isSeamless(false)
        );
    }

    /**
     * Protected so subclasses can build the graph differently; each module is a new instance per
     * call.
     */
    protected AppComponent buildComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .viewModule(new ViewModule())
                .apiModule(new ApiModule())
                .serviceModule(new ServiceModule())
                .modelModule(new ModelModule())
                .smsVerificationModule(new SmsVerificationModule())
                .build();
    }

    public static State getState() {
        return state;
    }

    /**
     * Called from initializeState before injection, so implementations cannot rely on injected
     * fields.
     */
    public abstract AppConfig initializeAppConfig();

    public static AppComponent getComponent() {
        return component;
    }

    /**
     * Runs first in onCreate; overrides must call super so FabricInitializer still runs.
     */
    @CallSuper
    protected void initializeFeatures() {
        FabricInitializer.init(this, true);
    }

    @CallSuper
    protected List<LoginProvider> initializeLoginProviders() {
        List<LoginProvider> list = new ArrayList<>();
        list.add(new PasswordLoginProvider(this));
        return list;
    }

    /**
     * The default emits the given URL unchanged.
     */
    public Single<String> initializeBaseUrl(String baseUrl) {
        return Single.just(baseUrl);
    }

    private void createShortcuts() {
        // ShortcutManager exists only from API 25, so older devices skip shortcuts entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfoList = loadShortcuts();
            if (shortcutManager != null && shortcutInfoList != null && !shortcutInfoList.isEmpty()) {
                // When no dynamic shortcuts exist the list is set; otherwise only existing
                // shortcuts with matching IDs are updated.
                if (shortcutManager.getDynamicShortcuts().isEmpty()) {
                    shortcutManager.setDynamicShortcuts(shortcutInfoList);
                } else {
                    shortcutManager.updateShortcuts(shortcutInfoList);
                }
            }
        }
    }

    /**
     * Protected hook for subclasses; the default adds four sport shortcuts, each opening
     * ClientMainActivity.
     */
    protected List<ShortcutInfo> loadShortcuts() {
        return new PlatformShortcutsBuilder()
                .add(PlatformShortcutsBuilder.LiveSportsShortcut.get(this, ClientMainActivity.class))
                .add(PlatformShortcutsBuilder.AllSportsShortcut.get(this, ClientMainActivity.class))
                .add(PlatformShortcutsBuilder.FootballShortcut.get(this, ClientMainActivity.class))
                .add(PlatformShortcutsBuilder.BasketballShortcut.get(this, ClientMainActivity.class))
                .build();
    }


}
