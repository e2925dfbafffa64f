/*
 * Fills in the per-type hooks of the phase section item list for responsibility matrices. The
 * request asks for the given matrix ids, with a page size equal to their count. The result list is
 * taken from the answer. Each row shows the matrix title, opening a row leads to a details
 * activity, and adding uses a separate add activity.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Intent;

import com.lormetra.exceedersprojectslib.projectactivities.phases.AddMatrixActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.MatrixDetailsActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetMatrixPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesMatrixResponseDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The responsibility matrices of a phase section.
 */
public class AllPhaseMatrixMultipleFragment extends PhaseSectionItemsFragment<PhasesMatrixResponseDAO, MatrixDAO> {

    @Override
    protected Call<PhasesMatrixResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        GetMatrixPost post = new GetMatrixPost();
        post.setResMatIds(ids);
        // One page sized to the id count, for example 4 for four ids, so the whole requested set
        // is asked for in a single page; an empty id list gives 0.
        post.setPageSize(ids.size());
        return api.GetResponsibilityMatrix(post);
    }

    @Override
    protected List<MatrixDAO> Items(PhasesMatrixResponseDAO body, List<Integer> ids) {
        // A null result is replaced by an empty list and the ids are not rechecked here.
        return body.getResult() != null ? body.getResult() : new ArrayList<>();
    }

    @Override
    protected String Title(MatrixDAO item) {
        return item.getTitle();
    }

    @Override
    protected Intent ItemScreen(MatrixDAO item) {
        // Existing matrices open in a details activity rather than the add activity, with the
        // matrix passed under its bundle key.
        return new Intent(bContext, MatrixDetailsActivity.class).putExtra(MatrixDAO.BUNDLE_KEY, item);
    }

    @Override
    protected Class<? extends Activity> AddScreen() {
        return AddMatrixActivity.class;
    }
}
