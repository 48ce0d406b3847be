/*
 * Holds one row of a location list, made of a name label and an on/off switch, and reports switch
 * changes through LocationListener. The adapter sets the row's id with setId and then attaches a
 * listener with addListener. Each toggle passes the row view, that id and the new state to the
 * listener, and sets the name to semibold when on and regular when off. removeListener detaches
 * both the callback and the switch handler, so setting the switch's checked state while rebinding
 * does not fire the callback.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class LocationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passed to the listener as its position argument. The adapter sets it, and it defaults to 0.
     */
    private int id;
    Typeface normalFont, semiboldFont;
    private LocationListener listener;
    private SwitchCompat locationSwitch;
    private TextView nameTextView;
    private View mview;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SwitchCompat getLocationSwitch() {
        return locationSwitch;
    }

    public void setLocationSwitch(SwitchCompat locationSwitch) {
        this.locationSwitch = locationSwitch;
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public LocationViewHolder(View itemView) {
        super(itemView);
        mview = itemView;
        locationSwitch = (SwitchCompat)itemView.findViewById(R.id.switch_location);
        nameTextView = (TextView)itemView.findViewById(R.id.text_name);

        // Both typefaces are read from assets in every holder's constructor, once per holder
        // rather than once per bind.
        normalFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");

    }

    public void addListener(LocationListener lis) {
        this.listener = lis;
        locationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if(listener!=null) {
                    listener.switchLocationChanged(mview,getId(), isChecked);
                }
                // The typeface follows the switch even when no listener is set.
                if(isChecked)
                    nameTextView.setTypeface(semiboldFont);
                else
                    nameTextView.setTypeface(normalFont);
            }
        });
    }

    public void removeListener() {
        this.listener = null;
        locationSwitch.setOnCheckedChangeListener(null);
    }

    public interface LocationListener {
        void switchLocationChanged(View mview,int position,
                                   boolean isChecked);
    }
}
