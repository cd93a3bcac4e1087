/*
 * Collects launcher shortcut descriptions in a list and supplies one factory class per
 * destination, each describing a shortcut that opens a caller-chosen activity. Each nested get
 * builds an explicit intent to activityClass with the VIEW action and an extra holding an endpoint
 * string resource. It then wraps that intent with a fixed id, a label and an icon. Below API level
 * 25 (N_MR1), where ShortcutInfo is not available, every get returns null instead. Callers chain
 * add calls with these results and read the finished list from build.
 */
package com.alnonor.android.shortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.alnonor.android.R;
import com.alnonor.android.services.Constants;

import java.util.ArrayList;
import java.util.List;

public class PlatformShortcutsBuilder {

    /**
     * Filled in call order by add; null entries are stored as given, which happens when a get
     * returned null on an older platform.
     */
    private List<ShortcutInfo> shortcuts;

    public PlatformShortcutsBuilder() {
        shortcuts = new ArrayList<>();
    }

    /**
     * Returns this builder so calls chain; for example new
     * PlatformShortcutsBuilder().add(a).add(b).build() yields a list of size 2 in that order, and
     * duplicates are kept.
     */
    public PlatformShortcutsBuilder add(ShortcutInfo info) {
        shortcuts.add(info);
        return this;
    }

    /**
     * Hands out the builder's own list rather than a copy, so a later add on the same builder also
     * changes a list already returned.
     */
    public List<ShortcutInfo> build() {
        return shortcuts;
    }

    /**
     * Shortcut with the fixed id "casino"; ShortcutInfo ids are how the platform tells shortcuts
     * apart, so another shortcut with the same id is treated as the same shortcut.
     */
    public static class CasinoShortcut {
        public static ShortcutInfo get(Context context, Class<? extends Activity> activityClass) {

            ShortcutInfo shortcut = null;

            // The version check guards every ShortcutInfo use, so on API 24 or lower the method
            // returns the initial null without resolving any resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Intent intent = new Intent(context, activityClass);
                intent.setAction(Intent.ACTION_VIEW);
                // The opened activity reads the endpoint from the EXTRA_SHORTCUT_ACTION extra, which
                // the reading side uses too.
                intent.putExtra(Constants.EXTRA_SHORTCUT_ACTION, context.getString(R.string.shortcut_endpoint_casino));

                // Label and icon come from resources resolved through the given context, so the
                // label follows that context's configuration, including its locale.
                shortcut = new ShortcutInfo.Builder(context, "casino")
                        .setShortLabel(context.getString(R.string.label_casino))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_casino))
                        .setIntent(intent)
                        .build();
            }

            return shortcut;
        }
    }

    /**
     * Same steps as the casino shortcut, with id "basketball" and the basketball endpoint, label
     * and icon resources.
     */
    public static class BasketballShortcut {
        public static ShortcutInfo get(Context context, Class<? extends Activity> activityClass) {

            ShortcutInfo shortcut = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Intent intent = new Intent(context, activityClass);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(Constants.EXTRA_SHORTCUT_ACTION, context.getString(R.string.shortcut_endpoint_basketball));

                shortcut = new ShortcutInfo.Builder(context, "basketball")
                        .setShortLabel(context.getString(R.string.label_basketball))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_basketball))
                        .setIntent(intent)
                        .build();
            }

            return shortcut;
        }
    }

    /**
     * Same steps, with id "football" and the football resources; null below N_MR1.
     */
    public static class FootballShortcut {
        public static ShortcutInfo get(Context context, Class<? extends Activity> activityClass) {

            ShortcutInfo shortcut = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Intent intent = new Intent(context, activityClass);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(Constants.EXTRA_SHORTCUT_ACTION, context.getString(R.string.shortcut_endpoint_football));

                shortcut = new ShortcutInfo.Builder(context, "football")
                        .setShortLabel(context.getString(R.string.label_football))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_football))
                        .setIntent(intent)
                        .build();
            }

            return shortcut;
        }
    }

    /**
     * Same steps, with id "all_sports" and the all-sports resources.
     */
    public static class AllSportsShortcut {
        public static ShortcutInfo get(Context context, Class<? extends Activity> activityClass) {

            ShortcutInfo shortcut = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Intent intent = new Intent(context, activityClass);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(Constants.EXTRA_SHORTCUT_ACTION, context.getString(R.string.shortcut_endpoint_all_sports));

                shortcut = new ShortcutInfo.Builder(context, "all_sports")
                        .setShortLabel(context.getString(R.string.label_all_sports))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_all_sports))
                        .setIntent(intent)
                        .build();
            }

            return shortcut;
        }
    }

    /**
     * Same steps, with id "live_sports" and the live-sports resources.
     */
    public static class LiveSportsShortcut {
        public static ShortcutInfo get(Context context, Class<? extends Activity> activityClass) {

            ShortcutInfo shortcut = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Intent intent = new Intent(context, activityClass);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(Constants.EXTRA_SHORTCUT_ACTION, context.getString(R.string.shortcut_endpoint_live_sports));

                shortcut = new ShortcutInfo.Builder(context, "live_sports")
                        .setShortLabel(context.getString(R.string.label_live_sports))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_live_sports))
                        .setIntent(intent)
                        .build();
            }

            return shortcut;
        }
    }
}
