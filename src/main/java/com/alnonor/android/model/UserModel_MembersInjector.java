/*
 * Fills UserModel's three injected fields. The injector holds one provider per field, and
 * injectMembers asks each provider for a value and writes it straight into the matching
 * package-visible field. Each static inject method sets a single field and can also be called on
 * its own. create does the same as the constructor.
 */
package com.alnonor.android.model;

import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.entities.State;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserModel_MembersInjector implements MembersInjector<UserModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<API> apiProvider;

  private final Provider<State> stateProvider;

  public UserModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<API> apiProvider, Provider<State> stateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(UserModel instance) {
    // Each provider is queried on every call, so whether repeated injections share an instance
    // depends on that provider's scope.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
    injectState(instance, stateProvider.get());
  }

  public static MembersInjector<UserModel> create(Provider<UserRepository> userRepositoryProvider,
      Provider<API> apiProvider, Provider<State> stateProvider) {
    return new UserModel_MembersInjector(userRepositoryProvider, apiProvider, stateProvider);
  }

  public static void injectUserRepository(UserModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectApi(UserModel instance, API api) {
    instance.api = api;
  }

  public static void injectState(UserModel instance, State state) {
    instance.state = state;
  }
}
