/*
 * Holds the string keys shared between code that stores a named value and code that reads it back,
 * so both sides use one constant and the key text matches exactly. Nearly every key is a public
 * static final String literal, which Java treats as a compile-time constant and copies into each
 * class that references it. Two keys, IsMemberUsers and IsSettingUsers, are not final, so they are
 * read at run time and can be reassigned. The class has no methods and no other state.
 */
package constants;

/**
 * A match depends on exact string equality, and the values mix casing styles, such as
 * "IsFromInterview" next to "isEdit", so code should use the constant rather than retype its text.
 */
public class ExtraKeys {
    /**
     * Changing a final literal here reaches another class only after that class is recompiled,
     * because the compiler has copied the old value into it.
     */
    public static final String  LOCATIONS                  = "Locations";
    public static final String  ROLE                       = "role";
    public static final String  ADD_LOCAL_TASK             = "addLocalTask";
    public static final String  SELECTED_TAB_POSITION      = "SelectTabPosition";
    public static final String  CAN_MOVE                   = "canMove";
    public static final String  MOVE_TYPE                  = "MoveType";
    public static final String  IGNORE_INTERVIEWER         = "ignoreInterviewer";
    /**
     * The trailing underscore is part of the key: a lookup for "IsAdd" would not find a value
     * stored under IS_ADD. The same holds for the other keys ending in an underscore, such as
     * TAB_ID, RESUME_ID and STATUS.
     */
    public static final String  IS_ADD                     = "IsAdd_";
    /**
     * The key text "isMyCandidate_" shares no words with the constant name, so raw-string lookups
     * must use the value as written.
     */
    public static final String  IS_REFFERED_BY             = "isMyCandidate_";
    public static final String  IS_SELECTION               = "isSelection_";
    public static final String  TAB_ID                     = "tabId_";
    public static final String  RESUME_ID                  = "resumeId_";
    public static final String  STATUS                     = "status_";
    public static final String  PASSWORD                   = "PASSWORD";
    public static final String  USER                       = "user";
    public static final String  VACANCY                    = "vacancy";
    public static final String  CANDIDATE                  = "Candidate";
    public static final String  TEAM                       = "Team";
    public static final String  TEAM_ID                    = "TeamId";
    public static final String  TAGS_LIST                  = "TagsList";
    public static final String  ACTION                     = "Action";
    public static final String  STAGE_ID                   = "StageId";
    public static final String  INTERVIEW_ID               = "interviewId_";
    /**
     * Changing the spelling of this literal, or of the two that follow, changes the key itself,
     * and values stored under the old text would no longer be found through the constant.
     */
    public static final String  INTERVIEWERS               = "interviwers";
    public static final String  INTERVIEW_MEDUM            = "interviewMedum";
    public static final String  INTERVIEW_TYPE             = "interviewtType";
    public static final String  IDENEDI_KEY                = "idendiKey_";
    public static final String  COMMENTS                   = "comments";
    public static final String  INTERVIEW_DETAIL           = "InterviewDetail";
    public static final String  IS_FROM_INTERVIEW          = "IsFromInterview";

    public static final String  IS_FROM_ACTIVITY           = "IsFromActivity";
    public static final  String  IS_DISQUALIFY             = "isDisqualify";

    /**
     * COMMENT ("comment") and COMMENTS ("comments") are two separate keys differing by one letter,
     * so each reader must use the same one its writer used.
     */
    public static final String  COMMENT                    = "comment" ;
    public static final String  VACANCY_DETAILS            = "vacancyDetails";
    public static final String  JOB_SEEKER_DETAIL          = "job_seeker_details";
    public static final String  RECRUITER_DETAIL           = "recruiter_details";
    /**
     * CLIENT_ID, JOB_SEEKER_ID and RECRUITER_ID use snake_case values while LOCATION_ID and most
     * IDs below use camelCase; only the value decides the key.
     */
    public static final String CLIENT_ID                   = "client_id";
    public static final String JOB_SEEKER_ID               = "job_seeker_id";
    public static final String RECRUITER_ID                = "recruiter_id";
    public static final String LOCATION_ID                 = "locationId";
    public static final String  CANDIDATE_DETAILS          = "candidateDetails";
    public static final String  VACANCY_CANDIDATE_TAG_ID   = "vacancyCandidateTagId";
    public static final String  POSITION                   = "position";
    public static final String  CANDIDATE_ID               = "candidateId";
    public static final String  VACANCY_ID                 = "vacancyId";
    public static final String  CANDIDATE_POSITION         = "candidatePosition";
    /**
     * RATE ("rate") and RATES ("rates") are distinct keys, as are STAGE ("Stage") and STAGE_ID
     * ("StageId").
     */
    public static final String  RATE                       = "rate";
    public static final String  JOB_APPLICATION_ID         = "JobApplicationId";
    public static final String  FRAGMENT_TO_LOAD           = "FragmentToLoad";
    public static final String  CLIENT_DETAIL              = "client_details";
    public static final String  MESSAGE                    = "message";
    public static final String  USER_TYPE                  = "userType";
    public static final String  CARD_COLOR                 = "cardColor";
    public static final String  PROFILE_STATUS             = "profile_status";
    public static final String  IS_VIEW                    = "isViewMode";
    public static final String  VACANCY_SKILLS             = "vacancySkills";
    public static final String  SELECTED_PROFILE           = "selectedProfile";
    public static final String  IS_PUBLIC                  = "isPublic";
    public static final String  IS_CHECK_ENABLE            = "isCheckEnable";
    public static final String  VACANCY_NAME               = "vacancyName";
    public static final String  CANDIDATE_NAME             = "candidateName";
    public static final String  RATES                      = "rates";
    public static final String  ORGANIZATION_ID            = "organizationId";
    public static final String  FILTER_BY_ID               = "filterById";
    public static final String  AGENCY_STATUS              = "AgencyStatus";
    /**
     * The key text is "hideAddProfile" while the constant reads SHOW_ADD_PROFILE; what a true
     * value means is settled by how writer and reader treat it, not by either word.
     */
    public static final String  SHOW_ADD_PROFILE           = "hideAddProfile";
    public static final String  STAGE                      = "Stage";
    public static final String  POSITION_DESC              = "PositionDesc";
    public static final String  IS_LINK_TEAM               = "IsLinkTeam";
    public static final String  AGENCY_ID                  = "agencyId";
    public static final String  AGENCY_NAME                = "agencyName";
    public static final String  GROUP_ID                   = "groupId";
    public static final String  RESPONSIBILITIES           = "responsibilities";
    public static final String  DEEP_LINK_CANDIDATE        = "deepLinkCandidate";
    public static final String  CANDIDATE_EMAIL            = "CandidateEmail";
    public static final String  AGENCY                     = "agency";
    public static final String  IS_SINGLE_SELECTION        = "isSingleSelection";
    public static final String  HOME_TOPIC_IDS             = "HomeTopicIds";
    public static final String  IS_SHARE_WITH              = "isShareWith";
    public static final String  IS_DEFAULT                 = "isDefault";
    public static final String  ADD_DYNAMIC_USERS          = "addDynamicUser";
    /**
     * Unlike the rest, these two fields are not final: any class can assign a new string, after
     * which every lookup through the field uses the new key while values stored earlier stay under
     * the old one. Not being constants, they are not copied into other classes at compile time.
     */
    public static       String  IsMemberUsers              = "IsMemberUser";
    public static       String  IsSettingUsers             = "IsSettingUsers";
    public static final String  USER_NOT_LINK              = "userNotLink";
    public static final String  ADD_DYNAMIC_EMAIL_USERS    = "addDynamicEmailUsers";
    public static final String  VACANCY_STATUS             = "vacancyStatus";
    public static final String  TASKS_DETAIL               = "TasksDetail";
    public static final String  VACANCY_OWNER              = "VacancyOwner";
    public static final String  APPLICATION_VIEW           = "applicationView";
    public static final String  REQUEST_SERVER_CALL        = "requestServerCall";
    /**
     * The key is "TagModel", so it cannot collide with TAGS_LIST ("TagsList") even though the
     * constant names overlap.
     */
    public static final String  TAG                        = "TagModel";
    public static final String  TITLE                      = "Title";
    public static final String  FILTER_DATA                = "FilterData";
    public static final String  HIDE_FILTER                = "hideFilter";
    public static final String  ENTITY_TYPE                = "EntityType";
    public static final String  TEMPLATE_ID                = "TemplateId";
    public static final String  VACANCY_EXPERIENCE_MODEL   = "vacancyExperience";
    public static final String  VACANCY_SALARY_MODEL       = "salaryRange";
    public static final String  IS_ADDED_VACANCY           = "isAdded";
    public static final String  IS_CLIENT_ADD              = "isClientAdded";
    public static final String  IS_MOVE_TO_SUGGEST         = "ismovetosuggest";
    public static final String  IS_FROM_PROFILE            = "isFromProfile";
    public static final String  VACANCY_CANDIDATE          = "vacancyCandidate";
    public static final String  SHOW_SUB_TITLE             = "showSubTitle";
    public static final String  IS_UPDATE_VACANCY_SKILLS   = "isUpdateVacancySkill";
    public static final String  SHOW_CANDIDATES            = "showCandidates";
    public static final String  OK_TEXT                    = "okText";
    public static final String  CANDIDATE_TYPE             = "CandidateType";
    public static final String  IS_EDIT_AREAS_OF_SPECIALITY= "isEditAreaOfSpeciality";
    public static final String  IS_FROM_VACANCY_DETAIL     = "IsFromVacancyDetail";
    public static final String  IS_CLIENT                  = "isClient";
    public static final String  LANGUAGES                  = "Languages";
    public static final String  PROJECT_DETAILS            = "projectDetails";
    public static final String  IS_SHORT_LIST              = "isShortlist";
    public static final String  SETTINGS_TEMPLATE_NAME     = "templateName";
    public static final String  IS_NOT_REGISTERED          = "isNotRegistered";
    public static final String  IS_FROM_CLIENT             = "IsFromClient";
    /**
     * SELECTED_LOCATIONS ("selectedLocations_", with its underscore) and LOCATIONS ("Locations")
     * are separate keys.
     */
    public static final String  SELECTED_LOCATIONS         = "selectedLocations_";
    public static final String  IS_STAGE_ACTION_TASK       = "isStageActionTask";
    public static final String  IS_EDIT                    = "isEdit";
    public static final String  ADD_RESUME_OBJECT          = "addResumeObject";
    public static final String  ADD_AGENCY                 = "addAgency";
    public static final String  IS_ADD_AGENCY              = "isAddAgency";
    public static final String  IS_ADD_RESUME              = "isAddResume";
    public static final String  IS_JOB_SEEKER_PROFILE      = "isJobSeekerProfile";
    public static final String  IS_AGENCY_LOAD             = "isAgencyLoad";
    public static final String  IS_AGENCY                  = "isAgency";
    public static final String  IS_CLIENT_LOAD             = "isClientLoad";
    /**
     * The value is all lowercase with no separators, unlike the camelCase keys around it, so any
     * lookup by raw text must match it exactly.
     */
    public static final String  SELECTION_SELECT_BUTTON_TEXT             = "selectgbuttontext";
    public static final String  ATTACHEMET_LIST             = "AttachementList";
    public static final String  IS_FROM_CLIENT_VACANCIES             = "isFromClientVacancies";
    /**
     * The value abbreviates the name to "jobAppStatusId"; the abbreviated text is the key.
     */
    public static final String JOB_APPLICATION_STATUS_ID = "jobAppStatusId";
    public static final String  IS_FROM_JOB_APPLICATION  = "isFromJobApplication";
    public static final String  IS_POTINTIAL  = "isPotintial";
    public static final String  SEARCH_HINT  = "searchHint";
    public static final String  IS_FROM_RECRUITER  = "IsFromRecruiter";
    public static final String  SETTINGS_TEMPLATE  = "SettingsTemplate";
    public static final String  INTERVIEW  = "interview";
    /**
     * These two keys use snake_case values; a reader must use the constant, or the exact
     * underscore-separated text, to match them.
     */
    public static final String IS_CLOSED_CANDIDATE = "is_closed_candidate";
    public static final String FILTER_COMMENTS_ACTIVITIES = "filterCommentsActivities";
}
