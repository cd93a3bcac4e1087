/*
 * Holds the custom permission name exposed as C2D_MESSAGE.
 */
package com.alnonor.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.betamerica.android.permission.C2D_MESSAGE";
    }
}
