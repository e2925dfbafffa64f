/*
 * Binds the activity_product_group_slides_list layout. It covers the add button, two RecyclerViews
 * (one for slide navigation and one for the slides), a load-more ProgressBar, the swipe-refresh
 * container, and a nested binding for the included search-with-filter layout. inflate builds the
 * tree and hands it to bind, which resolves each id in field-name order and either returns a
 * complete instance or throws, naming the first missing id. The root must be a LinearLayout, and
 * it doubles as llParent.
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

public final class ActivityProductGroupSlidesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSlid;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvSlideNavigation;

  @NonNull
  public final RecyclerView rvSlidesList;

  /**
   * This field is a nested binding built from the included view, so the search layout's children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * rvSlideNavigation and rvSlidesList share a type. Passing them in swapped order from bind would
   * compile and would silently exchange the two lists.
   */
  private ActivityProductGroupSlidesListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddSlid, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvSlideNavigation,
      @NonNull RecyclerView rvSlidesList, @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnAddSlid = btnAddSlid;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvSlideNavigation = rvSlideNavigation;
    this.rvSlidesList = rvSlidesList;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductGroupSlidesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductGroupSlidesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, so bind searches the
    // right tree. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_product_group_slides_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductGroupSlidesListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnAddSlid;
      AppCompatButton btnAddSlid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSlid == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup. A root that is not a LinearLayout throws a
      // ClassCastException after btnAddSlid has been found.
      LinearLayout llParent = (LinearLayout) rootView;

      // The id here is pb_load_more, not pbLoadMore, so an error for this view names
      // "com.belralor.lormetra:id/pb_load_more".
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvSlideNavigation;
      RecyclerView rvSlideNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideNavigation == null) {
        break missingId;
      }

      id = R.id.rvSlidesList;
      RecyclerView rvSlidesList = ViewBindings.findChildViewById(rootView, id);
      if (rvSlidesList == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The nested binding is built before swipeRefreshView is checked, so the included layout's
      // own views are resolved at this point.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Five lookups plus the nested bind must all succeed to reach this line. The root is passed
      // both as rootView and as llParent.
      return new ActivityProductGroupSlidesListBinding((LinearLayout) rootView, btnAddSlid, llParent,
          pbLoadMore, rvSlideNavigation, rvSlidesList, binding_searchView, swipeRefreshView);
    }
    // Reached only through a break, with id set to the missing view, for example
    // "com.belralor.lormetra:id/btnAddSlid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
