/*
 * Unchecked login error that carries the server message, a list of required input types that
 * drives the isShow flags, and a captcha image that can be attached after the exception is built.
 */
package com.alnonor.sbtechplatformutilities.loginservice.errors;

import java.util.ArrayList;
import java.util.List;

public class LoginApiException extends RuntimeException {

    /**
     * Starts empty and is only appended to, so every flag returns false when no list was given.
     */
    protected List<String> requiredTypes = new ArrayList<>();

    /**
     * Stays null until LoginOperation sets it once a new captcha image arrives.
     */
    private String captchaImage;

    public LoginApiException() {

    }

    public LoginApiException(String message) {
        super(message);
    }

    public LoginApiException(String message, List<String> requiredTypes) {
        super(message);
        this.requiredTypes.addAll(requiredTypes);
    }

    public List<String> getRequiredTypes() {
        return requiredTypes;
    }

    public boolean isShowZip() {
        return requiredTypes.contains("zip");
    }

    public boolean isShowSsn() {
        return requiredTypes.contains("ssn");
    }

    public boolean isShowCaptcha() {
        return requiredTypes.contains("captchaValue");
    }

    public String getCaptchaImage() {
        return captchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }
}
