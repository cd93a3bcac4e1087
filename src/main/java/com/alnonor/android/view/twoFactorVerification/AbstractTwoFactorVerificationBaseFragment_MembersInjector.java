/*
 * Dagger's members injector for AbstractTwoFactorVerificationBaseFragment. It holds one provider
 * for each injected field, and injectMembers takes a value from each provider and writes it
 * straight into the fragment's field. The static inject methods each do a single write and can be
 * called on their own; create builds the injector from the two providers. Because the fields are
 * assigned directly, they must stay non-private and in this package.
 */
package com.alnonor.android.view.twoFactorVerification;

import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AbstractTwoFactorVerificationBaseFragment_MembersInjector implements MembersInjector<AbstractTwoFactorVerificationBaseFragment> {
  private final Provider<AnimationUtils> animationUtilsProvider;

  private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;

  public AbstractTwoFactorVerificationBaseFragment_MembersInjector(Provider<AnimationUtils> animationUtilsProvider, Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    this.animationUtilsProvider = animationUtilsProvider;
    this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
  }

  @Override
  public void injectMembers(AbstractTwoFactorVerificationBaseFragment instance) {
    // Each call takes a fresh get() from its provider, so the providers, not this class, decide
    // whether instances are shared.
    injectAnimationUtils(instance, animationUtilsProvider.get());
    injectBaseFragmentNavigator(instance, baseFragmentNavigatorProvider.get());
  }

  public static MembersInjector<AbstractTwoFactorVerificationBaseFragment> create(Provider<AnimationUtils> animationUtilsProvider, Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    return new AbstractTwoFactorVerificationBaseFragment_MembersInjector(animationUtilsProvider, baseFragmentNavigatorProvider);
  }

  public static void injectAnimationUtils(AbstractTwoFactorVerificationBaseFragment instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectBaseFragmentNavigator(AbstractTwoFactorVerificationBaseFragment instance, BaseFragmentNavigator baseFragmentNavigator) {
    instance.baseFragmentNavigator = baseFragmentNavigator;
  }
}
