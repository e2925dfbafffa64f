/*
 * Shows organization personas as single-choice rows, keeps only entries whose type is ORG, and
 * tracks the choice by an integer organization id. setRefreshList stores the given list, then
 * filterOrganizationsByTypeORG replaces it with a new filtered list and redraws. onBindViewHolder
 * checks the radio image of the row whose id equals selectedOrgId. A click sets that id, redraws
 * and reports to the listener, and getSelectedPersonas looks the id up among the filtered rows.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.esp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasData;

import java.util.ArrayList;

public class EspPersonasRecyclerAdapter extends RecyclerView.Adapter<EspPersonasRecyclerAdapter.RecyclerItemViewHolder> {

    private ArrayList<PersonasData> arrayList = new ArrayList<>();
    private CommonActions ca;
    private Context context;
    /**
     * -1 means nothing is chosen. The setter does not redraw the rows.
     */
    private int selectedOrgId = -1;
    private AdapterListener adapterListener;

    public void setSelectedOrgId(int selectedOrgId) {
        this.selectedOrgId = selectedOrgId;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        context = parent.getContext();
        // ca is created here and used in onBindViewHolder, which runs only after a holder exists.
        ca = new CommonActions(context);
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.row_esp_personas, parent, false);
        RecyclerItemViewHolder recyclerItemViewHolder = new RecyclerItemViewHolder(itemLayoutView);
        return recyclerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder,
                                 int position) {
        PersonasData rowData = arrayList.get(position);
        // The tag lets onClick recover this row's model without indexing the list.
        holder.itemView.setTag(rowData);
        if (rowData != null) {
            holder.tvOrgName.setText(rowData.getOrganizationName());
            // The image is reset to unchecked because a recycled holder could still show another
            // row's check.
            holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            // This is an integer comparison. For example, with selectedOrgId 12, every row whose
            // organization id is 12 shows checked.
            if (rowData.getOrganizationId() == selectedOrgId) {
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icon_control_radio_checked));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<PersonasData> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<PersonasData> arrayList) {
        if (arrayList == null)
            arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        // The filter swaps in a new list, so getArrayList afterwards returns the filtered list,
        // not the one passed in.
        filterOrganizationsByTypeORG();
    }

    private void filterOrganizationsByTypeORG() {
        ArrayList<PersonasData> list = new ArrayList<>();
        if (arrayList != null) {
            for (PersonasData personasData : arrayList) {
                // The match ignores case, so "org" and "Org" are kept too. Every other type is
                // dropped.
                if (personasData.getType().equalsIgnoreCase("ORG")) {
                    list.add(personasData);
                }
            }
            // Assigning the filtered copy means the adapter stops referring to the caller's list.
            // An empty input gives an empty list and still triggers a redraw.
            arrayList = list;
        }
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.tvOrgName)
        TextView tvOrgName;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // With no listener, a click does nothing, not even change the selection.
            if (adapterListener == null) {
                return;
            }
            PersonasData rowData = (PersonasData) itemView.getTag();

            // A click always selects and never clears, so clicking the chosen row again keeps it
            // chosen.
            selectedOrgId = rowData.getOrganizationId();

            notifyDataSetChanged();
            adapterListener.onRowSelected(getAdapterPosition(), rowData);
        }

    }

    public PersonasData getSelectedPersonas() {
        // Returns the first row with the chosen id, or null if no row in the filtered list has it.
        for (PersonasData rowData : arrayList) {
            if (rowData.getOrganizationId() == selectedOrgId) {
                return rowData;
            }
        }
        return null;
    }

    public interface AdapterListener {
        void onRowSelected(int rowPosition, PersonasData rowData);
    }

}
