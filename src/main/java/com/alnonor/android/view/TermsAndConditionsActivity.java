/*
 * Shows a document page in a web view, with a non-cancelable notice dialog over it on open. Accept
 * returns RESULT_OK and back returns RESULT_CANCELED. The page comes from the CMS help endpoint.
 * An empty href runs the endpoint's JavaScript action instead, a href starting with "/" is
 * resolved against the app's base URL, and any other href is loaded as is.
 */
package com.alnonor.android.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.services.ColorHelper;
import com.alnonor.android.view.tools.PlatformWebView;

public class TermsAndConditionsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Touches outside the window do not close it, so the result is left to the two buttons or
        // the system back key.
        setFinishOnTouchOutside(false);

        final ImageButton backButton = findViewById(R.id.legal_back);

        Button acceptButton = findViewById(R.id.legal_accept);
        acceptButton.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });

        backButton.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        PlatformWebView webView = findViewById(R.id.legal_webview);
        webView.setBackgroundColor(ColorHelper.getColorFromAttribute(getBaseContext(), R.attr.platformBackground));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Every link is loaded back into this same web view and true is returned, so navigation
        // stays on this screen; a null view just drops the link.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (view != null) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        final Endpoint endpoint = appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getHelp();

        if (endpoint.getHref().isEmpty()) {
            // The action is wrapped in braces and loaded as a javascript: URL, so it runs as a
            // script block in the web view rather than loading a page.
            webView.loadUrl("javascript: {" + endpoint.getJsAction() + "}");
        }
        else {
            final String url;
            if (endpoint.getHref().startsWith("/")) {
                // Plain concatenation: base "B" and href "/terms" give "B/terms", with no slash
                // added or removed.
                url = appConfigModel.getAppConfig().getBaseUrl() + endpoint.getHref();
            }
            else {
                url = endpoint.getHref();
            }

            webView.loadUrl(url);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PlatformAlertDialog);
        builder.setMessage(R.string.dialog_tc_message);
        // A null listener means OK only closes the dialog, and setCancelable(false) stops the back
        // key and outside touches from dismissing it.
        builder.setPositiveButton(R.string.button_ok, null);
        builder.setCancelable(false);
        builder.show();
    }
}
