/*
 * Binds the views of the fragment_add_resume_skill layout to public final fields: an EditText, a
 * FlowLayout, a LinearLayout and a TextInputLayout, all under a ConstraintLayout root. Both
 * inflate methods end in bind. bind looks the four ids up in order and either returns a complete
 * instance or throws, naming the first id it could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.FlowLayout;

public final class FragmentAddResumeSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSkillName;

  /**
   * This field is typed as FlowLayout, so the view with this id must be that class or a subclass.
   * Otherwise the assignment of the findChildViewById result fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout flowSkills;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextInputLayout textFirstName;

  private FragmentAddResumeSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSkillName, @NonNull FlowLayout flowSkills,
      @NonNull LinearLayout linearLayout2, @NonNull TextInputLayout textFirstName) {
    this.rootView = rootView;
    this.etSkillName = etSkillName;
    this.flowSkills = flowSkills;
    this.linearLayout2 = linearLayout2;
    this.textFirstName = textFirstName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddResumeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddResumeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView, so bind
    // still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_resume_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddResumeSkillBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out of the block. For example, with
    // etSkillName found and flowSkills missing, id is R.id.flowSkills and the last two ids are
    // never searched.
    missingId: {
      id = R.id.etSkillName;
      EditText etSkillName = ViewBindings.findChildViewById(rootView, id);
      if (etSkillName == null) {
        break missingId;
      }

      id = R.id.flowSkills;
      FlowLayout flowSkills = ViewBindings.findChildViewById(rootView, id);
      if (flowSkills == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textFirstName;
      TextInputLayout textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      // This is reached only when all four views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAddResumeSkillBinding((ConstraintLayout) rootView, etSkillName, flowSkills,
          linearLayout2, textFirstName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
