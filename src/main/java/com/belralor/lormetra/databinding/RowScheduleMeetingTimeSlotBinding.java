/*
 * Binds the row_schedule_meeting_time_slot layout, whose single required child is the time-slot
 * button. inflate builds the tree and bind finds that button under a LinearLayout root.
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

public final class RowScheduleMeetingTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTimeSlot;

  private RowScheduleMeetingTimeSlotBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTimeSlot) {
    this.rootView = rootView;
    this.btnTimeSlot = btnTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScheduleMeetingTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScheduleMeetingTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row's root; attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.row_schedule_meeting_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduleMeetingTimeSlotBinding bind(@NonNull View rootView) {
    // With one view there is no labelled block or id variable: the constant is used directly in
    // both the lookup and the error message.
    AppCompatButton btnTimeSlot = ViewBindings.findChildViewById(rootView, R.id.btnTimeSlot);
    if (btnTimeSlot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnTimeSlot);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the button is found, so a missing button is reported before a
    // wrong root type.
    return new RowScheduleMeetingTimeSlotBinding((LinearLayout) rootView, btnTimeSlot);
  }
}
