package com.alnonor.android.services;

import android.content.Context;
import android.location.LocationManager;

public class AndroidPreferencesUtils {

    /**
     * Whether the device's location is switched on, by GPS or by network.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
