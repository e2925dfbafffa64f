/*
 * Binds the fragment_add_vacancy layout: a search card with a keyword field, a progress bar, a
 * no-result image and a results list inside a result container. inflate produces the tree and bind
 * resolves the six child ids in order, throwing on the first failure. Only a full set of lookups
 * reaches the private constructor, so every field of an instance is set. The root is a
 * RelativeLayout.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomRecycleView;

/**
 * Fields are final and non-null, because construction happens only after bind has found each view.
 */
public final class FragmentAddVacancyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText etPositionKeyWord;

  @NonNull
  public final ImageView ivNoResult;

  @NonNull
  public final LinearLayout lnSearchResultLayout;

  @NonNull
  public final ProgressBar pbLoadData;

  @NonNull
  public final CustomRecycleView rcSearchedPositions;

  /**
   * Private, so instances come only from bind; it stores the six views without checks.
   */
  private FragmentAddVacancyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSearch, @NonNull EditText etPositionKeyWord,
      @NonNull ImageView ivNoResult, @NonNull LinearLayout lnSearchResultLayout,
      @NonNull ProgressBar pbLoadData, @NonNull CustomRecycleView rcSearchedPositions) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.etPositionKeyWord = etPositionKeyWord;
    this.ivNoResult = ivNoResult;
    this.lnSearchResultLayout = lnSearchResultLayout;
    this.pbLoadData = pbLoadData;
    this.rcSearchedPositions = rcSearchedPositions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is the layout root bind
    // needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_add_vacancy, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVacancyBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here, leaving id set to the id that failed.
    missingId: {
      id = R.id.card_search;
      // The assignment checks the class, so a view with this id but another type throws
      // ClassCastException.
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.et_position_keyWord;
      EditText etPositionKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etPositionKeyWord == null) {
        break missingId;
      }

      id = R.id.iv_no_result;
      ImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.ln_search_result_layout;
      LinearLayout lnSearchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchResultLayout == null) {
        break missingId;
      }

      id = R.id.pb_load_data;
      ProgressBar pbLoadData = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadData == null) {
        break missingId;
      }

      id = R.id.rc_searched_positions;
      CustomRecycleView rcSearchedPositions = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchedPositions == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last and fails with ClassCastException if the layout root has
      // another type.
      return new FragmentAddVacancyBinding((RelativeLayout) rootView, cardSearch, etPositionKeyWord,
          ivNoResult, lnSearchResultLayout, pbLoadData, rcSearchedPositions);
    }
    // Names the first failing id in lookup order; with card_search absent, it is reported even if
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
