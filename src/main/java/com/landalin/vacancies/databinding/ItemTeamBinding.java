/*
 * Wraps the item_team layout: bind finds three required child views by id under a CardView root
 * and stores them in final fields. The inflate overloads inflate the layout, attach it only when
 * asked, and defer to bind. No binding is ever built with a view missing.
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

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private; reached only from bind once all three views are found.
   */
  private ItemTeamBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvCount, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvCount = tvCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the CardView root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // The first null lookup breaks to the throw with id still set to that lookup's id. Example: if
    // tv_count is absent, iv_more passes, id is R.id.tv_count, and tv_team_name is never searched.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ItemTeamBinding((CardView) rootView, ivMore, tvCount, tvTeamName);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
