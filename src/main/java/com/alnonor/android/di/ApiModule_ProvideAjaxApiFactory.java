/*
 * Supplies an AjaxApi to Dagger by calling ApiModule.provideAjaxApi with a State and an
 * OkHttpClient, both fetched from their providers at each get. The factory keeps no instance, so
 * every get runs the module method again, and checkNotNull turns a null result into a
 * NullPointerException with the message shown.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.entities.State;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideAjaxApiFactory implements Factory<AjaxApi> {
  private final ApiModule module;

  private final Provider<State> stateProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideAjaxApiFactory(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AjaxApi get() {
    return provideInstance(module, stateProvider, okHttpClientProvider);
  }

  public static AjaxApi provideInstance(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // The State provider is asked first and the OkHttpClient provider second, so any work either
    // does on demand happens in that order.
    return proxyProvideAjaxApi(module, stateProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideAjaxApiFactory create(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideAjaxApiFactory(module, stateProvider, okHttpClientProvider);
  }

  public static AjaxApi proxyProvideAjaxApi(ApiModule instance, State state, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideAjaxApi(state, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
