/*
 * Binds the item_action layout, a CardView root holding two image views, a TextView and an
 * ExpandableTextView. The inflate overloads inflate it unattached, add it to the parent only when
 * asked, and pass it to bind. bind finds the four children and builds the binding only if all of
 * them are present.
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

import ui.CustomViews.ExpandableTextView;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDisable;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final ExpandableTextView tvSubName;

  private ItemActionBinding(@NonNull CardView rootView, @NonNull ImageView ivDisable,
      @NonNull ImageView ivMore, @NonNull TextView tvActionName,
      @NonNull ExpandableTextView tvSubName) {
    this.rootView = rootView;
    this.ivDisable = ivDisable;
    this.ivMore = ivMore;
    this.tvActionName = tvActionName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build the card's layout
    // params from the parent and still return the card itself, not the parent.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    // With a null parent and attachToParent true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // If tv_action_name is absent, id is left at R.id.tv_action_name and tv_sub_name is never
    // looked up.
    missingId: {
      id = R.id.iv_disable;
      ImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      ExpandableTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The cast needs a CardView root; any other root type throws ClassCastException here, after
      // all four children have been found.
      return new ItemActionBinding((CardView) rootView, ivDisable, ivMore, tvActionName, tvSubName);
    }
    // The name has the form "com.landalin.vacancies:id/tv_sub_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
