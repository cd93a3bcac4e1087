/*
 * Fixes the response type to SportsResponse, so Gson parses each sports event's data into that
 * class for the listener.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports.SportsResponse;
import com.google.gson.Gson;

public class SportsSSEHandler extends SSEEventHandler<SportsResponse> {

    public SportsSSEHandler(Gson gson, SSEListener<SportsResponse> listener) {
        super(gson, listener, SportsResponse.class);
    }
}
