package com.alnonor.android.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alnonor.android.entities.UpdateType;

/**
 * Compares the installed build with the builds the CMS asks for.
 */
public class AppVersionService {

    /**
     * Below the minimal supported build the update is forced; below the latest it is offered.
     */
    public UpdateType currentVersionNeedsUpdate(Context context, int latestBuild, int minimalSupportedBuild) {
        int build = getPackageInfo(context).versionCode;
        if (build < minimalSupportedBuild) {
            return UpdateType.FORCE;
        }
        if (build < latestBuild) {
            return UpdateType.OPTIONAL;
        }
        return UpdateType.NONE;
    }

    /**
     * Such as "1.6.1 (27)".
     */
    public String getVersionAndBuildNumber(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info.versionName + " (" + info.versionCode + ")";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
