/*
 * Sets the LoginModel field of a FingerprintViewModel from a Dagger provider. injectMembers reads
 * the provider and passes the value to the static injectLoginModel, which only assigns the field.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.model.login.LoginModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FingerprintViewModel_MembersInjector implements MembersInjector<FingerprintViewModel> {
  private final Provider<LoginModel> loginModelProvider;

  public FingerprintViewModel_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public void injectMembers(FingerprintViewModel instance) {
    // The provider is queried on every call, not once when the injector is built.
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static MembersInjector<FingerprintViewModel> create(Provider<LoginModel> loginModelProvider) {
    return new FingerprintViewModel_MembersInjector(loginModelProvider);
  }

  public static void injectLoginModel(FingerprintViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
