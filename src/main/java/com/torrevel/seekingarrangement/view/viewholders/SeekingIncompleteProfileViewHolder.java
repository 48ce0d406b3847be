/*
 * Binds one checklist row of profile items: a name, a check icon and an edit icon, whose look
 * follows the isComplete flag. The adapter sets the flag with setComplete and then calls updateUI
 * to redraw the row. The row click, wired in the constructor, opens the user profile through the
 * SeekingFragment only while the edit icon is visible, and updateUI shows that icon for incomplete
 * items.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.view.fragments.SeekingFragment;

public class SeekingIncompleteProfileViewHolder extends RecyclerView.ViewHolder {
    private TextView nameTextView;
    /**
     * A boxed flag with no default value. It must be set before updateUI runs, because unboxing a
     * null Boolean throws NullPointerException.
     */
    private Boolean isComplete;
    private ImageView checkedImageView;
    private ImageView iconEditImageView;
    private Context context;
    private SeekingFragment seekingFragment;
    public SeekingIncompleteProfileViewHolder(View v,SeekingFragment seekingFragment) {
        super(v);
        this.seekingFragment = seekingFragment;
        nameTextView =  v.findViewById(R.id.text_name);
        checkedImageView = v.findViewById(R.id.image_checked);
        iconEditImageView = v.findViewById(R.id.image_icon_edit);
        ConstraintLayout parent_cont = v.findViewById(R.id.parent_cont);
        this.context = v.getContext();
        parent_cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon's visibility stands in for the completion state here, so taps on a
                // completed row are ignored. Before the first updateUI, the visibility is whatever
                // the layout declares.
                if(iconEditImageView.getVisibility() == View.VISIBLE){
                    seekingFragment.callUserProfile();
                }
            }
        });
    }

    public void updateUI(){
        // Complete rows get the checked icon, the saLabelNormal text colour and a hidden edit
        // icon. INVISIBLE keeps the icon's space, so the row layout does not shift between the two
        // states.
        if(this.isComplete){
            checkedImageView.setImageResource(R.drawable.ic_option_check);
            nameTextView.setTextColor(context.getResources().getColor(R.color.saLabelNormal));
            iconEditImageView.setVisibility(View.INVISIBLE);
        }else{
            // Incomplete rows get the unchecked icon, the saRed2 text colour and a visible edit
            // icon, which also re-enables the row click.
            checkedImageView.setImageResource(R.drawable.ic_option_uncheck);
            nameTextView.setTextColor(context.getResources().getColor(R.color.saRed2));
            iconEditImageView.setVisibility(View.VISIBLE);
        }
    }
    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public Boolean getComplete() {
        return isComplete;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public ImageView getCheckedImageView() {
        return checkedImageView;
    }

    public void setCheckedImageView(ImageView checkedImageView) {
        this.checkedImageView = checkedImageView;
    }

    public ImageView getIconEditImageView() {
        return iconEditImageView;
    }

    public void setIconEditImageView(ImageView iconEditImageView) {
        this.iconEditImageView = iconEditImageView;
    }
}
