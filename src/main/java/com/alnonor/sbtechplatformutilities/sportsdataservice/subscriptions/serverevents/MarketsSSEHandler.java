/*
 * Fixes the response type to MarketsResponse, so Gson parses each markets event's data into that
 * class for the listener.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets.MarketsResponse;
import com.google.gson.Gson;

public class MarketsSSEHandler extends SSEEventHandler<MarketsResponse> {

    public MarketsSSEHandler(Gson gson, SSEListener<MarketsResponse> listener) {
        super(gson, listener, MarketsResponse.class);
    }
}
