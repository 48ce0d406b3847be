/*
 * Holds one name and value row of a profile details list, with an underline view below it. The
 * constructor looks up the three views once. Getters and setters expose them, along with an isLast
 * flag that a binder can set for the row.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {

    private TextView nameText;
    private TextView valueText;
    private View underline;
    /**
     * A boxed Boolean that defaults to false. After setLast(null), getLast returns null, and
     * unboxing that value in a condition throws.
     */
    private Boolean isLast = false;

    public ProfileInfoViewHolder(View v) {
        super(v);
        nameText = (TextView)v.findViewById(R.id.text_name);
        valueText = (TextView)v.findViewById(R.id.text_value);
        underline = (View)v.findViewById(R.id.line);
    }

    public TextView getNameText() {
        return nameText;
    }

    public void setNameText(TextView nameText) {
        this.nameText = nameText;
    }

    public TextView getValueText() {
        return valueText;
    }

    public void setValueText(TextView valueText) {
        this.valueText = valueText;
    }

    public View getUnderline() {
        return underline;
    }

    public void setUnderline(View underline) {
        this.underline = underline;
    }

    public Boolean getLast() {
        return isLast;
    }

    public void setLast(Boolean last) {
        isLast = last;
    }
}
