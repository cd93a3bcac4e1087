/*
 * Adds and removes the landing fragment in a given container, guarded by one static flag shared by
 * every activity in the process. showLandingScreen sets the flag and adds a LandingFragment only
 * if the container is empty. removeLandingScreen clears the flag and removes whatever fragment
 * fills the container. Calls must alternate: a second show before a remove, or a remove with no
 * prior show, returns at once.
 */
package com.alnonor.android.utils.navigation;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alnonor.android.R;
import com.alnonor.android.view.landing.LandingFragment;

public class LandingScreenFragmentNavigator extends BaseFragmentNavigator {

    /**
     * Being static, the flag outlives any single activity instance and is shared by all callers in
     * the process.
     */
    private static boolean isLandingShown = false;

    public static void showLandingScreen(FragmentActivity activity, @IdRes int fragmentContainerId) {
        if (isLandingShown) {
            return;
        }
        isLandingShown = true;

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(fragmentContainerId);
        // The flag is set even when another fragment already fills the container; nothing is added
        // then, but a later remove will take that fragment out.
        if (fragment == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.add(fragmentContainerId, LandingFragment.getInstance());
            transaction.commit();
        }
    }

    public static void removeLandingScreen(FragmentActivity activity, @IdRes int fragmentContainerId, Runnable callback) {
        if (!isLandingShown) {
            return;
        }
        isLandingShown = false;

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(fragmentContainerId);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.remove(fragment);
            // The callback runs only once the removal is applied; when the flag was false or the
            // container was empty it never runs.
            if (callback != null) {
                transaction.runOnCommit(callback);
            }

            // apply transaction synchronously
            transaction.commitNowAllowingStateLoss();
        }
    }
}
