package com.alnonor.android.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * What the e-ID client page needs: where it is, and the signed parameters of this login.
 */
public class NemidParameters {

    @SerializedName("clientUrl")
    private String clientUrl;

    @SerializedName("parameters")
    private Map<String, String> parameters;

    public String getClientUrl() {
        return clientUrl;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
