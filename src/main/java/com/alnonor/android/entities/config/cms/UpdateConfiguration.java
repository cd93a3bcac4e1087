package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

/**
 * Where an update comes from: the app store, or the given APK (or page) URL.
 */
public class UpdateConfiguration {

    @SerializedName("usePlayMarket")
    private boolean usePlayMarket = true;

    @SerializedName("apkFileUrl")
    private String apkFileUrl;

    public boolean isUsePlayMarket() {
        return usePlayMarket;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }
}
