/*
 * Collects answers about a sprint: whether it met the project due date, whether it had financial
 * impact or road blocks, a reason text for the first two, lessons learned, special notes, two
 * extra-info strings, creator data, and project and sprint ids. Every field is write-only here, so
 * the values are read back only by reflection, such as a serializer.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class ProjectsSprintQuestionsPostDAO implements Serializable {

    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private String extraInfo1;
    private String extraInfo2;
    /**
     * Kept apart from hasAnyFinancialImpact. Nothing here clears the reason when the flag is false
     * or requires it when the flag is true.
     */
    private String financialImpactReason;
    /**
     * The boolean answers default to false, so an answer that was never set reads the same as an
     * explicit no.
     */
    private boolean hasAnyFinancialImpact;
    private boolean hasAnyRoadBlocks;
    private String lessonsLearned;
    private boolean meetingProjectDueDate;
    /**
     * Independent of meetingProjectDueDate, so a reason can be stored whatever the flag says.
     */
    private String projectDueDateReason;
    private int projectID;
    private String specialNotes;
    /**
     * The sprint and project ids stay 0 until set; an int cannot show that a value is missing.
     */
    private int sprintId;

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setFinancialImpactReason(String financialImpactReason) {
        this.financialImpactReason = financialImpactReason;
    }

    public void setHasAnyFinancialImpact(boolean hasAnyFinancialImpact) {
        this.hasAnyFinancialImpact = hasAnyFinancialImpact;
    }

    public void setHasAnyRoadBlocks(boolean hasAnyRoadBlocks) {
        this.hasAnyRoadBlocks = hasAnyRoadBlocks;
    }

    public void setLessonsLearned(String lessonsLearned) {
        this.lessonsLearned = lessonsLearned;
    }

    public void setMeetingProjectDueDate(boolean meetingProjectDueDate) {
        this.meetingProjectDueDate = meetingProjectDueDate;
    }

    public void setProjectDueDateReason(String projectDueDateReason) {
        this.projectDueDateReason = projectDueDateReason;
    }

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    public void setSpecialNotes(String specialNotes) {
        this.specialNotes = specialNotes;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }
}
