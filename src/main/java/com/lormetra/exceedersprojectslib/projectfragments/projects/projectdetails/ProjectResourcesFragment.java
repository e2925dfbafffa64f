/*
 * Lists the effort of one project as label-value rows. onCreate reads the ProjectsDAO from the
 * arguments, and onCreateView inflates the shared values layout and adds one TextView row per
 * figure through AddValue. Without a project the list stays empty.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

/**
 * The effort the project takes: effort hours and points, and what remains of them.
 */
public class ProjectResourcesFragment extends Fragment {

    /**
     * Null when the fragment has no arguments or the key is absent; then onCreateView adds no
     * rows.
     */
    ProjectsDAO mProject;
    LinearLayout values_list;

    public ProjectResourcesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_values, container, false);
        values_list = v.findViewById(R.id.values_list);
        if (mProject != null) {
            // Shows hours:minutes / points built by plain concatenation, so minutes are not
            // padded: 5 hours, 7 minutes and 13 points read 5:7 / 13.
            AddValue(R.string.effort_label, mProject.getEffortHours() + ":" + mProject.getEffortMins() + " / " + mProject.getEffortPoints());
            AddValue(R.string.remaining_effort_label, mProject.getRemainingEffortHours() + ":" + mProject.getRemainingEffortMins() + " / " + mProject.getRemainingPoints());
        }
        return v;
    }

    private void AddValue(int label, String value) {
        TextView row = new TextView(getActivity());
        row.setText(getString(label) + ": " + value);
        values_list.addView(row);
    }
}
