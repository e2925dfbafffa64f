/*
 * Gives typed access to the country picker layout: a LinearLayout root with a ListView, a search
 * AppCompatEditText and a clear ImageButton. inflate creates the tree and hands it to bind. bind
 * finds the three children by ID in that order and throws with the resource name of the first one
 * missing.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countryPickerLv;

  @NonNull
  public final AppCompatEditText countryPickerSearch;

  @NonNull
  public final ImageButton ibClear;

  /**
   * Private, so an instance exists only once bind has found all three children.
   */
  private FragmentCountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView countryPickerLv, @NonNull AppCompatEditText countryPickerSearch,
      @NonNull ImageButton ibClear) {
    this.rootView = rootView;
    this.countryPickerLv = countryPickerLv;
    this.countryPickerSearch = countryPickerSearch;
    this.ibClear = ibClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still set to the ID just searched.
    missingId: {
      id = R.id.country_picker_lv;
      ListView countryPickerLv = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerLv == null) {
        break missingId;
      }

      id = R.id.country_picker_search;
      AppCompatEditText countryPickerSearch = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerSearch == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead.
      return new FragmentCountryPickerBinding((LinearLayout) rootView, countryPickerLv,
          countryPickerSearch, ibClear);
    }
    // If country_picker_lv is missing, the search field and clear button are never checked and the
    // message names country_picker_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
