/*
 * Backs an autocomplete drop-down of users with a filterable list and highlights the typed text in
 * each name. The constructor keeps a full copy of the users, which stays the search source, and a
 * filtered list that getCount, getItem and getView read. The filter builds a new list from the
 * full copy in performFiltering. publishResults then swaps that list in, stores the lower-cased
 * query for getView to highlight, and refreshes the list.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptUsersModel;

import java.util.ArrayList;

public class TechnadoptUsersAutoCompleteAdapter extends ArrayAdapter<TechnadoptUsersModel> {
    private ArrayList<TechnadoptUsersModel> arrayList;
    private ArrayList<TechnadoptUsersModel> filteredList;
    private String searchValue;
    private CommonActions ca;

    public TechnadoptUsersAutoCompleteAdapter(Context context, ArrayList<TechnadoptUsersModel> arrayList) {
        super(context, android.R.layout.simple_list_item_1, arrayList);
        // Both fields are new lists, so arrayList stays the full search source. The caller's list,
        // which the ArrayAdapter superclass holds, is never changed by filtering.
        this.arrayList = new ArrayList<>(arrayList);
        this.filteredList = new ArrayList<>(arrayList);
        ca = new CommonActions(context);
    }

    @Override
    public int getCount() {
        // filteredList is null only if the filter's result values were null; count it as empty
        // rather than throwing.
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public TechnadoptUsersModel getItem(int position) {
        // Positions refer to the current filtered list, not to the superclass's storage, so they
        // stay in line with getCount.
        return filteredList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TechnadoptUsersModel technadoptBusinessUser = filteredList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_contacts_label_spinner, parent, false);
        }
        TextView tvText = convertView.findViewById(R.id.tvText);
        // searchValue is null until the first filter result and "" after an empty query; both show
        // the plain name.
        if (!CommonObjects.testEmpty(searchValue)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            ca.PopulateName_Search(searchValue, technadoptBusinessUser.getFullName(), builder, getContext().getResources().getColor(R.color.colorSearchHighlight));
            tvText.setText(new SpannableString(builder));
        } else {
            tvText.setText(technadoptBusinessUser.getFullName());
        }
        // Tagging the row with its model lets a click handler read the chosen user straight from
        // the view.
        convertView.setTag(technadoptBusinessUser);
        return convertView;
    }

    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String filteredString = charSequence.toString();
            ArrayList<TechnadoptUsersModel> resultList;
            if (CommonObjects.testEmpty(filteredString)) {
                // An empty query returns the full list object itself, so after publishing,
                // filteredList and arrayList are the same list.
                resultList = arrayList;
            } else {
                ArrayList<TechnadoptUsersModel> filterList = new ArrayList();
                String query = filteredString.toLowerCase();
                for (TechnadoptUsersModel technadoptBusinessUser : arrayList) {
                    // search for string match
                    // Users with an empty full name never match a non-empty query.
                    if (!CommonObjects.testEmpty(technadoptBusinessUser.getFullName()) && ca.searchByWord(query, technadoptBusinessUser.getFullName())) {
                        filterList.add(technadoptBusinessUser);
                    }
                }
                resultList = filterList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredList = (ArrayList<TechnadoptUsersModel>) filterResults.values;
            String filteredString = charSequence.toString();
            // The stored query is lower-cased, so getView highlights using the same string the
            // filter searched with.
            searchValue = CommonObjects.testEmpty(filteredString) ? "" : filteredString.toLowerCase();
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
