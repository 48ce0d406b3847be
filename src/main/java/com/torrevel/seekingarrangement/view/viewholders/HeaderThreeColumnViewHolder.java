/*
 * Holds the three title text views of a three-column header row. The constructor finds them by id,
 * with no font, listener or visibility logic. Callers fill them through the getters.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class HeaderThreeColumnViewHolder extends RecyclerView.ViewHolder {
    private TextView title1TextView;
    private TextView title2TextView;
    private TextView title3TextView;

    public HeaderThreeColumnViewHolder(View v) {
        super(v);
        title1TextView = v.findViewById(R.id.text_title1);
        title2TextView = v.findViewById(R.id.text_title2);
        title3TextView = v.findViewById(R.id.text_title3);
    }

    public TextView getTitle1TextView() {
        return title1TextView;
    }

    /**
     * Setters replace only the stored reference; the layout keeps the view found in the
     * constructor, so text set on a replacement view does not appear in this row.
     */
    public void setTitle1TextView(TextView title1TextView) {
        this.title1TextView = title1TextView;
    }

    public TextView getTitle2TextView() {
        return title2TextView;
    }

    public void setTitle2TextView(TextView title2TextView) {
        this.title2TextView = title2TextView;
    }

    public TextView getTitle3TextView() {
        return title3TextView;
    }

    public void setTitle3TextView(TextView title3TextView) {
        this.title3TextView = title3TextView;
    }
}
