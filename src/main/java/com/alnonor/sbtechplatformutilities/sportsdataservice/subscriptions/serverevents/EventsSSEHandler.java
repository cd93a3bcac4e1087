/*
 * Fixes the response type to EventsResponse, so Gson parses each event's data into that class for
 * the listener.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.google.gson.Gson;

public class EventsSSEHandler extends SSEEventHandler<EventsResponse> {

    public EventsSSEHandler(Gson gson, SSEListener<EventsResponse> listener) {
        super(gson, listener, EventsResponse.class);
    }
}
