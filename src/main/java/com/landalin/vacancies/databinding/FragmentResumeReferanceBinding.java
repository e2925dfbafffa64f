/*
 * Binds the resume reference screen: a ConstraintLayout root holding a header row, an add button,
 * a floating add button, a RecyclerView, and an included button bar wrapped in its own binding.
 * Both inflate overloads funnel into bind, which resolves the five IDs in order and throws on the
 * first one it cannot find. The private constructor is called only from bind, so every field of an
 * instance is set and non-null.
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

public final class FragmentResumeReferanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addEmploymentHeader;

  @NonNull
  public final AppCompatButton btAddReferance;

  @NonNull
  public final FloatingActionButton fabAddReferance;

  /**
   * Stored as IncludeAddResumeButtonsBinding rather than a View, so callers reach the included
   * buttons through that binding's own fields.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include3;

  @NonNull
  public final RecyclerView rcEmplyment;

  private FragmentResumeReferanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addEmploymentHeader, @NonNull AppCompatButton btAddReferance,
      @NonNull FloatingActionButton fabAddReferance, @NonNull IncludeAddResumeButtonsBinding include3,
      @NonNull RecyclerView rcEmplyment) {
    this.rootView = rootView;
    this.addEmploymentHeader = addEmploymentHeader;
    this.btAddReferance = btAddReferance;
    this.fabAddReferance = fabAddReferance;
    this.include3 = include3;
    this.rcEmplyment = rcEmplyment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeReferanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeReferanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resume_referance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeReferanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // id tracks the lookup in progress; e.g. if btAddReferance and rcEmplyment are both absent,
    // the block breaks at btAddReferance and the message names that ID.
    missingId: {
      id = R.id.addEmploymentHeader;
      LinearLayout addEmploymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (addEmploymentHeader == null) {
        break missingId;
      }

      id = R.id.btAddReferance;
      AppCompatButton btAddReferance = ViewBindings.findChildViewById(rootView, id);
      if (btAddReferance == null) {
        break missingId;
      }

      id = R.id.fabAddReferance;
      FloatingActionButton fabAddReferance = ViewBindings.findChildViewById(rootView, id);
      if (fabAddReferance == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before rcEmplyment is checked.
      IncludeAddResumeButtonsBinding binding_include3 = IncludeAddResumeButtonsBinding.bind(include3);

      id = R.id.rcEmplyment;
      RecyclerView rcEmplyment = ViewBindings.findChildViewById(rootView, id);
      if (rcEmplyment == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires that the view passed to
      // bind is the layout's ConstraintLayout root.
      return new FragmentResumeReferanceBinding((ConstraintLayout) rootView, addEmploymentHeader,
          btAddReferance, fabAddReferance, binding_include3, rcEmplyment);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
