/*
 * Connects the shared search filter screen to a sprint deliverables filter. The filter comes from
 * the arguments and GetSearch prefills the search box from it. Apply updates the filter's search
 * text and user-applied flag and sets it on the outgoing event message as the sprint deliverable
 * filter.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables;

import com.lormetra.exceedersprojectslib.projectfragments.SearchFilterFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;

/**
 * Search filter of ProjectFiltersActivity for the SprintDelivareablesFilterPostDAO it is opened with.
 */
public class FilterSprintDeliverableFragment extends SearchFilterFragment {

    SprintDelivareablesFilterPostDAO filter;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GetSearch and Apply use this filter with no null check, so the arguments must carry it
        // under this key.
        filter = (SprintDelivareablesFilterPostDAO) getArguments().getSerializable(SprintDelivareablesFilterPostDAO.BUNDLE_KEY);
    }

    @Override
    protected String GetSearch() {
        return filter.getSearch();
    }

    @Override
    protected void Apply(EventMessage message, String search, boolean userApplied) {
        filter.setSearch(search);
        filter.setUserFilterApplied(userApplied);
        message.setSprint_deliverable_filters(filter);
    }
}
