/*
 * Inflates or binds the member card, with one image and three plain TextViews under a CardView
 * root. Inflation feeds into bind. bind resolves the four children in order, then either returns
 * the binding or throws NullPointerException naming the first id it could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as TextView, so the layout element for tv_email can be any TextView or subclass.
   */
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsername;

  private ItemMemberBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvEmail, @NonNull TextView tvStatus, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvEmail = tvEmail;
    this.tvStatus = tvStatus;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout attributes have no container to apply
    // to until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the add happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups search only below this rootView, so an id such as iv_more that other layouts also
      // declare resolves to this card's own view.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Built only after all four lookups have succeeded. The cast requires the root to be a
      // CardView.
      return new ItemMemberBinding((CardView) rootView, ivMore, tvEmail, tvStatus, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name pinpoints the absent view, such as "com.landalin.vacancies:id/tv_username"
    // when that id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
