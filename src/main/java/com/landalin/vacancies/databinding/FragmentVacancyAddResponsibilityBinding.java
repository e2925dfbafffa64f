/*
 * Binds the add-responsibility layout, a TextInputEditText inside a TextInputLayout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds both views
 * by id and throws a NullPointerException naming the first absent one.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class FragmentVacancyAddResponsibilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etResponsibility;

  @NonNull
  public final TextInputLayout inputLayout;

  private FragmentVacancyAddResponsibilityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etResponsibility, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.etResponsibility = etResponsibility;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyAddResponsibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyAddResponsibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, with layout params taken from the
    // parent. The addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_vacancy_add_responsibility, parent, false);
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyAddResponsibilityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and each failure breaks out with id left on the view that failed.
    missingId: {
      id = R.id.et_responsibility;
      TextInputEditText etResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (etResponsibility == null) {
        break missingId;
      }

      // The input_layout id also appears in the add-comment binding. Each binding searches only
      // under its own root, so the two lookups don't interfere.
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentVacancyAddResponsibilityBinding((RelativeLayout) rootView, etResponsibility,
          inputLayout);
    }
    // The id is turned into its full resource name for the exception message. An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
