package com.alnonor.android.api.entities.response;

import com.google.gson.annotations.SerializedName;

/**
 * The full user info reply; combinedData holds the balances, encrypted.
 */
public class BalanceResponse {

    @SerializedName("combinedData")
    private String combinedData;

    public String getCombinedData() {
        return combinedData;
    }
}
