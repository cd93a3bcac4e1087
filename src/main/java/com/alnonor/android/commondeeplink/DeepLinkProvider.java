/*
 * Strategy that extracts deep link text from an Intent, empty when none is found.
 */
package com.alnonor.android.commondeeplink;

import android.content.Intent;
import android.support.annotation.NonNull;

public interface DeepLinkProvider {
    @NonNull
    String getDeeplinkFromIntent(Intent intent);
}
