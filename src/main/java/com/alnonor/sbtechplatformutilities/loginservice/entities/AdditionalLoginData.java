package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Sent Base64-encoded in a header of the v2 login.
 */
public class AdditionalLoginData {

    @SerializedName("appVersion")
    private String appVersion;

    public AdditionalLoginData(String appVersion) {
        this.appVersion = appVersion;
    }
}
