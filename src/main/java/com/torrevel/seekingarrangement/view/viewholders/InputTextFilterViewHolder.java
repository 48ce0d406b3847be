/*
 * Holds a row with a name, a switch and an editable value field, and reports two kinds of event to
 * one listener with the row id from setId. Toggling the switch restyles the name and shows or
 * hides mainView. Pressing Enter in the field sends its text. addListener installs both handlers.
 * removeListener clears the listener and the switch callback, but the field's key handler stays
 * attached and does nothing while the listener is null.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class InputTextFilterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row identifier sent with both listener events; it is 0 until setId is called.
     */
    private int id;

    private SwitchCompat basicSwitch;

    private TextView nameTextView;

    private View topView;
    private View mainView;

    /**
     * Text is sent only on Enter, not on each keystroke, so typed text not yet confirmed never
     * reaches the listener.
     */
    private EditText valueEditText;

    private InputTextFilterListener listener;

    Typeface normalFont;
    Typeface semiboldFont;

    public interface InputTextFilterListener {
        void switchInputTextFilterChanged(int id, boolean isChecked);
        void inputTextFilterTextChanged(int id, String text);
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

    public void addListener(InputTextFilterListener lis) {
        this.listener = lis;
        // Fires for setChecked in code as well as taps, so binding the state after addListener
        // reports it and toggles mainView.
        basicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null) {
                    listener.switchInputTextFilterChanged(getId(), b);
                }
                // On gives a semibold name and a visible mainView; off gives the regular font and
                // GONE, so the value field's container leaves the layout.
                if (b) {
                    nameTextView.setTypeface(semiboldFont);
                    mainView.setVisibility(View.VISIBLE);
                } else {
                    nameTextView.setTypeface(normalFont);
                    mainView.setVisibility(View.GONE);
                }
            }
        });

        // Captures the current EditText reference for the key callback to read text from and
        // adjust focus on.
        final EditText finalEditText = valueEditText;
        valueEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean isLogic = false;
                // Only key-down is handled, so one Enter press sends the text once instead of
                // again on key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter is consumed only when a listener takes the text
                            if (listener != null) {
                                isLogic = true;
                                listener.inputTextFilterTextChanged(getId(), finalEditText.getText().toString());
                                // Disabling focus makes the field drop focus after submit.
                                // Re-enabling touch-mode focus, which also makes it focusable
                                // again, lets a later tap edit it.
                                finalEditText.setFocusable(false);
                                finalEditText.setFocusableInTouchMode(true);
                            }
                            break;
                    }
                }
                // Returning false when nothing was consumed, including Enter with no listener,
                // leaves the key to the field's default handling.
                return isLogic;
            }
        });
    }

    /**
     * Only the switch callback is removed; Enter after this returns false because the listener is
     * null.
     */
    public void removeListener() {
        this.listener = null;
        basicSwitch.setOnCheckedChangeListener(null);
    }

    public InputTextFilterViewHolder(View itemView) {
        super(itemView);
        basicSwitch = itemView.findViewById(R.id.switch_input);
        nameTextView = itemView.findViewById(R.id.text_name);
        valueEditText = itemView.findViewById(R.id.edit_text_value);
        topView = itemView.findViewById(R.id.view_top);
        mainView = itemView.findViewById(R.id.view_main);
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
