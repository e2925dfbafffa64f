/*
 * Binds the issue contract screen's layout to typed fields for its inputs, buttons, containers,
 * images, text views and three RecyclerViews. inflate loads R.layout.activity_issue_contract and
 * passes the root to bind, which resolves every child by id in one pass and throws at the first
 * one absent; bind can also take a root inflated elsewhere. The root must be a LinearLayout and
 * also serves as llParent. Nothing here fills the views, sets adapters or adds listeners; callers
 * do that through the public fields.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The private constructor is reached only from bind, after every lookup has succeeded, so all
 * public fields are non-null.
 */
public final class ActivityIssueContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIssue;

  @NonNull
  public final CardView cvUploadAnAttachment;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etGroupId;

  /**
   * Despite the et prefix, this field holds a TextInputLayout, the container around an input, not
   * the edit text itself.
   */
  @NonNull
  public final TextInputLayout etInputLayoutName;

  @NonNull
  public final TextInputLayout etInputLayoutTitle;

  @NonNull
  public final TextInputEditText etMemberId;

  @NonNull
  public final TextInputEditText etMemberTitle;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * Declared as RoundedImageView from the makeramen library; if the view under iv_member is of any
   * other class, bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivMember;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llIssueContractBtnCont;

  @NonNull
  public final LinearLayout llMemberTopView;

  @NonNull
  public final LinearLayout llNameContent;

  @NonNull
  public final LinearLayout llNonMemberTopView;

  /**
   * Same object as rootView; bind fills it by a cast, never by a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * bind only finds the three RecyclerViews. No adapter or layout manager is set here, so callers
   * must set them before any items can show.
   */
  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvCloneAttachments;

  @NonNull
  public final RecyclerView rvIssueContractFields;

  @NonNull
  public final AppCompatTextView tvContractId;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivityIssueContractBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIssue, @NonNull CardView cvUploadAnAttachment,
      @NonNull TextInputEditText etFullName, @NonNull TextInputEditText etGroupId,
      @NonNull TextInputLayout etInputLayoutName, @NonNull TextInputLayout etInputLayoutTitle,
      @NonNull TextInputEditText etMemberId, @NonNull TextInputEditText etMemberTitle,
      @NonNull FrameLayout flToolbar, @NonNull RoundedImageView ivMember,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llIssueContractBtnCont,
      @NonNull LinearLayout llMemberTopView, @NonNull LinearLayout llNameContent,
      @NonNull LinearLayout llNonMemberTopView, @NonNull LinearLayout llParent,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvAttachments,
      @NonNull RecyclerView rvCloneAttachments, @NonNull RecyclerView rvIssueContractFields,
      @NonNull AppCompatTextView tvContractId, @NonNull AppCompatTextView tvGroupName,
      @NonNull AppCompatTextView tvName) {
    // Stores the views unchanged; all checks happen in bind before this is called.
    this.rootView = rootView;
    this.btnIssue = btnIssue;
    this.cvUploadAnAttachment = cvUploadAnAttachment;
    this.etFullName = etFullName;
    this.etGroupId = etGroupId;
    this.etInputLayoutName = etInputLayoutName;
    this.etInputLayoutTitle = etInputLayoutTitle;
    this.etMemberId = etMemberId;
    this.etMemberTitle = etMemberTitle;
    this.flToolbar = flToolbar;
    this.ivMember = ivMember;
    this.llBottomBar = llBottomBar;
    this.llIssueContractBtnCont = llIssueContractBtnCont;
    this.llMemberTopView = llMemberTopView;
    this.llNameContent = llNameContent;
    this.llNonMemberTopView = llNonMemberTopView;
    this.llParent = llParent;
    this.nestedScroll = nestedScroll;
    this.rvAttachments = rvAttachments;
    this.rvCloneAttachments = rvCloneAttachments;
    this.rvIssueContractFields = rvIssueContractFields;
    this.tvContractId = tvContractId;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build the root's layout params, but attaching is always
    // left to the addView call below. That call requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_issue_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several children are absent the exception reports the
   * first of them. A found child whose class differs from its field's type throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityIssueContractBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnIssue;
      AppCompatButton btnIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnIssue == null) {
        break missingId;
      }

      id = R.id.cvUploadAnAttachment;
      CardView cvUploadAnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadAnAttachment == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase, and some field names differ from them:
      // et_full_name fills etFullName, so the exception message shows et_full_name, not the field
      // name.
      id = R.id.et_full_name;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etGroupId;
      TextInputEditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.et_input_layout_name;
      TextInputLayout etInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (etInputLayoutName == null) {
        break missingId;
      }

      id = R.id.et_input_layout_title;
      TextInputLayout etInputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.etMemberId;
      TextInputEditText etMemberId = ViewBindings.findChildViewById(rootView, id);
      if (etMemberId == null) {
        break missingId;
      }

      id = R.id.et_member_title;
      TextInputEditText etMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (etMemberTitle == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_member;
      RoundedImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.llIssueContractBtnCont;
      LinearLayout llIssueContractBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llIssueContractBtnCont == null) {
        break missingId;
      }

      id = R.id.ll_member_top_view;
      LinearLayout llMemberTopView = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTopView == null) {
        break missingId;
      }

      id = R.id.ll_name_content;
      LinearLayout llNameContent = ViewBindings.findChildViewById(rootView, id);
      if (llNameContent == null) {
        break missingId;
      }

      id = R.id.ll_non_member_top_view;
      LinearLayout llNonMemberTopView = ViewBindings.findChildViewById(rootView, id);
      if (llNonMemberTopView == null) {
        break missingId;
      }

      // Cast of the root itself, done partway through the lookups. A root that is not a
      // LinearLayout throws ClassCastException here, before nestedScroll and the later views are
      // searched.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // rv_attachments and rv_clone_attachments are distinct ids, so both RecyclerViews must exist
      // in the layout for bind to succeed.
      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.rv_clone_attachments;
      RecyclerView rvCloneAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvCloneAttachments == null) {
        break missingId;
      }

      id = R.id.rv_issue_contract_fields;
      RecyclerView rvIssueContractFields = ViewBindings.findChildViewById(rootView, id);
      if (rvIssueContractFields == null) {
        break missingId;
      }

      id = R.id.tv_contract_id;
      AppCompatTextView tvContractId = ViewBindings.findChildViewById(rootView, id);
      if (tvContractId == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already stored as
      // llParent.
      return new ActivityIssueContractBinding((LinearLayout) rootView, btnIssue,
          cvUploadAnAttachment, etFullName, etGroupId, etInputLayoutName, etInputLayoutTitle,
          etMemberId, etMemberTitle, flToolbar, ivMember, llBottomBar, llIssueContractBtnCont,
          llMemberTopView, llNameContent, llNonMemberTopView, llParent, nestedScroll, rvAttachments,
          rvCloneAttachments, rvIssueContractFields, tvContractId, tvGroupName, tvName);
    }
    // Example: if every view up to ll_bottom_bar is found and ll_bottom_bar is not, id still holds
    // R.id.ll_bottom_bar. The message then ends with its full name, of the form
    // package:id/ll_bottom_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
