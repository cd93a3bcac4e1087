/*
 * Fetches sports from the sports data service as an RxJava Single. getUrl joins the configured
 * endpoint, the operator name, the versioned path and the encoded query. execute sends that URL
 * with the token as a bearer header. A failed call becomes a SportsResponse that holds just the
 * error message.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports.SportsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;

import io.reactivex.Single;

public class GetSportsOperation extends BaseSportsDataOperation<SportsResponse> {

    public GetSportsOperation(String token, SportsDataQuery query) {
        super(token, query);
    }

    @Override
    protected String getUrl() {
        // No locale is added here. The encoded query follows "sports?" directly.
        return configuration.getEnvironment().getSportsDataEndpoint() + configuration.getOperatorName() +
                "/sportsdata/v1/" + "sports?" + query.getQueryString();
    }

    @Override
    public Single<SportsResponse> execute() {
        return RetrofitInitializer
                .initialize(configuration.getEnvironment().getSportsDataEndpoint())
                .getSportsDataService()
                .getSports(API.getBearer(getToken()), getUrl())
                .onErrorResumeNext(throwable -> {
                    SportsResponse errorSportsResponse = new SportsResponse();
                    errorSportsResponse.setErrorMsg(throwable.getMessage());

                    return Single.just(errorSportsResponse);
                });
    }
}
