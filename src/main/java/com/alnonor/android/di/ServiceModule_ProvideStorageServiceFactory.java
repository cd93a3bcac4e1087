/*
 * Supplies StorageService objects for injection through ServiceModule.provideStorageService.
 * create and the constructor store the module. get() passes it through provideInstance to the
 * proxy method, and no result is held between calls.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.StorageService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideStorageServiceFactory implements Factory<StorageService> {
  private final ServiceModule module;

  public ServiceModule_ProvideStorageServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public StorageService get() {
    return provideInstance(module);
  }

  public static StorageService provideInstance(ServiceModule module) {
    return proxyProvideStorageService(module);
  }

  public static ServiceModule_ProvideStorageServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideStorageServiceFactory(module);
  }

  public static StorageService proxyProvideStorageService(ServiceModule instance) {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        instance.provideStorageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
