/*
 * Fixes the response type to LeaguesResponse, so Gson parses each leagues event's data into that
 * class for the listener.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues.LeaguesResponse;
import com.google.gson.Gson;

public class LeaguesSSEHandler extends SSEEventHandler<LeaguesResponse> {

    public LeaguesSSEHandler(Gson gson, SSEListener<LeaguesResponse> listener) {
        super(gson, listener, LeaguesResponse.class);
    }
}
