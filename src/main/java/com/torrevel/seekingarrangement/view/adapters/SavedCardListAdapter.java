/*
 * Lists saved payment cards, showing the name, a masked number, the expiry, a selection checkbox
 * and a delete area. The listeners are attached once per holder in onCreateViewHolder. They find
 * the row's current position by parsing the Integer that onBindViewHolder stores as the name
 * view's tag. They then call changeCheckedPos or deleteCard on the hosting screen, which means the
 * context must be a NewCardActivity or the cast fails.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SavedCardModel;
import com.torrevel.seekingarrangement.view.activities.NewCardActivity;

import java.util.ArrayList;

public class SavedCardListAdapter extends RecyclerView.Adapter <SavedCardListAdapter.ViewHolder> {
    
    private Context context;
    private ArrayList <SavedCardModel> savedCardModelArrayList;
    
    public SavedCardListAdapter (Context context, ArrayList <SavedCardModel> savedCardModelArrayList) {
        this.context = context;
        this.savedCardModelArrayList = savedCardModelArrayList;
    }
    
    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from (parent.getContext ())
                .inflate (R.layout.saved_card_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder (itemLayoutView);
        
        // This listener runs on user taps, and also when onBindViewHolder's setChecked changes the
        // box's state. The activity is therefore told about checked rows while they are being
        // bound.
        viewHolder.cb_cardselect.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
                // The tag holds the Integer position from the last bind; toString and parseInt
                // turn it back into an int.
                int pos = Integer.parseInt (viewHolder.tv_nameoncard.getTag ().toString ());
                
                if(isChecked) {
                    ((NewCardActivity) context).changeCheckedPos(pos, true);
                } else {
                    ((NewCardActivity) context).changeCheckedPos(pos, false);
                }
            }
        });
        
        viewHolder.lay_delete.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Passes the card reference and its position, read from this adapter's list at the
                // bound position.
                int pos = Integer.parseInt (viewHolder.tv_nameoncard.getTag ().toString ());
                ((NewCardActivity) context)
                        .deleteCard (savedCardModelArrayList.get (pos).getCardReference (), pos);
            }
        });
        
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder (ViewHolder viewHolder, int position) {
        
        // The tag must be set before setChecked below, because setChecked can fire the checkbox
        // listener, which reads this tag.
        viewHolder.tv_nameoncard.setTag (position);
        viewHolder.tv_nameoncard.setText (savedCardModelArrayList.get (position).getNameOnTheCard ());
        // The stored card number is appended after a fixed masked prefix.
        viewHolder.tv_cardnumber.setText ("**** **** ****"+savedCardModelArrayList.get (position).getCardNumber ());
        String date = savedCardModelArrayList.get (position).getExpiresDate ();
        // Swaps hyphens for slashes and keeps the first seven characters; a value shaped
        // "YYYY-MM-DD" becomes "YYYY/MM". A date string shorter than seven characters would make
        // substring throw.
        viewHolder.tv_expiry.setText (date.replace ("-", "/").substring (0, 7));
        
        // The checkbox is set from the model on every bind, so recycled holders never keep an old
        // selection.
        if(savedCardModelArrayList.get (position).isChecked ()) {
            viewHolder.cb_cardselect.setChecked(true);
        } else {
            viewHolder.cb_cardselect.setChecked(false);
        }
    }
    
    @Override
    public int getItemViewType (int position) {
        // Returning the position gives every row its own view type, so holders are never reused
        // across positions.
        return position;
    }
    
    @Override
    public int getItemCount () {
        return savedCardModelArrayList.size ();
    }
    
    /**
     * Holds the row's views; the outer adapter reaches these private fields directly because the
     * class is nested.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_nameoncard, tv_cardnumber, tv_expiry;
        private CheckBox cb_cardselect;
        private RelativeLayout lay_delete;
        
        public ViewHolder (View itemLayoutView) {
            super (itemLayoutView);
            tv_nameoncard = (TextView) itemLayoutView.findViewById (R.id.tv_nameoncard);
            tv_cardnumber = (TextView) itemLayoutView.findViewById (R.id.tv_cardnumber);
            tv_expiry = (TextView) itemLayoutView.findViewById (R.id.tv_expiry);
            cb_cardselect = (CheckBox) itemLayoutView.findViewById (R.id.cb_cardselect);
            lay_delete = (RelativeLayout) itemLayoutView.findViewById (R.id.lay_delete);
        }
    }
    
}
