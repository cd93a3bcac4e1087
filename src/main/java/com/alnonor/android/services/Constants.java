/*
 * Shared request codes, kept distinct at 1 to 4 so results can be told apart, plus the intent
 * extra key for shortcut actions.
 */
package com.alnonor.android.services;

public abstract class Constants {

    public static final int REQUEST_CODE_LOGIN = 1;
    public static final int REQUEST_CODE_USER = 2;
    public static final int REQUEST_CODE_OPEN_GALLERY = 3;
    public static final int REQUEST_CODE_OPEN_CAMERA = 4;

    public static final String EXTRA_SHORTCUT_ACTION = "shortcut_action";
}
