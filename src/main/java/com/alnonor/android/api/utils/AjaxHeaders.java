package com.alnonor.android.api.utils;

import com.alnonor.android.entities.config.local.HttpCredentials;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

/**
 * Builds the headers of a site request: Basic authentication when the site is behind it, and the
 * user's JWT.
 */
public class AjaxHeaders {

    private final Map<String, String> headers = new HashMap<>();

    /**
     * Null credentials add nothing.
     */
    public AjaxHeaders addHttpCredentials(HttpCredentials credentials) {
        if (credentials != null) {
            headers.put("Authorization", Credentials.basic(credentials.getUsername(), credentials.getPassword()));
        }
        return this;
    }

    /**
     * A null token adds nothing.
     */
    public AjaxHeaders addJwtToken(String jwtToken) {
        if (jwtToken != null) {
            headers.put("X-JWToken", jwtToken);
        }
        return this;
    }

    /**
     * The map itself, so callers may add more.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
