/* Stand-in for the old Google Places API for Android (play-services-places), which no registry serves: see Places. */
package com.google.android.gms.location.places;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.List;

public class PlaceBuffer implements Result, Iterable<Place> {
    private final Status status;
    private final List<Place> items;

    PlaceBuffer(Status status, List<Place> items) {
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

    public Place get(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Iterator<Place> iterator() {
        return items.iterator();
    }

    /** Holds no native data here: nothing to free. */
    public void release() {
    }
}
