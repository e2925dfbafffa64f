/*
 * Hosts the requirement deliverables list as a child fragment inside a plain container layout. Its
 * own arguments are passed straight through, so the child receives the same project and
 * requirement objects.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.deliverables.AllDeliverablesFromRequirementDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

/**
 * The deliverables of one requirement (the ProjectsDAO and ProjectsRequirementsDAO in the
 * arguments), shown through the requirement's deliverables list.
 */
public class AllRequirementsDeliverablesFragment extends Fragment {

    public AllRequirementsDeliverablesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_child_container, container, false);
        // The child is added only on first creation. After a restore, the child fragment manager
        // recreates it, so adding it again would stack a second copy into the container.
        if (savedInstanceState == null) {
            ProjectsShared.getInstance().AddSubFragmentWithBundle(new AllDeliverablesFromRequirementDetailFragment(), getArguments(), this, R.id.child_fragment);
        }
        return v;
    }
}
