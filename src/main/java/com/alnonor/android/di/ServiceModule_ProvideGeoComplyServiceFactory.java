/*
 * Supplies GeoComplyService by calling ServiceModule.provideGeoComplyService, which needs no
 * arguments. Each get() goes back to the module, with no caching here.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.geocomply.GeoComplyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideGeoComplyServiceFactory
    implements Factory<GeoComplyService> {
  private final ServiceModule module;

  public ServiceModule_ProvideGeoComplyServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public GeoComplyService get() {
    return provideInstance(module);
  }

  public static GeoComplyService provideInstance(ServiceModule module) {
    return proxyProvideGeoComplyService(module);
  }

  public static ServiceModule_ProvideGeoComplyServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideGeoComplyServiceFactory(module);
  }

  public static GeoComplyService proxyProvideGeoComplyService(ServiceModule instance) {
    // Turns a null from the module into a NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.provideGeoComplyService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
