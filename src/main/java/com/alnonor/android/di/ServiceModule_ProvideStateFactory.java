/*
 * Supplies State by delegating to ServiceModule.provideState, which returns the object held by
 * MainApplication.getState().
 */
package com.alnonor.android.di;

import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideStateFactory implements Factory<State> {
  private final ServiceModule module;

  public ServiceModule_ProvideStateFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public State get() {
    return provideInstance(module);
  }

  public static State provideInstance(ServiceModule module) {
    return proxyProvideState(module);
  }

  public static ServiceModule_ProvideStateFactory create(ServiceModule module) {
    return new ServiceModule_ProvideStateFactory(module);
  }

  public static State proxyProvideState(ServiceModule instance) {
    // If MainApplication.getState() returns null when this runs, injection fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
