/*
 * Drives each login path through the real screens under Robolectric: the password form with its
 * error messages, extra fields and captcha, remember-me and fingerprint autologin, the eID web
 * page and its JavaScript bridge, terms acceptance, the second verification step, and logout.
 * Every test starts the main screen, then either opens the login screen or calls the login model
 * directly. It then waits until the asynchronous result shows in views, started intents or
 * MainApplication's state. Helpers build each activity from the intent the code under test
 * actually started, so the screen gets the extras the app gave it.
 */
package com.alnonor.android.model.login;

import static com.alnonor.testing.TestSupport.await;
import static com.alnonor.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.TermsAndConditionDeclineException;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.view.TermsAndConditionsActivity;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.view.dialog.FingerprintDialog;
import com.alnonor.android.view.twoFactorVerification.TwoFactorVerificationActivity;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.testing.AppTestSupport;
import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.observers.TestObserver;

/** Every way the app logs in, through the screens that start it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * Resets the fingerprint sensor after every test. The sensor is set through a static call, so
     * a sensor turned on by one test could otherwise still be on in the next.
     */
    @After
    public void removeFinger() {
        Reprint.setSensor(false, false);
    }

    /** The login screen as the main screen opens it, with the error that brought it back. */
    private static LoginActivity openLogin(ClientMainActivity main, LoginException error) {
        // Asks the app to start the login screen, then takes the intent recorded on the main
        // activity, which also removes it from the queue. A LoginActivity is built from that
        // intent through setup (create, start, resume), so it sees the same extras a live launch
        // would, including the passed error.
        LoginActivity.openLoginActivity(main, error);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * setText replaces the field's text and runs its text watchers, but sends no key events.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static TextView error(Activity activity) {
        return activity.findViewById(R.id.password_error);
    }

    /**
     * Fills both fields before clicking, so validation sees the new pair; text left by an earlier
     * submit is overwritten, not appended to.
     */
    private static void submit(LoginActivity login, String username, String password) {
        type(login, R.id.password_username, username);
        type(login, R.id.password_password, password);
        login.findViewById(R.id.password_login).performClick();
    }

    @Test
    public void passwordLoginReturnsToTheMainScreenLoggedIn() {
        ClientMainActivity main = startMain();
        LoginActivity login = openLogin(main, null);
        ViewPager pager = login.findViewById(R.id.login_pager);
        // Two pages; the eID test below relies on its web page being at index 1.
        assertEquals(2, pager.getAdapter().getCount());
        submit(login, "player", "secret1");
        // Login is asynchronous, and the result code is only set once the screen finishes, so the
        // test waits for that first.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(MainApplication.getState().isLoggedIn());
        // Pia is the first name the server gives the player account.
        assertEquals("Pia", MainApplication.getState().getUserInfo().getFirstName());
    }

    @Test
    public void forgotPasswordHandsItsPageBackToTheMainScreen() {
        ClientMainActivity main = startMain();
        LoginActivity login = openLogin(main, null);
        login.findViewById(R.id.password_forgot).performClick();
        // The forgot-password link finishes the login screen synchronously, so this check needs no
        // wait.
        assertTrue(login.isFinishing());
        // The login screen's result is handed to the main activity by hand, as onActivityResult
        // would receive it; the main screen is then expected to load the forgot-password page in
        // its web view.
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), Activity.RESULT_OK, shadowOf(login).getResultIntent());
        waitFor(() -> (server.getUrl() + "forgot-password").equals(shadowOf(webView(main)).getLastLoadedUrl()));
    }

    @Test
    public void loginErrorsShowTheirMessages() {
        ClientMainActivity main = startMain();
        LoginActivity login = openLogin(main, null);
        // Empty fields put the required-field error on the username layout rather than in the
        // shared error text used below.
        submit(login, "", "");
        android.support.design.widget.TextInputLayout username = login.findViewById(R.id.password_username_layout);
        waitFor(() -> username.getError() != null);
        assertEquals(login.getString(R.string.error_field_required), username.getError().toString());

        // Each following account fails in its own way; all of them share one error view, so each
        // wait compares it against the exact message for that failure.
        submit(login, "player", "wrong");
        waitFor(() -> login.getString(R.string.error_login_wrong_credentials).equals(error(login).getText().toString()));
        submit(login, "abroad", "secret5");
        // The wrong-country message is formatted with the country name the server reports, here
        // Atlantis.
        waitFor(() -> login.getString(R.string.error_login_wrong_country, "Atlantis").equals(error(login).getText().toString()));
        submit(login, "frozen", "secret7");
        waitFor(() -> login.getString(R.string.error_login_frozen).equals(error(login).getText().toString()));
        submit(login, "locked", "secret8");
        waitFor(() -> login.getString(R.string.error_login_account_locked).equals(error(login).getText().toString()));
        submit(login, "hurried", "secret10");
        waitFor(() -> login.getString(R.string.error_login_too_many_attempts).equals(error(login).getText().toString()));
        submit(login, "unverified", "secret9");
        // Unlike the others this is matched as a literal string, not a string resource.
        waitFor(() -> "Please verify your e-mail address first.".equals(error(login).getText().toString()));
    }

    @Test
    public void extraFieldsAndTheCaptchaAreAskedForWhenTheServerWantsThem() {
        ClientMainActivity main = startMain();
        LoginActivity login = openLogin(main, null);
        submit(login, "zipuser", "secret3");
        // The first attempt for this account makes the zip field visible and puts the
        // additional-info request in the shared error text.
        waitFor(() -> login.findViewById(R.id.password_zip_layout).getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.error_login_enter_additional_info), error(login).getText().toString());
        type(login, R.id.password_zip, "90210");
        // The second submit sends the same credentials together with the zip typed into the
        // now-visible field.
        submit(login, "zipuser", "secret3");
        waitFor(login::isFinishing);
        assertTrue(MainApplication.getState().isLoggedIn());

        // Three wrong passwords bring a captcha with its picture.
        MainApplication.getState().setLoggedIn(false);
        // The same application and main activity are reused, so the state is marked logged out by
        // hand before a fresh login screen is opened.
        LoginActivity captcha = openLogin(main, null);
        // Three wrong passwords for an unknown account. After each submit the test waits for the
        // login button to be enabled again, which it treats as the end of the previous attempt, so
        // the attempts do not overlap.
        for (String password : new String[]{"a", "b", "c"}) {
            submit(captcha, "nobody", password);
            waitFor(() -> captcha.findViewById(R.id.password_login).isEnabled());
        }
        waitFor(() -> captcha.findViewById(R.id.password_captcha_digits).getVisibility() == View.VISIBLE);
        // The captcha picture must actually be loaded, not only its digits field shown.
        assertTrue(((android.widget.ImageView) captcha.findViewById(R.id.password_captcha_image)).getDrawable() != null);
    }

    @Test
    public void autologinUsesTheRememberedCredentials() {
        ClientMainActivity main = startMain();
        // With nothing remembered, autologin fails at once, with NoSavedCredentialsException as
        // its first error.
        assertTrue(await(loginModel().autologin(main)).errors().get(0) instanceof NoSavedCredentialsException);

        // Remember-me is turned on before the login so that its credentials are kept for the
        // autologin that follows.
        loginModel().setRememberMeEnabled(main, true);
        login(main, "player", "secret1");
        // Marking the state logged out makes the next autologin log in again from the saved
        // credentials; 1001 is the id the server gives this account.
        MainApplication.getState().setLoggedIn(false);
        UserInfo user = await(loginModel().autologin(main)).values().get(0);
        assertEquals("1001", user.getUserId());
    }

    @Test
    public void fingerprintLogsInWithTheSavedAccountOnARecognisedFinger() {
        // The second argument is the enrolled finger, as the later call with false shows.
        Reprint.setSensor(true, true);
        ClientMainActivity main = startMain();
        loginModel().setFingerPrintEnabled(main, true);
        login(main, "player", "secret1");
        MainApplication.getState().setLoggedIn(false);

        // A prompt closed with back leaves the next autologin free to ask again.
        loginModel().autologin(main).test();
        // Cancelling the dialog's Dialog acts as a back press. Waiting until the fragment is gone
        // ensures the next autologin opens a new dialog instead of finding this one.
        fingerprintDialog(main).getDialog().cancel();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(FingerprintDialog.class.getSimpleName()) == null);

        // test() subscribes without blocking, because this autologin stays pending until the
        // dialog reports a finger.
        TestObserver<UserInfo> autologin = loginModel().autologin(main).test();
        FingerprintDialog dialog = fingerprintDialog(main);
        // The dialog names the saved account it will log in.
        assertEquals("player", ((TextView) dialog.getView().findViewById(R.id.fingerprint_account)).getText().toString());

        // A non-fatal failure keeps the dialog open with the not-recognised status; only the
        // successful touch after it completes the autologin.
        Reprint.touch(AuthenticationResult.Status.NONFATAL_FAILURE, "Not recognised");
        waitFor(() -> main.getString(R.string.label_fingerprint_not_recognised)
                .equals(((TextView) dialog.getView().findViewById(R.id.fingerprint_status)).getText().toString()));
        Reprint.touch(AuthenticationResult.Status.SUCCESS, null);
        waitFor(() -> autologin.valueCount() == 1);
        assertTrue(MainApplication.getState().isLoggedIn());

        // With the finger removed from the device and remember-me off, nothing logs in unasked.
        MainApplication.getState().setLoggedIn(false);
        Reprint.setSensor(true, false);
        // Remember-me was never turned on in this test, so without an enrolled finger there is no
        // saved way in and autologin fails as if nothing were stored.
        assertTrue(await(loginModel().autologin(main)).errors().get(0) instanceof NoSavedCredentialsException);
        assertFalse(MainApplication.getState().isLoggedIn());
    }

    /**
     * Looks the dialog up by the simple class name used as its tag, and waits until it is both
     * added and resumed, so its view exists and its Dialog can be read or cancelled.
     */
    private static FingerprintDialog fingerprintDialog(ClientMainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(FingerprintDialog.class.getSimpleName()) != null
                && main.getSupportFragmentManager().findFragmentByTag(FingerprintDialog.class.getSimpleName()).isResumed());
        return (FingerprintDialog) main.getSupportFragmentManager().findFragmentByTag(FingerprintDialog.class.getSimpleName());
    }

    @Test
    public void eIdLoginTakesThePagesResultThroughItsBridge() throws Exception {
        ClientMainActivity main = startMain();
        LoginActivity login = openLogin(main, null);
        ((ViewPager) login.findViewById(R.id.login_pager)).setCurrentItem(1);
        // The eID page's web view only exists once that page is shown, so the wait checks both
        // that the view is there and that it has loaded a URL.
        waitFor(() -> login.findViewById(R.id.nemid_webview) != null
                && shadowOf((android.webkit.WebView) login.findViewById(R.id.nemid_webview)).getLastLoadedUrl() != null);
        android.webkit.WebView page = login.findViewById(R.id.nemid_webview);
        String html;
        // The page's HTML is read straight from its URL, because Robolectric's web view neither
        // renders the page nor runs its script.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The page's button calls the bridge's onResult with two quoted arguments; the regex
        // captures them so the test can make the same call the page would.
        Matcher button = Pattern.compile("NemIdBridge.onResult\\('([^']*)','([^']*)'\\)").matcher(html);
        assertTrue(button.find());
        // The registered bridge is known here only as Object, so onResult is found and called by
        // reflection.
        Object bridge = shadowOf(page).getJavascriptInterface("NemIdBridge");
        bridge.getClass().getMethod("onResult", String.class, String.class).invoke(bridge, button.group(1), button.group(2));
        waitFor(login::isFinishing);
        assertEquals("1001", MainApplication.getState().getUserInfo().getUserId());
    }

    @Test
    public void termsMustBeAcceptedBeforeTheLoginGoesOn() {
        ClientMainActivity main = startMain();
        // The terms account needs the terms accepted, so the login pauses and starts
        // TermsAndConditionsActivity from the main screen; test() keeps it pending meanwhile.
        TestObserver<UserInfo> declined = loginModel().loginWithCredentials(main, new LoginData("terms", "secret6", "", "", "", "")).test();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
        // A cancelled result counts as declining, which ends the login with
        // TermsAndConditionDeclineException.
        shadowOf(main).receiveResult(terms, Activity.RESULT_CANCELED, null);
        waitFor(() -> declined.errorCount() == 1);
        assertTrue(declined.errors().get(0) instanceof TermsAndConditionDeclineException);

        TestObserver<UserInfo> accepted = loginModel().loginWithCredentials(main, new LoginData("terms", "secret6", "", "", "", "")).test();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The intent is only peeked here so the real terms screen can be built from it. It is
        // taken off the queue further down, when the screen's result code is passed back.
        TermsAndConditionsActivity screen = Robolectric.buildActivity(TermsAndConditionsActivity.class, shadowOf(main).peekNextStartedActivity()).setup().get();
        screen.findViewById(R.id.legal_accept).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(screen).getResultCode(), null);
        waitFor(() -> accepted.valueCount() == 1);
        assertTrue(MainApplication.getState().isLoggedIn());
    }

    /** The second-step screen as the login opens it. */
    private static TwoFactorVerificationActivity secondStep(ClientMainActivity main) {
        // Builds the second-step screen from the intent the main screen started and waits until
        // its code input exists, since the tests start keying into it right away.
        Intent intent = started(main, TwoFactorVerificationActivity.class);
        TwoFactorVerificationActivity activity = Robolectric.buildActivity(TwoFactorVerificationActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.sms_input_verification_code) != null);
        return activity;
    }

    private static void key(Activity activity, String code) {
        // Index i holds the key for digit i, so digit - '0' picks the button; the code must
        // contain only the characters 0 to 9.
        int[] keys = {R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9};
        for (char digit : code.toCharArray()) {
            activity.findViewById(keys[digit - '0']).performClick();
        }
    }

    @Test
    public void secondStepCodeFromTheKeypadLogsIn() {
        ClientMainActivity main = startMain();
        // The login is only subscribed, not awaited, because it stays pending until the second
        // step ends.
        loginModel().loginWithCredentials(main, new LoginData("twostep", "secret2", "", "", "", "")).test();
        TwoFactorVerificationActivity verification = secondStep(main);
        // The session that started the login stays for its second step.
        org.junit.Assert.assertNotNull(MainApplication.getState().getSessionToken());
        assertEquals(verification.getString(R.string.label_sms_verification),
                ((TextView) verification.findViewById(R.id.sms_label)).getText().toString());

        // 111111 is wrong for this account. Keying six digits sends the code without any submit
        // button, and the error text then appears.
        key(verification, "111111");
        waitFor(() -> verification.getString(R.string.error_invalid_verification_code)
                .equals(((TextView) verification.findViewById(R.id.sms_error)).getText().toString()));

        // The remove key and clearInputCode both empty the input before the correct code 246810 is
        // keyed.
        verification.findViewById(R.id.ib_remove).performClick();
        ((com.alnonor.android.customViews.InputCodeView) verification.findViewById(R.id.sms_input_verification_code)).clearInputCode();
        key(verification, "246810");
        waitFor(() -> MainApplication.getState().isLoggedIn());
        // On success the verification screen starts the main screen. peekNextStartedActivity
        // leaves that intent queued, so the check can repeat while waiting.
        waitFor(() -> ClientMainActivity.class.getName().equals(
                shadowOf(verification).peekNextStartedActivity() == null ? null
                        : shadowOf(verification).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void resendSendsANewCodeAndTooManyWrongCodesStopTheLogin() {
        ClientMainActivity main = startMain();
        loginModel().loginWithCredentials(main, new LoginData("twostep", "secret2", "", "", "", "")).test();
        TwoFactorVerificationActivity verification = secondStep(main);
        // After a resend the button's label changes to the resent text.
        verification.findViewById(R.id.sms_resend_code).performClick();
        waitFor(() -> verification.getString(R.string.button_resent_code)
                .equals(((TextView) verification.findViewById(R.id.sms_resend_code)).getText().toString()));

        // Three wrong codes, each keyed into a cleared input, with a wait for the error to show
        // before the next. After the third, the error reads too many attempts and the user stays
        // logged out.
        for (int attempt = 0; attempt < 3; attempt++) {
            ((com.alnonor.android.customViews.InputCodeView) verification.findViewById(R.id.sms_input_verification_code)).clearInputCode();
            key(verification, "000000");
            waitFor(() -> ((TextView) verification.findViewById(R.id.sms_error)).getVisibility() == View.VISIBLE);
        }
        waitFor(() -> verification.getString(R.string.error_login_too_many_attempts)
                .equals(((TextView) verification.findViewById(R.id.sms_error)).getText().toString()));
        assertFalse(MainApplication.getState().isLoggedIn());
    }

    @Test
    public void anAuthenticatorCodeIsPastedAndAnExpiredCodeLeadsToItsScreen() {
        // Sets authType GA on the second user entry, so the screen shows the GA label and a paste
        // button. The finally block puts SMS back.
        com.google.gson.JsonObject step = serverData.getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonObject("secondStep");
        step.addProperty("authType", "GA");
        try {
            ClientMainActivity main = startMain();
            loginModel().loginWithCredentials(main, new LoginData("twostep", "secret2", "", "", "", "")).test();
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            // The clip is set before the screen opens and has whitespace around the digits; the
            // pasted code must still log in.
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("code", " 246810\n"));
            TwoFactorVerificationActivity verification = secondStep(main);
            assertEquals(verification.getString(R.string.label_ga_verification),
                    ((TextView) verification.findViewById(R.id.sms_label)).getText().toString());
            waitFor(() -> verification.findViewById(R.id.sms_paste).getVisibility() == View.VISIBLE);
            verification.findViewById(R.id.sms_paste).performClick();
            waitFor(() -> MainApplication.getState().isLoggedIn());

            MainApplication.getState().setLoggedIn(false);
            // A lifetime of 0 seconds expires the code as soon as it is sent, so the correct code
            // now leads to the expired screen instead of a login; 300 is restored afterwards.
            serverData.addProperty("codeLifetimeSeconds", 0);
            loginModel().loginWithCredentials(main, new LoginData("twostep", "secret2", "", "", "", "")).test();
            TwoFactorVerificationActivity expired = secondStep(main);
            key(expired, "246810");
            waitFor(() -> expired.findViewById(R.id.sms_back_to_sportsbook) != null);
            // The expired screen's title is the first child of its content layout.
            assertEquals(expired.getString(R.string.title_code_expired), ((TextView) ((ViewGroup) expired.findViewById(R.id.cl_content)).getChildAt(0)).getText().toString());
        } finally {
            step.addProperty("authType", "SMS");
            serverData.addProperty("codeLifetimeSeconds", 300);
        }
    }

    @Test
    public void aBlockedPlayerSeesTheTooManyAttemptsScreen() {
        ClientMainActivity main = startMain();
        // This account opens the verification screen already blocked, before any code is entered,
        // so it lands on its too-many-attempts state.
        loginModel().loginWithCredentials(main, new LoginData("blocked", "secret4", "", "", "", "")).test();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        TwoFactorVerificationActivity blocked = Robolectric.buildActivity(TwoFactorVerificationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> blocked.findViewById(R.id.sms_back_to_sportsbook) != null);
        assertEquals(blocked.getString(R.string.title_too_many_attempts),
                ((TextView) blocked.findViewById(R.id.sms_title)).getText().toString());
    }

    @Test
    public void logoutClearsTheStateAndEndsThePlatformSession() {
        ClientMainActivity main = startMain();
        login(main, "player", "secret1");
        // The token is kept before logout so the platform can be asked about it afterwards.
        String loginToken = MainApplication.getState().getLoginToken();
        await(loginModel().logout());
        assertFalse(MainApplication.getState().isLoggedIn());
        assertEquals(null, MainApplication.getState().getLoginToken());
        // The platform no longer knows the token.
        assertTrue(await(com.alnonor.sbtechplatformutilities.frameworkinterface.API.getInstance().executeOperation(
                new com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LogoutOperation(loginToken)))
                .values().get(0).getErrorMsg() != null);
    }
}
