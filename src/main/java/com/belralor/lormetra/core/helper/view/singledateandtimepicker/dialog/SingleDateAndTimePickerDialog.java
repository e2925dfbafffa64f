/*
 * Wraps a SingleDateAndTimePicker in a dialog built in code. The Builder fixes the look and the
 * listeners once. The setters change the title, minimum date, default date and wheel flags, which
 * take effect only at the next display(). display() builds a new picker, a title and two buttons,
 * shows them in a BottomSheetDialog or an AppCompatDialog, and keeps that dialog so dismiss() can
 * close it. On a pick the listener gets onDateSelected and then onDialogClosed; any other close
 * gives onCanceled and then onDialogClosed.
 */
package com.belralor.lormetra.core.helper.view.singledateandtimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.belralor.lormetra.core.helper.view.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Date;

/**
 * The date and time picker in a dialog (a bottom sheet when asked): a title, the wheels and two buttons. The
 * positive button hands the picked date to the listener; the negative button and closing without a pick count
 * as a cancel. Each display builds the wheels afresh with the settings made so far.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);

        void onDialogClosed();

        void onCanceled();
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    private final Context context;
    private final boolean bottomSheet;
    private final Integer mainColor;
    private final Integer titleTextColor;
    private final DisplayListener displayListener;
    private final Listener listener;
    private final String positiveText;
    private final String negativeText;
    /**
     * Unlike the other builder values, the title can still be changed through setTitle.
     */
    private String title;
    private Date minDate;
    private Date defaultDate;
    /**
     * These defaults match the picker's own: the day, hour and minute wheels on, the calendar
     * wheels off.
     */
    private boolean displayDays = true;
    private boolean displayDaysOfMonth;
    private boolean displayMonth;
    private boolean displayYears;
    private boolean displayHours = true;
    private boolean displayMinutes = true;
    /**
     * The dialog of the latest display(); null until the first call, and replaced by each later
     * one.
     */
    private Dialog dialog;

    private SingleDateAndTimePickerDialog(Builder builder) {
        context = builder.context;
        bottomSheet = builder.bottomSheet;
        mainColor = builder.mainColor;
        titleTextColor = builder.titleTextColor;
        displayListener = builder.displayListener;
        listener = builder.listener;
        positiveText = builder.positiveText;
        negativeText = builder.negativeText;
        title = builder.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMinDateRange(Date minDate) {
        this.minDate = minDate;
    }

    public void setDefaultDate(Date defaultDate) {
        this.defaultDate = defaultDate;
    }

    public void setDisplayDays(boolean display) {
        displayDays = display;
    }

    public void setDisplayDaysOfMonth(boolean display) {
        displayDaysOfMonth = display;
    }

    public void setDisplayMonth(boolean display) {
        displayMonth = display;
    }

    public void setDisplayYears(boolean display) {
        displayYears = display;
    }

    public void setDisplayHours(boolean display) {
        displayHours = display;
    }

    public void setDisplayMinutes(boolean display) {
        displayMinutes = display;
    }

    /** Shows the dialog with the current settings. */
    public void display() {
        // A new picker is built for each display, so wheel positions from an earlier showing are
        // not kept; only the stored settings carry over.
        final SingleDateAndTimePicker picker = new SingleDateAndTimePicker(context);
        picker.setDisplayDays(displayDays);
        picker.setDisplayDaysOfMonth(displayDaysOfMonth);
        picker.setDisplayMonth(displayMonth);
        picker.setDisplayYears(displayYears);
        picker.setDisplayHours(displayHours);
        picker.setDisplayMinutes(displayMinutes);
        picker.setMinDate(minDate);
        // The wheels start at the default date, else the minimum date, else now, so a minimum date
        // alone opens the picker at that bound.
        picker.setDefaultDate(defaultDate != null ? defaultDate : minDate != null ? minDate : new Date());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 the padding is 32 px on each side.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        if (titleTextColor != null) {
            titleView.setTextColor(titleTextColor);
        }
        content.addView(titleView);
        content.addView(picker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button negative = new Button(context);
        negative.setText(negativeText);
        Button positive = new Button(context);
        positive.setText(positiveText);
        if (mainColor != null) {
            negative.setTextColor(mainColor);
            positive.setTextColor(mainColor);
        }
        buttons.addView(negative);
        buttons.addView(positive);
        content.addView(buttons);

        // A one-element array lets the click lambda set a flag that the dismiss lambda reads,
        // which is how a pick is told from a cancel.
        final boolean[] picked = {false};
        dialog = bottomSheet ? new BottomSheetDialog(context) : new AppCompatDialog(context);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // picked is set before dismiss so that the dismiss listener, which runs afterwards, sees
        // the pick and skips onCanceled.
        positive.setOnClickListener(v -> {
            picked[0] = true;
            if (listener != null) {
                listener.onDateSelected(picker.getDate());
            }
            dialog.dismiss();
        });
        negative.setOnClickListener(v -> dialog.dismiss());
        // Runs on every close, whether by the negative button, back or dismiss(), so each display
        // reports exactly one outcome.
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                if (!picked[0]) {
                    listener.onCanceled();
                }
                listener.onDialogClosed();
            }
        });
        dialog.show();
        // Called after show(), so the listener works on a picker already placed in the window.
        if (displayListener != null) {
            displayListener.onDisplayed(picker);
        }
    }

    /**
     * Does nothing before the first display().
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private boolean bottomSheet;
        private Integer mainColor;
        private Integer titleTextColor;
        private DisplayListener displayListener;
        private Listener listener;
        private String title;
        /**
         * The button labels stay fixed English text unless the builder is given others.
         */
        private String positiveText = "OK";
        private String negativeText = "Cancel";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        /**
         * Colors are stored boxed, so null keeps the platform's default text color.
         */
        public Builder mainColor(int color) {
            mainColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            this.displayListener = displayListener;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder dialogPositiveBtnText(String text) {
            positiveText = text;
            return this;
        }

        public Builder dialogNegativeBtnText(String text) {
            negativeText = text;
            return this;
        }

        public SingleDateAndTimePickerDialog build() {
            return new SingleDateAndTimePickerDialog(this);
        }
    }
}
