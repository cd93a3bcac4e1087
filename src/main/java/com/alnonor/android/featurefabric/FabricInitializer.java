/*
 * Registers a Crashlytics kit with Fabric for the given application, but only when the caller
 * passes enabled as true.
 */
package com.alnonor.android.featurefabric;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Starts crash reporting when it is enabled.
 */
public class FabricInitializer {

    public static void init(Application application, boolean enabled) {
        if (enabled) {
            Fabric.with(application, new Crashlytics());
        }
    }
}
