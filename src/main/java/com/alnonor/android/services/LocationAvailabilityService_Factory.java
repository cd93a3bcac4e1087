/*
 * Builds LocationAvailabilityService instances for dependency injection. get() defers to
 * provideInstance, which pulls a Context from the held provider on each call, so every get()
 * yields a new service. create wraps a provider, and newLocationAvailabilityService builds one
 * directly from a given Context.
 */
package com.alnonor.android.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAvailabilityService_Factory implements Factory<LocationAvailabilityService> {
  private final Provider<Context> contextProvider;

  public LocationAvailabilityService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationAvailabilityService get() {
    return provideInstance(contextProvider);
  }

  public static LocationAvailabilityService provideInstance(Provider<Context> contextProvider) {
    return new LocationAvailabilityService(contextProvider.get());
  }

  public static LocationAvailabilityService_Factory create(Provider<Context> contextProvider) {
    return new LocationAvailabilityService_Factory(contextProvider);
  }

  public static LocationAvailabilityService newLocationAvailabilityService(Context context) {
    return new LocationAvailabilityService(context);
  }
}
