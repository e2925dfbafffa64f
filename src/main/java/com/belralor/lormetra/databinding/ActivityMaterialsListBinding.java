/*
 * Binds the activity_materials_list layout: a RecyclerView under a SwipeRefreshLayout, a load-more
 * ProgressBar, an add button in its own container, and four shimmer placeholders, one each for
 * blogs, documents, videos and webinars. bind resolves each child by id in a fixed order and wraps
 * each of the four shimmer views in its own binding class. It stops at the first absent id with a
 * NullPointerException naming it. All eleven fields are final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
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

public final class ActivityMaterialsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LinearLayout llAddBtnCont;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvMaterialsList;

  /**
   * Each of the four shimmer fields is a nested binding built from the view found under its id,
   * not a raw view; that view's own children are reached through it.
   */
  @NonNull
  public final LayoutSkeletonShimmerMaterialBlogsListBinding shimmerProgressBlogs;

  @NonNull
  public final LayoutSkeletonShimmerMaterialDocumentsListBinding shimmerProgressDocuments;

  @NonNull
  public final LayoutSkeletonShimmerMaterialVideosListBinding shimmerProgressVideos;

  @NonNull
  public final LayoutSkeletonShimmerMaterialWebinarsListBinding shimmerProgressWebinars;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivityMaterialsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull LinearLayout llAddBtnCont,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvMaterialsList,
      @NonNull LayoutSkeletonShimmerMaterialBlogsListBinding shimmerProgressBlogs,
      @NonNull LayoutSkeletonShimmerMaterialDocumentsListBinding shimmerProgressDocuments,
      @NonNull LayoutSkeletonShimmerMaterialVideosListBinding shimmerProgressVideos,
      @NonNull LayoutSkeletonShimmerMaterialWebinarsListBinding shimmerProgressWebinars,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llAddBtnCont = llAddBtnCont;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvMaterialsList = rvMaterialsList;
    this.shimmerProgressBlogs = shimmerProgressBlogs;
    this.shimmerProgressDocuments = shimmerProgressDocuments;
    this.shimmerProgressVideos = shimmerProgressVideos;
    this.shimmerProgressWebinars = shimmerProgressWebinars;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, so this
    // method returns the layout root rather than parent, and parent must be non-null when
    // attaching.
    View root = inflater.inflate(R.layout.activity_materials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before every lookup lets the code after the block report which view was
      // missing. The checks run top to bottom, so only the first absent id is reported.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.llAddBtnCont;
      LinearLayout llAddBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llAddBtnCont == null) {
        break missingId;
      }

      // The root doubles as llParent. The constructor call below casts it again for rootView, so
      // both fields point at one object.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvMaterialsList;
      RecyclerView rvMaterialsList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialsList == null) {
        break missingId;
      }

      id = R.id.shimmerProgressBlogs;
      // Found as a plain View and handed to the blogs shimmer binding's bind; the field keeps that
      // nested binding, not the view.
      View shimmerProgressBlogs = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressBlogs == null) {
        break missingId;
      }
      LayoutSkeletonShimmerMaterialBlogsListBinding binding_shimmerProgressBlogs = LayoutSkeletonShimmerMaterialBlogsListBinding.bind(shimmerProgressBlogs);

      id = R.id.shimmerProgressDocuments;
      View shimmerProgressDocuments = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressDocuments == null) {
        break missingId;
      }
      LayoutSkeletonShimmerMaterialDocumentsListBinding binding_shimmerProgressDocuments = LayoutSkeletonShimmerMaterialDocumentsListBinding.bind(shimmerProgressDocuments);

      id = R.id.shimmerProgressVideos;
      View shimmerProgressVideos = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressVideos == null) {
        break missingId;
      }
      LayoutSkeletonShimmerMaterialVideosListBinding binding_shimmerProgressVideos = LayoutSkeletonShimmerMaterialVideosListBinding.bind(shimmerProgressVideos);

      id = R.id.shimmerProgressWebinars;
      View shimmerProgressWebinars = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressWebinars == null) {
        break missingId;
      }
      LayoutSkeletonShimmerMaterialWebinarsListBinding binding_shimmerProgressWebinars = LayoutSkeletonShimmerMaterialWebinarsListBinding.bind(shimmerProgressWebinars);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivityMaterialsListBinding((LinearLayout) rootView, btnAdd, llAddBtnCont,
          llParent, pbLoadMore, rvMaterialsList, binding_shimmerProgressBlogs,
          binding_shimmerProgressDocuments, binding_shimmerProgressVideos,
          binding_shimmerProgressWebinars, swipeRefreshView);
    }
    // Example: if every view through rvMaterialsList exists but shimmerProgressBlogs is absent, id
    // is R.id.shimmerProgressBlogs here and the message ends with its resource name. The other
    // shimmers and swipeRefreshView are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
