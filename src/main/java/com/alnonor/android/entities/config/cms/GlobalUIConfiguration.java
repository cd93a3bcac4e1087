/*
 * Holds the CMS display switches for the header, bottom menu, inbox, loading and landing screens,
 * free bets and the feedback feature, plus which user detail fills the user menu title and
 * subtitle. Gson fills it from capitalized keys, and each field's initializer is the value used
 * when a key is missing.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class GlobalUIConfiguration {

    @SerializedName("ShowInbox")
    private boolean showInbox = false;

    @SerializedName("ShowBottomMenu")
    private boolean showBottomMenu = false;

    /**
     * The header's open bets, profile and decimal balance, and free bets, default to shown; the
     * other switches default to off.
     */
    @SerializedName("ShowOpenBetsInHeader")
    private boolean showOpenBetsInHeader = true;

    @SerializedName("ShowProfileInHeader")
    private boolean showProfileInHeader = true;

    @SerializedName("ShowBalanceWithDecimalsInHeader")
    private boolean showBalanceWithDecimalsInHeader = true;

    @SerializedName("ShowNativeLoadingScreen")
    private boolean showNativeLoadingScreen = false;

    @SerializedName("ShowLandingScreen")
    private boolean showLandingScreen = false;

    @SerializedName("ShowFreeBets")
    private boolean showFreeBets = true;

    @SerializedName("UserMenuTitleType")
    private UserMenuContentType userMenuTitleType = UserMenuContentType.fullName;

    @SerializedName("UserMenuSubtitleType")
    private UserMenuContentType userMenuSubtitleType = UserMenuContentType.username;

    @SerializedName("IsApptentiveFeedbackFeatureEnabled")
    private boolean isApptentiveFeedbackFeatureEnabled = false;

    public boolean isShowInbox() {
        return showInbox;
    }

    public boolean isShowBottomMenu() {
        return showBottomMenu;
    }

    public boolean isShowOpenBetsInHeader() {
        return showOpenBetsInHeader;
    }

    public boolean isShowProfileInHeader() {
        return showProfileInHeader;
    }

    public boolean isShowBalanceWithDecimalsInHeader() {
        return showBalanceWithDecimalsInHeader;
    }

    public boolean isShowNativeLoadingScreen() {
        return showNativeLoadingScreen;
    }

    public boolean isShowLandingScreen() {
        return showLandingScreen;
    }

    public boolean isShowFreeBets() {
        return showFreeBets;
    }

    public UserMenuContentType getUserMenuTitleType() {
        // Falls back to fullName both for an explicit JSON null and for a name Gson cannot match
        // to a UserMenuContentType constant, since Gson yields null in either case.
        return userMenuTitleType == null ? UserMenuContentType.fullName : userMenuTitleType;
    }

    public UserMenuContentType getUserMenuSubtitleType() {
        // The same fallback, with username as the default subtitle.
        return userMenuSubtitleType == null ? UserMenuContentType.username : userMenuSubtitleType;
    }

    public boolean isApptentiveFeedbackFeatureEnabled() {
        return isApptentiveFeedbackFeatureEnabled;
    }
}
