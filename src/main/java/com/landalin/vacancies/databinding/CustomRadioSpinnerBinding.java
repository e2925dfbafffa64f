/*
 * Gives typed access to the custom_radio_spinner layout: an image, an option text and the root
 * container. inflate builds the tree, may attach it to a parent, and then calls bind. bind finds
 * the two children by id and throws if either is absent. The root is reachable both through
 * getRoot and through linearContainer, which refer to one LinearLayout.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class CustomRadioSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  /**
   * Same object as rootView, taken from the root cast in bind, so it is never looked up and never
   * reported missing.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextview tvOption;

  private CustomRadioSpinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull LinearLayout linearContainer, @NonNull CustomTextview tvOption) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.linearContainer = linearContainer;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_radio_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioSpinnerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Two lookups, checked in order. If both checkBox and tv_option are missing, only checkBox is
    // named.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Casting the root rather than searching for it; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = R.id.tv_option;
      CustomTextview tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new CustomRadioSpinnerBinding((LinearLayout) rootView, checkBox, linearContainer,
          tvOption);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
