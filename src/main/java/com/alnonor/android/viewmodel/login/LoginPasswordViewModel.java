/*
 * Backs the username and password login tab. CMS platform flags and the device decide which
 * options show (remember-me, fingerprint, date of birth), and a non-empty disclaimer string
 * resource decides whether the gambling notice shows. validate fills five observable error fields
 * that the form binds to, and login stores the remember-me and fingerprint choices before handing
 * the credentials to LoginModel. All dependencies are injected in the constructor, so every method
 * can be called right after construction.
 */
package com.alnonor.android.viewmodel.login;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The user name and password tab: which options show, the field errors, and the login.
 */
public class LoginPasswordViewModel extends BaseViewModel {

    @Inject
    AppVersionService appVersionService;
    @Inject
    FingerprintService fingerprintService;
    @Inject
    LoginModel loginModel;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    State state;

    /**
     * Each error field holds null for no error or the shared required-field text; only validate
     * changes them.
     */
    private final ObservableField<String> errorUsername = new ObservableField<>();
    private final ObservableField<String> errorPassword = new ObservableField<>();
    private final ObservableField<String> errorDateOfBirth = new ObservableField<>();
    private final ObservableField<String> errorZip = new ObservableField<>();
    private final ObservableField<String> errorSsn = new ObservableField<>();

    public LoginPasswordViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    /**
     * Marks each empty field that the form needs; gives whether all are filled.
     */
    public boolean validate(LoginData data, boolean zipShown, boolean ssnShown) {
        String required = getApplication().getString(R.string.error_field_required);
        // Username and password are always checked, so their getters must not return null here.
        errorUsername.set(data.getUsername().isEmpty() ? required : null);
        errorPassword.set(data.getPassword().isEmpty() ? required : null);
        // && short-circuits, so getDateOfBirth is only read when the CMS asks for date of birth;
        // the same holds for zip and SSN with their shown flags.
        errorDateOfBirth.set(isDateOfBirthEnabled() && data.getDateOfBirth().isEmpty() ? required : null);
        errorZip.set(zipShown && data.getZip().isEmpty() ? required : null);
        errorSsn.set(ssnShown && data.getSsn().isEmpty() ? required : null);
        // Every field is set before this check, so all errors show at once. Example: username "a"
        // and empty password clear errorUsername, set errorPassword to the required text, and give
        // false.
        return errorUsername.get() == null && errorPassword.get() == null && errorDateOfBirth.get() == null
                && errorZip.get() == null && errorSsn.get() == null;
    }

    public Single<UserInfo> login(AppCompatActivity activity, LoginData loginData, boolean rememberMe, boolean fingerprint) {
        // Both preferences are saved before the login call, so they keep the new values even when
        // the login then fails.
        loginModel.setRememberMeEnabled(activity, rememberMe);
        loginModel.setFingerPrintEnabled(activity, fingerprint);
        return loginModel.loginWithCredentials(activity, loginData);
    }

    public boolean isFingerPrintEnabled() {
        return loginModel.isFingerPrintEnabled(getApplication());
    }

    public boolean isRememberMeEnabled() {
        return loginModel.isRememberMeEnabled(getApplication());
    }

    public boolean isShowRememberMe() {
        // Only the CMS flag counts; unlike fingerprint, no device check is made.
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isRememberMeEnabled();
    }

    public boolean isShowFingerPrint() {
        // The device is only asked about fingerprint hardware when the CMS flag is on.
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isBiometricLoginEnabled()
                && fingerprintService.isFingerprintAvailable();
    }

    public boolean isDateOfBirthEnabled() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isDateOfBirthOnLoginEnabled();
    }

    /**
     * A flavor whose market needs a gambling notice gives it a text.
     */
    public boolean shouldShowGamblingDisclaimer() {
        // An empty string resource means no notice is shown.
        return !getApplication().getString(R.string.label_gambling_disclaimer).isEmpty();
    }

    public String getVersionAndBuildNumber() {
        return appVersionService.getVersionAndBuildNumber(getApplication());
    }

    public ObservableField<String> getErrorUsername() {
        return errorUsername;
    }

    public ObservableField<String> getErrorPassword() {
        return errorPassword;
    }

    public ObservableField<String> getErrorDateOfBirth() {
        return errorDateOfBirth;
    }

    public ObservableField<String> getErrorZip() {
        return errorZip;
    }

    public ObservableField<String> getErrorSsn() {
        return errorSsn;
    }
}
