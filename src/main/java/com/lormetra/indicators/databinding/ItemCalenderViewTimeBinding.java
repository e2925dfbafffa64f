/*
 * Inflates item_calender_view_time, whose root is a ScrollView, and binds four descendants: a
 * plain View, a LinearLayout and two TextViews. bind searches for them in a fixed order and stops
 * at the first absent id, throwing with its resource name. Otherwise, all four references and the
 * root are stored in final fields.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;

public final class ItemCalenderViewTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id; the other fields
   * need a matching type.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout timeBlockLayout;

  @NonNull
  public final TextView tvTime;

  /**
   * The field name differs from its id: it is filled from tvTimeAM_PM, so search the layout for
   * that id rather than for the field name.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters without
    // attaching it; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calender_view_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderViewTimeBinding bind(@NonNull View rootView) {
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

      id = R.id.tvTimeAM_PM;
      TextView tvTimeAMPM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAMPM == null) {
        break missingId;
      }

      // A root of any type other than ScrollView fails this cast with ClassCastException.
      return new ItemCalenderViewTimeBinding((ScrollView) rootView, separator, timeBlockLayout,
          tvTime, tvTimeAMPM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
