package com.alnonor.android.api.errors;

/**
 * The CMS page holds no configuration.
 */
public class CmsConfigParserException extends Exception {

    public CmsConfigParserException(String message) {
        super(message);
    }
}
