/*
 * Supplies a NativeLoadingFragmentNavigator by calling
 * AppModule.provideNativeLoadingFragmentNavigator on each get. This factory keeps nothing and the
 * module method uses new, so every get yields a fresh navigator. A single shared instance for the
 * @Singleton scope must come from whatever holds this factory.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNativeLoadingFragmentNavigatorFactory implements Factory<NativeLoadingFragmentNavigator> {
  private final AppModule module;

  public AppModule_ProvideNativeLoadingFragmentNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NativeLoadingFragmentNavigator get() {
    return provideInstance(module);
  }

  public static NativeLoadingFragmentNavigator provideInstance(AppModule module) {
    return proxyProvideNativeLoadingFragmentNavigator(module);
  }

  public static AppModule_ProvideNativeLoadingFragmentNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideNativeLoadingFragmentNavigatorFactory(module);
  }

  public static NativeLoadingFragmentNavigator proxyProvideNativeLoadingFragmentNavigator(AppModule instance) {
    // Cannot fail in practice, since the module method always returns a new object.
    return Preconditions.checkNotNull(
        instance.provideNativeLoadingFragmentNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
