/*
 * Binds the contact-details layout to typed references. inflate loads the layout and passes its
 * root to bind, which checks seven child ids in field order. It then builds a holder of eight
 * final references, the eighth being the root itself as llParent. Any absent child stops binding
 * with a NullPointerException naming that child's resource, and getRoot returns the root
 * LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityContactDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final RoundedImageView ivMemberImage;

  /**
   * The root view again, not a child; bind casts rootView, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final RecyclerView rvContactsRecords;

  @NonNull
  public final RecyclerView rvMembersOthersContacts;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; reached only through bind once every child has been found.
   */
  private ActivityContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull RoundedImageView ivMemberImage,
      @NonNull LinearLayout llParent, @NonNull CardView productCard,
      @NonNull RecyclerView rvContactsRecords, @NonNull RecyclerView rvMembersOthersContacts,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivMemberImage = ivMemberImage;
    this.llParent = llParent;
    this.productCard = productCard;
    this.rvContactsRecords = rvContactsRecords;
    this.rvMembersOthersContacts = rvMembersOthersContacts;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only contributes layout parameters, then calls addView itself
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only after all seven lookups succeed; rootView must be a LinearLayout or the cast at
   * the llParent step throws ClassCastException.
   */
  @NonNull
  public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      // Skips the id bookkeeping because the root is used directly; a missing productCard below
      // still leaves id at R.id.productCard for the message.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.rvContactsRecords;
      RecyclerView rvContactsRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsRecords == null) {
        break missingId;
      }

      id = R.id.rvMembersOthersContacts;
      RecyclerView rvMembersOthersContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersOthersContacts == null) {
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

      return new ActivityContactDetailsBinding((LinearLayout) rootView, flToolbar, ivMemberImage,
          llParent, productCard, rvContactsRecords, rvMembersOthersContacts, tvName, tvTitle);
    }
    // getResourceName turns the int id back into a readable package:id/name string, so a missing
    // tvTitle reports a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
