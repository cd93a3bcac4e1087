/*
 * Groups four independent screen-group themes, each DARK or LIGHT. They are fixed when the object
 * is built, since every field is final and there are no setters.
 */
package com.alnonor.android.entities.config.local;

/**
 * The theme of each group of screens.
 */
public class AppTheme {

    public enum Theme {
        DARK,
        LIGHT
    }

    private final Theme mainTheme;
    private final Theme loginTheme;
    private final Theme userMenuTheme;
    private final Theme findingLocationTheme;

    /**
     * Arguments are stored unchecked, so a null theme is kept and later returned by its getter.
     */
    public AppTheme(Theme mainTheme, Theme loginTheme, Theme userMenuTheme, Theme findingLocationTheme) {
        this.mainTheme = mainTheme;
        this.loginTheme = loginTheme;
        this.userMenuTheme = userMenuTheme;
        this.findingLocationTheme = findingLocationTheme;
    }

    public Theme getMainTheme() {
        return mainTheme;
    }

    public Theme getLoginTheme() {
        return loginTheme;
    }

    public Theme getUserMenuTheme() {
        return userMenuTheme;
    }

    public Theme getFindingLocationTheme() {
        return findingLocationTheme;
    }
}
