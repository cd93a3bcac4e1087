/*
 * One GET call: the token goes in the Authorization header and userId becomes a query parameter,
 * so user 42 reaches inbox/v1/count?userId=42.
 */
package com.alnonor.sbtechplatformutilities.inboxservice;

import com.alnonor.sbtechplatformutilities.inboxservice.model.InboxResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface InboxService {

    @GET("inbox/v1/count")
    Single<InboxResponse> getInboxCount(@Header("Authorization") String token, @Query("userId") String userId);
}
