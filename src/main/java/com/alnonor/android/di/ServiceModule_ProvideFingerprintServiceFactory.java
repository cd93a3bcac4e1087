/*
 * Supplies FingerprintService by resolving a BaseFragmentNavigator from its provider on each get()
 * and passing it to ServiceModule.provideFingerprintService. The factory itself caches nothing.
 * The static proxy method lets the module be called directly with a navigator that is already
 * resolved.
 */
package com.alnonor.android.di;

import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideFingerprintServiceFactory
    implements Factory<FingerprintService> {
  private final ServiceModule module;

  private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;

  public ServiceModule_ProvideFingerprintServiceFactory(
      ServiceModule module,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    this.module = module;
    this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
  }

  @Override
  public FingerprintService get() {
    return provideInstance(module, baseFragmentNavigatorProvider);
  }

  public static FingerprintService provideInstance(
      ServiceModule module, Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    // The navigator is resolved here, when a FingerprintService is requested, not when the factory
    // is created.
    return proxyProvideFingerprintService(module, baseFragmentNavigatorProvider.get());
  }

  public static ServiceModule_ProvideFingerprintServiceFactory create(
      ServiceModule module, Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    return new ServiceModule_ProvideFingerprintServiceFactory(
        module, baseFragmentNavigatorProvider);
  }

  public static FingerprintService proxyProvideFingerprintService(
      ServiceModule instance, BaseFragmentNavigator fragmentNavigator) {
    // Fails with NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideFingerprintService(fragmentNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
