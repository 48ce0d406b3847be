/*
 * Shows option values as plain text rows, one per SelectOptionsBean, inflating a row only when no
 * recycled view is supplied and keeping its text view in a ViewHolder stored as the tag.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;

import java.util.ArrayList;

public class SelectionAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SelectOptionsBean> selectOptionsBeanArrayList;

    public SelectionAdapter(Context context, ArrayList<SelectOptionsBean> arrayList) {
        mContext = context;
        selectOptionsBeanArrayList = arrayList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_selection, parent, false);
            viewHolder.tv_value = convertView.findViewById(R.id.tv_value);
            // The semibold font is applied once at inflation; recycled rows keep it, so each bind
            // only has to set the text.
            CommonUtility.setFont((TextView)viewHolder.tv_value, "SourceSansPro-Semibold.otf", mContext);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The value is set on every call, replacing whatever a recycled row showed before.
        String value = selectOptionsBeanArrayList.get(position).getValue();
        viewHolder.tv_value.setText(value);

        return convertView;
    }

    class ViewHolder {
        private TextView tv_value;
    }
}
