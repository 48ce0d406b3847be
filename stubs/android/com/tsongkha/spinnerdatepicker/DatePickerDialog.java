/*
 * Stand-in for SpinnerDatePicker's DatePickerDialog (com.tsongkha:spinnerdatepicker), which no
 * registry serves: an alert dialog holding a DatePicker; OK hands the date to the OnDateSetListener.
 */
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        /** monthOfYear is zero-based, as Calendar.MONTH. */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    DatePickerDialog(Context context, Context spinnerContext, OnDateSetListener listener, Calendar min, Calendar max, Calendar date) {
        super(context);
        DatePicker picker = new DatePicker(spinnerContext, min, max, date);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> cancel());
    }
}
