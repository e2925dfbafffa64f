/*
 * Binds the views of the fragment_close_kp_first layout, whose root is a ScrollView, to typed
 * public fields. The inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each required id beneath the root in a fixed order and hands the found views to the private
 * constructor. A missing id ends the lookups at that point and raises an exception naming it, so a
 * binding is returned only when every view was found. The root is exposed twice, as getRoot's
 * rootView and as the scrollView field.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCloseKpFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same ScrollView object is also exposed publicly as scrollView.
   */
  private final ScrollView rootView;

  /**
   * above_average, below_average, on_average and outstanding each pair a TextView with a
   * FrameLayout container. Each is bound under its own id, so the text and the container are
   * separate fields that the caller updates independently.
   */
  public final TextView aboveAverage;

  public final FrameLayout aboveAverageContainer;

  /**
   * Each MaterialAutoCompleteTextView has a matching TextInputLayout bound separately. The
   * TextInputLayout is where Material shows hints and errors, while the inner field holds the
   * text.
   */
  public final TextInputLayout actionMeasureInputLayout;

  public final MaterialAutoCompleteTextView actionMeasureTv;

  public final TextInputLayout actionRevisedInputLayout;

  public final MaterialAutoCompleteTextView actionRevisedTv;

  public final TextView attendanceHrsLabel;

  public final TextView attendanceHrsValue;

  /**
   * A ConstraintLayout Barrier is a helper positioned from other views and shows no content. It is
   * still a required lookup, so removing it from the layout makes bind fail.
   */
  public final Barrier barrier;

  public final TextView belowAverage;

  public final FrameLayout belowAverageContainer;

  public final TextView effortHrsLabel;

  public final TextView effortHrsValue;

  public final TextView emptyMeasureCount;

  /**
   * Same pairing as the action fields: the edit text holds the typed notes, and notesInputLayout
   * wraps it as a separate field.
   */
  public final TextInputEditText notesEditText;

  public final TextInputLayout notesInputLayout;

  public final TextView onAverage;

  public final FrameLayout onAverageContainer;

  public final TextView outstanding;

  public final FrameLayout outstandingContainer;

  public final TextView paidHrsLabel;

  public final TextView paidHrsValue;

  public final TextView periodScoreLabel;

  public final TextView periodScoreValue;

  public final TextView revisedMeasureCount;

  /**
   * Not found by id lookup: bind assigns the cast root to it, so scrollView == getRoot() always
   * holds.
   */
  public final ScrollView scrollView;

  /**
   * Private and performs no checks. bind is the only caller and passes only views it has already
   * found to be non-null.
   */
  private FragmentCloseKpFirstBinding(@NonNull ScrollView rootView, @NonNull TextView aboveAverage,
      @NonNull FrameLayout aboveAverageContainer,
      @NonNull TextInputLayout actionMeasureInputLayout,
      @NonNull MaterialAutoCompleteTextView actionMeasureTv,
      @NonNull TextInputLayout actionRevisedInputLayout,
      @NonNull MaterialAutoCompleteTextView actionRevisedTv,
      @NonNull TextView attendanceHrsLabel, @NonNull TextView attendanceHrsValue,
      @NonNull Barrier barrier, @NonNull TextView belowAverage,
      @NonNull FrameLayout belowAverageContainer, @NonNull TextView effortHrsLabel,
      @NonNull TextView effortHrsValue, @NonNull TextView emptyMeasureCount,
      @NonNull TextInputEditText notesEditText, @NonNull TextInputLayout notesInputLayout,
      @NonNull TextView onAverage, @NonNull FrameLayout onAverageContainer,
      @NonNull TextView outstanding, @NonNull FrameLayout outstandingContainer,
      @NonNull TextView paidHrsLabel, @NonNull TextView paidHrsValue,
      @NonNull TextView periodScoreLabel, @NonNull TextView periodScoreValue,
      @NonNull TextView revisedMeasureCount, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.aboveAverage = aboveAverage;
    this.aboveAverageContainer = aboveAverageContainer;
    this.actionMeasureInputLayout = actionMeasureInputLayout;
    this.actionMeasureTv = actionMeasureTv;
    this.actionRevisedInputLayout = actionRevisedInputLayout;
    this.actionRevisedTv = actionRevisedTv;
    this.attendanceHrsLabel = attendanceHrsLabel;
    this.attendanceHrsValue = attendanceHrsValue;
    this.barrier = barrier;
    this.belowAverage = belowAverage;
    this.belowAverageContainer = belowAverageContainer;
    this.effortHrsLabel = effortHrsLabel;
    this.effortHrsValue = effortHrsValue;
    this.emptyMeasureCount = emptyMeasureCount;
    this.notesEditText = notesEditText;
    this.notesInputLayout = notesInputLayout;
    this.onAverage = onAverage;
    this.onAverageContainer = onAverageContainer;
    this.outstanding = outstanding;
    this.outstandingContainer = outstandingContainer;
    this.paidHrsLabel = paidHrsLabel;
    this.paidHrsValue = paidHrsValue;
    this.periodScoreLabel = periodScoreLabel;
    this.periodScoreValue = periodScoreValue;
    this.revisedMeasureCount = revisedMeasureCount;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentCloseKpFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root ScrollView's layout_* attributes cannot be turned into
    // LayoutParams, so they are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseKpFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ScrollView root itself comes back. parent is passed only so
    // the inflater can build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_close_kp_first, parent, false);
    // Attaching is manual, so a true attachToParent with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseKpFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor. If several ids are
    // absent, the message names whichever comes first in this sequence; for example, above_average
    // is reported before barrier.
    missingId: {
      id = R.id.above_average;
      // findChildViewById searches beneath rootView; null means the inflated tree has no view with
      // this id.
      TextView aboveAverage = ViewBindings.findChildViewById(rootView, id);
      if (aboveAverage == null) {
        break missingId;
      }

      id = R.id.above_average_container;
      FrameLayout aboveAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboveAverageContainer == null) {
        break missingId;
      }

      id = R.id.action_measure_input_layout;
      TextInputLayout actionMeasureInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMeasureInputLayout == null) {
        break missingId;
      }

      id = R.id.action_measure_tv;
      MaterialAutoCompleteTextView actionMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (actionMeasureTv == null) {
        break missingId;
      }

      id = R.id.action_revised_input_layout;
      TextInputLayout actionRevisedInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionRevisedInputLayout == null) {
        break missingId;
      }

      id = R.id.action_revised_tv;
      MaterialAutoCompleteTextView actionRevisedTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRevisedTv == null) {
        break missingId;
      }

      id = R.id.attendance_hrs_label;
      TextView attendanceHrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHrsLabel == null) {
        break missingId;
      }

      id = R.id.attendance_hrs_value;
      TextView attendanceHrsValue = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHrsValue == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Looked up like any content view, even though a Barrier draws nothing; a null here still
      // aborts the whole bind.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.below_average;
      TextView belowAverage = ViewBindings.findChildViewById(rootView, id);
      if (belowAverage == null) {
        break missingId;
      }

      id = R.id.below_average_container;
      FrameLayout belowAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (belowAverageContainer == null) {
        break missingId;
      }

      id = R.id.effort_hrs_label;
      TextView effortHrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (effortHrsLabel == null) {
        break missingId;
      }

      id = R.id.effort_hrs_value;
      TextView effortHrsValue = ViewBindings.findChildViewById(rootView, id);
      if (effortHrsValue == null) {
        break missingId;
      }

      id = R.id.empty_measure_count;
      TextView emptyMeasureCount = ViewBindings.findChildViewById(rootView, id);
      if (emptyMeasureCount == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notes_input_layout;
      TextInputLayout notesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesInputLayout == null) {
        break missingId;
      }

      id = R.id.on_average;
      TextView onAverage = ViewBindings.findChildViewById(rootView, id);
      if (onAverage == null) {
        break missingId;
      }

      id = R.id.on_average_container;
      FrameLayout onAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (onAverageContainer == null) {
        break missingId;
      }

      id = R.id.outstanding;
      TextView outstanding = ViewBindings.findChildViewById(rootView, id);
      if (outstanding == null) {
        break missingId;
      }

      id = R.id.outstanding_container;
      FrameLayout outstandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (outstandingContainer == null) {
        break missingId;
      }

      id = R.id.paid_hrs_label;
      TextView paidHrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paidHrsLabel == null) {
        break missingId;
      }

      id = R.id.paid_hrs_value;
      TextView paidHrsValue = ViewBindings.findChildViewById(rootView, id);
      if (paidHrsValue == null) {
        break missingId;
      }

      id = R.id.period_score_label;
      TextView periodScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodScoreLabel == null) {
        break missingId;
      }

      id = R.id.period_score_value;
      TextView periodScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (periodScoreValue == null) {
        break missingId;
      }

      id = R.id.revised_measure_count;
      TextView revisedMeasureCount = ViewBindings.findChildViewById(rootView, id);
      if (revisedMeasureCount == null) {
        break missingId;
      }

      // Cast only after every lookup succeeds. A root that is not a ScrollView throws
      // ClassCastException here rather than the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      // The same cast root fills both the rootView and the scrollView constructor arguments.
      return new FragmentCloseKpFirstBinding((ScrollView) rootView, aboveAverage,
          aboveAverageContainer, actionMeasureInputLayout, actionMeasureTv,
          actionRevisedInputLayout, actionRevisedTv, attendanceHrsLabel, attendanceHrsValue,
          barrier, belowAverage, belowAverageContainer, effortHrsLabel, effortHrsValue,
          emptyMeasureCount, notesEditText, notesInputLayout, onAverage, onAverageContainer,
          outstanding, outstandingContainer, paidHrsLabel, paidHrsValue, periodScoreLabel,
          periodScoreValue, revisedMeasureCount, scrollView);
    }
    // id holds the failing lookup, giving a message such as "Missing required view with ID:
    // com.lormetra.indicators:id/above_average". getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever view is absent; only the message tells
    // the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
