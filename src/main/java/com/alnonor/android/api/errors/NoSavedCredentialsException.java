package com.alnonor.android.api.errors;

/**
 * No login provider holds saved credentials, so autologin can't run.
 */
public class NoSavedCredentialsException extends Exception {

    public NoSavedCredentialsException() {
    }
}
