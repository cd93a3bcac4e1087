/*
 * Keeps the logged-in user's details as an observable data-binding model. Plain setters change a
 * field silently. Only the open and free bet counts have @Bindable getters, and their setters
 * notify bindings for that one property. updateUserInfo refreshes the whole object in place from
 * another instance and then fires one change for all properties, so views bound to this object
 * stay attached.
 */
package com.alnonor.android.entities;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alnonor.sbtechplatformutilities.BR;

/**
 * The logged-in user as the site describes them. rawUserInfo keeps the site's own list, which the
 * page gets back after a native login.
 */
public class UserInfo extends BaseObservable {

    private String userId;
    private String userName;
    private String firstName;
    private String currencyCode;
    private String currencyFormat;
    private String loginName;
    private String email;
    private String sessionToken;
    private String jwtToken;
    private int openBetsCount;
    private int freeBetsCount;
    private boolean selfExcluded;
    private boolean timeouted;
    private boolean externallyVerified;
    private String selfExclusionDate;
    private String timeoutedDate;
    private Object rawUserInfo;
    private Inbox inbox;
    /**
     * Created with the object so that updateUserInfo can merge into it. It stays non-null unless
     * setUserBalance is given null.
     */
    private UserBalance userBalance = new UserBalance();

    /**
     * Copies every value of the given user, then notifies all bindings once.
     */
    public void updateUserInfo(UserInfo userInfo) {
        // Copying field by field keeps this object's identity for its observers. A null argument
        // throws NullPointerException at this first read.
        userId = userInfo.userId;
        userName = userInfo.userName;
        firstName = userInfo.firstName;
        currencyCode = userInfo.currencyCode;
        currencyFormat = userInfo.currencyFormat;
        loginName = userInfo.loginName;
        email = userInfo.email;
        sessionToken = userInfo.sessionToken;
        jwtToken = userInfo.jwtToken;
        openBetsCount = userInfo.openBetsCount;
        freeBetsCount = userInfo.freeBetsCount;
        selfExcluded = userInfo.selfExcluded;
        timeouted = userInfo.timeouted;
        externallyVerified = userInfo.externallyVerified;
        selfExclusionDate = userInfo.selfExclusionDate;
        timeoutedDate = userInfo.timeoutedDate;
        // rawUserInfo and inbox are copied as references, so afterwards both users share those
        // objects.
        rawUserInfo = userInfo.rawUserInfo;
        inbox = userInfo.inbox;
        // The balance is merged into the existing UserBalance rather than replaced, so anything
        // already holding that balance keeps seeing current values.
        userBalance.updateUserBalance(userInfo.userBalance);
        // Sent after every field is written, so a bound view never reads a half-copied user. It
        // marks all properties changed at once.
        notifyChange();
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This setter, like the other plain ones, sends no notification. Views see the new id only
     * after a later notifyChange or updateUserInfo.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    @Bindable
    public int getOpenBetsCount() {
        return openBetsCount;
    }

    public void setOpenBetsCount(int openBetsCount) {
        this.openBetsCount = openBetsCount;
        // Notifies only the openBetsCount binding, and only after the write, so observers read the
        // new count. Other bound values are not refreshed.
        notifyPropertyChanged(BR.openBetsCount);
    }

    @Bindable
    public int getFreeBetsCount() {
        return freeBetsCount;
    }

    public void setFreeBetsCount(int freeBetsCount) {
        this.freeBetsCount = freeBetsCount;
        notifyPropertyChanged(BR.freeBetsCount);
    }

    public boolean isSelfExcluded() {
        return selfExcluded;
    }

    public void setSelfExcluded(boolean selfExcluded) {
        this.selfExcluded = selfExcluded;
    }

    public boolean isTimeouted() {
        return timeouted;
    }

    public void setTimeouted(boolean timeouted) {
        this.timeouted = timeouted;
    }

    public void setExternallyVerified(boolean externallyVerified) {
        this.externallyVerified = externallyVerified;
    }

    public void setSelfExclusionDate(String selfExclusionDate) {
        this.selfExclusionDate = selfExclusionDate;
    }

    public void setTimeoutedDate(String timeoutedDate) {
        this.timeoutedDate = timeoutedDate;
    }

    public Object getRawUserInfo() {
        return rawUserInfo;
    }

    public void setRawUserInfo(Object rawUserInfo) {
        // Accepts any object; nothing here checks its type.
        this.rawUserInfo = rawUserInfo;
    }

    public Inbox getInbox() {
        return inbox;
    }

    public void setInbox(Inbox inbox) {
        this.inbox = inbox;
    }

    public UserBalance getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(UserBalance userBalance) {
        // Swaps the balance object itself without notifying, unlike updateUserInfo, which keeps
        // the existing one. Anything holding the old balance stops seeing updates.
        this.userBalance = userBalance;
    }
}
