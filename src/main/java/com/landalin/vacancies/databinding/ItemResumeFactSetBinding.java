/*
 * Binds the views of the item_resume_fact_set layout to typed fields, so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the inflate methods,
 * which hand the new root to bind, or pass a root that is already inflated straight to bind. bind
 * looks up fourteen child views by ID in a fixed order. The private constructor is reached only
 * after every lookup succeeds, so each public field holds a non-null view. getRoot returns the
 * CardView at the top of the item.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;

public final class ItemResumeFactSetBinding implements ViewBinding {
  /**
   * Root of the item; bind stores it only after casting the supplied view to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrowFact;

  @NonNull
  public final ImageView ivClearRating;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout linearFact;

  @NonNull
  public final LinearLayout linearSeeMoreFacts;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The view found at rc_items is cast to FixRecyclerView when bind assigns it, so a view of a
   * different class at that ID throws ClassCastException there.
   */
  @NonNull
  public final FixRecyclerView rcItems;

  @NonNull
  public final TextView tvConditionValue;

  @NonNull
  public final TextView tvQuestionAnswer;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final TextView tvSeeMoreFacts;

  @NonNull
  public final TextView tvTreshValue;

  @NonNull
  public final View viewBottomSeprator;

  @NonNull
  public final View viewTopSeprator;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have returned non-null
   * views.
   */
  private ItemResumeFactSetBinding(@NonNull CardView rootView, @NonNull ImageView ivArrowFact,
      @NonNull ImageView ivClearRating, @NonNull ImageView ivDot, @NonNull LinearLayout linearFact,
      @NonNull LinearLayout linearSeeMoreFacts, @NonNull RatingBar ratingBar,
      @NonNull FixRecyclerView rcItems, @NonNull TextView tvConditionValue,
      @NonNull TextView tvQuestionAnswer, @NonNull TextView tvQuestionName,
      @NonNull TextView tvSeeMoreFacts, @NonNull TextView tvTreshValue,
      @NonNull View viewBottomSeprator, @NonNull View viewTopSeprator) {
    this.rootView = rootView;
    this.ivArrowFact = ivArrowFact;
    this.ivClearRating = ivClearRating;
    this.ivDot = ivDot;
    this.linearFact = linearFact;
    this.linearSeeMoreFacts = linearSeeMoreFacts;
    this.ratingBar = ratingBar;
    this.rcItems = rcItems;
    this.tvConditionValue = tvConditionValue;
    this.tvQuestionAnswer = tvQuestionAnswer;
    this.tvQuestionName = tvQuestionName;
    this.tvSeeMoreFacts = tvSeeMoreFacts;
    this.tvTreshValue = tvTreshValue;
    this.viewBottomSeprator = viewBottomSeprator;
    this.viewTopSeprator = viewTopSeprator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemResumeFactSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeFactSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root itself rather than the parent, while a
    // non-null parent still supplies layout params for the root; attaching, if asked for, happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_resume_fact_set, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemResumeFactSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was absent. For example, if iv_arrow_fact is found but iv_clear_rating is not, the block
    // exits at the second check, the error names iv_clear_rating, and no later lookups run.
    missingId: {
      id = R.id.iv_arrow_fact;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the ID.
      ImageView ivArrowFact = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFact == null) {
        break missingId;
      }

      id = R.id.iv_clear_rating;
      ImageView ivClearRating = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRating == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.linear_fact;
      LinearLayout linearFact = ViewBindings.findChildViewById(rootView, id);
      if (linearFact == null) {
        break missingId;
      }

      id = R.id.linear_see_more_facts;
      LinearLayout linearSeeMoreFacts = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeMoreFacts == null) {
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

      id = R.id.tv_condition_value;
      TextView tvConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionValue == null) {
        break missingId;
      }

      id = R.id.tv_question_answer;
      TextView tvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tv_see_more_facts;
      TextView tvSeeMoreFacts = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreFacts == null) {
        break missingId;
      }

      id = R.id.tv_tresh_value;
      TextView tvTreshValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTreshValue == null) {
        break missingId;
      }

      id = R.id.view_bottom_seprator;
      View viewBottomSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSeprator == null) {
        break missingId;
      }

      id = R.id.view_top_seprator;
      View viewTopSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeprator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView must itself be a CardView, or
      // this cast throws ClassCastException.
      return new ItemResumeFactSetBinding((CardView) rootView, ivArrowFact, ivClearRating, ivDot,
          linearFact, linearSeeMoreFacts, ratingBar, rcItems, tvConditionValue, tvQuestionAnswer,
          tvQuestionName, tvSeeMoreFacts, tvTreshValue, viewBottomSeprator, viewTopSeprator);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException that carries that name, rather than
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
