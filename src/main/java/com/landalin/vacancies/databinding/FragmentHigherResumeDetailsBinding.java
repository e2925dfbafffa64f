/*
 * Gives typed, direct access to the views of the fragment_higher_resume_details layout, whose root
 * is a RelativeLayout. The two inflate overloads create the layout and delegate to bind. bind
 * finds all twenty-three child views by ID and passes them with the root to the private
 * constructor, which stores them in final public fields. A missing view makes bind throw, naming
 * the first ID it could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FlowLayout;

/**
 * Instances can only be built through bind, because the constructor is private; the inflate
 * overloads are thin wrappers around it.
 */
public final class FragmentHigherResumeDetailsBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the inflated root to that class; a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FlowLayout and CustomTextview come from ui.CustomViews. As with every field, the declared type
   * decides the cast applied to the generic lookup result in bind.
   */
  @NonNull
  public final FlowLayout flowAeaOfSpecialities;

  @NonNull
  public final FlowLayout flowSkills;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutEducation;

  @NonNull
  public final LinearLayout layoutEmployment;

  @NonNull
  public final LinearLayout layoutLanguages;

  @NonNull
  public final LinearLayout layoutReferences;

  @NonNull
  public final LinearLayout layoutSkills;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * This class only looks up the five RecyclerView fields; it sets no adapter or layout manager on
   * them, so that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcContacts;

  @NonNull
  public final RecyclerView rcEducation;

  @NonNull
  public final RecyclerView rcEmployment;

  @NonNull
  public final RecyclerView rcLanguages;

  @NonNull
  public final RecyclerView rcReferences;

  @NonNull
  public final CustomTextview tvContactName;

  @NonNull
  public final CustomTextview tvEmail;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvName;

  @NonNull
  public final CustomTextview tvPhone;

  @NonNull
  public final CustomTextview tvPosition;

  @NonNull
  public final CustomTextview tvRecruiterDescription;

  /**
   * Parameters follow field-declaration order and match the argument list in bind one for one. A
   * change to the set of views has to be made in the fields, here, in the lookups and in that call
   * together.
   */
  private FragmentHigherResumeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowAeaOfSpecialities, @NonNull FlowLayout flowSkills,
      @NonNull ImageView ivLinkedIn, @NonNull LinearLayout layoutContacts,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutEducation,
      @NonNull LinearLayout layoutEmployment, @NonNull LinearLayout layoutLanguages,
      @NonNull LinearLayout layoutReferences, @NonNull LinearLayout layoutSkills,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcContacts,
      @NonNull RecyclerView rcEducation, @NonNull RecyclerView rcEmployment,
      @NonNull RecyclerView rcLanguages, @NonNull RecyclerView rcReferences,
      @NonNull CustomTextview tvContactName, @NonNull CustomTextview tvEmail,
      @NonNull CustomTextview tvLocation, @NonNull CustomTextview tvName,
      @NonNull CustomTextview tvPhone, @NonNull CustomTextview tvPosition,
      @NonNull CustomTextview tvRecruiterDescription) {
    this.rootView = rootView;
    this.flowAeaOfSpecialities = flowAeaOfSpecialities;
    this.flowSkills = flowSkills;
    this.ivLinkedIn = ivLinkedIn;
    this.layoutContacts = layoutContacts;
    this.layoutDetails = layoutDetails;
    this.layoutEducation = layoutEducation;
    this.layoutEmployment = layoutEmployment;
    this.layoutLanguages = layoutLanguages;
    this.layoutReferences = layoutReferences;
    this.layoutSkills = layoutSkills;
    this.pbLoading = pbLoading;
    this.rcContacts = rcContacts;
    this.rcEducation = rcEducation;
    this.rcEmployment = rcEmployment;
    this.rcLanguages = rcLanguages;
    this.rcReferences = rcReferences;
    this.tvContactName = tvContactName;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvRecruiterDescription = tvRecruiterDescription;
  }

  /**
   * Returns the same RelativeLayout the binding was created from, typed more narrowly than
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHigherResumeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHigherResumeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of parent, while a non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_higher_resume_details, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHigherResumeDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // break leaves this block with id holding the failed lookup's ID; falling through every check
    // reaches the return instead.
    missingId: {
      // Each id assignment precedes its lookup so the error path knows which view failed. With
      // several views missing, the first in this order wins; for example, if both flow_skills and
      // tv_phone are absent, flow_skills is reported.
      id = R.id.flowAeaOfSpecialities;
      FlowLayout flowAeaOfSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowAeaOfSpecialities == null) {
        break missingId;
      }

      id = R.id.flow_skills;
      FlowLayout flowSkills = ViewBindings.findChildViewById(rootView, id);
      if (flowSkills == null) {
        break missingId;
      }

      id = R.id.iv_linked_in;
      ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.layout_contacts;
      LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_education;
      LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.layout_employment;
      LinearLayout layoutEmployment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployment == null) {
        break missingId;
      }

      id = R.id.layout_languages;
      LinearLayout layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.layout_references;
      LinearLayout layoutReferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferences == null) {
        break missingId;
      }

      id = R.id.layout_skills;
      LinearLayout layoutSkills = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkills == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_contacts;
      RecyclerView rcContacts = ViewBindings.findChildViewById(rootView, id);
      if (rcContacts == null) {
        break missingId;
      }

      id = R.id.rc_education;
      RecyclerView rcEducation = ViewBindings.findChildViewById(rootView, id);
      if (rcEducation == null) {
        break missingId;
      }

      id = R.id.rc_employment;
      RecyclerView rcEmployment = ViewBindings.findChildViewById(rootView, id);
      if (rcEmployment == null) {
        break missingId;
      }

      id = R.id.rc_languages;
      RecyclerView rcLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rcLanguages == null) {
        break missingId;
      }

      id = R.id.rc_references;
      RecyclerView rcReferences = ViewBindings.findChildViewById(rootView, id);
      if (rcReferences == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      CustomTextview tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      CustomTextview tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomTextview tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      CustomTextview tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      CustomTextview tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRecruiterDescription;
      CustomTextview tvRecruiterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruiterDescription == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed; the cast requires the root element of
      // the layout to be a RelativeLayout.
      return new FragmentHigherResumeDetailsBinding((RelativeLayout) rootView,
          flowAeaOfSpecialities, flowSkills, ivLinkedIn, layoutContacts, layoutDetails,
          layoutEducation, layoutEmployment, layoutLanguages, layoutReferences, layoutSkills,
          pbLoading, rcContacts, rcEducation, rcEmployment, rcLanguages, rcReferences,
          tvContactName, tvEmail, tvLocation, tvName, tvPhone, tvPosition, tvRecruiterDescription);
    }
    // Converts the numeric ID to its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding with a null field, consistent with
    // the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
