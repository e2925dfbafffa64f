/*
 * Holds typed references to the views of a card row with a member image, an ImageView named
 * radioBtn, and name and title text. The inflate methods build the row from its layout and call
 * bind, which looks up the four children, keeps them in final fields and throws, naming the first
 * one that is absent. productCard is the root card itself, so it and rootView are one object. The
 * set of views matches RowGroupConversationParticipantBinding field for field.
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

public final class RowGroupMemberToSelectForConversationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivMemberImage;

  /**
   * Same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView radioBtn;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowGroupMemberToSelectForConversationBinding(@NonNull CardView rootView,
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
  public static RowGroupMemberToSelectForConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupMemberToSelectForConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; attachToParent with a null parent makes the addView
    // below throw.
    View root = inflater.inflate(R.layout.row_group_member_to_select_for_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupMemberToSelectForConversationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      // The cast sits between the image lookup and the radioBtn lookup, so a non-CardView root is
      // reported only if ivMemberImage was found.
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

      return new RowGroupMemberToSelectForConversationBinding((CardView) rootView, ivMemberImage,
          productCard, radioBtn, tvName, tvTitle);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
