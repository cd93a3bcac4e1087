/*
 * Sets the eight dependencies of a LoginModel by writing straight into its fields, each value
 * drawn from its own Provider. A component builds the injector through create or the constructor,
 * which only store the providers, and later calls injectMembers on a LoginModel that already
 * exists. The static inject methods do the same writes one at a time and need no injector
 * instance. Since the fields are assigned directly from this class, LoginModel must keep them
 * visible to this package.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.commonanalytic.AnalyticService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  /**
   * Providers are held rather than values, so every injectMembers call asks each one afresh;
   * whether that yields a new or a shared instance is up to the provider.
   */
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<State> stateProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Takes the providers in alphabetical order of the dependency they supply; create passes them
   * through in the same order.
   */
  public LoginModel_MembersInjector(Provider<AjaxRepository> ajaxRepositoryProvider, Provider<AnalyticService> analyticServiceProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<GeoComplyService> geoComplyServiceProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider, Provider<UserModel> userModelProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.stateProvider = stateProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public void injectMembers(LoginModel instance) {
    // Each provider's get is called once per injection, in this order, and its result is stored
    // before the next get runs.
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectFingerprintService(instance, fingerprintServiceProvider.get());
    injectGeoComplyService(instance, geoComplyServiceProvider.get());
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
    injectState(instance, stateProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector as a
   * MembersInjector of LoginModel.
   */
  public static MembersInjector<LoginModel> create(Provider<AjaxRepository> ajaxRepositoryProvider, Provider<AnalyticService> analyticServiceProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<GeoComplyService> geoComplyServiceProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider, Provider<UserModel> userModelProvider) {
    return new LoginModel_MembersInjector(ajaxRepositoryProvider, analyticServiceProvider, appConfigModelProvider, fingerprintServiceProvider, geoComplyServiceProvider, javaScriptRepositoryProvider, stateProvider, userModelProvider);
  }

  /**
   * A plain field write with no null check, so a null from a provider lands in the field as it is.
   */
  public static void injectAjaxRepository(LoginModel instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectAnalyticService(LoginModel instance, AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectAppConfigModel(LoginModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectFingerprintService(LoginModel instance, FingerprintService fingerprintService) {
    instance.fingerprintService = fingerprintService;
  }

  public static void injectGeoComplyService(LoginModel instance, GeoComplyService geoComplyService) {
    instance.geoComplyService = geoComplyService;
  }

  public static void injectJavaScriptRepository(LoginModel instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectState(LoginModel instance, State state) {
    instance.state = state;
  }

  public static void injectUserModel(LoginModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
