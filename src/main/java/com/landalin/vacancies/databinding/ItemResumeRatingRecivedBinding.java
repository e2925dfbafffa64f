/*
 * Binds the item_resume_rating_recived layout, whose root is a CardView, to five typed child
 * fields: an ImageView, a ProgressBar, a RatingBar and two CustomTextview views. Creating the
 * layout goes through inflate, which passes the root to bind. bind resolves the children by ID in
 * a fixed order and either returns a binding with every field set or throws an error naming the
 * first missing ID.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemResumeRatingRecivedBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the supplied root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btRateClear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CustomTextview tvRateScore;

  @NonNull
  public final CustomTextview tvRateSkill;

  /**
   * Private, so each field it stores has already passed a null check in bind.
   */
  private ItemResumeRatingRecivedBinding(@NonNull CardView rootView,
      @NonNull ImageView btRateClear, @NonNull ProgressBar progressBar,
      @NonNull RatingBar ratingBar, @NonNull CustomTextview tvRateScore,
      @NonNull CustomTextview tvRateSkill) {
    this.rootView = rootView;
    this.btRateClear = btRateClear;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.tvRateScore = tvRateScore;
    this.tvRateSkill = tvRateSkill;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeRatingRecivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeRatingRecivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root rather than the parent; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_resume_rating_recived, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeRatingRecivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, and only the first missing view is reported; a layout
    // lacking both progressBar and tv_rate_skill fails on progressBar.
    missingId: {
      id = R.id.bt_rate_clear;
      ImageView btRateClear = ViewBindings.findChildViewById(rootView, id);
      if (btRateClear == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so progressBar and ratingBar are the same IDs
      // that ItemResumeRatingSetBinding looks up. The search stays under this rootView, so views
      // from other items are never picked up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rate_score;
      CustomTextview tvRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRateScore == null) {
        break missingId;
      }

      id = R.id.tv_rate_skill;
      CustomTextview tvRateSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSkill == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast throws ClassCastException.
      return new ItemResumeRatingRecivedBinding((CardView) rootView, btRateClear, progressBar,
          ratingBar, tvRateScore, tvRateSkill);
    }
    // Turns the saved ID into its package:type/entry name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
