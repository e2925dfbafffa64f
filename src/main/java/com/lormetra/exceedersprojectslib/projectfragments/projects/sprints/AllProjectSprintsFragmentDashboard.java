package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui.AllSprintsGroupingFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

/**
 * The sprints tab of the project scope: the project's sprints (the ProjectsDAO in the arguments)
 * grouped as the sprints list groups them.
 */
public class AllProjectSprintsFragmentDashboard extends Fragment {

    public AllProjectSprintsFragmentDashboard() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_child_container, container, false);
        if (savedInstanceState == null) {
            ProjectsShared.getInstance().AddSubFragmentWithBundle(new AllSprintsGroupingFragment(), getArguments(), this, R.id.child_fragment);
        }
        return v;
    }
}
