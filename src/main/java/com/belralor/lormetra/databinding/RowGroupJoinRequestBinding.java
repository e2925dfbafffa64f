/*
 * Holds typed references to the views of a card row with a user image, full-name and elapsed-time
 * text, a selection image, a more button and an inner LinearLayout. Both inflate methods end in
 * bind, which looks up all six children once, keeps them in final fields and throws, naming the
 * first one that is absent. Unlike the rows whose root card is also a field, every field here
 * comes from an id lookup under the root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowGroupJoinRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RoundedImageView ivUser;

  /**
   * An inner layout under the card, found by id; it is not the root.
   */
  @NonNull
  public final LinearLayout llitem;

  @NonNull
  public final TextView tvAgo;

  @NonNull
  public final TextView tvFullName;

  private RowGroupJoinRequestBinding(@NonNull CardView rootView, @NonNull ImageButton ibMore,
      @NonNull ImageView ivSelected, @NonNull RoundedImageView ivUser, @NonNull LinearLayout llitem,
      @NonNull TextView tvAgo, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.ibMore = ibMore;
    this.ivSelected = ivSelected;
    this.ivUser = ivUser;
    this.llitem = llitem;
    this.tvAgo = tvAgo;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupJoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupJoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the explicit addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_group_join_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupJoinRequestBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivUser;
      RoundedImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llitem;
      LinearLayout llitem = ViewBindings.findChildViewById(rootView, id);
      if (llitem == null) {
        break missingId;
      }

      // These two ids use the layout's snake_case names (tv_ago, tv_full_name) while the fields
      // are camelCase, so renaming either id in the layout changes the constant used here.
      id = R.id.tv_ago;
      TextView tvAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgo == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a CardView passes all six lookups and then
      // throws ClassCastException here.
      return new RowGroupJoinRequestBinding((CardView) rootView, ibMore, ivSelected, ivUser, llitem,
          tvAgo, tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
