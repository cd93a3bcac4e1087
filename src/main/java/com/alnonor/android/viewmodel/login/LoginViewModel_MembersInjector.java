/*
 * Sets a LoginViewModel's loginModel from the provider kept at construction, asking that provider
 * for a value on each injectMembers call. The field is package-private, which is why the static
 * injectLoginModel can write it from this class.
 */
package com.alnonor.android.viewmodel.login;

import com.alnonor.android.model.login.LoginModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<LoginModel> loginModelProvider;

  public LoginViewModel_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static MembersInjector<LoginViewModel> create(Provider<LoginModel> loginModelProvider) {
    return new LoginViewModel_MembersInjector(loginModelProvider);
  }

  public static void injectLoginModel(LoginViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
