/* Stand-in for the old Google Places API for Android (play-services-places), which no registry serves: see Places. */
package com.google.android.gms.location.places;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final String id;
    private final Address address;

    Place(String id, Address address) {
        this.id = id;
        this.address = address;
    }

    static String name(Address address) {
        // Prefers the locality, then the feature name, then empty, where the Places API gives the
        // place's own name.
        if (address.getLocality() != null) return address.getLocality();
        return address.getFeatureName() != null ? address.getFeatureName() : "";
    }

    static String line(Address address) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (line.length() > 0) line.append(", ");
            line.append(address.getAddressLine(i));
        }
        if (line.length() == 0 && address.getCountryName() != null) line.append(address.getCountryName());
        return line.toString();
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name(address);
    }

    public CharSequence getAddress() {
        return line(address);
    }

    public LatLng getLatLng() {
        return new LatLng(address.getLatitude(), address.getLongitude());
    }
}
