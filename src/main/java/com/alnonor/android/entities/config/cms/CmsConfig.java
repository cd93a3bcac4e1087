/*
 * Root of the CMS-driven configuration, filled by Gson from keys such as AppStatus and
 * GlobalUIConfiguration. Most sections are created empty up front, so a key missing from the JSON
 * still leaves a usable object and callers can chain getters without a null check. The logged-out
 * bottom menu and the landing screen section start as null, and the account menu list is the only
 * part with a setter.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;
import com.alnonor.android.entities.config.cms.landing.LandingScreenConfiguration;
import com.alnonor.android.model.appConfig.SkipSerialization;

import java.util.ArrayList;
import java.util.List;

public class CmsConfig {

    @SerializedName("AppStatus")
    @SkipSerialization
    private AppStatus appStatus = new AppStatus();

    /**
     * An explicit JSON null overwrites these defaults with null, since Gson assigns whatever value
     * it reads.
     */
    @SerializedName("GlobalUIConfiguration")
    private GlobalUIConfiguration globalUIConfiguration = new GlobalUIConfiguration();

    @SerializedName("GlobalEndPointsConfiguration")
    private GlobalEndPointsConfiguration globalEndPointsConfiguration = new GlobalEndPointsConfiguration();

    @SerializedName("AccountMenuConfiguration")
    private List<AccountMenu.AbstractItem> accountMenuConfiguration = new ArrayList<>();

    @SerializedName("BottomMenuConfiguration")
    private List<BottomMenuItem> bottomMenuConfiguration = new ArrayList<>();

    @SerializedName("BottomMenuLoggedOutConfiguration")
    private List<BottomMenuItem> bottomMenuLoggedOutConfiguration;

    @SerializedName("UpdateConfiguration")
    private UpdateConfiguration updateConfiguration = new UpdateConfiguration();

    @SerializedName("PlatformFeaturesConfiguration")
    private PlatformFeaturesConfiguration platformFeaturesConfiguration = new PlatformFeaturesConfiguration();

    @SerializedName("LoadingScreenConfiguration")
    private LoadingScreenConfiguration loadingScreenConfiguration = new LoadingScreenConfiguration();

    /**
     * Also null when the key is absent; unlike the sections above, no empty object is created for
     * it.
     */
    @SerializedName("LandingScreenConfiguration")
    private LandingScreenConfiguration landingScreenConfiguration;

    public AppStatus getAppStatus() {
        return appStatus;
    }

    public GlobalUIConfiguration getGlobalUIConfiguration() {
        return globalUIConfiguration;
    }

    public GlobalEndPointsConfiguration getGlobalEndPointsConfiguration() {
        return globalEndPointsConfiguration;
    }

    public List<AccountMenu.AbstractItem> getAccountMenuConfiguration() {
        return accountMenuConfiguration;
    }

    public List<BottomMenuItem> getBottomMenuConfiguration() {
        return bottomMenuConfiguration;
    }

    /**
     * Replaces the list reference outright; passing null makes getAccountMenuConfiguration return
     * null.
     */
    public void setAccountMenuConfiguration(List<AccountMenu.AbstractItem> accountMenuConfiguration) {
        this.accountMenuConfiguration = accountMenuConfiguration;
    }

    public UpdateConfiguration getUpdateConfiguration() { return updateConfiguration; }

    public PlatformFeaturesConfiguration getPlatformFeaturesConfiguration() {
        return platformFeaturesConfiguration;
    }

    public LoadingScreenConfiguration getLoadingScreenConfiguration() {
        return loadingScreenConfiguration;
    }

    public LandingScreenConfiguration getLandingScreenConfiguration() {
        return landingScreenConfiguration;
    }

    public List<BottomMenuItem> getBottomMenuLoggedOutConfiguration() {
        return bottomMenuLoggedOutConfiguration;
    }
}
