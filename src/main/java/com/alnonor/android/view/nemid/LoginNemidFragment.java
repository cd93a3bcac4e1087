/*
 * Runs the e-ID login inside a WebView. onCreateView enables JavaScript, exposes this fragment to
 * the page under BRIDGE_NAME and subscribes to the view model's parameters. When they arrive,
 * loadClient appends them as query parameters to the client URL and loads it. The page's call to
 * onResult is moved to the main thread before the view model logs in. Success finishes the
 * activity with RESULT_OK, and any failure shows its message in the error text. Every subscription
 * goes into one CompositeDisposable that is cleared with the view.
 */
package com.alnonor.android.view.nemid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The e-ID tab: loads the e-ID client page with this login's parameters; the page hands its
 * signed result to NemIdBridge.onResult, which logs in with it.
 */
public class LoginNemidFragment extends Fragment {

    /**
     * The page reaches onResult through a global object of this name, so it must match the name
     * the client page calls.
     */
    public static final String BRIDGE_NAME = "NemIdBridge";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoginNemidViewModel viewModel;
    private WebView webView;
    private TextView error;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MainApplication.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_login_nemid, container, false);
        webView = view.findViewById(R.id.nemid_webview);
        error = view.findViewById(R.id.nemid_error);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, BRIDGE_NAME);
        viewModel = ViewModelProviders.of(this).get(LoginNemidViewModel.class);
        disposables.add(viewModel.getNemidParameters().subscribe(this::loadClient, failure -> showError(failure.getMessage())));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing with the view stops late results from touching the destroyed WebView or error
        // text; unlike dispose, clear still accepts new subscriptions if the view is created
        // again.
        disposables.clear();
        super.onDestroyView();
    }

    private void loadClient(NemidParameters parameters) {
        Uri.Builder url = Uri.parse(parameters.getClientUrl()).buildUpon();
        // A null parameter map loads the client URL unchanged.
        if (parameters.getParameters() != null) {
            for (Map.Entry<String, String> parameter : parameters.getParameters().entrySet()) {
                url.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
        }
        webView.loadUrl(url.build().toString());
    }

    @JavascriptInterface
    public void onResult(String message, String challenge) {
        // JavascriptInterface methods run on a WebView background thread, so this hop keeps the
        // view model call and the view updates on the UI thread.
        disposables.add(AndroidSchedulers.mainThread().scheduleDirect(() ->
                disposables.add(viewModel.login((AppCompatActivity) getActivity(), message, challenge).subscribe(userInfo -> {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }, failure -> showError(failure.getMessage())))));
    }

    private void showError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
