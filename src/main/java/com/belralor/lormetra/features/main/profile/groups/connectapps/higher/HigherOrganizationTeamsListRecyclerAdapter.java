/*
 * Shows team rows, each with a checkbox icon, and lets the user pick several of them. Clicking a
 * row toggles its id in selectedAccessList, tells the listener, then redraws every row. Ids listed
 * in selectedAndDisabledIds are drawn with a checked-but-disabled icon, and clicks on them are
 * ignored. The click handler reads the row data that onBindViewHolder stored as the item view's
 * tag. It uses the context and CommonActions captured when the first holder was created.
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
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationTeamsData;

import java.util.ArrayList;

public class HigherOrganizationTeamsListRecyclerAdapter extends RecyclerView.Adapter<HigherOrganizationTeamsListRecyclerAdapter.RecyclerItemViewHolder> {

    private Context context;
    private ArrayList<HigherOrganizationTeamsData> arrayList = new ArrayList<>();
    private CommonActions ca;
    private AdapterListener adapterListener;
    /**
     * Ids of checked rows, kept as strings. The setter stores the caller's list object itself, not
     * a copy, so toggles change that list until it is replaced.
     */
    private ArrayList<String> selectedAccessList = new ArrayList<>();
    /**
     * Free text holding ids. Any run of characters other than digits and '-' separates them, so
     * "12, 15" yields "12" and "15".
     */
    private String selectedAndDisabledIds = "";

    public void setSelectedAccessList(ArrayList<String> selectedAccessList) {
        this.selectedAccessList = selectedAccessList;
    }

    public void setSelectedAndDisabledIds(String selectedAndDisabledIds) {
        // Input flagged by CommonObjects.testEmpty is stored as "", so isSelectedAndDisabled
        // always has a string to split.
        this.selectedAndDisabledIds = CommonObjects.testEmpty(selectedAndDisabledIds) ? "" : selectedAndDisabledIds;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public HigherOrganizationTeamsListRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder loads its checkbox drawables through ca.
        context = parent.getContext();
        ca = new CommonActions(context);

        View view = LayoutInflater.from(context).inflate(R.layout.row_esp_personas, parent, false);
        return new HigherOrganizationTeamsListRecyclerAdapter.RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HigherOrganizationTeamsListRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        HigherOrganizationTeamsData rowData = arrayList.get(position);
        // The tag lets the holder's onClick recover this row's data without looking it up by
        // position.
        holder.itemView.setTag(rowData);
        if (rowData != null) {
            holder.tvOrgName.setText(rowData.getName());
            // Holders are recycled, so the unchecked icon is set first to clear whatever icon the
            // previous row left. The disabled check runs last, so an id in both lists shows the
            // disabled-checked icon.
            holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

            if (isSelected(String.valueOf(rowData.getId()))) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
            }

            if (isSelectedAndDisabled(String.valueOf(rowData.getId()))) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<HigherOrganizationTeamsData> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<HigherOrganizationTeamsData> arrayList) {
        // Null becomes an empty list; otherwise the given list object itself is kept and all rows
        // are redrawn.
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        HigherOrganizationTeamsListRecyclerAdapter.this.notifyDataSetChanged();
    }

    private boolean isSelected(String id) {
        boolean isSelected = false;

        if (selectedAccessList != null && selectedAccessList.size() > 0) {
            for (int i = 0; i < selectedAccessList.size(); i++) {
                if (selectedAccessList.get(i).equals(id)) {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }


    /**
     * Replaces a null list with an empty one, so the result is never null. It returns the live
     * list, so changes made by the caller affect what rows show as checked.
     */
    public ArrayList<String> getSelectedIdsList() {
        if (selectedAccessList == null) {
            selectedAccessList = new ArrayList<>();
        }
        return selectedAccessList;
    }

    /**
     * Names come out in row order, not selection order. Selected ids with no matching row in
     * arrayList are skipped, and disabled ids count only if they are also in selectedAccessList.
     */
    public ArrayList<String> getSelectedTeamsListNames() {
        ArrayList<String> selectedTeamsList = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            if (selectedAccessList != null && selectedAccessList.size() > 0) {
                for (HigherOrganizationTeamsData rowdata : arrayList) {
                    if (selectedAccessList.contains(String.valueOf(rowdata.getId()))) {
                        selectedTeamsList.add(rowdata.getName());
                    }
                }
            }
        }
        return selectedTeamsList;
    }

    // Toggles the given id in the selection list
    private void updatedMemberSelection(String id) {
        boolean isEnd = false;
        int index = -1;

        // A null or empty list is replaced by a new list holding just this id, which detaches the
        // adapter from any list passed to the setter. Otherwise, with ["3","7"], id "7" is found
        // at index 1 and removed, leaving ["3"], while id "9" is appended, giving ["3","7","9"].
        if (selectedAccessList == null || selectedAccessList.size() == 0) {
            selectedAccessList = new ArrayList<>();
            selectedAccessList.add(id);
        } else {
            for (int i = 0; i < selectedAccessList.size(); i++) {
                if (selectedAccessList.get(i).equals(id)) {
                    isEnd = true;
                    index = i;
                    break;
                }
            }

            if (!isEnd) {
                selectedAccessList.add(id);
            } else {
                selectedAccessList.remove(index);
            }
        }
    }

    public String getSelectedAndDisabledIds() {
        return selectedAndDisabledIds;
    }

    private boolean isSelectedAndDisabled(String id) {
        // For example, "5,-2;10" splits into "5", "-2" and "10"; each is compared to the row id
        // rendered with String.valueOf.
        for (String disabledId : selectedAndDisabledIds.split("[^0-9-]+")) {
            if (disabledId.equals(id)) {
                return true;
            }
        }
        return false;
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
            // With no listener set, a click changes nothing, not even the selection.
            if (adapterListener == null)
                return;

            HigherOrganizationTeamsData rowData = (HigherOrganizationTeamsData) itemView.getTag();

            if(isSelectedAndDisabled(String.valueOf(rowData.getId()))) {
                return;
            }
            // The selection is toggled before the listener runs, so the listener sees the updated
            // getSelectedIdsList; redrawing all rows afterwards refreshes every checkbox.
            updatedMemberSelection(String.valueOf(rowData.getId()));
            adapterListener.onRowSelected(getAdapterPosition(), rowData);
            notifyDataSetChanged();
        }
    }

    /**
     * Called after a row's selection has been toggled, with the clicked row's adapter position and
     * data.
     */
    public interface AdapterListener {
        void onRowSelected(int position, HigherOrganizationTeamsData data);
    }
}
