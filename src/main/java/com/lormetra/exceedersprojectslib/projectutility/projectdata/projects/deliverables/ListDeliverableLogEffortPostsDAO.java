/*
 * Wraps a list of effort entries together with a lock flag, as plain stored values with no logic
 * between them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

public class ListDeliverableLogEffortPostsDAO extends BaseDAO {
    public static String BUNDLE_KEY = "ListDeliverableLogEffortPostsDAO";
    private boolean isLockedScreen;
    /**
     * Stored and returned as the same reference the caller passed in, not a copy; null until
     * setEfforts_list runs.
     */
    private List<DeliverableLogEffortPostDAO> efforts_list;

    public boolean isLockedScreen() {
        return isLockedScreen;
    }

    public void setLockedScreen(boolean lockedScreen) {
        isLockedScreen = lockedScreen;
    }

    public List<DeliverableLogEffortPostDAO> getEfforts_list() {
        return efforts_list;
    }

    public void setEfforts_list(List<DeliverableLogEffortPostDAO> efforts_list) {
        this.efforts_list = efforts_list;
    }
}
