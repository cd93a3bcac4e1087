/*
 * Declares one Dagger provider that builds a new TwoFactorVerificationFragmentNavigator on each
 * call. @Singleton asks a component with that scope to keep the first one.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The navigator of the second-step verification screens.
 */
@Module
public class SmsVerificationModule {

    @Provides
    @Singleton
    TwoFactorVerificationFragmentNavigator provideSmsVerificationFragmentNavigator() {
        return new TwoFactorVerificationFragmentNavigator();
    }
}
