/*
 * A checked exception that carries only a message for a failed fingerprint authentication.
 */
package com.alnonor.android.api.errors;

/**
 * Fingerprint authentication failed.
 */
public class FingerprintException extends Exception {

    public FingerprintException(String message) {
        super(message);
    }
}
