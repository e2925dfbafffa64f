/*
 * Binds the fragment_vacancy_skills layout, whose FrameLayout root holds one required
 * RecyclerView, to typed fields. inflate builds the tree without attaching it, adds it to parent
 * on request, and then passes it to bind. bind returns the instance or throws, naming the missing
 * id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentVacancySkillsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcVacancySkills;

  private FragmentVacancySkillsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcVacancySkills) {
    this.rootView = rootView;
    this.rcVacancySkills = rcVacancySkills;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancySkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancySkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vacancy_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancySkillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_vacancy_skills;
      RecyclerView rcVacancySkills = ViewBindings.findChildViewById(rootView, id);
      if (rcVacancySkills == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentVacancySkillsBinding((FrameLayout) rootView, rcVacancySkills);
    }
    // There is a single lookup, so at this point id can only be R.id.rc_vacancy_skills.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
