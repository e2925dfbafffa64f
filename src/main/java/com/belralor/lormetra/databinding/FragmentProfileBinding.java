/*
 * Gives typed, non-null handles to the views of the fragment_profile layout, so callers avoid
 * repeated id lookups and casts. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves each required view by id, wraps the two included sub-layouts in their own
 * binding objects, and passes everything to the private constructor. The result only holds
 * references and never changes after construction. Callers that already have an inflated tree can
 * call bind directly. Any absent view stops binding with a NullPointerException naming that view's
 * resource, so a partly filled binding is never returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every public field is final and set once in the constructor, so an instance always reflects the
 * tree it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to this type, so the
   * layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flImageCont;

  /**
   * Holds a nested binding for an included layout rather than a plain view; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final LayoutGuestUserBinding inguestlayout;

  @NonNull
  public final AppCompatImageView ivCamera;

  /**
   * Typed as the library's RoundedImageView, so a different widget class under this id in the
   * layout would fail the cast when bind assigns its lookup result.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final ImageView ivSmartContractPending;

  @NonNull
  public final ImageView ivarrowRightGroupRow;

  @NonNull
  public final LinearLayoutCompat llprofiledata;

  @NonNull
  public final LinearLayoutCompat llsocialscore;

  @NonNull
  public final NestedScrollView nsparentdata;

  @NonNull
  public final CardView rowAccountSettings;

  @NonNull
  public final LinearLayout rowBusinessUnit;

  @NonNull
  public final LinearLayout rowContacts;

  @NonNull
  public final LinearLayout rowGroupProfile;

  @NonNull
  public final LinearLayout rowGroupSettings;

  @NonNull
  public final LinearLayout rowGroups;

  @NonNull
  public final LinearLayout rowInviteFriends;

  @NonNull
  public final LinearLayout rowJoinRequests;

  @NonNull
  public final CardView rowLogout;

  @NonNull
  public final CardView rowMemberProfile;

  @NonNull
  public final LinearLayout rowMembers;

  @NonNull
  public final CardView rowMenuCustomization;

  @NonNull
  public final CardView rowPointsDashBoard;

  @NonNull
  public final LinearLayout rowSmartContracts;

  @NonNull
  public final LinearLayout rowSubGroups;

  @NonNull
  public final CardView rowUserLanguage;

  /**
   * Like inguestlayout, a nested binding whose own fields reach the views of the included shimmer
   * layout.
   */
  @NonNull
  public final LayoutSkeletonShimmerProfileSocialScoreBinding shimmerProgressSocialScore;

  @NonNull
  public final AppCompatTextView tvBusinessUnit;

  @NonNull
  public final AppCompatTextView tvGroupContactsCount;

  @NonNull
  public final AppCompatTextView tvGroupJoinRequestsCount;

  @NonNull
  public final AppCompatTextView tvGroupMemberShipStatus;

  @NonNull
  public final AppCompatTextView tvGroupMembersCount;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvLabelId;

  @NonNull
  public final AppCompatTextView tvMembersAdminLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSelectedGroupName;

  @NonNull
  public final AppCompatTextView tvSmartContractsCount;

  @NonNull
  public final AppCompatTextView tvSocialPoints;

  @NonNull
  public final AppCompatTextView tvSubGroupsCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and does no lookups of its own.
   */
  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flImageCont, @NonNull LayoutGuestUserBinding inguestlayout,
      @NonNull AppCompatImageView ivCamera, @NonNull RoundedImageView ivProfile,
      @NonNull ImageView ivSmartContractPending, @NonNull ImageView ivarrowRightGroupRow,
      @NonNull LinearLayoutCompat llprofiledata, @NonNull LinearLayoutCompat llsocialscore,
      @NonNull NestedScrollView nsparentdata, @NonNull CardView rowAccountSettings,
      @NonNull LinearLayout rowBusinessUnit, @NonNull LinearLayout rowContacts,
      @NonNull LinearLayout rowGroupProfile, @NonNull LinearLayout rowGroupSettings,
      @NonNull LinearLayout rowGroups, @NonNull LinearLayout rowInviteFriends,
      @NonNull LinearLayout rowJoinRequests, @NonNull CardView rowLogout,
      @NonNull CardView rowMemberProfile, @NonNull LinearLayout rowMembers,
      @NonNull CardView rowMenuCustomization, @NonNull CardView rowPointsDashBoard,
      @NonNull LinearLayout rowSmartContracts, @NonNull LinearLayout rowSubGroups,
      @NonNull CardView rowUserLanguage,
      @NonNull LayoutSkeletonShimmerProfileSocialScoreBinding shimmerProgressSocialScore,
      @NonNull AppCompatTextView tvBusinessUnit, @NonNull AppCompatTextView tvGroupContactsCount,
      @NonNull AppCompatTextView tvGroupJoinRequestsCount,
      @NonNull AppCompatTextView tvGroupMemberShipStatus,
      @NonNull AppCompatTextView tvGroupMembersCount, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvLabelId, @NonNull AppCompatTextView tvMembersAdminLabel,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSelectedGroupName,
      @NonNull AppCompatTextView tvSmartContractsCount, @NonNull AppCompatTextView tvSocialPoints,
      @NonNull AppCompatTextView tvSubGroupsCount) {
    this.rootView = rootView;
    this.flImageCont = flImageCont;
    this.inguestlayout = inguestlayout;
    this.ivCamera = ivCamera;
    this.ivProfile = ivProfile;
    this.ivSmartContractPending = ivSmartContractPending;
    this.ivarrowRightGroupRow = ivarrowRightGroupRow;
    this.llprofiledata = llprofiledata;
    this.llsocialscore = llsocialscore;
    this.nsparentdata = nsparentdata;
    this.rowAccountSettings = rowAccountSettings;
    this.rowBusinessUnit = rowBusinessUnit;
    this.rowContacts = rowContacts;
    this.rowGroupProfile = rowGroupProfile;
    this.rowGroupSettings = rowGroupSettings;
    this.rowGroups = rowGroups;
    this.rowInviteFriends = rowInviteFriends;
    this.rowJoinRequests = rowJoinRequests;
    this.rowLogout = rowLogout;
    this.rowMemberProfile = rowMemberProfile;
    this.rowMembers = rowMembers;
    this.rowMenuCustomization = rowMenuCustomization;
    this.rowPointsDashBoard = rowPointsDashBoard;
    this.rowSmartContracts = rowSmartContracts;
    this.rowSubGroups = rowSubGroups;
    this.rowUserLanguage = rowUserLanguage;
    this.shimmerProgressSocialScore = shimmerProgressSocialScore;
    this.tvBusinessUnit = tvBusinessUnit;
    this.tvGroupContactsCount = tvGroupContactsCount;
    this.tvGroupJoinRequestsCount = tvGroupJoinRequestsCount;
    this.tvGroupMemberShipStatus = tvGroupMemberShipStatus;
    this.tvGroupMembersCount = tvGroupMembersCount;
    this.tvId = tvId;
    this.tvLabelId = tvLabelId;
    this.tvMembersAdminLabel = tvMembersAdminLabel;
    this.tvName = tvName;
    this.tvSelectedGroupName = tvSelectedGroupName;
    this.tvSmartContractsCount = tvSmartContractsCount;
    this.tvSocialPoints = tvSocialPoints;
    this.tvSubGroupsCount = tvSubGroupsCount;
  }

  /**
   * Returns the top view of the bound tree; after either inflate path this is the view the
   * inflater created, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and the caller
   * must add it to a container later.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // instead of the parent; the parent is still passed so the root's layout params are built for
    // it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it and a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by callers with an existing tree, so inflated and externally supplied
    // roots go through identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the value that failed.
    missingId: {
      id = R.id.flImageCont;
      // findChildViewById searches below rootView and returns null when the id is absent; the
      // assignment also casts the result, so a view of another class under this id throws
      // ClassCastException rather than yielding null.
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.inguestlayout;
      // Kept as a plain View because only the binding built from it is stored.
      View inguestlayout = ViewBindings.findChildViewById(rootView, id);
      if (inguestlayout == null) {
        break missingId;
      }
      // The include's root is found here and its inner views are resolved by
      // LayoutGuestUserBinding.bind, so errors about those inner views do not pass through this
      // method's missingId path.
      LayoutGuestUserBinding binding_inguestlayout = LayoutGuestUserBinding.bind(inguestlayout);

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSmartContractPending;
      ImageView ivSmartContractPending = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartContractPending == null) {
        break missingId;
      }

      id = R.id.ivarrowRightGroupRow;
      ImageView ivarrowRightGroupRow = ViewBindings.findChildViewById(rootView, id);
      if (ivarrowRightGroupRow == null) {
        break missingId;
      }

      id = R.id.llprofiledata;
      LinearLayoutCompat llprofiledata = ViewBindings.findChildViewById(rootView, id);
      if (llprofiledata == null) {
        break missingId;
      }

      id = R.id.llsocialscore;
      LinearLayoutCompat llsocialscore = ViewBindings.findChildViewById(rootView, id);
      if (llsocialscore == null) {
        break missingId;
      }

      id = R.id.nsparentdata;
      NestedScrollView nsparentdata = ViewBindings.findChildViewById(rootView, id);
      if (nsparentdata == null) {
        break missingId;
      }

      id = R.id.rowAccountSettings;
      CardView rowAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (rowAccountSettings == null) {
        break missingId;
      }

      id = R.id.rowBusinessUnit;
      // Lookups run in this fixed order, so if both rowBusinessUnit and tvName were absent, id
      // would be R.id.rowBusinessUnit when the block is left and only that view would be reported.
      LinearLayout rowBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (rowBusinessUnit == null) {
        break missingId;
      }

      id = R.id.rowContacts;
      LinearLayout rowContacts = ViewBindings.findChildViewById(rootView, id);
      if (rowContacts == null) {
        break missingId;
      }

      id = R.id.rowGroupProfile;
      LinearLayout rowGroupProfile = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupProfile == null) {
        break missingId;
      }

      id = R.id.rowGroupSettings;
      LinearLayout rowGroupSettings = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupSettings == null) {
        break missingId;
      }

      id = R.id.rowGroups;
      LinearLayout rowGroups = ViewBindings.findChildViewById(rootView, id);
      if (rowGroups == null) {
        break missingId;
      }

      id = R.id.rowInviteFriends;
      LinearLayout rowInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (rowInviteFriends == null) {
        break missingId;
      }

      id = R.id.rowJoinRequests;
      LinearLayout rowJoinRequests = ViewBindings.findChildViewById(rootView, id);
      if (rowJoinRequests == null) {
        break missingId;
      }

      id = R.id.rowLogout;
      CardView rowLogout = ViewBindings.findChildViewById(rootView, id);
      if (rowLogout == null) {
        break missingId;
      }

      id = R.id.rowMemberProfile;
      CardView rowMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (rowMemberProfile == null) {
        break missingId;
      }

      id = R.id.rowMembers;
      LinearLayout rowMembers = ViewBindings.findChildViewById(rootView, id);
      if (rowMembers == null) {
        break missingId;
      }

      id = R.id.rowMenuCustomization;
      CardView rowMenuCustomization = ViewBindings.findChildViewById(rootView, id);
      if (rowMenuCustomization == null) {
        break missingId;
      }

      id = R.id.rowPointsDashBoard;
      CardView rowPointsDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (rowPointsDashBoard == null) {
        break missingId;
      }

      id = R.id.rowSmartContracts;
      LinearLayout rowSmartContracts = ViewBindings.findChildViewById(rootView, id);
      if (rowSmartContracts == null) {
        break missingId;
      }

      id = R.id.rowSubGroups;
      LinearLayout rowSubGroups = ViewBindings.findChildViewById(rootView, id);
      if (rowSubGroups == null) {
        break missingId;
      }

      id = R.id.rowUserLanguage;
      CardView rowUserLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowUserLanguage == null) {
        break missingId;
      }

      id = R.id.shimmerProgressSocialScore;
      // Kept as a plain View for the same reason as inguestlayout: only its binding is stored.
      View shimmerProgressSocialScore = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressSocialScore == null) {
        break missingId;
      }
      // Inner views of the shimmer include are resolved by that binding's own bind, outside this
      // method's missingId path.
      LayoutSkeletonShimmerProfileSocialScoreBinding binding_shimmerProgressSocialScore = LayoutSkeletonShimmerProfileSocialScoreBinding.bind(shimmerProgressSocialScore);

      id = R.id.tvBusinessUnit;
      // Only AppCompatTextView fields remain from here; a plain TextView under any of these ids
      // would fail the cast at assignment, since AppCompatTextView is a subclass of TextView.
      AppCompatTextView tvBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessUnit == null) {
        break missingId;
      }

      id = R.id.tvGroupContactsCount;
      AppCompatTextView tvGroupContactsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupContactsCount == null) {
        break missingId;
      }

      id = R.id.tvGroupJoinRequestsCount;
      AppCompatTextView tvGroupJoinRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupJoinRequestsCount == null) {
        break missingId;
      }

      id = R.id.tvGroupMemberShipStatus;
      AppCompatTextView tvGroupMemberShipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberShipStatus == null) {
        break missingId;
      }

      id = R.id.tvGroupMembersCount;
      AppCompatTextView tvGroupMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembersCount == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLabelId;
      AppCompatTextView tvLabelId = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelId == null) {
        break missingId;
      }

      id = R.id.tvMembersAdminLabel;
      AppCompatTextView tvMembersAdminLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersAdminLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectedGroupName;
      AppCompatTextView tvSelectedGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedGroupName == null) {
        break missingId;
      }

      id = R.id.tvSmartContractsCount;
      AppCompatTextView tvSmartContractsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartContractsCount == null) {
        break missingId;
      }

      id = R.id.tvSocialPoints;
      AppCompatTextView tvSocialPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialPoints == null) {
        break missingId;
      }

      id = R.id.tvSubGroupsCount;
      // The final lookup; passing it is the only way control reaches the constructor call below.
      AppCompatTextView tvSubGroupsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubGroupsCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView runs last, so a root of
      // another type throws ClassCastException only after all child ids were found.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, flImageCont,
          binding_inguestlayout, ivCamera, ivProfile, ivSmartContractPending, ivarrowRightGroupRow,
          llprofiledata, llsocialscore, nsparentdata, rowAccountSettings, rowBusinessUnit,
          rowContacts, rowGroupProfile, rowGroupSettings, rowGroups, rowInviteFriends,
          rowJoinRequests, rowLogout, rowMemberProfile, rowMembers, rowMenuCustomization,
          rowPointsDashBoard, rowSmartContracts, rowSubGroups, rowUserLanguage,
          binding_shimmerProgressSocialScore, tvBusinessUnit, tvGroupContactsCount,
          tvGroupJoinRequestsCount, tvGroupMemberShipStatus, tvGroupMembersCount, tvId, tvLabelId,
          tvMembersAdminLabel, tvName, tvSelectedGroupName, tvSmartContractsCount, tvSocialPoints,
          tvSubGroupsCount);
    }
    // id holds the value assigned just before the failed lookup; getResourceName turns it into the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
