/*
 * Shows an editable list of contract custom fields, with one row layout for single and multiple
 * selection fields and another for text and date fields. The adapter owns a working list of field
 * objects, and edits made in rows are written back into those objects, so the host reads current
 * values from here. Text rows write typed text through a TextWatcher keyed by position. Selection
 * rows host a nested SingleMultiFieldsRecyclerAdapter whose changes are merged back by id. Taps
 * that need the host go out through AdapterListener, and one disable flag locks every row on the
 * next bind.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class IssueContractFieldsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: selection fields map to 1 and every other type maps to 0, matched in
     * onCreateViewHolder and onBindViewHolder.
     */
    private final int ITEM_TEXT_DATE_FIELD = 0;
    private final int ITEM_SINGLE_MULTI_FIELD = 1;
    private AdapterListener adapterListener;
    /**
     * Working copy in display order; text rows write into entries by position and selection rows
     * replace entries by id.
     */
    private ArrayList<ContractTemplate.CustomFields> arrayList;
    /**
     * Set in onCreateViewHolder and used while binding to fetch the greyed-out colour and icon.
     */
    private CommonActions ca;
    private Context context;
    /**
     * Read at bind time by every row, so a change shows only after a rebind.
     */
    private boolean shouldDisableAllFields;

    public boolean isShouldDisableAllFields() {
        return shouldDisableAllFields;
    }

    /**
     * Notifies the whole list so each row is rebound with its inputs enabled or disabled under the
     * new flag.
     */
    public void setShouldDisableAllFields(boolean shouldDisableAllFields) {
        this.shouldDisableAllFields = shouldDisableAllFields;
        notifyDataSetChanged();
    }

    public IssueContractFieldsRecyclerAdapter() {
        this.arrayList = new ArrayList<>();
    }

    public void setRefreshList(ArrayList<ContractTemplate.CustomFields> refreshList) {
        // Copies the list so adds and removes here leave the caller's list alone; the field
        // objects themselves are shared and edited in place.
        this.arrayList = new ArrayList<>(refreshList);
        notifyDataSetChanged();
    }

    public void addOnCustomFieldsToList(ArrayList<ContractTemplate.CustomFields> customFieldsArrayList) {
        this.arrayList.addAll(customFieldsArrayList);
        notifyDataSetChanged();
    }

    public void addCustomFieldToList(ContractTemplate.CustomFields singleCustomField) {
        this.arrayList.add(singleCustomField);
        notifyDataSetChanged();
    }

    public void updateObjectByPos(ContractTemplate.CustomFields singleCustomField, int position) {
        this.arrayList.set(position, singleCustomField);
        notifyDataSetChanged();
    }

    /**
     * Upserts by id: the first entry with an equal id is replaced at the same index, otherwise the
     * field is appended. With ids [a, b, c], updating b keeps it at index 1, while a new id d
     * lands at index 3. Every entry needs a non-null id, since equals is called on it.
     */
    public void addUpdateObjectByData(ContractTemplate.CustomFields updateFieldValues) {
        boolean isUpdated = false;
        for (int i = 0; i < this.arrayList.size(); i++) {
            if (this.arrayList.get(i).getId().equals(updateFieldValues.getId())) {
                this.arrayList.remove(i);
                this.arrayList.add(i, updateFieldValues);
                isUpdated = true;
                break;
            }
        }
        if (!isUpdated) {
            addCustomFieldToList(updateFieldValues);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry with a matching id; with no match the list is unchanged but
     * rows are still refreshed.
     */
    public void deleteObjectByData(ContractTemplate.CustomFields updateFieldValues) {
        for (int i = 0; i < this.arrayList.size(); i++) {
            if (this.arrayList.get(i).getId().equals(updateFieldValues.getId())) {
                this.arrayList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same field objects, minus the default start and end date
     * entries.
     */
    public ArrayList<ContractTemplate.CustomFields> getContractCustomFieldsList() {
        ArrayList<ContractTemplate.CustomFields> list = new ArrayList<>();
        for (ContractTemplate.CustomFields customFields : this.arrayList)
            if (!customFields.getId().equals(IdenediEnums.DEFAULT_START_DATE_ID) && !customFields.getId().equals(IdenediEnums.DEFAULT_END_DATE_ID))
                list.add(customFields);
        return list;
    }

    /**
     * A field counts as empty when its value is null or an empty list, while any String, even an
     * empty one, passes. For example, values ["x", [], ""] return true because of the empty list.
     */
    public boolean isAnyValueIsEmpty() {
        if (this.arrayList != null && this.arrayList.size() > 0)
            for (ContractTemplate.CustomFields customFields : this.arrayList) {
                if (customFields.getDefaultValue() == null || (customFields.getDefaultValue() instanceof ArrayList && ((ArrayList<String>) customFields.getDefaultValue()).size() == 0))
                    return true;
            }
        return false;
    }

    /**
     * Returns false when there is no share field at all. A String value is judged by
     * CommonObjects.testEmpty, and any other value is empty only when null.
     */
    public boolean isShareFieldIsEmpty() {
        ContractTemplate.CustomFields customFields = getObjectById(IdenediEnums.OWNERSHIP_FIELD_SHARE_ID);
        if (customFields == null)
            return false;
        if (customFields.getDefaultValue() instanceof String)
            return CommonObjects.testEmpty((String) customFields.getDefaultValue());
        return customFields.getDefaultValue() == null;
    }

    public ContractTemplate.CustomFields getObjectById(String id) {
        if (this.arrayList != null && this.arrayList.size() > 0)
            for (ContractTemplate.CustomFields customFields : this.arrayList) {
                if (customFields.getId().equals(id))
                    return customFields;
            }
        return null;
    }

    /**
     * Returns the live working list, so changes made through it skip notifyDataSetChanged.
     */
    public ArrayList<ContractTemplate.CustomFields> getArrayList() {
        return arrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // Single and multiple selection fields get the nested-list layout; text, date and any
        // other type fall back to the text row.
        return (this.arrayList.get(position).getType().equals(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION) || this.arrayList.get(position).getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION)) ? ITEM_SINGLE_MULTI_FIELD : ITEM_TEXT_DATE_FIELD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ca = new CommonActions(context);
        View view;
        if (viewType == ITEM_SINGLE_MULTI_FIELD) {
            view = LayoutInflater.from(context).inflate(R.layout.row_issue_smart_contract_single_multi_field, parent, false);
            return new SingleMultiRecyclerItemViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.row_contact_editable_custom_fields, parent, false);
            return new RecyclerItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The field is tagged on the row so listeners built earlier can fetch the field it
        // currently shows. A null entry leaves the row's old content in place.
        ContractTemplate.CustomFields customFields = this.arrayList.get(position);
        if (customFields != null) {
            holder.itemView.setTag(customFields);
            if (holder.getItemViewType() == ITEM_SINGLE_MULTI_FIELD) {
                showSingleMultiSelectionTypeField((SingleMultiRecyclerItemViewHolder) holder, customFields);
            } else {
                showTextDateTypeField((RecyclerItemViewHolder) holder, customFields);
            }
        }
    }

    // for single & multi selection fields
    private void showSingleMultiSelectionTypeField(SingleMultiRecyclerItemViewHolder holder, ContractTemplate.CustomFields customFields) {
        // A fresh nested adapter and listener are built on every bind, so nothing carries over
        // from the row's previous field.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.rvSingleMultiSelection.setLayoutManager(linearLayoutManager);
        holder.rvSingleMultiSelection.setNestedScrollingEnabled(false);
        holder.singleMultiFieldsRecyclerAdapter = new SingleMultiFieldsRecyclerAdapter();
        holder.singleMultiFieldsRecyclerAdapter.setFromIssueContract(true);
        holder.singleMultiFieldsRecyclerAdapter.setFieldsLocked(isShouldDisableAllFields());
        holder.rvSingleMultiSelection.setAdapter(holder.singleMultiFieldsRecyclerAdapter);
        // Options must be loaded before the selection is restored below, because the single
        // selection index is found by searching the nested adapter's list.
        holder.singleMultiFieldsRecyclerAdapter.setRefreshList(customFields.getSelectItems());
        holder.singleMultiFieldsRecyclerAdapter.setAdapterListener(new SingleMultiFieldsRecyclerAdapter.AdapterListener() {
            @Override
            public void onSingleSelectionClicked(int position, SingleMultiFieldsRecyclerAdapter.MultiSelector multiSelector) {
            }

            @Override
            public void onMultiSelectionClicked(int position, SingleMultiFieldsRecyclerAdapter.MultiSelector multiSelector) {
            }

            @Override
            public void onValueChanged() {
                ContractTemplate.CustomFields updateFields = (ContractTemplate.CustomFields) holder.itemView.getTag();
                updateFields.setSelectItems(holder.singleMultiFieldsRecyclerAdapter.getArrayList());
                // The stored value is rebuilt as a list of option strings. For single selection it
                // holds the one option at the selected index, kept only when 0 <= index < size, so
                // an index of -1 stores an empty list. For multi selection it holds all selected
                // values.
                ArrayList<String> mSelectables = new ArrayList<>();
                if (updateFields.getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION)) {
                    int index = holder.singleMultiFieldsRecyclerAdapter.getSingleSelectionIndex();
                    if (index >= 0 && (index + 1) <= holder.singleMultiFieldsRecyclerAdapter.getArrayList().size())
                        mSelectables.add((String) holder.singleMultiFieldsRecyclerAdapter.getArrayList().get(index));
                } else {
                    mSelectables = holder.singleMultiFieldsRecyclerAdapter.getMultiSelectedValues();
                }
                updateFields.setDefaultValue(mSelectables);
                // Stores the field back by id, which refreshes the whole list and rebinds this
                // row; the adapter's own listener is not called on this path.
                addUpdateObjectByData(updateFields);
            }

            @Override
            public void onDeleteClicked(int position) {
            }

        });

        if (customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION)) {
            holder.singleMultiFieldsRecyclerAdapter.setMultiSelection(false);
            // Restores the first stored value by looking it up in the option list; a value no
            // longer among the options gives index -1.
            if (customFields.getDefaultValue() != null && ((ArrayList<String>) customFields.getDefaultValue()).size() > 0) {
                holder.singleMultiFieldsRecyclerAdapter.setSingleSelectedIndex(holder.singleMultiFieldsRecyclerAdapter.getArrayList().indexOf(((ArrayList<String>) customFields.getDefaultValue()).get(0)));
            }
        } else {
            holder.singleMultiFieldsRecyclerAdapter.setMultiSelection(true);
            if (customFields.getDefaultValue() != null)
                holder.singleMultiFieldsRecyclerAdapter.setSelectedPositions(((ArrayList<String>) customFields.getDefaultValue()));
        }
        holder.tvLabel.setText(customFields.getLabel());
        // Here the add button is only greyed out; its click handler checks the same flag and drops
        // taps.
        if (shouldDisableAllFields) {
            holder.btnAddField.setTextColor(ca.getResourceColor(R.color.colorCoolGray));
            holder.btnAddField.setCompoundDrawablesRelativeWithIntrinsicBounds(ca.getResourceDrawable(R.drawable.ic_navbar_add_coolgray), null, null, null);
        }
    }

    // for text & date fields
    private void showTextDateTypeField(RecyclerItemViewHolder holder, ContractTemplate.CustomFields customFields) {
        // Tagged so onClick can pass the field to the listener without looking up an index.
        holder.btnRowClick.setTag(customFields);
        // Must come before setText below: setting the text fires onTextChanged, which writes into
        // the entry at this position.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.btnRowClick.setVisibility(View.GONE);
        if (customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_DATE) || customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_MULTI_SELECTION) || customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_SINGLE_SELECTION))
            holder.btnRowClick.setVisibility(View.VISIBLE);

        // Null shows as empty text. A String is shown as it is, except a date, which
        // SmartContractsManager formats. Any other value is taken as a list of strings joined by
        // newlines, so ["A", "B"] shows as two lines.
        String value = "";
        if (customFields.getDefaultValue() != null) {
            value = customFields.getDefaultValue().toString();
            if (customFields.getDefaultValue() instanceof String) {
                if (customFields.getType().equals(IdenediEnums.CONTRACT_TYPE_DATE))
                    value = SmartContractsManager.getInstance().getContractFormattedDateString(customFields.getDefaultValue().toString());
            } else {
                value = TextUtils.join("\n", (ArrayList<String>) customFields.getDefaultValue());
            }
        }

        // Input settings are reset on every bind because holders are recycled. Only the share
        // field is a single-line number input capped at 10 characters; the rest allow 1000
        // characters over multiple lines.
        int maxLength = 1000;
        holder.etFieldValue.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        holder.etFieldValue.setSingleLine(false);
        if (customFields.getId().equals(IdenediEnums.OWNERSHIP_FIELD_SHARE_ID)) {
            holder.etFieldValue.setSingleLine(true);
            maxLength = 10;
            holder.etFieldValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        holder.etFieldValue.setFilters(filters);

        holder.tvFieldName.setHint(customFields.getLabel());
        // For text fields this already stores the trimmed text into the entry and reports
        // onValueChanged through the watcher.
        holder.etFieldValue.setText(value);

        holder.etFieldValue.setEnabled(!shouldDisableAllFields);
        holder.btnRowClick.setClickable(!shouldDisableAllFields);
    }

    @Override
    public int getItemCount() {
        return this.arrayList == null ? 0 : this.arrayList.size();
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    protected class SingleMultiRecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rvSingleMultiSelection)
        RecyclerView rvSingleMultiSelection;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvAddField)
        TextView btnAddField;

        SingleMultiFieldsRecyclerAdapter singleMultiFieldsRecyclerAdapter;

        public SingleMultiRecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnAddField.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The field comes from the row tag, and taps are dropped when no listener is set or
            // all fields are disabled.
            ContractTemplate.CustomFields selectedItem = (ContractTemplate.CustomFields) itemView.getTag();
            if (adapterListener != null && !shouldDisableAllFields) {
                adapterListener.onAddSingleMultiFieldClicked(getAdapterPosition(), selectedItem);
            }
        }

        class MyCustomEditTextListener implements TextWatcher {
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ContractTemplate.CustomFields updateFields = arrayList.get(position);
                if (updateFields.getType().equals(IdenediEnums.CONTRACT_TYPE_TEXT)) {
                    updateFields.setDefaultValue(charSequence.toString().trim());
                    arrayList.set(position, updateFields);
                }
                if (adapterListener != null)
                    adapterListener.onValueChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.et_input_layout_label)
        TextInputLayout tvFieldName;
        @BindView(R.id.et_value)
        TextInputEditText etFieldValue;
        @BindView(R.id.btn_row_click)
        Button btnRowClick;

        MyCustomEditTextListener myCustomEditTextListener;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnRowClick.setOnClickListener(this);
            // One watcher stays attached for the holder's whole life; only its position changes
            // between binds.
            myCustomEditTextListener = new MyCustomEditTextListener();
            etFieldValue.addTextChangedListener(myCustomEditTextListener);
        }

        @Override
        public void onClick(View view) {
            // Locked fields ignore taps; when all fields are disabled the button was already made
            // non-clickable during binding.
            ContractTemplate.CustomFields selectedItem = (ContractTemplate.CustomFields) view.getTag();
            if (adapterListener != null && !selectedItem.isLocked()) {
                adapterListener.onRowClicked(getAdapterPosition(), selectedItem);
            }
        }

        class MyCustomEditTextListener implements TextWatcher {
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only text fields store what is typed, trimmed, so "  abc " is saved as "abc";
                // formatted date text is never written back. The host is told of every change,
                // whatever the field type.
                ContractTemplate.CustomFields updateFields = arrayList.get(position);
                if (updateFields.getType().equals(IdenediEnums.CONTRACT_TYPE_TEXT)) {
                    updateFields.setDefaultValue(charSequence.toString().trim());
                    arrayList.set(position, updateFields);
                }
                if (adapterListener != null)
                    adapterListener.onValueChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }
    }

    /**
     * onAddSingleMultiFieldClicked comes from a selection row's add button, onRowClicked from a
     * text row's tap target, and onValueChanged from each text edit.
     */
    public interface AdapterListener {
        void onAddSingleMultiFieldClicked(int position, ContractTemplate.CustomFields customFields);

        void onRowClicked(int position, ContractTemplate.CustomFields customFields);

        void onValueChanged();
    }
}
