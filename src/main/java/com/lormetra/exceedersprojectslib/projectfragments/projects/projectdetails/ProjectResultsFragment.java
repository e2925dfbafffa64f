/*
 * Lists the delivery figures of one project as rows. The ProjectsDAO read in onCreate feeds
 * onCreateView, which inflates the shared values layout and appends each figure through AddValue.
 * With no project in the arguments the list stays empty.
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
 * What the project has delivered: requirements completed of all, and the cost and revenue that remain.
 */
public class ProjectResultsFragment extends Fragment {

    ProjectsDAO mProject;
    LinearLayout values_list;

    public ProjectResultsFragment() {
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
            // Completed out of total, so 4 of 10 requirements reads 4 / 10.
            AddValue(R.string.requirements_completed_label, mProject.getRequirementsCompletedCount() + " / " + mProject.getRequirementsTotal());
            // String.valueOf prints cost and revenue in their default Java text form, with no
            // currency formatting.
            AddValue(R.string.remaining_cost_label, String.valueOf(mProject.getRemainingCost()));
            AddValue(R.string.remaining_revenue_label, String.valueOf(mProject.getRemainingRevenue()));
        }
        return v;
    }

    /**
     * Must run after values_list is assigned in onCreateView; each call appends one "label: value"
     * row below the previous one.
     */
    private void AddValue(int label, String value) {
        TextView row = new TextView(getActivity());
        row.setText(getString(label) + ": " + value);
        values_list.addView(row);
    }
}
