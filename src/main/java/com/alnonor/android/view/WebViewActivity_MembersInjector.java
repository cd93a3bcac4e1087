/*
 * Fills the injected fields of a WebViewActivity from five providers, three of them for fields
 * declared on BaseActivity. injectMembers calls get() on each provider at injection time. It
 * assigns the base-class fields through BaseActivity_MembersInjector, then the activity's own two
 * fields. The static inject methods write package-private fields directly, which requires this
 * class to share the activity's package.
 */
package com.alnonor.android.view;

import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.geocomply.GeoComplyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<PhotoUploadService> photoUploadServiceProvider;

  private final Provider<WebViewModel> webViewModelProvider;

  /**
   * Providers are only stored here; no instance is obtained until injectMembers runs.
   */
  public WebViewActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<PhotoUploadService> photoUploadServiceProvider,
      Provider<WebViewModel> webViewModelProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.photoUploadServiceProvider = photoUploadServiceProvider;
    this.webViewModelProvider = webViewModelProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector typed
   * as its interface.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<PhotoUploadService> photoUploadServiceProvider,
      Provider<WebViewModel> webViewModelProvider) {
    return new WebViewActivity_MembersInjector(localeServiceProvider, geoComplyServiceProvider, appConfigModelProvider, photoUploadServiceProvider, webViewModelProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // BaseActivity fields are assigned through that class's own injector helpers, which can reach
    // the fields declared there.
    BaseActivity_MembersInjector.injectLocaleService(instance, localeServiceProvider.get());
    BaseActivity_MembersInjector.injectGeoComplyService(instance, geoComplyServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, appConfigModelProvider.get());
    injectPhotoUploadService(instance, photoUploadServiceProvider.get());
    injectWebViewModel(instance, webViewModelProvider.get());
  }

  public static void injectPhotoUploadService(WebViewActivity instance,
      PhotoUploadService photoUploadService) {
    // A direct field assignment, so the field in WebViewActivity must stay non-private for this to
    // compile.
    instance.photoUploadService = photoUploadService;
  }

  public static void injectWebViewModel(WebViewActivity instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }
}
