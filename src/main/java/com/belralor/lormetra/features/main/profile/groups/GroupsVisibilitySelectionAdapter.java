/*
 * Supplies the rows of a group-visibility list: each row shows one option string from the given
 * list plus a description picked by its position, and the row matching the selected value is
 * highlighted. getItem and getCount read the list passed to the constructor, and the replacement
 * filter returns empty results and only calls notifyDataSetChanged, so filtering does not change
 * which rows appear.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;

import java.util.ArrayList;

public class GroupsVisibilitySelectionAdapter extends ArrayAdapter<String> {

    private ArrayList<String> groupsList;
    private CommonActions commonActions;
    /**
     * Compared case-insensitively with each row's text in getView; setting it does not redraw rows
     * by itself.
     */
    private String selectedVisibility;

    public GroupsVisibilitySelectionAdapter(Context context, ArrayList<String> editList) {
        super(context, android.R.layout.simple_list_item_1, editList);
        this.groupsList = editList;
        commonActions = new CommonActions(context);
    }

    public void setSelectedVisibility(String value) {
        selectedVisibility = value;
    }

    public String getSelectedVisibility() {
        return selectedVisibility;
    }

    @Override
    public String getItem(int position) {
        // Reads groupsList directly rather than going through ArrayAdapter's own storage, and
        // getCount does the same.
        return groupsList.get(position);
    }

    @Override
    public int getCount() {
        return groupsList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        String editItem = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_group_visibility_spinner, parent, false);
        }
        // Lookup view for data population
        LinearLayout llCont = (LinearLayout) convertView.findViewById(R.id.llCont);
        TextView tvOption = (TextView) convertView.findViewById(R.id.tvOption);
        TextView tvOptionDesc = (TextView) convertView.findViewById(R.id.tvOptionDesc);

        // Populate the data into the template view using the data object
        llCont.setBackgroundColor(commonActions.getResourceColor(R.color.white));
        tvOption.setTextColor(commonActions.getResourceColor(R.color.black));
        // Colors are reset to white and black first because a recycled row may still carry another
        // row's highlight; e.g. with selection "Private", only the row whose text equals "private"
        // ignoring case gets the hover background and primary text color.
        if (selectedVisibility.equalsIgnoreCase(editItem)) {
            llCont.setBackgroundColor(commonActions.getResourceColor(R.color.colorHover));
            tvOption.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
        }

        String description = "";
        // Descriptions follow position, not text: positions 0 to 3 map to public, private,
        // invisible and incognito, and any later position gets an empty description, so the
        // options must arrive in that order.
        switch (position) {
            case 0:
                description = commonActions.getResourceString(R.string.label_public_group);
                break;

            case 1:
                description = commonActions.getResourceString(R.string.label_private_group);
                break;

            case 2:
                description = commonActions.getResourceString(R.string.label_invisible_group);
                break;

            case 3:
                description = commonActions.getResourceString(R.string.label_incognito_group);
                break;
        }

        // Return the completed view to render on screen
        tvOption.setText(editItem);
        tvOptionDesc.setText(description);
        return convertView;
    }

    Filter myFilter = new Filter() { // disable the default search filter
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The results stay empty and publishResults never reads them; it only asks the list to
            // redraw.
            FilterResults filteredResults = new FilterResults();
            return filteredResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
