/*
 * Binds a single tag row. inflate creates the row from its layout, and bind finds the tag's
 * LinearLayout container and its TextView by ID under the LinearLayout root. If either is absent,
 * bind throws a NullPointerException naming the first missing ID. Otherwise the binding holds both
 * views plus the root.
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

public final class AllItemDetailTagsSingleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutTagContainer;

  @NonNull
  public final TextView tagContainerTextView;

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
    // No parent and no attaching, so the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllItemDetailTagsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root itself, which bind needs.
    View root = inflater.inflate(R.layout.all_item_detail_tags_single_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllItemDetailTagsSingleRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // If linear_layout_tag_container is missing, bind reports it without ever looking up
      // tag_container_text_view.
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

      // Both children were found. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new AllItemDetailTagsSingleRowBinding((LinearLayout) rootView, linearLayoutTagContainer,
          tagContainerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
