/*
 * Fixes the response type to RegionsResponse, so Gson parses each regions event's data into that
 * class for the listener.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions.RegionsResponse;
import com.google.gson.Gson;

public class RegionsSSEHandler extends SSEEventHandler<RegionsResponse> {

    public RegionsSSEHandler(Gson gson, SSEListener<RegionsResponse> listener) {
        super(gson, listener, RegionsResponse.class);
    }
}
