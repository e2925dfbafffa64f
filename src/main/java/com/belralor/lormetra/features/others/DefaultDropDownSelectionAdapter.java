/*
 * A drop-down adapter over a fixed list of strings that renders each row from one layout and
 * highlights the chosen option. That option is either a single index or, in multi-selection mode,
 * every value in a set of selected strings. Callers toggle values with
 * addDeleteMultiSelectionValue and read them back joined by commas; getView redraws each row from
 * that state.
 */
package com.belralor.lormetra.features.others;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;

import java.util.ArrayList;

public class DefaultDropDownSelectionAdapter extends ArrayAdapter<String> {

    private final ArrayList<String> groupsList;

    /**
     * Stays null until setMultiSelectionEnabled is called; the methods that modify it rely on that
     * call having happened first.
     */
    private ArrayList<String> selectedValues;

    private final CommonActions commonActions;

    /**
     * Defaults to 0, so the first row is highlighted in single-selection mode until another index
     * is set.
     */
    private int selectedIndex;

    private boolean isMultiSelectionEnabled;

    public DefaultDropDownSelectionAdapter(Context context, ArrayList<String> groupsList) {
        super(context, android.R.layout.simple_list_item_1, groupsList);

        this.groupsList = groupsList;
        this.commonActions = new CommonActions(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        isMultiSelectionEnabled = multiSelectionEnabled;
        // Every call, even one that disables the mode, starts with an empty selection.
        selectedValues = new ArrayList<>();
    }

    public void addDeleteMultiSelectionValue(String value) {
        // Toggles membership: with [A, B] selected, passing A leaves [B]; with only [A], passing A
        // keeps [A]. Matching uses equals, so it is case-sensitive.
        if (selectedValues.contains(value)) {
            // Keep at least one value selected
            if (selectedValues.size() != 1) {
                selectedValues.remove(value);
            }
        } else {
            selectedValues.add(value);
        }
    }

    public void clearSelectionValue() {
        selectedValues.clear();
    }

    public String getSelectedValuesCommaSeparated() {
        // For [A, B] this returns "A, B"; if multi-selection was never enabled it returns an empty
        // string.
        return (selectedValues != null) ? TextUtils.join(", ", selectedValues) : "";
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

        // Recycled rows may still carry the highlight from another position, so every row is reset
        // to white with black text before the selection check below.
        profileContainer.setBackgroundColor(commonActions.getResourceColor(R.color.white));
        optionItem.setTextColor(commonActions.getResourceColor(R.color.black));

        optionItem.setText(currentItem);

        if (isMultiSelectionEnabled) {
            ImageView selectedImage = convertView.findViewById(R.id.ivSelected);

            selectedImage.setVisibility(View.VISIBLE);
            // The unchecked icon is set on every row for the same reason, and is replaced only
            // when the value is selected.
            selectedImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

            if (selectedValues.contains(currentItem)) {
                profileContainer.setBackgroundColor(commonActions.getResourceColor(R.color.colorHover));

                optionItem.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
                selectedImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
        } else {
            if (position == selectedIndex) {
                profileContainer.setBackgroundColor(commonActions.getResourceColor(R.color.colorHover));
                optionItem.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
            }
        }

        return convertView;
    }

    /**
     * Takes the place of ArrayAdapter's prefix filter. performFiltering returns empty results and
     * publishResults only redraws, so groupsList is never narrowed and every option stays listed.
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
