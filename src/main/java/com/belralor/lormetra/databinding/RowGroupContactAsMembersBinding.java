/*
 * Holds typed references to the views of one card row: a member image, a lock icon, name and title
 * text, a details button and a nested RecyclerView. Both inflate methods build the view from its
 * layout and then call bind, and bind also accepts a view inflated elsewhere. Either way, each
 * child is looked up once and kept in a final field, so callers never search the tree again. The
 * card at the root is also stored as productCard, so the two fields are one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowGroupContactAsMembersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnSeeContactDetails;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RoundedImageView ivMemberImage;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final RecyclerView rvContactsRecords;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowGroupContactAsMembersBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnSeeContactDetails, @NonNull ImageView ivLock,
      @NonNull RoundedImageView ivMemberImage, @NonNull CardView productCard,
      @NonNull RecyclerView rvContactsRecords, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSeeContactDetails = btnSeeContactDetails;
    this.ivLock = ivLock;
    this.ivMemberImage = ivMemberImage;
    this.productCard = productCard;
    this.rvContactsRecords = rvContactsRecords;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupContactAsMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to give the root, and the row is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupContactAsMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done by
    // hand below. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.row_group_contact_as_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupContactAsMembersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent, only the first one in this
      // order is named.
      id = R.id.btnSeeContactDetails;
      AppCompatTextView btnSeeContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeContactDetails == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only after the three
      // lookups above have succeeded.
      CardView productCard = (CardView) rootView;

      id = R.id.rvContactsRecords;
      RecyclerView rvContactsRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsRecords == null) {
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

      return new RowGroupContactAsMembersBinding((CardView) rootView, btnSeeContactDetails, ivLock,
          ivMemberImage, productCard, rvContactsRecords, tvName, tvTitle);
    }
    // The numeric id left by the break becomes a name of the form package:id/tvName for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
