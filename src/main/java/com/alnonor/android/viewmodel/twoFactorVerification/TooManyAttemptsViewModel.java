/*
 * Its one action, which CodeExpiredViewModel also inherits, opens the main activity and then
 * finishes the activity it was given.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;

import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.BaseViewModel;

/**
 * The too-many-attempts screen; its button goes back to the site.
 */
public class TooManyAttemptsViewModel extends BaseViewModel {

    public TooManyAttemptsViewModel(@NonNull Application application) {
        super(application);
    }

    public void backToSite(Activity activity) {
        // The main activity is started first, while the given activity is still running and can
        // launch it.
        MainActivity.openMainActivity(activity);
        activity.finish();
    }
}
