package com.alnonor.sbtechplatformutilities.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the base URL set last, whatever base URL Retrofit was built with: the
 * scheme, host and port are replaced, and the path of the first base URL (the one Retrofit holds)
 * becomes the path of the latest.
 */
public class ChangeHostInterceptor implements Interceptor {

    private volatile HttpUrl first;
    private volatile HttpUrl host;

    public void setHost(String baseUrl) {
        host = HttpUrl.parse(baseUrl);
        if (first == null) {
            first = host;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = host;
        if (target != null) {
            HttpUrl.Builder url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port());
            String path = request.url().encodedPath();
            if (path.startsWith(first.encodedPath())) {
                url.encodedPath(target.encodedPath() + path.substring(first.encodedPath().length()));
            }
            request = request.newBuilder().url(url.build()).build();
        }
        return chain.proceed(request);
    }
}
