/*
 * Assigns the four injected fields of MainApplication from their providers. injectMembers pulls
 * one instance from each provider in a fixed order and writes it straight into the package-visible
 * field, which is why those fields cannot be private. The static inject methods let a single field
 * be set without a provider.
 */
package com.alnonor.android;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.geocomply.GeoComplyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<LocationAvailabilityService> locationAvailabilityServiceProvider;

  private final Provider<GeoComplyService> geoComplyServiceProvider;

  public MainApplication_MembersInjector(
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider) {
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.locationAvailabilityServiceProvider = locationAvailabilityServiceProvider;
    this.geoComplyServiceProvider = geoComplyServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, keeping the providers in the same order.
   */
  public static MembersInjector<MainApplication> create(
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider,
      Provider<GeoComplyService> geoComplyServiceProvider) {
    return new MainApplication_MembersInjector(
        loginModelProvider,
        appConfigModelProvider,
        locationAvailabilityServiceProvider,
        geoComplyServiceProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Each get call happens at injection time, so whether the same object is reused is decided by
    // the provider, not here.
    injectLoginModel(instance, loginModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectLocationAvailabilityService(instance, locationAvailabilityServiceProvider.get());
    injectGeoComplyService(instance, geoComplyServiceProvider.get());
  }

  /**
   * Plain field write; the instance must not be null.
   */
  public static void injectLoginModel(MainApplication instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAppConfigModel(MainApplication instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectLocationAvailabilityService(
      MainApplication instance, LocationAvailabilityService locationAvailabilityService) {
    instance.locationAvailabilityService = locationAvailabilityService;
  }

  public static void injectGeoComplyService(
      MainApplication instance, GeoComplyService geoComplyService) {
    instance.geoComplyService = geoComplyService;
  }
}
