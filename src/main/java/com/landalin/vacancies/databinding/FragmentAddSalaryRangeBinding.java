/*
 * Binds the views of the fragment_add_salary_range layout to public final fields under a
 * RelativeLayout root: a Spinner, two EditTexts, a CustomFieldGroup, a ProgressBar and a
 * LinearLayout. Callers either inflate through one of the two overloads or pass an existing root
 * to bind. bind checks the six ids in a fixed order. It returns an instance only when all six are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;

public final class FragmentAddSalaryRangeBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final EditText etMaxSalary;

  @NonNull
  public final EditText etMinSalary;

  @NonNull
  public final CustomFieldGroup groupType;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout salaryRangeLayout;

  private FragmentAddSalaryRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner currencySpinner, @NonNull EditText etMaxSalary,
      @NonNull EditText etMinSalary, @NonNull CustomFieldGroup groupType,
      @NonNull ProgressBar pbLoading, @NonNull LinearLayout salaryRangeLayout) {
    this.rootView = rootView;
    this.currencySpinner = currencySpinner;
    this.etMaxSalary = etMaxSalary;
    this.etMinSalary = etMinSalary;
    this.groupType = groupType;
    this.pbLoading = pbLoading;
    this.salaryRangeLayout = salaryRangeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSalaryRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and inflated without a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSalaryRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the RelativeLayout root that bind expects.
    // Attaching, when asked for, goes through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_salary_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSalaryRangeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The resource ids here use underscores while the fields use camel case. Renaming a field
      // changes nothing in the lookups, which go by these id names.
      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.et_max_salary;
      EditText etMaxSalary = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSalary == null) {
        break missingId;
      }

      id = R.id.et_min_salary;
      EditText etMinSalary = ViewBindings.findChildViewById(rootView, id);
      if (etMinSalary == null) {
        break missingId;
      }

      id = R.id.group_type;
      // CustomFieldGroup is looked up like any other view. If the view with this id is of another
      // class, the assignment fails with ClassCastException.
      CustomFieldGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.salaryRangeLayout;
      LinearLayout salaryRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (salaryRangeLayout == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The cast requires a RelativeLayout
      // root.
      return new FragmentAddSalaryRangeBinding((RelativeLayout) rootView, currencySpinner,
          etMaxSalary, etMinSalary, groupType, pbLoading, salaryRangeLayout);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
