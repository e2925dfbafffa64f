/*
 * Binds the views of the all_share_activity_single_row layout, whose root is a CardView, to typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * member image, radio button, image container, avatar text and name text in that order, and stores
 * the root itself as productCard. If a lookup fails, bind throws NullPointerException naming that
 * id; otherwise it builds the instance through the private constructor.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Every field is non-null on any instance, since the constructor is private and is called only
 * after all lookups succeed.
 */
public final class AllShareActivitySingleRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMemberImage;

  /**
   * Holds the same object as rootView, since bind assigns the root here instead of looking it up.
   * getRoot() and productCard are interchangeable.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView radioBtn;

  @NonNull
  public final FrameLayout teamImageViewContainer;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  private AllShareActivitySingleRowBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMemberImage, @NonNull CardView productCard, @NonNull ImageView radioBtn,
      @NonNull FrameLayout teamImageViewContainer, @NonNull TextView tvAvatar,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.productCard = productCard;
    this.radioBtn = radioBtn;
    this.teamImageViewContainer = teamImageViewContainer;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllShareActivitySingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so root is the inflated card and not the parent. Attaching
   * happens afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AllShareActivitySingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_share_activity_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllShareActivitySingleRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMemberImage;
      ImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      // The root cast comes after the ivMemberImage check, so a missing ivMemberImage is reported
      // even if the root is not a CardView. With ivMemberImage present, a non-CardView root throws
      // ClassCastException before radioBtn is checked.
      CardView productCard = (CardView) rootView;

      id = R.id.radioBtn;
      ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.team_image_view_container;
      FrameLayout teamImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamImageViewContainer == null) {
        break missingId;
      }

      // tvAvatar must be a TextView or a subclass, while tvName must be an AppCompatTextView; a
      // view of a narrower class than the field fails the typed assignment.
      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The second cast of the root cannot fail, because the same cast already succeeded for
      // productCard.
      return new AllShareActivitySingleRowBinding((CardView) rootView, ivMemberImage, productCard,
          radioBtn, teamImageViewContainer, tvAvatar, tvName);
    }
    // Reached only through a break, with id holding the first missing view's id, for example
    // R.id.radioBtn when ivMemberImage exists but radioBtn does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
