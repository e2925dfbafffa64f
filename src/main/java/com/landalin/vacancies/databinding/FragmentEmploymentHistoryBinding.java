/*
 * Binds the fragment_employment_history layout, rooted in a ConstraintLayout, to its header, add
 * button, floating action button, recycler list and the included resume-buttons block. Either
 * inflate overload builds the tree and passes the root to bind. bind resolves the children by id
 * in a fixed order, wraps the included view in a nested IncludeAddResumeButtonsBinding, and
 * constructs the binding only once all are found. A missing child ends in an exception naming its
 * id.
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

public final class FragmentEmploymentHistoryBinding implements ViewBinding {
  /**
   * The root is held privately and handed out by getRoot with its concrete ConstraintLayout type.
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
   * Typed as the included layout's binding, so its inner views are read through it instead of
   * through separate fields here.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include3;

  @NonNull
  public final RecyclerView rcEmplyment;

  private FragmentEmploymentHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes the root's layout params, while attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_employment_history, parent, false);
    // Callers that ask to attach must supply a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmploymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of the block at once, so at most one id is ever reported even if
    // several views are absent.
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

      id = R.id.include3;
      // Found as a plain View and handed to the nested bind, which works on the included layout's
      // root.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not routed through the missing-id report below; they
      // leave this method directly.
      IncludeAddResumeButtonsBinding binding_include3 = IncludeAddResumeButtonsBinding.bind(include3);

      id = R.id.rcEmplyment;
      RecyclerView rcEmplyment = ViewBindings.findChildViewById(rootView, id);
      if (rcEmplyment == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after every lookup passes; a root of another type would fail
      // here with ClassCastException.
      return new FragmentEmploymentHistoryBinding((ConstraintLayout) rootView, addEmploymentHeader,
          btAddEmployment, fabAddEmployment, binding_include3, rcEmplyment);
    }
    // For a missing recycler list, for example, the resolved name ends in id/rcEmplyment, matching
    // the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
