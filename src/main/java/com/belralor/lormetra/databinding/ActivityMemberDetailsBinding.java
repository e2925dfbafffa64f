/*
 * Binds the activity_member_details layout. It holds a RoundedImageView inside a FrameLayout, two
 * text views, the RecyclerView rvSharedCardContacts under a SwipeRefreshLayout, and a chat button
 * in its own container. inflate creates the view tree and calls bind. bind looks up eight children
 * by id in order and throws on the first one missing, so every field of a returned binding is
 * non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMemberDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChatNow;

  @NonNull
  public final FrameLayout flImageCont;

  /**
   * The lookup result is cast to this type, so the view under this id must be a RoundedImageView
   * or binding fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivMember;

  @NonNull
  public final LinearLayout llChatNowBtnCont;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvSharedCardContacts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvMemberName;

  private ActivityMemberDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChatNow, @NonNull FrameLayout flImageCont,
      @NonNull RoundedImageView ivMember, @NonNull LinearLayout llChatNowBtnCont,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvSharedCardContacts,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvCardTitle,
      @NonNull AppCompatTextView tvMemberName) {
    this.rootView = rootView;
    this.btnChatNow = btnChatNow;
    this.flImageCont = flImageCont;
    this.ivMember = ivMember;
    this.llChatNowBtnCont = llChatNowBtnCont;
    this.llParent = llParent;
    this.rvSharedCardContacts = rvSharedCardContacts;
    this.swipeRefreshView = swipeRefreshView;
    this.tvCardTitle = tvCardTitle;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_member_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each search so that, on a break, the code after the block can name
      // the absent view.
      id = R.id.btnChatNow;
      AppCompatButton btnChatNow = ViewBindings.findChildViewById(rootView, id);
      if (btnChatNow == null) {
        break missingId;
      }

      id = R.id.flImageCont;
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.ivMember;
      RoundedImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.llChatNowBtnCont;
      LinearLayout llChatNowBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llChatNowBtnCont == null) {
        break missingId;
      }

      // No lookup is needed: llParent is the root cast to LinearLayout, the same object getRoot
      // returns.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvSharedCardContacts;
      RecyclerView rvSharedCardContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedCardContacts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      AppCompatTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Every looked-up argument has passed its null check by this point, so the @NonNull fields
      // hold real views.
      return new ActivityMemberDetailsBinding((LinearLayout) rootView, btnChatNow, flImageCont,
          ivMember, llChatNowBtnCont, llParent, rvSharedCardContacts, swipeRefreshView, tvCardTitle,
          tvMemberName);
    }
    // Example: with btnChatNow and flImageCont present but ivMember absent, the break leaves id at
    // R.id.ivMember, whose resource name ends the exception message. Nothing after ivMember is
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
