/*
 * Holds typed references to the schedule-post screen's widgets: date and time text fields, their
 * input layouts, and cancel and schedule buttons, all under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id and either builds the holder or throws,
 * naming the first id it could not find. Callers keep the returned instance and reach widgets
 * through its public fields and getRoot.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySchedulePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSchedule;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputLayout iplDate;

  @NonNull
  public final TextInputLayout iplTime;

  @NonNull
  public final LinearLayout llParent;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every view exists.
   */
  private ActivitySchedulePostBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSchedule,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etTime,
      @NonNull TextInputLayout iplDate, @NonNull TextInputLayout iplTime,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSchedule = btnSchedule;
    this.etDate = etDate;
    this.etTime = etTime;
    this.iplDate = iplDate;
    this.iplTime = iplTime;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulePostBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root is neither attached nor given layout params
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are computed from it.
    // Attaching happens separately below, so attachToParent set to true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_schedule_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulePostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was absent. If
    // several are absent, the first in this order wins: with both text fields missing, etDate is
    // reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      AppCompatButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.iplDate;
      TextInputLayout iplDate = ViewBindings.findChildViewById(rootView, id);
      if (iplDate == null) {
        break missingId;
      }

      id = R.id.iplTime;
      TextInputLayout iplTime = ViewBindings.findChildViewById(rootView, id);
      if (iplTime == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // id is covered by a cast instead of a lookup.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivitySchedulePostBinding((LinearLayout) rootView, btnCancel, btnSchedule,
          etDate, etTime, iplDate, iplTime, llParent);
    }
    // For a missing btnSchedule, the resulting message ends in "id/btnSchedule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
