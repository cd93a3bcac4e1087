/*
 * Robolectric tests drive the launcher's main activity against the shared test server. They cover
 * the splash, the internet check, the header and bottom menu as the login state changes, the
 * maintenance screen, back handling, deep links, text fit at a small width, badges after a menu
 * rebuild, and what a destroyed activity stops doing. Each test starts an activity and acts on it
 * through clicks, shadow web view callbacks, the page's JavaScript interface or direct touch
 * events. It then polls with waitFor until the asynchronous result shows. Edits to the shared
 * serverData are undone in finally blocks. Private helpers read badge views, log in through a real
 * LoginActivity and check whether text fits.
 */
package com.alnonor.android.view;

import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.view.dialog.BalanceDialog;
import com.alnonor.android.view.user.UserActivity;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's main screen and what it offers. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void theSplashGoesOnceConfigPageAndLoginCheckAreDone() {
        ClientMainActivity activity = startMain();
        // Right after start, the web view has already loaded the server's base URL while the
        // splash is still up. finishPage stands for the page finishing, and only after that may
        // the splash go.
        assertEquals(server.getUrl(), shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_splash).getVisibility());
        finishPage(activity);
        waitFor(() -> activity.findViewById(R.id.main_splash).getVisibility() == View.GONE);
    }

    @Test
    public void withoutInternetTheNoInternetDialogShows() {
        // The internet check URL points at port 1 on the loopback address, where the connection is
        // expected to fail, so the check reports no internet.
        MainApplication.getState().getAppConfig().setInternetCheckUrl("http://127.0.0.1:1/generate_204");
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        // The dialog appears asynchronously. The wait needs a latest dialog to exist and to be
        // showing, since an earlier dismissed dialog could also be the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.error_no_internet),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A null last URL means the site was never loaded while offline.
        assertEquals(null, shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void theHeaderFollowsTheLoginState() {
        ClientMainActivity activity = startMain();
        // Logged out, the login block shows and the user block is gone. The check is repeated the
        // other way round after login.
        waitFor(() -> activity.findViewById(R.id.toolbar_login_block).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_user_block).getVisibility());

        // Log in starts LoginActivity. peekNextStartedActivity waits without consuming, then
        // getNextStartedActivity consumes the intent so later checks start from an empty queue.
        activity.findViewById(R.id.toolbar_login).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login(activity, "player", "secret1");
        waitFor(() -> activity.findViewById(R.id.toolbar_user_block).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_login_block).getVisibility());
        // Label and visibility are checked in one wait because the open bets count arrives after
        // login, and the button only shows once it has a count.
        waitFor(() -> "2".equals(((TextView) activity.findViewById(R.id.toolbar_open_bets_label)).getText().toString())
                && activity.findViewById(R.id.toolbar_open_bets).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.toolbar_open_bets).performClick();
        waitFor(() -> (server.getUrl() + "openbets").equals(shadowOf(webView(activity)).getLastLoadedUrl()));
        assertEquals("2", ((TextView) activity.findViewById(R.id.toolbar_inbox_label)).getText().toString());

        // The user menu starts UserActivity. The deposit button adds a BalanceDialog fragment
        // tagged with the class's simple name.
        activity.findViewById(R.id.toolbar_usermenu).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.toolbar_deposit).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(BalanceDialog.class.getSimpleName()) != null);
    }

    @Test
    public void bottomMenuItemsRunTheirActionsAndMembersOnlyItemsAskForLogin() {
        ClientMainActivity activity = startMain();
        ViewGroup items = activity.findViewById(R.id.bottom_menu_items);
        // The menu is built from the CMS after start. Waiting for all six children makes the
        // index-based clicks below hit the intended items.
        waitFor(() -> items.getChildCount() == 6);
        // The first item loads the sports page in the main web view.
        items.getChildAt(0).performClick();
        waitFor(() -> (server.getUrl() + "sports").equals(shadowOf(webView(activity)).getLastLoadedUrl()));

        // "My bets" is for logged-in users; with nothing saved the login screen opens.
        items.getChildAt(3).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login(activity, "player", "secret1");
        // Login rebuilds the menu. The condition fetches child 3 again on every poll, because the
        // old views are replaced and a view held from before would never change.
        waitFor(() -> items.getChildCount() == 6 && "2".equals(((TextView) items.getChildAt(3)
                .findViewById(R.id.bottom_menu_item_badge)).getText().toString()));
        // The same item now loads the open bets page instead of opening the login screen.
        items.getChildAt(3).performClick();
        waitFor(() -> (server.getUrl() + "openbets").equals(shadowOf(webView(activity)).getLastLoadedUrl()));
    }

    @Test
    public void anUnreachableSiteShowsMaintenanceUntilRetryFindsItAgain() {
        ClientMainActivity activity = startMain();
        // The splash must be gone before the error is simulated, so the maintenance screen is
        // checked on its own.
        finishPage(activity);
        waitFor(() -> activity.findViewById(R.id.main_splash).getVisibility() == View.GONE);
        // The web view client is called directly with a connection error for the site's URL, as if
        // loading the page had failed.
        shadowOf(webView(activity)).getWebViewClient()
                .onReceivedError(webView(activity), WebViewClient.ERROR_CONNECT, "refused", server.getUrl());
        waitFor(() -> activity.findViewById(R.id.main_maintenance).getVisibility() == View.VISIBLE);
        // Retry asks for the config again; the site answering takes the screen away.
        activity.findViewById(R.id.maintenance_retry).performClick();
        waitFor(() -> activity.findViewById(R.id.main_maintenance).getVisibility() == View.GONE);
    }

    @Test
    public void backWalksTheHistoryThenAsksBeforeLeavingAndSwipesCloseTheDrawer() {
        ClientMainActivity activity = startMain();
        // ViewModelProviders returns the instance scoped to this activity, so the back presses go
        // through the same view model the activity uses.
        MainViewModel viewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
        // Two history entries and canGoBack true make the first back press a web view goBack. The
        // invocation count of 1 proves it.
        shadowOf(webView(activity)).pushEntryToHistory(server.getUrl());
        shadowOf(webView(activity)).pushEntryToHistory(server.getUrl() + "live");
        shadowOf(webView(activity)).setCanGoBack(true);
        viewModel.onBackPressed();
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());

        // With no history left, the first press only shows the exit toast and the second finishes
        // the activity.
        shadowOf(webView(activity)).setCanGoBack(false);
        viewModel.onBackPressed();
        assertEquals(activity.getString(R.string.dialog_exit_confirmation), ShadowToast.getTextOfLatestToast());
        viewModel.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOwnDeepLinkWinsOverAShortcutAndAForeignOneLeavesTheHomePage() {
        // The intent carries both a push link on the site and a shortcut action; the push link is
        // loaded.
        Intent both = new Intent(app(), ClientMainActivity.class)
                .putExtra("pushMessage", server.getUrl() + "promo").putExtra("shortcut_action", "/live");
        ClientMainActivity linked = Robolectric.buildActivity(ClientMainActivity.class, both).setup().get();
        waitFor(() -> (server.getUrl() + "promo").equals(shadowOf(webView(linked)).getLastLoadedUrl()));

        // A push link on another host is not opened; the home page is loaded instead.
        Intent foreign = new Intent(app(), ClientMainActivity.class).putExtra("pushMessage", "https://elsewhere.example/x");
        ClientMainActivity home = Robolectric.buildActivity(ClientMainActivity.class, foreign).setup().get();
        waitFor(() -> server.getUrl().equals(shadowOf(webView(home)).getLastLoadedUrl()));
    }

    @Test
    public void loggedOutUsersGetTheirOwnBottomMenuSet() {
        com.google.gson.JsonArray loggedOut = new com.google.gson.JsonArray();
        // The logged-out set is made of the first two logged-in items and stored under its own
        // key, so the logged-out menu has two children and the logged-in one has six.
        loggedOut.add(serverData.getAsJsonObject("cms").getAsJsonArray("BottomMenuConfiguration").get(0));
        loggedOut.add(serverData.getAsJsonObject("cms").getAsJsonArray("BottomMenuConfiguration").get(1));
        serverData.getAsJsonObject("cms").add("BottomMenuLoggedOutConfiguration", loggedOut);
        try {
            ClientMainActivity activity = startMain();
            ViewGroup items = activity.findViewById(R.id.bottom_menu_items);
            waitFor(() -> items.getChildCount() == 2);
            // The login screen's result rebuilds the menu with the logged-in set.
            loginOnTheLoginScreen(activity);
            waitFor(() -> items.getChildCount() == 6);
        } finally {
            // Removing the key brings back the default, where no logged-out set exists.
            serverData.getAsJsonObject("cms").remove("BottomMenuLoggedOutConfiguration");
        }
    }

    /** Real text measures, on the host's default screen of 320 x 470 dp. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atASmallPhonesWidthTextsStayWholeOrVisiblyShortened() {
        // Item 3 gets a longer title so that its fit at this width is checked. The finally block
        // restores the original title.
        com.google.gson.JsonObject myBets = serverData.getAsJsonObject("cms").getAsJsonArray("BottomMenuConfiguration").get(3).getAsJsonObject();
        myBets.addProperty("title", "My wagers");
        try {
            ClientMainActivity activity = startMain();
            login(activity, "player", "secret1");
            View userBlock = activity.findViewById(R.id.toolbar_user_block);
            // Positions and text layouts are only final once the user block is shown and the decor
            // view has no pending layout. Before that, getLayout may be null and edges may be
            // stale.
            waitFor(() -> userBlock.isShown() && !activity.getWindow().getDecorView().isLayoutRequested());
            // The logo's right edge must not pass the user block's left edge, which means the two
            // do not overlap.
            assertTrue(activity.findViewById(R.id.toolbar_logo).getRight() <= userBlock.getLeft());
            ViewGroup items = activity.findViewById(R.id.bottom_menu_items);
            assertTrue(wholeOrShortened(items.getChildAt(3).findViewById(R.id.bottom_menu_item_title)));

            activity.findViewById(R.id.toolbar_deposit).performClick();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(BalanceDialog.class.getSimpleName()) != null);
            // The dialog's views live in the dialog's own window, so they are found through
            // getDialog rather than through the activity.
            View bonus = ((BalanceDialog) activity.getSupportFragmentManager().findFragmentByTag(BalanceDialog.class.getSimpleName()))
                    .getDialog().findViewById(R.id.balance_sport_bonus);
            // The dialog has its own root view, so its layout is awaited separately.
            waitFor(() -> !bonus.getRootView().isLayoutRequested());
            assertTrue(wholeOrShortened(bonus.findViewById(R.id.balance_item_label)));
        } finally {
            myBets.addProperty("title", "My bets");
        }
    }

    /** Every character is laid out or stands behind an ellipsis, in lines that the view's height holds. */
    private static boolean wholeOrShortened(TextView text) {
        android.text.Layout layout = text.getLayout();
        // The end of the last line equals the text length only when every character is in the
        // layout, shown or ellipsized. For example, the 9 characters of "My wagers" on one line
        // give getLineEnd(0) of 9. Two lines that are taller than the view's height minus its top
        // and bottom padding fail the second check. The method needs a finished layout, because
        // getLayout can be null before one.
        return layout.getLineEnd(layout.getLineCount() - 1) == text.getText().length()
                && layout.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom();
    }

    @Test
    public void badgeCountsShowAgainWhenTheMenuIsRebuilt() {
        ClientMainActivity activity = startMain();
        ViewGroup items = activity.findViewById(R.id.bottom_menu_items);
        waitFor(() -> items.getChildCount() == 6);
        // The page tells the betslip count only when it changes.
        ((JavaScriptApi) shadowOf(webView(activity)).getJavascriptInterface("Android")).onBetslipBetCountChanged("3");
        waitFor(() -> badge(items, 2).isShown());
        // The old child is kept so the rebuild can be shown to replace it.
        View betslip = items.getChildAt(2);

        loginOnTheLoginScreen(activity);
        // A different child at index 2 proves the menu was rebuilt. It still shows 3, so the count
        // is kept across the rebuild without the page sending it again.
        assertTrue(betslip != items.getChildAt(2));
        assertEquals("3", badge(items, 2).getText().toString());
        assertTrue(badge(items, 2).isShown());

        waitFor(() -> badge(items, 3).isShown());
        activity.findViewById(R.id.toolbar_usermenu).performClick();
        // UserActivity's OK result is handed back by hand. After it, the open bets badge must
        // still read 2 and be shown.
        shadowOf(activity).receiveResult(started(activity, UserActivity.class), android.app.Activity.RESULT_OK, null);
        assertEquals("2", badge(items, 3).getText().toString());
        assertTrue(badge(items, 3).isShown());
    }

    @Test
    public void aClosedMainScreenLetsGoOfTheUserInfoAndTheConnectionCheck() {
        // The first activity is destroyed, but its view model and menu views are kept, to show
        // they stop receiving updates.
        ActivityController<ClientMainActivity> closed = Robolectric.buildActivity(ClientMainActivity.class).setup();
        MainViewModel closedModel = injected(closed.get(), "viewModel");
        ViewGroup closedItems = closed.get().findViewById(R.id.bottom_menu_items);
        waitFor(() -> closedItems.getChildCount() == 6);
        closed.pause().stop().destroy();
        // The balance is read at the moment of destruction and compared after a later login.
        String closedBalance = closedModel.balance.get();

        ClientMainActivity activity = startMain();
        login(activity, "player", "secret1");
        ViewGroup items = activity.findViewById(R.id.bottom_menu_items);
        waitFor(() -> "2".equals(badge(items, 3).getText().toString()));
        // The new login reaches only the live screen: the old menu gets no count and the old
        // model's balance is unchanged.
        assertFalse("2".equals(badge(closedItems, 3).getText().toString()));
        assertEquals(closedBalance, closedModel.balance.get());

        // With the server data marked offline, the live screen shows the no-internet dialog.
        serverData.addProperty("offline", true);
        try {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // After three more seconds, exactly one showing dialog means the destroyed activity's
            // connection check did not add a second one.
            long end = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count());
        } finally {
            serverData.remove("offline");
        }
    }

    private static TextView badge(ViewGroup items, int index) {
        // The child is looked up on each call, so the badge always comes from the current menu,
        // even after a rebuild.
        return items.getChildAt(index).findViewById(R.id.bottom_menu_item_badge);
    }

    /** Logs in on the login screen that the header's Log in opens, and hands its result back. */
    private static void loginOnTheLoginScreen(ClientMainActivity activity) {
        activity.findViewById(R.id.toolbar_login).performClick();
        // The login screen is built from the intent the main activity started, so it gets the same
        // extras.
        Intent loginScreen = started(activity, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginScreen).setup().get();
        ((TextView) login.findViewById(R.id.password_username)).setText("player");
        ((TextView) login.findViewById(R.id.password_password)).setText("secret1");
        login.findViewById(R.id.password_login).performClick();
        // The login screen finishes after a successful login. Its result code and intent are then
        // passed to the main activity by hand through receiveResult, because separately built
        // activities are not linked.
        waitFor(login::isFinishing);
        shadowOf(activity).receiveResult(loginScreen, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    @Test
    public void theCmsMaintenanceFlagShowsTheMaintenanceScreenAndSkipsAutologin() {
        // The flag is turned on while remember-me is enabled. No started activity afterwards shows
        // that autologin opened nothing.
        serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("showUnderMaintenanceScreen", true);
        try {
            loginModel().setRememberMeEnabled(app(), true);
            ClientMainActivity activity = startMain();
            waitFor(() -> activity.findViewById(R.id.main_maintenance).getVisibility() == View.VISIBLE);
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            // The splash waits for a login check that never ran, until Retry finds the flag off.
            finishPage(activity);
            // The flag must be off before Retry, or Retry would find it set again and the
            // maintenance screen would stay.
            serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("showUnderMaintenanceScreen", false);
            activity.findViewById(R.id.maintenance_retry).performClick();
            waitFor(() -> activity.findViewById(R.id.main_splash).getVisibility() == View.GONE);
        } finally {
            // The flag is reset in finally so a failed assertion does not leave it on for later
            // tests.
            serverData.getAsJsonObject("cms").getAsJsonObject("AppStatus").addProperty("showUnderMaintenanceScreen", false);
        }
    }

    @Test
    public void withTheCmsDownAndNothingCachedRetryOnTheMaintenanceScreenBringsTheSite() {
        // remove returns the whole cms section, so the finally block can put it back. Without it,
        // the app finds no config and nothing cached.
        com.google.gson.JsonElement cms = serverData.remove("cms");
        try {
            ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
            // The wait needs both the maintenance screen and a loaded URL, so the splash and the
            // page are set up under the maintenance screen before the page is finished.
            waitFor(() -> activity.findViewById(R.id.main_maintenance).getVisibility() == View.VISIBLE
                    && shadowOf(webView(activity)).getLastLoadedUrl() != null);
            finishPage(activity);
            serverData.add("cms", cms);
            // A finger on Retry reaches it only when the maintenance screen lies over the splash.
            View retry = activity.findViewById(R.id.maintenance_retry);
            // The tap goes through the decor view at Retry's centre in window coordinates, so it
            // reaches whichever view lies on top there. A performClick would skip that stacking.
            // DOWN and then UP at the same point form the tap.
            int[] at = new int[2];
            retry.getLocationInWindow(at);
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                        at[0] + retry.getWidth() / 2f, at[1] + retry.getHeight() / 2f, 0));
            }
            waitFor(() -> activity.findViewById(R.id.main_splash).getVisibility() == View.GONE);
            assertEquals(View.GONE, activity.findViewById(R.id.main_maintenance).getVisibility());
        } finally {
            // add replaces the key, so adding the section a second time after the try block has
            // already done so changes nothing.
            serverData.add("cms", cms);
        }
    }
}
