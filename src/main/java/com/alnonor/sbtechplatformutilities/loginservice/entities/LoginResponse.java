package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.google.gson.annotations.SerializedName;

/**
 * A login reply: the login token, or, when a second step is needed, a first-step token and the
 * way the code was sent.
 */
public class LoginResponse extends BaseResponseObject {

    @SerializedName("token")
    private String token;

    @SerializedName("firstStepToken")
    private String firstStepToken;

    @SerializedName("authType")
    private AuthType authType;

    public String getToken() {
        return token;
    }

    public String getFirstStepToken() {
        return firstStepToken;
    }

    public AuthType getAuthType() {
        return authType;
    }
}
