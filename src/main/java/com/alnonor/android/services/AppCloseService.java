/*
 * Handles a double back press to exit and an app restart. The first back press sets a static flag
 * and shows a toast; a second one within 2000 ms finishes the activity, and a delayed Handler
 * clears the flag. The flag is static, so every activity shares it.
 */
package com.alnonor.android.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.TaskStackBuilder;
import android.widget.Toast;

import com.alnonor.android.R;

public class AppCloseService {

    private static boolean doubleBackToExitPressedOnce;

    public static void showExitConfirmationMessageOrExit(Activity context) {
        if (doubleBackToExitPressedOnce) {
            context.finish();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(context, R.string.dialog_exit_confirmation, Toast.LENGTH_SHORT).show();

        // new Handler() binds to the calling thread's Looper, so this must run on a looper thread
        // such as the main thread; the flag resets after 2 s even if the activity has finished.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    public static void restartApp(Context context) {
        // Relies on the package declaring a launcher activity; the parent stack of that intent is
        // rebuilt and started as a new task stack.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(launchIntent)
                .startActivities();
    }
}
