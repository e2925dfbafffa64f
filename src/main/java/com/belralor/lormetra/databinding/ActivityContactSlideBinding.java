/*
 * Binds the contact-slide layout to typed final references. Its LinearLayoutCompat root holds
 * eight TextInputLayout and TextInputEditText pairs, an image button, and image, icon and text
 * views named for an attachment. inflate loads the layout and forwards the root to bind, which
 * checks twenty-three child ids in field order. bind then constructs the holder or throws a
 * NullPointerException naming the first absent id. layoutContactParent is not looked up; it is the
 * root itself, so it and getRoot refer to one object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes twenty-four public final view references plus the private root; the holder keeps no
 * other state and never reassigns them.
 */
public final class ActivityContactSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A text view, not a button widget; the layout must declare it as AppCompatTextView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnContactAttachAPhoto;

  /**
   * Each et field pairs by name with a til field below; the two are bound independently by their
   * own ids, so a layout missing either one fails the whole bind.
   */
  @NonNull
  public final TextInputEditText etChatPerson;

  @NonNull
  public final TextInputEditText etContactTitle;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etLocationLink;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etWhatsapp;

  @NonNull
  public final TextInputEditText etwebaddress;

  @NonNull
  public final AppCompatImageButton ibContactMore;

  @NonNull
  public final ImageView ivContactAttachedImage;

  @NonNull
  public final ImageView ivContactFileType;

  /**
   * The root itself, obtained by casting in bind rather than by id; identical to rootView.
   */
  @NonNull
  public final LinearLayoutCompat layoutContactParent;

  /**
   * Bound by its own id like the attachment image, icon, name and size fields; because lookups
   * search the whole tree, those views are not required to sit inside it.
   */
  @NonNull
  public final LinearLayout llContactAttachmentCont;

  @NonNull
  public final TextInputLayout tilChatPerson;

  @NonNull
  public final TextInputLayout tilContactTitle;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilLocationLink;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilWhatsapp;

  @NonNull
  public final TextInputLayout tilwebaddress;

  @NonNull
  public final TextView tvContactFileName;

  @NonNull
  public final TextView tvContactFileSize;

  /**
   * Twenty-five arguments in field order with rootView first; bind passes the same object as
   * rootView and layoutContactParent.
   */
  private ActivityContactSlideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnContactAttachAPhoto,
      @NonNull TextInputEditText etChatPerson, @NonNull TextInputEditText etContactTitle,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etLocation,
      @NonNull TextInputEditText etLocationLink, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etWhatsapp, @NonNull TextInputEditText etwebaddress,
      @NonNull AppCompatImageButton ibContactMore, @NonNull ImageView ivContactAttachedImage,
      @NonNull ImageView ivContactFileType, @NonNull LinearLayoutCompat layoutContactParent,
      @NonNull LinearLayout llContactAttachmentCont, @NonNull TextInputLayout tilChatPerson,
      @NonNull TextInputLayout tilContactTitle, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilLocation, @NonNull TextInputLayout tilLocationLink,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilWhatsapp,
      @NonNull TextInputLayout tilwebaddress, @NonNull TextView tvContactFileName,
      @NonNull TextView tvContactFileSize) {
    this.rootView = rootView;
    this.btnContactAttachAPhoto = btnContactAttachAPhoto;
    this.etChatPerson = etChatPerson;
    this.etContactTitle = etContactTitle;
    this.etEmail = etEmail;
    this.etLocation = etLocation;
    this.etLocationLink = etLocationLink;
    this.etPhone = etPhone;
    this.etWhatsapp = etWhatsapp;
    this.etwebaddress = etwebaddress;
    this.ibContactMore = ibContactMore;
    this.ivContactAttachedImage = ivContactAttachedImage;
    this.ivContactFileType = ivContactFileType;
    this.layoutContactParent = layoutContactParent;
    this.llContactAttachmentCont = llContactAttachmentCont;
    this.tilChatPerson = tilChatPerson;
    this.tilContactTitle = tilContactTitle;
    this.tilEmail = tilEmail;
    this.tilLocation = tilLocation;
    this.tilLocationLink = tilLocationLink;
    this.tilPhone = tilPhone;
    this.tilWhatsapp = tilWhatsapp;
    this.tilwebaddress = tilwebaddress;
    this.tvContactFileName = tvContactFileName;
    this.tvContactFileSize = tvContactFileSize;
  }

  /**
   * Returns the LinearLayoutCompat root, the same instance as layoutContactParent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent-derived layout parameters
   * and is never attached.
   */
  @NonNull
  public static ActivityContactSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the returned view is the layout root rather than
   * parent, then attaches manually; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityContactSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with several views absent the message names the first in that
   * order, for example etEmail before tilEmail.
   */
  @NonNull
  public static ActivityContactSlideBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btnContactAttachAPhoto;
      AppCompatTextView btnContactAttachAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAttachAPhoto == null) {
        break missingId;
      }

      id = R.id.etChatPerson;
      TextInputEditText etChatPerson = ViewBindings.findChildViewById(rootView, id);
      if (etChatPerson == null) {
        break missingId;
      }

      id = R.id.etContactTitle;
      TextInputEditText etContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (etContactTitle == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etLocationLink;
      TextInputEditText etLocationLink = ViewBindings.findChildViewById(rootView, id);
      if (etLocationLink == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etWhatsapp;
      TextInputEditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      id = R.id.etwebaddress;
      TextInputEditText etwebaddress = ViewBindings.findChildViewById(rootView, id);
      if (etwebaddress == null) {
        break missingId;
      }

      id = R.id.ibContactMore;
      AppCompatImageButton ibContactMore = ViewBindings.findChildViewById(rootView, id);
      if (ibContactMore == null) {
        break missingId;
      }

      id = R.id.ivContactAttachedImage;
      ImageView ivContactAttachedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAttachedImage == null) {
        break missingId;
      }

      id = R.id.ivContactFileType;
      ImageView ivContactFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivContactFileType == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after the twelve
      // lookups above but before the remaining eleven, so an absent view later in the list goes
      // unreported.
      LinearLayoutCompat layoutContactParent = (LinearLayoutCompat) rootView;

      id = R.id.llContactAttachmentCont;
      LinearLayout llContactAttachmentCont = ViewBindings.findChildViewById(rootView, id);
      if (llContactAttachmentCont == null) {
        break missingId;
      }

      id = R.id.tilChatPerson;
      TextInputLayout tilChatPerson = ViewBindings.findChildViewById(rootView, id);
      if (tilChatPerson == null) {
        break missingId;
      }

      id = R.id.tilContactTitle;
      TextInputLayout tilContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilContactTitle == null) {
        break missingId;
      }

      // Example: if only tilEmail is absent, the fifteen lookups before it succeed and etEmail
      // binds fine, but id now holds R.id.tilEmail, so the exception names it and no holder is
      // built.
      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilLocation;
      TextInputLayout tilLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.tilLocationLink;
      TextInputLayout tilLocationLink = ViewBindings.findChildViewById(rootView, id);
      if (tilLocationLink == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilWhatsapp;
      TextInputLayout tilWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tilWhatsapp == null) {
        break missingId;
      }

      id = R.id.tilwebaddress;
      TextInputLayout tilwebaddress = ViewBindings.findChildViewById(rootView, id);
      if (tilwebaddress == null) {
        break missingId;
      }

      // tvContactFileName and tvContactFileSize are typed as plain TextView, so the layout may use
      // any TextView there, while btnContactAttachAPhoto requires AppCompatTextView.
      id = R.id.tvContactFileName;
      TextView tvContactFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFileName == null) {
        break missingId;
      }

      id = R.id.tvContactFileSize;
      TextView tvContactFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFileSize == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same object
      // that is passed as layoutContactParent.
      return new ActivityContactSlideBinding((LinearLayoutCompat) rootView, btnContactAttachAPhoto,
          etChatPerson, etContactTitle, etEmail, etLocation, etLocationLink, etPhone, etWhatsapp,
          etwebaddress, ibContactMore, ivContactAttachedImage, ivContactFileType,
          layoutContactParent, llContactAttachmentCont, tilChatPerson, tilContactTitle, tilEmail,
          tilLocation, tilLocationLink, tilPhone, tilWhatsapp, tilwebaddress, tvContactFileName,
          tvContactFileSize);
    }
    // Reached only by a break; id then holds the first absent view's id, which getResourceName
    // turns into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
