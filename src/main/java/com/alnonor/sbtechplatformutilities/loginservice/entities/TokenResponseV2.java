/*
 * Gson reads a token reply whose token sits under the "token" key.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

public class TokenResponseV2 {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
