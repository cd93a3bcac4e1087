/*
 * Supplies a HostSelectionInterceptor by calling ApiModule.providesHostSelectionInterceptor on
 * each get, with no inputs and no cached instance. checkNotNull makes a null result fail with a
 * NullPointerException.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.utils.HostSelectionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesHostSelectionInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideInstance(module);
  }

  public static HostSelectionInterceptor provideInstance(ApiModule module) {
    return proxyProvidesHostSelectionInterceptor(module);
  }

  public static ApiModule_ProvidesHostSelectionInterceptorFactory create(ApiModule module) {
    // Only wraps the module; nothing is built until get.
    return new ApiModule_ProvidesHostSelectionInterceptorFactory(module);
  }

  public static HostSelectionInterceptor proxyProvidesHostSelectionInterceptor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providesHostSelectionInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
