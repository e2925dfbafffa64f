/*
 * Lets a group's join rules be viewed and changed: one of four membership modes chosen with radio
 * buttons, an invitation-only toggle, and a list of membership provider options loaded from
 * GroupsManager. onCreate reads the group from the intent, then initViews sets up the toolbar and
 * list, and initObjects fetches the providers, copies the saved settings onto the radios and
 * switch, and attaches the selection listener. A selection change or a tap on the invitation row
 * goes to callUpdateMemberShipOptions, which sends the checked radio's view tag as the mode and,
 * on success, writes it into groupData, reruns initObjects and sets the activity result. Child
 * screens started with request code 1156 hand back a changed group that onActivityResult applies,
 * and provider rows are edited, toggled or deleted through the adapter's listener.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.allowedcountries.AllowedCountries;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.busevents.AppRefreshDataCallEvent;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMembershipOptionsActivity extends BaseActivity {


    @BindView(R.id.ll_by_invitation_only)
    LinearLayout llByInvitationOnly;
    @BindView(R.id.switch_by_invitation_only)
    SwitchCompat switchByInvitationOnly;
    @BindView(R.id.rg_membership_options)
    RadioGroup rgMembershipOptions;
    @BindView(R.id.rb_admins_approve)
    RadioButton rbAdminsApprove;
    @BindView(R.id.rb_domian_name)
    RadioButton rbDomainName;
    @BindView(R.id.rb_smart_contract)
    RadioButton rbSmartContract;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.rb_everyone_join)
    RadioButton rbEveryoneJoin;
    @BindView(R.id.btnCreate)
    AppCompatButton btnCreate;
    @BindView(R.id.tvDomains)
    TextView tvDomains;
    @BindView(R.id.llproviderlist)
    LinearLayoutCompat llproviderlist;
    @BindView(R.id.rvproviderlist)
    RecyclerView rvproviderlist;

    @BindView(com.lormetra.exceedersattachments.R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    /**
     * Group being edited; taken from the intent, replaced by a copy returned from a child screen,
     * and changed in place after each successful save.
     */
    Member groupData;
    /**
     * Invitation-only value sent with the next update; loaded from the saved settings, flipped by
     * the invitation row, forced true by the contract mode and reset to false when leaving a saved
     * contract mode.
     */
    private boolean isGroupJoinByInvitationOnly;
    /**
     * Set from the intent; when true the admin-approval mode is hidden, and the value is passed on
     * to the domain editor.
     */
    boolean isCameForSubGroup;
    CreateGroupMemberShipAdapter createGroupMemberShipAdapter;
    /**
     * Backing list of the provider adapter, cleared and refilled on each fetch and kept sorted by
     * name, so adapter positions index directly into it.
     */
    ArrayList<GroupMemberShipOptionsDAO> groupMemberShipOptionsList = new ArrayList<>();
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    RelativeLayout llParent;


    @Override
    public int layoutId() {
        return R.layout.activity_group_membership_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Read before initObjects, which fetches providers and copies settings from this group.
        groupData = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_DATA);
        initViews();
        initObjects();
        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        if (isCameForSubGroup) {
            rbAdminsApprove.setVisibility(View.GONE);
        }

        // Opens the provider creation screen with the group and the current provider list; it is
        // started without a request code, so nothing comes back through onActivityResult.
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CreateGroupMembershipOptions.class);
                intent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
                intent.putExtra("groupMemberShipOptionsList", groupMemberShipOptionsList);
                startActivity(intent);
            }
        });

        // The touch listener runs before the radio handles the tap, so on finger-up isChecked
        // still shows the state before this tap: tapping the domain mode when it is already
        // selected opens the domain editor, while selecting it fresh goes through the group's
        // checked-change listener instead. Returning false lets the radio process the touch as
        // usual.
        rbDomainName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (rbDomainName.isChecked()) {
                        Intent intent = new Intent(getApplicationContext(), AddEditDomainsActivity.class);
                        intent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
                        intent.putExtra("isCameForSubGroup", isCameForSubGroup);
                        startActivityForResult(intent, 1156);
                    }
                }
                return false;
            }
        });

    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_membership_options));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarRight.setVisibility(View.VISIBLE);
        ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        btnSave.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The list needs a layout manager before the adapter set in getMemberShipProviderOptions
        // can lay out rows.
        rvproviderlist.setLayoutManager(linearLayoutManager);
    }

    /**
     * Runs from onCreate, after each successful save and after each OK result, so every call
     * refetches providers, reapplies the saved settings, attaches a new selection listener and
     * rebuilds the styled labels.
     */
    private void initObjects() {
        // Starts the asynchronous fetch first; the settings below are applied without waiting for
        // it.
        getMemberShipProviderOptions();
        tvDomains.setVisibility(View.GONE);
        // With no group or an empty saved mode, the radios and switch keep whatever state they
        // already show.
        if (null != groupData && !CommonObjects.testEmpty(groupData.GroupSettings.GroupMembershipOption)) {
            if (groupData.GroupSettings.isGroupJoinByInvitationOnly()) {
                switchByInvitationOnly.setChecked(true);
                isGroupJoinByInvitationOnly = true;
            } else {
                switchByInvitationOnly.setChecked(false);
                isGroupJoinByInvitationOnly = false;
            }
            // On the first call no selection listener is attached yet, so these setChecked calls
            // send nothing; on later calls the earlier listener is still attached and fires if the
            // checked radio actually changes.
            switch (groupData.GroupSettings.GroupMembershipOption) {
                case "AnyoneCanJoin": {
                    rbEveryoneJoin.setChecked(true);
                }
                break;
                case "AdminApprovalRequired": {
                    rbAdminsApprove.setChecked(true);
                }
                break;
                case "ValidContractRequired": {
                    rbSmartContract.setChecked(true);
                    // The contract mode greys out the invitation row and stops it taking taps; the
                    // selection listener restores it when another mode is picked.
                    llByInvitationOnly.setClickable(false);
                    llByInvitationOnly.setAlpha(0.5f);
                }
                break;
                case "JoinByEmailAddressDomain": {
                    rbDomainName.setChecked(true);
                    tvDomains.setVisibility(View.VISIBLE);
                    ArrayList<String> domains = new ArrayList<>();
                    if (groupData.GroupSettings.getGroupMembershipEmailAddressDomains() != null) {
                        domains.addAll(groupData.GroupSettings.getGroupMembershipEmailAddressDomains());
                        // Only a leading "*" entry is dropped before counting, e.g. ["*", "x",
                        // "y"] gives a count of 2.
                        if (domains.size() > 0 && domains.get(0).trim().equalsIgnoreCase("*"))
                            domains.remove(0);
                    }
                    // The count is put before the domain label text, e.g. two domains give "2 "
                    // followed by the label.
                    String domainTitle = String.format("%s " + ca.getResourceString(R.string.label_domain), domains.size());
                    // Hidden again when no domains remain after dropping "*", even though it was
                    // made visible above.
                    if (domains.size() > 0) {
                        tvDomains.setVisibility(View.VISIBLE);
                    } else
                        tvDomains.setVisibility(View.GONE);
                    tvDomains.setText(domainTitle);
                }
                break;
            }
        }
        rgMembershipOptions.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio's view tag holds the mode string used here and sent to the server, so the
            // tags must match the mode names in the switch above.
            String typeTag = findViewById(rgMembershipOptions.getCheckedRadioButtonId()).getTag().toString();
            if (typeTag.equals("JoinByEmailAddressDomain")) {
                ArrayList<String> domains = new ArrayList<>();
                if (groupData.GroupSettings.getGroupMembershipEmailAddressDomains() != null) {
                    domains.addAll(groupData.GroupSettings.getGroupMembershipEmailAddressDomains());
                    if (domains.size() > 0 && domains.get(0).trim().equalsIgnoreCase("*"))
                        domains.remove(0);
                }
                // Choosing the domain mode with no domains saves nothing here; it opens the domain
                // editor instead, and any group it returns is applied in onActivityResult.
                if (domains.size() == 0) {
                    Intent intent = new Intent(getApplicationContext(), AddEditDomainsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
                    intent.putExtra("isCameForSubGroup", isCameForSubGroup);
                    startActivityForResult(intent, 1156);
                    return;
                }
            }

            // Re-enables the invitation row on every change, so that only the contract check below
            // can grey it out again.
            llByInvitationOnly.setClickable(true);
            llByInvitationOnly.setAlpha(1.0f);

            if (typeTag.equals("ValidContractRequired")) {
                // The contract mode always sends invitation-only as true.
                isGroupJoinByInvitationOnly = true;
                llByInvitationOnly.setClickable(false);
                llByInvitationOnly.setAlpha(0.5f);
            }

            // Compares with the saved mode, not the previous radio: e.g. saved
            // ValidContractRequired and a tap on AnyoneCanJoin sends invitation-only false, while
            // moving between two other modes keeps the current value.
            if (groupData.GroupSettings.GroupMembershipOption.equals("ValidContractRequired") && !typeTag.equals("ValidContractRequired"))
                isGroupJoinByInvitationOnly = false;


            callUpdateMemberShipOptions();
        });
        // Style the leading title part of each option label
        Spannable wordtoSpan = new SpannableString(rbEveryoneJoin.getText().toString());
        // Each label is rebuilt from its plain text, which drops spans from an earlier call, then
        // its first labelLength characters, a count chosen by the app language, are drawn black,
        // bold and at 14 dp; the label must be at least that long or setSpan throws.
        int labelLength = GroupsManager.getInstance().isLanguageAr() ? 21 : 15;
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rbEveryoneJoin.setText(wordtoSpan);

        wordtoSpan = new SpannableString(rbAdminsApprove.getText().toString());
        labelLength = GroupsManager.getInstance().isLanguageAr() ? 22 : 23;
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rbAdminsApprove.setText(wordtoSpan);

        wordtoSpan = new SpannableString(rbDomainName.getText().toString());
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rbDomainName.setText(wordtoSpan);

        wordtoSpan = new SpannableString(rbSmartContract.getText().toString());
        labelLength = GroupsManager.getInstance().isLanguageAr() ? 7 : 14;
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rbSmartContract.setText(wordtoSpan);
    }

    /**
     * Bound by ButterKnife; the back button is listed but has no case, so a tap on it does nothing
     * here.
     */
    @OnClick({R.id.ll_by_invitation_only, R.id.tvDomains, com.lormetra.exceedersattachments.R.id.ibToolbarBack, com.lormetra.exceedersattachments.R.id.ibToolbarRight})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case com.lormetra.exceedersattachments.R.id.ibToolbarRight:

                showOptionsSheet();

                break;
            case R.id.ll_by_invitation_only:
                // The new value is the opposite of what the switch shows; the switch itself is not
                // flipped here but updated when initObjects reruns after a successful save, and
                // stays as it was if the save fails.
                isGroupJoinByInvitationOnly = !switchByInvitationOnly.isChecked();
                callUpdateMemberShipOptions();
                break;

            case R.id.tvDomains:
                // Tapping the domain count opens the editor under the shared request code 1156.
                Intent intent = new Intent(this, AddEditDomainsActivity.class);
                intent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
                intent.putExtra("isCameForSubGroup", isCameForSubGroup);
                startActivityForResult(intent, 1156);
                break;
        }
    }

    private void showOptionsSheet() {
        // The sheet has one entry whose tag "allowedcountries" is matched in the callback below.
        ArrayList<AppManager.DynamicBottomSheetMenuItem> dynamicBottomSheetMenuItemList = new ArrayList<>();

        dynamicBottomSheetMenuItemList.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_allowed_countries),
                AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                "allowedcountries"));

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, dynamicBottomSheetMenuItemList, item -> {
            if ("allowedcountries".equals(item.getTag())) {
                Intent intent = new Intent(getApplicationContext(), AllowedCountries.class);
                intent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
                // Passes the current pending invitation-only value, which may differ from the
                // saved one after a failed save.
                intent.putExtra("isGroupJoinByInvitationOnly", isGroupJoinByInvitationOnly);
                startActivityForResult(intent, 1156);
            }
        });


    }

    /**
     * Deletes on the server first and removes the local row only on success; position is the
     * adapter position captured when the delete was confirmed, and it indexes
     * groupMemberShipOptionsList.
     */
    private void deleteMemberShipProviderOptions(String instantId, int positin) {
        showProgress();
        GroupsManager.getInstance().deleteGroupMembershipOptions(groupData.Idenedi, instantId, (responseCode, exception, baseNetworkResponseBean) -> {
            hideProgress();
            if (exception != null) {
                showError(exception);
            } else {
                // Removing the item before notifyItemRemoved keeps the adapter count in step with
                // the list; the container is hidden once the last row is gone.
                groupMemberShipOptionsList.remove(positin);
                createGroupMemberShipAdapter.notifyItemRemoved(positin);
                if (groupMemberShipOptionsList.size() > 0) {
                    llproviderlist.setVisibility(View.VISIBLE);
                } else {
                    llproviderlist.setVisibility(View.GONE);
                }

            }
        });
    }

    private void getMemberShipProviderOptions() {
        if (null == groupData) return;
        showProgress();
        // Clearing and notifying the old adapter empties the visible list while the request is
        // pending.
        groupMemberShipOptionsList.clear();
        if (createGroupMemberShipAdapter != null) createGroupMemberShipAdapter.notifyDataSetChanged();
        GroupsManager.getInstance().getGroupMembershipOptions(groupData.Idenedi, (responseCode, exception, baseNetworkResponseBean) -> {
            hideProgress();
            if (exception != null) {
                showError(exception);
            } else {
                try {
                    // The response body must be a JSON array whose objects Gson maps to
                    // GroupMemberShipOptionsDAO; a parse error is only printed, leaving the rows
                    // read so far in the list, the container visibility unchanged and no new
                    // adapter.
                    JSONArray jsonArray = new JSONArray(baseNetworkResponseBean.responseString);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        GroupMemberShipOptionsDAO bean = new Gson().fromJson(jsonObject1.toString(), GroupMemberShipOptionsDAO.class);
                        groupMemberShipOptionsList.add(bean);
                    }
                    if (groupMemberShipOptionsList.size() > 0) {
                        llproviderlist.setVisibility(View.VISIBLE);
                    } else {
                        llproviderlist.setVisibility(View.GONE);
                    }
                    // Sorting by name ignoring case happens before the adapter is built, so
                    // positions the adapter reports match this list order.
                    Collections.sort(groupMemberShipOptionsList, (o1, o2) -> (o1.getName().compareToIgnoreCase(o2.getName())));


                    // A new adapter and listener are created on every successful fetch, replacing
                    // the previous ones.
                    createGroupMemberShipAdapter = new CreateGroupMemberShipAdapter(getApplicationContext(), groupMemberShipOptionsList);
                    createGroupMemberShipAdapter.setmBaseActivity(this);
                    rvproviderlist.setAdapter(createGroupMemberShipAdapter);
                    createGroupMemberShipAdapter.setAdapterListener(new CreateGroupMemberShipAdapter.CreateGroupMemberShipAdapterListener() {
                        @Override
                        public void onEdit(int position, GroupMemberShipOptionsDAO groupMemberShipDAO) {
                            Intent intent = new Intent(getApplicationContext(), CreateGroupMembershipOptions.class);
                            intent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
                            // Editing sends the whole list along with the chosen item; like
                            // Create, it is started without a result.
                            intent.putExtra("groupMemberShipOptionsList", groupMemberShipOptionsList);
                            intent.putExtra("groupMemberShipDAO", groupMemberShipDAO);
                            startActivity(intent);
                        }

                        @Override
                        public void onupdate(boolean isChecked, GroupMemberShipOptionsDAO groupMemberShipDAO, int position) {
                            // The switch change is sent with the option's instance id and its
                            // position for the local update.
                            if (groupMemberShipDAO != null) {
                                callUpdateMemberShipStatusOptions(isChecked, groupMemberShipDAO.getInstanceId(), position);
                            }
                        }

                        @Override
                        public void onDelete(int position, GroupMemberShipOptionsDAO groupMemberShipDAO) {

                            // Only the positive button deletes; cancelling leaves the list as is.
                            showAppThemeConfirmationDialog(ca.getResourceString(R.string.dialog_message_contract_delete_confirmation),
                                    "",
                                    ca.getResourceString(R.string.dialog_btn_positive_yes_delete),
                                    ca.getResourceString(R.string.dialog_btn_negative_cancel),
                                    new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                                        @Override
                                        public void onPositiveClicked() {
                                            if (groupMemberShipDAO != null) {
                                                deleteMemberShipProviderOptions(groupMemberShipDAO.getInstanceId(), position);
                                            }
                                        }

                                        @Override
                                        public void onNegativeClicked() {
                                        }
                                    });
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the new active state to the server and, only on success, stores it on the item at
     * position and redraws that row.
     */
    private void callUpdateMemberShipStatusOptions(boolean isChecked, String instantId, int position) {
        showProgress();
        GroupsManager.getInstance().putGroupMembershipStatusOptions(groupData.Idenedi, instantId, isChecked, (responseCode, exception, baseNetworkResponseBean) -> {
            hideProgress();
            if (exception != null) {
                showError(exception);
            } else {

                groupMemberShipOptionsList.get(position).setIsActive(isChecked);
                createGroupMemberShipAdapter.notifyItemChanged(position);
            }
        });
    }

    private void callUpdateMemberShipOptions() {
        showProgress();
        // Sends the checked radio's tag as the mode, the group's current domain list unchanged,
        // and the pending invitation-only value; a radio must be checked, since the tag is read
        // from the view with the checked id.
        GroupsManager.getInstance().putGroupMembershipOptions(groupData.Idenedi,
                findViewById(rgMembershipOptions.getCheckedRadioButtonId()).getTag().toString(),
                groupData.GroupSettings.getGroupMembershipEmailAddressDomains(),
                isGroupJoinByInvitationOnly,
                (responseCode, exception, baseNetworkResponseBean) -> {
                    hideProgress();
                    if (exception != null) {
                        showError(exception);
                    } else {

                        // After success the sent settings are copied into groupData so the
                        // initObjects call below shows them.
                        groupData.GroupSettings.GroupMembershipOption = findViewById(rgMembershipOptions.getCheckedRadioButtonId()).getTag().toString();
                        groupData.GroupSettings.setGroupJoinByInvitationOnly(isGroupJoinByInvitationOnly);
                        // The shared group object is updated only when the group id has no
                        // underscore.
                        if (!groupData.Idenedi.contains("_"))
                            GroupsManager.getInstance().setLormetraGroupObject(groupData);

                        initObjects();

                        // Each successful save replaces the activity result, so the caller gets
                        // the group as of the last save when this screen finishes.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
                        setResult(RESULT_OK, returnIntent);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results under 1156 count; that code is shared by the domain editor and the
        // allowed countries screen. The group is replaced only if the result carries one, but
        // initObjects reruns either way.
        if (resultCode == RESULT_OK && requestCode == 1156) {
            if (null != data && data.hasExtra(IdenediEnums.KEY_GROUP_DATA))
                groupData = data.getParcelableExtra(IdenediEnums.KEY_GROUP_DATA);
            initObjects();
        }
    }


    @Subscribe
    public void onAppRefreshDataEvent(AppRefreshDataCallEvent messageServerNotificationsRefreshEvent) {
        // Refetches providers 500 ms after the refresh event, through a Handler on the looper of
        // the thread that delivers the event.
        new Handler().postDelayed(this::getMemberShipProviderOptions, 500);
    }

}
