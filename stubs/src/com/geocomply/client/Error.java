// Stand-in for the location-verification SDK, which no registry here serves.
package com.geocomply.client;

public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
