/*
 * Holds typed references to the views of the fragment_apply_vacancy layout, so callers can reach
 * each field, button and container without their own lookups. A caller gets an instance either
 * from inflate, which builds the layout and passes its root to bind, or by calling bind directly
 * on a view tree that already exists. bind is the only place that creates instances. It resolves
 * each child id under the root, then either passes all twenty views to the private constructor or
 * throws, naming the first id it could not find. The references never change after that, so the
 * binding stays tied to that one view tree.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.FlowLayout;

public final class FragmentApplyVacancyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addAttachment;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etExpectedSalary;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etLinkedIn;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etSalaryUnit;

  @NonNull
  public final TextInputEditText etWorkLocation;

  @NonNull
  public final FlowLayout flowSelectedSpecialities;

  @NonNull
  public final FlowLayout flowSpeciality;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final FrameLayout linearAttachmentsHolder;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout workLocationLayout;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null; the constructor only stores the references.
   */
  private FragmentApplyVacancyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addAttachment, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etExpectedSalary, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etLinkedIn,
      @NonNull TextInputEditText etLocation, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etSalaryUnit, @NonNull TextInputEditText etWorkLocation,
      @NonNull FlowLayout flowSelectedSpecialities, @NonNull FlowLayout flowSpeciality,
      @NonNull TextInputLayout inputLayout, @NonNull FrameLayout linearAttachmentsHolder,
      @NonNull LinearLayout linearContainer, @NonNull ProgressBar pbLoading,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout workLocationLayout) {
    this.rootView = rootView;
    this.addAttachment = addAttachment;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etExpectedSalary = etExpectedSalary;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLinkedIn = etLinkedIn;
    this.etLocation = etLocation;
    this.etMobile = etMobile;
    this.etSalaryUnit = etSalaryUnit;
    this.etWorkLocation = etWorkLocation;
    this.flowSelectedSpecialities = flowSelectedSpecialities;
    this.flowSpeciality = flowSpeciality;
    this.inputLayout = inputLayout;
    this.linearAttachmentsHolder = linearAttachmentsHolder;
    this.linearContainer = linearContainer;
    this.pbLoading = pbLoading;
    this.scrollView = scrollView;
    this.workLocationLayout = workLocationLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from one, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentApplyVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is always false here; when attaching is asked for, it is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_apply_vacancy, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one made by inflate. However,
   * rootView itself must be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentApplyVacancyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup, so whichever check breaks, id names the view being
      // sought at that moment.
      id = R.id.add_attachment;
      // findChildViewById searches below rootView and returns null when no descendant has this id.
      AppCompatButton addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_expected_salary;
      TextInputEditText etExpectedSalary = ViewBindings.findChildViewById(rootView, id);
      if (etExpectedSalary == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_linkedIn;
      TextInputEditText etLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedIn == null) {
        break missingId;
      }

      id = R.id.et_location;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_salary_unit;
      TextInputEditText etSalaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (etSalaryUnit == null) {
        break missingId;
      }

      id = R.id.et_work_location;
      TextInputEditText etWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (etWorkLocation == null) {
        break missingId;
      }

      id = R.id.flowSelectedSpecialities;
      FlowLayout flowSelectedSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowSelectedSpecialities == null) {
        break missingId;
      }

      id = R.id.flowSpeciality;
      FlowLayout flowSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (flowSpeciality == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.linear_attachments_holder;
      FrameLayout linearAttachmentsHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearAttachmentsHolder == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // The candidate actions layout uses the same pb_loading id, but each lookup is scoped to
      // this rootView, so the two do not clash.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.work_location_layout;
      TextInputLayout workLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLocationLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every constructor argument is non-null.
      return new FragmentApplyVacancyBinding((RelativeLayout) rootView, addAttachment, btnCancel,
          btnSubmit, etEmail, etExpectedSalary, etFirstName, etLastName, etLinkedIn, etLocation,
          etMobile, etSalaryUnit, etWorkLocation, flowSelectedSpecialities, flowSpeciality,
          inputLayout, linearAttachmentsHolder, linearContainer, pbLoading, scrollView,
          workLocationLayout);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" string. For
    // example, if the first four views exist but et_email does not, id is R.id.et_email here and
    // the message ends with "id/et_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the failed one are never looked up, so fixing one missing id may reveal the next
    // one on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
