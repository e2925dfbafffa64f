/*
 * Binds the bullet icon item layout: a LinearLayout root holding a FrameLayout and an ImageView
 * that are found by ID. bind looks up flFilledCircle and then ivChecked, throwing on the first one
 * missing. It also exposes the root a second time as llOutlinedCircle, so getRoot() and
 * llOutlinedCircle return the same object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBulletIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFilledCircle;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Not found by ID, unlike the other fields; it is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout llOutlinedCircle;

  private LayoutBulletIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFilledCircle, @NonNull ImageView ivChecked,
      @NonNull LinearLayout llOutlinedCircle) {
    this.rootView = rootView;
    this.flFilledCircle = flFilledCircle;
    this.ivChecked = ivChecked;
    this.llOutlinedCircle = llOutlinedCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBulletIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulletIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bullet_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulletIconItemBinding bind(@NonNull View rootView) {
    int id;
    // Only two views are looked up, flFilledCircle first, so if both are absent the message names
    // flFilledCircle.
    missingId: {
      id = R.id.flFilledCircle;
      FrameLayout flFilledCircle = ViewBindings.findChildViewById(rootView, id);
      if (flFilledCircle == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // The outlined circle is the root layout itself.
      LinearLayout llOutlinedCircle = (LinearLayout) rootView;

      // The root is cast to LinearLayout both here and for llOutlinedCircle. Because the two
      // fields refer to one view, a change to visibility, background or padding made through
      // either one applies to the whole item.
      return new LayoutBulletIconItemBinding((LinearLayout) rootView, flFilledCircle, ivChecked,
          llOutlinedCircle);
    }
    // id holds the ID whose lookup failed, and it is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
