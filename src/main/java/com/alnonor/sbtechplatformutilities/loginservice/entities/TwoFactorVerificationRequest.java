/*
 * Gson sends the first-step token and the typed code; the field firstStepData goes out under the
 * key "firstStepToken".
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

public class TwoFactorVerificationRequest {

    @SerializedName("firstStepToken")
    private String firstStepData;

    @SerializedName("code")
    private String code;

    public TwoFactorVerificationRequest(String firstStepData, String code) {
        this.firstStepData = firstStepData;
        this.code = code;
    }
}
