/*
 * Connects SearchFilterFragment to a deliverables filter. The filter read from the arguments in
 * onCreate provides the starting search text. On apply, it takes the new text and the user flag
 * and is then attached to the EventMessage.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.deliverables;

import com.lormetra.exceedersprojectslib.projectfragments.SearchFilterFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;

/**
 * Search filter of ProjectFiltersActivity for the DeliverablesRequirementFilterPostDAO it is opened with.
 */
public class FilterDeliverablesFragment extends SearchFilterFragment {

    DeliverablesRequirementFilterPostDAO filter;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = (DeliverablesRequirementFilterPostDAO) getArguments().getSerializable(DeliverablesRequirementFilterPostDAO.BUNDLE_KEY);
    }

    @Override
    protected String GetSearch() {
        return filter.getSearch();
    }

    @Override
    protected void Apply(EventMessage message, String search, boolean userApplied) {
        // Updates the same filter object that onCreate read, so later GetSearch calls return the
        // applied text.
        filter.setSearch(search);
        filter.setUserFilterApplied(userApplied);
        message.setDeliverlabe_filter(filter);
    }
}
