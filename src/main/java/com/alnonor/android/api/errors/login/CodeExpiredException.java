package com.alnonor.android.api.errors.login;

/**
 * The second-step code is no longer valid.
 */
public class CodeExpiredException extends LoginException {
}
