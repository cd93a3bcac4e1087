package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import com.google.gson.Gson;

/**
 * Turns the data of each server-sent event into a response of type T for its listener. Data that
 * does not parse reaches the listener as an error.
 */
public abstract class SSEEventHandler<T> {

    public interface SSEListener<T> {
        void onError(Throwable throwable);

        void onMessage(T response);
    }

    private final Gson gson;
    private final SSEListener<T> listener;
    private final Class<T> responseType;

    protected SSEEventHandler(Gson gson, SSEListener<T> listener, Class<T> responseType) {
        this.gson = gson;
        this.listener = listener;
        this.responseType = responseType;
    }

    public void onMessage(String data) {
        T response;
        try {
            response = gson.fromJson(data, responseType);
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }
        if (response != null) {
            listener.onMessage(response);
        }
    }

    public void onError(Throwable throwable) {
        listener.onError(throwable);
    }
}
