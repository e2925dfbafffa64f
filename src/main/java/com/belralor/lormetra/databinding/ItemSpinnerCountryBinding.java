/*
 * Gives typed access to a country spinner row: a LinearLayout root holding a name text view and a
 * short name text view. inflate builds the layout, and bind checks both text views, then builds
 * the binding. spinnerLlCont is the root itself and is never looked up by id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ItemSpinnerCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root.
   */
  @NonNull
  public final LinearLayout spinnerLlCont;

  @NonNull
  public final TextView spinnerTvCountryName;

  @NonNull
  public final TextView spinnerTvCountryShortName;

  private ItemSpinnerCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout spinnerLlCont, @NonNull TextView spinnerTvCountryName,
      @NonNull TextView spinnerTvCountryShortName) {
    this.rootView = rootView;
    this.spinnerLlCont = spinnerLlCont;
    this.spinnerTvCountryName = spinnerTvCountryName;
    this.spinnerTvCountryShortName = spinnerTvCountryShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.item_spinner_country, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before a missing child could be reported.
      LinearLayout spinnerLlCont = (LinearLayout) rootView;

      id = R.id.spinner_tv_country_name;
      TextView spinnerTvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTvCountryName == null) {
        break missingId;
      }

      id = R.id.spinner_tv_country_short_name;
      TextView spinnerTvCountryShortName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTvCountryShortName == null) {
        break missingId;
      }

      return new ItemSpinnerCountryBinding((LinearLayout) rootView, spinnerLlCont,
          spinnerTvCountryName, spinnerTvCountryShortName);
    }
    // If both text views are absent, only spinner_tv_country_name is named, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
