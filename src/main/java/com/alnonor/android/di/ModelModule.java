/*
 * Provides the model layer as singletons. AppConfigModel is the one that reaches into the network
 * layer, taking State and ConfigurationRepository from the service and API modules.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ModelModule {

    @Provides
    @Singleton
    LoginModel provideLoginModel(Application application) {
        return new LoginModel(application);
    }

    @Provides
    @Singleton
    UserModel provideUserModel() {
        return new UserModel();
    }

    @Provides
    @Singleton
    AppConfigModel provideAppConfigModel(Application application, State state, ConfigurationRepository configurationRepository) {
        return new AppConfigModel(application, state, configurationRepository);
    }

    /**
     * Dagger binds by return type, so this method supplies every injected WebViewModel whatever
     * the method is named.
     */
    @Provides
    @Singleton
    WebViewModel provideWebHooksService() {
        return new WebViewModel();
    }
}
