/*
 * Decides what to do with a URL or CMS endpoint reaching the web view. Mail and phone links open
 * the system composer or dialer, and Play Store links open outside the app. Any other well-formed
 * URL is loaded into the PlatformWebView while the device is online. Endpoints are resolved
 * against the configured base URL and passed through AppConfigModel.getInitialUrl before they
 * reach handleNewUrl. The class also reads the web view's current URL to tell whether a casino
 * page or a maintenance page is showing.
 */
package com.alnonor.android.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.view.tools.PlatformWebView;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

public class WebViewModel {

    /* CONSTANTS */

    private static final String GOOGLE_PLAY_MARKET_PREFIX = "market://";
    private static final String GOOGLE_PLAY_MARKET_URL = "play.google.com/store";
    private static final String ACTION_SEND_EMAIL = "mailto:";
    private static final String ACTION_MAKE_CALL = "tel:";
    //URL fragment that marks a maintenance page
    private static final String URL_MAINTENANCE = "undermaintenance";
    //URL fragments that mark a casino page
    private static final String[] URL_CASINO_LIST = {"casino", "isoftbet"};
    /* end */

    /* State dependencies */

    @Inject
    AppConfigModel appConfigModel;
    @Inject
    State state;

    /* end */

    /**
     * Injects the dependencies from the application component
     */
    public WebViewModel() {
        MainApplication.getComponent().inject(this);
    }

    public void handleNewUrl(Activity activity, PlatformWebView webView, String url) {

        if (isEmptyOrNotValidRequest(url)) {
            return;
        }
        if (isMailToAction(url)) {
            activity.startActivity(new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (isCallToAction(url)) {
            activity.startActivity(new Intent(android.content.Intent.ACTION_DIAL, Uri.parse(url)));
        } else if (isPlayMarketOpened(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else {
            URL destinationUrl;
            try {
                // Requests that are not valid URLs are ignored
                destinationUrl = new URL(url);
            } catch (MalformedURLException e) {
                Log.d(getClass().getSimpleName(), "Invalid request: " + e.getMessage());
                return;
            }

            Log.d(getClass().getSimpleName(), "Loading url: " + destinationUrl);
            Log.d(getClass().getSimpleName(), "Previous url: " + webView.getUrl());

            if (state.isInternetAvailable()) {
                // A URL with a fragment, when a page is already shown, clears the view and loads
                // after 300 ms. Any other URL first stops a load in progress and then loads at
                // once.
                if (webView.getUrl() != null && url.contains("#")) {
                    webView.cleanWebView();
                    webView.postDelayed(() -> webView.loadUrl(url), 300);
                } else {
                    webView.stopLoading();
                    webView.loadUrl(url);
                }
            } else {
                // When offline, the view is only cleared and the requested URL is not loaded.
                webView.cleanWebView();
            }
        }
    }

    /**
     * An endpoint with an empty href does not navigate. Its jsAction runs in the current page as a
     * javascript: URL, so a jsAction of openMenu() becomes javascript: {openMenu()}.
     */
    public void handleNewEndpoint(Activity activity, PlatformWebView webView, Endpoint endpoint) {
        if (endpoint.getHref().isEmpty()) {
            webView.loadUrl("javascript: {" + endpoint.getJsAction() + "}");
            return;
        }

        String url = endpoint.getHref();

        // Relative hrefs are prefixed with the base URL, so /sports becomes the base URL followed
        // by /sports.
        if (url.startsWith("/")) {
            url = appConfigModel.getAppConfig().getBaseUrl() + url;
        }

        // The resolved URL arrives on the main thread (see getInitialUrl), where handleNewUrl can
        // drive the web view.
        appConfigModel.getInitialUrl(url)
                .subscribe((newUrl) -> handleNewUrl(activity, webView, newUrl));
    }

    /**
     * Returns false when nothing is loaded. Otherwise the current URL is matched first against the
     * CMS casino href, then against the fixed list. An empty href is skipped because every string
     * contains it.
     */
    public boolean isCasinoPageOpened(PlatformWebView webView) {
        if (webView.getUrl() == null || webView.isWebViewEmpty()) {
            return false;
        }

        //Try to check it based on the endpoint definition
        String configCasinoUrl = appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getCasino().getHref();
        if (!configCasinoUrl.isEmpty() && webView.getUrl().contains(configCasinoUrl)) {
            return true;
        }

        //If the config one does not match, do it based on our defined list
        return stringContainsItemFromList(webView.getUrl(), URL_CASINO_LIST);
    }

    public boolean isPlayMarketOpened(String url) {
        return url.startsWith(GOOGLE_PLAY_MARKET_PREFIX) || url.contains(GOOGLE_PLAY_MARKET_URL);
    }

    public static boolean isMailToAction(String url) {
        return url.startsWith(ACTION_SEND_EMAIL);
    }

    public static boolean isCallToAction(String url) {
        return url.startsWith(ACTION_MAKE_CALL);
    }

    public boolean isUnderMaintenance(PlatformWebView webView) {
        return webView.getUrl() != null && webView.getUrl().contains(URL_MAINTENANCE);
    }

    /**
     * Empty URLs and the literal -1.0 are dropped without any action.
     */
    private boolean isEmptyOrNotValidRequest(String url) {
        return url.isEmpty() || url.equals("-1.0");
    }

    /**
     * This is a plain substring test, so a URL containing casino anywhere, its query included,
     * counts as a casino page.
     */
    private boolean stringContainsItemFromList(String inputStr, String[] items) {
        for (String item : items) {
            if (inputStr.contains(item)) {
                return true;
            }
        }
        return false;
    }
}
