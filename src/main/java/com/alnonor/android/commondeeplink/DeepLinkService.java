/*
 * Resolves a deep link from a launch Intent. A push-message extra wins outright; otherwise the
 * registered providers are asked in the order they were added, and the first non-empty answer is
 * returned. With no answer the result is an empty string. Providers live in a static list shared
 * by the whole process.
 */
package com.alnonor.android.commondeeplink;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkService {

    private static List<DeepLinkProvider> deepLinkProviders = new ArrayList<>();

    public static void addDeepLinkProvider(DeepLinkProvider deepLinkProvider) {
        deepLinkProviders.add(deepLinkProvider);
    }

    public static String getDeeplinkFromIntent(Intent intent) {
        String deeplink;

        deeplink = intent.getStringExtra(DeepLinkConstants.PUSH_EXTRA_DEEPLINK);
        if (deeplink != null) {
            Log.d(DeepLinkService.class.getSimpleName(), "deeplink = " + deeplink);
            return deeplink;
        }

        if (deepLinkProviders.isEmpty()) {
            return "";
        }
        for (DeepLinkProvider deepLinkProvider : deepLinkProviders) {
            // The intent's extras are logged again before each provider is asked.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    Log.d(DeepLinkService.class.getSimpleName(),
                            String.format("%s %s (%s)",
                                    key,
                                    value == null ? "null" : bundle.get(key).toString(),
                                    value == null ? "unknown" : bundle.get(key).getClass().getName()));
                }
            }
            deeplink = deepLinkProvider.getDeeplinkFromIntent(intent);
            // Calls isEmpty directly, so each provider must return a non-null string, as the
            // interface's @NonNull marks.
            if (!deeplink.isEmpty()) {
                return deeplink;
            }
        }

        return "";
    }
}
