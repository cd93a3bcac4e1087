/*
 * Drives the page shown in a PlatformWebView by running JavaScript snippets and, for some of them,
 * turning the script's result into a typed value. setWebView must be called first; until then
 * every call gets a RuntimeException through its Single. evaluateJavaScript wraps each snippet in
 * try/catch, runs it on the main looper of the view's context and emits the result only when it is
 * a JSON string. The void methods subscribe at once and drop the result, while the getters return
 * Singles that start evaluating only when subscribed.
 */
package com.alnonor.android.api.repository;

import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.Gson;
import com.alnonor.android.R;
import com.alnonor.android.api.entities.Language;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.entities.UserBalance;
import com.alnonor.android.view.tools.PlatformWebView;

import io.reactivex.Single;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

public class JavaScriptRepository {

    /**
     * Stays null until setWebView is called; evaluateJavaScript checks it when each Single is
     * built.
     */
    private PlatformWebView webView;


    public void setWebView(PlatformWebView webView) {
        this.webView = webView;
    }

    public void toggleDrawer() {
        evaluateJavaScript("ToggleMainNavigation.toggle();")
                .subscribe();
    }

    public void showDrawer() {
        evaluateJavaScript("ToggleMainNavigation.show();")
                .subscribe();
    }

    public void hideDrawer() {
        evaluateJavaScript("ToggleMainNavigation.hide();")
                .subscribe();
    }

    /**
     * Acts as a toggle: when the slip block is already shown the right panel is left, otherwise
     * the block is shown.
     */
    public void showBetslip() {
        evaluateJavaScript("" +
                "if (UniSlipBlock.isShown()) Application.getRightPanel().leave();" +
                "else UniSlipBlock.showBlock();")
                .subscribe();
    }

    public void updateWebAfterLogout() {
        evaluateJavaScript("" +
                "UserInfo.current = null;" +
                "if (IsAPIDefined()) { APIUser().logout(); }" +
                "executeEvents(UserInfo.onLogout);")
                .subscribe();
    }

    public void updateWebAfterSessionTerminated() {
        evaluateJavaScript("UserInfo.updateBalance();")
                .subscribe();
    }

    /**
     * Builds one script so the JWT is set before the user data is updated and the login events
     * fire, then scrolls the page to the top.
     */
    public void updateWebAfterLogin(Object userInfo, String platformJwToken) {

        // The first Gson pass turns the object into JSON text; the second, below, quotes that text
        // as a string literal, e.g. an object {"id":1} becomes "{\"id\":1}" in the script and
        // JSON.parse restores it in the page.
        String userInfoJSON = new Gson().toJson(userInfo);

        StringBuilder stringBuilder = new StringBuilder();

        // With a null token the setPlatformJWT call is left out and only the user data is updated.
        if (platformJwToken != null) {
            stringBuilder.append("PlatformJWTManager.setPlatformJWT(")
                    .append(new Gson().toJson(platformJwToken))
                    .append(");");
        }

        // The JSON is passed as an escaped JavaScript string literal
        stringBuilder.append("UserInfo.updateData(JSON.parse(")
                .append(new Gson().toJson(userInfoJSON))
                .append("));")
                .append("executeEvents(UserInfo.onLoginSucceed);")
                .append("window.scrollTo(0, 0);");

        evaluateJavaScript(stringBuilder.toString())
                .subscribe();
    }

    /**
     * The encrypted balance is inserted as a Gson-quoted string literal; the decrypted value must
     * come back as a JS string to pass evaluateJavaScript and is then parsed into a UserBalance.
     */
    public Single<UserBalance> decryptUserBalance(String balance) {
        return evaluateJavaScript("CryptoHelper.decrypt(" + new Gson().toJson(balance) + ");")
                .map(ResponseParser::parseUserBalance);
    }

    /**
     * Emits an error when the page value is not a string, for example when it is undefined, which
     * the WebView reports as null.
     */
    public Single<String> getJwtToken() {
        return evaluateJavaScript("window.JWT_TOKEN");
    }

    public Single<String> getLoginToken() {
        return evaluateJavaScript("PlatformJWTManager.getPlatformJWT()");
    }

    /**
     * JSON.stringify makes the result a string, so it passes the string check in
     * evaluateJavaScript and parseLanguages receives the JSON text.
     */
    public Single<List<Language>> getLanguages() {
        return evaluateJavaScript("JSON.stringify(languages);")
                .map(ResponseParser::parseLanguages);
    }

    /**
     * The same callback is stored under the fixed key 'nativeAppCallback' in both betAdded and
     * betRemoved, so injecting again replaces it. The check is then run once to report the current
     * count at once; an active "yourbet" mode reports 0. Nothing is done when BetSlip is
     * undefined.
     */
    public void injectBetSlipListener() {
        evaluateJavaScript("" +
                "if(typeof BetSlip !== 'undefined') {" +
                "    var callback = function () {" +
                "        if (BetSlip.CurrentMode.ID === \"yourbet\" && BetSlip.CurrentMode.Active) {" +
                "            Android.onBetslipBetCountChanged(0);" +
                "        } else {" +
                "            Android.onBetslipBetCountChanged(BetSlip.getSelectionsCount());" +
                "        }" +
                "    };" +
                "    BetSlip.betAdded['nativeAppCallback'] = callback;" +
                "    BetSlip.betRemoved['nativeAppCallback'] = callback;" +
                "        if (BetSlip.CurrentMode.ID === \"yourbet\" && BetSlip.CurrentMode.Active) {" +
                "            Android.onBetslipBetCountChanged(0);" +
                "        } else {" +
                "            Android.onBetslipBetCountChanged(BetSlip.getSelectionsCount());" +
                "        }" +
                "}").subscribe();
    }

    /**
     * Gson quoting escapes the hash text inside the script, and the reload follows the assignment.
     */
    public void openHash(String hashPart) {
        String windowSetLocation = "window.location.href=" + new Gson().toJson(hashPart) + ";";

        evaluateJavaScript(windowSetLocation + "location.reload();").subscribe();
    }

    /**
     * The script is required only when postNativeCallback is not yet defined and jsRequire exists,
     * so repeated calls do not load it again.
     */
    public void injectIosCallbacksFile() {
        evaluateJavaScript("" +
                "if (typeof postNativeCallback == 'undefined') {" +
                "if (typeof jsRequire !== 'undefined') {" +
                "jsRequire(\"/JSComponents/Utils/iOSCallbacks.js\");" +
                "}" +
                "}").subscribe();
    }

    /**
     * Single.create defers all work until subscription; each subscriber triggers its own
     * evaluation.
     */
    private Single<String> evaluateJavaScript(String js) {
        if (webView != null) {
            return Single.create(emitter -> {

                // The try block keeps the snippet's last expression as the script result; when the
                // snippet throws, the error is logged in the page console, the result comes back
                // as null and the callback turns it into an error.
                String jsToEvaluate = "try {" +
                        "\n" + js +
                        "\n} catch (err) {" +
                        "\nconsole.log(err);" +
                        "\n}";

                // WebView calls must run on the UI thread, so evaluation is posted to the main
                // looper; the result callback also arrives there, and the emitter is completed
                // from it.
                new Handler(webView.getContext().getMainLooper()).post(() -> webView.evaluateJavascript(jsToEvaluate, value -> {
                    // The WebView hands back the result JSON-encoded, e.g. a script value abc
                    // arrives as "abc" with quotes; nextString removes one level of quoting. Null,
                    // numbers, booleans and objects all end in an error.
                    JsonReader reader = new JsonReader(new StringReader(value));
                    reader.setLenient(true);
                    try {
                        if (reader.peek() != JsonToken.NULL) {
                            if (reader.peek() == JsonToken.STRING) {
                                String checkedToken = reader.nextString();
                                if (checkedToken != null) {
                                    emitter.onSuccess(checkedToken);
                                } else {
                                    emitter.onError(new Throwable(webView.getContext().getString(R.string.error_login_unknown)));
                                }
                            } else {
                                emitter.onError(new Throwable(webView.getContext().getString(R.string.error_login_unknown)));
                            }
                        } else {
                            emitter.onError(new Throwable(webView.getContext().getString(R.string.error_login_unknown)));
                        }
                    } catch (IOException e) {
                        emitter.onError(new Throwable(webView.getContext().getString(R.string.error_login_unknown)));
                    } finally {
                        // The reader is closed on every path, and a failure to close is ignored
                        // because the emitter has already been signalled.
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }));
            });
        } else {
            return Single.error(new RuntimeException("JavaScriptRepository is not initialized with WebView"));
        }
    }
}
