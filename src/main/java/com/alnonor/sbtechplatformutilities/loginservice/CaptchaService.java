package com.alnonor.sbtechplatformutilities.loginservice;

import com.alnonor.sbtechplatformutilities.loginservice.entities.CaptchaResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Retrofit description of the captcha image endpoints; the image arrives Base64-encoded.
 */
public interface CaptchaService {

    @GET("auth/v1/captcha")
    Single<CaptchaResponse> getCaptchaImageV1(@Header("Authorization") String token);

    @GET("auth/v2/captcha")
    Single<CaptchaResponse> getCaptchaImageV2(@Header("Authorization") String token);
}
