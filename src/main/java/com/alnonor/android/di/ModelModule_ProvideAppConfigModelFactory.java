/*
 * Adapts ModelModule.provideAppConfigModel to a Provider of AppConfigModel. The instance method
 * get() delegates to the static provideInstance, which pulls Application, State and
 * ConfigurationRepository from their providers. It passes them to proxyProvideAppConfigModel,
 * which calls the module method and rejects a null result.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideAppConfigModelFactory
    implements Factory<AppConfigModel> {
  private final ModelModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<State> stateProvider;

  /**
   * Resolving this provider builds the ConfigurationRepository, which needs State and both
   * Retrofit services in turn. The first get() can therefore construct much of the network graph.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ModelModule_ProvideAppConfigModelFactory(
      ModelModule module,
      Provider<Application> applicationProvider,
      Provider<State> stateProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stateProvider = stateProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public AppConfigModel get() {
    return provideInstance(
        module, applicationProvider, stateProvider, configurationRepositoryProvider);
  }

  public static AppConfigModel provideInstance(
      ModelModule module,
      Provider<Application> applicationProvider,
      Provider<State> stateProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return proxyProvideAppConfigModel(
        module,
        applicationProvider.get(),
        stateProvider.get(),
        configurationRepositoryProvider.get());
  }

  /**
   * A static alternative to the constructor. It stores the providers without calling any of them,
   * so no dependency is resolved until get().
   */
  public static ModelModule_ProvideAppConfigModelFactory create(
      ModelModule module,
      Provider<Application> applicationProvider,
      Provider<State> stateProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ModelModule_ProvideAppConfigModelFactory(
        module, applicationProvider, stateProvider, configurationRepositoryProvider);
  }

  public static AppConfigModel proxyProvideAppConfigModel(
      ModelModule instance,
      Application application,
      State state,
      ConfigurationRepository configurationRepository) {
    // A null from the module method raises NullPointerException with this message instead of
    // passing a null into injected fields.
    return Preconditions.checkNotNull(
        instance.provideAppConfigModel(application, state, configurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
