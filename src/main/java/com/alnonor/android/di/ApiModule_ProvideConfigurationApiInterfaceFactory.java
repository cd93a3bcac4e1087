/*
 * Supplies a ConfigurationApi by calling ApiModule.provideConfigurationApiInterface with a State
 * and an OkHttpClient taken from their providers at each get. Nothing is cached here, so each get
 * runs the module method again, and checkNotNull turns a null result into a NullPointerException.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.entities.State;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideConfigurationApiInterfaceFactory implements Factory<ConfigurationApi> {
  private final ApiModule module;

  private final Provider<State> stateProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideConfigurationApiInterfaceFactory(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigurationApi get() {
    return provideInstance(module, stateProvider, okHttpClientProvider);
  }

  public static ConfigurationApi provideInstance(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // The State provider is asked before the OkHttpClient provider.
    return proxyProvideConfigurationApiInterface(module, stateProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideConfigurationApiInterfaceFactory create(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Only stores the providers; none of them is called until get.
    return new ApiModule_ProvideConfigurationApiInterfaceFactory(module, stateProvider, okHttpClientProvider);
  }

  /**
   * Public and static, so a caller already holding the values gets the same null-checked result
   * without a factory instance.
   */
  public static ConfigurationApi proxyProvideConfigurationApiInterface(ApiModule instance, State state, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideConfigurationApiInterface(state, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
