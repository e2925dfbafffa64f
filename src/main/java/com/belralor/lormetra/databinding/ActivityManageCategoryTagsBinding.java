/*
 * Binds the category tags screen from activity_manage_category_tags to typed fields. Two included
 * layouts become nested bindings of different types, built from the views found under llSearchView
 * and searchView. bind checks ids in field order and throws a NullPointerException naming the
 * first missing one. llParent is filled by casting the root, so it holds the same object as the
 * private root.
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

public final class ActivityManageCategoryTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCreateNewTag;

  @NonNull
  public final ImageView checkBoxBtn;

  /**
   * The same LinearLayout as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * A nested binding for an included layout, not a view; bind builds it from the view found under
   * llSearchView.
   */
  @NonNull
  public final LayoutSearchOnlyBinding llSearchView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Also a nested binding, of a different class than llSearchView's, so the two search layouts
   * expose different fields.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvTagName;

  /**
   * Private, so only bind creates instances, after every view has been found and both nested
   * bindings have been built.
   */
  private ActivityManageCategoryTagsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCreateNewTag, @NonNull ImageView checkBoxBtn,
      @NonNull LinearLayout llParent, @NonNull LayoutSearchOnlyBinding llSearchView,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvTags,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.btnCreateNewTag = btnCreateNewTag;
    this.checkBoxBtn = checkBoxBtn;
    this.llParent = llParent;
    this.llSearchView = llSearchView;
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
  public static ActivityManageCategoryTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCategoryTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays off, so bind gets the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_manage_category_tags, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCategoryTagsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error below.
    int id;
    // The first missing id ends the block: with both checkBoxBtn and rvTags gone, the message
    // names checkBoxBtn.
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

      // Not a lookup: the root is cast in place, so a root that is not a LinearLayout throws
      // ClassCastException here, before llSearchView is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // The included view is handed to its own binding's bind; anything that call throws escapes
      // before pb_load_more is checked.
      LayoutSearchOnlyBinding binding_llSearchView = LayoutSearchOnlyBinding.bind(llSearchView);

      // The id is pb_load_more while the field is pbLoadMore; the layout uses the underscored
      // name.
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
      // Builds the second nested binding the same way, from the view found under searchView.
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

      // rootView and llParent receive one object through two parameters.
      return new ActivityManageCategoryTagsBinding((LinearLayout) rootView, btnCreateNewTag,
          checkBoxBtn, llParent, binding_llSearchView, pbLoadMore, rvTags, binding_searchView,
          swipeRefreshView, tvTagName);
    }
    // id holds the id that failed, turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
