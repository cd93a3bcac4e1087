/*
 * Carries a site flavor's fixed settings as a mutable bean, filled in through setters and read
 * through getters. Every field except the user-info mapper has a plain getter and setter with no
 * validation or defaults, so an unset reference stays null and an unset number stays 0.
 */
package com.alnonor.android.entities.config.local;

import com.alnonor.sbtechplatformutilities.frameworkinterface.Environment;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;

import java.util.List;

/**
 * What a site flavor fixes at build time: where the site and its configuration live, the
 * operator's platform identity, and the look. baseUrl has no trailing "/".
 */
public class AppConfig {

    private String baseUrl;
    private String homepage;
    private String appConfigurationServer;
    private String cmsEndpoint;
    private String operatorName;
    private String operatorId;
    /**
     * A primitive long, so a flavor that never calls setSiteId reads 0.
     */
    private long siteId;
    /**
     * The API environment and the login API version are null until set; nothing here picks a
     * fallback.
     */
    private Environment apiEnvironment;
    private LoginApiVersion loginApiVersion;
    /**
     * Null unless a flavor sets credentials; the getter returns whatever was stored.
     */
    private HttpCredentials credsForHttpAuthentication;
    /**
     * Built with the object and given no setter, so getUserInfoMapper never returns null and every
     * caller gets this same mapper.
     */
    private UserInfoMapper userInfoMapper = new UserInfoMapper();
    private long loginRequestDelay;
    private String locale;
    private AppTheme theme;
    /**
     * Kept as the list passed in, not a copy, so later changes to that list show through the
     * getter.
     */
    private List<Integer> naiveLoadingSportsPriority;
    private String internetCheckUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Stored exactly as given. Nothing strips or adds a trailing slash, so the value must already
     * meet the class rule.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getAppConfigurationServer() {
        return appConfigurationServer;
    }

    public void setAppConfigurationServer(String appConfigurationServer) {
        this.appConfigurationServer = appConfigurationServer;
    }

    public String getCmsEndpoint() {
        return cmsEndpoint;
    }

    public void setCmsEndpoint(String cmsEndpoint) {
        this.cmsEndpoint = cmsEndpoint;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public Environment getApiEnvironment() {
        return apiEnvironment;
    }

    public void setApiEnvironment(Environment apiEnvironment) {
        this.apiEnvironment = apiEnvironment;
    }

    public LoginApiVersion getLoginApiVersion() {
        return loginApiVersion;
    }

    public void setLoginApiVersion(LoginApiVersion loginApiVersion) {
        this.loginApiVersion = loginApiVersion;
    }

    public HttpCredentials getCredsForHttpAuthentication() {
        return credsForHttpAuthentication;
    }

    public void setCredsForHttpAuthentication(HttpCredentials credsForHttpAuthentication) {
        this.credsForHttpAuthentication = credsForHttpAuthentication;
    }

    public UserInfoMapper getUserInfoMapper() {
        return userInfoMapper;
    }

    /**
     * Seconds to wait after a login before the app asks for the user's details.
     */
    public long getLoginRequestDelay() {
        // Returns 0 if setLoginRequestDelay was never called; no unit conversion happens here.
        return loginRequestDelay;
    }

    public void setLoginRequestDelay(long loginRequestDelay) {
        this.loginRequestDelay = loginRequestDelay;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public AppTheme getTheme() {
        return theme;
    }

    public void setTheme(AppTheme theme) {
        // Replaces the whole theme object. AppTheme's own fields cannot change after construction,
        // so a different theme needs a new AppTheme passed here.
        this.theme = theme;
    }

    /**
     * Sport ids, most wanted first, for the live game of the native loading screen.
     */
    public List<Integer> getNaiveLoadingSportsPriority() {
        return naiveLoadingSportsPriority;
    }

    public void setNaiveLoadingSportsPriority(List<Integer> naiveLoadingSportsPriority) {
        this.naiveLoadingSportsPriority = naiveLoadingSportsPriority;
    }

    /**
     * An address that answers HTTP 204 when the internet is reachable; null for the connectivity
     * library's own.
     */
    public String getInternetCheckUrl() {
        return internetCheckUrl;
    }

    public void setInternetCheckUrl(String internetCheckUrl) {
        // Stored unchecked; nothing here confirms that the address answers 204.
        this.internetCheckUrl = internetCheckUrl;
    }
}
