/*
 * Supplies an AnalyticService by calling ServiceModule.provideAnalyticService on every get, with
 * no inputs and no instance kept here. checkNotNull turns a null from the module into a
 * NullPointerException.
 */
package com.alnonor.android.di;

import com.alnonor.commonanalytic.AnalyticService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAnalyticServiceFactory implements Factory<AnalyticService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAnalyticServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AnalyticService get() {
    return provideInstance(module);
  }

  public static AnalyticService provideInstance(ServiceModule module) {
    return proxyProvideAnalyticService(module);
  }

  public static ServiceModule_ProvideAnalyticServiceFactory create(ServiceModule module) {
    // Only wraps the module; the module method first runs on get.
    return new ServiceModule_ProvideAnalyticServiceFactory(module);
  }

  public static AnalyticService proxyProvideAnalyticService(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
