/*
 * Shows the details of one contract. It reads the contract from the intent and the current group
 * from GroupsManager, then fills a list of fields and a list of attachments. It also builds a
 * bottom-sheet menu of the actions that the contract status and the viewer's admin role allow.
 * Accept, reject, terminate and delete all go through callPostContractStatusApi, which replaces
 * the held contract, re-runs initObjects to rebuild the screen and sets an OK result that carries
 * the updated contract. Terminate and delete need a server password check first. Attachment
 * download state comes from the Fetch library, linked by the hash of the contract instance id and
 * kept current by a listener.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PostContractShareNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.FetchManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.EditSingleFieldDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The screen's state lives in the fields below, and initObjects can rebuild it many times during
 * one lifetime.
 */
public class SmartContractDetailsActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.rvFields)
    RecyclerView rvFields;
    @BindView(com.belralor.lormetra.R.id.rvAttachments)
    RecyclerView rvAttachedFiles;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.belralor.lormetra.R.id.llRejectAcceptBtnCont)
    LinearLayout llRejectAcceptBtnCont;
    /**
     * Created at most once, on the first showFilesView call that finds attachments; later rebuilds
     * reuse it.
     */
    ContractFilesDownloadRecyclerAdapter adapterFiles;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(com.belralor.lormetra.R.id.tvGroupName)
    TextView tvGroupName;
    private SmartContractDetailsFieldsRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Must arrive as a non-null intent extra, because initViews reads its name without a check.
     * Replaced by the server's copy after each status change.
     */
    private Contract contract;
    /**
     * Rebuilt from scratch on every setupOptionOnContractStatus call. The tag strings given to its
     * items must match the cases in showOptionsSheet.
     */
    private ArrayList<AppManager.DynamicBottomSheetMenuItem> menuItems;
    private Member groupObject;
    /**
     * Chooses between the admin and member branches in setupOptionOnContractStatus.
     */
    private boolean isFromAdmin;
    /**
     * Defaults to false when the extra is absent. It gates both adding the clone item and acting
     * on it.
     */
    private boolean isCloneEnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // groupObject and contract must be set before initViews and initObjects, because both read
        // them.
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        contract = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_DATA);
        isFromAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
        isCloneEnable = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CONTRACT_CLONE_ENABLE, false);
        initViews();
        initObjects();
    }

    private void initViews() {
        // Starts invisible; initObjects shows it only when the built menu has items.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarRight.setImageDrawable(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_nav_more_gray));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        setupKeyboardHideListener(llParent);
        String title = contract.getName();
        tvToolbarTitle.setText(title);
    }

    /**
     * Runs once on create and again after every successful status change, so each step rebuilds
     * its part rather than adding to it.
     */
    private void initObjects() {
        setupOptionOnContractStatus();
        if (menuItems != null && menuItems.size() > 0) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        }
        setupAdapter();
        // A contract issued to a registered member shows that member's full name; otherwise it
        // falls back to the issued-to name.
        if (!CommonObjects.testEmpty(contract.getMemberIdenedi())) {
            // An empty profile image URL is normalised to null on the member details object.
            if (CommonObjects.testEmpty(contract.getMemberIdenedi_Details().getProfileImageUrl()))
                contract.getMemberIdenedi_Details().setProfileImageUrl(null);
            tvName.setText(contract.getMemberIdenedi_Details().getFullName());
        } else {
            tvName.setText(contract.getIssuedToName());
        }
        tvGroupName.setText(groupObject.Profile.getFullName());
        showFilesView();
    }

    /**
     * Builds the field rows in this order: start date and end date (each only if its formatted
     * value is not empty), then the contract's custom fields. For example, a contract with both
     * dates, two custom fields and no member id gives [member title, Start Date, End Date, f1,
     * f2], after which the member id and group id rows are added through addCustomFieldToList.
     */
    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvFields.setLayoutManager(linearLayoutManager);
        rvFields.setNestedScrollingEnabled(false);
        adapter = new SmartContractDetailsFieldsRecyclerAdapter();
        rvFields.setAdapter(adapter);

        ArrayList<Contract.CustomFields> arrayList = new ArrayList<>();
        String startDate = contract.getContractFormattedDate(contract.getStartDate());
        String endDate = contract.getContractFormattedDate(contract.getEndDate());

        if (!CommonObjects.testEmpty(startDate)) {
            arrayList.add(new Contract.CustomFields("Start Date", startDate, IdenediEnums.CONTRACT_TYPE_TEXT));
        }
        if (!CommonObjects.testEmpty(endDate)) {
            arrayList.add(new Contract.CustomFields("End Date", endDate, IdenediEnums.CONTRACT_TYPE_TEXT));
        }
        arrayList.addAll(contract.getCustomFields());
        adapter.setRefreshList(arrayList);

        // Only contracts with no member id get the issued-to title row. Inserting it at index 0
        // puts it above the dates.
        if (CommonObjects.testEmpty(contract.getMemberIdenedi())) {
            Contract.CustomFields issuedToObj = new Contract.CustomFields(ca.getResourceString(com.belralor.lormetra.R.string.label_member_title), contract.getIssuedToTitle(), IdenediEnums.CONTRACT_TYPE_TEXT);
            adapter.getArrayList().add(0, issuedToObj);
        }

        // With no member id, this row shows the label_member_id_format text instead of a formatted
        // id.
        Contract.CustomFields memberIdObj = new Contract.CustomFields(ca.getResourceString(com.belralor.lormetra.R.string.label_member_id), !CommonObjects.testEmpty(contract.getMemberIdenedi()) ? CommonObjects.getFormatedIdenedi(contract.getMemberIdenedi()) : ca.getResourceString(com.belralor.lormetra.R.string.label_member_id_format), IdenediEnums.CONTRACT_TYPE_TEXT);
        adapter.addCustomFieldToList(memberIdObj);

        Contract.CustomFields groupIdObj = new Contract.CustomFields(ca.getResourceString(com.belralor.lormetra.R.string.label_group_id), CommonObjects.getFormatedIdenedi(contract.getGroupIdenedi()), IdenediEnums.CONTRACT_TYPE_TEXT);
        adapter.addCustomFieldToList(groupIdObj);
    }

    /**
     * Hides both the accept/reject bar and the toolbar menu button.
     */
    private void hideAllOptions() {
        llRejectAcceptBtnCont.setVisibility(View.GONE);
        ibToolbarRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps the status and role to the visible options. A deleted contract shows nothing. An admin
     * gets clone when it is enabled. If SmartContractsManager reports the contract as not
     * accepted, the method returns before the final block, so only clone can be in the menu.
     * Otherwise accepted or pending gives terminate; pending also gives delete, plus the
     * accept/reject bar when the viewer is the member. An ownership template allows terminate only
     * for its own member while the contract is accepted or pending. A pending contract with no
     * member gives share. A non-admin gets terminate on accepted, the bar on pending, and nothing
     * otherwise.
     */
    private void setupOptionOnContractStatus() {
        menuItems = new ArrayList<>();

        AppManager.DynamicBottomSheetMenuItem shareContract = new AppManager.DynamicBottomSheetMenuItem("Share Contract", AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "shareContract");

        AppManager.DynamicBottomSheetMenuItem cloneContract = new AppManager.DynamicBottomSheetMenuItem("Clone Contract", AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "cloneContract");

        AppManager.DynamicBottomSheetMenuItem terminateContract = new AppManager.DynamicBottomSheetMenuItem("Terminate Contract", AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "terminateContract");

        AppManager.DynamicBottomSheetMenuItem deleteContract = new AppManager.DynamicBottomSheetMenuItem("Delete Contract", AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "deleteContract");

        if (contract != null) {
            // Resets the views first, so a re-run after a status change does not keep the bar or
            // button from the previous status.
            hideAllOptions();
            boolean showTerminated = false, showDeleted = false, showShare = false;

            if (contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_DELETED)) {
                hideAllOptions();
                return;
            }

            if (isFromAdmin) {
                showTerminated = true;
                showDeleted = true;

                if (isCloneEnable) {
                    menuItems.add(cloneContract);
                }

                // The early return drops the terminate and delete flags set just above, because
                // the items are only added at the end.
                if (!SmartContractsManager.getInstance().isContractAccepted(contract.getCurrentStatus(), contract.getDaysToStartDate(), contract.getDaysFromEndDate())) {
                    return;
                }


                if (contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED) || contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_PENDING)) {
                    showTerminated = true;
                    showDeleted = false;
                } else {
                    showTerminated = false;
                    showDeleted = false;
                }

                // Pending overrides the previous block, turning delete back on alongside
                // terminate.
                if (contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_PENDING)) {
                    if (contract.getMemberIdenedi().equals(UserConfig.getInstance().getIdentity())) {
                        llRejectAcceptBtnCont.setVisibility(View.VISIBLE);
                    }

                    showDeleted = true;
                    showTerminated = true;
                }
                // Applied after the pending rule, so for ownership contracts this decides
                // terminate on its own.
                if (contract.getContractTemplateId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)) {
                    if (contract.getMemberIdenedi().equals(UserConfig.getInstance().getIdentity()) && (contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED) || contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_PENDING))) {
                        showTerminated = true;
                    } else {
                        showTerminated = false;
                    }
                }
                // Share applies only to pending contracts issued to someone without a member id,
                // such as an external recipient.
                if (CommonObjects.testEmpty(contract.getMemberIdenedi()) && contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_PENDING)) {
                    showShare = true;
                }
            } else {
                if (contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_ACCEPTED)) {
                    // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
                    llRejectAcceptBtnCont.setVisibility(View.INVISIBLE);
                    showTerminated = true;
                } else if (contract.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_PENDING)) {
                    llRejectAcceptBtnCont.setVisibility(View.VISIBLE);
                } else {
                    hideAllOptions();
                }
            }
            // Items are appended after any clone item in a fixed order: share, terminate, delete.
            if (menuItems != null) {
                if (showShare) {
                    menuItems.add(shareContract);
                }
                if (showTerminated) {
                    menuItems.add(terminateContract);
                }
                if (showDeleted) {
                    menuItems.add(deleteContract);
                }
            }
        }

    }

    /**
     * Dispatches the chosen item by its tag string. Terminate and delete both go through password
     * entry; share and clone act at once.
     */
    private void showOptionsSheet() {
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, menuItems, item -> {
            switch (item.getTag()) {
                case "shareContract":
                    callPostContractShareExternalApi();
                    break;
                case "terminateContract":
                    showEnterPasswordDialog(false);
                    break;
                case "cloneContract":
                    // Checked again at selection time, so a clone item alone cannot start issuing.
                    if (isCloneEnable) {
                        Intent in = new Intent(getApplicationContext(), IssueContractActivity.class);
                        ContractTemplate contractTemplate = getContractTemplateExtractFromContract(contract);
                        in.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                        // Passes both the extracted template and the source contract, and waits
                        // for a result in onActivityResult.
                        in.putExtra(IdenediEnums.KEY_TO_CLONE_CONTRACT, contract);
                        // Request code ISSUE_CONTRACT_REQUEST_CODE must match the check in
                        // onActivityResult.
                        startActivityForResult(in, IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE);
                    }
                    break;
                case "deleteContract":
                    showEnterPasswordDialog(true);
                    break;
            }

        });


    }

    /**
     * Rebuilds a template from the contract so the issue screen can be prefilled. The name is read
     * from the field, which is the same object as the parameter at the only call site.
     */
    private ContractTemplate getContractTemplateExtractFromContract(Contract contract) {

        ContractTemplate contractTemplate = new ContractTemplate();
        contractTemplate.setName(this.contract.getName());
        contractTemplate.setInstanceId(contract.getContractTemplateId());
        contractTemplate.setDefaultStartDate(contract.getStartDate());
        contractTemplate.setDefaultEndDate(contract.getEndDate());
        ArrayList<ContractTemplate.CustomFields> customFields = new ArrayList<>();
        // A null or empty custom field list gives an empty list on the template, not null.
        if (contract.getCustomFields() != null && contract.getCustomFields().size() > 0) {
            for (Contract.CustomFields contractCustomField : contract.getCustomFields()) {
                ContractTemplate.CustomFields CustomFields = new ContractTemplate.CustomFields(contractCustomField.getId(), contractCustomField.getLabel(), contractCustomField.getValue(), contractCustomField.getType());
                // For single-selection and multi-selection fields, a non-null value must be a
                // list, because it is cast to ArrayList and used as the select items.
                if (contractCustomField.getValue() != null && (contractCustomField.getType().equals(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION) || contractCustomField.getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION))) {
                    CustomFields.setSelectItems((ArrayList) contractCustomField.getValue());
                }
                customFields.add(CustomFields);
            }
        }
        contractTemplate.setCustomFields(customFields);

        return contractTemplate;

    }

    /**
     * isOnlyDelete swaps the termination title and message for the delete ones. Both messages are
     * formatted with the group's full name. The entered password goes to
     * callVerifyPasswordWithDialogApi together with the same flag.
     */
    private void showEnterPasswordDialog(boolean isOnlyDelete) {
        String title = ca.getResourceString(com.belralor.lormetra.R.string.dialog_title_contract_termination);
        String message = String.format(ca.getResourceString(com.belralor.lormetra.R.string.dialog_message_contract_termination), groupObject.Profile.getFullName());

        if (isOnlyDelete) {
            title = ca.getResourceString(com.belralor.lormetra.R.string.dialog_title_contract_delete);
            message = String.format(ca.getResourceString(com.belralor.lormetra.R.string.dialog_message_contract_delete), groupObject.Profile.getFullName());
        }


        final EditSingleFieldDialogFragment editSingleFieldDialogFragment = EditSingleFieldDialogFragment.newInstance(this, "", title, message, "Password", ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_confirm), InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
        editSingleFieldDialogFragment.setEditFieldListener((str, dialog) -> callVerifyPasswordWithDialogApi(str, dialog, isOnlyDelete));

        editSingleFieldDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Here only the reject button uses this confirmation, since accept posts at once. Any button
     * closes the dialog; only the positive one posts a status.
     */
    private void showAcceptRejectConfirmationDialog(boolean isAccept) {
        String title = isAccept ? "Accept Contract?" : "Reject Contract?";
        String message = "";
        ca.showMaterialErrorDialog(title, message, ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_confirm), ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_negative_cancel), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (which == DialogAction.POSITIVE) {
                    if (isAccept) {
                        callPostContractStatusApi(IdenediEnums.CONTRACT_STATUS_ACCEPTED);
                    } else {
                        callPostContractStatusApi(IdenediEnums.CONTRACT_STATUS_REJECTED);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * On failure the error is shown and the dialog stays open, so the user can retry. On success
     * the deleted or terminated status is posted and then the dialog is dismissed, without waiting
     * for that post to finish.
     */
    private void callVerifyPasswordWithDialogApi(String password, Dialog dialog, boolean isDelete) {
        showProgress();
        AuthenticationManager.getInstance().verifyIdenediPasswordFromServer(password, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                callPostContractStatusApi(isDelete ? IdenediEnums.CONTRACT_STATUS_DELETED : IdenediEnums.CONTRACT_STATUS_TERMINATED);
                dialog.dismiss();
            }
        });
    }

    /**
     * The callback only clears progress and reports errors. The updated contract arrives through
     * the LiveData, whose observer is tied to this activity's lifecycle. Each call creates a new
     * LiveData and observer.
     */
    private void callPostContractStatusApi(String status) {
        showProgress();
        MutableLiveData<Contract> mutableLiveData = new MutableLiveData<>();
        SmartContractsManager.getInstance().postAcceptRejectContractStatusToServer(groupObject.Idenedi, contract.getInstanceId(), status, mutableLiveData, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            }
        });
        // A null value is ignored, so the screen and the result stay as they were.
        mutableLiveData.observe(this, contractData -> {
            if (contractData != null) {
                contract = contractData;
                // Rebuilds the menu, fields, names and attachments for the new status. A deleted
                // contract ends with every option hidden.
                initObjects();
                //Setting result intent with contract data
                Intent intent = new Intent();
                intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_DATA, contract);
                // Lets the caller pick up the updated contract when this screen closes.
                setResult(RESULT_OK, intent);
            }

        });
    }


    /**
     * Requests a share key for this contract in the current group and opens the system share sheet
     * with a link built from it.
     */
    private void callPostContractShareExternalApi() {
        PostContractShareNetworkRequest request = new PostContractShareNetworkRequest(114, groupObject.Idenedi, contract.getInstanceId());
        showProgress();
        NetworkManager.getInstance().execute(request, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                // Every share error is recorded to Crashlytics before anything is shown.
                FirebaseCrashlytics.getInstance().recordException(error);
                if (!CommonObjects.testEmpty(error.getMessage())) {
                    // These two server messages are matched word for word. They mean the contract
                    // is no longer a pending external one, so an info dialog is shown, then an OK
                    // result is set and the screen closes. Any change in the server's wording
                    // sends these cases to the toast instead.
                    if (error.getMessage().contains("Share key can only be fetch for pending external user contracts.") || error.getMessage().contains("Only pending contract will be shared.") ) {
                        ca.showMaterialErrorDialog(ca.getResourceString(com.belralor.lormetra.R.string.dialog_title_information), ca.getResourceString(com.belralor.lormetra.R.string.error_contract_already_accepted), ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_ok), "", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });


                    } else {
                        ToastUtils.showToast(getApplicationContext(), error.getMessage());
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), ca.getResourceString(com.belralor.lormetra.R.string.error_message_failure_server));
                }

            } else if (responseBean != null) {
                // The response string is the share key. The link combines it with the group id,
                // the issued-to name and the group name.
                DefaultStringResponseBean response = (DefaultStringResponseBean) responseBean;
                startActivity(IntentUtils.shareText("Join " + groupObject.Profile.getFullName(), ca.getFormattedDirectShareContractLink(response.str, contract.getGroupIdenedi(), contract.getIssuedToName(), groupObject.Profile.getFullName())));
            }
        });

    }

    /**
     * Accept posts straight away with no confirmation, reject asks first, and the toolbar button
     * opens the options sheet.
     */
    @OnClick({R.id.ibToolbarRight, com.belralor.lormetra.R.id.btnReject, com.belralor.lormetra.R.id.btnAccept})
    protected void onClickListener(View view) {
        int viewID = view.getId();
        switch (viewID) {
            case com.belralor.lormetra.R.id.btnAccept:
                callPostContractStatusApi(IdenediEnums.CONTRACT_STATUS_ACCEPTED);
                break;
            case com.belralor.lormetra.R.id.btnReject:
                showAcceptRejectConfirmationDialog(false);
                break;
            case R.id.ibToolbarRight:
                showOptionsSheet();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the clone flow is handled. It sets the ContractIssuedViaClone
        // flag and closes this screen, so the caller knows a new contract was issued.
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE) {
                Intent intent = new Intent();
                intent.putExtra("ContractIssuedViaClone", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * The list is hidden first, so a contract without attachments shows none. The Fetch listener
     * is removed before it is added again at the end, so repeated initObjects calls do not
     * register it twice.
     */
    private void showFilesView() {
        rvAttachedFiles.setVisibility(View.GONE);
        if (contract == null || contract.getAttachedFiles() == null || contract.getAttachedFiles().size() <= 0) {
            return;
        }
        rvAttachedFiles.setVisibility(View.VISIBLE);
        //Setup and show Attached Files
        if (adapterFiles == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvAttachedFiles.setLayoutManager(linearLayoutManager);
            rvAttachedFiles.setHasFixedSize(true);
            rvAttachedFiles.setNestedScrollingEnabled(false);
            ((SimpleItemAnimator) rvAttachedFiles.getItemAnimator()).setSupportsChangeAnimations(false);
            adapterFiles = new ContractFilesDownloadRecyclerAdapter();
            adapterFiles.setHideRemoveFileOption(true);
            adapterFiles.setContractId(contract.getInstanceId());
            rvAttachedFiles.setAdapter(adapterFiles);
            adapterFiles.setRefreshList(contract.getAttachedFiles());
        }
        FetchManager.getInstance().getmFetch().removeListener(fetchListener);
        // The download group is the hash of the contract instance id, which must match the group
        // the attachment downloads were queued under.
        FetchManager.getInstance().getmFetch().getDownloadsInGroup(contract.getInstanceId().hashCode(), downloads -> {
            ArrayList<Download> list = new ArrayList<>(downloads);
            // Oldest first, so when two downloads share a URL, the older one wins. For example,
            // with A created at 1 and B at 2, both for URL u, A is attached by URL. For B the
            // attachment already holds A, the ids differ, and A stays.
            Collections.sort(list, (download, t1) -> {
                return Long.compare(download.getCreated(), t1.getCreated());
            });
            for (Download download : list) {
                if (contract.getAttachedFiles() != null && contract.getAttachedFiles().size() > 0) {
                    ArrayList<Attachment> tempAttachments = contract.getAttachedFiles();
                    for (int i = 0; i < tempAttachments.size(); i++) {
                        // An attachment with no download yet is linked by URL. One that already
                        // has a download only gets a newer copy of that same download, matched by
                        // id.
                        if (contract.getAttachedFiles().get(i).download == null) {
                            if (contract.getAttachedFiles().get(i).getDownloadUrl().equals(download.getUrl())) {
                                contract.getAttachedFiles().get(i).download = download;
                            }
                        } else {
                            if (tempAttachments.get(i).download.getId() == download.getId()) {
                                contract.getAttachedFiles().get(i).download = download;
                            }
                        }
                    }
                }
            }
        }).addListener(fetchListener);
    }


    /**
     * Removed and deleted downloads are ignored, as is any event when the contract has no
     * attachments. Other events go to the adapter to update its rows.
     */
    private void refreshAttachmentUi(Download download) {
        if (download == null) return;
        switch (download.getStatus()) {
            case REMOVED:
            case DELETED: {
                break;
            }
            default: {
                if (contract.getAttachedFiles() == null || contract.getAttachedFiles().size() <= 0)
                    break;
                if (adapterFiles != null) {
                    adapterFiles.updateDownload(download);
                }
            }
        }
    }

    /**
     * A final instance, so the same object can be removed in showFilesView and onDestroy. Each
     * download event is passed to refreshAttachmentUi without filtering by group here.
     */
    final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onCompleted(@NotNull Download download) {
            super.onCompleted(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onAdded(@NotNull Download download) {
            super.onAdded(download);
            refreshAttachmentUi(download);

        }

        @Override
        public void onQueued(@NotNull Download download, boolean waitingOnNetwork) {
            super.onQueued(download, waitingOnNetwork);
            refreshAttachmentUi(download);
        }

        @Override
        public void onWaitingNetwork(@NotNull Download download) {
            super.onWaitingNetwork(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, Throwable throwable) {
            super.onError(download, error, throwable);
            refreshAttachmentUi(download);
        }


        @Override
        public void onProgress(@NotNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            refreshAttachmentUi(download);
        }

        @Override
        public void onPaused(@NotNull Download download) {
            super.onPaused(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onResumed(@NotNull Download download) {
            super.onResumed(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
            super.onStarted(download, downloadBlocks, totalBlocks);
            refreshAttachmentUi(download);
        }


    };

    @Override
    protected void onDestroy() {
        // Removed before super so Fetch stops calling back into the destroyed activity.
        FetchManager.getInstance().getmFetch().removeListener(fetchListener);
        super.onDestroy();
    }

    /**
     * When leaving, pauses each download in this contract's group. The pausing runs in the async
     * callback, while the screen goes back at once in both branches.
     */
    @Override
    public void onBackPressedSupport() {
        if (contract != null && contract.getAttachedFiles() != null && contract.getAttachedFiles().size() != 0) {
            FetchManager.getInstance().getmFetch().getDownloadsInGroup(contract.getInstanceId().hashCode(), downloads -> {
                ArrayList<Download> downloadFileList = new ArrayList<>(downloads);
                Collections.sort(downloadFileList, (download, t1) -> {
                    return Long.compare(download.getCreated(), t1.getCreated());
                });
                for (Download download : downloadFileList) {
                    FetchManager.getInstance().pause(download.getId());
                }
            });
            super.onBackPressedSupport();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_smart_contract_details;
    }


}
