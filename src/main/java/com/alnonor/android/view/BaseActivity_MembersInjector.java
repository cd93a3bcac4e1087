/*
 * Sets the three injected fields of BaseActivity from providers. injectMembers asks each provider
 * for an instance at call time and writes it straight into the package-visible fields. The static
 * inject methods are public so the injector for a subclass, as MainActivity's does, can fill the
 * base fields the same way.
 */
package com.alnonor.android.view;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.geocomply.GeoComplyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are only stored here; no instance is requested until injectMembers runs.
   */
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  public BaseActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
  }

  /**
   * Equivalent to the constructor, taking its arguments in the same order.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    return new BaseActivity_MembersInjector(
        localeServiceProvider, geoComplyServiceProvider, appConfigModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // One get per provider per call, so injecting again may hand the activity new instances,
    // depending on how each provider is set up.
    injectLocaleService(instance, localeServiceProvider.get());
    injectGeoComplyService(instance, geoComplyServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
  }

  public static void injectLocaleService(BaseActivity instance, LocaleService localeService) {
    instance.localeService = localeService;
  }

  public static void injectGeoComplyService(BaseActivity instance, GeoComplyService geoComplyService) {
    instance.geoComplyService = geoComplyService;
  }

  public static void injectAppConfigModel(BaseActivity instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }
}
