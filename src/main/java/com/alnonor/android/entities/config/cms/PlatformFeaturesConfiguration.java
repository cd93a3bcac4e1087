/*
 * Holds CMS feature switches for login options, location-related checks and the wallet type, read
 * by Gson from the keys in SerializedName. Remember me, biometric login and the loading switch
 * default to on; the other checks default to off, and the wallet to dual.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class PlatformFeaturesConfiguration {

    @SerializedName("isRememberMeEnabled")
    private boolean isRememberMeEnabled = true;

    @SerializedName("isBiometricLoginEnabled")
    private boolean isBiometricLoginEnabled = true;

    @SerializedName("isLocationServicesRequired")
    private boolean isLocationServicesRequired = false;

    @SerializedName("isDateOfBirthOnLoginEnabled")
    private boolean isDateOfBirthOnLoginEnabled = false;

    @SerializedName("isGeoComplyCheckEnabled")
    private boolean isGeoComplyCheckEnabled = false;

    @SerializedName("walletType")
    private WalletType walletType = WalletType.dual;
    
    @SerializedName("isGeoComplyLoadingEnabled")
    private boolean isGeoComplyLoadingEnabled = true;

    public boolean isRememberMeEnabled() {
        return isRememberMeEnabled;
    }

    public boolean isBiometricLoginEnabled() {
        return isBiometricLoginEnabled;
    }

    public boolean isDateOfBirthOnLoginEnabled() {
        return isDateOfBirthOnLoginEnabled;
    }

    public boolean isLocationServicesRequired() {
        return isLocationServicesRequired;
    }

    public WalletType getWalletType() {
        // Returns dual when the JSON gives null or a wallet name Gson cannot map, so callers never
        // receive null.
        return walletType == null ? WalletType.dual : walletType;
    }

    public boolean isGeoComplyLoadingEnabled() {
        return isGeoComplyLoadingEnabled;
    }
    
    public boolean isGeoComplyCheckEnabled() {
        return isGeoComplyCheckEnabled;
    }
}
