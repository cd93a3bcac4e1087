/*
 * chain.proceed with the original request keeps the chain going, and its response is returned as
 * it came.
 */
package com.alnonor.sbtechplatformutilities.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands every request on unchanged.
 */
public class LoginInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
