/*
 * Supplies AppVersionService objects for injection through ServiceModule.provideAppVersionService.
 * The static create and the constructor both only store the module. get() runs provideInstance and
 * then the proxy, and keeps no instance, so reuse depends on the module method.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.AppVersionService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAppVersionServiceFactory implements Factory<AppVersionService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAppVersionServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppVersionService get() {
    return provideInstance(module);
  }

  public static AppVersionService provideInstance(ServiceModule module) {
    return proxyProvideAppVersionService(module);
  }

  public static ServiceModule_ProvideAppVersionServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAppVersionServiceFactory(module);
  }

  public static AppVersionService proxyProvideAppVersionService(ServiceModule instance) {
    // A null from the module is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideAppVersionService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
