package com.alnonor.android.view.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebView that shows the site: scripts, DOM storage and new windows are on.
 */
public class PlatformWebView extends WebView {

    private static final String BLANK = "about:blank";

    public PlatformWebView(Context context) {
        super(context);
        init();
    }

    public PlatformWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Nothing loaded, or only the blank page left by cleanWebView.
     */
    public boolean isWebViewEmpty() {
        return getUrl() == null || BLANK.equals(getUrl());
    }

    /**
     * Steps back unless the page before is the blank one.
     */
    public void goBackIfPossible() {
        if (canGoBack() && !BLANK.equals(copyBackForwardList().getItemAtIndex(copyBackForwardList().getCurrentIndex() - 1).getUrl())) {
            goBack();
        }
    }

    /**
     * Leaves the view blank.
     */
    public void cleanWebView() {
        stopLoading();
        loadUrl(BLANK);
    }

    /**
     * Whether a load error means the site could not be reached.
     */
    public static boolean isConnectionError(int errorCode) {
        return errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_CONNECT
                || errorCode == WebViewClient.ERROR_TIMEOUT
                || errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION
                || errorCode == WebViewClient.ERROR_IO;
    }
}
