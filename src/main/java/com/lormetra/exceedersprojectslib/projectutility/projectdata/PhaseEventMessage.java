/*
 * Carries a set of independent reload flags and optional object references that describe what
 * changed in a phase view, so one object can signal several refreshes at once. Each flag defaults
 * to false and each reference to null until its setter is called. Nothing in the class clears or
 * links them, so a receiver must check every flag it cares about. Guideline title, matrix,
 * question, checklist and communication each have both a flag and an object, while documents,
 * phase detail, phases, sections and section items have a flag only.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhaseCommunicationDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsDAO;

public class PhaseEventMessage {
    /**
     * Each boolean field is a primitive, so an unset flag reads as false rather than null.
     */
    private boolean isReloadGuidelineTitles;
    /**
     * Stored apart from isReloadGuidelineTitles, so setting one never sets the other; null means
     * no title was given.
     */
    private PhasesGuidelineTitleDAO expanded_guidelineTitle;
    private boolean isReloadMatrix;
    /**
     * Unlike the expanded_ fields, this one is named for a deleted item; the class stores whatever
     * is passed, and it stays null unless set.
     */
    private MatrixDAO deleted_matrix;
    private boolean isReloadQuestions;
    private PhasesQuestionsDAO expanded_question;
    private boolean isReloadCheckList;
    private PhasesChecklistDAO expanded_checklist;
    private boolean isReloadCommunication;
    /**
     * Follows the same pattern as deleted_matrix: kept as given, with no link to
     * isReloadCommunication.
     */
    private PhaseCommunicationDAO delete_communication;
    private boolean isReloadDocuments;
    /**
     * This field's name starts with set, so its accessors come out as isSetReloadPhaseDetail and
     * setSetReloadPhaseDetail, unlike the other flags.
     */
    private boolean setReloadPhaseDetail;
    private boolean isReloadPhases;
    private boolean isReloadSections;
    private boolean isReloadSectionItems;


    public boolean isReloadGuidelineTitles() {
        return isReloadGuidelineTitles;
    }

    public void setReloadGuidelineTitles(boolean reloadGuidelineTitles) {
        isReloadGuidelineTitles = reloadGuidelineTitles;
    }

    public PhasesGuidelineTitleDAO getExpanded_guidelineTitle() {
        return expanded_guidelineTitle;
    }

    public void setExpanded_guidelineTitle(PhasesGuidelineTitleDAO expanded_guidelineTitle) {
        this.expanded_guidelineTitle = expanded_guidelineTitle;
    }

    public boolean isReloadCheckList() {
        return isReloadCheckList;
    }

    public void setReloadCheckList(boolean reloadCheckList) {
        isReloadCheckList = reloadCheckList;
    }

    public PhasesChecklistDAO getExpanded_checklist() {
        return expanded_checklist;
    }

    public void setExpanded_checklist(PhasesChecklistDAO expanded_checklist) {
        this.expanded_checklist = expanded_checklist;
    }

    public boolean isReloadCommunication() {
        return isReloadCommunication;
    }

    public void setReloadCommunication(boolean reloadCommunication) {
        isReloadCommunication = reloadCommunication;
    }

    public PhaseCommunicationDAO getDelete_communication() {
        return delete_communication;
    }

    public void setDelete_communication(PhaseCommunicationDAO delete_communication) {
        this.delete_communication = delete_communication;
    }

    public MatrixDAO getDeleted_matrix() {
        return deleted_matrix;
    }

    public void setDeleted_matrix(MatrixDAO deleted_matrix) {
        this.deleted_matrix = deleted_matrix;
    }

    public boolean isReloadMatrix() {
        return isReloadMatrix;
    }

    public void setReloadMatrix(boolean reloadMatrix) {
        isReloadMatrix = reloadMatrix;
    }

    public PhasesQuestionsDAO getExpanded_question() {
        return expanded_question;
    }

    public void setExpanded_question(PhasesQuestionsDAO expanded_question) {
        this.expanded_question = expanded_question;
    }

    public boolean isReloadQuestions() {
        return isReloadQuestions;
    }

    public void setReloadQuestions(boolean reloadQuestions) {
        isReloadQuestions = reloadQuestions;
    }

    public boolean isReloadDocuments() {
        return isReloadDocuments;
    }

    public void setReloadDocuments(boolean reloadDocuments) {
        isReloadDocuments = reloadDocuments;
    }

    public boolean isSetReloadPhaseDetail() {
        return setReloadPhaseDetail;
    }

    public void setSetReloadPhaseDetail(boolean setReloadPhaseDetail) {
        this.setReloadPhaseDetail = setReloadPhaseDetail;
    }

    public boolean isReloadPhases() {
        return isReloadPhases;
    }

    public void setReloadPhases(boolean reloadPhases) {
        isReloadPhases = reloadPhases;
    }

    public boolean isReloadSections() {
        return isReloadSections;
    }

    public void setReloadSections(boolean reloadSections) {
        isReloadSections = reloadSections;
    }

    public boolean isReloadSectionItems() {
        return isReloadSectionItems;
    }

    public void setReloadSectionItems(boolean reloadSectionItems) {
        isReloadSectionItems = reloadSectionItems;
    }
}
