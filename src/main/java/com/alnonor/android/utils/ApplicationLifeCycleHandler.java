/*
 * A single inBackground flag links two callback sources: an activity resume clears it and reports
 * foreground, and a trim-memory signal that the UI is hidden sets it and reports background. The
 * flag makes each report fire once per change, so resumes of several activities in a row give one
 * foreground call. Both halves work only when the handler is registered for activity lifecycle
 * callbacks as well as component callbacks.
 */
package com.alnonor.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Tells its delegate when the first activity resumes after the app was in the background, and
 * when the app's UI is hidden. It starts out in the background.
 */
public class ApplicationLifeCycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private final LifeCycleDelegate delegate;
    private boolean inBackground = true;

    public ApplicationLifeCycleHandler(LifeCycleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (inBackground) {
            inBackground = false;
            delegate.onAppWentToForeground();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels leave the state as it is, so only the hidden-UI signal counts as going
        // to the background.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && !inBackground) {
            inBackground = true;
            delegate.onAppWentToBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
