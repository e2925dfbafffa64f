/*
 * Fills in the per-type hooks of the phase section item list for phase documents. The request
 * pairs the current project phase id with the given document ids. The result list is taken from
 * the answer, and each row shows the document title. One activity serves both to open an existing
 * document and to add a new one.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Intent;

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
public class AllPhaseDocumentsFragment extends PhaseSectionItemsFragment<PhasesDocumentsResponseDAO, PhasesDocumentsDAO> {

    @Override
    protected Call<PhasesDocumentsResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        GetDocumentsPost post = new GetDocumentsPost();
        // Unlike the communication and matrix requests, this one carries the phase id alongside
        // the ids and sets no page size.
        post.setProjectPhaseId(mPhase.getProjectPhaseId());
        post.setPhaseDocumentIds(ids);
        return api.GetPhaseDocuments(post);
    }

    @Override
    protected List<PhasesDocumentsDAO> Items(PhasesDocumentsResponseDAO body, List<Integer> ids) {
        // A null result becomes an empty list, and the ids are not matched against the returned
        // items.
        return body.getResult() != null ? body.getResult() : new ArrayList<>();
    }

    @Override
    protected String Title(PhasesDocumentsDAO item) {
        return item.getTitle();
    }

    @Override
    protected Intent ItemScreen(PhasesDocumentsDAO item) {
        // The chosen document is handed over as a serializable extra under its own bundle key, so
        // the add activity opens with it already filled in.
        return new Intent(bContext, AddDocumentsActivity.class).putExtra(PhasesDocumentsDAO.BUNDLE_KEY, item);
    }

    @Override
    protected Class<? extends Activity> AddScreen() {
        return AddDocumentsActivity.class;
    }
}
