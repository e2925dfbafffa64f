/*
 * Supplies label suggestions to an auto-complete field, keeping every label in tempLabels and
 * showing only those that start with the typed text, ignoring case. performFiltering builds the
 * matches and publishResults swaps them into the adapter's items, recording the typed text in
 * filterValue. getView then uses filterValue to highlight that text in each row through
 * CommonActions. When nothing matches and the typed text is blank, the full list comes back; when
 * nothing matches otherwise, the previous items stay.
 */
package com.belralor.lormetra.features.main.profile.contacts;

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

import java.util.ArrayList;

public class LabelAutoCompleteAdapter extends ArrayAdapter<String> {

    private ArrayList<String> labels;
    /**
     * A snapshot taken at construction. Filtering always searches this copy, so clear and add on
     * the adapter never shrink the set being searched.
     */
    private ArrayList<String> tempLabels;
    private ArrayList<String> suggestions;
    private CommonActions commonActions;

    /**
     * The lowercased, trimmed text of the last published constraint; while it is empty, rows show
     * plain labels.
     */
    private String filterValue = "";

    public LabelAutoCompleteAdapter(Context context, ArrayList<String> labels) {
        super(context, android.R.layout.simple_list_item_1, labels);
        this.labels = labels;
        this.tempLabels = new ArrayList<>(labels);
        this.suggestions = new ArrayList<>(labels);
        this.commonActions = new CommonActions(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String label = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_contacts_label_spinner, parent, false);
        }
        TextView tvText = (TextView) convertView.findViewById(R.id.tvText);
        // With a non-empty filter, the row text is rebuilt with the typed text highlighted in the
        // search highlight colour.
        if (!CommonObjects.testEmpty(filterValue)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            commonActions.PopulateName_Search(filterValue, label, ssb, getContext().getResources().getColor(R.color.colorSearchHighlight));
            tvText.setText(new SpannableString(ssb));
        } else
            tvText.setText(label);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((String) resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                ArrayList<String> suggestions = new ArrayList<>();
                for (String suggestion : tempLabels) {
                    // A case-insensitive prefix match: typing "wo" matches "Work" but not "Home
                    // work".
                    if (suggestion.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(suggestion);
                    }
                }
                // The results hold a fresh list built by this filtering pass alone.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with a count of zero, which
                // publishResults handles as no match.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // filterValue is reset first, so a null constraint leaves it empty and rows go back to
            // plain text.
            filterValue = "";
            if (constraint != null)
                filterValue = constraint.toString().toLowerCase().trim();
            ArrayList<String> filterList = (ArrayList<String>) results.values;
            if (results != null && results.count > 0) {
                // The shown items are replaced by the matches, in the order they appear in
                // tempLabels.
                clear();
                for (String p : filterList) {
                    add(p);
                    notifyDataSetChanged();
                }
            } else {
                // The full list is restored only when the typed text is blank, for example after
                // the field is cleared. A non-blank constraint with no matches leaves the current
                // items as they were.
                if (CommonObjects.testEmpty(filterValue)) {
                    clear();
                    addAll(tempLabels);
                    notifyDataSetChanged();
                }
            }
        }
    };

}
