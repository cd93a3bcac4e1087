package com.alnonor.android.entities.config.cms;

/**
 * What a bottom menu button does.
 */
public enum ButtonActionType {
    webaction,
    betslip,
    profile,
    openbets,
    qrscanner
}
