/*
 * Hands out ConnectionService objects for injection by forwarding to
 * ServiceModule.provideConnectionService. Calls run through get(), provideInstance and then the
 * proxy method. The static methods let callers skip building a factory, and no result is stored
 * between calls.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.ConnectionService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideConnectionServiceFactory implements Factory<ConnectionService> {
  private final ServiceModule module;

  public ServiceModule_ProvideConnectionServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ConnectionService get() {
    return provideInstance(module);
  }

  public static ConnectionService provideInstance(ServiceModule module) {
    return proxyProvideConnectionService(module);
  }

  public static ServiceModule_ProvideConnectionServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideConnectionServiceFactory(module);
  }

  public static ConnectionService proxyProvideConnectionService(ServiceModule instance) {
    // Returning null here throws NullPointerException with this message, so callers never receive
    // null.
    return Preconditions.checkNotNull(
        instance.provideConnectionService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
