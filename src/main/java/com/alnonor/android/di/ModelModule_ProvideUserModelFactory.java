/*
 * Supplies UserModel through ModelModule.provideUserModel, which takes no dependencies, so the
 * module is the only state held. Each get() calls the module method again.
 */
package com.alnonor.android.di;

import com.alnonor.android.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideUserModelFactory implements Factory<UserModel> {
  private final ModelModule module;

  public ModelModule_ProvideUserModelFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public UserModel get() {
    return provideInstance(module);
  }

  public static UserModel provideInstance(ModelModule module) {
    return proxyProvideUserModel(module);
  }

  public static ModelModule_ProvideUserModelFactory create(ModelModule module) {
    return new ModelModule_ProvideUserModelFactory(module);
  }

  public static UserModel proxyProvideUserModel(ModelModule instance) {
    // A null return triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
