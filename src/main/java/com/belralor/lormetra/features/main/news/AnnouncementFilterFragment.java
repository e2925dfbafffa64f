/*
 * A filter screen lets the user pick announcement tags and at most one posting subgroup, then
 * returns the picks to the calling activity as a result. newInstance packs the tag list, the
 * already selected ids, the candidate subgroups and a blog flag into arguments. onViewCreated
 * unpacks them, keeps only subgroups where the user is an admin or member, and puts a synthetic
 * "Public" entry first. Both lists go into flexbox-laid-out adapters whose click callbacks
 * re-evaluate the Apply button. Reset and Apply each end by finishing the host activity; only some
 * paths set a result first.
 */
package com.belralor.lormetra.features.main.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.platform.BaseBackFragment;
import com.belralor.lormetra.features.others.busevents.FilterResetEvent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collections;

public class AnnouncementFilterFragment extends BaseBackFragment {

    private ArrayList<AnnouncementTag> announcementsTagsArrayList;
    private ArrayList<String> selectedTags;
    /**
     * Subgroups shown as filter chips. initObjects fills it with "Public" at index 0, followed by
     * the admin or member subgroups. It is also sent back whole in the result intent.
     */
    private final ArrayList<Member> postEnabledSubGroupsList = new ArrayList<>();
    private AnnouncementFilterAdapter announcementFilterAdapter;
    private AnnouncementFilterGroupTagsAdapter announcementFilterGroupTagsAdapter;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.btnApplyFilter)
    Button btnApplyFilter;
    @BindView(R.id.rvFilterTags)
    RecyclerView rvFilterTags;
    @BindView(R.id.tvSection)
    AppCompatTextView tvSection;
    @BindView(R.id.rvsubgroupFilter)
    RecyclerView rvsubgroupFilter;
    @BindView(R.id.tvsubgroup)
    AppCompatTextView tvsubgroup;
    /**
     * When true, the whole subgroup section is hidden whatever the list holds.
     */
    private Boolean isBlog = false;

    /**
     * All four values travel through the argument Bundle so they survive fragment recreation. The
     * subgroup list is stored under KEY_POST_ENABLED_SUB_GROUPS_LIST and unfiltered here.
     */
    public static AnnouncementFilterFragment newInstance(ArrayList<AnnouncementTag> announcementTags, ArrayList<String> selectedTagsList,
                                                         ArrayList<Member> postEnabledSubGroupsList, Boolean isBlog) {
        AnnouncementFilterFragment f = new AnnouncementFilterFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST, selectedTagsList);
        args.putParcelableArrayList(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementTags);
        args.putParcelableArrayList(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, postEnabledSubGroupsList);
        args.putBoolean(IdenediEnums.KEY_BLOG, isBlog);
        f.setArguments(args);
        return f;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_news_tags_filter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initObjects fills the fields that setupAdapter reads, so it must run after the views
        // exist and before any adapter is built.
        initViews();
        initObjects();
    }

    private void initViews() {
        initToolbarNav(toolbar);
        tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_news_filter_screen));
    }

    private void initObjects() {
        if (getArguments() != null) {
            selectedTags = getArguments().getStringArrayList(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST);
            announcementsTagsArrayList = getArguments().getParcelableArrayList(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
            // Raw subgroup list; only members whose status passes the check below are copied into
            // postEnabledSubGroupsList.
            ArrayList<Member> tegs = getArguments().getParcelableArrayList(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST);
            if (tegs != null) {
                for (int i = 0; i < tegs.size(); i++) {
                    Member readMember = tegs.get(i);
                    // Case-insensitive match, so "ADMIN" and "Member" are kept while any other
                    // status, e.g. "pending", is dropped.
                    if (readMember.getGroupMembershipStatus().equalsIgnoreCase("admin") || readMember.getGroupMembershipStatus().equalsIgnoreCase("member")) {
                        postEnabledSubGroupsList.add(readMember);
                    }
                }
            }
            isBlog = getArguments().getBoolean(IdenediEnums.KEY_BLOG, false);
            // Synthetic entry with id "Public", so a "Public" value in selectedTags pre-checks it
            // and selecting it puts "Public" in the returned ids. Because it is added whenever
            // arguments exist, the subgroup list is empty only when there are no arguments.
            Member subgroupMember = new Member();
            subgroupMember.getProfile().setFirstName("Public");
            subgroupMember.setIdenedi("Public");
            postEnabledSubGroupsList.add(0,subgroupMember);
        }

        setupAdapter();
        updateApplyFilterButtonState();
    }

    private void setupAdapter() {
        announcementFilterAdapter = new AnnouncementFilterAdapter();
        announcementFilterGroupTagsAdapter = new AnnouncementFilterGroupTagsAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mBaseActivity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvFilterTags.setLayoutManager(layoutManager);

        FlexboxLayoutManager layoutManagerForGroupSubTags = new FlexboxLayoutManager(mBaseActivity);
        layoutManagerForGroupSubTags.setFlexDirection(FlexDirection.ROW);
        layoutManagerForGroupSubTags.setJustifyContent(JustifyContent.FLEX_START);
        rvsubgroupFilter.setLayoutManager(layoutManagerForGroupSubTags);

        // Every chip toggle in either adapter calls back here so the Apply button tracks the
        // current selection.
        announcementFilterAdapter.setAdapterListener(this::updateApplyFilterButtonState);
        announcementFilterGroupTagsAdapter.setAdapterListener(this::updateApplyFilterButtonState);

        rvFilterTags.setAdapter(announcementFilterAdapter);
        rvsubgroupFilter.setAdapter(announcementFilterGroupTagsAdapter);

        if ((announcementsTagsArrayList != null) && (announcementsTagsArrayList.size() > 0)) {
            // Sorts the argument list in place by name, ignoring case, e.g. "beta", "Alpha"
            // becomes "Alpha", "beta".
            Collections.sort(announcementsTagsArrayList, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        }
        announcementFilterAdapter.setRefreshList(announcementsTagsArrayList);
        // Pre-checks the chips whose ids were passed in as already selected.
        announcementFilterAdapter.setSelectedTags(selectedTags);
        if (postEnabledSubGroupsList.size() == 0) {
            rvsubgroupFilter.setVisibility(View.GONE);
            tvsubgroup.setVisibility(View.GONE);
        } else {
            rvsubgroupFilter.setVisibility(View.VISIBLE);
            tvsubgroup.setVisibility(View.VISIBLE);
        }

        // Applied after the size check so the blog flag overrides it.
        if (isBlog) {
            rvsubgroupFilter.setVisibility(View.GONE);
            tvsubgroup.setVisibility(View.GONE);
        }

        if (announcementsTagsArrayList == null || announcementsTagsArrayList.size() == 0) {
            tvSection.setVisibility(View.GONE);
            rvFilterTags.setVisibility(View.GONE);
        } else {
            tvSection.setVisibility(View.VISIBLE);
            rvFilterTags.setVisibility(View.VISIBLE);
        }


        announcementFilterGroupTagsAdapter.setRefreshList(postEnabledSubGroupsList);
        // The same selected id list is matched against subgroup ids, so one list carries both tag
        // and subgroup selections in.
        announcementFilterGroupTagsAdapter.setSelectedTags(selectedTags);
    }

    /**
     * Starts disabled and dimmed to 0.2 alpha, then enables at full alpha only if either adapter
     * has at least one checked item. If the check throws, the button stays disabled.
     */
    private void updateApplyFilterButtonState() {
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(0.2f);
        try {
            if (announcementFilterAdapter.getSelectedTagIds().size() > 0 || announcementFilterGroupTagsAdapter.getSelectedTagIds().size() > 0) {
                btnApplyFilter.setEnabled(true);
                btnApplyFilter.setAlpha(1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btnReset, R.id.btnApplyFilter})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                // Unchecks every chip in both adapters, so the Apply button ends disabled.
                announcementFilterAdapter.resetFilter();
                announcementFilterGroupTagsAdapter.resetFilter();
                updateApplyFilterButtonState();
                // Notifies bus subscribers that the filter was cleared.
                BusProvider.bus().post(new FilterResetEvent());
                // A result is set only if the screen opened with selections. For example, opening
                // with ["a"] sends back empty selections to clear the filter, while opening with
                // none just finishes.
                setActivityResultData(selectedTags != null && (selectedTags.size() > 0));
                break;
            case R.id.btnApplyFilter:
                setActivityResultData(true);
                break;
        }
    }

    /**
     * When isToApply is true, the current selections are returned under result code
     * REQ_ANNOUNCEMENT_FILTER_FRAGMENT; in both cases the host activity finishes.
     */
    private void setActivityResultData(boolean isToApply) {
        if (isToApply) {
            Intent intent = new Intent();
            // Checked tag ids go under the selected-tags key and checked subgroup ids under the
            // subgroup key.
            intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST, announcementFilterAdapter.getSelectedTagIds());
            intent.putExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, announcementFilterGroupTagsAdapter.getSelectedTagIds());
            // The full subgroup list, including the "Public" entry, is returned under the
            // tags-list key.
            intent.putParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, postEnabledSubGroupsList);

            requireActivity().setResult(IdenediEnums.REQ_ANNOUNCEMENT_FILTER_FRAGMENT, intent);
        }
        requireActivity().finish();
    }

}
