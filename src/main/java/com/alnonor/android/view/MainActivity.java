/*
 * Hosts the app's main web view and the native chrome around it: a toolbar, a bottom menu, a
 * splash image, a fullscreen container for the landing screen and web video, and a native loading
 * overlay. onCreate links the data-binding layout to MainViewModel and installs the web view and
 * chrome clients defined at the end of the class. It then sets up swipes, toolbar sizing, click
 * handlers and observers, in that order. Most navigation ends in WebViewModel loading an Endpoint
 * or URL into the main web view, and logged-in-only actions run LoginModel.autologin first,
 * falling back to the login screen. Observable fields and LiveData from the view model drive the
 * splash fade, dimming, badges, landing screen and loading overlay, while results from the login,
 * user, photo and location screens come back through onActivityResult.
 */
package com.alnonor.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.TextViewCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.jakewharton.rxbinding2.view.RxView;
import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.customViews.BottomMenu;
import com.alnonor.android.databinding.ActivityMainBinding;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.BottomMenuItem;
import com.alnonor.android.entities.config.cms.ButtonActionType;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.entities.config.local.HttpCredentials;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.ColorHelper;
import com.alnonor.android.services.Constants;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.ScreenService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.LandingScreenFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;
import com.alnonor.android.view.dialog.BalanceDialog;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.tools.OnSwipeTouchListener;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.android.view.user.UserActivity;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainActivity
        extends BaseActivity
{
    /**
     * Intent extra key under which the login and user screens hand a serializable Endpoint back to
     * onActivityResult.
     */
    public static final String EXTRA_ACTION = "action";
    /**
     * Log tag used by the new-window handling in the chrome client.
     */
    static final String TAG = "MainActivity";

    /**
     * A toolbar logo whose measured height is at or below this many dp, converted to pixels for
     * the current screen, is hidden by the layout listener that initUI sets up.
     */
    private static final int TOOLBAR_MIN_LOGO_HEIGHT_DP = 12;
    //region Injections

    @Inject
    AnalyticService analyticService;

    /**
     * Source of the CMS config (bottom menus, global endpoints) and the app config (base URL,
     * homepage, HTTP auth credentials), both read throughout the activity.
     */
    @Inject
    AppConfigModel appConfigModel;

    /**
     * Runs autologin and opens the login screen, with or without an error, when an action needs a
     * session.
     */
    @Inject
    LoginModel loginModel;

    /**
     * Shows and removes the native loading fragment inside R.id.grp_loading.
     */
    @Inject
    NativeLoadingFragmentNavigator nativeLoadingFragmentNavigator;

    /**
     * Opens the balance dialog from the deposit button, allowing state loss.
     */
    @Inject
    BaseFragmentNavigator baseFragmentNavigator;

    /**
     * Turns endpoints and URLs into loads on the main web view, and reports whether a casino page
     * is open.
     */
    @Inject
    WebViewModel webViewModel;

    /**
     * Sends commands to the page's scripts: toggling or hiding the drawer and showing the betslip.
     */
    @Inject
    JavaScriptRepository javaScriptRepository;

    /**
     * Shows the upload dialog for file chooser requests, and receives the gallery and camera
     * results in onActivityResult.
     */
    @Inject
    PhotoUploadService photoUploadService;

    /**
     * Set in onCreate. The web view, toolbar, splash and fullscreen container are all reached
     * through it, so nothing may read it before setContentView.
     */
    private ActivityMainBinding binding;
    //endregion

    private MainViewModel viewModel;

    /**
     * Starts ClientMainActivity rather than this class. FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities stacked above an existing instance.
     */
    public static void openMainActivity(Activity activity)
    {
        final Intent intent = new Intent(activity, ClientMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Found in initUI. initBottomMenu and the badge and dim callbacks in initListeners all need it
     * set before they run.
     */
    private BottomMenu bottomMenu;
    /**
     * Set by openPathFromHomePage so that the next back press returns to the landing screen
     * instead of going to the view model. That back press clears it again.
     */
    private boolean shouldShowLandingOnBack;
    /**
     * Kept in a field so onDestroy can take the open-bets badge listener off the application-wide
     * user info.
     */
    private android.databinding.Observable.OnPropertyChangedCallback openBetsCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MainApplication.getComponent().inject(this);

        // ViewModelProviders returns the same MainViewModel across configuration changes. Adding
        // it as a lifecycle observer lets it follow this activity's lifecycle events.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        getLifecycle().addObserver(viewModel);
        // The binding must exist before anything below reads it, including the view model's
        // onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.setAppState(MainApplication.getState());
        binding.setViewModel(viewModel);
        // Hands the view model this activity and the main web view before the clients and
        // listeners below are installed.
        viewModel.onCreate(this, binding.mainWebview);

        // Only registers a one-shot pre-draw listener; the margin change itself happens just
        // before the first frame.
        setSplashToCenter();

        // From here on, every navigation, load event, error, file chooser, fullscreen video and
        // new-window request in the main web view goes through the inner client classes.
        binding.mainWebview.setWebViewClient(new PlatformWebViewClient());
        binding.mainWebview.setWebChromeClient(new PlatformWebChromeClient());

        // Order matters: initUI finds bottomMenu, and the badge and dim callbacks registered in
        // initListeners use it.
        this.initSwipes();
        this.initUI();
        this.initOnClickListeners();
        this.initListeners();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-evaluates every binding expression, so values that changed while the activity was
        // paused are shown again.
        binding.notifyChange();
    }

    @Override
    protected void onDestroy()
    {
        // Removed before super, so the application-wide user info stops holding this activity
        // through the callback.
        MainApplication.getState().getUserInfo().removeOnPropertyChangedCallback(openBetsCallback);
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        if (this.shouldShowLandingOnBack)
        {
            this.shouldShowLandingOnBack = false;
            // Steps the web view back from the path opened by openPathFromHomePage, then covers it
            // with the landing screen in the fullscreen container.
            this.viewModel.webViewGoBackIfPossible();
            this.binding.mainFullscreen.setVisibility(View.VISIBLE);
            LandingScreenFragmentNavigator.showLandingScreen(this, R.id.main_fullscreen);
        } else
        {
            // Every other back press is left entirely to the view model.
            this.viewModel.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The login and user screens return an Endpoint under EXTRA_ACTION. Only the user screen
        // also asks for the native loading screen.
        if ((requestCode == Constants.REQUEST_CODE_LOGIN || requestCode == Constants.REQUEST_CODE_USER))
        {
            // Cancelled login or user results change nothing here.
            if (resultCode == Activity.RESULT_OK)
            {
                if (data != null)
                {
                    final Endpoint action = (Endpoint) data.getSerializableExtra(EXTRA_ACTION);
                    // With data present but no Endpoint, the method returns early and skips the
                    // bottom menu rebuild and the landing removal below. With no data at all, it
                    // goes straight to them.
                    if (action == null) return;
                    this.performWebViewAction(action);

                    // Example: a user screen result loads its Endpoint and also requests the
                    // loading overlay, while a login result only loads the Endpoint.
                    if (requestCode == Constants.REQUEST_CODE_USER) this.viewModel.requestNativeLoadingScreen();
                }

                // Rebuilt because a successful login can switch the menu from the logged-out list
                // to the standard one.
                if(appConfigModel != null && appConfigModel.getCmsConfig() != null) {
                    this.initBottomMenu(appConfigModel.getCmsConfig());
                }
                // onLandingScreenRemoved hides the fullscreen container after the short animation
                // delay.
                LandingScreenFragmentNavigator.removeLandingScreen(this, R.id.main_fullscreen, this::onLandingScreenRemoved);
            }

        } else if (requestCode == Constants.REQUEST_CODE_OPEN_GALLERY || requestCode == Constants.REQUEST_CODE_OPEN_CAMERA)
        {
            // The gallery and camera codes belong to the photo upload flow started from the file
            // chooser.
            this.photoUploadService.handleResult(requestCode, resultCode, data);
        } else if (requestCode == LocationBlockActivity.LOCATION_BLOCK_REQUEST_CODE)
        {
            // Location block results always retry autologin, whatever the result code.
            viewModel.autologin();
        } else
        {
            // Codes not handled above go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Only the view model receives the new intent; getIntent() is left as it was here.
        this.viewModel.onNewIntent(intent);
    }

    private void initUI()
    {
        final int iconColor = ColorHelper.getColorFromAttribute(this, R.attr.platformHeaderBalanceIconColor);
        // Index 2 of getCompoundDrawables is the right-hand drawable. It is tinted with the
        // theme's balance icon color only when one is set.
        final Drawable roundTriggerRightDrawable = binding.mainToolbar.toolbarDeposit.getCompoundDrawables()[2];
        if (roundTriggerRightDrawable != null)
        {
            roundTriggerRightDrawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        }

        this.bottomMenu = this.findViewById(R.id.main_bottom_menu);
        // Runs after findViewById, so initBottomMenu has a view to fill.
        this.initBottomMenu(appConfigModel.getCmsConfig());

        // A label with an explicit newline gets two lines. Others start with one line, which
        // resizeHeaderButton may later raise to two.
        if (this.getString(R.string.button_login_header).contains("\n"))
        {
            binding.mainToolbar.toolbarLogin.setMaxLines(2);
        } else
        {
            binding.mainToolbar.toolbarLogin.setMaxLines(1);
        }

        if (this.getString(R.string.button_join).contains("\n"))
        {
            binding.mainToolbar.toolbarJoin.setMaxLines(2);
        } else
        {
            binding.mainToolbar.toolbarJoin.setMaxLines(1);
        }

        binding.mainToolbar.toolbarLogo.addOnLayoutChangeListener(
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                {
                    // Example: if 12 dp converts to 36 px on a screen, a logo measured at 36 px or
                    // less becomes INVISIBLE and keeps its space, and anything taller is shown.
                    if (view.getMeasuredHeight() <= ScreenService.convertDpToPx(this, TOOLBAR_MIN_LOGO_HEIGHT_DP))
                    {
                        view.setVisibility(View.INVISIBLE);
                    } else
                    {
                        view.setVisibility(View.VISIBLE);
                    }
                }
        );

        // Global layout listeners stay attached and run on every layout pass. Each requestLayout
        // in resizeHeaderButton triggers another pass, so the method moves through its cases one
        // per pass until none applies.
        binding.mainToolbar.toolbarLogin.getViewTreeObserver().addOnGlobalLayoutListener(() -> resizeHeaderButton(binding.mainToolbar.toolbarLogin));
        binding.mainToolbar.toolbarJoin.getViewTreeObserver().addOnGlobalLayoutListener(() -> resizeHeaderButton(binding.mainToolbar.toolbarJoin));
    }

    /**
     * Makes an overflowing login or join label fit in up to three steps across layout passes:
     * widen to the themed maximum, then allow two lines if the text has a space, then shrink the
     * text size.
     */
    private void resizeHeaderButton(Button button)
    {
        // There is no text layout before the first measure, so the ellipsis checks below cannot
        // run yet.
        if (button.getLayout() == null) return;

        final TypedValue typedValue = new TypedValue();
        // Theme attribute holding the widest the header buttons may grow. It is resolved with
        // fresh display metrics on every call.
        this.getTheme().resolveAttribute(R.attr.platformHeaderLoginMaxWidth, typedValue, true);
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        // getDimension converts the attribute's unit to pixels using those metrics.
        final int maxWidth = (int) typedValue.getDimension(metrics);
        boolean isTextMultiline = false;

        if (button.getMaxLines() == 1 && button.getLayout().getEllipsisCount(0) > 0)
        {
            isTextMultiline = true;
        }
        if (button.getMaxLines() == 2 && button.getLayout().getEllipsisCount(1) > 0)
        {
            isTextMultiline = true;
        }

        // Step one: an overflowing button narrower than the maximum is set to exactly maxWidth.
        if ((button.getMeasuredWidth() < maxWidth) && isTextMultiline)
        {
            button.getLayoutParams().width = (maxWidth);
            button.requestLayout();

            return;
        }

        // Step two: at full width, one-line text containing a space may wrap to two lines. No
        // overflow check is made here.
        if ((button.getMeasuredWidth() == maxWidth) &&
                button.getText().toString().contains(" ") &&
                button.getMaxLines() == 1)
        {
            button.setMaxLines(2);
            button.requestLayout();

            return;
        }

        // Step three: text still overflowing at full width is shrunk. The check for
        // AUTO_SIZE_TEXT_TYPE_NONE stops this from being applied again on later passes. Example: a
        // long one-line label with a space goes through widen, wrap and shrink on three successive
        // passes.
        if ((button.getMeasuredWidth() == maxWidth) &&
                TextViewCompat.getAutoSizeTextType(button) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE &&
                isTextMultiline)
        {
            // Uniform autosize from 8 to 14 sp in steps of 1.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(button, 8, 14, 1, TypedValue.COMPLEX_UNIT_SP);
            button.requestLayout();

            return;
        }
    }

    /**
     * Public entry for loading an Endpoint into the main web view; onActivityResult uses it for
     * endpoints returned by other screens.
     */
    public void performWebViewAction(Endpoint endpoint)
    {
        this.webViewModel.handleNewEndpoint(this, this.binding.mainWebview, endpoint);
    }

    private void initBottomMenu(CmsConfig config)
    {
        // Example: a logged-out user with a logged-out list configured sees that list. With no
        // such list, or once logged in, the standard list is shown.
        List<BottomMenuItem> loggedOutAction = config.getBottomMenuLoggedOutConfiguration();
        List<BottomMenuItem> buttons = loggedOutAction == null || MainApplication.getState().isLoggedIn() ?
                config.getBottomMenuConfiguration() : loggedOutAction;

        // Login state is read again when a button is clicked, not only when the menu is built.
        this.bottomMenu.setContent(buttons, appConfigModel.getAppConfig().getBaseUrl(), item -> {
            // Logged-in-only items start autologin first. On success the action runs and the menu
            // is rebuilt for the new login state.
            if (item.isOnlyLoggedIn() && !MainApplication.getState().isLoggedIn())
            {
                loginModel.autologin(this)
                        .doOnSuccess(userInfo -> handleBottomMenuAction(item))
                        .doOnSuccess(userInfo -> initBottomMenu(appConfigModel.getCmsConfig()))
                        .doOnError((Throwable e) ->
                        {
                            // Two-step authentication and blocked-player errors are only logged
                            // here. Missing saved credentials open the plain login screen, and any
                            // other error opens it with the error passed on.
                            if (e instanceof SecondStepAuthorizationApiException)
                            {
                                Log.d(MainActivity.this.getClass().getSimpleName(), "Start SMS verification");
                            } else if (e instanceof PlayerBlockedException)
                            {
                                Log.d(MainActivity.this.getClass().getSimpleName(), "Player Blocked");
                            } else if (e instanceof NoSavedCredentialsException)
                            {
                                this.loginModel.openLoginScreen(this);
                            } else
                            {
                                this.loginModel.openLoginScreen(this, e);
                            }
                        })
                        .subscribe();
            } else
            {
                handleBottomMenuAction(item);
            }
        });
    }

    private void handleBottomMenuAction(BottomMenuItem item)
    {
        // A null item does nothing, and item types without a case below are ignored.
        if (item != null)
        {
            switch (item.getType())
            {
                case qrscanner:
                    // Analytics names are fixed for qrscanner, betslip and profile. openbets and
                    // webaction build them from the item title, so same-type items with different
                    // titles are tracked separately.
                    this.analyticService.trackButtonPress(this, "bottom_bar_qrscanner");
                    ScannerActivity.openScannerActivity(this);
                    break;
                case betslip:
                    this.analyticService.trackButtonPress(this, "bottom_bar_betslip");
                    this.javaScriptRepository.showBetslip();
                    break;
                case profile:
                    this.analyticService.trackButtonPress(this, "bottom_bar_profile");
                    UserActivity.openUserActivity(this);
                    break;
                case openbets:
                    this.analyticService.trackButtonPress(this, "bottom_bar_" + item.getTitle());
                    // Loads the item's endpoint and asks the view model for the native loading
                    // overlay; webaction below does the same.
                    this.webViewModel.handleNewEndpoint(this, this.binding.mainWebview, item.getAction());
                    this.viewModel.requestNativeLoadingScreen();
                    break;
                case webaction:
                    this.analyticService.trackButtonPress(this, "bottom_bar_" + item.getTitle());
                    this.webViewModel.handleNewEndpoint(this, this.binding.mainWebview, item.getAction());
                    this.viewModel.requestNativeLoadingScreen();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * CheckResult is suppressed for the RxView subscription, whose Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    private void initOnClickListeners()
    {
        binding.mainToolbar.toolbarMenu.setOnClickListener(
                v -> javaScriptRepository.toggleDrawer()
        );
        // The button's enabled flag guards against double taps: it is turned off while autologin
        // runs and back on in doOnEvent, which fires on both success and error.
        RxView.clicks(binding.mainToolbar.toolbarLogin)
                .flatMap(__ -> Observable.just(binding.mainToolbar.toolbarLogin))
                .subscribe(button ->
                {
                    if (button.isEnabled())
                    {
                        button.setEnabled(false);
                        loginModel.autologin(this)
                                .doOnEvent((userInfo, throwable) -> button.setEnabled(true))
                                .doOnEvent((userInfo, throwable) -> initBottomMenu(appConfigModel.getCmsConfig()))
                                .doOnError((Throwable e) ->
                                {
                                    if (e instanceof SecondStepAuthorizationApiException)
                                    {
                                        Log.d(getClass().getSimpleName(), "Start SMS verification");
                                    } else if (e instanceof PlayerBlockedException)
                                    {
                                        Log.d(getClass().getSimpleName(), "Player Blocked");
                                    } else if (e instanceof NoSavedCredentialsException)
                                    {
                                        this.loginModel.openLoginScreen(this);
                                    } else
                                    {
                                        this.loginModel.openLoginScreen(this, e);
                                    }
                                })
                                .subscribe();
                    }
                });
        binding.mainToolbar.toolbarJoin
                .setOnClickListener(
                        v -> webViewModel.handleNewEndpoint(this, binding.mainWebview, appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getRegistration())
                );
        binding.mainToolbar.toolbarUsermenu
                .setOnClickListener(
                        v -> UserActivity.openUserActivity(this)
                );
        // Deposit opens the balance dialog rather than a web page.
        binding.mainToolbar.toolbarDeposit
                .setOnClickListener(
                        v -> this.baseFragmentNavigator.openDialogAllowingStateLoss(
                                this,
                                BalanceDialog.getDialogInstance()
                        )
                );
        // Open bets loads the open-bets page path from the CMS global endpoints, with no loading
        // overlay requested.
        binding.mainToolbar.toolbarOpenBets
                .setOnClickListener(
                        v -> webViewModel.handleNewEndpoint(
                                this,
                                binding.mainWebview,
                                appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getOpenBetsPagePath())
                );
        binding.mainToolbar.toolbarLogo
                .setOnClickListener(
                        v ->
                        {
                            // The logo loads the configured homepage URL and requests the loading
                            // overlay.
                            webViewModel.handleNewUrl(
                                    this,
                                    binding.mainWebview,
                                    appConfigModel.getAppConfig().getHomepage());
                            viewModel.requestNativeLoadingScreen();
                        }
                );

        // Retry on the maintenance screen restarts app initialization in the view model.
        binding.mainMaintenance.maintenanceRetry
                .setOnClickListener(
                        v -> viewModel.initApp()

                );

        // Accept cookies in the web view, including third-party ones
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie acceptance is set per web view and exists from Lollipop on; earlier
        // versions only get the global setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.mainWebview, true);
        }
    }

    private void initListeners()
    {
        this.viewModel.showSplashScreen.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId)
            {
                // The splash only fades out when the flag turns false. Nothing here brings it back
                // when the flag turns true again.
                if (!((ObservableBoolean) sender).get())
                {
                    animateViewFadeOut(binding.mainSplash);
                }
            }
        });

        this.viewModel.showHeader.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId)
            {
                // The toolbar dim and the bottom menu dim are visible exactly when the header is
                // hidden.
                if (((ObservableBoolean) sender).get())
                {
                    binding.mainToolbar.toolbarDim.setVisibility(View.GONE);
                    bottomMenu.setDimVisibility(false);
                } else
                {
                    binding.mainToolbar.toolbarDim.setVisibility(View.VISIBLE);
                    bottomMenu.setDimVisibility(true);
                }
            }
        });

        this.viewModel.betslipCount.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId)
            {
                final ObservableInt field = (ObservableInt) sender;
                // The betslip badge mirrors the view model count on every change.
                MainActivity.this.bottomMenu.setBadge(ButtonActionType.betslip, field.get());
            }
        });

        this.viewModel.cmsConfigObservable.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId)
            {
                ObservableField<CmsConfig> observableField = (ObservableField<CmsConfig>) sender;
                // A new CMS config from the view model rebuilds the menu from that config, not
                // from appConfigModel.
                MainActivity.this.initBottomMenu(observableField.get());
            }
        });

        // These three LiveData flags act as one-shot events. Each is reset to false before acting,
        // so a redelivery to a recreated activity does not repeat the action, and the false value
        // itself is ignored.
        this.viewModel.getShouldShowLandingScreen().observe(this, shouldShow ->
        {
            if (shouldShow != null && shouldShow)
            {
                viewModel.getShouldShowLandingScreen().setValue(false);
                binding.mainFullscreen.setVisibility(View.VISIBLE);
                LandingScreenFragmentNavigator.showLandingScreen(this, R.id.main_fullscreen);
            }
        });
        this.viewModel.getShouldRemoveLandingScreen().observe(this, shouldRemove ->
        {
            if (shouldRemove != null && shouldRemove)
            {
                viewModel.getShouldRemoveLandingScreen().setValue(false);
                LandingScreenFragmentNavigator.removeLandingScreen(this, R.id.main_fullscreen, () -> onLandingScreenRemoved());
            }
        });
        // Used when login state changes elsewhere, so the menu switches between the logged-out and
        // standard lists.
        this.viewModel.getShouldReloadBottomBar().observe(this, shouldReload ->
        {
            if (shouldReload != null && shouldReload)
            {
                viewModel.getShouldReloadBottomBar().setValue(false);
                initBottomMenu(appConfigModel.getCmsConfig());
            }
        });
        this.subscribeForNativeLoadingVisibilityEvents();

        // The user info lives as long as the app, so onDestroy takes this callback off again.
        openBetsCallback = new android.databinding.Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId)
            {
                // Any property change on the user info refreshes the open-bets badge, whatever
                // propertyId changed.
                MainActivity.this.bottomMenu.setBadge(ButtonActionType.openbets, ((UserInfo) sender).getOpenBetsCount());
            }
        };
        MainApplication.getState().getUserInfo().addOnPropertyChangedCallback(openBetsCallback);
    }

    private void subscribeForNativeLoadingVisibilityEvents()
    {
        // true shows the loading fragment and false removes it passing true, while the
        // force-remove event below passes false. null does nothing.
        this.viewModel.getShouldShowNativeLoading().observe(this, shouldShow ->
        {
            if (shouldShow != null)
            {
                if (shouldShow)
                {
                    nativeLoadingFragmentNavigator.showNativeLoadingScreen(this, R.id.grp_loading);
                } else
                {
                    nativeLoadingFragmentNavigator.removeNativeLoadingScreen(this, R.id.grp_loading, true);
                }
            }
        });

        this.viewModel.getShouldForceRemoveNativeLoading().observe(this, shouldForceRemove ->
        {
            if (shouldForceRemove != null && shouldForceRemove)
            {
                // After the forced removal both flags are reset. Setting shouldShowNativeLoading
                // to false also makes the observer above call removeNativeLoadingScreen again,
                // with true.
                nativeLoadingFragmentNavigator.removeNativeLoadingScreen(this, R.id.grp_loading, false);
                viewModel.getShouldForceRemoveNativeLoading().setValue(false);
                viewModel.getShouldShowNativeLoading().setValue(false);
            }
        });
    }

    private void initSwipes()
    {
        // Swipes over the main web view only hide the page's drawer. A swipe from the left edge is
        // deliberately left empty.
        binding.mainWebview.setOnTouchListener(new OnSwipeTouchListener(this)
        {
            @Override
            public void onSwipeFromLeftSide()
            {
            }

            @Override
            public void onSwipeFromRightSide()
            {
                MainActivity.this.javaScriptRepository.hideDrawer();
            }

            @Override
            public void onSwipeLeft()
            {
                // Swiping left, hide drawer
                MainActivity.this.javaScriptRepository.hideDrawer();
            }


        });
    }


    //region Animating splash

    private void animateViewFadeOut(View view)
    {
        // Only fade out views that are still visible
        if (view.getVisibility() != View.VISIBLE) return;

        // Fades alpha to 0 over 500 ms, then sets GONE so the splash no longer takes touches or
        // layout space. Alpha is left at 0.
        view.animate()
                .alpha(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    //endregion

    private void setSplashToCenter()
    {
        // Example: window 1920 px, root 1776 px, status bar 72 px. The top margin grows by 1920 -
        // (1776 + 72) = 72 and the bottom margin by 72, shifting the image to match the window
        // rather than the root.
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                int windowHeight = getWindow().getDecorView().getHeight(); // Including status bar
                int rootHeight = binding.getRoot().getHeight(); // excluding statusbar and navbar
                int statusbarHeight = ScreenService.getStatusBarHeight(MainActivity.this);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.mainSplashImage.getLayoutParams();
                params.setMargins(params.leftMargin,
                        params.topMargin + (windowHeight - (rootHeight + statusbarHeight)),
                        params.rightMargin,
                        params.bottomMargin + statusbarHeight);

                binding.mainSplashImage.setLayoutParams(params);
                // Only adjust the splash once
                binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets this frame draw; setLayoutParams has already requested a
                // layout with the shifted margins.
                return true;
            }
        });
    }

    //for delaying removal of landing screen
    public void onLandingScreenRemoved()
    {
        // Waits the platform's short animation time so the landing fragment can finish leaving
        // before its container is hidden.
        binding.mainFullscreen.postDelayed(() -> binding.mainFullscreen.setVisibility(View.GONE),
                getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    /**
     * The path is appended to the base URL with no separator added, so the two must already join
     * correctly. It also arms the back-to-landing behaviour in onBackPressed.
     */
    public void openPathFromHomePage(String path)
    {
        this.shouldShowLandingOnBack = true;
        LandingScreenFragmentNavigator.removeLandingScreen(this, R.id.main_fullscreen,
                this::onLandingScreenRemoved);
        this.webViewModel.handleNewUrl(this, this.binding.mainWebview, this.appConfigModel.getAppConfig().getBaseUrl() + path);
    }

    /**
     * Every link the main web view would follow goes to the view model instead, and returning true
     * stops the web view from loading it itself. Page start, finish and errors are reported to the
     * view model as well.
     */
    private class PlatformWebViewClient
            extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            MainActivity.this.viewModel.onShouldOverrideUrlLoading((PlatformWebView) view, url);

            return true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            // Both overloads forward the same URL string, so the view model sees one form
            // whichever one the web view calls.
            MainActivity.this.viewModel.onShouldOverrideUrlLoading((PlatformWebView) view, request.getUrl().toString());

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            MainActivity.this.viewModel.onWebViewPageLoadStarted(url);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

            // Once the view model knows the load finished, the toolbar logo, betslip button,
            // window background and bindings are refreshed.
            MainActivity.this.viewModel.onWebViewPageLoadFinished(url);

            // Show the casino logo, if there is one, while a casino page is open
            if (MainActivity.this.webViewModel.isCasinoPageOpened(MainActivity.this.binding.mainWebview))
            {
                // The casino logo is looked up by name; when the drawable is absent the id is 0
                // and the current logo stays.
                int resId = MainActivity.this.getResources().getIdentifier("ic_logo_casino",
                        "drawable", MainActivity.this.getPackageName());
                if (resId > 0)
                {
                    MainActivity.this.binding.mainToolbar.toolbarLogo.setImageResource(resId);
                }

            } else
            {
                MainActivity.this.binding.mainToolbar.toolbarLogo.setImageResource(R.drawable.ic_logo);
            }


            // The betslip button is disabled while a casino page is open.
            MainActivity.this.bottomMenu.setButtonEnabled(ButtonActionType.betslip,
                    !MainActivity.this.webViewModel.isCasinoPageOpened(MainActivity.this.binding.mainWebview));

            // The window background is reset to the theme's platformBackground after every load.
            MainActivity.this.getWindow().getDecorView()
                    .setBackgroundColor(ColorHelper.getColorFromAttribute(MainActivity.this, R.attr.platformBackground));

            MainActivity.this.binding.notifyChange();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // This older callback reports every error it receives.
            MainActivity.this.viewModel.onWebViewPageLoadError(failingUrl, errorCode);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            // Only main-frame failures are reported; failing subresources such as images are
            // ignored.
            if (request.isForMainFrame())
            {
                MainActivity.this.viewModel.onWebViewPageLoadError(request.getUrl().toString(), error.getErrorCode());
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
        {
            // Credentials are sent only when they are configured and the host matches the base URL
            // or homepage host. Other hosts get the default handling.
            if (MainActivity.this.appConfigModel.getAppConfig().getCredsForHttpAuthentication() != null)
            {
                if (!isAppHost(host))
                {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    return;
                }

                HttpCredentials credentials = MainActivity.this.appConfigModel.getAppConfig().getCredsForHttpAuthentication();
                handler.proceed(credentials.getUsername(), credentials.getPassword());
            }
        }

        private boolean isAppHost(String host)
        {
            // Compares case-insensitively against the hosts parsed from the base URL and the
            // homepage. A null host, a null URL or a URL without a host gives false.
            if (host == null) return false;
            return hostMatches(host, MainActivity.this.appConfigModel.getAppConfig().getBaseUrl())
                    || hostMatches(host, MainActivity.this.appConfigModel.getAppConfig().getHomepage());
        }

        private boolean hostMatches(String host, String url)
        {
            if (url == null) return false;
            final String appHost = Uri.parse(url).getHost();
            return appHost != null && appHost.equalsIgnoreCase(host);
        }
    }

    /**
     * Routes file chooser requests to the photo upload service, shows web fullscreen content in
     * the fullscreen container, accepts beforeunload prompts, and opens new-window requests in
     * WebViewActivity.
     */
    private class PlatformWebChromeClient
            extends WebChromeClient
    {
        //For >= 21
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams)
        {
            // Returning true means the app takes over filePathCallback, which is passed to the
            // upload service.
            MainActivity.this.photoUploadService.showUploadDialog(MainActivity.this, filePathCallback);

            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
        {
            // The single-Uri callback form goes to the same upload dialog.
            MainActivity.this.photoUploadService.showUploadDialog(MainActivity.this, uploadMsg);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
        {
            // The requested orientation is ignored, so both overloads share one path.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // The custom view shares the fullscreen container with the landing screen.
            // onHideCustomView hides the container, empties it and shows the system bars again.
            MainActivity.this.binding.mainFullscreen.setVisibility(View.VISIBLE);
            MainActivity.this.binding.mainFullscreen.addView(view);

            ScreenService.hideSystemUI(MainActivity.this.getWindow());
        }

        @Override
        public void onHideCustomView()
        {
            MainActivity.this.binding.mainFullscreen.setVisibility(View.GONE);
            MainActivity.this.binding.mainFullscreen.removeAllViews();

            ScreenService.showSystemUI(MainActivity.this.getWindow());
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
        {
            // Confirms at once, so the page is left without asking the user.
            result.confirm();
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
        {
            Log.d(TAG, "Received request for opening new window");

            // Each URL source is tried in turn, and a failure moves on to the next: the off-screen
            // web view first, then the focused link href, then the hit-test result. The off-screen
            // web view, the one source that may never emit, gets 5 seconds; its timeout fires on
            // the main thread, where the other sources touch the page.
            getUrlFromWebviewCallback(resultMsg)
                    .timeout(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .onErrorResumeNext(getUrlFromHandler(view))
                    .onErrorResumeNext(getUrlFromHitTestResult(view))
                    .doOnSuccess(url ->
                    {
                        // Network URLs open as they are. javascript: URLs open the current page,
                        // with the script as the endpoint's second value. Anything else opens a
                        // default Endpoint.
                        Endpoint endpoint = new Endpoint();
                        if (URLUtil.isNetworkUrl(url))
                        {
                            endpoint = new Endpoint(url, "");
                        } else if (URLUtil.isJavaScriptUrl(url))
                        {
                            endpoint = new Endpoint(view.getUrl(), url);
                        }
                        WebViewActivity.open(MainActivity.this, endpoint);
                    })
                    .subscribe();

            // Returning true claims the request. The only window actually handed over is the
            // throwaway view from getUrlFromWebviewCallback.
            return true;
        }

        private Single<String> getUrlFromHandler(WebView view)
        {
            return Single.create(emitter ->
            {
                Log.d(TAG, "Trying to get url from handler...");

                // Reads the url key that requestFocusNodeHref puts in the message bundle for the
                // focused link. A missing URL becomes an error, so the chain moves on to the
                // hit-test source.
                final Message msg = view.getHandler().obtainMessage();
                view.requestFocusNodeHref(msg);
                final String url = msg.getData().getString("url");
                if (url == null)
                {
                    Log.d(TAG, "failed to fetch url");
                    emitter.onError(new Throwable());
                } else
                {
                    Log.d(TAG, "url fetched: " + url);
                    emitter.onSuccess(url);
                }
            });
        }

        private Single<String> getUrlFromHitTestResult(WebView view)
        {
            return Single.create(emitter ->
            {
                Log.d(TAG, "Trying to get url from HitTestResult...");
                // The hit-test extra holds the link or image under the last touch. null becomes an
                // error, and as the last source that error ends the chain without opening
                // anything.
                final String url = view.getHitTestResult().getExtra();
                if (url == null)
                {
                    Log.d(TAG, "failed to fetch url");
                    emitter.onError(new Throwable());
                } else
                {
                    Log.d(TAG, "url fetched: " + Uri.parse(url).toString());
                    emitter.onSuccess(Uri.parse(url).toString());
                }
            });
        }

        private Single<String> getUrlFromWebviewCallback(Message resultMsg)
        {
            return Single.create(emitter ->
            {
                Log.d(TAG, "Trying to get url from webview callback...");
                // The new window's first navigation is caught in shouldOverrideUrlLoading, and the
                // view is destroyed at once, so nothing ever loads in it.
                final PlatformWebView newWebView = new PlatformWebView(MainActivity.this);
                // A timeout before the first navigation destroys the view too.
                emitter.setCancellable(newWebView::destroy);
                newWebView.setWebViewClient(new WebViewClient()
                {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
                    {
                        final String url = request.getUrl().toString();
                        Log.d(TAG, "url fetched: " + url);
                        // Emits only the first URL; the view is destroyed straight after.
                        emitter.onSuccess(url);
                        newWebView.destroy();
                        return true;
                    }

                    @Deprecated
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        Log.d(TAG, "url fetched: " + url);
                        emitter.onSuccess(url);
                        newWebView.destroy();
                        return true;
                    }
                });

                // Handing the new view back through the transport and sending resultMsg completes
                // the window request the web view is waiting on.
                final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
            });
        }


    }

}
