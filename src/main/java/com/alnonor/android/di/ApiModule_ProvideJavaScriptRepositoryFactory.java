/*
 * Supplies a JavaScriptRepository by calling ApiModule.provideJavaScriptRepository on each get,
 * with no inputs and no cached instance. checkNotNull makes a null from the module fail with a
 * NullPointerException.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.repository.JavaScriptRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideJavaScriptRepositoryFactory implements Factory<JavaScriptRepository> {
  private final ApiModule module;

  public ApiModule_ProvideJavaScriptRepositoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public JavaScriptRepository get() {
    return provideInstance(module);
  }

  public static JavaScriptRepository provideInstance(ApiModule module) {
    return proxyProvideJavaScriptRepository(module);
  }

  public static ApiModule_ProvideJavaScriptRepositoryFactory create(ApiModule module) {
    // Only wraps the module; the module method first runs on get.
    return new ApiModule_ProvideJavaScriptRepositoryFactory(module);
  }

  public static JavaScriptRepository proxyProvideJavaScriptRepository(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJavaScriptRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
