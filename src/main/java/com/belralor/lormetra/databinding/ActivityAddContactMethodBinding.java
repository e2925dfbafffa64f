/*
 * Holds typed references to the views of the activity_add_contact_method layout, a LinearLayout
 * root with one required RecyclerView. bind does a single lookup, so only rvAddContactsMethod can
 * cause the missing-view exception.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityAddContactMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view; bind takes it from the root directly, not through an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvAddContactsMethod;

  private ActivityAddContactMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvAddContactsMethod) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvAddContactsMethod = rvAddContactsMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_contact_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactMethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup and does not set id. A root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvAddContactsMethod;
      RecyclerView rvAddContactsMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvAddContactsMethod == null) {
        break missingId;
      }

      return new ActivityAddContactMethodBinding((LinearLayout) rootView, llParent,
          rvAddContactsMethod);
    }
    // Only rvAddContactsMethod can be named here, because it is the only ID assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
