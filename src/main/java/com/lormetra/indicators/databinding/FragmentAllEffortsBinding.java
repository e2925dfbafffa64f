/*
 * Binds the fragment_all_efforts layout: a FrameLayout root holding one RecyclerView with id
 * recycler_view_histories. inflate inflates it without attaching, adds it to the parent if asked,
 * and passes the root to bind, which finds the list or throws with the id's resource name.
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

public final class FragmentAllEffortsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHistories;

  private FragmentAllEffortsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewHistories) {
    this.rootView = rootView;
    this.recyclerViewHistories = recyclerViewHistories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllEffortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllEffortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_efforts, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllEffortsBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the null check below throws directly.
    int id = R.id.recycler_view_histories;
    RecyclerView recyclerViewHistories = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewHistories == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, unlike FragmentAllHistoriesBinding, which looks up the same
    // id under a LinearLayout root; a mismatched root throws ClassCastException.
    return new FragmentAllEffortsBinding((FrameLayout) rootView, recyclerViewHistories);
  }
}
