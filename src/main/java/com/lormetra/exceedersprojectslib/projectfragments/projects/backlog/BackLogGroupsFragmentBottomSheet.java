/*
 * Supplies the grouping choices for a backlog list to the shared group-type bottom sheet, which is
 * built from an Activity and reads each label from string resources.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.backlog;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.GroupTypesBottomSheet;

/** Groups the backlog by requirement, stage or platform, or not at all. */
public class BackLogGroupsFragmentBottomSheet extends GroupTypesBottomSheet {

    public BackLogGroupsFragmentBottomSheet(Activity context) {
        super(context);
    }

    @Override
    protected String[] GroupTypes() {
        // The array is positional: index 1 is left null here, the slot that the deliverables sheet
        // fills with its status label.
        return new String[]{bContext.getString(R.string.default_), null, bContext.getString(R.string.requirement_),
                bContext.getString(R.string.stage), bContext.getString(R.string.platform)};
    }
}
