/*
 * Wraps the tag group item layout and exposes its ConstraintLayout root, an options image button,
 * a RecyclerView and a name text view. inflate turns the layout resource into a view tree and
 * calls bind. bind looks each child up by id and returns a binding only when all three exist.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutTagGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final AppCompatTextView tvTagGroupName;

  private LayoutTagGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibOptions, @NonNull RecyclerView rvTags,
      @NonNull AppCompatTextView tvTagGroupName) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.rvTags = rvTags;
    this.tvTagGroupName = tvTagGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. addView below attaches when asked and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.layout_tag_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ibOptions, rv_tags, tvTagGroupName, and id is updated before each one, so the
    // error text names the first missing view in that order.
    missingId: {
      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      // The resource id here is rv_tags, so when this view is absent the exception names rv_tags,
      // not rvTags.
      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvTagGroupName;
      AppCompatTextView tvTagGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGroupName == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new LayoutTagGroupItemBinding((ConstraintLayout) rootView, ibOptions, rvTags,
          tvTagGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
