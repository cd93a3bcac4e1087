/*
 * Reads the target URL of an App Link carried by an incoming intent, using the context given at
 * construction.
 */
package com.alnonor.android.featurefacebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import bolts.AppLinks;

import com.alnonor.android.commondeeplink.DeepLinkProvider;

public class FacebookDeepLinkService implements DeepLinkProvider {

    private Context context;

    public FacebookDeepLinkService(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public String getDeeplinkFromIntent(Intent intent) {
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(context, intent);
        // A missing target URL becomes an empty string instead of null, which keeps the NonNull
        // contract.
        return targetUrl == null ? "" : targetUrl.toString();
    }
}
