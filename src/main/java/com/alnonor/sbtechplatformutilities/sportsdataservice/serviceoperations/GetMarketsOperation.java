/*
 * Fetches markets from the sports data service as an RxJava Single. getUrl joins the configured
 * endpoint, the operator name, the versioned path and the encoded query. execute sends that URL
 * with the token as a bearer header. A failed call becomes a MarketsResponse that holds just the
 * error message.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets.MarketsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;

import io.reactivex.Single;

public class GetMarketsOperation extends BaseSportsDataOperation<MarketsResponse> {

    public GetMarketsOperation(String token, SportsDataQuery query) {
        super(token, query);
    }

    @Override
    protected String getUrl() {
        // No locale is added here. The encoded query follows "markets?" directly.
        return configuration.getEnvironment().getSportsDataEndpoint() + configuration.getOperatorName() +
                "/sportsdata/v1/" + "markets?" + query.getQueryString();
    }

    @Override
    public Single<MarketsResponse> execute() {
        return RetrofitInitializer
                .initialize(configuration.getEnvironment().getSportsDataEndpoint())
                .getSportsDataService()
                .getMarkets(API.getBearer(getToken()), getUrl())
                .onErrorResumeNext(throwable -> {
                    MarketsResponse errorMarketsResponse = new MarketsResponse();
                    errorMarketsResponse.setErrorMsg(throwable.getMessage());

                    return Single.just(errorMarketsResponse);
                });
    }
}
