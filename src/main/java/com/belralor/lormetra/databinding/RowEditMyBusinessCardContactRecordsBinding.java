/*
 * Wraps one contact-record row whose CardView root holds drag, member, more, show/hide and type
 * images, a row container and a value text, so callers reach each child through a final field
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up every child once
 * and either returns a fully filled binding or throws, so no instance exists with a missing child.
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

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("CheckReturnValue")
public final class RowEditMyBusinessCardContactRecordsBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field rather
   * than finding a child.
   */
  @NonNull
  public final CardView editBusinessCard;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShowHide;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llRowCont;

  @NonNull
  public final AppCompatTextView tvRecordValue;

  /**
   * Private so instances come only from bind, which has already checked each child for null.
   */
  private RowEditMyBusinessCardContactRecordsBinding(@NonNull CardView rootView,
      @NonNull CardView editBusinessCard, @NonNull ImageView ivDrag,
      @NonNull RoundedImageView ivMemberImage, @NonNull ImageView ivMore,
      @NonNull ImageView ivShowHide, @NonNull ImageView ivType, @NonNull LinearLayout llRowCont,
      @NonNull AppCompatTextView tvRecordValue) {
    this.rootView = rootView;
    this.editBusinessCard = editBusinessCard;
    this.ivDrag = ivDrag;
    this.ivMemberImage = ivMemberImage;
    this.ivMore = ivMore;
    this.ivShowHide = ivShowHide;
    this.ivType = ivType;
    this.llRowCont = llRowCont;
    this.tvRecordValue = tvRecordValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static RowEditMyBusinessCardContactRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater} and optionally
   * attach it to the given {@code parent} {@link ViewGroup} (depending on
   * {@code attachToParent}).
   */
  @NonNull
  public static RowEditMyBusinessCardContactRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply matching LayoutParams, and it makes inflate return
    // the row itself rather than parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.row_edit_my_business_card_contact_records, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view the row root whether or not it is
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified {@code view} to an instance of this layout.
   */
  @NonNull
  public static RowEditMyBusinessCardContactRecordsBinding bind(@NonNull View rootView) {
    // This is an unchecked cast, so a root that is not a CardView fails here with
    // ClassCastException before any child lookup.
    CardView editBusinessCard = (CardView) rootView;

    int id;
    // Each failed lookup stores its id and breaks out of this labeled block; only a full pass
    // reaches the return inside it, so the code after the block runs only on a miss. Checks run in
    // field order, so a layout lacking both ivDrag and ivMore reports only ivDrag.
    missingId: {
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, R.id.ivDrag);
      if (ivDrag == null) {
        id = R.id.ivDrag;
        break missingId;
      }

      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, R.id.ivMemberImage);
      if (ivMemberImage == null) {
        id = R.id.ivMemberImage;
        break missingId;
      }

      ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.ivMore);
      if (ivMore == null) {
        id = R.id.ivMore;
        break missingId;
      }

      ImageView ivShowHide = ViewBindings.findChildViewById(rootView, R.id.ivShowHide);
      if (ivShowHide == null) {
        id = R.id.ivShowHide;
        break missingId;
      }

      ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.ivType);
      if (ivType == null) {
        id = R.id.ivType;
        break missingId;
      }

      LinearLayout llRowCont = ViewBindings.findChildViewById(rootView, R.id.llRowCont);
      if (llRowCont == null) {
        id = R.id.llRowCont;
        break missingId;
      }

      AppCompatTextView tvRecordValue = ViewBindings.findChildViewById(rootView, R.id.tvRecordValue);
      if (tvRecordValue == null) {
        id = R.id.tvRecordValue;
        break missingId;
      }

      return new RowEditMyBusinessCardContactRecordsBinding((CardView) rootView, editBusinessCard,
          ivDrag, ivMemberImage, ivMore, ivShowHide, ivType, llRowCont, tvRecordValue);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
