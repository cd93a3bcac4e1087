/*
 * On registration, calls the base provider first and then sends a Kochava event that uses the
 * registration event data as its user ID.
 */
package com.alnonor.android.featurekochava;

import android.content.Context;

import com.kochava.base.Tracker;
import com.alnonor.commonanalytic.AnalyticProvider;

public class KochavaAnalyticService extends AnalyticProvider {

    @Override
    public void trackRegistration(Context context, String eventData) {
        super.trackRegistration(context, eventData);
        // 8 is Kochava's registration-complete event type
        Tracker.sendEvent(new Tracker.Event(8).setUserId(eventData));
    }
}
