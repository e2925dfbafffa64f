/*
 * Fills in the per-type hooks of the phase section item list for communication plans. The request
 * asks for the given plan ids only, with no phase id. The result list is taken from the answer,
 * and each row shows the plan's title. No item or add screen is supplied here.
 */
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
public class AllPhaseCommunicationMultipleFragment extends PhaseSectionItemsFragment<PhasesCommunicationResponseDAO, PhasesCommunicationDAO> {

    @Override
    protected Call<PhasesCommunicationResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        GetCommunicationPost post = new GetCommunicationPost();
        post.setCommPlanIds(ids);
        // The page size equals the number of ids, so the single requested page is as large as the
        // id list; three ids give a page size of 3, and an empty list gives 0.
        post.setPageSize(ids.size());
        return api.GetCommunicationPlan(post);
    }

    @Override
    protected List<PhasesCommunicationDAO> Items(PhasesCommunicationResponseDAO body, List<Integer> ids) {
        // A null result is turned into an empty list rather than passed on.
        return body.getResult() != null ? body.getResult() : new ArrayList<>();
    }

    @Override
    protected String Title(PhasesCommunicationDAO item) {
        return item.getTitle();
    }
}
