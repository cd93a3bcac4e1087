/*
 * One main-thread Handler and the time of the last show tie the two methods together. Showing
 * cancels any pending removal, and a removal is posted with a delay that brings the time on screen
 * up to the minimum. removeCallbacksAndMessages(null) clears every pending post, so each new call
 * replaces an earlier scheduled removal.
 */
package com.alnonor.android.utils.navigation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.alnonor.android.R;
import com.alnonor.android.view.loading.NativeLoadingFragment;

/**
 * Puts the native loading screen into a container and takes it away, by default no sooner than
 * NativeLoadingFragment.MIN_TIME_ON_LOADING after it was shown.
 */
public class NativeLoadingFragmentNavigator extends BaseFragmentNavigator {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long shownAt;

    public void showNativeLoadingScreen(FragmentActivity activity, @IdRes int containerId) {
        handler.removeCallbacksAndMessages(null);
        FragmentManager manager = activity.getSupportFragmentManager();
        // At most one fragment is added per container, and shownAt is reset only when one is
        // actually added.
        if (manager.findFragmentById(containerId) == null) {
            shownAt = SystemClock.uptimeMillis();
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .add(containerId, NativeLoadingFragment.getInstance())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * With keepMinimumTime false the screen goes at once.
     */
    public void removeNativeLoadingScreen(FragmentActivity activity, @IdRes int containerId, boolean keepMinimumTime) {
        // If the minimum were 1000 ms, a screen shown at 5000 and removed at 5300 waits 700;
        // removed at 6400, the wait is -400 and is clamped to 0 below.
        long wait = keepMinimumTime ? shownAt + NativeLoadingFragment.MIN_TIME_ON_LOADING - SystemClock.uptimeMillis() : 0;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            FragmentManager manager = activity.getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(containerId);
            // The activity may be gone by the time the delayed task runs, and then nothing is
            // committed.
            if (fragment != null && !activity.isDestroyed()) {
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }
        }, Math.max(0, wait));
    }
}
