/*
 * Inflates the activity_events_dynamic_filter layout, or takes a root that is already inflated,
 * and holds typed references to its LinearLayout root and 13 child views so callers need no
 * repeated id lookups. Both inflate overloads end in bind. bind finds each child by id in a fixed
 * order and builds the instance only when all 13 are present. If any child is absent, bind throws
 * a NullPointerException naming that id, so a returned binding never has a null field. The fields
 * are final and set once in the private constructor, so the references stay fixed for the
 * binding's life.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.appbar.AppBarLayout;
import com.nex3z.flowlayout.FlowLayout;

public final class ActivityEventsDynamicFilterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(). It is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set only from a successful lookup in bind, so it is
   * never null once the binding exists.
   */
  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ImageView convertedEventImageView;

  @NonNull
  public final AppCompatTextView convertedEventsTextView;

  @NonNull
  public final AppCompatTextView dismissedEventsTextView;

  @NonNull
  public final LinearLayoutCompat eventsConvertedToActivity;

  @NonNull
  public final LinearLayoutCompat eventsDismissedActivited;

  @NonNull
  public final LinearLayoutCompat eventsNotConvertedToActivity;

  @NonNull
  public final FlowLayout flowLayoutTags;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCheckedCismissed;

  @NonNull
  public final AppCompatTextView notConvertedEventsTextView;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps the fields
   * non-null.
   */
  private ActivityEventsDynamicFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull AppCompatButton btnApplyFilter,
      @NonNull AppCompatButton btnReset, @NonNull ImageView convertedEventImageView,
      @NonNull AppCompatTextView convertedEventsTextView,
      @NonNull AppCompatTextView dismissedEventsTextView,
      @NonNull LinearLayoutCompat eventsConvertedToActivity,
      @NonNull LinearLayoutCompat eventsDismissedActivited,
      @NonNull LinearLayoutCompat eventsNotConvertedToActivity,
      @NonNull FlowLayout flowLayoutTags, @NonNull ImageView ivChecked,
      @NonNull ImageView ivCheckedCismissed, @NonNull AppCompatTextView notConvertedEventsTextView) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.convertedEventImageView = convertedEventImageView;
    this.convertedEventsTextView = convertedEventsTextView;
    this.dismissedEventsTextView = dismissedEventsTextView;
    this.eventsConvertedToActivity = eventsConvertedToActivity;
    this.eventsDismissedActivited = eventsDismissedActivited;
    this.eventsNotConvertedToActivity = eventsNotConvertedToActivity;
    this.flowLayoutTags = flowLayoutTags;
    this.ivChecked = ivChecked;
    this.ivCheckedCismissed = ivCheckedCismissed;
    this.notConvertedEventsTextView = notConvertedEventsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityEventsDynamicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsDynamicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params. The
    // view is added by hand below, so attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_events_dynamic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEventsDynamicFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so later views are never searched.
    // For example, if the first ten views are found and ivChecked is not, id holds R.id.ivChecked
    // at the break, and ivCheckedCismissed and notConvertedEventsTextView are never looked up.
    missingId: {
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.converted_event_image_view;
      ImageView convertedEventImageView = ViewBindings.findChildViewById(rootView, id);
      if (convertedEventImageView == null) {
        break missingId;
      }

      id = R.id.converted_events_text_view;
      AppCompatTextView convertedEventsTextView = ViewBindings.findChildViewById(rootView, id);
      if (convertedEventsTextView == null) {
        break missingId;
      }

      id = R.id.dismissed_events_text_view;
      AppCompatTextView dismissedEventsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dismissedEventsTextView == null) {
        break missingId;
      }

      id = R.id.events_converted_to_activity;
      LinearLayoutCompat eventsConvertedToActivity = ViewBindings.findChildViewById(rootView, id);
      if (eventsConvertedToActivity == null) {
        break missingId;
      }

      id = R.id.events_dismissed_activited;
      LinearLayoutCompat eventsDismissedActivited = ViewBindings.findChildViewById(rootView, id);
      if (eventsDismissedActivited == null) {
        break missingId;
      }

      id = R.id.events_not_converted_to_activity;
      LinearLayoutCompat eventsNotConvertedToActivity = ViewBindings.findChildViewById(rootView, id);
      if (eventsNotConvertedToActivity == null) {
        break missingId;
      }

      id = R.id.flowLayoutTags;
      FlowLayout flowLayoutTags = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTags == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivCheckedCismissed;
      ImageView ivCheckedCismissed = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedCismissed == null) {
        break missingId;
      }

      id = R.id.not_converted_events_text_view;
      AppCompatTextView notConvertedEventsTextView = ViewBindings.findChildViewById(rootView, id);
      if (notConvertedEventsTextView == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed. The cast then throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityEventsDynamicFilterBinding((LinearLayout) rootView, ablHeader,
          btnApplyFilter, btnReset, convertedEventImageView, convertedEventsTextView,
          dismissedEventsTextView, eventsConvertedToActivity, eventsDismissedActivited,
          eventsNotConvertedToActivity, flowLayoutTags, ivChecked, ivCheckedCismissed,
          notConvertedEventsTextView);
    }
    // Turns the int id into its full resource name for the message, e.g. "Missing required view
    // with ID: com.belralor.lormetra:id/btnReset". An id unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by a NullPointerException rather than a null result, so inflate
    // and bind either return a full binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
