/*
 * Wraps the sprint deliverables list in a child container. It inflates the container layout and,
 * on a first creation only, places an AllMySprintDeliverablesFragment into it, passing this
 * fragment's own arguments through unchanged.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables.AllMySprintDeliverablesFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

/**
 * The deliverables of one sprint (the ProjectsSprintDAO and ProjectsDAO in the arguments), shown
 * through the sprint deliverables list.
 */
public class AllSprintDeliverablesFragment extends Fragment {

    public AllSprintDeliverablesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_child_container, container, false);
        // This is skipped when state is restored, because the fragment manager re-creates the
        // child itself; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ProjectsShared.getInstance().AddSubFragmentWithBundle(new AllMySprintDeliverablesFragment(), getArguments(), this, R.id.child_fragment);
        }
        return v;
    }
}
