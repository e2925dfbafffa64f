/*
 * Binds the item_resume layout, which must have a CardView root, to seven typed children: two
 * images, one LinearLayout and four TextViews. Both inflate overloads inflate the layout detached
 * and then call bind, which can also be used alone on an existing root. bind resolves each child
 * by ID in declaration order and throws on the first one missing. Otherwise it builds the binding
 * through the private constructor, so all public fields are non-null for the binding's lifetime.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemResumeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLinked;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed LinearLayout, so the element with this ID must be a LinearLayout or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvCandidateName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private and called only from bind, after every child has been found. It stores references and
   * looks nothing up.
   */
  private ItemResumeBinding(@NonNull CardView rootView, @NonNull ImageView ivLinked,
      @NonNull ImageView ivMore, @NonNull LinearLayout linearLayout8,
      @NonNull TextView tvCandidateName, @NonNull TextView tvEmail, @NonNull TextView tvMobile,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivLinked = ivLinked;
    this.ivMore = ivMore;
    this.linearLayout8 = linearLayout8;
    this.tvCandidateName = tvCandidateName;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build params from and
   * the view is left detached.
   */
  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it. Inflating
   * with attachToRoot false keeps root as the CardView that bind casts.
   */
  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so the error path can name it. With ivLinked
      // present but ivMore absent, id holds R.id.ivMore when the block exits, and the five later
      // lookups never run.
      id = R.id.ivLinked;
      ImageView ivLinked = ViewBindings.findChildViewById(rootView, id);
      if (ivLinked == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      // Declared as TextView, so a subclass of TextView at this ID is also accepted.
      TextView tvCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. A root that is not a CardView throws
      // ClassCastException here instead of the missing-ID error.
      return new ItemResumeBinding((CardView) rootView, ivLinked, ivMore, linearLayout8,
          tvCandidateName, tvEmail, tvMobile, tvPosition);
    }
    // Only the one ID held in id is reported, even if several children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
