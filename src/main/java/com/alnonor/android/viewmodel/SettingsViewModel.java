/*
 * Backs the settings screen. It reads and writes the fingerprint login preference through
 * LoginModel, decides from CMS config and the device whether that switch shows, and gives the
 * version text. Its injected fields stay null until onCreate runs injection, so onCreate must come
 * before any other method.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;

import javax.inject.Inject;

/**
 * The settings screen: the fingerprint login switch, which login reads, and the app's version.
 */
public class SettingsViewModel extends BaseViewModel {

    @Inject
    AppVersionService appVersionService;
    @Inject
    FingerprintService fingerprintService;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    LoginModel loginModel;

    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Injection runs here rather than in the constructor, so calling any getter before this method
     * ends in a NullPointerException on a null field.
     */
    public void onCreate(AppCompatActivity activity) {
        MainApplication.getComponent().inject(this);
    }

    public boolean isFingerPrintEnabled() {
        // Passes the application context rather than an activity, so the value does not depend on
        // which screen asks.
        return loginModel.isFingerPrintEnabled(getApplication());
    }

    public void setFingerPrintEnabled(boolean enabled) {
        loginModel.setFingerPrintEnabled(getApplication(), enabled);
    }

    /**
     * The switch shows when the CMS allows biometric login and the device can read a finger.
     */
    public boolean isShowFingerPrint() {
        // The && short-circuits, so the device is only asked about fingerprint hardware when the
        // CMS flag is on.
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isBiometricLoginEnabled()
                && fingerprintService.isFingerprintAvailable();
    }

    public String getVersionAndBuildNumber() {
        return appVersionService.getVersionAndBuildNumber(getApplication());
    }
}
