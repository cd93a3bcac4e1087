/*
 * Gson fills jwt from the response's "jwt" key; when that key is absent, getJwt returns null.
 */
package com.alnonor.sbtechplatformutilities.authservice.model;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse extends BaseResponseObject {

    @SerializedName("jwt")
    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
