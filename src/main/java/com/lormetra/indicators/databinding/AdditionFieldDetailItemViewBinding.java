/*
 * Binds a small LinearLayout-rooted layout holding two text views. inflate creates the view tree
 * and delegates to bind. bind finds both children by id before building the binding, or throws
 * naming whichever one is absent first.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Both text views are final references fixed at construction; setting their text changes the shown
 * views directly.
 */
public final class AdditionFieldDetailItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldData;

  @NonNull
  public final TextView fieldTitle;

  private AdditionFieldDetailItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldData, @NonNull TextView fieldTitle) {
    this.rootView = rootView;
    this.fieldData = fieldData;
    this.fieldTitle = fieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionFieldDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionFieldDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params, because attachToRoot is false; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.addition_field_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionFieldDetailItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // field_data is checked before field_title. If both are missing, the message names field_data,
    // because the break happens before id is reassigned.
    missingId: {
      id = R.id.field_data;
      TextView fieldData = ViewBindings.findChildViewById(rootView, id);
      if (fieldData == null) {
        break missingId;
      }

      id = R.id.field_title;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      // The binding is only built after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AdditionFieldDetailItemViewBinding((LinearLayout) rootView, fieldData,
          fieldTitle);
    }
    // Uses the id left by the last lookup, which is always the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
