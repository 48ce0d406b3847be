/*
 * Stand-in for SpinnerDatePicker's DatePicker (com.tsongkha:spinnerdatepicker), which no registry
 * serves: three spinners (day, month, year) that keep the date a real one between minDate and maxDate.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker day;
    private final NumberPicker month;
    private final NumberPicker year;
    private final Calendar min;
    private final Calendar max;

    DatePicker(Context context, Calendar min, Calendar max, Calendar date) {
        super(context);
        this.min = min;
        this.max = max;
        setOrientation(HORIZONTAL);
        day = spinner(context);
        month = spinner(context);
        year = spinner(context);
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> update(year.getValue(), month.getValue(), day.getValue());
        day.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        year.setOnValueChangedListener(changed);
        update(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker spinner(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Shows the date, moved into min..max and to the month's last day where the day is past it. */
    private void update(int y, int m, int d) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(y, m, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(d, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.before(min)) date = (Calendar) min.clone();
        if (date.after(max)) date = (Calendar) max.clone();
        y = date.get(Calendar.YEAR);
        year.setValue(y);
        int firstMonth = y == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
        int lastMonth = y == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
        String[] names = new DateFormatSymbols().getShortMonths();
        month.setDisplayedValues(null);
        month.setMinValue(firstMonth);
        month.setMaxValue(lastMonth);
        String[] shown = new String[lastMonth - firstMonth + 1];
        System.arraycopy(names, firstMonth, shown, 0, shown.length);
        month.setDisplayedValues(shown);
        month.setValue(date.get(Calendar.MONTH));
        boolean minMonth = firstMonth == date.get(Calendar.MONTH) && y == min.get(Calendar.YEAR);
        boolean maxMonth = lastMonth == date.get(Calendar.MONTH) && y == max.get(Calendar.YEAR);
        day.setMinValue(minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(maxMonth ? max.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year.getValue();
    }

    /** Zero-based, as Calendar.MONTH. */
    public int getMonth() {
        return month.getValue();
    }

    public int getDayOfMonth() {
        return day.getValue();
    }
}
