package com.alnonor.sbtechplatformutilities.sportsdataservice.errors;

/**
 * A failed sports data call, with the server's message when it sent one.
 */
public class SportsDataApiException extends RuntimeException {

    public SportsDataApiException() {
    }

    public SportsDataApiException(String message) {
        super(message);
    }
}
