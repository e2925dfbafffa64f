/*
 * Binds the fragment_addition_field layout, whose root is a LinearLayout, to typed fields for
 * three child views and the root itself. inflate inflates the layout without attaching it, adds it
 * to the parent if asked, and passes the root to bind. bind looks up the selector, the container
 * and the icon, reuses the root as additionalRoot, and throws with the resource name of the first
 * id it cannot find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentAdditionFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionFieldSelector;

  @NonNull
  public final LinearLayout additionalFieldsContainer;

  /**
   * The same object as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout additionalRoot;

  @NonNull
  public final ImageView icon;

  private FragmentAdditionFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionFieldSelector,
      @NonNull LinearLayout additionalFieldsContainer, @NonNull LinearLayout additionalRoot,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.additionFieldSelector = additionFieldSelector;
    this.additionalFieldsContainer = additionalFieldsContainer;
    this.additionalRoot = additionalRoot;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own root when bind receives it;
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_addition_field, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionFieldBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.addition_field_selector;
      LinearLayout additionFieldSelector = ViewBindings.findChildViewById(rootView, id);
      if (additionFieldSelector == null) {
        break missingId;
      }

      id = R.id.additional_fields_container;
      LinearLayout additionalFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsContainer == null) {
        break missingId;
      }

      // A cast rather than a lookup, because findChildViewById searches only below the root; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout additionalRoot = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new FragmentAdditionFieldBinding((LinearLayout) rootView, additionFieldSelector,
          additionalFieldsContainer, additionalRoot, icon);
    }
    // Reached only through a break, with id still holding the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
