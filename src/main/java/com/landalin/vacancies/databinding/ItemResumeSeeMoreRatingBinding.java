/*
 * Binds the item_resume_see_more_rating layout, rooted in a LinearLayout, to ten typed child
 * fields: an ImageView, a RatingBar, two LinearLayouts and six TextViews. Callers go through
 * inflate, which inflates the layout and passes the root to bind, or call bind with a root they
 * already hold. bind resolves every child by ID in a fixed order and hands them to the private
 * constructor, so each field is non-null. Otherwise it throws an error naming the first ID it
 * could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

/**
 * Every public field is final and set once by the constructor, so a binding always reflects the
 * views found when bind ran.
 */
public final class ItemResumeSeeMoreRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout linearTreshValue;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * The name follows the view's ID, textView4, as the field names here do for every ID.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvConditionValue;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTreshValue;

  /**
   * Private; only bind calls it, after all ten lookups have returned views.
   */
  private ItemResumeSeeMoreRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull LinearLayout linearTreshValue, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingContainer, @NonNull TextView textView4,
      @NonNull TextView tvAnswer, @NonNull TextView tvConditionValue,
      @NonNull TextView tvCreatedBy, @NonNull TextView tvRating, @NonNull TextView tvTreshValue) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.linearTreshValue = linearTreshValue;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.textView4 = textView4;
    this.tvAnswer = tvAnswer;
    this.tvConditionValue = tvConditionValue;
    this.tvCreatedBy = tvCreatedBy;
    this.tvRating = tvRating;
    this.tvTreshValue = tvTreshValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and receives no layout params from a parent.
   */
  @NonNull
  public static ItemResumeSeeMoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeSeeMoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root itself, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_resume_see_more_rating, parent, false);
    // With the flag true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSeeMoreRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step writes its ID to id first. If iv_dot is found but linear_treshValue is not, the
    // block exits at the second check and the error names linear_treshValue; none of the eight
    // later lookups run.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.linear_treshValue;
      LinearLayout linearTreshValue = ViewBindings.findChildViewById(rootView, id);
      if (linearTreshValue == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // tv_condition_value and tv_tresh_value are the same app-wide IDs that
      // ItemResumeFactSetBinding looks up, but the search here stays inside this rootView.
      id = R.id.tv_condition_value;
      TextView tvConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionValue == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_tresh_value;
      TextView tvTreshValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTreshValue == null) {
        break missingId;
      }

      // Reached only when all ten views were found; rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemResumeSeeMoreRatingBinding((LinearLayout) rootView, ivDot, linearTreshValue,
          ratingBar, ratingContainer, textView4, tvAnswer, tvConditionValue, tvCreatedBy, tvRating,
          tvTreshValue);
    }
    // getResourceName turns the saved numeric ID into its package:type/entry name, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
