/*
 * Binds one single-choice popup row: a check-mark image and a title text view in a RelativeLayout
 * root. Creation always funnels through bind, which looks up the image and then the title. It
 * throws a NullPointerException naming the first missing id, and otherwise builds the binding with
 * both fields set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemPopupNormalViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvPopupNormalTitle;

  private ItemPopupNormalViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvPopupNormalTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvPopupNormalTitle = tvPopupNormalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes go unresolved; prefer the three-argument
    // overload when adding the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupNormalViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If iv_checked is missing, the block breaks before tv_popup_normal_title is looked up, so
    // only iv_checked is reported.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_popup_normal_title;
      TextView tvPopupNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNormalTitle == null) {
        break missingId;
      }

      return new ItemPopupNormalViewBinding((RelativeLayout) rootView, ivChecked,
          tvPopupNormalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
