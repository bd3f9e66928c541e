// Stand-in for Android-PickerView 4.x (view.TimePickerView): shows a DatePickerDialog limited to
// the builder's range, starting at its date, and calls the listener with the chosen day (time of
// day 00:00:00).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mBuilder;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public void show() {
        Calendar initial = mBuilder.date != null ? mBuilder.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.context, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, dayOfMonth);
            if (mBuilder.listener != null) {
                mBuilder.listener.onTimeSelect(chosen.getTime(), view);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.startDate != null) {
            dialog.getDatePicker().setMinDate(mBuilder.startDate.getTimeInMillis());
        }
        if (mBuilder.endDate != null) {
            dialog.getDatePicker().setMaxDate(mBuilder.endDate.getTimeInMillis());
        }
        dialog.show();
    }
}
