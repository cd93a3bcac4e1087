/*
 * Builds this flavor's AppConfig and adds its SDKs and its extra login provider on top of what
 * MainApplication sets up. A server named by the alnonor.server system property replaces the
 * built-in site address everywhere the config uses it. When that property is set, the connectivity
 * check and the platform endpoints are also moved to that server.
 */
package com.alnonor.android;

import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.entities.config.local.AppTheme;
import com.alnonor.android.featurefacebook.FacebookInitializer;
import com.alnonor.android.featurekochava.KochavaInitializer;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.model.login.NemIdLoginProvider;
import com.alnonor.android.services.LocaleService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Environment;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.apptentive.android.sdk.Apptentive;

import java.util.Arrays;
import java.util.List;

/**
 * This site's flavor: where the site and the platform are, and the features and login providers
 * it adds. The system property alnonor.server, when set, points the site, its configuration, the
 * connectivity check and every platform endpoint at one server instead.
 */
public class ClientApplication extends MainApplication {

    public static final String SERVER_SETTING = "alnonor.server";
    private static final String SITE = "https://www.alnonor.example";

    @Override
    public AppConfig initializeAppConfig() {
        String server = System.getProperty(SERVER_SETTING);
        // Trailing slashes are stripped so that appending "/" below never doubles one. For
        // example, a value ending in "//" loses both slashes before the homepage gets its single
        // "/".
        String site = server == null ? SITE : server.replaceAll("/+$", "");
        AppConfig config = new AppConfig();
        config.setBaseUrl(site);
        config.setHomepage(site + "/");
        config.setAppConfigurationServer(site);
        config.setCmsEndpoint("/cms");
        config.setOperatorName("alnonor");
        config.setOperatorId("42");
        config.setSiteId(7);
        config.setApiEnvironment(Environment.PROD);
        config.setLoginApiVersion(LoginApiVersion.V2);
        config.setLocale(LocaleService.PlatformLocale.en.name());
        config.setTheme(new AppTheme(AppTheme.Theme.LIGHT, AppTheme.Theme.LIGHT, AppTheme.Theme.LIGHT, AppTheme.Theme.DARK));
        config.setNaiveLoadingSportsPriority(Arrays.asList(6, 1));
        // Environment.PROD is shared enum state, so these setters redirect the endpoints for every
        // user of PROD, not just this config. This only happens when a server override is given.
        if (server != null) {
            config.setInternetCheckUrl(site + "/generate_204");
            Environment.PROD.setAuthEndpoint(site + "/");
            Environment.PROD.setGeoVerifierEndpoint(site + "/");
            Environment.PROD.setLoginEndpoint(site + "/");
            Environment.PROD.setSportsDataEndpoint(site + "/");
            Environment.PROD.setFeedEndpoint(site + "/");
        }
        return config;
    }

    @Override
    protected void initializeFeatures() {
        // The base features are initialized first, and then this flavor's SDKs are added.
        super.initializeFeatures();
        FacebookInitializer.init(this, getString(R.string.facebook_app_id));
        KochavaInitializer.init(this, getString(R.string.kochava_app_guid));
        Apptentive.register(this);
    }

    @Override
    protected List<LoginProvider> initializeLoginProviders() {
        // add is called on the list super returns, so that list must be mutable.
        List<LoginProvider> providers = super.initializeLoginProviders();
        providers.add(new NemIdLoginProvider(this));
        return providers;
    }
}
