/*
 * Binds product_detail_activity, a RelativeLayout root with an add button, a LinearLayout
 * container, a SwipeRefreshLayout and a RecyclerView. inflate builds the views without attaching
 * them, adds the root to parent when asked, and passes it to bind. bind finds each child by id in
 * field order and throws a NullPointerException with the resource name of the first one missing.
 * Callers therefore get either a binding with every view set or an exception.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ProductDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btaddslide;

  @NonNull
  public final LinearLayout llparentlayout;

  /**
   * Looked up by the id m_swipe_refresh_layout, not by a name matching this field.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvproductslist;

  private ProductDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btaddslide, @NonNull LinearLayout llparentlayout,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvproductslist) {
    this.rootView = rootView;
    this.btaddslide = btaddslide;
    this.llparentlayout = llparentlayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvproductslist = rvproductslist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent,
    // while root stays the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.product_detail_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      AppCompatButton btaddslide = ViewBindings.findChildViewById(rootView, R.id.btaddslide);
      if (btaddslide == null) {
        id = R.id.btaddslide;
        break missingId;
      }
      LinearLayout llparentlayout = ViewBindings.findChildViewById(rootView, R.id.llparentlayout);
      if (llparentlayout == null) {
        id = R.id.llparentlayout;
        break missingId;
      }
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.m_swipe_refresh_layout);
      if (mSwipeRefreshLayout == null) {
        id = R.id.m_swipe_refresh_layout;
        break missingId;
      }
      // Checked last among the children, so the RecyclerView is reported missing only when the
      // button, container and refresh layout were all found.
      RecyclerView rvproductslist = ViewBindings.findChildViewById(rootView, R.id.rvproductslist);
      if (rvproductslist == null) {
        id = R.id.rvproductslist;
        break missingId;
      }

      return new ProductDetailActivityBinding((RelativeLayout) rootView, btaddslide, llparentlayout,
          mSwipeRefreshLayout, rvproductslist);
    }
    // For a missing rvproductslist, the message is the prefix followed by a name ending in
    // id/rvproductslist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
