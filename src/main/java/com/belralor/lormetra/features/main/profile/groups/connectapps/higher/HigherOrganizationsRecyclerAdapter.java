/*
 * Shows organizations as a single-choice list with radio icons. selectedOrgId holds the chosen id.
 * A row click sets it to that row's id, redraws all rows and then tells the listener.
 * getSelectedOrganization maps the id back to the matching row object. Row data reaches the click
 * handler through the tag set in onBindViewHolder.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.higher;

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
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationData;

import java.util.ArrayList;

public class HigherOrganizationsRecyclerAdapter extends RecyclerView.Adapter<HigherOrganizationsRecyclerAdapter.RecyclerItemViewHolder> {

    private Context context;
    private ArrayList<HigherOrganizationData> arrayList = new ArrayList<>();
    private CommonActions ca;
    private AdapterListener adapterListener;
    /**
     * Starts at -1, so no row is checked unless a row's id is -1 or setSelectedOrgId is called.
     */
    private int selectedOrgId = -1;

    public void setSelectedOrgId(int selectedOrgId) {
        this.selectedOrgId = selectedOrgId;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public HigherOrganizationsRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ca = new CommonActions(context);

        View view = LayoutInflater.from(context).inflate(R.layout.row_esp_personas, parent, false);
        return new HigherOrganizationsRecyclerAdapter.RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HigherOrganizationsRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        HigherOrganizationData rowData = arrayList.get(position);
        holder.itemView.setTag(rowData);
        if (rowData != null) {
            holder.tvOrgName.setText(rowData.getName());
            // Reset to unchecked first because recycled holders keep the previous row's icon.
            holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

            // For example, with selectedOrgId 4, only the row whose id is 4 gets the checked radio
            // icon.
            if (rowData.getId() == selectedOrgId) {
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icon_control_radio_checked));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<HigherOrganizationData> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<HigherOrganizationData> arrayList) {
        // Null becomes an empty list, which keeps the loop in getSelectedOrganization from
        // failing; otherwise the caller's list object is kept as is.
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        HigherOrganizationsRecyclerAdapter.this.notifyDataSetChanged();
    }

    /**
     * Returns the first row whose id equals selectedOrgId, or null when the list is empty or no id
     * matches.
     */
    public HigherOrganizationData getSelectedOrganization() {
        HigherOrganizationData selectedOrgObj = null;
        for (HigherOrganizationData rowData : arrayList) {
            if (rowData.getId() == selectedOrgId) {
                selectedOrgObj = rowData;
                break;
            }
        }
        return selectedOrgObj;
    }


    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvOrgName)
        TextView tvOrgName;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, clicks leave the selection unchanged.
            if (adapterListener == null)
                return;

            HigherOrganizationData rowData = (HigherOrganizationData) itemView.getTag();
            // This does not toggle: clicking the row that is already chosen keeps it chosen. The
            // redraw happens before the listener runs.
            selectedOrgId = rowData.getId();
            notifyDataSetChanged();
            adapterListener.onRowSelected(getAdapterPosition(), rowData);
        }
    }

    public interface AdapterListener {
        void onRowSelected(int position, HigherOrganizationData data);
    }
}
