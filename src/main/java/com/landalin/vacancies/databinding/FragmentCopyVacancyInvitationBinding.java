/*
 * Binds the fragment_copy_vacancy_invitation layout, whose root is a ScrollView, to nine typed
 * text fields. inflate builds the tree, bind finds each text view by id in field order, and the
 * private constructor stores them. Some fields are CustomTextview and others plain TextView. If a
 * view's type changes in the layout, the field, the constructor parameter and the lookup variable
 * must all change with it.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class FragmentCopyVacancyInvitationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextview tvExperience;

  @NonNull
  public final CustomTextview tvIndustry;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final CustomTextview tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvResponsibility;

  @NonNull
  public final CustomTextview tvSalaryType;

  /**
   * Private; called only from bind, once all nine views have been found.
   */
  private FragmentCopyVacancyInvitationBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextview tvExperience, @NonNull CustomTextview tvIndustry,
      @NonNull TextView tvLastDate, @NonNull CustomTextview tvLevel,
      @NonNull TextView tvLocation, @NonNull TextView tvPosition, @NonNull TextView tvPurpose,
      @NonNull TextView tvResponsibility, @NonNull CustomTextview tvSalaryType) {
    this.rootView = rootView;
    this.tvExperience = tvExperience;
    this.tvIndustry = tvIndustry;
    this.tvLastDate = tvLastDate;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvPosition = tvPosition;
    this.tvPurpose = tvPurpose;
    this.tvResponsibility = tvResponsibility;
    this.tvSalaryType = tvSalaryType;
  }

  /**
   * Returns the ScrollView root, narrowed from View so its scroll methods need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyVacancyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyVacancyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation. The view is attached below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_copy_vacancy_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from tv_experience to tv_salary_type and halt at the first gap. For example, a
   * missing tv_level leaves tv_location and the rest unchecked and puts the resource name of
   * tv_level in the message.
   */
  @NonNull
  public static FragmentCopyVacancyInvitationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_experience;
      // The view that is found is cast to this variable's declared type. If the layout used an
      // incompatible view class for this id, the assignment throws ClassCastException rather than
      // the null check catching it.
      CustomTextview tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      CustomTextview tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomTextview tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      TextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_salary_type;
      CustomTextview tvSalaryType = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryType == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups, so a root of another type fails
      // only here.
      return new FragmentCopyVacancyInvitationBinding((ScrollView) rootView, tvExperience,
          tvIndustry, tvLastDate, tvLevel, tvLocation, tvPosition, tvPurpose, tvResponsibility,
          tvSalaryType);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
