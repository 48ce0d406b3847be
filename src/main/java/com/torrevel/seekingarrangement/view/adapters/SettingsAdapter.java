/*
 * Drives a mixed settings list in a RecyclerView. Each entry of the items list is a plain Object,
 * and its class picks one of five row layouts, with a simple text row as the fallback.
 * getItemViewType maps the class to a type constant, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts both holder and model and copies the fields
 * across. Switch and checkbox rows report user changes through the listener callbacks this adapter
 * implements. Those callbacks write the new value into the model at the reported index and re-bind
 * that row, so the models stay the source of the displayed state.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.BasicSwitchModel;
import com.torrevel.seekingarrangement.models.HeaderNormalModel;
import com.torrevel.seekingarrangement.models.HeaderThreeColumnModel;
import com.torrevel.seekingarrangement.models.SettingsAdvancedModel;
import com.torrevel.seekingarrangement.models.SettingsThreeColumnModel;
import com.torrevel.seekingarrangement.view.viewholders.BasicSwitchViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.HeaderNormalViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.HeaderThreeColumnViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SettingsAdvancedViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SettingsThreeColumnViewHolder;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SettingsThreeColumnViewHolder.SettingsThreeColumnListener, BasicSwitchViewHolder.BasicSwitchListener {

    /**
     * View type constants. The same values are returned by getItemViewType and matched in both
     * onCreateViewHolder and onBindViewHolder, so each one must stay distinct. -1 is used for
     * items of any other class.
     */
    private final int BASIC_SWITCH = 0;
    private final int HEADER_NORMAL = 1;
    private final int HEADER_THREE_COLUMN = 2;
    private final int THREE_COLUMN = 3;
    private final int ADVANCED = 4;

    /**
     * Both fonts are reloaded on every onCreateViewHolder call and read only when binding switch
     * rows. A row cannot be bound before at least one holder has been created, so they are set by
     * then.
     */
    Typeface normalFont, semiboldFont;

    /**
     * The list is held by reference. The change callbacks update its elements in place.
     */
    private List<Object> items;

    public SettingsAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching instanceof wins. Anything that matches none of the five classes gets
        // -1, which routes it to the default simple text row.
        if (items.get(position) instanceof HeaderNormalModel) {
            return HEADER_NORMAL;
        } else if (items.get(position) instanceof BasicSwitchModel) {
            return BASIC_SWITCH;
        } else if (items.get(position) instanceof HeaderThreeColumnModel) {
            return HEADER_THREE_COLUMN;
        } else if (items.get(position) instanceof SettingsThreeColumnModel) {
            return THREE_COLUMN;
        } else if (items.get(position) instanceof SettingsAdvancedModel) {
            return ADVANCED;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // A new Typeface is loaded from the app's assets for every holder created, overwriting the
        // previous fields.
        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");


        // Each case pairs one layout with one holder class. onBindViewHolder relies on the same
        // pairing when it casts by view type.
        switch (viewType) {
            case BASIC_SWITCH:
                view = inflater.inflate(R.layout.item_basic_switch, viewGroup, false);
                viewHolder = new BasicSwitchViewHolder(view);
                break;
            case HEADER_NORMAL:
                view = inflater.inflate(R.layout.item_header_normal, viewGroup, false);
                viewHolder = new HeaderNormalViewHolder(view);
                break;
            case HEADER_THREE_COLUMN:
                view = inflater.inflate(R.layout.item_header_three_column, viewGroup, false);
                viewHolder = new HeaderThreeColumnViewHolder(view);
                break;
            case THREE_COLUMN:
                view = inflater.inflate(R.layout.item_settings_three_column, viewGroup, false);
                viewHolder = new SettingsThreeColumnViewHolder(view);
                break;
            case ADVANCED:
                view = inflater.inflate(R.layout.item_settings_advanced, viewGroup, false);
                viewHolder = new SettingsAdvancedViewHolder(view);
                break;
            // Covers -1 and any other unrecognised type, using the platform's one-line list item
            // layout.
            default:
                view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder reports the view type it was created with, so each cast below matches the
        // holder built in onCreateViewHolder.
        switch (viewHolder.getItemViewType()) {
            case BASIC_SWITCH:
                BasicSwitchViewHolder vh1 = (BasicSwitchViewHolder) viewHolder;
                configureViewHolderBS(vh1, position);
                break;
            case HEADER_NORMAL:
                HeaderNormalViewHolder vh2 = (HeaderNormalViewHolder) viewHolder;
                configureViewHolderHN(vh2, position);
                break;
            case HEADER_THREE_COLUMN:
                HeaderThreeColumnViewHolder vh3 = (HeaderThreeColumnViewHolder) viewHolder;
                configureViewHolderHeaderThreeColumn(vh3, position);
                break;
            case THREE_COLUMN:
                SettingsThreeColumnViewHolder vh4 = (SettingsThreeColumnViewHolder) viewHolder;
                configureViewHolderSettingsThreeColumn(vh4, position);
                break;
            case ADVANCED:
                SettingsAdvancedViewHolder vh5 = (SettingsAdvancedViewHolder) viewHolder;
                configureViewHolderSettingsAdvanced(vh5, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }


    /**
     * This is reached only for items of an unmatched class. Such items must be CharSequence
     * instances, or this cast throws ClassCastException.
     */
    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        vh.getLabel().setText((CharSequence) items.get(position));
    }


    private void configureViewHolderHN(HeaderNormalViewHolder vh, int position) {
        HeaderNormalModel headerModel = (HeaderNormalModel) items.get(position);
        if (headerModel != null) {
            // Logs the position and name run together, e.g. position 3 with name "Privacy" logs
            // "3Privacy".
            Log.i("HN p n", String.valueOf(position) + headerModel.getName());
            vh.nameTextView.setText(headerModel.getName());
            vh.updateUI();
        }
    }


    private void configureViewHolderHeaderThreeColumn(HeaderThreeColumnViewHolder vh, int position) {
        HeaderThreeColumnModel headerModel = (HeaderThreeColumnModel) items.get(position);
        if (headerModel != null) {
            vh.getTitle1TextView().setText(headerModel.getTitle1());
            vh.getTitle2TextView().setText(headerModel.getTitle2());
            vh.getTitle3TextView().setText(headerModel.getTitle3());
        }
    }

    private void configureViewHolderSettingsThreeColumn(SettingsThreeColumnViewHolder vh, int position) {
        SettingsThreeColumnModel settingsModel = (SettingsThreeColumnModel) items.get(position);
        if (settingsModel != null) {
            vh.getNameTextView().setText(settingsModel.getName());
            // INVISIBLE hides the underline but keeps its layout space.
            if (settingsModel.getShowUnderline())
                vh.getUnderLineView().setVisibility(View.VISIBLE);
            else
                vh.getUnderLineView().setVisibility(View.INVISIBLE);

            // The model and the holder both take the bind-time position as their id. The holder
            // passes this id back to checkBox1Changed and checkBox2Changed, which use it as an
            // index into items. The id is therefore correct only while the list order is unchanged
            // since this bind.
            settingsModel.setId(position);
            vh.setId(position);
            // The checked states below are applied between removeListener and addListener, so the
            // state restored from the model is set while this adapter is not registered on the
            // holder.
            vh.removeListener();

            // When the first checkbox is hidden, its checked state is still set from the model
            // below.
            if (settingsModel.getIsShowCheck1())
                vh.getCheckBox1().setVisibility(View.VISIBLE);
            else
                vh.getCheckBox1().setVisibility(View.INVISIBLE);

            vh.getCheckBox1().setChecked(settingsModel.getIsChecked1());
            vh.getCheckBox2().setChecked(settingsModel.getIsChecked2());

            vh.addListener(this);

        }
    }

    /**
     * Advanced rows show only a name and an underline. No listener is attached to them here.
     */
    private void configureViewHolderSettingsAdvanced(SettingsAdvancedViewHolder vh, int position) {
        SettingsAdvancedModel settingsModel = (SettingsAdvancedModel) items.get(position);
        if (settingsModel != null) {
            vh.getNameTextView().setText(settingsModel.getName());
            if (settingsModel.getShowUnderline())
                vh.getUnderLineView().setVisibility(View.VISIBLE);
            else
                vh.getUnderLineView().setVisibility(View.INVISIBLE);
        }
    }

    private void configureViewHolderBS(BasicSwitchViewHolder vh, int position) {
        BasicSwitchModel basicSwitchModel = (BasicSwitchModel) items.get(position);
        if (basicSwitchModel != null) {
            vh.getNameTextView().setText(basicSwitchModel.getName());
            // The switch state is also shown in the font weight: semibold when on, regular when
            // off. A toggle re-binds the row through switchChanged, so the font follows the new
            // value.
            if (basicSwitchModel.getIsOn())
                vh.getNameTextView().setTypeface(semiboldFont);
            else
                vh.getNameTextView().setTypeface(normalFont);

            if (basicSwitchModel.getShowUnderline())
                vh.getUnderlineView().setVisibility(View.VISIBLE);
            else
                vh.getUnderlineView().setVisibility(View.INVISIBLE);

            // Unlike the underline, the padding view uses GONE, so hidden padding takes up no
            // space.
            if (basicSwitchModel.getShowPadding())
                vh.getPaddingView().setVisibility(View.VISIBLE);
            else
                vh.getPaddingView().setVisibility(View.GONE);

            // Uses the same id scheme as the three-column rows: the position becomes the index
            // that switchChanged later reads.
            basicSwitchModel.setId(position);
            vh.setId(position);
            vh.removeListener();

            // The switch state from the model is set while the listener is detached, and the
            // listener is attached again afterwards.
            vh.getBasicSwitch().setChecked(basicSwitchModel.getIsOn());
            vh.addListener(this);
        }

    }


    @Override
    public void switchChanged(int id, boolean value) {
        // The id is the position recorded at bind time, and the item at that index must be a
        // BasicSwitchModel or the cast throws. Example: turning on the switch at position 4 sets
        // items.get(4) on, and notifyItemChanged(4) re-binds that row with the semibold font.
        BasicSwitchModel model = (BasicSwitchModel) items.get(id);
        model.setIsOn(value);
        notifyItemChanged(id);
    }

    @Override
    public void checkBox1Changed(int id, boolean value) {
        // Same pattern as switchChanged: the bind-time position indexes a
        // SettingsThreeColumnModel. Only the first checkbox flag is updated here, and the row is
        // then re-bound.
        SettingsThreeColumnModel model = (SettingsThreeColumnModel) items.get(id);
        model.setIsChecked1(value);
        notifyItemChanged(id);
    }

    @Override
    public void checkBox2Changed(int id, boolean value) {
        SettingsThreeColumnModel model = (SettingsThreeColumnModel) items.get(id);
        model.setIsChecked2(value);
        notifyItemChanged(id);
    }
}
