/*
 * Wraps the popup_window layout: a LinearLayout root containing a check box, a text view and a
 * RecyclerView. bind fetches the three in order and builds the binding only when all exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent view.
 * The binding holds references only, and nothing here sets an adapter or layout manager on the
 * RecyclerView.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox currentDateBox;

  @NonNull
  public final TextView groupingText;

  @NonNull
  public final RecyclerView rvMenuOption;

  private PopupWindowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox currentDateBox,
      @NonNull TextView groupingText, @NonNull RecyclerView rvMenuOption) {
    this.rootView = rootView;
    this.currentDateBox = currentDateBox;
    this.groupingText = groupingText;
    this.rvMenuOption = rvMenuOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens separately below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups go current_date_box, grouping_text, rvMenuOption. For example, if grouping_text is
    // absent, id still holds it at the break, so the message names grouping_text and rvMenuOption
    // is never searched.
    missingId: {
      id = R.id.current_date_box;
      CheckBox currentDateBox = ViewBindings.findChildViewById(rootView, id);
      if (currentDateBox == null) {
        break missingId;
      }

      id = R.id.grouping_text;
      TextView groupingText = ViewBindings.findChildViewById(rootView, id);
      if (groupingText == null) {
        break missingId;
      }

      id = R.id.rvMenuOption;
      RecyclerView rvMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupWindowBinding((LinearLayout) rootView, currentDateBox, groupingText,
          rvMenuOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
