/*
 * Wraps the dialog_fragment_social_message_composer layout so callers reach its seventeen child
 * views through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind finds every child by id, stops at the first one that is absent,
 * and only when all are present builds the object through the private constructor. The object
 * holds no state beyond the root and the child references, all final and set once.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Implements ViewBinding, so code that handles bindings generically can reach the root through
 * getRoot.
 */
public final class DialogFragmentSocialMessageComposerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPost;

  @NonNull
  public final AppCompatEditText etShortMessage;

  @NonNull
  public final FrameLayout flImageCont;

  @NonNull
  public final FrameLayout flLinkPreview;

  @NonNull
  public final ImageButton ibCloseLinkPreview;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout llPreviewContent;

  @NonNull
  public final LinearLayout llTwitterCounterView;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMessageCounter;

  @NonNull
  public final AppCompatTextView tvPreviewTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Private, so instances come only from bind, which calls this only after every argument has been
   * found non-null.
   */
  private DialogFragmentSocialMessageComposerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPost,
      @NonNull AppCompatEditText etShortMessage, @NonNull FrameLayout flImageCont,
      @NonNull FrameLayout flLinkPreview, @NonNull ImageButton ibCloseLinkPreview,
      @NonNull AppCompatImageView ivPreview, @NonNull ImageView ivVideoIcon,
      @NonNull LinearLayout llPreviewContent, @NonNull LinearLayout llTwitterCounterView,
      @NonNull ProgressBar pbPreviewLoading, @NonNull View separatorLine,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMessageCounter,
      @NonNull AppCompatTextView tvPreviewTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPost = btnPost;
    this.etShortMessage = etShortMessage;
    this.flImageCont = flImageCont;
    this.flLinkPreview = flLinkPreview;
    this.ibCloseLinkPreview = ibCloseLinkPreview;
    this.ivPreview = ivPreview;
    this.ivVideoIcon = ivVideoIcon;
    this.llPreviewContent = llPreviewContent;
    this.llTwitterCounterView = llTwitterCounterView;
    this.pbPreviewLoading = pbPreviewLoading;
    this.separatorLine = separatorLine;
    this.tvDesc = tvDesc;
    this.tvMessageCounter = tvMessageCounter;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, which is the top of the whole layout.
    return rootView;
  }

  @NonNull
  public static DialogFragmentSocialMessageComposerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSocialMessageComposerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_social_message_composer, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root has already been attached, so a layout missing a required id fails
    // while the root is in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSocialMessageComposerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both btnCancel and tvUrl were absent, only
      // btnCancel's name would be reported.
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

      id = R.id.etShortMessage;
      AppCompatEditText etShortMessage = ViewBindings.findChildViewById(rootView, id);
      if (etShortMessage == null) {
        break missingId;
      }

      id = R.id.fl_image_cont;
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.fl_link_preview;
      FrameLayout flLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (flLinkPreview == null) {
        break missingId;
      }

      id = R.id.ib_close_link_preview;
      ImageButton ibCloseLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseLinkPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.ll_preview_content;
      LinearLayout llPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewContent == null) {
        break missingId;
      }

      id = R.id.llTwitterCounterView;
      LinearLayout llTwitterCounterView = ViewBindings.findChildViewById(rootView, id);
      if (llTwitterCounterView == null) {
        break missingId;
      }

      id = R.id.pb_preview_loading;
      ProgressBar pbPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPreviewLoading == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      // Declared as plain View, so a view of any type carrying this id passes the check.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMessageCounter;
      AppCompatTextView tvMessageCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCounter == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      AppCompatTextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child was found.
      return new DialogFragmentSocialMessageComposerBinding((LinearLayout) rootView, btnCancel,
          btnPost, etShortMessage, flImageCont, flLinkPreview, ibCloseLinkPreview, ivPreview,
          ivVideoIcon, llPreviewContent, llTwitterCounterView, pbPreviewLoading, separatorLine,
          tvDesc, tvMessageCounter, tvPreviewTitle, tvTitle, tvUrl);
    }
    // Reached only through a break. Converts the numeric id into its resource name, for example a
    // name ending in id/tv_url when only tv_url is missing, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means any instance that exists has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
