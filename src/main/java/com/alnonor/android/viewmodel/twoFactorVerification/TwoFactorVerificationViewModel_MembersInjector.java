/*
 * Fills the five injected fields of a TwoFactorVerificationViewModel: the app config model, the
 * location service, the login model, the fragment navigator and the shared State. The constructor
 * keeps one Provider per field. injectMembers asks each provider for a value and passes it to the
 * matching static inject method, which assigns the view model's package-private field, so this
 * class has to stay in the view model's package.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TwoFactorVerificationViewModel_MembersInjector implements MembersInjector<TwoFactorVerificationViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider;

  private final Provider<State> stateProvider;

  public TwoFactorVerificationViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider, Provider<GeoComplyService> geoComplyServiceProvider, Provider<LoginModel> loginModelProvider, Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider, Provider<State> stateProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.loginModelProvider = loginModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(TwoFactorVerificationViewModel instance) {
    // Fields are set in alphabetical order of their providers. When one get throws, the fields
    // before it hold their new values and the later ones keep whatever they held before.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectGeoComplyService(instance, geoComplyServiceProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectState(instance, stateProvider.get());
  }

  /**
   * Equivalent to the constructor, with the providers in the same order.
   */
  public static MembersInjector<TwoFactorVerificationViewModel> create(Provider<AppConfigModel> appConfigModelProvider, Provider<GeoComplyService> geoComplyServiceProvider, Provider<LoginModel> loginModelProvider, Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider, Provider<State> stateProvider) {
    return new TwoFactorVerificationViewModel_MembersInjector(appConfigModelProvider, geoComplyServiceProvider, loginModelProvider, navigatorProvider, stateProvider);
  }

  public static void injectAppConfigModel(TwoFactorVerificationViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectGeoComplyService(TwoFactorVerificationViewModel instance, GeoComplyService geoComplyService) {
    instance.geoComplyService = geoComplyService;
  }

  public static void injectLoginModel(TwoFactorVerificationViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  /**
   * Each static inject method sets just its own field, so a caller can replace one dependency,
   * such as the navigator, without asking the other providers for anything.
   */
  public static void injectNavigator(TwoFactorVerificationViewModel instance, TwoFactorVerificationFragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectState(TwoFactorVerificationViewModel instance, State state) {
    instance.state = state;
  }
}
