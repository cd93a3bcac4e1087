package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One card of the landing screen: its backgrounds to pick from, its image, and the path a tap
 * opens.
 */
public class Page {

    @SerializedName("backgrounds")
    private List<String> backgrounds;

    @SerializedName("cardContentImageUrl")
    private String cardContentImageUrl;

    @SerializedName("path")
    private String path;

    public List<String> getBackgrounds() {
        return backgrounds;
    }

    public String getCardContentImageUrl() {
        return cardContentImageUrl;
    }

    public String getPath() {
        return path;
    }
}
