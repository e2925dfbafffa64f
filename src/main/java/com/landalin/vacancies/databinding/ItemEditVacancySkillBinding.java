/*
 * Binds the item_edit_vacancy_skill layout, whose CardView root holds an ImageView and a TextView
 * that are found by id. Inflation and direct binding both end in bind, the only code that creates
 * an instance, so neither public field is ever null.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemEditVacancySkillBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivReomveSkill;

  @NonNull
  public final TextView tvSkillName;

  /**
   * Private, so every instance comes from bind with views it has already checked.
   */
  private ItemEditVacancySkillBinding(@NonNull CardView rootView,
      @NonNull ImageView ivReomveSkill, @NonNull TextView tvSkillName) {
    this.rootView = rootView;
    this.ivReomveSkill = ivReomveSkill;
    this.tvSkillName = tvSkillName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditVacancySkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVacancySkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_edit_vacancy_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVacancySkillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: if both views are missing,
      // iv_reomve_skill is named.
      id = R.id.iv_reomve_skill;
      ImageView ivReomveSkill = ViewBindings.findChildViewById(rootView, id);
      if (ivReomveSkill == null) {
        break missingId;
      }

      id = R.id.tv_skill_name;
      TextView tvSkillName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other root type throws ClassCastException here,
      // after both lookups have passed.
      return new ItemEditVacancySkillBinding((CardView) rootView, ivReomveSkill, tvSkillName);
    }
    // The id left over from the failed lookup is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
