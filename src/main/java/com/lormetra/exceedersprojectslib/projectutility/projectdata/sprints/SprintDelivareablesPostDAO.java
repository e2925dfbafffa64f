/*
 * Describes an action on a sprint's deliverables, holding both a single deliverable id and a list
 * of ids alongside the sprint id. The action, the single id and the list can be read back, but the
 * sprint id is write-only.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import java.util.List;

public class SprintDelivareablesPostDAO extends BaseDAO {

    /**
     * Static and not final, with the class's simple name as its value; it is not part of an
     * instance's serialized state.
     */
    public static String BUNDLE_KEY = "SprintDelivareablesPostDAO";
    /**
     * The action is free text, and no set of allowed values is checked here.
     */
    private String action;
    private int deliverableId;
    /**
     * Kept apart from deliverableId, and nothing here decides which of the two applies. The list
     * is stored by reference and is null until set.
     */
    private List<Integer> deliverableIds;
    private int sprintId;

    public String getAction() {
        return action;
    }

    public int getDeliverableId() {
        return deliverableId;
    }

    public List<Integer> getDeliverableIds() {
        return deliverableIds;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDeliverableId(int deliverableId) {
        this.deliverableId = deliverableId;
    }

    public void setDeliverableIds(List<Integer> deliverableIds) {
        this.deliverableIds = deliverableIds;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }
}
