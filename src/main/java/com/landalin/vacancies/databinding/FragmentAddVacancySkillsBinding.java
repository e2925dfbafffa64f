/*
 * Binds the fragment_add_vacancy_skills layout: a save button, a vacancy name text, an add-skill
 * image and container, and two skill lists inside a result layout. Either inflate overload builds
 * the tree and hands the root to bind. bind resolves seven child ids in a fixed order, throws on
 * the first failure, and otherwise calls the private constructor. The root is a RelativeLayout
 * returned by getRoot.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;

/**
 * Every field is final and non-null, since bind checks each lookup before constructing.
 */
public final class FragmentAddVacancySkillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSaveOpening;

  @NonNull
  public final CustomTextview etVacancyName;

  @NonNull
  public final ImageView ivAddSkill;

  @NonNull
  public final LinearLayout lnSearchResultLayout;

  @NonNull
  public final FixRecyclerView rcAddedVacancySkills;

  @NonNull
  public final FixRecyclerView rcVacancySkills;

  @NonNull
  public final RelativeLayout relAddNewSkill;

  /**
   * Only bind calls this, after all seven lookups succeed; it only stores the views.
   */
  private FragmentAddVacancySkillsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSaveOpening, @NonNull CustomTextview etVacancyName,
      @NonNull ImageView ivAddSkill, @NonNull LinearLayout lnSearchResultLayout,
      @NonNull FixRecyclerView rcAddedVacancySkills, @NonNull FixRecyclerView rcVacancySkills,
      @NonNull RelativeLayout relAddNewSkill) {
    this.rootView = rootView;
    this.btSaveOpening = btSaveOpening;
    this.etVacancyName = etVacancyName;
    this.ivAddSkill = ivAddSkill;
    this.lnSearchResultLayout = lnSearchResultLayout;
    this.rcAddedVacancySkills = rcAddedVacancySkills;
    this.rcVacancySkills = rcVacancySkills;
    this.relAddNewSkill = relAddNewSkill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVacancySkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVacancySkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the view returned is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_vacancy_skills, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVacancySkillsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming it; full success returns from
    // inside.
    missingId: {
      id = R.id.bt_save_opening;
      Button btSaveOpening = ViewBindings.findChildViewById(rootView, id);
      if (btSaveOpening == null) {
        break missingId;
      }

      id = R.id.et_vacancy_name;
      CustomTextview etVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (etVacancyName == null) {
        break missingId;
      }

      id = R.id.iv_add_skill;
      ImageView ivAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSkill == null) {
        break missingId;
      }

      id = R.id.ln_search_result_layout;
      // The search is limited to views below rootView, so ln_search_result_layout resolves to the
      // view within this layout even though another layout uses the same id name.
      LinearLayout lnSearchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchResultLayout == null) {
        break missingId;
      }

      id = R.id.rc_added_vacancy_skills;
      // Both recycler fields are looked up separately by their own ids and assigned as
      // FixRecyclerView; a different class under either id throws ClassCastException.
      FixRecyclerView rcAddedVacancySkills = ViewBindings.findChildViewById(rootView, id);
      if (rcAddedVacancySkills == null) {
        break missingId;
      }

      id = R.id.rc_vacancy_skills;
      FixRecyclerView rcVacancySkills = ViewBindings.findChildViewById(rootView, id);
      if (rcVacancySkills == null) {
        break missingId;
      }

      id = R.id.rel_add_new_skill;
      RelativeLayout relAddNewSkill = ViewBindings.findChildViewById(rootView, id);
      if (relAddNewSkill == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found and throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentAddVacancySkillsBinding((RelativeLayout) rootView, btSaveOpening,
          etVacancyName, ivAddSkill, lnSearchResultLayout, rcAddedVacancySkills, rcVacancySkills,
          relAddNewSkill);
    }
    // Reports the first absent id by name. For example, with bt_save_opening absent, it is named
    // even if rel_add_new_skill is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
