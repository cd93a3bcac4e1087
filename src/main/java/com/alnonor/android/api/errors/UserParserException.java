package com.alnonor.android.api.errors;

/**
 * The user info reply is not the expected list.
 */
public class UserParserException extends Exception {

    public UserParserException() {
    }
}
