/*
 * Each of the three public methods builds one screen of the verification step and hands it to
 * replace, which swaps out whatever fills the container using a fade. Replacing instead of adding
 * keeps only one of these screens in the container at a time. commitAllowingStateLoss lets a swap
 * go through even after the activity saved its state, in which case that change may not be
 * restored.
 */
package com.alnonor.android.utils.navigation;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alnonor.android.R;
import com.alnonor.android.view.twoFactorVerification.CodeExpiredFragment;
import com.alnonor.android.view.twoFactorVerification.TooManyAttemptsFragment;
import com.alnonor.android.view.twoFactorVerification.TwoFactorVerificationFragment;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

/**
 * Swaps the screens of the second login step in their container.
 */
public class TwoFactorVerificationFragmentNavigator extends BaseFragmentNavigator {

    public void showTwoFactorVerificationScreen(FragmentActivity activity, @IdRes int containerId, String firstStepToken,
                                                AuthType authType, LoginData loginData) {
        // The token, auth type and login data reach the new fragment through newInstance.
        replace(activity, containerId, TwoFactorVerificationFragment.newInstance(firstStepToken, authType, loginData));
    }

    public void showCodeExpiredScreen(FragmentActivity activity, @IdRes int containerId) {
        replace(activity, containerId, new CodeExpiredFragment());
    }

    public void showTooManyAttemptsScreen(FragmentActivity activity, @IdRes int containerId) {
        replace(activity, containerId, new TooManyAttemptsFragment());
    }

    private void replace(FragmentActivity activity, @IdRes int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
