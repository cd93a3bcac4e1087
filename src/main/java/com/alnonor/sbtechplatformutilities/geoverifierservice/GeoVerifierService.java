package com.alnonor.sbtechplatformutilities.geoverifierservice;

import com.alnonor.sbtechplatformutilities.geoverifierservice.model.CustomerLocationResponse;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.LicenceResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit description of the geo verifier: the licence for the location SDK, and the check of
 * the packet that the SDK produced.
 */
public interface GeoVerifierService {

    @GET("geoverifier/v1/licence")
    Single<LicenceResponse> getLicence(@Header("Authorization") String token);

    @POST("geoverifier/v1/check")
    Single<CustomerLocationResponse> checkCustomerLocation(@Header("Authorization") String token, @Body Map<String, String> body);
}
