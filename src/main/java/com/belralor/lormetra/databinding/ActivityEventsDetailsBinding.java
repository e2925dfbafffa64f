/*
 * Binds the activity_events_details layout, exposing eighteen of its views plus the LinearLayout
 * root. inflate builds the tree with attaching deferred, then calls bind. bind resolves each view
 * by id in declaration order, one lookup per field, and builds the binding only when all eighteen
 * are found. The first absent id ends the search and becomes a NullPointerException naming it. No
 * public field is the root itself, so every field comes from a lookup.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityEventsDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the only reference here that bind does not find by id, and a root
   * that is not a LinearLayout makes the final cast in bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Typed as LinearLayoutCompat, unlike the plain LinearLayout fields. findChildViewById returns
   * whatever type the assignment asks for, so the layout element must match this type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat calendarMeetingLinearLayoutCompat;

  @NonNull
  public final AppCompatTextView eventDateTextView;

  @NonNull
  public final AppCompatTextView eventOwnerTextView;

  @NonNull
  public final LinearLayout llAttendees;

  @NonNull
  public final LinearLayout llExpandCollapseAttendees;

  @NonNull
  public final RecyclerView rvAttendees;

  @NonNull
  public final AppCompatTextView tvAttendees;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvUrlLink;

  /**
   * Private, so each instance comes from bind with all eighteen views already checked for null.
   */
  private ActivityEventsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnCancel,
      @NonNull LinearLayoutCompat calendarMeetingLinearLayoutCompat,
      @NonNull AppCompatTextView eventDateTextView, @NonNull AppCompatTextView eventOwnerTextView,
      @NonNull LinearLayout llAttendees, @NonNull LinearLayout llExpandCollapseAttendees,
      @NonNull RecyclerView rvAttendees, @NonNull AppCompatTextView tvAttendees,
      @NonNull AppCompatTextView tvSeeAll, @NonNull AppCompatTextView tvSummery,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeLeft, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvUrlLink) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.calendarMeetingLinearLayoutCompat = calendarMeetingLinearLayoutCompat;
    this.eventDateTextView = eventDateTextView;
    this.eventOwnerTextView = eventOwnerTextView;
    this.llAttendees = llAttendees;
    this.llExpandCollapseAttendees = llExpandCollapseAttendees;
    this.rvAttendees = rvAttendees;
    this.tvAttendees = tvAttendees;
    this.tvSeeAll = tvSeeAll;
    this.tvSummery = tvSummery;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUrlLink = tvUrlLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root carries no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout root, which bind casts
   * to LinearLayout; parent is used only for layout params. If attachToParent is true, parent must
   * be non-null or addView throws.
   */
  @NonNull
  public static ActivityEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_events_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read only after a break, when it holds the absent
    // view's id. Example: if the first six views are found and llAttendees is absent, the block
    // exits at the seventh check, id is R.id.llAttendees, and the eleven later ids are never
    // searched.
    int id;
    missingId: {
      id = R.id.attachment_container;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Each null check must stay directly after its own lookup, so that id still matches the view
      // being tested when the break happens.
      id = R.id.calendar_meeting_linear_layout_compat;
      LinearLayoutCompat calendarMeetingLinearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (calendarMeetingLinearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.event_date_text_view;
      AppCompatTextView eventDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTextView == null) {
        break missingId;
      }

      id = R.id.event_owner_text_view;
      AppCompatTextView eventOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventOwnerTextView == null) {
        break missingId;
      }

      id = R.id.llAttendees;
      LinearLayout llAttendees = ViewBindings.findChildViewById(rootView, id);
      if (llAttendees == null) {
        break missingId;
      }

      id = R.id.llExpandCollapseAttendees;
      LinearLayout llExpandCollapseAttendees = ViewBindings.findChildViewById(rootView, id);
      if (llExpandCollapseAttendees == null) {
        break missingId;
      }

      id = R.id.rvAttendees;
      RecyclerView rvAttendees = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendees == null) {
        break missingId;
      }

      id = R.id.tvAttendees;
      AppCompatTextView tvAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendees == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      AppCompatTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUrlLink;
      AppCompatTextView tvUrlLink = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlLink == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. Since
      // every argument is a view, swapping two of the same type would still compile but would wire
      // the wrong views to the fields.
      return new ActivityEventsDetailsBinding((LinearLayout) rootView, attachmentContainer,
          btnApply, btnCancel, calendarMeetingLinearLayoutCompat, eventDateTextView, eventOwnerTextView,
          llAttendees, llExpandCollapseAttendees, rvAttendees, tvAttendees, tvSeeAll, tvSummery,
          tvTag, tvTime, tvTimeLeft, tvTitle, tvType, tvUrlLink);
    }
    // getResourceName gives the full name, e.g. com.belralor.lormetra:id/tvUrlLink, so the
    // message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands out a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
