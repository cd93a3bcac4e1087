// Stand-in for the location-verification SDK, which no registry here serves.
package com.geocomply.client;

import java.util.Set;

public interface GeoComplyClientDeviceConfigListener {

    boolean onLocationServicesDisabled(Set<IGeoComplyClient.LocationServiceType> services);
}
