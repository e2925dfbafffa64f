/*
 * Shows contract templates as a list of rows, each with a name and an options button; only the
 * first row also shows the total count. setRefreshList and addTemplateToList both re-sort the list
 * and redraw everything: newest first, with the ownership template pinned to the top. Taps reach
 * the registered AdapterListener through the view holder, which reads the row's template from the
 * tag set while binding. updateObjectByData swaps one template in place by instance id without
 * re-sorting.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;

import java.util.ArrayList;
import java.util.Collections;

public class SmartContractTemplatesRecyclerAdapter extends RecyclerView.Adapter<SmartContractTemplatesRecyclerAdapter.RecyclerItemViewHolder> {

    private Context context;
    private CommonActions commonActions;
    private ArrayList<ContractTemplate> arrayList;
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context and commonActions are filled when the first row is created, which always happens
        // before any binding, so getFormattedCount can rely on commonActions.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_smart_contract_template, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        ContractTemplate contractTemplateObject = arrayList.get(position);
        holder.itemView.setTag(contractTemplateObject);

        if (contractTemplateObject != null) {
            // Hidden first because holders are recycled: a holder that showed the count at
            // position 0 may later be rebound to another position.
            holder.tvCount.setVisibility(View.GONE);

            if (position == 0) {
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText(getFormattedCount());
            }

            holder.tvName.setText(contractTemplateObject.getName());
        }
    }

    /**
     * Builds the header text from the item count: 1 gives "1 " plus the singular label, and 3
     * gives "3 " plus the plural label. It is only called for position 0, so the count is at least
     * 1.
     */
    private String getFormattedCount() {
        int count = getItemCount();
        String label = commonActions.getResourceString(R.string.label_smart_contract_template);
        label = count + " " + (count > 1 ? commonActions.getResourceString(R.string.label_smart_contract_templates) : label);
        return label;
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<ContractTemplate> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<ContractTemplate> arrayList) {
        // A null list becomes an empty one, so getItemCount and later adds always have a list. A
        // non-null list is kept as the same reference, so the caller's list is sorted in place.
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        sortedContractTemplateByCreatedOnDateAndOwnerShipContractAtTop();
    }

    public void addTemplateToList(ContractTemplate contractTemplateObject) {
        // setRefreshList must have run first, because arrayList starts out null.
        arrayList.add(contractTemplateObject);
        sortedContractTemplateByCreatedOnDateAndOwnerShipContractAtTop();
    }

    public void sortedContractTemplateByCreatedOnDateAndOwnerShipContractAtTop() {
        if (arrayList != null && arrayList.size() > 0) {
            // Sorts newest createdOn first, then moves the first template whose instance id equals
            // the ownership id to index 0. Example: A(1), B(3), C(2), with C the ownership
            // template, sorts to B, C, A and ends as C, B, A.
            Collections.sort(arrayList, (o1, o2) -> o2.getCreatedOn().compareTo(o1.getCreatedOn()));

            for (int i = 0; i < arrayList.size(); i++) {
                ContractTemplate obj = arrayList.get(i);
                if (obj.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)) {
                    arrayList.remove(i);
                    arrayList.add(0, obj);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void updateObjectByData(ContractTemplate object) {
        for (int i = 0; i < arrayList.size(); i++) {
            ContractTemplate obj = arrayList.get(i);
            // Replaces only the first match, at its old index; if nothing matches, the list is
            // unchanged and no redraw is requested.
            if (obj.getInstanceId().equals(object.getInstanceId())) {
                arrayList.remove(i);
                arrayList.add(i, object);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface AdapterListener {
        void onRowSelected(int position, ContractTemplate contractTemplate);

        void onOptionsClicked(int position, ContractTemplate contractTemplate);
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvCount)
        TextView tvCount;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.ibOptions)
        ImageButton ibOptions;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ibOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both the row and the options button route here; the clicked view's id decides which
            // callback gets the template.
            ContractTemplate contractTemplateObject = (ContractTemplate) itemView.getTag();
            if (adapterListener != null) {
                if (view.getId() == R.id.ibOptions) {
                    adapterListener.onOptionsClicked(getAdapterPosition(), contractTemplateObject);
                } else {
                    adapterListener.onRowSelected(getAdapterPosition(), contractTemplateObject);
                }
            }
        }
    }
}
