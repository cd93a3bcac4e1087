/*
 * Holds the app status that Gson reads from the CMS: the latest and lowest supported build numbers
 * and a maintenance-screen flag, all read-only after parsing.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

/**
 * Build numbers the CMS asks for, and whether the site is under maintenance.
 */
public class AppStatus {

    /**
     * A key absent from the JSON leaves 0 here, and the flag stays false.
     */
    @SerializedName("latestBuild")
    private int latestBuild;

    @SerializedName("minimalSupportedBuild")
    private int minimalSupportedBuild;

    @SerializedName("showUnderMaintenanceScreen")
    private boolean showUnderMaintenanceScreen;

    public int getLatestBuild() {
        return latestBuild;
    }

    public int getMinimalSupportedBuild() {
        return minimalSupportedBuild;
    }

    public boolean isShowUnderMaintenanceScreen() {
        return showUnderMaintenanceScreen;
    }
}
