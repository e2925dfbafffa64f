/*
 * Backs a drop-down of groups whose rows show a name (full or first, fixed at construction), an
 * optional member count and a highlight for the group whose Idenedi equals selectedGroupId. The
 * list given to the constructor is the same one passed to ArrayAdapter, so loadSubGroups adds
 * straight to it and then refreshes. setSelectedGroupId only changes the highlight. The custom
 * Filter's string conversion yields the same name the row shows.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.databinding.RowNewsPostToSpinnerBinding;

import java.util.ArrayList;

/**
 * The "post to" drop-down: the group and the sub groups a post can go to, each with its member
 * count; the selected one is shown in the primary colour. The list is never filtered by what the
 * field shows.
 */
public class PostToGroupsSelectionAdapter extends ArrayAdapter<Member> {

    private final ArrayList<Member> groups;
    private final boolean showFullName;
    /**
     * Null until set; while it is null, no group is highlighted and getSelectedGroup returns null.
     */
    private String selectedGroupId;

    public PostToGroupsSelectionAdapter(@NonNull Context context, ArrayList<Member> groups, boolean showFullName) {
        super(context, R.layout.row_news_post_to_spinner, groups);
        this.groups = groups;
        this.showFullName = showFullName;
    }

    public void setSelectedGroupId(String selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
        notifyDataSetChanged();
    }

    /** The group whose Idenedi is the selected id, or null. */
    public Member getSelectedGroup() {
        for (Member group : groups) {
            if (group.Idenedi != null && group.Idenedi.equals(selectedGroupId)) return group;
        }
        return null;
    }

    /** Adds the sub groups not listed yet. */
    public void loadSubGroups(ArrayList<Member> subGroups) {
        if (subGroups == null) return;
        for (Member subGroup : subGroups) {
            boolean listed = false;
            // A group with a null Idenedi never counts as a match, so a sub group with a null id
            // is always added. Sub groups added earlier in the same call are already in groups, so
            // an id repeated within subGroups is added only once.
            for (Member group : groups) listed |= group.Idenedi != null && group.Idenedi.equals(subGroup.Idenedi);
            if (!listed) groups.add(subGroup);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is re-bound instead of inflated again. Its name, colour and count
        // visibility are set below, so its last group's state doesn't show.
        RowNewsPostToSpinnerBinding binding = convertView == null
                ? RowNewsPostToSpinnerBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : RowNewsPostToSpinnerBinding.bind(convertView);
        Member group = groups.get(position);
        binding.tvGroupName.setText(group.Profile == null ? "" : showFullName ? group.Profile.getFullName() : group.Profile.getFirstName());
        boolean hasCount = group.GroupSummary != null;
        binding.tvGroupMembers.setVisibility(hasCount ? View.VISIBLE : View.GONE);
        if (hasCount) {
            // Shows the count, a space and the members string, for example 12 followed by the
            // members text.
            binding.tvGroupMembers.setText(group.GroupSummary.getNumberOfMembers() + " " + getContext().getString(R.string.members));
        }
        boolean selected = group.Idenedi != null && group.Idenedi.equals(selectedGroupId);
        binding.tvGroupName.setTextColor(getContext().getResources().getColor(selected ? R.color.colorPrimary : android.R.color.black));
        return binding.getRoot();
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The open list uses the same row as the closed field, including the highlight.
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is ignored, and every group is returned whatever has been typed.
                results.values = groups;
                results.count = groups.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                Member group = (Member) resultValue;
                return group.Profile == null ? "" : showFullName ? group.Profile.getFullName() : group.Profile.getFirstName();
            }
        };
    }
}
