/*
 * Retrofit endpoints for the platform's web methods, each returning an RxJava Single. Most calls
 * take a header map carrying session data and resolve relative paths against the client's base
 * URL; login variants post form-encoded fields and return an untyped body.
 */
package com.alnonor.android.api;

import com.alnonor.android.api.entities.response.BalanceResponse;
import com.alnonor.android.entities.config.ServerConfig;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AjaxApi {

    @GET
    Single<ServerConfig> getServerConfig(@Header("X-Auth-Token") String operatorName, @Url String urls);

    @GET
    Single<ResponseBody> getCmsConfig(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Raw-body responses leave parsing to the caller.
     */
    @GET("methods/userinfo.ashx/getUserInfo")
    Single<ResponseBody> getPersonalDetails(@HeaderMap Map<String, String> headers);

    @GET("methods/registrationcontroller.ashx/GetDanishNemIdParameters?")
    Single<ResponseBody> getNemidParameters(@HeaderMap Map<String, String> headers);

    /**
     * The response body is parsed as a JSON array of integers.
     */
    @GET("methods/userinfo.ashx/getUserOpenBetsData")
    Single<List<Integer>> getOpenBets(@HeaderMap Map<String, String> headers);

    /**
     * Unlike the raw-body calls, this response is mapped straight into BalanceResponse.
     */
    @GET("methods/userinfo.ashx/getFullUserInfo?updateCommunicationChannels=true")
    Single<BalanceResponse> getBalances(@HeaderMap Map<String, String> headers);

    // Login by username/password
    @FormUrlEncoded
    @POST("pagemethods.aspx/Login")
    Single<Object> login(
            @HeaderMap Map<String, String> headers,
            @Field("__userName") String userNameHashKey,
            @Field("userName") String userName,
            @Field("password") String password);

    // Login by two-step token
    @FormUrlEncoded
    @POST("pagemethods.aspx/LoginTwoStep")
    Single<Object> login2step(
            @HeaderMap Map<String, String> headers,
            @Field("twoStepToken") String twoStepToken);

    // Login by JWT Token
    @FormUrlEncoded
    @POST("methods/asyncwebmethods.ashx/JwtTokenLogin")
    Single<Object> loginJwtToken(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token);

    /**
     * Sent as a GET with the session headers; the body is returned unparsed.
     */
    @GET("pagemethods.aspx/Logout?")
    Single<ResponseBody> logout(@HeaderMap Map<String, String> headers);

    //NemID
    @FormUrlEncoded
    @POST("pagemethods.aspx/DanishNemIdLogin")
    Single<Object> loginNemId(
            @HeaderMap Map<String, String> headers,
            @Field("messageContent") String messageContent,
            @Field("challenge") String challenge);
}
