/*
 * Wraps the repeater_lookup_choose layout: a LinearLayout root with a cross icon, a name text, an
 * inner row LinearLayout and a radio button. inflate builds the tree and passes it to bind, which
 * finds the four children in order. It builds the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first one absent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class RepeaterLookupChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final AppCompatTextView lookupName;

  @NonNull
  public final LinearLayout lookupRow;

  @NonNull
  public final AppCompatRadioButton rbChecked;

  private RepeaterLookupChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossIcon, @NonNull AppCompatTextView lookupName,
      @NonNull LinearLayout lookupRow, @NonNull AppCompatRadioButton rbChecked) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.lookupName = lookupName;
    this.lookupRow = lookupRow;
    this.rbChecked = rbChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeaterLookupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the row detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeaterLookupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the explicit add below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.repeater_lookup_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeaterLookupChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups go cross_icon, lookup_name, lookup_row, rbChecked, and the first null one jumps to
    // the throw with id still pointing at it.
    missingId: {
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.lookup_name;
      AppCompatTextView lookupName = ViewBindings.findChildViewById(rootView, id);
      if (lookupName == null) {
        break missingId;
      }

      id = R.id.lookup_row;
      // lookup_row is searched among the root's children, so lookupRow is a view distinct from
      // rootView.
      LinearLayout lookupRow = ViewBindings.findChildViewById(rootView, id);
      if (lookupRow == null) {
        break missingId;
      }

      id = R.id.rbChecked;
      // A view under rbChecked that is not an AppCompatRadioButton fails the implicit cast with
      // ClassCastException, not the missing-view error.
      AppCompatRadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new RepeaterLookupChooseBinding((LinearLayout) rootView, crossIcon, lookupName,
          lookupRow, rbChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
