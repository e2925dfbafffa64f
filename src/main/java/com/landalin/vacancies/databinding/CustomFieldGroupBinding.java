/*
 * Gives typed access to the custom_field_group layout: an arrow image, an inner views container, a
 * header title and a hint holder, plus the root itself. inflate builds the tree and may add it to
 * a parent, then bind looks up the children by id. bind throws at the first child it cannot find.
 * The root is exposed twice, through getRoot and through the public linearWindow field, and both
 * refer to one LinearLayout.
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

public final class CustomFieldGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearViewsContainer;

  /**
   * Same object as rootView. It is set from the root cast in bind rather than from a lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout linearWindow;

  @NonNull
  public final CustomTextview tvHeaderTitle;

  @NonNull
  public final CustomTextview tvHintHolder;

  private CustomFieldGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linearViewsContainer, @NonNull LinearLayout linearWindow,
      @NonNull CustomTextview tvHeaderTitle, @NonNull CustomTextview tvHintHolder) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linearViewsContainer = linearViewsContainer;
    this.linearWindow = linearWindow;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvHintHolder = tvHintHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind requires. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_field_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup breaks out of this block at its first null. If iv_arrow and tv_hint_holder are
    // both missing, only iv_arrow is named, since it is checked first.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linear_views_container;
      LinearLayout linearViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearViewsContainer == null) {
        break missingId;
      }

      // No lookup is made, and id is left unchanged here. The cast throws ClassCastException, not
      // the missing-view error, if the root is not a LinearLayout.
      LinearLayout linearWindow = (LinearLayout) rootView;

      id = R.id.tv_header_title;
      CustomTextview tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_holder;
      CustomTextview tvHintHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHolder == null) {
        break missingId;
      }

      return new CustomFieldGroupBinding((LinearLayout) rootView, ivArrow, linearViewsContainer,
          linearWindow, tvHeaderTitle, tvHintHolder);
    }
    // Reached only through a break. getResourceName turns the failed id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
