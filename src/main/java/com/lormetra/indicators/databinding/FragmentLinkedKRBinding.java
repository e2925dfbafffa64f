/*
 * Gives typed access to the views of the fragment_linked_k_r layout: a swipe-refresh root, a
 * nested empty-state binding, a RecyclerView and an ImageView. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by ID and either returns a
 * complete binding or throws.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * A class that allows access to the variables and views in a given layout
 */
public final class FragmentLinkedKRBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayout KRRefresh;

  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView keyResultList;

  @NonNull
  public final ImageView linkedKR;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view is present.
   */
  private FragmentLinkedKRBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout KRRefresh, @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull RecyclerView keyResultList, @NonNull ImageView linkedKR) {
    this.rootView = rootView;
    this.KRRefresh = KRRefresh;
    this.emptyView = emptyView;
    this.keyResultList = keyResultList;
    this.linkedKR = linkedKR;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkedKRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkedKRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_linked_k_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkedKRBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      SwipeRefreshLayout KRRefresh = (SwipeRefreshLayout) rootView;
      id = R.id.empty_view;
      // id is updated before each lookup, so a break leaves it holding the ID of the view that was
      // not found.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout gets its own binding, and its children are reached through that
      // binding.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.key_result_list;
      RecyclerView keyResultList = ViewBindings.findChildViewById(rootView, id);
      if (keyResultList == null) {
        break missingId;
      }

      id = R.id.linked_KR;
      ImageView linkedKR = ViewBindings.findChildViewById(rootView, id);
      if (linkedKR == null) {
        break missingId;
      }

      return new FragmentLinkedKRBinding((SwipeRefreshLayout) rootView, KRRefresh,
          binding_emptyView, keyResultList, linkedKR);
    }
    // This point is reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
