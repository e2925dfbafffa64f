/*
 * A drop-down adapter over a fixed list of strings that highlights the row whose text matches the
 * selected field type, ignoring case. Setting the field type does not itself redraw the list; the
 * highlight shows on the next getView call.
 */
package com.belralor.lormetra.features.others;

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

public class DefaultDropDownSelectionByStringMatchingAdapter extends ArrayAdapter<String> {

    private ArrayList<String> groupsList;

    /**
     * Compared case-insensitively, so "text" highlights a row labelled "Text"; null or empty
     * highlights nothing. More than one row can match if the list holds case variants.
     */
    private String selectedFieldType;

    private CommonActions commonActions;

    public DefaultDropDownSelectionByStringMatchingAdapter(Context context, ArrayList<String> groupsList) {
        super(context, android.R.layout.simple_list_item_1, groupsList);
        // getItem and getCount read this list directly, so changes to the caller's list show after
        // the next redraw.
        this.groupsList = groupsList;
        this.commonActions = new CommonActions(context);
    }

    public void setSelectedFieldType(String selectedFieldType) {
        this.selectedFieldType = selectedFieldType;
    }

    public String getSelectedFieldType() {
        return selectedFieldType;
    }

    @Override
    public String getItem(int position) {
        return groupsList.get(position);
    }

    @Override
    public int getCount() {
        return groupsList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String currentItem = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_additional_field_type_spinner, parent, false);
        }

        LinearLayout profileContainer = convertView.findViewById(R.id.llCont);
        TextView optionItem = convertView.findViewById(R.id.tvOption);

        // Reset first because convertView may be a recycled row that was highlighted for a
        // different item.
        profileContainer.setBackgroundColor(commonActions.getResourceColor(R.color.white));
        optionItem.setTextColor(commonActions.getResourceColor(R.color.black));

        if (!CommonObjects.testEmpty(selectedFieldType)) {
            if (selectedFieldType.equalsIgnoreCase(currentItem)) {
                profileContainer.setBackgroundColor(commonActions.getResourceColor(R.color.colorHover));
                optionItem.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
            }
        }

        optionItem.setText(currentItem);

        return convertView;
    }

    /**
     * Replaces ArrayAdapter's prefix filter. No filtering happens and publishResults only redraws,
     * so the full groupsList stays shown.
     */
    Filter myFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
