/*
 * Binds the activity_location_picker layout, whose LinearLayout root holds an app bar, a toolbar,
 * a title, a search card with a keyword field, a CustomRecycleView for locations, two progress
 * bars, a suggestion label and save and cancel buttons. Code gets an instance either by inflating
 * through one of the inflate overloads or by passing an existing root to bind; both routes end in
 * bind. bind resolves the twelve children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so callers never receive a partly filled binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomEditText;
import ui.CustomViews.CustomRecycleView;
import ui.CustomViews.CustomTextview;

public final class ActivityLocationPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot and private, so the root is reached only through that method, unlike the
   * child views, which are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CustomEditText etLocationKeyword;

  @NonNull
  public final ProgressBar pbLoadingLocations;

  /**
   * Looked up with the same R.id.pb_loading_more constant that ActivitySwitchProfileBinding uses,
   * since R.id holds one constant per id name rather than per layout. The two lookups still run
   * under different root views.
   */
  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final CustomRecycleView recyclerViewLocations;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview tvMainTitle;

  @NonNull
  public final CustomTextview tvSuggestion;

  /**
   * Private, so bind is the only caller; every field is assigned exactly once here.
   */
  private ActivityLocationPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonsLayout, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull CardView cardSearch, @NonNull CustomEditText etLocationKeyword,
      @NonNull ProgressBar pbLoadingLocations, @NonNull ProgressBar pbLoadingMore,
      @NonNull CustomRecycleView recyclerViewLocations, @NonNull Toolbar toolbar,
      @NonNull CustomTextview tvMainTitle, @NonNull CustomTextview tvSuggestion) {
    this.rootView = rootView;
    this.actionButtonsLayout = actionButtonsLayout;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cardSearch = cardSearch;
    this.etLocationKeyword = etLocationKeyword;
    this.pbLoadingLocations = pbLoadingLocations;
    this.pbLoadingMore = pbLoadingMore;
    this.recyclerViewLocations = recyclerViewLocations;
    this.toolbar = toolbar;
    this.tvMainTitle = tvMainTitle;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root keeps no parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. With a parent, its layout params still apply, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, and each one reassigns id before searching, so the break
      // leaves id on the first absent view. Example: if action_buttons_layout and appBar exist but
      // btn_cancel does not, id equals R.id.btn_cancel and the later ids are never searched.
      id = R.id.action_buttons_layout;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.et_location_keyword;
      CustomEditText etLocationKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etLocationKeyword == null) {
        break missingId;
      }

      id = R.id.pb_loading_locations;
      ProgressBar pbLoadingLocations = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingLocations == null) {
        break missingId;
      }

      id = R.id.pb_loading_more;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.recyclerView_locations;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view with this id that is not a CustomRecycleView causes ClassCastException
      // rather than the missing-view exception.
      CustomRecycleView recyclerViewLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      CustomTextview tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      CustomTextview tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout root. The argument order must match the constructor's
      // parameter list, because several parameters share a type (two AppCompatButtons, two
      // ProgressBars, two CustomTextviews) and a swap would still compile.
      return new ActivityLocationPickerBinding((LinearLayout) rootView, actionButtonsLayout, appBar,
          btnCancel, btnSave, cardSearch, etLocationKeyword, pbLoadingLocations, pbLoadingMore,
          recyclerViewLocations, toolbar, tvMainTitle, tvSuggestion);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.landalin.vacancies:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; the message carries the
    // full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
