/*
 * Manages the CMS configuration. On construction it loads the last cached CMS JSON into State.
 * updateCmsConfigFromRemote fetches a fresh copy, parses it, caches it, stores it in State and
 * warms Glide with the images the loading and landing screens will show. A landing background is
 * picked at random and stored on the config, and the returned Single may wait until that image has
 * loaded. The class also exposes the app and CMS configs held in State and resolves the initial
 * URL.
 */
package com.alnonor.android.model.appConfig;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.CmsConfigParserException;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Background;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.cms.LoadingScreenConfiguration;
import com.alnonor.android.entities.config.cms.landing.DefaultUserConfiguration;
import com.alnonor.android.entities.config.cms.landing.LandingScreenConfiguration;
import com.alnonor.android.entities.config.cms.landing.NewUserConfiguration;
import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.services.StorageService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

public class AppConfigModel {

    private Application application;
    private State state;
    private ConfigurationRepository configurationRepository;
    private Gson gson;

    public AppConfigModel(Application application, State state, ConfigurationRepository configurationRepository) {
        this.application = application;
        this.state = state;
        this.configurationRepository = configurationRepository;

        // The exclusion strategy applies to serialization only. SkipSerialization fields are
        // therefore still read from remote or cached JSON, but are never written into the cache.
        gson = new GsonBuilder()
                .addSerializationExclusionStrategy(new AnnotationSerializationExclusionStrategy())
                .registerTypeAdapter(CmsConfig.class, new CmsResponseDeserializer())
                .create();

        // State gets the cached config here, or an empty CmsConfig when nothing is stored or the
        // stored text fails to parse, before any remote update arrives.
        state.setCmsConfig(getCachedCmsConfig());
    }

    public AppConfig getAppConfig() {
        return state.getAppConfig();
    }

    public CmsConfig getCmsConfig() {
        return state.getCmsConfig();
    }

    /**
     * Base URL resolution runs on the io scheduler and emits on the main thread.
     */
    public Single<String> getInitialUrl(String url) {
        return ((MainApplication) application)
                .initializeBaseUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The steps run in order: parse, save, request the native loading images, update State, then
     * preload the landing images. A parse failure ends the stream with CmsConfigParserException
     * and skips every later step.
     */
    public Single<CmsConfig> updateCmsConfigFromRemote() {
        return configurationRepository
                .getCmsConfig()
                .map(this::deserializeCmsConfig)
                .doOnSuccess(this::cacheCmsConfig)
                .doOnSuccess(this::preloadNativeLoadingImages)
                .doOnSuccess(state::setCmsConfig)
                .flatMap(cmsConfig -> {
                    // A null result means there is no background to wait for, so the config is
                    // emitted at once.
                    Single<CmsConfig> result = preloadLandingScreenImages(cmsConfig);
                    if (result != null) {
                        return result;
                    } else {
                        return Single.just(cmsConfig);
                    }
                });
    }
    public boolean isCachedCmsConfigAvailable() {
        return StorageService.getCmsConfig(application) != null;
    }

    private CmsConfig getCachedCmsConfig() {
        String cmsConfigStr = StorageService.getCmsConfig(application);
        if (cmsConfigStr == null) {
            return new CmsConfig();
        }

        try {
            return deserializeCmsConfig(cmsConfigStr);
        } catch (CmsConfigParserException e) {
            return new CmsConfig();
        }
    }

    private void cacheCmsConfig(CmsConfig cmsConfig) {
        // The cached JSON is written without SkipSerialization fields because of the exclusion
        // strategy.
        StorageService.setCmsConfig(application, gson.toJson(cmsConfig, CmsConfig.class));
    }

    /**
     * Gson parse errors are rethrown as CmsConfigParserException, so both the cache read and the
     * remote update see a single error type.
     */
    private CmsConfig deserializeCmsConfig(String configStr) throws CmsConfigParserException {
        try {
            return gson.fromJson(configStr, CmsConfig.class);
        } catch (JsonParseException e) {
            throw new CmsConfigParserException(e.getMessage());
        }
    }

    /**
     * Runs only when the native loading screen is enabled. The background and top images are
     * requested without waiting for them.
     */
    private void preloadNativeLoadingImages(CmsConfig cmsConfig) {
        if (cmsConfig == null) {
            return;
        }

        LoadingScreenConfiguration loadingScreenConfiguration = cmsConfig.getLoadingScreenConfiguration();
        if (loadingScreenConfiguration == null || !cmsConfig.getGlobalUIConfiguration().isShowNativeLoadingScreen()) {
            return;
        }

        Background background = loadingScreenConfiguration.getBackground();
        if (background != null) {
            preloadImage(background.getImageUrl());
        }

        preloadImage(loadingScreenConfiguration.getTopImageURL());
    }

    /**
     * New-user pages are used only when the config asks to tell users apart and StorageService
     * records no login on this device. Otherwise, or when there is no new-user configuration, the
     * default-user pages are used. Returns null when the landing screen is off or there is nothing
     * to wait for.
     */
    private Single<CmsConfig> preloadLandingScreenImages(CmsConfig cmsConfig) {
        if (cmsConfig == null || !cmsConfig.getGlobalUIConfiguration().isShowLandingScreen()) {
            return null;
        }

        LandingScreenConfiguration landingScreenConfig = cmsConfig.getLandingScreenConfiguration();
        if (landingScreenConfig == null) {
            return null;
        }

        // The flag is a boxed Boolean, so a missing value (null) counts as false.
        Boolean differentiateUsers = landingScreenConfig.differentiateNewAndReturningUsers();
        if (differentiateUsers != null
                && differentiateUsers
                && !StorageService.hasSomeOneLoggedInSoFar(application)) {
            NewUserConfiguration newUserConfig = landingScreenConfig.getNewUserConfiguration();
            if (newUserConfig != null) {
                preloadCardImages(newUserConfig.getPages());

                // The picked background is stored on the config so the landing screen shows the
                // same image that was preloaded. Without pages there is none.
                String backgroundUrl = getRandomBackgroundUrl(getFirstPageBackgrounds(newUserConfig.getPages()));
                newUserConfig.setSelectedBackgroundUrl(backgroundUrl);
                return blockingPreload(cmsConfig, backgroundUrl);
            }

        }

        return preloadDefaultUserConfiguration(cmsConfig, landingScreenConfig);
    }

    /**
     * Picks uniformly at random. For three URLs, nextInt(3) yields an index from 0 to 2. Returns
     * null for a null or empty list.
     */
    private String getRandomBackgroundUrl(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return null;
        }

        Random random = new Random();
        return urls.get(random.nextInt(urls.size()));
    }

    /**
     * Only the first page's backgrounds are candidates for the landing background.
     */
    private List<String> getFirstPageBackgrounds(List<Page> pages) {
        return pages == null || pages.isEmpty() ? null : pages.get(0).getBackgrounds();
    }

    private Single<CmsConfig> preloadDefaultUserConfiguration(CmsConfig cmsConfig, LandingScreenConfiguration landingScreenConfig) {
        DefaultUserConfiguration defaultUserConfig = landingScreenConfig.getDefaultUserConfiguration();
        if (defaultUserConfig != null) {
            preloadCardImages(defaultUserConfig.getPages());

            String backgroundUrl = getRandomBackgroundUrl(getFirstPageBackgrounds(defaultUserConfig.getPages()));
            defaultUserConfig.setSelectedBackgroundUrl(backgroundUrl);
            return blockingPreload(cmsConfig, backgroundUrl);
        }

        return null;
    }

    private void preloadCardImages(List<Page> pages) {
        if (pages == null || pages.isEmpty()) {
            return;
        }

        for (Page page : pages) {
            preloadImage(page.getCardContentImageUrl());
        }
    }

    /**
     * Relative paths get the app base URL, as endpoint hrefs do. Loads are fire-and-forget and
     * nothing waits for them.
     */
    private void preloadImage(String urlStr) {
        if (urlStr == null || urlStr.isEmpty()) {
            return;
        }

        if (urlStr.startsWith("/")) {
            urlStr = getAppConfig().getBaseUrl() + urlStr;
        }

        Glide.with(application.getBaseContext())
                .load(urlStr)
                .preload();
    }

    /**
     * Glide starts only when the Single is subscribed. The config is emitted whether the
     * background loads or fails, so an image error never fails the update. Returning false lets
     * Glide carry on with its normal handling.
     */
    private Single<CmsConfig> blockingPreload(CmsConfig cmsConfig, String backgroundUrl) {
        if (backgroundUrl == null || backgroundUrl.isEmpty()) {
            return null;
        }

        return Single.create(emitter -> {
            Glide.with(application)
                    .load(backgroundUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            emitter.onSuccess(cmsConfig);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            emitter.onSuccess(cmsConfig);
                            return false;
                        }
                    })
                    .preload();
        });
    }
}
