/*
 * Fills in the per-type hooks of the phase section item list for checklists. It builds the request
 * from the current phase and the ids it is given, and takes the result list from the answer. It
 * gives each row the checklist title and names the activity that both opens an existing checklist
 * and adds a new one.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Intent;

import com.lormetra.exceedersprojectslib.projectactivities.phases.AddCheckListAndItemsActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCheckListPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistResponseDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The checklists of a phase section.
 */
public class AllPhaseChecklistFragment extends PhaseSectionItemsFragment<PhasesChecklistResponseDAO, PhasesChecklistDAO> {

    @Override
    protected Call<PhasesChecklistResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        // The post narrows the request to this phase's project phase id together with the given
        // clids.
        GetCheckListPost post = new GetCheckListPost();
        post.setProjectPhaseId(mPhase.getProjectPhaseId());
        post.setClids(ids);
        return api.GetCheckLists(post);
    }

    @Override
    protected List<PhasesChecklistDAO> Items(PhasesChecklistResponseDAO body, List<Integer> ids) {
        // A missing result becomes an empty list, so the caller always gets a list. The ids are
        // not checked here; the answer is taken as it comes.
        return body.getResult() != null ? body.getResult() : new ArrayList<>();
    }

    @Override
    protected String Title(PhasesChecklistDAO item) {
        return item.getTitle();
    }

    @Override
    protected Intent ItemScreen(PhasesChecklistDAO item) {
        // An existing checklist opens in the same activity used for adding, with the item passed
        // as a serializable extra under its bundle key.
        return new Intent(bContext, AddCheckListAndItemsActivity.class).putExtra(PhasesChecklistDAO.BUNDLE_KEY, item);
    }

    @Override
    protected Class<? extends Activity> AddScreen() {
        return AddCheckListAndItemsActivity.class;
    }
}
