package com.alnonor.android.entities.config.cms;

/**
 * What the account screen shows as its title or subtitle.
 */
public enum UserMenuContentType {
    fullName,
    username,
    userId
}
