package com.alnonor.android.api.errors.login;

import java.util.List;

/**
 * The server wants more input (a captcha, zip or ssn) before it accepts the login.
 */
public class CaptchaRequiredException extends LoginException {

    public CaptchaRequiredException(String message, List<String> requiredTypes) {
        super(message, requiredTypes);
    }
}
