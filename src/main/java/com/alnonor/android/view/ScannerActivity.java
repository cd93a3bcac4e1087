/*
 * Full-screen QR scanner that opens a scanned web address in WebViewActivity. openScannerActivity
 * asks for camera permission and starts this screen only when it is granted. onResume and onPause
 * start and stop the camera around visibility. handleResult either leaves for the web view or
 * shows an error and keeps scanning.
 */
package com.alnonor.android.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.google.zxing.Result;
import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        scanner = findViewById(R.id.scanner_scanner);
        scanner.setLaserEnabled(false);

        // The close button finishes the screen without returning any result.
        findViewById(R.id.scanner_close).setOnClickListener(view -> finish());
    }

    public ZXingScannerView getScanner() {
        return scanner;
    }

    public void setScanner(ZXingScannerView scanner) {
        this.scanner = scanner;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered before the camera starts so the first decoded code already has
        // a receiver.
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera here releases it while the screen is not in front; onResume starts
        // it again.
        scanner.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        if (URLUtil.isNetworkUrl(result != null ? result.getText() : null)) {
            WebViewActivity.open(this, new Endpoint(result != null ? result.getText() : null, ""));
            finish();
        } else {
            Toast.makeText(this, getString(R.string.error_qr_no_url), Toast.LENGTH_SHORT).show();
            // Preview is resumed with this handler so another code can be read after the error.
            scanner.resumeCameraPreview(this);
        }
    }

    @SuppressLint("CheckResult")
    public static void openScannerActivity(Activity activity) {
        // The cast throws ClassCastException if the activity is not a FragmentActivity. A denied
        // permission does nothing, and the subscription's Disposable is not kept, which the
        // CheckResult suppression covers.
        new RxPermissions((FragmentActivity) activity)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        activity.startActivity(new Intent(activity, ScannerActivity.class));
                    }
                });
    }

}
