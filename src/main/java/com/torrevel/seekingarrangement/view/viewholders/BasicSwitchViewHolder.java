/*
 * Holds a row made of a name and a switch, and reports switch changes to one listener together
 * with the row id set through setId. The constructor finds the views and loads a regular and a
 * semibold font. addListener hooks the switch, and removeListener unhooks it. Unlike the complex
 * variant, a change here only swaps the name between semibold (on) and regular (off); nothing is
 * shown or hidden.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class BasicSwitchViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row identifier passed to switchChanged; it stays 0 until setId is called.
     */
    private int id;

    private SwitchCompat basicSwitch;

    private TextView nameTextView;

    private View underlineView;

    private View paddingView;

    /**
     * Checked at each event, so setting it to null stops callbacks even before the switch callback
     * is removed.
     */
    private BasicSwitchListener listener;

    Typeface normalFont;
    Typeface semiboldFont;

    public interface BasicSwitchListener {
        void switchChanged(int id, boolean isChecked);
    }

    public void addListener(BasicSwitchListener lis) {
        this.listener = lis;
        // This also fires when the switch is set in code, so binding its state after addListener
        // triggers switchChanged; detach first with removeListener to bind quietly.
        basicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null) {
                    listener.switchChanged(getId(), b);
                }
                // The font follows the switch whether or not a listener is present.
                if (b) {
                    nameTextView.setTypeface(semiboldFont);
                } else {
                    nameTextView.setTypeface(normalFont);
                }
            }
        });
    }

    /**
     * After this, setChecked no longer restyles the name, so the font must be set directly if the
     * state changes while detached.
     */
    public void removeListener() {
        this.listener = null;
        basicSwitch.setOnCheckedChangeListener(null);
    }

    public BasicSwitchViewHolder(View itemView) {
        super(itemView);
        basicSwitch = itemView.findViewById(R.id.switch_basic);
        nameTextView = itemView.findViewById(R.id.text_name);
        underlineView = itemView.findViewById(R.id.view_underline);
        paddingView = itemView.findViewById(R.id.view_padding);

        // Both fonts come from the app assets and are loaded again for every holder created.
        normalFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    public SwitchCompat getBasicSwitch() {
        return basicSwitch;
    }

    public void setBasicSwitch(SwitchCompat basicSwitch) {
        this.basicSwitch = basicSwitch;
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public View getPaddingView() {
        return paddingView;
    }

    public void setPaddingView(View paddingView) {
        this.paddingView = paddingView;
    }

    public View getUnderlineView() {
        return underlineView;
    }

    public void setUnderlineView(View underlineView) {
        this.underlineView = underlineView;
    }

    /**
     * Holds the row id from setId, separate from RecyclerView's own position and item id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
