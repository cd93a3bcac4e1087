/*
 * Copies five dependencies into a LoginPasswordViewModel through Dagger's MembersInjector
 * interface. The constructor keeps one Provider for each dependency. Every injectMembers call asks
 * each provider for a value and hands it to the matching static inject method, which writes the
 * view model's field directly. Because those writes reach the fields from outside the view model,
 * the fields can't be private, and this class has to stay in the view model's package.
 */
package com.alnonor.android.viewmodel.login;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPasswordViewModel_MembersInjector implements MembersInjector<LoginPasswordViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<AppVersionService> appVersionServiceProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<State> stateProvider;

  public LoginPasswordViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider, Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider, Provider<State> stateProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.appVersionServiceProvider = appVersionServiceProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.loginModelProvider = loginModelProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(LoginPasswordViewModel instance) {
    // Fields are filled in the order appConfigModel, appVersionService, fingerprintService,
    // loginModel, state. If one provider's get throws, the fields before it are already set and
    // the fields after it keep what they held.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectAppVersionService(instance, appVersionServiceProvider.get());
    injectFingerprintService(instance, fingerprintServiceProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectState(instance, stateProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same five providers in the same
   * order.
   */
  public static MembersInjector<LoginPasswordViewModel> create(Provider<AppConfigModel> appConfigModelProvider, Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider, Provider<State> stateProvider) {
    return new LoginPasswordViewModel_MembersInjector(appConfigModelProvider, appVersionServiceProvider, fingerprintServiceProvider, loginModelProvider, stateProvider);
  }

  /**
   * Each static inject method sets only its own field and needs no injector instance, so the other
   * four fields are left untouched.
   */
  public static void injectAppConfigModel(LoginPasswordViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectAppVersionService(LoginPasswordViewModel instance, AppVersionService appVersionService) {
    instance.appVersionService = appVersionService;
  }

  public static void injectFingerprintService(LoginPasswordViewModel instance, FingerprintService fingerprintService) {
    instance.fingerprintService = fingerprintService;
  }

  public static void injectLoginModel(LoginPasswordViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectState(LoginPasswordViewModel instance, State state) {
    instance.state = state;
  }
}
