/*
 * Gives typed access to the activity_linked_systems layout: a RecyclerView, an empty-state
 * container and a switcher container, plus the root LinearLayout. It follows the same path as the
 * other holders: inflate, then bind, which either returns references to every view or throws a
 * NullPointerException naming the first missing id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityLinkedSystemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyContainerLinearLayout;

  @NonNull
  public final RecyclerView linkedSystemRecyclerView;

  /**
   * Refers to the same object as rootView, under a second name.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout switcherLinearLayout;

  private ActivityLinkedSystemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContainerLinearLayout,
      @NonNull RecyclerView linkedSystemRecyclerView, @NonNull LinearLayout llParent,
      @NonNull LinearLayout switcherLinearLayout) {
    this.rootView = rootView;
    this.emptyContainerLinearLayout = emptyContainerLinearLayout;
    this.linkedSystemRecyclerView = linkedSystemRecyclerView;
    this.llParent = llParent;
    this.switcherLinearLayout = switcherLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkedSystemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedSystemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so the returned view stays the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_linked_systems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedSystemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the failed id, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.empty_container_linear_layout;
      LinearLayout emptyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.linked_system_recycler_view;
      RecyclerView linkedSystemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linkedSystemRecyclerView == null) {
        break missingId;
      }

      // Cast, not searched for, because findChildViewById looks only among descendants and would
      // never find the root.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.switcher_linear_layout;
      LinearLayout switcherLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherLinearLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLinkedSystemsBinding((LinearLayout) rootView, emptyContainerLinearLayout,
          linkedSystemRecyclerView, llParent, switcherLinearLayout);
    }
    // getResourceName gives the readable form of the id, such as a name ending in
    // id/switcher_linear_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
