/*
 * Loads per-user data (personal details, balance and open bet count), sending the user's JWT and
 * HTTP credentials as headers on each request. Personal details are normalised as raw text and
 * then parsed. The balance is decrypted natively with the given key and IV, and falls back to
 * decryption in the web view through JavaScriptRepository when that step throws. The open bet
 * count is the first element of the returned list.
 */
package com.alnonor.android.api.repository;

import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.utils.AjaxHeaders;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.api.utils.UserBalanceDecryptor;
import com.alnonor.android.entities.UserBalance;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.local.AppConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class UserRepository {

    private static final String TAG = "UserRepository";

    private AjaxApi     ajaxApi;
    private AppConfig   appConfig;

    private JavaScriptRepository javaScriptRepository;

    public UserRepository(AjaxApi ajaxApi, JavaScriptRepository javaScriptRepository, AppConfig appConfig) {
        this.ajaxApi = ajaxApi;
        this.javaScriptRepository = javaScriptRepository;
        this.appConfig = appConfig;
    }

    public Single<UserInfo> getPersonalDetails(String jwtToken) {
        Log.d(getClass().getSimpleName(), "getPersonalDetails...");
        // The body is read as text and normalised before parseUserInfo sees it; any failure is
        // logged and passed on.
        return ajaxApi.getPersonalDetails(getHeaders(jwtToken))
                .observeOn(AndroidSchedulers.mainThread())
                .map(body -> ResponseParser.normaliseUserInfoResponse(body.string()))
                .map(ResponseParser::parseUserInfo)
                .doOnError(throwable -> Log.e(TAG, "getPersonalDetails failed: " + throwable.getMessage()));
    }

    /**
     * No observeOn is applied here, so the native decryption runs on whatever thread the API emits
     * on, while the fallback schedules its own work on the main thread.
     */
    public Single<UserBalance> getUserBalance(String jwtToken, String encryptionKey, String iVector) {
        Log.d(getClass().getSimpleName(), "getUserBalance...");
        return ajaxApi.getBalances(getHeaders(jwtToken))
                .flatMap(balanceResponse -> {
                    try {
                        String data = UserBalanceDecryptor.decrypt(
                                balanceResponse.getCombinedData(),
                                encryptionKey,
                                iVector
                        );

                        return Single.just(ResponseParser.parseUserBalance(data));
                    } catch (Exception e) {
                        // Fall back to decrypting the balance in the web view
                        return javaScriptRepository
                                .decryptUserBalance(balanceResponse.getCombinedData());
                    }
                })
                .doOnError(throwable -> Log.d(TAG, "getUserBalance failed: " + throwable.getMessage()));
    }

    public Single<Integer> getOpenBets(String jwtToken) {
        Log.d(getClass().getSimpleName(), "getOpenBets...");
        // An empty list makes get(0) throw inside map, which reaches the subscriber as an error
        // and is logged.
        return ajaxApi.getOpenBets(getHeaders(jwtToken))
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> list.get(0))
                .doOnError(throwable -> Log.e(TAG, "getOpenBets failed: " + throwable.getMessage()));
    }

    /**
     * The JWT header is added before the credentials, and each call builds its own header map.
     */
    private Map<String, String> getHeaders(String jwtToken) {
        return new AjaxHeaders()
                .addJwtToken(jwtToken)
                .addHttpCredentials(appConfig.getCredsForHttpAuthentication())
                .getHeaders();
    }
}
