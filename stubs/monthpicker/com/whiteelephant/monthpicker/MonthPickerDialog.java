// Stands in for whiteelephant's MonthPickerDialog: a dialog with a month wheel and a year wheel (or
// the year wheel alone) that reports the picked month (0-11) and year.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The library shows a grid of month buttons under a year header; here the months are a
 * NumberPicker wheel of short names in the default locale. Only the range, title and year-only
 * settings can be made.
 */
public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(Builder b) {
        LinearLayout wheels = new LinearLayout(b.context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker month = new NumberPicker(b.context);
        month.setMinValue(b.minMonth);
        month.setMaxValue(b.maxMonth);
        month.setDisplayedValues(java.util.Arrays.copyOfRange(new DateFormatSymbols().getShortMonths(), b.minMonth, b.maxMonth + 1));
        month.setValue(Math.max(b.minMonth, Math.min(b.maxMonth, b.month)));
        final NumberPicker year = new NumberPicker(b.context);
        year.setMinValue(b.minYear);
        year.setMaxValue(b.maxYear);
        year.setValue(Math.max(b.minYear, Math.min(b.maxYear, b.year)));
        if (!b.yearOnly) wheels.addView(month);
        wheels.addView(year);
        dialog = new AlertDialog.Builder(b.context)
                .setTitle(b.title)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (d, w) ->
                        b.listener.onDateSet(b.yearOnly ? b.month : month.getValue(), year.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int year;
        private int month;
        private String title;
        private int minMonth = Calendar.JANUARY;
        private int maxMonth = Calendar.DECEMBER;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 100;
        private boolean yearOnly;

        /** activatedYear and activatedMonth (0-11) are shown first. */
        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            this.year = activatedYear;
            this.month = activatedMonth;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMonthAndYearRange(int minMonth, int maxMonth, int minYear, int maxYear) {
            this.minMonth = minMonth;
            this.maxMonth = maxMonth;
            return setYearRange(minYear, maxYear);
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = Math.min(minYear, maxYear);
            this.maxYear = Math.max(minYear, maxYear);
            return this;
        }

        public Builder showYearOnly() {
            yearOnly = true;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
