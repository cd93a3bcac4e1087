package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a failed sports data call.
 */
public class ErrorResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
