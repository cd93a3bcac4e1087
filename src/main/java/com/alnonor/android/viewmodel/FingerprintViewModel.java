package com.alnonor.android.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.login.LoginModel;

import javax.inject.Inject;

/**
 * The fingerprint dialog, whose login button leaves fingerprint login for the login screen.
 */
public class FingerprintViewModel extends BaseViewModel {

    @Inject
    LoginModel loginModel;

    public FingerprintViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }
}
