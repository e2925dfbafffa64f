/*
 * Holds typed references to the views of a list row whose LinearLayout root contains a card, a
 * member image, name, title and records-count text, a record icon and a more icon. Both inflate
 * methods end in bind, which looks up all seven children in a fixed order, keeps them in final
 * fields and throws, naming the first one that is absent. Here productCard is a separate child
 * found by id, not the root, so root and card are two objects.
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

public final class RowGroupMemberBinding implements ViewBinding {
  /**
   * Declared as LinearLayout so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecordIcon;

  /**
   * A child of the root here, so setting properties on getRoot does not change the card.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRecordsCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMemberImage, @NonNull ImageView ivMore,
      @NonNull ImageView ivRecordIcon, @NonNull CardView productCard,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRecordsCount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.ivMore = ivMore;
    this.ivRecordIcon = ivRecordIcon;
    this.productCard = productCard;
    this.tvName = tvName;
    this.tvRecordsCount = tvRecordsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupMemberBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked in this order: if, say, ivMore and tvTitle are both absent, the exception names
      // ivMore.
      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRecordIcon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecordsCount;
      AppCompatTextView tvRecordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // succeed.
      return new RowGroupMemberBinding((LinearLayout) rootView, ivMemberImage, ivMore, ivRecordIcon,
          productCard, tvName, tvRecordsCount, tvTitle);
    }
    // id still holds the constant that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
