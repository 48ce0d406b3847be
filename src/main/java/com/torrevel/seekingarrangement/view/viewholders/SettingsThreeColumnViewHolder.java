/*
 * Binds a settings row with a label, an underline and two checkboxes, and forwards each checkbox
 * change to a listener along with the row id. The constructor tints both boxes once. The callbacks
 * read the current listener and id only when they fire. Setting a box's checked state while a
 * listener is attached fires its callback, so the adapter should call setId and set the checked
 * states before addListener. removeListener clears the shared listener field, which makes the
 * callbacks of both boxes do nothing.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.res.ColorStateList;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class SettingsThreeColumnViewHolder extends RecyclerView.ViewHolder {

    private TextView nameTextView;
    private View underLineView;
    private CheckBox checkBox1, checkBox2;

    /**
     * Shared by both checkbox callbacks and read each time one fires, rather than captured when
     * addListener runs.
     */
    private SettingsThreeColumnListener listener;
    /**
     * The row identifier passed to the listener. It is this holder's own field, set through setId,
     * and is separate from RecyclerView's item id.
     */
    private int id;

    public SettingsThreeColumnViewHolder(View v) {
        super(v);

        nameTextView =  v.findViewById(R.id.text_name);
        underLineView = v.findViewById(R.id.view_underline);
        checkBox1 = v.findViewById(R.id.checkBox1);
        checkBox2 = v.findViewById(R.id.checkBox2);

        // ColorStateList uses the first entry whose states match. Entry 0 (not checked) and entry
        // 1 (checked) must stay in the same order as the colors below.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked }, // unchecked
                new int[] {  android.R.attr.state_checked }  // checked
        };

        int[] colors = new int[] {
                v.getResources().getColor(R.color.checkBoxUnCheck),
                v.getResources().getColor(R.color.checkBoxCheck)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        // CompoundButtonCompat applies the tint list on older Android versions as well, where the
        // CheckBox method is not available.
        CompoundButtonCompat.setButtonTintList(checkBox1, colorStateList);
        CompoundButtonCompat.setButtonTintList(checkBox2, colorStateList);
    }

    /**
     * Replaces any earlier change listener on both boxes. Once this has run, calling setChecked on
     * a box during binding is reported to the listener just like a user tap.
     */
    public void addListener(SettingsThreeColumnListener threeColumnListener) {
        listener = threeColumnListener;
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    // getId() is read when the event fires, so a later setId changes the reported
                    // id without reattaching the listener.
                    listener.checkBox1Changed(getId(), isChecked);
                }
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.checkBox2Changed(getId(), isChecked);
                }
            }
        });
    }

    /**
     * With listener null, both callbacks return without forwarding, even though only checkBox1's
     * change listener is detached.
     */
    public void removeListener() {
        listener = null;
        checkBox1.setOnCheckedChangeListener(null);
    }

    public View getUnderLineView() {
        return underLineView;
    }

    public void setUnderLineView(View underLineView) {
        this.underLineView = underLineView;
    }

    public CheckBox getCheckBox1() {
        return checkBox1;
    }

    public void setCheckBox1(CheckBox checkBox1) {
        this.checkBox1 = checkBox1;
    }

    public CheckBox getCheckBox2() {
        return checkBox2;
    }

    public void setCheckBox2(CheckBox checkBox2) {
        this.checkBox2 = checkBox2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    /**
     * Both methods receive the id from setId and the box's new checked state.
     */
    public interface SettingsThreeColumnListener {
        void checkBox1Changed(int id, boolean isChecked);
        void checkBox2Changed(int id, boolean isChecked);
    }
}
