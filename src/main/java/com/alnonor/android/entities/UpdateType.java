package com.alnonor.android.entities;

/**
 * Whether the installed build must be updated: not at all, optionally, or before the app can be
 * used.
 */
public enum UpdateType {
    NONE,
    OPTIONAL,
    FORCE
}
