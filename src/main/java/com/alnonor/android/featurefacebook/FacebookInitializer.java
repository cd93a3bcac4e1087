/*
 * Starts the Facebook SDK for the application, then registers Facebook-backed analytics and
 * deep-link providers with the shared services.
 */
package com.alnonor.android.featurefacebook;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.alnonor.android.commondeeplink.DeepLinkService;
import com.alnonor.commonanalytic.AnalyticService;

public class FacebookInitializer {
    public static void init(Application application, String facebookAppId) {
        // The app ID is set before sdkInitialize so initialization uses it, and the providers are
        // added only after the SDK is active.
        FacebookSdk.setApplicationId(facebookAppId);
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
        AnalyticService.addAnalyticProvider(new FacebookAnalyticService(application));
        DeepLinkService.addDeepLinkProvider(new FacebookDeepLinkService(application));
    }
}
