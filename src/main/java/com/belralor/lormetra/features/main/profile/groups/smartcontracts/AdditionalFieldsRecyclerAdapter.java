/*
 * Shows a list of contract custom fields in a RecyclerView. Each mutator edits the private list
 * and then calls notifyDataSetChanged, so every change redraws the whole list. Entries are matched
 * by getId() using equals. A row shows only the field label, and the object itself is stored as
 * the row's tag. A row click reports the adapter position and that tagged object to the optional
 * listener. getContractCustomFieldsList leaves out the two default date entries.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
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
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;

import java.util.ArrayList;

public class AdditionalFieldsRecyclerAdapter extends RecyclerView.Adapter<AdditionalFieldsRecyclerAdapter.RecyclerItemViewHolder> {

    private AdapterListener adapterListener;
    /**
     * The adapter owns this list; callers' lists are copied in with addAll, so their later changes
     * don't show here.
     */
    private ArrayList<ContractTemplate.CustomFields> arrayList = new ArrayList<>();
    /**
     * Context and ca stay null until the first onCreateViewHolder and are replaced on each call.
     */
    private Context context;
    private CommonActions ca;

    public AdditionalFieldsRecyclerAdapter() {
    }

    /**
     * Replaces all contents with those of dataList. A null argument makes addAll throw
     * NullPointerException.
     */
    public void setRefreshList(ArrayList<ContractTemplate.CustomFields> dataList) {
        this.arrayList.clear();
        this.arrayList.addAll(dataList);

        notifyDataSetChanged();
    }

    public void addOnCustomFieldsToList(ArrayList<ContractTemplate.CustomFields> dataList) {
        this.arrayList.addAll(dataList);

        notifyDataSetChanged();
    }

    public void addCustomFieldToList(ContractTemplate.CustomFields object) {
        this.arrayList.add(object);

        notifyDataSetChanged();
    }

    /**
     * pos must be in 0..size-1, or ArrayList.set throws IndexOutOfBoundsException.
     */
    public void updateObjectByPos(ContractTemplate.CustomFields cf, int pos) {
        arrayList.set(pos, cf);

        notifyDataSetChanged();
    }

    /**
     * Replaces the first entry whose id equals cf's id at the same index, or appends cf. For
     * example, with ids [a, b], an incoming b replaces index 1, while c is appended at index 2.
     */
    public void addUpdateObjectByData(ContractTemplate.CustomFields cf) {
        boolean isUpdated = false;

        for (int i = 0; i < arrayList.size(); i++) {
            // Calls getId() on the stored entry, so every stored entry needs a non-null id for
            // this comparison.
            if (arrayList.get(i).getId().equals(cf.getId())) {
                arrayList.remove(i);
                arrayList.add(i, cf);

                isUpdated = true;
                break;
            }
        }

        if (!isUpdated) {
            this.addCustomFieldToList(cf);
        }

        notifyDataSetChanged();
    }

    /**
     * Removes at most the first entry with a matching id; when none matches the list is unchanged
     * but still redrawn.
     */
    public void deleteObjectByData(ContractTemplate.CustomFields cf) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getId().equals(cf.getId())) {
                arrayList.remove(i);

                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Builds a new list without the default start and end date entries and keeps the order. For
     * example, [start, x, end] becomes [x]. The objects themselves are shared, not copied.
     */
    public ArrayList<ContractTemplate.CustomFields> getContractCustomFieldsList() {
        ArrayList<ContractTemplate.CustomFields> dataList = new ArrayList<>();

        for (ContractTemplate.CustomFields cfs : arrayList) {
            if (!cfs.getId().equals(IdenediEnums.DEFAULT_START_DATE_ID) && !cfs.getId().equals(IdenediEnums.DEFAULT_END_DATE_ID)) {
                dataList.add(cfs);
            }
        }

        return dataList;
    }

    /**
     * Returns the live list; edits made through it skip notifyDataSetChanged, so the caller must
     * trigger a refresh.
     */
    public ArrayList<ContractTemplate.CustomFields> getArrayList() {
        return this.arrayList;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        this.ca = new CommonActions(context);

        View view = LayoutInflater.from(context).inflate(R.layout.row_additional_field, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder viewHolder, int position) {
        final ContractTemplate.CustomFields object = arrayList.get(position);
        // The click handler reads the object from this tag instead of indexing the list.
        viewHolder.itemView.setTag(object);

        if (object != null) {
            // The name line is always hidden; only the label is shown.
            viewHolder.tvFieldName.setVisibility(View.GONE);
            viewHolder.tvFieldValue.setText(object.getLabel());
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (arrayList != null) {
            size = arrayList.size();
        }

        return size;
    }

    public void setAdapterListener(AdapterListener listener) {
        this.adapterListener = listener;
    }

    public interface AdapterListener {
        void onRowClicked(int position, ContractTemplate.CustomFields object);
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvFieldName)
        TextView tvFieldName;

        @BindView(R.id.tvFieldValue)
        TextView tvFieldValue;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; clicks are dropped while none is set.
            if (adapterListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout
                // update is pending, so the listener may receive -1 together with the tagged
                // object.
                adapterListener.onRowClicked(getAdapterPosition(), (ContractTemplate.CustomFields) v.getTag());
            }
        }
    }
}
