/*
 * Shows each saved card as a reusable row with the name, a masked number, the expiry and a
 * selection checkbox, reading straight from the list passed in. getView inflates a row only when
 * no recycled view is given, and keeps the row's child views in a ViewHolder stored as its tag.
 * Checkbox changes go back to the hosting NewCardActivity through changeCheckedPos with the row
 * position, so the context given to the constructor has to be that activity.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SavedCardModel;
import com.torrevel.seekingarrangement.view.activities.NewCardActivity;

import java.util.ArrayList;

public class SavedCardListAdapterBAse extends BaseAdapter {
    Context mContext;
    /**
     * Backing list read by index in getCount and getView; the reference is kept rather than
     * copied, so changes made by the caller show when the list redraws.
     */
    ArrayList<SavedCardModel> savedCardModelArrayList;

    public SavedCardListAdapterBAse(Context context, ArrayList<SavedCardModel> savedCardModelArrayList) {
        this.mContext = context;
        this.savedCardModelArrayList = savedCardModelArrayList;
    }

    @Override
    public int getCount() {
        return savedCardModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is stored as the view's tag so that a recycled row skips the inflate and the
        // five findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.saved_card_item, parent, false);
            viewHolder.tv_nameoncard = (TextView) convertView.findViewById(R.id.tv_nameoncard);
            viewHolder.tv_cardnumber = (TextView) convertView.findViewById(R.id.tv_cardnumber);
            viewHolder.tv_expiry = (TextView) convertView.findViewById(R.id.tv_expiry);
            viewHolder.cb_cardselect = (CheckBox) convertView.findViewById(R.id.cb_cardselect);
            viewHolder.lay_delete = (RelativeLayout) convertView.findViewById(R.id.lay_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_nameoncard.setTag(position);
        viewHolder.tv_nameoncard.setText(savedCardModelArrayList.get(position).getNameOnTheCard());
        viewHolder.tv_cardnumber.setText("**** **** ****" + savedCardModelArrayList.get(position).getCardNumber());
        String date = savedCardModelArrayList.get(position).getExpiresDate();
        // Expiry is expected as year-month-day text with hyphens: for "yyyy-mm-dd" the replace
        // gives "yyyy/mm/dd" and the first seven characters leave "yyyy/mm". A string shorter than
        // seven characters throws StringIndexOutOfBoundsException.
        viewHolder.tv_expiry.setText(date.replace("-", "/").substring(0,7));
        // The old listener is removed before the state is set, so restoring the check on a
        // recycled row does not report a change for the position that row showed before.
        viewHolder.cb_cardselect.setOnCheckedChangeListener(null);
        if (savedCardModelArrayList.get(position).isChecked()) {
            viewHolder.cb_cardselect.setChecked(true);
        } else viewHolder.cb_cardselect.setChecked(false);

        viewHolder.cb_cardselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the final parameter captured by this listener, and a new listener
                // replaces it at each bind, so it names the row now shown.
                if (isChecked)
                    ((NewCardActivity) mContext).changeCheckedPos(position, true);
                else
                    ((NewCardActivity) mContext).changeCheckedPos(position, false);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_nameoncard, tv_cardnumber, tv_expiry;
        private CheckBox cb_cardselect;
        private RelativeLayout lay_delete;
    }

}
