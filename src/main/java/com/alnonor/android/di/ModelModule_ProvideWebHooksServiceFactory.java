/*
 * Supplies a WebViewModel by calling ModelModule.provideWebHooksService on every get, with no
 * inputs and no cached instance. checkNotNull rejects a null result with a NullPointerException
 * before it reaches the caller.
 */
package com.alnonor.android.di;

import com.alnonor.android.model.WebViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideWebHooksServiceFactory implements Factory<WebViewModel> {
  private final ModelModule module;

  public ModelModule_ProvideWebHooksServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public WebViewModel get() {
    return provideInstance(module);
  }

  public static WebViewModel provideInstance(ModelModule module) {
    return proxyProvideWebHooksService(module);
  }

  public static ModelModule_ProvideWebHooksServiceFactory create(ModelModule module) {
    // Only wraps the module; the module method first runs on get.
    return new ModelModule_ProvideWebHooksServiceFactory(module);
  }

  public static WebViewModel proxyProvideWebHooksService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWebHooksService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
