/*
 * Lists the requirements committed to a phase section by fetching all of the project's
 * requirements and keeping those whose ids are among the given ids. The add screen is the
 * requirement selection activity, and there is no override for opening a single item.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesSectionItemsActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The requirements committed to a phase section, out of the project's requirements.
 */
public class AllPhaseRequirementsFragment extends PhaseSectionItemsFragment<ProjectRequirementsListResultDAO, ProjectsRequirementsDAO> {

    @Override
    protected Call<ProjectRequirementsListResultDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        // The post comes from the application object, and only its project id is set here, so
        // whatever other filter values it holds are sent as they are.
        ProjectRequirementFilterPostDAO post = ProjectApplication.getInstance().GetProjectRequirementPost();
        post.setProjectId(mProject.getProjectId());
        // The given ids are not sent; the whole project list is requested and filtered below.
        return api.GetAllRequirements(post);
    }

    @Override
    protected List<ProjectsRequirementsDAO> Items(ProjectRequirementsListResultDAO body, List<Integer> ids) {
        // Filtering happens on the client. A requirement is kept only if its id is in ids, in
        // server order; for example, ids [4, 9] and results with ids 3, 4 and 7 leave only 4. A
        // null result gives an empty list.
        List<ProjectsRequirementsDAO> items = new ArrayList<>();
        if (body.getResult() != null)
            for (ProjectsRequirementsDAO item : body.getResult())
                if (ids.contains(item.getRequirementId()))
                    items.add(item);
        return items;
    }

    @Override
    protected String Title(ProjectsRequirementsDAO item) {
        return item.getTitle();
    }

    @Override
    protected Class<? extends Activity> AddScreen() {
        return ProjectPhasesSectionItemsActivity.class;
    }
}
