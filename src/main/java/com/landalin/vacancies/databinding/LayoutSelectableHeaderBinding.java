/*
 * Binds the selectable-header layout: a RelativeLayout root with a CheckBox, node_selector, and a
 * TextView, node_value. Both inflate overloads pass the inflated tree to bind, which checks
 * node_selector and then node_value, throwing on the first one missing; only a fully found set
 * yields an instance.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class LayoutSelectableHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox nodeSelector;

  @NonNull
  public final TextView nodeValue;

  private LayoutSelectableHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox nodeSelector, @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.nodeSelector = nodeSelector;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached, so the caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params; attaching follows below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selectable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // node_selector is looked up first, so if both views are absent the error names
      // node_selector, not node_value.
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

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException after both
      // children were found.
      return new LayoutSelectableHeaderBinding((RelativeLayout) rootView, nodeSelector, nodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
