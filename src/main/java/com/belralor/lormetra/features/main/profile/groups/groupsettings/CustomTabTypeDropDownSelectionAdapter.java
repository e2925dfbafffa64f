/*
 * Supplies rows for a custom tab type dropdown from a list of type strings, showing each one by
 * its display name and highlighting the selected type. Callers set the selection with
 * setSelectedFieldType, and getView compares each row's type with it, ignoring case. The filter
 * returns empty results and only refreshes, so typed text never narrows the entries shown.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings;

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
import com.belralor.lormetra.core.managers.AddonsManager;

import java.util.ArrayList;

public class CustomTabTypeDropDownSelectionAdapter extends ArrayAdapter<String> {

    /**
     * The same list reference is handed to the superclass. getItem and getCount read it directly,
     * so changes to it appear on the next refresh.
     */
    private ArrayList<String> groupsList;
    private CommonActions commonActions;
    /**
     * Type string of the current choice. When it is null or empty, no row is highlighted.
     */
    private String selectedFieldType;

    /**
     * performFiltering leaves the results empty and publishResults ignores them, so a constraint
     * never changes groupsList or the row count.
     */
    Filter myFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    public void setSelectedFieldType(String selectedFieldType) {
        this.selectedFieldType = selectedFieldType;
    }

    public String getSelectedFieldType() {
        return selectedFieldType;
    }

    /**
     * simple_list_item_1 only goes to the superclass, because getView inflates its own row layout.
     */
    public CustomTabTypeDropDownSelectionAdapter(Context context, ArrayList<String> groupsList) {
        super(context, android.R.layout.simple_list_item_1, groupsList);
        this.groupsList = groupsList;
        commonActions = new CommonActions(context);
    }

    @Override
    public String getItem(int position) {
        return groupsList.get(position);
    }

    @Override
    public int getCount() {
        return groupsList.size();
    }

    /**
     * Rows are recycled, so each row is reset to white background and black text before the
     * selected one is recolored. Without the reset, a reused highlighted row would stay
     * highlighted. For example, with the selection "link", a row for "LINK" matches through
     * equalsIgnoreCase and gets the hover background.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String group = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_additional_field_type_spinner, parent, false);
        }
        LinearLayout llCont = (LinearLayout) convertView.findViewById(R.id.llCont);
        TextView tvOption = (TextView) convertView.findViewById(R.id.tvOption);
        llCont.setBackgroundColor(commonActions.getResourceColor(R.color.white));
        tvOption.setTextColor(commonActions.getResourceColor(R.color.black));
        if (!CommonObjects.testEmpty(getSelectedFieldType())) {
            if (getSelectedFieldType().equalsIgnoreCase(group)) {
                llCont.setBackgroundColor(commonActions.getResourceColor(R.color.colorHover));
                tvOption.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
            }
        }
        // The label shown comes from AddonsManager by type, while the raw type string stays the
        // item value used for matching.
        tvOption.setText(AddonsManager.getInstance().getCustomTabTypeDisplayNameByType(group,commonActions));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
