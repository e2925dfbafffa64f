/*
 * Shows Power BI dashboards as checkbox rows the user toggles on and off, keeping the picked rows
 * in a separate selection list matched by id. The caller sets the workplace id and the name mode,
 * then feeds rows through setRefreshList, which stamps that workplace id onto every row as its
 * group id. A tap toggles the tapped row in selectedAccessList, reports it to the listener and
 * redraws all rows. onBindViewHolder checks each row against that list to choose its checkbox
 * image.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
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
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;

import java.util.ArrayList;

public class SelectPowerBiDashboardsRecyclerAdapter extends RecyclerView.Adapter<SelectPowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder> {
    private ArrayList<PowerBiBoardsData> arrayList = new ArrayList<>();
    private @Nullable
    AdapterListener adapterListener;
    private @Nullable
    Context context;
    private @Nullable
    CommonActions commonActions;

    /**
     * Must be set before setRefreshList, because only rows passed in after that get this value as
     * their group id.
     */
    private String workplaceId;
    /**
     * When true, rows show their display name; when false, their plain name. A change appears only
     * after the next rebind.
     */
    boolean isDashboardSelected;
    /**
     * Rows are matched against this list by id, not by object. setSelectedBoardsList stores the
     * caller's list itself, so toggles on a non-empty list passed there change the caller's own
     * list.
     */
    private ArrayList<PowerBiBoardsData> selectedAccessList = new ArrayList<>();


    public String getWorkplaceId() {
        return workplaceId;
    }

    public void setWorkplaceId(String workplaceId) {
        this.workplaceId = workplaceId;
    }

    public void setIsDashBoardSelected(boolean isDashboardSelected) {
        this.isDashboardSelected = isDashboardSelected;
    }

    public void setSelectedBoardsList(ArrayList<PowerBiBoardsData> selectedAccessList) {
        this.selectedAccessList = selectedAccessList;
    }


    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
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
            // Reads the row's data from the tag that onBindViewHolder set, not from a position
            // lookup.
            PowerBiBoardsData dataObject = (PowerBiBoardsData) itemView.getTag();

            // Updates the selection before the listener runs, so the listener already sees the new
            // state.
            updatedSelection(dataObject);

            if (adapterListener != null) {
                adapterListener.onRowSelected(getAdapterPosition(), dataObject);
            }
            // Redraws every row, so each checkbox reflects the updated selection list.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Creates a new CommonActions for each holder; onBindViewHolder uses whichever one was
        // created last to load drawables.
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_esp_personas, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        final PowerBiBoardsData dataObject = arrayList.get(position);
        holder.itemView.setTag(dataObject);
        if (dataObject != null) {
            if (isDashboardSelected){
                holder.tvOrgName.setText(dataObject.getDisplayName());
            } else {
                holder.tvOrgName.setText(dataObject.getName());
            }

            // Sets the unchecked image on every bind, so a recycled row that last showed checked
            // is reset before the test below.
            holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
            if (isSelected(dataObject.getId())) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<PowerBiBoardsData> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<PowerBiBoardsData> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<PowerBiBoardsData>() : arrayList;
        emBadWorkplaceIdToDataObjects();
    }

    /**
     * Builds a new list from arrayList, setting each row's group id to the current workplaceId,
     * then swaps the new list in and redraws. For example, with workplaceId "w", three incoming
     * rows become three rows whose group id is "w".
     */
    private void emBadWorkplaceIdToDataObjects() {
        // Assigns the workplaceId to every data object in the list

        ArrayList<PowerBiBoardsData> mDashboardsList = new ArrayList<>();
        if (arrayList != null) {
            for (PowerBiBoardsData dashboard : arrayList) {
                dashboard.setGroupId(workplaceId);
                mDashboardsList.add(dashboard);
            }
        }

        arrayList = mDashboardsList;

        notifyDataSetChanged();
    }

    /**
     * Scans linearly for an entry with the same id. Returns false when the list is null or empty.
     */
    private boolean isSelected(String dashboardId) {
        boolean isSelected = false;
        if (selectedAccessList != null && selectedAccessList.size() > 0) {
            for (int i = 0; i < selectedAccessList.size(); i++) {
                if (selectedAccessList.get(i).getId().equals(dashboardId)) {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }

    public ArrayList<PowerBiBoardsData> getSelectedAccessList() {
        // Never returns null; if no list is set, it creates an empty one and keeps it.
        if (selectedAccessList == null) selectedAccessList = new ArrayList<>();
        return selectedAccessList;
    }

    /**
     * Toggles a row: adds it when no entry shares its id, otherwise removes the first match. For
     * example, [A, B] with B tapped becomes [A]; tapping C then gives [A, C]. A null or empty list
     * is replaced by a new list holding only the tapped row.
     */
    private void updatedSelection(PowerBiBoardsData dataObject) {
        if (selectedAccessList == null || selectedAccessList.size() == 0) {
            //Selected
            selectedAccessList = new ArrayList<>();
            selectedAccessList.add(dataObject);
        } else {
            boolean selected = false;
            int removableIndex = -1;
            for (int i = 0; i < selectedAccessList.size(); i++) {
                if (selectedAccessList.get(i).getId().equals(dataObject.getId())) {
                    removableIndex = i;
                    selected = true;
                    break;
                }
            }
            if (!selected) {
                //Selected
                selectedAccessList.add(dataObject);
            } else {
                //Removed
                selectedAccessList.remove(removableIndex);
            }
        }
    }

    /**
     * Called on each tap with the adapter position and the tapped row, after the selection list
     * has been updated.
     */
    public interface AdapterListener {
        void onRowSelected(int pos, PowerBiBoardsData boardsData);
    }
}
