package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The landing cards for one group of users, and the background picked for this start.
 */
public class LandingUserConfiguration {

    @SerializedName("pages")
    private List<Page> pages;

    private transient String selectedBackgroundUrl;

    public List<Page> getPages() {
        return pages;
    }

    public String getSelectedBackgroundUrl() {
        return selectedBackgroundUrl;
    }

    public void setSelectedBackgroundUrl(String selectedBackgroundUrl) {
        this.selectedBackgroundUrl = selectedBackgroundUrl;
    }
}
