/*
 * Holds a typed reference to the single FixRecyclerView in the fragment_attachements layout.
 * inflate builds that layout, and bind checks that the view is present before wrapping the
 * FrameLayout root.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;

public final class FragmentAttachementsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FixRecyclerView rcAttachements;

  private FragmentAttachementsBinding(@NonNull FrameLayout rootView,
      @NonNull FixRecyclerView rcAttachements) {
    this.rootView = rootView;
    this.rcAttachements = rcAttachements;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so placing the root in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater; a true value needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attachements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachementsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // With only one lookup, the only id this path can report is rc_attachements.
    missingId: {
      id = R.id.rc_attachements;
      FixRecyclerView rcAttachements = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachements == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAttachementsBinding((FrameLayout) rootView, rcAttachements);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
