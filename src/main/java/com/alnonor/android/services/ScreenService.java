/*
 * Static screen helpers that read values from a context's resources or set system UI flags on a
 * window; hideSystemUI and showSystemUI undo each other.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

public class ScreenService {

    public static int getCurrentOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int convertDpToPx(Context context, int dp) {
        // At density 2.0, 16 dp gives 32.0 px, rounded to 32; at density 1.5 it gives 24.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getStatusBarHeight(Context context) {
        // The platform's own dimension is looked up by name; when none exists, getIdentifier
        // returns 0 and a height of 0 is reported.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Full screen, for video: system bars hidden until swiped in.
     */
    public static void hideSystemUI(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showSystemUI(Window window) {
        // VISIBLE is zero, so this clears every flag hideSystemUI set, the layout flags included.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
