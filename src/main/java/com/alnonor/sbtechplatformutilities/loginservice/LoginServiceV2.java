/*
 * Retrofit interface for the version-2 login endpoints, each returning an RxJava Single: a
 * first-step login, a second-step verification and a logout that each carry authorization, and a
 * session-token lookup by site id that sends no Authorization header. The login operations in this
 * package reach it through RetrofitInitializer.
 */
package com.alnonor.sbtechplatformutilities.loginservice;

import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TokenResponseV2;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TwoFactorVerificationRequest;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginServiceV2 {

    /**
     * The header map lets the caller send Authorization, client-type and mobile-data headers as
     * one argument, which LoginOperation fills.
     */
    @POST("auth/v2/login")
    Single<LoginResponse> login(@HeaderMap Map<String, String> headers, @Body LoginRequest loginRequest);

    @POST("auth/v2/second-step-login")
    Single<LoginResponse> twoFactorVerification(@Header("Authorization") String token, @Body TwoFactorVerificationRequest twoFactorVerificationRequest);

    @POST("auth/v2/logout")
    Single<BaseResponse> logout(@Header("Authorization") String token);

    @GET("auth/v2/getTokenBySiteId/{siteId}")
    Single<TokenResponseV2> getTokenBySiteId(@Path("siteId") long siteId);
}
