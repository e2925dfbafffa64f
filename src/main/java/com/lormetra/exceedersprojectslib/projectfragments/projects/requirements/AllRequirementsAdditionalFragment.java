/*
 * Builds label-value rows from whichever of a requirement, a bug and a deliverable the arguments
 * carry, reading them in onCreateView. Rows are added in that order through AddValue, which drops
 * empty values. When no row is added, a single no-records line takes their place.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

/**
 * The additional information of a requirement, bug or deliverable (whichever the arguments carry):
 * the values beyond title and description that the detail screens keep in a tab of their own.
 * Empty values are left out; with none, the empty card shows.
 */
public class AllRequirementsAdditionalFragment extends Fragment {

    LinearLayout values_list;

    public AllRequirementsAdditionalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_values, container, false);
        values_list = v.findViewById(R.id.values_list);
        // The arguments are read here rather than in onCreate, so each recreation of the view
        // reads them again.
        Bundle args = getArguments();
        if (args != null) {
            ProjectsRequirementsDAO requirement = (ProjectsRequirementsDAO) args.getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            BugDAO bug = (BugDAO) args.getSerializable(BugDAO.BUNDLE_KEY);
            MyDeliverablesDAO deliverable = (MyDeliverablesDAO) args.getSerializable(MyDeliverablesDAO.BUNDLE_KEY);
            // Several of the objects may be present at once; their rows then follow one another in
            // the same list with no separator.
            if (requirement != null) {
                // extraInfo1 of a requirement holds its persona settings (JSON), which the details read.
                AddValue(R.string.extra_info_label, requirement.getExtraInfo2());
            }
            if (bug != null) {
                // A bug adds up to four rows: type, priority title, relates-to and extra info.
                AddValue(R.string.type_label, bug.getType());
                AddValue(R.string.priority_label, bug.getPriorityTitle());
                AddValue(R.string.relates_to_label, bug.getRelatesTo());
                AddValue(R.string.extra_info_label, bug.getExtraInfo1());
            }
            if (deliverable != null) {
                AddValue(R.string.type_label, deliverable.getDeliverableType());
                AddValue(R.string.stage_label, deliverable.getStageName());
                AddValue(R.string.platform_label, deliverable.getPlatformName());
                AddValue(R.string.owner_label, deliverable.getOwnerName());
            }
        }
        // Counts the children after all additions, so the no-records line appears when no argument
        // is set or every value was blank.
        if (values_list.getChildCount() == 0) {
            TextView empty = new TextView(getActivity());
            empty.setText(getString(R.string.no_records));
            values_list.addView(empty);
        }
        return v;
    }

    private void AddValue(int label, String value) {
        // Null, empty and whitespace-only values add no row. A value of only spaces is skipped,
        // while " x " is shown untrimmed.
        if (value == null || value.trim().length() == 0)
            return;
        TextView row = new TextView(getActivity());
        row.setText(getString(label) + ": " + value);
        values_list.addView(row);
    }
}
