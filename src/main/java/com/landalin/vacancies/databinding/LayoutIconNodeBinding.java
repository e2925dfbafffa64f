/*
 * Wraps the icon-node layout: a RelativeLayout root holding one required TextView with id
 * node_value. Either inflate overload feeds the inflated tree into bind, which returns the binding
 * or throws naming node_value.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class LayoutIconNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nodeValue;

  private LayoutIconNodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot() into a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; the root is added to parent below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_icon_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconNodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // With one required view, the only message bind can produce names node_value.
      id = R.id.node_value;
      TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new LayoutIconNodeBinding((RelativeLayout) rootView, nodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
