/*
 * Streams regions data. A RegionsSSEHandler decodes messages with the Gson that subscribe builds,
 * and its listener posts each RegionsResponse or error through the main-looper Handler to the
 * subscription.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions.RegionsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.RegionsSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class RegionsSubscriber extends BaseSubscriber {

    private static RegionsSubscriber instance;

    /**
     * Created on first call and then reused. It is synchronized so racing first calls cannot make
     * two instances with separate streams.
     */
    public static synchronized RegionsSubscriber getInstance() {
        if (instance == null) {
            instance = new RegionsSubscriber();
        }
        return instance;
    }

    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription) {
        return new RegionsSSEHandler(gson, new SSEEventHandler.SSEListener<RegionsResponse>() {
            @Override
            public void onError(Throwable throwable) {
                // Errors and messages go through the same Handler queue, which runs posted tasks
                // one at a time in the order they were posted.
                handler.post(() -> subscription.onError(throwable));
            }

            @Override
            public void onMessage(RegionsResponse response) {
                handler.post(() -> subscription.onResponse(response));
            }
        });
    }
}
