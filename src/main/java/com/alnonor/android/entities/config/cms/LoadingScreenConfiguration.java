/*
 * Holds the loading-screen settings that Gson fills from the CMS JSON. Every getter returns the
 * parsed field as it is, with no defaults.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

/**
 * The native loading screen: its background, top image, texts, and whether it shows a live game.
 */
public class LoadingScreenConfiguration {

    /**
     * Null when the key is absent. This getter adds no default; only Background's own gradient
     * getter falls back to one.
     */
    @SerializedName("background")
    private Background background;

    @SerializedName("topImageURL")
    private String topImageURL;

    /**
     * Primitive, so a missing key reads as false and live events stay off.
     */
    @SerializedName("liveEventsEnabled")
    private boolean liveEventsEnabled;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("description")
    private String description;

    public Background getBackground() {
        return background;
    }

    public String getTopImageURL() {
        return topImageURL;
    }

    public boolean areLiveEventsEnabled() {
        return liveEventsEnabled;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }
}
