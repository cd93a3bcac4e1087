/*
 * Wraps ApiModule.provideAjaxRepository as a Provider. It holds the module and one provider for
 * each argument, and each get() resolves the arguments and calls the module method anew. The
 * factory does no caching of its own, so any single-instance guarantee has to come from whatever
 * wraps it.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAjaxRepositoryFactory implements Factory<AjaxRepository> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AjaxApi> ajaxApiProvider;

  private final Provider<State> stateProvider;

  public ApiModule_ProvideAjaxRepositoryFactory(
      ApiModule module,
      Provider<Application> applicationProvider,
      Provider<AjaxApi> ajaxApiProvider,
      Provider<State> stateProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.ajaxApiProvider = ajaxApiProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AjaxRepository get() {
    return provideInstance(module, applicationProvider, ajaxApiProvider, stateProvider);
  }

  public static AjaxRepository provideInstance(
      ApiModule module,
      Provider<Application> applicationProvider,
      Provider<AjaxApi> ajaxApiProvider,
      Provider<State> stateProvider) {
    // Arguments are resolved left to right: Application, then AjaxApi, then State. If one of them
    // throws, the later ones are never requested.
    return proxyProvideAjaxRepository(
        module, applicationProvider.get(), ajaxApiProvider.get(), stateProvider.get());
  }

  public static ApiModule_ProvideAjaxRepositoryFactory create(
      ApiModule module,
      Provider<Application> applicationProvider,
      Provider<AjaxApi> ajaxApiProvider,
      Provider<State> stateProvider) {
    return new ApiModule_ProvideAjaxRepositoryFactory(
        module, applicationProvider, ajaxApiProvider, stateProvider);
  }

  public static AjaxRepository proxyProvideAjaxRepository(
      ApiModule instance, Application application, AjaxApi ajaxApi, State state) {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideAjaxRepository(application, ajaxApi, state),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
