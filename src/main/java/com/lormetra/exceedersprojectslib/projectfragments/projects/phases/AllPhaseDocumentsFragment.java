package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.projectactivities.phases.AddDocumentsActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetDocumentsPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentsResponseDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The documents of a phase section.
 */
public class AllPhaseDocumentsFragment extends PhaseSectionItemsFragment<PhasesDocumentsResponseDAO> {

    @Override
    protected Call<PhasesDocumentsResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        GetDocumentsPost post = new GetDocumentsPost();
        post.setProjectPhaseId(mPhase.getProjectPhaseId());
        post.setPhaseDocumentIds(ids);
        return api.GetPhaseDocuments(post);
    }

    @Override
    protected List<String> Titles(PhasesDocumentsResponseDAO body, List<Integer> ids) {
        List<String> titles = new ArrayList<>();
        if (body.getResult() != null)
            for (PhasesDocumentsDAO item : body.getResult())
                titles.add(item.getTitle());
        return titles;
    }

    @Override
    protected Class<? extends Activity> AddScreen() {
        return AddDocumentsActivity.class;
    }
}
