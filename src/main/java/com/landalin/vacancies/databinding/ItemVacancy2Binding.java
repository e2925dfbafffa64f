/*
 * Binds the item_vacancy_2 layout to typed view references. inflate turns the layout resource into
 * a view tree, attaches it only on request, and passes the root to bind. bind finds twenty-six
 * child views by ID, in a fixed order, and hands them with the root to the private constructor.
 * All public fields are final and non-null once built. A missing ID makes bind throw instead of
 * returning a partial binding. getRoot returns the outer card that the item is placed by.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemVacancy2Binding implements ViewBinding {
  /**
   * Outer view of the item, returned by getRoot. bind casts it to CardView, so a layout whose top
   * element is another type throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivApplicantSeparator;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout moreDetailsLayout;

  /**
   * Most text fields use the project's CustomTextview. The matching layout elements must be that
   * class or a subclass, or bind's typed assignment throws a ClassCastException.
   */
  @NonNull
  public final CustomTextview tvApplicant;

  @NonNull
  public final CustomTextview tvApplied;

  @NonNull
  public final CustomTextview tvAppliedCount;

  @NonNull
  public final CustomTextview tvCompany;

  @NonNull
  public final CustomTextview tvDescription;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvMoreLocations;

  @NonNull
  public final CustomTextview tvPostedBy;

  @NonNull
  public final CustomTextview tvPresence;

  @NonNull
  public final CustomTextview tvPublishAt;

  @NonNull
  public final CustomTextview tvSalaryFrom;

  @NonNull
  public final CustomTextview tvShare;

  @NonNull
  public final CustomTextview tvShowMore;

  @NonNull
  public final CustomTextview tvVacancyName;

  @NonNull
  public final CustomTextview tvWorkTime;

  /**
   * The only RelativeLayout reference. Changing that container's type in the layout requires
   * changing this field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final RelativeLayout vacancyNameLayout;

  @NonNull
  public final LinearLayout valuesLayout;

  /**
   * Typed as plain View, so any widget class with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View viewSeparate;

  private ItemVacancy2Binding(@NonNull CardView rootView,
      @NonNull ImageView ivApplicantSeparator, @NonNull ImageView ivLike,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull ImageView ivTime,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout locationLayout,
      @NonNull LinearLayout moreDetailsLayout, @NonNull CustomTextview tvApplicant,
      @NonNull CustomTextview tvApplied, @NonNull CustomTextview tvAppliedCount,
      @NonNull CustomTextview tvCompany, @NonNull CustomTextview tvDescription,
      @NonNull CustomTextview tvLocation, @NonNull CustomTextview tvMoreLocations,
      @NonNull CustomTextview tvPostedBy, @NonNull CustomTextview tvPresence,
      @NonNull CustomTextview tvPublishAt, @NonNull CustomTextview tvSalaryFrom,
      @NonNull CustomTextview tvShare, @NonNull CustomTextview tvShowMore,
      @NonNull CustomTextview tvVacancyName, @NonNull CustomTextview tvWorkTime,
      @NonNull RelativeLayout vacancyNameLayout, @NonNull LinearLayout valuesLayout,
      @NonNull View viewSeparate) {
    // Stores values that bind has already null-checked, with no checks of its own. That is why the
    // constructor stays private and is reached only from bind.
    this.rootView = rootView;
    this.ivApplicantSeparator = ivApplicantSeparator;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivTime = ivTime;
    this.likeLayout = likeLayout;
    this.locationLayout = locationLayout;
    this.moreDetailsLayout = moreDetailsLayout;
    this.tvApplicant = tvApplicant;
    this.tvApplied = tvApplied;
    this.tvAppliedCount = tvAppliedCount;
    this.tvCompany = tvCompany;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvMoreLocations = tvMoreLocations;
    this.tvPostedBy = tvPostedBy;
    this.tvPresence = tvPresence;
    this.tvPublishAt = tvPublishAt;
    this.tvSalaryFrom = tvSalaryFrom;
    this.tvShare = tvShare;
    this.tvShowMore = tvShowMore;
    this.tvVacancyName = tvVacancyName;
    this.tvWorkTime = tvWorkTime;
    this.vacancyNameLayout = vacancyNameLayout;
    this.valuesLayout = valuesLayout;
    this.viewSeparate = viewSeparate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Layout params are then left for the caller or the
    // container that later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the new view when it attaches. The parent is still passed so the item's layout params
    // resolve against it.
    View root = inflater.inflate(R.layout.item_vacancy_2, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the card itself. parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancy2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found. For
    // example, if tvCompany is absent, the eleven earlier lookups succeed, the break fires with id
    // equal to R.id.tvCompany, and the later lookups never run.
    missingId: {
      id = R.id.ivApplicantSeparator;
      ImageView ivApplicantSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicantSeparator == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The ID name iv_more also appears in the item_user and item_vacancy bindings. It resolves
      // to one shared R.id value, and the search is limited to this root's children, so the views
      // do not clash.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // Layout IDs here mix underscore and camel-case spellings. A rename in the layout must be
      // matched by the R.id constant used in each lookup.
      id = R.id.more_details_layout;
      LinearLayout moreDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tvApplicant;
      CustomTextview tvApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.tvApplied;
      CustomTextview tvApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvApplied == null) {
        break missingId;
      }

      id = R.id.tvAppliedCount;
      CustomTextview tvAppliedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedCount == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      CustomTextview tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextview tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustomTextview tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMoreLocations;
      CustomTextview tvMoreLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLocations == null) {
        break missingId;
      }

      id = R.id.tvPostedBy;
      CustomTextview tvPostedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedBy == null) {
        break missingId;
      }

      id = R.id.tvPresence;
      CustomTextview tvPresence = ViewBindings.findChildViewById(rootView, id);
      if (tvPresence == null) {
        break missingId;
      }

      id = R.id.tvPublishAt;
      CustomTextview tvPublishAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishAt == null) {
        break missingId;
      }

      id = R.id.tvSalaryFrom;
      CustomTextview tvSalaryFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryFrom == null) {
        break missingId;
      }

      // The underscored ID tv_share binds to the field tvShare. The same spelling rule applies to
      // tv_show_more, vacancy_name_layout and view_separate.
      id = R.id.tv_share;
      CustomTextview tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      CustomTextview tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvVacancyName;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      CustomTextview tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The only lookup typed as RelativeLayout, so the layout element with this ID must be a
      // RelativeLayout or a subclass.
      id = R.id.vacancy_name_layout;
      RelativeLayout vacancyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacancyNameLayout == null) {
        break missingId;
      }

      id = R.id.valuesLayout;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      id = R.id.view_separate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Fifteen of them share the
      // type CustomTextview, so swapping two would still compile but bind the wrong views.
      return new ItemVacancy2Binding((CardView) rootView, ivApplicantSeparator, ivLike, ivLogo,
          ivMore, ivTime, likeLayout, locationLayout, moreDetailsLayout, tvApplicant, tvApplied,
          tvAppliedCount, tvCompany, tvDescription, tvLocation, tvMoreLocations, tvPostedBy,
          tvPresence, tvPublishAt, tvSalaryFrom, tvShare, tvShowMore, tvVacancyName, tvWorkTime,
          vacancyNameLayout, valuesLayout, viewSeparate);
    }
    // Converts the numeric ID into a resource name, such as com.landalin.vacancies:id/tvCompany,
    // for the exception message. When several views are absent, only the first in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
