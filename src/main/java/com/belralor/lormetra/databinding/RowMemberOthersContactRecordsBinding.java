/*
 * Binds a contact record row layout: a CardView root holding an icon image and a value text view,
 * with the root also exposed as the rowContacts field. inflate builds the views and passes the
 * root to bind. bind checks both children by ID and throws naming the first missing one.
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

public final class RowMemberOthersContactRecordsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final CardView rowContacts;

  @NonNull
  public final AppCompatTextView tvRecordValue;

  private RowMemberOthersContactRecordsBinding(@NonNull CardView rootView,
      @NonNull ImageView ivRecordIcon, @NonNull CardView rowContacts,
      @NonNull AppCompatTextView tvRecordValue) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.rowContacts = rowContacts;
    this.tvRecordValue = tvRecordValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMemberOthersContactRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMemberOthersContactRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the inflater only borrows the parent's layout params. The
    // manual add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_member_others_contact_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMemberOthersContactRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRecordIcon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      // rowContacts is the root itself cast to CardView, not a separate child. It needs no lookup,
      // and it and getRoot return the same view.
      CardView rowContacts = (CardView) rootView;

      id = R.id.tvRecordValue;
      AppCompatTextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      return new RowMemberOthersContactRecordsBinding((CardView) rootView, ivRecordIcon,
          rowContacts, tvRecordValue);
    }
    // id still holds the failed lookup's ID, ivRecordIcon or tvRecordValue in that check order,
    // and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
