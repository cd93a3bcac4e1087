/*
 * Gson reads a token reply whose token sits under the "value" key.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

public class TokenResponseV1 {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
