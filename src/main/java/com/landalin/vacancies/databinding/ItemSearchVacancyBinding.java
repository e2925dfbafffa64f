/*
 * Binds the item_search_vacancy layout, whose root is a LinearLayout, to a card section and a
 * title view. inflate inflates the layout and defers to bind. bind looks up the two children by id
 * and builds the binding only when both are found.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemSearchVacancyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CustomTextview tvSearchResultTitle;

  private ItemSearchVacancyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView selectSection, @NonNull CustomTextview tvSearchResultTitle) {
    this.rootView = rootView;
    this.selectSection = selectSection;
    this.tvSearchResultTitle = tvSearchResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root. Adding it to parent is done by
    // hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVacancyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If select_section is missing, the break comes before tv_search_result_title is searched, so
    // the message names select_section.
    missingId: {
      id = R.id.select_section;
      CardView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
        break missingId;
      }

      id = R.id.tv_search_result_title;
      CustomTextview tvSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSearchVacancyBinding((LinearLayout) rootView, selectSection,
          tvSearchResultTitle);
    }
    // id still holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
