/*
 * Wraps the item_reserve_time_block layout, a RelativeLayout root holding a timeBlock LinearLayout
 * and three TextViews for an event's source, time and title. inflate creates the tree and
 * delegates to bind. bind resolves each child by id in a fixed order and returns them in one
 * immutable holder. If a child is not found, bind throws with the resource name of the first one
 * missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ItemReserveTimeBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout timeBlock;

  /**
   * Refers to the same RelativeLayout object as rootView. bind sets it by casting the root, not by
   * looking up an id.
   */
  @NonNull
  public final RelativeLayout timeBlockParent;

  @NonNull
  public final TextView tvEventSource;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  private ItemReserveTimeBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout timeBlock, @NonNull RelativeLayout timeBlockParent,
      @NonNull TextView tvEventSource, @NonNull TextView tvEventTime, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.timeBlock = timeBlock;
    this.timeBlockParent = timeBlockParent;
    this.tvEventSource = tvEventSource;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveTimeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. A true attachToParent then calls addView on parent,
    // which must not be null in that case.
    View root = inflater.inflate(R.layout.item_reserve_time_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveTimeBlockBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.timeBlock;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      // timeBlockParent is the root itself, so this step can never break out of the block. A root
      // that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view exception.
      RelativeLayout timeBlockParent = (RelativeLayout) rootView;

      id = R.id.tvEventSource;
      TextView tvEventSource = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSource == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new ItemReserveTimeBlockBinding((RelativeLayout) rootView, timeBlock, timeBlockParent,
          tvEventSource, tvEventTime, tvEventTitle);
    }
    // Reached only through a break, so id holds the last value assigned before it. getResourceName
    // turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
