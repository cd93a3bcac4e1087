// Stand-in for the location-verification SDK, which no registry here serves.
package com.geocomply.client;

public interface GeoComplyClientListener {

    void onGeolocationAvailable(String geoPacket);

    void onGeolocationFailed(Error error, String message);
}
