/*
 * Holds typed references for row_product_material_blogs, a LinearLayout root with an ImageButton,
 * an AppCompatImageView and four AppCompatTextViews. The two inflate overloads differ only in
 * whether a parent is given, and both end in bind. bind fills the six children one lookup at a
 * time. It returns a fully populated instance or throws, naming the first id it could not resolve.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductMaterialBlogsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final AppCompatImageView ivBlog;

  @NonNull
  public final AppCompatTextView tvBlogsCount;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  private RowProductMaterialBlogsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibOptions, @NonNull AppCompatImageView ivBlog,
      @NonNull AppCompatTextView tvBlogsCount, @NonNull AppCompatTextView tvSummery,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.ivBlog = ivBlog;
    this.tvBlogsCount = tvBlogsCount;
    this.tvSummery = tvSummery;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductMaterialBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not turned into
    // LayoutParams when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductMaterialBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false for the inflater so the addView below is the only attach, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.row_product_material_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductMaterialBlogsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break id identifies the failed
      // lookup. For example, with ivBlog absent, ibOptions passes and the block stops at
      // R.id.ivBlog.
      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivBlog;
      AppCompatImageView ivBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivBlog == null) {
        break missingId;
      }

      id = R.id.tvBlogsCount;
      AppCompatTextView tvBlogsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogsCount == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout throws a ClassCastException
      // only after all six children were found.
      return new RowProductMaterialBlogsBinding((LinearLayout) rootView, ibOptions, ivBlog,
          tvBlogsCount, tvSummery, tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
