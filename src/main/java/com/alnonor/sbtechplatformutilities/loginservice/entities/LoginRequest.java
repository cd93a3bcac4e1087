/*
 * Gson writes each field under its @SerializedName key. With Gson's default settings a null string
 * field is left out of the JSON, while keepLoggedIn, a primitive, is always sent.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a login call. The captcha, zip and ssn keys are the names the server lists as required.
 */
public class LoginRequest {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("captchaValue")
    private String captchaValue;

    @SerializedName("zip")
    private String zip;

    @SerializedName("ssn")
    private String ssn;

    @SerializedName("keepLoggedIn")
    private boolean keepLoggedIn;

    /**
     * The argument order is LoginData's order with keepLoggedIn added at the end; the typed
     * captcha goes in as captchaValue.
     */
    public LoginRequest(String username, String password, String dateOfBirth, String captchaValue, String zip, String ssn, boolean keepLoggedIn) {
        this.username = username;
        this.password = password;
        this.dateOfBirth = dateOfBirth;
        this.captchaValue = captchaValue;
        this.zip = zip;
        this.ssn = ssn;
        this.keepLoggedIn = keepLoggedIn;
    }
}
