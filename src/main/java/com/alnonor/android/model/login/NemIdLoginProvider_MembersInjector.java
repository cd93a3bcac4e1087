/*
 * Sets the two injected fields of NemIdLoginProvider from Providers. injectMembers asks each
 * Provider for a value on every call, so whether instances are shared is up to the Provider; the
 * static setters write the package-private fields directly and let a single field be set on its
 * own.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.services.StorageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NemIdLoginProvider_MembersInjector
    implements MembersInjector<NemIdLoginProvider> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<StorageService> storageServiceProvider;

  public NemIdLoginProvider_MembersInjector(
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  public static MembersInjector<NemIdLoginProvider> create(
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider) {
    return new NemIdLoginProvider_MembersInjector(ajaxRepositoryProvider, storageServiceProvider);
  }

  @Override
  public void injectMembers(NemIdLoginProvider instance) {
    // Repository first, then storage service; each get() may return a new or shared instance
    // depending on the Provider.
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
  }

  public static void injectAjaxRepository(
      NemIdLoginProvider instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectStorageService(
      NemIdLoginProvider instance, StorageService storageService) {
    instance.storageService = storageService;
  }
}
