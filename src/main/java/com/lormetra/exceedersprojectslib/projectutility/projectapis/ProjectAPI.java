/*
 * Declares the HTTP endpoints this library calls, as a Retrofit service interface. Each method
 * pairs an HTTP verb and a relative path with any request data it carries (a JSON body, query
 * parameters, a path segment or multipart parts) and with the DAO type the response is converted
 * into. Retrofit builds the implementation at runtime, so the interface holds no state. Every call
 * returns a one-shot Call that the caller must execute or enqueue. Paths without a leading slash
 * resolve under the base URL's own path, paths with one resolve from the host root, and @Url
 * replaces the base entirely. Several server routes are declared more than once, with different
 * body or response types.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectapis;

import com.lormetra.exceedersprojectslib.projectactivities.phases.CreatePhaseActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.CreatePhaseSettingsActivity;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AddOnResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CallResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CreationProjectFromTemplateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByToggleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.LanguageDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PostGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectCloseStateChangePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponsAllObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponsSprintPlannedDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllDocTitlesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseIsGetGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseIsSequentialDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.TemplateStatusPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.VersionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.WhileCreatingPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AddCriteraPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AllAcceptancesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.ResponseAllAcceptancesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AllInOnAttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachementSendEmailFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectAttachmentResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectAttachmentTokenPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectAttachmentTokenResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ResponseSaveInfoFileDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.AddUpdateBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDescriptionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ChangeStatusBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.CloseBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.RemoveAddToSprintBugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ResponseBugsDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ResponseBugsStatsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.chat.ChatRequestDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.chat.ChatResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.AddCommentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.ResponseAllCommentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.history.ResponseHistoryDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.languages.ProjectsResponseLanguageFormDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.GetAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.ResponseAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectsAttachmentsResponseCountDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectsAttachmentsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AddSystemTagDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AllProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectEmailCreditalsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSettingDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSettingResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSharePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectUniqueCodeDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAllContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsOnlyContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.RequirementDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseAutoCodeResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseGroupsResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectEmailsResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectMiniResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseSelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseStrategiesResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SSResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.TrackerDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.BackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectsBackLogFilterResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DiliverablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ResponseDeliverableDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectSubRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ResponseRequirementFilterAssociationDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.keyvalues.ResponseKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.AddUpdatePersonaPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ResponsePersonaDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddAnswersPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddGuideLinePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToEntityPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AssociatedEntityItemsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AssociatedItemsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AttachementSendEmailFileMultiplePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CorrectAnswersPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CorrectQuestionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.DeleteCheckListItemPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.DeleteCheckListPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.EditPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.EnityItemsPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCheckListItemListPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCheckListItemPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCheckListPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCommunicationPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetDocumentsPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetGuidelinePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetGuidelineTitlePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetMatrixPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetQAnswersPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetQuestioinsPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GlobalPhasesSectionsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MoveAndDeletePhaseItemsPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhaseDeletePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesAddEditCheckListPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesCheckListDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistItemsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesCommunicationPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesCommunicationResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentsPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelinesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesMatrixDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesMatrixPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesMatrixResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsAnswersResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsItemsPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.SortPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddProjectTagPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.BackLogPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.DeleteTagPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseAddRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementMiniResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementStatesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ShareRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.subrequirement.CreateNewProjectSubRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.ResponseAllRisksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.ResponseRisksCountDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.ResponseRisksDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RiskDescriptionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksClosePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksConvertIssueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.DeliverablesRoadBlockFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.ProjectsRoadBlockClosePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.ResponseAllRoadBlocksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.ResponseRoadBlockDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadblockDescriptionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SDeliverableFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDeliverablesFilterResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDilverablesListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.AddUpdateTrackerPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ResponseTrackerDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerActionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.AddRemoveSetsFromRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.GetSetsPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.ResponseSetsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetDescriptionPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SortSetPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.ResponseAllSignaturesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.AddRiskPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateCloseSprintQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateNewSprintPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintSendRequestPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsPlanningTypePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintClosePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintQuestionsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintStatePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseSprintListingDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseSprintStatesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseTimeFramesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.BaordPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.DeliverablesDoneCancelFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.ResponseBoardsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ResponseSprintProjectPlanDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectDeleteSharedUserPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectSharedUserPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.RefreshTokenResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ResponseUserAccessDetailDAO;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Obtain an instance through Retrofit.create on a configured Retrofit object; that object fixes
 * the base URL and converters for every method here. Each invocation builds a new Call. A Call can
 * be executed or enqueued only once, so a retry needs call.clone() rather than reusing the same
 * object.
 */
public interface ProjectAPI{
    /*----------------Login APIs----------------------*/
    @POST("api/Idenedi/Authenticatev2")
    Call<ProjectIdenediLoginResponseDAO> Authenticatev2(@Body ProjectIdenediLoginPostDAO parameter);

    /**
     * Posts to the same controller as Authenticatev2 but with a ProjectUserDAO body. Both return
     * ProjectIdenediLoginResponseDAO, so a caller can handle either result with the same code.
     */
    @POST("api/Idenedi/Authenticatev3")
    Call<ProjectIdenediLoginResponseDAO> Authenticatev3(@Body ProjectUserDAO parameter);

    /**
     * Returns CallResponseDAO rather than the ResponseDAO most write endpoints here use, so
     * success is read from a different response class.
     */
    @POST("api/User/AddUserWhileCreatingOrg")
    Call<CallResponseDAO> AddUserWhileCreatingOrg(@Body WhileCreatingPostDAO whileCreatingPostDAO);


    /**
     * Takes the same WhileCreatingPostDAO body as AddUserWhileCreatingOrg and differs only in the
     * route, so one filled object can be sent to either endpoint.
     */
    @POST("api/User/AddUserWhileCreatingOrgForUserForm")
    Call<CallResponseDAO> AddUserWhileCreatingOrgForUserForm(@Body WhileCreatingPostDAO whileCreatingPostDAO);





    /*------------------------------------------Requirements----------------------------------*/
    @POST("api/Requirements/GetAllRequirements")
    Call<ProjectRequirementsListResultDAO> GetAllRequirements(@Body ProjectRequirementFilterPostDAO parameter);

    /**
     * Shares its route with AddSubRequirement; the two differ only in the body class, so the
     * server sees whichever fields that class serializes.
     */
    @POST("api/Requirements/AddRequirement")
    Call<ResponseAddRequirementDAO> AddRequirement(@Body CreateNewProjectRequirementPostDAO parameter);

    /**
     * The order to apply is carried entirely in the SortRequirementPost body; the reply is only
     * the generic ResponseDAO.
     */
    @POST("api/Requirements/SortRequirement")
    Call<ResponseDAO> SortRequirement(@Body SortRequirementPost parameter);

    /**
     * RequirementId is a primitive int, so it is always sent. Passing 0 still produces a request
     * with RequirementId=0 rather than omitting the parameter.
     */
    @GET("api/Requirements/GetRequirement")
    Call<ResponseRequirementDetailResultDAO> GetRequirement(@Query("RequirementId") int PRequirementId);

    /**
     * Updates only the description through its own DTO, separate from EditRequirement, which posts
     * the full requirement object.
     */
    @POST("api/Requirements/EditRequirementDescription")
    Call<ResponseDAO> EditRequirementDescription(@Body RequirementDescPostDAO parameter);

    /**
     * Returns the same ResponseAddRequirementDAO as AddRequirement, so create and edit screens can
     * parse the reply alike.
     */
    @POST("api/Requirements/EditRequirement")
    Call<ResponseAddRequirementDAO> EditRequirement(@Body CreateNewProjectRequirementPostDAO parameter);

    /**
     * A POST with no body; ProjectId travels in the query string. Because the parameter is a boxed
     * Integer, passing null makes Retrofit leave ProjectId out of the URL entirely.
     */
    @POST("api/Deliverables/GetAllDeliverablesMini")
    Call<ResponseRequirementMiniResultDAO> GetAllDeliverablesMini(@Query("ProjectId") Integer ProjectId);

    /**
     * Both ids are primitive ints, so both query parameters are always present, e.g.
     * ProjectId=12&ParentRequirementId=0 when 0 is passed for the parent.
     */
    @POST("api/Requirements/GetRequirementsFiltersAssociatedOnly")
    Call<ResponseRequirementFilterAssociationDAO> GetRequirementsFiltersAssociatedOnly(@Query("ProjectId") int ProjectId,@Query("ParentRequirementId") int ParentRequirementId);

    /**
     * Reuses ResponseRequirementFilterAssociationDAO for bugs, so requirement and bug filter
     * screens can read the same result shape.
     */
    @POST("api/Bugs/GetBugsFiltersAssociatedOnly")
    Call<ResponseRequirementFilterAssociationDAO> GetBugsFiltersAssociatedOnly(@Query("ProjectId") int ProjectId);


    /*-------------------------------------Projects-----------------------------*/
    @POST("api/Project/GetProjects")
    Call<ProjectListResultDAO> GetProjects(@Body ProjectFilterPostDAO parameter);

    /**
     * Same route and body type as GetProjects, but the reply is converted into
     * ResponseGroupsResultDAO. One server response is read through a different class, so only
     * fields that class declares are filled.
     */
    @POST("api/Project/GetProjects")
    Call<ResponseGroupsResultDAO> GetProjectGroups(@Body ProjectFilterPostDAO parameter);

    /**
     * Template listing reuses ProjectFilterPostDAO and ProjectListResultDAO, so templates and
     * projects share paging and parsing code.
     */
    @POST("api/Project/GetProjectTemplates")
    Call<ProjectListResultDAO> GetProjectTemplates(@Body ProjectFilterPostDAO parameter);

    /**
     * Same filter body and result type as GetProjects; only the route narrows the server's
     * selection.
     */
    @POST("api/Project/GetOpenProjects")
    Call<ProjectListResultDAO> GetOpenProjects(@Body ProjectFilterPostDAO parameter);

    /**
     * Shares its body and result classes with the other project listings, so one list adapter can
     * show any of them.
     */
    @POST("api/Project/GetAllOverdueProjects")
    Call<ProjectListResultDAO> GetAllOverdueProjects(@Body ProjectFilterPostDAO parameter);

    /**
     * Sends a POST with neither body nor query parameters; any selection of which projects count
     * as top is made server-side.
     */
    @POST("api/Project/GetTopOverdueProjects")
    Call<ProjectListResultDAO> GetTopOverdueProjects();

    /**
     * Same request and response classes as the overdue listing, differing only in route.
     */
    @POST("api/Project/GetAllUnhealthyProjects")
    Call<ProjectListResultDAO> GetAllUnhealthyProjects(@Body ProjectFilterPostDAO parameter);

    /**
     * GET form of GetProjectById. A POST overload with the same Java name posts a ProjectsPostDAO
     * body instead, and the argument type decides which request is built.
     */
    @GET("api/Project/GetProjectById")
    Call<ProjectDetailResultDAO> GetProjectById(@Query("ProjectId") int ProjectId);

    /**
     * Each String argument becomes a query parameter. A null argument is dropped from the URL by
     * Retrofit rather than sent as the word null.
     */
    @GET("api/Language/GetLabelsByForms")
    Call<ProjectsResponseLanguageFormDAO> GetLabelsByForms(@Query("module") String module, @Query("formsection") String formsection, @Query("formtype") String formtype);

    /**
     * Takes the same ProjectIdenediLoginPostDAO body as Authenticatev2 but returns
     * RefreshTokenResponseDAO, so the caller reads a different reply shape.
     */
    @POST("api/Idenedi/GetIdenediRefreshToken")
    Call<RefreshTokenResponseDAO> GetIdenediRefreshToken(@Body ProjectIdenediLoginPostDAO projectIdenediLoginPostDAO);

    /**
     * Both values go into the query string and are URL-encoded by Retrofit, so characters such as
     * '+' or '=' survive the trip.
     */
    @GET("api/Idenedi/GetIdenediAuthCode")
    Call<SSResponseDAO> GetIdenediAuthCode(@Query("accessToken") String accessToken, @Query("OrganizationCode") String OrganizationCode);



    /**
     * A POST with no body; UserId is a boxed Integer, so null omits it. The reply is read as
     * RefreshTokenResponseDAO, the same type the refresh-token call returns.
     */
    @POST("api/Idenedi/GetUserInfo")
    Call<RefreshTokenResponseDAO> GetUserInfo(@Query("UserId") Integer UserId);

    /**
     * POST overload of the GET method above. The same Java name with a ProjectsPostDAO argument
     * posts a JSON body instead of a query parameter.
     */
    @POST("api/Project/GetProjectById")
    Call<ProjectDetailResultDAO> GetProjectById(@Body ProjectsPostDAO parameter);

    /**
     * The query name is lower-case projectId, unlike ProjectId elsewhere; Retrofit sends names
     * exactly as written.
     */
    @GET("api/Project/GetProjectInviteCode")
    Call<ProjectUniqueCodeDAO> GetProjectInviteCode(@Query("projectId") int projectId);

    /**
     * The whole list is sent as a single request body, so one request associates every entry; an
     * empty list still makes a request.
     */
    @POST("api/Tag/AssociateTagsToEntity")
    Call<ResponseDAO> AssociateTagsToEntity(@Body List<ProjectAssLabelsPostDAO> list);

    /**
     * Mirror of AssociateTagsToEntity with the same list body type, so a list built for one can be
     * sent to the other to undo it.
     */
    @POST("api/Tag/DeAssociateTagsToEntity")
    Call<ResponseDAO> DeAssociateTagsToEntity(@Body List<ProjectAssLabelsPostDAO> list);

    /**
     * Shares this route with AddTagToSystemCreateProject, which posts an AddSystemTagDAO instead
     * of an AddProjectTagPostDAO.
     */
    @POST("api/Tag/AddTagToSystem")
    Call<ResponseDAO> AddTagToSystem(@Body AddProjectTagPostDAO parameter);

    /**
     * Both parameters are always appended; EntityId is a primitive int, so 0 is sent as
     * EntityId=0.
     */
    @GET("api/Tag/GetAllTagsV2")
    Call<ResponseAllLabelsDAO> GetAllTagsV2(@Query("EntityId") int EntityId, @Query("module") String module);

    /**
     * Returns ResponseProjectsAssLabelsPostDAO, not the ResponseAllLabelsDAO that the other tag
     * listings return.
     */
    @POST("api/Tag/GetAllTagsAssociatedToEntity")
    Call<ResponseProjectsAssLabelsPostDAO> GetAllTagsAssociatedToEntity(@Body ProjectsAssLabelsPostDAO parameter);

    /**
     * GET with the same query names as GetAllTagsV2 except the id, which here is ProjectId.
     */
    @GET("api/Tag/GetAllTagsAssociatedInProjectWithReq")
    Call<ResponseAllLabelsDAO> GetAllTagsAssociatedInProjectWithReq(@Query("ProjectId") int ProjectId,  @Query("module") String module);

    /**
     * Removes a tag from the system list through DeleteTagPostDAO; the reply is the generic
     * ResponseDAO.
     */
    @POST("api/Tag/DeleteSystemTag")
    Call<ResponseDAO> DeleteSystemTag(@Body DeleteTagPostDAO parameter);

    /**
     * Type associations mirror the tag ones: a list body, one request for all entries.
     */
    @POST("api/Type/AssociateTypeToEntity")
    Call<ResponseDAO> AssociateTypeToEntity(@Body List<ProjectsAssCategoriesDAO> list);

    /**
     * Takes the same ProjectsAssCategoriesDAO list as AssociateTypeToEntity, so the same entries
     * can be detached again.
     */
    @POST("api/Type/DeAssociateTypeToEntity")
    Call<ResponseDAO> DeAssociateTypeToEntity(@Body List<ProjectsAssCategoriesDAO> list);

    /**
     * The filter body (ProjectsAssCategoryPostDAO) is a different class from the list items used
     * to associate types.
     */
    @POST("api/Type/GetAllTypesAssociatedToEntity")
    Call<ResponseProjectsAssCategoriesPostDAO> GetAllTypesAssociatedToEntity(@Body ProjectsAssCategoryPostDAO parameter);

    /**
     * No parameters; the server produces the code. GetProjectTemplateCode returns the same
     * ResponseAutoCodeResultDAO shape.
     */
    @GET("api/Project/GetProjectCode")
    Call<ResponseAutoCodeResultDAO> GetProjectCode();

    /**
     * Same reply type as GetProjectCode, so project and template forms can share the code that
     * reads it.
     */
    @GET("api/Project/GetProjectTemplateCode")
    Call<ResponseAutoCodeResultDAO> GetProjectTemplateCode();

    /**
     * Parameterless GET returning every list in one ResponseListShowlResultDAO.
     */
    @GET("api/List/GetAllLists")
    Call<ResponseListShowlResultDAO> GetAllLists();

    /**
     * Preloads form options: LoadCreateProjectPostDAO names what to load and
     * ProjectPreLoadResultDAO holds the sets. GetBugsEnumeration returns the same type.
     */
    @POST("api/General/GetAllOptionSetsForAForm")
    Call<ProjectPreLoadResultDAO> GetAllOptionSetsForAForm(@Body LoadCreateProjectPostDAO loadCreateProjectPostDAO);

    /**
     * Settings are read here by query and written back through UpdateProjectSettings with a
     * ProjectSettingDAO body.
     */
    @GET("api/Project/GetProjectSettings")
    Call<ProjectSettingResultDAO> GetProjectSettings(@Query("ProjectId") int ProjectId);

    /**
     * Shares the ResponseContainersListShowlResultDAO reply with GetContainersByProjectId; only
     * the request class differs.
     */
    @POST("api/Container/GetAllContainers")
    Call<ResponseContainersListShowlResultDAO> GetAllContainers(@Body ProjectsAllContainerPostDAO parameter);

    /**
     * ProjectsOnlyContainerPostDAO is also the body for GetAllFilesInProjectCount, so one filled
     * object can drive both requests.
     */
    @POST("api/Container/GetContainersByProjectId")
    Call<ResponseContainersListShowlResultDAO> GetContainersByProjectId(@Body ProjectsOnlyContainerPostDAO parameter);

    /**
     * Paging is by PageNo and PageSize; all four parameters are primitives or a String, and the
     * ints are always sent, e.g. PageNo=1&PageSize=20.
     */
    @GET("api/AcceptanceCriteria/GetAllAcceptanceCriterias")
    Call<ResponseAllAcceptancesDAO> GetAllAcceptanceCriterias(@Query("EntityId") int EntityId, @Query("Module") String Module,@Query("PageNo") int PageNo, @Query("PageSize") int PageSize);

    /**
     * One of the few PUT endpoints; the body is ProjectsDescPostDAO and only the generic
     * ResponseDAO comes back.
     */
    @PUT("api/Project/UpdateProjectDescriptionValueFromInnerScreen")
    Call<ResponseDAO> UpdateProjectDescriptionValueFromInnerScreen(@Body ProjectsDescPostDAO parameter);

    /**
     * The same AddCriteraPostDAO class is used to add, edit and remove criteria.
     */
    @POST("api/AcceptanceCriteria/AddAcceptanceCriteria")
    Call<ResponseDAO> AddAcceptanceCriteria(@Body AddCriteraPostDAO parameter);

    /**
     * Overloaded with the method below on the same route; this form posts an AllAcceptancesDAO,
     * such as an item taken from a listing.
     */
    @POST("api/AcceptanceCriteria/EditAcceptanceCriteria")
    Call<ResponseDAO> EditAcceptanceCriteria(@Body AllAcceptancesDAO parameter);

    /**
     * Same route as the overload above, posting AddCriteraPostDAO instead; the compile-time
     * argument type chooses which class is serialized.
     */
    @POST("api/AcceptanceCriteria/EditAcceptanceCriteria")
    Call<ResponseDAO> EditAcceptanceCriteria(@Body AddCriteraPostDAO parameter);

    /**
     * Removal posts the same AddCriteraPostDAO used for adding, so the object from an add or edit
     * form can be reused.
     */
    @POST("api/AcceptanceCriteria/RemoveAcceptanceCriteria")
    Call<ResponseDAO> RemoveAcceptanceCriteria(@Body AddCriteraPostDAO parameter);

    /**
     * Replies with ProjectBackLogListResultDAO, the type shared by the backlog, done, cancelled
     * and by-id deliverable listings.
     */
    @POST("api/Deliverables/GetAllDeliverablesV1")
    Call<ProjectBackLogListResultDAO> GetAllDeliverablesV1(@Body DeliverablesRequirementFilterPostDAO parameter);

    /**
     * The sprint listing replies with SprintDilverablesListResultDAO instead of the backlog list
     * type above.
     */
    @POST("api/Sprint/GetAllDeliverablesInaSprintV1")
    Call<SprintDilverablesListResultDAO> GetAllDeliverablesInaSprintV1(@Body SprintDelivareablesFilterPostDAO parameter);

    /**
     * Filter enumerations: backlog and deliverable filters both return
     * ProjectsBackLogFilterResponseDAO, while the sprint filter has its own type.
     */
    @POST("api/Requirements/GetBacklogFilterEnumeration")
    Call<ProjectsBackLogFilterResponseDAO> GetBacklogFilterEnumeration(@Body BackLogFilterPostDAO parameter);

    /**
     * Request class DiliverablesFilterPostDAO differs from the backlog one, but the reply shape is
     * the same.
     */
    @POST("api/Deliverables/GetDeliverableFilterEnumeration")
    Call<ProjectsBackLogFilterResponseDAO> GetDeliverableFilterEnumeration(@Body DiliverablesFilterPostDAO parameter);

    /**
     * The sprint form of the filter enumeration returns SprintDeliverablesFilterResponseDAO.
     */
    @POST("api/Sprint/GetDeliverableInaSprintFilterEnumeration")
    Call<SprintDeliverablesFilterResponseDAO> GetDeliverableInaSprintFilterEnumeration(@Body SDeliverableFilterPostDAO parameter);

    /**
     * Filter-driven version of GetBacklogDeliverables; both parse into
     * ProjectBackLogListResultDAO.
     */
    @POST("api/Requirements/GetBacklogDeliverablesV1")
    Call<ProjectBackLogListResultDAO> GetBacklogDeliverablesV1(@Body ProjectBackLogFilterPostDAO parameter);

    /**
     * ProjectId is a boxed Integer; null leaves the query parameter out of the request.
     */
    @GET("api/Sprint/AllowedPlannedPercentageForSprints")
    Call<ResponsSprintPlannedDAO> AllowedPlannedPercentageForSprints(@Query("ProjectId") Integer ProjectId);

    /**
     * Older backlog request taking BackLogPostDAO; it returns the same list type as
     * GetBacklogDeliverablesV1.
     */
    @POST("api/Requirements/GetBacklogDeliverables")
    Call<ProjectBackLogListResultDAO> GetBacklogDeliverables(@Body BackLogPostDAO parameter);

    /**
     * Closing posts ProjectsSprintClosePostDAO; SendCloseSprintRequest posts a different class to
     * a separate route.
     */
    @POST("api/Sprint/CloseSprint")
    Call<ResponseDAO> CloseSprint(@Body ProjectsSprintClosePostDAO parameter);

    /**
     * The sprint retro answers are carried in ProjectsSprintQuestionsPostDAO.
     */
    @POST("api/Sprint/AddSprintRetro")
    Call<ResponseDAO> AddSprintRetro(@Body ProjectsSprintQuestionsPostDAO parameter);

    /**
     * POST with SprintId only in the query; a null SprintId omits the parameter.
     */
    @POST("api/Sprint/GetAllDeliverablesInaSprint")
    Call<ProjectBackLogListResultDAO> GetAllDeliverablesInaSprint(@Query("SprintId") Integer SprintId);

    /**
     * A state change posts a RequirementPostDAO, distinct from the cancel, close and delete
     * routes, which post ProjectRequirementsStagesPostDAO.
     */
    @POST("api/Requirements/SetRequirementState")
    Call<ResponseDAO> SetRequirementState(@Body RequirementPostDAO parameter);

    /**
     * AddTracker returns only ResponseDAO, while EditTracker returns the full
     * ResponseTrackerDetailDAO, though both post AddUpdateTrackerPOST.
     */
    @POST("api/Tracker/AddTracker")
    Call<ResponseDAO> AddTracker(@Body AddUpdateTrackerPOST parameter);

    /**
     * The edit reply carries the tracker detail, so a screen can refresh from it without calling
     * GetTrackerById.
     */
    @POST("api/Tracker/EditTracker")
    Call<ResponseTrackerDetailDAO> EditTracker(@Body AddUpdateTrackerPOST parameter);

    /**
     * Delete and status update share TrackerActionsDAO; only the route tells the server which
     * action to take.
     */
    @POST("api/Tracker/DeleteTracker")
    Call<ResponseDAO> DeleteTracker(@Body TrackerActionsDAO parameter);

    /**
     * Same body class as DeleteTracker, so the fields set on the object decide what the status
     * update carries.
     */
    @POST("api/Tracker/UpdateTrackerStatus")
    Call<ResponseDAO> UpdateTrackerStatus(@Body TrackerActionsDAO parameter);

    /**
     * A POST whose only input is the ProjectId query; the primitive int is always sent.
     */
    @POST("api/Requirements/GetRequirementDashboardStatistics")
    Call<ResponseRequirementStatesDAO> GetRequirementDashboardStatistics(@Query("ProjectId") int ProjectId);

    /**
     * Filtered list through ProjectTrackersFilterPostDAO; detail goes through GetTrackerById.
     */
    @POST("api/Tracker/GetAllTracker")
    Call<ProjectTrackersListResultDAO> GetAllTracker(@Body ProjectTrackersFilterPostDAO parameter);

    /**
     * The id is posted in a TrackerDetailPOST body rather than in the query, unlike the GET-by-id
     * routes for requirements or deliverables.
     */
    @POST("api/Tracker/GetTrackerById")
    Call<ResponseTrackerDetailDAO> GetTrackerById(@Body TrackerDetailPOST parameter);

    /**
     * Description-only update for a tracker with its own DTO.
     */
    @POST("api/Tracker/UpdateTrackerDescription")
    Call<ResponseDAO> UpdateTrackerDescription(@Body TrackerDescPostDAO parameter);

    /**
     * Same route as GetAllRequirements, but posting ProjectSubRequirementFilterPostDAO; the reply
     * type is the same, so sub-requirements parse like requirements.
     */
    @POST("api/Requirements/GetAllRequirements")
    Call<ProjectRequirementsListResultDAO> GetSubRequirements(@Body ProjectSubRequirementFilterPostDAO parameter);

    /**
     * All three sprint listings post ProjectSprintFilterPostDAO and return
     * ResponseSprintListingDAO; they differ only in route.
     */
    @POST("api/Sprint/GetAllSprints")
    Call<ResponseSprintListingDAO> GetAllSprints(@Body ProjectSprintFilterPostDAO parameter);

    /**
     * V2 route with the same request and response classes as GetAllSprints.
     */
    @POST("api/Sprint/GetAllSprintsV2")
    Call<ResponseSprintListingDAO> GetAllSprintsV2(@Body ProjectSprintFilterPostDAO parameter);

    /**
     * Third listing route sharing the sprint filter and listing types.
     */
    @POST("api/Sprint/GetAllSprintData")
    Call<ResponseSprintListingDAO> GetAllSprintData(@Body ProjectSprintFilterPostDAO parameter);

    /**
     * Boxed ProjectId; null drops the parameter from the URL.
     */
    @POST("api/Sprint/GetAllSprintTimeFrames")
    Call<ResponseTimeFramesDAO> GetAllSprintTimeFrames(@Query("ProjectId") Integer ProjectId);

    /**
     * GET by id; the int id is always sent as DeliverableId.
     */
    @GET("api/Deliverables/GetDeliverableById")
    Call<ResponseDeliverableDetailResultDAO> GetDeliverableById(@Query("DeliverableId") int DeliverableId);

    /**
     * Batch edit: one list body for many deliverables, using the same AddDeliverablesPostDAO class
     * AddDeliverable takes.
     */
    @POST("api/Deliverables/EditDeliverableMultiple")
    Call<ResponseDAO> EditDeliverableMultiple(@Body List<AddDeliverablesPostDAO> list);

    /**
     * The path has no api/ prefix, so it resolves under whatever base URL the Retrofit instance
     * carries; all four int parameters are always sent.
     */
    @GET("TeamApi/GetAllByLinkedProject")
    Call<ResponseStrategiesResultDAO> GetAllByLinkedProject(@Query("SystemId") int SystemId, @Query("ProjectId") int ProjectId, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize);

    /**
     * String parameters are dropped when null, while OrganizationId, an int, is always sent.
     */
    @GET("api/User/SearchUsers")
    Call<ResponseSelectUsersResultDAO> SearchUsers(@Query("OrganizationId") int OrganizationId, @Query("IdenediGroupId") String IdenediGroupId, @Query("searchCriteria") String searchCriteria);

    /**
     * Template application returns only ResponseDAO, while AddProject returns the created project
     * detail.
     */
    @POST("api/Project/ApplyProjectTemplate")
    Call<ResponseDAO> ApplyProjectTemplate(@Body CreationProjectFromTemplateDAO parameter);

    /**
     * Add, add-template, update and update-template all post CreateNewProjectPostDAO and reply
     * with ProjectDetailResultDAO.
     */
    @POST("api/Project/AddProject")
    Call<ProjectDetailResultDAO> AddProject(@Body CreateNewProjectPostDAO parameter);

    /**
     * Same body and reply as AddProject; only the route makes the result a template.
     */
    @POST("api/Project/AddProjectTemplate")
    Call<ProjectDetailResultDAO> AddProjectTemplate(@Body CreateNewProjectPostDAO parameter);

    /**
     * PUT rather than POST for updates; the same class as creation is sent.
     */
    @PUT("api/Project/UpdateProject")
    Call<ProjectDetailResultDAO> UpdateProject(@Body CreateNewProjectPostDAO parameter);

    /**
     * Deletion takes its own ProjectDeletePostDAO rather than a bare id.
     */
    @POST("api/Project/DeleteProject")
    Call<ResponseDAO> DeleteProject(@Body ProjectDeletePostDAO parameter);

    /**
     * History entries are written through CreateNewProjectHistoryPostDAO and read back through
     * GetChangeHistory.
     */
    @POST("api/History/AddHistoryInformation")
    Call<ResponseDAO> AddHistoryInformation(@Body CreateNewProjectHistoryPostDAO parameter);

    /**
     * A POST carrying only query parameters; a null EntityId or EntityName omits that parameter.
     */
    @POST("api/History/GetChangeHistory")
    Call<ResponseHistoryDAO> GetChangeHistory(@Query("EntityId") Integer EntityId, @Query("EntityName") String EntityName);

    /**
     * A module-scoped tag list; the same ResponseAllLabelsDAO reply as GetAllTagsV2.
     */
    @GET("api/Tag/GetAllTags")
    Call<ResponseAllLabelsDAO> GetAllTags(@Query("module") String module);

    /**
     * Parameterless GET returning all types.
     */
    @GET("api/Type/GetAllTypes")
    Call<ResponseCategoriesDAO> GetAllTypes();

    /**
     * Same route as AddTagToSystem but posts AddSystemTagDAO, so the server gets the fields of
     * that class instead.
     */
    @POST("api/Tag/AddTagToSystem")
    Call<ResponseDAO> AddTagToSystemCreateProject(@Body AddSystemTagDAO parameter);

    /**
     * The DELETE sends the id as the query parameter fileId; the Java parameter name does not
     * affect the wire name.
     */
    @DELETE("api/File/DeleteFile")
    Call<ResponseDAO> DeleteFile(@Query("fileId") int FileID);

    /**
     * Cancel, close and delete all post ProjectRequirementsStagesPostDAO; each also has a
     * list-taking Multiple route further down.
     */
    @POST("api/Requirements/CancelRequirement")
    Call<ResponseDAO> CancelRequirement(@Body ProjectRequirementsStagesPostDAO parameter);

    /**
     * Same body class as CancelRequirement; only the route differs.
     */
    @POST("api/Requirements/CloseRequirement")
    Call<ResponseDAO> CloseRequirement(@Body ProjectRequirementsStagesPostDAO parameter);

    /**
     * Single-item delete; DeleteRequirementMultiple takes a list of the same class.
     */
    @POST("api/Requirements/DeleteRequirement")
    Call<ResponseDAO> DeleteRequirement(@Body ProjectRequirementsStagesPostDAO parameter);

    /**
     * Module-scoped system settings returned as EspSettingsDAO.
     */
    @GET("api/SystemSetting/GetSettingsByModule")
    Call<EspSettingsDAO> GetSettingsByModule(@Query("module") String module);

    /**
     * The Java name is GetAllModuleSignatures, but the route is GetAllSignatures; the body is the
     * same ProjectsPostDAO used by the POST GetProjectById.
     */
    @POST("api/Project/GetAllSignatures")
    Call<ResponseAllSignaturesDAO> GetAllModuleSignatures(@Body ProjectsPostDAO parameter);

    /**
     * Single and list forms of add and revoke all use ProjectSignPostDAO, so a single item can be
     * wrapped in a list for the batch routes.
     */
    @POST("api/Project/AddSignature")
    Call<ResponseDAO> AddSignature(@Body ProjectSignPostDAO parameter);

    /**
     * One request for the whole list of signatures.
     */
    @POST("api/Project/AddSignatureMultiple")
    Call<ResponseDAO> AddSignatureMultiple(@Body List<ProjectSignPostDAO> list);

    /**
     * Revocation reuses the signing DTO, so the object used to sign can be sent back to revoke.
     */
    @POST("api/Project/RevokeSignature")
    Call<ResponseDAO> RevokeSignature(@Body ProjectSignPostDAO parameter);

    /**
     * Batch revoke over the same list type AddSignatureMultiple takes.
     */
    @POST("api/Project/RevokeSignatureMultiple")
    Call<ResponseDAO> RevokeSignatureMultiple(@Body List<ProjectSignPostDAO> list);

    /**
     * The leading slash makes this resolve from the host root, ignoring any path in the base URL.
     */
    @POST("/api/Project/UpdateProjectSettings")
    Call<ResponseDAO> UpdateProjectSettings(@Body ProjectSettingDAO parameter);

    /**
     * Add and lookup both return ResponseProjectEmailsResultDAO and all three routes take
     * ProjectEmailCreditalsPostDAO.
     */
    @POST("api/ProjectEmailCredentails/AddProjectEmailCredential")
    Call<ResponseProjectEmailsResultDAO> AddProjectEmailCredential(@Body ProjectEmailCreditalsPostDAO parameter);

    /**
     * Deletion posts the same credentials DTO; the reply is only ResponseDAO.
     */
    @POST("api/ProjectEmailCredentails/DeleteProjectEmailCredentials")
    Call<ResponseDAO> DeleteProjectEmailCredentials(@Body ProjectEmailCreditalsPostDAO parameter);

    /**
     * Root-relative path because of the leading slash; the project id is carried in the body, not
     * the query.
     */
    @POST("/api/ProjectEmailCredentails/GetProjectEmailCredentialByProjectId")
    Call<ResponseProjectEmailsResultDAO> GetProjectEmailCredentialByProjectId(@Body ProjectEmailCreditalsPostDAO parameter);

    /**
     * Sprint detail by body (ProjectsSprintPostDAO), not by query.
     */
    @POST("api/Sprint/GetSprintById")
    Call<SprintDetailResultDAO> GetSprintById(@Body ProjectsSprintPostDAO parameter);

    /**
     * Dashboard statistics for a sprint, requested through ProjectsSprintStatePostDAO.
     */
    @POST("api/Sprint/GetSprintDashboard")
    Call<ResponseSprintStatesDAO> GetSprintDashboard(@Body ProjectsSprintStatePostDAO parameter);

    /**
     * PUT, like UpdateProject, with the same body and reply classes.
     */
    @PUT("api/Project/UpdateProjectTemplate")
    Call<ProjectDetailResultDAO> UpdateProjectTemplate(@Body CreateNewProjectPostDAO parameter);

    /**
     * Template status changes use their own TemplateStatusPostDAO and return only ResponseDAO.
     */
    @POST("api/Project/UpdateProjectTemplateStatus")
    Call<ResponseDAO> UpdateProjectTemplateStatus(@Body TemplateStatusPostDAO parameter);

    /**
     * Add and edit both post CreateNewSprintPostDAO and return ResponsAllObjectDAO.
     */
    @POST("api/Sprint/AddSprint")
    Call<ResponsAllObjectDAO> AddSprint(@Body CreateNewSprintPostDAO parameter);

    /**
     * Same body and reply classes as AddSprint.
     */
    @POST("api/Sprint/EditSprint")
    Call<ResponsAllObjectDAO> EditSprint(@Body CreateNewSprintPostDAO parameter);

    /**
     * POST with no body; SprintId is sent only in the query and is omitted when null.
     */
    @POST("api/Sprint/DeleteSprint")
    Call<ResponseDAO> DeleteSprint(@Query("SprintId") Integer SprintId);

    /**
     * Roles come back as ResponseKeyValueDAO, the same key-value shape as the permission set.
     */
    @GET("api/Project/GetRoleList")
    Call<ResponseKeyValueDAO> GetRoleList();

    /**
     * The query name is EntityType while the Java parameter is Module; Retrofit uses the
     * annotation value on the wire.
     */
    @GET("api/Project/GetUserSharePermissionSet")
    Call<ResponseKeyValueDAO> GetUserSharePermissionSet(@Query("RoleId") int RoleId,@Query("EntityType") String Module);

    /**
     * Root-relative route; the invite content is the ProjectSharePostDAO body.
     */
    @POST("/api/User/SendUserInvite")
    Call<ResponseDAO> SendUserInvite(@Body ProjectSharePostDAO parameter);

    /**
     * DELETE with the id in the CommentID query parameter.
     */
    @DELETE("api/Comment/DeleteComment")
    Call<ResponseDAO> DeleteComment(@Query("CommentID") int CommentID);

    /**
     * Bug routes here use the singular Bug controller, unlike GetBugsFiltersAssociatedOnly, which
     * uses Bugs.
     */
    @GET("api/Bug/GetBugStats")
    Call<ResponseBugsStatsDAO> GetBugStats(@Query("ProjectId") int ProjectId);

    /**
     * Filtered bug list through ProjectBugsFilterPostDAO.
     */
    @POST("api/Bug/GetAllBugs")
    Call<ProjectBugsListResultDAO> GetAllBugs(@Body ProjectBugsFilterPostDAO parameter);

    /**
     * Parameterless GET of every group.
     */
    @GET("api/Group/GetAllGroups")
    Call<ProjectGroupsResponseListDAO> GetAllGroups();

    /**
     * The body class is AttachmentsPostDAO, the same one GetFilesByEntity posts; the reply is
     * ProjectsUserAccessResponseListDAO.
     */
    @POST("api/ProjectShare/GetUsersSharedWithProject")
    Call<ProjectsUserAccessResponseListDAO> GetUsersSharedWithProject(@Body AttachmentsPostDAO parameter);

    /**
     * Same reply type as the full shared-user list; only the route limits it.
     */
    @GET("api/ProjectShare/GetTop5UsersSharedWithProject")
    Call<ProjectsUserAccessResponseListDAO> GetTop5UsersSharedWithProject(@Query("ProjectId") int ProjectId);

    /**
     * Parameterless GET; reuses the shared-user list type for all users.
     */
    @GET("api/User/GetListOfUsers")
    Call<ProjectsUserAccessResponseListDAO> GetListOfUsers();

    /**
     * Close, reopen and state update all post ProjectCloseStateChangePostDAO and return
     * ResponseDAO.
     */
    @POST("api/Project/CloseProject")
    Call<ResponseDAO> CloseProject(@Body ProjectCloseStateChangePostDAO parameter);

    /**
     * Same DTO as CloseProject; only the route differs.
     */
    @POST("api/Project/ReopenProject")
    Call<ResponseDAO> ReopenProject(@Body ProjectCloseStateChangePostDAO parameter);

    /**
     * The general state change, again through ProjectCloseStateChangePostDAO.
     */
    @POST("api/Project/UpdateProjectState")
    Call<ResponseDAO> UpdateProjectState(@Body ProjectCloseStateChangePostDAO parameter);

    /**
     * POST with no body; the boxed ProjectId is dropped from the URL when null.
     * IsProjectPhaseSequential reads the flag back.
     */
    @POST("api/Project/MakeProjectPhaseSequential")
    Call<ResponseDAO> MakeProjectPhaseSequential(@Query("ProjectId") Integer ProjectId);

    /**
     * PUT with only a query parameter and no body.
     */
    @PUT("api/Bug/MarkBugAsNotABug")
    Call<ResponseDAO> MarkBugAsNotABug(@Query("BugId") Integer BugId);

    /**
     * Same shape as MarkBugAsNotABug: PUT, BugId in the query, omitted when null.
     */
    @PUT("api/Bug/ReOpenBug")
    Call<ResponseDAO> ReOpenBug(@Query("BugId") Integer BugId);

    /**
     * GET counterpart that reads back the flag MakeProjectPhaseSequential sets; the int id is
     * always sent.
     */
    @GET("api/Project/IsProjectPhaseSequential")
    Call<ResponseIsSequentialDAO> IsProjectPhaseSequential(@Query("ProjectId") int ProjectId);


    /**
     * Root-relative path; approval and sharing both post ShareRequirementPostDAO.
     */
    @POST("/api/Requirements/SendForApproval")
    Call<ResponseDAO> SendForApproval(@Body ShareRequirementPostDAO parameter);

    /**
     * Same DTO and reply as SendForApproval; only the route differs.
     */
    @POST("/api/Requirements/ShareRequirement")
    Call<ResponseDAO> ShareRequirement(@Body ShareRequirementPostDAO parameter);

    /**
     * Reading and editing a general setting both reply with ResponseIsGetGeneralSettingByKeyDAO,
     * but each posts a different request class.
     */
    @POST("api/GeneralSettings/GetGeneralSettingByKey")
    Call<ResponseIsGetGeneralSettingByKeyDAO> GetGeneralSettingByKey(@Body PostGeneralSettingByKeyDAO parameter);

    /**
     * Toggle-style edit returning the setting, so the caller can read the stored value from the
     * reply.
     */
    @POST("api/GeneralSettings/EditGeneralSetting")
    Call<ResponseIsGetGeneralSettingByKeyDAO> EditGeneralSetting(@Body GeneralSettingByToggleDAO parameter);

    /**
     * Creation returns only ResponseDAO, unlike the edit route.
     */
    @POST("api/GeneralSettings/AddGeneralSetting")
    Call<ResponseDAO> AddGeneralSetting(@Body GeneralSettingByKeyDAO parameter);

    /**
     * Planning-type change through ProjectsPlanningTypePostDAO.
     */
    @POST("api/Project/UpdateProjectUserPlanningType")
    Call<ResponseDAO> UpdateProjectUserPlanningType(@Body ProjectsPlanningTypePostDAO parameter);

    /**
     * Root-relative route; the reply is the generic ResponseDAO, not a file body.
     */
    @POST("/api/File/GeneratePDF")
    Call<ResponseDAO> GeneratePDF(@Body GenereatePrintEntityDAO parameter);
    /*---------------------------------------------------------------------------------*/


    /*----------------------------APIs for SubRequirements----------*/
    @POST("api/Requirements/AddRequirement")
    Call<ResponseAddRequirementDAO> AddSubRequirement(@Body CreateNewProjectSubRequirementPostDAO parameter);
    /**
     * Shares the EditRequirement route and ResponseAddRequirementDAO reply; only the body class
     * differs.
     */
    @POST("api/Requirements/EditRequirement")
    Call<ResponseAddRequirementDAO> EditSubRequirement(@Body CreateNewProjectSubRequirementPostDAO parameter);


    /*----------------------------Sets APIs----------*/
    @POST("api/Sets/GetAllSets")
    Call<ResponseSetsDAO> GetAllSets(@Body GetSetsPOST parameter);

    /**
     * Create, edit and delete all post the same SetCreateDAO, so the route alone selects the
     * action.
     */
    @POST("api/Sets/CreateSet")
    Call<ResponseDAO> CreateSet(@Body SetCreateDAO parameter);

    /**
     * Same DTO as CreateSet.
     */
    @POST("api/Sets/EditSet")
    Call<ResponseDAO> EditSet(@Body SetCreateDAO parameter);

    /**
     * Deletion posts the full SetCreateDAO rather than an id.
     */
    @POST("api/Sets/DeleteSet")
    Call<ResponseDAO> DeleteSet(@Body SetCreateDAO parameter);

    /**
     * Description-only edit through SetDescriptionPostDAO.
     */
    @POST("api/Sets/EditSetDescription")
    Call<ResponseDAO> EditSetDescription(@Body SetDescriptionPostDAO parameter);

    /**
     * Order is carried in SortSetPost.
     */
    @POST("api/Sets/SortRequirementSets")
    Call<ResponseDAO> SortRequirementSets(@Body SortSetPost parameter);

    /**
     * Membership changes go through the Requirements controller with a list body, one request for
     * all pairs.
     */
    @POST("api/Requirements/AddRequirementToSet")
    Call<ResponseDAO> AddRequirementToSet(@Body List<AddRemoveSetsFromRequirementDAO> list);

    /**
     * Uses the same list element class as AddRequirementToSet, so the list used to add can be sent
     * back to remove.
     */
    @POST("api/Requirements/RemoveRequirementFromSet")
    Call<ResponseDAO> RemoveRequirementFromSet(@Body List<AddRemoveSetsFromRequirementDAO> list);



    /*------------------------------ Sprints-----------------------------------*/
    @POST("api/Sprint/GetAllDeliverablesInaSprintV1ForBoard")
    Call<SprintDilverablesListResultDAO> GetAllDeliverablesInaSprintV1ForBoard(@Body SprintDelivareablesFilterPostDAO parameter);

    /**
     * Looks deliverables up by ids carried in DeliverablesRoadBlockFilterPostDAO; the reply is the
     * backlog list type.
     */
    @POST("api/Deliverables/GetAllDeliverablesv1ByDelIds")
    Call<ProjectBackLogListResultDAO> GetAllDeliverablesv1ByDelIds(@Body DeliverablesRoadBlockFilterPostDAO parameter);

    /**
     * Same route as GetAllDoneDeliverablesv1 but parsed into the sprint list type; the trailing
     * underscore is the only difference in the Java name.
     */
    @POST("api/Deliverables/GetAllDoneDeliverablesv1")
    Call<SprintDilverablesListResultDAO> GetAllDoneDeliverablesv1_(@Body DeliverablesDoneCancelFilterPostDAO parameter);

    /**
     * Backlog-typed reading of the done-deliverables route; choose the variant whose reply class
     * the screen uses.
     */
    @POST("api/Deliverables/GetAllDoneDeliverablesv1")
    Call<ProjectBackLogListResultDAO> GetAllDoneDeliverablesv1(@Body DeliverablesDoneCancelFilterPostDAO parameter);

    /**
     * Sprint-typed reading of the cancelled-deliverables route, paired with the backlog-typed
     * method below.
     */
    @POST("api/Deliverables/GetAllCancelledDeliverablesv1")
    Call<SprintDilverablesListResultDAO> GetAllCancelledDeliverablesv1_(@Body DeliverablesDoneCancelFilterPostDAO parameter);

    /**
     * Same request as the underscore variant; the reply is converted into
     * ProjectBackLogListResultDAO.
     */
    @POST("api/Deliverables/GetAllCancelledDeliverablesv1")
    Call<ProjectBackLogListResultDAO> GetAllCancelledDeliverablesv1(@Body DeliverablesDoneCancelFilterPostDAO parameter);

    /**
     * Even single adds go through a list body, the same element class EditDeliverableMultiple
     * uses.
     */
    @POST("api/Deliverables/AddDeliverable")
    Call<ResponseDAO> AddDeliverable(@Body List<AddDeliverablesPostDAO> list);
    /**
     * The single-item sprint and deliverable state routes all post SprintDelivareablesPostDAO, and
     * each has a Multiple form taking a list of it.
     */
    @POST("api/Sprint/RemoveDeliverablesFromSprint")
    Call<ResponseDAO> RemoveDeliverablesFromSprint(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Same DTO as removal; the route picks the direction.
     */
    @POST("api/Sprint/AddDeliverablesToSprint")
    Call<ResponseDAO> AddDeliverablesToSprint(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Resets a deliverable via the shared DTO; BackToNewMultiple is the list form.
     */
    @POST("api/Deliverables/BackToNew")
    Call<ResponseDAO> BackToNew(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Completion through the same DTO; ReopenDeliverable reverses it.
     */
    @POST("api/Deliverables/CompleteDeliverable")
    Call<ResponseDAO> CompleteDeliverable(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Same DTO as CompleteDeliverable.
     */
    @POST("api/Deliverables/ReopenDeliverable")
    Call<ResponseDAO> ReopenDeliverable(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Two cancel routes exist, CancelDeliverable and CancelDeliverableNew, both with the same
     * body.
     */
    @POST("api/Deliverables/CancelDeliverable")
    Call<ResponseDAO> CancelDeliverable(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Separate cancel route with the same DTO as CancelDeliverable.
     */
    @POST("api/Deliverables/CancelDeliverableNew")
    Call<ResponseDAO> CancelDeliverableNew(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Deletion through the shared DTO rather than by query id.
     */
    @POST("api/Deliverables/DeleteDeliverable")
    Call<ResponseDAO> DeleteDeliverable(@Body SprintDelivareablesPostDAO parameter);

    /**
     * Lower-case bugId is the query name sent; a null BugId omits it.
     */
    @DELETE("api/Bug/DeleteBug")
    Call<ResponseDAO> DeleteBug(@Query("bugId") Integer BugId);


    /**
     * Moves many bugs in one request with a RemoveAddToSprintBugDAO list.
     */
    @POST("api/Bug/MoveBugToSprint")
    Call<ResponseDAO> MoveBugToSprint(@Body List<RemoveAddToSprintBugDAO> list);


    /**
     * Batch forms below mirror the single routes above and take a list of the same DTO; an empty
     * list still makes a request.
     */
    @POST("api/Deliverables/BackToNewMultiple")
    Call<ResponseDAO> BackToNewMultiple(@Body List<SprintDelivareablesPostDAO> list);

    /**
     * List form of CancelDeliverable.
     */
    @POST("api/Deliverables/CancelDeliverableMultiple")
    Call<ResponseDAO> CancelDeliverableMultiple(@Body List<SprintDelivareablesPostDAO> list);

    /**
     * List form of CancelDeliverableNew.
     */
    @POST("api/Deliverables/CancelDeliverableNewMultiple")
    Call<ResponseDAO> CancelDeliverableNewMultiple(@Body List<SprintDelivareablesPostDAO> list);

    /**
     * List form of CompleteDeliverable.
     */
    @POST("api/Deliverables/CompleteDeliverableMultiple")
    Call<ResponseDAO> CompleteDeliverableMultiple(@Body List<SprintDelivareablesPostDAO> list);

    /**
     * List form of DeleteDeliverable.
     */
    @POST("api/Deliverables/DeleteDeliverableMultiple")
    Call<ResponseDAO> DeleteDeliverableMultiple(@Body List<SprintDelivareablesPostDAO> list);

    /**
     * List form of ReopenDeliverable.
     */
    @POST("api/Deliverables/ReopenDeliverableMultiple")
    Call<ResponseDAO> ReopenDeliverableMultiple(@Body List<SprintDelivareablesPostDAO> list);

    /**
     * List form of RemoveDeliverablesFromSprint.
     */
    @POST("api/Sprint/RemoveDeliverablesFromSprintMultiple")
    Call<ResponseDAO> RemoveDeliverablesFromSprintMultiple(@Body List<SprintDelivareablesPostDAO> list);

    /**
     * Batch requirement routes take a list of ProjectRequirementsStagesPostDAO, the class their
     * single forms take.
     */
    @POST("api/Requirements/DeleteRequirementMultiple")
    Call<ResponseDAO> DeleteRequirementMultiple(@Body List<ProjectRequirementsStagesPostDAO> list);

    /**
     * List form of CancelRequirement.
     */
    @POST("api/Requirements/CancelRequirementMultiple")
    Call<ResponseDAO> CancelRequirementMultiple(@Body List<ProjectRequirementsStagesPostDAO> list);

    /**
     * List form of CloseRequirement.
     */
    @POST("api/Requirements/CloseRequirementMultiple")
    Call<ResponseDAO> CloseRequirementMultiple(@Body List<ProjectRequirementsStagesPostDAO> list);

    /**
     * Board columns are requested with BaordPostDAO, the same body RiskCountByProject posts.
     */
    @POST("api/Sprint/GetSprintBoardColumnInfo")
    Call<ResponseBoardsSprintDAO> GetSprintBoardColumnInfo(@Body BaordPostDAO parameter);

    /**
     * The project-plan, board and my-space sprint routes all reply with
     * ResponseSprintProjectPlanDAO.
     */
    @POST("api/Sprint/GetAllSprintsWithDeliverables")
    Call<ResponseSprintProjectPlanDAO> GetAllSprintsWithDeliverables(@Body ProjectSprintProjectPlanFilterPostDAO parameter);

    /**
     * Same filter class as GetAllSprintsWithDeliverables; only the route differs.
     */
    @POST("api/Sprint/GetAllSprintsWithDeliverablesForBoard")
    Call<ResponseSprintProjectPlanDAO> GetAllSprintsWithDeliverablesForBoard(@Body ProjectSprintProjectPlanFilterPostDAO parameter);

    /**
     * The my-space routes post AllProjectSprintProjectPlanFilterPostDAO instead of the per-project
     * filter.
     */
    @POST("api/Sprint/GetAllSprintsWithDeliverablesForMySpace")
    Call<ResponseSprintProjectPlanDAO> GetAllSprintsWithDeliverablesForMySpace(@Body AllProjectSprintProjectPlanFilterPostDAO parameter);

    /**
     * Same request and reply classes as the my-space sprint route.
     */
    @POST("api/Sprint/GetAllBacklogDeliverablesForMySpace")
    Call<ResponseSprintProjectPlanDAO> GetAllBacklogDeliverablesForMySpace(@Body AllProjectSprintProjectPlanFilterPostDAO parameter);



    /**
     * Filtered risk list through RisksFilterDAO.
     */
    @POST("api/Risk/GetAllRisks")
    Call<ResponseAllRisksDAO> GetAllRisks(@Body RisksFilterDAO parameter);

    /**
     * Add replies with ResponsAllObjectDAO, while EditRisk replies with the full risk detail.
     */
    @POST("api/Risk/AddRisk")
    Call<ResponsAllObjectDAO> AddRisk(@Body AddRiskPostDAO parameter);

    /**
     * Risk detail is requested with RoadBlockPostDetailDAO, the same class GetRoadBlockById posts.
     */
    @POST("api/Risk/GetRiskById")
    Call<ResponseRisksDetailDAO> GetRiskById(@Body RoadBlockPostDetailDAO parameter);

    /**
     * Same AddRiskPostDAO body as AddRisk.
     */
    @POST("api/Risk/EditRisk")
    Call<ResponseRisksDetailDAO> EditRisk(@Body AddRiskPostDAO parameter);

    /**
     * Conversion uses its own RisksConvertIssueDAO.
     */
    @POST("api/Risk/ConvertRiskToIssue")
    Call<ResponseDAO> ConvertRiskToIssue(@Body RisksConvertIssueDAO parameter);

    /**
     * The Java name RiskChangeStatus maps to the ChangeStatus route; the body is
     * RisksClosePostDAO.
     */
    @POST("api/Risk/ChangeStatus")
    Call<ResponseDAO> RiskChangeStatus(@Body RisksClosePostDAO parameter);

    /**
     * Description-only update for a risk.
     */
    @POST("api/Risk/UpdateRiskDescription")
    Call<ResponseDAO> UpdateRiskDescription(@Body RiskDescriptionPOST parameter);

    /**
     * Root-relative DELETE with the id in the riskId query.
     */
    @DELETE("/api/Risk/DeleteRisk")
    Call<ResponseDAO> DeleteRisk(@Query("riskId") int riskId);

    /**
     * Counts are requested with the board DTO BaordPostDAO.
     */
    @POST("api/Risk/RiskCountByProject")
    Call<ResponseRisksCountDAO> RiskCountByProject(@Body BaordPostDAO parameter);

    /**
     * Filtered road-block list through RoadBlockFilterDAO.
     */
    @POST("api/RoadBlock/GetAllRoadBlock")
    Call<ResponseAllRoadBlocksDAO> GetAllRoadBlock(@Body RoadBlockFilterDAO parameter);

    /**
     * Closing posts ProjectsRoadBlockClosePostDAO.
     */
    @POST("api/RoadBlock/CloseRoadBlock")
    Call<ResponseDAO> CloseRoadBlock(@Body ProjectsRoadBlockClosePostDAO parameter);

    /**
     * Detail uses RoadBlockPostDetailDAO, shared with GetRiskById.
     */
    @POST("api/RoadBlock/GetRoadBlockById")
    Call<ResponseRoadBlockDetailDAO> GetRoadBlockById(@Body RoadBlockPostDetailDAO parameter);

    /**
     * Add and edit post CreateCloseSprintQuestionsDAO; add returns ResponsAllObjectDAO and edit
     * the detail type.
     */
    @POST("api/RoadBlock/AddRoadBlock")
    Call<ResponsAllObjectDAO> AddRoadBlock(@Body CreateCloseSprintQuestionsDAO parameter);

    /**
     * Same body as AddRoadBlock, but the reply carries the road-block detail.
     */
    @POST("api/RoadBlock/EditRoadBlock")
    Call<ResponseRoadBlockDetailDAO> EditRoadBlock(@Body CreateCloseSprintQuestionsDAO parameter);

    /**
     * Root-relative DELETE; roadBlockId is sent as a query parameter.
     */
    @DELETE("/api/RoadBlock/DeleteRoadBlock")
    Call<ResponseDAO> DeleteRoadBlock(@Query("roadBlockId") int roadBlockId);
    /**
     * Description-only update for a road block.
     */
    @POST("api/RoadBlock/UpdateRoadBlockDescription")
    Call<ResponseDAO> UpdateRoadBlockDescription(@Body RoadblockDescriptionPOST parameter);

    /**
     * Saving posts AddCommentsPostDAO; comments are read back by GetAllComments.
     */
    @POST("api/Comment/SaveComment")
    Call<ResponseDAO> SaveComment(@Body AddCommentsPostDAO parameter);

    /**
     * Paged like the acceptance-criteria listing; all four parameters are sent, with the Module
     * String left out only when null.
     */
    @GET("api/Comment/GetAllComments")
    Call<ResponseAllCommentsDAO> GetAllComments(@Query("EntityId") int EntityId, @Query("Module") String module,@Query("PageNo") int PageNo, @Query("PageSize") int PageSize);

    /**
     * AddBug and EditBug both reply with BugDetailResponseDAO.
     */
    @POST("api/Bug/AddBug")
    Call<BugDetailResponseDAO> AddBug(@Body AddUpdateBugPOST parameter);

    /**
     * Description-only update for a bug.
     */
    @POST("api/Bug/UpdateBugDescription")
    Call<ResponseDAO> UpdateBugDescription(@Body BugDescriptionPOST parameter);

    /**
     * Close uses CloseBugPOST, separate from the status-change DTO.
     */
    @POST("api/Bug/CloseBug")
    Call<ResponseDAO> CloseBug(@Body CloseBugPOST parameter);

    /**
     * Status changes through ChangeStatusBugPOST.
     */
    @POST("api/Bug/ChangeBugStatus")
    Call<ResponseDAO> ChangeBugStatus(@Body ChangeStatusBugPOST parameter);

    /**
     * Count and list use different body classes: ProjectsOnlyContainerPostDAO here,
     * AllInOnAttachmentsPostDAO for the list.
     */
    @POST("api/File/GetAllFilesInProjectCount")
    Call<ProjectsAttachmentsResponseCountDAO> GetAllFilesInProjectCount(@Body ProjectsOnlyContainerPostDAO parameter);

    /**
     * The file list reply type is shared with GetFilesByEntity.
     */
    @POST("api/File/GetAllFilesInProject")
    Call<ProjectsAttachmentsResponseListDAO> GetAllFilesInProject(@Body AllInOnAttachmentsPostDAO parameter);

    /**
     * Replies with ProjectPreLoadResultDAO, the form-options type used for project creation.
     */
    @GET("api/Bug/GetBugsEnumeration")
    Call<ProjectPreLoadResultDAO> GetBugsEnumeration(@Query("ProjectId") int ProjectId);

    /**
     * Bug detail by body, through BugDetailPOST.
     */
    @POST("api/Bug/GetBugById")
    Call<ResponseBugsDetailDAO> GetBugById(@Body BugDetailPOST parameter);

    /**
     * Same body and reply classes as AddBug.
     */
    @POST("api/Bug/EditBug")
    Call<BugDetailResponseDAO> EditBug(@Body AddUpdateBugPOST parameter);

    /**
     * POST with no body or query; returns a compact project list.
     */
    @POST("api/Project/GetAllProjectsMini")
    Call<ResponseProjectMiniResultDAO> GetAllProjectsMini();




    /**
     * Posts AttachmentsPostDAO, the class also used for shared users, and gets the file list type.
     */
    @POST("api/File/GetFilesByEntity")
    Call<ProjectsAttachmentsResponseListDAO> GetFilesByEntity(@Body AttachmentsPostDAO parameter);

    /**
     * Sprint description through SprintDescPostDAO.
     */
    @POST("api/Sprint/AddSprintDescription")
    Call<ResponseDAO> AddSprintDescription(@Body SprintDescPostDAO parameter);

    /**
     * Close request, separate from CloseSprint, with ProjectSprintSendRequestPostDAO.
     */
    @POST("api/Sprint/SendCloseSprintRequest")
    Call<ResponseDAO> SendCloseSprintRequest(@Body ProjectSprintSendRequestPostDAO parameter);
    /*---------------------------------------------------------------------------------*/


    /*-------------------PARTIES APIs-------------------*/
    @POST("/api/Party/GetAllParties")
    Call<ResponseAllPartiesDAO> GetAllParties(@Body GetAllPartiesDAO parameter);

    /**
     * Root-relative route like GetAllParties; both return ResponseAllPartiesDAO.
     */
    @POST("/api/Party/GetAssociatedPartiesByProjectId")
    Call<ResponseAllPartiesDAO> GetAssociatedPartiesByProjectId(@Body PartiesDAO parameter);


    // getting the attachment service token
    @POST("api/token")
    Call<ProjectAttachmentTokenResponseDAO> Token(@Body ProjectAttachmentTokenPostDAO postDAO);

    // uploading a file
    @POST("api/file/Upload")
    @Multipart
    Call<ProjectAttachmentResponseDAO> Upload(@Part MultipartBody.Part file);


    // uploading an inline image to the given url
    @POST()
    @Multipart
    Call<JsonObject> UploadInsertImage(@Url String url, @Part MultipartBody.Part file, @Part("client") RequestBody client);

    // deleting a file
    @DELETE("api/file/delete")
    Call<ResponseBody> Delete(@Query("id") String id);

    // downloading a file
    @GET("api/file")
    Call<ResponseBody> Download(@Query("Id") String id);

    /* saving the information in database of attachment */
    @POST("api/File/SaveFileInfo")
    Call<ResponseSaveInfoFileDAO> SaveFileInfo (@Body ProjectSaveFilePostDAO postDAO);

    /* saving the information in database of attachment */
    @POST("api/File/SaveFileInfoMultiple")
    Call<ResponseDAO> SaveFileInfoMultiple (@Body List<ProjectSaveFilePostDAO> list);

    /* updating the information in database of attachment */
    @POST("/api/File/UpdateFileMetaData")
    Call<ResponseDAO> UpdateFileMetaData (@Body ProjectSaveFilePostDAO postDAO);

    /* emailing the attachment */
    @POST("/api/File/SendFileAsEmail")
    Call<ResponseDAO> SendFileAsEmail (@Body AttachementSendEmailFilePostDAO postDAO);

    /* emailing the attachments */
    @POST("/api/File/SendMultipleFilesAsEmail")
    Call<ResponseDAO> SendMultipleFilesAsEmail (@Body AttachementSendEmailFileMultiplePostDAO postDAO);

    /* emailing the attachments as pdf */
    @POST("/api/File/SendMultiplePdfFilesAsEmail")
    Call<ResponseDAO> SendMultiplePdfFilesAsEmail (@Body AttachementSendEmailFileMultiplePostDAO postDAO);

    //*******************CHAT*********************

    @POST("api/Project/InitiateChatForProject")
    Call<ChatResponseDAO> GetChatUrlById(@Body ChatRequestDAO chatRequestDAO);

    //*******************************************



    //*******************************************SHARED USERS****************************************
    @POST("api/Project/AddSharedUserToAProject")
    Call<ResponseUserAccessDetailDAO> AddSharedUserToAProject(@Body ProjectSharedUserPostDAO projectSharedUserPostDAO);

    /**
     * Add goes through the Project controller, while edit and delete go through ProjectShare.
     */
    @POST("api/ProjectShare/EditSharedUserToAProject")
    Call<ResponseUserAccessDetailDAO> EditSharedUserToAProject(@Body ProjectSharedUserPostDAO projectSharedUserPostDAO);

    /**
     * Deletion posts ProjectDeleteSharedUserPostDAO and returns only ResponseDAO.
     */
    @POST("api/ProjectShare/DeleteSharedUserFromProject")
    Call<ResponseDAO> DeleteSharedUserFromProject(@Body ProjectDeleteSharedUserPostDAO projectSharedUserPostDAO);



    /*-------------------PHASES APIS---------------------*/

    @POST("api/ProjectPhase/DeleteProjectPhase")
    Call<ResponseDAO> DeleteProjectPhase(@Body PhaseDeletePost parameter);

    /**
     * Phase order is carried in SortPhasePost.
     */
    @POST("api/ProjectPhase/SortProjectPhase")
    Call<ResponseDAO> SortProjectPhase(@Body SortPhasePost parameter);

    /**
     * GET by id; a null ProjectPhaseId omits the parameter.
     */
    @GET("api/ProjectPhase/GetProjectPhaseById")
    Call<PhasesDetailResponseDAO> GetProjectPhaseById(@Query("ProjectPhaseId") Integer ProjectPhaseId);

    /**
     * Edit replies only with ResponseDAO, while AddProjectPhase returns the phase detail.
     */
    @POST("api/ProjectPhase/EditProjectPhase")
    Call<ResponseDAO> EditProjectPhase(@Body EditPhasePost parameter);

    /**
     * The body type is a class nested inside CreatePhaseActivity, so this interface depends on
     * that activity class being on the classpath.
     */
    @POST("api/ProjectPhase/AddProjectPhase")
    Call<PhasesResponseDetailDAO> AddProjectPhase(@Body CreatePhaseActivity.AddProjectPhasePost parameter);

    /**
     * GetProjectPhases and GetProjectPhasesForMove post the same GetProjectPhasePost and return
     * PhasesResponseDAO.
     */
    @POST("api/ProjectPhase/GetProjectPhases")
    Call<PhasesResponseDAO> GetProjectPhases(@Body GetProjectPhasePost parameter);

    /**
     * Overload taking the id in the projectPhaseId query with no body; a null id omits the
     * parameter.
     */
    @POST("api/ProjectPhase/CompleteProjectPhase")
    Call<ResponseDAO> CompleteProjectPhase(@Query("projectPhaseId") Integer projectPhaseId);

    /**
     * Same route as the overload above, but posts PhaseDeletePost as a JSON body; the argument
     * type selects the form.
     */
    @POST("api/ProjectPhase/CompleteProjectPhase")
    Call<ResponseDAO> CompleteProjectPhase(@Body PhaseDeletePost parameter);

    /**
     * Same request and reply classes as GetProjectPhases.
     */
    @POST("api/ProjectPhase/GetProjectPhasesForMove")
    Call<PhasesResponseDAO> GetProjectPhasesForMove(@Body GetProjectPhasePost parameter);


    /*-------------------PHASES SETTINGS APIS---------------------*/

    @POST("api/ProjectPhase/GetGlobalPhaseSections")
    Call<GlobalPhasesSectionsResponseDAO> GetGlobalPhaseSections(@Body CreatePhaseSettingsActivity.PostGlobalSection parameter);

    /**
     * Body elements are a class nested in CreatePhaseSettingsActivity; the whole list goes in one
     * request.
     */
    @POST("api/ProjectPhase/AddSectionToPhase")
    Call<ResponseDAO> AddSectionToPhase(@Body List<CreatePhaseSettingsActivity.PostSectionToPhase> parameter);

    /**
     * The body is a bare list of Integer ids; an empty list still makes a request.
     */
    @POST("api/ProjectPhase/RemoveSectionFromPhase")
    Call<ResponseDAO> RemoveSectionFromPhase(@Body List<Integer> projectPhaseSectionId);

    /*-------------------PHASES SECTION APIS---------------------*/

    @POST("api/ProjectPhase/GetProjectPhaseSections")
    Call<PhasesSectionsResponseDAO> GetProjectPhaseSections(@Body GetProjectPhaseSectionPost parameter);
    /*-------------------------------------------------------*/
    /*-------------------PHASES ITEM APIS---------------------*/

    @POST("api/ModuleAssociation/GetAssociatedItemsWithModule")
    Call<AssociatedEntityItemsResponseDAO> GetAssociatedItemsWithModule(@Body EnityItemsPOST parameter);

    /**
     * Section items reply with AssociatedItemsResponseDAO, while module associations use
     * AssociatedEntityItemsResponseDAO.
     */
    @POST("api/ProjectPhase/GetAssociatedItemsWithProjectPhaseSection")
    Call<AssociatedItemsResponseDAO> GetAssociatedItemsWithProjectPhaseSection(@Body PhasesSectionsItemsPOST parameter);

    /**
     * List body: one request creates every association.
     */
    @POST("api/ModuleAssociation/AddModuleAssociation")
    Call<ResponseDAO> AddModuleAssociation(@Body List<AddItemToEntityPost> parameter);

    /**
     * Single AddItemToPhaseSectionPost body.
     */
    @POST("api/ProjectPhase/AddItemToProjectPhaseSectionItem")
    Call<ResponseDAO> AddItemToProjectPhaseSectionItem(@Body AddItemToPhaseSectionPost parameter);

    /*-------------------------------------------------------*/
    /*-------------------PHASES ASSOCIATED ITEM APIS---------------------*/

    @POST("api/ModuleAssociation/RemoveModuleAssociation")
    Call<ResponseDAO> RemoveModuleAssociation(@Body MoveAndDeletePhaseItemsPost parameter);

    /**
     * Delete and move take a list of MoveAndDeletePhaseItemsPost, while RemoveModuleAssociation
     * takes a single one.
     */
    @POST("api/ProjectPhase/DeleteAssociatedItemsWithProjectPhaseSection")
    Call<ResponseDAO> DeleteAssociatedItemsWithProjectPhaseSection(@Body List<MoveAndDeletePhaseItemsPost> parameter);

    /**
     * Same list element class as the delete route; the route picks the action.
     */
    @POST("api/ProjectPhase/MoveAssociatedItemsWithProjectPhaseSection")
    Call<ResponseDAO> MoveAssociatedItemsWithProjectPhaseSection(@Body List<MoveAndDeletePhaseItemsPost> parameter);

    /*-------------------------------------------------------*/

    /*-------------------PHASES Checklists APIS---------------------*/

    @POST("api/CheckList/AddCheckList")
    Call<PhasesCheckListDetailResponseDAO> AddCheckList(@Body List<PhasesAddEditCheckListPOST> parameter);

    /**
     * Add takes a list, edit a single PhasesAddEditCheckListPOST; both reply with the detail type.
     */
    @POST("api/CheckList/EditCheckList")
    Call<PhasesCheckListDetailResponseDAO> EditCheckList(@Body PhasesAddEditCheckListPOST parameter);

    /**
     * Listing through GetCheckListPost.
     */
    @POST("api/CheckList/GetCheckLists")
    Call<PhasesChecklistResponseDAO> GetCheckLists(@Body GetCheckListPost parameter);

    /**
     * Checklist deletion uses DeleteCheckListPost; items have their own delete route.
     */
    @POST("api/CheckList/DeleteCheckList")
    Call<ResponseDAO> DeleteCheckList(@Body DeleteCheckListPost parameter);

    /**
     * Items are added as a list of GetCheckListItemListPost.
     */
    @POST("api/CheckList/AddCheckListItem")
    Call<ResponseDAO> AddCheckListItem(@Body List<GetCheckListItemListPost> parameter);

    /**
     * Edit posts one element of the same class the add list holds.
     */
    @POST("api/CheckList/EditCheckListItem")
    Call<ResponseDAO> EditCheckListItem(@Body GetCheckListItemListPost parameter);

    /**
     * Item listing through GetCheckListItemPost.
     */
    @POST("api/CheckList/GetCheckListItems")
    Call<PhasesChecklistItemsResponseDAO> GetCheckListItems(@Body GetCheckListItemPost parameter);

    /*-------------------------------------------------------*/

    /*-------------------PHASES CheckList Items APIS---------------------*/

    @POST("api/CheckList/MarkAsComplete")
    Call<ResponseDAO> MarkAsComplete(@Query("CLItemId") Integer CLItemId);

    /**
     * Mirror of MarkAsComplete: POST with CLItemId only in the query, omitted when null.
     */
    @POST("api/CheckList/UnMarkAsComplete")
    Call<ResponseDAO> UnMarkAsComplete(@Query("CLItemId") Integer CLItemId);

    /**
     * Item deletion with its own DTO.
     */
    @POST("api/CheckList/DeleteCheckListItem")
    Call<ResponseDAO> DeleteCheckListItem(@Body DeleteCheckListItemPost parameter);

    /*-------------------------------------------------------*/

    /*-------------------PHASES DOCUMENTS APIS---------------------*/
    @POST("api/PhaseDocument/AddPhaseDocument")
    Call<PhasesDocumentDetailResponseDAO> AddPhaseDocument(@Body PhasesDocumentsPOST parameter);

    /**
     * Add and edit both post PhasesDocumentsPOST and reply with the document detail.
     */
    @POST("api/PhaseDocument/EditPhaseDocument")
    Call<PhasesDocumentDetailResponseDAO> EditPhaseDocument(@Body PhasesDocumentsPOST parameter);

    /**
     * POST with the id only in the PhaseDocumentId query.
     */
    @POST("api/PhaseDocument/DeletePhaseDocument")
    Call<ResponseDAO> DeletePhaseDocument(@Query("PhaseDocumentId") Integer PhaseDocumentId);

    /**
     * Document listing through GetDocumentsPost.
     */
    @POST("api/PhaseDocument/GetPhaseDocuments")
    Call<PhasesDocumentsResponseDAO> GetPhaseDocuments(@Body GetDocumentsPost parameter);

    /**
     * Titles are chosen by languageCode; a null code omits the parameter.
     */
    @GET("api/PhaseDocument/GetDefaultPhaseDocumentTitles")
    Call<ResponseAllDocTitlesDAO> GetDefaultPhaseDocumentTitles(@Query("languageCode") String languageCode);

    /*-------------------PHASES Matrix APIS---------------------*/
    @POST("api/PhaseResponsibilityMatrix/AddResponsibilityMatrix")
    Call<PhasesMatrixDetailResponseDAO> AddResponsibilityMatrix(@Body PhasesMatrixPOST parameter);

    /**
     * Same body and reply classes as AddResponsibilityMatrix.
     */
    @POST("api/PhaseResponsibilityMatrix/EditResponsibilityMatrix")
    Call<PhasesMatrixDetailResponseDAO> EditResponsibilityMatrix(@Body PhasesMatrixPOST parameter);

    /**
     * Matrix listing through GetMatrixPost.
     */
    @POST("api/PhaseResponsibilityMatrix/GetResponsibilityMatrix")
    Call<PhasesMatrixResponseDAO> GetResponsibilityMatrix(@Body GetMatrixPost parameter);

    /**
     * Batch delete by a bare list of ids in the body.
     */
    @POST("api/PhaseResponsibilityMatrix/DeleteResponsibilityMatrix")
    Call<ResponseDAO> DeleteResponsibilityMatrix(@Body List<Integer> ResponsibilityMatrixIds);

    /*-------------------------------------------------------*/

    /*-------------------PHASES Communication APIS---------------------*/
    @POST("api/PhaseCommunicationPlan/AddCommunicationPlan")
    Call<PhasesMatrixDetailResponseDAO> AddCommunicationPlan(@Body PhasesCommunicationPOST parameter);

    /**
     * Edit shares the body class with add; both reuse PhasesMatrixDetailResponseDAO as the reply.
     */
    @POST("api/PhaseCommunicationPlan/EditCommunicationPlan")
    Call<PhasesMatrixDetailResponseDAO> EditCommunicationPlan(@Body PhasesCommunicationPOST parameter);

    /**
     * Listing replies with PhasesCommunicationResponseDAO.
     */
    @POST("api/PhaseCommunicationPlan/GetCommunicationPlan")
    Call<PhasesCommunicationResponseDAO> GetCommunicationPlan(@Body GetCommunicationPost parameter);

    /**
     * Batch delete by a bare list of plan ids.
     */
    @POST("api/PhaseCommunicationPlan/DeleteCommunicationPlan")
    Call<ResponseDAO> DeleteCommunicationPlan(@Body List<Integer> PhaseCommunicationPlanIds);

    /*-------------------------------------------------------*/

    /*-------------------PHASES Guidelines Titles APIS---------------------*/
    @POST("api/PhaseGuideline/AddGuideline")
    Call<PhasesGuidelineTitleDetailResponseDAO> AddGuideline(@Body List<PhasesGuidelineTitleDAO> parameter);

    /**
     * Add takes a list, edit a single PhasesGuidelineTitleDAO; both reply with the detail type.
     */
    @POST("api/PhaseGuideline/EditGuideline")
    Call<PhasesGuidelineTitleDetailResponseDAO> EditGuideline(@Body PhasesGuidelineTitleDAO parameter);

    /**
     * Guideline listing through GetGuidelineTitlePost.
     */
    @POST("api/PhaseGuideline/GetGuidelines")
    Call<PhasesGuidelineTitleResponseDAO> GetGuidelines(@Body GetGuidelineTitlePost parameter);

    /**
     * DELETE with GuideLineId in the query, omitted when null.
     */
    @DELETE("api/PhaseGuideline/DeleteGuideline")
    Call<ResponseDAO> DeleteGuideline(@Query("GuideLineId") Integer GuideLineId);

    /*-------------------------------------------------------*/

    /*-------------------PHASES Guidelines Answers APIS---------------------*/

    @POST("api/PhaseGuideline/AddGuideLineAnswer")
    Call<ResponseDAO> AddGuideLineAnswer(@Body AddGuideLinePost parameter);

    /**
     * Same AddGuideLinePost body as AddGuideLineAnswer.
     */
    @POST("api/PhaseGuideline/EditGuideLineAnswer")
    Call<ResponseDAO> EditGuideLineAnswer(@Body AddGuideLinePost parameter);

    /**
     * Answers listing replies with PhasesGuidelinesResponseDAO.
     */
    @POST("api/PhaseGuideline/GetGuideLineAnswers")
    Call<PhasesGuidelinesResponseDAO> GetGuideLineAnswers(@Body GetGuidelinePost parameter);

    /*-------------------------------------------------------*/

    /*-------------------Phases Questions APIS---------------------*/
    @POST("api/PhaseQuestion/AddQuestion")
    Call<PhasesQuestionDetailResponseDAO> AddQuestion(@Body List<PhasesQuestionPOST> parameter);

    /**
     * Add posts a list, edit a single PhasesQuestionPOST; both reply with the question detail.
     */
    @POST("api/PhaseQuestion/EditQuestion")
    Call<PhasesQuestionDetailResponseDAO> EditQuestion(@Body PhasesQuestionPOST parameter);

    /**
     * DELETE with QuestionId in the query.
     */
    @DELETE("api/PhaseQuestion/DeleteQuestion")
    Call<ResponseDAO> DeleteQuestion(@Query("QuestionId") Integer QuestionId);

    /**
     * Question listing through GetQuestioinsPost.
     */
    @POST("api/PhaseQuestion/GetQuestions")
    Call<PhasesQuestionsResponseDAO> GetQuestions(@Body GetQuestioinsPost parameter);

    /*-------------------------------------------------------*/

    /*-------------------PHASES Questions Answers APIS---------------------*/

    @POST("api/PhaseQuestion/AddAnswer")
    Call<ResponseDAO> AddAnswer(@Body AddAnswersPost parameter);

    /**
     * Same AddAnswersPost body as AddAnswer.
     */
    @POST("api/PhaseQuestion/EditAnswer")
    Call<ResponseDAO> EditAnswer(@Body AddAnswersPost parameter);

    /**
     * DELETE with AnswerId in the query, omitted when null.
     */
    @DELETE("api/PhaseQuestion/DeleteAnswer")
    Call<ResponseDAO> DeleteAnswer(@Query("AnswerId") Integer AnswerId);

    /**
     * Answer listing through GetQAnswersPost.
     */
    @POST("api/PhaseQuestion/GetAnswers")
    Call<PhasesQuestionsAnswersResponseDAO> GetAnswers(@Body GetQAnswersPost parameter);

    /*-------------------------------------------------------*/

    /*-------------------PHASES Answer Marking APIS---------------------*/

    @POST("api/PhaseQuestion/MarkAsAnswer")
    Call<ResponseDAO> MarkAsAnswer(@Body CorrectAnswersPost parameter);

    /**
     * Same CorrectAnswersPost body as MarkAsAnswer; the route reverses the mark.
     */
    @POST("api/PhaseQuestion/UnMarkAnswer")
    Call<ResponseDAO> UnMarkAnswer(@Body CorrectAnswersPost parameter);

    /**
     * Question-level marking uses CorrectQuestionPost instead of the answer DTO.
     */
    @POST("api/PhaseQuestion/MarkQuestionAsAnswered")
    Call<ResponseDAO> MarkQuestionAsAnswered(@Body CorrectQuestionPost parameter);

    /**
     * Reverse of MarkQuestionAsAnswered with the same body class.
     */
    @POST("api/PhaseQuestion/UnMarkQuestionAsAnswered")
    Call<ResponseDAO> UnMarkQuestionAsAnswered(@Body CorrectQuestionPost parameter);

    /*-------------------------------------------------------*/



    /*-------------------PERSONAS AND OTHER APIs-------------------*/
    @POST("api/Persona/AddPersona")
    Call<BugDetailResponseDAO> addPersona(@Body AddUpdatePersonaPOST parameter);

    /**
     * Add and edit both reply with BugDetailResponseDAO, the class bug add and edit use.
     */
    @POST("api/Persona/EditPersona")
    Call<BugDetailResponseDAO> editPersona(@Body AddUpdatePersonaPOST parameter);

    /**
     * DELETE with personaId in the query, omitted when null.
     */
    @DELETE("api/Persona/DeletePersona")
    Call<ResponseDAO> DeletePersona(@Query("personaId") Integer personaId);

    /**
     * Persona detail by body, through PersonaDetailPOST.
     */
    @POST("api/Persona/GetPersonaById")
    Call<ResponsePersonaDetailDAO> GetPersonaById(@Body PersonaDetailPOST parameter);

    /**
     * Filtered persona list.
     */
    @POST("api/Persona/GetAllPersonas")
    Call<ProjectPersonasListResultDAO> GetAllPersonas(@Body ProjectPersonasFilterPostDAO parameter);

    /**
     * List form of AddTracker using the same AddUpdateTrackerPOST class.
     */
    @POST("api/Tracker/AddTrackerMultiple")
    Call<ResponseDAO> AddTrackerMultiple(@Body List<AddUpdateTrackerPOST> list);

    /**
     * The argument fills the {group} placeholder and is percent-encoded by Retrofit, so a slash
     * inside it stays in one path segment. The reply is read as a JSON list rather than a wrapper
     * object.
     */
    @GET("api/group/{group}/addon")
    Call<List<AddOnResponseDAO>> addon(@Path("group") String password);

    /**
     * The path has no api/ prefix and resolves under the Retrofit instance's base URL. top and
     * skip are primitives, so both are always sent. The reply stays a raw Gson JsonObject for the
     * caller to read by field name.
     */
    @GET("me/mailFolders/inbox/messages")
    Call<JsonObject> getOutlookMails(@Query("$orderby") String orderby, @Query("$top") int top, @Query("$skip") int skip);

    /**
     * GET with the key sent as client_id; the reply is read as a String, which needs a converter
     * on the Retrofit instance able to produce one.
     */
    @GET("AuthorizationCode")
    Call<String> AuthorizationCode(@Query("client_id") String key);

    /**
     * Effort updates go as a list in a single request.
     */
    @POST("api/Deliverables/UpdateActualEffort")
    Call<ResponseDAO> updateActualEffort(@Body List<DeliverableLogEffortPostDAO> arrayListTanBorrowedRequestTicketDAO);

    /**
     * Single owner update; the Multiple route below takes a list of the same
     * DeliverableOwnerPostDAO.
     */
    @POST("api/Deliverables/UpdateDeliverableOwner")
    Call<ResponseDAO> UpdateDeliverableOwner(@Body DeliverableOwnerPostDAO parameter);

    /**
     * List form of UpdateDeliverableOwner.
     */
    @POST("api/Deliverables/UpdateDeliverableOwnerMultiple")
    Call<ResponseDAO> UpdateDeliverableOwnerMultiple(@Body List<DeliverableOwnerPostDAO> arrayListTanBorrowedRequestTicketDAO);

    /**
     * Despite the parameter name, the body is a single DeliverableDescPostDAO, not a list.
     */
    @POST("api/Deliverables/AddUpdateDescriptionToDeliverable")
    Call<ResponseDAO> AddUpdateDescriptionToDeliverable(@Body DeliverableDescPostDAO arrayListTanBorrowedRequestTicketDAO);

    /**
     * Posts a LanguageDAO and replies with ProjectDetailResultDAO.
     */
    @POST("api/User/UpdateUserLanguage")
    Call<ProjectDetailResultDAO> updateUserLanguage(@Body LanguageDAO arrayListTanBorrowedRequestTicketDAO);

    /**
     * Returns ResponseAllDocTitlesDAO, the type the document-title listing uses, read from a
     * file-controller route keyed by id.
     */
    @GET("api/file/GetFileGeneric")
    Call<ResponseAllDocTitlesDAO> getInsertImage(@Query("id") String id);

    /**
     * The platform String goes in the query and is omitted when null; the reply is parsed into
     * VersionDAO.
     */
    @GET("api/Project/GetVersion")
    Call<VersionDAO> GetVersion(@Query("platform") String platform);
}
