/*
 * Watches for location provider changes through a broadcast receiver registered on the application
 * context. It opens LocationBlockActivity when location is off or permission is missing, unless
 * the block screen is marked as shown. isMonitoring keeps the receiver from being registered or
 * unregistered twice. startMonitoring checks at once, while the other start method waits for the
 * first broadcast; the shown flag changes only through setLocationBlockScreenShown.
 */
package com.alnonor.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.alnonor.android.view.geolocation.LocationBlockActivity;

import javax.inject.Inject;

public class LocationAvailabilityService {
    /**
     * Created with the instance and reused across start and stop cycles; it fires on
     * PROVIDERS_CHANGED_ACTION.
     */
    private BroadcastReceiver locationAvailabilityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLocationAvailabilityChange(context);
        }
    };

    private Context context;
    private boolean isMonitoring;
    private boolean isLocationBlockScreenShown;

    @Inject
    public LocationAvailabilityService(Context context) {
        this.context = context;
    }

    private void onLocationAvailabilityChange(Context context) {
        // Either location being off or the permission missing is enough; the shown flag keeps
        // repeated broadcasts from opening the block screen again.
        if (!isLocationBlockScreenShown && (!AndroidPreferencesUtils.isLocationEnabled(context.getApplicationContext()) || !PermissionUtils.isLocationPermissionGranted(context.getApplicationContext()))) {
            Intent intent = new Intent(context, LocationBlockActivity.class);
            // NEW_TASK is required because the context may be the application context rather than
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void startMonitoringWithoutInitialCheck() {
        if (!isMonitoring) {
            isMonitoring = true;
            // Registered on the application context, the same context stopMonitoring unregisters
            // from, so the pair must be called on the same instance.
            context.getApplicationContext().registerReceiver(locationAvailabilityReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        }
    }

    public void startMonitoring() {
        if (!isMonitoring) {
            isMonitoring = true;
            context.getApplicationContext().registerReceiver(locationAvailabilityReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            onLocationAvailabilityChange(context);
        }
    }

    public void stopMonitoring() {
        if (isMonitoring) {
            isMonitoring = false;
            // The isMonitoring guard matters because unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            context.getApplicationContext().unregisterReceiver(locationAvailabilityReceiver);
        }
    }

    public void setLocationBlockScreenShown(boolean locationBlockScreenShown) {
        isLocationBlockScreenShown = locationBlockScreenShown;
    }
}
