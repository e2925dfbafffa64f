/*
 * Assembles the app's dependency graph from a network module and a shared-preference module, then
 * uses it to fill the injectable members of activities, fragments and one initializer. The static
 * builder() returns a Builder, which must receive both modules before build() creates the
 * component. The constructor runs two initialization passes. They create Gson, OkHttpClient,
 * Retrofit and preference providers, wrap those in REST manager providers, and build one members
 * injector per screen type. Each inject overload hands its argument to the matching stored
 * injector, which reads the providers it was built with at that moment.
 */
package DI;

import android.app.Application;
import android.content.SharedPreferences;

import app.App;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import models.User;

import okhttp3.OkHttpClient;

import rest.AccountManager;
import rest.CommentsManager;
import rest.InterviewManager;
import rest.ProfilesManager;
import rest.RatingManager;
import rest.ResumeManager;
import rest.VacanciesManager;

import retrofit2.Retrofit;

import ui.CustomDialogs.HandShakeDialogFragment;
import ui.CustomDialogs.HandShakeDialogFragment_MembersInjector;
import ui.Fragments.Activity.ActivityFragment;
import ui.Fragments.Activity.ActivityFragment_MembersInjector;
import ui.Fragments.Agency.ActivityHomeFragment;
import ui.Fragments.Agency.ActivityHomeFragment_MembersInjector;
import ui.Fragments.Agency.AddAgencyFragment;
import ui.Fragments.Agency.AddAgencyFragment_MembersInjector;
import ui.Fragments.Agency.AgenciesHomeFragment;
import ui.Fragments.Agency.AgenciesHomeFragment_MembersInjector;
import ui.Fragments.Agency.AgencyBasicDetailsFragment;
import ui.Fragments.Agency.AgencyBasicDetailsFragment_MembersInjector;
import ui.Fragments.Agency.AgencyDetailsFragment;
import ui.Fragments.Agency.AgencyDetailsFragment_MembersInjector;
import ui.Fragments.Agency.AgencyJobApplicationFragment;
import ui.Fragments.Agency.AgencyJobApplicationFragment_MembersInjector;
import ui.Fragments.Agency.AreasOfSpecialityFragment;
import ui.Fragments.Agency.AreasOfSpecialityFragment_MembersInjector;
import ui.Fragments.Agency.RecruitmentFragment;
import ui.Fragments.Agency.RecruitmentFragment_MembersInjector;
import ui.Fragments.Agency.RecruitmentHomeFragment;
import ui.Fragments.Agency.RecruitmentHomeFragment_MembersInjector;
import ui.Fragments.Agency.profile.AgencyProfileFragment;
import ui.Fragments.Agency.profile.AgencyProfileFragment_MembersInjector;
import ui.Fragments.Attachements.HigherAttachementsFragment;
import ui.Fragments.Attachements.HigherAttachementsFragment_MembersInjector;
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Comments.AddCommentFragment_MembersInjector;
import ui.Fragments.Comments.CommentDetailsFragment;
import ui.Fragments.Comments.CommentDetailsFragment_MembersInjector;
import ui.Fragments.Comments.EditCommentFragment;
import ui.Fragments.Comments.EditCommentFragment_MembersInjector;
import ui.Fragments.Comments.HigherCommentsFragment;
import ui.Fragments.Comments.HigherCommentsFragment_MembersInjector;
import ui.Fragments.Home.HomeFragment;
import ui.Fragments.Home.HomeFragment_MembersInjector;
import ui.Fragments.Interviews.CompletedInterviewsFragment;
import ui.Fragments.Interviews.CompletedInterviewsFragment_MembersInjector;
import ui.Fragments.Interviews.EditInterviewFragment;
import ui.Fragments.Interviews.EditInterviewFragment_MembersInjector;
import ui.Fragments.Interviews.HigherResumeFragment;
import ui.Fragments.Interviews.HigherResumeFragment_MembersInjector;
import ui.Fragments.Interviews.HigherScheduleInterviewFragment;
import ui.Fragments.Interviews.HigherScheduleInterviewFragment_MembersInjector;
import ui.Fragments.Interviews.HigherUsersSelectionFragment;
import ui.Fragments.Interviews.HigherUsersSelectionFragment_MembersInjector;
import ui.Fragments.Interviews.InterviewDetailsFragment;
import ui.Fragments.Interviews.InterviewDetailsFragment_MembersInjector;
import ui.Fragments.Interviews.InterviewUserSelectionFragment;
import ui.Fragments.Interviews.InterviewUserSelectionFragment_MembersInjector;
import ui.Fragments.Interviews.InterviewsDetail.InterviewCommentsFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewCommentsFragment_MembersInjector;
import ui.Fragments.Interviews.InterviewsDetail.InterviewContactFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewContactFragment_MembersInjector;
import ui.Fragments.Interviews.InterviewsDetail.InterviewDetailHomeFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewDetailHomeFragment_MembersInjector;
import ui.Fragments.Interviews.InterviewsDetail.InterviewMeetingFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewMeetingFragment_MembersInjector;
import ui.Fragments.Interviews.ResumesFragment;
import ui.Fragments.Interviews.ResumesFragment_MembersInjector;
import ui.Fragments.Interviews.UpcomingInterviewsFragment;
import ui.Fragments.Interviews.UpcomingInterviewsFragment_MembersInjector;
import ui.Fragments.Interviews.UsersSelectionFragment;
import ui.Fragments.Interviews.UsersSelectionFragment_MembersInjector;
import ui.Fragments.Profiles.AddRecruiterProfileFragment;
import ui.Fragments.Profiles.AddRecruiterProfileFragment_MembersInjector;
import ui.Fragments.Profiles.HigherBasicDetailsFragment;
import ui.Fragments.Profiles.HigherBasicDetailsFragment_MembersInjector;
import ui.Fragments.Profiles.RecruiterBasicDetailsFragment;
import ui.Fragments.Profiles.RecruiterBasicDetailsFragment_MembersInjector;
import ui.Fragments.Rates.AddRatingFragment;
import ui.Fragments.Rates.AddRatingFragment_MembersInjector;
import ui.Fragments.Rates._RatingFragment;
import ui.Fragments.Rates._RatingFragment_MembersInjector;
import ui.Fragments.Set.HigherAddTeamFragment;
import ui.Fragments.Set.HigherAddTeamFragment_MembersInjector;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Settings.MoveStagesFragment_MembersInjector;
import ui.Fragments.Settings.SeletTeamFragment;
import ui.Fragments.Settings.SeletTeamFragment_MembersInjector;
import ui.Fragments.Settings.StageHistoryFragment;
import ui.Fragments.Settings.StageHistoryFragment_MembersInjector;
import ui.Fragments.Settings.TeamsFragment;
import ui.Fragments.Settings.TeamsFragment_MembersInjector;
import ui.Fragments.Settings.UsersFragment;
import ui.Fragments.Settings.UsersFragment_MembersInjector;
import ui.Fragments.Settings.actions.AddTaskActionFragment;
import ui.Fragments.Settings.actions.AddTaskActionFragment_MembersInjector;
import ui.Fragments.Settings.actions.SendEmailActionFragment;
import ui.Fragments.Settings.actions.SendEmailActionFragment_MembersInjector;
import ui.Fragments.Tags.AddTagFragment;
import ui.Fragments.Tags.AddTagFragment_MembersInjector;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.Fragments.Tags.ManageTagsFragment_MembersInjector;
import ui.Fragments.Tags.SelectTagFragment;
import ui.Fragments.Tags.SelectTagFragment_MembersInjector;
import ui.Fragments.Tasks.AddTaskFragment;
import ui.Fragments.Tasks.AddTaskFragment_MembersInjector;
import ui.Fragments.Tasks.EditTaskFragment;
import ui.Fragments.Tasks.EditTaskFragment_MembersInjector;
import ui.Fragments.Tasks.OwnedAssignedTaskFragment;
import ui.Fragments.Tasks.OwnedAssignedTaskFragment_MembersInjector;
import ui.Fragments.Tasks.TasksFragment;
import ui.Fragments.Tasks.TasksFragment_MembersInjector;
import ui.Fragments.Tasks.UpdatedResumeFragment;
import ui.Fragments.Tasks.UpdatedResumeFragment_MembersInjector;
import ui.Fragments.Vacancies.AddResponsibilityFragment;
import ui.Fragments.Vacancies.AddResponsibilityFragment_MembersInjector;
import ui.Fragments.Vacancies.AddVacancySkillsFragment;
import ui.Fragments.Vacancies.AddVacancySkillsFragment_MembersInjector;
import ui.Fragments.Vacancies.AddWorkExperienceFragment;
import ui.Fragments.Vacancies.AddWorkExperienceFragment_MembersInjector;
import ui.Fragments.Vacancies.ApplyVacancyFragment;
import ui.Fragments.Vacancies.ApplyVacancyFragment_MembersInjector;
import ui.Fragments.Vacancies.CloseReasonFragment;
import ui.Fragments.Vacancies.CloseReasonFragment_MembersInjector;
import ui.Fragments.Vacancies.CopyVacancyInvitationFragment;
import ui.Fragments.Vacancies.CopyVacancyInvitationFragment_;
import ui.Fragments.Vacancies.CopyVacancyInvitationFragment_MembersInjector;
import ui.Fragments.Vacancies.CopyVacancyInvitationFragment__MembersInjector;
import ui.Fragments.Vacancies.EditVacancyFragment;
import ui.Fragments.Vacancies.EditVacancyFragment_MembersInjector;
import ui.Fragments.Vacancies.FilterAddCandidateFragment;
import ui.Fragments.Vacancies.FilterAddCandidateFragment_MembersInjector;
import ui.Fragments.Vacancies.HigherAddSalaryRangeFragment;
import ui.Fragments.Vacancies.HigherAddSalaryRangeFragment_MembersInjector;
import ui.Fragments.Vacancies.HigherReferredbyCandidatesFragment;
import ui.Fragments.Vacancies.HigherReferredbyCandidatesFragment_MembersInjector;
import ui.Fragments.Vacancies.HigherVacanciesFragment;
import ui.Fragments.Vacancies.HigherVacanciesFragment_MembersInjector;
import ui.Fragments.Vacancies.HigherVacanciesHomeFragment;
import ui.Fragments.Vacancies.HigherVacanciesHomeFragment_MembersInjector;
import ui.Fragments.Vacancies.HigherVacancyCandidatesFragment;
import ui.Fragments.Vacancies.HigherVacancyCandidatesFragment_MembersInjector;
import ui.Fragments.Vacancies.HigherVacancyDetailsFragment;
import ui.Fragments.Vacancies.HigherVacancyDetailsFragment_MembersInjector;
import ui.Fragments.Vacancies.HigherVacancyLanguageFragment;
import ui.Fragments.Vacancies.HigherVacancyLanguageFragment_MembersInjector;
import ui.Fragments.Vacancies.SearchCandidateFragment;
import ui.Fragments.Vacancies.SearchCandidateFragment_MembersInjector;
import ui.Fragments.Vacancies.SearchPositionsFragment;
import ui.Fragments.Vacancies.SearchPositionsFragment_MembersInjector;
import ui.Fragments.Vacancies.SelectVacancySkillsFragment;
import ui.Fragments.Vacancies.SelectVacancySkillsFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancyAddCommentFragment;
import ui.Fragments.Vacancies.VacancyAddCommentFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancyCandidatesHomeFragment;
import ui.Fragments.Vacancies.VacancyCandidatesHomeFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancyDetailsHomeFragment;
import ui.Fragments.Vacancies.VacancyDetailsHomeFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancyEditSkillsFragment;
import ui.Fragments.Vacancies.VacancyEditSkillsFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancyLanguageFragment_;
import ui.Fragments.Vacancies.VacancyLanguageFragment__MembersInjector;
import ui.Fragments.Vacancies.VacancyLocationFragment;
import ui.Fragments.Vacancies.VacancyLocationFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancyPositionDetailsFragment;
import ui.Fragments.Vacancies.VacancyPositionDetailsFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancySettingsFragment;
import ui.Fragments.Vacancies.VacancySettingsFragment_MembersInjector;
import ui.Fragments.Vacancies.VacancySuggestedCandidatesFragment;
import ui.Fragments.Vacancies.VacancySuggestedCandidatesFragment_MembersInjector;
import ui.Fragments.Vacancies.candiate.CandidateActionsFragment;
import ui.Fragments.Vacancies.candiate.CandidateActionsFragment_MembersInjector;
import ui.Fragments.Vacancies.candiate.SendEmailFragment;
import ui.Fragments.Vacancies.candiate.SendEmailFragment_MembersInjector;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment_MembersInjector;
import ui.Fragments.Vacancies.filters.MyCandidatesFilterFragmnet;
import ui.Fragments.Vacancies.filters.MyCandidatesFilterFragmnet_MembersInjector;
import ui.Fragments.Vacancies.filters.PublicVacancyFilterFragment;
import ui.Fragments.Vacancies.filters.PublicVacancyFilterFragment_MembersInjector;
import ui.Fragments.client.AddClientProfileFragment;
import ui.Fragments.client.AddClientProfileFragment_MembersInjector;
import ui.Fragments.client.ClientBasicDetailFragment;
import ui.Fragments.client.ClientBasicDetailFragment_MembersInjector;
import ui.Fragments.client.ClientPublicVacancies;
import ui.Fragments.client.ClientPublicVacancies_MembersInjector;
import ui.Fragments.client.ClientResumeFragment;
import ui.Fragments.client.ClientResumeFragment_MembersInjector;
import ui.Fragments.client.ClientUsersFragment;
import ui.Fragments.client.ClientUsersFragment_MembersInjector;
import ui.Fragments.jobseeker.AddJobSeekerProfileFragment;
import ui.Fragments.jobseeker.AddJobSeekerProfileFragment_MembersInjector;
import ui.Fragments.jobseeker.JobSeekerApplicationsFragment;
import ui.Fragments.jobseeker.JobSeekerApplicationsFragment_MembersInjector;
import ui.Fragments.jobseeker.JobSeekerAvailabilityFragment;
import ui.Fragments.jobseeker.JobSeekerAvailabilityFragment_MembersInjector;
import ui.Fragments.jobseeker.JobSeekerBasicDetailsFragment;
import ui.Fragments.jobseeker.JobSeekerBasicDetailsFragment_MembersInjector;
import ui.Fragments.jobseeker.JobSeekerNotificationSettings;
import ui.Fragments.jobseeker.JobSeekerNotificationSettings_MembersInjector;
import ui.Fragments.jobseeker.SubmissionDetailsFragment;
import ui.Fragments.jobseeker.SubmissionDetailsFragment_MembersInjector;
import ui.Fragments.project.ClientProjectsFragment;
import ui.Fragments.project.ClientProjectsFragment_MembersInjector;
import ui.Fragments.project.EditProjectFragment;
import ui.Fragments.project.EditProjectFragment_MembersInjector;
import ui.Fragments.resume.ui.AddEducationFragment;
import ui.Fragments.resume.ui.AddEducationFragment_MembersInjector;
import ui.Fragments.resume.ui.AddEmploymentFragment;
import ui.Fragments.resume.ui.AddEmploymentFragment_MembersInjector;
import ui.Fragments.resume.ui.HigherResumeDetails;
import ui.Fragments.resume.ui.HigherResumeDetails_MembersInjector;
import ui.Fragments.resume.ui.ResumeAttachementsFragment;
import ui.Fragments.resume.ui.ResumeAttachementsFragment_MembersInjector;
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment;
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment_MembersInjector;
import ui.Fragments.resume.ui.ResumeReferenceFragment;
import ui.Fragments.resume.ui.ResumeReferenceFragment_MembersInjector;
import ui.activities.AuthinicateWithIdendeActivity;
import ui.activities.AuthinicateWithIdendeActivity_MembersInjector;
import ui.activities.LocationPickerActivity;
import ui.activities.LocationPickerActivity_MembersInjector;
import ui.activities.VacancyMainActivity;
import ui.activities.VacancyMainActivity_MembersInjector;

import utils.HigherModuleInitailizer;
import utils.HigherModuleInitailizer_MembersInjector;

/**
 * All fields are assigned only inside the constructor's two initialization passes, so once build()
 * returns, an inject call only reads them. The providers come in two kinds. The four network
 * providers are wrapped in DoubleCheck and give one shared object for this component's lifetime.
 * The preference, user and REST manager providers have no cache in this class and go back to their
 * module factory on each request.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() runs the network module's Gson factory and later
   * calls return that same object. It reaches only the VacancyMainActivity and
   * AuthinicateWithIdendeActivity injectors.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * A DoubleCheck singleton for this component. Besides feeding the Retrofit provider, it is
   * passed directly to ResumesFragment and ClientResumeFragment, so those screens hold the same
   * client object that is handed to the Retrofit factory.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Read only by the Retrofit provider below; no screen injector receives the Retrofit builder
   * directly.
   */
  private Provider<Retrofit.Builder> provideBuilderProvider;

  /**
   * Memoized Retrofit built from the client and builder providers. The vacancies, account, resume,
   * profiles, interview, comments and rating provider factories all receive this one field, so
   * every REST manager here is created against the same Retrofit object.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the preference module's factory again. Its
   * only consumer in this class is the SharedPreferanceManager provider.
   */
  private Provider<SharedPreferences> provideSharePreferanceProvider;

  /**
   * The dependency most widely shared in this class: the user provider and every REST manager
   * provider read through it, and most screen injectors take it too. Because it is unscoped here,
   * whether two screens see the same manager object is decided by the module, not by this
   * component.
   */
  private Provider<SharedPreferanceManager> provideSharePreferanceManagerProvider;

  /**
   * Built from the Retrofit provider and the preference manager provider. It is passed to many
   * vacancy, agency, profile, resume and comment screens, and to the main and location picker
   * activities.
   */
  private Provider<VacanciesManager> provideVacanciesManagerProvider;

  /**
   * Derives a User from the preference manager provider with no caching in this class.
   * VacancyMainActivity is the only injector given this provider, so what that activity receives
   * is whatever the module returns at injection time.
   */
  private Provider<User> provideUserProvider;

  /**
   * AccountManager provider with the same two inputs as the other managers: the shared Retrofit
   * provider and the preference manager provider.
   */
  private Provider<AccountManager> provideAccountManagerProvider;

  /**
   * The constructor creates this injector once and reuses it for every VacancyMainActivity passed
   * to inject; it is one of the three five-provider injectors in this class.
   */
  private MembersInjector<VacancyMainActivity> vacancyMainActivityMembersInjector;

  private MembersInjector<LocationPickerActivity> locationPickerActivityMembersInjector;

  private MembersInjector<AuthinicateWithIdendeActivity> authinicateWithIdendeActivityMembersInjector;

  /**
   * Declared between the activity injectors because it is first needed by the
   * HigherModuleInitailizer injector. It has to be assigned before that injector is created.
   */
  private Provider<ResumeManager> provideResumeManagerProvider;

  /**
   * Injector for a non-UI initializer object, which receives the preference, account, vacancies
   * and resume managers like a screen does.
   */
  private MembersInjector<HigherModuleInitailizer> higherModuleInitailizerMembersInjector;

  private MembersInjector<TasksFragment> tasksFragmentMembersInjector;

  /**
   * Assigned in initialize and read again by several injectors in initialize2. This is one reason
   * initialize2 has to run second.
   */
  private Provider<ProfilesManager> provideProfilesManagerProvider;

  private MembersInjector<AgencyJobApplicationFragment> agencyJobApplicationFragmentMembersInjector;

  private MembersInjector<VacancyCandidatesHomeFragment> vacancyCandidatesHomeFragmentMembersInjector;

  private MembersInjector<VacancyDetailsHomeFragment> vacancyDetailsHomeFragmentMembersInjector;

  private MembersInjector<HigherReferredbyCandidatesFragment> higherReferredbyCandidatesFragmentMembersInjector;

  /**
   * Injector for the class named VacancyLanguageFragment_, whose members come from the preference
   * and vacancies providers.
   */
  private MembersInjector<VacancyLanguageFragment_> vacancyLanguageFragment_MembersInjector;

  private MembersInjector<EditVacancyFragment> editVacancyFragmentMembersInjector;

  private MembersInjector<VacancySettingsFragment> vacancySettingsFragmentMembersInjector;

  /**
   * Created just before its first consumer, OwnedAssignedTaskFragment. Later injectors for
   * interview, task, project and activity screens reuse this same provider field.
   */
  private Provider<InterviewManager> provideInterviewManagerProvider;

  private MembersInjector<OwnedAssignedTaskFragment> ownedAssignedTaskFragmentMembersInjector;

  private MembersInjector<PublicVacancyFilterFragment> publicVacancyFilterFragmentMembersInjector;

  private MembersInjector<MoveStagesFragment> moveStagesFragmentMembersInjector;

  private MembersInjector<SearchCandidateFragment> searchCandidateFragmentMembersInjector;

  /**
   * The field name says Comment while the type is CommentsManager. It feeds the comment,
   * attachment and interview-comment screens, and also ResumeAttachementsFragment.
   */
  private Provider<CommentsManager> provideCommentManagerProvider;

  private MembersInjector<HigherCommentsFragment> higherCommentsFragmentMembersInjector;

  private MembersInjector<CloseReasonFragment> closeReasonFragmentMembersInjector;

  private MembersInjector<AgencyBasicDetailsFragment> agencyBasicDetailsFragmentMembersInjector;

  private MembersInjector<AgenciesHomeFragment> agenciesHomeFragmentMembersInjector;

  private MembersInjector<UsersSelectionFragment> usersSelectionFragmentMembersInjector;

  private MembersInjector<SelectTagFragment> selectTagFragmentMembersInjector;

  private MembersInjector<HigherVacanciesHomeFragment> higherVacanciesHomeFragmentMembersInjector;

  private MembersInjector<AddAgencyFragment> addAgencyFragmentMembersInjector;

  private MembersInjector<HigherUsersSelectionFragment> higherUsersSelectionFragmentMembersInjector;

  private MembersInjector<FilterAddCandidateFragment> filterAddCandidateFragmentMembersInjector;

  private MembersInjector<AddCommentFragment> addCommentFragmentMembersInjector;

  private MembersInjector<VacancyPositionDetailsFragment> vacancyPositionDetailsFragmentMembersInjector;

  private MembersInjector<EditCommentFragment> editCommentFragmentMembersInjector;

  private MembersInjector<AppliedCandidateFilterFragment> appliedCandidateFilterFragmentMembersInjector;

  private MembersInjector<InterviewDetailsFragment> interviewDetailsFragmentMembersInjector;

  /**
   * Consumed only by the _RatingFragment and AddRatingFragment injectors.
   */
  private Provider<RatingManager> provideRatingManagerProvider;

  private MembersInjector<_RatingFragment> _RatingFragmentMembersInjector;

  private MembersInjector<AddRatingFragment> addRatingFragmentMembersInjector;

  private MembersInjector<SeletTeamFragment> seletTeamFragmentMembersInjector;

  /**
   * Kept separate from copyVacancyInvitationFragmentMembersInjector.
   * CopyVacancyInvitationFragment_ and CopyVacancyInvitationFragment are distinct classes with
   * their own injector types, even though both injectors are built from the same two providers.
   */
  private MembersInjector<CopyVacancyInvitationFragment_> copyVacancyInvitationFragment_MembersInjector;

  private MembersInjector<HigherVacanciesFragment> higherVacanciesFragmentMembersInjector;

  private MembersInjector<SearchPositionsFragment> searchPositionsFragmentMembersInjector;

  private MembersInjector<AgencyDetailsFragment> agencyDetailsFragmentMembersInjector;

  private MembersInjector<AreasOfSpecialityFragment> areasOfSpecialityFragmentMembersInjector;

  private MembersInjector<SelectVacancySkillsFragment> selectVacancySkillsFragmentMembersInjector;

  private MembersInjector<AddVacancySkillsFragment> addVacancySkillsFragmentMembersInjector;

  private MembersInjector<MyCandidatesFilterFragmnet> myCandidatesFilterFragmnetMembersInjector;

  private MembersInjector<HigherVacancyDetailsFragment> higherVacancyDetailsFragmentMembersInjector;

  private MembersInjector<HigherVacancyCandidatesFragment> higherVacancyCandidatesFragmentMembersInjector;

  private MembersInjector<VacancySuggestedCandidatesFragment> vacancySuggestedCandidatesFragmentMembersInjector;

  private MembersInjector<AddEmploymentFragment> addEmploymentFragmentMembersInjector;

  private MembersInjector<VacancyLocationFragment> vacancyLocationFragmentMembersInjector;

  private MembersInjector<HigherVacancyLanguageFragment> higherVacancyLanguageFragmentMembersInjector;

  private MembersInjector<HigherAddSalaryRangeFragment> higherAddSalaryRangeFragmentMembersInjector;

  private MembersInjector<AddWorkExperienceFragment> addWorkExperienceFragmentMembersInjector;

  private MembersInjector<AddResponsibilityFragment> addResponsibilityFragmentMembersInjector;

  private MembersInjector<ResumeAttachementsFragment> resumeAttachementsFragmentMembersInjector;

  private MembersInjector<ResumeReferenceFragment> resumeReferenceFragmentMembersInjector;

  private MembersInjector<ResumeGeneralInfoFragment> resumeGeneralInfoFragmentMembersInjector;

  private MembersInjector<VacancyAddCommentFragment> vacancyAddCommentFragmentMembersInjector;

  private MembersInjector<ResumesFragment> resumesFragmentMembersInjector;

  private MembersInjector<HigherResumeFragment> higherResumeFragmentMembersInjector;

  private MembersInjector<VacancyEditSkillsFragment> vacancyEditSkillsFragmentMembersInjector;

  private MembersInjector<ManageTagsFragment> manageTagsFragmentMembersInjector;

  private MembersInjector<SendEmailActionFragment> sendEmailActionFragmentMembersInjector;

  private MembersInjector<AddTagFragment> addTagFragmentMembersInjector;

  private MembersInjector<SendEmailFragment> sendEmailFragmentMembersInjector;

  private MembersInjector<RecruitmentFragment> recruitmentFragmentMembersInjector;

  private MembersInjector<AddEducationFragment> addEducationFragmentMembersInjector;

  private MembersInjector<StageHistoryFragment> stageHistoryFragmentMembersInjector;

  private MembersInjector<CommentDetailsFragment> commentDetailsFragmentMembersInjector;

  private MembersInjector<UsersFragment> usersFragmentMembersInjector;

  private MembersInjector<HigherAttachementsFragment> higherAttachementsFragmentMembersInjector;

  private MembersInjector<HigherScheduleInterviewFragment> higherScheduleInterviewFragmentMembersInjector;

  private MembersInjector<AddTaskFragment> addTaskFragmentMembersInjector;

  private MembersInjector<HigherAddTeamFragment> higherAddTeamFragmentMembersInjector;

  private MembersInjector<TeamsFragment> teamsFragmentMembersInjector;

  /**
   * Injector for CopyVacancyInvitationFragment itself. It is assigned late in initialize, but only
   * needs the preference and vacancies providers that already exist by then.
   */
  private MembersInjector<CopyVacancyInvitationFragment> copyVacancyInvitationFragmentMembersInjector;

  private MembersInjector<CandidateActionsFragment> candidateActionsFragmentMembersInjector;

  private MembersInjector<AddTaskActionFragment> addTaskActionFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<UpcomingInterviewsFragment> upcomingInterviewsFragmentMembersInjector;

  private MembersInjector<CompletedInterviewsFragment> completedInterviewsFragmentMembersInjector;

  private MembersInjector<InterviewMeetingFragment> interviewMeetingFragmentMembersInjector;

  private MembersInjector<InterviewDetailHomeFragment> interviewDetailHomeFragmentMembersInjector;

  private MembersInjector<InterviewCommentsFragment> interviewCommentsFragmentMembersInjector;

  private MembersInjector<ClientBasicDetailFragment> clientBasicDetailFragmentMembersInjector;

  private MembersInjector<HigherBasicDetailsFragment> higherBasicDetailsFragmentMembersInjector;

  private MembersInjector<RecruiterBasicDetailsFragment> recruiterBasicDetailsFragmentMembersInjector;

  private MembersInjector<JobSeekerBasicDetailsFragment> jobSeekerBasicDetailsFragmentMembersInjector;

  private MembersInjector<JobSeekerAvailabilityFragment> jobSeekerAvailabilityFragmentMembersInjector;

  private MembersInjector<JobSeekerNotificationSettings> jobSeekerNotificationSettingsMembersInjector;

  private MembersInjector<JobSeekerApplicationsFragment> jobSeekerApplicationsFragmentMembersInjector;

  private MembersInjector<AgencyProfileFragment> agencyProfileFragmentMembersInjector;

  private MembersInjector<ClientUsersFragment> clientUsersFragmentMembersInjector;

  private MembersInjector<ClientResumeFragment> clientResumeFragmentMembersInjector;

  private MembersInjector<ClientPublicVacancies> clientPublicVacanciesMembersInjector;

  private MembersInjector<AddClientProfileFragment> addClientProfileFragmentMembersInjector;

  private MembersInjector<AddRecruiterProfileFragment> addRecruiterProfileFragmentMembersInjector;

  private MembersInjector<AddJobSeekerProfileFragment> addJobSeekerProfileFragmentMembersInjector;

  private MembersInjector<UpdatedResumeFragment> updatedResumeFragmentMembersInjector;

  private MembersInjector<InterviewContactFragment> interviewContactFragmentMembersInjector;

  private MembersInjector<EditTaskFragment> editTaskFragmentMembersInjector;

  private MembersInjector<InterviewUserSelectionFragment> interviewUserSelectionFragmentMembersInjector;

  private MembersInjector<EditInterviewFragment> editInterviewFragmentMembersInjector;

  private MembersInjector<ActivityFragment> activityFragmentMembersInjector;

  private MembersInjector<RecruitmentHomeFragment> recruitmentHomeFragmentMembersInjector;

  private MembersInjector<ActivityHomeFragment> activityHomeFragmentMembersInjector;

  private MembersInjector<ClientProjectsFragment> clientProjectsFragmentMembersInjector;

  private MembersInjector<EditProjectFragment> editProjectFragmentMembersInjector;

  private MembersInjector<ApplyVacancyFragment> applyVacancyFragmentMembersInjector;

  private MembersInjector<SubmissionDetailsFragment> submissionDetailsFragmentMembersInjector;

  private MembersInjector<HigherResumeDetails> higherResumeDetailsMembersInjector;

  /**
   * The last injector field, set at the end of initialize2. HandShakeDialogFragment receives only
   * the vacancies manager.
   */
  private MembersInjector<HandShakeDialogFragment> handShakeDialogFragmentMembersInjector;

  /**
   * The two passes must stay in this order. initialize2 reads provider fields such as
   * provideProfilesManagerProvider and provideSharePreferanceManagerProvider that only initialize
   * assigns, so swapping the calls would pass null providers into the injectors.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Public entry point for construction. Builder's constructor is private, so code outside this
   * class can only obtain a Builder here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned strictly before the injectors that take them, because each create call
   * receives the field's current value. A provider used before its own assignment line would be
   * captured as null and fail only later, at injection time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Gson comes first, but no other provider depends on it. Its position only needs to precede
    // the two activity injectors that read it.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    // Must be assigned before the Retrofit provider, which captures this field's value when it is
    // created.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));

    // Same constraint as the client: the Retrofit factory captures this field when it is built, so
    // it cannot move below that assignment.
    this.provideBuilderProvider =
        DoubleCheck.provider(NetworkModule_ProvideBuilderFactory.create(builder.networkModule));

    // On the first get(), this provider asks the client and builder providers for their objects
    // and builds Retrofit. All three are DoubleCheck-wrapped, so a second get() returns the same
    // Retrofit without running either factory again.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideOkHttpClientProvider, provideBuilderProvider));

    // DoubleCheck is not applied here, so the preference module's factory is called whenever a
    // dependent asks for SharedPreferences.
    this.provideSharePreferanceProvider =
        SharedPreferanceModule_ProvideSharePreferanceFactory.create(
            builder.sharedPreferanceModule);

    // Depends on the SharedPreferences provider just above, so these two assignments cannot be
    // swapped.
    this.provideSharePreferanceManagerProvider =
        SharedPreferanceModule_ProvideSharePreferanceManagerFactory.create(
            builder.sharedPreferanceModule, provideSharePreferanceProvider);

    // The first REST manager. It needs both the Retrofit provider and the preference manager
    // provider, which is why it follows both. The same pair feeds the account, resume, profiles,
    // interview, comments and rating providers below.
    this.provideVacanciesManagerProvider =
        NetworkModule_ProvideVacanciesManagerFactory.create(
            builder.networkModule, provideRetrofitProvider, provideSharePreferanceManagerProvider);

    // Reads the user through the preference manager provider. Neither provider caches in this
    // class, so a screen injected later gets whatever the module factory produces at that time.
    this.provideUserProvider =
        SharedPreferanceModule_ProvideUserFactory.create(
            builder.sharedPreferanceModule, provideSharePreferanceManagerProvider);

    // Created before the activity injectors because both VacancyMainActivity and
    // AuthinicateWithIdendeActivity take it.
    this.provideAccountManagerProvider =
        NetworkModule_ProvideAccountManagerFactory.create(
            builder.networkModule, provideRetrofitProvider, provideSharePreferanceManagerProvider);

    // This injector takes Gson, vacancies, user, preference manager and account providers in that
    // order. All five must be assigned above this line, which is why the user and account
    // providers are created before it rather than later.
    this.vacancyMainActivityMembersInjector =
        VacancyMainActivity_MembersInjector.create(
            provideGsonProvider,
            provideVacanciesManagerProvider,
            provideUserProvider,
            provideSharePreferanceManagerProvider,
            provideAccountManagerProvider);

    // LocationPickerActivity gets only the vacancies manager; no preference or account provider is
    // passed.
    this.locationPickerActivityMembersInjector =
        LocationPickerActivity_MembersInjector.create(provideVacanciesManagerProvider);

    // Uses the account manager, Gson and preference manager, all already assigned above. The
    // preference manager is last here, whereas most fragment injectors take it first.
    this.authinicateWithIdendeActivityMembersInjector =
        AuthinicateWithIdendeActivity_MembersInjector.create(
            provideAccountManagerProvider,
            provideGsonProvider,
            provideSharePreferanceManagerProvider);

    // The resume manager provider is created just ahead of HigherModuleInitailizer, its first
    // consumer.
    this.provideResumeManagerProvider =
        NetworkModule_ProvideResumeManagerFactory.create(
            builder.networkModule, provideRetrofitProvider, provideSharePreferanceManagerProvider);

    // HigherModuleInitailizer receives four providers: preferences, account, vacancies and resume
    // managers. The resume provider on the previous statement is why this cannot move higher.
    this.higherModuleInitailizerMembersInjector =
        HigherModuleInitailizer_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideAccountManagerProvider,
            provideVacanciesManagerProvider,
            provideResumeManagerProvider);

    // TasksFragment takes the preference and account providers only.
    this.tasksFragmentMembersInjector =
        TasksFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    // Created before AgencyJobApplicationFragment needs it and kept in a field, so the initialize2
    // profile and job seeker injectors can reuse it.
    this.provideProfilesManagerProvider =
        NetworkModule_ProvideProfilesManagerFactory.create(
            builder.networkModule, provideRetrofitProvider, provideSharePreferanceManagerProvider);

    // Three providers: preferences, vacancies and the profiles manager created on the statement
    // above.
    this.agencyJobApplicationFragmentMembersInjector =
        AgencyJobApplicationFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideVacanciesManagerProvider,
            provideProfilesManagerProvider);

    // Vacancies only; this home fragment gets no preference manager from the component.
    this.vacancyCandidatesHomeFragmentMembersInjector =
        VacancyCandidatesHomeFragment_MembersInjector.create(provideVacanciesManagerProvider);

    // Like the candidates home fragment, this one receives only the vacancies manager.
    this.vacancyDetailsHomeFragmentMembersInjector =
        VacancyDetailsHomeFragment_MembersInjector.create(provideVacanciesManagerProvider);

    this.higherReferredbyCandidatesFragmentMembersInjector =
        HigherReferredbyCandidatesFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // The injector type VacancyLanguageFragment__MembersInjector carries a double underscore
    // because the class name VacancyLanguageFragment_ already ends in one.
    this.vacancyLanguageFragment_MembersInjector =
        VacancyLanguageFragment__MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.editVacancyFragmentMembersInjector =
        EditVacancyFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // VacancySettingsFragment is the only vacancy screen in this pass that also receives the
    // account manager, beside preferences and vacancies.
    this.vacancySettingsFragmentMembersInjector =
        VacancySettingsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideVacanciesManagerProvider,
            provideAccountManagerProvider);

    // Same Retrofit and preference inputs as the other managers, assigned right before
    // OwnedAssignedTaskFragment takes it.
    this.provideInterviewManagerProvider =
        NetworkModule_ProvideInterviewManagerFactory.create(
            builder.networkModule, provideRetrofitProvider, provideSharePreferanceManagerProvider);

    // OwnedAssignedTaskFragment receives only the interview manager provider.
    this.ownedAssignedTaskFragmentMembersInjector =
        OwnedAssignedTaskFragment_MembersInjector.create(provideInterviewManagerProvider);

    this.publicVacancyFilterFragmentMembersInjector =
        PublicVacancyFilterFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // MoveStagesFragment gets preferences and account, not vacancies.
    this.moveStagesFragmentMembersInjector =
        MoveStagesFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    this.searchCandidateFragmentMembersInjector =
        SearchCandidateFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // The CommentsManager provider; later comment, attachment and interview-comment injectors all
    // read this field.
    this.provideCommentManagerProvider =
        NetworkModule_ProvideCommentManagerFactory.create(
            builder.networkModule, provideRetrofitProvider, provideSharePreferanceManagerProvider);

    // Four providers: preferences, comments, vacancies and interview. The comments and interview
    // providers are both assigned above, so the order holds.
    this.higherCommentsFragmentMembersInjector =
        HigherCommentsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideCommentManagerProvider,
            provideVacanciesManagerProvider,
            provideInterviewManagerProvider);

    // CloseReasonFragment receives preferences, account and vacancies, in that order.
    this.closeReasonFragmentMembersInjector =
        CloseReasonFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideAccountManagerProvider,
            provideVacanciesManagerProvider);

    this.agencyBasicDetailsFragmentMembersInjector =
        AgencyBasicDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.agenciesHomeFragmentMembersInjector =
        AgenciesHomeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.usersSelectionFragmentMembersInjector =
        UsersSelectionFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    this.selectTagFragmentMembersInjector =
        SelectTagFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.higherVacanciesHomeFragmentMembersInjector =
        HigherVacanciesHomeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.addAgencyFragmentMembersInjector =
        AddAgencyFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.higherUsersSelectionFragmentMembersInjector =
        HigherUsersSelectionFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    this.filterAddCandidateFragmentMembersInjector =
        FilterAddCandidateFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // One of three five-provider injectors in this class, together with VacancyMainActivity's and
    // ClientResumeFragment's. It needs the comments, account, interview and vacancies managers on
    // top of preferences.
    this.addCommentFragmentMembersInjector =
        AddCommentFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideCommentManagerProvider,
            provideAccountManagerProvider,
            provideInterviewManagerProvider,
            provideVacanciesManagerProvider);

    this.vacancyPositionDetailsFragmentMembersInjector =
        VacancyPositionDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // EditCommentFragment receives preferences and comments only.
    this.editCommentFragmentMembersInjector =
        EditCommentFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideCommentManagerProvider);

    this.appliedCandidateFilterFragmentMembersInjector =
        AppliedCandidateFilterFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // InterviewDetailsFragment gets preferences and the interview manager.
    this.interviewDetailsFragmentMembersInjector =
        InterviewDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    // Created just before the two rating injectors that use it; no other injector reads this
    // field.
    this.provideRatingManagerProvider =
        NetworkModule_ProvideRatingManagerFactory.create(
            builder.networkModule, provideRetrofitProvider, provideSharePreferanceManagerProvider);

    // _RatingFragment receives preferences, rating, interview and resume managers, so the
    // interview and resume providers must already exist, which they do.
    this._RatingFragmentMembersInjector =
        _RatingFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideRatingManagerProvider,
            provideInterviewManagerProvider,
            provideResumeManagerProvider);

    // AddRatingFragment takes only preferences and the rating manager.
    this.addRatingFragmentMembersInjector =
        AddRatingFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideRatingManagerProvider);

    this.seletTeamFragmentMembersInjector =
        SeletTeamFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    // CopyVacancyInvitationFragment_ gets preferences and vacancies.
    this.copyVacancyInvitationFragment_MembersInjector =
        CopyVacancyInvitationFragment__MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.higherVacanciesFragmentMembersInjector =
        HigherVacanciesFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.searchPositionsFragmentMembersInjector =
        SearchPositionsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.agencyDetailsFragmentMembersInjector =
        AgencyDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.areasOfSpecialityFragmentMembersInjector =
        AreasOfSpecialityFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.selectVacancySkillsFragmentMembersInjector =
        SelectVacancySkillsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.addVacancySkillsFragmentMembersInjector =
        AddVacancySkillsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // MyCandidatesFilterFragmnet receives only the vacancies manager, unlike the other two filter
    // fragments, which also get preferences.
    this.myCandidatesFilterFragmnetMembersInjector =
        MyCandidatesFilterFragmnet_MembersInjector.create(provideVacanciesManagerProvider);

    this.higherVacancyDetailsFragmentMembersInjector =
        HigherVacancyDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.higherVacancyCandidatesFragmentMembersInjector =
        HigherVacancyCandidatesFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.vacancySuggestedCandidatesFragmentMembersInjector =
        VacancySuggestedCandidatesFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // AddEmploymentFragment takes only the resume manager, with no preference manager.
    this.addEmploymentFragmentMembersInjector =
        AddEmploymentFragment_MembersInjector.create(provideResumeManagerProvider);

    this.vacancyLocationFragmentMembersInjector =
        VacancyLocationFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.higherVacancyLanguageFragmentMembersInjector =
        HigherVacancyLanguageFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.higherAddSalaryRangeFragmentMembersInjector =
        HigherAddSalaryRangeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.addWorkExperienceFragmentMembersInjector =
        AddWorkExperienceFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.addResponsibilityFragmentMembersInjector =
        AddResponsibilityFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // ResumeAttachementsFragment receives the comments manager, not the resume manager, alongside
    // preferences.
    this.resumeAttachementsFragmentMembersInjector =
        ResumeAttachementsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideCommentManagerProvider);

    // ResumeReferenceFragment, unlike the attachments screen, is given the resume manager.
    this.resumeReferenceFragmentMembersInjector =
        ResumeReferenceFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideResumeManagerProvider);

    this.resumeGeneralInfoFragmentMembersInjector =
        ResumeGeneralInfoFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.vacancyAddCommentFragmentMembersInjector =
        VacancyAddCommentFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // ResumesFragment is one of the two screens given the OkHttpClient provider directly. It
    // receives the same DoubleCheck instance that backs Retrofit, plus preferences, resume and
    // vacancies managers.
    this.resumesFragmentMembersInjector =
        ResumesFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideResumeManagerProvider,
            provideOkHttpClientProvider,
            provideVacanciesManagerProvider);

    // HigherResumeFragment gets four providers: preferences, vacancies, resume and interview.
    this.higherResumeFragmentMembersInjector =
        HigherResumeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideVacanciesManagerProvider,
            provideResumeManagerProvider,
            provideInterviewManagerProvider);

    this.vacancyEditSkillsFragmentMembersInjector =
        VacancyEditSkillsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.manageTagsFragmentMembersInjector =
        ManageTagsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.sendEmailActionFragmentMembersInjector =
        SendEmailActionFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    this.addTagFragmentMembersInjector =
        AddTagFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.sendEmailFragmentMembersInjector =
        SendEmailFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // RecruitmentFragment receives preferences, vacancies and interview managers.
    this.recruitmentFragmentMembersInjector =
        RecruitmentFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideVacanciesManagerProvider,
            provideInterviewManagerProvider);

    // Like AddEmploymentFragment, AddEducationFragment takes only the resume manager.
    this.addEducationFragmentMembersInjector =
        AddEducationFragment_MembersInjector.create(provideResumeManagerProvider);

    this.stageHistoryFragmentMembersInjector =
        StageHistoryFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    // CommentDetailsFragment receives preferences, comments and interview managers.
    this.commentDetailsFragmentMembersInjector =
        CommentDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideCommentManagerProvider,
            provideInterviewManagerProvider);

    this.usersFragmentMembersInjector =
        UsersFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    // HigherAttachementsFragment receives interview and comments managers, in that order, and no
    // preference manager.
    this.higherAttachementsFragmentMembersInjector =
        HigherAttachementsFragment_MembersInjector.create(
            provideInterviewManagerProvider, provideCommentManagerProvider);

    this.higherScheduleInterviewFragmentMembersInjector =
        HigherScheduleInterviewFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    this.addTaskFragmentMembersInjector =
        AddTaskFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    this.higherAddTeamFragmentMembersInjector =
        HigherAddTeamFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    this.teamsFragmentMembersInjector =
        TeamsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    this.copyVacancyInvitationFragmentMembersInjector =
        CopyVacancyInvitationFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.candidateActionsFragmentMembersInjector =
        CandidateActionsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    // AddTaskActionFragment receives four providers: preferences, account, interview and
    // vacancies.
    this.addTaskActionFragmentMembersInjector =
        AddTaskActionFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideAccountManagerProvider,
            provideInterviewManagerProvider,
            provideVacanciesManagerProvider);

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    this.upcomingInterviewsFragmentMembersInjector =
        UpcomingInterviewsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    this.completedInterviewsFragmentMembersInjector =
        CompletedInterviewsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    this.interviewMeetingFragmentMembersInjector =
        InterviewMeetingFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    // InterviewDetailHomeFragment takes only the preference manager provider.
    this.interviewDetailHomeFragmentMembersInjector =
        InterviewDetailHomeFragment_MembersInjector.create(provideSharePreferanceManagerProvider);

    // InterviewCommentsFragment lists interview before comments, unlike HigherCommentsFragment's
    // order.
    this.interviewCommentsFragmentMembersInjector =
        InterviewCommentsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideInterviewManagerProvider,
            provideCommentManagerProvider);

    this.clientBasicDetailFragmentMembersInjector =
        ClientBasicDetailFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.higherBasicDetailsFragmentMembersInjector =
        HigherBasicDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    // RecruiterBasicDetailsFragment uses the profiles manager rather than vacancies, alongside
    // preferences.
    this.recruiterBasicDetailsFragmentMembersInjector =
        RecruiterBasicDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideProfilesManagerProvider);

    this.jobSeekerBasicDetailsFragmentMembersInjector =
        JobSeekerBasicDetailsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideProfilesManagerProvider,
            provideVacanciesManagerProvider);

    // Last assignment in initialize. JobSeekerAvailabilityFragment receives only the profiles
    // manager.
    this.jobSeekerAvailabilityFragmentMembersInjector =
        JobSeekerAvailabilityFragment_MembersInjector.create(provideProfilesManagerProvider);
  }

  /**
   * This pass assigns no providers itself; every argument it passes is a field that initialize has
   * already set. That is why the constructor must call it after initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // JobSeekerNotificationSettings, like the availability fragment, receives only the profiles
    // manager.
    this.jobSeekerNotificationSettingsMembersInjector =
        JobSeekerNotificationSettings_MembersInjector.create(provideProfilesManagerProvider);

    // Preferences, profiles and vacancies, with profiles listed before vacancies.
    this.jobSeekerApplicationsFragmentMembersInjector =
        JobSeekerApplicationsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideProfilesManagerProvider,
            provideVacanciesManagerProvider);

    this.agencyProfileFragmentMembersInjector =
        AgencyProfileFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.clientUsersFragmentMembersInjector =
        ClientUsersFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    // The second direct consumer of the OkHttpClient provider. It is also one of the three
    // five-provider injectors, taking preferences, client, resume, vacancies and profiles.
    this.clientResumeFragmentMembersInjector =
        ClientResumeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideOkHttpClientProvider,
            provideResumeManagerProvider,
            provideVacanciesManagerProvider,
            provideProfilesManagerProvider);

    this.clientPublicVacanciesMembersInjector =
        ClientPublicVacancies_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.addClientProfileFragmentMembersInjector =
        AddClientProfileFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideVacanciesManagerProvider);

    this.addRecruiterProfileFragmentMembersInjector =
        AddRecruiterProfileFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideProfilesManagerProvider,
            provideVacanciesManagerProvider);

    // AddJobSeekerProfileFragment lists vacancies before profiles, the reverse of
    // AddRecruiterProfileFragment just above.
    this.addJobSeekerProfileFragmentMembersInjector =
        AddJobSeekerProfileFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideVacanciesManagerProvider,
            provideProfilesManagerProvider);

    // UpdatedResumeFragment receives preferences, vacancies, resume and interview managers.
    this.updatedResumeFragmentMembersInjector =
        UpdatedResumeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideVacanciesManagerProvider,
            provideResumeManagerProvider,
            provideInterviewManagerProvider);

    this.interviewContactFragmentMembersInjector =
        InterviewContactFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideResumeManagerProvider);

    // EditTaskFragment receives four providers: preferences, interview, account and vacancies.
    this.editTaskFragmentMembersInjector =
        EditTaskFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideInterviewManagerProvider,
            provideAccountManagerProvider,
            provideVacanciesManagerProvider);

    this.interviewUserSelectionFragmentMembersInjector =
        InterviewUserSelectionFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideAccountManagerProvider);

    // EditInterviewFragment receives preferences, interview and account managers.
    this.editInterviewFragmentMembersInjector =
        EditInterviewFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideInterviewManagerProvider,
            provideAccountManagerProvider);

    this.activityFragmentMembersInjector =
        ActivityFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    this.recruitmentHomeFragmentMembersInjector =
        RecruitmentHomeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideVacanciesManagerProvider,
            provideAccountManagerProvider);

    this.activityHomeFragmentMembersInjector =
        ActivityHomeFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    this.clientProjectsFragmentMembersInjector =
        ClientProjectsFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    this.editProjectFragmentMembersInjector =
        EditProjectFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideInterviewManagerProvider);

    // ApplyVacancyFragment receives preferences, account, profiles and vacancies managers.
    this.applyVacancyFragmentMembersInjector =
        ApplyVacancyFragment_MembersInjector.create(
            provideSharePreferanceManagerProvider,
            provideAccountManagerProvider,
            provideProfilesManagerProvider,
            provideVacanciesManagerProvider);

    // SubmissionDetailsFragment receives only the vacancies manager.
    this.submissionDetailsFragmentMembersInjector =
        SubmissionDetailsFragment_MembersInjector.create(provideVacanciesManagerProvider);

    this.higherResumeDetailsMembersInjector =
        HigherResumeDetails_MembersInjector.create(
            provideSharePreferanceManagerProvider, provideResumeManagerProvider);

    // The final assignment. When the constructor returns, every injector field has been set.
    this.handShakeDialogFragmentMembersInjector =
        HandShakeDialogFragment_MembersInjector.create(provideVacanciesManagerProvider);
  }

  /**
   * Reuses the injector built in the constructor. The values it sets come from its providers at
   * the moment of this call, so the memoized Gson is shared while the manager objects depend on
   * their module factories.
   */
  @Override
  public void inject(VacancyMainActivity activity) {
    vacancyMainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LocationPickerActivity activity) {
    locationPickerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthinicateWithIdendeActivity activity) {
    authinicateWithIdendeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The initializer object is filled exactly like a screen, using the four-provider injector
   * assigned in initialize.
   */
  @Override
  public void inject(HigherModuleInitailizer higherModuleInitailizer) {
    higherModuleInitailizerMembersInjector.injectMembers(higherModuleInitailizer);
  }

  @Override
  public void inject(TasksFragment tasksFragment) {
    tasksFragmentMembersInjector.injectMembers(tasksFragment);
  }

  @Override
  public void inject(AgencyJobApplicationFragment agencyJobApplicationFragment) {
    agencyJobApplicationFragmentMembersInjector.injectMembers(agencyJobApplicationFragment);
  }

  @Override
  public void inject(VacancyCandidatesHomeFragment vacancyCandidatesHomeFragment) {
    vacancyCandidatesHomeFragmentMembersInjector.injectMembers(vacancyCandidatesHomeFragment);
  }

  @Override
  public void inject(VacancyDetailsHomeFragment vacancyDetailsHomeFragment) {
    vacancyDetailsHomeFragmentMembersInjector.injectMembers(vacancyDetailsHomeFragment);
  }

  @Override
  public void inject(HigherReferredbyCandidatesFragment higherReferredbyCandidatesFragment) {
    higherReferredbyCandidatesFragmentMembersInjector.injectMembers(higherReferredbyCandidatesFragment);
  }

  /**
   * Delegates to the injector for VacancyLanguageFragment_, which holds only preference and
   * vacancies providers.
   */
  @Override
  public void inject(VacancyLanguageFragment_ vacancyLanguageFragment_) {
    vacancyLanguageFragment_MembersInjector.injectMembers(vacancyLanguageFragment_);
  }

  @Override
  public void inject(EditVacancyFragment editVacancyFragment) {
    editVacancyFragmentMembersInjector.injectMembers(editVacancyFragment);
  }

  @Override
  public void inject(VacancySettingsFragment vacancySettingsFragment) {
    vacancySettingsFragmentMembersInjector.injectMembers(vacancySettingsFragment);
  }

  @Override
  public void inject(OwnedAssignedTaskFragment ownedAssignedTaskFragment) {
    ownedAssignedTaskFragmentMembersInjector.injectMembers(ownedAssignedTaskFragment);
  }

  @Override
  public void inject(PublicVacancyFilterFragment publicVacancyFilterFragment) {
    publicVacancyFilterFragmentMembersInjector.injectMembers(publicVacancyFilterFragment);
  }

  @Override
  public void inject(MoveStagesFragment moveStagesFragment) {
    moveStagesFragmentMembersInjector.injectMembers(moveStagesFragment);
  }

  @Override
  public void inject(SearchCandidateFragment searchCandidateFragment) {
    searchCandidateFragmentMembersInjector.injectMembers(searchCandidateFragment);
  }

  @Override
  public void inject(HigherCommentsFragment higherCommentsFragment) {
    higherCommentsFragmentMembersInjector.injectMembers(higherCommentsFragment);
  }

  @Override
  public void inject(CloseReasonFragment closeReasonFragment) {
    closeReasonFragmentMembersInjector.injectMembers(closeReasonFragment);
  }

  @Override
  public void inject(AgencyBasicDetailsFragment agencyBasicDetailsFragment) {
    agencyBasicDetailsFragmentMembersInjector.injectMembers(agencyBasicDetailsFragment);
  }

  @Override
  public void inject(AgenciesHomeFragment agenciesHomeFragment) {
    agenciesHomeFragmentMembersInjector.injectMembers(agenciesHomeFragment);
  }

  @Override
  public void inject(UsersSelectionFragment usersSelectionFragment) {
    usersSelectionFragmentMembersInjector.injectMembers(usersSelectionFragment);
  }

  @Override
  public void inject(SelectTagFragment selectTagFragment) {
    selectTagFragmentMembersInjector.injectMembers(selectTagFragment);
  }

  @Override
  public void inject(HigherVacanciesHomeFragment higherVacanciesHomeFragment) {
    higherVacanciesHomeFragmentMembersInjector.injectMembers(higherVacanciesHomeFragment);
  }

  @Override
  public void inject(AddAgencyFragment addAgencyFragment) {
    addAgencyFragmentMembersInjector.injectMembers(addAgencyFragment);
  }

  @Override
  public void inject(HigherUsersSelectionFragment higherUsersSelectionFragment) {
    higherUsersSelectionFragmentMembersInjector.injectMembers(higherUsersSelectionFragment);
  }

  /**
   * The parameter name differs from the type, but the call is routed by the declared type,
   * FilterAddCandidateFragment.
   */
  @Override
  public void inject(FilterAddCandidateFragment addAddCandidateFragment) {
    filterAddCandidateFragmentMembersInjector.injectMembers(addAddCandidateFragment);
  }

  @Override
  public void inject(AddCommentFragment addCommentFragment) {
    addCommentFragmentMembersInjector.injectMembers(addCommentFragment);
  }

  @Override
  public void inject(VacancyPositionDetailsFragment vacancyPositionDetailsFragment) {
    vacancyPositionDetailsFragmentMembersInjector.injectMembers(vacancyPositionDetailsFragment);
  }

  @Override
  public void inject(EditCommentFragment editCommentFragment) {
    editCommentFragmentMembersInjector.injectMembers(editCommentFragment);
  }

  /**
   * Routed by the parameter type, AppliedCandidateFilterFragment, whatever the parameter is named.
   */
  @Override
  public void inject(AppliedCandidateFilterFragment addPrivacyFragment) {
    appliedCandidateFilterFragmentMembersInjector.injectMembers(addPrivacyFragment);
  }

  @Override
  public void inject(InterviewDetailsFragment interviewDetailsFragment) {
    interviewDetailsFragmentMembersInjector.injectMembers(interviewDetailsFragment);
  }

  @Override
  public void inject(_RatingFragment ratingFragment) {
    _RatingFragmentMembersInjector.injectMembers(ratingFragment);
  }

  @Override
  public void inject(AddRatingFragment addRatingFragment) {
    addRatingFragmentMembersInjector.injectMembers(addRatingFragment);
  }

  @Override
  public void inject(SeletTeamFragment selectTeamFragment) {
    seletTeamFragmentMembersInjector.injectMembers(selectTeamFragment);
  }

  /**
   * App gets a no-op injector, so this call leaves the app object unchanged and reads no provider.
   */
  @Override
  public void inject(App app) {
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  /**
   * Goes to the injector for the underscore-suffixed class; a CopyVacancyInvitationFragment
   * argument would select the overload further down instead.
   */
  @Override
  public void inject(CopyVacancyInvitationFragment_ copyVacancyInvitationFragment_) {
    copyVacancyInvitationFragment_MembersInjector.injectMembers(copyVacancyInvitationFragment_);
  }

  @Override
  public void inject(HigherVacanciesFragment higherVacanciesFragment) {
    higherVacanciesFragmentMembersInjector.injectMembers(higherVacanciesFragment);
  }

  @Override
  public void inject(SearchPositionsFragment searchPositionsFragment) {
    searchPositionsFragmentMembersInjector.injectMembers(searchPositionsFragment);
  }

  @Override
  public void inject(AgencyDetailsFragment agencyDetailsFragment) {
    agencyDetailsFragmentMembersInjector.injectMembers(agencyDetailsFragment);
  }

  @Override
  public void inject(AreasOfSpecialityFragment areasOfSpecialityFragment) {
    areasOfSpecialityFragmentMembersInjector.injectMembers(areasOfSpecialityFragment);
  }

  @Override
  public void inject(SelectVacancySkillsFragment selectVacancySkillsFragment) {
    selectVacancySkillsFragmentMembersInjector.injectMembers(selectVacancySkillsFragment);
  }

  @Override
  public void inject(AddVacancySkillsFragment addVacancySkillsFragment) {
    addVacancySkillsFragmentMembersInjector.injectMembers(addVacancySkillsFragment);
  }

  @Override
  public void inject(MyCandidatesFilterFragmnet myCandidatesFilterFragmnet) {
    myCandidatesFilterFragmnetMembersInjector.injectMembers(myCandidatesFilterFragmnet);
  }

  @Override
  public void inject(HigherVacancyDetailsFragment higherVacancyDetailsFragment) {
    higherVacancyDetailsFragmentMembersInjector.injectMembers(higherVacancyDetailsFragment);
  }

  @Override
  public void inject(HigherVacancyCandidatesFragment higherVacancyCandidatesFragment) {
    higherVacancyCandidatesFragmentMembersInjector.injectMembers(higherVacancyCandidatesFragment);
  }

  @Override
  public void inject(VacancySuggestedCandidatesFragment vacancySuggestedCandidatesFragment) {
    vacancySuggestedCandidatesFragmentMembersInjector.injectMembers(vacancySuggestedCandidatesFragment);
  }

  @Override
  public void inject(AddEmploymentFragment addEmploymentFragment) {
    addEmploymentFragmentMembersInjector.injectMembers(addEmploymentFragment);
  }

  @Override
  public void inject(VacancyLocationFragment vacancyLocationFragment) {
    vacancyLocationFragmentMembersInjector.injectMembers(vacancyLocationFragment);
  }

  @Override
  public void inject(HigherVacancyLanguageFragment higherVacancyLanguageFragment) {
    higherVacancyLanguageFragmentMembersInjector.injectMembers(higherVacancyLanguageFragment);
  }

  @Override
  public void inject(HigherAddSalaryRangeFragment higherAddSalaryRangeFragment) {
    higherAddSalaryRangeFragmentMembersInjector.injectMembers(higherAddSalaryRangeFragment);
  }

  @Override
  public void inject(AddWorkExperienceFragment addWorkExperienceFragment) {
    addWorkExperienceFragmentMembersInjector.injectMembers(addWorkExperienceFragment);
  }

  @Override
  public void inject(AddResponsibilityFragment addResponsibilityFragment) {
    addResponsibilityFragmentMembersInjector.injectMembers(addResponsibilityFragment);
  }

  @Override
  public void inject(ResumeAttachementsFragment resumeAttachementsFragment) {
    resumeAttachementsFragmentMembersInjector.injectMembers(resumeAttachementsFragment);
  }

  @Override
  public void inject(ResumeReferenceFragment resumeReferenceFragment) {
    resumeReferenceFragmentMembersInjector.injectMembers(resumeReferenceFragment);
  }

  @Override
  public void inject(ResumeGeneralInfoFragment resumeGeneralInfoFragment) {
    resumeGeneralInfoFragmentMembersInjector.injectMembers(resumeGeneralInfoFragment);
  }

  @Override
  public void inject(VacancyAddCommentFragment vacancyAddCommentFragment) {
    vacancyAddCommentFragmentMembersInjector.injectMembers(vacancyAddCommentFragment);
  }

  @Override
  public void inject(ResumesFragment resumesFragment) {
    resumesFragmentMembersInjector.injectMembers(resumesFragment);
  }

  @Override
  public void inject(HigherResumeFragment higherResumeFragment) {
    higherResumeFragmentMembersInjector.injectMembers(higherResumeFragment);
  }

  @Override
  public void inject(VacancyEditSkillsFragment vacancyEditSkillsFragment) {
    vacancyEditSkillsFragmentMembersInjector.injectMembers(vacancyEditSkillsFragment);
  }

  @Override
  public void inject(ManageTagsFragment manageTagsFragment) {
    manageTagsFragmentMembersInjector.injectMembers(manageTagsFragment);
  }

  @Override
  public void inject(SendEmailActionFragment sendEmailActionFragment) {
    sendEmailActionFragmentMembersInjector.injectMembers(sendEmailActionFragment);
  }

  @Override
  public void inject(AddTagFragment addTagFragment) {
    addTagFragmentMembersInjector.injectMembers(addTagFragment);
  }

  @Override
  public void inject(SendEmailFragment sendEmailFragment) {
    sendEmailFragmentMembersInjector.injectMembers(sendEmailFragment);
  }

  @Override
  public void inject(RecruitmentFragment recruitmentFragment) {
    recruitmentFragmentMembersInjector.injectMembers(recruitmentFragment);
  }

  @Override
  public void inject(AddEducationFragment addEducationFragment) {
    addEducationFragmentMembersInjector.injectMembers(addEducationFragment);
  }

  @Override
  public void inject(StageHistoryFragment stageHistoryFragment) {
    stageHistoryFragmentMembersInjector.injectMembers(stageHistoryFragment);
  }

  @Override
  public void inject(CommentDetailsFragment commentDetailsFragment) {
    commentDetailsFragmentMembersInjector.injectMembers(commentDetailsFragment);
  }

  @Override
  public void inject(UsersFragment usersFragment) {
    usersFragmentMembersInjector.injectMembers(usersFragment);
  }

  @Override
  public void inject(HigherAttachementsFragment higherAttachementsFragment) {
    higherAttachementsFragmentMembersInjector.injectMembers(higherAttachementsFragment);
  }

  @Override
  public void inject(HigherScheduleInterviewFragment higherScheduleInterviewFragment) {
    higherScheduleInterviewFragmentMembersInjector.injectMembers(higherScheduleInterviewFragment);
  }

  @Override
  public void inject(AddTaskFragment addTaskFragment) {
    addTaskFragmentMembersInjector.injectMembers(addTaskFragment);
  }

  @Override
  public void inject(HigherAddTeamFragment higherAddTeamFragment) {
    higherAddTeamFragmentMembersInjector.injectMembers(higherAddTeamFragment);
  }

  @Override
  public void inject(TeamsFragment teamsFragment) {
    teamsFragmentMembersInjector.injectMembers(teamsFragment);
  }

  /**
   * Also a no-op: nothing is set on the Application object, even though the same component
   * provides shared preferences and network objects.
   */
  @Override
  public void inject(Application application) {
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  /**
   * Overload for CopyVacancyInvitationFragment itself, separate from the
   * CopyVacancyInvitationFragment_ overload above.
   */
  @Override
  public void inject(CopyVacancyInvitationFragment fragment) {
    copyVacancyInvitationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CandidateActionsFragment candidateActionsFragment) {
    candidateActionsFragmentMembersInjector.injectMembers(candidateActionsFragment);
  }

  @Override
  public void inject(AddTaskActionFragment addTaskActionFragment) {
    addTaskActionFragmentMembersInjector.injectMembers(addTaskActionFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(UpcomingInterviewsFragment upcomingInterviewsFragment) {
    upcomingInterviewsFragmentMembersInjector.injectMembers(upcomingInterviewsFragment);
  }

  @Override
  public void inject(CompletedInterviewsFragment completedInterviewsFragment) {
    completedInterviewsFragmentMembersInjector.injectMembers(completedInterviewsFragment);
  }

  @Override
  public void inject(InterviewMeetingFragment interviewMeetingFragment) {
    interviewMeetingFragmentMembersInjector.injectMembers(interviewMeetingFragment);
  }

  @Override
  public void inject(InterviewDetailHomeFragment interviewDetailHomeFragment) {
    interviewDetailHomeFragmentMembersInjector.injectMembers(interviewDetailHomeFragment);
  }

  @Override
  public void inject(InterviewCommentsFragment interviewCommentsFragment) {
    interviewCommentsFragmentMembersInjector.injectMembers(interviewCommentsFragment);
  }

  @Override
  public void inject(ClientBasicDetailFragment clientBasicDetailFragment) {
    clientBasicDetailFragmentMembersInjector.injectMembers(clientBasicDetailFragment);
  }

  @Override
  public void inject(HigherBasicDetailsFragment higherBasicDetailsFragment) {
    higherBasicDetailsFragmentMembersInjector.injectMembers(higherBasicDetailsFragment);
  }

  @Override
  public void inject(RecruiterBasicDetailsFragment recruiterBasicDetailsFragment) {
    recruiterBasicDetailsFragmentMembersInjector.injectMembers(recruiterBasicDetailsFragment);
  }

  @Override
  public void inject(JobSeekerBasicDetailsFragment jobSeekerBasicDetailsFragment) {
    jobSeekerBasicDetailsFragmentMembersInjector.injectMembers(jobSeekerBasicDetailsFragment);
  }

  @Override
  public void inject(JobSeekerAvailabilityFragment jobSeekerAvailabilityFragment) {
    jobSeekerAvailabilityFragmentMembersInjector.injectMembers(jobSeekerAvailabilityFragment);
  }

  @Override
  public void inject(JobSeekerNotificationSettings jobSeekerNotificationSettings) {
    jobSeekerNotificationSettingsMembersInjector.injectMembers(jobSeekerNotificationSettings);
  }

  @Override
  public void inject(JobSeekerApplicationsFragment jobSeekerApplicationsFragment) {
    jobSeekerApplicationsFragmentMembersInjector.injectMembers(jobSeekerApplicationsFragment);
  }

  @Override
  public void inject(AgencyProfileFragment agencyProfileFragment) {
    agencyProfileFragmentMembersInjector.injectMembers(agencyProfileFragment);
  }

  @Override
  public void inject(ClientUsersFragment clientUsersFragment) {
    clientUsersFragmentMembersInjector.injectMembers(clientUsersFragment);
  }

  /**
   * ClientResumeFragment receives the shared OkHttpClient together with resume, vacancies and
   * profiles managers.
   */
  @Override
  public void inject(ClientResumeFragment clientResumeFragment) {
    clientResumeFragmentMembersInjector.injectMembers(clientResumeFragment);
  }

  @Override
  public void inject(ClientPublicVacancies clientPublicVacancies) {
    clientPublicVacanciesMembersInjector.injectMembers(clientPublicVacancies);
  }

  @Override
  public void inject(AddClientProfileFragment addClientProfileFragment) {
    addClientProfileFragmentMembersInjector.injectMembers(addClientProfileFragment);
  }

  @Override
  public void inject(AddRecruiterProfileFragment addRecruiterProfileFragment) {
    addRecruiterProfileFragmentMembersInjector.injectMembers(addRecruiterProfileFragment);
  }

  @Override
  public void inject(AddJobSeekerProfileFragment addJobSeekerProfileFragment) {
    addJobSeekerProfileFragmentMembersInjector.injectMembers(addJobSeekerProfileFragment);
  }

  @Override
  public void inject(UpdatedResumeFragment updatedResumeFragment) {
    updatedResumeFragmentMembersInjector.injectMembers(updatedResumeFragment);
  }

  @Override
  public void inject(InterviewContactFragment interviewContactFragment) {
    interviewContactFragmentMembersInjector.injectMembers(interviewContactFragment);
  }

  @Override
  public void inject(EditTaskFragment editTaskFragment) {
    editTaskFragmentMembersInjector.injectMembers(editTaskFragment);
  }

  @Override
  public void inject(InterviewUserSelectionFragment interviewUserSelectionFragment) {
    interviewUserSelectionFragmentMembersInjector.injectMembers(interviewUserSelectionFragment);
  }

  @Override
  public void inject(EditInterviewFragment editInterviewFragment) {
    editInterviewFragmentMembersInjector.injectMembers(editInterviewFragment);
  }

  @Override
  public void inject(ActivityFragment activityFragment) {
    activityFragmentMembersInjector.injectMembers(activityFragment);
  }

  @Override
  public void inject(RecruitmentHomeFragment recruitmentHomeFragment) {
    recruitmentHomeFragmentMembersInjector.injectMembers(recruitmentHomeFragment);
  }

  @Override
  public void inject(ActivityHomeFragment activityHomeFragment) {
    activityHomeFragmentMembersInjector.injectMembers(activityHomeFragment);
  }

  @Override
  public void inject(ClientProjectsFragment clientProjectsFragment) {
    clientProjectsFragmentMembersInjector.injectMembers(clientProjectsFragment);
  }

  @Override
  public void inject(EditProjectFragment editProjectFragment) {
    editProjectFragmentMembersInjector.injectMembers(editProjectFragment);
  }

  @Override
  public void inject(ApplyVacancyFragment applyVacancyFragment) {
    applyVacancyFragmentMembersInjector.injectMembers(applyVacancyFragment);
  }

  @Override
  public void inject(SubmissionDetailsFragment submissionDetailsFragment) {
    submissionDetailsFragmentMembersInjector.injectMembers(submissionDetailsFragment);
  }

  @Override
  public void inject(HigherResumeDetails higherResumeDetails) {
    higherResumeDetailsMembersInjector.injectMembers(higherResumeDetails);
  }

  @Override
  public void inject(HandShakeDialogFragment handShakeDialogFragment) {
    // The last overload. It sets only the vacancies manager on the dialog fragment.
    handShakeDialogFragmentMembersInjector.injectMembers(handShakeDialogFragment);
  }

  /**
   * Collects the two required modules. It can be obtained only through
   * DaggerAppComponent.builder(), and build() may be called after both setters have run.
   */
  public static final class Builder {
    /**
     * Null until networkModule(...) is called; build() refuses to proceed while it is still null.
     */
    private NetworkModule networkModule;

    /**
     * Same rule as networkModule: build() throws while this is unset.
     */
    private SharedPreferanceModule sharedPreferanceModule;

    private Builder() {}

    /**
     * Returns the interface type, so callers see only the inject overloads and not the provider
     * fields.
     */
    public AppComponent build() {
      // The module is checked before the component is constructed. A missing module fails here
      // with a message naming the module class, not later inside a factory.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // This checks the second required module. When both modules are missing, the network module
      // error is the one reported.
      if (sharedPreferanceModule == null) {
        throw new IllegalStateException(
            SharedPreferanceModule.class.getCanonicalName() + " must be set");
      }
      // Both initialization passes run inside this constructor, so every provider and injector
      // exists before the component is returned.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on a null argument, so a null module fails here
     * rather than at build(). A second call replaces the earlier module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null rejection and last-call-wins behaviour as networkModule. It returns this, so the
     * two setters can be chained before build().
     */
    public Builder sharedPreferanceModule(SharedPreferanceModule sharedPreferanceModule) {
      this.sharedPreferanceModule = Preconditions.checkNotNull(sharedPreferanceModule);
      return this;
    }
  }
}
