/*
 * Shows a filterable list of access entries, each with a name and the groups that view it. Rows
 * are picked singly or toggled, or, in the custom-tabs variant, offer an options button instead.
 * setRefreshList puts one list into both mainList and filteredList; filtering rebuilds
 * filteredList from mainList by name, and every position used for binding, selection, update and
 * delete indexes filteredList. Selection lives in the rows' selected flags plus, in single mode,
 * singleSelectedIndex, and each tap ends with notifyDataSetChanged so rows redraw from them.
 * Holders read the mode flags when built, so these must be set before the list is shown.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.managers.GroupsManager;

import java.util.ArrayList;

public class ConnectAppAccessDataForGroupsRecyclerAdapter extends RecyclerView.Adapter<ConnectAppAccessDataForGroupsRecyclerAdapter.RecyclerItemViewHolder>
        implements Filterable {

    /**
     * The full list last given to setRefreshList. The filter reads it, so it must be set before
     * filtering with non-empty text.
     */
    private ArrayList<ConnectAppAccessDataForGroups> mainList;
    /**
     * The rows on screen. Until a non-empty filter runs it is the same list object as mainList, so
     * removals here also remove from mainList.
     */
    private ArrayList<ConnectAppAccessDataForGroups> filteredList = new ArrayList<>();
    private AdapterListener adapterListener;
    private AdapterListenerOptions adapterListenerOptions;
    /**
     * isCameFromCustomTabs swaps selection for the options button, isSingleSelectionMode chooses
     * radio-style picking over toggling, and isOptionsDisable greys out the options button.
     */
    private boolean isCameFromCustomTabs, isSingleSelectionMode, isOptionsDisable;
    private CommonActions commonActions;
    /**
     * A position in filteredList as it stood when the row was chosen; -1 means nothing is chosen.
     * Filtering and deleting rows reset it, and the selected flags then tell the chosen row.
     */
    private int singleSelectedIndex = -1;


    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setAdapterListenerOptions(AdapterListenerOptions adapterListenerOptions) {
        this.adapterListenerOptions = adapterListenerOptions;
    }

    public void setCameFromCustomTabs(boolean cameFromCustomTabs) {
        isCameFromCustomTabs = cameFromCustomTabs;
    }

    public void setSingleSelectionMode(boolean singleSelectionMode) {
        isSingleSelectionMode = singleSelectionMode;
    }

    /**
     * Compared ignoring case with ADD_ON_TYPE_OPPORTUNITY_PRO during binding to turn on automatic
     * selection of a lone row.
     */
    String addOnTypeOpportunityPro;

    public void setAddonType(String addOnTypeOpportunityPro) {
        this.addOnTypeOpportunityPro = addOnTypeOpportunityPro;
    }

    public void setOptionsDisable(boolean optionsDisable) {
        isOptionsDisable = optionsDisable;
    }

    /**
     * Called when a row's options button is tapped. Only custom-tabs holders give that button a
     * listener.
     */
    public interface AdapterListenerOptions {
        void onOptionsClicked(int position, ConnectAppAccessDataForGroups mainObject);
    }

    /**
     * onRowSelection follows a selection change from the select icon or the automatic pick, but
     * not a repeat pick of the same row in single mode. onRowClicked follows a tap on the row body
     * outside custom-tabs mode.
     */
    public interface AdapterListener {
        void onRowSelection(int position, ConnectAppAccessDataForGroups mainObject);

        void onRowClicked(int position, ConnectAppAccessDataForGroups mainObject);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter worker thread and expects a non-null constraint. Matching is
                // a case-insensitive substring test on the name, e.g. "ab" keeps "Lab Team"
                // because "lab team" contains "ab".
                String charString = constraint.toString();
                if (charString.isEmpty()) {
                    // Empty text restores the full list itself, not a copy.
                    filteredList = mainList;
                } else {
                    ArrayList<ConnectAppAccessDataForGroups> filteredItemsList = new ArrayList<>();
                    for (ConnectAppAccessDataForGroups item : mainList) {
                        if (item.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredItemsList.add(item);
                        }
                    }
                    filteredList = filteredItemsList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (ArrayList<ConnectAppAccessDataForGroups>) results.values;
                // Positions change with the new result, so a stored single index would no longer
                // name the same row. getSelectedAccessList then falls back on the selected flags.
                singleSelectedIndex = -1;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * In single mode the row is always selected rather than toggled, and picking the already
     * chosen index does nothing, not even the callback. In toggle mode the flag flips.
     */
    private void onRowSelection(ConnectAppAccessDataForGroups dataObject, int index) {
        if (isSingleSelectionMode) {
            if (singleSelectedIndex == index) {
                return;
            } else {
                singleSelectedIndex = index;
            }
        } else {
            dataObject.setSelected(!dataObject.isSelected());
        }
        updatedObjectSelection(dataObject);
        if (adapterListener != null) {
            adapterListener.onRowSelection(index, dataObject);
        }
    }


    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // A fresh CommonActions is made from the parent's context each time a holder is created.
        // Binding then uses it for strings and drawables.
        commonActions = new CommonActions(context);
        View v = LayoutInflater.from(context).inflate(R.layout.row_select_access_and_group_for_connect_apps, parent, false);
        return new RecyclerItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        ConnectAppAccessDataForGroups dataObject = filteredList.get(position);
        // The tag carries the row's object to onClick, which reads it back from the view.
        holder.itemView.setTag(dataObject);
        if (dataObject != null) {
            // When both the name and the token id are empty, the row shows the first name of the
            // current profile from GroupsManager instead.
            if (CommonObjects.testEmpty(dataObject.getName()) && CommonObjects.testEmpty(dataObject.getEspTokenId())) {
                holder.tvOrgName.setText(GroupsManager.getInstance().getLormetraGroupObject().getProfile().getFirstName());
            } else {
                holder.tvOrgName.setText(dataObject.getName());
            }
            String groupNames = dataObject.getGroupNamesCommaSeparated();
            if (CommonObjects.testEmpty(groupNames)) {
                groupNames = commonActions.getResourceString(R.string.label_none);
            }
            // Yields "<viewed-by label>: <names>", with the none label standing in when there are
            // no group names.
            groupNames = String.format("%s: %s", commonActions.getResourceString(R.string.label_viewed_by), groupNames);
            holder.tvGroupNames.setText(groupNames);
            // Starts from the unchecked image every time, because holders are reused and a
            // previous row may have left the checked one.
            holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (dataObject.isSelected() && !isCameFromCustomTabs) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                // Single mode shows a radio dot and toggle mode a tick. Custom-tabs mode never
                // shows a checked image.
                if (isSingleSelectionMode)
                    holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icon_control_radio_checked));
                else
                    holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
        }
        // For the opportunity pro add-on, a single remaining entry is selected automatically
        if (!CommonObjects.testEmpty(addOnTypeOpportunityPro) && addOnTypeOpportunityPro.equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO)) {
            // In single mode the first bind stores index 0, so later rebinds of the same row
            // return early in onRowSelection. The listener therefore fires once, until a filter or
            // delete clears the index.
            if (filteredList.size() == 1)
                onRowSelection(dataObject, position);
        }
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    /**
     * Returns the live list, not a copy, so changes to it change what the adapter shows.
     */
    public ArrayList<ConnectAppAccessDataForGroups> getFilteredList() {
        return filteredList;
    }

    /**
     * A null list becomes an empty one. Both fields get the same object, and any earlier filter
     * text is not applied again.
     */
    public void setRefreshList(ArrayList<ConnectAppAccessDataForGroups> dataList) {
        if (dataList == null)
            dataList = new ArrayList<>();
        this.mainList = dataList;
        this.filteredList = dataList;
        notifyDataSetChanged();
    }

    /**
     * In single mode with an index set, only the row at that index is returned. Otherwise every
     * row in filteredList whose flag is set is returned, so rows hidden by the filter are never
     * included.
     */
    public ArrayList<ConnectAppAccessDataForGroups> getSelectedAccessList() {
        ArrayList<ConnectAppAccessDataForGroups> selectedItemList = new ArrayList<>();
        if (filteredList != null && filteredList.size() > 0) {
            if (isSingleSelectionMode) {
                if (singleSelectedIndex != -1) {
                    selectedItemList.add(filteredList.get(singleSelectedIndex));
                    return selectedItemList;
                }
            }
            for (ConnectAppAccessDataForGroups item : filteredList) {
                if (item.isSelected())
                    selectedItemList.add(item);
            }
        }
        return selectedItemList;
    }

    /**
     * Collects the names of flagged rows in filteredList and ignores singleSelectedIndex. In
     * single mode the flags agree with the index, because updatedObjectSelection clears the
     * others.
     */
    public ArrayList<String> getSelectedAccessListNames() {
        ArrayList<String> selectedTypeList = new ArrayList<>();
        if (filteredList != null && filteredList.size() > 0) {
            for (ConnectAppAccessDataForGroups item : filteredList) {
                if (item.isSelected())
                    selectedTypeList.add(item.getName());
            }
        }
        return selectedTypeList;
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvOrgName)
        TextView tvOrgName;
        @BindView(R.id.tvGroupNames)
        TextView tvGroupNames;
        @BindView(R.id.ibOptions)
        ImageButton ibOptions;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        /**
         * The mode flags are read here once, so a holder keeps the mode it was built in.
         */
        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (isCameFromCustomTabs) {
                ivSelected.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                ibOptions.setVisibility(View.VISIBLE);
                ibOptions.setOnClickListener(this);
                if (isOptionsDisable)
                {
                    // setOnClickListener makes the button clickable, so disabling has to come
                    // after it; the 0.6 alpha marks it as inactive.
                    ibOptions.setClickable(false);
                    ibOptions.setAlpha(0.6f);
                }
            } else {
                // Outside custom-tabs mode the row body and the select icon get listeners, and
                // ibOptions gets none.
                itemView.setOnClickListener(this);
                ivSelected.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // This is the object set as the tag in onBindViewHolder.
            ConnectAppAccessDataForGroups dataObject = (ConnectAppAccessDataForGroups) itemView.getTag();
            // Options go to the options listener and the select icon changes selection. Any other
            // view, here the row body, reports a plain row click.
            switch (view.getId()) {
                case R.id.ibOptions:
                    if (adapterListenerOptions != null) {
                        adapterListenerOptions.onOptionsClicked(getAdapterPosition(), dataObject);
                    }
                    break;
                case R.id.ivSelected:
                    onRowSelection(dataObject, getAdapterPosition());
                    break;
                default:
                    if(adapterListener != null)
                    {
                        adapterListener.onRowClicked(getAdapterPosition(), dataObject);
                    }
                    break;
            }
            // Rebinds every row so the checked images follow the flags just changed.
            notifyDataSetChanged();
        }
    }

    /**
     * In single mode with an index set, this clears the flag on every row in filteredList, marks
     * this object and puts it at the stored index; e.g. index 2 leaves rows 0 and 1 unchecked and
     * row 2 checked. Rows outside filteredList keep their flags. In toggle mode it puts the object
     * back at the first row with the same id, and with no match nothing changes.
     */
    private void updatedObjectSelection(ConnectAppAccessDataForGroups updatedObject) {
        int position = -1;
        if (isSingleSelectionMode && singleSelectedIndex != -1) {
            for (int i = 0; i < filteredList.size(); i++)
                filteredList.get(i).setSelected(false);
            updatedObject.setSelected(true);
            filteredList.set(singleSelectedIndex, updatedObject);
        } else {
            for (int i = 0; i < filteredList.size(); i++) {
                if (filteredList.get(i).getId().equals(updatedObject.getId())) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                filteredList.set(position, updatedObject);
            }
        }
    }

    /**
     * Replaces the first row in filteredList that has the same id with the given object, then
     * redraws. With no match only the redraw happens.
     */
    public void updatedObject(ConnectAppAccessDataForGroups event) {
        int position = -1;
        for (int i = 0; i < filteredList.size(); i++) {
            if (filteredList.get(i).getId().equals(event.getId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            filteredList.set(position, event);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first row with the same id. The single index is cleared because later rows shift
     * up: with rows A, B, C and C chosen at index 2, deleting A leaves two rows, and index 2 would
     * be past the end.
     */
    public void deleteObject(ConnectAppAccessDataForGroups event) {
        int position = -1;
        for (int i = 0; i < filteredList.size(); i++) {
            if (filteredList.get(i).getId().equals(event.getId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            this.filteredList.remove(position);
            singleSelectedIndex = -1;
        }
        notifyDataSetChanged();
    }

}
