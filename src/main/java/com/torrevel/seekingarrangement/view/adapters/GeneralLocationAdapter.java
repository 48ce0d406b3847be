/*
 * Feeds an autocomplete field with place predictions from the Places GeoDataApi for the typed
 * text. The filter fetches predictions on its background thread and copies each one out of the
 * result buffer. It hands the list to publishResults, which swaps it into results on the UI
 * thread. getCount, getItem and getView read only that list, never ArrayAdapter's own storage.
 * Rows show primary over secondary text, and a pick puts the full text in the field.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Written from its callers (the older location pickers): place suggestions for the typed text, from
 * the Places API client the screen holds. Each row shows the prediction's full text; getItem gives
 * the prediction whose place id the screen then looks up.
 */
public class GeneralLocationAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {
    private final GoogleApiClient googleApiClient;
    /**
     * Replaced whole, never edited in place, by publishResults; it starts empty, so the count is 0
     * before the first answer.
     */
    private List<AutocompletePrediction> results = new ArrayList<>();

    public GeneralLocationAdapter(Context context, GoogleApiClient googleApiClient) {
        // text1 is the view ArrayAdapter's own getView fills; getView below then sets text1 and
        // text2 itself.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.googleApiClient = googleApiClient;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return results.get(position);
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, @NonNull android.view.ViewGroup parent) {
        // The super call inflates or reuses the two-line row and fills text1 from the item's
        // toString, which the next line overwrites.
        android.view.View row = super.getView(position, convertView, parent);
        AutocompletePrediction item = getItem(position);
        ((android.widget.TextView) row.findViewById(android.R.id.text1)).setText(item.getPrimaryText(null));
        ((android.widget.TextView) row.findViewById(android.R.id.text2)).setText(item.getSecondaryText(null));
        return row;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<AutocompletePrediction> found = new ArrayList<>();
                // A null constraint (field cleared) or no client skips the request and publishes
                // an empty list.
                if (constraint != null && googleApiClient != null) {
                    // Blocking here is acceptable because performFiltering runs off the UI thread;
                    // a call not finished within 60 seconds ends without a success status, so
                    // nothing is listed.
                    AutocompletePredictionBuffer buffer = Places.GeoDataApi
                            .getAutocompletePredictions(googleApiClient, constraint.toString(), null, null)
                            .await(60, TimeUnit.SECONDS);
                    if (buffer.getStatus().isSuccess()) {
                        // freeze() gives a copy that outlives the buffer; the raw predictions
                        // become unusable once release() runs.
                        for (AutocompletePrediction prediction : buffer) found.add(prediction.freeze());
                    }
                    // Released whether or not the call succeeded, after the frozen copies are
                    // taken.
                    buffer.release();
                }
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Null values fall back to an empty list, so getCount never meets null.
                results = filterResults.values == null ? new ArrayList<>() : (List<AutocompletePrediction>) filterResults.values;
                // Zero results invalidate the data set rather than report a change.
                if (filterResults.count > 0) notifyDataSetChanged();
                else notifyDataSetInvalidated();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a prediction writes its full text into the field; other objects keep the
                // default conversion.
                return resultValue instanceof AutocompletePrediction
                        ? ((AutocompletePrediction) resultValue).getFullText(null) : super.convertResultToString(resultValue);
            }
        };
    }
}
