/*
 * Gives typed access to a group selection screen: a content container holding a filterable search
 * layout and a group list with swipe refresh and load-more progress, plus a done button in a
 * bottom container, all under a LinearLayout root. inflate builds the tree and delegates to bind.
 * bind fetches each child by id, wraps the search include in its own binding, and throws for the
 * first id not found. A returned instance has every public field non-null.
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

public final class ActivitySelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The done button sits inside llBottomBtnCont; both are bound separately so either can be used
   * directly.
   */
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout llBottomBtnCont;

  /**
   * The content container, the bottom container and llParent are three different LinearLayouts;
   * only llParent is the root itself.
   */
  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvGroupsList;

  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivitySelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout llBottomBtnCont,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvGroupsList,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llBottomBtnCont = llBottomBtnCont;
    this.llContentView = llContentView;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvGroupsList = rvGroupsList;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to the parent manually below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup its id is stored, so the break leaves id naming the first absent view in
    // this order. For example, if llContentView and rvGroupsList are both missing, llContentView
    // is reported.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.llBottomBtnCont;
      LinearLayout llBottomBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnCont == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      // The root is reached by cast because findChildViewById only searches below it. This makes
      // llParent the same object as getRoot's result.
      LinearLayout llParent = (LinearLayout) rootView;

      // The resource id is pb_load_more, while the field is pbLoadMore.
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvGroupsList;
      RecyclerView rvGroupsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupsList == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The include is first confirmed to exist, then its root is wrapped by
      // LayoutSearchWithFilterBinding.bind, and that binding is stored instead of the View.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivitySelectGroupBinding((LinearLayout) rootView, btnDone, llBottomBtnCont,
          llContentView, llParent, pbLoadMore, rvGroupsList, binding_searchView, swipeRefreshView);
    }
    // The id left over from the failed lookup becomes a package:type/entry name, such as one
    // ending in "id/swipeRefreshView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
