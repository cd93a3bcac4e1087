package com.alnonor.android.api.errors.login;

/**
 * The account is blocked after too many wrong second-step codes.
 */
public class PlayerBlockedException extends LoginException {
}
