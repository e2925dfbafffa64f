/*
 * Binds the shared search-filter screen to a backlog filter. The filter arrives serialized in the
 * arguments, and its search text seeds the screen. Applying writes the new search text and the
 * user-applied flag back into that same object and attaches it to the outgoing event message.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.backlog;

import com.lormetra.exceedersprojectslib.projectfragments.SearchFilterFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;

/**
 * Search filter of ProjectFiltersActivity for the ProjectBackLogFilterPostDAO it is opened with.
 */
public class FilterBackLogFragment extends SearchFilterFragment {

    ProjectBackLogFilterPostDAO filter;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding the filter under its key. Without arguments this line throws,
        // and a missing entry leaves filter null for GetSearch and Apply.
        filter = (ProjectBackLogFilterPostDAO) getArguments().getSerializable(ProjectBackLogFilterPostDAO.BUNDLE_KEY);
    }

    @Override
    protected String GetSearch() {
        return filter.getSearch();
    }

    @Override
    protected void Apply(EventMessage message, String search, boolean userApplied) {
        filter.setSearch(search);
        filter.setUserFilterApplied(userApplied);
        message.setBacklog_filter(filter);
    }
}
