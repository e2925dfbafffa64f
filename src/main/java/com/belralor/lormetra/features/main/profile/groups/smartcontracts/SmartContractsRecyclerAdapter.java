/*
 * Shows contracts as rows with a name, start and end dates and a status line, sorted by the
 * contracts' natural order. setRefreshList supplies the list and triggers a rebind.
 * onBindViewHolder fills each row and tags it with its Contract, so a row click can hand both
 * position and contract to the registered AdapterListener. updateObjectByData swaps a changed
 * contract in at the index of the stored one with the same instance id.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.managers.SmartContractsManager;

import java.util.ArrayList;
import java.util.Collections;

public class SmartContractsRecyclerAdapter extends RecyclerView.Adapter<SmartContractsRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * context and commonActions are replaced on every onCreateViewHolder call with the parent's
     * context. onBindViewHolder then passes commonActions on for status styling.
     */
    private Context context;
    private CommonActions commonActions;
    private AdapterListener adapterListener;
    private ArrayList<Contract> arrayList;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public SmartContractsRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view =
                LayoutInflater.from(context).inflate(R.layout.row_smart_contract, parent, false);
        return new SmartContractsRecyclerAdapter.RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            SmartContractsRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        // This is reached only when getItemCount is above zero, which requires setRefreshList to
        // have supplied the list.
        Contract object = arrayList.get(position);
        // The tag is how the holder's onClick finds the contract for its row.
        holder.itemView.setTag(object);
        if (object != null) {
            holder.tvName.setText(object.getName());

            if (!CommonObjects.testEmpty(object.getStartDate())) {
                holder.tvStartDate.setText(object.getContractFormattedDate(object.getStartDate()));
            }else {
                holder.tvStartDate.setText("--");
            }

            // An empty end date hides its row with INVISIBLE, so the row keeps its space. A
            // recycled row is made VISIBLE again when its contract has an end date.
            if (!CommonObjects.testEmpty(object.getEndDate())) {
                holder.llEndDate.setVisibility(View.VISIBLE);
                holder.tvEndDate.setText(object.getContractFormattedDate(object.getEndDate()));
            }else {
                holder.llEndDate.setVisibility(View.INVISIBLE);
            }

            // SmartContractsManager sets the status text and styling on tvStatus from the current
            // status and the two day counts.
            SmartContractsManager.getInstance().setStatusToView(object.getCurrentStatus(),object.getDaysToStartDate(),
                    object.getDaysFromEndDate(), holder.tvStatus,commonActions);

        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<Contract> getArrayList() {
        return arrayList;
    }


    /**
     * A null argument becomes an empty list, so getItemCount reports 0. The given list itself is
     * stored and sorted in place, so the caller's list is reordered too.
     */
    public void setRefreshList(ArrayList<Contract> arrayList) {
        if (arrayList == null) arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        // Sorting the list by the contracts' natural ordering
        Collections.sort(this.arrayList);
        notifyDataSetChanged();
    }


    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.llStartDate)
        LinearLayout llStartDate;

        @BindView(R.id.tvStartDate)
        TextView tvStartDate;

        @BindView(R.id.llEndDate)
        LinearLayout llEndDate;

        @BindView(R.id.tvEndDate)
        TextView tvEndDate;

        @BindView(R.id.tvStatus)
        TextView tvStatus;


        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION (-1) while the adapter has pending
            // changes for this row.
            Contract object = (Contract) itemView.getTag();
            int position = getAdapterPosition();
            notifyDataSetChanged();
            if (adapterListener != null)
                adapterListener.onRowSelected(position, object);
        }
    }


    /**
     * The replacement keeps the old index and is not re-sorted. With no matching id the list is
     * left unchanged. Every stored contract needs a non-null instance id, because equals is called
     * on it.
     */
    public void updateObjectByData(Contract contract) {

        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getInstanceId().equals(contract.getInstanceId())) {
                arrayList.remove(i);
                arrayList.add(i, contract);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface AdapterListener {

        void onRowSelected(int position, Contract object);

    }

}
