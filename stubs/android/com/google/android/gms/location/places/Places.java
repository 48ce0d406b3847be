/*
 * Stand-in for the old Google Places API for Android (com.google.android.gms.location.places, in
 * play-services-places), which no registry serves and whose Google service can't be reached here.
 * The platform's Geocoder does the lookups: GeoDataApi.getAutocompletePredictions finds places by
 * name and getPlaceById reads back one of those found. GEO_DATA_API is an Api whose client connects
 * at once on this device, without Google Play services.
 */
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Places {
    private Places() {
    }

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API =
            new Api<>("Places.GEO_DATA_API", new LocalClient.Builder(), new Api.ClientKey<>());

    /** The places found so far, by place id. */
    private static final Map<String, Address> FOUND = new ConcurrentHashMap<>();

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                      LatLngBounds bounds, AutocompleteFilter filter) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            Status status = Status.RESULT_SUCCESS;
            try {
                for (Address address : new Geocoder(client.getContext()).getFromLocationName(query, 5)) {
                    if (!address.hasLatitude() || !address.hasLongitude()) continue;
                    String id = address.getLatitude() + "," + address.getLongitude() + ":" + address.getFeatureName();
                    FOUND.put(id, address);
                    predictions.add(new AutocompletePrediction(id, Place.name(address), Place.line(address)));
                }
            } catch (Exception e) {
                status = new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage());
            }
            return PendingResults.immediatePendingResult(new AutocompletePredictionBuffer(status, predictions));
        }

        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> places = new ArrayList<>();
            for (String id : placeIds) {
                Address address = FOUND.get(id);
                if (address != null) places.add(new Place(id, address));
            }
            Status status = places.size() == placeIds.length ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.ERROR, "Unknown place id");
            return PendingResults.immediatePendingResult(new PlaceBuffer(status, places));
        }
    };
}
