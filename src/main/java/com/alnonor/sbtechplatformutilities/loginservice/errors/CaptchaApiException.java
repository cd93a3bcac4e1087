/*
 * A LoginApiException subtype whose type is what makes LoginOperation consider fetching a new
 * captcha image.
 */
package com.alnonor.sbtechplatformutilities.loginservice.errors;

import java.util.List;

public class CaptchaApiException extends LoginApiException {

    public CaptchaApiException(String message) {
        super(message);
    }

    public CaptchaApiException(String message, List<String> requiredTypes) {
        super(message, requiredTypes);
    }
}
