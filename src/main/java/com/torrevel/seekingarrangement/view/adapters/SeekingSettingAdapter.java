/*
 * Builds the seeking settings list from a mixed item list: Strings become headers, LocationModel
 * rows carry an on/off switch, SeekBarSingleModel gets a one-thumb distance bar and
 * SeekBarComplexModel a two-thumb age bar. Item classes map to view types in getItemViewType, and
 * both creation and binding switch on that type. The adapter listens to every location holder.
 * When a switch turns on, every other location is turned off; when one turns off, a fallback
 * location of another type is turned on. Switching on a type 2 location also opens
 * OtherLocationActivity, and these handlers change the models in items in place.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.LocationModel;
import com.torrevel.seekingarrangement.models.SeekBarComplexModel;
import com.torrevel.seekingarrangement.models.SeekBarSingleModel;
import com.torrevel.seekingarrangement.view.activities.OtherLocationActivity;
import com.torrevel.seekingarrangement.view.viewholders.HeaderViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.LocationViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SeekBarComplexViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SeekBarSingleViewHolder;

import java.util.List;

public class SeekingSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        LocationViewHolder.LocationListener {

    /**
     * Loaded in onCreateViewHolder, which runs before any bind, and used by location rows to set
     * the name in semibold when the location is on.
     */
    Typeface normalFont;
    Typeface semiboldFont;
    private final int HEADER = 0;
    private final int LOCATION = 1;
    private final int DISTANCE = 2;
    private final int AGE = 3;
    private List<Object> items;

    public SeekingSettingAdapter(List<Object> whySSModels) {
        items = whySSModels;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in the order String, LocationModel, SeekBarSingleModel, SeekBarComplexModel;
        // any other class gets -1 and the default text row.
        return items.get(position) instanceof String ? HEADER : items.get(position) instanceof LocationModel ? LOCATION : items.get(position) instanceof SeekBarSingleModel ? DISTANCE : items.get(position) instanceof SeekBarComplexModel ? AGE : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case HEADER:
                View v0 = inflater.inflate(R.layout.item_header_seeking_setting, viewGroup, false);
                viewHolder = new HeaderViewHolder(v0);
                break;
            case LOCATION:
                View v1 = inflater.inflate(R.layout.item_location_seeking_setting, viewGroup, false);
                viewHolder = new LocationViewHolder(v1);
                break;
            case DISTANCE:
                View v2 = inflater.inflate(R.layout.item_seek_bar_single, viewGroup, false);
                viewHolder = new SeekBarSingleViewHolder(v2);
                break;
            case AGE:
                View v3 = inflater.inflate(R.layout.item_seek_bar_two_thumb, viewGroup, false);
                viewHolder = new SeekBarComplexViewHolder(v3);
                break;
            default:
                View v = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case HEADER:
                HeaderViewHolder vh0 = (HeaderViewHolder) viewHolder;
                configureViewHolder0(vh0, position);
                break;
            case LOCATION:
                LocationViewHolder vh1 = (LocationViewHolder) viewHolder;
                configureViewHolder1(vh1, position);
                break;
            case DISTANCE:
                SeekBarSingleViewHolder vh2 = (SeekBarSingleViewHolder) viewHolder;
                configureViewHolder2(vh2, position);
                break;
            case AGE:
                SeekBarComplexViewHolder vh3 = (SeekBarComplexViewHolder) viewHolder;
                configureViewHolder3(vh3, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        // Default items must be CharSequence, otherwise this cast throws ClassCastException.
        vh.getLabel().setText((CharSequence) items.get(position));
    }

    private void configureViewHolder0(HeaderViewHolder viewHolder, int position) {
        String nameText = (String) items.get(position);
        viewHolder.nameTextView.setText(nameText);
    }

    private void configureViewHolder1(LocationViewHolder viewHolder, int position) {
        LocationModel model = (LocationModel) items.get(position);

        if (model != null) {
            viewHolder.getNameTextView().setText(model.getName());
            if (model.getIsOn()) {
                // Semibold marks a location that is on and regular one that is off; both branches
                // set a face, so a recycled holder never keeps the previous row's.
                viewHolder.getNameTextView().setTypeface(semiboldFont);
            } else {
                viewHolder.getNameTextView().setTypeface(normalFont);
            }

            // The position doubles as the id: it is written to the model and the holder, and
            // switchLocationChanged later uses it as an index into items, so it holds only while
            // items keep their order and size until the next rebind.
            int id = position;
            model.setId(id);
            viewHolder.setId(id);

            // The listener is detached while the switch is set from the model, so this
            // programmatic change does not call switchLocationChanged, and is then re-attached as
            // this adapter.
            viewHolder.removeListener();
            viewHolder.getLocationSwitch().setChecked(model.getIsOn());
            viewHolder.addListener(this);
        }
    }

    private void configureViewHolder2(SeekBarSingleViewHolder viewHolder, int position) {
        SeekBarSingleModel model = (SeekBarSingleModel) items.get(position);

        if (model != null) {
            viewHolder.nameTextView.setText(model.getName());
            // The distance bar is reset on each bind to range type 0 over 0 to 50 with 25
            // selected; the model supplies only the label.
            viewHolder.getRangeSeekBar().setRangeType(0);
            viewHolder.getRangeSeekBar().setRangeValues(0, 50);
            viewHolder.getRangeSeekBar().setSelectedMaxValue(25);
        }
    }

    private void configureViewHolder3(SeekBarComplexViewHolder viewHolder, int position) {
        SeekBarComplexModel model = (SeekBarComplexModel) items.get(position);

        if (model != null) {
            viewHolder.getNameTextView().setText(model.getName());
            // The age bar is set to range type 1 over 18 to 60 with both thumbs at the ends, so
            // each bind shows the full range.
            viewHolder.getRangeSeekBar().setRangeType(1);
            viewHolder.getRangeSeekBar().setRangeValues(18, 60);
            viewHolder.getRangeSeekBar().setSelectedMinValue(18);
            viewHolder.getRangeSeekBar().setSelectedMaxValue(60);
        }
    }

    /**
     * Turns on only the first other location of the matching type, notifies its row and returns;
     * if none matches, nothing changes. Example: with rows of types 0 and 1, a call from the type
     * 0 row's position with type 1 switches the type 1 row on.
     */
    void turnOnLocation(int currentId, int locationTypeTurnOn) {
        for (int i = 0; i < items.size(); i++) {
            if (i != currentId) {
                if (items.get(i) instanceof LocationModel) {
                    LocationModel tempModel = (LocationModel) items.get(i);
                    if (tempModel.getType() == locationTypeTurnOn) {
                        tempModel.setIsOn(true);
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Unlike turnOnLocation this does not stop at the first match: every other location that is on
     * is switched off and its row notified.
     */
    void turnOffLocation(int currentId) {
        for (int i = 0; i < items.size(); i++) {
            if (i != currentId) {
                if (items.get(i) instanceof LocationModel) {
                    LocationModel tempModel = (LocationModel) items.get(i);
                    if (tempModel.getIsOn()) {
                        tempModel.setIsOn(false);
                        notifyItemChanged(i);
                    }
                }
            }
        }

    }

    @Override
    public void switchLocationChanged(View view, int id, boolean isOn) {
        Log.i("Location position", String.valueOf(id));
        // id is the position stored at bind time, so this cast relies on the item at that index
        // still being a LocationModel.
        LocationModel model = (LocationModel) items.get(id);
        model.setIsOn(isOn);
        // The model is updated and its row redrawn before the other rows are adjusted.
        notifyItemChanged(id);

        if (isOn) {
            turnOffLocation(id);
            // Type 2 also opens OtherLocationActivity, and the view's context must be an Activity
            // for this cast.
            if (model.getType() == 2) {
                Intent intent = new Intent(view.getContext(), OtherLocationActivity.class);
                ((Activity) view.getContext()).startActivity(intent);
            }
        } else {
            // Switching a location off turns another on: type 0 falls back to type 1, while type 1
            // or any other type falls back to type 0. Example: with rows of types 0, 1 and 2,
            // turning off the type 2 row turns the type 0 row on.
            if (model.getType() == 0) {
                turnOnLocation(id, 1);
            } else if (model.getType() == 1) {
                turnOnLocation(id, 0);
            } else {
                turnOnLocation(id, 0);
            }
        }
    }

}
