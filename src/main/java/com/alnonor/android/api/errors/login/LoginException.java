package com.alnonor.android.api.errors.login;

import java.util.ArrayList;
import java.util.List;

/**
 * A login failure with the text to show; requiredTypes lists the extra fields (captchaValue, zip,
 * ssn) the login screen must ask for. Serializable, so it can travel in an Intent.
 */
public class LoginException extends RuntimeException {

    private ArrayList<String> requiredTypes = new ArrayList<>();

    private String captchaImage;

    public LoginException() {
    }

    public LoginException(String message) {
        super(message);
    }

    public LoginException(String message, List<String> requiredTypes) {
        super(message);
        this.requiredTypes.addAll(requiredTypes);
    }

    public List<String> getRequiredTypes() {
        return requiredTypes;
    }

    public boolean isShowCaptcha() {
        return requiredTypes.contains("captchaValue");
    }

    public boolean isShowZip() {
        return requiredTypes.contains("zip");
    }

    public boolean isShowSsn() {
        return requiredTypes.contains("ssn");
    }

    public String getCaptchaImage() {
        return captchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }
}
