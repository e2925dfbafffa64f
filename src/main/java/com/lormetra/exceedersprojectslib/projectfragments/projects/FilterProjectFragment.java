/*
 * Plugs a project filter into SearchFilterFragment: it reads the ProjectFilterPostDAO from the
 * arguments, shows its search text, and on save or reset writes the text and applied flag back
 * into the same object and posts it.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import com.lormetra.exceedersprojectslib.projectfragments.SearchFilterFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterPostDAO;

/**
 * Search filter of ProjectFiltersActivity for the ProjectFilterPostDAO it is opened with.
 */
public class FilterProjectFragment extends SearchFilterFragment {

    ProjectFilterPostDAO filter;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here; they must hold the filter under its bundle key.
        filter = (ProjectFilterPostDAO) getArguments().getSerializable(ProjectFilterPostDAO.BUNDLE_KEY);
    }

    @Override
    protected String GetSearch() {
        return filter.getSearch();
    }

    /**
     * The filter from the arguments is changed in place and then sent, so the receiver gets this
     * object with the new search text.
     */
    @Override
    protected void Apply(EventMessage message, String search, boolean userApplied) {
        filter.setSearch(search);
        filter.setUserFilterApplied(userApplied);
        message.setFilterApplied(filter);
    }
}
