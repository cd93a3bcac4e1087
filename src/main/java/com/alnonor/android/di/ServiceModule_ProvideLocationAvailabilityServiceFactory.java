/*
 * Supplies LocationAvailabilityService objects for injection by calling
 * ServiceModule.provideLocationAvailabilityService with the Application. The factory keeps the
 * module and a Provider of the Application. get() passes both to provideInstance, which resolves
 * the Application and hands it to the proxy method. Nothing is cached.
 */
package com.alnonor.android.di;

import android.app.Application;
import com.alnonor.android.services.LocationAvailabilityService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ProvideLocationAvailabilityServiceFactory implements Factory<LocationAvailabilityService> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public ServiceModule_ProvideLocationAvailabilityServiceFactory(ServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationAvailabilityService get() {
    return provideInstance(module, applicationProvider);
  }

  public static LocationAvailabilityService provideInstance(ServiceModule module, Provider<Application> applicationProvider) {
    // The Application is taken from its provider at each call, not when the factory is built, so
    // the provider only has to be ready by the first get().
    return proxyProvideLocationAvailabilityService(module, applicationProvider.get());
  }

  public static ServiceModule_ProvideLocationAvailabilityServiceFactory create(ServiceModule module, Provider<Application> applicationProvider) {
    return new ServiceModule_ProvideLocationAvailabilityServiceFactory(module, applicationProvider);
  }

  public static LocationAvailabilityService proxyProvideLocationAvailabilityService(ServiceModule instance, Application application) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLocationAvailabilityService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
