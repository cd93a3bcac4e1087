// Stand-in for the Kochava attribution tracker, which no registry here serves: an ad-attribution
// service is not rebuilt, so events are only logged, and only once the tracker is configured.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public class Tracker {

    private static Configuration configuration;

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static void sendEvent(Event event) {
        if (configuration != null) {
            Log.d("Tracker", "event " + event.type + " for user " + event.userId + " of " + configuration.appGuid);
        }
    }

    public static class Configuration {
        private String appGuid;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            return this;
        }
    }

    public static class Event {
        private final int type;
        private String userId;

        public Event(int type) {
            this.type = type;
        }

        public Event setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
