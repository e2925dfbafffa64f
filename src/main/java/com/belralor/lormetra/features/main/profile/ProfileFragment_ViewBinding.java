/*
 * Binds ProfileFragment's views through ButterKnife. The constructor looks up each view by id in
 * the given root, casts it to the field's type and stores it on the fragment. For clickable views
 * it also attaches a debouncing listener that forwards to the fragment's single onClick(View).
 * Clickable views are kept in this object's own fields as well, so that unbind, which may be
 * called only once, can detach each listener and drop every reference between the fragment and its
 * views. Ids are read from two R classes: the app package's and the imported one.
 */
package com.belralor.lormetra.features.main.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ProfileFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. That includes
   * views the fragment holds no field for, such as flImageCont and the rows bound at the end with
   * only a method.
   */
  private View ibToolbarRightView;

  private View tvNameView;

  private View rowGroupsView;

  private View llguestgroupnameView;

  private View rowJoinRequestsView;

  private View rowSmartContractsView;

  private View rowGroupSettingsView;

  private View rowGroupProfileView;

  private View rowUserLanguageView;

  private View rowMembersView;

  private View rowMemberProfileView;

  private View rowLogoutView;

  private View btnGuestSignInView;

  private View txtGuestSignupView;

  private View flImageContView;

  private View rowInviteFriendsView;

  private View rowContactsView;

  private View rowAccountSettingsView;

  private View rowMenuCustomizationView;

  /**
   * source is the root view to search. Every lookup is required, so a layout lacking any of these
   * ids makes the constructor throw part way, leaving the fields before that point already set on
   * the fragment.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the field in
    // the exception raised when the id is missing or the view has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // A view that is both a field and a click target is fetched untyped first and then cast. The
    // same View object can then be stored on the fragment, given a listener and kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClick'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable step has
    // run on the main thread, so a fast double tap on the toolbar button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick with the tapped view, so the fragment
        // must tell the views apart by id. Tapping rowLogout, for example, passes the rowLogout
        // CardView.
        target.onClick(p0);
      }
    });
    // The unread indicator gets no listener, so it is bound as a typed field only and has no view
    // field here.
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, ids come from com.belralor.lormetra.R. The toolbar ids above and
    // llSignUpButtonCont use the imported R, so each id has to be present under the class it is
    // read from.
    target.tvId = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvId, "field 'tvId'", TextView.class);
    target.shimmerProgressSocialScore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.shimmerProgressSocialScore, "field 'shimmerProgressSocialScore'", ShimmerFrameLayout.class);
    target.tvSocialPoints = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSocialPoints, "field 'tvSocialPoints'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.ivGuestProfile = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivGuestProfile, "field 'ivGuestProfile'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowGroups, "field 'rowGroups' and method 'onClick'");
    target.rowGroups = Utils.castView(view, com.belralor.lormetra.R.id.rowGroups, "field 'rowGroups'", LinearLayout.class);
    rowGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llguestgroupname, "field 'llguestgroupname' and method 'onClick'");
    // llguestgroupname is cast to CardView. A layout element of another type under that id fails
    // here with an IllegalStateException naming this field.
    target.llguestgroupname = Utils.castView(view, com.belralor.lormetra.R.id.llguestgroupname, "field 'llguestgroupname'", CardView.class);
    llguestgroupnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group details below are display-only. None of them gets a listener, so unbind just nulls
    // them on the fragment.
    target.tvSelectedGroupName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSelectedGroupName, "field 'tvSelectedGroupName'", TextView.class);
    target.tvGroupMemberShipStatus = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGroupMemberShipStatus, "field 'tvGroupMemberShipStatus'", TextView.class);
    target.ivarrowRightGroupRow = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivarrowRightGroupRow, "field 'ivarrowRightGroupRow'", ImageView.class);
    target.tvMembersAdminLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMembersAdminLabel, "field 'tvMembersAdminLabel'", TextView.class);
    target.tvGroupMembersCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGroupMembersCount, "field 'tvGroupMembersCount'", TextView.class);
    target.tvGroupContactsCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGroupContactsCount, "field 'tvGroupContactsCount'", TextView.class);
    target.rowSubGroups = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rowSubGroups, "field 'rowSubGroups'", LinearLayout.class);
    target.tvSubGroupsCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSubGroupsCount, "field 'tvSubGroupsCount'", TextView.class);
    target.rowBusinessUnit = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rowBusinessUnit, "field 'rowBusinessUnit'", LinearLayout.class);
    target.tvBusinessUnit = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvBusinessUnit, "field 'tvBusinessUnit'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowJoinRequests, "field 'rowJoinRequests' and method 'onClick'");
    target.rowJoinRequests = Utils.castView(view, com.belralor.lormetra.R.id.rowJoinRequests, "field 'rowJoinRequests'", LinearLayout.class);
    rowJoinRequestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGroupJoinRequestsCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGroupJoinRequestsCount, "field 'tvGroupJoinRequestsCount'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowSmartContracts, "field 'rowSmartContracts' and method 'onClick'");
    target.rowSmartContracts = Utils.castView(view, com.belralor.lormetra.R.id.rowSmartContracts, "field 'rowSmartContracts'", LinearLayout.class);
    rowSmartContractsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSmartContractPending = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivSmartContractPending, "field 'ivSmartContractPending'", ImageView.class);
    target.tvSmartContractsCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSmartContractsCount, "field 'tvSmartContractsCount'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowGroupSettings, "field 'rowGroupSettings' and method 'onClick'");
    // rowGroupSettings is stored without a cast, so the fragment's field takes a plain View. The
    // same holds for rowUserLanguage and inguestlayout below.
    target.rowGroupSettings = view;
    rowGroupSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowGroupProfile, "field 'rowGroupProfile' and method 'onClick'");
    target.rowGroupProfile = Utils.castView(view, com.belralor.lormetra.R.id.rowGroupProfile, "field 'rowGroupProfile'", LinearLayout.class);
    rowGroupProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowUserLanguage, "field 'rowUserLanguage' and method 'onClick'");
    target.rowUserLanguage = view;
    rowUserLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowMembers, "field 'rowMembers' and method 'onClick'");
    target.rowMembers = Utils.castView(view, com.belralor.lormetra.R.id.rowMembers, "field 'rowMembers'", LinearLayout.class);
    rowMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowMemberProfile, "field 'rowMemberProfile' and method 'onClick'");
    target.rowMemberProfile = Utils.castView(view, com.belralor.lormetra.R.id.rowMemberProfile, "field 'rowMemberProfile'", CardView.class);
    rowMemberProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llsocialscore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llsocialscore, "field 'llsocialscore'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowLogout, "field 'rowLogout' and method 'onClick'");
    target.rowLogout = Utils.castView(view, com.belralor.lormetra.R.id.rowLogout, "field 'rowLogout'", CardView.class);
    rowLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsparentdata = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.nsparentdata, "field 'nsparentdata'", NestedScrollView.class);
    target.llprofiledata = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llprofiledata, "field 'llprofiledata'", LinearLayoutCompat.class);
    target.llSignUpButtonCont = Utils.findRequiredViewAsType(source, R.id.llSignUpButtonCont, "field 'llSignUpButtonCont'", LinearLayout.class);
    // The guest sign-in button and sign-up text share the same onClick as the member rows, so the
    // fragment's id check covers both guest and member paths.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnGuestSignIn, "field 'btnGuestSignIn' and method 'onClick'");
    target.btnGuestSignIn = Utils.castView(view, com.belralor.lormetra.R.id.btnGuestSignIn, "field 'btnGuestSignIn'", AppCompatButton.class);
    btnGuestSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.txtGuestSignup, "field 'txtGuestSignup' and method 'onClick'");
    target.txtGuestSignup = Utils.castView(view, com.belralor.lormetra.R.id.txtGuestSignup, "field 'txtGuestSignup'", AppCompatTextView.class);
    txtGuestSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // inguestlayout gets no listener. It therefore has no view field here, and unbind only clears
    // the fragment's reference to it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.inguestlayout, "field 'inguestlayout'");
    target.inguestlayout = view;
    target.tvGuestSelectedGroupName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGuestSelectedGroupName, "field 'tvGuestSelectedGroupName'", AppCompatTextView.class);
    target.tvGuestGroupMemberShipStatus = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGuestGroupMemberShipStatus, "field 'tvGuestGroupMemberShipStatus'", AppCompatTextView.class);
    // flImageCont and the four rows after it have no fragment field; they are found only to
    // receive the listener. The copy kept here is the only reference unbind has for detaching it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.flImageCont, "method 'onClick'");
    flImageContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowInviteFriends, "method 'onClick'");
    rowInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowContacts, "method 'onClick'");
    rowContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowAccountSettings, "method 'onClick'");
    rowAccountSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowMenuCustomization, "method 'onClick'");
    rowMenuCustomizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind undoes the constructor in two passes. It clears the fragment's view fields, then
   * detaches each listener, so that neither the fragment nor its views hold the other once the
   * view hierarchy is gone.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else. If a later step throws, the binding still counts as
    // unbound and a retry fails with the same exception.
    this.target = null;

    // Only the fields set in the constructor are nulled. Reading any of them from the fragment
    // after unbind yields null, so code that runs later must not touch them.
    target.tvToolbarTitle = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.tvName = null;
    target.tvId = null;
    target.shimmerProgressSocialScore = null;
    target.tvSocialPoints = null;
    target.ivProfile = null;
    target.ivGuestProfile = null;
    target.ivCamera = null;
    target.rowGroups = null;
    target.llguestgroupname = null;
    target.tvSelectedGroupName = null;
    target.tvGroupMemberShipStatus = null;
    target.ivarrowRightGroupRow = null;
    target.tvMembersAdminLabel = null;
    target.tvGroupMembersCount = null;
    target.tvGroupContactsCount = null;
    target.rowSubGroups = null;
    target.tvSubGroupsCount = null;
    target.rowBusinessUnit = null;
    target.tvBusinessUnit = null;
    target.rowJoinRequests = null;
    target.tvGroupJoinRequestsCount = null;
    target.rowSmartContracts = null;
    target.ivSmartContractPending = null;
    target.tvSmartContractsCount = null;
    target.rowGroupSettings = null;
    target.rowGroupProfile = null;
    target.rowUserLanguage = null;
    target.rowMembers = null;
    target.rowMemberProfile = null;
    target.llsocialscore = null;
    target.rowLogout = null;
    target.nsparentdata = null;
    target.llprofiledata = null;
    target.llSignUpButtonCont = null;
    target.btnGuestSignIn = null;
    target.txtGuestSignup = null;
    target.inguestlayout = null;
    target.tvGuestSelectedGroupName = null;
    target.tvGuestGroupMemberShipStatus = null;

    // Each anonymous listener captures target. Removing it keeps a view that outlives this binding
    // from still holding the fragment, and the view field is then nulled as well.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rowGroupsView.setOnClickListener(null);
    rowGroupsView = null;
    llguestgroupnameView.setOnClickListener(null);
    llguestgroupnameView = null;
    rowJoinRequestsView.setOnClickListener(null);
    rowJoinRequestsView = null;
    rowSmartContractsView.setOnClickListener(null);
    rowSmartContractsView = null;
    rowGroupSettingsView.setOnClickListener(null);
    rowGroupSettingsView = null;
    rowGroupProfileView.setOnClickListener(null);
    rowGroupProfileView = null;
    rowUserLanguageView.setOnClickListener(null);
    rowUserLanguageView = null;
    rowMembersView.setOnClickListener(null);
    rowMembersView = null;
    rowMemberProfileView.setOnClickListener(null);
    rowMemberProfileView = null;
    rowLogoutView.setOnClickListener(null);
    rowLogoutView = null;
    btnGuestSignInView.setOnClickListener(null);
    btnGuestSignInView = null;
    txtGuestSignupView.setOnClickListener(null);
    txtGuestSignupView = null;
    flImageContView.setOnClickListener(null);
    flImageContView = null;
    rowInviteFriendsView.setOnClickListener(null);
    rowInviteFriendsView = null;
    rowContactsView.setOnClickListener(null);
    rowContactsView = null;
    rowAccountSettingsView.setOnClickListener(null);
    rowAccountSettingsView = null;
    // Every kept view is non-null when this runs, because findRequiredView throws instead of
    // returning null. These pairs can therefore be cleared in any order without a null check.
    rowMenuCustomizationView.setOnClickListener(null);
    rowMenuCustomizationView = null;
  }
}
