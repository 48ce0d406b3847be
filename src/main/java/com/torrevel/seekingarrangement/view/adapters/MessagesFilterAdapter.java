/*
 * Drives a RecyclerView list of message filters, where each entry's class picks one of eight row
 * layouts: String headers, two other header kinds, on/off switches, single and two-thumb range
 * bars, and switch rows holding a range bar or a text input. For the three switch-bearing kinds,
 * binding stores the row position as an id in both model and holder and registers the adapter as
 * their listener. User changes come back through the listener methods with that id. The adapter
 * updates the model at that index and, except for text edits, rebinds the row, so the models hold
 * the filter state.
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
import com.torrevel.seekingarrangement.models.BasicSwitchSeekBarComplexModel;
import com.torrevel.seekingarrangement.models.HeaderBasicModel;
import com.torrevel.seekingarrangement.models.HeaderNormalModel;
import com.torrevel.seekingarrangement.models.InputTextFilterModel;
import com.torrevel.seekingarrangement.models.SeekBarComplexModel;
import com.torrevel.seekingarrangement.models.SeekBarSingleModel;
import com.torrevel.seekingarrangement.view.viewholders.BasicSwitchSeekBarComplexViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.BasicSwitchViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.HeaderBasicViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.HeaderNormalViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.HeaderViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.InputTextFilterViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SeekBarComplexViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SeekBarSingleViewHolder;

import java.util.List;

public class MessagesFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BasicSwitchViewHolder.BasicSwitchListener,
        BasicSwitchSeekBarComplexViewHolder.BasicSwitchSeekBarComplexListener,
        InputTextFilterViewHolder.InputTextFilterListener {

    /**
     * Both fonts are set in onCreateViewHolder and read during binding. A holder is always created
     * before it is bound, so they are non-null by the time any configure method uses them.
     */
    Typeface normalFont;
    Typeface semiboldFont;
    /**
     * View type codes; -1 from getItemViewType means no listed class matched and selects the
     * default text row.
     */
    private final int HEADER = 0;
    private final int BASIC_SWITCH = 1;
    private final int DISTANCE = 2;
    private final int AGE = 3;
    private final int HEADER_NORMAL = 4;
    private final int HEADER_BASIC = 5;
    private final int COMPLEX = 6;
    private final int INPUT = 7;

    /**
     * The callbacks use positions as indices into this list. It must not be reordered or resized
     * after a bind unless the adapter is notified, since only a rebind refreshes the stored ids.
     */
    private List<Object> items;

    public MessagesFilterAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching instanceof wins, so the order of tests decides the type of any object
        // that is an instance of more than one listed class; BasicSwitchSeekBarComplexModel is
        // tested before BasicSwitchModel. Example: a String gives HEADER (0), an
        // InputTextFilterModel gives INPUT (7), and an Integer gives -1.
        return (items.get(position) instanceof String) ? HEADER :
                (items.get(position) instanceof HeaderNormalModel ? HEADER_NORMAL :
                        (items.get(position) instanceof HeaderBasicModel ? HEADER_BASIC :
                                (items.get(position) instanceof BasicSwitchSeekBarComplexModel ? COMPLEX :
                                        (items.get(position) instanceof BasicSwitchModel ? BASIC_SWITCH :
                                                (items.get(position) instanceof SeekBarSingleModel ? DISTANCE :
                                                        (items.get(position) instanceof SeekBarComplexModel ? AGE :
                                                                (items.get(position) instanceof InputTextFilterModel ? INPUT : -1)))))));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Both fonts are reloaded from the asset folder for every new holder, and the most
        // recently loaded pair is used for all rows.
        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");

        // Each code maps to one layout and holder class, and onBindViewHolder relies on this same
        // mapping when it casts.
        switch (viewType) {
            case HEADER:
                v = inflater.inflate(R.layout.item_header_seeking_setting, viewGroup, false);
                viewHolder = new HeaderViewHolder(v);
                break;
            case BASIC_SWITCH:
                v = inflater.inflate(R.layout.item_basic_switch, viewGroup, false);
                viewHolder = new BasicSwitchViewHolder(v);
                break;
            case DISTANCE:
                v = inflater.inflate(R.layout.item_seek_bar_single, viewGroup, false);
                viewHolder = new SeekBarSingleViewHolder(v);
                break;
            case AGE:
                v = inflater.inflate(R.layout.item_seek_bar_two_thumb, viewGroup, false);
                viewHolder = new SeekBarComplexViewHolder(v);
                break;
            case HEADER_NORMAL:
                v = inflater.inflate(R.layout.item_header_normal, viewGroup, false);
                viewHolder = new HeaderNormalViewHolder(v);
                break;
            case HEADER_BASIC:
                v = inflater.inflate(R.layout.item_header_basic, viewGroup, false);
                viewHolder = new HeaderBasicViewHolder(v);
                break;
            case COMPLEX:
                v = inflater.inflate(R.layout.item_basic_switch_seek_bar_two_thumb, viewGroup, false);
                viewHolder = new BasicSwitchSeekBarComplexViewHolder(v);
                break;
            case INPUT:
                v = inflater.inflate(R.layout.item_input_text_filter, viewGroup, false);
                viewHolder = new InputTextFilterViewHolder(v);
                break;
            default:
                v = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the holder's stored view type, so each cast below matches the holder class chosen
        // in onCreateViewHolder for that code.
        switch (viewHolder.getItemViewType()) {
            case HEADER:
                HeaderViewHolder vh0 = (HeaderViewHolder) viewHolder;
                configureViewHolder0(vh0, position);
                break;
            case COMPLEX:
                BasicSwitchSeekBarComplexViewHolder vhComplex = (BasicSwitchSeekBarComplexViewHolder) viewHolder;
                configureViewHolderComplex(vhComplex, position);
                break;
            case BASIC_SWITCH:
                BasicSwitchViewHolder vh1 = (BasicSwitchViewHolder) viewHolder;
                configureViewHolderBS(vh1, position);
                break;
            case DISTANCE:
                SeekBarSingleViewHolder vh2 = (SeekBarSingleViewHolder) viewHolder;
                configureViewHolder2(vh2, position);
                break;
            case AGE:
                SeekBarComplexViewHolder vh3 = (SeekBarComplexViewHolder) viewHolder;
                configureViewHolder3(vh3, position);
                break;
            case HEADER_NORMAL:
                HeaderNormalViewHolder vhHN = (HeaderNormalViewHolder) viewHolder;
                configureViewHolderHN(vhHN, position);
                break;
            case HEADER_BASIC:
                HeaderBasicViewHolder vhB = (HeaderBasicViewHolder) viewHolder;
                configureViewHolderB(vhB, position);
                break;
            case INPUT:
                InputTextFilterViewHolder vh4 = (InputTextFilterViewHolder) viewHolder;
                configureViewHolderInput(vh4, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        // Reached only for view type -1. The cast throws ClassCastException unless the entry is a
        // CharSequence, and since a String is already a HEADER, only other CharSequence types end
        // up here.
        vh.getLabel().setText((CharSequence) items.get(position));
    }

    private void configureViewHolderHN(HeaderNormalViewHolder vh, int position) {
        HeaderNormalModel model = (HeaderNormalModel) items.get(position);
        if (model != null) {
            // Logs the position followed directly by the name with no separator; for example,
            // position 3 and name "Age" give "3Age".
            Log.i("HN p n", String.valueOf(position) + model.getName());
            vh.nameTextView.setText(model.getName());
            vh.updateUI();
        }
    }

    private void configureViewHolderB(HeaderBasicViewHolder vh, int position) {
        HeaderBasicModel model = (HeaderBasicModel) items.get(position);
        if (model != null) {
            vh.nameTextView.setText(model.getName());
        }
    }

    private void configureViewHolder0(HeaderViewHolder viewHolder, int position) {
        // HEADER rows are the list's raw String entries, shown as they are.
        String nameText = (String) items.get(position);
        viewHolder.nameTextView.setText(nameText);
    }

    private void configureViewHolderBS(BasicSwitchViewHolder vh, int position) {
        BasicSwitchModel model = (BasicSwitchModel) items.get(position);
        if (model != null) {
            vh.getNameTextView().setText(model.getName());

            // A row that is switched on shows its name in semibold, and a row that is off shows it
            // in the regular font.
            if (model.getIsOn()) {
                vh.getNameTextView().setTypeface(semiboldFont);
            } else {
                vh.getNameTextView().setTypeface(normalFont);
            }

            if (model.getShowUnderline()) {
                vh.getUnderlineView().setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the underline's space, so the row height does not change. The
                // padding view below uses GONE, which removes its space entirely.
                vh.getUnderlineView().setVisibility(View.INVISIBLE);
            }

            if (model.getShowPadding()) {
                vh.getPaddingView().setVisibility(View.VISIBLE);
            } else {
                vh.getPaddingView().setVisibility(View.GONE);
            }

            // The position becomes the id that the holder hands back in switchChanged, where it is
            // used directly as an index into items. It is rewritten on every bind, so a recycled
            // holder always carries its current position.
            int id = position;
            model.setId(id);
            vh.setId(id);
            // setChecked runs between removeListener and addListener, so the switch takes the
            // model value while this adapter is not registered as its listener. If the adapter
            // were registered, the change could reach switchChanged and call notifyItemChanged in
            // the middle of a bind.
            vh.removeListener();
            vh.getBasicSwitch().setChecked(model.getIsOn());
            vh.addListener(this);
        }
    }

    private void configureViewHolder2(SeekBarSingleViewHolder viewHolder, int position) {
        SeekBarSingleModel model = (SeekBarSingleModel) items.get(position);
        if (model != null) {
            viewHolder.nameTextView.setText(model.getName());
            // These values are fixed and ignore the model: range type 0, a range of 0 to 50 and
            // the upper thumb at 25. Only the name comes from the model.
            viewHolder.getRangeSeekBar().setRangeType(0);
            viewHolder.getRangeSeekBar().setRangeValues(0, 50);
            viewHolder.getRangeSeekBar().setSelectedMaxValue(25);
        }
    }

    private void configureViewHolderComplex(BasicSwitchSeekBarComplexViewHolder vh, int position) {
        BasicSwitchSeekBarComplexModel model = (BasicSwitchSeekBarComplexModel) items.get(position);
        if (model != null) {
            int type = model.getType();

            vh.getNameTextView().setText(model.getName());
            vh.getDescriptionTextView().setText(model.getDescription());

            // Every range setting here comes from the model, which rangeSeekBarValuesChanged keeps
            // updated, so a rebind shows the last values the user chose.
            vh.getRangeSeekBar().setRangeType(type);
            vh.getRangeSeekBar().setRangeValues(model.getMinValue(),
                    model.getMaxValue(),
                    model.getStepValue());
            vh.getRangeSeekBar().setSelectedMinValue(model.getSelectedMinValue());
            vh.getRangeSeekBar().setSelectedMaxValue(model.getSelectedMaxValue());
            vh.getRangeSeekBar().setSingleThumb(model.getIsSingleThumb());

            // The main view is shown only while the switch is on, and GONE also frees its space in
            // the row.
            if (model.getIsOn()) {
                vh.getMainView().setVisibility(View.VISIBLE);
                vh.getNameTextView().setTypeface(semiboldFont);
            } else {
                vh.getMainView().setVisibility(View.GONE);
                vh.getNameTextView().setTypeface(normalFont);
            }

            // Uses the same id scheme as configureViewHolderBS; here the position is the index
            // used by switchComplexChanged and rangeSeekBarValuesChanged.
            int id = position;
            model.setId(id);
            vh.setId(id);
            vh.removeListener();
            vh.getBasicSwitch().setChecked(model.getIsOn());
            vh.addListener(this);
        }
    }

    private void configureViewHolderInput(InputTextFilterViewHolder vh, int position) {
        InputTextFilterModel model = (InputTextFilterModel) items.get(position);
        if (model != null) {
            vh.getNameTextView().setText(model.getName());

            // Follows the same on/off rule as the complex row: main view and semibold font when
            // on, GONE and the regular font when off.
            if (model.getIsOn()) {
                vh.getMainView().setVisibility(View.VISIBLE);
                vh.getNameTextView().setTypeface(semiboldFont);
            } else {
                vh.getMainView().setVisibility(View.GONE);
                vh.getNameTextView().setTypeface(normalFont);
            }

            int id = position;
            model.setId(id);
            vh.setId(id);
            vh.removeListener();
            vh.getBasicSwitch().setChecked(model.getIsOn());
            vh.addListener(this);
        }
    }

    private void configureViewHolder3(SeekBarComplexViewHolder viewHolder, int position) {
        SeekBarComplexModel model = (SeekBarComplexModel) items.get(position);
        if (model != null) {
            viewHolder.getNameTextView().setText(model.getName());
            // Fixed range type 1 with bounds 18 to 60 and both thumbs at the outer limits, so
            // every bind resets the selection to the full 18 to 60 span. The model supplies only
            // the name.
            viewHolder.getRangeSeekBar().setRangeType(1);
            viewHolder.getRangeSeekBar().setRangeValues(18, 60);
            viewHolder.getRangeSeekBar().setSelectedMinValue(18);
            viewHolder.getRangeSeekBar().setSelectedMaxValue(60);
        }
    }

    @Override
    public void switchChanged(int id, boolean isOn) {
        Log.i("BS position", String.valueOf(id));
        // id is the position saved at bind time, and the cast assumes the entry there is still a
        // BasicSwitchModel. notifyItemChanged rebinds the row, which reapplies the font and switch
        // state from the updated model.
        BasicSwitchModel model = (BasicSwitchModel) items.get(id);
        model.setIsOn(isOn);
        notifyItemChanged(id);
    }

    @Override
    public void switchComplexChanged(int id, boolean isOn) {
        Log.i("C position", String.valueOf(id));
        // The rebind also shows or hides the main view to match the new switch state.
        BasicSwitchSeekBarComplexModel model = (BasicSwitchSeekBarComplexModel) items.get(id);
        model.setIsOn(isOn);
        notifyItemChanged(id);
    }

    @Override
    public void rangeSeekBarValuesChanged(int id, Number minValue, Number maxValue) {
        Log.i("rangeSeekBar position", String.valueOf(id));
        Log.i("rangeSeekBar min", String.valueOf(minValue));
        Log.i("rangeSeekBar max", String.valueOf(maxValue));
        // Stores both thumb values in the model before rebinding, because
        // configureViewHolderComplex reads the selected values back from it. They are kept as the
        // Number given.
        BasicSwitchSeekBarComplexModel model = (BasicSwitchSeekBarComplexModel) items.get(id);
        model.setSelectedMinValue(minValue);
        model.setSelectedMaxValue(maxValue);
        notifyItemChanged(id);
    }

    @Override
    public void switchInputTextFilterChanged(int id, boolean isOn) {
        // The rebind shows or hides the input area and switches the font to match the new state.
        InputTextFilterModel model = (InputTextFilterModel) items.get(id);
        model.setIsOn(isOn);
        notifyItemChanged(id);
    }

    @Override
    public void inputTextFilterTextChanged(int id, String text) {
        // Only the model is updated and no rebind follows, so the row being typed into is left as
        // it is.
        InputTextFilterModel model = (InputTextFilterModel) items.get(id);
        model.setValue(text);
    }
}
