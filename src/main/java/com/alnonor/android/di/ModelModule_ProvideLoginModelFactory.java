/*
 * Supplies LoginModel by calling ModelModule.provideLoginModel with the Application taken from
 * applicationProvider on each get(). The factory keeps no instance, so repeated get() calls
 * construct new LoginModel objects unless the caller caches them.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.model.login.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideLoginModelFactory implements Factory<LoginModel> {
  private final ModelModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores references; the Application provider is not queried here.
   */
  public ModelModule_ProvideLoginModelFactory(
      ModelModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    return provideInstance(module, applicationProvider);
  }

  public static LoginModel provideInstance(
      ModelModule module, Provider<Application> applicationProvider) {
    return proxyProvideLoginModel(module, applicationProvider.get());
  }

  public static ModelModule_ProvideLoginModelFactory create(
      ModelModule module, Provider<Application> applicationProvider) {
    return new ModelModule_ProvideLoginModelFactory(module, applicationProvider);
  }

  public static LoginModel proxyProvideLoginModel(ModelModule instance, Application application) {
    // Rejects a null return with a NullPointerException carrying this message, since the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideLoginModel(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
