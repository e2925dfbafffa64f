package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.projectactivities.phases.AddMatrixActivity;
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
public class AllPhaseMatrixMultipleFragment extends PhaseSectionItemsFragment<PhasesMatrixResponseDAO> {

    @Override
    protected Call<PhasesMatrixResponseDAO> Request(ProjectAPI api, ArrayList<Integer> ids) {
        GetMatrixPost post = new GetMatrixPost();
        post.setResMatIds(ids);
        post.setPageSize(ids.size());
        return api.GetResponsibilityMatrix(post);
    }

    @Override
    protected List<String> Titles(PhasesMatrixResponseDAO body, List<Integer> ids) {
        List<String> titles = new ArrayList<>();
        if (body.getResult() != null)
            for (MatrixDAO item : body.getResult())
                titles.add(item.getTitle());
        return titles;
    }

    @Override
    protected Class<? extends Activity> AddScreen() {
        return AddMatrixActivity.class;
    }
}
