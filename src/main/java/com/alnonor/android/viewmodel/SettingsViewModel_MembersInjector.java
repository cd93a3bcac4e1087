/*
 * Fills the four injected fields of a SettingsViewModel (app config, version service, fingerprint
 * service and login model) from Dagger providers. injectMembers takes one value from each provider
 * and passes it to the matching static setter, which does nothing but assign the package-visible
 * field. The static setters can also be called on their own to set one field without providers.
 * create is a static factory equal to the constructor. SettingsViewModel itself only triggers
 * injection from its onCreate, so until then these fields hold null.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<AppVersionService> appVersionServiceProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<LoginModel> loginModelProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers.
   */
  public SettingsViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider, Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.appVersionServiceProvider = appVersionServiceProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Each provider is read once per injection; the assignments do not depend on one another, so
    // their order is free.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectAppVersionService(instance, appVersionServiceProvider.get());
    injectFingerprintService(instance, fingerprintServiceProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static MembersInjector<SettingsViewModel> create(Provider<AppConfigModel> appConfigModelProvider, Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider) {
    return new SettingsViewModel_MembersInjector(appConfigModelProvider, appVersionServiceProvider, fingerprintServiceProvider, loginModelProvider);
  }

  /**
   * Plain field assignment; a null argument is stored as is.
   */
  public static void injectAppConfigModel(SettingsViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectAppVersionService(SettingsViewModel instance, AppVersionService appVersionService) {
    instance.appVersionService = appVersionService;
  }

  public static void injectFingerprintService(SettingsViewModel instance, FingerprintService fingerprintService) {
    instance.fingerprintService = fingerprintService;
  }

  public static void injectLoginModel(SettingsViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
