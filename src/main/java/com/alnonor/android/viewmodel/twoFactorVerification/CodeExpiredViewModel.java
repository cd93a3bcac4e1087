package com.alnonor.android.viewmodel.twoFactorVerification;

import android.app.Application;
import android.support.annotation.NonNull;

/**
 * The code-expired screen; like the too-many-attempts screen, its button goes back to the site.
 */
public class CodeExpiredViewModel extends TooManyAttemptsViewModel {

    public CodeExpiredViewModel(@NonNull Application application) {
        super(application);
    }
}
