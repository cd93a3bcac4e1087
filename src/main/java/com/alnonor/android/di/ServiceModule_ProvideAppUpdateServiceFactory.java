/*
 * Supplies AppUpdateService objects for injection by calling
 * ServiceModule.provideAppUpdateService: get() passes the stored module to provideInstance, which
 * passes it to the proxy method. Nothing is cached here, so each get() asks the module again.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.AppUpdateService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAppUpdateServiceFactory implements Factory<AppUpdateService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAppUpdateServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateService get() {
    return provideInstance(module);
  }

  public static AppUpdateService provideInstance(ServiceModule module) {
    return proxyProvideAppUpdateService(module);
  }

  public static ServiceModule_ProvideAppUpdateServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAppUpdateServiceFactory(module);
  }

  public static AppUpdateService proxyProvideAppUpdateService(ServiceModule instance) {
    // A null result throws NullPointerException with this message instead of being handed to the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideAppUpdateService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
