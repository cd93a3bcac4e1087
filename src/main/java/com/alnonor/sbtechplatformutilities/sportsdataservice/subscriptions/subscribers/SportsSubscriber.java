/*
 * Streams sports data. The SportsSSEHandler built here turns stream messages into SportsResponse
 * objects, and its listener posts each one, or any error, to the subscription through the Handler
 * from subscribe, which runs on the main looper.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports.SportsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SportsSSEHandler;

public class SportsSubscriber extends BaseSubscriber {

    private static SportsSubscriber instance;

    /**
     * Returns one shared instance, created lazily under the class lock. Because it holds a single
     * stream, a new subscribe on it closes the previous sports stream.
     */
    public static synchronized SportsSubscriber getInstance() {
        if (instance == null) {
            instance = new SportsSubscriber();
        }
        return instance;
    }

    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription) {
        return new SportsSSEHandler(gson, new SSEEventHandler.SSEListener<SportsResponse>() {
            @Override
            public void onError(Throwable throwable) {
                handler.post(() -> subscription.onError(throwable));
            }

            @Override
            public void onMessage(SportsResponse response) {
                handler.post(() -> subscription.onResponse(response));
            }
        });
    }
}
