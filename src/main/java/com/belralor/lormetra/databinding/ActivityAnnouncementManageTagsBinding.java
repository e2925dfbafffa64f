/*
 * Binds the views of the activity_announcement_manage_tags layout into typed fields. inflate
 * creates the tree and passes it to bind. bind looks up each required child by id, wraps the
 * empty-view, toolbar and search includes in their own binding objects, and calls the private
 * constructor once all are found. Unlike the other fields, llParent is not looked up: it is the
 * root view itself, so llParent and getRoot return the same LinearLayout. A missing child ends
 * bind with a NullPointerException naming its id.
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

public final class ActivityAnnouncementManageTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCreateNewTag;

  @NonNull
  public final ImageView checkBoxBtn;

  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  /**
   * Holds the same object as rootView; it is taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvTagName;

  /**
   * Reached only from bind after all lookups succeed, so every field is non-null.
   */
  private ActivityAnnouncementManageTagsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCreateNewTag, @NonNull ImageView checkBoxBtn,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull ToolbarGradientBinding layoutToolbar,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvTags, @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.btnCreateNewTag = btnCreateNewTag;
    this.checkBoxBtn = checkBoxBtn;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutToolbar = layoutToolbar;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvTags = rvTags;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementManageTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementManageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects; attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_announcement_manage_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementManageTagsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one breaks out to the error below.
    int id;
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

      // The empty-view include is found by id and then wrapped in its own binding, which exposes
      // its inner views.
      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      // Set by casting the root instead of a lookup, so this view can never be reported missing; a
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      AppCompatTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field; the same object also fills llParent,
      // so both refer to one view.
      return new ActivityAnnouncementManageTagsBinding((LinearLayout) rootView, btnCreateNewTag,
          checkBoxBtn, binding_layoutEmptyView, binding_layoutToolbar, llParent, pbLoadMore, rvTags,
          binding_searchView, swipeRefreshLayout, tvTagName);
    }
    // For example, a missing rvTags produces "Missing required view with ID:
    // com.belralor.lormetra:id/rvTags".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only for a child found missing; the id name reported is the first one that failed,
    // because lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
