/*
 * Binds the fragment_blog layout, whose root is a RelativeLayout. inflate builds the tree, and
 * bind looks up six children by id in a fixed order. Two of them, emptylayout and svTabs, are
 * included sub-layouts, each wrapped by its own binding's bind before being stored. A missing
 * child stops binding at once with an exception naming its resource id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentBlogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCreatePost;

  /**
   * Holder for an included layout; its inner views are reached through this object's fields.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptylayout;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  @NonNull
  public final RecyclerView rvblogs;

  /**
   * Same holder class that FragmentAllFeedsBinding uses for llSearchView, so both expose the same
   * inner fields.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding svTabs;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private FragmentBlogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCreatePost, @NonNull LayoutEmptyViewBinding emptylayout,
      @NonNull RecyclerView rvSelectedFilters, @NonNull RecyclerView rvblogs,
      @NonNull LayoutSearchWithFilterBinding svTabs,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnCreatePost = btnCreatePost;
    this.emptylayout = emptylayout;
    this.rvSelectedFilters = rvSelectedFilters;
    this.rvblogs = rvblogs;
    this.svTabs = svTabs;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The root is added explicitly below,
    // and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_blog, parent, false);
    // A null parent with attachToParent true fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the failed one. With rvblogs absent,
    // the message ends in id/rvblogs, and svTabs and swipeRefreshView are not looked up.
    missingId: {
      id = R.id.btnCreatePost;
      AppCompatButton btnCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePost == null) {
        break missingId;
      }

      id = R.id.emptylayout;
      View emptylayout = ViewBindings.findChildViewById(rootView, id);
      if (emptylayout == null) {
        break missingId;
      }
      // The nested bind can throw for a child missing inside the included layout, ahead of the
      // remaining lookups.
      LayoutEmptyViewBinding binding_emptylayout = LayoutEmptyViewBinding.bind(emptylayout);

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      id = R.id.rvblogs;
      RecyclerView rvblogs = ViewBindings.findChildViewById(rootView, id);
      if (rvblogs == null) {
        break missingId;
      }

      id = R.id.svTabs;
      View svTabs = ViewBindings.findChildViewById(rootView, id);
      if (svTabs == null) {
        break missingId;
      }
      LayoutSearchWithFilterBinding binding_svTabs = LayoutSearchWithFilterBinding.bind(svTabs);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A root of another class throws ClassCastException
      // only at this point, after all lookups succeed.
      return new FragmentBlogBinding((RelativeLayout) rootView, btnCreatePost, binding_emptylayout,
          rvSelectedFilters, rvblogs, binding_svTabs, swipeRefreshView);
    }
    // getResourceName turns the numeric id into package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
