/*
 * Binds the activity_product_feedback_list layout. It covers the feedback RecyclerView, its
 * load-more ProgressBar, the swipe-refresh container, the leave-feedback button and its label, and
 * a nested binding for the included search-with-filter layout. inflate builds the tree and
 * delegates to bind, which resolves each id in turn and either returns a complete instance or
 * throws, naming the first id that is missing. The root must be a LinearLayout, and it also serves
 * as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityProductFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnLeaveFeedBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvFeedbackList;

  /**
   * This field is a nested binding rather than a View. bind finds the included view by id and
   * wraps it with LayoutSearchWithFilterBinding.bind, so that layout's children are reached
   * through this field.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvBtnLeaveFeedback;

  /**
   * This is private, so bind is the only caller. The arguments are stored as given and are
   * expected to be non-null.
   */
  private ActivityProductFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnLeaveFeedBack, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvFeedbackList,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull TextView tvBtnLeaveFeedback) {
    this.rootView = rootView;
    this.btnLeaveFeedBack = btnLeaveFeedBack;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvFeedbackList = rvFeedbackList;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
    this.tvBtnLeaveFeedback = tvBtnLeaveFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent,
    // and bind therefore receives the right view.
    View root = inflater.inflate(R.layout.activity_product_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductFeedbackListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnLeaveFeedBack;
      FrameLayout btnLeaveFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveFeedBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so llParent cannot be missing. A root that is not
      // a LinearLayout throws a ClassCastException here, after btnLeaveFeedBack has been found.
      LinearLayout llParent = (LinearLayout) rootView;

      // The resource id is pb_load_more while the field is named pbLoadMore, so a missing progress
      // bar is reported as "com.belralor.lormetra:id/pb_load_more".
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvFeedbackList;
      RecyclerView rvFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackList == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The nested bind runs before swipeRefreshView and tvBtnLeaveFeedback are checked. The inner
      // views of the included layout are therefore resolved at this point.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvBtnLeaveFeedback;
      TextView tvBtnLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeaveFeedback == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as llParent, so both
      // fields refer to one object.
      return new ActivityProductFeedbackListBinding((LinearLayout) rootView, btnLeaveFeedBack,
          llParent, pbLoadMore, rvFeedbackList, binding_searchView, swipeRefreshView,
          tvBtnLeaveFeedback);
    }
    // id still holds the failed lookup, so the message names it, for example
    // "com.belralor.lormetra:id/rvFeedbackList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
