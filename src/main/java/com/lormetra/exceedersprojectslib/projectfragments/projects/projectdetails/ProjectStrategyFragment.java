/*
 * Shows four progress figures of one project, each as the actual percentage against its target.
 * The ProjectsDAO taken from the arguments in onCreate is read in onCreateView, which inflates the
 * shared values layout and appends one row per figure through AddValue. With no project there are
 * no rows.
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
 * The project's progress against its targets: linear and planned progress, satisfaction and cost.
 */
public class ProjectStrategyFragment extends Fragment {

    ProjectsDAO mProject;
    LinearLayout values_list;

    public ProjectStrategyFragment() {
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
            // Every row follows value% / target%, so 40 against a target of 50 reads 40% / 50%.
            // The numbers are shown as the getters return them, with no rounding here.
            AddValue(R.string.linear_progress_label, mProject.getLinearProgressPercentage() + "% / " + mProject.getLinearProgressTarget() + "%");
            AddValue(R.string.planned_progress_label, mProject.getPlannedProgressPercentage() + "% / " + mProject.getPlannedProgressTarget() + "%");
            AddValue(R.string.satisfaction_label, mProject.getSatisfactionPercentage() + "% / " + mProject.getSatisfactionTarget() + "%");
            AddValue(R.string.cost_label, mProject.getCostPercentagePercentage() + "% / " + mProject.getCostPercentageTarget() + "%");
        }
        return v;
    }

    /**
     * Appends one "label: value" TextView to values_list, so it only works during or after
     * onCreateView.
     */
    private void AddValue(int label, String value) {
        TextView row = new TextView(getActivity());
        row.setText(getString(label) + ": " + value);
        values_list.addView(row);
    }
}
