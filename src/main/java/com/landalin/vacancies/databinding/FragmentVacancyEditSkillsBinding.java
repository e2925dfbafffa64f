/*
 * Gives typed, final references to the root and the two children (a floating action button and a
 * RecyclerView) of the fragment_vacancy_edit_skills layout. Both inflate overloads end in bind,
 * and the constructor is private, so every instance comes from bind after all its lookups succeed.
 * bind checks each id in turn and throws a NullPointerException naming the first one it cannot
 * find, so no instance ever holds a null field.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

public final class FragmentVacancyEditSkillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddSkills;

  @NonNull
  public final RecyclerView rcEditSkillRecycle;

  private FragmentVacancyEditSkillsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddSkills, @NonNull RecyclerView rcEditSkillRecycle) {
    this.rootView = rootView;
    this.fabAddSkills = fabAddSkills;
    this.rcEditSkillRecycle = rcEditSkillRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyEditSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyEditSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the layout root itself
    // rather than the parent, which bind needs. The parent is still passed so the root gets layout
    // params suited to it. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_vacancy_edit_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyEditSkillsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fab_add_skills;
      FloatingActionButton fabAddSkills = ViewBindings.findChildViewById(rootView, id);
      if (fabAddSkills == null) {
        break missingId;
      }

      id = R.id.rc_edit_skill_recycle;
      RecyclerView rcEditSkillRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rcEditSkillRecycle == null) {
        break missingId;
      }

      return new FragmentVacancyEditSkillsBinding((RelativeLayout) rootView, fabAddSkills,
          rcEditSkillRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
