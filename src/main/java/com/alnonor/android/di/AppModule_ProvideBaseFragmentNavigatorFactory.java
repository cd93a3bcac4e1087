/*
 * Supplies a BaseFragmentNavigator by calling AppModule.provideBaseFragmentNavigator on each get.
 * This factory does not cache and the module method uses new, so each get returns a fresh
 * navigator. A single shared instance for the @Singleton scope must come from whatever holds this
 * factory.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseFragmentNavigatorFactory implements Factory<BaseFragmentNavigator> {
  private final AppModule module;

  public AppModule_ProvideBaseFragmentNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseFragmentNavigator get() {
    return provideInstance(module);
  }

  public static BaseFragmentNavigator provideInstance(AppModule module) {
    return proxyProvideBaseFragmentNavigator(module);
  }

  public static AppModule_ProvideBaseFragmentNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideBaseFragmentNavigatorFactory(module);
  }

  public static BaseFragmentNavigator proxyProvideBaseFragmentNavigator(AppModule instance) {
    // Cannot fail in practice, since the module method always returns a new object.
    return Preconditions.checkNotNull(
        instance.provideBaseFragmentNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
