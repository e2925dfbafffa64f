/*
 * Binds a card-rooted conversation row that shows an agent icon, a rounded member image, date and
 * row containers, a selection image and text views for time, message, name, title and unread
 * count. The inflate overloads build the tree from R.layout.row_conversation and pass the root to
 * bind. bind checks ten child ids one after another, keeping the last one tried in id. It either
 * returns a holder with every reference filled or throws a NullPointerException that names the
 * first id not found. The root card is exposed twice, through getRoot and through productCard.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowConversationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llRowCont;

  /**
   * Refers to the same object as rootView, because bind stores the cast root in both, so changes
   * made through productCard show on getRoot() too.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView radioBtn;

  @NonNull
  public final AppCompatTextView tvAgo;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnReadMessagesCount;

  private RowConversationBinding(@NonNull CardView rootView, @NonNull ImageView ivAgent,
      @NonNull RoundedImageView ivMemberImage, @NonNull LinearLayout llDateTime,
      @NonNull LinearLayout llRowCont, @NonNull CardView productCard, @NonNull ImageView radioBtn,
      @NonNull AppCompatTextView tvAgo, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnReadMessagesCount) {
    this.rootView = rootView;
    this.ivAgent = ivAgent;
    this.ivMemberImage = ivMemberImage;
    this.llDateTime = llDateTime;
    this.llRowCont = llRowCont;
    this.productCard = productCard;
    this.radioBtn = radioBtn;
    this.tvAgo = tvAgo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUnReadMessagesCount = tvUnReadMessagesCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the card itself rather than the parent, which is what
    // bind needs. The parent only lends layout params.
    View root = inflater.inflate(R.layout.row_conversation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConversationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If ivMemberImage and tvTitle are
      // both missing, only ivMemberImage appears in the exception, and tvTitle is never tried.
      id = R.id.ivAgent;
      ImageView ivAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.llDateTime;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.llRowCont;
      LinearLayout llRowCont = ViewBindings.findChildViewById(rootView, id);
      if (llRowCont == null) {
        break missingId;
      }

      // The root is taken as productCard instead of being looked up among its children. This cast
      // sits between the lookups, so a root that is not a CardView fails with ClassCastException
      // only after ivAgent through llRowCont are found. If one of those four is missing, the
      // NullPointerException comes first.
      CardView productCard = (CardView) rootView;

      id = R.id.radioBtn;
      ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tvAgo;
      AppCompatTextView tvAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.tvUnReadMessagesCount;
      AppCompatTextView tvUnReadMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMessagesCount == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each lookup above either succeeded or
      // broke out of the block.
      return new RowConversationBinding((CardView) rootView, ivAgent, ivMemberImage, llDateTime,
          llRowCont, productCard, radioBtn, tvAgo, tvMessage, tvName, tvTitle,
          tvUnReadMessagesCount);
    }
    // id holds the id of the lookup that returned null, and getResourceName converts it into a
    // readable package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
