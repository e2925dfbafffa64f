/*
 * Turns the activity_add_slide_templates layout into one object with a final, non-null field for
 * each of its two views, ivClose and rvSlidesTemplate. inflate builds the tree and calls bind,
 * which finds both views beneath the root and throws if either is missing; otherwise it wraps them
 * together with the root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityAddSlideTemplatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSlidesTemplate;

  private ActivityAddSlideTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSlidesTemplate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSlidesTemplate = rvSlidesTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSlideTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSlideTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's root; attaching is done by
    // hand below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_slide_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSlideTemplatesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // ivClose is checked first, so if both views are missing the error names only ivClose's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSlidesTemplate;
      RecyclerView rvSlidesTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvSlidesTemplate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityAddSlideTemplatesBinding((ConstraintLayout) rootView, ivClose,
          rvSlidesTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
