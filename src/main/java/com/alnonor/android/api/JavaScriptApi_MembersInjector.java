/*
 * Fills the dependency fields of an already built JavaScriptApi. The constructor stores one
 * Provider per dependency. injectMembers then calls get() on each provider and hands the value to
 * a static inject method that assigns the matching field. The static methods can also be called on
 * their own to set one field at a time. Fields are filled in the fixed order listed in
 * injectMembers.
 */
package com.alnonor.android.api;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.commonanalytic.AnalyticService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class JavaScriptApi_MembersInjector implements MembersInjector<JavaScriptApi> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again. Whether the
   * same instance comes back depends on how each provider is scoped.
   */
  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<WebViewModel> webViewModelProvider;

  /**
   * Only stores the eight providers, without calling any of them, so no dependency is created
   * until injection.
   */
  public JavaScriptApi_MembersInjector(Provider<AnalyticService> analyticServiceProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<GeoComplyService> geoComplyServiceProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<LoginModel> loginModelProvider, Provider<State> stateProvider, Provider<UserModel> userModelProvider, Provider<WebViewModel> webViewModelProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.loginModelProvider = loginModelProvider;
    this.stateProvider = stateProvider;
    this.userModelProvider = userModelProvider;
    this.webViewModelProvider = webViewModelProvider;
  }

  @Override
  public void injectMembers(JavaScriptApi instance) {
    // Each provider's get() runs here, one after another, so a provider that throws leaves the
    // fields after it unset on this instance.
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectGeoComplyService(instance, geoComplyServiceProvider.get());
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectState(instance, stateProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectWebViewModel(instance, webViewModelProvider.get());
  }

  /**
   * A static factory that only forwards to the constructor.
   */
  public static MembersInjector<JavaScriptApi> create(Provider<AnalyticService> analyticServiceProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<GeoComplyService> geoComplyServiceProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<LoginModel> loginModelProvider, Provider<State> stateProvider, Provider<UserModel> userModelProvider, Provider<WebViewModel> webViewModelProvider) {
    return new JavaScriptApi_MembersInjector(analyticServiceProvider, appConfigModelProvider, geoComplyServiceProvider, javaScriptRepositoryProvider, loginModelProvider, stateProvider, userModelProvider, webViewModelProvider);
  }

  /**
   * This and each inject method below writes the field directly, so JavaScriptApi's fields must be
   * non-private and in this package. No null check is made, so a null value is stored as null.
   */
  public static void injectAnalyticService(JavaScriptApi instance, AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectAppConfigModel(JavaScriptApi instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectGeoComplyService(JavaScriptApi instance, GeoComplyService geoComplyService) {
    instance.geoComplyService = geoComplyService;
  }

  public static void injectJavaScriptRepository(JavaScriptApi instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectLoginModel(JavaScriptApi instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  /**
   * The State value is assigned like any other dependency, so whatever scope its provider has
   * decides whether instances share it.
   */
  public static void injectState(JavaScriptApi instance, State state) {
    instance.state = state;
  }

  public static void injectUserModel(JavaScriptApi instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectWebViewModel(JavaScriptApi instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }
}
