/*
 * Holds app-wide state for the project screens: the signed-in project user, settings, language
 * labels, event data and a handler. It also builds default request bodies for the project list and
 * filter calls. Each Get...Post or Get...Filter builder makes a new request object with page zero,
 * an empty search and empty filter lists, so a caller can change it before sending without
 * affecting any other request. Shared state lives on the object returned by getInstance, and
 * GetLanguage and GetAllProjectPlanSprintPost read it back through that static accessor rather
 * than through this. Fixed choice lists for channels, contact methods, weekdays, weeks, months and
 * years are built on first use and then kept for the life of the instance.
 */
package com.lormetra.exceedersprojectslib;

import android.os.Handler;

import com.akexorcist.localizationactivity.ui.LocalizationApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AllInOnAttachmentsFilterObjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AllInOnAttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllInOnePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.languages.ProjectsLanguageFormDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.languages.ProjectsResponseLanguageFormDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AllProjectSprintProjectPlanFilterObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AllProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ExtrafilterObjectAlllProjectSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.BackLogPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ExtrafilterObjectBackLogDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.BugsPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ExtrafilterObjectBugsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ExtrafilterObjectDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ExtrafilterObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterOverallIndexPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterProgressIndexPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterSatisfactionIndexPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCommunicationPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetMatrixPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.IdNameDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ExtrafilterObjectRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementsPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksFilterObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.DeliverablesRoadBlockFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockFilterObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.ExtrafilterObjectSprintDelivarablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDeliverablesPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ExtrafilterObjectSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.DeliverablesDoneCancelFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ProjectSprintProjectPlanFilterObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends the localization library's application base class so the app can switch locale. The
 * fields below are package-private and are read and written through the plain getters and setters
 * further down.
 */
public class ProjectApplication extends LocalizationApplication {
    /**
     * GetLanguage reads this user's language code as soon as a label matches, so the user must be
     * set before any lookup can find an entry.
     */
    ProjectUserDAO projectUser;
    EspSettingsDAO espSettings;
    EventAppDAO appDAO;
    Handler mHandler;
    /**
     * Label table searched by GetLanguage. While it is null or its result list is empty, every
     * lookup returns the key word it was given.
     */
    ProjectsResponseLanguageFormDAO langages;
    /**
     * Starts as an empty list rather than null, so GetAllProjectPlanSprintPost can call size() on
     * it before any setter has run.
     */
    List<LoadResultDAO> projectsFromMini = new ArrayList<>();
    /**
     * These choice lists stay null until the matching Add helper builds them on first request.
     * After that the same objects are reused and never rebuilt, so any flag set on an entry stays
     * for the life of the instance.
     */
    List<IdNameDAO> channels = null;
    List<IdNameDAO> days = null;
    List<IdNameDAO> weeks = null;
    List<IdNameDAO> months = null;
    List<IdNameDAO> years = null;
    List<IdNameDAO> methods = null;


    /**
     * Static handle that getInstance hands out; in this class only getInstance assigns it.
     */
    static ProjectApplication application;

    /**
     * Locale the localization base class starts from. English here lines up with the "en" branch
     * in GetLanguage.
     */
    @Override
    public Locale getDefaultLanguage() {
        return Locale.ENGLISH;
    }

    /**
     * Returns the shared instance, creating one with the plain constructor the first time the
     * static field is found null. Every later call returns that same object, so state stored
     * through it (user, labels, project list) is seen by every caller that goes through this
     * method.
     */
    public static ProjectApplication getInstance() {
        if (application == null) {
            application = new ProjectApplication();
        }
        return application;
    }

    public ProjectUserDAO getProjectUser() {
        return projectUser;
    }

    public void setProjectUser(ProjectUserDAO projectUser) {
        this.projectUser = projectUser;
    }


    ProjectFilterPostDAO projectPostDAO;

    /**
     * Builds the default project list request: page 0, page size from
     * ProjectConstants.PAGE_SIZE_PROJECT, filter marked applied, template status "All", show all,
     * default grouping and all counters at zero.
     */
    public ProjectFilterPostDAO GetProjectPost() {
        ProjectFilterPostDAO postDAO = new ProjectFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE_PROJECT);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);
        postDAO.setProjectTemplateStatusFilterType("All");
        postDAO.setShowAll(true);
        postDAO.setCurrent_showing(0);
        postDAO.setTotal_unhealthy(0);
        postDAO.setTotal_all(0);
        postDAO.setViewGroupType("Default");

        // Every id list and its matching title list start empty except status. Status is preset to
        // the single id 1 paired with the title "Open". Keep each id list and its title list the
        // same length and in the same order when adding to them.
        ProjectPostObjectDAO postObject = new ProjectPostObjectDAO();
        postObject.setScope(0);
        postObject.setScope_title("All");
        postObject.setProjectGroupIds(new ArrayList<Integer>());
        postObject.setProjectOwners(new ArrayList<Integer>());
        postObject.setProjectStates(new ArrayList<Integer>());
        List<Integer> projectStatus = new ArrayList<>();
        projectStatus.add(1);
        postObject.setProjectStatus(projectStatus);
        postObject.setLabels(new ArrayList<Integer>());
        postObject.setProjectLabelTitles(new ArrayList<String>());
        postObject.setCategories(new ArrayList<Integer>());
        postObject.setProjectOwnerTitles(new ArrayList<String>());
        postObject.setProjectStateTitles(new ArrayList<String>());
        postObject.setCategoriesTitles(new ArrayList<String>());
        List<String> projectstatusTitles=new ArrayList<>();
        projectstatusTitles.add("Open");
        postObject.setProjectStatusTitles(projectstatusTitles);
        postObject.setProjectGroupTitles(new ArrayList<String>());
        // Due date fields start as empty strings rather than null.
        postObject.setDueDate("");
        postObject.setDueDateFrom("");
        postObject.setDueDateTo("");


        // Each of the three index ranges (progress, satisfaction, overall) is set to the widest
        // band, 0 to 100.
        ProjectFilterProgressIndexPostDAO progressIndexPostDAO = new ProjectFilterProgressIndexPostDAO();
        progressIndexPostDAO.setIndexStart(0);
        progressIndexPostDAO.setIndexEnd(100);
        postObject.setProgressIndex(progressIndexPostDAO);

        ProjectFilterSatisfactionIndexPostDAO satisfactionIndexPostDAO = new ProjectFilterSatisfactionIndexPostDAO();
        satisfactionIndexPostDAO.setIndexStart(0);
        satisfactionIndexPostDAO.setIndexEnd(100);
        postObject.setStatisfactionIndex(satisfactionIndexPostDAO);

        ProjectFilterOverallIndexPostDAO overallIndexPostDAO = new ProjectFilterOverallIndexPostDAO();
        overallIndexPostDAO.setIndexStart(0);
        overallIndexPostDAO.setIndexEnd(100);
        postObject.setOverallIndex(overallIndexPostDAO);


        // The extra filter object is attached with zero ids and an empty month, but the flag set
        // to false marks it as not in use. Set the flag to true after filling the object in.
        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectDAO extrafilterObjectDAO = new ExtrafilterObjectDAO();
        extrafilterObjectDAO.setDueOnMonth("");
        extrafilterObjectDAO.setProjectOwner(0);
        extrafilterObjectDAO.setProjectState(0);
        extrafilterObjectDAO.setProjectGroupId(0);
        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        postDAO.setFilterObject(postObject);

        return postDAO;
    }


    /**
     * The personas request carries only paging and search: page 0, ProjectConstants.PAGE_SIZE rows
     * and no search text.
     */
    public ProjectPersonasFilterPostDAO GetProjectPersonasPost() {
        ProjectPersonasFilterPostDAO postDAO = new ProjectPersonasFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        postDAO.setSearch("");
        return postDAO;
    }


    public EspSettingsDAO getEspSettings() {
        return espSettings;
    }

    public void setEspSettings(EspSettingsDAO espSettings) {
        this.espSettings = espSettings;
    }


    /**
     * Requests done and cancelled deliverables with a fixed page size of 500 rather than
     * ProjectConstants.PAGE_SIZE. Otherwise it uses the same empty deliverable filter as
     * GetDeliverablesPost.
     */
    public DeliverablesDoneCancelFilterPostDAO GetDoneCancelDeliverablesPost() {
        DeliverablesDoneCancelFilterPostDAO postDAO = new DeliverablesDoneCancelFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setPageSize(500);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);

        // The extra filter (sprint 0, empty platform and stage titles) is attached but flagged as
        // unused.
        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectDeliverablesDAO extrafilterObjectDeliverablesDAO = new ExtrafilterObjectDeliverablesDAO();
        extrafilterObjectDeliverablesDAO.setSprintId(0);
        extrafilterObjectDeliverablesDAO.setSprintId(0);
        extrafilterObjectDeliverablesDAO.setPlatformTitle("");
        extrafilterObjectDeliverablesDAO.setStageTitle("");
        postDAO.setExtrafilterObject(extrafilterObjectDeliverablesDAO);


        // All status, sprint, stage and platform id and title lists start empty.
        DeliverablesPostObjectDAO deliverablesPostObjectDAO = new DeliverablesPostObjectDAO();
        deliverablesPostObjectDAO.setStatusIds(new ArrayList<Integer>());
        deliverablesPostObjectDAO.setStatusTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setSprintIds(new ArrayList<Integer>());
        deliverablesPostObjectDAO.setSprintTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setSprintTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setStageTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setPlatformTitles(new ArrayList<String>());
        postDAO.setFilterObject(deliverablesPostObjectDAO);

        return postDAO;
    }

    /**
     * The deliverable roadblock request starts with an empty deliverable id list. Callers add ids
     * to it before sending.
     */
    public DeliverablesRoadBlockFilterPostDAO GetRoadblockDeliverablesPost() {
        DeliverablesRoadBlockFilterPostDAO postDAO = new DeliverablesRoadBlockFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        postDAO.setSearch("");
        postDAO.setDeliverableIds(new ArrayList<Integer>());
        return postDAO;
    }


    /**
     * Default deliverables request. It has the same filter shape as GetDoneCancelDeliverablesPost,
     * but it is paged by ProjectConstants.PAGE_SIZE and grouped by "Default".
     */
    public DeliverablesRequirementFilterPostDAO GetDeliverablesPost() {
        DeliverablesRequirementFilterPostDAO postDAO = new DeliverablesRequirementFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);
        postDAO.setViewGroupType("Default");

        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectDeliverablesDAO extrafilterObjectDeliverablesDAO = new ExtrafilterObjectDeliverablesDAO();
        extrafilterObjectDeliverablesDAO.setSprintId(0);
        extrafilterObjectDeliverablesDAO.setSprintId(0);
        extrafilterObjectDeliverablesDAO.setPlatformTitle("");
        extrafilterObjectDeliverablesDAO.setStageTitle("");
        postDAO.setExtrafilterObject(extrafilterObjectDeliverablesDAO);


        DeliverablesPostObjectDAO deliverablesPostObjectDAO = new DeliverablesPostObjectDAO();
        deliverablesPostObjectDAO.setStatusIds(new ArrayList<Integer>());
        deliverablesPostObjectDAO.setStatusTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setSprintIds(new ArrayList<Integer>());
        deliverablesPostObjectDAO.setSprintTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setSprintTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setStageTitles(new ArrayList<String>());
        deliverablesPostObjectDAO.setPlatformTitles(new ArrayList<String>());
        postDAO.setFilterObject(deliverablesPostObjectDAO);

        return postDAO;
    }


    /**
     * Project id starts at 0, so it must be set before the request names a real project. Paging is
     * five rows per page from page 0, and the roadblock status list starts empty.
     */
    public RoadBlockFilterDAO GetRoadBloockFilter() {
        RoadBlockFilterDAO roadBlockFilterDAO = new RoadBlockFilterDAO();
        roadBlockFilterDAO.setProjectId(0);
        RoadBlockFilterObjectDAO filterObjectDAO = new RoadBlockFilterObjectDAO();
        filterObjectDAO.setRoadBlockStatus(new ArrayList<Integer>());
        roadBlockFilterDAO.setFilterObject(filterObjectDAO);
        roadBlockFilterDAO.setSearch("");
        roadBlockFilterDAO.setPageNum(0);
        roadBlockFilterDAO.setPageSize(5);
        return roadBlockFilterDAO;
    }

    /**
     * Same shape as GetRoadBloockFilter but for risks: project 0, empty status ids and titles, and
     * five rows per page. The local variable name is reused from the roadblock builder.
     */
    public RisksFilterDAO GetRisksFilter() {
        RisksFilterDAO roadBlockFilterDAO = new RisksFilterDAO();
        roadBlockFilterDAO.setProjectId(0);
        RisksFilterObjectDAO filterObjectDAO = new RisksFilterObjectDAO();
        filterObjectDAO.setRiskStatus(new ArrayList<Integer>());
        filterObjectDAO.setRiskStatusTitles(new ArrayList<String>());
        roadBlockFilterDAO.setFilterObject(filterObjectDAO);
        roadBlockFilterDAO.setSearch("");
        roadBlockFilterDAO.setPageNum(0);
        roadBlockFilterDAO.setPageSize(5);
        return roadBlockFilterDAO;
    }

    /**
     * Trackers request: paging plus six empty filter lists (relates-to, sprint, status, impact,
     * quality and responsible).
     */
    public ProjectTrackersFilterPostDAO GetProjectTrackersPost() {
        ProjectTrackersFilterPostDAO filterPostDAO = new ProjectTrackersFilterPostDAO();
        filterPostDAO.setPageNum(0);
        filterPostDAO.setAvailable(0);
        filterPostDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        filterPostDAO.setSearch("");

        TrackerPostObjectDAO trackerPostObjectDAO = new TrackerPostObjectDAO();
        trackerPostObjectDAO.setRelatesToFilter(new ArrayList<Integer>());
        trackerPostObjectDAO.setSprintFilter(new ArrayList<Integer>());
        trackerPostObjectDAO.setStatusFilter(new ArrayList<Integer>());
        trackerPostObjectDAO.setImpactFilter(new ArrayList<Integer>());
        trackerPostObjectDAO.setQualityFilter(new ArrayList<Integer>());
        trackerPostObjectDAO.setResponsibleFilter(new ArrayList<Integer>());
        filterPostDAO.setFilterObject(trackerPostObjectDAO);


        return filterPostDAO;
    }

    /**
     * Bugs request. It differs from most list requests here in two defaults: sort type 2 and
     * filterApplied set to false.
     */
    public ProjectBugsFilterPostDAO GetProjectBugsPost() {
        ProjectBugsFilterPostDAO postDAO = new ProjectBugsFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setSortType(2);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        postDAO.setSearch("");
        postDAO.setFilterApplied(false);
        postDAO.setViewGroupType("Default");


        // The extra filter object is attached with whatever defaults its own constructor gives,
        // and it is flagged as unused.
        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectBugsDAO extrafilterObjectDAO = new ExtrafilterObjectBugsDAO();


        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        // Every bug filter list, including tags and their titles, starts empty.
        BugsPostObjectDAO postObject = new BugsPostObjectDAO();
        postObject.setRelatesTo(new ArrayList<Integer>());
        postObject.setStatus(new ArrayList<Integer>());
        postObject.setSprintId(new ArrayList<Integer>());
        postObject.setTypeId(new ArrayList<Integer>());
        postObject.setCreatedByIds(new ArrayList<Integer>());
        postObject.setAssignedToIds(new ArrayList<Integer>());
        postObject.setPriorityIds(new ArrayList<Integer>());
        postObject.setTags(new ArrayList<Integer>());
        postObject.setProjectTagsTitles(new ArrayList<String>());
        postDAO.setFilterObject(postObject);


        return postDAO;
    }

    /**
     * Builds the attachment list request from the caller's input. The entity id becomes the
     * project id, and the page number and size are copied across, so postInputDAO must not be
     * null. Module and uploader lists start empty, visibility is 0 and the search is empty.
     */
    public AllInOnAttachmentsPostDAO GetAllAttachmentFilter(AttachmentAllInOnePostInputDAO postInputDAO) {
        AllInOnAttachmentsPostDAO postDAO = new AllInOnAttachmentsPostDAO();

        postDAO.setProjectId(postInputDAO.getEntityId());
        postDAO.setPageNum(postInputDAO.getPageNo());
        postDAO.setPageSize(postInputDAO.getPageSize());


        ArrayList<Integer> modelInts = new ArrayList<>();
        ArrayList<Integer> uploadints = new ArrayList<>();
        AllInOnAttachmentsFilterObjectPostDAO filterObjectPostDAO = new AllInOnAttachmentsFilterObjectPostDAO();
        filterObjectPostDAO.setModule(modelInts);
        filterObjectPostDAO.setVisibility(0);
        filterObjectPostDAO.setUploadedBy(uploadints);

        postDAO.setFilterObject(filterObjectPostDAO);


        postDAO.setSearch("");
        return postDAO;
    }

    /**
     * Backlog request: page size 100, sort type 3, filter applied, and grouping "Requirement"
     * rather than "Default".
     */
    public ProjectBackLogFilterPostDAO GetProjectBackLogPost() {

        ProjectBackLogFilterPostDAO postDAO = new ProjectBackLogFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setPageSize(100);
        postDAO.setSearch("");
        postDAO.setSortType(3);
        postDAO.setFilterApplied(true);
        postDAO.setViewGroupType("Requirement");


        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectBackLogDAO extrafilterObjectDAO = new ExtrafilterObjectBackLogDAO();


        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        // Requirement, stage and platform filters start empty; the extra filter is attached but
        // flagged unused.
        BackLogPostObjectDAO postObjectDAO = new BackLogPostObjectDAO();
        postObjectDAO.setRequirementIds(new ArrayList<Integer>());
        postObjectDAO.setRequirementTitles(new ArrayList<String>());
        postObjectDAO.setStageTitles(new ArrayList<String>());
        postObjectDAO.setPlatformTitles(new ArrayList<String>());


        postDAO.setFilterObject(postObjectDAO);


        return postDAO;


    }

    /**
     * Sprint deliverables request: paging from the shared constant, default grouping, an extra
     * filter with empty platform and stage titles, and empty status, requirement, stage and
     * platform lists.
     */
    public SprintDelivareablesFilterPostDAO GetSprintDeliverablePost() {

        SprintDelivareablesFilterPostDAO postDAO = new SprintDelivareablesFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);
        postDAO.setViewGroupType("Default");


        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectSprintDelivarablesDAO extrafilterObjectDAO = new ExtrafilterObjectSprintDelivarablesDAO();
        extrafilterObjectDAO.setPlatformTitle("");
        extrafilterObjectDAO.setStageTitle("");


        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        SprintDeliverablesPostObjectDAO postObjectDAO = new SprintDeliverablesPostObjectDAO();
        postObjectDAO.setStatusIds(new ArrayList<Integer>());
        postObjectDAO.setStatusTitles(new ArrayList<String>());
        postObjectDAO.setRequirementIds(new ArrayList<Integer>());
        postObjectDAO.setRequirementTitles(new ArrayList<String>());
        postObjectDAO.setStageTitles(new ArrayList<String>());
        postObjectDAO.setPlatformTitles(new ArrayList<String>());

        postDAO.setFilterObject(postObjectDAO);


        return postDAO;


    }

    /**
     * Returns the stored list itself, so a caller that changes it changes what
     * GetAllProjectPlanSprintPost reads.
     */
    public List<LoadResultDAO> getProjectsFromMini() {
        return projectsFromMini;
    }

    /**
     * Replaces the stored list. A null here makes GetAllProjectPlanSprintPost throw when it calls
     * size().
     */
    public void setProjectsFromMini(List<LoadResultDAO> projectsFromMini) {
        this.projectsFromMini = projectsFromMini;
    }


    /**
     * Matrix request: page 0, up to 1000 rows, an empty ResMatIds list and no search text.
     */
    public GetMatrixPost GetMatrixFilterPost() {
        GetMatrixPost postDAO = new GetMatrixPost();
        postDAO.setResMatIds(new ArrayList<Integer>());
        postDAO.setPageNum(0);
        postDAO.setPageSize(1000);
        postDAO.setAvailable(0);
        postDAO.setSearch("");
        return postDAO;
    }

    /**
     * Communication request, built the same way as GetMatrixFilterPost but with an empty
     * CommPlanIds list in place of the matrix ids.
     */
    public GetCommunicationPost GetCommunicationPost() {
        GetCommunicationPost postDAO = new GetCommunicationPost();
        postDAO.setCommPlanIds(new ArrayList<Integer>());
        postDAO.setPageNum(0);
        postDAO.setPageSize(1000);
        postDAO.setAvailable(0);
        postDAO.setSearch("");
        return postDAO;
    }


    /**
     * Requirements request: sort type 2, filter applied and default grouping. All label, priority,
     * state, set, creator, persona, requirement and tag lists start empty.
     */
    public ProjectRequirementFilterPostDAO GetProjectRequirementPost() {

        ProjectRequirementFilterPostDAO postDAO = new ProjectRequirementFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setAvailable(0);
        postDAO.setSortType(2);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);
        postDAO.setViewGroupType("Default");


        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectRequirementDAO extrafilterObjectDAO = new ExtrafilterObjectRequirementDAO();


        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        RequirementsPostObjectDAO postObject = new RequirementsPostObjectDAO();
        postObject.setLabels(new ArrayList<Integer>());
        postObject.setPriority(new ArrayList<Integer>());
        postObject.setProjectLabelTitles(new ArrayList<String>());
        // The requirement ids further down get a list of their own, separate from this one.
        ArrayList<Integer> stateIds = new ArrayList<>();
        postObject.setState(stateIds);
        postObject.setStateTitles(new ArrayList<String>());
        postObject.setSets(new ArrayList<Integer>());
        postObject.setSetsTitle(new ArrayList<String>());
        postObject.setCreatedByIds(new ArrayList<Integer>());
        postObject.setCreatedbyTitle(new ArrayList<String>());
        postObject.setPersonaIds(new ArrayList<Integer>());
        postObject.setPersonaTitles(new ArrayList<String>());
        postObject.setProjectPriorityTitles(new ArrayList<String>());

        new ArrayList<Integer>();

        // The requirement ids use their own list instance, not the state list
        postObject.setRequirementIds(new ArrayList<Integer>());
        postObject.setTags(new ArrayList<Integer>());
        postObject.setProjectTagsTitles(new ArrayList<String>());


        // The requirement id list is attached but flagged as not part of the filter. Set this to
        // true when filling in requirement ids.
        postObject.setConsiderRequirementIdInFilter(false);

        postDAO.setFilterObject(postObject);


        return postDAO;


    }

    /**
     * Sprint list request carrying the current time, with the status filter preset to past due,
     * current and upcoming sprints.
     */
    public ProjectSprintFilterPostDAO GetProjectSprintPost() {

        ProjectSprintFilterPostDAO postDAO = new ProjectSprintFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setPageSize(ProjectConstants.PAGE_SIZE);
        postDAO.setAvailable(0);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);
        postDAO.setViewGroupType("Default");


        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectSprintDAO extrafilterObjectDAO = new ExtrafilterObjectSprintDAO();


        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        // A literal Z is appended to the time string from ProjectsShared. That string must
        // therefore come back without a zone suffix of its own, or the result ends up carrying
        // two.
        postDAO.setCurrentDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        ProjectSprintFilterObjectDAO postObject = new ProjectSprintFilterObjectDAO();


        // The three status names are sent exactly as written here. The sprint sign status list
        // starts empty.
        List<String> sprintStatus = new ArrayList<>();
        sprintStatus.add("PastDue");
        sprintStatus.add("Current");
        sprintStatus.add("Upcoming");
        postObject.setSprintStatus(sprintStatus);
        postObject.setSprintSignStatus(new ArrayList<String>());

        postDAO.setFilterObject(postObject);


        return postDAO;


    }


    /**
     * Project plan sprint request for one project: page size 5000, and both status lists empty.
     * GetProjectSprintPost, by contrast, presets three statuses.
     */
    public ProjectSprintProjectPlanFilterPostDAO GetProjectPlanSprintPost() {

        ProjectSprintProjectPlanFilterPostDAO postDAO = new ProjectSprintProjectPlanFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setPageSize(5000);
        postDAO.setAvailable(0);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);
        postDAO.setViewGroupType("Default");


        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectSprintDAO extrafilterObjectDAO = new ExtrafilterObjectSprintDAO();


        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        postDAO.setCurrentDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        ProjectSprintProjectPlanFilterObjectDAO postObject = new ProjectSprintProjectPlanFilterObjectDAO();

        postObject.setSprintStatus(new ArrayList<String>());
        postObject.setSprintSignStatus(new ArrayList<String>());

        postDAO.setFilterObject(postObject);


        return postDAO;


    }


    /**
     * Project plan request across several projects: page size 100000, statuses limited to Current
     * and Upcoming, and project ids and names taken from the list stored on the shared instance.
     */
    public AllProjectSprintProjectPlanFilterPostDAO GetAllProjectPlanSprintPost() {

        AllProjectSprintProjectPlanFilterPostDAO postDAO = new AllProjectSprintProjectPlanFilterPostDAO();
        postDAO.setPageNum(0);
        postDAO.setPageSize(100000);
        postDAO.setAvailable(0);
        postDAO.setSearch("");
        postDAO.setFilterApplied(true);
        postDAO.setViewGroupType("Default");


        postDAO.setApplyExtrafilterObject(false);
        ExtrafilterObjectAlllProjectSprintDAO extrafilterObjectDAO = new ExtrafilterObjectAlllProjectSprintDAO();


        postDAO.setExtrafilterObject(extrafilterObjectDAO);


        postDAO.setCurrentDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        // Ids and names are filled in the same loop, so position i in each list refers to the same
        // project. For example, projects {4, "A"} and {9, "B"} give ids [4, 9] and names ["A",
        // "B"]. An empty stored list leaves both lists empty.
        List<Integer> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Reads through getInstance rather than this, so the list comes from the static instance
        // set by setProjectsFromMini on that object.
        if (ProjectApplication.getInstance().getProjectsFromMini().size() > 0) {
            for (LoadResultDAO loadResultDAO : ProjectApplication.getInstance().getProjectsFromMini()) {
                ids.add(loadResultDAO.getId());
                names.add(loadResultDAO.getName());
            }
        }

        postDAO.setProjectId(ids);
        postDAO.setProjectIdsNames(names);

        AllProjectSprintProjectPlanFilterObjectDAO postObject = new AllProjectSprintProjectPlanFilterObjectDAO();

        List<String> sprintStatus = new ArrayList<>();
        sprintStatus.add("Current");
        sprintStatus.add("Upcoming");

        postObject.setSprintStatus(sprintStatus);
        postObject.setSprintSignStatus(new ArrayList<String>());

        postDAO.setFilterObject(postObject);


        return postDAO;


    }


    /**
     * Collects the non-empty form type strings into one list in a fixed order: 1, 6, 7, 8, 2, 3,
     * 4, 5, 9 to 12, 14 to 28, then 13 last. Every argument must be non-null because length() is
     * called on each. Empty strings are dropped and duplicates are kept. For example, formType1
     * "A", formType2 "B", formType6 "D", formType13 "C" and all others empty give [A, D, B, C].
     */
    public LoadCreateProjectPostDAO GetCreatePostDataPost(String formType1, String formType2, String formType3, String formType4, String formType5, String formType6, String formType7, String formType8,
                                                          String formType9, String formType10, String formType11, String formType12, String formType13, String formType14,
                                                          String formType15, String formType16, String formType17, String formType18, String formType19, String formType20,
                                                          String formType21, String formType22, String formType23, String formType24, String formType25, String formType26,
                                                          String formType27, String formType28
    ) {

        LoadCreateProjectPostDAO postDAO = new LoadCreateProjectPostDAO();
        List<String> formTypes = new ArrayList<>();
        if (formType1.length() > 0)
            formTypes.add(formType1);
        if (formType6.length() > 0)
            formTypes.add(formType6);
        if (formType7.length() > 0)
            formTypes.add(formType7);
        if (formType8.length() > 0)
            formTypes.add(formType8);
        if (formType2.length() > 0)
            formTypes.add(formType2);
        if (formType3.length() > 0)
            formTypes.add(formType3);
        if (formType4.length() > 0)
            formTypes.add(formType4);
        if (formType5.length() > 0)
            formTypes.add(formType5);
        if (formType9.length() > 0)
            formTypes.add(formType9);
        if (formType10.length() > 0)
            formTypes.add(formType10);

        if (formType11.length() > 0)
            formTypes.add(formType11);
        if (formType12.length() > 0)
            formTypes.add(formType12);

        if (formType14.length() > 0)
            formTypes.add(formType14);
        if (formType15.length() > 0)
            formTypes.add(formType15);
        if (formType16.length() > 0)
            formTypes.add(formType16);
        if (formType17.length() > 0)
            formTypes.add(formType17);
        if (formType18.length() > 0)
            formTypes.add(formType18);
        if (formType19.length() > 0)
            formTypes.add(formType19);
        if (formType20.length() > 0)
            formTypes.add(formType20);
        if (formType21.length() > 0)
            formTypes.add(formType21);
        if (formType22.length() > 0)
            formTypes.add(formType22);
        if (formType23.length() > 0)
            formTypes.add(formType23);
        if (formType24.length() > 0)
            formTypes.add(formType24);
        if (formType25.length() > 0)
            formTypes.add(formType25);
        if (formType26.length() > 0)
            formTypes.add(formType26);
        if (formType27.length() > 0)
            formTypes.add(formType27);
        if (formType28.length() > 0)
            formTypes.add(formType28);


        if (formType13.length() > 0)
            formTypes.add(formType13);


        postDAO.setFormTypeArray(formTypes);
        return postDAO;
    }


    /**
     * Returns the id of the first entry whose lowercased name equals containerName, or 0 when the
     * list is null, empty or has no match. containerName itself is not lowercased, so pass it in
     * lower case: an entry named "Risks" matches "risks" but not "Risks". Every entry's name must
     * be non-null.
     */
    public int GetContainerVisibilityByName(List<LoadResultDAO> loadResult, String containerName) {
        if (loadResult != null && loadResult.size() > 0) {
            for (LoadResultDAO resultDAO : loadResult) {
                if (resultDAO.getName().toLowerCase().equals(containerName))
                    return resultDAO.getId();
            }
        }
        return 0;
    }


    public ProjectsResponseLanguageFormDAO getLangages() {
        return langages;
    }

    public void setLangages(ProjectsResponseLanguageFormDAO langages) {
        this.langages = langages;
    }


    /**
     * Finds the label whose module, section and key word all equal the arguments. It returns the
     * English value when the user's language code is "en" and the Arabic value when it is "ar".
     * The key word itself comes back when the table is missing or empty, nothing matches, or the
     * code is anything else.
     */
    public String GetLanguage(String module, String section, String keyWord) {
        String keyValue = keyWord;
        if (langages != null && langages.getResult() != null && langages.getResult().size() > 0) {
            for (ProjectsLanguageFormDAO projectsLanguageFormDAO : langages.getResult()) {
                if (projectsLanguageFormDAO.getModule().equals(module) && projectsLanguageFormDAO.getFormSection().equals(section) && projectsLanguageFormDAO.getLabelKeyword().equals(keyWord)) {
                    // Reached only on a match, and the user on the getInstance object must be
                    // non-null here; the code is read afresh for each comparison.
                    if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("en")) {
                        keyValue = projectsLanguageFormDAO.getLabelValueEn();
                    } else if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                        keyValue = projectsLanguageFormDAO.getLabelValueAr();
                    }
                    // Stops at the first match, so a later entry with the same module, section and
                    // key word is never used.
                    break;
                }
            }
        }


        return keyValue;
    }


    /**
     * Returns a new list of ten module settings, from labels through comments, in the order shown.
     * Each entry pairs a capitalised label with a lowercase name and is switched on. Callers can
     * change the returned entries without affecting later calls.
     */
    public List<ProjectSettingObjectDAO> GetDefaultProjectSettings() {
        List<ProjectSettingObjectDAO> settingObjectDAOS = new ArrayList<>();


        ProjectSettingObjectDAO labels = new ProjectSettingObjectDAO();
        labels.setLabel("Labels");
        labels.setName("labels");
        labels.setValue(true);
        settingObjectDAOS.add(labels);

        ProjectSettingObjectDAO requirements = new ProjectSettingObjectDAO();
        requirements.setLabel("Requirements");
        requirements.setName("requirements");
        requirements.setValue(true);
        settingObjectDAOS.add(requirements);


        ProjectSettingObjectDAO signatures = new ProjectSettingObjectDAO();
        signatures.setLabel("Signatures");
        signatures.setName("signatures");
        signatures.setValue(true);
        settingObjectDAOS.add(signatures);


        ProjectSettingObjectDAO workspace = new ProjectSettingObjectDAO();
        workspace.setLabel("Workspace");
        workspace.setName("workspace");
        workspace.setValue(true);
        settingObjectDAOS.add(workspace);


        ProjectSettingObjectDAO phases = new ProjectSettingObjectDAO();
        phases.setLabel("Phases");
        phases.setName("phases");
        phases.setValue(true);
        settingObjectDAOS.add(phases);


        ProjectSettingObjectDAO issues = new ProjectSettingObjectDAO();
        issues.setLabel("Issues");
        issues.setName("issues");
        issues.setValue(true);
        settingObjectDAOS.add(issues);


        ProjectSettingObjectDAO risks = new ProjectSettingObjectDAO();
        risks.setLabel("Risks");
        risks.setName("risks");
        risks.setValue(true);
        settingObjectDAOS.add(risks);


        ProjectSettingObjectDAO sprints = new ProjectSettingObjectDAO();
        sprints.setLabel("Sprints");
        sprints.setName("sprints");
        sprints.setValue(true);
        settingObjectDAOS.add(sprints);


        ProjectSettingObjectDAO attachments = new ProjectSettingObjectDAO();
        attachments.setLabel("Attachments");
        attachments.setName("attachments");
        attachments.setValue(true);
        settingObjectDAOS.add(attachments);


        ProjectSettingObjectDAO comments = new ProjectSettingObjectDAO();
        comments.setLabel("Comments");
        comments.setName("comments");
        comments.setValue(true);
        settingObjectDAOS.add(comments);


        return settingObjectDAOS;
    }


    public Handler getmHandler() {
        return mHandler;
    }


    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }


    public EventAppDAO getAppDAO() {
        return appDAO;
    }


    public void setAppDAO(EventAppDAO appDAO) {
        this.appDAO = appDAO;
    }





    /**
     * Builds the channel list on first use, then returns only the names in list order: Online
     * Meeting, Onsite Meeting, Application, Correspondence. The string list is new on each call.
     */
    public List<String>GetChannels()
    {
        AddChannels();
        List<String>itemsList=new ArrayList<>();
        if(channels!=null && channels.size()>0)
        {
            for(IdNameDAO idNameDAO:channels)
               itemsList.add(idNameDAO.getName());
        }
        return  itemsList;

    }

    /**
     * Looks up a channel by id when id is positive, otherwise by exact, case-sensitive name. It
     * returns null when nothing matches, or when id is 0 or less and name is null or empty. For
     * example, (2, anything) gives Onsite Meeting and (0, "Application") gives the entry with id
     * 3.
     */
    public IdNameDAO GetChannelByIdOrName(int id,String name)
    {
        AddChannels();
        if(channels!=null && channels.size()>0)
        {
            for(IdNameDAO dao:channels)
            {
                if(id>0)
                {
                    if(id==dao.getId())
                        return  dao;
                }
                else
                {
                    if(name!=null&& name.length()>0)
                    {
                        if(name.equals(dao.getName()))
                            return dao;
                    }
                }
            }
        }
        return  null;
    }



    /**
     * Builds the weekday list on the first call only, marking the days named in selectedDays.
     * Later calls ignore selectedDays and return the same seven shared entries, with their checked
     * flags as the first call left them.
     */
    public List<IdNameDAO> GetDays(String selectedDays)
    {
        AddDays(selectedDays );
        if(days!=null && days.size()>0)
        {
            return days;
        }
        return  null;

    }

    /**
     * Unlike the other lookups, this one does not build its list, so it returns null until GetDays
     * has run at least once. It uses the same id-then-name rule as GetChannelByIdOrName; for
     * example, id 1 finds Sunday.
     */
    public IdNameDAO GetDaysByIdOrName(int id,String name)
    {

        if(days!=null && days.size()>0)
        {
            for(IdNameDAO dao:days)
            {
                if(id>0)
                {
                    if(id==dao.getId())
                        return  dao;
                }
                else
                {
                    if(name!=null&& name.length()>0)
                    {
                        if(name.equals(dao.getName()))
                            return dao;
                    }
                }
            }
        }
        return  null;
    }




    /**
     * Returns the names of the three week choices, in order: 1 Week, 2 Weeks, 3 Weeks.
     */
    public List<String>GetWeekly()
    {
        AddWeekly();
        List<String>itemsList=new ArrayList<>();
        if(weeks!=null && weeks.size()>0)
        {
            for(IdNameDAO idNameDAO:weeks)
                itemsList.add(idNameDAO.getName());
        }
        return  itemsList;

    }

    /**
     * Uses the id-or-name rule of the channel lookup over the week list, building the list first
     * if needed; id 3 gives "3 Weeks".
     */
    public IdNameDAO GetWeekByIdOrName(int id,String name)
    {
        AddWeekly();
        if(weeks!=null && weeks.size()>0)
        {
            for(IdNameDAO dao:weeks)
            {
                if(id>0)
                {
                    if(id==dao.getId())
                        return  dao;
                }
                else
                {
                    if(name!=null&& name.length()>0)
                    {
                        if(name.equals(dao.getName()))
                            return dao;
                    }
                }
            }
        }
        return  null;
    }


    /**
     * Returns the names of the eleven month choices, 1 Month through 11 Months, building the list
     * first if needed.
     */
    public List<String>GetMonths()
    {
        AddMontly();
        List<String>itemsList=new ArrayList<>();
        if(months!=null && months.size()>0)
        {
            for(IdNameDAO idNameDAO:months)
                itemsList.add(idNameDAO.getName());
        }
        return  itemsList;

    }

    /**
     * Uses the id-or-name rule over the month list; for example, id 11 or name "11 Months" gives
     * the last entry.
     */
    public IdNameDAO GetMonthByIdOrName(int id,String name)
    {
        AddMontly();
        if(months!=null && months.size()>0)
        {
            for(IdNameDAO dao:months)
            {
                if(id>0)
                {
                    if(id==dao.getId())
                        return  dao;
                }
                else
                {
                    if(name!=null&& name.length()>0)
                    {
                        if(name.equals(dao.getName()))
                            return dao;
                    }
                }
            }
        }
        return  null;
    }



    /**
     * Returns the names of the six year choices, 1 Year through 6 Years.
     */
    public List<String>GetYears()
    {
        AddYearly();
        List<String>itemsList=new ArrayList<>();
        if(years!=null && years.size()>0)
        {
            for(IdNameDAO idNameDAO:years)
                itemsList.add(idNameDAO.getName());
        }
        return  itemsList;

    }

    /**
     * Uses the id-or-name rule over the year list; an id above 6 with any name returns null,
     * because a positive id never falls back to the name.
     */
    public IdNameDAO GetYearByIdOrName(int id,String name)
    {
        AddYearly();
        if(years!=null && years.size()>0)
        {
            for(IdNameDAO dao:years)
            {
                if(id>0)
                {
                    if(id==dao.getId())
                        return  dao;
                }
                else
                {
                    if(name!=null&& name.length()>0)
                    {
                        if(name.equals(dao.getName()))
                            return dao;
                    }
                }
            }
        }
        return  null;
    }

    /**
     * Returns the names of the four contact methods, in order: Email, Whatsapp, SMS, Call.
     */
    public List<String>GetMethods()
    {
        AddMethods();
        List<String>itemsList=new ArrayList<>();
        if(methods!=null && methods.size()>0)
        {
            for(IdNameDAO idNameDAO:methods)
                itemsList.add(idNameDAO.getName());
        }
        return  itemsList;

    }

    /**
     * Uses the id-or-name rule over the method list; name matching is exact, so "sms" does not
     * find "SMS".
     */
    public IdNameDAO GetMethodByIdOrName(int id,String name)
    {
        AddMethods();
        if(methods!=null && methods.size()>0)
        {
            for(IdNameDAO dao:methods)
            {
                if(id>0)
                {
                    if(id==dao.getId())
                        return  dao;
                }
                else
                {
                    if(name!=null&& name.length()>0)
                    {
                        if(name.equals(dao.getName()))
                            return dao;
                    }
                }
            }
        }
        return  null;
    }




    /**
     * Builds the four contact methods once. Ids run 1 to 4 and index is always id minus 1, the
     * same rule every list built here follows.
     */
    private void AddMethods()
    {
        if(methods==null)
        {
            methods=new ArrayList<>();

            IdNameDAO idNameDAO1=new IdNameDAO();
            idNameDAO1.setId(1);
            idNameDAO1.setIndex(0);
            idNameDAO1.setName("Email");
            methods.add(idNameDAO1);


            IdNameDAO idNameDAO2=new IdNameDAO();
            idNameDAO2.setId(2);
            idNameDAO2.setIndex(1);
            idNameDAO2.setName("Whatsapp");
            methods.add(idNameDAO2);


            IdNameDAO idNameDAO3=new IdNameDAO();
            idNameDAO3.setId(3);
            idNameDAO3.setIndex(2);
            idNameDAO3.setName("SMS");
            methods.add(idNameDAO3);


            IdNameDAO idNameDAO4=new IdNameDAO();
            idNameDAO4.setId(4);
            idNameDAO4.setIndex(3);
            idNameDAO4.setName("Call");
            methods.add(idNameDAO4);

        }
    }

    /**
     * Builds the four channels once, with ids 1 to 4 and indexes 0 to 3 in the order GetChannels
     * returns them.
     */
    private void AddChannels()
    {
        if(channels==null)
        {
            channels=new ArrayList<>();

            IdNameDAO idNameDAO1=new IdNameDAO();
            idNameDAO1.setId(1);
            idNameDAO1.setIndex(0);
            idNameDAO1.setName("Online Meeting");
            channels.add(idNameDAO1);


            IdNameDAO idNameDAO2=new IdNameDAO();
            idNameDAO2.setId(2);
            idNameDAO2.setIndex(1);
            idNameDAO2.setName("Onsite Meeting");
            channels.add(idNameDAO2);


            IdNameDAO idNameDAO3=new IdNameDAO();
            idNameDAO3.setId(3);
            idNameDAO3.setIndex(2);
            idNameDAO3.setName("Application");
            channels.add(idNameDAO3);


            IdNameDAO idNameDAO4=new IdNameDAO();
            idNameDAO4.setId(4);
            idNameDAO4.setIndex(3);
            idNameDAO4.setName("Correspondence");
            channels.add(idNameDAO4);


        }
    }

    /**
     * Parses selectedDays as comma-separated day numbers 1 to 7, where 1 is Sunday and 7 is
     * Saturday. A value with no comma is taken whole as a single id. Tokens are compared as exact
     * strings, so "2,4" checks Monday and Wednesday, while "2, 4" checks only Monday because " 4"
     * does not equal "4". Null or empty input leaves every day unchecked.
     */
    private void AddDays(String selectedDays)
    {

        if(days==null)
        {
            String[] selIds=null;
            if(selectedDays!=null && selectedDays.length()>0)
            {
                try {
                    if (!selectedDays.contains(",")) {
                        selIds = new String[1];
                        selIds[0] = selectedDays ;
                    } else {
                        selIds = selectedDays.split(",");

                    }
                }
                catch (Exception e)
                {

                }

            }

            days=new ArrayList<>();

            // Seven entries, each with id i+1, index i and its name from getDayByNumber.
            for(int i=0;i<7;i++)
            {
                IdNameDAO idNameDAO1=new IdNameDAO();
                idNameDAO1.setId(i+1);
                idNameDAO1.setIndex(i);
                if(selIds!=null && selIds.length>0)
                {
                    // Checks every token without breaking, so a repeated id just sets the same
                    // flag again.
                    for(String s:selIds)
                    {
                        if(s.equals(""+idNameDAO1.getId()))
                        {
                            idNameDAO1.setUserChecked(true);
                        }
                    }
                }


                idNameDAO1.setName(getDayByNumber(idNameDAO1.getId()));
                days.add(idNameDAO1);
            }
        }
    }


    /**
     * Three entries, with the singular name for the first and plural after: id 1 gives "1 Week"
     * and id 3 gives "3 Weeks".
     */
    private void AddWeekly()
    {
        if(weeks==null)
        {
            weeks=new ArrayList<>();

            for(int i=0;i<3;i++)
            {
                IdNameDAO idNameDAO1=new IdNameDAO();
                idNameDAO1.setId(i+1);
                idNameDAO1.setIndex(i);
                if(i==0)
                    idNameDAO1.setName(""+idNameDAO1.getId()+" Week");
                else
                idNameDAO1.setName(""+idNameDAO1.getId()+" Weeks");

                weeks.add(idNameDAO1);
            }

        }
    }


    /**
     * Eleven entries: i from 0 to 10 gives ids 1 to 11, named "1 Month", then "2 Months" up to "11
     * Months".
     */
    private void AddMontly()
    {
        if(months==null)
        {
            months=new ArrayList<>();

            for(int i=0;i<11;i++)
            {
                IdNameDAO idNameDAO1=new IdNameDAO();
                idNameDAO1.setId(i+1);
                idNameDAO1.setIndex(i);
                if(i==0)
                    idNameDAO1.setName(""+idNameDAO1.getId()+" Month");
                else
                    idNameDAO1.setName(""+idNameDAO1.getId()+" Months");

                months.add(idNameDAO1);
            }

        }
    }

    /**
     * Six entries, with ids 1 to 6 named "1 Year" then "2 Years" up to "6 Years".
     */
    private void AddYearly()
    {
        if(years==null)
        {
            years=new ArrayList<>();

            for(int i=0;i<6;i++)
            {
                IdNameDAO idNameDAO1=new IdNameDAO();
                idNameDAO1.setId(i+1);
                idNameDAO1.setIndex(i);
                if(i==0)
                    idNameDAO1.setName(""+idNameDAO1.getId()+" Year");
                else
                    idNameDAO1.setName(""+idNameDAO1.getId()+" Years");

                years.add(idNameDAO1);
            }

        }
    }



    /**
     * Maps 1 to 7 onto Sunday through Saturday, with the week starting on Sunday; any other number
     * returns null. AddDays only ever passes 1 to 7.
     */
    public String getDayByNumber(int day)
    {
        switch (day)
        {

            case 1:
                return  "Sunday";
            case 2:
                return  "Monday";
            case 3:
                return  "Tuesday";
            case 4:
                return  "Wednesday";
            case 5:
                return  "Thursday";
            case 6:
                return  "Friday";
            case 7:
                return  "Saturday";
        }
        return null;
    }



}
