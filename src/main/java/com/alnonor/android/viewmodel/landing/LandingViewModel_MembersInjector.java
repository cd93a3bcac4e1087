/*
 * Sets the AppConfigModel field of a LandingViewModel from a Dagger provider. injectMembers reads
 * the provider on each call and passes the value to the static setter, which only assigns the
 * field; create is a static factory equal to the constructor.
 */
package com.alnonor.android.viewmodel.landing;

import com.alnonor.android.model.appConfig.AppConfigModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LandingViewModel_MembersInjector implements MembersInjector<LandingViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  public LandingViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
  }

  @Override
  public void injectMembers(LandingViewModel instance) {
    injectAppConfigModel(instance, appConfigModelProvider.get());
  }

  public static MembersInjector<LandingViewModel> create(Provider<AppConfigModel> appConfigModelProvider) {
    return new LandingViewModel_MembersInjector(appConfigModelProvider);
  }

  public static void injectAppConfigModel(LandingViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }
}
