package com.alnonor.android.di;

import com.alnonor.android.api.utils.HostSelectionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient provideInstance(ApiModule module, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return proxyProvidesOkHttpClient(module, hostSelectionInterceptorProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(ApiModule module, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(ApiModule instance, HostSelectionInterceptor hostSelectionInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpClient(hostSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
