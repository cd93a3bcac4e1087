/*
 * Sets the AjaxRepository and LoginModel fields of a LoginNemidViewModel from Dagger providers.
 * injectMembers reads each provider once per call and passes the value to its static setter, which
 * only assigns the package-visible field. The static setters can also set one field without
 * providers, and create builds the same injector from both providers.
 */
package com.alnonor.android.viewmodel.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.model.login.LoginModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginNemidViewModel_MembersInjector implements MembersInjector<LoginNemidViewModel> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<LoginModel> loginModelProvider;

  public LoginNemidViewModel_MembersInjector(Provider<AjaxRepository> ajaxRepositoryProvider, Provider<LoginModel> loginModelProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public void injectMembers(LoginNemidViewModel instance) {
    // The two assignments are independent, so their order does not change the result.
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static MembersInjector<LoginNemidViewModel> create(Provider<AjaxRepository> ajaxRepositoryProvider, Provider<LoginModel> loginModelProvider) {
    return new LoginNemidViewModel_MembersInjector(ajaxRepositoryProvider, loginModelProvider);
  }

  public static void injectAjaxRepository(LoginNemidViewModel instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectLoginModel(LoginNemidViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
