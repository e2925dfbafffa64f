/*
 * Binds the candidate filter layout, rooted at a ScrollView, to thirteen final fields: two
 * buttons, six LinearLayout sections and five ProgressBars. The inflate overloads inflate
 * R.layout.add_candidate_filter without attaching, add the root to the given parent only when
 * asked, and then delegate to bind. bind resolves every child id before constructing the holder,
 * so a holder never carries a null view and its fields cannot be reassigned afterwards.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class AddCandidateFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btApplay;

  @NonNull
  public final Button btCancel;

  /**
   * linearRatingLayout and lnRating are two distinct views found by different ids,
   * linear_rating_layout and ln_rating; neither is an alias of the other.
   */
  @NonNull
  public final LinearLayout linearRatingLayout;

  @NonNull
  public final LinearLayout lnEmployers;

  @NonNull
  public final LinearLayout lnExperience;

  @NonNull
  public final LinearLayout lnJobTitle;

  @NonNull
  public final LinearLayout lnRating;

  @NonNull
  public final LinearLayout lnSkills;

  /**
   * The five ProgressBars each have their own id; pbLoadingSkills follows the pb_loading_skills id
   * rather than the pb_load_ pattern the other four use.
   */
  @NonNull
  public final ProgressBar pbLoadEmployer;

  @NonNull
  public final ProgressBar pbLoadExperience;

  @NonNull
  public final ProgressBar pbLoadJobTitle;

  @NonNull
  public final ProgressBar pbLoadRating;

  @NonNull
  public final ProgressBar pbLoadingSkills;

  /**
   * Parameters are positional and many share a type, six LinearLayouts and five ProgressBars, so
   * the argument order in bind must match this list exactly or views land in the wrong fields with
   * no compile error.
   */
  private AddCandidateFilterBinding(@NonNull ScrollView rootView, @NonNull Button btApplay,
      @NonNull Button btCancel, @NonNull LinearLayout linearRatingLayout,
      @NonNull LinearLayout lnEmployers, @NonNull LinearLayout lnExperience,
      @NonNull LinearLayout lnJobTitle, @NonNull LinearLayout lnRating,
      @NonNull LinearLayout lnSkills, @NonNull ProgressBar pbLoadEmployer,
      @NonNull ProgressBar pbLoadExperience, @NonNull ProgressBar pbLoadJobTitle,
      @NonNull ProgressBar pbLoadRating, @NonNull ProgressBar pbLoadingSkills) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.btCancel = btCancel;
    this.linearRatingLayout = linearRatingLayout;
    this.lnEmployers = lnEmployers;
    this.lnExperience = lnExperience;
    this.lnJobTitle = lnJobTitle;
    this.lnRating = lnRating;
    this.lnSkills = lnSkills;
    this.pbLoadEmployer = pbLoadEmployer;
    this.pbLoadExperience = pbLoadExperience;
    this.pbLoadJobTitle = pbLoadJobTitle;
    this.pbLoadRating = pbLoadRating;
    this.pbLoadingSkills = pbLoadingSkills;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCandidateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller has to put getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCandidateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the root is added at most once, by the addView
    // below, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.add_candidate_filter, parent, false);
    // A true flag needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCandidateFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups follow the alphabetical order of the id names: buttons, then layouts, then progress
    // bars. With both bt_cancel and pb_load_rating missing, the block breaks at bt_cancel and
    // pb_load_rating is never checked.
    missingId: {
      id = R.id.bt_applay;
      Button btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.linear_rating_layout;
      LinearLayout linearRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearRatingLayout == null) {
        break missingId;
      }

      id = R.id.ln_employers;
      LinearLayout lnEmployers = ViewBindings.findChildViewById(rootView, id);
      if (lnEmployers == null) {
        break missingId;
      }

      id = R.id.ln_experience;
      LinearLayout lnExperience = ViewBindings.findChildViewById(rootView, id);
      if (lnExperience == null) {
        break missingId;
      }

      // This id is spelled ln_jobTitle in camel case while pb_load_job_title uses underscores;
      // each lookup needs the exact spelling the layout declares.
      id = R.id.ln_jobTitle;
      LinearLayout lnJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnJobTitle == null) {
        break missingId;
      }

      id = R.id.ln_rating;
      LinearLayout lnRating = ViewBindings.findChildViewById(rootView, id);
      if (lnRating == null) {
        break missingId;
      }

      id = R.id.ln_skills;
      LinearLayout lnSkills = ViewBindings.findChildViewById(rootView, id);
      if (lnSkills == null) {
        break missingId;
      }

      id = R.id.pb_load_employer;
      ProgressBar pbLoadEmployer = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadEmployer == null) {
        break missingId;
      }

      id = R.id.pb_load_experience;
      ProgressBar pbLoadExperience = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadExperience == null) {
        break missingId;
      }

      id = R.id.pb_load_job_title;
      ProgressBar pbLoadJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadJobTitle == null) {
        break missingId;
      }

      id = R.id.pb_load_rating;
      ProgressBar pbLoadRating = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadRating == null) {
        break missingId;
      }

      id = R.id.pb_loading_skills;
      ProgressBar pbLoadingSkills = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSkills == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after every child is found, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new AddCandidateFilterBinding((ScrollView) rootView, btApplay, btCancel,
          linearRatingLayout, lnEmployers, lnExperience, lnJobTitle, lnRating, lnSkills,
          pbLoadEmployer, pbLoadExperience, pbLoadJobTitle, pbLoadRating, pbLoadingSkills);
    }
    // For example, a missing pb_loading_skills gives "Missing required view with ID:
    // com.landalin.vacancies:id/pb_loading_skills".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
