/*
 * Two fixed deployments, each carrying five base URLs used for authentication, geo verification,
 * login, sports data and feeds. The setters change an enum constant shared by the whole process,
 * so an endpoint overridden once stays overridden for every later user of that environment.
 */
package com.alnonor.sbtechplatformutilities.frameworkinterface;

public enum Environment {
    STG("https://stgapi.provider.example/", "https://geoverifierapi.staging.provider.example/",
            "https://api.operator.example/staging/", "https://stgapi.provider.example/",
            "https://stgapi.provider.example/"),
    PROD("https://sbapi.provider.example/", "https://geoverifierapi.provider.example/",
            "https://api.operator.example/", "https://sbapi.provider.example/",
            "https://sbapi.provider.example/");

    private String authEndpoint;
    private String geoVerifierEndpoint;
    private String loginEndpoint;
    private String sportsDataEndpoint;
    private String feedEndpoint;

    /**
     * Arguments are positional in the order auth, geo verifier, login, sports data, feed; within
     * each constant the auth, sports data and feed URLs are the same.
     */
    Environment(String authEndpoint, String geoVerifierEndpoint,
                String loginEndpoint, String sportsDataEndpoint,
                String feedEndpoint) {
        this.authEndpoint = authEndpoint;
        this.geoVerifierEndpoint = geoVerifierEndpoint;
        this.loginEndpoint = loginEndpoint;
        this.sportsDataEndpoint = sportsDataEndpoint;
        this.feedEndpoint = feedEndpoint;
    }

    public String getAuthEndpoint() {
        return authEndpoint;
    }

    public String getGeoVerifierEndpoint() {
        return geoVerifierEndpoint;
    }

    public String getLoginEndpoint() {
        return loginEndpoint;
    }

    public String getSportsDataEndpoint() {
        return sportsDataEndpoint;
    }

    public String getFeedEndpoint() {
        return feedEndpoint;
    }

    /**
     * Changes the shared constant rather than a copy, affecting code that already read this
     * environment's endpoint only on its next read.
     */
    public void setAuthEndpoint(String authEndpoint) {
        this.authEndpoint = authEndpoint;
    }

    public void setGeoVerifierEndpoint(String geoVerifierEndpoint) {
        this.geoVerifierEndpoint = geoVerifierEndpoint;
    }

    public void setLoginEndpoint(String loginEndpoint) {
        this.loginEndpoint = loginEndpoint;
    }

    public void setSportsDataEndpoint(String sportsDataEndpoint) {
        this.sportsDataEndpoint = sportsDataEndpoint;
    }

    public void setFeedEndpoint(String feedEndpoint) {
        this.feedEndpoint = feedEndpoint;
    }
}
