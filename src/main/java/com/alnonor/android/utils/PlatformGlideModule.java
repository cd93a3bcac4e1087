/*
 * Makes Glide load String image addresses through a loader that adds an HTTP Basic Authorization
 * header when the address belongs to the app's configured site. registerComponents appends a
 * factory for String to InputStream loading. Each loader that factory builds uses the string
 * unchanged as the URL and delegates the fetch to Glide's own GlideUrl loader, attaching whatever
 * headers getHeaders picks.
 */
package com.alnonor.android.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.config.local.HttpCredentials;

import java.io.InputStream;

import okhttp3.Credentials;

@GlideModule
public class PlatformGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        registry.append(String.class, InputStream.class, new HeaderLoader.Factory());
    }

    /**
     * Returning false tells Glide not to scan the manifest for module declarations, so only
     * annotated modules such as this one configure it.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    private static class HeaderLoader extends BaseGlideUrlLoader<String> {

        HeaderLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
            super(concreteLoader);
        }

        @Nullable
        @Override
        protected Headers getHeaders(String model, int width, int height, Options options) {

            // Credentials are read on every request, so a config change applies to the next image
            // load. With no credentials, or for a URL whose scheme and host are not the site's,
            // the default headers are used.
            if (MainApplication.getState().getAppConfig().getCredsForHttpAuthentication() != null && isSiteUrl(model)) {
                HttpCredentials creds = MainApplication.getState().getAppConfig().getCredsForHttpAuthentication();

                return new LazyHeaders.Builder()
                        .addHeader("Authorization", Credentials.basic(creds.getUsername(), creds.getPassword()))
                        .build();
            }
            return Headers.DEFAULT;
        }

        private static boolean isSiteUrl(String model) {
            Uri url = Uri.parse(model);
            Uri site = Uri.parse(MainApplication.getState().getAppConfig().getBaseUrl());
            return url.getHost() != null && url.getHost().equalsIgnoreCase(site.getHost())
                    && url.getScheme() != null && url.getScheme().equalsIgnoreCase(site.getScheme());
        }

        /**
         * The model string itself is the URL; width and height are not added to it.
         */
        @Override
        protected String getUrl(String model, int width, int height, Options options) {
            return model;
        }

        /**
         * Accepts every string, leaving the choice of headers to getHeaders.
         */
        @Override
        public boolean handles(@NonNull String model) {
            return true;
        }

        /**
         * Each build wraps a fresh delegate obtained from the multi-factory; teardown has nothing
         * to release.
         */
        static class Factory implements ModelLoaderFactory<String, InputStream> {
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new HeaderLoader(multiFactory.build(GlideUrl.class, InputStream.class));
            }

            @Override
            public void teardown() {}
        }
    }
}
