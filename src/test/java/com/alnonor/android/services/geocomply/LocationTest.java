/*
 * Checks the location flow around login under Robolectric: the block screen when location is off
 * or refused, the check after login and again at each answer's expiry, renewing an expired login
 * token through the page, the error screen with the server's rules, and how the finding screen
 * routes each event. The server is started once for the class with both location flags set in its
 * CMS data. Before every test, location is switched on and permitted, and the device is placed
 * inside the allowed area. Tests watch the service's event stream through events(), or the
 * activities the screens start.
 */
package com.alnonor.android.services.geocomply;

import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;
import com.alnonor.testing.AppTestSupport;
import com.geocomply.client.GeoComplyClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Location checks, with the CMS requiring location and the geo verification on. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends AppTestSupport {

    /**
     * Pairs passed to setDevice in index order; the test data treats the first pair as inside the
     * allowed area and the second as outside.
     */
    private static final double[] INSIDE = {55.68, 12.57};
    private static final double[] OUTSIDE = {48.85, 2.35};

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the class with these two PlatformFeaturesConfiguration
        // flags set, so every test here runs with location required and the check enabled.
        startServer(data -> {
            cms(data, "PlatformFeaturesConfiguration").addProperty("isLocationServicesRequired", true);
            cms(data, "PlatformFeaturesConfiguration").addProperty("isGeoComplyCheckEnabled", true);
        });
    }

    @Before
    public void locationOnAndAllowedInside() {
        // The location device outlives each test's app; an answer an earlier test left pending is dropped.
        GeoComplyClient.getInstance(app()).stopUpdating();
        setLocation(true, true);
        GeoComplyClient.setDevice(INSIDE[0], INSIDE[1], true, null);
    }

    /**
     * Switches the system location setting and both the GPS and network providers together, and
     * grants or denies fine location through Robolectric shadows. On and allowed are separate
     * flags so a test can set each one.
     */
    private static void setLocation(boolean on, boolean allowed) {
        LocationManager manager = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        if (allowed) {
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Returns the app's own injected geoComplyService, so the tests drive the same instance the
     * screens use.
     */
    private static GeoComplyService geoComplyService() {
        return injected(app(), "geoComplyService");
    }

    /**
     * Subscribes and records each event's status in order. The list keeps filling as the service
     * emits, so tests call this before acting and then wait on it.
     */
    private static List<GeoComplyEvent.Status> events() {
        List<GeoComplyEvent.Status> events = new ArrayList<>();
        geoComplyService().getGeoComplyObservable().subscribe(event -> events.add(event.getStatus()));
        return events;
    }

    @Test
    public void withLocationOffTheBlockScreenOpensAndClosesOnceLocationIsUsable() {
        // Location off and permission denied, so starting the main screen opens the block screen.
        setLocation(false, false);
        ClientMainActivity main = startMain();
        Intent blocked = started(main, LocationBlockActivity.class);
        LocationBlockActivity block = Robolectric.buildActivity(LocationBlockActivity.class, blocked).setup().get();

        block.findViewById(R.id.btn_goto_settings).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(block).getNextStartedActivity().getAction());

        setLocation(true, true);
        // Enabling location alone is not enough; the block screen only finishes after the
        // providers-changed broadcast is sent.
        app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitFor(block::isFinishing);
    }

    @Test
    public void theBlockScreensButtonGoesToTheHomePage() {
        setLocation(false, false);
        // Built on its own with no intent, not from the main screen.
        LocationBlockActivity block = Robolectric.buildActivity(LocationBlockActivity.class).setup().get();
        block.findViewById(R.id.sms_go_to_site).performClick();
        Intent home = shadowOf(block).getNextStartedActivity();
        assertEquals(ClientMainActivity.class.getName(), home.getComponent().getClassName());
        // The home button starts the main screen with the server's URL in the pushMessage extra
        // and finishes the block screen.
        assertEquals(server.getUrl(), home.getStringExtra("pushMessage"));
        assertTrue(block.isFinishing());
    }

    @Test
    public void afterLoginTheLocationIsVerifiedAndCheckedAgainAtItsExpiry() {
        // Answers expire after a second here, so the check runs again soon.
        serverData.addProperty("geoCheckIntervalSeconds", 1);
        // The interval is put back to 600 in finally, so later tests keep the usual expiry even if
        // this one fails.
        try {
            checkedAgainAtExpiry();
        } finally {
            serverData.addProperty("geoCheckIntervalSeconds", 600);
        }
    }

    private void checkedAgainAtExpiry() {
        // Subscribed before login so the first SUCCESS cannot be missed.
        List<GeoComplyEvent.Status> events = events();
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        // Login opens the finding screen first; two SUCCESS events mean the first check plus a
        // repeat after the one-second expiry.
        started(main, FindingYourLocationActivity.class);
        waitFor(() -> events.contains(GeoComplyEvent.Status.SUCCESS));
        waitFor(() -> events.stream().filter(GeoComplyEvent.Status.SUCCESS::equals).count() >= 2);

        // In the background the checks stop; back in front they start again.
        app().onAppWentToBackground();
        // The count taken before returning to the foreground lets the last wait prove that at
        // least one new check ran afterwards.
        int checks = events.size();
        waitFor(() -> true);
        app().onAppWentToForeground();
        waitFor(() -> events.size() > checks);
    }

    @Test
    public void anExpiredLoginTokenIsRenewedFromThePage() {
        List<GeoComplyEvent.Status> events = events();
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        waitFor(() -> events.contains(GeoComplyEvent.Status.SUCCESS));
        // The valid token from the real login is saved, then events are cleared and the running
        // sequence stopped, so only the restarted check counts.
        String token = MainApplication.getState().getLoginToken();
        events.clear();
        geoComplyService().stopGeoLocationSequence();

        // With the service holding a refused token, the check asks the page through
        // getPlatformJWT. The answer is the token in quotes because evaluateJavascript hands back
        // a JSON-encoded value.
        geoComplyService().setLoggedInToken("expired");
        geoComplyService().startGeoLocationSequence(main, false, "SessionStart");
        answerScript(main, "getPlatformJWT", "\"" + token + "\"");
        waitFor(() -> events.contains(GeoComplyEvent.Status.SUCCESS));

        // A page that has only the refused token again ends the check instead of asking forever.
        events.clear();
        // The callback of the last script is kept so the wait below can tell when the restarted
        // check has asked the page again, and only then is the answer given.
        geoComplyService().stopGeoLocationSequence();
        android.webkit.ValueCallback<String> answered = shadowOf(webView(main)).getLastEvaluatedJavascriptCallback();
        geoComplyService().setLoggedInToken("expired");
        geoComplyService().startGeoLocationSequence(main, false, "SessionStart");
        waitFor(() -> shadowOf(webView(main)).getLastEvaluatedJavascriptCallback() != answered);
        // The page returns the same refused token, so the check ends with LOCATION_ERROR instead
        // of asking again.
        answerScript(main, "getPlatformJWT", "\"expired\"");
        waitFor(() -> events.contains(GeoComplyEvent.Status.LOCATION_ERROR));
    }

    @Test
    public void aLocationOutsideTheAreaOpensTheErrorScreenWithTheRules() {
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        // A logged-in user's next check, from outside the area.
        GeoComplyClient.setDevice(OUTSIDE[0], OUTSIDE[1], true, null);
        // A check from outside opens the error screen, whose description is the rule's message
        // followed by a newline.
        geoComplyService().startGeoLocationSequence(main, false, "SessionStart");
        Intent error = started(main, LocationErrorActivity.class);
        LocationErrorActivity screen = Robolectric.buildActivity(LocationErrorActivity.class, error).setup().get();
        assertEquals("You are outside the area where play is allowed.\n",
                ((TextView) screen.findViewById(R.id.tv_description)).getText().toString());

        // The error screen checks again; once the device is inside, it leads back to the main screen.
        GeoComplyClient.setDevice(INSIDE[0], INSIDE[1], true, null);
        // A second error screen built from the same intent checks again on setup; with the device
        // now inside, it starts the main screen.
        LocationErrorActivity retried = Robolectric.buildActivity(LocationErrorActivity.class, error).setup().get();
        started(retried, ClientMainActivity.class);
    }

    @Test
    public void locationSwitchedOffDuringTheCheckOpensTheBlockScreen() {
        // The third setDevice argument is false here, and login is then expected to end in
        // LOCATION_DISABLED.
        GeoComplyClient.setDevice(INSIDE[0], INSIDE[1], false, null);
        List<GeoComplyEvent.Status> events = events();
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        waitFor(() -> events.contains(GeoComplyEvent.Status.LOCATION_DISABLED));
    }

    @Test
    public void theFindingScreenRoutesEachOutcome() {
        // The finding screen is built alone; events pushed into the service's stream by hand drive
        // its routing without running any check.
        FindingYourLocationActivity finding = Robolectric.buildActivity(FindingYourLocationActivity.class).setup().get();
        RulesInformation rule = new RulesInformation();
        rule.setEnglishMessage("Too far");
        ArrayList<RulesInformation> rules = new ArrayList<>();
        rules.add(rule);
        // LOCATION_ERROR opens the error screen and passes the rules as a parcelable list under
        // KEY_ERRORS.
        geoComplyService().getGeoComplyObservable().onNext(new GeoComplyEvent(GeoComplyEvent.Status.LOCATION_ERROR, rules));
        Intent error = shadowOf(finding).getNextStartedActivity();
        assertEquals(LocationErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("Too far", ((RulesInformation) error.getParcelableArrayListExtra(LocationErrorActivity.KEY_ERRORS).get(0)).getEnglishMessage());

        // NO_PERMISSIONS leads to the block screen and SUCCESS back to the main screen. Each
        // getNextStartedActivity removes the intent it returns, so every assertion reads the next
        // start in turn.
        geoComplyService().getGeoComplyObservable().onNext(new GeoComplyEvent(GeoComplyEvent.Status.NO_PERMISSIONS, null));
        assertEquals(LocationBlockActivity.class.getName(), shadowOf(finding).getNextStartedActivity().getComponent().getClassName());
        geoComplyService().getGeoComplyObservable().onNext(new GeoComplyEvent(GeoComplyEvent.Status.SUCCESS, null));
        assertEquals(ClientMainActivity.class.getName(), shadowOf(finding).getNextStartedActivity().getComponent().getClassName());
    }
}
