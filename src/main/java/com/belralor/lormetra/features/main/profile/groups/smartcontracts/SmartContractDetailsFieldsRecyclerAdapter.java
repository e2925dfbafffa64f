/*
 * Shows a contract's custom fields as label/value rows in a RecyclerView. Fields come in through
 * setRefreshList or addCustomFieldToList; both append to one shared list and redraw every row.
 * Binding stores each field as its row view's tag, and a tap reads that tag back and passes it,
 * with the row position, to the registered listener. The context and colour helper are assigned in
 * onCreateViewHolder, so binding relies on that having run first.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.managers.SmartContractsManager;

import java.util.ArrayList;

public class SmartContractDetailsFieldsRecyclerAdapter extends
        RecyclerView.Adapter<SmartContractDetailsFieldsRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Starts empty and is never replaced, only appended to; getArrayList hands out this same list,
     * so changes made through it show on the next redraw.
     */
    private ArrayList<Contract.CustomFields> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;
    private Context context;
    private CommonActions ca;

    public interface AdapterListener {
        void onRowSelected(int position, Contract.CustomFields item);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public SmartContractDetailsFieldsRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // Rebuilt for each new holder; onBindViewHolder uses it to fetch the grey text colour.
        ca = new CommonActions(context);
        View v = LayoutInflater.from(context).inflate(R.layout.row_smart_contract_field, parent, false);
        return new SmartContractDetailsFieldsRecyclerAdapter.RecyclerItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SmartContractDetailsFieldsRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        Contract.CustomFields contractCustomField = arrayList.get(position);
        // onClick reads this tag back, so a tap delivers the field that was bound to that row.
        holder.itemView.setTag(contractCustomField);

        if (contractCustomField != null) {

            holder.tvLabel.setText(contractCustomField.getLabel());
            // Reset to visible because a recycled row may still have its label hidden by the
            // null-value branch below.
            holder.tvLabel.setVisibility(View.VISIBLE);
            String valueString;
            if (contractCustomField.getValue() == null) {
                // Without a value the label is shown in the value slot instead
                holder.tvLabel.setVisibility(View.GONE);
                valueString = contractCustomField.getLabel();
                holder.tvValue.setText(valueString);
                holder.tvValue.setTextColor(ca.getResourceColor(R.color.colorCoolGreyTwo));
            } else {
                // A String value is shown as it is, unless the field's type equals the date
                // constant, in which case the manager reformats it.
                if (contractCustomField.getValue() instanceof String) {
                    valueString = contractCustomField.getValue().toString();
                    if (contractCustomField.getType().equals(IdenediEnums.CONTRACT_TYPE_DATE)) {
                        valueString = SmartContractsManager.getInstance()
                                .getContractFormattedDateString(contractCustomField.getValue().toString());
                    }
                } else {
                    // Any non-String value is cast to a list of strings and shown one entry per
                    // line, so a list of "A" and "B" appears as A and B on two lines.
                    valueString = TextUtils.join("\n", (ArrayList<String>) contractCustomField.getValue());
                    holder.tvValue.setText(valueString);
                }
                holder.tvValue.setTextColor(ca.getResourceColor(R.color.colorCoolGreyTwo));
                holder.tvValue.setText(valueString);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, otherwise the number of appended fields.
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<Contract.CustomFields> getArrayList() {
        return arrayList;
    }

    /**
     * Appends only fields whose value is non-null and keeps whatever the list already holds. A
     * null argument adds nothing but still triggers a full redraw.
     */
    public void setRefreshList(ArrayList<Contract.CustomFields> contractsArrayList) {
        if (contractsArrayList == null) {
            contractsArrayList = new ArrayList<>();
        }
        for (Contract.CustomFields customFields : contractsArrayList) {
            if (customFields.getValue() != null) {
                arrayList.add(customFields);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setRefreshList, this does not skip a field with a null value. Such a field reaches
     * the branch in onBindViewHolder that hides the label and shows it in grey in the value slot.
     */
    public void addCustomFieldToList(Contract.CustomFields customFields) {
        arrayList.add(customFields);
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvValue)
        TextView tvValue;

        public RecyclerItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The holder handles its own row taps, so each inflated row view gets exactly one
            // listener.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            Contract.CustomFields selectedItem = (Contract.CustomFields) itemView.getTag();
            int position = getAdapterPosition();
            // Every row is redrawn before the listener is called; position comes from
            // getAdapterPosition and is NO_POSITION (-1) if the row is no longer in the adapter.
            SmartContractDetailsFieldsRecyclerAdapter.this.notifyDataSetChanged();
            if (adapterListener != null) {
                adapterListener.onRowSelected(position, selectedItem);
            }
        }

    }
}
