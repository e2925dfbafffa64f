/*
 * Binds the activity_manage_tags layout to typed fields so callers can reach its views without
 * repeated lookups. A caller either inflates the layout, which hands the new root to bind, or
 * calls bind directly on an existing root. bind looks up each required child by id in a fixed
 * order and throws on the first one that is absent. The root LinearLayout is stored twice: as the
 * private rootView that getRoot returns, and as the public llParent. searchView holds a nested
 * binding, not a raw view.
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

public final class ActivityManageTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCreateNewTag;

  @NonNull
  public final ImageView checkBoxBtn;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Built by passing the found view to LayoutSearchWithFilterBinding.bind, so the search view's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvTagName;

  private ActivityManageTagsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCreateNewTag, @NonNull ImageView checkBoxBtn,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvTags,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.btnCreateNewTag = btnCreateNewTag;
    this.checkBoxBtn = checkBoxBtn;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvTags = rvTags;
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
  public static ActivityManageTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break out of the block leaves id naming the absent
      // view. findChildViewById searches only the root's descendants.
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

      // llParent is the root itself, so it needs no lookup or null check. A root that is not a
      // LinearLayout fails this cast with ClassCastException.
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

      return new ActivityManageTagsBinding((LinearLayout) rootView, btnCreateNewTag, checkBoxBtn,
          llParent, pbLoadMore, rvTags, binding_searchView, swipeRefreshView, tvTagName);
    }
    // Reached only by a break. If btnCreateNewTag is found but checkBoxBtn is not, id still holds
    // R.id.checkBoxBtn and its resource name goes into the message; the later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
