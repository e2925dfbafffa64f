/*
 * Groups a list of MoveAndDeletePhaseItemsPost entries with the current phase id, a phase section
 * id and a user action string. The two ids and the list can be read back, while the action can
 * only be set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class ListAddItemToPhaseSectionPost implements Serializable {

    public static String BUNDLE_KEY = "ListAddItemToPhaseSectionPost";
    private int currentphaseId;
    private int phaseSectionId;
    private List<MoveAndDeletePhaseItemsPost> post;
    private String userAction;

    public int getCurrentphaseId() {
        return currentphaseId;
    }

    public int getPhaseSectionId() {
        return phaseSectionId;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<MoveAndDeletePhaseItemsPost> getPost() {
        return post;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
