/*
 * Sets the one injected field of a GeoComplyService, its JavaScriptRepository, from a Provider
 * each time injectMembers runs; create and the constructor only store the provider. The static
 * injectJavaScriptRepository writes a given value straight into that package-visible field.
 */
package com.alnonor.android.services.geocomply;

import com.alnonor.android.api.repository.JavaScriptRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GeoComplyService_MembersInjector implements MembersInjector<GeoComplyService> {
  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  public GeoComplyService_MembersInjector(Provider<JavaScriptRepository> javaScriptRepositoryProvider) {
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
  }

  @Override
  public void injectMembers(GeoComplyService instance) {
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
  }

  public static MembersInjector<GeoComplyService> create(Provider<JavaScriptRepository> javaScriptRepositoryProvider) {
    return new GeoComplyService_MembersInjector(javaScriptRepositoryProvider);
  }

  public static void injectJavaScriptRepository(GeoComplyService instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }
}
