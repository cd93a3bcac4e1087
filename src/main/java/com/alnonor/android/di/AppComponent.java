/*
 * Declares the single @Singleton-scoped object graph assembled from six modules. Its
 * members-injection entry points let application, activity, fragment, model, login-provider and
 * view-model objects receive their @Inject fields. Every singleton binding is created once per
 * component instance and then shared by all objects injected through it, so two view models
 * injected from the same component see the same repositories, State and OkHttpClient. The
 * component does not build these objects; each one is already constructed and is passed to the
 * matching inject method.
 */
package com.alnonor.android.di;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.NemIdLoginProvider;
import com.alnonor.android.model.login.PasswordLoginProvider;
import com.alnonor.android.model.login.SmsLoginProvider;
import com.alnonor.android.model.login.TwoStepLoginProvider;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.WebViewActivity;
import com.alnonor.android.view.dialog.UpdateDialog;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.android.view.landing.LandingFragment;
import com.alnonor.android.view.loading.NativeLoadingFragment;
import com.alnonor.android.view.nemid.LoginNemidFragment;
import com.alnonor.android.view.twoFactorVerification.AbstractTwoFactorVerificationBaseFragment;
import com.alnonor.android.viewmodel.BalanceViewModel;
import com.alnonor.android.viewmodel.FingerprintViewModel;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.android.viewmodel.SettingsViewModel;
import com.alnonor.android.viewmodel.UpdateViewModel;
import com.alnonor.android.viewmodel.UserViewModel;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;
import com.alnonor.android.viewmodel.landing.LandingViewModel;
import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;
import com.alnonor.android.viewmodel.login.LoginViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ViewModule.class,
        ApiModule.class,
        ServiceModule.class,
        ModelModule.class,
        AppModule.class,
        SmsVerificationModule.class
})
public interface AppComponent {

    void inject(MainApplication mainApplication);

    void inject(JavaScriptApi javaScriptApi);

    void inject(UserModel userModel);

    void inject(WebViewModel webViewModel);

    void inject(LoginModel model);

    void inject(NemIdLoginProvider nemIdLoginProvider);

    void inject(PasswordLoginProvider passwordLoginProvider);

    void inject(SmsLoginProvider smsLoginProvider);

    void inject(TwoStepLoginProvider twoStepLoginProvider);

    void inject(GeoComplyService geoComplyService);

    // Members injection uses the declared parameter type. A subclass instance passed here gets
    // only the @Inject fields of BaseActivity and its supertypes, so fields that a subclass adds
    // need an inject method for that subclass type.
    void inject(BaseActivity activity);

    void inject(MainActivity mainActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(UpdateDialog updateDialog);

    void inject(LocationBlockActivity locationBlockActivity);

    void inject(LocationErrorActivity locationErrorActivity);

    void inject(LandingFragment landingFragment);

    void inject(NativeLoadingFragment nativeLoadingFragment);

    void inject(LoginNemidFragment loginNemidFragment);

    // The same rule applies as for BaseActivity: concrete fragments passed here receive only the
    // fields declared in this abstract class and above it.
    void inject(AbstractTwoFactorVerificationBaseFragment abstractTwoFactorVerificationBaseFragment);

    // View models are filled by members injection, so their @Inject fields stay null until the
    // matching inject call has run on the instance.
    void inject(BalanceViewModel balanceViewModel);

    void inject(FingerprintViewModel fingerprintViewModel);

    void inject(MainViewModel mainViewModel);

    void inject(SettingsViewModel settingsViewModel);

    void inject(UpdateViewModel updateViewModel);

    void inject(UserViewModel userViewModel);

    void inject(LocationErrorViewModel locationErrorViewModel);

    void inject(LandingViewModel landingViewModel);

    void inject(NativeLoadingViewModel nativeLoadingViewModel);

    void inject(LoginNemidViewModel loginNemidViewModel);

    void inject(LoginPasswordViewModel loginPasswordViewModel);

    void inject(LoginViewModel loginViewModel);

    void inject(CodeExpiredViewModel codeExpiredViewModel);

    void inject(TooManyAttemptsViewModel tooManyAttemptsViewModel);

    void inject(TwoFactorVerificationActivityViewModel twoFactorVerificationActivityViewModel);

    void inject(TwoFactorVerificationViewModel twoFactorVerificationViewModel);

}
