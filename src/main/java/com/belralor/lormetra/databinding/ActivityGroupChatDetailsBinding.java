/*
 * Inflates activity_group_chat_details, or takes a root that is already inflated, and keeps typed
 * references to its views. These are a button, a FrameLayout, two image views, a ProgressBar, a
 * RecyclerView, a text view and the root itself. bind finds seven children by id in order and
 * stops at the first one missing, throwing a NullPointerException that names it. llParent is not
 * looked up; it is the root view cast to LinearLayout, so it and getRoot() return the same object.
 * Only a complete set of views reaches the private constructor.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityGroupChatDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGroupChatDetailsAction;

  @NonNull
  public final FrameLayout flImageCont;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final RoundedImageView ivGroupConversation;

  /**
   * The same object as rootView, so any change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvGroupMembersList;

  @NonNull
  public final AppCompatTextView tvGroupConversationTitle;

  /**
   * Private, and bind is its only caller, after all seven children are found.
   */
  private ActivityGroupChatDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGroupChatDetailsAction, @NonNull FrameLayout flImageCont,
      @NonNull AppCompatImageView ivCamera, @NonNull RoundedImageView ivGroupConversation,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvGroupMembersList, @NonNull AppCompatTextView tvGroupConversationTitle) {
    this.rootView = rootView;
    this.btnGroupChatDetailsAction = btnGroupChatDetailsAction;
    this.flImageCont = flImageCont;
    this.ivCamera = ivCamera;
    this.ivGroupConversation = ivGroupConversation;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvGroupMembersList = rvGroupMembersList;
    this.tvGroupConversationTitle = tvGroupConversationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent is handled by the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ivCamera is the first absent view, id is R.id.ivCamera at the break, and
    // ivGroupConversation and every view after it are never searched.
    missingId: {
      id = R.id.btnGroupChatDetailsAction;
      AppCompatButton btnGroupChatDetailsAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupChatDetailsAction == null) {
        break missingId;
      }

      id = R.id.flImageCont;
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGroupConversation;
      RoundedImageView ivGroupConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupConversation == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a LinearLayout throws
      // ClassCastException only after the first four children are found; if one of those four is
      // missing, the NullPointerException comes first.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvGroupMembersList;
      RecyclerView rvGroupMembersList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMembersList == null) {
        break missingId;
      }

      id = R.id.tvGroupConversationTitle;
      AppCompatTextView tvGroupConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupConversationTitle == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both rootView and llParent.
      return new ActivityGroupChatDetailsBinding((LinearLayout) rootView, btnGroupChatDetailsAction,
          flImageCont, ivCamera, ivGroupConversation, llParent, pbLoadMore, rvGroupMembersList,
          tvGroupConversationTitle);
    }
    // The message names the first missing id, e.g. "Missing required view with ID:
    // com.belralor.lormetra:id/pb_load_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
