/*
 * Lets a user edit one smart contract template of the current group: its title, its active state
 * and its list of additional fields. The template arrives as a parcelable intent extra and the
 * group comes from GroupsManager. onCreate fills the views from the template and builds the field
 * list. Title saves and status toggles go through SmartContractsManager, while field edits go out
 * to AddEditAdditionalFieldsActivity and come back in onActivityResult. After each successful
 * change the activity stores the updated template as its RESULT_OK result under
 * KEY_EXTRA_UPDATED_TEMPLATE, so the caller gets the latest copy whenever this screen closes.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class EditSmartContractTemplateActivity extends BaseActivity {

    /**
     * Group whose Idenedi value is sent with both server calls; read once in onCreate.
     */
    private Member groupObject;
    /**
     * Working copy of the template being edited. It is replaced by server responses and by
     * templates returned from the field editor, and it is sent back to the caller as the activity
     * result.
     */
    private ContractTemplate contractTemplate;

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.iplContractTitle)
    TextInputLayout iplContractTitle;
    @BindView(R.id.etContractTitle)
    TextInputEditText etContractTitle;
    @BindView(R.id.switchActiveInactive)
    SwitchCompat switchActiveInactive;
    @BindView(R.id.tvActiveInactive)
    TextView tvActiveInactive;
    @BindView(R.id.rvAdditionalFields)
    RecyclerView rvAdditionalFields;
    @BindView(R.id.btnSave)
    Button btnSave;

    LinearLayoutManager linearLayoutManager;
    AdditionalFieldsRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);

        // Both values must be set before initViews and initObjects run, because initObjects reads
        // contractTemplate at once; a missing extra gives null here and fails there.
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        contractTemplate = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE);

        // initViews runs first so the save button starts disabled. When initObjects then sets the
        // title text, the text watcher re-runs the check. Because the text equals the template
        // name, the button stays disabled.
        initViews();

        initObjects();


    }

    @Override
    public int layoutId() {
        return R.layout.activity_edit_smart_contract_template;
    }

    private void setupMainFieldsView()
    {

    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_edit_smart_contract_template));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        // Passing false skips performFormValidation through short-circuit evaluation, so the
        // button is grey and disabled whatever the form holds.
        toggleViewsEnable(false);

    }

    private void initObjects() {
        etContractTitle.setText(this.contractTemplate.getName());
        // The ownership template's title can't be edited: the field is disabled and shows a lock
        // icon at its end.
        if (this.contractTemplate.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)) {
            etContractTitle.setEnabled(false);
            etContractTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_grey, 0);
        }

        tvActiveInactive.setText(this.contractTemplate.isActive() ? ca.getResourceString(R.string.label_active) : ca.getResourceString(R.string.label_inactive));

        // The switch shows the stored state. It only changes later, after the server confirms a
        // toggle.
        switchActiveInactive.setChecked(this.contractTemplate.isActive());

        setupMainFieldsView();

        setupAdditionalAdapter();

    }

    /**
     * Builds the field list in a fixed order: a Start Date row, then an End Date row for every
     * template except ownership, then the template's own custom fields. The two date rows are
     * built from the template's default dates with fixed ids and the date type, so they get the
     * same row UI and click handling as real custom fields.
     */
    private void setupAdditionalAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvAdditionalFields.setLayoutManager(linearLayoutManager);

        adapter = new AdditionalFieldsRecyclerAdapter();
        rvAdditionalFields.setAdapter(adapter);

        String defaultStartDate = this.contractTemplate.getDefaultStartDate();
        ContractTemplate.CustomFields startDateFields = new ContractTemplate.CustomFields(IdenediEnums.DEFAULT_START_DATE_ID,"Start Date", defaultStartDate, IdenediEnums.CONTRACT_TYPE_DATE);
        String defaultEndDate = this.contractTemplate.getDefaultEndDate();
        ContractTemplate.CustomFields endDateFields = new ContractTemplate.CustomFields(IdenediEnums.DEFAULT_END_DATE_ID,"End Date", defaultEndDate, IdenediEnums.CONTRACT_TYPE_DATE);


        adapter.addCustomFieldToList(startDateFields);

        // The ownership template has no end date
        if (!this.contractTemplate.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID))
            adapter.addCustomFieldToList(endDateFields);

        adapter.addOnCustomFieldsToList(this.contractTemplate.getCustomFields());
        adapter.setAdapterListener(new AdditionalFieldsRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, ContractTemplate.CustomFields customFields) {

                Intent intent = new Intent(getApplicationContext(), AddEditAdditionalFieldsActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, EditSmartContractTemplateActivity.this.contractTemplate);
                intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD, customFields);
                // CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE is the request code that
                // onActivityResult matches. Row clicks and the add button both use it, and a row
                // click also passes the tapped field to the editor.
                startActivityForResult(intent, IdenediEnums.CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE);

            }
        });
    }

    /**
     * The title is valid only when it is non-empty and differs, ignoring case, from the template's
     * current name. For a name "Lease", typing "lease" keeps the form invalid, while "Lease 2"
     * makes it valid.
     */
    private boolean performFormValidation() {
        boolean isValid;
        String contractTitle = CommonObjects.getEditTextValue(etContractTitle);

        isValid = !CommonObjects.testEmpty(contractTitle);
        isValid = isValid && !contractTemplate.getName().equalsIgnoreCase(contractTitle);

        return isValid;
    }

    /**
     * Always resets the save button to disabled and grey first. It turns the button on with the
     * green background only when the network flag is true and the form validates, so each call
     * leaves the button in exactly one of the two states.
     */
    private void toggleViewsEnable(boolean networkConnected) {

        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);

        if (networkConnected && performFormValidation()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    @OnTextChanged({R.id.etContractTitle})
    void onTextChanged(CharSequence text) {
        // Re-checks the save button on every edit and clears any error shown on the title layout.
        toggleViewsEnable(isNetworkConnected);
        iplContractTitle.setErrorEnabled(false);
    }

    @OnClick({R.id.llSwitchActiveInActive, R.id.btnSave, R.id.btnAddAdditionalField})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                String contractTitle = CommonObjects.getEditTextValue(etContractTitle);
                callUpdateContractTemplate(contractTitle);
                break;
            case R.id.llSwitchActiveInActive:
                // Requests the opposite of the switch's current state; the switch itself is left
                // unchanged until the server call succeeds.
                callSetContractTemplateStatus(!this.switchActiveInactive.isChecked());
                break;
            case R.id.btnAddAdditionalField:
                // Unlike a row click, this passes no custom field extra, only the template.
                Intent intent = new Intent(getApplicationContext(), AddEditAdditionalFieldsActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, this.contractTemplate);
                startActivityForResult(intent, IdenediEnums.CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE);

                break;
        }
    }

    /**
     * On failure the error is shown and the switch, label and template keep their old values. On
     * success all three take the new state, and the template becomes the result, so leaving with
     * back still reports the change.
     */
    private void callSetContractTemplateStatus(boolean onOff) {
        showProgress();
        SmartContractsManager.getInstance().putContractTemplateStatusToServer(groupObject.Idenedi, this.contractTemplate.getInstanceId(), onOff,
                (success, error, response) -> {
                    hideProgress();
                    if (error != null)
                        showError(error);
                    else {
                        switchActiveInactive.setChecked(onOff);
                        contractTemplate.setActive(onOff);
                        tvActiveInactive.setText(contractTemplate.isActive() ? ca.getResourceString(R.string.label_active) : ca.getResourceString(R.string.label_inactive));

                        Intent intent = new Intent();
                        intent.putExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE, contractTemplate);
                        setResult(RESULT_OK, intent);
                    }
                });

    }

    /**
     * Progress is hidden and any error is shown from the callback. The updated template arrives
     * separately through the live data observed below.
     */
    private void callUpdateContractTemplate(String contractTitle) {
        showProgress();
        MutableLiveData<ContractTemplate> data = new MutableLiveData<>();
        SmartContractsManager.getInstance().postPutContractTemplateToServer(groupObject.Idenedi, this.contractTemplate, contractTitle, data, (success, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            }
        });

        // The updated template is delivered through the live data
        data.observe(this, contractTemplate -> {
            // A null value is ignored. A new template becomes the result and replaces the working
            // copy, and the save button is disabled until the title is edited again.
            if (contractTemplate != null) {
                Intent intent = new Intent();
                intent.putExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE, contractTemplate);
                setResult(RESULT_OK, intent);
                this.contractTemplate = contractTemplate;
                toggleViewsEnable(false);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only successful returns from the field editor with data. The adapter check
        // guards against a result arriving before the list has been built.
        if (resultCode == RESULT_OK && requestCode == IdenediEnums.CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE && data != null && adapter != null) {
            // A missing flag reads as false, so the returned field is added or updated rather than
            // deleted.
            boolean alsoDelete = data.getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_DELETE_CUSTOM_FIELD, false);
            if (alsoDelete) {
                adapter.deleteObjectByData(data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD_OBJECT));
            } else {
                adapter.addUpdateObjectByData(data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD_OBJECT));
            }

            // A template returned by the editor replaces the working copy first. Its custom fields
            // are then overwritten with the adapter's list, so the list shown on screen takes
            // precedence.
            if (data.hasExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE))
                this.contractTemplate = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE);

            this.contractTemplate.setCustomFields(adapter.getContractCustomFieldsList());

            Intent intent = new Intent();
            intent.putExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE, this.contractTemplate);
            setResult(RESULT_OK, intent);

        }
    }

    // Hides the keyboard when the user touches outside the focused text field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The keyboard is hidden only for a press that starts outside the focused field's
                // visible bounds; touches inside keep focus.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives the tap after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe
    public void onFinishActivityEvent(FinishActivityEvent event) {
        // Closes the screen whenever a FinishActivityEvent reaches this subscriber.
        finish();
    }


}
