/*
 * Binds the views of the activity_new_group_conversation layout to typed fields, including the
 * group-name input, its text field, a camera icon, the group image and the member list. Either
 * inflate method inflates the layout and calls bind, which looks up each required view by id and,
 * once all are found, builds the binding through the private constructor. If any lookup fails,
 * bind throws, so no binding is returned with a missing view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityNewGroupConversationBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and also exposed as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateGroupConversation;

  /**
   * Looked up separately from iplGroupName below, so both ids must exist in the layout even though
   * the edit text normally sits inside the text input layout.
   */
  @NonNull
  public final TextInputEditText etGroupName;

  @NonNull
  public final FrameLayout flImageCont;

  @NonNull
  public final TextInputLayout iplGroupName;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final RoundedImageView ivGroupConversation;

  @NonNull
  public final LinearLayout llNewConversationBtnCont;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvGroupMembersList;

  /**
   * Private, so bind is the only path to an instance and has already rejected null views.
   */
  private ActivityNewGroupConversationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreateGroupConversation, @NonNull TextInputEditText etGroupName,
      @NonNull FrameLayout flImageCont, @NonNull TextInputLayout iplGroupName,
      @NonNull AppCompatImageView ivCamera, @NonNull RoundedImageView ivGroupConversation,
      @NonNull LinearLayout llNewConversationBtnCont, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvGroupMembersList) {
    this.rootView = rootView;
    this.btnCreateGroupConversation = btnCreateGroupConversation;
    this.etGroupName = etGroupName;
    this.flImageCont = flImageCont;
    this.iplGroupName = iplGroupName;
    this.ivCamera = ivCamera;
    this.ivGroupConversation = ivGroupConversation;
    this.llNewConversationBtnCont = llNewConversationBtnCont;
    this.llParent = llParent;
    this.rvGroupMembersList = rvGroupMembersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityNewGroupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true addView does it, so a null parent
    // with that flag set is not allowed.
    View root = inflater.inflate(R.layout.activity_new_group_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree with a LinearLayout root that holds the eight looked-up ids.
   */
  @NonNull
  public static ActivityNewGroupConversationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break carry the id of the first view not found to the
    // exception below.
    missingId: {
      id = R.id.btnCreateGroupConversation;
      AppCompatButton btnCreateGroupConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroupConversation == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      TextInputEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.flImageCont;
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.iplGroupName;
      TextInputLayout iplGroupName = ViewBindings.findChildViewById(rootView, id);
      if (iplGroupName == null) {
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

      id = R.id.llNewConversationBtnCont;
      LinearLayout llNewConversationBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llNewConversationBtnCont == null) {
        break missingId;
      }

      // The root itself serves as llParent, taken by cast rather than lookup, so a root of another
      // type fails here with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvGroupMembersList;
      RecyclerView rvGroupMembersList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMembersList == null) {
        break missingId;
      }

      return new ActivityNewGroupConversationBinding((LinearLayout) rootView,
          btnCreateGroupConversation, etGroupName, flImageCont, iplGroupName, ivCamera,
          ivGroupConversation, llNewConversationBtnCont, llParent, rvGroupMembersList);
    }
    // Builds the message from the full resource name, such as
    // com.belralor.lormetra:id/rvGroupMembersList when that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
