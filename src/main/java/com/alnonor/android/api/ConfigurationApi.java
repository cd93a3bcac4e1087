/*
 * Retrofit endpoint fetching server config by site ID; the leading slash resolves the path against
 * the host root, dropping any path in the base URL.
 */
package com.alnonor.android.api;

import com.alnonor.android.entities.config.ServerConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ConfigurationApi {

    @GET("/config/mobile/{siteId}")
    Observable<ServerConfig> getServerConfig(@Header("X-Auth-Token") String token, @Path("siteId") long siteId);

}
