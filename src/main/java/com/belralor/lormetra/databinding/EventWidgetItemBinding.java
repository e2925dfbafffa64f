/*
 * Wraps the event_widget_item layout as a LinearLayout root with five required children: two
 * category views, an attachment image and two text views. inflate creates the tree and passes it
 * to bind. bind checks each id in declaration order, throws an error naming the first absent one,
 * and otherwise stores all references in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class EventWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * categoryHpView and categorySimpleView are typed as plain View, so bind accepts any view type
   * under those ids.
   */
  @NonNull
  public final View categoryHpView;

  @NonNull
  public final View categorySimpleView;

  @NonNull
  public final ImageView eventAttachment;

  @NonNull
  public final TextView eventDateTime;

  @NonNull
  public final TextView eventTitle;

  private EventWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull View categoryHpView,
      @NonNull View categorySimpleView, @NonNull ImageView eventAttachment,
      @NonNull TextView eventDateTime, @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.categoryHpView = categoryHpView;
    this.categorySimpleView = categorySimpleView;
    this.eventAttachment = eventAttachment;
    this.eventDateTime = eventDateTime;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here, and the flag below decides attachment. A
    // null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.event_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventWidgetItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // With category_hp_view and event_title both missing, the message names category_hp_view,
      // because that lookup runs first.
      id = R.id.category_hp_view;
      View categoryHpView = ViewBindings.findChildViewById(rootView, id);
      if (categoryHpView == null) {
        break missingId;
      }

      id = R.id.category_simple_view;
      View categorySimpleView = ViewBindings.findChildViewById(rootView, id);
      if (categorySimpleView == null) {
        break missingId;
      }

      id = R.id.event_attachment;
      ImageView eventAttachment = ViewBindings.findChildViewById(rootView, id);
      if (eventAttachment == null) {
        break missingId;
      }

      id = R.id.event_date_time;
      TextView eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EventWidgetItemBinding((LinearLayout) rootView, categoryHpView, categorySimpleView,
          eventAttachment, eventDateTime, eventTitle);
    }
    // Converts the id of the failed lookup into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
