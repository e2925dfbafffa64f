package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;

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
public class AllPhaseChecklistFragment extends PhaseSectionItemsFragment<PhasesChecklistResponseDAO> {

    @Override
    protected Call<PhasesChecklistResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        GetCheckListPost post = new GetCheckListPost();
        post.setProjectPhaseId(mPhase.getProjectPhaseId());
        post.setClids(ids);
        return api.GetCheckLists(post);
    }

    @Override
    protected List<String> Titles(PhasesChecklistResponseDAO body, List<Integer> ids) {
        List<String> titles = new ArrayList<>();
        if (body.getResult() != null)
            for (PhasesChecklistDAO item : body.getResult())
                titles.add(item.getTitle());
        return titles;
    }

    @Override
    protected Class<? extends Activity> AddScreen() {
        return AddCheckListAndItemsActivity.class;
    }
}
