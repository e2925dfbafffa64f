/*
 * Wraps the item_interview_rating_cell layout: a RelativeLayout root holding a delete image, a
 * rating bar and a CustomTextview title. inflate creates the tree and forwards its root to bind.
 * bind finds the three children and builds the holder, or throws naming the first child it could
 * not find.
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

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemInterviewRatingCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView frameDeleteRate;

  @NonNull
  public final RatingBar rtInterviewRating;

  @NonNull
  public final CustomTextview tvRatingTitle;

  private ItemInterviewRatingCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView frameDeleteRate, @NonNull RatingBar rtInterviewRating,
      @NonNull CustomTextview tvRatingTitle) {
    this.rootView = rootView;
    this.frameDeleteRate = frameDeleteRate;
    this.rtInterviewRating = rtInterviewRating;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewRatingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewRatingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; requesting it with a null parent throws there.
    View root = inflater.inflate(R.layout.item_interview_rating_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewRatingCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is frame_delete_rate, rt_interview_rating, tv_rating_title. If frame_delete_rate
    // alone is absent, the first check breaks with id still set to it, and the other two lookups
    // are skipped.
    missingId: {
      id = R.id.frame_delete_rate;
      ImageView frameDeleteRate = ViewBindings.findChildViewById(rootView, id);
      if (frameDeleteRate == null) {
        break missingId;
      }

      id = R.id.rt_interview_rating;
      RatingBar rtInterviewRating = ViewBindings.findChildViewById(rootView, id);
      if (rtInterviewRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      CustomTextview tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw.
      return new ItemInterviewRatingCellBinding((RelativeLayout) rootView, frameDeleteRate,
          rtInterviewRating, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
