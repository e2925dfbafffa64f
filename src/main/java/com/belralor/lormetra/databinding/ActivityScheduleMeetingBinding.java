/*
 * Holds typed references to the views of the activity_schedule_meeting layout. These are the
 * cancel and next buttons, three duration text views, a calendar view and its calendar layout, a
 * sticky nested scroll view, a recycler view and a month label. Either inflate overload inflates
 * the layout and passes the root to bind, which resolves each child by id in a fixed order. The
 * instance is built only when all of them are present, and the first absent id ends the lookups
 * and is reported by name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import me.didik.component.StickyNestedScrollView;

/**
 * Created only through bind. The fields are final, so each binding stays tied to the views of one
 * inflated layout.
 */
public final class ActivityScheduleMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatTextView btnDuration15;

  @NonNull
  public final AppCompatTextView btnDuration30;

  @NonNull
  public final AppCompatTextView btnDuration60;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final StickyNestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMonth;

  private ActivityScheduleMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatTextView btnDuration15,
      @NonNull AppCompatTextView btnDuration30, @NonNull AppCompatTextView btnDuration60,
      @NonNull AppCompatButton btnNext, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull LinearLayout llParent,
      @NonNull StickyNestedScrollView nestedScroll, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvMonth) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDuration15 = btnDuration15;
    this.btnDuration30 = btnDuration30;
    this.btnDuration60 = btnDuration60;
    this.btnNext = btnNext;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.llParent = llParent;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment, when requested, happens through
    // addView below. This way the returned binding always wraps the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_schedule_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMeetingBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id to report.
    int id;
    missingId: {
      // Lookups run in this order, so if both btnCancel and tvMonth are absent, only btnCancel is
      // reported.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDuration15;
      AppCompatTextView btnDuration15 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration15 == null) {
        break missingId;
      }

      id = R.id.btnDuration30;
      AppCompatTextView btnDuration30 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration30 == null) {
        break missingId;
      }

      id = R.id.btnDuration60;
      AppCompatTextView btnDuration60 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration60 == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      // The unchecked generic cast means that a view with this id but of another class throws a
      // ClassCastException rather than reaching the missing-view path.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // llParent is the root itself, taken by cast with no lookup, because the child search never
      // matches the root. At this point id still holds the calendarView id, but it is overwritten
      // before the next check.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.nestedScroll;
      StickyNestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ActivityScheduleMeetingBinding((LinearLayout) rootView, btnCancel, btnDuration15,
          btnDuration30, btnDuration60, btnNext, calendarLayout, calendarView, llParent,
          nestedScroll, recyclerView, tvMonth);
    }
    // getResourceName yields the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
