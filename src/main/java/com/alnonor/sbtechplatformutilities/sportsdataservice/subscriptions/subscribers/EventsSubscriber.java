/*
 * Streams events data. BaseSubscriber.subscribe builds the stream URL, opens the connection and
 * asks this class for a handler. That handler parses each message into an EventsResponse and posts
 * it, or any error, through the given Handler to the subscription. Because subscribe passes a
 * main-looper Handler, observer callbacks run on the main thread.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.EventsSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class EventsSubscriber extends BaseSubscriber {

    private static final String TAG = "EventsSubscriber";

    private static EventsSubscriber instance;

    /**
     * Private, so getInstance is the only way to get one. All callers share one stream, and a new
     * subscribe replaces the previous one.
     */
    private EventsSubscriber() {
    }

    public static synchronized EventsSubscriber getInstance() {
        if (instance == null) {
            instance = new EventsSubscriber();
        }
        return instance;
    }

    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription) {
        return new EventsSSEHandler(gson, new SSEEventHandler.SSEListener<EventsResponse>() {
            @Override
            public void onError(Throwable throwable) {
                handler.post(() -> subscription.onError(throwable));
            }

            @Override
            public void onMessage(EventsResponse response) {
                handler.post(() -> subscription.onResponse(response));
            }
        });
    }
}
