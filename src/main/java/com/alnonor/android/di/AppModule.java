/*
 * Dagger module whose three @Provides methods return the Application passed to its constructor and
 * new navigator objects. @Singleton asks the component to keep one result of each.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application itself and the navigators shared by every screen.
 */
@Module
public class AppModule {

    /**
     * Returned as-is by provideApplication, so the module must be built with it before the
     * component uses it.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    BaseFragmentNavigator provideBaseFragmentNavigator() {
        // Creates a new navigator on every call; sharing comes only from the @Singleton scope.
        return new BaseFragmentNavigator();
    }

    @Provides
    @Singleton
    NativeLoadingFragmentNavigator provideNativeLoadingFragmentNavigator() {
        return new NativeLoadingFragmentNavigator();
    }
}
