/*
 * Holds the context for tracker input as a serializable object. It carries a project id, one
 * entity id or a list of them, the entity name and type, placeholder text, and add and edit
 * permission flags.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import java.io.Serializable;
import java.util.List;

public class InputTrackerPostDAO implements Serializable {

    /**
     * Static, so it is left out of serialization; its value matches the simple class name.
     */
    public static String BUNDLE_KEY = "InputTrackerPostDAO";
    private boolean canAdd;
    private boolean canEdit;
    private int entityId;
    private List<Integer> entityIds;
    private String entityName;
    private String entityType;
    /**
     * setCanAdd and setCanEdit write isCanAdd and isCanEdit, which isCanAdd() and isCanEdit()
     * read, so each flag round-trips through its pair.
     */
    private boolean isCanAdd;
    private boolean isCanEdit;
    private String placeHolder;
    private int projectId;

    public int getEntityId() {
        return entityId;
    }

    /**
     * Returns the stored list reference, not a copy, or null if none was set.
     */
    public List<Integer> getEntityIds() {
        return entityIds;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public int getProjectId() {
        return projectId;
    }

    public boolean isCanAdd() {
        return isCanAdd;
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanAdd(boolean canAdd) {
        this.isCanAdd = canAdd;
    }

    public void setCanEdit(boolean canEdit) {
        this.isCanEdit = canEdit;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityIds(List<Integer> entityIds) {
        this.entityIds = entityIds;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
