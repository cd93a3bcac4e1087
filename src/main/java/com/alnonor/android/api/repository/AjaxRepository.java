/*
 * Wraps the login, NemID and logout calls of AjaxApi in RxJava Singles whose results are delivered
 * on the Android main thread. Every request carries HTTP credential headers that getHeaders builds
 * from AppConfig on each call. The three login methods share the performAjaxLogin transformer,
 * which adds the timeout, one retry and parsing into UserInfo. Logout adds the JWT to its headers
 * and fails at once, without a request, when no token is given.
 */
package com.alnonor.android.api.repository;

import android.content.Context;
import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.api.errors.UserLogoutException;
import com.alnonor.android.api.utils.AjaxHeaders;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.local.AppConfig;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AjaxRepository {

    private Context     context;
    private AjaxApi     ajaxApi;
    private AppConfig   appConfig;


    public AjaxRepository(Context context, AjaxApi ajaxApi, AppConfig appConfig) {
        this.context = context;
        this.ajaxApi = ajaxApi;
        this.appConfig = appConfig;
    }


    public Single<UserInfo> loginJwtToken(String jwtToken) {
        Log.d(getClass().getSimpleName(), "loginJwtToken...");
        return ajaxApi.loginJwtToken(getHeaders(), jwtToken)
                .compose(performAjaxLogin());
    }

    public Single<UserInfo> login2step(String twoStepToken) {
        Log.d(getClass().getSimpleName(), "login2step...");
        return ajaxApi.login2step(getHeaders(), twoStepToken)
                .compose(performAjaxLogin());
    }

    public Single<UserInfo> loginNemId(String messageContent, String challenge) {
        Log.d(getClass().getSimpleName(), "loginNemId...");
        return ajaxApi.loginNemId(getHeaders(), messageContent, challenge)
                .compose(performAjaxLogin());
    }

    /**
     * Unlike the login path there is no timeout here; an HttpException resubscribes once, so the
     * request runs at most twice before the error reaches the subscriber.
     */
    public Single<NemidParameters> getNemidParameters() {
        Log.d(getClass().getSimpleName(), "getNemidParameters...");
        return ajaxApi.getNemidParameters(getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(1, throwable -> throwable instanceof HttpException)
                .map(responseBody -> ResponseParser.parseNemidParameters(responseBody.string()));
    }

    /**
     * A null or empty token yields a UserLogoutException through the Single, so callers handle it
     * in the same error path as a network failure.
     */
    public Single<Object> logoutAjax(String jwToken) {
        Log.d(getClass().getSimpleName(), "logout...");
        if (jwToken != null && !jwToken.isEmpty()) {
            Map<String, String> headers = getHeaders();
            // The token is added only to the header map built for this request.
            headers.put("X-JWToken", jwToken);
            return ajaxApi.logout(headers)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ResponseBody::string)
                    .map(ResponseParser::parseLogoutResponse)
                    .timeout(30, TimeUnit.SECONDS)
                    .doOnError(throwable -> Log.e("AjaxRepository", "logout error: " + throwable.getMessage()));
        } else {
            return Single.error(new UserLogoutException("No token found"));
        }
    }

    /**
     * The order matters: the 30-second timeout sits before the retry, so a TimeoutException is not
     * an HttpException and is not retried, while an HTTP failure resubscribes upstream and sends
     * the request once more, giving two attempts at most.
     */
    private SingleTransformer<Object, UserInfo> performAjaxLogin() {
        return single -> single.observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .retry(1, throwable -> throwable instanceof HttpException)
                .map(responseBody -> ResponseParser.parseAjaxLoginResponse(context, responseBody));
    }

    /**
     * Credentials are read from AppConfig on every call, so a change in AppConfig applies to the
     * next request.
     */
    private Map<String, String> getHeaders() {
        return new AjaxHeaders()
                .addHttpCredentials(appConfig.getCredsForHttpAuthentication())
                .getHeaders();
    }
}
