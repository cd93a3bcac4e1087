/*
 * Fills the injectable fields of a MainViewModel from thirteen providers. A caller builds it
 * through create or the constructor, handing over one Provider per dependency, then calls
 * injectMembers for each instance to be filled. injectMembers asks every provider for a value and
 * passes it to the matching static setter, which writes straight into the package-visible field of
 * MainViewModel. Because the setters reach those fields directly, this class must stay in the same
 * package as MainViewModel, and a renamed or removed field there must be mirrored here. The static
 * setters can also be called on their own to set a single field without touching the others.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  /**
   * Providers are kept as given and only queried in injectMembers, so whether two view models
   * share one dependency instance is decided by each provider, not here.
   */
  private final Provider<UserModel> userModelProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<AppVersionService> appVersionServiceProvider;

  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<WebViewModel> webViewModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<State> stateProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;

  private final Provider<LocationAvailabilityService> locationAvailabilityServiceProvider;

  /**
   * Each argument is stored unchanged. Nothing is fetched at construction, so no provider's get
   * runs until injectMembers.
   */
  public MainViewModel_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppVersionService> appVersionServiceProvider,
      Provider<LocaleService> localeServiceProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<State> stateProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider) {
    this.userModelProvider = userModelProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.appVersionServiceProvider = appVersionServiceProvider;
    this.localeServiceProvider = localeServiceProvider;
    this.webViewModelProvider = webViewModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.stateProvider = stateProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
    this.locationAvailabilityServiceProvider = locationAvailabilityServiceProvider;
  }

  /**
   * Factory that only forwards to the constructor, with the parameters in the same order.
   */
  public static MembersInjector<MainViewModel> create(
      Provider<UserModel> userModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppVersionService> appVersionServiceProvider,
      Provider<LocaleService> localeServiceProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<State> stateProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider) {
    return new MainViewModel_MembersInjector(
        userModelProvider,
        javaScriptRepositoryProvider,
        connectionServiceProvider,
        appVersionServiceProvider,
        localeServiceProvider,
        webViewModelProvider,
        loginModelProvider,
        appConfigModelProvider,
        geoComplyServiceProvider,
        stateProvider,
        analyticServiceProvider,
        baseFragmentNavigatorProvider,
        locationAvailabilityServiceProvider);
  }

  /**
   * Every field listed below is replaced on each call, including one already set, so injecting the
   * same instance twice fetches fresh values from every provider.
   */
  @Override
  public void injectMembers(MainViewModel instance) {
    // Dependencies are fetched in this fixed order, with one get per field per call. If a provider
    // throws, injection stops there and the fields after it are left as they were.
    injectUserModel(instance, userModelProvider.get());
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
    injectConnectionService(instance, connectionServiceProvider.get());
    injectAppVersionService(instance, appVersionServiceProvider.get());
    injectLocaleService(instance, localeServiceProvider.get());
    injectWebViewModel(instance, webViewModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectGeoComplyService(instance, geoComplyServiceProvider.get());
    injectState(instance, stateProvider.get());
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectBaseFragmentNavigator(instance, baseFragmentNavigatorProvider.get());
    injectLocationAvailabilityService(instance, locationAvailabilityServiceProvider.get());
  }

  /**
   * Each static setter assigns one field and ignores the other twelve, so calling them in any
   * order or repeatedly just leaves the last value written.
   */
  public static void injectUserModel(MainViewModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectJavaScriptRepository(
      MainViewModel instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectConnectionService(
      MainViewModel instance, ConnectionService connectionService) {
    instance.connectionService = connectionService;
  }

  public static void injectAppVersionService(
      MainViewModel instance, AppVersionService appVersionService) {
    instance.appVersionService = appVersionService;
  }

  public static void injectLocaleService(
      MainViewModel instance, LocaleService localeService) {
    instance.localeService = localeService;
  }

  public static void injectWebViewModel(
      MainViewModel instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }

  public static void injectLoginModel(
      MainViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAppConfigModel(
      MainViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectGeoComplyService(
      MainViewModel instance, GeoComplyService geoComplyService) {
    instance.geoComplyService = geoComplyService;
  }

  /**
   * State goes to the same field name as in the other view models, so a State provider that
   * returns one shared object lets them observe the same login and balance data.
   */
  public static void injectState(MainViewModel instance, State state) {
    instance.state = state;
  }

  public static void injectAnalyticService(
      MainViewModel instance, AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectBaseFragmentNavigator(
      MainViewModel instance, BaseFragmentNavigator baseFragmentNavigator) {
    instance.baseFragmentNavigator = baseFragmentNavigator;
  }

  public static void injectLocationAvailabilityService(
      MainViewModel instance, LocationAvailabilityService locationAvailabilityService) {
    instance.locationAvailabilityService = locationAvailabilityService;
  }
}
