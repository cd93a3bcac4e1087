/*
 * Supplies the OkHttpClient by calling ApiModule.providesOkHttpClient with the Application and a
 * HostSelectionInterceptor, both fetched from their providers at each get. The factory keeps no
 * client, so every get runs the module method again, and checkNotNull turns a null client into a
 * NullPointerException.
 */
package com.alnonor.android.di;

import android.app.Application;
import com.alnonor.android.api.utils.HostSelectionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module, Provider<Application> applicationProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient provideInstance(ApiModule module, Provider<Application> applicationProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    // The Application provider is asked before the interceptor provider, so any work either does
    // on demand happens in that order.
    return proxyProvidesOkHttpClient(module, applicationProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(ApiModule module, Provider<Application> applicationProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    // Only stores the providers; neither is called until get.
    return new ApiModule_ProvidesOkHttpClientFactory(module, applicationProvider, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(ApiModule instance, Application application, HostSelectionInterceptor hostSelectionInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpClient(application, hostSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
