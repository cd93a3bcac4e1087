/*
 * Updates the app either by opening its store listing or from the URL in the update configuration.
 * The repository path runs on the io scheduler: a URL ending in .apk removes the old temp file,
 * streams the download into a fixed update.apk in temp storage and starts the package installer,
 * while any other URL opens in WebViewActivity. Its Boolean is true when the installer or page was
 * launched and false when the download failed, delivered on the main thread. The store path runs
 * synchronously and always yields true.
 */
package com.alnonor.android.services;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.entities.config.cms.UpdateConfiguration;
import com.alnonor.android.view.WebViewActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdateService {

    private static final String LOG_TAG = "AppUpdateService";
    private static final String MIME_TYPE = "application/vnd.android.package-archive";
    private static final String APK_FILE_SUFFIX = ".apk";
    private static final String UPDATE_FILE_NAME = "update" + APK_FILE_SUFFIX;
    /**
     * Each read copies at most 4096 bytes.
     */
    private static final int BUFFER_SIZE = 4096; //4kb

    public AppUpdateService() {
    }

    public Single<Boolean> updateApp(Context context, UpdateConfiguration configuration) {
        if (configuration.isUsePlayMarket()) {
            return updateFromMarket(context);
        } else {
            return updateFromRepository(context, configuration.getApkFileUrl());
        }
    }

    private Single<Boolean> updateFromMarket(Context context) {
        String appPackageName = context.getPackageName();

        Intent rateIntent = new Intent();
        // NEW_TASK is needed when the context is not an Activity, since Android refuses to start
        // an activity from such a context without it.
        rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        rateIntent.setAction(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("market://details?id=" + appPackageName));

        // If no app handles the market scheme, the store's web page is tried; an
        // ActivityNotFoundException from that second attempt is thrown to the caller instead of
        // being returned as an error Single.
        try {
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException anfe) {
            rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(rateIntent);
        }

        return Single.just(true);
    }

    private Single<Boolean> updateFromRepository(Context context, String url) {
        return Single.<Boolean>create(emitter -> {
            // The suffix check is case-sensitive, so ".APK" takes the web view branch; anything
            // thrown inside create, such as from a null url, reaches subscribers as onError.
            if (url.endsWith(APK_FILE_SUFFIX)) {
                // Removing the old file first means a request the server rejects leaves no
                // update.apk from an earlier run behind.
                removeOldUpdateFileIfExists(context);

                if (downloadApk(context, url)) {
                    installApk(context);
                    emitter.onSuccess(true);
                } else {
                    emitter.onSuccess(false);
                }
            }else {
                // Counts as success once the page is opened; the Endpoint is given an empty second
                // argument.
                WebViewActivity.open(context, new Endpoint(url, ""));
                emitter.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    private void removeOldUpdateFileIfExists(Context context) {
        File oldFile = StorageService.getPathForTempFile(context, UPDATE_FILE_NAME);

        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    private boolean downloadApk(Context context, String downloadUrl) {
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();

            // getResponseCode sends the request; only 200 leads to a download.
            int responseCode = httpConn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String contentDisposition = httpConn.getHeaderField("Content-Disposition");
                String contentType = httpConn.getContentType();
                // getContentLength returns -1 when the length is unknown; these header values are
                // only printed and never checked.
                int contentLength = httpConn.getContentLength();

                System.out.println("Content-Type = " + contentType);
                System.out.println("Content-Disposition = " + contentDisposition);
                System.out.println("Content-Length = " + contentLength);
                System.out.println("fileName = " + UPDATE_FILE_NAME);

                InputStream inputStream = httpConn.getInputStream();

                File apkFile = StorageService.getPathForTempFile(context, UPDATE_FILE_NAME);
                FileOutputStream outputStream = new FileOutputStream(apkFile);

                int bytesRead = -1;
                byte[] buffer = new byte[BUFFER_SIZE];
                // read returns -1 at end of stream and may fill less than the buffer, so only
                // bytesRead bytes are written each time.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.close();
                inputStream.close();

                Log.d(LOG_TAG, "apk file downloaded to: " + apkFile.getAbsolutePath());

                httpConn.disconnect();
                return true;
            } else {
                Log.d(LOG_TAG, "No file to download. Server replied HTTP code: " + responseCode);
                httpConn.disconnect();
                return false;
            }
        } catch (Exception e) {
            // Any failure, including an I/O error mid-transfer, returns false; a partly written
            // file stays until the next run removes it.
            e.printStackTrace();
            return false;
        }
    }

    private void installApk(Context context) {
        // The file is turned into a Uri via StorageService; FLAG_GRANT_READ_URI_PERMISSION below
        // lets the installer read that Uri.
        Uri uri = StorageService.convertFileToUri(context, StorageService.getPathForTempFile(context, UPDATE_FILE_NAME));

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.setDataAndType(uri, MIME_TYPE);
        // setFlags replaces all flags, so it must come before addFlags or the read grant would be
        // lost; CLEAR_TASK with NEW_TASK clears the task the installer opens into.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
