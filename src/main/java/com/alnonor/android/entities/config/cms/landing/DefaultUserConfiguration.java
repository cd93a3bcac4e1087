package com.alnonor.android.entities.config.cms.landing;

/**
 * Landing cards for everyone else, or everyone when users are not told apart.
 */
public class DefaultUserConfiguration extends LandingUserConfiguration {
}
