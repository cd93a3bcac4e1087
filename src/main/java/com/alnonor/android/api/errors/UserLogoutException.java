package com.alnonor.android.api.errors;

/**
 * The site did not confirm the logout.
 */
public class UserLogoutException extends Exception {

    public UserLogoutException(String message) {
        super(message);
    }
}
