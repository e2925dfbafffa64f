/*
 * Wraps the item_interview_question_cell layout, a RelativeLayout root with a text input layout,
 * its edit text, a rating bar, a title and an image view. inflate builds the tree and passes it to
 * bind, which resolves each id within that root and hands the results to the private constructor.
 * Because lookups are scoped to the given root, ids that other layouts also use, such as
 * input_layout, tie_value and rt_interview_rating, resolve to this cell's own views.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemInterviewQuestionCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RatingBar rtInterviewRating;

  @NonNull
  public final TextInputEditText tieValue;

  @NonNull
  public final CustomTextview tvQuestionTitle;

  @NonNull
  public final ImageView tvRateClear;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemInterviewQuestionCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull RatingBar rtInterviewRating,
      @NonNull TextInputEditText tieValue, @NonNull CustomTextview tvQuestionTitle,
      @NonNull ImageView tvRateClear) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.rtInterviewRating = rtInterviewRating;
    this.tieValue = tieValue;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRateClear = tvRateClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewQuestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, so it has no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewQuestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_interview_question_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewQuestionCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in order and stop at the first null. For instance, a layout missing
    // only tv_rate_clear passes four checks, then breaks with id set to tv_rate_clear, so the
    // exception names that view.
    missingId: {
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.rt_interview_rating;
      RatingBar rtInterviewRating = ViewBindings.findChildViewById(rootView, id);
      if (rtInterviewRating == null) {
        break missingId;
      }

      id = R.id.tie_value;
      TextInputEditText tieValue = ViewBindings.findChildViewById(rootView, id);
      if (tieValue == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      CustomTextview tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_clear;
      ImageView tvRateClear = ViewBindings.findChildViewById(rootView, id);
      if (tvRateClear == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemInterviewQuestionCellBinding((RelativeLayout) rootView, inputLayout,
          rtInterviewRating, tieValue, tvQuestionTitle, tvRateClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
