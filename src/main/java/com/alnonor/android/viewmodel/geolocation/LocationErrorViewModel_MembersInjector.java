/*
 * Sets the AppConfigModel field, named configModel, of a LocationErrorViewModel from a Dagger
 * provider. injectMembers reads the provider on every call and passes the value to the static
 * setter, which only assigns the field.
 */
package com.alnonor.android.viewmodel.geolocation;

import com.alnonor.android.model.appConfig.AppConfigModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationErrorViewModel_MembersInjector implements MembersInjector<LocationErrorViewModel> {
  private final Provider<AppConfigModel> configModelProvider;

  public LocationErrorViewModel_MembersInjector(Provider<AppConfigModel> configModelProvider) {
    this.configModelProvider = configModelProvider;
  }

  @Override
  public void injectMembers(LocationErrorViewModel instance) {
    injectConfigModel(instance, configModelProvider.get());
  }

  public static MembersInjector<LocationErrorViewModel> create(Provider<AppConfigModel> configModelProvider) {
    return new LocationErrorViewModel_MembersInjector(configModelProvider);
  }

  public static void injectConfigModel(LocationErrorViewModel instance, AppConfigModel configModel) {
    instance.configModel = configModel;
  }
}
