/*
 * Declares four v1 auth calls: login, second-step login, logout and fetching a token for a site.
 * The first three carry a token in the Authorization header. The site token call carries no header
 * and puts the site id into the path.
 */
package com.alnonor.sbtechplatformutilities.loginservice;

import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TokenResponseV1;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TwoFactorVerificationRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit description of the v1 auth endpoints. Unlike v2, login takes only the Authorization
 * header, and the session token arrives as "value".
 */
public interface LoginServiceV1 {

    /**
     * Each login call sends its request object as the JSON body, and its Single emits the parsed
     * LoginResponse.
     */
    @POST("auth/v1/login")
    Single<LoginResponse> login(@Header("Authorization") String token, @Body LoginRequest loginRequest);

    @POST("auth/v1/second-step-login")
    Single<LoginResponse> twoFactorVerification(@Header("Authorization") String token, @Body TwoFactorVerificationRequest twoFactorVerificationRequest);

    /**
     * Logout sends no body, only the header.
     */
    @POST("auth/v1/logout")
    Single<BaseResponse> logout(@Header("Authorization") String token);

    /**
     * The long siteId is written as decimal text, so site 7 requests auth/v1/getTokenBySiteId/7.
     */
    @GET("auth/v1/getTokenBySiteId/{siteId}")
    Single<TokenResponseV1> getTokenBySiteId(@Path("siteId") long siteId);
}
