/*
 * Shows a list of access lists as rows, each with a name and a checkbox image. Rows whose id is in
 * selectedAccessList show a checked box, and ids in the comma-separated selectedAndDisabledIds
 * string show a disabled checked box and ignore clicks. A click on any other row toggles its id in
 * the selection, tells the listener, and rebinds every row. Callers set the rows with
 * setRefreshList and the two id sets before or after that. They read the outcome back through
 * getSelectedAccessList or getSelectedAccessListNames.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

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
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListModel;

import java.util.ArrayList;

public class TechnadoptAccessListRecyclerAdapter extends RecyclerView.Adapter<TechnadoptAccessListRecyclerAdapter.RecyclerItemViewHolder> {

    public interface AdapterListener {
        void onRowSelected(int position, AccessListModel accessListModel);
    }

    /**
     * context and ca are assigned in onCreateViewHolder, which always runs before any bind, and
     * onBindViewHolder relies on ca being set.
     */
    private Context context;
    private CommonActions ca;
    private ArrayList<AccessListModel> arrayList = new ArrayList<>();
    /**
     * Holds the caller's list by reference, so toggles made here show up in the caller's list,
     * except when it was null or empty and gets replaced.
     */
    private ArrayList<String> selectedAccessList = new ArrayList<>();
    private String selectedAndDisabledIds = "";

    public void setSelectedAccessList(ArrayList<String> selectedAccessList) {
        this.selectedAccessList = selectedAccessList;
    }

    public void setSelectedAndDisabledIds(String ids){
        // Stores "" for any value that testEmpty rejects, so isDisabled can always split the
        // field.
        selectedAndDisabledIds = CommonObjects.testEmpty(ids) ? "" : ids;
    }

    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        ca = new CommonActions(context);

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_esp_personas, parent, false);
        return new RecyclerItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        AccessListModel accessListModel = arrayList.get(position);
        holder.itemView.setTag(accessListModel);

        if (accessListModel != null) {
            holder.tvOrgName.setText(accessListModel.getName());
            // Each bind first resets the image to unchecked, because recycled views keep the image
            // from their last row.
            holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

            if (isSelected(accessListModel.getAccessListId())) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
            }

            // This runs after the selected check, so the disabled tick wins. It compares the id
            // with each comma-separated entry of the string.
            if(isDisabled(accessListModel.getAccessListId())){
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards against null, although setRefreshList always stores a list.
        return arrayList == null ? 0 : arrayList.size();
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
            // Without a listener a click changes nothing, not even the selection.
            if (adapterListener == null) return;

            // The model comes from the tag set in onBindViewHolder, so it belongs to the row
            // currently shown.
            AccessListModel selectedModel = (AccessListModel) itemView.getTag();

            // Disabled rows return before the toggle, so their ids never enter or leave the
            // selection through a click.
            if(isDisabled(selectedModel.getAccessListId())) return;

            updatedMemberSelection(selectedModel.getAccessListId());

            // The selection is already updated here, so the listener sees the new state through
            // getSelectedAccessList.
            adapterListener.onRowSelected(getAdapterPosition(), selectedModel);
            // Rebinds all rows so that every checkbox matches the updated selection.
            notifyDataSetChanged();
        }
    }

    public ArrayList<AccessListModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<AccessListModel> clubListArrayList) {
        // A null list becomes an empty one, so the other methods can iterate arrayList without a
        // check.
        this.arrayList = clubListArrayList == null ? new ArrayList<>() : clubListArrayList;
        notifyDataSetChanged();
    }

    private boolean isDisabled(String accessId) {
        // Whitespace around each entry is ignored. For example, with "a, b" the parts "a" and " b"
        // are trimmed, so the id "b" counts as disabled and "c" does not.
        for (String id : selectedAndDisabledIds.split(",")) {
            if (id.trim().equals(accessId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A linear search with equals, called on each stored id. It returns false for a null or empty
     * selection.
     */
    private boolean isSelected(String selectedAccessId) {
        boolean isSelected = false;
        if (selectedAccessList != null && selectedAccessList.size() > 0) {
            for (int i = 0; i < selectedAccessList.size(); i++) {
                if (selectedAccessList.get(i).equals(selectedAccessId)) {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }

    public ArrayList<String> getSelectedAccessList() {
        if (selectedAccessList == null) {
            selectedAccessList = new ArrayList<>();
        }
        return selectedAccessList;
    }

    public ArrayList<String> getSelectedAccessListNames() {
        ArrayList<String> accessListNames = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            if (selectedAccessList != null && selectedAccessList.size() > 0) {
                // Names follow the row order of arrayList, not the order of selection. Selected
                // ids with no matching row add nothing, so with rows [x, y] and selection [y, z]
                // the result is only y's name.
                for (AccessListModel accessListModel : arrayList) {
                    if (selectedAccessList.contains(accessListModel.getAccessListId())) {
                        accessListNames.add(accessListModel.getName());
                    }
                }
            }
        }
        return accessListNames;
    }

    // Toggles the id: removes it when already selected, adds it otherwise
    private void updatedMemberSelection(String selectedAccessId) {
        // A null or empty selection is replaced by a new list holding just this id, so a caller's
        // empty list does not see the addition.
        if (selectedAccessList == null || selectedAccessList.size() == 0) {
            selectedAccessList = new ArrayList<>();
            selectedAccessList.add(selectedAccessId);
            return;
        }
        int removePosition = -1;
        // Only the first matching entry is removed, so a duplicate id in the list would stay
        // selected after one toggle.
        for (int i = 0; i < selectedAccessList.size(); i++) {
            if (selectedAccessList.get(i).equals(selectedAccessId)) {
                removePosition = i;
                break;
            }
        }
        if (removePosition == -1) {
            selectedAccessList.add(selectedAccessId);
        } else {
            selectedAccessList.remove(removePosition);
        }
    }

    public String getSelectedAndDisabledIds() {
        return selectedAndDisabledIds;
    }
}
