package com.alnonor.android.api.errors.login;

/**
 * The user declined the terms, so the login stops.
 */
public class TermsAndConditionDeclineException extends LoginException {

    public TermsAndConditionDeclineException(String message) {
        super(message);
    }
}
