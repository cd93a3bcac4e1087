package com.alnonor.testing;

import static com.alnonor.testing.TestSupport.await;
import static com.alnonor.testing.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.ClientApplication;
import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the stand-in server before the app of each test is created, points the app at it
 * through the flavor's setting, and drives the app as a person and the site's page would.
 */
public abstract class AppTestSupport {

    protected static StandInServer server;
    /** The data the server answers from; a test may change it before it asks. */
    protected static com.google.gson.JsonObject serverData;

    @BeforeClass
    public static void startServer() throws Exception {
        startServer(data -> { });
    }

    /** A test class that needs other server data hides startServer and changes the data here. */
    protected static void startServer(java.util.function.Consumer<com.google.gson.JsonObject> change) throws Exception {
        com.google.gson.JsonObject data = StandInServer.loadData();
        change.accept(data);
        serverData = data;
        server = StandInServer.start(0, data);
        System.setProperty(ClientApplication.SERVER_SETTING, server.getUrl());
    }

    protected static com.google.gson.JsonObject cms(com.google.gson.JsonObject data, String section) {
        return data.getAsJsonObject("cms").getAsJsonObject(section);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ClientApplication.SERVER_SETTING);
    }

    /**
     * The process-wide State outlives each test's app, so every test starts logged out; the view
     * model factory and the file provider's paths keep the first app they saw, so they are made to
     * take this test's.
     */
    @Before
    public void resetState() throws ReflectiveOperationException {
        Field factory = android.arch.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        State state = MainApplication.getState();
        state.setInternetAvailable(true);
        state.setLoggedIn(false);
        state.setSessionToken(null);
        state.setLoginToken(null);
        state.setJwtToken(null);
    }

    /** Work that an earlier test's screens left running (feeds, connectivity checks) stops here. */
    @org.junit.After
    public void stopBackgroundWork() {
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    protected static ClientApplication app() {
        return (ClientApplication) RuntimeEnvironment.getApplication();
    }

    /** An injected field of the app, such as loginModel. */
    @SuppressWarnings("unchecked")
    protected static <T> T injected(Object owner, String name) {
        try {
            Class<?> type = owner.getClass();
            while (true) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return (T) field.get(owner);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static LoginModel loginModel() {
        return injected(app(), "loginModel");
    }

    /** The launcher, once it has fetched the CMS config and asked for a page. */
    protected static ClientMainActivity startMain() {
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        waitFor(() -> shadowOf(webView(activity)).getLastLoadedUrl() != null
                && com.alnonor.android.services.StorageService.getCmsConfig(activity) != null);
        return activity;
    }

    protected static PlatformWebView webView(Activity activity) {
        return activity.findViewById(R.id.main_webview);
    }

    /** The page answers the app's script that contains the fragment with the given JSON value. */
    protected static void answerScript(Activity activity, String fragment, String json) {
        waitFor(() -> String.valueOf(shadowOf(webView(activity)).getLastEvaluatedJavascript()).contains(fragment));
        shadowOf(webView(activity)).getLastEvaluatedJavascriptCallback().onReceiveValue(json);
    }

    /** The page finishes loading; the first finish after the start counts as a redirect hop. */
    protected static void finishPage(Activity activity) {
        PlatformWebView webView = webView(activity);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    /** Waits until the activity (or the app, for null) starts the given screen, and gives its intent. */
    protected static android.content.Intent started(Activity from, Class<? extends Activity> screen) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(() -> {
            android.content.Intent next;
            while ((next = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    : shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static UserInfo login(AppCompatActivity activity, String username, String password) {
        return await(loginModel().loginWithCredentials(activity, new LoginData(username, password, "", "", "", "")))
                .values().get(0);
    }
}
