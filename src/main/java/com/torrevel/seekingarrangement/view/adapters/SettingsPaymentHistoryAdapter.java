/*
 * Binds a mixed list to RecyclerView rows. Items that are SettingsPaymentHistoryModel instances
 * get the payment-history layout with title, date, order, price, method and status lines, and
 * every other item is shown in the platform's one-line text layout. getItemViewType picks the type
 * for each item, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder back and passes it to the matching configure method. Before display the date is rewritten
 * by dateparsed and the price is parsed and reformatted, each behind a label string read from the
 * stored Context.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SettingsPaymentHistoryModel;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SettingsPaymentHistoryViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter for PaymentHistory RecyclerView
 */
public class SettingsPaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Typeface normalFont,semiboldFont;


    private final int PAYMENT_HISTORY = 0;
    private List<Object> items;
    private Context mContext;

    public SettingsPaymentHistoryAdapter(Context mContext, List<Object> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof SettingsPaymentHistoryModel) {
            return PAYMENT_HISTORY;
        }
        // Any item that is not a payment model gets type -1 and so the plain text row; this
        // includes null, because instanceof is false for null. configureDefaultViewHolder then
        // casts the item to CharSequence, so such items must be strings or other CharSequences.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(),"fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(),"fonts/SourceSansPro-Semibold.otf");


        switch (viewType) {
            case PAYMENT_HISTORY:
                View vUser = inflater.inflate(R.layout.item_settings_payment_history, viewGroup, false);
                viewHolder = new SettingsPaymentHistoryViewHolder(vUser);
                break;
            default:
                View v = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder (v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The holder's own view type is used here, so each cast below matches the holder class
        // that onCreateViewHolder created for that type.
        switch (viewHolder.getItemViewType()) {
            case PAYMENT_HISTORY:
                SettingsPaymentHistoryViewHolder vhUser = (SettingsPaymentHistoryViewHolder) viewHolder;
                configureSettingsPaymentHistoryViewHolder(vhUser, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }

    private void configureSettingsPaymentHistoryViewHolder(SettingsPaymentHistoryViewHolder vh, int position) {
        SettingsPaymentHistoryModel model = (SettingsPaymentHistoryModel) items.get(position);

        if (model != null) {

            vh.getTitleTextView().setText(model.getmTitle());


            // dateparsed returns an empty string when the date can't be parsed, and the row then
            // shows only the label and a trailing space.
            String dateLastUpdated = mContext.getString(R.string.date_label) +" "+ dateparsed(model.getmDate());
            vh.getDateTextView().setText(dateLastUpdated);

            vh.getOrderTextView().setText(mContext.getString(R.string.order_label) + " " + model.getmOrder());

            // The pattern keeps at most two fraction digits and drops trailing zeros, so a price
            // string of 12.50 shows as 12.5 and 20.00 shows as 20. Double.parseDouble throws on a
            // null or non-numeric price, so the model's price must be a numeric string.
            DecimalFormat decimalFormat=new DecimalFormat("#.##");

            vh.getPriceTextView().setText(mContext.getString(R.string.price_label) + " " + model.getmCurrency() + " " +
                    decimalFormat.format(Double.parseDouble(model.getmPrice())));

            vh.getMethodTextView().setText(mContext.getString(R.string.method_label) + " " + model.getmMethod());

            vh.getApprovedTextView().setText(model.getmStatus());

        }

    }

    // Turns "yyyy-MM-dd" into "MMM dd yyyy" (upper case); returns "" if parsing fails.
    private String dateparsed(String input) {


       String newDateStr="";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = format.parse(input);

            // The intermediate text is year, space, month, space, day. For a four-digit year the
            // first four characters are the year, and substring(5) skips the year and its space,
            // leaving month and day; the year is then appended at the end. Month abbreviations
            // follow the default locale that SimpleDateFormat uses.
            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy MMM dd");

             newDateStr = postFormater.format(date).toUpperCase();

            String sFirstFour = newDateStr.substring(0, 4);

            newDateStr = newDateStr.substring(5, newDateStr.length());

            newDateStr = newDateStr + " " + sFirstFour;

            System.out.println("Date  : " + newDateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDateStr;

    }



    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        vh.getLabel().setText((CharSequence)items.get(position));
    }

}
