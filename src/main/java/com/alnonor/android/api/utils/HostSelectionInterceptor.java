package com.alnonor.android.api.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sits in the site client's chain; no host is ever selected, so requests pass on unchanged.
 */
public class HostSelectionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
