/*
 * Backs a spinner or dropdown list of strings that can be narrowed by a case-insensitive prefix
 * filter and can highlight one chosen row. Count and items come from the items list, which the
 * filter replaces with its result, while the filter itself searches a snapshot of itemsCopy taken
 * on its first run. The closed view and the dropdown rows are both built by createItemView, so
 * they look alike.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.uicomponents;

import android.content.Context;
import android.graphics.Color;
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
import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final int mResource;
    /**
     * Currently shown rows; starts as the constructor's objects and is swapped for each filter
     * result, and getCount and getItem read it rather than the list passed to the superclass.
     */
    private List<String> items;
    List<String> mOriginalValues;
    private final List<String> itemsCopy;
    private final CommonActions ca;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedIndex is called with a row
     * index.
     */
    private int selectedIndex = -1;
    public CustomSpinnerAdapter(Context context, int resource, ArrayList objects, ArrayList itemsCopy) {
        super(context, resource, 0, objects);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        items = objects;
        this.itemsCopy = itemsCopy;
        ca = new CommonActions(context);
    }

    public  void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }
    @Override
    public Filter getFilter() {
        Filter listFilter = new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    items = (List<String>) results.values;
                    notifyDataSetChanged();
                } catch (Exception ignored) {

                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<String> FilteredArrList = new ArrayList<>();

                // Filled once from itemsCopy on the first filter pass; changes to itemsCopy after
                // that are not reflected in later results.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(itemsCopy);
                }

                // If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                // else does the Filtering and returns FilteredArrList(Filtered)
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    filterResults.count = mOriginalValues.size();
                    // The unfiltered case hands back the snapshot list itself, so after
                    // publishing, items and mOriginalValues refer to the same list.
                    filterResults.values = mOriginalValues;
                } else {
                    // Both the constraint and each entry are lowercased before startsWith, so "ma"
                    // or "MA" keeps "March" and "Madrid" but drops "Amazon", whose match is not at
                    // the start.
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String dataNames = mOriginalValues.get(i);
                        if (dataNames.toLowerCase().startsWith(constraint.toString())) {
                            FilteredArrList.add(dataNames);
                        }
                    }
                    // set the Filtered result to return
                    filterResults.count = FilteredArrList.size();
                    filterResults.values = FilteredArrList;
                }
                return filterResults;
            }
        };
        return listFilter;
    }

    @Override
    public View getDropDownView(int index, View contentView, ViewGroup viewGroup) {
        return createItemView(index, contentView, viewGroup);
    }

    @Override
    public View getView(int index, View contentView, ViewGroup viewGroup) {
        return createItemView(index, contentView, viewGroup);
    }

    private View createItemView(int index, View contentView, ViewGroup viewGroup) {
        // A new row is inflated on every call and contentView is not reused, so a row never
        // carries over the highlight of a previously selected position.
        final View view = mInflater.inflate(mResource, viewGroup, false);
        TextView tvText =view.findViewById(R.id.tvText);
        LinearLayout lvContainer=view.findViewById(R.id.lvContainer);
        try {
            tvText.setText(this.items.get(index));
        } catch (Exception e) {

        }
        if (this.selectedIndex == index) {
            lvContainer.setBackgroundColor(Color.parseColor("#f6f8f8"));
            tvText.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        }
        return view;
    }
}
