/*
 * Gives typed access to the custom_tag_view layout: a tag name text and a delete image inside a
 * LinearLayout root. inflate builds the tree, may attach it to a parent, and then calls bind. bind
 * finds both children by id and throws if either is absent. linearTagContainer and getRoot return
 * the same root view.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class CustomTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Same object as rootView, set from the root cast in bind rather than a lookup, so it cannot be
   * the view reported missing.
   */
  @NonNull
  public final LinearLayout linearTagContainer;

  @NonNull
  public final TextView tvTagName;

  private CustomTagViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout linearTagContainer, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.linearTagContainer = linearTagContainer;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the tag's own root, which bind needs. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTagViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null. With both iv_delete and tv_tag_name missing, the message
    // names iv_delete because it is checked first.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // No lookup and no change to id. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout linearTagContainer = (LinearLayout) rootView;

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new CustomTagViewBinding((LinearLayout) rootView, ivDelete, linearTagContainer,
          tvTagName);
    }
    // Only reached through a break. The failed id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
