/*
 * Wraps the scheduled meeting details layout and exposes its LinearLayout root and three text
 * views for date, person and time. inflate creates the tree and passes it to bind. bind checks
 * each required text view by id and constructs the binding only once all three are found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutSuccessMessageScheduleMeetingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPerson;

  @NonNull
  public final AppCompatTextView tvTime;

  private LayoutSuccessMessageScheduleMeetingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvPerson,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessMessageScheduleMeetingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessMessageScheduleMeetingDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so parent contributes layout parameters only. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_success_message_schedule_meeting_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessMessageScheduleMeetingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw. At
    // that point id holds the first missing view among tvDate, tvPerson and tvTime.
    missingId: {
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      AppCompatTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutSuccessMessageScheduleMeetingDetailsBinding((LinearLayout) rootView, tvDate,
          tvPerson, tvTime);
    }
    // The NullPointerException carries the resource name, so a layout without one of these views
    // fails here at bind time and not when the view is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
