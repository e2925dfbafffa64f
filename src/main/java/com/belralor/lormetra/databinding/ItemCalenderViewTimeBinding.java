/*
 * Gives typed access to a time row layout whose root is a ScrollView. The row holds a separator, a
 * block container and two time text views. The inflate methods create the layout and hand its root
 * to bind. bind checks the four children in order and throws on the first one missing before it
 * constructs the binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ItemCalenderViewTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout timeBlockLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAMPM;

  private ItemCalenderViewTimeBinding(@NonNull ScrollView rootView, @NonNull View separator,
      @NonNull LinearLayout timeBlockLayout, @NonNull TextView tvTime,
      @NonNull TextView tvTimeAMPM) {
    this.rootView = rootView;
    this.separator = separator;
    this.timeBlockLayout = timeBlockLayout;
    this.tvTime = tvTime;
    this.tvTimeAMPM = tvTimeAMPM;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderViewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_calender_view_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderViewTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timeBlockLayout;
      LinearLayout timeBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBlockLayout == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The field name drops the underscore in the id, so a failure message shows tvTimeAM_PM, not
      // the field name.
      id = R.id.tvTimeAM_PM;
      TextView tvTimeAMPM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAMPM == null) {
        break missingId;
      }

      // The ScrollView cast comes after every lookup, so a missing child is reported before a
      // wrong root type.
      return new ItemCalenderViewTimeBinding((ScrollView) rootView, separator, timeBlockLayout,
          tvTime, tvTimeAMPM);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
