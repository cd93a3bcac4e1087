/*
 * Sets TwoStepLoginProvider's ajaxRepository field from a Provider, calling get() once per
 * injectMembers call and writing the value straight into the field.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoStepLoginProvider_MembersInjector implements MembersInjector<TwoStepLoginProvider> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  public TwoStepLoginProvider_MembersInjector(Provider<AjaxRepository> ajaxRepositoryProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
  }

  public static MembersInjector<TwoStepLoginProvider> create(
      Provider<AjaxRepository> ajaxRepositoryProvider) {
    return new TwoStepLoginProvider_MembersInjector(ajaxRepositoryProvider);
  }

  @Override
  public void injectMembers(TwoStepLoginProvider instance) {
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
  }

  /**
   * The direct write relies on the field being package-private and this class sitting in the same
   * package.
   */
  public static void injectAjaxRepository(TwoStepLoginProvider instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }
}
