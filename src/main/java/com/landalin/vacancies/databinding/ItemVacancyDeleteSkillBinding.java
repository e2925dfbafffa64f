/*
 * Binds the item_vacancy_delete_skill layout, whose root must be a RelativeLayout, to a delete
 * icon and a skill-name text view. inflate builds the view and, when asked, attaches it, then
 * hands it to bind, which looks up both ids and throws a NullPointerException naming the first one
 * missing.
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

/**
 * Both fields are set once, in the private constructor, after bind has confirmed that neither is
 * null.
 */
public final class ItemVacancyDeleteSkillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteSkill;

  @NonNull
  public final CustomTextview tvSkillName;

  private ItemVacancyDeleteSkillBinding(@NonNull RelativeLayout rootView,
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
  public static ItemVacancyDeleteSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyDeleteSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, and parent only supplies layout parameters;
    // the attach on the next lines needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_delete_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyDeleteSkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the error names iv_delete_skill.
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

      // A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new ItemVacancyDeleteSkillBinding((RelativeLayout) rootView, ivDeleteSkill,
          tvSkillName);
    }
    // Maps the id held at the break back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
