/*
 * Holds typed references to the FrameLayout root of the single_day_picker_ss layout and to its
 * eight required children: seven wheel pickers (WheelYearPicker, WheelMonthPicker, WheelDayPicker,
 * WheelDayOfMonthPicker, WheelHourPicker, WheelMinutePicker, WheelAmPmPicker) and the dtSelector
 * view. Both inflate overloads end in bind, and callers can also pass an already inflated view
 * straight to bind. bind finds every child by ID before the private constructor runs, so any
 * instance holds all eight views.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

/**
 * @noinspection ALL
 */
public final class SingleDayPickerSsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelAmPmPicker amPmPicker;

  @NonNull
  public final WheelDayOfMonthPicker daysOfMonthPicker;

  @NonNull
  public final WheelDayPicker daysPicker;

  /**
   * Unlike the picker fields, dtSelector is typed as plain View, so bind accepts any view class
   * under this ID.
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
  public final WheelYearPicker yearPicker;

  private SingleDayPickerSsBinding(@NonNull FrameLayout rootView,
      @NonNull WheelAmPmPicker amPmPicker, @NonNull WheelDayOfMonthPicker daysOfMonthPicker,
      @NonNull WheelDayPicker daysPicker, @NonNull View dtSelector,
      @NonNull WheelHourPicker hoursPicker, @NonNull WheelMinutePicker minutesPicker,
      @NonNull WheelMonthPicker monthPicker, @NonNull WheelYearPicker yearPicker) {
    this.rootView = rootView;
    this.amPmPicker = amPmPicker;
    this.daysOfMonthPicker = daysOfMonthPicker;
    this.daysPicker = daysPicker;
    this.dtSelector = dtSelector;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDayPickerSsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDayPickerSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // inflater returns this layout's root. The root is then added to parent by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.single_day_picker_ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDayPickerSsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup fails and control leaves
    // the block, the code after it knows which view was missing.
    int id;
    missingId: {
      id = R.id.amPmPicker;
      WheelAmPmPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.daysOfMonthPicker;
      WheelDayOfMonthPicker daysOfMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysOfMonthPicker == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap. For example, if daysPicker and
      // yearPicker were both absent, id would hold R.id.daysPicker and only that name would appear
      // in the message.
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

      id = R.id.yearPicker;
      WheelYearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups pass, so a root of another class
      // throws ClassCastException here rather than the missing-ID error.
      return new SingleDayPickerSsBinding((FrameLayout) rootView, amPmPicker, daysOfMonthPicker,
          daysPicker, dtSelector, hoursPicker, minutesPicker, monthPicker, yearPicker);
    }
    // getResourceName turns the numeric ID into its package:type/name form, and that name is
    // reported inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
