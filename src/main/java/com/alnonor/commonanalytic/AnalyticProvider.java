package com.alnonor.commonanalytic;

import android.content.Context;

import com.alnonor.commonanalytic.entities.AnalyticUserInfo;

/**
 * One analytics backend. Each event does nothing unless the backend overrides it.
 */
public abstract class AnalyticProvider {

    public void trackRegistration(Context context, String eventData) {
    }

    public void trackLogin(Context context, AnalyticUserInfo userInfo) {
    }

    public void trackUserInfo(Context context, AnalyticUserInfo userInfo) {
    }

    public void trackButtonPress(Context context, String buttonName) {
    }
}
