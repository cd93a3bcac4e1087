/*
 * Builder puts the Authorization, Accept and Cache-Control headers on one request and makes an
 * OkHttp client on the given TLS factory. start() enqueues that request, and its callback reads
 * the body on an OkHttp thread until close() is called or the stream ends. close() sets closed
 * before cancelling, and every error path checks closed, so a deliberate close reports nothing.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import java.io.IOException;
import java.net.URI;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

/**
 * A client of a text/event-stream feed over OkHttp. Each event's data lines, joined by newlines,
 * go to the handler when the blank line that ends the event arrives; comments, ids and event names
 * are skipped. A failure or an end of stream that close() did not cause goes to the handler's
 * onError.
 */
public class EventSource {

    private final SSEEventHandler handler;
    private final Request request;
    private final OkHttpClient client;
    private volatile Call call;
    /**
     * Volatile because close() runs on the caller's thread while read() checks the flag on the
     * callback thread.
     */
    private volatile boolean closed;

    private EventSource(SSEEventHandler handler, Request request, OkHttpClient client) {
        this.handler = handler;
        this.request = request;
        this.client = client;
    }

    public void start() {
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!closed) {
                    handler.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response on every path out of the callback.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        // A refused stream, such as one answered with HTTP 401, goes to the catch
                        // below along with read failures.
                        throw new IOException("Event stream refused: HTTP " + body.code());
                    }
                    read(body.body().source());
                    // Reached when the server ends the stream normally; that also reaches the
                    // handler as an error.
                    if (!closed) {
                        handler.onError(new IOException("Event stream ended"));
                    }
                } catch (IOException e) {
                    if (!closed) {
                        handler.onError(e);
                    }
                }
            }
        });
    }

    private void read(BufferedSource source) throws IOException {
        StringBuilder data = new StringBuilder();
        String line;
        // readUtf8Line drops the line ending and returns null at end of stream, which ends the
        // loop.
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                // A blank line with no data before it sends nothing.
                if (data.length() > 0) {
                    handler.onMessage(data.toString());
                    data.setLength(0);
                }
            } else if (line.startsWith("data:")) {
                // Example: "data: a", then "data: b", then a blank line delivers "a\nb".
                if (data.length() > 0) {
                    data.append('\n');
                }
                // Only one space is removed: "data:x" and "data: x" both give "x", while "data:
                // x" gives " x".
                data.append(line.startsWith("data: ") ? line.substring(6) : line.substring(5));
            }
        }
    }

    public void close() {
        // Set first, so the failure that the cancel causes finds closed true and stays silent.
        closed = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    public static class Builder {

        private final SSEEventHandler handler;
        private final URI uri;
        private final String authorization;

        public Builder(SSEEventHandler handler, URI uri, String authorization) {
            this.handler = handler;
            this.uri = uri;
            this.authorization = authorization;
        }

        public EventSource build(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            Request request = new Request.Builder()
                    .url(uri.toString())
                    .header("Authorization", authorization)
                    .header("Accept", "text/event-stream")
                    .header("Cache-Control", "no-cache")
                    .build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .sslSocketFactory(socketFactory, trustManager)
                    .readTimeout(0, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .build();
            return new EventSource(handler, request, client);
        }
    }
}
