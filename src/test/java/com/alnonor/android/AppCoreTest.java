/*
 * Robolectric tests that start the app against the local test server from AppTestSupport and drive
 * the main activity through the JavaScript bridge its WebView registers as "Android". Most tests
 * call startMain, log in if needed, send JSON messages through bridge(activity).call, and then
 * poll with waitFor, because the app reacts asynchronously. The assertions read the shared
 * MainApplication.getState(). answerScript supplies page-side values by name.
 */
package com.alnonor.android;

import static com.alnonor.testing.TestSupport.await;
import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;

import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserBalance;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.local.HttpCredentials;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.NemIdLoginProvider;
import com.alnonor.android.model.login.PasswordLoginProvider;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.commonanalytic.AnalyticProvider;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.commonanalytic.entities.AnalyticUserInfo;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Environment;
import com.alnonor.testing.AppTestSupport;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The app's core, as it starts and as the site's page drives it. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest extends AppTestSupport {

    /** Records what analytics is told. */
    static class RecordingProvider extends AnalyticProvider {
        /**
         * Kept in call order, so a test can assert which event came first.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void trackRegistration(Context context, String eventData) {
            // eventData is the bridge message's d value, so a message with "d":1234 records
            // "registration 1234".
            events.add("registration " + eventData);
        }

        @Override
        public void trackLogin(Context context, AnalyticUserInfo userInfo) {
            // Records the user id, which is 1001 for the test user.
            events.add("login " + userInfo.getId());
        }
    }

    /**
     * App start has already run here: the production login endpoint points at the test server, the
     * password provider comes before the second provider, and four dynamic shortcuts are
     * published.
     */
    @Test
    public void startConfiguresThePlatformRegistersProvidersAndPublishesShortcuts() {
        assertEquals("alnonor", Configuration.init().getOperatorName());
        assertEquals(server.getUrl(), Environment.PROD.getLoginEndpoint());
        assertTrue(loginModel().getSupportedLoginProviders().get(0) instanceof PasswordLoginProvider);
        assertTrue(loginModel().getSupportedLoginProviders().get(1) instanceof NemIdLoginProvider);

        List<ShortcutInfo> shortcuts = app().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(4, shortcuts.size());
        // findFirst().get() throws if no shortcut has the id live_sports, which fails the test.
        ShortcutInfo live = shortcuts.stream().filter(shortcut -> shortcut.getId().equals("live_sports")).findFirst().get();
        assertEquals(ClientMainActivity.class.getName(), live.getIntent().getComponent().getClassName());
        assertEquals("/live", live.getIntent().getStringExtra("shortcut_action"));
    }

    @Test
    public void aShortcutOpensItsEndpoint() {
        Intent intent = new Intent(app(), ClientMainActivity.class).putExtra("shortcut_action", "/sports/football");
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class, intent).setup().get();
        // The extra "/sports/football" is expected as the server URL followed by
        // "sports/football", with no doubled slash.
        waitFor(() -> (server.getUrl() + "sports/football").equals(shadowOf(webView(activity)).getLastLoadedUrl()));
    }

    @Test
    public void cmsConfigIsFetchedCachedAndReadBackFromTheCache() {
        startMain();
        // Six bottom menu items and two account menu items are what the test server's CMS
        // configuration yields.
        assertEquals(6, MainApplication.getState().getCmsConfig().getBottomMenuConfiguration().size());
        assertEquals(2, MainApplication.getState().getCmsConfig().getAccountMenuConfiguration().size());

        State fresh = new State();
        // A new AppConfigModel with an empty State reads the config back; getting six items shows
        // it came from the cache written by the first start.
        new AppConfigModel(app(), fresh, null);
        assertEquals(6, fresh.getCmsConfig().getBottomMenuConfiguration().size());
        // Items read back from the cache are found among the fetched ones by hash as well.
        assertTrue(new java.util.HashSet<>(MainApplication.getState().getCmsConfig().getBottomMenuConfiguration())
                .containsAll(fresh.getCmsConfig().getBottomMenuConfiguration()));
    }

    @Test
    public void imagesCarryTheSitesCredentialsOnlyToTheSite() {
        startMain();
        com.alnonor.android.entities.config.local.AppConfig config = MainApplication.getState().getAppConfig();
        // Credentials and base URL are set after start, so the check holds only if the image
        // loaders read the config when an image loads.
        config.setCredsForHttpAuthentication(new HttpCredentials("site", "pass"));
        config.setBaseUrl("https://site.example");
        String basic = okhttp3.Credentials.basic("site", "pass");
        assertTrue(imageAuthorizations("https://site.example/img/card.png").contains(basic));
        // The Basic header goes only where both scheme and host match the base URL; another host,
        // or the same host over http, gets none.
        assertFalse(imageAuthorizations("https://images.example/card.png").contains(basic));
        assertFalse(imageAuthorizations("http://site.example/img/card.png").contains(basic));
    }

    /** The Authorization header of each request that Glide's loaders would make for the image. */
    private static List<String> imageAuthorizations(String url) {
        List<String> found = new ArrayList<>();
        for (ModelLoader<String, ?> loader : Glide.get(app()).getRegistry().getModelLoaders(url)) {
            // Any size would do, since only the headers of the built key are read.
            ModelLoader.LoadData<?> data = loader.buildLoadData(url, 100, 100, new Options());
            // One entry per loader keyed by a GlideUrl; other loaders add nothing, and a GlideUrl
            // without the header adds null.
            if (data != null && data.sourceKey instanceof GlideUrl) {
                found.add(((GlideUrl) data.sourceKey).getHeaders().get("Authorization"));
            }
        }
        return found;
    }

    @Test
    public void whenTheCmsCannotBeFetchedTheCachedConfigStillLetsTheAppStart() {
        startMain();
        // The test server does not serve this path, so the CMS fetch fails, and the in-memory
        // config is emptied so only the cached one is left.
        MainApplication.getState().getAppConfig().setCmsEndpoint("/no-configuration-here");
        MainApplication.getState().setCmsConfig(new com.alnonor.android.entities.config.cms.CmsConfig());
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        waitFor(() -> shadowOf(webView(activity)).getLastLoadedUrl() != null);
        finishPage(activity);
        // The splash hiding while maintenance stays hidden shows a normal start.
        waitFor(() -> activity.findViewById(R.id.main_splash).getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.main_maintenance).getVisibility());
    }

    @Test
    public void loginFetchesUserInfoBalanceInboxAndOpenBets() {
        ClientMainActivity activity = startMain();
        // Login makes the app fetch user, balances, inbox and open bets; the values below are the
        // test server's canned replies.
        login(activity, "player", "secret1");
        UserInfo user = MainApplication.getState().getUserInfo();
        assertTrue(MainApplication.getState().isLoggedIn());
        assertEquals("1001", user.getUserId());
        assertEquals("Pia Hansen", user.getUserName());
        UserBalance balance = user.getUserBalance();
        assertEquals(60, balance.getSportsReal(), 0.001);
        assertEquals(25, balance.getSportsBonus(), 0.001);
        assertEquals(50, balance.getCasinoReal(), 0.001);
        assertEquals(20, balance.getCasinoBonus(), 0.001);
        assertEquals(2, user.getInbox().getUnread());
        assertEquals(2, user.getOpenBetsCount());
        assertEquals(1, user.getFreeBetsCount());
        // The site's requests are logged without their headers, which carry the user's token.
        assertTrue(ShadowLog.getLogsForTag("RetrofitInitializer").stream().anyMatch(log -> log.msg.startsWith("--> GET")));
        // No log line starts with the header name, so header lines are left out of the log.
        assertTrue(ShadowLog.getLogsForTag("RetrofitInitializer").stream().noneMatch(log -> log.msg.startsWith("X-JWToken")));
    }

    @Test
    public void loginAndRegistrationAreReportedToEveryAnalyticsProvider() {
        RecordingProvider provider = new RecordingProvider();
        // Added before startMain, so the login that follows is recorded.
        AnalyticService.addAnalyticProvider(provider);
        ClientMainActivity activity = startMain();
        login(activity, "player", "secret1");
        // A bridge message is JSON whose a names the action and whose d carries its data.
        bridge(activity).call("{\"a\":\"registerAfterSuccessSubmit\",\"d\":1234}");
        // Login comes before registration because that is the order they happened in.
        assertEquals("[login 1001, registration 1234]", provider.events.toString());
    }

    @Test
    public void realityCheckMessagesHideAndShowTheHeader() {
        ClientMainActivity activity = startMain();
        MainViewModel viewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
        // The action names are spelled "reallity", and the bridge is called with them as written.
        bridge(activity).call("{\"a\":\"reallityCheckDialogOpened\"}");
        waitFor(() -> !viewModel.showHeader.get());
        bridge(activity).call("{\"a\":\"reallityCheckDialogClosed\"}");
        waitFor(() -> viewModel.showHeader.get());
    }

    @Test
    public void registerTakesTheTokensFromThePageAndLoadsTheUser() {
        ClientMainActivity activity = startMain();
        login(activity, "player", "secret1");
        State state = MainApplication.getState();
        String loginToken = state.getLoginToken();
        String jwt = state.getJwtToken();
        // Clearing the flag and the JWT lets the test see the register flow restore both from the
        // page.
        state.setLoggedIn(false);
        state.setJwtToken(null);

        bridge(activity).call("{\"a\":\"register\"}");
        // Each answer is a quoted JSON string: first the platform token, then the JWT.
        answerScript(activity, "getPlatformJWT", "\"" + loginToken + "\"");
        answerScript(activity, "JWT_TOKEN", "\"" + jwt + "\"");
        waitFor(state::isLoggedIn);
        assertEquals(jwt, state.getJwtToken());
        assertEquals("1001", state.getUserInfo().getUserId());
    }

    @Test
    public void betPlacedRefreshesTheUser() {
        ClientMainActivity activity = startMain();
        login(activity, "player", "secret1");
        // Zeroing the count first means reading 2 again proves a fresh fetch after betPlaced.
        MainApplication.getState().getUserInfo().setOpenBetsCount(0);
        bridge(activity).call("{\"a\":\"betPlaced\"}");
        waitFor(() -> MainApplication.getState().getUserInfo().getOpenBetsCount() == 2);
    }

    @Test
    public void logoutMessagesEndTheSession() {
        ClientMainActivity activity = startMain();
        login(activity, "player", "secret1");
        bridge(activity).call("{\"a\":\"reallityCheckLogout\"}");
        waitFor(() -> !MainApplication.getState().isLoggedIn());

        // With credentials remembered, the site's own logout is followed by a new login.
        loginModel().setRememberMeEnabled(activity, true);
        login(activity, "player", "secret1");
        bridge(activity).call("{\"a\":\"logoutCallbackHandler\"}");
        // The session is already over right after logoutCallbackHandler; the new login comes
        // later, hence waitFor.
        assertFalse(MainApplication.getState().isLoggedIn());
        waitFor(() -> MainApplication.getState().isLoggedIn());
    }

    @Test
    public void loginPageWithoutSavedCredentialsOpensTheLoginScreen() {
        ClientMainActivity activity = startMain();
        bridge(activity).call("{\"a\":\"loginPageOpened\"}");
        // peek leaves the started intent in place so the next line can take it and check it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void betslipCountShowsOnTheBottomMenu() {
        ClientMainActivity activity = startMain();
        // The count arrives as a string, and the badge shows it as given.
        bridge(activity).onBetslipBetCountChanged("3");
        waitFor(() -> "3".equals(betslipBadge(activity).getText().toString()));
        // isShown needs every ancestor to be visible; the fallback checks only the badge's own
        // visibility.
        assertTrue(betslipBadge(activity).isShown() || betslipBadge(activity).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aPushLinkOrAnAppLinkOpensInTheSite() {
        // A push carries a full URL in pushMessage; an app link carries it as target_url inside
        // the al_applink_data bundle. Both load in the web view.
        Intent push = new Intent(app(), ClientMainActivity.class).putExtra("pushMessage", server.getUrl() + "promo");
        ClientMainActivity pushed = Robolectric.buildActivity(ClientMainActivity.class, push).setup().get();
        waitFor(() -> (server.getUrl() + "promo").equals(shadowOf(webView(pushed)).getLastLoadedUrl()));

        Bundle appLink = new Bundle();
        appLink.putString("target_url", server.getUrl() + "casino");
        Intent link = new Intent(app(), ClientMainActivity.class).putExtra("al_applink_data", appLink);
        ClientMainActivity linked = Robolectric.buildActivity(ClientMainActivity.class, link).setup().get();
        waitFor(() -> (server.getUrl() + "casino").equals(shadowOf(webView(linked)).getLastLoadedUrl()));
    }

    @Test
    public void theSavedLanguageIsAppliedAndTheSitesLanguageIsFollowed() {
        ClientMainActivity activity = startMain();
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        finishPage(activity);
        // The page gives its languages as JSON inside a JSON string, hence the double escaping;
        // da-DK marked as current makes the app store "da".
        answerScript(activity, "languages", "\"[{\\\"code\\\":\\\"da-DK\\\",\\\"isCurrent\\\":true}]\"");
        waitFor(() -> "da".equals(StorageService.getLocale(app(), "en")));

        // A new activity picks up the stored language, so the toolbar and the login screen show
        // Danish texts.
        ClientMainActivity again = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        assertEquals("da", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Log ind", ((TextView) again.findViewById(R.id.toolbar_login)).getText().toString());
        assertEquals("Tilmeld", ((TextView) again.findViewById(R.id.toolbar_join)).getText().toString());
        again.findViewById(R.id.toolbar_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(again, LoginActivity.class)).setup().get();
        assertEquals("Brugernavn", ((android.support.design.widget.TextInputLayout) login.findViewById(R.id.password_username_layout)).getHint().toString());
    }

    private static JavaScriptApi bridge(ClientMainActivity activity) {
        // The bridge is the object the app registered in the web view under the name "Android".
        return (JavaScriptApi) shadowOf(webView(activity)).getJavascriptInterface("Android");
    }

    private static TextView betslipBadge(ClientMainActivity activity) {
        android.view.ViewGroup items = activity.findViewById(R.id.bottom_menu_items);
        // The betslip badge sits in the third bottom menu item, at index 2.
        return items.getChildAt(2).findViewById(R.id.bottom_menu_item_badge);
    }
}
