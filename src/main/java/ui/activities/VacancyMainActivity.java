/*
 * Hosts one of many screens in a single container. onCreate reads the FragmentToLoad extra from
 * the launching Intent and matches it against the FragmentsToLoad names. It then places the chosen
 * fragment into content_main, passing the Intent extras as arguments, and sets the toolbar title.
 * After every layout pass the title and subtitle are re-centred on screen. A back-stack listener
 * retitles the toolbar from the top entry's name, or, once the stack is empty, from the type of
 * fragment left in the container. Back presses, including the toolbar Up arrow, go to a
 * BaseFragment first and then pop the stack or finish the activity.
 */
package ui.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.App;

import com.google.gson.Gson;
import com.landalin.vacancies.R;

import constants.RestConstants;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import managers.FontManager;
import managers.SharedPreferanceManager;

import models.User;
import models.VacanciesModels.VacancyDetails;

import okhttp3.ResponseBody;

import rest.AccountManager;
import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.ProgressDailog;
import ui.Fragments.Activity.ActivityFragment;
import ui.Fragments.Agency.AddAgencyFragment;
import ui.Fragments.Agency.AgencyDetailsFragment;
import ui.Fragments.Agency.ApplicationHomeFragment;
import ui.Fragments.Agency.RecruitmentHomeFragment;
import ui.Fragments.Agency.profile.AgencyProfileFragment;
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Comments.HigherCommentsFragment;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Interviews.EditInterviewFragment;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.Fragments.Interviews.InterviewsDetail.InterviewDetailHomeFragment;
import ui.Fragments.Interviews.ResumesFragment;
import ui.Fragments.Profiles.AddRecruiterProfileFragment;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Settings.SeletTeamFragment;
import ui.Fragments.Settings.StageHistoryFragment;
import ui.Fragments.Settings.UsersFragment;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.Fragments.Tasks.EditTaskFragment;
import ui.Fragments.Tasks.TasksDetailHomeFragment;
import ui.Fragments.Tasks.UpdatedResumeFragment;
import ui.Fragments.Vacancies.CloseReasonFragment;
import ui.Fragments.Vacancies.CopyVacancyInvitationFragment;
import ui.Fragments.Vacancies.HigherVacanciesFragment;
import ui.Fragments.Vacancies.HigherVacanciesHomeFragment;
import ui.Fragments.Vacancies.HigherVacancyDetailsFragment;
import ui.Fragments.Vacancies.VacancyFilterFragment;
import ui.Fragments.Vacancies.candiate.SendEmailFragment;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.PublicVacancyFilterFragment;
import ui.Fragments.client.AddClientProfileFragment;
import ui.Fragments.client.ClientPublicVacancies;
import ui.Fragments.client.ClientResumeFragment;
import ui.Fragments.client.ClientUsersFragment;
import ui.Fragments.jobseeker.AddJobSeekerProfileFragment;
import ui.Fragments.jobseeker.HigherVacancyDetailsHomeFragment;
import ui.Fragments.jobseeker.JobSeekerApplicationsFragment;
import ui.Fragments.jobseeker.JobSeekerAvailabilityFragment;
import ui.Fragments.jobseeker.JobSeekerNotificationSettings;
import ui.Fragments.project.ClientProjectsFragment;
import ui.Fragments.project.EditProjectFragment;
import ui.Fragments.project.ProjectDetailFragment;
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment;

import utils.FragmentUtils;
import utils.PublicData;
import utils.Util;

/**
 * Inherits closeKeyboard() and closeKeyboard(Context) from BaseActivity; the back-stack listener
 * calls both.
 */
public class VacancyMainActivity extends BaseActivity {

    private static final float END_SCALE = 0.8f;
    /**
     * The injected fields stay null until App.getNetworkComponent().inject(this) runs in onCreate,
     * so nothing may use them before that call.
     */
    @Inject
    User userInfo;
    @Inject
    AccountManager accountManager;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    @Inject
    Gson gson;
    /**
     * Used only by the COPY_INVITATION branch, which loads vacancy details before building its
     * screen.
     */
    @Inject
    VacanciesManager vacanciesManager;
    /**
     * Views looked up in onCreate after setContentView; every other method here dereferences them,
     * so none of those methods may run before onCreate has laid out the activity.
     */
    FrameLayout mainContainer;
    View contentView;
    TextView toolbarTitle, subTitle;
    String fargmentToShow;
    /**
     * Read from the "vacancyId" Intent extra; Bundle.getInt returns 0 when the key is absent, so a
     * missing id becomes 0 in the COPY_INVITATION request path.
     */
    int vacancyId;
    private Handler mHandler;
    /**
     * Read by dispatchTouchEvent on every touch; starts true, so touching anywhere hides the
     * keyboard until a caller invokes disableHideKeyboard.
     */
    private boolean enableHideKeyBoardWhenTouch = true;
    private boolean isPublic;
    private boolean isMyCandidate;
    /**
     * Public so callers holding the activity can reach the toolbar; changeToolbarCornerColor
     * relies on its background being a LayerDrawable.
     */
    public Toolbar toolbar;
    /**
     * The FragmentToLoad extra that picks the branch in onCreate; it is compared with equals
     * against FragmentsToLoad.getName() values, so the string value is what callers must match.
     */
    String fragToLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. With mode true the content is laid out behind a transparent
        // status bar.
        changeStatusBarColor(true);

        // The theme style is applied with force=true before setContentView, so its attributes
        // override the manifest theme for every view inflated afterwards.
        Integer themeId = App.getThemeId();
        getTheme().applyStyle(themeId, true);
        // Injection has to precede any branch below that uses vacanciesManager, including the
        // COPY_INVITATION request.
        App.getNetworkComponent().inject(this);
        setContentView(R.layout.vacancy_activity_main);
        toolbarTitle = (TextView) findViewById(R.id.tv_main_title);
        subTitle = (TextView) findViewById(R.id.tv_sub_title);
        mainContainer = (FrameLayout) findViewById(R.id.content_main);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The launching Intent must carry extras including FragmentToLoad; getExtras() returns
        // null when an Intent has none, and both that and a null fragToLoad would throw before any
        // screen is built. Missing boolean keys read as false.
        fragToLoad = getIntent().getExtras().getString("FragmentToLoad");
        vacancyId = getIntent().getExtras().getInt("vacancyId");
        isPublic = getIntent().getExtras().getBoolean("isPublic");
        isMyCandidate = getIntent().getExtras().getBoolean("isMyCandidate_");
        // setSupportActionBar must run before getSupportActionBar() below, which otherwise returns
        // null.
        setSupportActionBar(toolbar);
        // Tints the second layer of the toolbar background white. This works only if the toolbar
        // background from the layout is a LayerDrawable whose layer 1 is a GradientDrawable.
        changeToolbarCornerColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Exactly one branch runs, chosen by string equality. A value that matches no branch adds
        // no fragment and sets no title, leaving content_main empty. Each branch passes false plus
        // a name to FragmentUtils, and most pass the Intent extras unchanged as fragment
        // arguments. The title set here can differ from the name handed to FragmentUtils: for
        // example, INTERVIEW_DETAILS passes "Filter" but shows the interview_details string.
        if (fragToLoad.equals(FragmentsToLoad.VACANCY_DETAILS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new HigherVacancyDetailsFragment(), false, getString(R.string.vacancies), getIntent().getExtras());
            setToolBarTitle(getString(R.string.vacancy_details));
        } else if (fragToLoad.equals(FragmentsToLoad.VACANCY_DETAILS_HOME.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new HigherVacancyDetailsHomeFragment(), false, getString(R.string.vacancies), getIntent().getExtras());
            setToolBarTitle(getString(R.string.vacancy_details));
        } else if (fragToLoad.equals(FragmentsToLoad.ADD_VACANCY.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new SeletTeamFragment(), false, getString(R.string.select_team), getIntent().getExtras());
            setToolBarTitle(getString(R.string.select_team));
        } else if (fragToLoad.equals(FragmentsToLoad.VACANCY_FILTER.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new VacancyFilterFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Filter");
        } else if (fragToLoad.equals(FragmentsToLoad.VACANCY_PUBLIC_FILTER.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new PublicVacancyFilterFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Filter");
        } else if (fragToLoad.equals(FragmentsToLoad.COPY_INVITATION.getName())) {
            // This screen is built only after the vacancy details arrive. If the request fails or
            // returns an unsuccessful response, the progress dialog closes, a message says so and the
            // container stays empty. Example: vacancyId 42 requests BASE_URL + "api/vacancy/details/42/<key>".
            ProgressDailog.showProgressDailog(this, null, null);
            // PublicData.INSTANCE.getIdenediKey() supplies the final path segment; the full URL is
            // built here rather than inside VacanciesManager.
            String url = RestConstants.BASE_URL + "api/vacancy/details/" + vacancyId + "/" + PublicData.INSTANCE.getIdenediKey();
            vacanciesManager.getVacancyDetails(url, new Callback<VacancyDetails>() {
                @Override
                public void onResponse(Call<VacancyDetails> call, Response<VacancyDetails> response) {
                    ProgressDailog.dismiss();
                    if (response.isSuccessful()) {
                        Bundle bundle = new Bundle();
                        // The fetched details go in a fresh Bundle under "vacancyDetails", so
                        // CopyVacancyInvitationFragment receives only this parcel and none of the
                        // Intent extras.
                        bundle.putParcelable("vacancyDetails", response.body());
                        FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new CopyVacancyInvitationFragment(), false, "Copy Link", bundle);
                        setToolBarTitle("Copy Link");
                    } else {
                        Toast.makeText(VacancyMainActivity.this, "Could not load vacancy details", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<VacancyDetails> call, Throwable t) {
                    ProgressDailog.dismiss();
                    Toast.makeText(VacancyMainActivity.this, "Could not load vacancy details", Toast.LENGTH_LONG).show();
                }
            });
        } else if (fragToLoad.equals(FragmentsToLoad.INTERVIEW_DETAILS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new InterviewDetailHomeFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle(getString(R.string.interview_details));
        } else if (fragToLoad.equals(FragmentsToLoad.TASKS_DETAILS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new TasksDetailHomeFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Task Detail");
        } else if (fragToLoad.equals(FragmentsToLoad.EDIT_TASKS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new EditTaskFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Edit Task");
        } else if (fragToLoad.equals(FragmentsToLoad.EDIT_INTERVIEW.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new EditInterviewFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Edit Interview");
        } else if (fragToLoad.equals(FragmentsToLoad.EDIT_PROJECT.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new EditProjectFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Edit Project");
        } else if (fragToLoad.equals(FragmentsToLoad.PROJECT_DETAILS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ProjectDetailFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Project Detail");
        } else if (fragToLoad.equals(FragmentsToLoad.ADD_COMMENT_FROM_ACTIVITY.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AddCommentFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle("Comment");
        } else if (fragToLoad.equals(FragmentsToLoad.SHOW_RESUME.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new UpdatedResumeFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle(getString(R.string.resume));
        } else if (fragToLoad.equals(FragmentsToLoad.SHOW_RESUME_HOME.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new HigherResumeHomeFragment(), false, "Filter", getIntent().getExtras());
            setToolBarTitle(getString(R.string.resume));
        } else if (fragToLoad.equals(FragmentsToLoad.SHOW_MY_CANDIDATE_FILTER.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AppliedCandidateFilterFragment(), false, getString(R.string.filters), getIntent().getExtras());
            setToolBarTitle(getString(R.string.filters));
        } else if (fragToLoad.equals(FragmentsToLoad.SHORTLIST.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new CloseReasonFragment(), false, getString(R.string.actions), getIntent().getExtras());
            setToolBarTitle(getString(R.string.actions));
        } else if (fragToLoad.equals(FragmentsToLoad.ADD_COMMNET.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new HigherCommentsFragment(), false, getString(R.string.comments), getIntent().getExtras());
            setToolBarTitle(getString(R.string.comments));
        } else if (fragToLoad.equals(FragmentsToLoad.SHOW_ACTIVITIES.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ActivityFragment(), false, getString(R.string.activities), getIntent().getExtras());
            // The same ActivityFragment is titled Comments when the boolean extra
            // filterCommentsActivities is true; a missing extra reads as false and gives the
            // Activities title.
            if(getIntent().getBooleanExtra("filterCommentsActivities",false)){
                setToolBarTitle(getString(R.string.comments));
            }else{
                setToolBarTitle(getString(R.string.activities));
            }
        } else if (fragToLoad.equals(FragmentsToLoad.STAGE_HISTORY.getName())) {
            // The title comes from the caller's "candidateName" extra, and the same string is used
            // both as the name handed to FragmentUtils and as the toolbar text.
            String title = getIntent().getExtras().getString("candidateName");
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new StageHistoryFragment(), false, title, getIntent().getExtras());
            setToolBarTitle(title);
        } else if (fragToLoad.equals(FragmentsToLoad.MOVE_STAGE.getName())) {
            // MOVE_STAGE, EMAIL_LINKEDIN and AGENCY_DETAILS all take their title from the "Title"
            // extra supplied by the caller.
            String title = getIntent().getExtras().getString("Title");
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new MoveStagesFragment(), false, title, getIntent().getExtras());
            setToolBarTitle(title);
        } else if (fragToLoad.equals(FragmentsToLoad.EMAIL_LINKEDIN.getName())) {
            String title = getIntent().getExtras().getString("Title");
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new SendEmailFragment(), false, title, getIntent().getExtras());
            setToolBarTitle(title);
        } else if (fragToLoad.equals(FragmentsToLoad.TAGS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ManageTagsFragment(), false, getString(R.string.manage_tags), getIntent().getExtras());
            setToolBarTitle(getString(R.string.manage_tags));
        } else if (fragToLoad.equals(FragmentsToLoad.ADD_AGENCY_PORFILE.getName()) || fragToLoad.equals(FragmentsToLoad.SWITCH_AGENCY_PORFILE.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AgencyProfileFragment(), false, getString(R.string.profile), getIntent().getExtras());
            setToolBarTitle(getString(R.string.add_profile));
        } else if (fragToLoad.equals(FragmentsToLoad.AGENCY_DETAILS.getName())) {
            String title = getIntent().getExtras().getString("Title");
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AgencyDetailsFragment(), false, title, getIntent().getExtras());
            setToolBarTitle(title);
        } else if (fragToLoad.equals(FragmentsToLoad.MEMBERS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new UsersFragment(), false, getString(R.string.members), getIntent().getExtras());
            setToolBarTitle(getString(R.string.members));
        } else if (fragToLoad.equals(FragmentsToLoad.CLIENT_VACANCIES.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ClientPublicVacancies(), false, getString(R.string.vacancies), getIntent().getExtras());
            setToolBarTitle(getString(R.string.vacancies));
        } else if (fragToLoad.equals(FragmentsToLoad.CLIENT_PROJECTS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ClientProjectsFragment(), false, getString(R.string.projects), getIntent().getExtras());
            setToolBarTitle(getString(R.string.projects));
        } else if (fragToLoad.equals(FragmentsToLoad.MEMBERS_CLIENT.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ClientUsersFragment(), false, getString(R.string.members), getIntent().getExtras());
            setToolBarTitle(getString(R.string.members));
        } else if (fragToLoad.equals(FragmentsToLoad.RESUMES.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ResumesFragment(), false, getString(R.string.agency_details), getIntent().getExtras());
            setToolBarTitle(getString(R.string.resumes));
        } else if (fragToLoad.equals(FragmentsToLoad.RESUMES_CLIENT.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ClientResumeFragment(), false, getString(R.string.resumes), getIntent().getExtras());
            setToolBarTitle(getString(R.string.resumes));
        } else if (fragToLoad.equals(FragmentsToLoad.APPLICATIONS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ApplicationHomeFragment(), false, getString(R.string.agency_details), getIntent().getExtras());
            setToolBarTitle(getString(R.string.applications));
        } else if (fragToLoad.equals(FragmentsToLoad.JOB_SEEKER_APPLICATIONS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new JobSeekerApplicationsFragment(), false, getString(R.string.job_seeker_details), getIntent().getExtras());
            setToolBarTitle(getString(R.string.applications));
        } else if (fragToLoad.equals(FragmentsToLoad.RECRUITMENT.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new RecruitmentHomeFragment(), false, getString(R.string.agency_details), getIntent().getExtras());
            setToolBarTitle(getString(R.string.recruitment));
        } else if (fragToLoad.equals(FragmentsToLoad.EDIT_AGENCY.getName()) ) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AddAgencyFragment(), false, getString(R.string.agency_details), getIntent().getExtras());
            // The boolean extra isEdit picks between the edit and the create title; the fragment
            // and its arguments are the same in both cases. EDIT_CLIENT_PROFILE,
            // ADD_RECRUITER_PROFILE and RESUME_GENERAL_INFO follow the same pattern.
            if(getIntent().getBooleanExtra("isEdit",false)){
                setToolBarTitle(getString(R.string.edit_agency));
            }else{
                setToolBarTitle(getString(R.string.create_agency_profile));
            }
        }else if (fragToLoad.equals(FragmentsToLoad.EDIT_CLIENT_PROFILE.getName()) ) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AddClientProfileFragment(), false, getString(R.string.agency_details), getIntent().getExtras());
            if(getIntent().getBooleanExtra("isEdit",false)){
                setToolBarTitle(getString(R.string.edit_client));
            }else{
                setToolBarTitle(getString(R.string.register_as_client));
            }
        }else if (fragToLoad.equals(FragmentsToLoad.ADD_RECRUITER_PROFILE.getName()) ) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AddRecruiterProfileFragment(), false, getString(R.string.recruiter_details), getIntent().getExtras());
            if(getIntent().getBooleanExtra("isEdit",false)){
                setToolBarTitle(getString(R.string.edit_recruiter));
            }else{
                setToolBarTitle(getString(R.string.register_as_recruiter));
            }
        }else if (fragToLoad.equals(FragmentsToLoad.ADD_JOB_SEEKER_PROFILE.getName()) ) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new AddJobSeekerProfileFragment(), false, getString(R.string.create_job_seeker_profile), getIntent().getExtras());
            setToolBarTitle(getString(R.string.create_job_seeker_profile));
        }else if (fragToLoad.equals(FragmentsToLoad.RESUME_GENERAL_INFO.getName()) ) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new ResumeGeneralInfoFragment(), false, getString(R.string.job_seeker_details), getIntent().getExtras());
            if(getIntent().getBooleanExtra("isEdit",false)){
                setToolBarTitle(getString(R.string.edit_job_seeker));
            }else{
                setToolBarTitle(getString(R.string.register_as_job_seeker));
            }
        }else if (fragToLoad.equals(FragmentsToLoad.AVAILABILITY_SETTINGS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new JobSeekerAvailabilityFragment(), false, getString(R.string.job_seeker_details), getIntent().getExtras());
            setToolBarTitle(getString(R.string.set_availability));
        }else if (fragToLoad.equals(FragmentsToLoad.NOTIFICATION_SETTINGS.getName())) {
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new JobSeekerNotificationSettings(), false, getString(R.string.job_seeker_details), getIntent().getExtras());
            setToolBarTitle(getString(R.string.notification_settings));
        }else if (fragToLoad.equals(FragmentsToLoad.ALL_VACANCIES.getName()) ) {
            // The bundle from getIntent().getExtras() gets an extra EntityType entry. Here it is
            // "All", while MY_VACANCIES below puts "MyVacancies", so both open
            // HigherVacanciesFragment with different arguments.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("EntityType", "All");
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new HigherVacanciesFragment(), false, getString(R.string.agency_details), bundle);
            setToolBarTitle(getString(R.string.recruitment));
        } else if (fragToLoad.equals(FragmentsToLoad.MY_VACANCIES.getName())) {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("EntityType", "MyVacancies");
            FragmentUtils.replaceFragmentWithoutAnimation(getSupportFragmentManager(), new HigherVacanciesFragment(), false, getString(R.string.vacancies), bundle);
            setToolBarTitle(getString(R.string.vacancies));
        }

        // Keep the title and subtitle horizontally centred on the screen
        toolbarTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each pass shifts the view by the difference between where it sits and where a
                // horizontally centred view would start. Example: screen width 1080, title width
                // 300 at screen x 200. The centred start is 1080/2 - 300/2 = 390, so translationX
                // grows by -200 + 390 = 190. On the next pass the title is at 390 and the shift is
                // 0, so repeated layouts leave it in place. The subtitle gets the same treatment
                // with its own width.
                int[] location = new int[2];
                int[] locationSubTitle = new int[2];
                toolbarTitle.getLocationOnScreen(location);
                subTitle.getLocationOnScreen(locationSubTitle);

                // Integer division rounds half-widths down, so odd widths can end up one pixel
                // left of exact centre.
                toolbarTitle.setTranslationX(toolbarTitle.getTranslationX() + (-location[0] + (Util.getScreenWidth(VacancyMainActivity.this) / 2) - (toolbarTitle.getWidth() / 2)));
                subTitle.setTranslationX(subTitle.getTranslationX() + (-locationSubTitle[0] + (Util.getScreenWidth(VacancyMainActivity.this) / 2) - (subTitle.getWidth() / 2)));
            }
        });

        // Runs after every push and pop on the support fragment manager, keeping the toolbar title
        // and keyboard state in step with the screen now showing.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Uses the name stored with the top back-stack entry as the title.
                    // getActiveFragment returns null when that entry was added without a name.
                    String activeFragment = getActiveFragment();
                    setToolBarTitle(activeFragment);
                    closeKeyboard(VacancyMainActivity.this);


                } else {
                    // With an empty stack the title is rebuilt from the container fragment's type.
                    // setSubTitle(null) runs afterwards, so it also switches the title font from
                    // the bold set by setToolBarTitle to regular.
                    closeKeyboard();
                    setupCurrentFragmentTitle();
                    setSubTitle(null);
                }

                // onResume is called directly on whichever fragment now fills content_main, so the
                // fragment that reappears after a pop reruns its resume logic even though the
                // activity itself did not resume.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main);

                if (fragment != null) {
                    fragment.onResume();
                }
            }
        });
    }

    private float getTitleTextWidth() {
        Paint paint = new Paint();
        // Specify the size of the text
        float fontSize18sp = Util.pxFromDp(18);
        paint.setTextSize(fontSize18sp);

        // Set a color for the text
        paint.setColor(Color.argb(255, 3, 221, 252));

        // The text to be measured
        String text = toolbarTitle.getText().toString();

        // Calculate the width of the text
        return paint.measureText(text, 0, text.length());
    }

    private void saveToken(String token) {
        accountManager.saveFcmToken(token, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the subtitle text even while it is hidden: setSubTitle(null) only sets the view to
     * GONE and leaves the old text in place.
     */
    public String getSubTitle() {
        return subTitle.getText().toString();
    }

    /**
     * Rebuilds the title from the fragment left in content_main once the back stack is empty. With
     * no fragment the title falls back to the recruitment string. A fragment of a type not listed
     * leaves the current title unchanged. Any exception, such as the AgencyDetailsFragment case
     * reading "Title" from absent extras, is caught and printed, so the title just stays as it
     * was.
     */
    private void setupCurrentFragmentTitle() {
        try {
            Fragment fragmentManager = getSupportFragmentManager().findFragmentById(R.id.content_main);

            if (fragmentManager == null) {
                setToolBarTitle(getString(R.string.recruitment));
                return;
            }

            // The checks follow the if-else order, and the first match wins. Both vacancy-details
            // fragment types map to the same vacancy_details title.
            if (fragmentManager instanceof HigherVacanciesHomeFragment) {
                setToolBarTitle(getString(R.string.vacancy));
            } else if (fragmentManager instanceof HigherVacancyDetailsFragment) {
                setToolBarTitle(getString(R.string.vacancy_details));
            } else if (fragmentManager instanceof HigherVacancyDetailsHomeFragment) {
                setToolBarTitle(getString(R.string.vacancy_details));
            } else if (fragmentManager instanceof CopyVacancyInvitationFragment) {
                setToolBarTitle("Copy Link");
            } else if (fragmentManager instanceof AgencyDetailsFragment) {
                setToolBarTitle(getIntent().getExtras().getString("Title"));
            } else if (fragmentManager instanceof ResumesFragment) {
                setToolBarTitle(getString(R.string.resumes));
            } else if (fragmentManager instanceof ApplicationHomeFragment) {
                setToolBarTitle(getString(R.string.applications));
            } else if (fragmentManager instanceof JobSeekerApplicationsFragment) {
                setToolBarTitle(getString(R.string.applications));
            } else if (fragmentManager instanceof AgencyProfileFragment) {
                setToolBarTitle(getString(R.string.add_profile));
            } else if (fragmentManager instanceof ClientResumeFragment) {
                setToolBarTitle(getString(R.string.resumes));
            }else if (fragmentManager instanceof ResumeGeneralInfoFragment) {
                // Uses the same isEdit extra as the RESUME_GENERAL_INFO branch in onCreate, so the
                // title shown after popping back matches the one first set.
                if(getIntent().getBooleanExtra("isEdit",false)){
                    setToolBarTitle(getString(R.string.edit_job_seeker));
                }else{
                    setToolBarTitle(getString(R.string.register_as_job_seeker));
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Recolours layer 1 of the toolbar's LayerDrawable background in place. A background of
     * another type, or with fewer than two layers, throws a ClassCastException or
     * IndexOutOfBoundsException.
     */
    public void changeToolbarCornerColor(int color) {
        LayerDrawable layerDrawable = ((LayerDrawable) toolbar.getBackground());
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(1);
        gradientDrawable.setColor(color);
    }

    /**
     * Returns the name of the most recently added back-stack entry, or null when the stack is
     * empty. Example: with entries "A" then "B", count is 2 and index 1 yields "B".
     */
    public String getActiveFragment() {

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return null;
        }
        return getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
    }


    /**
     * Lets a screen keep the keyboard open while the user taps around; the setting lasts until
     * enableHideKeyboard is called.
     */
    public void disableHideKeyboard() {
        enableHideKeyBoardWhenTouch = false;
    }

    public void enableHideKeyboard() {
        enableHideKeyBoardWhenTouch = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableHideKeyBoardWhenTouch) {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow goes through onBackPressed, so it behaves exactly like the
            // system back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With at least one back-stack entry, a BaseFragment in the container gets its own
        // onBackPressed first, and then super pops the top entry. With none, the activity finishes
        // at once, so the first fragment placed in onCreate is never popped out of an empty
        // container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onBackPressed();
            }
            super.onBackPressed();

        } else {
            finish();
        }
    }

    /**
     * Every title change also applies the bold font to the title view; only setSubTitle(null) and
     * setToolBarFont change it back.
     */
    public void setToolBarTitle(String title) {
        toolbarTitle.setText(title);
        FontManager.applyFont(toolbarTitle, getString(R.string.sf_bold));

    }

    /**
     * Does nothing below API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added before
     * setStatusBarColor because the window draws the status bar colour only while that flag is
     * set.
     */
    protected void changeStatusBarColor(boolean mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            if (mode) {
                View decorView = getWindow().getDecorView();
                // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays content out behind the status
                // bar, and the transparent colour set below leaves that content visible there.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Applies any named font to the title. A later setToolBarTitle call resets it to bold.
     */
    public void setToolBarFont(String fontName) {
        FontManager.applyFont(toolbarTitle, fontName);

    }

    /**
     * A non-null title shows the subtitle and leaves the title font untouched. Null hides the
     * subtitle and switches the title to the regular font.
     */
    public void setSubTitle(String title) {
        if (title != null) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(title);
        } else {
            subTitle.setVisibility(View.GONE);
            FontManager.applyFont(toolbarTitle, getString(R.string.sf_regular));

        }
    }

    /**
     * Shows or hides the Up arrow; when shown, taps reach onOptionsItemSelected and are treated as
     * a back press.
     */
    public void enableBackButton(boolean enable) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
    }

    /**
     * Each constant carries the string callers put in the FragmentToLoad extra, and onCreate
     * matches on that string. Renaming a constant is harmless, but changing its string breaks
     * every caller that sends the old value.
     */
    public enum FragmentsToLoad {
        VACANCY_DETAILS("vacancyDetails"),
        VACANCY_DETAILS_HOME("vacancyDetailsHome"),
        ADD_VACANCY("add_vacancy"),
        VACANCY_FILTER("vacancy_filter"),
        VACANCY_PUBLIC_FILTER("vacancy_public_filter"),
        COPY_INVITATION("copyInvitation"),
        INTERVIEW_DETAILS("interviewDetails"),
        TASKS_DETAILS("tasksDetails"),
        EDIT_TASKS("editTasks"),
        EDIT_INTERVIEW("editInterview"),
        EDIT_PROJECT("editProject"),
        PROJECT_DETAILS("projectDetails"),
        SHOW_RESUME("showResume"),
        SHOW_RESUME_HOME("showResumeHome"),
        SHORTLIST("shortlist_candidate"),
        ADD_COMMNET("addComment"),
        SHOW_MY_CANDIDATE_FILTER("showmyCandidateFilter"),
        STAGE_HISTORY("stageHistory"),
        EMAIL_LINKEDIN("emailLinkedin"),
        TAGS("tags"),
        /**
         * ADD_AGENCY_PORFILE and SWITCH_AGENCY_PORFILE lead to the same branch in onCreate.
         */
        ADD_AGENCY_PORFILE("addAgencyProfile"),
        SWITCH_AGENCY_PORFILE("switchAgencyProfile"),
        MOVE_STAGE("movestage"),
        AGENCY_HOME_FRAGMENT("agencyHomeFragment"),
        MEMBERS("members"),
        MEMBERS_CLIENT("membersClient"),
        RESUMES("resumes"),
        RESUMES_CLIENT("resumes_client"),
        CLIENT_VACANCIES("client_vacancies"),
        CLIENT_PROJECTS("client_projects"),
        APPLICATIONS("applications"),
        JOB_SEEKER_APPLICATIONS("job_seeker_applications"),
        RECRUITMENT("recruitment"),
        ADD_COMMENT_FROM_ACTIVITY("addCommentFromActivity"),
        AGENCY_DETAILS("agencyDetails"),
        ALL_VACANCIES("allVacancies"),
        MY_VACANCIES("myVacancies"),
        EDIT_AGENCY("editAgency"),
        EDIT_CLIENT_PROFILE("editClientProfile"),
        SHOW_ACTIVITIES("showActivities"),
        ADD_RECRUITER_PROFILE("addRecruiterProfile"),
        ADD_JOB_SEEKER_PROFILE("addJobSeekerProfile"),
        RESUME_GENERAL_INFO("resumeGeneralInfo"),
        AVAILABILITY_SETTINGS("availabilitySettings"),
        NOTIFICATION_SETTINGS("notificationSettings");

        /**
         * Returned by getName(); it is separate from Enum.name(), which would give the constant's
         * identifier instead of this string.
         */
        private String name;

        FragmentsToLoad(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {


        // Wrapping the base context with ViewPump sends views inflated by this activity through
        // ViewPump's interceptors. The wrapping must happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Passes any WindowManager.LayoutParams soft-input mode value straight to the window, whatever
     * the parameter's name suggests; it replaces the window's current mode.
     */
    public void setSoftInputMode(int stateAlwaysHidden) {
        getWindow().setSoftInputMode(stateAlwaysHidden);
    }


}
