/*
 * Declares the Dagger object graph for the app: the @Singleton scope, the two modules that supply
 * bindings, and one members-injection method per class that receives dependencies. Each inject
 * call takes an instance that already exists and writes its @Inject fields and methods from the
 * bindings in NetworkModule (Gson, OkHttpClient, Retrofit, Retrofit.Builder and the seven rest
 * managers) and in SharedPreferanceModule. Scoped bindings are shared by every class injected
 * through the same component object, while the unscoped managers are built anew for each
 * injection. The NetworkModule instance carries the endpoint and has to be handed to the
 * component's builder, because that module has no no-argument constructor.
 */
package DI;

import android.app.Application;

import app.App;

import dagger.Component;

import javax.inject.Singleton;

import ui.CustomDialogs.HandShakeDialogFragment;
import ui.Fragments.Activity.ActivityFragment;
import ui.Fragments.Agency.ActivityHomeFragment;
import ui.Fragments.Agency.AddAgencyFragment;
import ui.Fragments.Agency.AgenciesHomeFragment;
import ui.Fragments.Agency.AgencyBasicDetailsFragment;
import ui.Fragments.Agency.AgencyDetailsFragment;
import ui.Fragments.Agency.AgencyJobApplicationFragment;
import ui.Fragments.Agency.AreasOfSpecialityFragment;
import ui.Fragments.Agency.RecruitmentFragment;
import ui.Fragments.Agency.RecruitmentHomeFragment;
import ui.Fragments.Agency.profile.AgencyProfileFragment;
import ui.Fragments.Attachements.HigherAttachementsFragment;
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Comments.CommentDetailsFragment;
import ui.Fragments.Comments.EditCommentFragment;
import ui.Fragments.Comments.HigherCommentsFragment;
import ui.Fragments.Home.HomeFragment;
import ui.Fragments.Interviews.CompletedInterviewsFragment;
import ui.Fragments.Interviews.EditInterviewFragment;
import ui.Fragments.Interviews.HigherResumeFragment;
import ui.Fragments.Interviews.HigherScheduleInterviewFragment;
import ui.Fragments.Interviews.HigherUsersSelectionFragment;
import ui.Fragments.Interviews.InterviewDetailsFragment;
import ui.Fragments.Interviews.InterviewUserSelectionFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewCommentsFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewContactFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewDetailHomeFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewMeetingFragment;
import ui.Fragments.Interviews.ResumesFragment;
import ui.Fragments.Interviews.UpcomingInterviewsFragment;
import ui.Fragments.Interviews.UsersSelectionFragment;
import ui.Fragments.Profiles.AddRecruiterProfileFragment;
import ui.Fragments.Profiles.HigherBasicDetailsFragment;
import ui.Fragments.Profiles.RecruiterBasicDetailsFragment;
import ui.Fragments.Rates.AddRatingFragment;
import ui.Fragments.Rates._RatingFragment;
import ui.Fragments.Set.HigherAddTeamFragment;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Settings.SeletTeamFragment;
import ui.Fragments.Settings.StageHistoryFragment;
import ui.Fragments.Settings.TeamsFragment;
import ui.Fragments.Settings.UsersFragment;
import ui.Fragments.Settings.actions.AddTaskActionFragment;
import ui.Fragments.Settings.actions.SendEmailActionFragment;
import ui.Fragments.Tags.AddTagFragment;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.Fragments.Tags.SelectTagFragment;
import ui.Fragments.Tasks.AddTaskFragment;
import ui.Fragments.Tasks.EditTaskFragment;
import ui.Fragments.Tasks.OwnedAssignedTaskFragment;
import ui.Fragments.Tasks.TasksFragment;
import ui.Fragments.Tasks.UpdatedResumeFragment;
import ui.Fragments.Vacancies.AddResponsibilityFragment;
import ui.Fragments.Vacancies.AddVacancySkillsFragment;
import ui.Fragments.Vacancies.AddWorkExperienceFragment;
import ui.Fragments.Vacancies.ApplyVacancyFragment;
import ui.Fragments.Vacancies.CloseReasonFragment;
import ui.Fragments.Vacancies.CopyVacancyInvitationFragment;
import ui.Fragments.Vacancies.CopyVacancyInvitationFragment_;
import ui.Fragments.Vacancies.EditVacancyFragment;
import ui.Fragments.Vacancies.FilterAddCandidateFragment;
import ui.Fragments.Vacancies.HigherAddSalaryRangeFragment;
import ui.Fragments.Vacancies.HigherReferredbyCandidatesFragment;
import ui.Fragments.Vacancies.HigherVacanciesFragment;
import ui.Fragments.Vacancies.HigherVacanciesHomeFragment;
import ui.Fragments.Vacancies.HigherVacancyCandidatesFragment;
import ui.Fragments.Vacancies.HigherVacancyDetailsFragment;
import ui.Fragments.Vacancies.HigherVacancyLanguageFragment;
import ui.Fragments.Vacancies.SearchCandidateFragment;
import ui.Fragments.Vacancies.SearchPositionsFragment;
import ui.Fragments.Vacancies.SelectVacancySkillsFragment;
import ui.Fragments.Vacancies.VacancyAddCommentFragment;
import ui.Fragments.Vacancies.VacancyCandidatesHomeFragment;
import ui.Fragments.Vacancies.VacancyDetailsHomeFragment;
import ui.Fragments.Vacancies.VacancyEditSkillsFragment;
import ui.Fragments.Vacancies.VacancyLanguageFragment_;
import ui.Fragments.Vacancies.VacancyLocationFragment;
import ui.Fragments.Vacancies.VacancyPositionDetailsFragment;
import ui.Fragments.Vacancies.VacancySettingsFragment;
import ui.Fragments.Vacancies.VacancySuggestedCandidatesFragment;
import ui.Fragments.Vacancies.candiate.CandidateActionsFragment;
import ui.Fragments.Vacancies.candiate.SendEmailFragment;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.MyCandidatesFilterFragmnet;
import ui.Fragments.Vacancies.filters.PublicVacancyFilterFragment;
import ui.Fragments.client.AddClientProfileFragment;
import ui.Fragments.client.ClientBasicDetailFragment;
import ui.Fragments.client.ClientPublicVacancies;
import ui.Fragments.client.ClientResumeFragment;
import ui.Fragments.client.ClientUsersFragment;
import ui.Fragments.jobseeker.AddJobSeekerProfileFragment;
import ui.Fragments.jobseeker.JobSeekerApplicationsFragment;
import ui.Fragments.jobseeker.JobSeekerAvailabilityFragment;
import ui.Fragments.jobseeker.JobSeekerBasicDetailsFragment;
import ui.Fragments.jobseeker.JobSeekerNotificationSettings;
import ui.Fragments.jobseeker.SubmissionDetailsFragment;
import ui.Fragments.project.ClientProjectsFragment;
import ui.Fragments.project.EditProjectFragment;
import ui.Fragments.resume.ui.AddEducationFragment;
import ui.Fragments.resume.ui.AddEmploymentFragment;
import ui.Fragments.resume.ui.HigherResumeDetails;
import ui.Fragments.resume.ui.ResumeAttachementsFragment;
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment;
import ui.Fragments.resume.ui.ResumeReferenceFragment;
import ui.activities.AuthinicateWithIdendeActivity;
import ui.activities.LocationPickerActivity;
import ui.activities.VacancyMainActivity;

import utils.HigherModuleInitailizer;

@Singleton
@Component(modules = {NetworkModule.class, SharedPreferanceModule.class,})
public interface AppComponent {
    // Fills the fields of App itself; until this call runs, App's @Inject fields hold null, so
    // anything in App that reads them has to come after it.
    void inject(App app);

    // Java picks among these overloads by the argument's static type, and members injection covers
    // only the declared type and its supertypes; an App passed through an Application-typed
    // reference goes to this method and does not get the fields declared in App.
    void inject(Application application);

    // Members injection never creates the object: it writes into the instance passed in. A dialog
    // or fragment that the system re-creates is a new instance with null fields, so each instance
    // needs its own call before its injected members are read.
    void inject(HandShakeDialogFragment dialogFragment);

    // Every @Inject member type in the classes listed here must have a binding in the two modules;
    // a type with no binding, or with two bindings, fails the build rather than failing at
    // runtime.
    void inject(ClientUsersFragment clientUsersFragment);

    // Activities are handled the same way as fragments: the call fills fields on this existing
    // instance, so it has to run during the activity's startup, before any injected manager is
    // used.
    void inject(LocationPickerActivity locationPickerActivity);

    void inject(ClientResumeFragment clientResumeFragment);

    void inject(ClientPublicVacancies clientPublicVacancies);

    void inject(ClientBasicDetailFragment clientBasicDetailFragment);

    void inject(ResumeGeneralInfoFragment resumeGeneralInfoFragment);

    void inject(RecruiterBasicDetailsFragment recruiterBasicDetailsFragment);

    void inject(ResumeAttachementsFragment resumeAttachementsFragment);

    void inject(HigherReferredbyCandidatesFragment higherReferredbyCandidatesFragment);

    void inject(HigherResumeFragment higherResumeFragment);

    // Manager fields filled by any of these methods get fresh objects, because the manager
    // provides methods carry no scope; two classes injected one after the other hold different
    // manager objects that share one Retrofit and one OkHttpClient.
    void inject(AddTaskFragment addTaskFragment);

    void inject(PublicVacancyFilterFragment publicVacancyFilterFragment);

    void inject(EditTaskFragment editTaskFragment);

    void inject(VacancyDetailsHomeFragment vacancyDetailsHomeFragment);

    void inject(UpdatedResumeFragment updatedResumeFragment);

    void inject(SearchCandidateFragment searchCandidateFragment);

    void inject(VacancyCandidatesHomeFragment vacancyCandidatesHomeFragment);

    void inject(ManageTagsFragment manageTagsFragment);

    void inject(AddTagFragment addTagFragment);

    void inject(AddResponsibilityFragment addResponsibilityFragment);

    void inject(EditInterviewFragment editInterviewFragment);

    void inject(VacancySuggestedCandidatesFragment vacancySuggestedCandidatesFragment);

    void inject(FilterAddCandidateFragment filterAddCandidateFragment);

    void inject(MyCandidatesFilterFragmnet myCandidatesFilterFragmnet);

    void inject(HigherVacancyCandidatesFragment higherVacancyCandidatesFragment);

    void inject(HigherVacancyLanguageFragment higherVacancyLanguageFragment);

    void inject(HigherVacanciesHomeFragment higherVacanciesHomeFragment);

    void inject(VacancySettingsFragment vacancySettingsFragment);

    void inject(AddVacancySkillsFragment addVacancySkillsFragment);

    void inject(CommentDetailsFragment commentDetailsFragment);

    // Trailing-underscore names such as VacancyLanguageFragment_ are types of their own; this
    // overload handles only references whose static type is VacancyLanguageFragment_ or a subclass
    // of it.
    void inject(VacancyLanguageFragment_ vacancyLanguageFragment_);

    void inject(AgencyJobApplicationFragment agencyJobApplicationFragment);

    void inject(VacancyAddCommentFragment vacancyAddCommentFragment);

    void inject(UsersSelectionFragment usersSelectionFragment);

    void inject(RecruitmentFragment recruitmentFragment);

    void inject(SearchPositionsFragment searchPositionsFragment);

    void inject(TasksFragment tasksFragment);

    void inject(AddEducationFragment addEducationFragment);

    void inject(JobSeekerNotificationSettings jobSeekerNotificationSettings);

    void inject(HigherBasicDetailsFragment higherBasicDetailsFragment);

    void inject(CloseReasonFragment closeReasonFragment);

    void inject(JobSeekerAvailabilityFragment jobSeekerAvailabilityFragment);

    void inject(ResumeReferenceFragment resumeReferenceFragment);

    void inject(TeamsFragment teamsFragment);

    // Calling inject twice on one instance reassigns every injected field: scoped bindings come
    // back as the same objects, while unscoped managers are replaced by new ones.
    void inject(EditVacancyFragment editVacancyFragment);

    void inject(HigherResumeDetails higherResumeDetails);

    void inject(HigherAddTeamFragment higherAddTeamFragment);

    void inject(ClientProjectsFragment clientProjectsFragment);

    void inject(SubmissionDetailsFragment submissionDetailsFragment);

    void inject(EditProjectFragment editProjectFragment);

    void inject(InterviewMeetingFragment interviewMeetingFragment);

    void inject(SendEmailActionFragment sendEmailActionFragment);

    void inject(SelectVacancySkillsFragment selectVacancySkillsFragment);

    void inject(JobSeekerBasicDetailsFragment jobSeekerBasicDetailsFragment);

    void inject(HigherVacancyDetailsFragment higherVacancyDetailsFragment);

    void inject(HigherUsersSelectionFragment higherUsersSelectionFragment);

    void inject(AddAgencyFragment addAgencyFragment);

    void inject(SendEmailFragment sendEmailFragment);

    void inject(HigherAddSalaryRangeFragment higherAddSalaryRangeFragment);

    void inject(AddEmploymentFragment addEmploymentFragment);

    void inject(AddJobSeekerProfileFragment addJobSeekerProfileFragment);

    void inject(HigherAttachementsFragment higherAttachementsFragment);

    void inject(ActivityFragment activityFragment);

    void inject(AgencyProfileFragment agencyProfileFragment);

    void inject(SeletTeamFragment seletTeamFragment);

    void inject(VacancyEditSkillsFragment vacancyEditSkillsFragment);

    void inject(CandidateActionsFragment candidateActionsFragment);

    void inject(AgencyDetailsFragment agencyDetailsFragment);

    void inject(AddClientProfileFragment addClientProfileFragment);

    void inject(ApplyVacancyFragment applyVacancyFragment);

    void inject(AddWorkExperienceFragment addWorkExperienceFragment);

    void inject(AgenciesHomeFragment agenciesHomeFragment);

    void inject(InterviewUserSelectionFragment interviewUserSelectionFragment);

    void inject(AgencyBasicDetailsFragment agencyBasicDetailsFragment);

    void inject(CopyVacancyInvitationFragment copyVacancyInvitationFragment);

    void inject(HigherScheduleInterviewFragment higherScheduleInterviewFragment);

    void inject(VacancyLocationFragment vacancyLocationFragment);

    void inject(RecruitmentHomeFragment recruitmentHomeFragment);

    void inject(HigherVacanciesFragment higherVacanciesFragment);

    void inject(MoveStagesFragment moveStagesFragment);

    void inject(ActivityHomeFragment activityHomeFragment);

    // _RatingFragment gets its own overload like every other receiver; the order of the methods in
    // this interface has no effect on injection.
    void inject(_RatingFragment _ratingFragment);

    void inject(AreasOfSpecialityFragment areasOfSpecialityFragment);

    void inject(AddRecruiterProfileFragment addRecruiterProfileFragment);

    // Each new screen that declares @Inject members needs an overload here naming its exact class;
    // an overload for a superclass would leave the new class's own fields null.
    void inject(SelectTagFragment selectTagFragment);
    void inject(UpcomingInterviewsFragment upcomingInterviewsFragment);
    void inject(AddRatingFragment addRatingFragment);
    void inject(ResumesFragment resumesFragment);
    void inject(HomeFragment homeFragment);
    void inject(StageHistoryFragment stageHistoryFragment);
    void inject(EditCommentFragment editCommentFragment);
    void inject(UsersFragment usersFragment);
    void inject(InterviewCommentsFragment interviewCommentsFragment);
    void inject(InterviewDetailsFragment interviewDetailsFragment);
    void inject(InterviewDetailHomeFragment interviewDetailHomeFragment);
    void inject(HigherCommentsFragment higherCommentsFragment);
    void inject(AuthinicateWithIdendeActivity authinicateWithIdendeActivity);
    void inject(InterviewContactFragment interviewContactFragment);
    void inject(CompletedInterviewsFragment completedInterviewsFragment);
    void inject(OwnedAssignedTaskFragment ownedAssignedTaskFragment);
    void inject(AddCommentFragment addCommentFragment);
    // Sits beside the overload for CopyVacancyInvitationFragment; when an argument fits both, Java
    // picks the more specific parameter type, so the method used is fixed at the call site by the
    // variable's declared type.
    void inject(CopyVacancyInvitationFragment_ copyVacancyInvitationFragment_);
    void inject(VacancyPositionDetailsFragment vacancyPositionDetailsFragment);
    // VacancyMainActivity and the other activities receive the same singleton Retrofit as the
    // fragments, so pointing at a different base URL takes a new NetworkModule and a new
    // component, not a re-injection.
    void inject(VacancyMainActivity vacancyMainActivity);
    // HigherModuleInitailizer is not a screen; members injection works on any object whose class
    // declares @Inject members, so helper classes can draw on the same graph.
    void inject(HigherModuleInitailizer higherModuleInitailizer);
    void inject(AddTaskActionFragment addTaskActionFragment);
    void inject(AppliedCandidateFilterFragment appliedCandidateFilterFragment);
    // This is the last overload; the component exposes no getter methods, so the graph is reached
    // only through these inject calls.
    void inject(JobSeekerApplicationsFragment jobSeekerApplicationsFragment);
}
