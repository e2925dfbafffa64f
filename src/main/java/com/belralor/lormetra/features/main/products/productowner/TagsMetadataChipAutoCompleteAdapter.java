/*
 * Feeds tag suggestions to a NachoTextView chip field and keeps them in step with the chips.
 * suggestions holds the tags not yet chosen, sorted by name without regard to case: onTagSelection
 * removes a tag, onTagRemovedFromChipView puts one back and addNewlyAddedTags appends. The filter
 * fills filteredList with prefix matches and sets filterValue. getCount, getItem and getView then
 * choose among the filtered matches, one add-tag row when nothing matches, or the full list, and
 * offer nothing once six chips exist.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.MetadataTopicTagsDAOItem;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.hootsuite.nachos.NachoTextView;

import java.util.ArrayList;
import java.util.Collections;

public class TagsMetadataChipAutoCompleteAdapter extends ArrayAdapter<MetadataTopicTagsDAOItem> {

    private final NachoTextView mNachoTextViewWithTags;
    /**
     * A copy of the constructor's list. getCount and getItem are overridden to read from it, so
     * the ArrayAdapter's own list is not used for display.
     */
    private ArrayList<MetadataTopicTagsDAOItem> suggestions;
    /**
     * Cleared at the start of each performFiltering and refilled in publishResults.
     */
    private ArrayList<MetadataTopicTagsDAOItem> filteredList;
    private final CommonActions commonActions;
    /**
     * Set by publishResults only when a non-empty query matched nothing; it turns the list into a
     * single add-tag row.
     */
    private boolean showAddTagOption;
    /**
     * The trimmed last query; an empty value means no filter applies.
     */
    private String filterValue = "";

    public TagsMetadataChipAutoCompleteAdapter(@NonNull Context context, @NonNull ArrayList<MetadataTopicTagsDAOItem> option, NachoTextView mNachoTextViewWithTags) {
        super(context, android.R.layout.simple_list_item_1, option);
        this.suggestions = new ArrayList<>(option);
        filteredList = new ArrayList<>();
        sortTags();
        commonActions = new CommonActions(context);
        this.mNachoTextViewWithTags = mNachoTextViewWithTags;
    }

    public void setShowAddTagOption(boolean showAddTagOption) {
        this.showAddTagOption = showAddTagOption;
    }

    /**
     * Appends without sorting, so new tags stay at the end until a selection or removal sorts the
     * list. A null argument is treated as an empty list.
     */
    public void addNewlyAddedTags(ArrayList<MetadataTopicTagsDAOItem> newlyAddedTags) {
        if (newlyAddedTags == null) {
            newlyAddedTags = new ArrayList<>();
        }
        suggestions.addAll(newlyAddedTags);
    }

    /**
     * Matches by topic tag id rather than by object, and removes only the first match. An unknown
     * tag changes nothing and skips the notify.
     */
    public void onTagSelection(MetadataTopicTagsDAOItem selectedTag) {
        int index = -1;
        for (int i = 0; i < suggestions.size(); i++) {
            if (suggestions.get(i).getTopicTagId().equals(selectedTag.getTopicTagId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            suggestions.remove(index);
            sortTags();
            notifyDataSetChanged();
        }
    }

    public void onTagRemovedFromChipView(MetadataTopicTagsDAOItem tag) {
        // There is no duplicate check, so a tag already in suggestions is added a second time.
        suggestions.add(tag);
        sortTags();
        notifyDataSetChanged();
    }

    /**
     * Example: "beta", "Alpha" and "gamma" sort to Alpha, beta, gamma.
     */
    private void sortTags() {
        if (suggestions != null && suggestions.size() > 0) {
            Collections.sort(suggestions, (p1, p2) ->
                    p1.getTagName().compareToIgnoreCase(p2.getTagName()));
        }
    }


    /**
     * Uses the same priority as getCount: the add-tag row, then filtered matches, then
     * suggestions. The add-tag item is a new object built from the query and "addTag" on each
     * call.
     */
    @Override
    public MetadataTopicTagsDAOItem getItem(int position) {
        if (!CommonObjects.testEmpty(filterValue)) {
            if (showAddTagOption) {
                return new MetadataTopicTagsDAOItem(0, 1, filterValue, "addTag");
            }
            // With a non-empty query and an empty filteredList, this falls through to suggestions.
            if (filteredList.size() > 0) {
                return filteredList.get(position);
            }
        }
        return suggestions.get(position);
    }


    /**
     * Examples: a query matching two tags gives 2; a query matching none gives 1, the add-tag row;
     * six or more chips give 0 whatever the query.
     */
    @Override
    public int getCount() {
        // No suggestions once the maximum number of chips has been entered
        if (mNachoTextViewWithTags.getAllChips().size() >= 6) {
            return 0;
        }
        if (!CommonObjects.testEmpty(filterValue)) {
            if (showAddTagOption) {
                return 1;
            }
            if (filteredList.size() > 0) {
                return filteredList.size();
            }
        }
        return suggestions.size();
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.row_post_chips_spinner, parent, false);
        }

        TextView textView = v.findViewById(R.id.tvText);
        // The color is reset on every bind because rows are recycled and the add-tag row changes
        // it.
        textView.setTextColor(commonActions.getResourceColor(R.color.black));
        // The query fills %s and is made bold through Html.fromHtml. The Arabic text is used when
        // GroupsManager reports Arabic.
        if(showAddTagOption){
            textView.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
            String msgRaw = "Add \"<b>%s</b>\" tag";
            if (GroupsManager.getInstance().isLanguageAr()) {
                msgRaw = "إضافة \"<b>%s</b>\" وسم";
            }
            String msg = String.format(msgRaw, filterValue);
            textView.setText(Html.fromHtml(msg));
        }else{
            MetadataTopicTagsDAOItem value = getItem(position);
            // With a query, the row text is built by PopulateName_Search into a span builder;
            // without one, the plain tag name is shown.
            if (!CommonObjects.testEmpty(filterValue)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                commonActions.PopulateName_Search(filterValue, value.getTagName(), ssb, getContext().getResources().getColor(R.color.black));
                textView.setText(new SpannableString(ssb));
            } else {
                textView.setText(value.getTagName());
            }
        }


        // Return the completed view
        return v;
    }


    @NonNull
    @Override
    public Filter getFilter() {
        return myFilter;
    }

    /**
     * performFiltering keeps tags whose lower-cased name starts with the lower-cased constraint. A
     * null constraint or empty suggestions gives empty results with count 0. The constraint is not
     * trimmed here but filterValue is, so "ja " matches only names starting with "ja ".
     */
    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList.clear();
            if (constraint != null && suggestions.size() > 0) {
                ArrayList<MetadataTopicTagsDAOItem> tempList = new ArrayList<>();
                for (MetadataTopicTagsDAOItem location : suggestions) {
                    if (location.getTagName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        tempList.add(location);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = tempList;
                filterResults.count = tempList.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // showAddTagOption is reset on every pass and set again only for a non-empty trimmed
            // query with zero matches. Example: "xyz" matching no tag shows one add-tag row.
            filterValue = "";
            if (constraint != null) {
                filterValue = constraint.toString().trim();
            }
            showAddTagOption = false;
            if (results.count > 0) {
                filteredList.addAll((ArrayList<MetadataTopicTagsDAOItem>) results.values);
            } else {
                if (!CommonObjects.testEmpty(filterValue)) {
                    showAddTagOption = true;
                }
            }
            notifyDataSetChanged();
        }
    };

}
