/*
 * Streams markets data. getSSEEventHandler wraps a MarketsSSEHandler whose listener hands each
 * parsed MarketsResponse and each error to the subscription by posting to the given Handler.
 * subscribe ties that Handler to the main looper, so observers are called on the main thread.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets.MarketsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.MarketsSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class MarketsSubscriber extends BaseSubscriber {

    private static MarketsSubscriber instance;

    /**
     * Callers of this instance share its single stream: a second subscribe closes the first, and
     * unsubscribe stops whichever is open.
     */
    public static synchronized MarketsSubscriber getInstance() {
        if (instance == null) {
            instance = new MarketsSubscriber();
        }
        return instance;
    }

    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription) {
        return new MarketsSSEHandler(gson, new SSEEventHandler.SSEListener<MarketsResponse>() {
            @Override
            public void onError(Throwable throwable) {
                handler.post(() -> subscription.onError(throwable));
            }

            @Override
            public void onMessage(MarketsResponse response) {
                handler.post(() -> subscription.onResponse(response));
            }
        });
    }
}
