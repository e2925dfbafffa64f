/*
 * Holds typed references to the views of a card row with a member image, an ImageView named
 * radioBtn, and name and title text. The inflate methods build the row from its layout and pass it
 * to bind, which also accepts a view inflated elsewhere. bind looks up each child once, keeps it
 * in a final field and throws, naming the first one that is absent. The root card is also stored
 * as productCard, so both fields refer to one object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowGroupConversationParticipantBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final CardView productCard;

  /**
   * A plain ImageView, so it has no checked state of its own; any selected look comes from the
   * image it is given.
   */
  @NonNull
  public final ImageView radioBtn;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowGroupConversationParticipantBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView ivMemberImage, @NonNull CardView productCard,
      @NonNull ImageView radioBtn, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.productCard = productCard;
    this.radioBtn = radioBtn;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupConversationParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupConversationParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. Parent is still passed so the root gets
    // matching layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_group_conversation_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupConversationParticipantBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      // Cast instead of looked up because the card is the root; a non-CardView root throws
      // ClassCastException here once the image lookup has passed.
      CardView productCard = (CardView) rootView;

      id = R.id.radioBtn;
      ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowGroupConversationParticipantBinding((CardView) rootView, ivMemberImage,
          productCard, radioBtn, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
