/*
 * Holds typed references to the views of the activity_add_carousel_group layout: a
 * TextInputEditText, a TextInputLayout and an included toolbar layout. inflate builds the tree and
 * calls bind. bind checks three IDs in the order etTitle, layout_toolbar, tilTitle before it
 * constructs the object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddCarouselGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etTitle;

  /**
   * Wraps the view found under R.id.layout_toolbar; ToolbarGradientBinding.bind runs only after
   * that view is known to exist.
   */
  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  @NonNull
  public final TextInputLayout tilTitle;

  private ActivityAddCarouselGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etTitle, @NonNull ToolbarGradientBinding layoutToolbar,
      @NonNull TextInputLayout tilTitle) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.layoutToolbar = layoutToolbar;
    this.tilTitle = tilTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarouselGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarouselGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters for that parent while
    // still returning the layout's own root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_carousel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarouselGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      id = R.id.tilTitle;
      TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityAddCarouselGroupBinding((ConstraintLayout) rootView, etTitle,
          binding_layoutToolbar, tilTitle);
    }
    // Example: if etTitle is found but layout_toolbar is missing, id stays at R.id.layout_toolbar,
    // tilTitle is never checked and the message names layout_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
