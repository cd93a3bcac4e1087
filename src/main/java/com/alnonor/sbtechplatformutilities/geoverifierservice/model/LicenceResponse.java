/*
 * Gson reads the licence from the JSON key spelled "license"; when the key is missing, getLicense
 * returns null.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.model;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.google.gson.annotations.SerializedName;

public class LicenceResponse extends BaseResponseObject {

    @SerializedName("license")
    private String license;

    public String getLicense() {
        return license;
    }
}
