package com.alnonor.android.api.utils;

import android.support.annotation.NonNull;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/*
 * Adapter utilized to sync WebView cookies with OkHttp cookies
 */
public final class WebViewCookieHandler implements CookieJar {

    /**
     * The process-wide WebView store, so cookies set here reach every WebView, and the reverse.
     */
    private CookieManager webviewCookieManager = CookieManager.getInstance();

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        String urlString = url.toString();

        for (Cookie cookie : cookies) {
            // Cookie.toString() keeps attributes such as path and expiry.
            webviewCookieManager.setCookie(urlString, cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        String urlString = url.toString();

        String cookiesString = webviewCookieManager.getCookie(urlString);

        if (cookiesString != null && !cookiesString.isEmpty()) {
            //We can split on the ';' char as the cookie manager only returns cookies
            //that match the url and haven't expired, so the cookie attributes aren't included
            String[] cookieHeaders = cookiesString.split(";");
            List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);

            for (String header : cookieHeaders) {
                Cookie cookie = Cookie.parse(url, header);
                // Fragments OkHttp cannot parse are dropped.
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }

            return cookies;
        }

        // Empty list, never null.
        return new ArrayList<>();
    }
}
