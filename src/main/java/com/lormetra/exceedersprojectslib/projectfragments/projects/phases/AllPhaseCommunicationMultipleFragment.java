package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCommunicationPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesCommunicationDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesCommunicationResponseDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The communication plans of a phase section.
 */
public class AllPhaseCommunicationMultipleFragment extends PhaseSectionItemsFragment<PhasesCommunicationResponseDAO> {

    @Override
    protected Call<PhasesCommunicationResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        GetCommunicationPost post = new GetCommunicationPost();
        post.setCommPlanIds(ids);
        post.setPageSize(ids.size());
        return api.GetCommunicationPlan(post);
    }

    @Override
    protected List<String> Titles(PhasesCommunicationResponseDAO body, List<Integer> ids) {
        List<String> titles = new ArrayList<>();
        if (body.getResult() != null)
            for (PhasesCommunicationDAO item : body.getResult())
                titles.add(item.getTitle());
        return titles;
    }
}
