/*
 * Holds typed references to the views of the activity_schedule_meeting_details layout. These are
 * the schedule and cancel buttons, a checkbox, four text fields with their TextInputLayout
 * wrappers, three text views and two inner LinearLayouts. Either inflate overload inflates the
 * layout and passes the root to bind, which resolves every child by id in a fixed order. The
 * instance is built only when all sixteen lookups succeed, and the first absent id is reported in
 * a NullPointerException. The root must be a LinearLayout and doubles as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Does nothing beyond holding views. The private constructor means instances come only from bind,
 * with every field non-null.
 */
public final class ActivityScheduleMeetingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSchedule;

  @NonNull
  public final CheckBox cbAppoinment;

  /**
   * Each et field and each ipl field is found by its own id. bind does not check that an edit text
   * sits inside any particular layout.
   */
  @NonNull
  public final TextInputEditText etAgenda;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout iplAgenda;

  @NonNull
  public final TextInputLayout iplEmail;

  @NonNull
  public final TextInputLayout iplMobileNumber;

  @NonNull
  public final TextInputLayout iplName;

  @NonNull
  public final LinearLayout llCheckSendAnAppoinment;

  @NonNull
  public final LinearLayout llMeetingInfoView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPerson;

  @NonNull
  public final AppCompatTextView tvTime;

  private ActivityScheduleMeetingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSchedule,
      @NonNull CheckBox cbAppoinment, @NonNull TextInputEditText etAgenda,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextInputEditText etName, @NonNull TextInputLayout iplAgenda,
      @NonNull TextInputLayout iplEmail, @NonNull TextInputLayout iplMobileNumber,
      @NonNull TextInputLayout iplName, @NonNull LinearLayout llCheckSendAnAppoinment,
      @NonNull LinearLayout llMeetingInfoView, @NonNull LinearLayout llParent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvPerson,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSchedule = btnSchedule;
    this.cbAppoinment = cbAppoinment;
    this.etAgenda = etAgenda;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.iplAgenda = iplAgenda;
    this.iplEmail = iplEmail;
    this.iplMobileNumber = iplMobileNumber;
    this.iplName = iplName;
    this.llCheckSendAnAppoinment = llCheckSendAnAppoinment;
    this.llMeetingInfoView = llMeetingInfoView;
    this.llParent = llParent;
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
  public static ActivityScheduleMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout's root, not the parent, for bind.
    // Attachment, when asked for, is done by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_meeting_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMeetingDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id to report.
    int id;
    // A layout without etEmail resolves btnCancel through etAgenda, stops with id at R.id.etEmail,
    // and never looks up the remaining views.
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

      id = R.id.cbAppoinment;
      CheckBox cbAppoinment = ViewBindings.findChildViewById(rootView, id);
      if (cbAppoinment == null) {
        break missingId;
      }

      id = R.id.etAgenda;
      // The result is cast to TextInputEditText, so a view with this id but of a different class
      // throws a ClassCastException here rather than being reported as missing.
      TextInputEditText etAgenda = ViewBindings.findChildViewById(rootView, id);
      if (etAgenda == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iplAgenda;
      TextInputLayout iplAgenda = ViewBindings.findChildViewById(rootView, id);
      if (iplAgenda == null) {
        break missingId;
      }

      id = R.id.iplEmail;
      TextInputLayout iplEmail = ViewBindings.findChildViewById(rootView, id);
      if (iplEmail == null) {
        break missingId;
      }

      id = R.id.iplMobileNumber;
      TextInputLayout iplMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (iplMobileNumber == null) {
        break missingId;
      }

      id = R.id.iplName;
      TextInputLayout iplName = ViewBindings.findChildViewById(rootView, id);
      if (iplName == null) {
        break missingId;
      }

      id = R.id.llCheckSendAnAppoinment;
      LinearLayout llCheckSendAnAppoinment = ViewBindings.findChildViewById(rootView, id);
      if (llCheckSendAnAppoinment == null) {
        break missingId;
      }

      id = R.id.llMeetingInfoView;
      LinearLayout llMeetingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingInfoView == null) {
        break missingId;
      }

      // The root serves as llParent by cast and is not looked up, so id keeps llMeetingInfoView's
      // id until the tvDate step overwrites it.
      LinearLayout llParent = (LinearLayout) rootView;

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

      // Reaching this point means every lookup succeeded. rootView and llParent receive the same
      // root object.
      return new ActivityScheduleMeetingDetailsBinding((LinearLayout) rootView, btnCancel,
          btnSchedule, cbAppoinment, etAgenda, etEmail, etMobileNumber, etName, iplAgenda, iplEmail,
          iplMobileNumber, iplName, llCheckSendAnAppoinment, llMeetingInfoView, llParent, tvDate,
          tvPerson, tvTime);
    }
    // The message carries the package:id/entry name from getResourceName, for example ending in
    // id/tvTime when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
