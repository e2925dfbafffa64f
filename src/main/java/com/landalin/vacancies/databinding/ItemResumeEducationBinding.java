/*
 * Binds the item_resume_education layout, which must have a RelativeLayout root, to one ImageView
 * and three CustomTextview children. Callers inflate through either overload, both of which end in
 * bind, or call bind on an existing root. bind checks the four IDs in order and builds the binding
 * through the private constructor only if every one is found. Otherwise it throws
 * NullPointerException naming the first absent ID.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemResumeEducationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; the cast in bind enforces that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCandidateImage;

  @NonNull
  public final CustomTextview tvEducationDegree;

  @NonNull
  public final CustomTextview tvEducationYear;

  @NonNull
  public final CustomTextview tvUniversityName;

  /**
   * Private; bind is its only caller and passes references already checked for null.
   */
  private ItemResumeEducationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCandidateImage, @NonNull CustomTextview tvEducationDegree,
      @NonNull CustomTextview tvEducationYear, @NonNull CustomTextview tvUniversityName) {
    this.rootView = rootView;
    this.ivCandidateImage = ivCandidateImage;
    this.tvEducationDegree = tvEducationDegree;
    this.tvEducationYear = tvEducationYear;
    this.tvUniversityName = tvUniversityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item's RelativeLayout rather than parent. The
    // later addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_resume_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEducationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // If iv_candidate_image and tv_education_degree exist but tv_education_year does not, id is
      // left at R.id.tv_education_year and tv_university_name is never searched.
      id = R.id.iv_candidate_image;
      ImageView ivCandidateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCandidateImage == null) {
        break missingId;
      }

      id = R.id.tv_education_degree;
      CustomTextview tvEducationDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationDegree == null) {
        break missingId;
      }

      id = R.id.tv_education_year;
      CustomTextview tvEducationYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationYear == null) {
        break missingId;
      }

      id = R.id.tv_university_name;
      CustomTextview tvUniversityName = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root class, even when all
      // four children were found.
      return new ItemResumeEducationBinding((RelativeLayout) rootView, ivCandidateImage,
          tvEducationDegree, tvEducationYear, tvUniversityName);
    }
    // The message carries the package:type/entry name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
