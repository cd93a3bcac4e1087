/*
 * Provides app-wide services, all but PhotoUploadService scoped as singletons. It also exposes the
 * application's State object to the graph, so the API and model modules can read its app config.
 * Most services are built with no-argument constructors. FingerprintService takes a
 * BaseFragmentNavigator and LocationAvailabilityService takes the Application, both resolved by
 * the component.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.MainApplication;
import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.services.AppUpdateService;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ServiceModule {

    @Provides
    @Singleton
    AppVersionService provideAppVersionService() {
        return new AppVersionService();
    }

    @Provides
    @Singleton
    ConnectionService provideConnectionService() {
        return new ConnectionService();
    }

    @Provides
    @Singleton
    LocaleService provideLocaleService() {
        return new LocaleService();
    }

    @Provides
    @Singleton
    FingerprintService provideFingerprintService(BaseFragmentNavigator baseFragmentNavigator) {
        return new FingerprintService(baseFragmentNavigator);
    }

    @Provides
    @Singleton
    AppUpdateService provideAppUpdateService() {
        return new AppUpdateService();
    }

    @Provides
    @Singleton
    AnalyticService provideAnalyticService() {
        return new AnalyticService();
    }

    @Provides
    @Singleton
    StorageService provideStorageService() {
        return new StorageService();
    }

    /**
     * This binding is unscoped, so every injection site and every Provider.get() receives a fresh
     * PhotoUploadService.
     */
    @Provides
    PhotoUploadService providePhotoUploadService() {
        return new PhotoUploadService();
    }

    @Provides
    @Singleton
    GeoComplyService provideGeoComplyService() {
        return new GeoComplyService();
    }


    /**
     * State is not created here. The instance returned by MainApplication.getState() at the first
     * request is cached for the component's lifetime, so replacing it on MainApplication later
     * does not change what this binding returns.
     */
    @Provides
    @Singleton
    State provideState() {
        return MainApplication.getState();
    }

    @Provides
    @Singleton
    FeedbackService provideFeedbackService() {
        return new FeedbackService();
    }

    @Provides
    @Singleton
    LocationAvailabilityService provideLocationAvailabilityService(Application application) {
        return new LocationAvailabilityService(application);
    }
}
