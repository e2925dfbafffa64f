/*
 * Binds the fragment_vacancy_details layout to one object that holds typed references to its
 * views, so callers do not repeat lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up every view by id and builds the binding only when all required
 * ones are found. The first required id that is absent makes bind throw a NullPointerException
 * naming that id. Three text views are optional and may be null in the result. All fields are
 * final and set once in the private constructor, so a binding always reflects the view tree it was
 * created from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;
import ui.CustomViews.tagview.TagView;

public final class FragmentVacancyDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and relVacancyDetails
   * refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyVacancy;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutApplyVacancy;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearBottomSummery;

  @NonNull
  public final LinearLayout linearPotential;

  @NonNull
  public final LinearLayout linearSourced;

  @NonNull
  public final LinearLayout linearSuggested;

  @NonNull
  public final ProgressBar pbLoadingDetails;

  @NonNull
  public final FixRecyclerView recyclerViewLanguages;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() are
   * the same RelativeLayout instance.
   */
  @NonNull
  public final RelativeLayout relVacancyDetails;

  @NonNull
  public final NestedScrollView scrollVacancyDetails;

  @NonNull
  public final TagView tagViewSkills;

  @NonNull
  public final CustomTextview tvAllCount;

  @NonNull
  public final CustomTextview tvAllLable;

  @NonNull
  public final CustomTextview tvCompany;

  @NonNull
  public final CustomTextview tvContractType;

  @NonNull
  public final CustomTextview tvDescription;

  @NonNull
  public final CustomTextview tvJobType;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvPositionLevel;

  @NonNull
  public final CustomTextview tvPotentialCount;

  @NonNull
  public final CustomTextview tvPotentialLable;

  @NonNull
  public final CustomTextview tvPresenceType;

  @NonNull
  public final CustomTextview tvPublishAt;

  @NonNull
  public final CustomTextview tvResponsibility;

  @NonNull
  public final CustomTextview tvSalaryFrom;

  @NonNull
  public final CustomTextview tvSourcedCount;

  @NonNull
  public final CustomTextview tvSourcedLable;

  @NonNull
  public final CustomTextview tvStartDate;

  @NonNull
  public final CustomTextview tvSuggestedCount;

  @NonNull
  public final CustomTextview tvSuggestedLable;

  /**
   * May be null when the inflated tree lacks this id, because bind looks it up without a null
   * check; callers must test it before use, and the same holds for tvVacancyLocations and
   * tvVacancySalary.
   */
  @Nullable
  public final CustomTextview tvVacancyCompany;

  @Nullable
  public final CustomTextview tvVacancyLocations;

  @NonNull
  public final CustomTextview tvVacancyName;

  @Nullable
  public final CustomTextview tvVacancySalary;

  @NonNull
  public final CustomTextview tvWorkExperience;

  @NonNull
  public final CustomTextview tvWorkType;

  @NonNull
  public final RelativeLayout vacancyNameLayout;

  /**
   * Private, so instances come only from bind after every required lookup has succeeded; the
   * arguments are stored as given, with no checks of their own.
   */
  private FragmentVacancyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnApplyVacancy, @NonNull ImageView ivLike,
      @NonNull ImageView ivMore, @NonNull LinearLayout layoutApplyVacancy,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout linearAll,
      @NonNull LinearLayout linearBottomSummery, @NonNull LinearLayout linearPotential,
      @NonNull LinearLayout linearSourced, @NonNull LinearLayout linearSuggested,
      @NonNull ProgressBar pbLoadingDetails, @NonNull FixRecyclerView recyclerViewLanguages,
      @NonNull RelativeLayout relVacancyDetails, @NonNull NestedScrollView scrollVacancyDetails,
      @NonNull TagView tagViewSkills, @NonNull CustomTextview tvAllCount,
      @NonNull CustomTextview tvAllLable, @NonNull CustomTextview tvCompany,
      @NonNull CustomTextview tvContractType, @NonNull CustomTextview tvDescription,
      @NonNull CustomTextview tvJobType, @NonNull CustomTextview tvLocation,
      @NonNull CustomTextview tvPositionLevel, @NonNull CustomTextview tvPotentialCount,
      @NonNull CustomTextview tvPotentialLable, @NonNull CustomTextview tvPresenceType,
      @NonNull CustomTextview tvPublishAt, @NonNull CustomTextview tvResponsibility,
      @NonNull CustomTextview tvSalaryFrom, @NonNull CustomTextview tvSourcedCount,
      @NonNull CustomTextview tvSourcedLable, @NonNull CustomTextview tvStartDate,
      @NonNull CustomTextview tvSuggestedCount, @NonNull CustomTextview tvSuggestedLable,
      @Nullable CustomTextview tvVacancyCompany, @Nullable CustomTextview tvVacancyLocations,
      @NonNull CustomTextview tvVacancyName, @Nullable CustomTextview tvVacancySalary,
      @NonNull CustomTextview tvWorkExperience, @NonNull CustomTextview tvWorkType,
      @NonNull RelativeLayout vacancyNameLayout) {
    // Plain assignments only: no view is touched or configured here, so visibility and content
    // stay as inflated.
    this.rootView = rootView;
    this.btnApplyVacancy = btnApplyVacancy;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.layoutApplyVacancy = layoutApplyVacancy;
    this.likeLayout = likeLayout;
    this.linearAll = linearAll;
    this.linearBottomSummery = linearBottomSummery;
    this.linearPotential = linearPotential;
    this.linearSourced = linearSourced;
    this.linearSuggested = linearSuggested;
    this.pbLoadingDetails = pbLoadingDetails;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.relVacancyDetails = relVacancyDetails;
    this.scrollVacancyDetails = scrollVacancyDetails;
    this.tagViewSkills = tagViewSkills;
    this.tvAllCount = tvAllCount;
    this.tvAllLable = tvAllLable;
    this.tvCompany = tvCompany;
    this.tvContractType = tvContractType;
    this.tvDescription = tvDescription;
    this.tvJobType = tvJobType;
    this.tvLocation = tvLocation;
    this.tvPositionLevel = tvPositionLevel;
    this.tvPotentialCount = tvPotentialCount;
    this.tvPotentialLable = tvPotentialLable;
    this.tvPresenceType = tvPresenceType;
    this.tvPublishAt = tvPublishAt;
    this.tvResponsibility = tvResponsibility;
    this.tvSalaryFrom = tvSalaryFrom;
    this.tvSourcedCount = tvSourcedCount;
    this.tvSourcedLable = tvSourcedLable;
    this.tvStartDate = tvStartDate;
    this.tvSuggestedCount = tvSuggestedCount;
    this.tvSuggestedLable = tvSuggestedLable;
    this.tvVacancyCompany = tvVacancyCompany;
    this.tvVacancyLocations = tvVacancyLocations;
    this.tvVacancyName = tvVacancyName;
    this.tvVacancySalary = tvVacancySalary;
    this.tvWorkExperience = tvWorkExperience;
    this.tvWorkType = tvWorkType;
    this.vacancyNameLayout = vacancyNameLayout;
  }

  /**
   * Returns the exact view handed to bind, which for the inflate overloads is the freshly inflated
   * layout root, not the parent it may be attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
   * generated from any container, and the root stays detached.
   */
  @NonNull
  public static FragmentVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root's layout params are created
   * for that parent type, and attaches it by hand only when asked. The inflater then returns the
   * layout root rather than the parent, which bind needs for its RelativeLayout cast.
   */
  @NonNull
  public static FragmentVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacancy_details, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere. rootView must be a RelativeLayout and must
   * hold every required id among its descendants, or bind throws.
   */
  @NonNull
  public static FragmentVacancyDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent required lookup, so after a break it names exactly the view
    // that was missing. It is declared outside the block so the code after the block can read it.
    int id;
    // A labeled block used as a forward jump: any break skips the return and lands on the
    // exception code below. Checks run in field order, so when several views are missing only the
    // first is reported; with both ivLike and tvWorkType absent, the message names ivLike.
    missingId: {
      id = R.id.btnApplyVacancy;
      // findChildViewById returns null when no descendant has the id. Its result is assigned to
      // the declared type unchecked, so a view with this id but another class fails here with
      // ClassCastException rather than the NullPointerException below.
      AppCompatButton btnApplyVacancy = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyVacancy == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutApplyVacancy;
      LinearLayout layoutApplyVacancy = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyVacancy == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.linear_all;
      LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
      if (linearAll == null) {
        break missingId;
      }

      id = R.id.linear_bottom_summery;
      LinearLayout linearBottomSummery = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomSummery == null) {
        break missingId;
      }

      id = R.id.linear_potential;
      LinearLayout linearPotential = ViewBindings.findChildViewById(rootView, id);
      if (linearPotential == null) {
        break missingId;
      }

      id = R.id.linear_sourced;
      LinearLayout linearSourced = ViewBindings.findChildViewById(rootView, id);
      if (linearSourced == null) {
        break missingId;
      }

      id = R.id.linear_suggested;
      LinearLayout linearSuggested = ViewBindings.findChildViewById(rootView, id);
      if (linearSuggested == null) {
        break missingId;
      }

      id = R.id.pb_loading_details;
      ProgressBar pbLoadingDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingDetails == null) {
        break missingId;
      }

      id = R.id.recyclerViewLanguages;
      FixRecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      // The root view serves as relVacancyDetails, so it has no lookup and no null check. This
      // cast throws ClassCastException when rootView is not a RelativeLayout, before the remaining
      // lookups run.
      RelativeLayout relVacancyDetails = (RelativeLayout) rootView;

      id = R.id.scroll_vacancy_details;
      NestedScrollView scrollVacancyDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollVacancyDetails == null) {
        break missingId;
      }

      id = R.id.tagViewSkills;
      TagView tagViewSkills = ViewBindings.findChildViewById(rootView, id);
      if (tagViewSkills == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      CustomTextview tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_all_lable;
      CustomTextview tvAllLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLable == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      CustomTextview tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContractType;
      CustomTextview tvContractType = ViewBindings.findChildViewById(rootView, id);
      if (tvContractType == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextview tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvJobType;
      CustomTextview tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustomTextview tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPositionLevel;
      CustomTextview tvPositionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionLevel == null) {
        break missingId;
      }

      id = R.id.tv_potential_count;
      CustomTextview tvPotentialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialCount == null) {
        break missingId;
      }

      id = R.id.tv_potential_lable;
      CustomTextview tvPotentialLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialLable == null) {
        break missingId;
      }

      id = R.id.tvPresenceType;
      CustomTextview tvPresenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenceType == null) {
        break missingId;
      }

      id = R.id.tvPublishAt;
      CustomTextview tvPublishAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishAt == null) {
        break missingId;
      }

      id = R.id.tvResponsibility;
      CustomTextview tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tvSalaryFrom;
      CustomTextview tvSalaryFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryFrom == null) {
        break missingId;
      }

      id = R.id.tv_sourced_count;
      CustomTextview tvSourcedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcedCount == null) {
        break missingId;
      }

      id = R.id.tv_sourced_lable;
      CustomTextview tvSourcedLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcedLable == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      CustomTextview tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_suggested_count;
      CustomTextview tvSuggestedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCount == null) {
        break missingId;
      }

      id = R.id.tv_suggested_lable;
      CustomTextview tvSuggestedLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedLable == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      CustomTextview tvVacancyCompany = ViewBindings.findChildViewById(rootView, R.id.tvVacancyCompany);

      // Like tvVacancyCompany, this lookup leaves id unchanged, so the optional views can never be
      // the ones named in the exception message.
      CustomTextview tvVacancyLocations = ViewBindings.findChildViewById(rootView, R.id.tvVacancyLocations);

      // Required even though the lookups around it are optional; from here on, id again tracks
      // required lookups.
      id = R.id.tvVacancyName;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      // The third optional lookup; a null here is passed straight to the constructor.
      CustomTextview tvVacancySalary = ViewBindings.findChildViewById(rootView, R.id.tvVacancySalary);

      id = R.id.tvWorkExperience;
      CustomTextview tvWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExperience == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      CustomTextview tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The last required check; reaching the return below means all 37 required lookups
      // succeeded.
      id = R.id.vacancy_name_layout;
      RelativeLayout vacancyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacancyNameLayout == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two CustomTextview arguments
      // still compiles but wires fields to the wrong views; the order must match the constructor
      // parameters. The root is passed twice, once as rootView and once as relVacancyDetails.
      return new FragmentVacancyDetailsBinding((RelativeLayout) rootView, btnApplyVacancy, ivLike,
          ivMore, layoutApplyVacancy, likeLayout, linearAll, linearBottomSummery, linearPotential,
          linearSourced, linearSuggested, pbLoadingDetails, recyclerViewLanguages, relVacancyDetails,
          scrollVacancyDetails, tagViewSkills, tvAllCount, tvAllLable, tvCompany, tvContractType,
          tvDescription, tvJobType, tvLocation, tvPositionLevel, tvPotentialCount, tvPotentialLable,
          tvPresenceType, tvPublishAt, tvResponsibility, tvSalaryFrom, tvSourcedCount,
          tvSourcedLable, tvStartDate, tvSuggestedCount, tvSuggestedLable, tvVacancyCompany,
          tvVacancyLocations, tvVacancyName, tvVacancySalary, tvWorkExperience, tvWorkType,
          vacancyNameLayout);
    }
    // Produces a name such as "com.landalin.vacancies:id/tvWorkType", the package:type/entry form
    // from Resources.getResourceName. The message therefore shows the ID as written in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. A missing required view is reported as an unchecked
    // NullPointerException instead of a null return, so callers of inflate or bind get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
