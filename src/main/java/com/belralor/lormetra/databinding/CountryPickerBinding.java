/*
 * Binds the country_picker layout, a LinearLayout root that holds a ListView and an
 * AppCompatEditText, and keeps them as final fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by id and either returns a complete binding or
 * throws, so no instance exists with a view missing.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countryPickerLv;

  @NonNull
  public final AppCompatEditText countryPickerSearch;

  private CountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView countryPickerLv, @NonNull AppCompatEditText countryPickerSearch) {
    this.rootView = rootView;
    this.countryPickerLv = countryPickerLv;
    this.countryPickerSearch = countryPickerSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view; the add is done separately below, so bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside this labeled block, so after a break it still holds the id whose lookup
    // failed. For example, if only country_picker_search is absent, the message names that
    // resource.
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

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new CountryPickerBinding((LinearLayout) rootView, countryPickerLv,
          countryPickerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
