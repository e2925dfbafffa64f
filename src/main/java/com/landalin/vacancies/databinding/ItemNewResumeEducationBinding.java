/*
 * Inflates or binds the resume education row: three CustomTextview children under a RelativeLayout
 * root. Both inflate overloads pass the inflated view to bind. bind resolves tv_date, tv_dpt_name
 * and tv_school_name in that order and either builds the binding or throws NullPointerException
 * naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemNewResumeEducationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which is why bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextview tvDate;

  @NonNull
  public final CustomTextview tvDptName;

  @NonNull
  public final CustomTextview tvSchoolName;

  private ItemNewResumeEducationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextview tvDate, @NonNull CustomTextview tvDptName,
      @NonNull CustomTextview tvSchoolName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDptName = tvDptName;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewResumeEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; attaching getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewResumeEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; the add
    // happens below and only on request.
    View root = inflater.inflate(R.layout.item_new_resume_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewResumeEducationBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The results are assigned straight to CustomTextview, so a view of a different class under
      // one of these ids throws ClassCastException instead of yielding null.
      id = R.id.tv_date;
      CustomTextview tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dpt_name;
      CustomTextview tvDptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDptName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      CustomTextview tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new ItemNewResumeEducationBinding((RelativeLayout) rootView, tvDate, tvDptName,
          tvSchoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups are ordered, a layout missing both tv_date and tv_school_name reports
    // only tv_date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
