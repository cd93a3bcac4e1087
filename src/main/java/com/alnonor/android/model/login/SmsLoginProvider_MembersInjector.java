/*
 * Fills the four injected fields of a SmsLoginProvider, each from its own Provider, by direct
 * field writes. injectMembers calls get on every provider once and stores the results in turn. The
 * static inject methods each do a single write and can be used without an instance of this class.
 * The writes need SmsLoginProvider's fields to stay visible to this package.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmsLoginProvider_MembersInjector implements MembersInjector<SmsLoginProvider> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<API> apiProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public SmsLoginProvider_MembersInjector(Provider<AjaxRepository> ajaxRepositoryProvider, Provider<API> apiProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.apiProvider = apiProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(SmsLoginProvider instance) {
    // Fields are set in alphabetical order of dependency, each get called once per injection and
    // its result stored before the next.
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
  }

  public static MembersInjector<SmsLoginProvider> create(Provider<AjaxRepository> ajaxRepositoryProvider, Provider<API> apiProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    return new SmsLoginProvider_MembersInjector(ajaxRepositoryProvider, apiProvider, appConfigModelProvider, stateProvider);
  }

  /**
   * No null check: whatever the provider gave is stored as it is.
   */
  public static void injectAjaxRepository(SmsLoginProvider instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectApi(SmsLoginProvider instance, API api) {
    instance.api = api;
  }

  public static void injectAppConfigModel(SmsLoginProvider instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(SmsLoginProvider instance, State state) {
    instance.state = state;
  }
}
