/*
 * Supplies TwoFactorVerificationFragmentNavigator objects for injection by calling
 * SmsVerificationModule.provideSmsVerificationFragmentNavigator through get(), provideInstance and
 * the proxy method. The factory stores only the module and caches nothing. The module method
 * builds a new navigator each time, so two calls to this factory's get() yield two different
 * navigators.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory implements Factory<TwoFactorVerificationFragmentNavigator> {
  private final SmsVerificationModule module;

  public SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory(SmsVerificationModule module) {
    this.module = module;
  }

  @Override
  public TwoFactorVerificationFragmentNavigator get() {
    return provideInstance(module);
  }

  public static TwoFactorVerificationFragmentNavigator provideInstance(SmsVerificationModule module) {
    return proxyProvideSmsVerificationFragmentNavigator(module);
  }

  public static SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory create(SmsVerificationModule module) {
    return new SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory(module);
  }

  public static TwoFactorVerificationFragmentNavigator proxyProvideSmsVerificationFragmentNavigator(SmsVerificationModule instance) {
    // The module method returns a freshly constructed object, so this null check cannot fail with
    // the module shown.
    return Preconditions.checkNotNull(
        instance.provideSmsVerificationFragmentNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
