/*
 * Binds the row_product_tutorials layout: an inflate overload creates the tree, and bind checks
 * six required children by id under a LinearLayout root. The checked views are stored in final
 * fields so callers can reach them directly.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final ImageView ivBlog;

  @NonNull
  public final RelativeLayout rlblogimage;

  @NonNull
  public final AppCompatTextView tvBlogsCount;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, after every view passed in has been found.
   */
  private RowProductTutorialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibOptions, @NonNull ImageView ivBlog,
      @NonNull RelativeLayout rlblogimage, @NonNull AppCompatTextView tvBlogsCount,
      @NonNull AppCompatTextView tvSummery, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.ivBlog = ivBlog;
    this.rlblogimage = rlblogimage;
    this.tvBlogsCount = tvBlogsCount;
    this.tvSummery = tvSummery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the row's own root; attachToParent set to true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.row_product_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for ibOptions, ivBlog, rlblogimage, tvBlogsCount, tvSummery and tvTitle in that
   * order. The first one absent ends the search, and its full resource name appears in the
   * NullPointerException.
   */
  @NonNull
  public static RowProductTutorialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ibOptions;
      // A view that exists under this id but has another class fails with ClassCastException at
      // this assignment, not with the missing-view error.
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivBlog;
      ImageView ivBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivBlog == null) {
        break missingId;
      }

      id = R.id.rlblogimage;
      RelativeLayout rlblogimage = ViewBindings.findChildViewById(rootView, id);
      if (rlblogimage == null) {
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

      // The LinearLayout cast runs only after all six lookups pass, so with a different root type
      // a missing view is reported first and a ClassCastException comes only otherwise.
      return new RowProductTutorialsBinding((LinearLayout) rootView, ibOptions, ivBlog, rlblogimage,
          tvBlogsCount, tvSummery, tvTitle);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tvSummery if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
