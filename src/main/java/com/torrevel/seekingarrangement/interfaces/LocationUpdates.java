package com.torrevel.seekingarrangement.interfaces;

import android.location.Location;

/**
 * Receives the device location that FetchLocationUpdates found, or null when there is none
 * (no permission, location off, no fix).
 */
public interface LocationUpdates {
    void onLocationResult(Location location);
}
