/*
 * Holds one project phase: its ids, title, owner, dates, extra info, state, sort index and
 * position, a selection flag, and a flag and module name for behaving like an entity. Its phase
 * sections appear both as a single PhasesSectionsDAO and as a list under result. Many values can
 * be both set and read. state, sortIndex, phaseId and the single phaseSections can only be read,
 * while position and projectId can only be set. The dates and phaseId are strings and are not
 * checked here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class PhasesDAO implements Serializable {

    public static String BUNDLE_KEY = "PhasesDAO";
    private boolean behaveLikeEntity;
    private String behaveLikeModule;
    private String dueDate;
    private String extraInfo;
    private boolean isBehaveLikeEntity;
    private boolean isSelected;
    /**
     * A boxed Integer, so getOwnerId may return null for a phase with no owner id, and assigning
     * that to an int would throw NullPointerException.
     */
    private Integer ownerId;
    private String phaseId;
    private String phaseOwner;
    /**
     * A single section object kept apart from the result list; nothing in this class links the two
     * or keeps them consistent.
     */
    private PhasesSectionsDAO phaseSections;
    private int position;
    private int projectId;
    private int projectPhaseId;
    private List<PhasesSectionsDAO> result;
    private int sortIndex;
    private String startDate;
    private int state;
    private String title;

    public String getBehaveLikeModule() {
        return behaveLikeModule;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public String getPhaseOwner() {
        return phaseOwner;
    }

    public PhasesSectionsDAO getPhaseSections() {
        return phaseSections;
    }

    public int getProjectPhaseId() {
        return projectPhaseId;
    }

    public List<PhasesSectionsDAO> getResult() {
        return result;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBehaveLikeEntity() {
        return isBehaveLikeEntity;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes isBehaveLikeEntity, the field that isBehaveLikeEntity() returns, so a value set here
     * is the one read back there.
     */
    public void setBehaveLikeEntity(boolean behaveLikeEntity) {
        this.isBehaveLikeEntity = behaveLikeEntity;
    }

    public void setBehaveLikeModule(String behaveLikeModule) {
        this.behaveLikeModule = behaveLikeModule;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhaseOwner(String phaseOwner) {
        this.phaseOwner = phaseOwner;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list are visible through
     * getResult.
     */
    public void setResult(List<PhasesSectionsDAO> result) {
        this.result = result;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
