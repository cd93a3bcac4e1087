/*
 * Holds the landing-screen rules that Gson reads from the CMS: two switches, one card set for new
 * users and one for the rest.
 */
package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

/**
 * When the landing screen shows and which cards it shows to whom.
 */
public class LandingScreenConfiguration {

    /**
     * Both switches are boxed Boolean, so an absent key yields null, not false. Unboxing them
     * without a check throws NullPointerException.
     */
    @SerializedName("differentiateNewAndReturningUsers")
    private Boolean differentiateNewAndReturningUsers;

    @SerializedName("displayLandingOnlyOnFirstOpenOfTheApp")
    private Boolean displayLandingOnlyOnFirstOpenOfTheApp;

    /**
     * Either user configuration is null if the JSON omits it.
     */
    @SerializedName("newUserConfiguration")
    private NewUserConfiguration newUserConfiguration;

    @SerializedName("defaultUserConfiguration")
    private DefaultUserConfiguration defaultUserConfiguration;

    public Boolean differentiateNewAndReturningUsers() {
        return differentiateNewAndReturningUsers;
    }

    public Boolean displayLandingOnlyOnFirstOpenOfTheApp() {
        return displayLandingOnlyOnFirstOpenOfTheApp;
    }

    public NewUserConfiguration getNewUserConfiguration() {
        return newUserConfiguration;
    }

    public DefaultUserConfiguration getDefaultUserConfiguration() {
        return defaultUserConfiguration;
    }
}
