// Stand-in for the location-verification SDK, which no registry here serves.
package com.geocomply.client;

public interface IGeoComplyClient {

    enum LocationServiceType {
        GPS,
        NETWORK
    }

    boolean isUpdating();
}
