/*
 * Sets the navigator field of a TwoFactorVerificationActivityViewModel from the provider kept at
 * construction. Every injectMembers call asks the provider for a navigator again. The static
 * injectNavigator writes the package-private field directly, so this class has to share the view
 * model's package. It can also be called on its own with a navigator already in hand.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TwoFactorVerificationActivityViewModel_MembersInjector implements MembersInjector<TwoFactorVerificationActivityViewModel> {
  private final Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider;

  public TwoFactorVerificationActivityViewModel_MembersInjector(Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(TwoFactorVerificationActivityViewModel instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<TwoFactorVerificationActivityViewModel> create(Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider) {
    return new TwoFactorVerificationActivityViewModel_MembersInjector(navigatorProvider);
  }

  public static void injectNavigator(TwoFactorVerificationActivityViewModel instance, TwoFactorVerificationFragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
