// Stand-in for the Reprint fingerprint library, which no registry here serves. The sensor is a
// device: this one has no hardware until setSensor says otherwise, and a finger is put on it with
// touch(), which reaches whoever is authenticating at that moment.
package com.github.ajalt.reprint.core;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;

public class Reprint {

    private static boolean hardwarePresent;
    private static boolean fingerprintRegistered;
    private static PublishSubject<AuthenticationResult> listening;

    public static void initialize(Context context) {
    }

    public static boolean isHardwarePresent() {
        return hardwarePresent;
    }

    public static boolean hasFingerprintRegistered() {
        return fingerprintRegistered;
    }

    public static void cancelAuthentication() {
        listening = null;
    }

    /** The device: whether it has a sensor and an enrolled finger. */
    public static void setSensor(boolean present, boolean registered) {
        hardwarePresent = present;
        fingerprintRegistered = registered;
    }

    /** The device: a finger on the sensor, recognised or not. Nothing happens if nobody listens. */
    public static void touch(AuthenticationResult.Status status, CharSequence errorMessage) {
        PublishSubject<AuthenticationResult> current = listening;
        if (current != null) {
            current.onNext(new AuthenticationResult(status, errorMessage));
        }
    }

    public static PublishSubject<AuthenticationResult> listen() {
        listening = PublishSubject.create();
        return listening;
    }
}
