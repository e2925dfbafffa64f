/*
 * Offers sprint grouping through the shared group-type sheet; only the first two radio buttons are
 * shown.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.projectutility.customcontrols.GroupTypesBottomSheet;

/** Groups the sprints by status, or not at all. */
public class SprintGroupsFragmentBottomSheet extends GroupTypesBottomSheet {

    public SprintGroupsFragmentBottomSheet(Activity context) {
        super(context);
    }

    @Override
    protected String[] GroupTypes() {
        // Positions follow bydefault, status, requirement, stage, platform; the nulls hide the
        // last three.
        return new String[]{"Default", "Status", null, null, null};
    }
}
