/*
 * Supplies LocaleService objects for injection from ServiceModule.provideLocaleService. get()
 * routes the stored module through provideInstance to the proxy method, and the result is not
 * cached, so each request calls the module again.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.LocaleService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideLocaleServiceFactory implements Factory<LocaleService> {
  private final ServiceModule module;

  public ServiceModule_ProvideLocaleServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public LocaleService get() {
    return provideInstance(module);
  }

  public static LocaleService provideInstance(ServiceModule module) {
    return proxyProvideLocaleService(module);
  }

  public static ServiceModule_ProvideLocaleServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideLocaleServiceFactory(module);
  }

  public static LocaleService proxyProvideLocaleService(ServiceModule instance) {
    // A null service fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideLocaleService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
