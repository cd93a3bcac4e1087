package com.alnonor.android.api.errors.login;

/**
 * The user must accept the terms first; the token continues the login once they are accepted.
 */
public class RestrictedLegalException extends LoginException {

    private final String token;

    public RestrictedLegalException(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
