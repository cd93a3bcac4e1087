/*
 * Dagger member injector that fills the injected fields of a LocationBlockActivity. It first sets
 * the three fields declared on BaseActivity (locale service, GeoComply service, app config)
 * through BaseActivity's own injector, then sets this class's LocationAvailabilityService field.
 * Each value is taken from a Provider at injection time, so whether a new or shared instance
 * arrives depends on how that provider is bound.
 */
package com.alnonor.android.view.geolocation;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency; the providers are fixed at construction and read on
 * every injectMembers call.
 */
public final class LocationBlockActivity_MembersInjector
    implements MembersInjector<LocationBlockActivity> {
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<LocationAvailabilityService> locationAvailabilityServiceProvider;

  public LocationBlockActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.locationAvailabilityServiceProvider = locationAvailabilityServiceProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the argument order of locale,
   * GeoComply, app config, then location availability.
   */
  public static MembersInjector<LocationBlockActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider) {
    return new LocationBlockActivity_MembersInjector(
        localeServiceProvider,
        geoComplyServiceProvider,
        appConfigModelProvider,
        locationAvailabilityServiceProvider);
  }

  @Override
  public void injectMembers(LocationBlockActivity instance) {
    // Base-class fields are set first, so BaseActivity's dependencies are in place before the
    // subclass field.
    BaseActivity_MembersInjector.injectLocaleService(instance, localeServiceProvider.get());
    BaseActivity_MembersInjector.injectGeoComplyService(instance, geoComplyServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, appConfigModelProvider.get());
    injectLocationAvailabilityService(instance, locationAvailabilityServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly; this is also the single-field entry point for
   * callers that inject only this dependency.
   */
  public static void injectLocationAvailabilityService(LocationBlockActivity instance,
      LocationAvailabilityService locationAvailabilityService) {
    instance.locationAvailabilityService = locationAvailabilityService;
  }
}
