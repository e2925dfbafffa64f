/*
 * Binds the selectable-item layout: a RelativeLayout root with an arrow ImageView, a CheckBox and
 * a TextView. Either inflate overload hands the tree to bind, which looks up iv_arrow,
 * node_selector and node_value in that order and throws naming the first missing one. It shares
 * the node_selector and node_value ids with the selectable-header binding and adds iv_arrow ahead
 * of them.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class LayoutSelectableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CheckBox nodeSelector;

  @NonNull
  public final TextView nodeValue;

  private LayoutSelectableItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull CheckBox nodeSelector, @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.nodeSelector = nodeSelector;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is free-standing until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Because iv_arrow is checked first, a tree built from the header layout, which has no
      // iv_arrow, fails here with iv_arrow in the message.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.node_selector;
      CheckBox nodeSelector = ViewBindings.findChildViewById(rootView, id);
      if (nodeSelector == null) {
        break missingId;
      }

      id = R.id.node_value;
      TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a RelativeLayout.
      return new LayoutSelectableItemBinding((RelativeLayout) rootView, ivArrow, nodeSelector,
          nodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
