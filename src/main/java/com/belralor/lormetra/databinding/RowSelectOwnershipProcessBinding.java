/*
 * Gives typed access to the three child views of the row_select_ownership_process layout: a
 * selection image and two text views inside a LinearLayout root. The inflate overloads build the
 * view tree and hand it to bind. Callers can also call bind on a view they inflated themselves.
 * bind finds each child before it runs the private constructor, so a returned instance always has
 * every field set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowSelectOwnershipProcessBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts from the view passed in and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  private RowSelectOwnershipProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectOwnershipProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a container, and it stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectOwnershipProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView so that this returns the row, not the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_select_ownership_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectOwnershipProcessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing child. For
    // example, if ivSelected is found but tvCount is not, the message ends in id/tvCount and
    // tvName is never searched.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new RowSelectOwnershipProcessBinding((LinearLayout) rootView, ivSelected, tvCount,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
