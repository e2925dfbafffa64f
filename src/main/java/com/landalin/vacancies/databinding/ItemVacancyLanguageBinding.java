/*
 * Binds the item_vacancy_language layout, whose root is a LinearLayout, to a delete icon and two
 * CustomTextview fields for a language level and a popup selection title. bind looks up the three
 * ids in order and builds the instance only when all of them resolve, so no field is null;
 * otherwise it throws naming the first missing id. Both inflate overloads pass the inflated view
 * on to bind.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

/**
 * Uses the same tv_language_level id as ItemVacancyDetailsLanguageBinding, but here the field is a
 * CustomTextview, so bind's implicit cast requires that class in this layout.
 */
public final class ItemVacancyLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CustomTextview tvLanguageLevel;

  @NonNull
  public final CustomTextview tvPopupSelectionTitle;

  private ItemVacancyLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull CustomTextview tvLanguageLevel, @NonNull CustomTextview tvPopupSelectionTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvLanguageLevel = tvLanguageLevel;
    this.tvPopupSelectionTitle = tvPopupSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root; parent only shapes its layout parameters,
    // and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_vacancy_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is delete icon, then level, then title; the first null stops the search and
      // is the id reported.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_language_level;
      CustomTextview tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      id = R.id.tv_popup_selection_title;
      CustomTextview tvPopupSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSelectionTitle == null) {
        break missingId;
      }

      // Any root other than a LinearLayout throws ClassCastException at this cast.
      return new ItemVacancyLanguageBinding((LinearLayout) rootView, ivDelete, tvLanguageLevel,
          tvPopupSelectionTitle);
    }
    // Turns the id left by the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
