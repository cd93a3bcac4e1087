package com.alnonor.android.entities.config.cms;

/**
 * The gradients a loading screen may use, top colour to bottom colour (ARGB).
 */
public enum Gradient {
    dark(0xFF101820, 0xFF2E3B4E),
    blue(0xFF0B3D91, 0xFF1E88E5),
    green(0xFF0B5D1E, 0xFF43A047),
    red(0xFF7F0000, 0xFFE53935);

    private final int startColor;
    private final int endColor;

    Gradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public static Gradient getDefault() {
        return dark;
    }
}
