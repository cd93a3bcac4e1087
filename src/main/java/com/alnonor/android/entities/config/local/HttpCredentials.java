package com.alnonor.android.entities.config.local;

/**
 * User name and password of a site that sits behind HTTP Basic authentication.
 */
public class HttpCredentials {

    private final String username;
    private final String password;

    public HttpCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
