/*
 * Binds the announcement footer layout, giving typed access to two text-view buttons, six frame
 * containers, six image views and two linear layouts. inflate creates the view and hands it to
 * bind. bind looks up fourteen children by id, then takes the root itself as
 * llActionButtonsContainer, then looks up llSocialShareFooter. The first absent child ends the
 * search with a NullPointerException naming its id; only a full match reaches the private
 * constructor, so a returned binding holds no null fields.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutAnnouncementFooterBinding implements ViewBinding {
  /**
   * The inflated root; the same object is also stored in llActionButtonsContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnComment;

  @NonNull
  public final AppCompatTextView btnLike;

  @NonNull
  public final FrameLayout flChatShare;

  @NonNull
  public final FrameLayout flFacebookCont;

  @NonNull
  public final FrameLayout flLinkedInCont;

  @NonNull
  public final FrameLayout flOtherShare;

  @NonNull
  public final FrameLayout flShareCont;

  @NonNull
  public final FrameLayout flTwitterCont;

  @NonNull
  public final ImageView ivChatShare;

  @NonNull
  public final ImageView ivFbSharedTick;

  @NonNull
  public final ImageView ivInstaSharedTick;

  @NonNull
  public final ImageView ivLinkedInSharedTick;

  @NonNull
  public final ImageView ivOtherShare;

  @NonNull
  public final ImageView ivTwitterSharedTick;

  /**
   * Not found by id: bind stores the root view here, so this and getRoot() are one object and any
   * change through either shows in both.
   */
  @NonNull
  public final LinearLayout llActionButtonsContainer;

  /**
   * Found by id under the root, after the root has already been cast for llActionButtonsContainer.
   */
  @NonNull
  public final LinearLayout llSocialShareFooter;

  /**
   * Reached only from bind once every id lookup has returned a view, so no stored reference is
   * null.
   */
  private LayoutAnnouncementFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnComment, @NonNull AppCompatTextView btnLike,
      @NonNull FrameLayout flChatShare, @NonNull FrameLayout flFacebookCont,
      @NonNull FrameLayout flLinkedInCont, @NonNull FrameLayout flOtherShare,
      @NonNull FrameLayout flShareCont, @NonNull FrameLayout flTwitterCont,
      @NonNull ImageView ivChatShare, @NonNull ImageView ivFbSharedTick,
      @NonNull ImageView ivInstaSharedTick, @NonNull ImageView ivLinkedInSharedTick,
      @NonNull ImageView ivOtherShare, @NonNull ImageView ivTwitterSharedTick,
      @NonNull LinearLayout llActionButtonsContainer, @NonNull LinearLayout llSocialShareFooter) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.flChatShare = flChatShare;
    this.flFacebookCont = flFacebookCont;
    this.flLinkedInCont = flLinkedInCont;
    this.flOtherShare = flOtherShare;
    this.flShareCont = flShareCont;
    this.flTwitterCont = flTwitterCont;
    this.ivChatShare = ivChatShare;
    this.ivFbSharedTick = ivFbSharedTick;
    this.ivInstaSharedTick = ivInstaSharedTick;
    this.ivLinkedInSharedTick = ivLinkedInSharedTick;
    this.ivOtherShare = ivOtherShare;
    this.ivTwitterSharedTick = ivTwitterSharedTick;
    this.llActionButtonsContainer = llActionButtonsContainer;
    this.llSocialShareFooter = llSocialShareFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the footer's own root rather than parent;
    // attaching is done below instead, and parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_announcement_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The generic lookup casts the found view to the declared type at each assignment, so a view
    // of another class under a listed id gives ClassCastException rather than the missing-view
    // message. A null result breaks out with id naming that view: if the first eight lookups
    // succeed but ivChatShare is absent, the message names R.id.ivChatShare and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.btnComment;
      AppCompatTextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      AppCompatTextView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.flChatShare;
      FrameLayout flChatShare = ViewBindings.findChildViewById(rootView, id);
      if (flChatShare == null) {
        break missingId;
      }

      id = R.id.flFacebookCont;
      FrameLayout flFacebookCont = ViewBindings.findChildViewById(rootView, id);
      if (flFacebookCont == null) {
        break missingId;
      }

      id = R.id.flLinkedInCont;
      FrameLayout flLinkedInCont = ViewBindings.findChildViewById(rootView, id);
      if (flLinkedInCont == null) {
        break missingId;
      }

      id = R.id.flOtherShare;
      FrameLayout flOtherShare = ViewBindings.findChildViewById(rootView, id);
      if (flOtherShare == null) {
        break missingId;
      }

      id = R.id.flShareCont;
      FrameLayout flShareCont = ViewBindings.findChildViewById(rootView, id);
      if (flShareCont == null) {
        break missingId;
      }

      id = R.id.flTwitterCont;
      FrameLayout flTwitterCont = ViewBindings.findChildViewById(rootView, id);
      if (flTwitterCont == null) {
        break missingId;
      }

      id = R.id.ivChatShare;
      ImageView ivChatShare = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShare == null) {
        break missingId;
      }

      id = R.id.ivFbSharedTick;
      ImageView ivFbSharedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivFbSharedTick == null) {
        break missingId;
      }

      id = R.id.ivInstaSharedTick;
      ImageView ivInstaSharedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaSharedTick == null) {
        break missingId;
      }

      id = R.id.ivLinkedInSharedTick;
      ImageView ivLinkedInSharedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedInSharedTick == null) {
        break missingId;
      }

      id = R.id.ivOtherShare;
      ImageView ivOtherShare = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherShare == null) {
        break missingId;
      }

      id = R.id.ivTwitterSharedTick;
      ImageView ivTwitterSharedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterSharedTick == null) {
        break missingId;
      }

      // No id is set for this step, so it can never trigger the missing-view branch; a root that
      // is not a LinearLayout throws ClassCastException here, before llSocialShareFooter is
      // checked.
      LinearLayout llActionButtonsContainer = (LinearLayout) rootView;

      id = R.id.llSocialShareFooter;
      LinearLayout llSocialShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (llSocialShareFooter == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as llActionButtonsContainer.
      return new LayoutAnnouncementFooterBinding((LinearLayout) rootView, btnComment, btnLike,
          flChatShare, flFacebookCont, flLinkedInCont, flOtherShare, flShareCont, flTwitterCont,
          ivChatShare, ivFbSharedTick, ivInstaSharedTick, ivLinkedInSharedTick, ivOtherShare,
          ivTwitterSharedTick, llActionButtonsContainer, llSocialShareFooter);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
