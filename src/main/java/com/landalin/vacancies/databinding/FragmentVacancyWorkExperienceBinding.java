/*
 * Binds the fragment_vacancy_work_experience layout to typed fields: a RelativeLayout root with
 * two EditText views for minimum and maximum years, two TextInputLayout views and a LinearLayout.
 * inflate builds the tree without attaching it, optionally adds it to parent, and then calls bind.
 * bind confirms that the five children exist, in field order, before building the instance.
 * Otherwise it throws, naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class FragmentVacancyWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMaxYeas;

  @NonNull
  public final EditText etMinYears;

  @NonNull
  public final LinearLayout lnLoginContent;

  @NonNull
  public final TextInputLayout textInputMaxYears;

  @NonNull
  public final TextInputLayout textInputMinYears;

  /**
   * Private, so instances come only from bind, where every argument has already passed a null
   * check.
   */
  private FragmentVacancyWorkExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMaxYeas, @NonNull EditText etMinYears,
      @NonNull LinearLayout lnLoginContent, @NonNull TextInputLayout textInputMaxYears,
      @NonNull TextInputLayout textInputMinYears) {
    this.rootView = rootView;
    this.etMaxYeas = etMaxYeas;
    this.etMinYears = etMinYears;
    this.lnLoginContent = lnLoginContent;
    this.textInputMaxYears = textInputMaxYears;
    this.textInputMinYears = textInputMinYears;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters, and the tree is
   * not attached.
   */
  @NonNull
  public static FragmentVacancyWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vacancy_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyWorkExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if et_max_yeas and et_min_years both exist but ln_login_content does not, the break
    // leaves id as R.id.ln_login_content. The two TextInputLayout views are then never searched.
    missingId: {
      id = R.id.et_max_yeas;
      EditText etMaxYeas = ViewBindings.findChildViewById(rootView, id);
      if (etMaxYeas == null) {
        break missingId;
      }

      id = R.id.et_min_years;
      EditText etMinYears = ViewBindings.findChildViewById(rootView, id);
      if (etMinYears == null) {
        break missingId;
      }

      id = R.id.ln_login_content;
      LinearLayout lnLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (lnLoginContent == null) {
        break missingId;
      }

      id = R.id.textInput_max_years;
      TextInputLayout textInputMaxYears = ViewBindings.findChildViewById(rootView, id);
      if (textInputMaxYears == null) {
        break missingId;
      }

      id = R.id.textInput_min_years;
      TextInputLayout textInputMinYears = ViewBindings.findChildViewById(rootView, id);
      if (textInputMinYears == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException after
      // all five lookups succeed.
      return new FragmentVacancyWorkExperienceBinding((RelativeLayout) rootView, etMaxYeas,
          etMinYears, lnLoginContent, textInputMaxYears, textInputMinYears);
    }
    // Maps the id of the failed lookup to its resource name for the message; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
