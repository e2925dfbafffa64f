/*
 * Runs the screen that issues a contract from a template, either to a known member or as a direct
 * share to a non-member, optionally prefilled from an earlier contract being cloned. onCreate
 * reads the template, group, member and clone source from the intent. initObjects then picks the
 * member or non-member header and builds the field list, the attachment sheet and the
 * cloned-attachment list. Date picks, field-editor results and attachment changes all write into
 * contractTemplateTemp or the adapters and then re-run toggleViewsEnable. The issue button
 * validates, asks for confirmation, uploads picked files one by one in the background, and posts
 * the contract with the collected file URLs.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.ion.requests.files.PostFileNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PostContractNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.IssueContactResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.FetchManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.ImageViewActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements both picker callbacks so that camera captures and picked files reach
 * showAttachedFiles through the same path.
 */
public class IssueContractActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_issue_contract_fields)
    RecyclerView recyclerView;
    @BindView(R.id.btnIssue)
    Button btnSave;
    @BindView(R.id.tv_contract_id)
    TextView tvContractId;
    @BindView(R.id.et_full_name)
    TextInputEditText etFullName;
    @BindView(R.id.et_input_layout_name)
    TextInputLayout iLetFullName;
    @BindView(R.id.et_input_layout_title)
    TextInputLayout iLetMemberTitle;
    @BindView(R.id.et_member_title)
    TextInputEditText etMemberTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(2131368182)
    TextView tvToolbarTitle;
    IssueContractFieldsRecyclerAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    ContractTemplate contractTemplate;
    /**
     * Working copy of the template. Date picks, field-editor results and clone prefilling all
     * write into it, validation reads its dates, and the issue request sends it.
     */
    ContractTemplate contractTemplateTemp;
    @BindView(2131365835)
    NestedScrollView nestedScrollView;
    /**
     * Non-null selects the member flow in initObjects. When it stays null, the screen runs as a
     * direct share to a non-member.
     */
    Contract.MemberDetails memberDetails;
    /**
     * Sent as the member id of the issue request. It stays null in the direct-share flow, where
     * name and title are sent instead.
     */
    String memberIdenedi;

    @BindView(R.id.ll_member_top_view)
    LinearLayout llMemberTopVew;
    @BindView(R.id.ll_non_member_top_view)
    LinearLayout llNonMemberTopVew;
    @BindView(R.id.etGroupId)
    TextInputEditText etGroupId;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_name)
    TextView tvFullName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.etMemberId)
    TextInputEditText etMemberId;

    /**
     * Set by a successful issue call. Once set, pressing the issue button again only reopens the
     * share sheet, so the same contract is not posted twice.
     */
    IssueContactResponseBean directShareResponseBean;
    boolean isDirectShare;
    /**
     * Issuing group. It defaults to the group held by GroupsManager and is replaced by the
     * intent's group only when isCameForSubGroup is true.
     */
    Member groupData;
    boolean isCameForSubGroup = false;

    @BindView(R.id.cvUploadAnAttachment)
    CardView cvUploadAnAttachment;
    @BindView(R.id.rv_attachments)
    RecyclerView rvFiles;
    @BindView(R.id.rv_clone_attachments)
    RecyclerView rvCloneAttachedFiles;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    /**
     * Created lazily by the first chosen file, so it is null until then; every use checks for null
     * first.
     */
    FilesAttachmentRecyclerAdapter adapterFiles;
    ContractFilesDownloadRecyclerAdapter adapterCloneFiles;
    private FilePicker filePicker;
    private CameraImagePicker cameraPicker;
    /**
     * Path returned by pickImage. onActivityResult uses it to reinitialize a camera picker that
     * has to be rebuilt before the capture result can be submitted.
     */
    private String pickerPath;
    private BottomSheetDialog mAttachmentBottomSheetDialog;
    /**
     * Request code for the share sheet. A RESULT_OK coming back with it makes the screen finish
     * with RESULT_OK.
     */
    static final int REQUEST_CODE_MY_PICK = 11101;

    /**
     * When present, it prefills dates, custom fields, the recipient and attachments, and it keys
     * the download group for its files.
     */
    Contract contractToClone;
    /**
     * Reset to an empty list on each confirmed issue. It is filled first with newly uploaded file
     * URLs and then with the cloned attachments' URLs, and it goes into the request.
     */
    private ArrayList<String> attachedFilesUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // All intent extras must be read before initViews, which immediately dereferences
        // contractTemplateTemp for the toolbar title.
        contractTemplate = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE);
        contractTemplateTemp = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE);
        groupData = GroupsManager.getInstance().getLormetraGroupObject();
        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        if (isCameForSubGroup && getIntent().hasExtra(IdenediEnums.KEY_GROUP_OBJECT)) {
            groupData = (Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
        }
        // A member passed explicitly takes precedence over the clone source when both are present.
        Member memberData = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_MEMBER_DATA);
        contractToClone = getIntent().getParcelableExtra(IdenediEnums.KEY_TO_CLONE_CONTRACT);
        if (memberData != null || contractToClone != null) {
            memberDetails = new Contract.MemberDetails();
            if (memberData != null) {
                memberDetails.setFirstName(memberData.Profile.FirstName);
                memberDetails.setLastName(memberData.Profile.LastName);
                memberDetails.setProfileImageUrl(memberData.Profile.ProfileImageUrl);
                memberDetails.setCountryISOCode(memberData.Profile.CountryISOCode);
                memberIdenedi = memberData.Idenedi;
            } else {
                // If the clone has no member details, memberDetails becomes null again here and
                // the screen falls back to the non-member direct-share flow.
                memberDetails = contractToClone.getMemberIdenedi_Details();
                memberIdenedi = contractToClone.getMemberIdenedi();
            }
        }

        // Order matters: views and adapters are set up before toggleViewsEnable reads the template
        // dates to decide the button's first state.
        initViews();
        initObjects();
        toggleViewsEnable(isNetworkConnected);
    }

    private void initViews() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        // The title comes from the template name. initObjects may later change the button text to
        // send for a direct share.
        String toolbarTitle = contractTemplateTemp.getName();
        tvToolbarTitle.setText(toolbarTitle);
        btnSave.setText(ca.getResourceString(R.string.btn_text_issue));
    }

    private void initObjects() {
        if (memberDetails != null) {
            // Member flow: shows the member card with avatar, name, group and contract id, and
            // hides the name and title inputs.
            llMemberTopVew.setVisibility(View.VISIBLE);
            llNonMemberTopVew.setVisibility(View.GONE);
            isDirectShare = false;
            // The initials drawable is used as the Glide placeholder, so a missing or failing
            // profile URL still shows the member's initials.
            TextDrawable drawable = ca.getTextDrawable(memberDetails.getNameInitials());
            GlideApp.with(getApplicationContext())
                    .load(memberDetails.getProfileImageUrl())
                    .placeholder(drawable)
                    .into(ivMember);
            tvFullName.setText(memberDetails.getFullName());
            tvGroupName.setText(groupData.Profile.getFullName());
            Spannable wordtoSpan = new SpannableString("Contract ID " + contractTemplateTemp.getInstanceId());
            // Offset 12 is the length of "Contract ID " (eight letters, a space, two letters, a
            // space). Only the instance id that follows is coloured gray; for id ABC, characters
            // 12 to 15 are gray.
            wordtoSpan.setSpan(new ForegroundColorSpan(ca.getResourceColor(R.color.gray)), 12, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContractId.setText(wordtoSpan);
            etMemberId.setText(CommonObjects.getFormatedIdenedi(memberIdenedi));
        } else {
            // Non-member flow: the recipient's name and title are typed in and the button reads
            // send; a clone source prefills both fields.
            btnSave.setText(ca.getResourceString(R.string.btn_send));
            llMemberTopVew.setVisibility(View.GONE);
            llNonMemberTopVew.setVisibility(View.VISIBLE);
            isDirectShare = true;
            if (contractToClone != null) {
                etFullName.setText(contractToClone.getIssuedToName());
                etMemberTitle.setText(contractToClone.getIssuedToTitle());
            }


        }
        // The group id field is filled in both flows.
        etGroupId.setText(CommonObjects.getFormatedIdenedi(groupData.Idenedi));

        // Setup Adapters
        setupAdapter();
        // The sheet must exist before any tap on the attachment card, because the permission
        // callback shows it directly.
        setupAttachmentBottomSheetDialog();
        showCloneAttachments();
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list sits inside the NestedScrollView, so its own scrolling is turned off and it
        // scrolls with the page.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new IssueContractFieldsRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        // Copies the clone's dates into the working template, then rebuilds its custom fields from
        // the clone's values only. Any template field not present in the clone is dropped by the
        // setCustomFields call below.
        if (contractToClone != null) {
            contractTemplateTemp.setDefaultStartDate(contractToClone.getStartDate());
            contractTemplateTemp.setDefaultEndDate(contractToClone.getEndDate());
            ArrayList<ContractTemplate.CustomFields> fieldsList = new ArrayList<>();
            // Fields are kept only when their value is a non-empty String or a non-empty List.
            // Null, empty and any other value type are skipped.
            if (contractToClone.getCustomFields() != null && contractToClone.getCustomFields().size() > 0) {
                for (Contract.CustomFields customFields : contractToClone.getCustomFields()) {
                    if (customFields.getValue() != null) {
                        if (customFields.getValue() instanceof String) {
                            if (!CommonObjects.testEmpty((String) customFields.getValue())) {
                                ContractTemplate.CustomFields newCustomField = new ContractTemplate.CustomFields(customFields.getId(), customFields.getLabel(), customFields.getValue(), customFields.getType());
                                if (customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION) || customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION)) {
                                    // A single stored string becomes a one-item selection list.
                                    // For example, a single-selection value Gold becomes select
                                    // items [Gold].
                                    newCustomField.setSelectItems(new ArrayList(Collections.singletonList(customFields.getValue())));
                                }
                                fieldsList.add(newCustomField);
                            }

                        } else if (customFields.getValue() instanceof List) {
                            // A non-empty list value is used as the selection items as-is for both
                            // selection types, so a multi-selection of [A, B] keeps both items.
                            if (((List<?>) customFields.getValue()).size() > 0) {
                                ContractTemplate.CustomFields newCustomField = new ContractTemplate.CustomFields(customFields.getId(), customFields.getLabel(), customFields.getValue(), customFields.getType());
                                if (customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION) || customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION)) {
                                    newCustomField.setSelectItems((ArrayList) customFields.getValue());
                                }
                                fieldsList.add(newCustomField);
                            }
                        }
                    }
                }
            }
            contractTemplateTemp.setCustomFields(fieldsList);
        }
        // Adding Static Fields to have Start and End date Fields
        adapter.addCustomFieldToList(new ContractTemplate.CustomFields(IdenediEnums.DEFAULT_START_DATE_ID, ca.getResourceString(R.string.label_start_date), contractTemplateTemp.getDefaultStartDate(), IdenediEnums.CONTRACT_TYPE_DATE));
        ContractTemplate.CustomFields defEndDate = new ContractTemplate.CustomFields(IdenediEnums.DEFAULT_END_DATE_ID, ca.getResourceString(R.string.label_end_date), contractTemplateTemp.getDefaultEndDate(), IdenediEnums.CONTRACT_TYPE_DATE);
        // Ownership templates get no end-date row, so they carry only a start date.
        if (!contractTemplateTemp.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)) {
            adapter.addCustomFieldToList(defEndDate);
        }
        // Adding Dynamic/Local Fields to a List from Template Details
        adapter.addOnCustomFieldsToList(contractTemplateTemp.getCustomFields());
        adapter.setAdapterListener(new IssueContractFieldsRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, ContractTemplate.CustomFields customField) {
                // Date rows open the picker. Selection rows open the field editor with request
                // code CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE, which onActivityResult
                // handles. Other field types do nothing on a row click.
                if (customField.getType().equals(IdenediEnums.CONTRACT_TYPE_DATE)) {
                    openDatePicker(customField, position);
                } else if (customField.getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION) || customField.getType().equals(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION)) {
                    Intent intent = new Intent(getApplicationContext(), AddEditAdditionalFieldsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplateTemp);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD, customField);
                    intent.putExtra(IdenediEnums.KEY_IS_CAME_FROM_ISSUE_CONTRACT, true);
                    startActivityForResult(intent, IdenediEnums.CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE);
                }
            }

            // The add button on a selection row opens the same field editor with the same request
            // code, so its result goes through the same branch of onActivityResult.
            @Override
            public void onAddSingleMultiFieldClicked(int position, ContractTemplate.CustomFields customField) {
                Intent intent = new Intent(getApplicationContext(), AddEditAdditionalFieldsActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplateTemp);
                intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD, customField);
                intent.putExtra(IdenediEnums.KEY_IS_CAME_FROM_ISSUE_CONTRACT, true);
                startActivityForResult(intent, IdenediEnums.CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE);
            }

            // Any edit inside a row re-checks whether the issue button may be enabled.
            @Override
            public void onValueChanged() {
                toggleViewsEnable(isNetworkConnected);
            }
        });
    }

    /**
     * Opens a date dialog for one date row. Both picking a date and clearing it write the value
     * into the row and, for the fixed start or end row, into the working template.
     */
    private void openDatePicker(ContractTemplate.CustomFields customField, int pos) {
        // The dialog always opens on today's date, not on the row's current value.
        final Calendar dateTime = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(IssueContractActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, as Calendar.set expects, so no adjustment is
                // needed. The date is formatted in English locale, then converted by
                // SmartContractsManager into the string the API expects.
                SimpleDateFormat newFormat = new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT, Locale.ENGLISH);
                dateTime.set(year, month, day);
                String defaultValue = newFormat.format(dateTime.getTime());
                defaultValue = SmartContractsManager.getInstance().getContractFormattedDateStringForApi(defaultValue);
                customField.setDefaultValue(defaultValue);
                adapter.updateObjectByPos(customField, pos);
                // Validation and the request read the template's start and end dates, not the
                // adapter rows, so the fixed date rows must be mirrored into the template here.
                if (customField.getId().equals(IdenediEnums.DEFAULT_START_DATE_ID)) {
                    contractTemplateTemp.setDefaultStartDate(customField.getDefaultValue().toString());
                } else if (customField.getId().equals(IdenediEnums.DEFAULT_END_DATE_ID)) {
                    contractTemplateTemp.setDefaultEndDate(customField.getDefaultValue().toString());
                }
                toggleViewsEnable(isNetworkConnected);
            }
        }, dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH));
        // The negative button is relabelled as clear. It empties the row instead of dismissing
        // without a change.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ca.getResourceString(R.string.label_clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty start date makes requiredFormValidation fail, so clearing the start row
                // disables the issue button.
                customField.setDefaultValue("");
                adapter.updateObjectByPos(customField, pos);
                if (customField.getId().equals(IdenediEnums.DEFAULT_START_DATE_ID)) {
                    contractTemplateTemp.setDefaultStartDate(customField.getDefaultValue().toString());
                } else if (customField.getId().equals(IdenediEnums.DEFAULT_END_DATE_ID)) {
                    contractTemplateTemp.setDefaultEndDate(customField.getDefaultValue().toString());
                }
                toggleViewsEnable(isNetworkConnected);
            }
        });
        datePickerDialog.show();

    }

    /**
     * Returns true exactly when the working template's start date is non-empty, for every
     * template. The ownership branch returns that same answer early. The end date is not checked
     * here.
     */
    private boolean requiredFormValidation() {
        boolean isStartDateAvailable = CommonObjects.testEmpty(contractTemplateTemp.getDefaultStartDate());
        boolean isDefaultStartDateAvailable;
        // For an ownership template with start date "", testEmpty gives true, the early return is
        // skipped, and the final line returns false.
        if (contractTemplateTemp.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)) {
            isDefaultStartDateAvailable = CommonObjects.testEmpty(contractTemplateTemp.getDefaultStartDate());
            if (!isDefaultStartDateAvailable) {
                return true;
            }
        }
        return !isStartDateAvailable;
    }

    /**
     * The button is enabled only when the connection flag is true and a start date exists.
     * Otherwise it is disabled and drawn at half opacity.
     */
    private void toggleViewsEnable(boolean isEnable) {
        if (isEnable && requiredFormValidation()) {
            btnSave.setEnabled(true);
            btnSave.setAlpha(1);
        } else {
            btnSave.setEnabled(false);
            btnSave.setAlpha(0.5f);
        }
    }

    @OnClick({2131362702, 2131363350})
    void onClickListener(View view) {
        // Handles the issue button and the upload-attachment card.
        switch (view.getId()) {
            case R.id.btnIssue:
                if (requiredOnClickValidation()) {
                    // After a direct-share issue has succeeded, another tap only resends the share
                    // link instead of posting a second contract.
                    if (directShareResponseBean != null) {
                        shareContractToNonMember();
                        return;
                    }
                    // Confirmation dialog. Only the positive button issues; every button dismisses
                    // the dialog.
                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_issue_contract), ca.getResourceString(R.string.dialog_msg_issue_contract), ca.getResourceString(R.string.dialog_btn_positive_issue), ca.getResourceString(R.string.dialog_btn_negative_cancel), (dialog, which) -> {
                        switch (which) {
                            case POSITIVE:
                                // A fresh list for each attempt, so URLs from a failed earlier
                                // upload are not sent twice.
                                attachedFilesUrls = new ArrayList<>();
                                // With picked files present, the upload runs first and issues only
                                // if every file uploaded; otherwise the contract is issued
                                // directly.
                                if (adapterFiles != null && adapterFiles.getItemCount() > 0) {
                                    uploadFilesAndIssueContract();
                                } else {
                                    issueContract();
                                }
                                break;
                            case NEGATIVE:
                                break;
                            case NEUTRAL:
                                break;

                        }
                        dialog.dismiss();
                    });
                }
                break;
            case R.id.cvUploadAnAttachment:
                String[] permissionList;
                // On Android 13 and later, image and video read permissions replace
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionList = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissionList = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                Dexter.withContext(this)
                        .withPermissions(permissionList)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // On Android 13 and later, any denied permission sends the user to
                                // the settings dialog that lists the denied permissions. On older
                                // versions, that dialog appears only for a permanent denial, and a
                                // plain denial does nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ca.hasImagePermission(IssueContractActivity.this) &&
                                            ca.hasVideoPermission(IssueContractActivity.this) &&
                                            report.getDeniedPermissionResponses().size() == 0) {
                                        mAttachmentBottomSheetDialog.show();
                                    } else {
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    }

                                } else {
                                    if (report.areAllPermissionsGranted()) {
                                        mAttachmentBottomSheetDialog.show();
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues straight to the system prompt without showing a
                                // rationale.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its dialog: start date
     * acceptable, end date acceptable, end date after today, and then, for ownership templates, a
     * filled share field. A direct share also requires the name and then the title, with the error
     * shown on the matching input layout.
     */
    private boolean requiredOnClickValidation() {
        if (!contractTemplateTemp.isDefaultStartDateAcceptable()) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.dialog_msg_start_date_should_lesser), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return false;
        } else if (!contractTemplateTemp.isDefaultEndDateAcceptable()) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.dialog_msg_end_date_should_greater), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return false;
        } else if (!contractTemplateTemp.isDefaultEndDateGreaterThenCurrentDate()) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.dialog_msg_end_date_should_greater_then_current), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return false;
        } else if (contractTemplateTemp.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)) {
            if (adapter.isShareFieldIsEmpty()) {
                ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.dialog_msg_share_filed_is_required), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                return false;
            }
        }
        if (isDirectShare) {
            if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etFullName))) {
                iLetFullName.setError(ca.getResourceString(R.string.validation_required));
                return false;
            } else if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etMemberTitle))) {
                iLetMemberTitle.setError(ca.getResourceString(R.string.validation_required));
                return false;
            }
        }
        return true;
    }

    /**
     * Routes results from the share sheet, the custom-field editor and the two pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The share sheet returned OK, so the screen closes and reports success to its caller.
            if (requestCode == REQUEST_CODE_MY_PICK) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK);
                finish();
            }
            // The field editor returns either a deletion flag or the edited field, which is added
            // or replaced in the adapter.
            if (requestCode == IdenediEnums.CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE && data != null && adapter != null) {
                if (data.getBooleanExtra("deleteField", false)) {
                    adapter.deleteObjectByData((ContractTemplate.CustomFields) data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD_OBJECT));
                } else {
                    adapter.addUpdateObjectByData((ContractTemplate.CustomFields) data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD_OBJECT));
                }
                // The editor may return an updated template, which replaces the working one. The
                // next line then overwrites its custom fields with the adapter's list, so the rows
                // on screen win.
                if (data.hasExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE)) {
                    contractTemplateTemp = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE);
                }
                contractTemplateTemp.setCustomFields(adapter.getContractCustomFieldsList());
                toggleViewsEnable(isNetworkConnected);
            }
            if (requestCode == 4222) {
                // If no camera picker exists at this point, one is rebuilt with this activity as
                // callback and reinitialized from pickerPath before the result is submitted. The
                // image then arrives in onImagesChosen.
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            } else if (requestCode == 7555) {
                // The file picker is likewise rebuilt if missing; the result then arrives in
                // onFilesChosen.
                if (filePicker == null) {
                    filePicker = getFilePicker();
                }
                filePicker.submit(data);
            }
        }
    }

    /**
     * Shows the clone's attachments as downloadable rows and links them to downloads already known
     * to the shared Fetch instance. The list stays hidden when there is no clone or it has no
     * attachments.
     */
    private void showCloneAttachments() {
        rvCloneAttachedFiles.setVisibility(View.GONE);
        if (contractToClone != null && contractToClone.getAttachedFiles() != null && contractToClone.getAttachedFiles().size() > 0) {
            rvCloneAttachedFiles.setVisibility(View.VISIBLE);
            // Removes the new-files list's padding while the cloned list is shown above it.
            rvFiles.setPadding(0, 0, 0, 0);
            if (adapterCloneFiles == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvCloneAttachedFiles.setLayoutManager(layoutManager);
                rvCloneAttachedFiles.setHasFixedSize(true);
                rvCloneAttachedFiles.setNestedScrollingEnabled(false);
                ((SimpleItemAnimator) rvCloneAttachedFiles.getItemAnimator()).setSupportsChangeAnimations(false);
                adapterCloneFiles = new ContractFilesDownloadRecyclerAdapter();
                // Cloned rows can be removed before issuing. The URLs sent later come from this
                // adapter, so a removed file is left out of the request.
                adapterCloneFiles.setHideRemoveFileOption(false);
                adapterCloneFiles.setContractId(contractToClone.getInstanceId());
                rvCloneAttachedFiles.setAdapter(adapterCloneFiles);
                adapterCloneFiles.setRefreshList(contractToClone.getAttachedFiles());
                // Row options offer only delete, which removes the attachment from the adapter.
                adapterCloneFiles.setAdapterListener((position, contractInstance) -> {
                    ArrayList<AppManager.DynamicBottomSheetMenuItem> menuItems = new ArrayList<>();
                    menuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.btn_delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"));
                    AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, menuItems, item -> {
                        switch (item.getTag()) {
                            case "delete":
                                adapterCloneFiles.removeAttachment(position);
                                break;
                        }
                    });
                });
            }

            // Downloads are grouped by the hash code of the clone's instance id, the same key
            // onBackPressedSupport uses to pause them.
            FetchManager.getInstance().getmFetch()
                    .getDownloadsInGroup(contractToClone.getInstanceId().hashCode(), list -> {
                        ArrayList<Download> downloads = new ArrayList<>(list);
                        // Downloads are walked from oldest to newest. An attachment without a
                        // download takes the first one whose URL matches; after that it is
                        // refreshed only by the same id. For example, with ids 5 (older) and 9 for
                        // the same URL, the attachment keeps 5.
                        Collections.sort(downloads, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                        for (Download download : downloads) {
                            // Sync Downloads
                            if (contractToClone.getAttachedFiles() != null && contractToClone.getAttachedFiles().size() > 0) {
                                ArrayList<Attachment> attachmentArrayList = contractToClone.getAttachedFiles();
                                for (int i = 0; i < attachmentArrayList.size(); i++) {
                                    if (contractToClone.getAttachedFiles().get(i).download == null) {
                                        if (contractToClone.getAttachedFiles().get(i).getDownloadUrl().equals(download.getUrl())) {
                                            contractToClone.getAttachedFiles().get(i).download = download;
                                        }
                                    } else {
                                        if (attachmentArrayList.get(i).download.getId() == download.getId()) {
                                            contractToClone.getAttachedFiles().get(i).download = download;
                                        }
                                    }
                                }
                            }
                        }
                    }).addListener(fetchListener);
        }
    }

    /**
     * Pushes a download's state into the cloned-attachment rows. Nothing here filters by group, so
     * every event the listener receives is passed on.
     */
    private void refreshAttachmentUi(Download download) {
        if (download == null) {
            return;
        }

        // Removed and deleted downloads are ignored and leave the rows as they are.
        switch (download.getStatus()) {
            case REMOVED:
            case DELETED: {
                break;
            }
            default: {
                // The listener is registered only when a clone exists, so contractToClone is
                // non-null here.
                if (contractToClone.getAttachedFiles() != null && contractToClone.getAttachedFiles().size() > 0) {
                    if (adapterCloneFiles != null) {
                        adapterCloneFiles.updateDownload(download);
                    }
                }
                break;
            }
        }
    }

    // Listens to download state changes and refreshes the clone attachment rows
    final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onAdded(Download download) {
            super.onAdded(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onQueued(Download download, boolean waitingNetwork) {
            super.onQueued(download, waitingNetwork);
            refreshAttachmentUi(download);
        }

        @Override
        public void onWaitingNetwork(Download download) {
            super.onWaitingNetwork(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onCompleted(Download download) {
            super.onCompleted(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            super.onError(download, error, throwable);
            refreshAttachmentUi(download);
        }

        @Override
        public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
            super.onStarted(download, downloadBlocks, totalBlocks);
            refreshAttachmentUi(download);
        }

        // Progress fires repeatedly while a file downloads, so the row is updated on each tick.
        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            refreshAttachmentUi(download);
        }

        @Override
        public void onPaused(Download download) {
            super.onPaused(download);
            refreshAttachmentUi(download);
        }

        @Override
        public void onResumed(Download download) {
            super.onResumed(download);
            refreshAttachmentUi(download);
        }
    };

    /**
     * Unregisters the listener so the shared Fetch instance stops calling into this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (contractToClone != null) {
            FetchManager.getInstance().getmFetch().removeListener(fetchListener);
        }
        super.onDestroy();
    }

    /**
     * The downloads are paused through an asynchronous lookup. The screen closes without waiting
     * for those pauses.
     */
    @Override
    public void onBackPressedSupport() {
        if (contractToClone != null && contractToClone.getAttachedFiles() != null && contractToClone.getAttachedFiles().size() != 0) {
            // Pause the downloads of this contract's group when leaving the screen
            FetchManager.getInstance().getmFetch()
                    .getDownloadsInGroup(contractToClone.getInstanceId().hashCode(), list -> { //id is group id
                        ArrayList<Download> downloads = new ArrayList<>(list);
                        Collections.sort(downloads, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                        for (Download download : downloads) {
                            FetchManager.getInstance().pause(download.getId());
                        }
                    });

            super.onBackPressedSupport();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Builds the attachment sheet with three options. Each one starts its picker and then
     * dismisses the sheet.
     */
    private void setupAttachmentBottomSheetDialog() {
        mAttachmentBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_dialog_contract_file_attachments, null);
        mAttachmentBottomSheetDialog.setContentView(sheetView);
        // Clears the default sheet background so the inflated layout's own background shows.
        Objects.requireNonNull(mAttachmentBottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        sheetView.findViewById(R.id.btn_upload_document).setOnClickListener(v -> {
            filePicker = getFilePicker();
            // Documents use a generic type plus the list of file types supported for contracts.
            filePicker.setMimeType("file/*");
            filePicker.setMimeTypes(MimeUtils.SUPPORTED_FILE_MIME_TYPES_FOR_CONTRACTS);
            filePicker.pickFile();
            mAttachmentBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            takePicture();
            mAttachmentBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btn_photo_library).setOnClickListener(v -> {
            filePicker = getFilePicker();
            // The photo library goes through the file picker limited to images, so its result
            // arrives in onFilesChosen rather than onImagesChosen.
            filePicker.setMimeType("image/*");
            filePicker.setMimeTypes(new String[]{"image/*"});
            filePicker.pickFile();
            mAttachmentBottomSheetDialog.dismiss();
        });
    }

    /**
     * Validates one chosen file and appends it to the new-files list. On the first call it also
     * creates the list's adapter and row actions.
     */
    private void showAttachedFiles(ChosenFile file) {
        if (adapterFiles == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvFiles.setLayoutManager(layoutManager);
            rvFiles.setHasFixedSize(true);
            rvFiles.setNestedScrollingEnabled(false);
            adapterFiles = new FilesAttachmentRecyclerAdapter();
            rvFiles.setAdapter(adapterFiles);
            // Row actions: options offers delete, which also re-checks the button; tapping a row
            // opens the file.
            adapterFiles.setAdapterListener(new FilesAttachmentRecyclerAdapter.AdapterListener() {
                @Override
                public void onOptionsClicked(int position, ChosenFile file) {
                    ArrayList<AppManager.DynamicBottomSheetMenuItem> menuItems = new ArrayList<>();
                    menuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.btn_delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"));
                    AppManager.getInstance().showDynamicBottomSheetOptionMenu(IssueContractActivity.this, menuItems, item -> {
                        switch (item.getTag()) {
                            case "delete":
                                adapterFiles.removeAttachment(position);
                                toggleViewsEnable(isNetworkConnected);
                                break;
                        }
                    });
                }

                @Override
                public void onRowClicked(int position, ChosenFile file) {
                    // Images with a query URI open in the in-app viewer; everything else is opened
                    // from its original path. The MIME type was set during validation, so it is
                    // non-empty for listed rows.
                    if (file.getMimeType().toLowerCase().contains("image/") && !CommonObjects.testEmpty(file.getQueryUri())) {
                        Intent intent = new Intent(getApplicationContext(), ImageViewActivity.class);
                        intent.putExtra(IdenediEnums.KEY_IMAGE_URL, file.getQueryUri());
                        startActivity(intent);
                    } else {
                        CommonObjects.openFile(getApplicationContext(), new File(file.getOriginalPath()));
                    }
                }
            });
        }

        /* Validation for file size */
        if (isFileExceedingLimit20MB(file.getSize())) {
            // Files above 20 MB are rejected before any other check.
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_exceeding_limit_20mb), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return;
        }


        /* Validation for file mime type */
        String mimeType = com.belralor.lormetra.core.helper.utils.MimeUtils.getMimeType(Uri.parse(file.getQueryUri()));
        // Resolves the type from the content URI first and falls back to guessing from the display
        // name. If both give nothing, the file is rejected as unsupported.
        mimeType = (CommonObjects.testEmpty(mimeType) ? com.belralor.lormetra.core.helper.utils.MimeUtils.guessMimeTypeFromFileName(file.getDisplayName()) : mimeType);
        file.setMimeType(mimeType);
        if (CommonObjects.testEmpty(file.getMimeType())) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_not_supported), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return;
        }

        /* Validation for file if same name exist */
        if (adapterCloneFiles != null && adapterCloneFiles.getItemCount() > 0 && adapterCloneFiles.isFileExist(file.getDisplayName())) {
            // A display name already used by a cloned attachment is rejected, so the request
            // cannot carry two files of the same name.
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_already_exist), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return;
        }
        // The new-files adapter has its own duplicate check against files already picked.
        if (adapterFiles.isFileExist(file)) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_already_exist), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return;
        }

        adapterFiles.addFile(file);
        toggleViewsEnable(isNetworkConnected);
        // The scroll to the attachment card waits 500 ms so that the new row is laid out first.
        nestedScrollView.postDelayed(() -> ca.scrollToView(nestedScrollView, cvUploadAnAttachment), 500);
    }

    /**
     * Because the kilobyte division truncates, a file 20,972,000 bytes long gives 20480 KB,
     * exactly 20.0 MB, and passes. A file of 20,972,544 bytes gives 20481 KB, about 20.001 MB, and
     * is rejected.
     */
    private boolean isFileExceedingLimit20MB(long sizeInBytes) {
        // Convert bytes to megabytes (whole kilobytes first)
        float sizeInMB = sizeInBytes / 1024L / 1024.0F;

        // Check if the size exceeds 20 MB
        return sizeInMB > 20;
    }

    /**
     * Asks for camera permission and then launches capture. Only a permanent denial shows the
     * settings dialog; a plain denial does nothing.
     */
    public void takePicture() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraPicker = new CameraImagePicker(IssueContractActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(IssueContractActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        // The returned path is kept so onActivityResult can reinitialize a rebuilt
                        // picker.
                        pickerPath = cameraPicker.pickImage();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Only the first captured image is attached.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        showAttachedFiles(list.get(0));
    }

    private void pickFiles(String[] extraMimeTypes, String mimeType) {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        filePicker = getFilePicker();
                        filePicker.setMimeType(mimeType);
                        filePicker.setMimeTypes(extraMimeTypes);
                        filePicker.pickFile();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Every call creates a new picker and replaces the field, so the latest picker is the one
     * onActivityResult submits to.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    /**
     * Only the first chosen file is attached; any others are ignored.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        showAttachedFiles(list.get(0));
    }

    /**
     * Picker errors are shown to the user as a toast.
     */
    @Override
    public void onError(String s) {
        ToastUtils.showToast(this, s);
    }

    /**
     * Layout the base activity inflates for this screen.
     */
    @Override
    public int layoutId() {
        return R.layout.activity_issue_contract;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Shares text containing "Join " plus the group name, and a link built from the response's
     * share key, group id and recipient name together with the group name. It is started for a
     * result, so an OK result closes the screen.
     */
    private void shareContractToNonMember() {
        Intent shareIntent = IntentUtils.shareText("Join " + groupData.Profile.getFullName(), ca.getFormattedDirectShareContractLink(directShareResponseBean.getShareKey(), directShareResponseBean.getContract().getGroupIdenedi(), directShareResponseBean.getContract().getIssuedToName(), groupData.Profile.getFullName()));
        startActivityForResult(shareIntent, REQUEST_CODE_MY_PICK);
    }

    /**
     * Locks the form once the contract exists, since later edits would not reach it. The issue
     * button stays enabled, but with the response stored it only reopens the share sheet.
     */
    private void disableDirectShareForm() {
        adapter.setShouldDisableAllFields(true);
        if (adapterCloneFiles != null) {
            adapterCloneFiles.setHideRemoveFileOption(true);
            adapterCloneFiles.notifyDataSetChanged();
        }
        if (adapterFiles != null) {
            adapterFiles.setHideRemoveFileOption(true);
        }
        etMemberTitle.setEnabled(false);
        etFullName.setEnabled(false);
        cvUploadAnAttachment.setVisibility(View.GONE);
    }

    /**
     * Issues with the flow chosen in initObjects.
     */
    private void issueContract() {
        callIssueContractApi(isDirectShare);

    }


    /**
     * Uploads the new files in order on a background thread, then issues the contract on the main
     * thread. On failure, it shows an error dialog and issues nothing.
     */
    private void uploadFilesAndIssueContract() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Each call below blocks until its upload finishes, so the files go up one at a
                // time in list order.
                ArrayList<ChosenFile> list = adapterFiles.getArrayList();
                // A holder is needed because the callback lambda cannot assign a local flag; it
                // also ends the loop at the first error.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                for (ChosenFile item : list) {
                    File file = new File(item.getOriginalPath());
                    PostFileNetworkRequest networkRequest = new PostFileNetworkRequest(176, file);
                    networkRequest.mFileName = item.getDisplayName();
                    networkRequest.mFileContentType = item.getMimeType();
                    NetworkManager.getInstance().executeSynchronizeCall(networkRequest, (statusCode, error, response) -> {
                        if (error != null) {
                            atomicBoolean.set(true);
                        } else if (response != null) {
                            DefaultStringResponseBean fileUploadResponseBean = (DefaultStringResponseBean) response;
                            // Quotes are stripped from the returned string, so a body of "abc"
                            // stores abc.
                            fileUploadResponseBean.str = fileUploadResponseBean.str.replace("\"", "");
                            attachedFilesUrls.add(fileUploadResponseBean.str);
                        }
                    });
                    // With three files and the second one failing, only the first URL is kept and
                    // the third is never sent. The next confirmed tap resets the list and uploads
                    // all three again.
                    if (atomicBoolean.get()) {
                        break;
                    }
                }
                return atomicBoolean.get();
            }

            @Override
            protected void onPostExecute(Boolean isFailed) {
                super.onPostExecute(isFailed);
                // The progress shown in onPreExecute is hidden only on failure. On success,
                // callIssueContractApi hides it when its call returns.
                if (isFailed) {
                    hideProgress();
                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.error_message_failed_to_attachment_image), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                } else {
                    issueContract();
                }
            }
        }.execute();
    }

    /**
     * Posts the contract and handles the reply. attachedFilesUrls must already be set up by the
     * confirmation dialog.
     */
    private void callIssueContractApi(boolean isDirectShare) {
        String name = "", title = "";
        // Name and title are read only for a direct share; a member issue sends empty strings for
        // both.
        if (isDirectShare) {
            name = CommonObjects.getEditTextValue(etFullName);
            title = CommonObjects.getEditTextValue(etMemberTitle);
        }
        // Cloned attachments that were kept are appended after the newly uploaded ones.
        if (contractToClone != null) {
            if (adapterCloneFiles != null && adapterCloneFiles.getItemCount() > 0) {
                attachedFilesUrls.addAll(adapterCloneFiles.getAllAttachmentsUrls());
            }
        }
        PostContractNetworkRequest networkRequest = new PostContractNetworkRequest(97, groupData.Idenedi, memberIdenedi, contractTemplateTemp, attachedFilesUrls, name, title);
        showProgress();
        NetworkManager.getInstance().execute(networkRequest, (statusCode, error, response) -> {
            hideProgress();
            // A failure is recorded to Crashlytics and shown as a server error toast. The form
            // stays as it was, so the user can try again.
            if (error != null) {
                FirebaseCrashlytics.getInstance().recordException(error);
                ToastUtils.showToast(getApplicationContext(), ca.getResourceString(R.string.error_message_failure_server));
            } else if (response != null) {
                // The response is stored before branching, which later turns the issue button into
                // a resend of the share link.
                directShareResponseBean = ((IssueContactResponseBean) response);
                // A direct share opens the share sheet and locks the form, but the screen stays
                // open. RESULT_OK is set so the caller still learns of the new contract.
                if (isDirectShare) {
                    shareContractToNonMember();
                    disableDirectShareForm();
                    setResult(RESULT_OK);
                } else {
                    // A member issue needs no sharing, so the screen finishes with RESULT_OK.
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }


    // To Hide Soft Keyboard on Click Outside
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused text field, the field loses focus and the keyboard
        // hides. Raw screen coordinates are used because the field's rectangle is in global
        // coordinates.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The touch is always passed on, so the view that was tapped still receives it.
        return super.dispatchTouchEvent(ev);
    }
}
