/*
 * Form screen that builds a GroupMemberShipOptionsDAO from user input and sends it to
 * GroupsManager to add or update a membership provider of one group. onCreate reads the group, its
 * existing options and an optional option being edited from the intent, prefills and locks fields
 * in edit mode, and wires focus and text listeners that re-check whether Save may be enabled. The
 * isActiveDirectorySelect flag switches between the agent URL and id form and an
 * AddEditDomainsFragment, whose selection comes back through a callback into otpEmails. On save, a
 * new active-directory option is checked against existing provider ids before the request. On
 * success an AppRefreshDataCallEvent is posted and the screen closes.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionByStringMatchingAdapter;
import com.belralor.lormetra.features.others.busevents.AppRefreshDataCallEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

/**
 * This class is responsible for creating or editing group membership options
 * (active directory agent or email OTP)
 */

public class CreateGroupMembershipOptions extends BaseActivity {
    @BindView(R.id.btnSave)
    AppCompatButton btnSave;

    @BindView(R.id.etName)
    TextInputEditText etName;

    @BindView(R.id.etAgentURL)
    TextInputEditText etAgentURL;

    @BindView(R.id.etagentid)
    TextInputEditText etagentid;

    @BindView(R.id.title_text_view)
    AppCompatTextView title_text_view;

    @BindView(R.id.iplAgentURL)
    TextInputLayout iplAgentURL;

    @BindView(R.id.actlabel_provider_type)
    AppCompatAutoCompleteTextView actlabel_provider_type;

    @BindView(R.id.layoutEmailOtp)
    FrameLayout layoutEmailOtp;

    @BindView(R.id.layoutActiveDirectory)
    ConstraintLayout layoutActiveDirectory;

    /**
     * True shows the agent URL and id form, false the email OTP fragment; changed by the dropdown,
     * and set to false in onCreate when an email_otp option is being edited.
     */
    boolean isActiveDirectorySelect = true;

    /**
     * Comma-joined selection from the OTP fragment, or null when nothing is selected; becomes the
     * providerId for email OTP and is reset whenever a new fragment is shown.
     */
    String otpEmails;

    /**
     * Group from the intent; its Idenedi value addresses the save request, so it must be present
     * before Save is tapped.
     */
    Member groupData;

    /**
     * Existing options of the group, used for the duplicate agent-id check and to hide the email
     * OTP choice; the intent value replaces this empty list, so the extra must be supplied because
     * setupDropDown iterates it.
     */
    ArrayList<GroupMemberShipOptionsDAO> groupMemberShipOptionsList = new ArrayList<>();

    /**
     * Option being edited, or null when a new one is created; only its instanceId is carried into
     * the saved DAO.
     */
    GroupMemberShipOptionsDAO groupMemberShipDAO;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        groupData = (Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_DATA);
        groupMemberShipOptionsList = (ArrayList<GroupMemberShipOptionsDAO>) getIntent().getSerializableExtra("groupMemberShipOptionsList");
        groupMemberShipDAO = (GroupMemberShipOptionsDAO) getIntent().getSerializableExtra("groupMemberShipDAO");
        initViews();
        // Edit mode: the provider type cannot change, so the dropdown is disabled with a lock
        // icon; an email_otp option opens the domains fragment with its stored providerId, and any
        // other type fills the locked agent id and, if set, the agent URL.
        if (groupMemberShipDAO != null) {
            // A null type falls into the active-directory branch.
            if (groupMemberShipDAO.getType()!=null && groupMemberShipDAO.getType().equals("email_otp")) {
                showEmailOtpProviderFragment(groupMemberShipDAO);
                // Set before setupDropDown runs, so the dropdown shows the email OTP label instead
                // of the first entry.
                isActiveDirectorySelect = false;
            }else {
                etagentid.setText(groupMemberShipDAO.getProviderId());
                etagentid.setEnabled(false);
                etagentid.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_grey, 0);
                if (groupMemberShipDAO.getPublicConfig() != null) {
                    if (groupMemberShipDAO.getPublicConfig().getAgentUrl() != null) {
                        etAgentURL.setText(groupMemberShipDAO.getPublicConfig().getAgentUrl());
                    }
                }
            }
            etName.setText(groupMemberShipDAO.getName());
            actlabel_provider_type.setEnabled(false);
            actlabel_provider_type.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_grey, 0);
        }
        setupDropDown();
        // Save is re-checked when a field loses focus, not on each keystroke, so the button state
        // can lag while the user is still typing.
        etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                enableSaveButton();
            }
        });
        etAgentURL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every keystroke shows or clears the URL error; an invalid URL also disables Save at
            // once, while a valid one re-enables it only once focus leaves the field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (CommonObjects.isValidUrl(etAgentURL.getText().toString())) {
                    iplAgentURL.setError(null);
                } else {
                    iplAgentURL.setError(ca.getResourceString(R.string.invalidlink));
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Only a valid URL triggers the re-check; leaving with an invalid URL keeps the disabled
        // state set by the watcher.
        etAgentURL.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (CommonObjects.isValidUrl(etAgentURL.getText().toString())) {
                    enableSaveButton();
                }
            }
        });
        etagentid.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                enableSaveButton();
            }
        });
        // Builds a fresh DAO rather than changing the original; only instanceId is copied, so an
        // update sends the form's current name, providerId and publicConfig.
        btnSave.setOnClickListener(v -> {
            String providerType;
            GroupMemberShipOptionsDAO groupMemberShipDAO = new GroupMemberShipOptionsDAO();
          if (CreateGroupMembershipOptions.this.groupMemberShipDAO != null){
            groupMemberShipDAO.setInstanceId(CreateGroupMembershipOptions.this.groupMemberShipDAO.getInstanceId());
          }
            // publicConfig is always attached; for email OTP it stays without an agent URL.
            PublicConfig publicConfig = new PublicConfig();
            groupMemberShipDAO.setName(CommonObjects.getEditTextValue(etName));
            boolean isDuplicateProvider = false;
            if (isActiveDirectorySelect) {
                String agentUrl = CommonObjects.getEditTextValue(etAgentURL);
                String agentId = CommonObjects.getEditTextValue(etagentid);
                publicConfig.setAgentUrl(agentUrl);
                groupMemberShipDAO.setProviderId(agentId);
            } else {
                groupMemberShipDAO.setProviderId(otpEmails);
            }
            groupMemberShipDAO.setPublicConfig(publicConfig);
            // With a non-empty instanceId the request is an update sent with an empty
            // providerType; otherwise the type comes from the current selection, and only a new
            // active-directory option gets the duplicate check.
            if (CreateGroupMembershipOptions.this.groupMemberShipDAO != null && !CommonObjects.testEmpty(CreateGroupMembershipOptions.this.groupMemberShipDAO.getInstanceId())){
                // existing option is updated, no provider type is sent
                providerType = "";
            }else {
                if (isActiveDirectorySelect) {
                    // Case-insensitive match of the typed agent id against each existing
                    // providerId, e.g. typing Agent1 when agent1 exists stops the save and shows
                    // an information dialog instead.
                    for (int i = 0; i < groupMemberShipOptionsList.size(); i++) {
                        GroupMemberShipOptionsDAO groupMemberShipDAO1 = groupMemberShipOptionsList.get(i);
                        if (groupMemberShipDAO1.getProviderId() != null && groupMemberShipDAO1.getProviderId().equalsIgnoreCase(etagentid.getText().toString())) {
                            isDuplicateProvider = true;
                            break;
                        }
                    }
                    providerType = "ad_agent";
                } else {
                    providerType = "email_otp";
                }
            }
            if (isDuplicateProvider) {
                showAppThemeConfirmationDialog(ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.error_message_failure_provider),
                        ca.getResourceString(R.string.dialog_btn_positive_ok), "", null);
            } else {
                addMemberShipProviderOptions(groupMemberShipDAO, providerType);
            }
        });
        // Tapping the note text opens the agent URL from remote config through an ACTION_VIEW
        // intent.
        title_text_view.setOnClickListener(view -> {
            String url = RemoteConfigManager.getInstance().getExSettings().getAgentURL();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
    }

    /**
     * Sets the toolbar title, makes back close the screen and shows the agent note with part of it
     * underlined as the tappable hint.
     */
    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_membership_options));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener((v) -> {
            onBackPressed();
        });
        String description = ca.getResourceString(R.string.agent_note_description);
        SpannableString string = new SpannableString(description);
        // Underlines characters 78 to 81 of the note (end index 82 is exclusive); the resource
        // string must be at least 82 characters long or setSpan throws.
        string.setSpan(new UnderlineSpan(), 78, 82, 0);
        title_text_view.setText(string);
    }

    /**
     * Enables Save with the green background or disables it with the gray one; email OTP needs a
     * name and a non-empty otpEmails, active directory needs name, URL and agent id with a valid
     * URL.
     */
    private void enableSaveButton() {
        String name = CommonObjects.getEditTextValue(etName);
        if (isActiveDirectorySelect) {
            String agentUrl = CommonObjects.getEditTextValue(etAgentURL);
            String agentId = CommonObjects.getEditTextValue(etagentid);
            // Active directory needs name, URL and agent id non-empty, and the URL must be
            // valid.
            if (name.isEmpty() || agentUrl.isEmpty() || agentId.isEmpty() || !CommonObjects.isValidUrl(agentUrl)) {
                btnSave.setEnabled(false);
                btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
            } else {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        } else {
            if (CommonObjects.testEmpty(otpEmails) || name.isEmpty()) {
                btnSave.setEnabled(false);
                btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
            } else {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        }
    }

    /**
     * Position 0 is always active directory; the email OTP entry is left out once the list has an
     * email_otp option with a providerId.
     */
    private void setupDropDown() {
        boolean isEmailOTP = false;
        for (int i = 0; i < groupMemberShipOptionsList.size(); i++) {
            GroupMemberShipOptionsDAO groupMemberShipDAO = groupMemberShipOptionsList.get(i);
            if (groupMemberShipDAO.getProviderId() != null && Objects.equals(groupMemberShipDAO.getType(), "email_otp")) {
                isEmailOTP = true;
            }
        }
        ArrayList<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add(getString(R.string.label_active_directory));
        if (!isEmailOTP) {
            spinnerArray.add(getString(R.string.label_email_otp));
        }
        DefaultDropDownSelectionByStringMatchingAdapter adapter = new DefaultDropDownSelectionByStringMatchingAdapter(this, spinnerArray);
        // In edit mode for email OTP the label is set directly, because the entry may be missing
        // from spinnerArray.
        if (isActiveDirectorySelect){
            actlabel_provider_type.setText(spinnerArray.get(0));
        }else {
            actlabel_provider_type.setText(getString(R.string.label_email_otp));
        }
        actlabel_provider_type.setAdapter(adapter);
        actlabel_provider_type.setOnClickListener(view -> {
            actlabel_provider_type.showDropDown();
        });
        // Position 0 selects active directory and swaps the layouts back; any other position opens
        // the OTP fragment for the option being edited, or with no stored domains when creating.
        actlabel_provider_type.setOnItemClickListener((adapterView, view, i, l) -> {
            isActiveDirectorySelect = i == 0;
            if (isActiveDirectorySelect) {
                String unitName = spinnerArray.get(i);
                adapter.setSelectedFieldType(unitName);
                actlabel_provider_type.setText(unitName);
                layoutEmailOtp.setVisibility(View.GONE);
                layoutActiveDirectory.setVisibility(View.VISIBLE);
            } else {
                showEmailOtpProviderFragment(groupMemberShipDAO);
            }
            // Runs after either branch, so switching type at once re-checks Save against the newly
            // shown form.
            enableSaveButton();
        });
    }

    /**
     * Replaces any fragment in layoutEmailOtp with a new AddEditDomainsFragment, passing the group
     * and, when present, the stored providerId as allowedDomains.
     */
    private void showEmailOtpProviderFragment(GroupMemberShipOptionsDAO groupMemberShipDAO) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IdenediEnums.KEY_GROUP_DATA, groupData);
        if (groupMemberShipDAO!=null && groupMemberShipDAO.getProviderId()!=null){
            bundle.putString("allowedDomains", groupMemberShipDAO.getProviderId());
        }
        AddEditDomainsFragment mFragment = new AddEditDomainsFragment();
        mFragment.setArguments(bundle);
        mFragment.setArguments(bundle);
        // Replaces any earlier fragment in layoutEmailOtp; its selection starts over.
        otpEmails = null;
        transaction.replace(layoutEmailOtp.getId(), mFragment);
        transaction.commit();
        // Turns the fragment's selection into otpEmails, e.g. a.com and b.com become a.com,b.com;
        // a null or empty list gives null, then Save is re-checked.
        mFragment.setDataPasser(selectedEmails -> {
            if (selectedEmails!=null && selectedEmails.size()>0){
                otpEmails=TextUtils.join(",",selectedEmails);
            }else {
                otpEmails=null;
            }
            enableSaveButton();
        });
        layoutEmailOtp.setVisibility(View.VISIBLE);
        layoutActiveDirectory.setVisibility(View.GONE);
    }

    /**
     * This method is responsible for creating or updating group membership options
     */
    private void addMemberShipProviderOptions(GroupMemberShipOptionsDAO groupMemberShipDAO, String providerType) {
        // The progress indicator stays up until the callback; on error the message is shown and
        // the form stays open for another try.
        showProgress();
        // groupData.Idenedi selects the group; providerType is empty for updates and ad_agent or
        // email_otp for new options.
        GroupsManager.getInstance().addUpdateGroupMembershipOptions(groupData.Idenedi,providerType, groupMemberShipDAO, (code, error, obj) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // Posted on the bus before closing so subscribers can reload the group's options.
                BusProvider.bus().post(new AppRefreshDataCallEvent());
                onBackPressed();
            }
        });
    }


    /**
     * Layout holding the toolbar, provider dropdown, both provider containers and the Save button
     * that the fields above are bound from.
     */
    @Override
    public int layoutId() {

        return R.layout.activity_create_group_membership_options;
    }
}
