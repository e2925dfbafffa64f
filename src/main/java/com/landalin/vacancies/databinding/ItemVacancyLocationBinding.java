/*
 * Binds the item_vacancy_location layout, whose root is a CardView, to a checkbox and a location
 * title, and also exposes that same root as selectSection. bind resolves the two child ids in
 * order and throws a NullPointerException naming the first one missing; the root itself is never
 * looked up.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemVacancyLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkSelectLoc;

  /**
   * The same object as rootView, because bind assigns it from the root rather than looking it up,
   * so any change made through it affects the whole item.
   */
  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CustomTextview tvLocationTitle;

  private ItemVacancyLocationBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox checkSelectLoc, @NonNull CardView selectSection,
      @NonNull CustomTextview tvLocationTitle) {
    this.rootView = rootView;
    this.checkSelectLoc = checkSelectLoc;
    this.selectSection = selectSection;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the card itself; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_vacancy_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the title, so if both are absent the error names check_select_loc.
      id = R.id.check_select_loc;
      AppCompatCheckBox checkSelectLoc = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectLoc == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so this field can never be reported
      // missing; only a root that is not a CardView fails here, with ClassCastException.
      CardView selectSection = (CardView) rootView;

      id = R.id.tv_location_title;
      CustomTextview tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      return new ItemVacancyLocationBinding((CardView) rootView, checkSelectLoc, selectSection,
          tvLocationTitle);
    }
    // Only a failed child lookup leads here; the cast above fails with its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
