/*
 * Binds the added-vacancy row layout, whose root is a RelativeLayout, to its delete icon and name
 * text view. Both inflate overloads end in bind, which looks up the two children in order and
 * throws a NullPointerException naming the first one missing; an instance exists only when both
 * were found.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemViewAddedVacancyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteSkill;

  @NonNull
  public final CustomTextview tvSkillName;

  private ItemViewAddedVacancyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteSkill, @NonNull CustomTextview tvSkillName) {
    this.rootView = rootView;
    this.ivDeleteSkill = ivDeleteSkill;
    this.tvSkillName = tvSkillName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAddedVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller gets a detached root and must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAddedVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_view_added_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAddedVacancyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // iv_delete_skill is checked before tv_skill_name, so if both are absent the error names
      // iv_delete_skill.
      id = R.id.iv_delete_skill;
      ImageView ivDeleteSkill = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSkill == null) {
        break missingId;
      }

      id = R.id.tv_skill_name;
      CustomTextview tvSkillName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout, even when both
      // children were found.
      return new ItemViewAddedVacancyBinding((RelativeLayout) rootView, ivDeleteSkill, tvSkillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
