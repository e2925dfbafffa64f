/*
 * Binds the fragment_education_history layout, whose root must be a ConstraintLayout, to a header
 * row, an add button, a floating action button, a recycler list and an included block of resume
 * buttons. inflate builds the tree and calls bind. bind finds each child by id, wraps the included
 * view in its own IncludeAddResumeButtonsBinding, and returns an instance only when every lookup
 * succeeds. Otherwise it throws, naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

public final class FragmentEducationHistoryBinding implements ViewBinding {
  /**
   * Root is private and typed as ConstraintLayout so getRoot needs no cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addEmploymentHeader;

  @NonNull
  public final AppCompatButton btAddEmployment;

  @NonNull
  public final FloatingActionButton fabAddEmployment;

  /**
   * Holds a nested binding rather than a raw view, so the buttons inside the included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include3;

  @NonNull
  public final RecyclerView rcEmplyment;

  private FragmentEducationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addEmploymentHeader, @NonNull AppCompatButton btAddEmployment,
      @NonNull FloatingActionButton fabAddEmployment, @NonNull IncludeAddResumeButtonsBinding include3,
      @NonNull RecyclerView rcEmplyment) {
    this.rootView = rootView;
    this.addEmploymentHeader = addEmploymentHeader;
    this.btAddEmployment = btAddEmployment;
    this.fabAddEmployment = fabAddEmployment;
    this.include3 = include3;
    this.rcEmplyment = rcEmplyment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; parent, when given, still supplies the
    // root's layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_education_history, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addEmploymentHeader;
      LinearLayout addEmploymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (addEmploymentHeader == null) {
        break missingId;
      }

      id = R.id.btAddEmployment;
      AppCompatButton btAddEmployment = ViewBindings.findChildViewById(rootView, id);
      if (btAddEmployment == null) {
        break missingId;
      }

      id = R.id.fabAddEmployment;
      FloatingActionButton fabAddEmployment = ViewBindings.findChildViewById(rootView, id);
      if (fabAddEmployment == null) {
        break missingId;
      }

      // The included block is first found as a plain View, since its type comes from the included
      // layout's own root.
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // The nested bind runs between lookups, so any exception it throws passes straight out of
      // this method and the recycler lookup below is never reached.
      IncludeAddResumeButtonsBinding binding_include3 = IncludeAddResumeButtonsBinding.bind(include3);

      id = R.id.rcEmplyment;
      RecyclerView rcEmplyment = ViewBindings.findChildViewById(rootView, id);
      if (rcEmplyment == null) {
        break missingId;
      }

      // The root cast runs last, after all five children and the nested binding are in hand.
      return new FragmentEducationHistoryBinding((ConstraintLayout) rootView, addEmploymentHeader,
          btAddEmployment, fabAddEmployment, binding_include3, rcEmplyment);
    }
    // Resolves the id left over from the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
