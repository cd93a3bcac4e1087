package com.alnonor.sbtechplatformutilities.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the scheme, host and port of the base URL set last, whatever base URL
 * Retrofit was built with.
 */
public class ChangeHostInterceptor implements Interceptor {

    private volatile HttpUrl host;

    public void setHost(String baseUrl) {
        host = HttpUrl.parse(baseUrl);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = host;
        if (target != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
