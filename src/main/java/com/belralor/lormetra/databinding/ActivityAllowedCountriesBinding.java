/*
 * Gives typed access to the allowed-countries screen's button, empty-state container, list and
 * toolbar. It follows the same inflate-then-bind flow, where bind either returns a complete
 * instance or throws, naming the first missing id. The toolbar is found through an id from a
 * separate module's resource class and is wrapped in its own nested binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityAllowedCountriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnShowAllowedCountries;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final RecyclerView rvallowedcountries;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  /**
   * Private, so bind is the only caller, and every reference it receives has already been checked
   * to be non-null.
   */
  private ActivityAllowedCountriesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnShowAllowedCountries, @NonNull LinearLayout llempty,
      @NonNull RecyclerView rvallowedcountries, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.btnShowAllowedCountries = btnShowAllowedCountries;
    this.llempty = llempty;
    this.rvallowedcountries = rvallowedcountries;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowedCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowedCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked. A true attachToParent needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_allowed_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowedCountriesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below with id still set to the failing view, so the
    // message names it.
    missingId: {
      id = R.id.btnShowAllowedCountries;
      AppCompatButton btnShowAllowedCountries = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllowedCountries == null) {
        break missingId;
      }

      id = R.id.llempty;
      LinearLayout llempty = ViewBindings.findChildViewById(rootView, id);
      if (llempty == null) {
        break missingId;
      }

      id = R.id.rvallowedcountries;
      RecyclerView rvallowedcountries = ViewBindings.findChildViewById(rootView, id);
      if (rvallowedcountries == null) {
        break missingId;
      }

      // The toolbar id comes from the library module's resource class.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and may throw before this binding is
      // built.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // Casts the root to RelativeLayout. A layout whose root is another type fails here with a
      // ClassCastException instead of the missing-id error.
      return new ActivityAllowedCountriesBinding((RelativeLayout) rootView,
          btnShowAllowedCountries, llempty, rvallowedcountries, binding_toolbar);
    }
    // Converts the failing numeric id to its resource name for the message. For the toolbar case,
    // that name carries the library module's package, not this app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
