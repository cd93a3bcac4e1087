/*
 * Implements dagger.MembersInjector for PasswordLoginProvider: it keeps one Provider per injected
 * field and, in injectMembers, takes a value from each and writes it straight into the matching
 * field. The static create mirrors the constructor, and the static inject methods set one field at
 * a time.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.StorageService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginProvider_MembersInjector implements MembersInjector<PasswordLoginProvider> {
  private final Provider<API> apiProvider;

  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<LoginModel> loginModelProvider;

  public PasswordLoginProvider_MembersInjector(
      Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<LoginModel> loginModelProvider) {
    this.apiProvider = apiProvider;
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<PasswordLoginProvider> create(
      Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<LoginModel> loginModelProvider) {
    return new PasswordLoginProvider_MembersInjector(
        apiProvider,
        ajaxRepositoryProvider,
        storageServiceProvider,
        appConfigModelProvider,
        stateProvider,
        loginModelProvider);
  }

  /**
   * Each Provider.get() is called once per call, so whether instances are shared between providers
   * depends on each provider's own scope. None of the setters reads another field, so their order
   * has no effect.
   */
  @Override
  public void injectMembers(PasswordLoginProvider instance) {
    injectApi(instance, apiProvider.get());
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * The field is written directly, which works only because it is package-private and this class
   * sits in the same package.
   */
  public static void injectApi(PasswordLoginProvider instance, API api) {
    instance.api = api;
  }

  public static void injectAjaxRepository(PasswordLoginProvider instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectStorageService(PasswordLoginProvider instance, StorageService storageService) {
    instance.storageService = storageService;
  }

  public static void injectAppConfigModel(PasswordLoginProvider instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(PasswordLoginProvider instance, State state) {
    instance.state = state;
  }

  public static void injectLoginModel(PasswordLoginProvider instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
