/*
 * Wraps a tag row whose root is a LinearLayout and exposes a nested LinearLayout and a TextView.
 * Both inflate overloads hand the new tree to bind, which looks up both children and throws if
 * either is absent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllItemDetailTagsSingleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutTagContainer;

  @NonNull
  public final TextView tagContainerTextView;

  /**
   * Private, so bind is the only way to build one, and only once both children have been found.
   */
  private AllItemDetailTagsSingleRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutTagContainer, @NonNull TextView tagContainerTextView) {
    this.rootView = rootView;
    this.linearLayoutTagContainer = linearLayoutTagContainer;
    this.tagContainerTextView = tagContainerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllItemDetailTagsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllItemDetailTagsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater so that bind receives the row itself, not
    // the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.all_item_detail_tags_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllItemDetailTagsSingleRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The container is checked first, so if both views are missing, the error names the
      // container.
      id = R.id.linear_layout_tag_container;
      LinearLayout linearLayoutTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTagContainer == null) {
        break missingId;
      }

      id = R.id.tag_container_text_view;
      TextView tagContainerTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagContainerTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new AllItemDetailTagsSingleRowBinding((LinearLayout) rootView,
          linearLayoutTagContainer, tagContainerTextView);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
