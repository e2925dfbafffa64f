/*
 * Wraps the item_candidate_action layout, whose root is a CardView containing a checkbox, an
 * ImageView and two TextViews, in a holder with final public fields. Both inflate overloads finish
 * in bind, which fills the fields by id lookup and builds the instance via the private
 * constructor. bind throws when any looked-up child is missing.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemCandidateActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as the root returned by getRoot, since bind assigns the root view to it
   * instead of searching for it.
   */
  @NonNull
  public final CardView cardMainAction;

  @NonNull
  public final AppCompatCheckBox chbAction;

  @NonNull
  public final ImageView ivActionMore;

  @NonNull
  public final TextView tvActionOwner;

  @NonNull
  public final TextView tvActionType;

  private ItemCandidateActionBinding(@NonNull CardView rootView, @NonNull CardView cardMainAction,
      @NonNull AppCompatCheckBox chbAction, @NonNull ImageView ivActionMore,
      @NonNull TextView tvActionOwner, @NonNull TextView tvActionType) {
    this.rootView = rootView;
    this.cardMainAction = cardMainAction;
    this.chbAction = chbAction;
    this.ivActionMore = ivActionMore;
    this.tvActionOwner = tvActionOwner;
    this.tvActionType = tvActionType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandidateActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_candidate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCandidateActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused here rather than looked up: findChildViewById searches only the root's
      // children and their descendants, so the root's own id would not be found. No id is assigned
      // and nothing is checked, so this step can never cause a break.
      CardView cardMainAction = (CardView) rootView;

      id = R.id.chb_action;
      AppCompatCheckBox chbAction = ViewBindings.findChildViewById(rootView, id);
      if (chbAction == null) {
        break missingId;
      }

      id = R.id.iv_action_more;
      ImageView ivActionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMore == null) {
        break missingId;
      }

      id = R.id.tv_action_owner;
      TextView tvActionOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOwner == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = ViewBindings.findChildViewById(rootView, id);
      if (tvActionType == null) {
        break missingId;
      }

      return new ItemCandidateActionBinding((CardView) rootView, cardMainAction, chbAction,
          ivActionMore, tvActionOwner, tvActionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
