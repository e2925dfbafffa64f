/*
 * Wraps the item_job_app_new layout, a RelativeLayout root with a CustomTextview status label and
 * a TextView for tv_vacancy. inflate builds the tree and delegates to bind, which resolves both
 * ids and returns the holder. bind throws naming the first id it cannot find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemJobAppNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextview tvStatus;

  @NonNull
  public final TextView tvVacancy;

  /**
   * Only bind reaches this, once both children have passed their null checks.
   */
  private ItemJobAppNewBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextview tvStatus,
      @NonNull TextView tvVacancy) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvVacancy = tvVacancy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobAppNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobAppNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView below does that on request, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.item_job_app_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobAppNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_status is checked first, so a layout missing both children reports tv_status and never
    // looks up tv_vacancy.
    missingId: {
      id = R.id.tv_status;
      CustomTextview tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_vacancy;
      TextView tvVacancy = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancy == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw.
      return new ItemJobAppNewBinding((RelativeLayout) rootView, tvStatus, tvVacancy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
