/*
 * Wraps the inflated activity_blog_item_row layout, whose root is a CardView, in final typed
 * fields for its eight child views. Both inflate methods end in bind, which looks up each child by
 * id and throws on the first one it cannot find. Only a full set of views reaches the private
 * constructor, so a layout change means changing the fields, the constructor and bind together.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityBlogItemRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivblogimage;

  @NonNull
  public final ImageView ivshare;

  @NonNull
  public final RelativeLayout rlblogimage;

  @NonNull
  public final RecyclerView rvtags;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtdescription;

  @NonNull
  public final AppCompatTextView txtwritten;

  @NonNull
  public final AppCompatTextView txtwrittenbyvalue;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityBlogItemRowBinding(@NonNull CardView rootView, @NonNull ImageView ivblogimage,
      @NonNull ImageView ivshare, @NonNull RelativeLayout rlblogimage,
      @NonNull RecyclerView rvtags, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtdescription, @NonNull AppCompatTextView txtwritten,
      @NonNull AppCompatTextView txtwrittenbyvalue) {
    this.rootView = rootView;
    this.ivblogimage = ivblogimage;
    this.ivshare = ivshare;
    this.rlblogimage = rlblogimage;
    this.rvtags = rvtags;
    this.txtTitle = txtTitle;
    this.txtdescription = txtdescription;
    this.txtwritten = txtwritten;
    this.txtwrittenbyvalue = txtwrittenbyvalue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBlogItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind receives that root. A non-null parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_blog_item_row, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in the fixed order below, and the first null result stops the search. For
   * example, if ivblogimage exists but ivshare does not, id holds R.id.ivshare when the block is
   * left.
   */
  @NonNull
  public static ActivityBlogItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivblogimage;
      ImageView ivblogimage = ViewBindings.findChildViewById(rootView, id);
      if (ivblogimage == null) {
        break missingId;
      }

      id = R.id.ivshare;
      ImageView ivshare = ViewBindings.findChildViewById(rootView, id);
      if (ivshare == null) {
        break missingId;
      }

      id = R.id.rlblogimage;
      RelativeLayout rlblogimage = ViewBindings.findChildViewById(rootView, id);
      if (rlblogimage == null) {
        break missingId;
      }

      id = R.id.rvtags;
      RecyclerView rvtags = ViewBindings.findChildViewById(rootView, id);
      if (rvtags == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtdescription;
      AppCompatTextView txtdescription = ViewBindings.findChildViewById(rootView, id);
      if (txtdescription == null) {
        break missingId;
      }

      id = R.id.txtwritten;
      AppCompatTextView txtwritten = ViewBindings.findChildViewById(rootView, id);
      if (txtwritten == null) {
        break missingId;
      }

      id = R.id.txtwrittenbyvalue;
      AppCompatTextView txtwrittenbyvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtwrittenbyvalue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CardView.
      return new ActivityBlogItemRowBinding((CardView) rootView, ivblogimage, ivshare, rlblogimage,
          rvtags, txtTitle, txtdescription, txtwritten, txtwrittenbyvalue);
    }
    // getResourceName turns the id into its package:type/entry form for the message, so the text
    // ends in something like id/ivshare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
