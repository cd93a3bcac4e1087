/*
 * Robolectric tests check the screens that CMS flags switch on: a landing screen for new users and
 * a native loading screen that follows a live game. The class setup edits the server data once,
 * before the shared test server starts, so every test sees both flags on and a first event whose
 * score has no additional scores. Each test then resets a static flag that lives for the whole
 * process. Tests either start a ClientMainActivity and poll views with waitFor, or call the config
 * model directly. Changes to the shared serverData are undone in a finally block.
 */
package com.alnonor.android.view;

import static com.alnonor.testing.TestSupport.await;
import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.utils.navigation.LandingScreenFragmentNavigator;
import com.alnonor.testing.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens the CMS turns on: the landing screen and the native loading screen. */
@RunWith(RobolectricTestRunner.class)
public class CmsScreensTest extends AppTestSupport {

    @BeforeClass
    public static void startServer() throws Exception {
        // The lambda edits the data before it is served. The edits only take effect if cms returns
        // the section object held inside data, and the restore further down relies on the same
        // thing.
        startServer(data -> {
            cms(data, "GlobalUIConfiguration").addProperty("ShowLandingScreen", true);
            cms(data, "GlobalUIConfiguration").addProperty("ShowNativeLoadingScreen", true);
            // The followed game's score comes without additional scores, as a football score may.
            data.getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonObject("score").remove("additionalScores");
        });
    }

    /** Whether the landing screen shows is kept for the whole process; each test starts without it. */
    @Before
    public void forgetLandingScreen() throws ReflectiveOperationException {
        // The field is private and static, so it is reached by reflection, and set takes null
        // because no instance is involved. If the field is renamed, getDeclaredField throws
        // NoSuchFieldException and every test in the class fails in setup.
        java.lang.reflect.Field shown = LandingScreenFragmentNavigator.class.getDeclaredField("isLandingShown");
        shown.setAccessible(true);
        shown.set(null, false);
    }

    @Test
    public void aNewUserSeesTheLandingScreenAndACardOpensItsPath() {
        // The wait needs both the card view and its click listener, because a click before the
        // listener is wired would do nothing and the URL wait below would time out.
        ClientMainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.landing_card_image) != null
                && activity.findViewById(R.id.landing_card_image).hasOnClickListeners());
        // While the landing screen is up, the main_fullscreen container is visible. It is hidden
        // again once a card has navigated.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_fullscreen).getVisibility());
        activity.findViewById(R.id.landing_card_image).performClick();
        // The card's path is loaded in the main web view, resolved against the test server's base
        // URL.
        waitFor(() -> (server.getUrl() + "welcome").equals(shadowOf(webView(activity)).getLastLoadedUrl()));
        waitFor(() -> activity.findViewById(R.id.main_fullscreen).getVisibility() == View.GONE);

        // Back brings the landing screen again.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.landing_card_image) != null);
        // The landing screen is taken down through the navigator's static call, using the same
        // container id the screen was shown in.
        LandingScreenFragmentNavigator.removeLandingScreen(activity, R.id.main_fullscreen, null);
    }

    @Test
    public void landingConfigsWithoutPagesStillUpdateTheConfig() {
        // The model is taken from the running app, so its update call goes to the same instance
        // the app uses.
        AppConfigModel model = injected(app(), "appConfigModel");
        JsonObject landing = cms(serverData, "LandingScreenConfiguration");
        // The edits below change the shared server data in place. The deep copy keeps the
        // untouched section so the finally block can put it back for the tests that follow.
        JsonObject saved = landing.deepCopy();
        try {
            // First case: a new-user configuration whose pages array is empty. Zero errors means
            // the update still goes through.
            landing.getAsJsonObject("newUserConfiguration").add("pages", new JsonArray());
            assertEquals(0, await(model.updateCmsConfigFromRemote()).errorCount());
            // Second case: no new-user configuration at all, and a default configuration with no
            // pages key. Both must parse with errorCount 0.
            landing.remove("newUserConfiguration");
            landing.getAsJsonObject("defaultUserConfiguration").remove("pages");
            assertEquals(0, await(model.updateCmsConfigFromRemote()).errorCount());
        } finally {
            // The whole section is replaced with the saved copy, which undoes both edits at once.
            serverData.getAsJsonObject("cms").add("LandingScreenConfiguration", saved);
        }
    }

    @Test
    public void theNativeLoadingScreenShowsTheCmsTextsAndFollowsALiveGame() {
        // The sport priority is narrowed to a single id before the activity starts, so the loading
        // screen picks its game from that list.
        MainApplication.getState().getAppConfig().setNaiveLoadingSportsPriority(java.util.Collections.singletonList(1));
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        // The title is polled until it shows the CMS text, because the config arrives after setup.
        waitFor(() -> activity.findViewById(R.id.txt_title) != null
                && "Getting ready".equals(((TextView) activity.findViewById(R.id.txt_title)).getText().toString()));
        waitFor(() -> "Copenhagen".equals(((TextView) activity.findViewById(R.id.txt_home_team)).getText().toString()));
        assertEquals("Midtjylland", ((TextView) activity.findViewById(R.id.txt_away_team)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_result_home)).getText().toString());
        assertEquals("Superliga", ((TextView) activity.findViewById(R.id.txt_league_name)).getText().toString());
        // The clock is read once; it must start at minute 25. The last wait passes only when the
        // text differs from that reading, which shows the clock keeps running.
        String clock = ((TextView) activity.findViewById(R.id.txt_progress)).getText().toString();
        assertTrue(clock.startsWith("25:"));
        waitFor(() -> !clock.equals(((TextView) activity.findViewById(R.id.txt_progress)).getText().toString()));
    }
}
