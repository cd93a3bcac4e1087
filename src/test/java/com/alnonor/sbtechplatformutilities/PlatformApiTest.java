/*
 * Drives the library's single API instance the way an app would, against a local HTTP server
 * started fresh for each test. The calls cover session tokens, login and its typed errors,
 * captcha, two-step verification, logout, anonymous JWTs, location checks, inbox counts,
 * sports-data queries and live subscriptions. Tests chain results: a session token feeds login, a
 * login token feeds logout, location and inbox calls, and an anonymous JWT feeds licence,
 * sports-data and subscription calls. Helpers block on each operation through await and read the
 * first value or error from the returned TestObserver. Because the API instance is shared, setUp
 * reconfigures it for every test and tearDown drops any live Events stream before the server
 * stops.
 */
package com.alnonor.sbtechplatformutilities;

import static com.alnonor.testing.TestSupport.await;
import static com.alnonor.testing.TestSupport.configure;
import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;

import com.alnonor.sbtechplatformutilities.authservice.model.AuthenticationResponse;
import com.alnonor.sbtechplatformutilities.authservice.serviceoperations.AnonymousAuthenticationOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.CustomerLocationResponse;
import com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations.CheckCustomerLocationFrameworkOperation;
import com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations.GetGeoComplyLicenceFrameworkOperation;
import com.alnonor.sbtechplatformutilities.inboxservice.model.InboxResponse;
import com.alnonor.sbtechplatformutilities.inboxservice.serviceoperations.GetInboxCountFrameworkOperation;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.CaptchaResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.errors.CaptchaApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.LoginApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetCaptchaOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetSessionTokenOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LoginOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LoginWithVerificationCodeOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LogoutOperation;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues.LeaguesResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets.MarketsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions.RegionsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports.SportsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Filter;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.OrderBy;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.QueryType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.TimeRange;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetEventsOperation;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetLeaguesOperation;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetMarketsOperation;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetRegionsOperation;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetSportsOperation;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionObserver;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionType;
import com.alnonor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.observers.TestObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The library's jobs, each as a caller runs it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlatformApiTest {

    /**
     * Replaced in every setUp, so no test sees another test's server state, such as failed-login
     * counts or logged-out tokens.
     */
    private StandInServer server;
    /**
     * API.getInstance() is shared by every test in the class, so configuration and subscriptions
     * outlive a single test unless setUp and tearDown reset them.
     */
    private final API api = API.getInstance();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; the real address comes back through getUrl,
        // which is what configure is given.
        server = StandInServer.start(0);
        // V2 is the default here; tests that switch to V1 leave it switched, and the next setUp
        // puts V2 back.
        configure(server.getUrl(), LoginApiVersion.V2);
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never subscribed, so a stream opened by the
        // subscription test cannot keep delivering after the server is gone.
        api.unsubscribeFromAPIUpdates(SubscriptionType.Events);
        server.stop();
    }

    private String session() {
        // Takes the first emitted token; if the operation emitted an error instead, values() is
        // empty and get(0) throws, so the test fails here rather than later with a null.
        return await(api.executeOperation(new GetSessionTokenOperation())).values().get(0);
    }

    private TestObserver<LoginResponse> login(String session, String user, String password) {
        // LoginData carries user and password with the other four fields empty; the captcha test
        // builds its own LoginData with the fourth field filled.
        return await(api.executeOperation(new LoginOperation(session, new LoginData(user, password, "", "", "", ""))));
    }

    private String loginToken(String user, String password) {
        // Each call opens a fresh session first, so logins through this helper never share the
        // per-session captcha state.
        return login(session(), user, password).values().get(0).getToken();
    }

    private String jwt() {
        // The JWT from anonymous authentication is what the licence, sports-data and subscription
        // calls are given.
        return await(api.executeOperation(new AnonymousAuthenticationOperation())).values().get(0).getJwt();
    }

    @Test
    public void configureRefusesAConfigurationWithoutOperatorName() {
        Configuration configuration = Configuration.init();
        configuration.withOperatorName(null);
        // A null operator name makes configure throw IllegalStateException; setting a name on the
        // same object then lets the call at 120 complete, and if it threw, the test would fail.
        assertThrows(IllegalStateException.class, () -> api.configure(configuration));
        configuration.withOperatorName("alnonor");
        api.configure(configuration);
    }

    @Test
    public void sessionTokenComesFromBothLoginApiVersions() {
        configure(server.getUrl(), LoginApiVersion.V1);
        String v1 = session();
        configure(server.getUrl(), LoginApiVersion.V2);
        String v2 = session();
        assertFalse(v1.isEmpty());
        assertFalse(v2.isEmpty());
        // Both versions must return non-empty tokens, and the tokens must differ, so a version
        // switch that was ignored would fail this check.
        assertFalse(v1.equals(v2));
    }

    @Test
    public void loginGivesATokenWithBothVersions() {
        assertFalse(loginToken("player", "secret1").isEmpty());
        configure(server.getUrl(), LoginApiVersion.V1);
        // The V2 login runs first under setUp's configuration, then the same credentials under V1.
        assertFalse(loginToken("player", "secret1").isEmpty());
    }

    @Test
    public void loginErrorsAreTyped() {
        String session = session();
        // A failed login arrives through onError, not as a value, so the test reads errors() and
        // checks the exact class is the base LoginApiException.
        Throwable wrong = login(session, "player", "nope").errors().get(0);
        assertEquals(LoginApiException.class, wrong.getClass());
        assertEquals("INVALID_CREDENTIALS", wrong.getMessage());

        // A blocked player follows the same error path and only its message is compared.
        assertEquals("PLAYER_BLOCKED", login(session, "blocked", "secret4").errors().get(0).getMessage());

        // The cast works because CaptchaApiException is a LoginApiException; for this user the zip
        // flag is set while the captcha flag stays false.
        LoginApiException zip = (LoginApiException) login(session, "zipuser", "secret3").errors().get(0);
        assertTrue(zip instanceof CaptchaApiException);
        assertTrue(zip.isShowZip());
        assertFalse(zip.isShowCaptcha());

        // The second-step error carries the auth type and a first-step token, which the
        // verification-code test passes on.
        SecondStepAuthorizationApiException secondStep =
                (SecondStepAuthorizationApiException) login(session, "twostep", "secret2").errors().get(0);
        assertEquals(AuthType.SMS, secondStep.getAuthType());
        assertFalse(secondStep.getFirstStepToken().isEmpty());

        // An error with an empty body, or a body without a message, is still a typed error.
        for (String body : new String[]{"", "{\"data\":{}}"}) {
            // Parsing is called directly on an HTTP 500: an empty body and a body whose data has
            // no message both yield the base LoginApiException with a null message, not a subclass
            // and not a parse exception.
            LoginApiException unreadable = ResponseParser.getDetailedApiLoginError(
                    new HttpException(Response.error(500, ResponseBody.create(null, body))));
            assertEquals(LoginApiException.class, unreadable.getClass());
            assertEquals(null, unreadable.getMessage());
        }
    }

    @Test
    public void repeatedWrongPasswordsDemandACaptchaWithAFreshImage() {
        String session = session();
        login(session, "player", "a");
        login(session, "player", "b");
        // Three wrong passwords on one session: the first two results are ignored, and the third
        // must come back as a captcha error.
        CaptchaApiException tooMany = (CaptchaApiException) login(session, "player", "c").errors().get(0);
        assertTrue(tooMany.isShowCaptcha());
        // Flag 0 is Base64.DEFAULT; BitmapFactory returns null for bytes it cannot decode, so a
        // non-null bitmap shows the field holds a real image.
        assertNotNull(BitmapFactory.decodeByteArray(Base64.decode(tooMany.getCaptchaImage(), 0), 0,
                Base64.decode(tooMany.getCaptchaImage(), 0).length));

        // The right password still needs the captcha now.
        CaptchaApiException missing = (CaptchaApiException) login(session, "player", "secret1").errors().get(0);
        // After the limit is reached, the correct password alone is refused with the captcha flag
        // still set and an image supplied.
        assertTrue(missing.isShowCaptcha());
        assertNotNull(missing.getCaptchaImage());

        // A wrong value in LoginData's fourth field gives INVALID_CAPTCHA and keeps the captcha
        // demand in place.
        LoginApiException wrongCaptcha = (LoginApiException) await(api.executeOperation(new LoginOperation(session,
                new LoginData("player", "secret1", "", "00000x", "", "")))).errors().get(0);
        assertEquals("INVALID_CAPTCHA", wrongCaptcha.getMessage());
        assertTrue(wrongCaptcha.isShowCaptcha());
    }

    @Test
    public void secondStepWithTheCodeLogsIn() {
        String session = session();
        SecondStepAuthorizationApiException secondStep =
                (SecondStepAuthorizationApiException) login(session, "twostep", "secret2").errors().get(0);

        // A rejected code comes back as an error whose message is CODE_NOT_VALID.
        Throwable wrong = await(api.executeOperation(new LoginWithVerificationCodeOperation(session,
                secondStep.getFirstStepToken(), "111111"))).errors().get(0);
        assertEquals("CODE_NOT_VALID", wrong.getMessage());

        // The same first-step token is reused after the rejected code, so a wrong attempt must not
        // use up the token for the right one.
        LoginResponse response = await(api.executeOperation(new LoginWithVerificationCodeOperation(session,
                secondStep.getFirstStepToken(), "246810"))).values().get(0);
        assertFalse(response.getToken().isEmpty());
    }

    @Test
    public void captchaImageIsFetchedForASession() {
        // Unlike login, captcha outcomes arrive as values: a known session gives an image and no
        // errorMsg, while an unknown one at 212 gives a value with errorMsg set.
        CaptchaResponse captcha = await(api.executeOperation(new GetCaptchaOperation(session()))).values().get(0);
        assertNull(captcha.getErrorMsg());
        byte[] png = Base64.decode(captcha.getCaptchaImage(), 0);
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));

        assertNotNull(await(api.executeOperation(new GetCaptchaOperation("unknown"))).values().get(0).getErrorMsg());
    }

    @Test
    public void logoutEndsTheLogin() {
        String token = loginToken("player", "secret1");
        // The first logout answers OK with no errorMsg; repeating it with the same token yields a
        // value carrying an errorMsg, while a null token fails through onError with a
        // LoginApiException.
        BaseResponse first = await(api.executeOperation(new LogoutOperation(token))).values().get(0);
        assertEquals("OK", first.getMessage());
        assertNull(first.getErrorMsg());
        assertNotNull(await(api.executeOperation(new LogoutOperation(token))).values().get(0).getErrorMsg());
        assertTrue(await(api.executeOperation(new LogoutOperation(null))).errors().get(0) instanceof LoginApiException);
    }

    @Test
    public void anonymousAuthenticationGivesAJwtForTheConfiguredOperator() {
        assertFalse(jwt().isEmpty());
        // This changes the operator id through Configuration.init() without calling api.configure,
        // and the next operation already sends it, so the refusal arrives as a value with a null
        // JWT and an errorMsg.
        Configuration.init().withOperatorId("7");
        AuthenticationResponse refused = await(api.executeOperation(new AnonymousAuthenticationOperation())).values().get(0);
        assertNull(refused.getJwt());
        assertNotNull(refused.getErrorMsg());
    }

    @Test
    public void geoVerificationChecksThePacketAgainstTheArea() throws Exception {
        // The licence is fetched with the anonymous JWT, but the location checks below send the
        // login token.
        String licence = await(api.executeOperation(new GetGeoComplyLicenceFrameworkOperation(jwt()))).values().get(0).getLicense();
        String token = loginToken("player", "secret1");

        // A point inside the allowed area gives the status as the string "true", not a boolean.
        CustomerLocationResponse inside = await(api.executeOperation(new CheckCustomerLocationFrameworkOperation(
                packet(licence, 55.68, 12.57), token))).values().get(0);
        assertEquals("true", inside.getCustomerStatus());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The format treats Z as a literal, so without the UTC zone the expiry would be read in
        // the machine's local zone and shifted by its offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertTrue(format.parse(inside.getExpDate()).getTime() > System.currentTimeMillis());

        // A point outside gives "false" and names the failed rule ALLOWED_AREA as the first rule
        // entry.
        CustomerLocationResponse outside = await(api.executeOperation(new CheckCustomerLocationFrameworkOperation(
                packet(licence, 48.85, 2.35), token))).values().get(0);
        assertEquals("false", outside.getCustomerStatus());
        assertEquals("ALLOWED_AREA", outside.getRulesInformation().get(0).getRuleName());

        // An unknown login token is reported as errorCode -3 inside a value, not through onError.
        assertEquals(-3, await(api.executeOperation(new CheckCustomerLocationFrameworkOperation(
                packet(licence, 55.68, 12.57), "stale"))).values().get(0).getErrorCode());
    }

    /**
     * Builds the location packet as JSON text; doubles print through Java's default conversion, so
     * 55.68 appears as 55.68. userId 1001 matches the id used by the inbox test.
     */
    private static String packet(String licence, double latitude, double longitude) {
        return "{\"userId\":\"1001\",\"license\":\"" + licence + "\",\"latitude\":" + latitude + ",\"longitude\":" + longitude + "}";
    }

    @Test
    public void inboxCountsTheUsersMessages() {
        // The inbox call takes both the login token and the user id; the server's counts for that
        // user are two unread out of five.
        InboxResponse inbox = await(api.executeOperation(new GetInboxCountFrameworkOperation(loginToken("player", "secret1"), "1001")))
                .values().get(0);
        assertEquals(2, inbox.getUnread());
        assertEquals(5, inbox.getTotal());
    }

    @Test
    public void sportsDataHonoursTheQuery() {
        String jwt = jwt();
        // Filtered to sport 1, newest start first and limited to one result, the only update must
        // be event e3; its feed id must be non-empty.
        EventsResponse events = await(api.executeOperation(new GetEventsOperation(jwt,
                new SportsDataQuery.Builder(QueryType.TYPE_EVENTS)
                        .addFilter(new Filter("sportId eq '1'"))
                        .setOrder(OrderBy.START_DATE_DESCENDING)
                        .setTop(1)
                        .build()))).values().get(0);
        assertFalse(events.getFeedId().isEmpty());
        assertEquals(1, events.getUpdates().size());
        assertEquals("e3", events.getUpdates().get(0).getEvent().getId());

        // Within one week sorted by ascending start, exactly two events come back, with e1 second.
        EventsResponse soon = await(api.executeOperation(new GetEventsOperation(jwt,
                new SportsDataQuery.Builder(QueryType.TYPE_EVENTS).setOrder(OrderBy.START_DATE)
                        .setTimeRange(TimeRange.ONE_WEEK).build()))).values().get(0);
        assertEquals(2, soon.getUpdates().size());
        assertEquals("e1", soon.getUpdates().get(1).getEvent().getId());

        // The query is built with TYPE_SPORTS but passed to the sports, regions, leagues and
        // markets operations alike; each result is checked for the skip of one entry.
        SportsDataQuery skipOne = new SportsDataQuery.Builder(QueryType.TYPE_SPORTS).setSkip(1).build();
        SportsResponse sports = await(api.executeOperation(new GetSportsOperation(jwt, skipOne))).values().get(0);
        assertEquals("6", sports.getUpdates().get(0).getId());
        RegionsResponse regions = await(api.executeOperation(new GetRegionsOperation(jwt, skipOne))).values().get(0);
        assertEquals(1, regions.getUpdates().size());
        LeaguesResponse leagues = await(api.executeOperation(new GetLeaguesOperation(jwt, skipOne))).values().get(0);
        assertEquals("101", leagues.getUpdates().get(0).getId());
        MarketsResponse markets = await(api.executeOperation(new GetMarketsOperation(jwt, skipOne))).values().get(0);
        assertEquals("m2", markets.getUpdates().get(0).getId());

        // A bad JWT still yields a value, with null updates and an errorMsg.
        SportsResponse refused = await(api.executeOperation(new GetSportsOperation("stale", skipOne))).values().get(0);
        assertNull(refused.getUpdates());
        assertNotNull(refused.getErrorMsg());
    }

    @Test
    public void liveUpdatesReachTheObserverUntilUnsubscribed() throws Exception {
        String jwt = jwt();
        // This snapshot is fetched only for its feed id, which the subscription needs in order to
        // continue from it.
        EventsResponse events = await(api.executeOperation(new GetEventsOperation(jwt,
                new SportsDataQuery.Builder(QueryType.TYPE_EVENTS).setTop(5).build()))).values().get(0);
        List<EventsResponse> received = new ArrayList<>();
        SubscriptionObserver<EventsResponse> observer = new SubscriptionObserver<EventsResponse>() {
            @Override
            public void onResponse(EventsResponse response) {
                received.add(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // Any stream error becomes an AssertionError instead of being dropped silently.
                throw new AssertionError(throwable);
            }
        };
        api.subscribeForAPIUpdates(SubscriptionType.Events, jwt, events.getFeedId(), observer);
        // waitFor polls until two updates have arrived.
        waitFor(() -> received.size() >= 2);
        EventsItem first = received.get(0).getUpdates().get(0).getEvent();
        EventsItem second = received.get(1).getUpdates().get(0).getEvent();
        assertEquals("e1", first.getId());
        // The second update's game time must be later than the first's, so repeated identical
        // updates would fail.
        assertTrue(second.getLiveGameState().getGameTime() > first.getLiveGameState().getGameTime());

        // Subscribing again replaces the stream, so one unsubscribe ends both.
        api.subscribeForAPIUpdates(SubscriptionType.Events, jwt, events.getFeedId(), observer);
        // Copied into a local that the lambda can capture; the wait then needs at least one update
        // from the new subscription.
        int before = received.size();
        waitFor(() -> received.size() > before);
        api.unsubscribeFromAPIUpdates(SubscriptionType.Events);
        // The first sleep and idle run whatever is queued on Robolectric's main looper, so
        // deliveries already in flight land before the count is taken.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int count = received.size();
        // After a further 600 ms and another idle, the count must be unchanged, showing nothing
        // arrives after the single unsubscribe.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, received.size());
    }
}
