/*
 * Gives typed access to the views of the activity_select_ownership_process layout, including a
 * nested binding for the included search layout. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind resolves each required child in
 * declaration order and throws a NullPointerException naming the first id it cannot find. Every
 * field is final and is set once through the private constructor, which only bind calls.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySelectOwnershipProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * This is the same object as rootView; bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding of the included search layout, not a raw view.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivitySelectOwnershipProcessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView recyclerView,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOwnershipProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOwnershipProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, but attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_select_ownership_process, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOwnershipProcessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first absent view. For example, if btnDone is found but pb_load_more is
    // not, id still holds R.id.pb_load_more for the message.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, before the remaining
      // lookups run.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The include is wrapped before swipe_refresh_view is checked, so a failure inside
      // LayoutSearchWithFilterBinding.bind surfaces first even when that later view is also
      // missing.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivitySelectOwnershipProcessBinding((LinearLayout) rootView, btnDone, llParent,
          pbLoadMore, recyclerView, binding_searchView, swipeRefreshView);
    }
    // Reached only through a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
