/*
 * Binds the group-comment card: a CardView root with seven required children, namely an
 * ImageButton, a RoundedImageView, a ConstraintLayout and four TextViews. inflate passes the new
 * tree to bind, which checks the children in order and returns them as non-null fields. The first
 * missing id ends the lookup, and the exception reports it by name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutItemGroupCommentsBinding implements ViewBinding {
  /**
   * Private and typed CardView. bind casts the root only after all seven lookups pass, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final RoundedImageView ivUser;

  @NonNull
  public final ConstraintLayout llNameCont;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPostedBy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleInGroup;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private LayoutItemGroupCommentsBinding(@NonNull CardView rootView, @NonNull ImageButton ibMore,
      @NonNull RoundedImageView ivUser, @NonNull ConstraintLayout llNameCont,
      @NonNull TextView tvMessage, @NonNull TextView tvPostedBy, @NonNull TextView tvTime,
      @NonNull TextView tvTitleInGroup) {
    this.rootView = rootView;
    this.ibMore = ibMore;
    this.ivUser = ivUser;
    this.llNameCont = llNameCont;
    this.tvMessage = tvMessage;
    this.tvPostedBy = tvPostedBy;
    this.tvTime = tvTime;
    this.tvTitleInGroup = tvTitleInGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_item_group_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, from ibMore first to tvTitleInGroup last. If only tvTime
    // is missing, the block breaks after five successful lookups with id equal to R.id.tvTime.
    missingId: {
      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivUser;
      RoundedImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llNameCont;
      ConstraintLayout llNameCont = ViewBindings.findChildViewById(rootView, id);
      if (llNameCont == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // Each of the four text lookups is typed TextView, so any TextView subclass carrying the id
      // also matches.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPostedBy;
      TextView tvPostedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedBy == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleInGroup;
      TextView tvTitleInGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInGroup == null) {
        break missingId;
      }

      // Only reached when all seven views were found; the constructor then keeps them as final
      // fields for the binding's lifetime.
      return new LayoutItemGroupCommentsBinding((CardView) rootView, ibMore, ivUser, llNameCont,
          tvMessage, tvPostedBy, tvTime, tvTitleInGroup);
    }
    // The resource name replaces the integer id in the message, for example one ending in
    // id/tvTime, before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
