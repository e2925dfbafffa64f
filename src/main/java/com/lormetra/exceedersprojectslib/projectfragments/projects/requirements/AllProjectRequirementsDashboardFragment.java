/*
 * Shows how many of a project's requirements are in each state. onCreate reads the ProjectsDAO,
 * and onCreateView inflates the shared values layout and calls GetStatistics. GetStatistics asks
 * ProjectAPI for the project's statistics and writes one row per state plus the total, or a single
 * no-records row when nothing usable comes back.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementStatesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementStatesDAO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dashboard tab of the project scope: how many of the project's requirements are open, in
 * progress and completed, out of all.
 */
public class AllProjectRequirementsDashboardFragment extends Fragment {

    Activity bContext;
    ProjectsDAO mProject;
    LinearLayout values_list;

    public AllProjectRequirementsDashboardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_project_values, container, false);
        values_list = v.findViewById(R.id.values_list);
        // The request is asynchronous, so the view is returned empty and the rows appear when the
        // response arrives.
        GetStatistics();
        return v;
    }

    private void GetStatistics() {
        // Any exception while building or enqueuing the request is dropped, and the list then
        // stays empty with no message.
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            api.GetRequirementDashboardStatistics(mProject.getProjectId()).enqueue(new Callback<ResponseRequirementStatesDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementStatesDAO> call, Response<ResponseRequirementStatesDAO> response) {
                    // The callback can outlive the fragment, and getString needs it attached, so a
                    // detached fragment ignores the response.
                    if (!isAdded())
                        return;
                    // A non-2xx status, a null body or a null result all fall back to the single
                    // no-records row.
                    RequirementStatesDAO states = response.isSuccessful() && response.body() != null ? response.body().getResult() : null;
                    // Clears earlier rows so that a repeated response does not stack a second set.
                    values_list.removeAllViews();
                    if (states == null) {
                        AddRow(getString(R.string.no_records));
                        return;
                    }
                    AddRow(getString(R.string.open__) + ": " + states.getOpenCount());
                    AddRow(getString(R.string.in_progress) + ": " + states.getInProgressCount());
                    AddRow(getString(R.string.completed) + ": " + states.getCompletedCount());
                    AddRow(getString(R.string.total_label) + ": " + states.getTotalCount());
                }

                @Override
                public void onFailure(Call<ResponseRequirementStatesDAO> call, Throwable t) {
                    // A network or parsing failure shows the no-records row, as long as the
                    // fragment is still attached.
                    if (isAdded())
                        AddRow(getString(R.string.no_records));
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds each TextView with bContext, which onCreateView sets, and appends it to values_list.
     */
    private void AddRow(String text) {
        TextView row = new TextView(bContext);
        row.setText(text);
        values_list.addView(row);
    }
}
