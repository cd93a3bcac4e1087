package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionObserver;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.EventSource;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

/**
 * Keeps at most one open stream per instance; each subscribe closes the stream it replaces, so
 * unsubscribe closes the one that is left.
 */
public abstract class BaseSubscriber {

    private static final String TAG = "BaseSubscriber";

    private EventSource source;

    /**
     * Unsubscribe from SSE stream
     */
    public final void unsubscribe() {
        // Any failure while closing is logged rather than thrown; if close throws, source keeps
        // its reference.
        try {
            if (source != null) {
                source.close();
                source = null;
            }
        } catch (Throwable throwable) {
            // getMessage() can be null; String.valueOf turns that into the text "null".
            Log.e(TAG, String.valueOf(throwable.getMessage()));
        }
    }

    /**
     * Subscribe to SSE stream
     */
    public final SubscriptionResponseObservable subscribe(String token, String url, String feedId, String locale, int lastReceivedOffset, SubscriptionObserver<? extends BaseResponseObject> observer) throws UnsupportedEncodingException, URISyntaxException {
        unsubscribe();
        // Callbacks are posted here so the observer always runs on the main thread, whatever
        // thread reads the stream.
        Handler handler = new Handler(Looper.getMainLooper());
        SubscriptionResponseObservable subscription = new SubscriptionResponseObservable(observer);
        // url is joined to the configured operator's path with no separator, so it must end with
        // '/'. Only feedId is percent-encoded; locale and the offset go in as given.
        StringBuilder stringBuilder = new StringBuilder(url)
                .append(Configuration.init().getOperatorName())
                .append("/sportsdata/v1/sse")
                .append("?")
                .append("feedId=").append(URLEncoder.encode(feedId, "UTF-8"))
                .append("&")
                .append("locale=").append(locale)
                .append("&")
                .append("lastReceivedOffset=").append(lastReceivedOffset);
        // Throws URISyntaxException if the built string is not a valid URI, e.g. a locale
        // containing a space.
        URI sseUri = new URI(stringBuilder.toString());
        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().setLenient().create();
        source = new EventSource.Builder(getSSEEventHandler(gson, handler, subscription), sseUri, token)
                .build(SportsDataSSLFactory.getInstance(SportsDataTrustManager.getInstance().getTrustManager()).getSocketFactory(),
                        SportsDataTrustManager.getInstance().getTrustManager());
        // Results are posted to the main looper, so a caller on the main thread receives the
        // returned subscription before any callback runs.
        source.start();
        return subscription;
    }

    /**
     * Creates the handler that forwards parsed stream messages and errors
     * to the subscription on the handler's thread.
     */
    protected abstract SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription);
}
