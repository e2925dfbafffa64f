/*
 * Backs a searchable spinner in which items holds the list currently shown. A Filter narrows a
 * separate source list by case-insensitive prefix and swaps the result into items. Both the closed
 * view and the drop-down rows are built by createItemView, which highlights the row at
 * selectedIndex. The filter's source is copied from the constructor's second list on the first
 * filter run and reused after that.
 */
package com.lormetra.indicators.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lormetra.indicators.R;
import com.lormetra.indicators.utils.IndicatorKTXKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom Spinner Adapter to support search feature
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Snapshot of itemsCopy taken on the first filter run; later changes to itemsCopy are not seen
     * by the filter.
     */
    List<String> mOriginalValues;
    private List<String> items;
    private final List<String> itemsCopy;
    private final int mResource;
    /**
     * -1 means no row is highlighted; the index is a position in the current, possibly filtered,
     * items list.
     */
    private int selectedIndex = -1;

    public CustomSpinnerAdapter(@NonNull Context context, int resource, @NonNull ArrayList items,
                                ArrayList arrayList) {
        super(context, resource, 0, items);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        this.items = items;
        itemsCopy = arrayList;
    }

    /**
     * Set the selected index, used to show that item is select in list
     *
     * @param selectedIndex selection index
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                    // Replaces the displayed list with the filter output; if the cast fails, the
                    // exception is swallowed and the old list stays.
                    items = (List<String>) filterResults.values;
                    notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<String> FilteredArrayNames = new ArrayList<>();
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(itemsCopy);
                }
                // A null or empty query restores the full snapshot list.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Both sides are lower-cased with the default locale, so the query "ab"
                    // matches "Abc" and "ABD" but not "cab".
                    charSequence = charSequence.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String dataNames = mOriginalValues.get(i);
                        if (dataNames.toLowerCase().startsWith(charSequence.toString())) {
                            FilteredArrayNames.add(dataNames);
                        }
                    }
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }
        };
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
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /*
     * @param position position
     *
     * @param recycledView   view
     *
     * @param parent   parent viewgroup layout
     *
     * @return final view show in dropdown
     */

    private View createItemView(int position, View recycledView, ViewGroup parent) {
        // A fresh view is inflated on every call and recycledView is not used, so each row starts
        // with layout defaults and only the selected row is recoloured.
        final View view = mInflater.inflate(mResource, parent, false);
        TextView tvText = view.findViewById(R.id.tvText);
        LinearLayout lvContainer = view.findViewById(R.id.lvContainer);
        // An out-of-range position is swallowed, which leaves the text as inflated from the
        // layout.
        try {
            tvText.setText(items.get(position));
        } catch (Exception ignored) {
        }
        // The highlight shows both in the closed spinner and in the drop-down, because both paths
        // end here.
        if (selectedIndex == position) {
            lvContainer.setBackgroundColor(Color.parseColor("#f6f8f8"));
            tvText.setTextColor(IndicatorKTXKt.getResourceColorByAttr(mContext, R.attr.colorPrimaryDark));
        }
        return view;
    }

}
