/*
 * Asks the geo verifier host of the configured environment for the SDK licence, authorizing with
 * the JWT after the shared token prefix. It uses the same entry point type as the location check.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.LicenceResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;

/**
 * Fetches the location SDK's licence with the anonymous JWT. Failures reach the subscriber as
 * errors.
 */
public class GetGeoComplyLicenceFrameworkOperation extends BaseFrameworkOperation<LicenceResponse> {

    private String jwt;

    public GetGeoComplyLicenceFrameworkOperation(String jwt) {
        this.jwt = jwt;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.GeoVerifier;
    }

    @Override
    public Single<LicenceResponse> execute() {
        // Nothing is sent until the returned Single is subscribed. A null jwt is still
        // concatenated, giving the prefix followed by the text null.
        return RetrofitInitializer.initialize(configuration.getEnvironment().getGeoVerifierEndpoint())
                .getGeoVerifierService()
                .getLicence(Constants.AUTHORIZATION_TOKEN_PREFIX + jwt);
    }
}
