/*
 * Gives typed access to a reserved time block layout: an inner block container and three text
 * views under a RelativeLayout root. inflate builds the layout, and bind checks the children in a
 * fixed order, throwing on the first one absent. timeBlockParent is not looked up: it is the root
 * itself, so it and getRoot return the same object.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class ItemReserveTimeBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout timeBlock;

  /**
   * Same object as rootView, set from the root in bind rather than by id.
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
      @NonNull TextView tvEventSource, @NonNull TextView tvEventTime,
      @NonNull TextView tvEventTitle) {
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
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind always gets the layout root.
    View root = inflater.inflate(R.layout.item_reserve_time_block, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveTimeBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.timeBlock;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      // This cast runs after the timeBlock lookup. A missing timeBlock is therefore reported even
      // for a non-RelativeLayout root. Otherwise a wrong root type throws ClassCastException
      // before the three text views are checked.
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
    // id is the first of timeBlock, tvEventSource, tvEventTime and tvEventTitle that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
