/*
 * Fetches the two kinds of remote configuration, server config and CMS config, using the site id,
 * CMS endpoint and HTTP credentials held by AppConfig. getServerConfig only passes the given
 * timestamp and the site id through and moves delivery to the main thread. getCmsConfig reads the
 * response body as text, parses it with ResponseParser and logs the outcome. Neither path adds a
 * timeout or retry.
 */
package com.alnonor.android.api.repository;

import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.utils.AjaxHeaders;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.entities.config.ServerConfig;
import com.alnonor.android.entities.config.local.AppConfig;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class ConfigurationRepository {

    private static final String TAG = ConfigurationRepository.class.getSimpleName();

    private ConfigurationApi    configurationApi;
    private AjaxApi             ajaxApi;
    private AppConfig           appConfig;


    public ConfigurationRepository(AppConfig appConfig, ConfigurationApi configurationApi, AjaxApi ajaxApi) {
        this.configurationApi = configurationApi;
        this.ajaxApi = ajaxApi;
        this.appConfig = appConfig;
    }

    /**
     * The caller's timestamp is passed straight to the API along with the site id; no headers are
     * added to this request.
     */
    public Observable<ServerConfig> getServerConfig(String configTimestamp) {
        Log.d(TAG, "getCmsConfig...");
        return configurationApi.getServerConfig(configTimestamp, appConfig.getSiteId())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body is read as a string on the main thread after observeOn, then parsed; any IO or
     * parse error is logged and passed on to the subscriber.
     */
    public Single<String> getCmsConfig() {
        Log.d(getClass().getSimpleName(), "getCmsConfig...");
        return ajaxApi.getCmsConfig(appConfig.getCmsEndpoint(), getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseBody::string)
                .map(ResponseParser::parseCmsConfigResponse)
                .doOnError(throwable -> Log.e(TAG, "getCmsConfig error: " + throwable.getMessage()))
                .doOnSuccess(result -> Log.d(TAG, "getCmsConfig success"));
    }

    /**
     * Credential headers are built anew for each call from AppConfig.
     */
    private Map<String, String> getHeaders() {
        return new AjaxHeaders()
                .addHttpCredentials(appConfig.getCredsForHttpAuthentication())
                .getHeaders();
    }
}
