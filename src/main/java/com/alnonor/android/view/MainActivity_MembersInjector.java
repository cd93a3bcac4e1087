/*
 * Fills every injected field of MainActivity, including those it inherits from BaseActivity, from
 * ten providers. injectMembers first sets the base fields through BaseActivity_MembersInjector's
 * static methods, then calls this class's own static methods for the activity's fields, each a
 * single assignment. Providers are kept from construction and asked for instances only when
 * injectMembers runs, so one injector can serve many activity instances.
 */
package com.alnonor.android.view;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The three BaseActivity dependencies come first, matching the constructor's parameter order;
   * the remaining seven feed MainActivity's own fields.
   */
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<WebViewModel> webViewModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<PhotoUploadService> photoUploadServiceProvider;

  private final Provider<NativeLoadingFragmentNavigator> nativeLoadingFragmentNavigatorProvider;

  private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;

  /**
   * Only stores the providers; no get happens here, so creating the injector builds no
   * dependencies.
   */
  public MainActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<PhotoUploadService> photoUploadServiceProvider,
      Provider<NativeLoadingFragmentNavigator> nativeLoadingFragmentNavigatorProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.webViewModelProvider = webViewModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.photoUploadServiceProvider = photoUploadServiceProvider;
    this.nativeLoadingFragmentNavigatorProvider = nativeLoadingFragmentNavigatorProvider;
    this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
  }

  /**
   * Static factory equivalent to the constructor; its ten arguments must come in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<PhotoUploadService> photoUploadServiceProvider,
      Provider<NativeLoadingFragmentNavigator> nativeLoadingFragmentNavigatorProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    return new MainActivity_MembersInjector(
        localeServiceProvider,
        geoComplyServiceProvider,
        appConfigModelProvider,
        javaScriptRepositoryProvider,
        webViewModelProvider,
        loginModelProvider,
        analyticServiceProvider,
        photoUploadServiceProvider,
        nativeLoadingFragmentNavigatorProvider,
        baseFragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base fields are written before the subclass fields. The config provider is asked here for
    // the base field and asked again further down for the assignment made through the MainActivity
    // type.
    BaseActivity_MembersInjector.injectLocaleService(instance, localeServiceProvider.get());
    BaseActivity_MembersInjector.injectGeoComplyService(instance, geoComplyServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, appConfigModelProvider.get());
    // Each get may build a new object or return a shared one, depending on how that provider is
    // set up outside this class.
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
    injectWebViewModel(instance, webViewModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectPhotoUploadService(instance, photoUploadServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectNativeLoadingFragmentNavigator(instance, nativeLoadingFragmentNavigatorProvider.get());
    injectBaseFragmentNavigator(instance, baseFragmentNavigatorProvider.get());
  }

  /**
   * Each public static setter writes one field directly, so the matching MainActivity fields
   * cannot be private. Any one of them can fill a single field without touching the other
   * providers.
   */
  public static void injectJavaScriptRepository(
      MainActivity instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectWebViewModel(MainActivity instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }

  public static void injectLoginModel(MainActivity instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAnalyticService(MainActivity instance, AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectPhotoUploadService(
      MainActivity instance, PhotoUploadService photoUploadService) {
    instance.photoUploadService = photoUploadService;
  }

  /**
   * The field is resolved through the MainActivity type: if MainActivity declares its own
   * appConfigModel, that field is set; otherwise the inherited BaseActivity field is written
   * again.
   */
  public static void injectAppConfigModel(MainActivity instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectNativeLoadingFragmentNavigator(
      MainActivity instance, NativeLoadingFragmentNavigator nativeLoadingFragmentNavigator) {
    instance.nativeLoadingFragmentNavigator = nativeLoadingFragmentNavigator;
  }

  public static void injectBaseFragmentNavigator(
      MainActivity instance, BaseFragmentNavigator baseFragmentNavigator) {
    instance.baseFragmentNavigator = baseFragmentNavigator;
  }
}
