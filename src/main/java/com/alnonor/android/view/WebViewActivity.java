/*
 * Hosts a secondary web view for an Endpoint passed as an Intent extra, started through open.
 * onCreate injects WebViewModel and PhotoUploadService. It installs a chrome client that forwards
 * titles, window closing and file-chooser requests, and a web view client that sends each
 * navigated URL to WebViewModel.handleNewUrl. The activity finishes whenever isPlayMarketOpened is
 * true for the initial href or a navigated URL. Gallery and camera results return through
 * onActivityResult to PhotoUploadService, which holds the chooser's callback, and the back key
 * steps through web history before leaving.
 */
package com.alnonor.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.services.Constants;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.view.tools.PlatformWebView;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity {

    /**
     * The Endpoint travels as a Serializable under this key and is read back with
     * getSerializableExtra.
     */
    public static final String EXTRA_ENDPOINT = "endpoint";

    public PlatformWebView webView;
    private TextView tvTitle;

    @Inject
    WebViewModel webViewModel;

    @Inject
    PhotoUploadService photoUploadService;

    public static void open(final Context context, final Endpoint endpoint) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_ENDPOINT, endpoint);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Must run before the clients below are set up, since they and handleNewEndpoint use the
        // injected webViewModel and photoUploadService.
        MainApplication.getComponent().inject(this);

        webView = findViewById(R.id.webview_webview);
        tvTitle = findViewById(R.id.webview_title);

        findViewById(R.id.webview_back).setOnClickListener(view -> finish());

        final Endpoint endpoint = (Endpoint) getIntent().getSerializableExtra(EXTRA_ENDPOINT);
        // Without an endpoint there is nothing to load, so the screen closes; return skips the
        // client and cookie setup entirely.
        if (endpoint == null) {
            Log.d(getClass().getSimpleName(), "Secondary webview was not initialized");
            finish();

            return;
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onCloseWindow(final WebView window) {
                finish();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the header text, so the header follows
                // in-page navigation.
                tvTitle.setText(title);
            }

            // Single-Uri variant of the file chooser. Both variants hand their callback to
            // photoUploadService. It overrides nothing in the public SDK: older WebView versions
            // look it up by this exact signature.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                photoUploadService.showUploadDialog(WebViewActivity.this, uploadMsg);
            }

            // Returning true tells the web view that the callback was taken, so it waits for
            // PhotoUploadService to deliver the chosen files through it.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                photoUploadService.showUploadDialog(WebViewActivity.this, filePathCallback);
                return true;
            }
        });

        // Both overloads do the same work: the String one serves older platforms, and the
        // WebResourceRequest one serves API 21 and up. Returning true stops the web view from
        // loading anything itself, so whether a URL loads is left to handleNewUrl.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webViewModel.handleNewUrl(WebViewActivity.this, (PlatformWebView) view, url);
                if (webViewModel.isPlayMarketOpened(url)) {
                    finish();
                }
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                webViewModel.handleNewUrl(WebViewActivity.this, (PlatformWebView) view, request.getUrl().toString());
                if (webViewModel.isPlayMarketOpened(request.getUrl().toString())) {
                    finish();
                }
                return true;
            }
        });

        // The first page goes through the same model that handles later navigation, so both paths
        // share one set of URL rules.
        webViewModel.handleNewEndpoint(this, webView, endpoint);

        if (webViewModel.isPlayMarketOpened(endpoint.getHref())) {
            finish();
        }

        // Accept cookies, including third-party cookies where supported
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, hence the version guard.
        if(Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and only closes the activity once there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // The gallery and camera request codes belong to the photo upload flow
        switch (requestCode) {
            // Both codes fall through to one handler; any other request code goes to the base
            // class.
            case Constants.REQUEST_CODE_OPEN_GALLERY:
            case Constants.REQUEST_CODE_OPEN_CAMERA:
                photoUploadService.handleResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
