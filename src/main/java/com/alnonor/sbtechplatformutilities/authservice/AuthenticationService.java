/*
 * Declares two GET calls that differ only in the platform or seamless path segment. operatorId and
 * operatorName become path segments, so operator 12 named demo calls
 * authentication/v1/platform/12/demo. Each Single emits the parsed AuthenticationResponse.
 */
package com.alnonor.sbtechplatformutilities.authservice;

import com.alnonor.sbtechplatformutilities.authservice.model.AuthenticationResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit description of the anonymous authentication endpoints, which yield a JWT.
 */
public interface AuthenticationService {

    @GET("authentication/v1/platform/{operatorId}/{operatorName}")
    Single<AuthenticationResponse> authenticatePlatform(@Path("operatorId") String operatorId, @Path("operatorName") String operatorName);

    @GET("authentication/v1/seamless/{operatorId}/{operatorName}")
    Single<AuthenticationResponse> authenticateSeamless(@Path("operatorId") String operatorId, @Path("operatorName") String operatorName);
}
