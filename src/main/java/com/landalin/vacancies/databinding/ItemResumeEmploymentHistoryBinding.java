/*
 * Binds the item_resume_employment_history layout, which must have a LinearLayout root, to a
 * PultedItemLayout and two CustomTextview children. Both inflate overloads inflate without
 * attaching, optionally add the view to parent, and then delegate to bind. bind can also wrap a
 * root inflated elsewhere. It resolves the three IDs in order, throws on the first one missing,
 * and otherwise returns a binding whose fields are all non-null.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;

public final class ItemResumeEmploymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PultedItemLayout, so the element with this ID must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException rather than reporting a missing ID.
   */
  @NonNull
  public final PultedItemLayout employmentHistoryResponsiblity;

  @NonNull
  public final CustomTextview tvEmploymentDate;

  @NonNull
  public final CustomTextview tvEmploymentPositionTitle;

  /**
   * Private; only bind constructs instances, after all three lookups have succeeded.
   */
  private ItemResumeEmploymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PultedItemLayout employmentHistoryResponsiblity,
      @NonNull CustomTextview tvEmploymentDate,
      @NonNull CustomTextview tvEmploymentPositionTitle) {
    this.rootView = rootView;
    this.employmentHistoryResponsiblity = employmentHistoryResponsiblity;
    this.tvEmploymentDate = tvEmploymentDate;
    this.tvEmploymentPositionTitle = tvEmploymentPositionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item's own LinearLayout, which bind casts; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_resume_employment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEmploymentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both this view and tv_employment_date are absent,
      // only employment_history_responsiblity is reported.
      id = R.id.employment_history_responsiblity;
      PultedItemLayout employmentHistoryResponsiblity = ViewBindings.findChildViewById(rootView, id);
      if (employmentHistoryResponsiblity == null) {
        break missingId;
      }

      id = R.id.tv_employment_date;
      CustomTextview tvEmploymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentDate == null) {
        break missingId;
      }

      id = R.id.tv_employment_position_title;
      CustomTextview tvEmploymentPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentPositionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has already passed.
      return new ItemResumeEmploymentHistoryBinding((LinearLayout) rootView,
          employmentHistoryResponsiblity, tvEmploymentDate, tvEmploymentPositionTitle);
    }
    // Only reached after a break; getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
