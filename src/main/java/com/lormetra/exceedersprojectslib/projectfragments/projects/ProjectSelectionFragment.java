/*
 * Hosts AllInOneProjectFragment in selection mode, passing on this fragment's arguments with
 * "type_selection" set to "project" when the caller named no mode.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

/**
 * Picking a project: the projects list in selection mode (type_selection "project" unless the
 * arguments name another), with the arguments ProjectSelectionActivity was started with.
 */
public class ProjectSelectionFragment extends Fragment {

    public ProjectSelectionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_child_container, container, false);
        // The child is added only on first creation; after a restore, the fragment manager brings
        // the existing child back, and adding again would stack a second one.
        if (savedInstanceState == null) {
            // A copy of the arguments is used, so adding the default mode leaves this fragment's
            // own arguments unchanged.
            Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
            if (args.getString("type_selection") == null)
                args.putString("type_selection", "project");
            ProjectsShared.getInstance().AddSubFragmentWithBundle(new AllInOneProjectFragment(), args, this, R.id.child_fragment);
        }
        return v;
    }
}
