/* Stand-in for the old Google Places API for Android (play-services-places), which no registry serves: see Places. */
package com.google.android.gms.location.places;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.List;

public class AutocompletePredictionBuffer implements Result, Iterable<AutocompletePrediction> {
    private final Status status;
    private final List<AutocompletePrediction> items;

    AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> items) {
        this.status = status;
        this.items = items;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return items.size();
    }

    public AutocompletePrediction get(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return items.iterator();
    }

    /** Holds no native data here: nothing to free. */
    public void release() {
    }
}
