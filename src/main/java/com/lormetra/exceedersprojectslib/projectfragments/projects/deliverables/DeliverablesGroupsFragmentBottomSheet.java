/*
 * Supplies five grouping labels for a requirement's deliverables list to the shared group-type
 * bottom sheet, reading them from string resources through the Activity it is built with.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.GroupTypesBottomSheet;

/** Groups a requirement's deliverables by status, sprint, stage or platform, or not at all. */
public class DeliverablesGroupsFragmentBottomSheet extends GroupTypesBottomSheet {

    public DeliverablesGroupsFragmentBottomSheet(Activity context) {
        super(context);
    }

    @Override
    protected String[] GroupTypes() {
        // Unlike the backlog sheet, every slot here holds a label, including status at index 1.
        return new String[]{bContext.getString(R.string.default_), bContext.getString(R.string.status_), bContext.getString(R.string.sprint_),
                bContext.getString(R.string.stages), bContext.getString(R.string.platform)};
    }
}
