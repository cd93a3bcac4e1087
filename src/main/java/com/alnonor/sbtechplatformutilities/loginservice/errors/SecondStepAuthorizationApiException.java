/*
 * Raised by LoginOperation when the first login step asks for a second factor. It carries the
 * first-step token and auth type so the caller can continue with the second step. Its message is
 * null because it uses the no-argument parent constructor.
 */
package com.alnonor.sbtechplatformutilities.loginservice.errors;

import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;

public class SecondStepAuthorizationApiException extends LoginApiException {

    private String firstStepToken;
    private AuthType authType;

    public SecondStepAuthorizationApiException(String firstStepToken, AuthType authType) {
        this.firstStepToken = firstStepToken;
        this.authType = authType;
    }

    public String getFirstStepToken() {
        return firstStepToken;
    }

    public AuthType getAuthType() {
        return authType;
    }
}
