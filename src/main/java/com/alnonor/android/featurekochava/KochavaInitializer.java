/*
 * Configures the Kochava tracker with the given app GUID and a log level, then registers a Kochava
 * analytics provider with the shared analytic service.
 */
package com.alnonor.android.featurekochava;

import android.app.Application;

import com.kochava.base.Tracker;
import com.alnonor.commonanalytic.AnalyticService;

public class KochavaInitializer {

    public static void init(Application application, String kochavaInitializationID) {
        Tracker.configure(
                new Tracker.Configuration(application)
                        .setAppGuid(kochavaInitializationID)
                        .setLogLevel(3)
        );
        // Added after configure, so events this provider sends reach an already configured
        // tracker.
        AnalyticService.addAnalyticProvider(new KochavaAnalyticService());
    }

}
