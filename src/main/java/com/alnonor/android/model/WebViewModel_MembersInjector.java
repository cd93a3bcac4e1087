/*
 * Fills WebViewModel's two injected fields. injectMembers takes one instance from each provider
 * and assigns it to the matching field, AppConfigModel first and State second. The static inject
 * methods set one field each, and create simply calls the constructor.
 */
package com.alnonor.android.model;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewModel_MembersInjector implements MembersInjector<WebViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  public WebViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(WebViewModel instance) {
    // The fields are assigned directly, so they must stay non-private in WebViewModel.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
  }

  public static MembersInjector<WebViewModel> create(
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    return new WebViewModel_MembersInjector(appConfigModelProvider, stateProvider);
  }

  public static void injectAppConfigModel(
      WebViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(WebViewModel instance, State state) {
    instance.state = state;
  }
}
