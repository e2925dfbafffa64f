/*
 * Binds the screen for selecting or creating a feed stream. The screen has a toolbar, two search
 * layouts, an empty-state view, a stream list with swipe refresh and load-more progress, a
 * create-tag card, a checkbox image and a tag name label. inflate creates the tree and passes its
 * root to bind. bind resolves every child by id in a fixed order and wraps the four included
 * layouts in their own bindings. The first missing id aborts binding with an exception.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySelectCreateFeedStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The create-tag control is a CardView, so it is typed as one.
   */
  @NonNull
  public final CardView btnCreateNewTag;

  @NonNull
  public final ImageView checkBoxBtn;

  /**
   * The included layouts below are exposed as their own binding objects, so their inner widgets
   * are reached one level down.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Two separate included search layouts are kept here, llSearchView and searchView, each bound by
   * its own class.
   */
  @NonNull
  public final LayoutSearchOnlyBinding llSearchView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvStreams;

  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvTagName;

  private ActivitySelectCreateFeedStreamBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCreateNewTag, @NonNull ImageView checkBoxBtn,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull ToolbarGradientBinding layoutToolbar,
      @NonNull LinearLayout llParent, @NonNull LayoutSearchOnlyBinding llSearchView,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvStreams,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.btnCreateNewTag = btnCreateNewTag;
    this.checkBoxBtn = checkBoxBtn;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutToolbar = layoutToolbar;
    this.llParent = llParent;
    this.llSearchView = llSearchView;
    this.pbLoadMore = pbLoadMore;
    this.rvStreams = rvStreams;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCreateFeedStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent: the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCreateFeedStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done below by hand, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_create_feed_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCreateFeedStreamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup writes its id first, so after a break id identifies the absent view. When
    // several are absent, the earliest in this order is reported: missing both rvStreams and
    // tvTagName reports rvStreams.
    missingId: {
      id = R.id.btnCreateNewTag;
      CardView btnCreateNewTag = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewTag == null) {
        break missingId;
      }

      id = R.id.checkBoxBtn;
      ImageView checkBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBtn == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // An include is checked only for presence here, then its root is given to the matching
      // binding class, whose result replaces the raw View.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This follows the same pattern for the toolbar include: it must exist, then it is wrapped
      // by ToolbarGradientBinding.bind.
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      // The root cannot be located through findChildViewById, which searches only beneath it, so
      // it is cast. A root that is not a LinearLayout throws ClassCastException here, after the
      // lookups above have succeeded.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      LayoutSearchOnlyBinding binding_llSearchView = LayoutSearchOnlyBinding.bind(llSearchView);

      // The resource id is pb_load_more even though the field is pbLoadMore.
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvStreams;
      RecyclerView rvStreams = ViewBindings.findChildViewById(rootView, id);
      if (rvStreams == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // This is a different include type from llSearchView above, so it gets
      // LayoutSearchWithFilterBinding.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      AppCompatTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ActivitySelectCreateFeedStreamBinding((LinearLayout) rootView, btnCreateNewTag,
          checkBoxBtn, binding_layoutEmptyView, binding_layoutToolbar, llParent,
          binding_llSearchView, pbLoadMore, rvStreams, binding_searchView, swipeRefreshView,
          tvTagName);
    }
    // getResourceName turns the stored id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
