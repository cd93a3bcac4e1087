/*
 * Posts the location packet to the geo verifier host of the configured environment. The login
 * token is sent in the Authorization header after the shared token prefix. The body is a one-entry
 * map, which Gson writes as a JSON object with the key geoPacket.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.CustomerLocationResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;

import java.util.Collections;

/**
 * Sends the location SDK's packet for the logged-in user to the geo verifier. Failures reach the
 * subscriber as errors.
 */
public class CheckCustomerLocationFrameworkOperation extends BaseFrameworkOperation<CustomerLocationResponse> {

    private String geoPacket;
    private String loginToken;

    public CheckCustomerLocationFrameworkOperation(String geoPacket, String loginToken) {
        this.geoPacket = geoPacket;
        this.loginToken = loginToken;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.GeoVerifier;
    }

    @Override
    public Single<CustomerLocationResponse> execute() {
        // Retrofit's Single makes the request when it is subscribed, not when execute returns, and
        // each new subscription sends the request again.
        return RetrofitInitializer.initialize(configuration.getEnvironment().getGeoVerifierEndpoint())
                .getGeoVerifierService()
                .checkCustomerLocation(Constants.AUTHORIZATION_TOKEN_PREFIX + loginToken, Collections.singletonMap("geoPacket", geoPacket));
    }
}
