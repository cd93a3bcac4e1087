/*
 * Returns an Observable of connectivity booleans from ReactiveNetwork, checked on the io
 * scheduler, delivered on the main thread and logged as each arrives. The check settings come from
 * the app config's internet check URL, read each time a listener is started, so a config change
 * applies to the next listener.
 */
package com.alnonor.android.services;

import android.net.Uri;
import android.util.Log;

import com.alnonor.android.MainApplication;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConnectionService {

    public ConnectionService() {
    }

    public Observable<Boolean> startConnectionListener() {

        return ReactiveNetwork
                .observeInternetConnectivity(internetObservingSettings())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isConnectedToInternet -> {
                    Log.d("InternetChecker", "Is internet available: " + isConnectedToInternet);
                });
    }

    /**
     * The library's own check, unless the app config names the address to check against.
     */
    private static InternetObservingSettings internetObservingSettings() {
        String checkUrl = MainApplication.getState().getAppConfig().getInternetCheckUrl();
        if (checkUrl == null) {
            return InternetObservingSettings.create();
        }
        // The whole URL string is passed as the host; Uri.getPort returns -1 when the URL has no
        // explicit port.
        return InternetObservingSettings.builder().host(checkUrl).port(Uri.parse(checkUrl).getPort()).build();
    }
}
