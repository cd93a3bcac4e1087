/*
 * Offers two static helpers for the fine location permission: a synchronous check of whether it is
 * granted, and a request made through RxPermissions and returned as a Single.
 */
package com.alnonor.android.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;

public class PermissionUtils {

    public static boolean isLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for fine location, and gives whether it was granted.
     */
    public static Single<Boolean> requestLocationPermission(FragmentActivity activity) {
        // The request emits one boolean for the one permission asked, and firstOrError turns that
        // stream into a Single.
        return new RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION).firstOrError();
    }
}
