/*
 * Supplies a ConfigurationRepository by calling ApiModule.provideConfigurationRepository with a
 * State, a ConfigurationApi and an AjaxApi, each fetched from its provider at the moment of get.
 * The factory holds only the module and the three providers, so every get builds from fresh
 * provider results unless those providers cache. A null repository is turned into a
 * NullPointerException by checkNotNull.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.entities.State;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final ApiModule module;

  private final Provider<State> stateProvider;

  private final Provider<ConfigurationApi> configurationApiProvider;

  private final Provider<AjaxApi> ajaxApiProvider;

  public ApiModule_ProvideConfigurationRepositoryFactory(ApiModule module, Provider<State> stateProvider, Provider<ConfigurationApi> configurationApiProvider, Provider<AjaxApi> ajaxApiProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.configurationApiProvider = configurationApiProvider;
    this.ajaxApiProvider = ajaxApiProvider;
  }

  @Override
  public ConfigurationRepository get() {
    return provideInstance(module, stateProvider, configurationApiProvider, ajaxApiProvider);
  }

  public static ConfigurationRepository provideInstance(ApiModule module, Provider<State> stateProvider, Provider<ConfigurationApi> configurationApiProvider, Provider<AjaxApi> ajaxApiProvider) {
    // Providers are asked in the order State, ConfigurationApi, AjaxApi, so a ConfigurationApi or
    // AjaxApi that itself needs State asks that provider again.
    return proxyProvideConfigurationRepository(module, stateProvider.get(), configurationApiProvider.get(), ajaxApiProvider.get());
  }

  public static ApiModule_ProvideConfigurationRepositoryFactory create(ApiModule module, Provider<State> stateProvider, Provider<ConfigurationApi> configurationApiProvider, Provider<AjaxApi> ajaxApiProvider) {
    // Only stores the providers; none of them is called until get.
    return new ApiModule_ProvideConfigurationRepositoryFactory(module, stateProvider, configurationApiProvider, ajaxApiProvider);
  }

  public static ConfigurationRepository proxyProvideConfigurationRepository(ApiModule instance, State state, ConfigurationApi configurationApi, AjaxApi ajaxApi) {
    return Preconditions.checkNotNull(
        instance.provideConfigurationRepository(state, configurationApi, ajaxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
