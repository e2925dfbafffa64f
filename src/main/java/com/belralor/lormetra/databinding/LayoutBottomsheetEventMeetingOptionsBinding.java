/*
 * Holds a LinearLayout root plus four AppCompatButtons found beneath it: btnAddMeetingToCalendar,
 * btnCancel, btnCancelMeeting and btnShare. inflate builds the view tree and hands its root to
 * bind. bind resolves the four ids in order and either returns a complete instance or throws.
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

public final class LayoutBottomsheetEventMeetingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddMeetingToCalendar;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCancelMeeting;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * The constructor is private and is reached only through bind, once each button is known to be
   * non-null.
   */
  private LayoutBottomsheetEventMeetingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddMeetingToCalendar, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCancelMeeting, @NonNull AppCompatButton btnShare) {
    this.rootView = rootView;
    this.btnAddMeetingToCalendar = btnAddMeetingToCalendar;
    this.btnCancel = btnCancel;
    this.btnCancelMeeting = btnCancelMeeting;
    this.btnShare = btnShare;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static LayoutBottomsheetEventMeetingOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetEventMeetingOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, so bind always gets the layout's own root, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.layout_bottomsheet_event_meeting_options, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetEventMeetingOptionsBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing required view.
    int id;
    // The order of checks is btnAddMeetingToCalendar, btnCancel, btnCancelMeeting, btnShare. The
    // first null result leaves id at that button's id.
    missingId: {
      id = R.id.btnAddMeetingToCalendar;
      AppCompatButton btnAddMeetingToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMeetingToCalendar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelMeeting;
      AppCompatButton btnCancelMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMeeting == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      return new LayoutBottomsheetEventMeetingOptionsBinding((LinearLayout) rootView,
          btnAddMeetingToCalendar, btnCancel, btnCancelMeeting, btnShare);
    }
    // Example: if only btnShare is absent, the three earlier checks pass, id holds the btnShare
    // id, and the message ends with id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
