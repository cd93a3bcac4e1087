/*
 * Dagger member injector that fills the injected fields of a LocationErrorActivity. It sets the
 * three BaseActivity fields through BaseActivity's injector, then the subclass's own
 * GeoComplyService field. The GeoComply provider is read twice per injection, once for the
 * inherited field and once for the subclass field; whether both receive the same object depends on
 * the provider's binding.
 */
package com.alnonor.android.view.geolocation;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers given at construction; they are read each time injectMembers runs.
 */
public final class LocationErrorActivity_MembersInjector
    implements MembersInjector<LocationErrorActivity> {
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  public LocationErrorActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
  }

  /**
   * Static factory that forwards its three providers unchanged to the constructor.
   */
  public static MembersInjector<LocationErrorActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    return new LocationErrorActivity_MembersInjector(
        localeServiceProvider, geoComplyServiceProvider, appConfigModelProvider);
  }

  @Override
  public void injectMembers(LocationErrorActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, localeServiceProvider.get());
    BaseActivity_MembersInjector.injectGeoComplyService(instance, geoComplyServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, appConfigModelProvider.get());
    // Fills the GeoComplyService field declared on LocationErrorActivity itself, separate from the
    // base-class field set on the line above.
    injectGeoComplyService(instance, geoComplyServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly.
   */
  public static void injectGeoComplyService(LocationErrorActivity instance,
      GeoComplyService geoComplyService) {
    instance.geoComplyService = geoComplyService;
  }
}
