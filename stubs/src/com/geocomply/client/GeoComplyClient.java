// Stand-in for the location-verification SDK's client, which no registry here serves. The
// location is a device: setDevice says where this one is, or that its location is switched off,
// or that locating fails. A request answers once, on the main thread, with a packet that names
// the user, the licence, the reason and the position as JSON.
package com.geocomply.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.EnumSet;

public class GeoComplyClient implements IGeoComplyClient {

    private static GeoComplyClient instance;

    private static boolean locationEnabled = true;
    private static double latitude;
    private static double longitude;
    private static String failure;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;
    private String license;
    private String reason;
    private GeoComplyClientListener listener;
    private GeoComplyClientDeviceConfigListener deviceConfigListener;
    private boolean updating;

    public static synchronized GeoComplyClient getInstance(Context context) {
        if (instance == null) {
            instance = new GeoComplyClient();
        }
        return instance;
    }

    /** The device: its position, whether location is on, and a failure message (null for none). */
    public static void setDevice(double latitude, double longitude, boolean locationEnabled, String failure) {
        GeoComplyClient.latitude = latitude;
        GeoComplyClient.longitude = longitude;
        GeoComplyClient.locationEnabled = locationEnabled;
        GeoComplyClient.failure = failure;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setGeolocationReason(String reason) {
        this.reason = reason;
    }

    public void setEventListener(GeoComplyClientListener listener) {
        this.listener = listener;
    }

    public void setDeviceConfigEventListener(GeoComplyClientDeviceConfigListener deviceConfigListener) {
        this.deviceConfigListener = deviceConfigListener;
    }

    public synchronized void requestGeolocation() throws GeolocationInProgressException {
        if (updating) {
            throw new GeolocationInProgressException();
        }
        updating = true;
        handler.post(this::answer);
    }

    private void answer() {
        synchronized (this) {
            updating = false;
        }
        if (!locationEnabled) {
            deviceConfigListener.onLocationServicesDisabled(EnumSet.allOf(LocationServiceType.class));
        } else if (failure != null || license == null) {
            String message = failure != null ? failure : "No licence";
            listener.onGeolocationFailed(new Error(message), message);
        } else {
            JsonObject packet = new JsonObject();
            packet.addProperty("userId", userId);
            packet.addProperty("license", license);
            packet.addProperty("reason", reason);
            packet.addProperty("latitude", latitude);
            packet.addProperty("longitude", longitude);
            listener.onGeolocationAvailable(packet.toString());
        }
    }

    public synchronized void stopUpdating() {
        handler.removeCallbacksAndMessages(null);
        updating = false;
    }

    @Override
    public synchronized boolean isUpdating() {
        return updating;
    }
}
