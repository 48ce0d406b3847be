/*
 * Shows a list of AdvancedFilterBean toggles as switch rows in a RecyclerView and writes switch
 * changes back into the beans. Every position reports the same view type, so each row uses a
 * BasicSwitchViewHolder. Binding capitalises the name, picks a semibold or regular font from the
 * on state, sets the underline and padding views, stores the row position as an id on both bean
 * and holder, and attaches this adapter as the switch listener. When a switch flips, switchChanged
 * finds the bean by that id, stores the new state and asks for the row to be rebound, which
 * refreshes its font.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.AdvancedFilterBean;
import com.torrevel.seekingarrangement.view.viewholders.BasicSwitchViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;

import java.util.ArrayList;

public class FilterSelectionAdvancedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BasicSwitchViewHolder.BasicSwitchListener {

    private ArrayList<AdvancedFilterBean> items;
    /**
     * The only view type this adapter reports, so the default branches below are not reached
     * through getItemViewType.
     */
    private final int BASIC_SWITCH = 1;
    /**
     * Loaded again from assets each time a holder is created; the most recently loaded pair is the
     * one every later bind applies.
     */
    Typeface normalFont,semiboldFont;

    public FilterSelectionAdvancedAdapter(final ArrayList<AdvancedFilterBean> myItems) {
        this.items = myItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return BASIC_SWITCH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder;

        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");

        switch (viewType) {

            case BASIC_SWITCH:
                View v1 = inflater.inflate(R.layout.item_basic_switch, viewGroup, false);
                viewHolder = new BasicSwitchViewHolder(v1);
                break;

            default:
                View v = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (viewHolder.getItemViewType()) {

            case BASIC_SWITCH:
                BasicSwitchViewHolder vh1 = (BasicSwitchViewHolder) viewHolder;
                configureViewHolderBS(vh1, position);
                break;

            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        vh.getLabel().setText((CharSequence) items.get(position));
    }


    private void configureViewHolderBS(BasicSwitchViewHolder vh, int position) {

        AdvancedFilterBean model = (AdvancedFilterBean) items.get(position);

        if (model != null) {

            String name = model.getmName();
            // The name must be non-empty, because substring(0,1) throws on an empty string; for
            // example "smoker" is shown as "Smoker".
            String capitalizeFirst =  name.substring(0,1).toUpperCase() + name.substring(1);
            vh.getNameTextView().setText(capitalizeFirst);

            if (model.ismIsOn()){
                vh.getNameTextView().setTypeface(semiboldFont);
            }else {
                vh.getNameTextView().setTypeface(normalFont);
            }

            if(model.ismShowUnderline()){
                vh.getUnderlineView().setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the underline's space in the row, while the padding view below
                // uses GONE and gives its space up.
                vh.getUnderlineView().setVisibility(View.INVISIBLE);
            }

            if(model.ismShowPadding()){
                vh.getPaddingView().setVisibility(View.VISIBLE);
            }else{
                vh.getPaddingView().setVisibility(View.GONE);
            }

            int id = position;
            // The id is the adapter position, and switchChanged uses it directly as an index into
            // items, so it matches the bean only while the list order stays as it was at bind
            // time.
            model.setmId(id);
            vh.setId(id); //Used in listener

            // The listener is detached before setChecked, so applying the stored state to a
            // recycled holder is not reported back through switchChanged, and is attached again
            // afterwards.
            vh.removeListener();

            vh.getBasicSwitch().setChecked(model.ismIsOn());
            vh.addListener(this);
        }
    }

    @Override
    public void switchChanged(int id, boolean isOn) {

        Log.i("BS position",String.valueOf(id));

        AdvancedFilterBean model =  items.get(id);
        model.setmIsOn(isOn);
        // The rebind runs configureViewHolderBS again, so the label switches between semibold and
        // regular to match the new state.
        notifyItemChanged(id);
    }
}
