package com.torrevel.seekingarrangement.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.torrevel.seekingarrangement.interfaces.LocationUpdates;

import timber.log.Timber;

/**
 * Gets the device's current location once, through the fused location provider, and hands it to
 * the listener (null when it cannot be had).
 */
public class FetchLocationUpdates {

    private static FetchLocationUpdates instance;

    public static synchronized FetchLocationUpdates getInstance() {
        if (instance == null) {
            instance = new FetchLocationUpdates();
        }
        return instance;
    }

    /** The caller checks the location permission first; without it the listener gets null. */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(Activity activity, LocationUpdates listener) {
        try {
            LocationServices.getFusedLocationProviderClient(activity)
                    .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener(listener::onLocationResult)
                    .addOnFailureListener(e -> listener.onLocationResult(null));
        } catch (Exception e) {
            Timber.e(e, "startLocationUpdates");
            listener.onLocationResult(null);
        }
    }
}
