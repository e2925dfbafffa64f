/*
 * Connects the shared search filter screen to a project plan filter. The filter comes in through
 * the arguments, GetSearch prefills the search box from it, and Apply writes the search text and
 * the applied flag back before attaching the filter to the outgoing event message.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

import com.lormetra.exceedersprojectslib.projectfragments.SearchFilterFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ProjectSprintProjectPlanFilterPostDAO;

/**
 * Search filter of ProjectFiltersActivity for the ProjectSprintProjectPlanFilterPostDAO it is opened with.
 */
public class FilterSprintProjectplanFragment extends SearchFilterFragment {

    ProjectSprintProjectPlanFilterPostDAO filter;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a filter under this key, because GetSearch and Apply use it with
        // no null check.
        filter = (ProjectSprintProjectPlanFilterPostDAO) getArguments().getSerializable(ProjectSprintProjectPlanFilterPostDAO.BUNDLE_KEY);
    }

    @Override
    protected String GetSearch() {
        return filter.getSearch();
    }

    @Override
    protected void Apply(EventMessage message, String search, boolean userApplied) {
        filter.setSearch(search);
        filter.setFilterApplied(userApplied);
        message.setProject_plan_filter(filter);
    }
}
