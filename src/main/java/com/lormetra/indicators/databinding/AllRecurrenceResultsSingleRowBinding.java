/*
 * Binds the four text views of the all_recurrence_results_single_row layout to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks the date, day,
 * target-label and target-value ids in that order and throws NullPointerException naming the first
 * one that is missing. Otherwise it returns an instance whose root is the LinearLayout it was
 * given.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Instances come only from bind, so all four text view fields and the root are non-null.
 */
public final class AllRecurrenceResultsSingleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView recurrenceDateTextView;

  @NonNull
  public final AppCompatTextView recurrenceDayTextView;

  @NonNull
  public final AppCompatTextView targetLabelTextView;

  @NonNull
  public final AppCompatTextView targetValueTextView;

  private AllRecurrenceResultsSingleRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView recurrenceDateTextView,
      @NonNull AppCompatTextView recurrenceDayTextView,
      @NonNull AppCompatTextView targetLabelTextView,
      @NonNull AppCompatTextView targetValueTextView) {
    this.rootView = rootView;
    this.recurrenceDateTextView = recurrenceDateTextView;
    this.recurrenceDayTextView = recurrenceDayTextView;
    this.targetLabelTextView = targetLabelTextView;
    this.targetValueTextView = targetValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams until the view is added
   * somewhere.
   */
  @NonNull
  public static AllRecurrenceResultsSingleRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the row root rather than the parent.
   * attachToParent true then needs a non-null parent for addView.
   */
  @NonNull
  public static AllRecurrenceResultsSingleRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_recurrence_results_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if recurrence_date_text_view is found but recurrence_day_text_view is not, the
   * break leaves id at R.id.recurrence_day_text_view, and that name appears in the exception. Each
   * field must also be an AppCompatTextView or a subclass, or the typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public static AllRecurrenceResultsSingleRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recurrence_date_text_view;
      AppCompatTextView recurrenceDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceDateTextView == null) {
        break missingId;
      }

      id = R.id.recurrence_day_text_view;
      AppCompatTextView recurrenceDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceDayTextView == null) {
        break missingId;
      }

      id = R.id.target_label_text_view;
      AppCompatTextView targetLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetLabelTextView == null) {
        break missingId;
      }

      id = R.id.target_value_text_view;
      AppCompatTextView targetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all four lookups pass. A root of
      // another class therefore fails only when every child was found.
      return new AllRecurrenceResultsSingleRowBinding((LinearLayout) rootView,
          recurrenceDateTextView, recurrenceDayTextView, targetLabelTextView, targetValueTextView);
    }
    // getResourceName gives the full package:id/entry form of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
