/*
 * Gives typed access to the views of the item_add_vacancy_skill layout, whose root is a
 * RelativeLayout holding an EditText and two ImageViews. inflate builds the layout and passes the
 * root to bind, which looks up the three children in order and throws at the first one missing. An
 * instance exists only once all three are found, so none of its fields is null.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

/**
 * @noinspection ALL
 */
public final class ItemAddVacancySkillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSkillName;

  @NonNull
  public final ImageView ivDeleteSkill;

  @NonNull
  public final ImageView ivDone;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private ItemAddVacancySkillBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSkillName, @NonNull ImageView ivDeleteSkill, @NonNull ImageView ivDone) {
    this.rootView = rootView;
    this.etSkillName = etSkillName;
    this.ivDeleteSkill = ivDeleteSkill;
    this.ivDone = ivDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddVacancySkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddVacancySkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; when attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_add_vacancy_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddVacancySkillBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the failed view; if both iv_delete_skill
    // and iv_done are absent, only iv_delete_skill is reported.
    int id;
    missingId: {
      id = R.id.et_skill_name;
      // Searches only the descendants of rootView, returning null when the root is not a
      // ViewGroup.
      EditText etSkillName = ViewBindings.findChildViewById(rootView, id);
      if (etSkillName == null) {
        break missingId;
      }

      id = R.id.iv_delete_skill;
      ImageView ivDeleteSkill = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSkill == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the lookups, so a root of another type fails here
      // with ClassCastException.
      return new ItemAddVacancySkillBinding((RelativeLayout) rootView, etSkillName, ivDeleteSkill,
          ivDone);
    }
    // Names the missing view by resource name, for example "com.landalin.vacancies:id/iv_done".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
