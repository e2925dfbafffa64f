/*
 * Binds the item_vacancy layout to typed view references. inflate expands the layout, optionally
 * attaches it, and passes the root to bind. bind treats the root card itself as itemInterview,
 * then finds fourteen children by ID before calling the private constructor. Each public field is
 * final and non-null after construction. The first missing child ID aborts binding with an
 * exception that names it.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemVacancyBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. bind casts the root to CardView, so a different top element
   * throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it. It can therefore never be reported as missing.
   */
  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final ImageView ivAppliedLabel;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVacancyImportant;

  @NonNull
  public final ImageView ivVacancyShare;

  @NonNull
  public final LinearLayout linearPostedOn;

  /**
   * The only text field typed as plain TextView. The other labels require the project's
   * CustomTextview, and a mismatched element class fails the typed assignment in bind.
   */
  @NonNull
  public final TextView tvAppliedLabel;

  @NonNull
  public final CustomTextview tvCreatedOn;

  @NonNull
  public final CustomTextview tvMore;

  @NonNull
  public final CustomTextview tvSalaryLabel;

  @NonNull
  public final CustomTextview tvVacancyApplied;

  @NonNull
  public final CustomTextview tvVacancyLocation;

  @NonNull
  public final CustomTextview tvVacancyName;

  @NonNull
  public final CustomTextview tvVacancySalary;

  private ItemVacancyBinding(@NonNull CardView rootView, @NonNull CardView itemInterview,
      @NonNull ImageView ivAppliedLabel, @NonNull ImageView ivForward, @NonNull ImageView ivMore,
      @NonNull ImageView ivVacancyImportant, @NonNull ImageView ivVacancyShare,
      @NonNull LinearLayout linearPostedOn, @NonNull TextView tvAppliedLabel,
      @NonNull CustomTextview tvCreatedOn, @NonNull CustomTextview tvMore,
      @NonNull CustomTextview tvSalaryLabel, @NonNull CustomTextview tvVacancyApplied,
      @NonNull CustomTextview tvVacancyLocation, @NonNull CustomTextview tvVacancyName,
      @NonNull CustomTextview tvVacancySalary) {
    // Plain assignment of values already null-checked by bind. The constructor is private so no
    // unchecked view can reach these fields.
    this.rootView = rootView;
    this.itemInterview = itemInterview;
    this.ivAppliedLabel = ivAppliedLabel;
    this.ivForward = ivForward;
    this.ivMore = ivMore;
    this.ivVacancyImportant = ivVacancyImportant;
    this.ivVacancyShare = ivVacancyShare;
    this.linearPostedOn = linearPostedOn;
    this.tvAppliedLabel = tvAppliedLabel;
    this.tvCreatedOn = tvCreatedOn;
    this.tvMore = tvMore;
    this.tvSalaryLabel = tvSalaryLabel;
    this.tvVacancyApplied = tvVacancyApplied;
    this.tvVacancyLocation = tvVacancyLocation;
    this.tvVacancyName = tvVacancyName;
    this.tvVacancySalary = tvVacancySalary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because LayoutInflater would otherwise return the parent
    // instead of the card. The parent is still passed so the item's layout params can be resolved.
    View root = inflater.inflate(R.layout.item_vacancy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      // The root is not searched for by ID but cast directly. A non-CardView root fails here with
      // a ClassCastException before any lookup runs.
      CardView itemInterview = (CardView) rootView;

      // From here on, id is updated before each search, so a break leaves the missing view's ID in
      // it. For example, if tv_more is absent, the eight earlier lookups succeed and id ends as
      // R.id.tv_more.
      id = R.id.ivAppliedLabel;
      ImageView ivAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAppliedLabel == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_important;
      ImageView ivVacancyImportant = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyImportant == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_share;
      ImageView ivVacancyShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyShare == null) {
        break missingId;
      }

      id = R.id.linear_posted_on;
      LinearLayout linearPostedOn = ViewBindings.findChildViewById(rootView, id);
      if (linearPostedOn == null) {
        break missingId;
      }

      id = R.id.tvAppliedLabel;
      TextView tvAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedLabel == null) {
        break missingId;
      }

      id = R.id.tv_created_on;
      CustomTextview tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = R.id.tv_more;
      CustomTextview tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_salary_label;
      CustomTextview tvSalaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_applied;
      CustomTextview tvVacancyApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyApplied == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_location;
      CustomTextview tvVacancyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyLocation == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_name;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_salary;
      CustomTextview tvVacancySalary = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancySalary == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemInterview, so both fields point
      // to the same card.
      return new ItemVacancyBinding((CardView) rootView, itemInterview, ivAppliedLabel, ivForward,
          ivMore, ivVacancyImportant, ivVacancyShare, linearPostedOn, tvAppliedLabel, tvCreatedOn,
          tvMore, tvSalaryLabel, tvVacancyApplied, tvVacancyLocation, tvVacancyName,
          tvVacancySalary);
    }
    // Looks up the resource name of the recorded ID, such as com.landalin.vacancies:id/tv_more,
    // for the exception message. Only the first absent view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
