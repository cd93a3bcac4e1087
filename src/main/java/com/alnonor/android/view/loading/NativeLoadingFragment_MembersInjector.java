/*
 * Copies the AppConfigModel dependency into a NativeLoadingFragment: each injectMembers call takes
 * one value from the provider and writes it straight into the fragment's appConfigModel field.
 */
package com.alnonor.android.view.loading;

import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeLoadingFragment_MembersInjector implements MembersInjector<NativeLoadingFragment> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  public NativeLoadingFragment_MembersInjector(Provider<AppConfigModel> appConfigModelProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
  }

  public static MembersInjector<NativeLoadingFragment> create(
      Provider<AppConfigModel> appConfigModelProvider) {
    return new NativeLoadingFragment_MembersInjector(appConfigModelProvider);
  }

  @Override
  public void injectMembers(NativeLoadingFragment instance) {
    injectAppConfigModel(instance, appConfigModelProvider.get());
  }

  /**
   * Direct field assignment works because the field is protected and this class shares the
   * fragment's package.
   */
  public static void injectAppConfigModel(
      NativeLoadingFragment instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }
}
