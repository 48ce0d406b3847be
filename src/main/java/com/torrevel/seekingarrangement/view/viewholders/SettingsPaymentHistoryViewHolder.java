/*
 * Holds the seven text views of one payment-history row, from title and date through order, price,
 * method, note and approval status, all found once in the constructor. The adapter fills each view
 * through its getter. The holder formats nothing itself, so all text, including the price, must
 * arrive already formatted.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class SettingsPaymentHistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field matches one view id in the row layout, from text_title to text_approved. If an id
     * is missing from the layout, findViewById leaves that field null and its getter returns null.
     */
    private TextView titleTextView, dateTextView, orderTextView, priceTextView, methodTextView,
                     noteTextView, approvedTextView;
    /**
     * The item view's context. It is package-private, so classes in this package can reach it
     * directly.
     */
    Context mContext;

    /**
     * The lookups run once per holder rather than once per bind, so rebinding a recycled row only
     * changes the text.
     */
    public SettingsPaymentHistoryViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.text_title);
        dateTextView = itemView.findViewById(R.id.text_date);
        orderTextView = itemView.findViewById(R.id.text_order);
        priceTextView = itemView.findViewById(R.id.text_price);
        methodTextView = itemView.findViewById(R.id.text_method);
        noteTextView = itemView.findViewById(R.id.text_note);
        approvedTextView = itemView.findViewById(R.id.text_approved);
        mContext = itemView.getContext();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }

    public TextView getDateTextView() {
        return dateTextView;
    }

    public void setDateTextView(TextView dateTextView) {
        this.dateTextView = dateTextView;
    }

    public TextView getOrderTextView() {
        return orderTextView;
    }

    public void setOrderTextView(TextView orderTextView) {
        this.orderTextView = orderTextView;
    }

    public TextView getPriceTextView() {
        return priceTextView;
    }

    public void setPriceTextView(TextView priceTextView) {
        this.priceTextView = priceTextView;
    }

    public TextView getMethodTextView() {
        return methodTextView;
    }

    public void setMethodTextView(TextView methodTextView) {
        this.methodTextView = methodTextView;
    }

    public TextView getNoteTextView() {
        return noteTextView;
    }

    public void setNoteTextView(TextView noteTextView) {
        this.noteTextView = noteTextView;
    }

    public TextView getApprovedTextView() {
        return approvedTextView;
    }

    public void setApprovedTextView(TextView approvedTextView) {
        this.approvedTextView = approvedTextView;
    }
}
