/*
 * Wraps the resume general-info screen's view tree in one object holding typed references to its
 * twenty-four public child views, among them the name, email, phone and LinkedIn text fields, the
 * location and nationality rows, and two FlowLayout specialty containers. Both inflate overloads
 * end in bind, which resolves every ID in a fixed order and throws on the first one it cannot
 * find. The private constructor is reached only from bind, so an instance exists only when every
 * lookup succeeded and every field is non-null. The fields are final and set once.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.FlowLayout;

public final class FragmentResumeGeneralInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLinkedin;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FlowLayout flowSelectedSpecialities;

  @NonNull
  public final FlowLayout flowSpeciality;

  /**
   * Held as a nested binding rather than a plain View; bind wraps the included view with
   * IncludeAddResumeButtonsBinding.bind before it is stored here.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include2;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputLinkedin;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearSelectLocation;

  @NonNull
  public final LinearLayout linearSelectNationality;

  @NonNull
  public final LinearLayout specialitiesLayout;

  @NonNull
  public final TextInputLayout textFirstName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view6;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already found; the
   * constructor just stores references and does no lookups.
   */
  private FragmentResumeGeneralInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etLinkedin, @NonNull EditText etPhoneNumber,
      @NonNull FlowLayout flowSelectedSpecialities, @NonNull FlowLayout flowSpeciality,
      @NonNull IncludeAddResumeButtonsBinding include2, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputLinkedin,
      @NonNull TextInputLayout inputPhone, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearSelectLocation, @NonNull LinearLayout linearSelectNationality,
      @NonNull LinearLayout specialitiesLayout, @NonNull TextInputLayout textFirstName,
      @NonNull TextView tvLocation, @NonNull TextView tvNationality, @NonNull View view2,
      @NonNull View view3, @NonNull View view6) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.constraintLayout = constraintLayout;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLinkedin = etLinkedin;
    this.etPhoneNumber = etPhoneNumber;
    this.flowSelectedSpecialities = flowSelectedSpecialities;
    this.flowSpeciality = flowSpeciality;
    this.include2 = include2;
    this.inputEmail = inputEmail;
    this.inputLastName = inputLastName;
    this.inputLinkedin = inputLinkedin;
    this.inputPhone = inputPhone;
    this.linearLayout5 = linearLayout5;
    this.linearSelectLocation = linearSelectLocation;
    this.linearSelectNationality = linearSelectNationality;
    this.specialitiesLayout = specialitiesLayout;
    this.textFirstName = textFirstName;
    this.tvLocation = tvLocation;
    this.tvNationality = tvNationality;
    this.view2 = view2;
    this.view3 = view3;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, and the return type is narrowed from View to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentResumeGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when a parent is given, so the parent only supplies
    // layout params; attaching by hand below keeps root as the layout's own top view, because
    // inflate with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_resume_general_info, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeGeneralInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // id always holds the ID of the lookup just tried, so on a break it names the first missing
    // view; e.g. if etEmail and tvLocation are both absent, the block stops at etEmail and only
    // that ID is reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has this ID.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etLinkedin;
      EditText etLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedin == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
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

      id = R.id.include2;
      // Found as a plain View because it is the root of an included layout; its own children are
      // resolved by the nested binding on the next step.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any of the later IDs in
      // this block are checked.
      IncludeAddResumeButtonsBinding binding_include2 = IncludeAddResumeButtonsBinding.bind(include2);

      id = R.id.inputEmail;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      TextInputLayout inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.inputLinkedin;
      TextInputLayout inputLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (inputLinkedin == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearSelectLocation;
      LinearLayout linearSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectLocation == null) {
        break missingId;
      }

      id = R.id.linearSelectNationality;
      LinearLayout linearSelectNationality = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectNationality == null) {
        break missingId;
      }

      id = R.id.specialities_layout;
      LinearLayout specialitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialitiesLayout == null) {
        break missingId;
      }

      id = R.id.textFirstName;
      TextInputLayout textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException unless bind
      // was given the layout's ConstraintLayout root rather than an inner view.
      return new FragmentResumeGeneralInfoBinding((ConstraintLayout) rootView, bottomLayout,
          constraintLayout, etEmail, etFirstName, etLastName, etLinkedin, etPhoneNumber,
          flowSelectedSpecialities, flowSpeciality, binding_include2, inputEmail, inputLastName,
          inputLinkedin, inputPhone, linearLayout5, linearSelectLocation, linearSelectNationality,
          specialitiesLayout, textFirstName, tvLocation, tvNationality, view2, view3, view6);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
