package com.alnonor.android.utils;

/**
 * Told when the app as a whole leaves or comes back to the foreground.
 */
public interface LifeCycleDelegate {

    void onAppWentToBackground();

    void onAppWentToForeground();
}
