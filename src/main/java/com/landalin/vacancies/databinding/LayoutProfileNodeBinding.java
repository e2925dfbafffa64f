/*
 * Wraps the profile-node layout, a RelativeLayout root with one required TextView, node_value. It
 * follows the same inflate-then-bind path as the icon-node binding and looks up the same id, but
 * inflates its own layout resource.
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

public final class LayoutProfileNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nodeValue;

  private LayoutProfileNodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding to parent happens in the next step, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_profile_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileNodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // A missing node_value leaves the block with id unchanged, and the error below names
      // node_value.
      id = R.id.node_value;
      TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new LayoutProfileNodeBinding((RelativeLayout) rootView, nodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
