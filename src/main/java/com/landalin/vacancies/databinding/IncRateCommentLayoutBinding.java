/*
 * Binds inc_rate_comment_layout, a LinearLayout holding a button icon and a CustomTextview title.
 * bind finds the icon, then the title, and builds the instance only when both are present. A
 * missing view raises a NullPointerException carrying its resource name.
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

public final class IncRateCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivButtonIcon;

  @NonNull
  public final CustomTextview tvButtonTitle;

  private IncRateCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivButtonIcon, @NonNull CustomTextview tvButtonTitle) {
    this.rootView = rootView;
    this.ivButtonIcon = ivButtonIcon;
    this.tvButtonTitle = tvButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncRateCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncRateCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters. When it is true the
    // root is added by addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.inc_rate_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncRateCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ID is kept outside the label so the error path below can name whichever of the two views
    // was missing. The icon is checked first, so if both are absent, iv_button_icon is reported.
    missingId: {
      id = R.id.iv_button_icon;
      ImageView ivButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      id = R.id.tv_button_title;
      CustomTextview tvButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed.
      return new IncRateCommentLayoutBinding((LinearLayout) rootView, ivButtonIcon, tvButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
