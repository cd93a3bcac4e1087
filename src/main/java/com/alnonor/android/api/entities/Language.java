package com.alnonor.android.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A language the site offers, from the page's languages list; current marks the one shown.
 */
public class Language {

    @SerializedName("code")
    private String code;

    @SerializedName("isCurrent")
    private boolean current;

    public String getCode() {
        return code;
    }

    public boolean isCurrent() {
        return current;
    }
}
