/*
 * Binds the item_resume_rating_set layout, rooted in a CardView, to eleven typed child fields,
 * among them a RatingBar, a ProgressBar, a FixRecyclerView and several TextViews and separator
 * Views. Callers obtain a binding from inflate, which inflates the layout and passes the root to
 * bind, or by giving bind a root they already hold. bind resolves every child by ID in a fixed
 * order before the private constructor runs, so each field is non-null. If a child is absent, bind
 * throws instead, naming the first ID it could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;

public final class ItemResumeRatingSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores it only after casting the supplied view to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linearSeeMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * bind casts the view at rc_items to FixRecyclerView on assignment, so a view of another class
   * at that ID throws ClassCastException there.
   */
  @NonNull
  public final FixRecyclerView rcItems;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final TextView tvSkillRatingCount;

  @NonNull
  public final View viewRatingBottomSeprator;

  @NonNull
  public final View viewRatingTopSeprator;

  /**
   * Private, so instances come only from bind, after all eleven lookups have returned views.
   */
  private ItemResumeRatingSetBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDelete, @NonNull LinearLayout linearSeeMore,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar,
      @NonNull FixRecyclerView rcItems, @NonNull TextView tvSeeMore, @NonNull TextView tvSkillName,
      @NonNull TextView tvSkillRatingCount, @NonNull View viewRatingBottomSeprator,
      @NonNull View viewRatingTopSeprator) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.linearSeeMore = linearSeeMore;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rcItems = rcItems;
    this.tvSeeMore = tvSeeMore;
    this.tvSkillName = tvSkillName;
    this.tvSkillRatingCount = tvSkillRatingCount;
    this.viewRatingBottomSeprator = viewRatingBottomSeprator;
    this.viewRatingTopSeprator = viewRatingTopSeprator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent is passed, so the root is not attached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ItemResumeRatingSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeRatingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root itself rather than the parent, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_resume_rating_set, parent, false);
    // With the flag true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemResumeRatingSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step writes its ID to id before searching. If iv_arrow, iv_delete and linear_see_more
    // are found but progressBar is not, the block exits at the fourth check, and id names
    // progressBar in the error.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.linear_see_more;
      LinearLayout linearSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeMore == null) {
        break missingId;
      }

      // R.id.progressBar and R.id.ratingBar are the same app-wide constants used by
      // ItemResumeRatingRecivedBinding; the search is limited to this rootView.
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

      id = R.id.rc_items;
      FixRecyclerView rcItems = ViewBindings.findChildViewById(rootView, id);
      if (rcItems == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_skill_name;
      TextView tvSkillName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName == null) {
        break missingId;
      }

      id = R.id.tv_skill_rating_count;
      TextView tvSkillRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillRatingCount == null) {
        break missingId;
      }

      id = R.id.view_rating_bottom_seprator;
      View viewRatingBottomSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingBottomSeprator == null) {
        break missingId;
      }

      id = R.id.view_rating_top_seprator;
      View viewRatingTopSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingTopSeprator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a CardView, or this cast throws
      // ClassCastException.
      return new ItemResumeRatingSetBinding((CardView) rootView, ivArrow, ivDelete, linearSeeMore,
          progressBar, ratingBar, rcItems, tvSeeMore, tvSkillName, tvSkillRatingCount,
          viewRatingBottomSeprator, viewRatingTopSeprator);
    }
    // getResourceName gives the package:type/entry form of the saved ID, for example an id entry
    // named view_rating_top_seprator when that is the last view and it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
