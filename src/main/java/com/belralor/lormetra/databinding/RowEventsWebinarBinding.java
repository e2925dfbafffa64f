/*
 * Wraps the view tree of the row_events_webinar layout so callers reach its widgets through typed
 * fields instead of repeated id lookups. Control runs from inflate, which builds the tree, to
 * bind, which finds eighteen child views by id, to the private constructor, which only stores
 * them. bind also works on its own for a tree already inflated from the same layout. Because the
 * constructor is private and bind throws at the first missing id, a returned instance has each of
 * its eighteen child fields non-null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Fields are final, so a binding keeps pointing at the same widget objects for its whole life; to
 * show a different row, a caller binds or inflates again.
 */
public final class RowEventsWebinarBinding implements ViewBinding {
  /**
   * Root of the row, typed LinearLayout because bind casts the passed view to that class; getRoot
   * returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat calendarMeetingLinearLayoutCompat;

  @NonNull
  public final View categoryIndicator;

  /**
   * A FlowLayout container found by the id chip_container.
   */
  @NonNull
  public final FlowLayout chipContainer;

  @NonNull
  public final ImageView eventAttachmentIcon;

  @NonNull
  public final ImageView eventType;

  @NonNull
  public final ImageView ivConvertedEvent;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final CardView listViewTypeCardView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvWebinarCount;

  @NonNull
  public final LinearLayout viewBackgroundLeft;

  @NonNull
  public final LinearLayout viewBackgroundRight;

  /**
   * Performs no lookups or null checks of its own and relies on bind to pass only views it has
   * already found.
   */
  private RowEventsWebinarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat calendarMeetingLinearLayoutCompat,
      @NonNull View categoryIndicator, @NonNull FlowLayout chipContainer,
      @NonNull ImageView eventAttachmentIcon, @NonNull ImageView eventType,
      @NonNull ImageView ivConvertedEvent, @NonNull TextView leftTextView,
      @NonNull CardView listViewTypeCardView, @NonNull TextView rightTextView,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvType,
      @NonNull AppCompatTextView tvWebinarCount, @NonNull LinearLayout viewBackgroundLeft,
      @NonNull LinearLayout viewBackgroundRight) {
    this.rootView = rootView;
    this.calendarMeetingLinearLayoutCompat = calendarMeetingLinearLayoutCompat;
    this.categoryIndicator = categoryIndicator;
    this.chipContainer = chipContainer;
    this.eventAttachmentIcon = eventAttachmentIcon;
    this.eventType = eventType;
    this.ivConvertedEvent = ivConvertedEvent;
    this.leftTextView = leftTextView;
    this.listViewTypeCardView = listViewTypeCardView;
    this.rightTextView = rightTextView;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWebinarCount = tvWebinarCount;
    this.viewBackgroundLeft = viewBackgroundLeft;
    this.viewBackgroundRight = viewBackgroundRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on each call.
    return rootView;
  }

  @NonNull
  public static RowEventsWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into
    // LayoutParams, and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventsWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become matching LayoutParams, but always with
    // attach set to false so that inflate returns the row itself rather than parent. Attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.row_events_webinar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventsWebinarBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found, which the error message below uses.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. Lookups run top to bottom and stop at the first missing view: if category_indicator
    // is absent, id is left at R.id.category_indicator and chip_container onward are never
    // searched.
    missingId: {
      id = R.id.calendar_meeting_linear_layout_compat;
      // The result type is inferred from the variable, so a view that has this id but is of
      // another class fails with ClassCastException here rather than producing null.
      LinearLayoutCompat calendarMeetingLinearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (calendarMeetingLinearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.category_indicator;
      View categoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (categoryIndicator == null) {
        break missingId;
      }

      id = R.id.chip_container;
      FlowLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.event_attachment_icon;
      ImageView eventAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.event_type;
      ImageView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.ivConvertedEvent;
      ImageView ivConvertedEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivConvertedEvent == null) {
        break missingId;
      }

      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.list_view_type_card_view;
      CardView listViewTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (listViewTypeCardView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      id = R.id.tvWebinarCount;
      AppCompatTextView tvWebinarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarCount == null) {
        break missingId;
      }

      id = R.id.view_background_left;
      LinearLayout viewBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundLeft == null) {
        break missingId;
      }

      id = R.id.view_background_right;
      LinearLayout viewBackgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups succeed; a root of
      // another class throws ClassCastException at this point.
      return new RowEventsWebinarBinding((LinearLayout) rootView, calendarMeetingLinearLayoutCompat,
          categoryIndicator, chipContainer, eventAttachmentIcon, eventType, ivConvertedEvent,
          leftTextView, listViewTypeCardView, rightTextView, tvAction, tvDate, tvMonth, tvTime,
          tvTitle, tvType, tvWebinarCount, viewBackgroundLeft, viewBackgroundRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a tree that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
