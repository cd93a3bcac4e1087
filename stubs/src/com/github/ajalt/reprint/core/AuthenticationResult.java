// Stand-in for Reprint's authentication result, which no registry here serves.
package com.github.ajalt.reprint.core;

public class AuthenticationResult {

    public enum Status {
        SUCCESS,
        NONFATAL_FAILURE,
        FATAL_FAILURE
    }

    public final Status status;
    public final CharSequence errorMessage;

    public AuthenticationResult(Status status, CharSequence errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }
}
