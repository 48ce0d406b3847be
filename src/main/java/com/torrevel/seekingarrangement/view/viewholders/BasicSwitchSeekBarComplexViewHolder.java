/*
 * Holds the views of one list row made of a name, a description, a switch and a range seek bar,
 * and reports changes on the switch and the bar to a single listener, tagged with the row id given
 * through setId. The constructor finds the child views by id and loads a regular and a semibold
 * font. addListener wires both controls after construction, and removeListener detaches them.
 * Switching on makes the name semibold and shows mainView. Switching off restores the regular font
 * and hides it.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

public class BasicSwitchSeekBarComplexViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row identifier sent back in every listener call; it is 0 until setId is called.
     */
    private int id;

    private TextView nameTextView;
    private TextView descriptionTextView;
    private SwitchCompat basicSwitch;
    private RangeSeekBar rangeSeekBar;

    private View topView;
    private View mainView;

    /**
     * Read when each event fires rather than captured, so clearing it in removeListener silences
     * callbacks at once.
     */
    private BasicSwitchSeekBarComplexListener listener;

    /**
     * Package-private fonts loaded once per holder in the constructor and swapped onto the name as
     * the switch changes.
     */
    Typeface normalFont;
    Typeface semiboldFont;

    public interface BasicSwitchSeekBarComplexListener {
        void switchComplexChanged(int id, boolean isChecked);
        void rangeSeekBarValuesChanged(int id, Number minValue, Number maxValue);
    }

    public void addListener(BasicSwitchSeekBarComplexListener lis) {
        this.listener = lis;
        // onCheckedChanged fires for setChecked calls as well as taps, so a state set while
        // binding after addListener also reaches the listener and restyles the row; calling
        // removeListener before setting the state avoids that.
        basicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null) {
                    listener.switchComplexChanged(getId(), b);
                }
                // The restyling runs even when no listener is set. On gives a semibold name and a
                // visible mainView; off gives the regular font and GONE, which also drops mainView
                // from layout.
                if (b) {
                    nameTextView.setTypeface(semiboldFont);
                    mainView.setVisibility(View.VISIBLE);

                } else {
                    nameTextView.setTypeface(normalFont);
                    mainView.setVisibility(View.GONE);
                }
            }
        });

        // Min and max are passed on unchanged as the Number values the bar reports.
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
                if (listener != null) {
                    listener.rangeSeekBarValuesChanged(getId(), minValue, maxValue);
                }
            }
        });
    }

    /**
     * Nulling the control callbacks means later setChecked calls neither reach a listener nor
     * change the font or mainView visibility.
     */
    public void removeListener() {
        this.listener = null;
        basicSwitch.setOnCheckedChangeListener(null);
        rangeSeekBar.setOnRangeSeekBarChangeListener(null);
    }

    public BasicSwitchSeekBarComplexViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.text_name);
        descriptionTextView = itemView.findViewById(R.id.text_description);
        basicSwitch = itemView.findViewById(R.id.switch_complex);
        rangeSeekBar = itemView.findViewById(R.id.rangeSeekbar);
        topView = itemView.findViewById(R.id.view_top);
        mainView = itemView.findViewById(R.id.view_main);

        // createFromAsset reads each font file from the app assets, so every new holder loads its
        // own pair.
        normalFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public RangeSeekBar getRangeSeekBar() {
        return rangeSeekBar;
    }

    public void setRangeSeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public void setDescriptionTextView(TextView descriptionTextView) {
        this.descriptionTextView = descriptionTextView;
    }

    public SwitchCompat getBasicSwitch() {
        return basicSwitch;
    }

    public void setBasicSwitch(SwitchCompat basicSwitch) {
        this.basicSwitch = basicSwitch;
    }

    public View getTopView() {
        return topView;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    public View getMainView() {
        return mainView;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    /**
     * Returns the value stored by setId, not the RecyclerView adapter position or item id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
