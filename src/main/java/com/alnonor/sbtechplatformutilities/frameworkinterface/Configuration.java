/*
 * Process-wide settings built by fluent chaining: init returns the one shared instance, each
 * setter writes a field on that shared instance and returns it, and the getters read the fields
 * back. clear drops the shared instance so the next init starts from default field values, while a
 * reference held from before clear keeps its old values.
 */
package com.alnonor.sbtechplatformutilities.frameworkinterface;

public class Configuration {

    private static Configuration sInstance;
    private String operatorName;
    private Environment environment;
    private String locale;
    private String id;
    private boolean seamless;
    private LoginApiVersion loginApiVersion;
    /**
     * Stays 0 until withSiteId is called, just as seamless stays false until isSeamless(true).
     */
    private long siteId;

    private String appVersion;

    private Configuration() {}

    public static Configuration init() {
        if (sInstance == null)
            sInstance = new Configuration();

        return sInstance;
    }

    public Configuration withSiteId(long siteId) {
        checkInstance();
        // Writes go to the static instance, not necessarily this object: after clear and a new
        // init, a setter called on an older reference changes and returns the new instance.
        this.sInstance.siteId = siteId;
        return sInstance;
    }

    public Configuration withLoginApiVersion(LoginApiVersion loginApiVersion) {
        checkInstance();
        this.sInstance.loginApiVersion = loginApiVersion;
        return sInstance;
    }

    public Configuration withEnvironment(Environment environment) {
        checkInstance();
        this.sInstance.environment = environment;
        return sInstance;
    }

    public Configuration withOperatorName(String operatorName) {
        checkInstance();
        this.sInstance.operatorName = operatorName;
        return sInstance;
    }

    /**
     * Overloads the isSeamless getter below; this form takes a value and returns the shared
     * instance for chaining.
     */
    public Configuration isSeamless(boolean seamless) {
        checkInstance();
        this.sInstance.seamless = seamless;
        return sInstance;
    }

    public Configuration withOperatorId(String id) {
        checkInstance();
        this.sInstance.id = id;
        return sInstance;
    }

    public Configuration withLocale(String locale) {
        checkInstance();
        this.sInstance.locale = locale;
        return sInstance;
    }

    public Configuration withAppVersion(String appVersion) {
        checkInstance();
        this.sInstance.appVersion = appVersion;
        return sInstance;
    }


    /**
     * After clear and before the next init, every setter throws here.
     */
    private void checkInstance() throws NullPointerException {
        if (sInstance == null) throw new NullPointerException("Call the init() method first to initialize a new configuration");
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getLocale() {
        return locale;
    }

    public String getId() {
        return id;
    }

    public boolean isSeamless() {
        return seamless;
    }

    public LoginApiVersion getLoginApiVersion() {
        return loginApiVersion;
    }

    public long getSiteId() {
        return siteId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public static void clear() {
        sInstance = null;
    }
}
