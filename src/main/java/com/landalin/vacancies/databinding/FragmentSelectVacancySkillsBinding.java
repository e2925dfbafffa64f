/*
 * Binds the vacancy-skill selection layout, rooted at a RelativeLayout, to typed fields for its
 * eight required children. Both inflate overloads load the layout and delegate to bind. Bind looks
 * each child up by ID in a fixed order, throws naming the first one absent, and otherwise passes
 * them all to the private constructor. The fields are final and set once, so they keep pointing at
 * the views found at bind time.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomRecycleView;
import ui.CustomViews.CustomTextview;

public final class FragmentSelectVacancySkillsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAddMoreSkills;

  @NonNull
  public final EditText etVacancyName;

  @NonNull
  public final ImageView ivEditVacancyName;

  @NonNull
  public final LinearLayout lnSelectLayout;

  @NonNull
  public final ProgressBar pbLoadingSkills;

  @NonNull
  public final CustomRecycleView rcVacancySkills;

  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CustomTextview tvNoSkill;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null.
   */
  private FragmentSelectVacancySkillsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAddMoreSkills, @NonNull EditText etVacancyName,
      @NonNull ImageView ivEditVacancyName, @NonNull LinearLayout lnSelectLayout,
      @NonNull ProgressBar pbLoadingSkills, @NonNull CustomRecycleView rcVacancySkills,
      @NonNull CardView selectSection, @NonNull CustomTextview tvNoSkill) {
    this.rootView = rootView;
    this.btAddMoreSkills = btAddMoreSkills;
    this.etVacancyName = etVacancyName;
    this.ivEditVacancyName = ivEditVacancyName;
    this.lnSelectLayout = lnSelectLayout;
    this.pbLoadingSkills = pbLoadingSkills;
    this.rcVacancySkills = rcVacancySkills;
    this.selectSection = selectSection;
    this.tvNoSkill = tvNoSkill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVacancySkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectVacancySkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is what comes back; the parent, when present, only
    // supplies layout parameters until the optional addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.fragment_select_vacancy_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVacancySkillsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding that lookup's ID; for example, if
    // pb_loading_skills is absent, the three lookups after it are skipped and the message names
    // pb_loading_skills.
    missingId: {
      id = R.id.bt_add_more_skills;
      Button btAddMoreSkills = ViewBindings.findChildViewById(rootView, id);
      if (btAddMoreSkills == null) {
        break missingId;
      }

      id = R.id.et_vacancy_name;
      EditText etVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (etVacancyName == null) {
        break missingId;
      }

      id = R.id.iv_edit_vacancy_name;
      ImageView ivEditVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVacancyName == null) {
        break missingId;
      }

      id = R.id.ln_select_layout;
      LinearLayout lnSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading_skills;
      ProgressBar pbLoadingSkills = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSkills == null) {
        break missingId;
      }

      id = R.id.rc_vacancy_skills;
      CustomRecycleView rcVacancySkills = ViewBindings.findChildViewById(rootView, id);
      if (rcVacancySkills == null) {
        break missingId;
      }

      id = R.id.select_section;
      CardView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
        break missingId;
      }

      id = R.id.tv_no_skill;
      CustomTextview tvNoSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSkill == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast here throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentSelectVacancySkillsBinding((RelativeLayout) rootView, btAddMoreSkills,
          etVacancyName, ivEditVacancyName, lnSelectLayout, pbLoadingSkills, rcVacancySkills,
          selectSection, tvNoSkill);
    }
    // Turns the numeric ID back into its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
