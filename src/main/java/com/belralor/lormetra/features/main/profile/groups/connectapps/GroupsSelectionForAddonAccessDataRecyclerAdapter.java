/*
 * Shows a selectable, searchable list of groups held as Member objects and returns the ones the
 * user has ticked. setRefreshList loads the full list, getFilter narrows it by matching the query
 * against each member's full name, and onBindViewHolder draws the filtered result. A row tap flips
 * the member's isChecked flag, copies the member into both lists by Idenedi, informs the optional
 * AdapterListener and redraws. Selection lives on the Member objects themselves, so
 * getSelectedGroups reads it from the full list whatever the current search.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;

import java.util.ArrayList;

public class GroupsSelectionForAddonAccessDataRecyclerAdapter extends RecyclerView.Adapter<GroupsSelectionForAddonAccessDataRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {

    /**
     * Full, unfiltered data, used as the source both for filtering and for getSelectedGroups.
     */
    private ArrayList<Member> arrayList = new ArrayList<>();
    /**
     * Holds the rows actually shown. After setRefreshList or an empty query it is the same list
     * instance as arrayList; after a non-empty query it is a new list built by the filter.
     */
    private ArrayList<Member> filteredList = new ArrayList<>();
    private AdapterListener adapterListener;
    private CommonActions commonActions;
    /**
     * Holds the last query. A non-empty value makes setRefreshList apply the filter again, and the
     * filter either stores the query lowercased or resets it to empty.
     */
    private String searchValue;
    private Context context;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setRefreshList(ArrayList<Member> alData) {
        // A null input becomes an empty list, so getItemCount and the loops never meet a null
        // list.
        this.arrayList = alData == null ? new ArrayList<>() : alData;
        this.filteredList = this.arrayList;
        // Filtering runs asynchronously, so the notify below first shows the full list and
        // publishResults narrows it later. For example, with ten members and the query ann, ten
        // rows appear first, then only those whose full name matches.
        if(!CommonObjects.testEmpty(searchValue))
            getFilter().filter(searchValue);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int capturedRowLayout) {
        // commonActions is created only here, so binding rows and filtering with a query rely on
        // at least one view holder having been created.
        this.context = viewGroup.getContext();
        commonActions = new CommonActions(this.context);
        final View capturedView =
                LayoutInflater.from(this.context).inflate(R.layout.row_select_access_and_group_for_connect_apps, viewGroup, false);
        return new RecyclerItemViewHolder(capturedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder recyclerViewHolder, int position) {

        Member capturedObject = filteredList.get(position);
        // The tag carries the row's Member to the click handler in RecyclerItemViewHolder.
        recyclerViewHolder.itemView.setTag(capturedObject);

        if(capturedObject != null){



            recyclerViewHolder.tvOrgName.setText(capturedObject.getProfile().getFirstName());

            // The anonymous group shows a fixed description; every other group shows its member
            // count followed by the members label, or nothing when it has no summary.
            if(capturedObject.Idenedi.equals(GroupsManager.ANONYMOUS_GROUP_IDENEDI))
                recyclerViewHolder.tvGroupNames.setText(commonActions.getResourceString(R.string.label_anonymous_group_desc));
            else recyclerViewHolder.tvGroupNames.setText(capturedObject.GroupSummary != null ? String.format("%s %s", capturedObject.GroupSummary.getNumberOfMembers(), commonActions.getResourceString(R.string.label_members)) : "");
            recyclerViewHolder.tvGroupNames.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));

            // The unchecked icon is set on every bind so that a recycled row does not keep an
            // earlier row's tick; a checked member then gets the tick and is made visible.
            recyclerViewHolder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if(capturedObject.isChecked) {
                recyclerViewHolder.ivSelected.setVisibility(View.VISIBLE);
                recyclerViewHolder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    public ArrayList<Member> getArrayList() { return filteredList; }


    /**
     * Reads isChecked from arrayList, not filteredList, so members that were ticked earlier and
     * are now hidden by the search are still returned.
     */
    public ArrayList<Member> getSelectedGroups() {
        ArrayList<Member> alSelectedGroups = new ArrayList<>();
        if(arrayList != null && arrayList.size() > 0) {
            for (Member capturedObject : arrayList) {
                if(capturedObject.isChecked) {
                    alSelectedGroups.add(capturedObject);
                }
            }
        }
        return alSelectedGroups;
    }

    protected class RecyclerItemViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvOrgName)
        TextView tvOrgName;

        @BindView(R.id.tvGroupNames)
        TextView tvGroupNames;

        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivArrow.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            Member capturedObject = (Member) itemView.getTag();
            // The Member comes from the tag set in onBindViewHolder, so the toggle acts on the
            // object shown in this row.
            capturedObject.isChecked = !capturedObject.isChecked;
            updatedObjectSelection(capturedObject);
            if(adapterListener != null)
                adapterListener.onRowSelection(getAdapterPosition(), capturedObject);
            // A full refresh redraws this row's tick and rebinds every other row as well.
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the first entry with the same Idenedi in arrayList, then in filteredList, and stores
     * the toggled object in each place found. Both lists then hold it even when they contain
     * different instances for the same group; a list with no match is left unchanged.
     */
    private void updatedObjectSelection(Member capturedObject) {
        int selectedPosition = -1;
        for(int i = 0; i < arrayList.size(); i++){
            if(arrayList.get(i).Idenedi.equals(capturedObject.Idenedi)){
                selectedPosition = i;
                break;
            }
        }
        if(selectedPosition != -1)
        {
            arrayList.set(selectedPosition, capturedObject);
        }
        selectedPosition = -1;
        for(int i = 0; i < filteredList.size(); i++){
            if(filteredList.get(i).Idenedi.equals(capturedObject.Idenedi)){
                selectedPosition = i;
                break;
            }
        }
        if(selectedPosition != -1)
        {
            filteredList.set(selectedPosition, capturedObject);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                ArrayList<Member> resultList;
                // An empty query clears searchValue and returns the full list instance itself.
                if (CommonObjects.testEmpty(charString)) {
                    resultList = arrayList;
                    searchValue = "";
                } else {
                    ArrayList<Member> updatedFilteredList = new ArrayList<>();
                    for (Member capturedObject : arrayList) {
                        // The query is lowercased before matching, and members with no profile or
                        // an empty full name are never included.
                        searchValue = charString.toLowerCase();
                        if (capturedObject.getProfile() != null && !CommonObjects.testEmpty(capturedObject.getProfile().getFullName())) {
                            if(commonActions.searchByWord(searchValue, capturedObject.getProfile().getFullName())){
                                updatedFilteredList.add(capturedObject);
                            }
                        }
                    }
                    resultList = updatedFilteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so the visible rows change only when the
                // list is swapped and notified here.
                filteredList = (ArrayList<Member>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    public interface AdapterListener {
        void onRowSelection(int position, Member oObject);
    }
}
