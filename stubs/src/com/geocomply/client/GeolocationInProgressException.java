// Stand-in for the location-verification SDK, which no registry here serves.
package com.geocomply.client;

public class GeolocationInProgressException extends Exception {
}
