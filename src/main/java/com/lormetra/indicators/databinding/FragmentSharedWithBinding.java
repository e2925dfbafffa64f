/*
 * Inflates fragment_shared_with and holds its FrameLayout root and a single RecyclerView child.
 * inflate builds the tree and hands it to bind, which returns a binding or throws if the list view
 * is missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentSharedWithBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sharedWithList;

  private FragmentSharedWithBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sharedWithList) {
    this.rootView = rootView;
    this.sharedWithList = sharedWithList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment happens separately below and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shared_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedWithBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shared_with_list;
      RecyclerView sharedWithList = ViewBindings.findChildViewById(rootView, id);
      if (sharedWithList == null) {
        break missingId;
      }

      return new FragmentSharedWithBinding((FrameLayout) rootView, sharedWithList);
    }
    // Reached only by the break above, so id is always shared_with_list; getResourceName converts
    // it to a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
