/*
 * Binds the activity_add_language layout: its LinearLayout root, which also serves as llParent, a
 * RecyclerView, and a nested binding built from the view with id llSearchView. inflate produces
 * the root and passes it to bind. bind looks up the two children in order, throws naming the first
 * missing id, and otherwise builds the binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityAddLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Holds a nested binding rather than a view, so the search widgets are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutSearchOnlyBinding llSearchView;

  @NonNull
  public final RecyclerView rvlanguages;

  private ActivityAddLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull LayoutSearchOnlyBinding llSearchView,
      @NonNull RecyclerView rvlanguages) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llSearchView = llSearchView;
    this.rvlanguages = rvlanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so bind receives the layout root rather than parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // The view is found as a plain View and passed to LayoutSearchOnlyBinding.bind, which does
      // the lookups for its own children; only the absence of llSearchView itself is caught by the
      // null check above.
      LayoutSearchOnlyBinding binding_llSearchView = LayoutSearchOnlyBinding.bind(llSearchView);

      id = R.id.rvlanguages;
      RecyclerView rvlanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvlanguages == null) {
        break missingId;
      }

      return new ActivityAddLanguageBinding((LinearLayout) rootView, llParent, binding_llSearchView,
          rvlanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
