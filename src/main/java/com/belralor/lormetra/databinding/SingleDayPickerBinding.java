/*
 * Binds the single day picker layout: seven wheel pickers (AM/PM, day of month, day, hour, minute,
 * month and year), a selector view and two labels, all under a FrameLayout root. Both inflate
 * overloads end in bind. bind finds each of the ten children by ID in field order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore has every picker
 * and label set, and callers configure the wheels directly through the public fields.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelAmPmPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelDayOfMonthPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelDayPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelHourPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelMinutePicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelMonthPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelYearPicker;

public final class SingleDayPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelAmPmPicker amPmPicker;

  @NonNull
  public final WheelDayOfMonthPicker daysOfMonthPicker;

  @NonNull
  public final WheelDayPicker daysPicker;

  /**
   * Held as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View dtSelector;

  @NonNull
  public final WheelHourPicker hoursPicker;

  @NonNull
  public final WheelMinutePicker minutesPicker;

  @NonNull
  public final WheelMonthPicker monthPicker;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final WheelYearPicker yearPicker;

  /**
   * Private; bind constructs it only after all ten lookups succeed.
   */
  private SingleDayPickerBinding(@NonNull FrameLayout rootView,
      @NonNull WheelAmPmPicker amPmPicker, @NonNull WheelDayOfMonthPicker daysOfMonthPicker,
      @NonNull WheelDayPicker daysPicker, @NonNull View dtSelector,
      @NonNull WheelHourPicker hoursPicker, @NonNull WheelMinutePicker minutesPicker,
      @NonNull WheelMonthPicker monthPicker, @NonNull TextView tvHours, @NonNull TextView tvMins,
      @NonNull WheelYearPicker yearPicker) {
    this.rootView = rootView;
    this.amPmPicker = amPmPicker;
    this.daysOfMonthPicker = daysOfMonthPicker;
    this.daysPicker = daysPicker;
    this.dtSelector = dtSelector;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.monthPicker = monthPicker;
    this.tvHours = tvHours;
    this.tvMins = tvMins;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static SingleDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when given, supplies layout params. The addView below attaches
    // the view only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDayPickerBinding bind(@NonNull View rootView) {
    // id is set before each search so the failure path knows which ID was being looked up.
    int id;
    // Lookups run in field order and stop at the first null. If hoursPicker is absent, for
    // example, minutesPicker through yearPicker are never searched and the error names
    // hoursPicker.
    missingId: {
      id = R.id.amPmPicker;
      // Each assignment also casts the found view to the field's type. A view with the right ID
      // but another class throws ClassCastException instead of the missing-view error.
      WheelAmPmPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.daysOfMonthPicker;
      WheelDayOfMonthPicker daysOfMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysOfMonthPicker == null) {
        break missingId;
      }

      id = R.id.daysPicker;
      WheelDayPicker daysPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysPicker == null) {
        break missingId;
      }

      id = R.id.dtSelector;
      View dtSelector = ViewBindings.findChildViewById(rootView, id);
      if (dtSelector == null) {
        break missingId;
      }

      id = R.id.hoursPicker;
      WheelHourPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutesPicker;
      WheelMinutePicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      WheelMonthPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      WheelYearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other top-level type throws ClassCastException, even
      // after all lookups have passed.
      return new SingleDayPickerBinding((FrameLayout) rootView, amPmPicker, daysOfMonthPicker,
          daysPicker, dtSelector, hoursPicker, minutesPicker, monthPicker, tvHours, tvMins,
          yearPicker);
    }
    // Reached only via a break. The failing ID is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
