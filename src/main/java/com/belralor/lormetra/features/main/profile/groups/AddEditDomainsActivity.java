/*
 * Screen for editing the email domains allowed to join a group, plus a switch that allows any
 * domain. Group data comes from the intent. A "*" entry at the head of the domain list is turned
 * into the switch state, and the remaining entries feed the recycler adapter. Adding or editing
 * through AddDomainNameDialogFragment, deleting from a bottom sheet, or flipping the switch each
 * sends the domain list through GroupsManager.putGroupMembershipOptions. On success the in-memory
 * group is updated, and leaving with back returns it as the activity result. An empty list with
 * the switch off instead asks to fall back to admin approval, or to anyone-can-join for a
 * subgroup.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.util.ArrayList;

public class AddEditDomainsActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.rvDomains)
    RecyclerView rvDomains;

    @BindView(R.id.btnCreateDomain)
    AppCompatButton btnCreateDomain;

    @BindView(R.id.allowdomainsswitch)
    SwitchCompat allowdomainsswitch;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Read from the intent; forces the "AnyoneCanJoin" option and selects the subgroup wording of
     * the reset dialog.
     */
    boolean isCameForSubGroup;
    Member groupData;
    private AddEditDomainsRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Mirrors the switch; when true, a "*" entry is put at the head of the list sent to the
     * server.
     */
    boolean isAllowDomains;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        groupData = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_DATA);
        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        initViews();
        // setupAdapter may check the switch before this listener is attached, so restoring the
        // saved state does not trigger a save.
        initObjects();

        // Each toggle enables save and clicks it at once, so the change is sent immediately.
        allowdomainsswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isAllowDomains = b;
                btnSave.setAlpha(1.0f);
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
                btnSave.performClick();
            }
        });
    }

    private void initViews() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        // Save starts disabled until an edit makes toggleViewsEnable turn it on.
        btnSave.setEnabled(false);
    }

    private void initObjects() {
        setupAdapter();
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvDomains.setLayoutManager(linearLayoutManager);
        adapter = new AddEditDomainsRecyclerAdapter();
        adapter.setAdapterListener(new AddEditDomainsRecyclerAdapter.AdapterListener() {
            @Override
            public void onDeleteClicked(int position) {
                showDeleteBottomSheetOption(position);
            }

            @Override
            public void onValueChanged() {
                // Re-evaluates the save button using the activity's current isNetworkConnected
                // value.
                toggleViewsEnable(isNetworkConnected);
            }

            @Override
            public void onClick(String domain, int position) {
                showAddDomainDialog(domain, position);
            }
        });
        rvDomains.setAdapter(adapter);

        // A leading "*" entry stands for the "allow all domains" switch
        if (groupData.GroupSettings.getGroupMembershipEmailAddressDomains().size() > 0) {
            if (groupData.GroupSettings.getGroupMembershipEmailAddressDomains().get(0).equalsIgnoreCase("*")) {
                // The marker is removed so the adapter shows only real domains; isAllowDomains
                // carries it from here on.
                groupData.GroupSettings.getGroupMembershipEmailAddressDomains().remove(0);
                allowdomainsswitch.setChecked(true);
                isAllowDomains = true;
            }
        }

        adapter.setRefreshList(groupData.GroupSettings.getGroupMembershipEmailAddressDomains());
    }

    private void showDeleteBottomSheetOption(int position) {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_negative_action, null);
        Button btnNegativeAction = bottomSheetView.findViewById(R.id.btnNegativeAction);
        // Example: with the two strings "Delete" and "Domain" the button reads "Delete Domain".
        btnNegativeAction.setText(String.format("%s %s", ca.getResourceString(R.string.action_delete), ca.getResourceString(R.string.label_domain)));
        GroupsManager.getInstance().showOptionsBottomSheet(bottomSheetView, this, option -> {
            switch (option) {
                case NEGATIVE_ACTION:
                    // Removal is local until the save click below sends the shortened list.
                    adapter.removeObjectByPos(position);
                    toggleViewsEnable(isNetworkConnected);
                    btnSave.performClick();
                    break;
            }
        });
    }

    /**
     * The parameter shadows the inherited field. Save is enabled only when online and the list
     * differs from the saved one.
     */
    private void toggleViewsEnable(boolean isNetworkConnected) {
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);

        if (isNetworkConnected && requiredFormValidation()) {
            btnSave.setAlpha(1.0f);
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private boolean requiredFormValidation() {
        // True when the adapter's valid domains are not equal to the group's stored list, meaning
        // there is something to save.
        return !adapter.getAllValidDomainsList().equals(groupData.GroupSettings.getGroupMembershipEmailAddressDomains());
    }

    private void showAddDomainDialog(String value, int position) {
        AddDomainNameDialogFragment addDomainNameDialogFragment = AddDomainNameDialogFragment.newInstance(this);
        addDomainNameDialogFragment.setDomainValue(value);
        addDomainNameDialogFragment.setAddDomainNameListener(new AddDomainNameDialogFragment.AddDomainNameListener() {
            @Override
            public void onAddDomainNameSuccess(String domainName) {
                // From the add buttons the value is "" and the position is -1, so only the append
                // runs; from a row tap with its domain and position, only the in-place update
                // runs.
                if (CommonObjects.testEmpty(value)) {
                    adapter.addMoreValues(domainName);
                }

                if (position != -1) {
                    adapter.updateObjectByPos(position, domainName);
                }

                // Saves straight away rather than waiting for the save button.
                callUpdateDomains(adapter.getAllUniqueDomains(), false);
            }
        });
        addDomainNameDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_domains;
    }

    @OnClick({R.id.btnAddDomain, R.id.btnCreateDomain, R.id.btnSave})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnAddDomain:
            case R.id.btnCreateDomain:
                showAddDomainDialog("", -1);
                break;
            case R.id.btnSave:
                // With no rows and the switch off, saving needs confirmation because the
                // membership option will change.
                if (adapter.getItemCount() == 0 && !isAllowDomains) {
                    showResetToAdminsApprovalDialog();
                    return;
                }
                callUpdateDomains(adapter.getAllUniqueDomains(), false);
                break;
        }
    }

    private void callUpdateDomains(ArrayList<String> allDomains, boolean isChangedToAdminsApprove) {
        showProgress();
        // Example: normal saves send "JoinByEmailAddressDomain", a confirmed reset sends
        // "AdminApprovalRequired", and a subgroup always sends "AnyoneCanJoin".
        String option = !isChangedToAdminsApprove ? "JoinByEmailAddressDomain" : "AdminApprovalRequired";
        if (isCameForSubGroup) {
            option = "AnyoneCanJoin";
        }

        // Example: with the switch on, ["a.com"] becomes ["*", "a.com"]; a null list becomes an
        // empty one without the marker, and with the switch off null is sent as is.
        if (isAllowDomains) {
            if (allDomains == null) {
                allDomains = new ArrayList<>();
            } else if (!allDomains.contains("*")) {
                allDomains.add(0, "*");
            }
        }

        // Copies into effectively final locals so the callback lambda can capture them.
        ArrayList<String> finalAllDomains = allDomains;

        String finalOption = option;
        GroupsManager.getInstance().putGroupMembershipOptions(groupData.Idenedi, finalOption, finalAllDomains, groupData.GroupSettings.isGroupJoinByInvitationOnly(), (requestCode, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // Local settings take the list and option exactly as sent, including any "*"
                // marker.
                groupData.GroupSettings.setGroupMembershipEmailAddressDomains(finalAllDomains);
                groupData.GroupSettings.GroupMembershipOption = finalOption;
                // Only group ids without "_" are written back through setLormetraGroupObject.
                if (!groupData.Idenedi.contains("_")) {
                    GroupsManager.getInstance().setLormetraGroupObject(groupData);
                }
            }
        });
    }

    private void showResetToAdminsApprovalDialog() {
        String dialogMsg = ca.getResourceString(R.string.dialog_message_with_no_admin_name_admin_approve_will_be_selected);
        String dialogTitle = ca.getResourceString(R.string.dialog_title_admins_approve);

        if (isCameForSubGroup) {
            dialogTitle = ca.getResourceString(R.string.dialog_title_anyone_can_join_approve);
            dialogMsg = ca.getResourceString(R.string.dialog_message_with_no_admin_name_anyone_can_join_will_be_selected);
        }

        ca.showMaterialErrorDialog(dialogTitle, dialogMsg,
                ca.getResourceString(R.string.dialog_btn_positive_ok),
                ca.getResourceString(R.string.dialog_btn_negative_cancel), (dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        // A null list with the flag set selects the fallback option.
                        callUpdateDomains(null, true);
                    }
                    dialog.dismiss();
                });
    }

    /**
     * Hands back the possibly updated group on every back press, whether or not anything was
     * saved.
     */
    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        intent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupData);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressedSupport();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the focused text field clears focus, hides the keyboard and rebinds the
        // rows.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
