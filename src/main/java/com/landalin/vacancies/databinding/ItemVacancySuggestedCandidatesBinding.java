/*
 * Binds the views of the suggested-candidate list item layout to typed fields so callers reach
 * them without their own lookups. Either inflate overload turns the layout into a view tree and
 * hands it to bind, which finds each required child by id and fails on the first one absent.
 * Callers that already hold an inflated root call bind directly. The finished object only holds
 * references: the LinearLayout root and nine children, all fixed at construction and never
 * reassigned.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;

public final class ItemVacancySuggestedCandidatesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final CircularImageView ivUserImage;

  @NonNull
  public final LinearLayout lnAddSuggestedCandidate;

  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CustomTextview tvAddedStatus;

  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvCandidatePosition;

  @NonNull
  public final CustomTextview tvLableAdd;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the tree.
   */
  private ItemVacancySuggestedCandidatesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLike, @NonNull ImageView ivSource, @NonNull CircularImageView ivUserImage,
      @NonNull LinearLayout lnAddSuggestedCandidate, @NonNull CardView selectSection,
      @NonNull CustomTextview tvAddedStatus, @NonNull CustomTextview tvCandidateName,
      @NonNull CustomTextview tvCandidatePosition, @NonNull CustomTextview tvLableAdd) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivSource = ivSource;
    this.ivUserImage = ivUserImage;
    this.lnAddSuggestedCandidate = lnAddSuggestedCandidate;
    this.selectSection = selectSection;
    this.tvAddedStatus = tvAddedStatus;
    this.tvCandidateName = tvCandidateName;
    this.tvCandidatePosition = tvCandidatePosition;
    this.tvLableAdd = tvLableAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancySuggestedCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container and the root is attached nowhere; the caller must add getRoot() to a view group
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancySuggestedCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is always left false here and done by hand below, so the tree is inflated the same way in
    // both cases.
    View root = inflater.inflate(R.layout.item_vacancy_suggested_candidates, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws; the root is
      // already inside parent by the time bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancySuggestedCandidatesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order, iv_like first and tv_lable_add last, and only the first
    // missing view is reported even if several are absent. For example, if iv_like and iv_source
    // are found but iv_userImage is not, id still holds R.id.iv_userImage when the block is left,
    // so the message names that view.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_userImage;
      CircularImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ln_add_suggested_candidate;
      LinearLayout lnAddSuggestedCandidate = ViewBindings.findChildViewById(rootView, id);
      if (lnAddSuggestedCandidate == null) {
        break missingId;
      }

      id = R.id.select_section;
      CardView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
        break missingId;
      }

      id = R.id.tv_added_status;
      CustomTextview tvAddedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedStatus == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      CustomTextview tvCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_candidate_position;
      CustomTextview tvCandidatePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidatePosition == null) {
        break missingId;
      }

      id = R.id.tv_lable_add;
      CustomTextview tvLableAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLableAdd == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemVacancySuggestedCandidatesBinding((LinearLayout) rootView, ivLike, ivSource,
          ivUserImage, lnAddSuggestedCandidate, selectSection, tvAddedStatus, tvCandidateName,
          tvCandidatePosition, tvLableAdd);
    }
    // Reached only through a break, so id is the resource id of the view that was not found;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
