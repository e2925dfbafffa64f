/*
 * Supplies the rows for a drop-down list of field-type strings. It draws every item on white with
 * black text, except the entry that matches selectedFieldType ignoring case, which gets the hover
 * background and the theme's primary color. The custom filter returns empty results and only calls
 * notifyDataSetChanged. Because getCount and getItem read groupsList directly, the full list stays
 * shown whatever text is typed.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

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
import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.ArrayList;

public class AddEditAdditionalFieldTypeDropDownSelectionAdapter extends ArrayAdapter<String> {

    private CommonActions ca;
    /**
     * This is the same list handed to super; getItem and getCount read it directly instead of
     * going through ArrayAdapter.
     */
    private ArrayList<String> groupsList;
    /**
     * Stays null until set; while testEmpty reports it as empty, no row is highlighted.
     */
    private String selectedFieldType;

    public AddEditAdditionalFieldTypeDropDownSelectionAdapter(Context context, ArrayList<String> groupsList) {
        super(context, android.R.layout.simple_list_item_1, groupsList);
        this.groupsList = groupsList;
        this.ca = new CommonActions(context);
    }

    public void setSelectedFieldType(String selectedFieldType) {
        this.selectedFieldType = selectedFieldType;
    }

    public String getSelectedFieldType() {
        return selectedFieldType;
    }

    public String getItem(int position) {
        return this.groupsList.get(position);
    }

    public int getCount() {
        return this.groupsList.size();
    }

    /**
     * Recycled rows keep the colors from their last use, so the default colors are reapplied on
     * every call before the selection check.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvOption;
        LinearLayout llCont;
        String priorityItem = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_additional_field_type_spinner, parent, false);
        }

        llCont = convertView.findViewById(R.id.llCont);
        tvOption = convertView.findViewById(R.id.tvOption);

        llCont.setBackgroundColor(ca.getResourceColor(R.color.white));
        tvOption.setTextColor(ca.getResourceColor(R.color.black));

        if (!CommonObjects.testEmpty(selectedFieldType)) {
            // Matching ignores case. For example, a selection of "date" highlights an item "Date".
            if (selectedFieldType.equalsIgnoreCase(priorityItem)) {
                llCont.setBackgroundColor(ca.getResourceColor(R.color.colorHover));
                tvOption.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
            }
        }

        tvOption.setText(priorityItem);

        return convertView;
    }

    /**
     * Overrides ArrayAdapter's filtering so typed text never narrows the options; publishing only
     * triggers a redraw.
     */
    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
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
