/*
 * Builds and holds the app's shared object graph, then fills the dependency fields of activities,
 * fragments, view models, models, login providers and services on request. Builder gathers the
 * module instances, and the private constructor runs initialize once, which links every module
 * factory into a chain of DoubleCheck providers. No object is made at that point: the first get()
 * on a provider creates its value, plus any upstream values it needs, and every later get() on
 * this component returns that same cached instance. Most public inject overloads forward to a
 * private helper that writes those cached values into the target through the matching
 * MembersInjector; six overloads do nothing.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.MainApplication;
import com.alnonor.android.MainApplication_MembersInjector;
import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.api.JavaScriptApi_MembersInjector;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.api.utils.HostSelectionInterceptor;
import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.UserModel_MembersInjector;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.WebViewModel_MembersInjector;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.LoginModel_MembersInjector;
import com.alnonor.android.model.login.NemIdLoginProvider;
import com.alnonor.android.model.login.NemIdLoginProvider_MembersInjector;
import com.alnonor.android.model.login.PasswordLoginProvider;
import com.alnonor.android.model.login.PasswordLoginProvider_MembersInjector;
import com.alnonor.android.model.login.SmsLoginProvider;
import com.alnonor.android.model.login.SmsLoginProvider_MembersInjector;
import com.alnonor.android.model.login.TwoStepLoginProvider;
import com.alnonor.android.model.login.TwoStepLoginProvider_MembersInjector;
import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.services.AppUpdateService;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.services.geocomply.GeoComplyService_MembersInjector;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.BaseActivity_MembersInjector;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.MainActivity_MembersInjector;
import com.alnonor.android.view.WebViewActivity;
import com.alnonor.android.view.WebViewActivity_MembersInjector;
import com.alnonor.android.view.dialog.UpdateDialog;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationBlockActivity_MembersInjector;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity_MembersInjector;
import com.alnonor.android.view.landing.LandingFragment;
import com.alnonor.android.view.loading.NativeLoadingFragment;
import com.alnonor.android.view.loading.NativeLoadingFragment_MembersInjector;
import com.alnonor.android.view.nemid.LoginNemidFragment;
import com.alnonor.android.view.twoFactorVerification.AbstractTwoFactorVerificationBaseFragment;
import com.alnonor.android.view.twoFactorVerification.AbstractTwoFactorVerificationBaseFragment_MembersInjector;
import com.alnonor.android.viewmodel.BalanceViewModel;
import com.alnonor.android.viewmodel.BalanceViewModel_MembersInjector;
import com.alnonor.android.viewmodel.FingerprintViewModel;
import com.alnonor.android.viewmodel.FingerprintViewModel_MembersInjector;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.android.viewmodel.MainViewModel_MembersInjector;
import com.alnonor.android.viewmodel.SettingsViewModel;
import com.alnonor.android.viewmodel.SettingsViewModel_MembersInjector;
import com.alnonor.android.viewmodel.UpdateViewModel;
import com.alnonor.android.viewmodel.UpdateViewModel_MembersInjector;
import com.alnonor.android.viewmodel.UserViewModel;
import com.alnonor.android.viewmodel.UserViewModel_MembersInjector;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel_MembersInjector;
import com.alnonor.android.viewmodel.landing.LandingViewModel;
import com.alnonor.android.viewmodel.landing.LandingViewModel_MembersInjector;
import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel_MembersInjector;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel_MembersInjector;
import com.alnonor.android.viewmodel.login.LoginViewModel;
import com.alnonor.android.viewmodel.login.LoginViewModel_MembersInjector;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel_MembersInjector;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel_MembersInjector;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {

    /**
     * Every Provider field is assigned exactly once in initialize and always holds a DoubleCheck
     * wrapper. So each one yields a single instance per component, shared by every injection
     * helper that reads it.
     */
    private Provider<AppUpdateService> provideAppUpdateServiceProvider;
    private Provider<ConfigurationRepository>
            provideConfigurationRepositoryProvider;
    private Provider<JavaScriptRepository> provideJavaScriptRepositoryProvider;
    private Provider<AnalyticService> provideAnalyticServiceProvider;

    /**
     * Kept because injectMainActivity and injectWebViewActivity call the module's photo-upload
     * method directly. That method has no cached provider, so it runs again on every injection of
     * those two types.
     */
    private ServiceModule serviceModule;
    private Provider<StorageService> provideStorageServiceProvider;
    private Provider<ConfigurationApi> provideConfigurationApiInterfaceProvider;
    private Provider<AjaxApi> provideAjaxApiProvider;
    private Provider<FingerprintService> provideFingerprintServiceProvider;
    private Provider<AjaxRepository> provideAjaxRepositoryProvider;
    private Provider<FeedbackService> provideFeedbackServiceProvider;
    private Provider<UserModel> provideUserModelProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<BaseFragmentNavigator> provideBaseFragmentNavigatorProvider;
    private Provider<NativeLoadingFragmentNavigator> provideNativeLoadingFragmentNavigatorProvider;
    private Provider<ConnectionService> provideConnectionServiceProvider;
    private Provider<HostSelectionInterceptor> providesHostSelectionInterceptorProvider;
    /**
     * The single State instance goes to the API factories, the repositories and many view models
     * and login providers, so they all see the same object.
     */
    private Provider<State> provideStateProvider;
    private Provider<OkHttpClient> providesOkHttpClientProvider;
    private Provider<AppConfigModel> provideAppConfigModelProvider;
    /**
     * Despite the field name, this provider yields the WebViewModel given to MainActivity,
     * WebViewActivity, JavaScriptApi and MainViewModel. All four therefore share one instance.
     */
    private Provider<WebViewModel> provideWebHooksServiceProvider;
    private Provider<AppVersionService> provideAppVersionServiceProvider;
    private Provider<UserRepository> provideUserRepositoryProvider;
    private Provider<API> provideApiProvider;
    private Provider<LoginModel> provideLoginModelProvider;
    private Provider<LocaleService> provideLocaleServiceProvider;
    /**
     * Supplies the TwoFactorVerificationFragmentNavigator. Both two-factor view models receive the
     * same cached navigator, so they drive one shared navigation object.
     */
    private Provider<TwoFactorVerificationFragmentNavigator>
            provideSmsVerificationFragmentNavigatorProvider;
    private Provider<LocationAvailabilityService> provideLocationAvailabilityServiceProvider;
    private Provider<GeoComplyService> provideGeoComplyServiceProvider;

    /**
     * Only Builder.build calls this, after filling in defaults, so every module the factories read
     * is non-null here.
     */
    private DaggerAppComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Entry point: set at least appModule on the returned Builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because each factory is handed the current value of the provider fields
     * it depends on. If, for example, the OkHttpClient line moved above the Application or
     * interceptor lines, its factory would capture null and fail when first asked for a client.
     * Factories only store what they are given, so this method builds nothing. Real objects appear
     * on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideLocaleServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideLocaleServiceFactory.create(
                                builder.serviceModule));
        this.provideGeoComplyServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideGeoComplyServiceFactory.create(
                                builder.serviceModule));
        // Application feeds OkHttpClient, AppConfigModel, LoginModel, LocationAvailabilityService
        // and AjaxRepository, so it must be assigned before any of them.
        this.provideApplicationProvider =
                DoubleCheck.provider(
                        AppModule_ProvideApplicationFactory.create(
                                builder.appModule));
        this.provideStateProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideStateFactory.create(builder.serviceModule));
        this.providesHostSelectionInterceptorProvider =
                DoubleCheck.provider(
                        ApiModule_ProvidesHostSelectionInterceptorFactory.create(builder.apiModule));
        // First link of the network chain: Application and HostSelectionInterceptor → OkHttpClient
        // → ConfigurationApi and AjaxApi → repositories. Each link is cached, so every API below
        // shares one client and one interceptor.
        this.providesOkHttpClientProvider =
                DoubleCheck.provider(
                        ApiModule_ProvidesOkHttpClientFactory.create(
                                builder.apiModule, provideApplicationProvider, providesHostSelectionInterceptorProvider));
        // Both API providers take the same State and OkHttpClient providers. After the first get()
        // they hold identical instances of both.
        this.provideConfigurationApiInterfaceProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideConfigurationApiInterfaceFactory.create(
                                builder.apiModule, provideStateProvider, providesOkHttpClientProvider));
        this.provideAjaxApiProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideAjaxApiFactory.create(
                                builder.apiModule, provideStateProvider, providesOkHttpClientProvider));
        // Needs ConfigurationApi and AjaxApi, which are assigned just above. Its output is the
        // sole repository input to AppConfigModel.
        this.provideConfigurationRepositoryProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideConfigurationRepositoryFactory.create(
                                builder.apiModule,
                                provideStateProvider,
                                provideConfigurationApiInterfaceProvider,
                                provideAjaxApiProvider));
        // AppConfigModel is the widest-used dependency, read by most injection helpers. Example:
        // the first injectBaseActivity call's get() builds Application, State, interceptor,
        // OkHttpClient, both APIs, ConfigurationRepository and then the model. A later
        // injectMainActivity reuses all of them without rebuilding any.
        this.provideAppConfigModelProvider =
                DoubleCheck.provider(
                        ModelModule_ProvideAppConfigModelFactory.create(
                                builder.modelModule,
                                provideApplicationProvider,
                                provideStateProvider,
                                provideConfigurationRepositoryProvider));
        // This factory receives only the Application. Any fields that inject(LoginModel) would
        // fill are written only if some caller passes an instance to that overload; this provider
        // itself never calls injectLoginModel.
        this.provideLoginModelProvider =
                DoubleCheck.provider(
                        ModelModule_ProvideLoginModelFactory.create(
                                builder.modelModule, provideApplicationProvider));
        this.provideLocationAvailabilityServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideLocationAvailabilityServiceFactory.create(
                                builder.serviceModule, provideApplicationProvider));
        this.provideJavaScriptRepositoryProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideJavaScriptRepositoryFactory.create(builder.apiModule));
        this.provideWebHooksServiceProvider =
                DoubleCheck.provider(ModelModule_ProvideWebHooksServiceFactory.create(builder.modelModule));
        this.provideAnalyticServiceProvider =
                DoubleCheck.provider(ServiceModule_ProvideAnalyticServiceFactory.create(builder.serviceModule));
        // Copied to a field because it is needed after construction, for the uncached photo-upload
        // calls.
        this.serviceModule = builder.serviceModule;
        this.provideNativeLoadingFragmentNavigatorProvider =
                DoubleCheck.provider(
                        AppModule_ProvideNativeLoadingFragmentNavigatorFactory.create(builder.appModule));
        this.provideBaseFragmentNavigatorProvider =
                DoubleCheck.provider(AppModule_ProvideBaseFragmentNavigatorFactory.create(builder.appModule));
        this.provideAppVersionServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideAppVersionServiceFactory.create(builder.serviceModule));
        // Depends on the BaseFragmentNavigator provider assigned just above. Swapping these two
        // statements would hand the factory null.
        this.provideFingerprintServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideFingerprintServiceFactory.create(
                                builder.serviceModule, provideBaseFragmentNavigatorProvider));
        // Built with no provider inputs. UserModel's repository, API and State fields come only
        // through inject(UserModel) via injectUserModel.
        this.provideUserModelProvider =
                DoubleCheck.provider(ModelModule_ProvideUserModelFactory.create(builder.modelModule));
        this.provideFeedbackServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideFeedbackServiceFactory.create(builder.serviceModule));
        this.provideConnectionServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideConnectionServiceFactory.create(builder.serviceModule));
        this.provideAppUpdateServiceProvider =
                DoubleCheck.provider(ServiceModule_ProvideAppUpdateServiceFactory.create(builder.serviceModule));
        this.provideApiProvider =
                DoubleCheck.provider(ApiModule_ProvideApiFactory.create(builder.apiModule));
        // Reuses the AjaxApi and State instances that ConfigurationRepository uses, so login flows
        // and configuration loading talk through one AjaxApi.
        this.provideAjaxRepositoryProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideAjaxRepositoryFactory.create(
                                builder.apiModule, provideApplicationProvider, provideAjaxApiProvider, provideStateProvider));
        this.provideStorageServiceProvider =
                DoubleCheck.provider(ServiceModule_ProvideStorageServiceFactory.create(builder.serviceModule));
        // Combines the shared AjaxApi, JavaScriptRepository and State. Asking for it first builds
        // the OkHttpClient chain if nothing has done so yet.
        this.provideUserRepositoryProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideUserRepositoryFactory.create(
                                builder.apiModule,
                                provideAjaxApiProvider,
                                provideJavaScriptRepositoryProvider,
                                provideStateProvider));
        // The only use of smsVerificationModule, which build defaults to a new instance when
        // unset.
        this.provideSmsVerificationFragmentNavigatorProvider =
                DoubleCheck.provider(
                        SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory.create(
                                builder.smsVerificationModule));
    }

    /**
     * Each public overload forwards to a helper for its parameter type. Java picks the overload
     * from the static type, so a MainActivity passed as a BaseActivity reference receives only the
     * three BaseActivity fields, not the MainActivity ones.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    /**
     * Fills the application object's four fields. Later activity injections get the same
     * LoginModel, AppConfigModel, LocationAvailabilityService and GeoComplyService instances.
     */
    @Override
    public void inject(MainApplication mainApplication) {
        injectMainApplication(mainApplication);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(LocationBlockActivity locationBlockActivity) {
        injectLocationBlockActivity(locationBlockActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(NativeLoadingFragment nativeLoadingFragment) {
        injectNativeLoadingFragment(nativeLoadingFragment);
    }

    @Override
    public void inject(LoginPasswordViewModel loginPasswordViewModel) {
        injectLoginPasswordViewModel(loginPasswordViewModel);
    }

    @Override
    public void inject(UserViewModel userViewModel) {
        injectUserViewModel(userViewModel);
    }

    @Override
    public void inject(JavaScriptApi javaScriptApi) {
        injectJavaScriptApi(javaScriptApi);
    }

    @Override
    public void inject(FingerprintViewModel fingerprintViewModel) {
        injectFingerprintViewModel(fingerprintViewModel);
    }

    @Override
    public void inject(WebViewModel webViewModel) {
        injectWebViewModel(webViewModel);
    }

    @Override
    public void inject(MainViewModel mainViewModel) {
        injectMainViewModel(mainViewModel);
    }

    @Override
    public void inject(UpdateViewModel updateViewModel) {
        injectUpdateViewModel(updateViewModel);
    }

    @Override
    public void inject(PasswordLoginProvider passwordLoginProvider) {
        injectPasswordLoginProvider(passwordLoginProvider);
    }

    @Override
    public void inject(TwoStepLoginProvider twoStepLoginProvider) {
        injectTwoStepLoginProvider(twoStepLoginProvider);
    }

    /**
     * Fills a LoginModel passed in by the caller. This is a separate path from
     * provideLoginModelProvider, which hands out the model without running these writes.
     */
    @Override
    public void inject(LoginModel loginModel) {
        injectLoginModel(loginModel);
    }

    @Override
    public void inject(NemIdLoginProvider nemIdLoginProvider) {
        injectNemIdLoginProvider(nemIdLoginProvider);
    }

    @Override
    public void inject(LoginViewModel loginViewModel) {
        injectLoginViewModel(loginViewModel);
    }

    @Override
    public void inject(LoginNemidViewModel loginNemidViewModel) {
        injectLoginNemidViewModel(loginNemidViewModel);
    }

    @Override
    public void inject(SettingsViewModel settingsViewModel) {
        injectSettingsViewModel(settingsViewModel);
    }

    @Override
    public void inject(BalanceViewModel balanceViewModel) {
        injectBalanceViewModel(balanceViewModel);
    }

    /**
     * Likewise fills a caller-supplied UserModel; the cached UserModel from the provider is not
     * routed through here by this class.
     */
    @Override
    public void inject(UserModel userModel) {
        injectUserModel(userModel);
    }

    @Override
    public void inject(LocationErrorActivity locationErrorActivity) {
        injectLocationErrorActivity(locationErrorActivity);
    }

    /**
     * Only the base-fragment fields are written. A concrete subclass passed here gets nothing
     * beyond the navigator and AnimationUtils.
     */
    @Override
    public void inject(
            AbstractTwoFactorVerificationBaseFragment abstractTwoFactorVerificationBaseFragment) {
        injectAbstractTwoFactorVerificationBaseFragment(abstractTwoFactorVerificationBaseFragment);
    }

    @Override
    public void inject(TwoFactorVerificationActivityViewModel sMSVerificationActivityViewModel) {
        injectTwoFactorVerificationActivityViewModel(sMSVerificationActivityViewModel);
    }

    @Override
    public void inject(TwoFactorVerificationViewModel sMSVerificationViewModel) {
        injectTwoFactorVerificationViewModel(sMSVerificationViewModel);
    }

    @Override
    public void inject(SmsLoginProvider smsLoginProvider) {
        injectSmsLoginProvider(smsLoginProvider);
    }

    @Override
    public void inject(LocationErrorViewModel locationErrorViewModel) {
        injectLocationErrorViewModel(locationErrorViewModel);
    }

    @Override
    public void inject(GeoComplyService geoComplyService) {
        injectGeoComplyService(geoComplyService);
    }

    @Override
    public void inject(LandingViewModel landingViewModel) {
        injectLandingViewModel(landingViewModel);
    }

    /**
     * Writes the three fields every activity helper also writes. The MainActivity,
     * LocationBlockActivity, WebViewActivity and LocationErrorActivity helpers repeat these lines
     * instead of calling this method, so a change to base injection must be made in all five
     * places.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
        BaseActivity_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        BaseActivity_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        return instance;
    }

    /**
     * The first get() calls here may trigger construction of the whole configuration and network
     * chain if no earlier injection has done so.
     */
    private MainApplication injectMainApplication(MainApplication instance) {
        MainApplication_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        MainApplication_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        MainApplication_MembersInjector.injectLocationAvailabilityService(
                instance, provideLocationAvailabilityServiceProvider.get());
        MainApplication_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        return instance;
    }

    /**
     * Base fields first, then MainActivity's own. AppConfigModel is written by both injectors, but
     * both calls return the same cached instance, so the two fields agree.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
        BaseActivity_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        BaseActivity_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        MainActivity_MembersInjector.injectJavaScriptRepository(
                instance, provideJavaScriptRepositoryProvider.get());
        MainActivity_MembersInjector.injectWebViewModel(
                instance, provideWebHooksServiceProvider.get());
        MainActivity_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        MainActivity_MembersInjector.injectAnalyticService(
                instance, provideAnalyticServiceProvider.get());
        // No provider wraps this call, so each MainActivity injection gets whatever the module
        // method returns on that call, not a value shared with other injections.
        MainActivity_MembersInjector.injectPhotoUploadService(
                instance, ServiceModule_ProvidePhotoUploadServiceFactory.proxyProvidePhotoUploadService(serviceModule));
        MainActivity_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        MainActivity_MembersInjector.injectNativeLoadingFragmentNavigator(
                instance, provideNativeLoadingFragmentNavigatorProvider.get());
        MainActivity_MembersInjector.injectBaseFragmentNavigator(
                instance, provideBaseFragmentNavigatorProvider.get());
        return instance;
    }

    private LocationBlockActivity injectLocationBlockActivity(LocationBlockActivity instance) {
        BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
        BaseActivity_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        BaseActivity_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        LocationBlockActivity_MembersInjector.injectLocationAvailabilityService(
                instance, provideLocationAvailabilityServiceProvider.get());
        return instance;
    }

    /**
     * The photo-upload value here comes from its own module call, so a WebViewActivity and a
     * MainActivity do not receive it through any shared cache.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
        BaseActivity_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        BaseActivity_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        WebViewActivity_MembersInjector.injectPhotoUploadService(
                instance, ServiceModule_ProvidePhotoUploadServiceFactory.proxyProvidePhotoUploadService(serviceModule));
        WebViewActivity_MembersInjector.injectWebViewModel(
                instance, provideWebHooksServiceProvider.get());
        return instance;
    }

    /**
     * Only the config model is needed. Its first get() can still build the network chain
     * underneath it.
     */
    private NativeLoadingFragment injectNativeLoadingFragment(NativeLoadingFragment instance) {
        NativeLoadingFragment_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        return instance;
    }

    /**
     * The fingerprint service read here is the one built with the cached BaseFragmentNavigator,
     * the same navigator that MainActivity and MainViewModel get.
     */
    private LoginPasswordViewModel injectLoginPasswordViewModel(LoginPasswordViewModel instance) {
        LoginPasswordViewModel_MembersInjector.injectAppVersionService(
                instance, provideAppVersionServiceProvider.get());
        LoginPasswordViewModel_MembersInjector.injectFingerprintService(
                instance, provideFingerprintServiceProvider.get());
        LoginPasswordViewModel_MembersInjector.injectLoginModel(
                instance, provideLoginModelProvider.get());
        LoginPasswordViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        LoginPasswordViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
        return instance;
    }

    private UserViewModel injectUserViewModel(UserViewModel instance) {
        UserViewModel_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
        UserViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        UserViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        UserViewModel_MembersInjector.injectFeedbackService(
                instance, provideFeedbackServiceProvider.get());
        UserViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
        return instance;
    }

    /**
     * Eight fields, all from cached providers, so this object shares its WebViewModel,
     * JavaScriptRepository, models, State and GeoComplyService with the activities and view
     * models.
     */
    private JavaScriptApi injectJavaScriptApi(JavaScriptApi instance) {
        JavaScriptApi_MembersInjector.injectWebViewModel(
                instance, provideWebHooksServiceProvider.get());
        JavaScriptApi_MembersInjector.injectJavaScriptRepository(
                instance, provideJavaScriptRepositoryProvider.get());
        JavaScriptApi_MembersInjector.injectAnalyticService(
                instance, provideAnalyticServiceProvider.get());
        JavaScriptApi_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        JavaScriptApi_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
        JavaScriptApi_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        JavaScriptApi_MembersInjector.injectState(instance, provideStateProvider.get());
        JavaScriptApi_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        return instance;
    }

    private FingerprintViewModel injectFingerprintViewModel(FingerprintViewModel instance) {
        FingerprintViewModel_MembersInjector.injectLoginModel(
                instance, provideLoginModelProvider.get());
        return instance;
    }

    private WebViewModel injectWebViewModel(WebViewModel instance) {
        WebViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        WebViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
        return instance;
    }

    /**
     * Widest helper with thirteen fields. Every value is cached, so injecting a second
     * MainViewModel hands it exactly the same objects as the first.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
        MainViewModel_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
        MainViewModel_MembersInjector.injectJavaScriptRepository(
                instance, provideJavaScriptRepositoryProvider.get());
        MainViewModel_MembersInjector.injectConnectionService(
                instance, provideConnectionServiceProvider.get());
        MainViewModel_MembersInjector.injectAppVersionService(
                instance, provideAppVersionServiceProvider.get());
        MainViewModel_MembersInjector.injectLocaleService(
                instance, provideLocaleServiceProvider.get());
        MainViewModel_MembersInjector.injectWebViewModel(
                instance, provideWebHooksServiceProvider.get());
        MainViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        MainViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        MainViewModel_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        MainViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
        MainViewModel_MembersInjector.injectAnalyticService(
                instance, provideAnalyticServiceProvider.get());
        MainViewModel_MembersInjector.injectBaseFragmentNavigator(
                instance, provideBaseFragmentNavigatorProvider.get());
        MainViewModel_MembersInjector.injectLocationAvailabilityService(
                instance, provideLocationAvailabilityServiceProvider.get());
        return instance;
    }

    private UpdateViewModel injectUpdateViewModel(UpdateViewModel instance) {
        UpdateViewModel_MembersInjector.injectAppUpdateService(
                instance, provideAppUpdateServiceProvider.get());
        UpdateViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        return instance;
    }

    /**
     * Pulls the AjaxRepository, which on first use builds AjaxApi, OkHttpClient and State if they
     * do not exist yet.
     */
    private PasswordLoginProvider injectPasswordLoginProvider(PasswordLoginProvider instance) {
        PasswordLoginProvider_MembersInjector.injectApi(instance, provideApiProvider.get());
        PasswordLoginProvider_MembersInjector.injectAjaxRepository(
                instance, provideAjaxRepositoryProvider.get());
        PasswordLoginProvider_MembersInjector.injectStorageService(
                instance, provideStorageServiceProvider.get());
        PasswordLoginProvider_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        PasswordLoginProvider_MembersInjector.injectState(instance, provideStateProvider.get());
        PasswordLoginProvider_MembersInjector.injectLoginModel(
                instance, provideLoginModelProvider.get());
        return instance;
    }

    private TwoStepLoginProvider injectTwoStepLoginProvider(TwoStepLoginProvider instance) {
        TwoStepLoginProvider_MembersInjector.injectAjaxRepository(
                instance, provideAjaxRepositoryProvider.get());
        return instance;
    }

    /**
     * The eight writes happen in this order. Each get() is independent, so reordering them changes
     * only which provider builds shared upstream objects first, not which instances end up in the
     * fields.
     */
    private LoginModel injectLoginModel(LoginModel instance) {
        LoginModel_MembersInjector.injectAjaxRepository(instance, provideAjaxRepositoryProvider.get());
        LoginModel_MembersInjector.injectFingerprintService(
                instance, provideFingerprintServiceProvider.get());
        LoginModel_MembersInjector.injectJavaScriptRepository(
                instance, provideJavaScriptRepositoryProvider.get());
        LoginModel_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
        LoginModel_MembersInjector.injectAnalyticService(
                instance, provideAnalyticServiceProvider.get());
        LoginModel_MembersInjector.injectState(instance, provideStateProvider.get());
        LoginModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
        LoginModel_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        return instance;
    }

    /**
     * Uses the same cached StorageService as PasswordLoginProvider, so both providers read and
     * write one storage object.
     */
    private NemIdLoginProvider injectNemIdLoginProvider(NemIdLoginProvider instance) {
        NemIdLoginProvider_MembersInjector.injectAjaxRepository(
                instance, provideAjaxRepositoryProvider.get());
        NemIdLoginProvider_MembersInjector.injectStorageService(
                instance, provideStorageServiceProvider.get());
        return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
        LoginViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        return instance;
    }

    private LoginNemidViewModel injectLoginNemidViewModel(LoginNemidViewModel instance) {
        LoginNemidViewModel_MembersInjector.injectAjaxRepository(
                instance, provideAjaxRepositoryProvider.get());
        LoginNemidViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        return instance;
    }

    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
        SettingsViewModel_MembersInjector.injectAppVersionService(
                instance, provideAppVersionServiceProvider.get());
        SettingsViewModel_MembersInjector.injectFingerprintService(
                instance, provideFingerprintServiceProvider.get());
        SettingsViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        SettingsViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
        return instance;
    }

    private BalanceViewModel injectBalanceViewModel(BalanceViewModel instance) {
        BalanceViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
        BalanceViewModel_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
        BalanceViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        return instance;
    }

    /**
     * UserRepository's first get() also builds JavaScriptRepository and the AjaxApi chain. The
     * UserModel passed here does not come from provideUserModelProvider.
     */
    private UserModel injectUserModel(UserModel instance) {
        UserModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
        UserModel_MembersInjector.injectApi(instance, provideApiProvider.get());
        UserModel_MembersInjector.injectState(instance, provideStateProvider.get());
        return instance;
    }

    /**
     * GeoComplyService is written twice, once for the base class and once for this activity. Both
     * get() calls return the same cached instance.
     */
    private LocationErrorActivity injectLocationErrorActivity(LocationErrorActivity instance) {
        BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
        BaseActivity_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        BaseActivity_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        LocationErrorActivity_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        return instance;
    }

    private AbstractTwoFactorVerificationBaseFragment injectAbstractTwoFactorVerificationBaseFragment(
            AbstractTwoFactorVerificationBaseFragment instance) {
        AbstractTwoFactorVerificationBaseFragment_MembersInjector.injectBaseFragmentNavigator(
                instance, provideBaseFragmentNavigatorProvider.get());
        // AnimationUtils has no provider, so each fragment injection creates its own fresh
        // instance.
        AbstractTwoFactorVerificationBaseFragment_MembersInjector.injectAnimationUtils(
                instance, new AnimationUtils());
        return instance;
    }

    private TwoFactorVerificationActivityViewModel injectTwoFactorVerificationActivityViewModel(
            TwoFactorVerificationActivityViewModel instance)
    {
        // The navigator is cached, so this view model and TwoFactorVerificationViewModel drive the
        // same navigator instance.
        TwoFactorVerificationActivityViewModel_MembersInjector.injectNavigator(
                instance, provideSmsVerificationFragmentNavigatorProvider.get());
        return instance;
    }

    private TwoFactorVerificationViewModel injectTwoFactorVerificationViewModel(
            TwoFactorVerificationViewModel instance)
    {
        TwoFactorVerificationViewModel_MembersInjector.injectLoginModel(
                instance, provideLoginModelProvider.get());
        TwoFactorVerificationViewModel_MembersInjector.injectNavigator(
                instance, provideSmsVerificationFragmentNavigatorProvider.get());
        TwoFactorVerificationViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
        TwoFactorVerificationViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        TwoFactorVerificationViewModel_MembersInjector.injectGeoComplyService(
                instance, provideGeoComplyServiceProvider.get());
        return instance;
    }

    private SmsLoginProvider injectSmsLoginProvider(SmsLoginProvider instance) {
        SmsLoginProvider_MembersInjector.injectApi(instance, provideApiProvider.get());
        SmsLoginProvider_MembersInjector.injectAjaxRepository(
                instance, provideAjaxRepositoryProvider.get());
        SmsLoginProvider_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        SmsLoginProvider_MembersInjector.injectState(instance, provideStateProvider.get());
        return instance;
    }

    private LocationErrorViewModel injectLocationErrorViewModel(LocationErrorViewModel instance) {
        LocationErrorViewModel_MembersInjector.injectConfigModel(
                instance, provideAppConfigModelProvider.get());
        return instance;
    }

    /**
     * Fills a caller-supplied GeoComplyService. The cached service from
     * provideGeoComplyServiceProvider does not pass through this method here.
     */
    private GeoComplyService injectGeoComplyService(GeoComplyService instance) {
        GeoComplyService_MembersInjector.injectJavaScriptRepository(
                instance, provideJavaScriptRepositoryProvider.get());
        return instance;
    }

    private LandingViewModel injectLandingViewModel(LandingViewModel instance) {
        LandingViewModel_MembersInjector.injectAppConfigModel(
                instance, provideAppConfigModelProvider.get());
        return instance;
    }

    /**
     * Returns without reading the argument, so any value, null included, is accepted and left
     * untouched.
     */
    @Override
    public void inject(UpdateDialog updateDialog) {
        // member injection is no-op since neither this type nor any of its ancestors has any non-private
        // @Inject members or any @Inject constructors
    }

    @Override
    public void inject(LoginNemidFragment loginNemidFragment) {
        // member injection is no-op since neither this type nor any of its ancestors has any non-private
        // @Inject members or any @Inject constructors
    }

    @Override
    public void inject(NativeLoadingViewModel nativeLoadingViewModel) {
        // member injection is no-op since neither this type nor any of its ancestors has any non-private
        // @Inject members or any @Inject constructors
    }

    @Override
    public void inject(CodeExpiredViewModel codeExpiredViewModel) {
        // member injection is no-op since neither this type nor any of its ancestors has any non-private
        // @Inject members or any @Inject constructors
    }

    @Override
    public void inject(TooManyAttemptsViewModel tooManyAttemptsViewModel) {
        // member injection is no-op since neither this type nor any of its ancestors has any non-private
        // @Inject members or any @Inject constructors
    }

    @Override
    public void inject(LandingFragment landingFragment) {
        // member injection is no-op since neither this type nor any of its ancestors has any non-private
        // @Inject members or any @Inject constructors
    }

    /**
     * Collects module instances before building. Each setter rejects null with
     * Preconditions.checkNotNull and replaces any earlier value, so the last call wins.
     */
    public static final class Builder {
        private ServiceModule serviceModule;
        private AppModule appModule;
        private ModelModule modelModule;
        private ApiModule apiModule;
        private SmsVerificationModule smsVerificationModule;

        private Builder() {
        }

        /**
         * Only AppModule is mandatory; the other four modules default to fresh no-argument
         * instances. Example: builder().appModule(m).build() gives a component with new
         * ServiceModule, ApiModule, ModelModule and SmsVerificationModule. Each build call creates
         * a new component with its own cached providers, though module instances set on one
         * Builder are shared by every component it builds.
         */
        public AppComponent build() {
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (appModule == null) {
                // AppModule has no default because this builder never creates one. A missing value
                // fails here with the module's class name instead of failing later inside a
                // factory.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (modelModule == null) {
                this.modelModule = new ModelModule();
            }
            if (smsVerificationModule == null) {
                this.smsVerificationModule = new SmsVerificationModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method
         * only checks its argument for null.
         */
        @Deprecated
        public Builder viewModule(ViewModule viewModule) {
            Preconditions.checkNotNull(viewModule);
            return this;
        }

        /**
         * Overrides the default ApiModule that build would otherwise create.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder modelModule(ModelModule modelModule) {
            this.modelModule = Preconditions.checkNotNull(modelModule);
            return this;
        }

        /**
         * Must be called before build; it is the one module with no fallback.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder smsVerificationModule(SmsVerificationModule smsVerificationModule) {
            this.smsVerificationModule = Preconditions.checkNotNull(smsVerificationModule);
            return this;
        }
    }
}
