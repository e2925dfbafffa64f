/*
 * Shows one group member's details: a header with name, picture and group title, a list of the
 * member's shared contact records, and, for full-control users, a bottom sheet of admin actions.
 * onCreate reads the member and flags from the launching Intent, then initViews and initObjects
 * build the screen from those fields. Admin actions go through GroupsManager callbacks that change
 * the shared memberObject in place, then announce the change on the sticky EventBus and on
 * BusProvider so the member and admin lists can refresh. Promotion and role changes go out to
 * SelectMemberRoleActivity and come back through onActivityResult.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amulyakhare.textdrawable.TextDrawable;
import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.profile.contacts.ContactRecordsRecyclerAdapter;
import com.belralor.lormetra.features.others.EditSingleFieldDialogFragment;
import com.belralor.lormetra.features.others.busevents.GroupMembersActionsFromAdminsTabEvent;
import com.belralor.lormetra.features.others.busevents.GroupMembersActionsFromMembersTabEvent;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class MemberDetailsActivity extends BaseActivity {

    @BindView(2131365303)
    LinearLayout llEmptyView;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(2131368182)
    TextView tvToolbarTitle;
    @BindView(2131367943)
    TextView tvEmptyDesc;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(com.belralor.lormetra.R.id.ivMember)
    ImageView ivMember;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.belralor.lormetra.R.id.tvMemberName)
    TextView tvMemberName;
    @BindView(com.belralor.lormetra.R.id.tvCardTitle)
    TextView tvCardTitle;
    @BindView(com.belralor.lormetra.R.id.rvSharedCardContacts)
    RecyclerView rvSharedCardContacts;

    private ContactRecordsRecyclerAdapter adapter;

    /**
     * The member on display. It is read from the Intent in onCreate and changed in place by the
     * API callbacks (status, title, admin roles), so later menu builds and posted events see the
     * updated values.
     */
    private Member memberObject;
    @BindView(2131367426)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * True when opened from a sub-group. It hides title editing, switches the make/remove wording
     * to the contributor text, and is passed along in every bus event.
     */
    private boolean isCameFromSubGroup;
    /**
     * When true, the options button stays hidden, so no admin actions can be reached.
     */
    private boolean isCameViewDetailsOnly;
    /**
     * Group id used for every API call and for choosing which titles' records are listed.
     */
    private String groupId;

    /**
     * For a join request, both the options button and the chat button are hidden, and the member's
     * raw Records are listed instead of the title-derived ones.
     */
    private boolean isComingFromJoinRequest;
    @BindView(com.belralor.lormetra.R.id.llChatNowBtnCont)
    LinearLayout llChatNowBtnCont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // The member extra is expected to be present. Roles from "groupAdminRole" fill in only
        // when the parcelled member has none, so roles already on the object take precedence.
        memberObject = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_MEMBER_OBJECT);
        ArrayList<String> grpAdminRoles = getIntent().getStringArrayListExtra("groupAdminRole");
        if (memberObject.getGroupAdminRoles() == null)
            memberObject.setGroupAdminRoles(grpAdminRoles);

        isCameFromSubGroup = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false);
        isCameViewDetailsOnly = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_TO_VIEW_DETAILS_ONLY, false);
        groupId = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_GROUP_ID);
        isComingFromJoinRequest = getIntent().getBooleanExtra("isComingFromJoinRequest", false);

        // Both calls read the fields set above, so they must stay after the extras are read.
        // initViews runs first to set toolbar and button visibility.
        initViews();
        initObjects();
    }

//region Overrides from Parent

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_member_details;
    }

//endregion

//region Private Methods

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_member_details));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        ibToolbarRight.setImageResource(com.belralor.lormetra.R.drawable.ic_nav_more_white);
        // INVISIBLE keeps the button's layout space while it is hidden.
        ibToolbarRight.setVisibility(View.INVISIBLE);

        // The options button appears only when all three hold: not view-only, the logged-in role
        // is FULL_CONTROL, and not opened from a join request.
        if (!isCameViewDetailsOnly && GroupsManager.getInstance().getLoggedInUserRole() == GroupsManager.FULL_CONTROL && !isComingFromJoinRequest) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        }

        // There is no chat button on your own entry or on a join-request applicant.
        if (memberObject.Idenedi.equals(UserConfig.getInstance().getIdentity()) || isComingFromJoinRequest) {
            llChatNowBtnCont.setVisibility(View.GONE);
        }
    }

    private void initObjects() {
        setUpHeaderView();
        setupRefreshLayout();
        setupAdapter();
    }

    private void setUpHeaderView() {
        tvMemberName.setText(memberObject.getProfile().getFullName());

        TextDrawable textDrawable;
        // The initials drawable is the placeholder shown while Glide loads ProfileImageUrl.
        textDrawable = ca.getTextDrawable(memberObject.getProfile().getNameInitials());

        GlideApp.with(this)
                .load(memberObject.getProfile().ProfileImageUrl)
                .placeholder(textDrawable)
                .into(ivMember);

        // The title is set only when GroupsManager holds a current group object; otherwise
        // tvCardTitle keeps its layout text.
        if (GroupsManager.getInstance().getLormetraGroupObject() != null)
            tvCardTitle.setText(memberObject.getTitleInGroup());
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh is disabled. The listener below only stops the spinner when offline and
        // starts no reload.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(com.belralor.lormetra.R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isNetworkConnected)
                mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSharedCardContacts.setLayoutManager(layoutManager);
        adapter = new ContactRecordsRecyclerAdapter();
        adapter.setCameForMyBusinessCardRecords(true);
        // Only onChanged is overridden, so the empty state is recomputed only on whole-list change
        // notifications, not on item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The empty view is hidden first and shown again only when the list is empty, so
                // an earlier empty state never lingers once records arrive.
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_empty_contacts_gray));
                    tvEmptyMsg.setText(ca.getResourceString(com.belralor.lormetra.R.string.banner_msg_no_member_contacts_shared));
                    llEmptyView.setVisibility(View.VISIBLE);
                    rvSharedCardContacts.setVisibility(View.GONE);
                } else {
                    rvSharedCardContacts.setVisibility(View.VISIBLE);
                }
            }
        });

        // A tapped record is turned into an action Uri. Records that yield no Uri are ignored.
        adapter.setAdapterListener((contactPosition, selectedContactObject) -> {
            Uri actionUri = IntentUtils.getActionUri(selectedContactObject);
            if (actionUri == null) return;
            AppLogger.INSTANCE.d("ActionUri", actionUri.toString());
            Intent intent = new Intent();

            // "tel" Uris use ACTION_CALL, which dials directly and needs CALL_PHONE, so they go
            // through the Dexter permission check below. Every other scheme is opened with
            // ACTION_VIEW.
            if (actionUri.getScheme().equals("tel")) {
                intent.setAction(Intent.ACTION_CALL);
            } else {
                intent.setAction(Intent.ACTION_VIEW);
            }
            intent.setData(actionUri);
            if(actionUri.getScheme().equals("tel")){
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.CALL_PHONE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // permission is granted, start the call
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // Only a permanent denial shows the dialog, because the system
                                // prompt can no longer appear. A plain denial does nothing.
                                if (response.isPermanentlyDenied()) {
                                    new MaterialDialog.Builder(MemberDetailsActivity.this)
                                            .title(ca.getResourceString(com.belralor.lormetra.R.string.permission_on_never_asked_checked_settings_dialog_title))
                                            .content(ca.getResourceString(com.belralor.lormetra.R.string.call_permission_denied_feedback))
                                            .autoDismiss(true)
                                            .positiveText(ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_ok))
                                            .callback(new MaterialDialog.ButtonCallback() {
                                                @Override
                                                public void onPositive(MaterialDialog dialog) {
                                                    super.onPositive(dialog);
                                                    // Opens this app's details page in system settings,
                                                    // where the permission can be granted by hand.
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                                    startActivity(intent);
                                                }
                                            })
                                            .show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing without a rationale lets the system permission prompt
                                // appear straight away.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }else {
                // ACTION_VIEW may have no handling app, and startActivity then throws. The catch
                // turns that into a toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(this, ca.getResourceString(com.belralor.lormetra.R.string.error_intent_not_available));
                }
            }

        });
        rvSharedCardContacts.setAdapter(adapter);


        // Source of the list. If the member has no Records or no UserTitles, or this is a join
        // request, the raw Records (or nothing) are shown. Otherwise the manager derives records
        // from the member's titles for this group plus the public group; for groupId "g1",
        // groupIds is ["g1", PUBLIC_GROUP_ID].
        ArrayList<UserRecord> userRecordArrayList = new ArrayList<>();

        if (memberObject.Records == null || memberObject.UserTitles == null || isComingFromJoinRequest) {
            if (memberObject.Records != null)
                userRecordArrayList.addAll(memberObject.Records);
        } else {
            ArrayList<String> groupIds = new ArrayList<>();
            groupIds.add(groupId);
            groupIds.add(IdenediEnums.PUBLIC_GROUP_ID);

            userRecordArrayList = UserRecordsAndCardsManager.getInstance().getUserRecordsFromUserTitlesInMemberObject(memberObject, groupIds);

        }


        // The list is set last, after the observer and tap listener are registered, so a change
        // notification from this first fill can reach the observer.
        adapter.setRefreshList(userRecordArrayList);
    }
//endregion

//region Callbacks

    @OnClick({com.belralor.lormetra.R.id.btnChatNow, R.id.ibToolbarRight})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case com.belralor.lormetra.R.id.btnChatNow: {
                // The chat is tied to the current group object's id when one exists, otherwise to
                // the groupId from the Intent.
                ChatManager.getInstance().initiateChatWithIdenediUser(this, memberObject, GroupsManager.getInstance().getLormetraGroupObject() != null ? GroupsManager.getInstance().getLormetraGroupObject().Idenedi : groupId);
                break;
            }

            case R.id.ibToolbarRight: {
                showOptionsSheet();
                break;
            }
        }
    }

    /**
     * The sheet's order is edit title, change role, make/remove, remove, with items dropped by
     * state. A non-admin in a main group who is not a child account gets [edit title, make,
     * remove]. An admin viewing their own entry in a main group gets only [edit title, change
     * role]. A non-admin in a sub-group gets [make contributor, remove].
     */
    private void showOptionsSheet() {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> dynamicBottomSheetMenuItems = new ArrayList<>();
        // The label starts blank and is filled further down, once the verb and wording are known.
        AppManager.DynamicBottomSheetMenuItem makeRemoveAdminButton = new AppManager.DynamicBottomSheetMenuItem("", AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "makeRemoveAdmin");
        AppManager.DynamicBottomSheetMenuItem changeRoleButton = new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_change_role), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "changeRole");
        AppManager.DynamicBottomSheetMenuItem editTitleButton = new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_edit_title), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "editTitle");
        AppManager.DynamicBottomSheetMenuItem removeButton = new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_remove_member), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "removeMember");

        boolean isAdmin = false;
        // type is the verb placed into the wording: the "make" text by default, and the "remove"
        // text when the status is "admin" in any letter case.
        String type = ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_make);
        if (memberObject.GroupMembershipStatus.equalsIgnoreCase("admin")) {
            type = ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_remove);
            isAdmin = true;
        }

        String makeRemoveAdminStr = ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_make_remove_admin);
        // Sub-groups drop title editing and switch to the contributor wording.
        if (isCameFromSubGroup) {
            editTitleButton = null;
            makeRemoveAdminStr = ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_make_remove_contributor);
        }

        // The chosen verb is formatted into the wording string to give the final label.
        makeRemoveAdminButton.setOptionName(String.format(makeRemoveAdminStr, type));

        if (editTitleButton != null)
            dynamicBottomSheetMenuItems.add(editTitleButton);

        if (isAdmin) {
            // An admin looking at their own entry in a main group cannot demote or remove
            // themselves. In a sub-group both items stay.
            if (memberObject.Idenedi.equalsIgnoreCase(UserConfig.getInstance().getIdentity()) && !isCameFromSubGroup) {
                makeRemoveAdminButton = null;
                removeButton = null;
            }
            // Every admin gets the change-role item, including one viewing their own entry.
            dynamicBottomSheetMenuItems.add(changeRoleButton);

        }

        // Child accounts never get the make/remove item.
        if (!memberObject.getProfile().IsChildAccount) {
            if (makeRemoveAdminButton != null)
                dynamicBottomSheetMenuItems.add(makeRemoveAdminButton);
        }

        if (removeButton != null)
            dynamicBottomSheetMenuItems.add(removeButton);

        // An effectively final copy, because the menu lambda captures it.
        boolean finalIsAdmin = isAdmin;
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, dynamicBottomSheetMenuItems, dynamicBottomSheetMenuItem -> {
            switch (dynamicBottomSheetMenuItem.getTag()) {

                case "makeRemoveAdmin": {

                    // Demoting an admin calls the API straight away. Promoting first opens
                    // SelectMemberRoleActivity, and the chosen role comes back through
                    // onActivityResult under request code REQ_CHANGE_ADMIN_ROLE.
                    if (finalIsAdmin) {
                        callMakeRemoveAdminApi(true, memberObject, false);
                    } else {
                        startActivityForResult(new Intent(MemberDetailsActivity.this, SelectMemberRoleActivity.class), IdenediEnums.REQ_CHANGE_ADMIN_ROLE);
                    }
                    break;
                }

                case "editTitle": {
                    // The editor is prefilled with the current title and capped at
                    // GROUP_MEMBER_TITLE_LIMIT. The dialog is passed on to the API call, so it
                    // closes only on success.
                    EditSingleFieldDialogFragment editSingleFieldDialogFragment = EditSingleFieldDialogFragment.newInstance(this, memberObject.getTitleInGroup(), "Edit Title", "", "Title",
                            ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_save), 0, GroupsManager.GROUP_MEMBER_TITLE_LIMIT);
                    editSingleFieldDialogFragment.setEditFieldListener(((title, dialogFragment) -> {
                        callEditMemberTitleApi(memberObject, title, dialogFragment);
                    }));
                    editSingleFieldDialogFragment.show(getSupportFragmentManager(), "");
                    break;
                }

                case "removeMember": {
                    // Removal calls the API at once, with no confirmation step here.
                    callRemoveMemberApi(memberObject);
                    break;
                }

                case "changeRole": {

                    Intent intent = new Intent(MemberDetailsActivity.this, SelectMemberRoleActivity.class);
                    if (finalIsAdmin) {
                        // For an admin whose roles include "ContentCreator", isFullControl=false
                        // is sent to SelectMemberRoleActivity. Otherwise the extra is left out.
                        if (memberObject.getGroupAdminRoles() != null && memberObject.getGroupAdminRoles().contains("ContentCreator")) {
                            intent.putExtra("isFullControl", false);
                        }
                    }
                    intent.putExtra("isChangeRole", true);
                    startActivityForResult(intent, IdenediEnums.REQ_CHANGE_ADMIN_ROLE);
                }
            }
        });
    }

//endregion

//region Activity Result Override
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code REQ_CHANGE_ADMIN_ROLE is shared by "promote" and "change role". The
        // member's current status picks the call: an admin only gets a new role, and anyone else
        // is promoted first and then given the role. A missing "isFullControl" extra counts as
        // full control.
        if (requestCode == IdenediEnums.REQ_CHANGE_ADMIN_ROLE){
            // Only the presence of data is tested. A return without an Intent leaves everything
            // unchanged.
            if (data != null) {
                boolean isFullControl = data.getBooleanExtra("isFullControl", true);
                if (memberObject.GroupMembershipStatus.equalsIgnoreCase("admin")) {
                    callSetAdminRoleApi(isFullControl);
                } else {
                    callMakeRemoveAdminApi(false, memberObject, isFullControl);
                }
            }
        }
    }

//endregion

//region API Calls and Bus Events

    private void callMakeRemoveAdminApi(boolean isRemoveRequest, Member userObject, boolean isFullControl) {
        showProgress();
        GroupsManager.getInstance().makeAndRemoveAdminFromGroup(groupId, userObject.Idenedi, isRemoveRequest, (statusCode, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                if (isRemoveRequest){
                    userObject.GroupMembershipStatus = "Member";
                }
                else {
                    userObject.GroupMembershipStatus = "Admin";
                    callSetAdminRoleApi(isFullControl);
                }
                // The sticky EventBus post carries the current admin roles and is kept for
                // subscribers that register later. The two BusProvider posts notify the admins tab
                // and the members tab with REMOVE_ADMIN or ADD_AS_ADMIN.
                EventBus.getDefault().postSticky(new GroupMembersActionsFromMembersTabEvent(userObject, GroupMembersActionsFromAdminsTabEvent.ActionType.ADD_AS_ADMIN, isCameFromSubGroup, userObject.getGroupAdminRoles()));
                BusProvider.bus().post(new GroupMembersActionsFromAdminsTabEvent(userObject, isRemoveRequest ? GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_ADMIN : GroupMembersActionsFromAdminsTabEvent.ActionType.ADD_AS_ADMIN, isCameFromSubGroup));
                BusProvider.bus().post(new GroupMembersActionsFromMembersTabEvent(userObject, isRemoveRequest ? GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_ADMIN : GroupMembersActionsFromAdminsTabEvent.ActionType.ADD_AS_ADMIN, isCameFromSubGroup));
            }
        });
    }

    /**
     * Sets either full control or the ContentCreator-only role for memberObject in groupId. On
     * success, full control is stored as null roles and the limited role as ["ContentCreator"],
     * which is what the changeRole branch checks for.
     */
    private void callSetAdminRoleApi(boolean isFullControl) {
        showProgress();
        GroupsManager.getInstance().putAdminRole(groupId, memberObject.Idenedi, isFullControl, (statusCode, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                if (isFullControl)
                    memberObject.setGroupAdminRoles(null);
                else
                    memberObject.setGroupAdminRoles(new ArrayList<>(Collections.singleton("ContentCreator")));

                // Republishes the updated roles as a sticky event so lists built later show the
                // new role.
                EventBus.getDefault().postSticky(new GroupMembersActionsFromMembersTabEvent(memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType.ADD_AS_ADMIN, isCameFromSubGroup, memberObject.getGroupAdminRoles()));
            }
        });

    }

    /**
     * The parameter shadows the field, and callers pass the same object. On error the dialog stays
     * open with the typed title so it can be retried.
     */
    private void callEditMemberTitleApi(Member memberObject, String newTitle, Dialog dialogFragment) {
        showProgress();
        GroupsManager.getInstance().updateMemberTitleInGroup(groupId, memberObject.Idenedi, newTitle, (statusCode, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                dialogFragment.dismiss();
                // The title is changed locally and on screen only after the server accepts it.
                memberObject.TitleInGroup = newTitle;
                tvCardTitle.setText(memberObject.TitleInGroup);

                BusProvider.bus().post(new GroupMembersActionsFromAdminsTabEvent(memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType.EDIT_TITLE, isCameFromSubGroup));
                BusProvider.bus().post(new GroupMembersActionsFromMembersTabEvent(memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType.EDIT_TITLE, isCameFromSubGroup));
            }
        });
    }

    /**
     * This runs on the member passed in, which callers supply as the field.
     */
    private void callRemoveMemberApi(Member memberObject) {
        showProgress();
        GroupsManager.getInstance().removeMemberFromGroup(groupId, memberObject.Idenedi, true, (statusCode, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                EventBus.getDefault().postSticky(new GroupMembersActionsFromMembersTabEvent(memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType.ADD_AS_ADMIN, isCameFromSubGroup, memberObject.getGroupAdminRoles()));
                BusProvider.bus().post(new GroupMembersActionsFromAdminsTabEvent(memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_FROM_GROUP, isCameFromSubGroup));
                BusProvider.bus().post(new GroupMembersActionsFromMembersTabEvent(memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_FROM_GROUP, isCameFromSubGroup));
                // On success the screen closes after the events are posted, since the member is no
                // longer in the group.
                finish();
            }
        });
    }


//endregion

}
