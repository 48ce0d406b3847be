/*
 * Shows a list of location records in an AdapterView, one text row per record. The tag given to
 * the constructor picks which name each row shows: the country name, the region name, or otherwise
 * the city name. Rows are recycled through a ViewHolder kept in the row view's tag, so inflating a
 * row and setting its font happen only once per row view.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.LegacyLocationsModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;

import java.util.ArrayList;

public class SelectionLegacyLocationAdapter extends BaseAdapter {

    private ArrayList<LegacyLocationsModel> selectOptionsBeanArrayList;
    private Context mContext;
    private String tag = "";

    /**
     * The list is kept by reference, not copied. The tag is compared case-insensitively in
     * getView. Any value other than "country" or "region", including "", falls through to the city
     * name. A null tag would throw a NullPointerException on the first bind.
     */
    public SelectionLegacyLocationAdapter(Context me, ArrayList<LegacyLocationsModel> Selectlist, String tag) {
        mContext = me;
        selectOptionsBeanArrayList = Selectlist;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return selectOptionsBeanArrayList.size();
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

        // Only a newly inflated view gets a new holder and the font. A recycled view gets its
        // holder back from getTag, so the font setup is not repeated on every bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_selection, parent, false);
            viewHolder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            CommonUtility.setFont(viewHolder.tv_value, "SourceSansPro-Semibold.otf", mContext);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Example: with tag "Region", equalsIgnoreCase matches "region", so position 2 shows
        // get(2).getRegionName().
        String value;
        if (tag.equalsIgnoreCase("country")) {
            value = selectOptionsBeanArrayList.get(position).getCountryName();
        } else if (tag.equalsIgnoreCase("region")) {
            value = selectOptionsBeanArrayList.get(position).getRegionName();
        } else {
            value = selectOptionsBeanArrayList.get(position).getCityName();
        }
        viewHolder.tv_value.setText(value);

        return convertView;
    }

    class ViewHolder {
        private TextView tv_value;
    }
}
