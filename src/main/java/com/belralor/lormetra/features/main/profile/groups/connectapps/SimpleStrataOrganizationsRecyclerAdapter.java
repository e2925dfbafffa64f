/*
 * Shows organisations as tick rows the user toggles, keeping the picked state on each
 * OrganizationData row itself rather than in a separate list. An organisation whose group id
 * equals the current group's id from GroupsManager counts as already joined: it binds as a grey
 * tick, is forced to selected, and ignores taps. setRefreshList copies rows into the adapter's own
 * final list. getSelectedOrganizations gathers every row whose flag is set, including joined rows
 * once they have been bound.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata.OrganizationData;
import com.belralor.lormetra.core.managers.GroupsManager;

import java.util.ArrayList;

public class SimpleStrataOrganizationsRecyclerAdapter extends RecyclerView.Adapter<SimpleStrataOrganizationsRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * Final, so a list obtained from getArrayList is the same one the adapter shows after every
     * refresh.
     */
    private final ArrayList<OrganizationData> arrayList = new ArrayList<>();

    public void setAdapterListener(AdapterListener listener) {
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvOrgName)
        TextView tvOrgName;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(@Nullable View v) {
            // Can not remove/unselect already joined org
            if (arrayList.get(getAdapterPosition()).getIdenediGroupId() != null &&
                    arrayList.get(getAdapterPosition()).getIdenediGroupId().equals(GroupsManager.getInstance().getLormetraGroupObject().getIdenedi())) {
                // Taps on an already joined row stop here, so its flag stays set; the test repeats
                // the one in onBindViewHolder.
                return;
            }

            // Flips the row's own flag; the next bind reads it to pick the image.
            arrayList.get(getAdapterPosition()).setSelected(!arrayList.get(getAdapterPosition()).isSelected());

            // Only this row changes, so only this row is redrawn.
            notifyItemChanged(getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_esp_personas, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        final OrganizationData dataObject = arrayList.get(position);
        holder.itemView.setTag(dataObject);
        if (dataObject != null) {
            holder.tvOrgName.setText(dataObject.getName());

            // Orgs already joined to the current group are shown checked in grey
            if (dataObject.getIdenediGroupId() != null &&
                    dataObject.getIdenediGroupId().equals(GroupsManager.getInstance().getLormetraGroupObject().getIdenedi())) {
                holder.ivSelected.setImageResource(R.drawable.ic_icons_controls_radio_checked_tick_grey);
                // Forces the flag so the joined row counts in getSelectedOrganizations, but only
                // once this row has been bound.
                arrayList.get(position).setSelected(true);
            } else if (dataObject.isSelected()) {
                holder.ivSelected.setImageResource(R.drawable.ic_icons_controls_radio_checked_tick);
            } else {
                holder.ivSelected.setImageResource(R.drawable.ic_icons_controls_radio_unchecked);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    public ArrayList<OrganizationData> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<OrganizationData> arrayList) {
        // Clears the list and then adds the rows, so the adapter keeps its own list instead of the
        // caller's; the row objects themselves are shared.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public ArrayList<OrganizationData> getSelectedOrganizations() {
        // Returns a new list on each call, in display order. It holds the same row objects the
        // adapter shows.
        ArrayList<OrganizationData> selectedOrganizationList = new ArrayList<>();
        for (OrganizationData organization : arrayList) {
            if (organization.isSelected()) {
                selectedOrganizationList.add(organization);
            }
        }
        return selectedOrganizationList;
    }

    public interface AdapterListener {
        void onRowSelected(int pos, OrganizationData extendedRowsData);
    }
}
