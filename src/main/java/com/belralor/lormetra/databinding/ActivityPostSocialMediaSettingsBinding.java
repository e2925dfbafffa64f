/*
 * Holds typed references to the views of the activity_post_social_media_settings layout, so
 * callers can reach the title, description, channel inputs, attachment preview and buttons without
 * looking each one up. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each child by id and either returns a complete instance or throws when a required id is
 * absent. The constructor is private, so instances come only from bind, and every public field is
 * final, so the set of views stays fixed for the life of the binding. The root must be a
 * LinearLayout, and it serves as both getRoot() and llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Once construction finishes, every public field is final and non-null, so callers can use any of
 * them without a null check.
 */
public final class ActivityPostSocialMediaSettingsBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as llParent, because bind passes the root in both places.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAttachAPhoto;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPost;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etFacebook;

  @NonNull
  public final TextInputEditText etInsta;

  @NonNull
  public final TextInputEditText etLinkedIn;

  @NonNull
  public final TextInputEditText etOthers;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etTwitter;

  @NonNull
  public final AppCompatImageButton ibRemoveAttachment;

  @NonNull
  public final ImageView ivAttachedImage;

  @NonNull
  public final ImageView ivExpandCollapseSection1;

  @NonNull
  public final ImageView ivExpandCollapseSection2;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llAttachmentCont;

  @NonNull
  public final LinearLayout llBtnExpandCollapseSection1;

  @NonNull
  public final LinearLayout llBtnExpandCollapseSection2;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llLinkedInCont;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so llParent ==
   * getRoot() always holds.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSectionChannels;

  @NonNull
  public final LinearLayout llSectionMetaData;

  @NonNull
  public final ProgressBar pbimage;

  @NonNull
  public final TextInputLayout tilDesc;

  @NonNull
  public final TextInputLayout tilFacebook;

  @NonNull
  public final TextInputLayout tilInsta;

  @NonNull
  public final TextInputLayout tilLinkedIn;

  @NonNull
  public final TextInputLayout tilOthers;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextInputLayout tilTwitter;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * It is declared as a plain View, so any widget carrying this id passes the type check in bind.
   */
  @NonNull
  public final View viewMetaDataSectionSeparator;

  /**
   * bind is the only caller. The constructor stores the references with no checks and relies on
   * bind having ruled out nulls. The argument order in bind must match this parameter order. Many
   * parameters share a type, such as the seven TextInputEditText fields, so swapping two of them
   * would still compile and would silently exchange the views.
   */
  private ActivityPostSocialMediaSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAttachAPhoto, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPost, @NonNull TextInputEditText etDesc,
      @NonNull TextInputEditText etFacebook, @NonNull TextInputEditText etInsta,
      @NonNull TextInputEditText etLinkedIn, @NonNull TextInputEditText etOthers,
      @NonNull TextInputEditText etTitle, @NonNull TextInputEditText etTwitter,
      @NonNull AppCompatImageButton ibRemoveAttachment, @NonNull ImageView ivAttachedImage,
      @NonNull ImageView ivExpandCollapseSection1, @NonNull ImageView ivExpandCollapseSection2,
      @NonNull ImageView ivFileType, @NonNull LinearLayout llAttachmentCont,
      @NonNull LinearLayout llBtnExpandCollapseSection1,
      @NonNull LinearLayout llBtnExpandCollapseSection2, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llLinkedInCont, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llSectionChannels, @NonNull LinearLayout llSectionMetaData,
      @NonNull ProgressBar pbimage, @NonNull TextInputLayout tilDesc,
      @NonNull TextInputLayout tilFacebook, @NonNull TextInputLayout tilInsta,
      @NonNull TextInputLayout tilLinkedIn, @NonNull TextInputLayout tilOthers,
      @NonNull TextInputLayout tilTitle, @NonNull TextInputLayout tilTwitter,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull View viewMetaDataSectionSeparator) {
    this.rootView = rootView;
    this.btnAttachAPhoto = btnAttachAPhoto;
    this.btnCancel = btnCancel;
    this.btnPost = btnPost;
    this.etDesc = etDesc;
    this.etFacebook = etFacebook;
    this.etInsta = etInsta;
    this.etLinkedIn = etLinkedIn;
    this.etOthers = etOthers;
    this.etTitle = etTitle;
    this.etTwitter = etTwitter;
    this.ibRemoveAttachment = ibRemoveAttachment;
    this.ivAttachedImage = ivAttachedImage;
    this.ivExpandCollapseSection1 = ivExpandCollapseSection1;
    this.ivExpandCollapseSection2 = ivExpandCollapseSection2;
    this.ivFileType = ivFileType;
    this.llAttachmentCont = llAttachmentCont;
    this.llBtnExpandCollapseSection1 = llBtnExpandCollapseSection1;
    this.llBtnExpandCollapseSection2 = llBtnExpandCollapseSection2;
    this.llContentView = llContentView;
    this.llLinkedInCont = llLinkedInCont;
    this.llParent = llParent;
    this.llSectionChannels = llSectionChannels;
    this.llSectionMetaData = llSectionMetaData;
    this.pbimage = pbimage;
    this.tilDesc = tilDesc;
    this.tilFacebook = tilFacebook;
    this.tilInsta = tilInsta;
    this.tilLinkedIn = tilLinkedIn;
    this.tilOthers = tilOthers;
    this.tilTitle = tilTitle;
    this.tilTwitter = tilTwitter;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.viewMetaDataSectionSeparator = viewMetaDataSectionSeparator;
  }

  /**
   * Returns the root that bind received, which is the top of the bound hierarchy and the same
   * object as llParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root, and the
   * result is left unattached.
   */
  @NonNull
  public static ActivityPostSocialMediaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. With a non-null parent and false, the root gets LayoutParams generated from the
   * parent but stays detached.
   */
  @NonNull
  public static ActivityPostSocialMediaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, it would return the parent rather
    // than the layout root, and bind would then search the wrong view. The explicit addView below
    // does the attaching instead.
    View root = inflater.inflate(R.layout.activity_post_social_media_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must already be inflated. The first failed lookup throws a
   * NullPointerException that names the id. A child whose real class differs from its declared
   * type throws a ClassCastException at its assignment, because the generic lookup casts at the
   * call site.
   */
  @NonNull
  public static ActivityPostSocialMediaSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field-name order, and only the first missing id is reported. For example,
      // if both btnCancel and etTitle are absent, the message names btnCancel and etTitle goes
      // unmentioned.
      id = R.id.btnAttachAPhoto;
      // findChildViewById searches the root's descendants, not the root itself, so an id set on
      // the root would not satisfy this lookup.
      AppCompatTextView btnAttachAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachAPhoto == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPost;
      AppCompatButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etFacebook;
      TextInputEditText etFacebook = ViewBindings.findChildViewById(rootView, id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.etInsta;
      TextInputEditText etInsta = ViewBindings.findChildViewById(rootView, id);
      if (etInsta == null) {
        break missingId;
      }

      id = R.id.etLinkedIn;
      TextInputEditText etLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedIn == null) {
        break missingId;
      }

      id = R.id.etOthers;
      TextInputEditText etOthers = ViewBindings.findChildViewById(rootView, id);
      if (etOthers == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etTwitter;
      TextInputEditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.ibRemoveAttachment;
      AppCompatImageButton ibRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.ivAttachedImage;
      ImageView ivAttachedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedImage == null) {
        break missingId;
      }

      id = R.id.ivExpandCollapseSection1;
      ImageView ivExpandCollapseSection1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapseSection1 == null) {
        break missingId;
      }

      id = R.id.ivExpandCollapseSection2;
      ImageView ivExpandCollapseSection2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapseSection2 == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.llAttachmentCont;
      LinearLayout llAttachmentCont = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentCont == null) {
        break missingId;
      }

      id = R.id.llBtnExpandCollapseSection1;
      LinearLayout llBtnExpandCollapseSection1 = ViewBindings.findChildViewById(rootView, id);
      if (llBtnExpandCollapseSection1 == null) {
        break missingId;
      }

      id = R.id.llBtnExpandCollapseSection2;
      LinearLayout llBtnExpandCollapseSection2 = ViewBindings.findChildViewById(rootView, id);
      if (llBtnExpandCollapseSection2 == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.llLinkedInCont;
      LinearLayout llLinkedInCont = ViewBindings.findChildViewById(rootView, id);
      if (llLinkedInCont == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so llParent can never be reported missing. If the
      // layout root is not a LinearLayout, this cast throws a ClassCastException, but only after
      // the twenty lookups above have succeeded. A missing earlier view is therefore reported
      // first, as a NullPointerException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSectionChannels;
      LinearLayout llSectionChannels = ViewBindings.findChildViewById(rootView, id);
      if (llSectionChannels == null) {
        break missingId;
      }

      id = R.id.llSectionMetaData;
      LinearLayout llSectionMetaData = ViewBindings.findChildViewById(rootView, id);
      if (llSectionMetaData == null) {
        break missingId;
      }

      id = R.id.pbimage;
      ProgressBar pbimage = ViewBindings.findChildViewById(rootView, id);
      if (pbimage == null) {
        break missingId;
      }

      id = R.id.tilDesc;
      TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilDesc == null) {
        break missingId;
      }

      id = R.id.tilFacebook;
      TextInputLayout tilFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tilFacebook == null) {
        break missingId;
      }

      id = R.id.tilInsta;
      TextInputLayout tilInsta = ViewBindings.findChildViewById(rootView, id);
      if (tilInsta == null) {
        break missingId;
      }

      id = R.id.tilLinkedIn;
      TextInputLayout tilLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (tilLinkedIn == null) {
        break missingId;
      }

      id = R.id.tilOthers;
      TextInputLayout tilOthers = ViewBindings.findChildViewById(rootView, id);
      if (tilOthers == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.tilTwitter;
      TextInputLayout tilTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tilTwitter == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Because the type is View, this check tests only that the id is present, not what kind of
      // widget it is.
      id = R.id.viewMetaDataSectionSeparator;
      View viewMetaDataSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewMetaDataSectionSeparator == null) {
        break missingId;
      }

      // This line is reached only when all 33 lookups have succeeded. rootView is cast again for
      // the rootView field, which yields the same object already passed as llParent.
      return new ActivityPostSocialMediaSettingsBinding((LinearLayout) rootView, btnAttachAPhoto,
          btnCancel, btnPost, etDesc, etFacebook, etInsta, etLinkedIn, etOthers, etTitle, etTwitter,
          ibRemoveAttachment, ivAttachedImage, ivExpandCollapseSection1, ivExpandCollapseSection2,
          ivFileType, llAttachmentCont, llBtnExpandCollapseSection1, llBtnExpandCollapseSection2,
          llContentView, llLinkedInCont, llParent, llSectionChannels, llSectionMetaData, pbimage,
          tilDesc, tilFacebook, tilInsta, tilLinkedIn, tilOthers, tilTitle, tilTwitter, tvFileName,
          tvFileSize, viewMetaDataSectionSeparator);
    }
    // This is reached only through a break, so id holds the lookup that failed. The resource name
    // is fully qualified, for example "com.belralor.lormetra:id/btnPost".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. If a layout change drops or renames any of these ids,
    // the failure happens here at bind time, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
