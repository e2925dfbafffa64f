/*
 * Carries a loose bundle of signals and payloads. These are many boolean reload flags plus
 * optional filter objects, updated records, a chosen project, template, set, tracker or bug
 * entity, an entity id and a metadata string. Every field has a plain getter and setter pair with
 * no checks and no copying, so any mix of flags and payloads can be set on one instance. Anything
 * not set stays at false, 0 or null, so a reader should test only the fields it expects and
 * null-check object payloads. Unlike EventAppDAO this class is not Serializable.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import com.lormetra.attachmentdata.AttachmentResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AllInOnAttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AllProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectSharedUserPostDAO;

public class EventMessage {

    /**
     * Every reload flag starts as false, and a reader sees a request only after a setter is called
     * with true. No method here resets a flag once it has been set.
     */
    private boolean isReloadPersonaList;

    /**
     * The sprint filter and its reload flag sit together but are independent fields, so setting
     * one leaves the other unchanged.
     */
    private ProjectSprintFilterPostDAO sprint_filter;
    private boolean isReloadSprints;

    /**
     * The field name is capitalized. Its accessors are isOutLookDisconnected and
     * setOutLookDisconnected, without the leading Is.
     */
    private boolean IsOutLookDisconnected;
    private boolean isReloadRoadBlock;
    private boolean isReloadSets;
    private boolean isReloadBugs;
    private boolean isReloadProjectList;
    private boolean isReloadGeneratedList;
    private boolean isReloadProjectplan;
    private boolean isReloadProjectSprintDeliverableList;


    private boolean isReloadProjectattachmenntList;
    private boolean isReloadMySpace;
    private boolean isReloadProjectBacklogList;
    private boolean isReloadPhaseRequirements;
    /**
     * Two flags are declared on one line. Each has its own accessor pair, so list and detail
     * reloads can be requested separately or together.
     */
    private boolean isReloadProjectRequirementList, isReloadProjectRequirementDetaill;
    private boolean isReloadProjectUserList;
    private boolean isReloadRisks;

    private boolean isReloadComments;
    private boolean isReloadParties;
    private boolean isReloadTrackers;
    private boolean isReloadAcceptance;

    /**
     * The name is capitalized like IsOutLookDisconnected, and the field is read through
     * isShowHideAddBoard. It is false until set.
     */
    private boolean ShowHideAddBoard;
    /**
     * This is a primitive int, so an id that was never set reads as 0 and cannot be told apart
     * from a real id of 0.
     */
    private int entity_id;


    public boolean isOutLookDisconnected() {
        return IsOutLookDisconnected;
    }

    public void setOutLookDisconnected(boolean outLookDisconnected) {
        IsOutLookDisconnected = outLookDisconnected;
    }

    public boolean isReloadRoadBlock() {
        return isReloadRoadBlock;
    }

    /**
     * Boolean setters drop the is prefix of their field while the getters keep it. For example,
     * isReloadRoadBlock is written by setReloadRoadBlock and read by isReloadRoadBlock.
     */
    public void setReloadRoadBlock(boolean reloadRoadBlock) {
        isReloadRoadBlock = reloadRoadBlock;
    }

    public boolean isReloadPersonaList() {
        return isReloadPersonaList;
    }

    public void setReloadPersonaList(boolean reloadPersonaList) {
        isReloadPersonaList = reloadPersonaList;
    }

    public boolean isReloadProjectRequirementDetaill() {
        return isReloadProjectRequirementDetaill;
    }

    public void setReloadProjectRequirementDetaill(boolean reloadProjectRequirementDetaill) {
        isReloadProjectRequirementDetaill = reloadProjectRequirementDetaill;
    }

    /**
     * The object payloads from here on default to null. The getters hand back the exact reference
     * that was stored, so a receiver that changes a returned object changes the one the sender
     * still holds.
     */
    private ProjectFilterPostDAO filterApplied;

    private ProjectSharedUserPostDAO udpated_user;

    /**
     * These are two separate slots of the same type, one for a requirement and one for a
     * sub-requirement. Both can travel in one message without one overwriting the other.
     */
    private ProjectsRequirementsDAO updatedRequirement;
    private ProjectsRequirementsDAO updatedsubRequirement;
    /**
     * This is one deletion flag for the whole message. Nothing ties it to a particular payload, so
     * its meaning depends on which payload the reader inspects alongside it.
     */
    private boolean isDeleted;
    private AttachmentResponseDAO attachmentObject;
    private ProjectRequirementFilterPostDAO requirement_filter;
    private DeliverablesRequirementFilterPostDAO deliverlabe_filter;
    private ProjectBackLogFilterPostDAO backlog_filter;

    /**
     * Like every object field, this stays null unless a sender stores a value.
     */
    private ResponseProjectsAssCategoriesPostDAO responsecategories;
    private ProjectsDAO mProject;

    private ProjectSaveFilePostDAO updated_file;

    private SprintDelivareablesFilterPostDAO sprint_deliverable_filters;
    /**
     * These two fields are declared without private, so code in this package can read or assign
     * them directly as well as through their accessors.
     */
    ProjectSprintProjectPlanFilterPostDAO project_plan_filter;
    AllProjectSprintProjectPlanFilterPostDAO all_project_plan_filter;
    private ProjectBugsFilterPostDAO bugs_filter;
    private RoadBlockFilterDAO roadblock_filter;
    /**
     * The attachment filter is separate from attachmentObject and updated_file. Each has its own
     * accessors, and setting one does not touch the others.
     */
    private AllInOnAttachmentsPostDAO attachment_filter;
    private RisksFilterDAO risks_filter;
    private EntityBugCreateDAO selectionBugEntity;
    private SetsDAO mSet;
    private ProjectTrackersFilterPostDAO tracker_fitler;
    private TrackerDAO mTracker;
    /**
     * mSet and selectedSet are both SetsDAO but are distinct fields, so setting one leaves the
     * other null.
     */
    private SetsDAO selectedSet;
    /**
     * This is a free-form string. Nothing here imposes a format or checks it for null or empty.
     */
    private String metaData;

    public EventMessage() {
    }

    public RisksFilterDAO getRisks_filter() {
        return risks_filter;
    }

    public boolean isReloadRisks() {
        return isReloadRisks;
    }

    public void setReloadRisks(boolean reloadRisks) {
        isReloadRisks = reloadRisks;
    }

    /**
     * The risks filter and isReloadRisks are set independently, so a sender wanting both a new
     * filter and a reload must call both setters.
     */
    public void setRisks_filter(RisksFilterDAO risks_filter) {
        this.risks_filter = risks_filter;
    }

    public AllInOnAttachmentsPostDAO getAttachment_filter() {
        return attachment_filter;
    }

    public void setAttachment_filter(AllInOnAttachmentsPostDAO attachment_filter) {
        this.attachment_filter = attachment_filter;
    }

    public RoadBlockFilterDAO getRoadblock_filter() {
        return roadblock_filter;
    }

    public void setRoadblock_filter(RoadBlockFilterDAO roadblock_filter) {
        this.roadblock_filter = roadblock_filter;
    }

    public boolean isReloadParties() {
        return isReloadParties;
    }

    public void setReloadParties(boolean reloadParties) {
        // This stores the value exactly as given, so passing false clears a reload request set
        // earlier on this same instance.
        isReloadParties = reloadParties;

    }

    /**
     * A field's place among the methods has no effect in Java. Like the other object fields, this
     * one starts as null.
     */
    private SortRequirementPost msort;

    public SortRequirementPost getMsort() {
        return msort;
    }

    public void setMsort(SortRequirementPost msort) {
        this.msort = msort;
    }

    public TrackerDAO getmTracker() {
        return mTracker;
    }

    public void setmTracker(TrackerDAO mTracker) {
        this.mTracker = mTracker;
    }

    public boolean isReloadTrackers() {
        return isReloadTrackers;
    }

    public void setReloadTrackers(boolean reloadTrackers) {
        isReloadTrackers = reloadTrackers;
    }

    /**
     * The accessor names keep the field's spelling, tracker_fitler, so callers must use
     * getTracker_fitler and setTracker_fitler.
     */
    public ProjectTrackersFilterPostDAO getTracker_fitler() {
        return tracker_fitler;
    }

    public void setTracker_fitler(ProjectTrackersFilterPostDAO tracker_fitler) {
        this.tracker_fitler = tracker_fitler;
    }

    public SetsDAO getmSet() {
        return mSet;
    }

    public void setmSet(SetsDAO mSet) {
        this.mSet = mSet;
    }

    public ProjectsDAO getSelectedTemaplate() {
        return SelectedTemaplate;
    }

    public void setSelectedTemaplate(ProjectsDAO selectedTemaplate) {
        SelectedTemaplate = selectedTemaplate;
    }

    /**
     * This is declared after its getter and setter, which Java allows because method bodies may
     * refer to any field of the class. The capitalized name and its spelling are kept in the
     * accessor names.
     */
    private ProjectsDAO SelectedTemaplate;

    public ProjectsRequirementsDAO getUpdatedsubRequirement() {
        return updatedsubRequirement;
    }

    public void setUpdatedsubRequirement(ProjectsRequirementsDAO updatedsubRequirement) {
        this.updatedsubRequirement = updatedsubRequirement;
    }

    public boolean isShowHideAddBoard() {
        return ShowHideAddBoard;
    }

    public void setShowHideAddBoard(boolean showHideAddBoard) {
        ShowHideAddBoard = showHideAddBoard;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public boolean isReloadGeneratedList() {
        return isReloadGeneratedList;
    }

    public void setReloadGeneratedList(boolean reloadGeneratedList) {
        isReloadGeneratedList = reloadGeneratedList;
    }

    public boolean isReloadMySpace() {
        return isReloadMySpace;
    }

    public void setReloadMySpace(boolean reloadMySpace) {
        isReloadMySpace = reloadMySpace;
    }

    /**
     * This is separate from project_plan_filter, which holds a different type, so both can be set
     * on the same message.
     */
    public AllProjectSprintProjectPlanFilterPostDAO getAll_project_plan_filter() {
        return all_project_plan_filter;
    }

    public void setAll_project_plan_filter(AllProjectSprintProjectPlanFilterPostDAO all_project_plan_filter) {
        this.all_project_plan_filter = all_project_plan_filter;
    }

    public SetsDAO getSelectedSet() {
        return selectedSet;
    }

    public void setSelectedSet(SetsDAO selectedSet) {
        this.selectedSet = selectedSet;
    }

    public boolean isReloadSets() {
        return isReloadSets;
    }

    public void setReloadSets(boolean reloadSets) {
        isReloadSets = reloadSets;
    }

    public boolean isReloadBugs() {
        return isReloadBugs;
    }

    public void setReloadBugs(boolean reloadBugs) {
        isReloadBugs = reloadBugs;
    }

    public ProjectBugsFilterPostDAO getBugs_filter() {
        return bugs_filter;
    }

    public void setBugs_filter(ProjectBugsFilterPostDAO bugs_filter) {
        this.bugs_filter = bugs_filter;
    }

    public EntityBugCreateDAO getSelectionBugEntity() {
        return selectionBugEntity;
    }

    public void setSelectionBugEntity(EntityBugCreateDAO selectionBugEntity) {
        this.selectionBugEntity = selectionBugEntity;
    }

    public ProjectsRequirementsDAO getUpdatedRequirement() {
        return updatedRequirement;
    }

    public void setUpdatedRequirement(ProjectsRequirementsDAO updatedRequirement) {
        this.updatedRequirement = updatedRequirement;
    }

    public int getEntity_id() {
        return entity_id;
    }

    /**
     * A setter call is the only way to give this a nonzero value. Otherwise it reads 0.
     */
    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    public boolean isReloadPhaseRequirements() {
        return isReloadPhaseRequirements;
    }

    /**
     * The parameter is named reloadRequirements, but the value goes to isReloadPhaseRequirements
     * and not to isReloadProjectRequirementList.
     */
    public void setReloadPhaseRequirements(boolean reloadRequirements) {
        isReloadPhaseRequirements = reloadRequirements;
    }

    public boolean isReloadProjectplan() {
        return isReloadProjectplan;
    }

    public void setReloadProjectplan(boolean reloadProjectplan) {
        isReloadProjectplan = reloadProjectplan;
    }

    public ProjectSprintProjectPlanFilterPostDAO getProject_plan_filter() {
        return project_plan_filter;
    }

    public void setProject_plan_filter(ProjectSprintProjectPlanFilterPostDAO project_plan_filter) {
        this.project_plan_filter = project_plan_filter;
    }

    public SprintDelivareablesFilterPostDAO getSprint_deliverable_filters() {
        return sprint_deliverable_filters;
    }

    /**
     * The value is stored as the same reference. A later change to the passed filter object is
     * visible through getSprint_deliverable_filters.
     */
    public void setSprint_deliverable_filters(SprintDelivareablesFilterPostDAO sprint_deliverable_filters) {
        this.sprint_deliverable_filters = sprint_deliverable_filters;
    }

    public boolean isReloadProjectSprintDeliverableList() {
        return isReloadProjectSprintDeliverableList;
    }

    public void setReloadProjectSprintDeliverableList(boolean reloadProjectSprintDeliverableList) {
        isReloadProjectSprintDeliverableList = reloadProjectSprintDeliverableList;
    }

    public ProjectsDAO getmProject() {
        return mProject;
    }

    public void setmProject(ProjectsDAO mProject) {
        this.mProject = mProject;
    }

    public ResponseProjectsAssCategoriesPostDAO getResponsecategories() {
        return responsecategories;
    }

    public void setResponsecategories(ResponseProjectsAssCategoriesPostDAO responsecategories) {
        this.responsecategories = responsecategories;
    }

    public DeliverablesRequirementFilterPostDAO getDeliverlabe_filter() {
        return deliverlabe_filter;
    }

    public void setDeliverlabe_filter(DeliverablesRequirementFilterPostDAO deliverlabe_filter) {
        this.deliverlabe_filter = deliverlabe_filter;
    }


    public boolean isReloadAcceptance() {
        return isReloadAcceptance;
    }

    public void setReloadAcceptance(boolean reloadAcceptance) {
        isReloadAcceptance = reloadAcceptance;
    }

    public boolean isReloadProjectBacklogList() {
        return isReloadProjectBacklogList;
    }

    public void setReloadProjectBacklogList(boolean reloadProjectBacklogList) {
        isReloadProjectBacklogList = reloadProjectBacklogList;
    }

    public ProjectBackLogFilterPostDAO getBacklog_filter() {
        return backlog_filter;
    }

    public void setBacklog_filter(ProjectBackLogFilterPostDAO backlog_filter) {
        this.backlog_filter = backlog_filter;
    }

    public boolean isReloadComments() {
        return isReloadComments;
    }

    /**
     * Despite the parameter name reloadPersonas, this sets the comments flag. The persona list
     * flag is set only through setReloadPersonaList.
     */
    public void setReloadComments(boolean reloadPersonas) {
        isReloadComments = reloadPersonas;
    }

    public ProjectSprintFilterPostDAO getSprint_filter() {
        return sprint_filter;
    }

    public void setSprint_filter(ProjectSprintFilterPostDAO sprint_filter) {
        this.sprint_filter = sprint_filter;
    }

    public boolean isReloadSprints() {
        return isReloadSprints;
    }

    public void setReloadSprints(boolean reloadSprints) {
        isReloadSprints = reloadSprints;
    }

    public ProjectRequirementFilterPostDAO getRequirement_filter() {
        return requirement_filter;
    }

    public void setRequirement_filter(ProjectRequirementFilterPostDAO requirement_filter) {
        this.requirement_filter = requirement_filter;
    }

    public ProjectSaveFilePostDAO getUpdated_file() {
        return updated_file;
    }

    public void setUpdated_file(ProjectSaveFilePostDAO updated_file) {
        this.updated_file = updated_file;
    }

    /**
     * The getter carries the field's own name, isDeleted, while the setter is setDeleted.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * The getter and setter for attachmentObject are split by the user accessors, and together
     * they are the only access to this private field.
     */
    public AttachmentResponseDAO getAttachmentObject() {
        return attachmentObject;
    }

    public ProjectSharedUserPostDAO getUdpated_user() {
        return udpated_user;
    }

    public void setUdpated_user(ProjectSharedUserPostDAO udpated_user) {
        this.udpated_user = udpated_user;
    }

    public void setAttachmentObject(AttachmentResponseDAO attachmentObject) {
        this.attachmentObject = attachmentObject;
    }

    public boolean isReloadProjectUserList() {
        return isReloadProjectUserList;
    }

    /**
     * The field and its accessors keep the spelling attachmenn, so callers must use these exact
     * names.
     */
    public boolean isReloadProjectattachmenntList() {
        return isReloadProjectattachmenntList;
    }

    public void setReloadProjectattachmenntList(boolean reloadProjectattachmenntList) {
        isReloadProjectattachmenntList = reloadProjectattachmenntList;
    }

    public void setReloadProjectUserList(boolean reloadProjectUserList) {
        isReloadProjectUserList = reloadProjectUserList;
    }

    public boolean isReloadProjectRequirementList() {
        return isReloadProjectRequirementList;
    }

    public void setReloadProjectRequirementList(boolean reloadProjectRequirementList) {
        isReloadProjectRequirementList = reloadProjectRequirementList;
    }

    public boolean isReloadProjectList() {
        return isReloadProjectList;
    }

    public void setReloadProjectList(boolean reloadProjectList) {
        isReloadProjectList = reloadProjectList;
    }

    /**
     * Like the other filter payloads, this is null unless a sender sets it, so readers should
     * check for null before using it.
     */
    public ProjectFilterPostDAO getFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(ProjectFilterPostDAO filterApplied) {
        this.filterApplied = filterApplied;
    }
}
