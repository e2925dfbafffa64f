/*
 * Supplies tag suggestions for a chip input. The adapter keeps its own sorted working list of
 * tags, drops a tag when it becomes a chip, and puts it back when the chip is removed. Its filter
 * does case-insensitive prefix matching on a snapshot of that list, then records the trimmed
 * query, the matches and whether to offer creating a tag. getCount, getItem and getView all read
 * that state, so the dropdown shows the matches, a single add-tag row for admins when nothing
 * matches, or the whole list. It shows nothing once six or more chips exist.
 */
package com.belralor.lormetra.features.main.news.createpost;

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

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.hootsuite.nachos.NachoTextView;

import java.util.ArrayList;
import java.util.Collections;

public class TagsChipAutoCompleteAdapter extends ArrayAdapter<AnnouncementTag> {

    private final NachoTextView mNachoTextViewWithTags;
    private final CommonActions commonActions;
    /**
     * suggestions starts as a sorted copy of the constructor's list and is what getCount and
     * getItem use when no filter is active. Changes to it lock on it, and performFiltering copies
     * it under the same lock.
     */
    private final ArrayList<AnnouncementTag> suggestions, filteredList;
    /**
     * Holds the trimmed text of the last published filter, and empty means no filter is active.
     */
    private String filterValue = "";
    private boolean showAddTagOption;
    boolean isFeedStream=false;


    public TagsChipAutoCompleteAdapter(Context context, ArrayList<AnnouncementTag> tagsArrayList, NachoTextView mNachoTextViewWithTags) {
        super(context, android.R.layout.simple_list_item_1, tagsArrayList);
        this.suggestions = new ArrayList<>(tagsArrayList);
        this.filteredList = new ArrayList<>();
        sortTags();
        commonActions = new CommonActions(context);
        this.mNachoTextViewWithTags = mNachoTextViewWithTags;
    }

    public void setFeedStream(boolean feedStream) {
        isFeedStream = feedStream;
    }

    /**
     * A null argument is treated as an empty list. The new tags are appended without re-sorting
     * and without notifyDataSetChanged.
     */
    public void addNewlyAddedTags(ArrayList<AnnouncementTag> tagArrayList) {
        if (tagArrayList == null)
            tagArrayList = new ArrayList<>();
        synchronized (suggestions) {
            suggestions.addAll(tagArrayList);
        }
    }

    /**
     * Finds the tag by instance id, removes the first match, re-sorts and refreshes. An unknown
     * tag changes nothing.
     */
    public void onTagSelection(AnnouncementTag tagSelected) {
        int selection = -1;
        for (int i = 0; i < suggestions.size(); i++) {
            if (suggestions.get(i).getInstanceId().equals(tagSelected.getInstanceId())) {
                selection = i;
                break;
            }
        }
        if (selection != -1) {
            synchronized (suggestions) {
                suggestions.remove(selection);
                sortTags();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a deselected chip's tag to the list, then re-sorts and refreshes so it appears in
     * name order.
     */
    public void onTagRemovedFromChipView(AnnouncementTag tagDeSelected) {
        synchronized (suggestions) {
            suggestions.add(tagDeSelected);
            sortTags();
        }
        notifyDataSetChanged();
    }

    /**
     * Sorts by name ignoring case, so "beta" and "Alpha" become "Alpha" and "beta".
     */
    private void sortTags() {
        if (suggestions != null && suggestions.size() > 0)
            Collections.sort(suggestions, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
    }

    @Override
    public int getCount() {
        // If chip is having more than 5 chips, stop autocomplete
        if (mNachoTextViewWithTags.getAllChips().size() >= 6) {
            return 0;
        }

        // With a query active, the add-tag row alone is shown, or else the matches. With no
        // matches and no add option, as for a non-admin, the full list is shown again. For
        // example, a query "xyz" matching nothing gives 1 for an admin and suggestions.size()
        // otherwise.
        if (!CommonObjects.testEmpty(filterValue)) {
            if (showAddTagOption)
                return 1;
            if (filteredList.size() > 0)
                return filteredList.size();
        }
        return suggestions.size();
    }

    @Override
    public AnnouncementTag getItem(int position) {
        // Must follow the same branches as getCount so that position stays in range. The add row
        // is a fresh tag built from "addTag" and the typed text on each call.
        if (!CommonObjects.testEmpty(filterValue)) {
            if (showAddTagOption)
                return new AnnouncementTag("addTag", filterValue);
            if (filteredList.size() > 0)
                return filteredList.get(position);
        }
        return suggestions.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_post_chips_spinner, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tvText);
        // The colour is reset to black on every call, because a recycled row may still carry the
        // add-tag colour.
        tvName.setTextColor(commonActions.getResourceColor(R.color.black));
        if (showAddTagOption) {
            tvName.setTextColor(commonActions.getResourceColorByAttr( R.attr.colorPrimaryDark));
            // The wording chooses stream or tag by isFeedStream, and Arabic or English by the
            // group language. The typed text is bolded through HTML.
            tvName.setText(Html.fromHtml(String.format( isFeedStream? GroupsManager.getInstance().isLanguageAr() ?"إضافة \"<b>%s</b>\" تدفق": "Add \"<b>%s</b>\" stream"
                    :GroupsManager.getInstance().isLanguageAr()?"إضافة \"<b>%s</b>\" وسم":"Add \"<b>%s</b>\" tag", filterValue)));
        } else {
            AnnouncementTag tag = getItem(position);
            // With a query active, PopulateName_Search fills the builder from the query and the
            // tag name, using black as the colour.
            if (!CommonObjects.testEmpty(filterValue)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                commonActions.PopulateName_Search(filterValue, tag.getName(), stringBuilder, getContext().getResources().getColor(R.color.black));
                tvName.setText(new SpannableString(stringBuilder));
            } else {
                tvName.setText(tag.getName());
            }

        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }


    Filter myFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<AnnouncementTag> snapshot;
            synchronized (suggestions) {
                snapshot = new ArrayList<>(suggestions);
            }
            if (constraint != null && snapshot.size() > 0) {
                ArrayList<AnnouncementTag> tags = new ArrayList<>();
                for (AnnouncementTag tag : snapshot) {
                    // Matches by prefix, ignoring case, so the query "ne" keeps "News" but not
                    // "Events".
                    if (tag.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        tags.add(tag);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = tags;
                filterResults.count = tags.size();
                return filterResults;
            } else {
                // A null query or an empty list yields zero results, which publishResults treats
                // as no matches.
                return new FilterResults();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces all of the filter state before refreshing.
            filterValue = "";
            if (constraint != null)
                filterValue = constraint.toString().trim();

            filteredList.clear();
            showAddTagOption = false;
            // Matches take priority. Otherwise the add option is offered only for a non-empty
            // query from an admin user.
            if (results.count > 0) {
                filteredList.addAll((ArrayList<AnnouncementTag>) results.values);
            } else if (!CommonObjects.testEmpty(filterValue) && GroupsManager.getInstance().isLoggedInUserIsAdmin()) {
                showAddTagOption = true;
            }
            notifyDataSetChanged();
        }
    };

}
