/*
 * Holds typed references to the views of the item_referredby_candidate layout, whose root must be
 * a LinearLayout. Callers either use one of the two inflate overloads, which both end in bind, or
 * pass an already inflated root straight to bind. bind finds all sixteen required children by ID
 * among the root's descendants and hands them, with the root, to the private constructor. As a
 * result, every public field is set once and is never null. If any child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemReferredbyCandidateBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout linarCardInfo;

  @NonNull
  public final LinearLayout linearOptions;

  /**
   * Declared as CardView, so the select_section element must be a CardView or a subclass. Any
   * other class fails at the assignment in bind with a ClassCastException rather than through the
   * missing-ID path.
   */
  @NonNull
  public final CardView selectSection;

  /**
   * Each CustomTextview field from here on follows the same type rule: the element with the
   * matching ID must be that class or a subclass.
   */
  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvCandidatePosition;

  @NonNull
  public final CustomTextview tvCreatedByLabel;

  @NonNull
  public final CustomTextview tvReferredOnLabel;

  @NonNull
  public final CustomTextview tvReferrefOn;

  @NonNull
  public final CustomTextview tvStageName;

  @NonNull
  public final CustomTextview tvStageNameLable;

  @NonNull
  public final CustomTextview tvVacancyName;

  @NonNull
  public final CustomTextview tvVacancyStatus;

  /**
   * Typed as plain View, so any view class at view_status_line satisfies bind.
   */
  @NonNull
  public final View viewStatusLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. It
   * only stores references and does no lookups of its own.
   */
  private ItemReferredbyCandidateBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull ImageView ivLike, @NonNull ImageView ivOptions, @NonNull LinearLayout linarCardInfo,
      @NonNull LinearLayout linearOptions, @NonNull CardView selectSection,
      @NonNull CustomTextview tvCandidateName, @NonNull CustomTextview tvCandidatePosition,
      @NonNull CustomTextview tvCreatedByLabel, @NonNull CustomTextview tvReferredOnLabel,
      @NonNull CustomTextview tvReferrefOn, @NonNull CustomTextview tvStageName,
      @NonNull CustomTextview tvStageNameLable, @NonNull CustomTextview tvVacancyName,
      @NonNull CustomTextview tvVacancyStatus, @NonNull View viewStatusLine) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.ivLike = ivLike;
    this.ivOptions = ivOptions;
    this.linarCardInfo = linarCardInfo;
    this.linearOptions = linearOptions;
    this.selectSection = selectSection;
    this.tvCandidateName = tvCandidateName;
    this.tvCandidatePosition = tvCandidatePosition;
    this.tvCreatedByLabel = tvCreatedByLabel;
    this.tvReferredOnLabel = tvReferredOnLabel;
    this.tvReferrefOn = tvReferrefOn;
    this.tvStageName = tvStageName;
    this.tvStageNameLable = tvStageNameLable;
    this.tvVacancyName = tvVacancyName;
    this.tvVacancyStatus = tvVacancyStatus;
    this.viewStatusLine = viewStatusLine;
  }

  /**
   * Returns the same view object that was given to bind, already narrowed to LinearLayout by the
   * cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root's layout_
   * attributes then have no parent to build params from, and the view stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ItemReferredbyCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ItemReferredbyCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root view; with true it would
    // return parent, which bind could not use. Passing parent still lets the root's layout params
    // be generated from it.
    View root = inflater.inflate(R.layout.item_referredby_candidate, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, ends in the same hierarchy as inflating with attach set,
      // while root keeps pointing at the item view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate. The view must be a LinearLayout that
   * holds all sixteen IDs below.
   */
  @NonNull
  public static ItemReferredbyCandidateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found. For example, if bt_add and iv_like exist but iv_options does not, id equals
    // R.id.iv_options and the later lookups are skipped.
    missingId: {
      id = R.id.bt_add;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches. A view that has the ID but the wrong class throws
      // ClassCastException here instead of taking the break.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.linar_card_info;
      LinearLayout linarCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (linarCardInfo == null) {
        break missingId;
      }

      id = R.id.linear_options;
      LinearLayout linearOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearOptions == null) {
        break missingId;
      }

      id = R.id.select_section;
      CardView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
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

      id = R.id.tv_created_by_label;
      CustomTextview tvCreatedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedByLabel == null) {
        break missingId;
      }

      id = R.id.tv_referred_on_label;
      CustomTextview tvReferredOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferredOnLabel == null) {
        break missingId;
      }

      id = R.id.tv_referref_on;
      CustomTextview tvReferrefOn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrefOn == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      CustomTextview tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_stage_name_lable;
      CustomTextview tvStageNameLable = ViewBindings.findChildViewById(rootView, id);
      if (tvStageNameLable == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_name;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_status;
      CustomTextview tvVacancyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyStatus == null) {
        break missingId;
      }

      id = R.id.view_status_line;
      View viewStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires a LinearLayout root; a root of
      // another class throws ClassCastException here rather than the missing-ID error.
      return new ItemReferredbyCandidateBinding((LinearLayout) rootView, btAdd, ivLike, ivOptions,
          linarCardInfo, linearOptions, selectSection, tvCandidateName, tvCandidatePosition,
          tvCreatedByLabel, tvReferredOnLabel, tvReferrefOn, tvStageName, tvStageNameLable,
          tvVacancyName, tvVacancyStatus, viewStatusLine);
    }
    // Runs only after a break. getResourceName turns the stored id into a package:type/entry name,
    // so a missing tv_stage_name is reported ending in ":id/tv_stage_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
