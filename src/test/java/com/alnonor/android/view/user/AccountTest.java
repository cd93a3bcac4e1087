/*
 * Robolectric tests cover the screens reached from the main activity. These are the account
 * screen, its feedback row and logout, the balance dialog, its polling and wallet types, settings,
 * the update dialog for both install paths, the QR scanner, the in-app web view for new windows,
 * and the site's file chooser. Each next screen is built from the intent the previous one started,
 * and results go back through receiveResult, so the chain follows the app's own navigation. The
 * @After method puts back the build numbers and the fingerprint sensor that several tests change.
 * Other edits to the shared serverData are undone in finally blocks.
 */
package com.alnonor.android.view.user;

import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.ScannerActivity;
import com.alnonor.android.view.SettingsActivity;
import com.alnonor.android.view.WebViewActivity;
import com.alnonor.android.view.dialog.BalanceDialog;
import com.alnonor.android.view.dialog.UpdateDialog;
import com.alnonor.testing.AppTestSupport;
import com.apptentive.android.sdk.Apptentive;
import com.github.ajalt.reprint.core.Reprint;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens reached from the main screen: account, balance, settings, update, scanner, web view, uploads. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    @After
    public void restore() {
        // The update test raises latestBuild and minimalSupportedBuild without a finally block, so
        // they are reset here to 27 and 20.
        serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("latestBuild", 27);
        serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("minimalSupportedBuild", 20);
        // The settings test turns the sensor on, so it is turned off again after every test.
        Reprint.setSensor(false, false);
    }

    private static UserActivity openAccount(ClientMainActivity main) {
        main.findViewById(R.id.toolbar_usermenu).performClick();
        // UserActivity is built from the intent the main activity recorded, so it gets the same
        // extras.
        UserActivity account = Robolectric.buildActivity(UserActivity.class, started(main, UserActivity.class)).setup().get();
        // The title is empty until the user data arrives. Waiting for any text makes the rows
        // below readable.
        waitFor(() -> account.findViewById(R.id.user_title) != null
                && !((TextView) account.findViewById(R.id.user_title)).getText().toString().isEmpty());
        return account;
    }

    private static String value(Activity activity, int row) {
        // Each account row holds its value in a child view, looked up inside the given row.
        return ((TextView) activity.findViewById(row).findViewById(R.id.user_menu_button_value)).getText().toString();
    }

    @Test
    public void theAccountScreenShowsTheUserAndItsRowsOpenTheirPages() {
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        UserActivity account = openAccount(main);
        assertEquals("Pia Hansen", ((TextView) account.findViewById(R.id.user_title)).getText().toString());
        assertEquals("player", ((TextView) account.findViewById(R.id.user_subtitle)).getText().toString());
        // The open bets count arrives after the screen is built, so it is polled. The balance is
        // then already set.
        waitFor(() -> "2".equals(value(account, R.id.user_open_bets)));
        assertEquals("155.00 DKK", value(account, R.id.user_balance));

        ViewGroup lists = account.findViewById(R.id.user_buttons_lists);
        assertEquals("History", ((TextView) lists.getChildAt(0)).getText().toString());
        ViewGroup actions = account.findViewById(R.id.user_buttons_actions);
        // The first action row finishes the account screen with an Endpoint under EXTRA_ACTION
        // whose href is "/responsible-gaming".
        actions.getChildAt(0).performClick();
        assertTrue(account.isFinishing());
        Intent result = shadowOf(account).getResultIntent();
        assertEquals("/responsible-gaming", ((Endpoint) result.getSerializableExtra(MainActivity.EXTRA_ACTION)).getHref());

        // The main activity maps that href onto the site, giving the base URL plus
        // "responsible-gaming".
        shadowOf(main).receiveResult(new Intent(main, UserActivity.class), Activity.RESULT_OK, result);
        waitFor(() -> (server.getUrl() + "responsible-gaming").equals(shadowOf(webView(main)).getLastLoadedUrl()));
    }

    @Test
    public void theFeedbackRowShowsTheUnreadMessagesAndOpensTheMessageCenter() {
        // Two messages are received before start, which gives the feedback row its unread count of
        // 2.
        Apptentive.receiveMessage("Thanks for writing");
        Apptentive.receiveMessage("Your question is answered");
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        main.findViewById(R.id.toolbar_usermenu).performClick();
        // The controller is kept so the screen can be paused and resumed after the message center.
        ActivityController<UserActivity> account = Robolectric.buildActivity(UserActivity.class, started(main, UserActivity.class)).setup();
        waitFor(() -> "2".equals(value(account.get(), R.id.user_feedback)));
        assertTrue(account.get().findViewById(R.id.user_feedback).isShown());

        account.get().findViewById(R.id.user_feedback).performClick();
        Activity center = Robolectric.buildActivity(Apptentive.MessageCenterActivity.class,
                started(account.get(), Apptentive.MessageCenterActivity.class)).setup().get();
        // The message center's first content child holds the received text, including the later
        // message.
        assertTrue(((TextView) ((ViewGroup) center.findViewById(android.R.id.content)).getChildAt(0)).getText().toString()
                .contains("Your question is answered"));
        // Back from the message center, nothing is unread.
        account.pause().resume();
        waitFor(() -> value(account.get(), R.id.user_feedback).isEmpty());
    }

    @Test
    public void logoutFromTheAccountScreenReturnsToTheHomePage() {
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        UserActivity account = openAccount(main);
        account.findViewById(R.id.user_preferences).performClick();
        // Preferences start SettingsActivity, read from the account screen's queue of started
        // activities.
        assertEquals(SettingsActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        account.findViewById(R.id.user_logout).performClick();
        waitFor(account::isFinishing);
        waitFor(() -> !MainApplication.getState().isLoggedIn());
        // Logout finishes the account screen with the site's base URL as its Endpoint, so the main
        // activity returns to the home page.
        assertEquals(server.getUrl(), ((Endpoint) shadowOf(account).getResultIntent()
                .getSerializableExtra(MainActivity.EXTRA_ACTION)).getHref());
    }

    @Test
    public void theBalanceDialogShowsEachWalletAndDepositOpensItsPage() {
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        waitFor(() -> main.findViewById(R.id.toolbar_deposit).isShown());
        main.findViewById(R.id.toolbar_deposit).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(BalanceDialog.class.getSimpleName()) != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag(BalanceDialog.class.getSimpleName()).getView();
        // Waiting on the total makes sure the balance has arrived before each wallet value is
        // read.
        waitFor(() -> "155.00 DKK".equals(((TextView) dialog.findViewById(R.id.balance_total_value)).getText().toString()));
        assertEquals("60.00 DKK", ((TextView) dialog.findViewById(R.id.balance_sport_real).findViewById(R.id.balance_item_value)).getText().toString());
        assertEquals("20.00 DKK", ((TextView) dialog.findViewById(R.id.balance_casino_bonus).findViewById(R.id.balance_item_value)).getText().toString());
        // With the default "dual" wallet type, the transfer button shows.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.balance_transfer).getVisibility());

        dialog.findViewById(R.id.balance_deposit).performClick();
        waitFor(() -> (server.getUrl() + "deposit").equals(shadowOf(webView(main)).getLastLoadedUrl()));
        // The deposit click loads the deposit page and removes the dialog fragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(BalanceDialog.class.getSimpleName()) == null);
    }

    @Test
    public void theBalanceStopsPollingWhenTheScreenStopsAfterAPauseAndResume() {
        ActivityController<ClientMainActivity> controller = Robolectric.buildActivity(ClientMainActivity.class).setup();
        ClientMainActivity main = controller.get();
        login(main, "player", "secret1");
        // The dialog is shown under the tag "balance", and it must be resumed, so its polling is
        // running before the lifecycle steps.
        BalanceDialog.getDialogInstance().show(main.getSupportFragmentManager(), "balance");
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("balance") != null
                && main.getSupportFragmentManager().findFragmentByTag("balance").isResumed());
        // A translucent screen comes and goes, then the app leaves the screen.
        controller.pause().resume().pause().stop();
        // What was asked before the stop is answered first.
        long answered = System.currentTimeMillis() + 1500;
        // Requests sent before the stop get 1.5 seconds to be answered, so any late reply lands
        // before the server data changes.
        waitFor(() -> System.currentTimeMillis() > answered);
        com.google.gson.JsonObject player = serverData.getAsJsonArray("users").get(0).getAsJsonObject();
        // The server now reports 7 open bets. If the app still holds 2 after four seconds, no
        // request has reached the server since the stop. The finally block puts back 2.
        player.addProperty("openBets", 7);
        try {
            long end = System.currentTimeMillis() + 4000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(2, MainApplication.getState().getUserInfo().getOpenBetsCount());
        } finally {
            player.addProperty("openBets", 2);
        }
    }

    @Test
    public void aSingleWalletWithoutRingFenceShowsNoCasinoBalanceOrTransfer() {
        // With this wallet type, the casino real balance and the transfer button are gone. The
        // finally block restores "dual".
        serverData.getAsJsonObject("cms").getAsJsonObject("PlatformFeaturesConfiguration").addProperty("walletType", "singleWithoutRingFence");
        try {
            ClientMainActivity main = startMain();
            login(main, "player", "secret1");
            BalanceDialog.getDialogInstance().show(main.getSupportFragmentManager(), "balance");
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("balance") != null
                    && main.getSupportFragmentManager().findFragmentByTag("balance").getView() != null);
            View dialog = main.getSupportFragmentManager().findFragmentByTag("balance").getView();
            waitFor(() -> "155.00 DKK".equals(((TextView) dialog.findViewById(R.id.balance_total_value)).getText().toString()));
            assertEquals(View.GONE, dialog.findViewById(R.id.balance_casino_real).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.balance_transfer).getVisibility());
        } finally {
            serverData.getAsJsonObject("cms").getAsJsonObject("PlatformFeaturesConfiguration").addProperty("walletType", "dual");
        }
    }

    @Test
    public void settingsStoreTheFingerprintChoiceAndShowTheVersion() {
        // The sensor is reported as usable, so the fingerprint row shows and its switch can be
        // turned on.
        Reprint.setSensor(true, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The version text is the version name followed by the build number in parentheses.
        waitFor(() -> "1.6.1 (27)".equals(((TextView) settings.findViewById(R.id.settings_version_value)).getText().toString()));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_fingerprint).getVisibility());
        ((android.widget.Switch) settings.findViewById(R.id.settings_fingerprint_switch)).setChecked(true);
        // Turning the switch on is stored, as both the storage service and the login model now
        // read it as enabled.
        assertTrue(StorageService.isFingerprintEnabled(app()));
        assertTrue(loginModel().isFingerPrintEnabled(settings));
    }

    @Test
    public void anOlderBuildIsOfferedTheUpdateAndAnUnsupportedOneMustTakeIt() {
        // The app's build of 27 is below latestBuild 30, so an update is offered, and the offer
        // can be cancelled.
        serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("latestBuild", 30);
        ClientMainActivity main = startMain();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName()) != null);
        UpdateDialog offer = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName());
        assertTrue(offer.isCancelable());

        // Build 27 is also below minimalSupportedBuild 28, so this second start forces the update
        // and the dialog cannot be cancelled.
        serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("minimalSupportedBuild", 28);
        ClientMainActivity forced = startMain();
        waitFor(() -> forced.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName()) != null);
        UpdateDialog force = (UpdateDialog) forced.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName());
        assertFalse(force.isCancelable());
        ((android.support.v7.app.AlertDialog) force.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The market intent is started from the application context, so it is read from the app's
        // shadow.
        Intent market = shadowOf(app()).getNextStartedActivity();
        assertEquals("market://details?id=com.alnonor.android", market.getDataString());
        // The forced dialog stays up after the market link opens, so the app cannot be used
        // without updating.
        assertTrue(force.getDialog().isShowing());
    }

    @Test
    public void anUpdateFromTheSitesApkIsDownloadedAndHandedToTheInstaller() {
        com.google.gson.JsonObject update = serverData.getAsJsonObject("cms").getAsJsonObject("UpdateConfiguration");
        serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("latestBuild", 30);
        // When usePlayMarket is false, the APK comes from apkFileUrl on the test server, and the
        // finally block restores both keys.
        update.addProperty("usePlayMarket", false);
        update.addProperty("apkFileUrl", server.getUrl() + "downloads/app.apk");
        try {
            ClientMainActivity main = startMain();
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName()) != null);
            UpdateDialog offer = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName());
            ((android.support.v7.app.AlertDialog) offer.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent install = shadowOf(app()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file is handed to the installer with the APK MIME type, through a
            // content URI of the app's file provider pointing to update.apk in the cache.
            assertEquals("content://com.alnonor.android.fileProvider/cache/update.apk", install.getDataString());
        } finally {
            update.addProperty("usePlayMarket", true);
            update.remove("apkFileUrl");
        }
    }

    @Test
    public void theScannerOpensAScannedAddressAndRejectsOtherText() {
        // The camera permission is granted first, so the scanner opens without a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ClientMainActivity main = startMain();
        ViewGroup items = main.findViewById(R.id.bottom_menu_items);
        waitFor(() -> items.getChildCount() == 6);
        // Index 5 is the scan item in the test menu; the six children are awaited first.
        items.getChildAt(5).performClick();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, started(main, ScannerActivity.class)).setup().get();

        // Text that is not an address shows a toast and keeps the scanner open. An address starts
        // WebViewActivity and finishes the scanner.
        scanner.handleResult(new Result("not an address", null, null, BarcodeFormat.QR_CODE));
        assertEquals(scanner.getString(R.string.error_qr_no_url), ShadowToast.getTextOfLatestToast());
        scanner.handleResult(new Result(server.getUrl() + "promo", null, null, BarcodeFormat.QR_CODE));
        Intent web = started(scanner, WebViewActivity.class);
        assertTrue(scanner.isFinishing());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(server.getUrl() + "promo", shadowOf(page.webView).getLastLoadedUrl());
        // The page title from the chrome client is shown in the screen's title view.
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "Promo");
        assertEquals("Promo", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        page.findViewById(R.id.webview_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aNewWindowFromTheSiteOpensInTheInAppWebView() {
        ClientMainActivity main = startMain();
        android.webkit.WebView site = webView(main);
        // WebViewTransport is an inner class of WebView, so it is created through the site's web
        // view. The message carries the transport, and onCreateWindow puts the new window's web
        // view into it.
        android.webkit.WebView.WebViewTransport transport = site.new WebViewTransport();
        android.os.Message message = new android.os.Handler(android.os.Looper.getMainLooper()).obtainMessage(0, transport);
        shadowOf(site).getWebChromeClient().onCreateWindow(site, false, true, message);
        waitFor(() -> transport.getWebView() != null);
        android.webkit.WebView window = transport.getWebView();
        // The new window's first navigation is not loaded in the window. It starts WebViewActivity
        // with that URL instead.
        shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, server.getUrl() + "help");
        Intent web = started(main, WebViewActivity.class);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(server.getUrl() + "help", shadowOf(page.webView).getLastLoadedUrl());

        // A window that never navigates is dropped after five seconds, and the touched link opens.
        android.webkit.WebView.WebViewTransport silent = site.new WebViewTransport();
        // The hit test result stands for the anchor the user touched. It is the link opened when
        // the window never navigates.
        shadowOf(site).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(
                android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, server.getUrl() + "promo"));
        shadowOf(site).getWebChromeClient().onCreateWindow(site, false, true,
                new android.os.Handler(android.os.Looper.getMainLooper()).obtainMessage(0, silent));
        waitFor(() -> silent.getWebView() != null);
        // idleFor runs the main looper's tasks due within five seconds, so the timeout for the
        // silent window fires here.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        WebViewActivity promo = Robolectric.buildActivity(WebViewActivity.class, started(main, WebViewActivity.class)).setup().get();
        assertEquals(server.getUrl() + "promo", shadowOf(promo.webView).getLastLoadedUrl());
        // The silent window is destroyed once the touched link has been opened in WebViewActivity.
        assertTrue(shadowOf(silent.getWebView()).wasDestroyCalled());
    }

    @Test
    public void theSitesFileChooserGetsAPhotoFromTheGalleryOrTheCamera() {
        ClientMainActivity main = startMain();
        // The one-element array lets the lambda store the chosen URIs where the test can read
        // them.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        shadowOf(webView(main)).getWebChromeClient().onShowFileChooser(webView(main), callback, null);
        // The positive button chooses the gallery: an ACTION_GET_CONTENT result's data URI comes
        // back as the single chosen element.
        uploadDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, chosen[0][0]);

        // With the camera allowed, a photo taken now comes back through the app's file provider.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(webView(main)).getWebChromeClient().onShowFileChooser(webView(main), callback, null);
        // The negative button chooses the camera. The result carries no data, so the URI comes
        // from the app's own temporary file in the cache.
        uploadDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("content://com.alnonor.android.fileProvider/cache/camera_temporary_file.jpg", chosen[0][0].toString());
    }

    /** The gallery-or-camera question the app shows last. */
    private static android.support.v7.app.AlertDialog uploadDialog() {
        android.support.v7.app.AlertDialog[] found = new android.support.v7.app.AlertDialog[1];
        // All shown dialogs are scanned on each poll, and a later match overwrites an earlier one.
        // The question from the latest call therefore wins over copies left from earlier calls.
        waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView message = dialog.findViewById(android.R.id.message);
                // Matching needs the dialog to be showing and to carry the upload message, because
                // the shown list also keeps dismissed and unrelated dialogs.
                if (dialog.isShowing() && message != null
                        && app().getString(R.string.dialog_upload_photo_message).equals(message.getText().toString())) {
                    // The match is cast to the support library's AlertDialog. Any other dialog
                    // class with the same message would throw ClassCastException.
                    found[0] = (android.support.v7.app.AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
