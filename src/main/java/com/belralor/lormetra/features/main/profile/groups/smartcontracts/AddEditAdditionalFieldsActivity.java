/*
 * The screen reads its extras in onCreate, builds the type dropdown and the values list in
 * initViews, and fills them from the given field or from defaults in initObjects. selectedType
 * holds the internal type key; the dropdown shows display names, and SmartContractsManager
 * converts between the two. Every edit, type change or value change re-runs toggleViewsEnable,
 * which enables the save button only when performFormValidation passes. On save, buildField writes
 * the form into the field object. The field is then either returned at once with a new UUID, or
 * first posted (new) or put (existing) to the server. In both cases it is returned through
 * finishWithField.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Adds, edits or deletes one custom field of a smart contract template: its name, its type (text,
 * date, single or multiple selection), its default value and, for selections, its values. A field
 * of a template that the server already holds is saved on the server at once; the field goes back
 * to the caller under KEY_EXTRA_CUSTOM_FIELD_OBJECT. Opened from the issue-contract screen, only
 * the selection of a selection field can be changed, and nothing is sent.
 */
public class AddEditAdditionalFieldsActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.actType)
    AppCompatAutoCompleteTextView actType;
    @BindView(R.id.iplFieldName)
    TextInputLayout iplFieldName;
    @BindView(R.id.etFieldName)
    TextInputEditText etFieldName;
    @BindView(R.id.iplDefaultValueTextDate)
    TextInputLayout iplDefaultValueTextDate;
    @BindView(R.id.etDefaultValueTextDate)
    TextInputEditText etDefaultValueTextDate;
    @BindView(R.id.clSingleMultiFieldsCont)
    ConstraintLayout clSingleMultiFieldsCont;
    @BindView(R.id.rvAdditionalFields)
    RecyclerView rvAdditionalFields;
    @BindView(R.id.btnAddMoreValues)
    TextView btnAddMoreValues;
    @BindView(R.id.btnAddUpdate)
    Button btnAddUpdate;
    @BindView(R.id.btnDelete)
    Button btnDelete;

    /**
     * Supplies the group's Idenedi for every server call made here.
     */
    private Member groupObject;
    /**
     * When this is null or has no instance id, the field is only returned to the caller and never
     * sent to the server.
     */
    private ContractTemplate contractTemplate;
    /**
     * When present, this object is filled in place by buildField, so its id and other properties
     * carry over into the result.
     */
    private ContractTemplate.CustomFields customField;
    private boolean isFromIssueContract;
    /**
     * The internal type key, such as CONTRACT_TYPE_TEXT, not the name shown in the dropdown.
     */
    private String selectedType;
    private AddEditAdditionalFieldTypeDropDownSelectionAdapter typeAdapter;
    private SingleMultiFieldsRecyclerAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_additional_fields;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        contractTemplate = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE);
        // Without a field the screen adds a new one.
        customField = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD);
        isFromIssueContract = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FROM_ISSUE_CONTRACT, false);

        // initViews must come first, because initObjects uses the type adapter and the values
        // adapter that initViews creates.
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        tvToolbarTitle.setText(customField == null ? ca.getResourceString(R.string.title_add_additional_field) : customField.getLabel());

        // The dropdown lists display names in this order: text, date, single selection, multiple
        // selection.
        ArrayList<String> types = new ArrayList<>();
        types.add(SmartContractsManager.getInstance().getCustomFieldTypeName(IdenediEnums.CONTRACT_TYPE_TEXT));
        types.add(SmartContractsManager.getInstance().getCustomFieldTypeName(IdenediEnums.CONTRACT_TYPE_DATE));
        types.add(SmartContractsManager.getInstance().getCustomFieldTypeName(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION));
        types.add(SmartContractsManager.getInstance().getCustomFieldTypeName(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION));
        typeAdapter = new AddEditAdditionalFieldTypeDropDownSelectionAdapter(this, types);
        actType.setAdapter(typeAdapter);
        // Shows the full list on a tap, without any typing.
        actType.setOnClickListener(v -> actType.showDropDown());
        actType.setOnItemClickListener((parent, view, position, id) -> {
            String displayName = typeAdapter.getItem(position);
            typeAdapter.setSelectedFieldType(displayName);
            // Maps the chosen display name back to its type key. The values list is kept in the
            // adapter even when the user switches to a non-selection type.
            selectedType = SmartContractsManager.getInstance().getCustomFieldTypeByDisplayName(displayName);
            showViewsForType();
            toggleViewsEnable();
        });

        // A date default is picked, not typed.
        etDefaultValueTextDate.setFocusable(false);
        // A tap opens the picker only for date fields; text fields take the tap as focus.
        etDefaultValueTextDate.setOnClickListener(v -> {
            if (IdenediEnums.CONTRACT_TYPE_DATE.equals(selectedType))
                openDatePicker();
        });

        rvAdditionalFields.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SingleMultiFieldsRecyclerAdapter();
        // The adapter learns about issue-contract mode before it binds any row.
        adapter.setFromIssueContract(isFromIssueContract);
        rvAdditionalFields.setAdapter(adapter);
        adapter.setAdapterListener(new SingleMultiFieldsRecyclerAdapter.AdapterListener() {
            @Override
            public void onDeleteClicked(int position) {
                // Removing a value can leave fewer than two, so the form is checked again.
                adapter.removeObjectByPos(position);
                toggleViewsEnable();
            }

            @Override
            public void onSingleSelectionClicked(int position, SingleMultiFieldsRecyclerAdapter.MultiSelector multiSelector) {
                adapter.setSingleSelectedIndex(position);
                toggleViewsEnable();
            }

            @Override
            public void onMultiSelectionClicked(int position, SingleMultiFieldsRecyclerAdapter.MultiSelector multiSelector) {
                adapter.toggleSelection(position, multiSelector);
                toggleViewsEnable();
            }

            @Override
            public void onValueChanged() {
                toggleViewsEnable();
            }
        });
    }

    private void initObjects() {
        if (customField == null) {
            btnDelete.setVisibility(View.GONE);
            btnAddUpdate.setText(ca.getResourceString(R.string.btn_add));
            // New fields start as text; the two empty values are there ready for the case where
            // the user later picks a selection type.
            selectedType = IdenediEnums.CONTRACT_TYPE_TEXT;
            // A selection starts with two empty values, the least it can be saved with.
            ArrayList<String> values = new ArrayList<>();
            values.add("");
            values.add("");
            adapter.setRefreshList(values);
        } else {
            btnAddUpdate.setText(ca.getResourceString(R.string.btn_update));
            // selectedType must be set before fillValues, which branches on it.
            selectedType = customField.getType();
            etFieldName.setText(customField.getLabel());
            fillValues();
        }
        String displayName = SmartContractsManager.getInstance().getCustomFieldTypeName(selectedType);
        typeAdapter.setSelectedFieldType(displayName);
        // Passing false sets the text without filtering the dropdown down to that one entry.
        actType.setText(displayName, false);

        // A locked field keeps its name and type, and a field on the issue screen only takes a
        // selection.
        if (isFromIssueContract || (customField != null && customField.isLocked())) {
            etFieldName.setEnabled(false);
            actType.setEnabled(false);
            btnDelete.setVisibility(View.GONE);
        }
        if (isFromIssueContract) {
            btnAddMoreValues.setVisibility(View.GONE);
            btnAddUpdate.setText(ca.getResourceString(R.string.btn_done));
        }
        // Runs after selectedType and the values are in place, so the right box is shown with the
        // right selection mode.
        showViewsForType();
        toggleViewsEnable();
    }

    /**
     * Puts the stored default back into the form. For selection types, the default may be a list
     * of values or a single scalar. For example, with values ["A","B"] and a single-selection
     * default of ["B"], index 1 is selected. A value that is not in the list gives indexOf -1.
     */
    private void fillValues() {
        Object defaultValue = customField.getDefaultValue();
        if (isSelectionType()) {
            ArrayList<String> values = customField.getSelectItems() == null ? new ArrayList<>() : new ArrayList<>(customField.getSelectItems());
            adapter.setMultiSelection(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION.equals(selectedType));
            adapter.setRefreshList(values);
            if (defaultValue instanceof List && IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION.equals(selectedType)) {
                if (!((List<?>) defaultValue).isEmpty())
                    adapter.setSingleSelectedIndex(values.indexOf(String.valueOf(((List<?>) defaultValue).get(0))));
            } else if (defaultValue instanceof List) {
                ArrayList<String> selected = new ArrayList<>();
                for (Object value : (List<?>) defaultValue)
                    selected.add(String.valueOf(value));
                adapter.setSelectedPositions(selected);
            } else if (defaultValue != null && values.contains(defaultValue.toString())) {
                adapter.setSingleSelectedIndex(values.indexOf(defaultValue.toString()));
            }
        } else if (defaultValue != null) {
            String value = defaultValue.toString();
            // Dates are stored in the API's form and shown in the display form.
            if (IdenediEnums.CONTRACT_TYPE_DATE.equals(selectedType))
                value = SmartContractsManager.getInstance().getContractFormattedDateString(value);
            etDefaultValueTextDate.setText(value);
        }
    }

    private boolean isSelectionType() {
        return IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION.equals(selectedType) || IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION.equals(selectedType);
    }

    private void showViewsForType() {
        if (isSelectionType()) {
            iplDefaultValueTextDate.setVisibility(View.GONE);
            clSingleMultiFieldsCont.setVisibility(View.VISIBLE);
            // The adapter is rebound because switching between single and multiple selection
            // changes how its rows behave.
            adapter.setMultiSelection(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION.equals(selectedType));
            adapter.notifyDataSetChanged();
        } else {
            clSingleMultiFieldsCont.setVisibility(View.GONE);
            iplDefaultValueTextDate.setVisibility(View.VISIBLE);
            // Only a text default can be typed, and not on the issue-contract screen. A date field
            // stays unfocusable so that a tap opens the picker.
            boolean isTyped = IdenediEnums.CONTRACT_TYPE_TEXT.equals(selectedType) && !isFromIssueContract;
            etDefaultValueTextDate.setFocusable(isTyped);
            etDefaultValueTextDate.setFocusableInTouchMode(isTyped);
        }
    }

    private void openDatePicker() {
        // The picker opens on today's date. Its month is zero-based, as Calendar.set expects, so
        // it is passed through unchanged.
        final Calendar dateTime = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            dateTime.set(year, month, day);
            // Formatted with an English locale so the text does not depend on the device's
            // language.
            etDefaultValueTextDate.setText(new SimpleDateFormat(IdenediEnums.CONTRACT_DATE_FORMAT, Locale.ENGLISH).format(dateTime.getTime()));
        }, dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * A field needs a name; a selection needs at least two values, none of them twice.
     */
    private boolean performFormValidation() {
        // On the issue-contract screen only the selection can change, so any state may be saved.
        if (isFromIssueContract)
            return true;
        boolean isValid = !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etFieldName)) && !CommonObjects.testEmpty(selectedType);
        if (isValid && isSelectionType())
            isValid = adapter.isMinTwoValuesFilledInList() && !adapter.isAnyValueSameInList();
        return isValid;
    }

    private void toggleViewsEnable() {
        // The button is disabled and greyed first, then re-enabled only when the form passes.
        btnAddUpdate.setEnabled(false);
        btnAddUpdate.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (performFormValidation()) {
            btnAddUpdate.setEnabled(true);
            btnAddUpdate.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    @OnTextChanged({R.id.actType, R.id.etFieldName, R.id.etDefaultValueTextDate})
    void onTextChanged(CharSequence text) {
        // Skips validation while the button is not yet bound.
        if (btnAddUpdate != null)
            toggleViewsEnable();
    }

    @OnClick({R.id.btnAddMoreValues, R.id.btnAddUpdate, R.id.btnDelete})
    void onClickListener(View view) {
        if (view.getId() == R.id.btnAddMoreValues) {
            // Appends one empty value row.
            adapter.addMoreValues();
            toggleViewsEnable();
        } else if (view.getId() == R.id.btnAddUpdate) {
            saveField();
        } else if (view.getId() == R.id.btnDelete) {
            deleteField();
        }
    }

    private ContractTemplate.CustomFields buildField() {
        // Edits the existing object when there is one; otherwise a new field without an id is
        // built.
        ContractTemplate.CustomFields field = customField == null ? new ContractTemplate.CustomFields() : customField;
        field.setLabel(CommonObjects.getEditTextValue(etFieldName));
        field.setType(selectedType);
        if (isSelectionType()) {
            ArrayList<String> values = adapter.getArrayList();
            field.setSelectItems(values);
            if (IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION.equals(selectedType)) {
                // A multiple selection's default is the list of the selected values.
                field.setDefaultValue(adapter.getMultiSelectedValues());
            } else {
                // a single selection's default is a list of its one value, as the issue form reads it
                int index = adapter.getSingleSelectionIndex();
                ArrayList<String> selected = new ArrayList<>();
                // An index outside the list, such as -1 when nothing is selected, leaves the
                // default as an empty list. With values ["A","B"] and index 1, the default is
                // ["B"].
                if (index >= 0 && index < values.size())
                    selected.add(values.get(index));
                field.setDefaultValue(selected);
            }
        } else {
            String value = CommonObjects.getEditTextValue(etDefaultValueTextDate);
            // A picked date is converted back to the API's form; an empty default is stored as it
            // is.
            if (IdenediEnums.CONTRACT_TYPE_DATE.equals(selectedType) && !CommonObjects.testEmpty(value))
                value = SmartContractsManager.getInstance().getContractFormattedDateStringForApi(value);
            field.setDefaultValue(value);
        }
        return field;
    }

    /**
     * Whether the template is on the server already, so its fields are saved there one by one.
     */
    private boolean isTemplateOnServer() {
        return !isFromIssueContract && contractTemplate != null && !CommonObjects.testEmpty(contractTemplate.getInstanceId());
    }

    private void saveField() {
        ContractTemplate.CustomFields field = buildField();
        if (!isTemplateOnServer()) {
            // A field kept only on the device gets a random id so the caller can tell it apart
            // from others; an id it already has is kept.
            if (CommonObjects.testEmpty(field.getId()))
                field.setId(UUID.randomUUID().toString());
            finishWithField(field, false);
            return;
        }
        showProgress();
        // A field without an id is new on the server and is posted; a field with an id is updated
        // with a put.
        if (CommonObjects.testEmpty(field.getId())) {
            SmartContractsManager.getInstance().postCustomFieldToServer(groupObject.Idenedi, contractTemplate.getInstanceId(), field, (id, error, response) -> {
                hideProgress();
                // On error the screen stays open with the form intact, so the save can be tried
                // again.
                if (error != null) {
                    showError(error);
                } else {
                    // The server answers with the new field's id.
                    field.setId(response.responseString);
                    finishWithField(field, false);
                }
            });
        } else {
            SmartContractsManager.getInstance().putCustomFieldToServer(groupObject.Idenedi, contractTemplate.getInstanceId(), field, (id, error, response) -> {
                hideProgress();
                if (error != null)
                    showError(error);
                else
                    finishWithField(field, false);
            });
        }
    }

    private void deleteField() {
        if (!isTemplateOnServer()) {
            // A local-only delete just returns the original field, flagged for deletion.
            finishWithField(customField, true);
            return;
        }
        showProgress();
        // The field is removed on the server first and returned to the caller only when that
        // succeeds.
        SmartContractsManager.getInstance().deleteCustomFieldToServer(groupObject.Idenedi, contractTemplate.getInstanceId(), customField, (id, error, response) -> {
            hideProgress();
            if (error != null)
                showError(error);
            else
                finishWithField(customField, true);
        });
    }

    /**
     * Every outcome returns RESULT_OK; the caller tells a deletion from an add or update only by
     * the delete flag.
     */
    private void finishWithField(ContractTemplate.CustomFields field, boolean isDelete) {
        Intent intent = new Intent();
        intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_FIELD_OBJECT, field);
        intent.putExtra(IdenediEnums.KEY_EXTRA_IS_DELETE_CUSTOM_FIELD, isDelete);
        setResult(RESULT_OK, intent);
        finish();
    }
}
