/*
 * Groups one history entry for a project: who made the change as an id and a name, when as a
 * string, which entity was touched, and the list of per-column changes as
 * CreateNewProjectHistoryChangeSetPostDAO items. CreateNewProjectPostDAO carries one of these in
 * its historian field.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;
import java.util.List;

public class CreateNewProjectHistoryPostDAO extends BaseDAO implements Serializable {

    public static String BUNDLE_KEY = "CreateNewProjectHistoryPostDAO";

    private int stateChangedBy;
    private String stateChangedByName;
    private String lastUpdatedDate;
    private int entityId;
    private String entityName;
    /**
     * This list is package-private and null until set. The setter keeps the given list object
     * itself, so edits made afterwards through either reference are seen by both. Java
     * serialization needs the list object and each item in it to be serializable.
     */
    List<CreateNewProjectHistoryChangeSetPostDAO> changedItems;

    public int getStateChangedBy() {
        return stateChangedBy;
    }

    public void setStateChangedBy(int stateChangedBy) {
        this.stateChangedBy = stateChangedBy;
    }

    public String getStateChangedByName() {
        return stateChangedByName;
    }

    public void setStateChangedByName(String stateChangedByName) {
        this.stateChangedByName = stateChangedByName;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public List<CreateNewProjectHistoryChangeSetPostDAO> getChangedItems() {
        return changedItems;
    }

    public void setChangedItems(List<CreateNewProjectHistoryChangeSetPostDAO> changedItems) {
        this.changedItems = changedItems;
    }
}
