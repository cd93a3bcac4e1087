/*
 * Provides FeedbackService objects for injection by calling ServiceModule.provideFeedbackService
 * through get(), provideInstance and the proxy method in turn. The only state is the module given
 * at construction, and each get() repeats the module call.
 */
package com.alnonor.android.di;

import com.alnonor.android.commonfeedback.FeedbackService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideFeedbackServiceFactory implements Factory<FeedbackService> {
  private final ServiceModule module;

  public ServiceModule_ProvideFeedbackServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FeedbackService get() {
    return provideInstance(module);
  }

  public static FeedbackService provideInstance(ServiceModule module) {
    return proxyProvideFeedbackService(module);
  }

  public static ServiceModule_ProvideFeedbackServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideFeedbackServiceFactory(module);
  }

  public static FeedbackService proxyProvideFeedbackService(ServiceModule instance) {
    // The module must not return null; if it does, NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideFeedbackService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
