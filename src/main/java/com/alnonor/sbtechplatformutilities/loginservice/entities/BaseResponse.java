/*
 * Gson fills each field from the JSON key named in its @SerializedName; a key missing from the
 * reply leaves the field null, so getData() and getRequired() can both return null.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A login service reply with a message, and in errors the fields the server requires.
 */
public class BaseResponse extends BaseResponseObject {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public BaseResponse(String message, Data data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Only the "required" list is read from "data", and Gson skips any other key found there.
     */
    public static class Data {

        @SerializedName("required")
        private List<String> required;

        public List<String> getRequired() {
            return required;
        }
    }
}
