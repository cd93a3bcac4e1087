/*
 * Holds the app's observable session state for data binding: user info, login and connectivity
 * flags, tokens, and the local and CMS configuration. Login and user info are linked: setting user
 * info marks the user logged in, and logging out resets the user info. Only the bindable
 * properties fire change events; the token and config setters notify no observers.
 */
package com.alnonor.android.entities;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.sbtechplatformutilities.BR;

public class State extends BaseObservable {

    /**
     * Created once and never reassigned; setters copy into it through updateUserInfo, so a binding
     * holding this instance keeps the same object.
     */
    private UserInfo userInfo = new UserInfo();
    private boolean isLoggedIn = false;
    private boolean isInternetAvailable =  true;
    private String sessionToken;
    private String loginToken;
    private String jwtToken;
    private AppConfig appConfig;
    private CmsConfig cmsConfig;

    @Bindable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Runs before the copy, so listeners fire once from setLoggedIn with the old user data and
        // again from the notifyChange below.
        this.setLoggedIn(true);
        this.userInfo.updateUserInfo(userInfo);
        notifyChange();
    }

    @Bindable
    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
        if (!loggedIn) {
            // Logging out fills the existing object with a blank UserInfo rather than swapping the
            // reference.
            userInfo.updateUserInfo(new UserInfo());
        }
        notifyChange();
    }

    @Bindable
    public boolean isInternetAvailable() {
        return isInternetAvailable;
    }

    public void setInternetAvailable(boolean internetAvailable) {
        isInternetAvailable = internetAvailable;
        // Only this property is announced, unlike the notifyChange calls elsewhere, which refresh
        // every binding on this object.
        notifyPropertyChanged(BR.internetAvailable);
    }

    public String getSessionToken()
    {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken)
    {
        this.sessionToken = sessionToken;
    }

    public String getLoginToken()
    {
        return loginToken;
    }

    public void setLoginToken(String loginToken)
    {
        this.loginToken = loginToken;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public CmsConfig getCmsConfig() {
        return cmsConfig;
    }

    public void setCmsConfig(CmsConfig cmsConfig) {
        this.cmsConfig = cmsConfig;
    }
}
