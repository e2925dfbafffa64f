/*
 * Binds the views of the fragment_job_seeker_basic_details layout to typed fields, so callers
 * reach them without their own findViewById calls. Callers use either inflate overload, or call
 * bind directly on a view that is already inflated. Both routes end in bind. bind looks up each
 * required child id in a fixed order and stops at the first one that is absent. When every lookup
 * succeeds, the private constructor stores the views and getRoot returns the RelativeLayout root.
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

@SuppressWarnings("all")
public final class FragmentJobSeekerBasicDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the incoming view to that class
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is set once by the private constructor. The value comes
   * from a view that bind has already found to be non-null, so a built binding never holds a null
   * view.
   */
  @NonNull
  public final FlowLayout flowAeaOfSpecialities;

  @NonNull
  public final FlowLayout flowSkills;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivMore;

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
  public final CustomTextview tvIdendi;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvName;

  @NonNull
  public final CustomTextview tvPhone;

  @NonNull
  public final CustomTextview tvRecruiterDescription;

  @NonNull
  public final CustomTextview tvStatus;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * twenty-five child lookups have succeeded.
   */
  private FragmentJobSeekerBasicDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowAeaOfSpecialities, @NonNull FlowLayout flowSkills,
      @NonNull ImageView ivLinkedIn, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutContacts, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutEducation, @NonNull LinearLayout layoutEmployment,
      @NonNull LinearLayout layoutLanguages, @NonNull LinearLayout layoutReferences,
      @NonNull LinearLayout layoutSkills, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rcContacts, @NonNull RecyclerView rcEducation,
      @NonNull RecyclerView rcEmployment, @NonNull RecyclerView rcLanguages,
      @NonNull RecyclerView rcReferences, @NonNull CustomTextview tvContactName,
      @NonNull CustomTextview tvEmail, @NonNull CustomTextview tvIdendi,
      @NonNull CustomTextview tvLocation, @NonNull CustomTextview tvName,
      @NonNull CustomTextview tvPhone, @NonNull CustomTextview tvRecruiterDescription,
      @NonNull CustomTextview tvStatus) {
    this.rootView = rootView;
    this.flowAeaOfSpecialities = flowAeaOfSpecialities;
    this.flowSkills = flowSkills;
    this.ivLinkedIn = ivLinkedIn;
    this.ivMore = ivMore;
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
    this.tvIdendi = tvIdendi;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRecruiterDescription = tvRecruiterDescription;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows ViewBinding's getRoot return type to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. LayoutInflater then has no container to build layout params from, so the
   * root's layout_ attributes are not applied until the caller attaches the view.
   */
  @NonNull
  public static FragmentJobSeekerBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false, because parent.addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentJobSeekerBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout params from the
    // parent without attaching. The explicit addView below then attaches the view only when the
    // caller asked for it.
    View root = inflater.inflate(R.layout.fragment_job_seeker_basic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, a root already added to parent stays there.
    return bind(root);
  }

  /**
   * Works with any view that holds this layout's child ids, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static FragmentJobSeekerBasicDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the break leaves it set to that
    // id, which the error message then names.
    int id;
    // The labelled block has only two exits: the return at its end, or a break on the first
    // missing view. Code after the block therefore runs only for a failed lookup.
    missingId: {
      id = R.id.flowAeaOfSpecialities;
      // findChildViewById searches the tree under rootView. Its generic return is assigned to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // rather than returning null.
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

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.tv_idendi;
      CustomTextview tvIdendi = ViewBindings.findChildViewById(rootView, id);
      if (tvIdendi == null) {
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

      id = R.id.tvRecruiterDescription;
      CustomTextview tvRecruiterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruiterDescription == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextview tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root class throws
      // ClassCastException at this point, after all children were found.
      return new FragmentJobSeekerBasicDetailsBinding((RelativeLayout) rootView,
          flowAeaOfSpecialities, flowSkills, ivLinkedIn, ivMore, layoutContacts, layoutDetails,
          layoutEducation, layoutEmployment, layoutLanguages, layoutReferences, layoutSkills,
          pbLoading, rcContacts, rcEducation, rcEmployment, rcLanguages, rcReferences, tvContactName,
          tvEmail, tvIdendi, tvLocation, tvName, tvPhone, tvRecruiterDescription, tvStatus);
    }
    // getResourceName gives the full "package:id/entry" form. For example, if tv_email is the
    // first view not found, the search stops there and id still holds R.id.tv_email, so the
    // message ends in "…:id/tv_email".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name, not by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
