/*
 * Keeps one lazily built helper for the process. Through that helper it holds the SDK client used
 * by the latest request, so stopGeolocation and getGeoComplyClient act on that client.
 */
package com.alnonor.geocomplyhelper;

import android.content.Context;

import com.geocomply.client.GeoComplyClient;
import com.geocomply.client.GeoComplyClientDeviceConfigListener;
import com.geocomply.client.GeoComplyClientListener;
import com.geocomply.client.GeolocationInProgressException;
import com.geocomply.client.IGeoComplyClient;

/**
 * The app's one way into the location-verification SDK: sets a request up and starts it.
 */
public class GeoComplyHelper {

    private static GeoComplyHelper instance;

    private GeoComplyClient client;

    /**
     * Synchronized so that two threads calling at the same moment can't each build a helper.
     */
    public static synchronized GeoComplyHelper getInstance() {
        if (instance == null) {
            instance = new GeoComplyHelper();
        }
        return instance;
    }

    /**
     * Null until the first request.
     */
    public IGeoComplyClient getGeoComplyClient() {
        return client;
    }

    public void requestGeolocation(Context context, String userId, String licence, String reason,
                                   GeoComplyClientListener listener, GeoComplyClientDeviceConfigListener deviceConfigListener)
            throws GeolocationInProgressException {
        // The client is fetched again on every request, from the application context, and then
        // configured. All setters run before requestGeolocation so the request carries them. If
        // that call throws GeolocationInProgressException, the new client and settings stay
        // stored.
        client = GeoComplyClient.getInstance(context.getApplicationContext());
        client.setUserId(userId);
        client.setLicense(licence);
        client.setGeolocationReason(reason);
        client.setEventListener(listener);
        client.setDeviceConfigEventListener(deviceConfigListener);
        client.requestGeolocation();
    }

    public void stopGeolocation() {
        if (client != null) {
            client.stopUpdating();
        }
    }
}
