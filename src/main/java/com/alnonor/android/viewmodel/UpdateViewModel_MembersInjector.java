/*
 * Sets the AppUpdateService and AppConfigModel fields of an UpdateViewModel from Dagger providers.
 * injectMembers reads each provider once and hands the value to its static setter, which only
 * assigns the package-visible field. create builds the same injector from the two providers.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.AppUpdateService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateViewModel_MembersInjector implements MembersInjector<UpdateViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  public UpdateViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider, Provider<AppUpdateService> appUpdateServiceProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
  }

  @Override
  public void injectMembers(UpdateViewModel instance) {
    // The two assignments are independent, so swapping them changes nothing.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectAppUpdateService(instance, appUpdateServiceProvider.get());
  }

  public static MembersInjector<UpdateViewModel> create(Provider<AppConfigModel> appConfigModelProvider, Provider<AppUpdateService> appUpdateServiceProvider) {
    return new UpdateViewModel_MembersInjector(appConfigModelProvider, appUpdateServiceProvider);
  }

  public static void injectAppConfigModel(UpdateViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectAppUpdateService(UpdateViewModel instance, AppUpdateService appUpdateService) {
    instance.appUpdateService = appUpdateService;
  }
}
