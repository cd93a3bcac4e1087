/*
 * Fans each tracking call out over one static provider list, so every AnalyticService instance
 * reaches the same providers.
 */
package com.alnonor.commonanalytic;

import android.content.Context;

import com.alnonor.commonanalytic.entities.AnalyticUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every event to each registered provider, in the order they were added. Providers are
 * registered for the whole process by the feature initializers.
 */
public class AnalyticService {

    /**
     * The list is static, so a provider added once stays for the life of the process and is seen
     * by all instances. Adding the same provider twice makes it receive each event twice.
     */
    private static final List<AnalyticProvider> providers = new ArrayList<>();

    public static void addAnalyticProvider(AnalyticProvider provider) {
        providers.add(provider);
    }

    public void trackRegistration(Context context, String eventData) {
        // With no providers added, the event is dropped. A provider that throws stops the loop, so
        // the providers after it miss that event.
        for (AnalyticProvider provider : providers) {
            provider.trackRegistration(context, eventData);
        }
    }

    public void trackLogin(Context context, AnalyticUserInfo userInfo) {
        for (AnalyticProvider provider : providers) {
            provider.trackLogin(context, userInfo);
        }
    }

    public void trackUserInfo(Context context, AnalyticUserInfo userInfo) {
        for (AnalyticProvider provider : providers) {
            provider.trackUserInfo(context, userInfo);
        }
    }

    public void trackButtonPress(Context context, String buttonName) {
        for (AnalyticProvider provider : providers) {
            provider.trackButtonPress(context, buttonName);
        }
    }
}
