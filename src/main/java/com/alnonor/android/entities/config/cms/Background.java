package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

/**
 * A background image, with the gradient shown where there is none.
 */
public class Background {

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("gradient")
    private Gradient gradient = Gradient.getDefault();

    public String getImageUrl() {
        return imageUrl;
    }

    public Gradient getGradient() {
        return gradient == null ? Gradient.getDefault() : gradient;
    }
}
