package com.alnonor.android.utils.navigation;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Shows fragments and dialogs on an activity.
 */
public class BaseFragmentNavigator {

    /**
     * Shows the dialog even after the activity saved its state, when a plain show() would throw.
     */
    public void openDialogAllowingStateLoss(FragmentActivity activity, DialogFragment dialog) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, dialog.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
}
