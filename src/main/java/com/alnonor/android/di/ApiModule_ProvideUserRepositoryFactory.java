/*
 * Supplies a UserRepository by calling ApiModule.provideUserRepository with an AjaxApi, a
 * JavaScriptRepository and a State fetched from their providers at each get. No instance is kept
 * here, so each get runs the module method again, and checkNotNull turns a null repository into a
 * NullPointerException.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.entities.State;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApiModule module;

  private final Provider<AjaxApi> ajaxApiProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<State> stateProvider;

  public ApiModule_ProvideUserRepositoryFactory(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider) {
    this.module = module;
    this.ajaxApiProvider = ajaxApiProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, ajaxApiProvider, javaScriptRepositoryProvider, stateProvider);
  }

  public static UserRepository provideInstance(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider) {
    // Providers are asked in the order AjaxApi, JavaScriptRepository, State, matching the module
    // method's parameters.
    return proxyProvideUserRepository(module, ajaxApiProvider.get(), javaScriptRepositoryProvider.get(), stateProvider.get());
  }

  public static ApiModule_ProvideUserRepositoryFactory create(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider) {
    // Only stores the providers; none of them is called until get.
    return new ApiModule_ProvideUserRepositoryFactory(module, ajaxApiProvider, javaScriptRepositoryProvider, stateProvider);
  }

  public static UserRepository proxyProvideUserRepository(ApiModule instance, AjaxApi ajaxApi, JavaScriptRepository javaScriptRepository, State state) {
    return Preconditions.checkNotNull(
        instance.provideUserRepository(ajaxApi, javaScriptRepository, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
