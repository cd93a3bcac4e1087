/*
 * Fetches events from the sports data service as an RxJava Single. getUrl builds the full request
 * URL from the inherited configuration and query. execute sends that URL with the token as a
 * bearer header. Any failure becomes an EventsResponse that carries only the error message.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;

import io.reactivex.Single;

public class GetEventsOperation extends BaseSportsDataOperation<EventsResponse> {


    public GetEventsOperation(String token, SportsDataQuery query) {
        super(token, query);
    }

    @Override
    protected String getUrl() {
        // Unlike the other operations, this URL puts "locale=" and the configured locale before
        // the encoded query, joined by an & sign.
        return configuration.getEnvironment().getSportsDataEndpoint() + configuration.getOperatorName() +
                "/sportsdata/v1/" +
                "events?locale=" + configuration.getLocale() + "&" + query.getQueryString();
    }

    @Override
    public Single<EventsResponse> execute() {
        return RetrofitInitializer
                .initialize(configuration.getEnvironment().getSportsDataEndpoint())
                .getSportsDataService()
                .getEvents(API.getBearer(getToken()), getUrl())
                .onErrorResumeNext(throwable -> {
                    EventsResponse errorEventsResponse = new EventsResponse();
                    errorEventsResponse.setErrorMsg(throwable.getMessage());

                    return Single.just(errorEventsResponse);
                });
    }
}
