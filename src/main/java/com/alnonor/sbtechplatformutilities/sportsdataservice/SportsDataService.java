/*
 * Describes the sports data HTTP calls as a Retrofit interface. Each method makes a GET to
 * whatever URL the caller passes and returns a Single of the matching Gson-parsed response.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues.LeaguesResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets.MarketsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions.RegionsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports.SportsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface SportsDataService {

    @GET
    public Single<SportsResponse> getSports(@Header("Authorization") String token, @Url String operation);

    @GET
    public Single<RegionsResponse> getRegions(@Header("Authorization") String token, @Url String operation);

    @GET
    public Single<LeaguesResponse> getLeagues(@Header("Authorization") String token, @Url String operation);

    @GET
    public Single<MarketsResponse> getMarkets(@Header("Authorization") String token, @Url String operation);

    @GET
    public Single<EventsResponse> getEvents(@Header("Authorization") String token, @Url String operation);

}
