package com.alnonor.android.entities.config.cms.landing;

/**
 * Landing cards for users who have never logged in on this device.
 */
public class NewUserConfiguration extends LandingUserConfiguration {
}
