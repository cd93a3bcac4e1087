/*
 * Streams leagues data. The handler built here parses each message into a LeaguesResponse and
 * posts it, or any error, through the Handler that BaseSubscriber.subscribe creates on the main
 * looper, so the subscription's callbacks run on the main thread.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues.LeaguesResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.LeaguesSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class LeaguesSubscriber  extends BaseSubscriber {

    private static LeaguesSubscriber instance;

    /**
     * Lazily creates one shared instance. It is synchronized so concurrent first calls get the
     * same object, and so the same single stream, which each subscribe replaces.
     */
    public static synchronized LeaguesSubscriber getInstance() {
        if (instance == null) {
            instance = new LeaguesSubscriber();
        }
        return instance;
    }

    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription) {
        return new LeaguesSSEHandler(gson, new SSEEventHandler.SSEListener<LeaguesResponse>() {
            @Override
            public void onError(Throwable throwable) {
                handler.post(() -> subscription.onError(throwable));
            }

            @Override
            public void onMessage(LeaguesResponse response) {
                handler.post(() -> subscription.onResponse(response));
            }
        });
    }
}
