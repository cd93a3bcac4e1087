package com.alnonor.android.services;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's language to a context, and maps the site's language codes to the app's.
 */
public class LocaleService {

    /**
     * Languages the app has its own texts for.
     */
    public enum PlatformLocale {
        en,
        da
    }

    /**
     * A context whose resources resolve in the given language.
     */
    public Context onAttach(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * "da-DK" or "da" gives "da" when the app has that language, else the fallback.
     */
    public String convertWebLocaleToPlatform(String webLocale, String fallback) {
        if (webLocale != null) {
            String language = webLocale.split("[-_]")[0].toLowerCase(Locale.ROOT);
            for (PlatformLocale platformLocale : PlatformLocale.values()) {
                if (platformLocale.name().equals(language)) {
                    return language;
                }
            }
        }
        return fallback;
    }
}
