/* Stand-in for the old Google Places API for Android (play-services-places), which no registry serves: see Places. */
package com.google.android.gms.location.places;

/** Filters nothing in this stand-in: every place the Geocoder finds is offered. */
public final class AutocompleteFilter {
    private AutocompleteFilter() {
    }

    public static final class Builder {
        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
