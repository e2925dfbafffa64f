/*
 * Shows one project requirement as a tabbed screen: each tab swaps a child fragment into
 * R.id.request_fragment, under a header with the requirement's title, state badge and sign date.
 * onCreateView builds the view once, refetches the requirement when on Wi-Fi, fetches the project
 * when its section list is missing, and opens the details tab. The toolbar's overflow menu starts
 * actions (sign, revoke, state change, close, delete, sets, share, edit, effort logging) through
 * bottom sheets that answer on mHandler, or through activities and EventBus events. A successful
 * change refetches the requirement with the reload flag, which redraws the header and current tab
 * and posts an EventMessage. mRequirment, mProject, index and multiplelist are the state these
 * paths share.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ReShareRequirementActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.AddProjectRequirementActivity;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables.AllRequirementsDeliverablesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectRequirementChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.deliverables.AllDeliverablesFromRequirementDetailFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements.SubRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ListDeliverableLogEffortPostsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.AddRemoveSetsFromRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsInputDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectRequirementMainDetailFragment extends Fragment {

    /**
     * Host activity, captured in onCreateView. Resources, bottom sheets and startActivityForResult
     * all go through it, so it must be set before SetUpToolbar, SetUpTabs or any API helper runs.
     */
    Activity bContext;
    /**
     * Root view, inflated once and kept. A later onCreateView returns this same view instead of
     * inflating again, so the ViewHolder references and the selected tab stay valid across view
     * recreation.
     */
    View v_globale = null;
    ViewHolder holder;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirment;
    /**
     * Child fragment for the activities tab. It is never built here; it is only stored when a
     * Fragment arrives as a handler message, and stays null until then.
     */
    Fragment activity_fragment = null;
    Call<ProjectDetailResultDAO> call_project_detail = null;
    /**
     * Rebuilt on every tap of the overflow button by ShowMenu_, and dismissed by the item listener
     * after any choice.
     */
    CustomPowerMenu iconMenu = null;
    /**
     * Created on the main looper and handed to bottom sheets and to the app-wide EventAppDAO, so
     * their replies are handled on the UI thread, where the views can be touched.
     */
    Handler mHandler;
    /**
     * Pending add/remove-from-set request. The menu builds it, and onOpenProjectFilterApplied may
     * rewrite its set ids later. AddRequirementToSets clears it after a success, so a later
     * selected-set event does not resend it.
     */
    List<AddRemoveSetsFromRequirementDAO> multiplelist;
    /**
     * Selected tab: 0 details, 1 deliverables, 2 additional, 3 activities, 4 Q&A, 5 fixes, 6
     * notes, 7 sub-requirements, 8 trackers. SetUpTabs highlights by this value, and a detail
     * refresh redisplays by it.
     */
    int index = 0;
    /**
     * onCreate replaces this from the requirement in the arguments. The starting value is kept
     * only when no arguments were set.
     */
    int position_of_current_requirement = 3333;
    int groupID = 0;
    Retrofit retrofit = null;

    /**
     * @param fromSubRequirement whether the detail is opened from a sub requirement
     */
    public ProjectRequirementMainDetailFragment(boolean fromSubRequirement) {
        // Only the edit menu action reads this flag, passing it to the edit activity as
        // "fromSubRequirement". newInstance uses the no-argument constructor, so instances made
        // there keep false.
        this.fromSubRequirement = fromSubRequirement;
    }

    boolean fromSubRequirement;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     * fromSubRequirement stays false with it.
     */
    public ProjectRequirementMainDetailFragment() {

    }

    /**
     * @param project the project
     * @param requirement the requirement to show
     * @return a new fragment with the project and the requirement in its arguments
     */
    public static ProjectRequirementMainDetailFragment newInstance(ProjectsDAO project, ProjectsRequirementsDAO requirement) {
        ProjectRequirementMainDetailFragment fragment = new ProjectRequirementMainDetailFragment();
        Bundle args = new Bundle();
        // Both objects travel under their own BUNDLE_KEY constants, which onCreate reads back with
        // the same keys.
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        args.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, requirement);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirment = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            // Position and group id are saved apart because a detail refresh replaces mRequirment
            // with the server's object. GetProjectRequirementDetails writes these two values back
            // onto the new object, so the list events it posts still carry them.
            position_of_current_requirement = mRequirment.getPosition();
            groupID  = mRequirment.getGroupId();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            if (getActivity() != null) {
                // bContext stays null if the fragment is not attached yet. Everything below reads
                // resources through it.
                bContext = getActivity();
            }
        } catch (Exception e) {
        }

        // Replies from the bottom sheets come as Message.obj of different types. Each of the three
        // blocks below tries one cast; a cast that does not match throws ClassCastException, which
        // its catch swallows. So only the block whose cast succeeds acts, and a null obj passes
        // all three null checks with no effect.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);

                try {
                    ProjectSignPostDAO signPostDAO = (ProjectSignPostDAO) message.obj;
                    if (signPostDAO != null) {
                        // A signature object from the sign/revoke sheet goes straight to the sign
                        // or revoke call, picked by its isSigned flag.
                        SignRevokeProject(signPostDAO);
                    }
                } catch (Exception e) {
                }

                try {
                    ProjectsRequirementsDAO mReseponseRequirment = (ProjectsRequirementsDAO) message.obj;
                    if (mReseponseRequirment != null) {

                        // Dispatch on the requirement's user action, ignoring case: "delete" goes
                        // to DeleteRequirement, "Completed" or "Cancelled" to CloseRequirement,
                        // and "Open" or "InProgress" to ChangeStateRequirement. Any other action,
                        // such as "sign", matches nothing. A null action throws inside the try and
                        // is ignored.
                        if (mReseponseRequirment.getUserAction().equalsIgnoreCase("delete")) {
                            DeleteRequirement(mReseponseRequirment);
                        } else if (mReseponseRequirment.getUserAction().equalsIgnoreCase("Completed") ||
                                mReseponseRequirment.getUserAction().equalsIgnoreCase("Cancelled")) {
                            CloseRequirement(mReseponseRequirment);
                        } else if (mReseponseRequirment.getUserAction().equalsIgnoreCase("Open") ||
                                mReseponseRequirment.getUserAction().equalsIgnoreCase("InProgress")
                        ) {
                            ChangeStateRequirement(mReseponseRequirment);
                        }

                    }
                } catch (Exception e) {
                }

                try {
                    Fragment activity_fragment_ = (Fragment) message.obj;
                    if (activity_fragment_ != null) {
                        // The fragment is only stored here; the activities tab shows it the next
                        // time it is tapped.
                        activity_fragment = activity_fragment_;
                    }
                } catch (Exception e) {
                }
            }
        };

        // The view already exists from an earlier onCreateView. Only the toolbar listeners, the
        // tab highlight and the theme are reapplied; no new fetch is made and the cached view
        // comes back as is.
        if (v_globale != null) {
            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            return v_globale;
        }

        // First creation: inflate, bind the views, then apply the saved theme before the toolbar
        // and tabs are styled.
        v_globale = inflater.inflate(R.layout.fragment_project_requirment_main_detail, container, false);
        holder = new ViewHolder(v_globale);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();

        // Making a call to api to updated requirement details
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            // Without Wi-Fi no fetch is made, and the header and tabs show the requirement passed
            // in the arguments.
            GetProjectRequirementDetails(false);
        }

        // Header first, then the tab highlight for the default index 0, then the details child
        // fragment that matches it.
        UpdateViewAccordingly();
        SetUpTabs();
        ShowDetail();

        // A project that already carries its section list (a non-empty JSON string) only needs the
        // activities tab toggled. Otherwise the full project is fetched, and UpdateSections runs
        // in its callback.
        if(mProject!=null && mProject.getListsToShow() !=null && mProject.getListsToShow().length() >0) {
            UpdateSections();
        }
        else{
            if(mProject!=null){
                GetProjectDetails();
            }
        }
        // Runs on first creation only, after mHandler exists, because it hands mHandler to the
        // app-wide EventAppDAO.
        GetSSToken();
        return v_globale;
    }

    /**
     * Fetches the full project by id for the current organization. On success it replaces mProject
     * and reapplies the section visibility. An error body, a network failure or an exception while
     * building the call closes the host activity.
     */
    public void GetProjectDetails() {
        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI httpconnect = retrofit.create(ProjectAPI.class);

            // API Post Body Request
            ProjectsPostDAO post = new ProjectsPostDAO();
            post.setProjectId(mProject.getProjectId());
            post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            post.setModule("project");
            // The current date-time string gets a literal "Z" suffix before it is sent.
            post.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

            call_project_detail = httpconnect.GetProjectById(post);
            call_project_detail.enqueue(new retrofit2.Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            // Later Show* calls put this fetched project into their bundles in
                            // place of the one from the arguments.
                            mProject = response.body().getResult();
                            UpdateSections();

                        }

                    } else {
                        // The activity is closed only when the failed response has an error body.
                        // A failed response without one leaves the screen open.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(
                                    response.errorBody(),
                                    bContext
                            );
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    StopLoader();
                    // A network failure also closes the host activity, so the screen is never left
                    // without project data.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });

        } catch (Exception e) {
            StopLoader();
            getActivity().finish();
        }
    }

    /**
     * Parses mProject's JSON section list and shows the activities tab only if a section named
     * "activities" is present. An empty or unparsable list leaves the tab's visibility unchanged,
     * and parse errors are swallowed.
     */
    private void UpdateSections() {

        if(mProject!=null && mProject.getListsToShow() !=null && mProject.getListsToShow().length() >0){
            try{
                // The list is JSON text, so Gson needs a TypeToken to keep the generic
                // List<ListProjectDAO> element type.
                List<ListProjectDAO> lists = new Gson().fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>(){}.getType());
                if(lists!=null && lists.size() >0 ){
                    if( GetProjectsettingsByName("activities",lists)){
                        holder.activity_tabs.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.activity_tabs.setVisibility(View.GONE);
                    }
                }
            }
            catch (Exception e){

            }
        }
    }

    /**
     * Returns true as soon as one section name, lowercased, equals s. s is not lowercased, so
     * callers must pass it in lowercase; for example, a section named "Activities" becomes
     * "activities" and matches the argument "activities". A null name would throw.
     */
    private boolean GetProjectsettingsByName(String s, List<ListProjectDAO> lists) {
        boolean dao = false;
        for(ListProjectDAO mdao : lists){
            if(mdao.getName().toLowerCase().equals(s)){
                dao = true;
                break;
            }
        }
        return dao;
    }

    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            // Applies the style on top of the activity's current theme and keeps the id in the
            // shared ProjectConstants.ThemeId, which every onCreateView checks. It is skipped when
            // the fragment is detached.
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    /**
     * Each Show* method builds a bundle for one tab and lets
     * ProjectsShared.AddSubFragmentWithBundle place the child fragment into R.id.request_fragment,
     * replacing whatever tab was there.
     */
    private void ShowDetail() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
        ProjectRequirementDetailsFragment mfragment = new ProjectRequirementDetailsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mfragment, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
    }

    private void ShowDeliverables() {
        Bundle bundle = new Bundle();
        // The flag is set on the shared mProject itself, so it stays set in every later bundle
        // built from mProject, including the details tab's.
        mProject.setHideMenuDeliverables(true);
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
        AllDeliverablesFromRequirementDetailFragment mfragment = new AllDeliverablesFromRequirementDetailFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mfragment, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
    }


    /**
     * Trackers get an entity descriptor rather than the requirement itself: the requirement's id
     * and title, entity type "requirement", and the project id.
     */
    private void ShowTrackers() {
        Bundle bundle = new Bundle();
        InputTrackerPostDAO mdao = new InputTrackerPostDAO();
        mdao.setEntityId(mRequirment.getRequirementId());
        mdao.setEntityName(mRequirment.getTitle());
        mdao.setEntityType("requirement");
        mdao.setPlaceHolder("Fix");
        mdao.setProjectId(mProject.getProjectId());
        // Add and edit rights are granted only when the general project access check passes;
        // otherwise they keep the descriptor's defaults.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
            mdao.setCanAdd(true);
            mdao.setCanEdit(true);
        }

        bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, mdao);
        AllProjectTrackersFragment mist = new AllProjectTrackersFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mist, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Same bundle and hide flag as ShowDeliverables, but shows
     * AllRequirementsDeliverablesFragment.
     */
    private void ShowDeliverablesOld() {
        Bundle bundle = new Bundle();
        mProject.setHideMenuDeliverables(true);
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
        AllRequirementsDeliverablesFragment mfragment = new AllRequirementsDeliverablesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mfragment, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Passes the project and the requirement unchanged to the additional-details list.
     */
    private void ShowAdditionals() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
        AllRequirementsAdditionalFragment mfragment = new AllRequirementsAdditionalFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mfragment, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Notes reuse the phase guidelines screen. The requirement is dressed as a PhasesDAO whose
     * phase id is the requirement id, and flagged to behave like a "Requirements" entity, so that
     * screen reads and writes against the requirement.
     */
    private void ShowNotes() {
        PhasesDAO mPhase = new PhasesDAO();
        mPhase.setProjectPhaseId(mRequirment.getRequirementId());
        mPhase.setTitle(mRequirment.getTitle());
        mPhase.setProjectId(mProject.getProjectId());
        mPhase.setBehaveLikeEntity(true);
        mPhase.setBehaveLikeModule("Requirements");
        // Notes

        PhasesSectionsDAO mSection = new PhasesSectionsDAO();
        // An empty committed-items list and project phase section id 0 go with a section built
        // here rather than loaded.
        mSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSection.setProjectPhaseSectionId(0);
        // Section id 8 with the title "Notes". The sub-requirements tab uses the same section id,
        // and only its title differs.
        mSection.setPhaseSectionId(8);
        mSection.setPhaseSectionTitle("Notes");
        mSection.setProjectPhaseId(mRequirment.getRequirementId());

        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
        AllPhaseGuidelinesFragment m = new AllPhaseGuidelinesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(m, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);

    }

    /**
     * Same phase-shaped wrapper as ShowNotes, but handed to SubRequirementsFragment.
     */
    private void ShowSubRequirements() {
        PhasesDAO mPhase = new PhasesDAO();
        mPhase.setProjectPhaseId(mRequirment.getRequirementId());
        mPhase.setTitle(mRequirment.getTitle());
        mPhase.setProjectId(mProject.getProjectId());
        mPhase.setBehaveLikeEntity(true);
        mPhase.setBehaveLikeModule("Requirements");
        // Sub Requirements

        PhasesSectionsDAO mSection = new PhasesSectionsDAO();
        mSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSection.setProjectPhaseSectionId(0);
        mSection.setPhaseSectionId(8);
        // The title is the only field that differs from the notes section built in ShowNotes.
        mSection.setPhaseSectionTitle("Sub Requirements");
        mSection.setProjectPhaseId(mRequirment.getRequirementId());

        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
        SubRequirementsFragment m = new SubRequirementsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(m, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);

    }

    /**
     * Q&A also uses the requirement-as-phase wrapper, with section id 4 instead of the 8 used by
     * notes and sub-requirements.
     */
    private void ShowQA() {

        AllPhaseQAFragment mQATabs = new AllPhaseQAFragment();
        PhasesDAO mPhase = new PhasesDAO();
        mPhase.setProjectPhaseId(mRequirment.getRequirementId());
        mPhase.setTitle(mRequirment.getTitle());
        mPhase.setProjectId(mProject.getProjectId());
        mPhase.setBehaveLikeEntity(true);
        mPhase.setBehaveLikeModule("Requirements");
        // Q&A

        PhasesSectionsDAO mSection = new PhasesSectionsDAO();
        mSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSection.setProjectPhaseSectionId(0);
        mSection.setPhaseSectionId(4);
        mSection.setPhaseSectionTitle("Q&A");
        mSection.setProjectPhaseId(mRequirment.getRequirementId());

        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mQATabs, bundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Fixes are shown by the project bug list, given a descriptor that carries the project and the
     * requirement with selection type "requirement".
     */
    private void ShowBugs() {
        AllProjectBugsFragment mBugFragment = new AllProjectBugsFragment();
        EntityBugCreateDAO mdao = new EntityBugCreateDAO();
        Bundle mbundle = new Bundle();
        mdao.setmProject(mProject);
        mdao.setmRequirement(mRequirment);
        mdao.setSelectioType("requirement");
        mbundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, mdao);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mBugFragment, mbundle, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * When no fragment has arrived through the handler, the tab is highlighted but the previous
     * child fragment stays on screen.
     */
    private void ShowActivities() {
        // Activity Fragment

        if (activity_fragment != null) {
            // The stored fragment is reused with a null bundle, so it keeps whatever arguments it
            // was created with.
            ProjectsShared.getInstance().AddSubFragmentWithBundle(activity_fragment, null, ProjectRequirementMainDetailFragment.this, R.id.request_fragment);
        }
    }


    /**
     * Sets the toolbar visibility, the overflow button and the back button, and binds every tab to
     * its index and Show* method. It runs again on each onCreateView, so the listeners are rebound
     * on the reused view.
     */
    private void SetUpToolbar() {

        holder.toolbar.setVisibility(View.VISIBLE);

        // The overflow button needs "req_menu" access, plus either no signers at all or the
        // current user among the signers. For example, with signers [5, 9], user 9 sees it and
        // user 7 does not. INVISIBLE keeps the button's space in the toolbar.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "req_menu")) {
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
            // getSignedByUsers() is read without a null check here, unlike in ShowMenu_.
            if(mRequirment !=null && mRequirment.getSignedByUsers().size() >0){
                if(mRequirment.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())){
                    holder.ibToolbarRight.setVisibility(View.VISIBLE);
                }
                else{
                    holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                }
            }
            else{
                holder.ibToolbarRight.setVisibility(View.VISIBLE);
            }

        } else {
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        }

        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        // The menu is built at tap time, so it reflects mRequirment as it is then, including any
        // refresh.
        holder.ibToolbarRight.setOnClickListener(v -> ShowMenu_(v));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);


        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
        }
        // Back
        holder.ibToolbarBack.setOnClickListener(v -> {
            if (isAdded()) {
                // Cancels a detail fetch still in flight before finishing, so its callback does
                // not run against a finished activity.
                if(call_detail !=null){
                    call_detail.cancel();
                }
                getActivity().finish();
            }
        });

        // Highlights the tab for the current index right away, before any tab is tapped.
        SetUpTabs();

        // Each tab listener sets index before calling SetUpTabs, because SetUpTabs highlights by
        // index. The Show* call then swaps the child fragment.
        holder.detail_tabs.setOnClickListener(v -> {
            index = 0;
            SetUpTabs();
            ShowDetail();
        });
        holder.tracker_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trackers use index 8. GetProjectRequirementDetails has no branch for 8, so a
                // refresh leaves the trackers child as it is.
                index = 8;
                SetUpTabs();
                ShowTrackers();
            }
        });

        holder.deliverables_tabs.setOnClickListener(v -> {
            index = 1;
            SetUpTabs();
            ShowDeliverables();
        });

        holder.addition_tabs.setOnClickListener(v -> {
            index = 2;
            SetUpTabs();
            ShowAdditionals();
        });

        holder.activity_tabs.setOnClickListener(v -> {
            index = 3;
            SetUpTabs();
            ShowActivities();
        });

        holder.qa_tabs.setOnClickListener(v -> {
            index = 4;
            SetUpTabs();
            ShowQA();
        });

        holder.fixes_tabs.setOnClickListener(v -> {
            index = 5;
            SetUpTabs();
            ShowBugs();
        });

        // Notes
        holder.notes_tabs.setOnClickListener(v -> {
            index = 6;
            SetUpTabs();
            ShowNotes();
        });

        // Sub-Requirements
        holder.sub_requirement_tab.setOnClickListener(v -> {
            index = 7;
            SetUpTabs();
            ShowSubRequirements();
        });
    }

    /**
     * Resets all nine tabs to a hidden bar and gray text and restores the toolbar title, then
     * marks only the tab matching index. An index outside 0–8 leaves every tab gray.
     */
    private void SetUpTabs() {

        holder.tracker_tabs_bar.setVisibility(View.INVISIBLE);
        holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.deliverables_tab_bar.setVisibility(View.INVISIBLE);
        holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.addition_tab_bar.setVisibility(View.INVISIBLE);
        holder.addition_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.activity_tab_bar.setVisibility(View.INVISIBLE);
        holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.fixes_tab_bar.setVisibility(View.INVISIBLE);
        holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.sub_requirement_tab_bar.setVisibility(View.INVISIBLE);
        holder.sub_requirement_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.tvToolbarTitle.setText(
                bContext.getString(R.string.requirement_detail)
        );


        // Turns the selected tab's bar on and its text black; the other tabs keep the reset state
        // from above.
        if (index == 0) {
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            holder.deliverables_tab_bar.setVisibility(View.VISIBLE);
            holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 2) {
            holder.addition_tab_bar.setVisibility(View.VISIBLE);
            holder.addition_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 3) {
            holder.activity_tab_bar.setVisibility(View.VISIBLE);
            holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 4) {
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 5) {
            holder.fixes_tab_bar.setVisibility(View.VISIBLE);
            holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 6) {
            holder.notes_tab_bar.setVisibility(View.VISIBLE);
            holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 7) {
            holder.sub_requirement_tab_bar.setVisibility(View.VISIBLE);
            holder.sub_requirement_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
        else if (index == 8) {
            holder.tracker_tabs_bar.setVisibility(View.VISIBLE);
            holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Fills the header from mRequirment. The state decides the badge text and its color: 1 gives
     * "Open", 2 gives "In Progress", and 3 gives "Cancelled", "Completed" or blank depending on
     * the flags. Any other state gives a blank badge. A null requirement leaves the header
     * untouched.
     */
    private void UpdateViewAccordingly() {
        if (mRequirment != null) {
            holder.projectName.setText(mRequirment.getTitle());
            String projectStatus = "Completed";
            // Default Color
            String color = "#55a70b";


            if (mRequirment.getState() == 1) {
                projectStatus = "Open";
                color = "#0da3e5";

            } else if (mRequirment.getState() == 2) {
                projectStatus = "In Progress";
                color = "#668cf1";
            } else if (mRequirment.getState() == 3) {
                // In state 3, cancellation wins over completion: a requirement flagged both
                // cancelled and completed shows "Cancelled".
                if (mRequirment.isCancelled()) {
                    projectStatus = "Cancelled";
                    color = "#f35d5d";
                } else {
                    if (mRequirment.isCompleted()
                            || mRequirment.isClosed()
                            ) {
                        projectStatus = "Completed";
                        color = "#55a70b";
                    } else {
                        projectStatus = "";
                        color = "#00aeef";
                    }
                }
            } else {
                projectStatus = "";
                color = "#00aeef";
            }

            holder.projectStatusName.setText(projectStatus);
            holder.projectStatusName.setTextColor(Color.parseColor(color));
            // The badge's background drawable is tinted with the same color as the text, using
            // SRC_IN, so the text and its pill always match.
            holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);


            // For SignedBy / SignDate
            if (mRequirment.isSigned()) {
                // The sign date row is shown only for signed requirements and is formatted by
                // ProjectsShared without the time-only option (false).
                holder.lastSignedDate.setText(
                        ProjectsShared.getInstance().getDisplayDateTime(
                                mRequirment.getLastSignedDate(), false));
                holder.lastSignDateRow.setVisibility(View.VISIBLE);
            } else {
                holder.lastSignDateRow.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Picks a progress drawable by range: 0–50, 51–70 or 71–100. For example, 65 gets the 51–70
     * drawable and the text "65 %". A value outside 0–100 keeps the current drawable but still
     * sets the text and the progress.
     */
    private void ProgressColor(int percrentage, TextView progress_text, SeekBar progress) {

        if (percrentage >= 0 && percrentage <= 50) {
            progress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        } else if (percrentage >= 51 && percrentage <= 70) {
            progress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        } else if (percrentage >= 71 && percrentage <= 100) {
            progress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        progress_text.setText(percrentage + " %");
        progress_text.setTextColor(Color.parseColor("#2b3443"));
        progress.setProgress(percrentage);

    }

    /**
     * The loader is a layout in the holder, so holder must exist before any API method runs.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Kept as a field so the back button can cancel a detail fetch that is still running.
     */
    Call<ResponseRequirementDetailResultDAO> call_detail = null;


    /**
     * Reloads the requirement by id and rebuilds the screen from it: header, overflow button,
     * deliverable or sub-requirement tab, current child fragment and tab highlight. With
     * doNeedToReload it also broadcasts the new requirement. Failures only hide the loader, and
     * the old data stays.
     */
    public void GetProjectRequirementDetails(boolean doNeedToReload) {
        StartLoader();
        try {
            // Create Http Client
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            // API Client Creation
            ProjectAPI httpconnect = retrofit.create(ProjectAPI.class);

            // Reassigned on every fetch, so the back button can cancel only the latest call.
            call_detail = httpconnect.GetRequirement(mRequirment.getRequirementId());
            call_detail.enqueue(new retrofit2.Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {

                            mRequirment = response.body().getResult();
                            // The server object replaces mRequirment, so the position and group id
                            // saved in onCreate are restored onto it before it is shown or posted.
                            mRequirment.setPosition(position_of_current_requirement);
                            mRequirment.setGroupId(groupID);
                            UpdateViewAccordingly();

                            // Same overflow visibility rule as SetUpToolbar, rerun because the
                            // refreshed requirement may have a different set of signers.
                            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "req_menu")) {

                                if(mRequirment !=null && mRequirment.getSignedByUsers().size() >0){
                                    if(mRequirment.getSignedByUsers().contains
                                            (ProjectApplication.getInstance().getProjectUser().getUserId())){
                                        holder.ibToolbarRight.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                                    }
                                }
                                else{
                                    holder.ibToolbarRight.setVisibility(View.VISIBLE);
                                }

                            } else {
                                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                            }

                            // The deliverables tab and the sub-requirements tab are never shown
                            // together. Without deliverables, index falls back to 0, so a refresh
                            // while the deliverables tab is open lands on details.
                            if(!mRequirment.isWithDeliverable()){
                                holder.deliverables_tabs.setVisibility(View.GONE);
                                holder.sub_requirement_tab.setVisibility(View.VISIBLE);
                                index = 0;
                            }
                            else{
                                holder.deliverables_tabs.setVisibility(View.VISIBLE);
                                holder.sub_requirement_tab.setVisibility(View.GONE);
                            }

                            // Redisplays the child for the current tab so it gets the refreshed
                            // requirement. Index 8 (trackers) has no branch and is left as is.
                            if (index == 0) {
                                ShowDetail();
                            } else if (index == 1) {
                                ShowDeliverables();
                            } else if (index == 2) {
                                ShowAdditionals();
                            } else if (index == 3) {
                                ShowActivities();
                            } // Q&A
                            else if (index == 4) {
                                ShowQA();
                            } // Fixes
                            else if (index == 5) {
                                ShowBugs();
                            } // Notes
                            else if (index == 6) {
                                ShowNotes();
                            } // Sub-Requirements
                            else if (index == 7) {
                                ShowSubRequirements();
                            }

                            SetUpTabs();
                            // EventBus delivers on the posting thread by default. This fragment
                            // also subscribes, so the post calls onOpenProjectFilterApplied, which
                            // on Wi-Fi fetches again with false. The second fetch does not post,
                            // so each change causes exactly one extra refresh.
                            if (doNeedToReload) {
                                EventMessage mEvent = new EventMessage();
                                mEvent.setReloadProjectRequirementList(true);
                                mEvent.setUpdatedRequirement(mRequirment);
                                EventBus.getDefault().post(mEvent);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }


    /**
     * Sends the sign or revoke request built by the sign sheet. A success refetches the
     * requirement with the reload flag so the signers, the menu and the lists update.
     */
    public void SignRevokeProject(ProjectSignPostDAO mdao) {
        StartLoader();
        try {
            // API Client Creation
            ProjectAPI httpconnect = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            // isSigned on the request picks the endpoint: true adds a signature, false revokes it.
            if (mdao.isSigned()) {
                call = httpconnect.AddSignature(mdao);
            } else {
                call = httpconnect.RevokeSignature(mdao);
            }
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        GetProjectRequirementDetails(true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Deletes by requirement id only. A success broadcasts the change and closes the host
     * activity; a server error is shown through ErrorHandling, and the screen stays open.
     */
    public void DeleteRequirement(ProjectsRequirementsDAO mdao) {
        StartLoader();
        try {
            // Create Http Client
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            // API Client Creation
            ProjectAPI httpconnect = retrofit.create(ProjectAPI.class);

            // Make Post
            ProjectRequirementsStagesPostDAO nPost = new ProjectRequirementsStagesPostDAO();
            // Only the id is sent, taken from the handler's object rather than from mRequirment.
            nPost.setRequirementId(mdao.getRequirementId());


            httpconnect.DeleteRequirement(nPost).enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // AfterDeleteAndClosing
                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadProjectRequirementList(true);
                        // The position is changed on the field mRequirment, not on the argument,
                        // so list subscribers get this value in place of the saved list position.
                        mRequirment.setPosition(2222);
                        mEvent.setUpdatedRequirement(mRequirment);
                        EventBus.getDefault().post(mEvent);
                        // Closing follows the post, so the synchronous subscribers have handled
                        // the event before the activity goes.
                        getActivity().finish();

                    } else {
                        if (response != null && response.errorBody() != null) {

                            ProjectsShared.getInstance().ErrorHandling(
                                    response.errorBody(),
                                    bContext
                            );
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * "Completed" calls the close endpoint and "Cancelled" the cancel endpoint. Any other action
     * leaves call null, and the resulting exception is caught, so nothing is sent. No loader is
     * shown for this request.
     */
    public void CloseRequirement(ProjectsRequirementsDAO response_) {
        try {
            // Create Http Client
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            // API Client Creation
            ProjectAPI httpconnect = retrofit.create(ProjectAPI.class);

            // Make Post
            ProjectRequirementsStagesPostDAO nPost = new ProjectRequirementsStagesPostDAO();
            nPost.setRequirementId(response_.getRequirementId());

            Call<ResponseDAO> call = null;
            if (response_.getUserAction().equalsIgnoreCase("Completed")) {
                call = httpconnect.CloseRequirement(nPost);
            } else if (response_.getUserAction().equalsIgnoreCase("Cancelled")) {
                call = httpconnect.CancelRequirement(nPost);
            }

            // A success refetches with the reload flag; an error body goes to ErrorHandling, and a
            // network failure is ignored.
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        GetProjectRequirementDetails(true);
                    } else {
                        if (response != null && response.errorBody() != null) {

                            ProjectsShared.getInstance().ErrorHandling(
                                    response.errorBody(),
                                    bContext
                            );
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sends the chosen state as the user action string itself, "Open" or "InProgress" as routed by
     * the handler. A success refetches with the reload flag.
     */
    public void ChangeStateRequirement(ProjectsRequirementsDAO response_) {
        try {
            // Create Http Client
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            // API Client Creation
            ProjectAPI httpconnect = retrofit.create(ProjectAPI.class);

            // Make Post
            RequirementPostDAO nPost = new RequirementPostDAO();
            nPost.setRequirementId(response_.getRequirementId());
            // The state is sent as text, not as the numeric state that UpdateViewAccordingly reads
            // back after the refresh.
            nPost.setState(response_.getUserAction());

            httpconnect.SetRequirementState(nPost).enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        GetProjectRequirementDetails(true);
                    } else {
                        if (response != null && response.errorBody() != null) {

                            ProjectsShared.getInstance().ErrorHandling(
                                    response.errorBody(),
                                    bContext
                            );
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Caches the view references once per inflation so the tab, toolbar and header code does not
     * repeat findViewById. It is built only on the first onCreateView, because the view is reused
     * after that.
     */
    class ViewHolder {

        LinearLayout tracker_tabs,tracker_tabs_bar;
        TextView tracker_text;

        Toolbar toolbar;

        TextView sub_requirement_text;
        LinearLayout sub_requirement_tab, sub_requirement_tab_bar;

        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;

        LinearLayout progressbar;

        // Details
        TextView projectName;
        TextView lastSignedDate;
        TextView projectStatusName;
        LinearLayout lastSignDateRow;

        // Tabs
        LinearLayout detail_tabs;
        LinearLayout deliverables_tabs;
        LinearLayout addition_tabs;
        LinearLayout details_tab_bar;
        LinearLayout deliverables_tab_bar;
        LinearLayout addition_tab_bar;
        LinearLayout activity_tabs;
        LinearLayout activity_tab_bar;
        LinearLayout qa_tabs;
        LinearLayout qa_tab_bar;
        LinearLayout fixes_tabs;
        LinearLayout fixes_tab_bar;
        LinearLayout notes_tabs;
        LinearLayout notes_tab_bar;
        TextView notes_text;
        TextView fixes_text;
        TextView qa_text;
        TextView activity_text;
        TextView addition_text;
        TextView deliverables_text;
        TextView detail_text;

        public ViewHolder(View v_globale) {

            tracker_tabs = v_globale.findViewById(R.id.tracker_tabs);
            tracker_tabs_bar = v_globale.findViewById(R.id.tracker_tabs_bar);
            tracker_text = v_globale.findViewById(R.id.tracker_text);

            toolbar = v_globale.findViewById(R.id.toolbar);

            sub_requirement_text = v_globale.findViewById(R.id.sub_requirement_text);
            sub_requirement_tab = v_globale.findViewById(R.id.sub_requirement_tab);
            sub_requirement_tab_bar = v_globale.findViewById(R.id.sub_requirement_tab_bar);

            tvToolbarTitle = v_globale.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v_globale.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v_globale.findViewById(R.id.ibToolbarRight);

            progressbar = v_globale.findViewById(R.id.progressbar);

            projectName = v_globale.findViewById(R.id.projectName);
            lastSignedDate = v_globale.findViewById(R.id.lastSignedDate);
            projectStatusName = v_globale.findViewById(R.id.projectStatusName);
            lastSignDateRow = v_globale.findViewById(R.id.lastSignDateRow);

            // Tabs
            detail_tabs = v_globale.findViewById(R.id.detail_tabs);
            deliverables_tabs = v_globale.findViewById(R.id.deliverables_tabs);
            // The layout ids use "additional" while the fields use "addition"; both name the
            // additional-details tab.
            addition_tabs = v_globale.findViewById(R.id.additional_tabs);
            details_tab_bar = v_globale.findViewById(R.id.details_tab_bar);
            deliverables_tab_bar = v_globale.findViewById(R.id.deliverables_tab_bar);
            addition_tab_bar = v_globale.findViewById(R.id.additional_tab_bar);
            activity_tabs = v_globale.findViewById(R.id.activity_tabs);
            activity_tab_bar = v_globale.findViewById(R.id.activity_tab_bar);

            qa_tabs = v_globale.findViewById(R.id.qa_tabs);
            qa_tab_bar = v_globale.findViewById(R.id.qa_tab_bar);


            fixes_tabs = v_globale.findViewById(R.id.fixes_tabs);
            fixes_tab_bar = v_globale.findViewById(R.id.fixes_tab_bar);


            notes_tabs = v_globale.findViewById(R.id.notes_tabs);
            notes_tab_bar = v_globale.findViewById(R.id.notes_tab_bar);

            notes_text = v_globale.findViewById(R.id.notes_text);
            fixes_text = v_globale.findViewById(R.id.fixes_text);
            qa_text = v_globale.findViewById(R.id.qa_text);
            activity_text = v_globale.findViewById(R.id.activity_text);
            addition_text = v_globale.findViewById(R.id.additional_text);
            deliverables_text = v_globale.findViewById(R.id.deliverables_text);
            detail_text = v_globale.findViewById(R.id.detail_text);


        }
    }


    /**
     * Picks the action by comparing the item title with localized strings, so the titles given in
     * ShowMenu_ must match these resources exactly. The menu is dismissed after every item,
     * whether or not a branch matched.
     */
    private final OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            if (item.getTitle().equals(bContext.getString(R.string.add_to_set))) {
                // Starts a fresh one-entry request holding the requirement's current set id. The
                // set id is replaced once a selected set arrives through
                // onOpenProjectFilterApplied.
                multiplelist = new ArrayList<>();
                AddRemoveSetsFromRequirementDAO mSet = new AddRemoveSetsFromRequirementDAO();
                mSet.setRequirementId(mRequirment.getRequirementId());
                mSet.setProjectId(mProject.getProjectId());
                // Sending Current Set ID
                mSet.setSetId(mRequirment.getSetId());
                multiplelist.add(mSet);
                Intent mIntent = new Intent(getActivity(), AllInOneActivity.class);
                Bundle mBundleProject = new Bundle();
                mBundleProject.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                SetsInputDAO mInputSets = new SetsInputDAO();
                // Opens the set picker in selection mode. Its request code 11 is given to the host
                // activity, not to this fragment.
                mInputSets.setSelection(true);
                mBundleProject.putSerializable(SetsInputDAO.BUNDLE_KEY, mInputSets);
                mIntent.putExtras(mBundleProject);
                ((Activity) bContext).startActivityForResult(mIntent, 11);

            } else if (item.getTitle().equals(bContext.getString(R.string.default_set))) {

                // Same one-entry request, sent at once with isRemove true, so the requirement is
                // removed from its current set.
                multiplelist = new ArrayList<>();
                AddRemoveSetsFromRequirementDAO mSet = new AddRemoveSetsFromRequirementDAO();
                mSet.setRequirementId(mRequirment.getRequirementId());
                mSet.setProjectId(mProject.getProjectId());
                // Sending Current Set ID
                mSet.setSetId(mRequirment.getSetId());
                multiplelist.add(mSet);
                AddRequirementToSets(multiplelist, true);
            } else if (item.getTitle().equals(bContext.getString(R.string.change_state))) {
                ProjectRequirementChageStateFragmentBottomSheet mChangeRequerimentState = new ProjectRequirementChageStateFragmentBottomSheet(bContext);
                // The state sheet gets mRequirment and mHandler. The handler acts on the user
                // action of the requirement it gets back (Open/InProgress or Completed/Cancelled).
                mChangeRequerimentState.SetHandler(mRequirment, bContext.getString(R.string.change_state), bContext.getString(R.string.sure_change_requirement_state), mHandler);
                mChangeRequerimentState.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.close))) {
                ProjectRequirementChageStateFragmentBottomSheet mChangeRequerimentState = new ProjectRequirementChageStateFragmentBottomSheet(bContext);
                mChangeRequerimentState.SetHandler(mRequirment, bContext.getString(R.string.close_requirement), bContext.getString(R.string.sure_close_requirement), mHandler);
                mChangeRequerimentState.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.delete_))) {
                ConfirmDeleteFragmentBottomSheet mDeleteRequirement = new ConfirmDeleteFragmentBottomSheet(bContext);
                // The action is set before the sheet is shown, so a requirement returned through
                // the handler is routed to DeleteRequirement.
                mRequirment.setUserAction("delete");
                mDeleteRequirement.SetHandler(mHandler, bContext.getString(R.string.delete_requirement), bContext.getString(R.string.sure_delete_requirement), "requirement", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mRequirment);
                mDeleteRequirement.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.edit_))) {
                Intent mIntent = new Intent(getActivity(), AddProjectRequirementActivity.class);
                Bundle mBundleProject = new Bundle();
                mBundleProject.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mBundleProject.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                mBundleProject.putBoolean("FromDetaill", true);
                mIntent.putExtra("fromSubRequirement", fromSubRequirement);
                mIntent.putExtras(mBundleProject);
                // Started from the fragment with request code 2, unlike the set and share actions,
                // which start from the host activity with code 11.
                startActivityForResult(mIntent, 2);

            } else if (item.getTitle().equals(bContext.getString(R.string.sign_))) {
                ProjectSignFragmentBottomSheet mPsign = new ProjectSignFragmentBottomSheet(bContext);
                // The handler's action dispatch has no branch for "sign"; SignRevokeProject runs
                // only when a ProjectSignPostDAO message arrives.
                mRequirment.setUserAction("sign");
                mPsign.SetHandler(mHandler, mRequirment, true);
                mPsign.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.revoke))) {
                ProjectSignFragmentBottomSheet mPsign = new ProjectSignFragmentBottomSheet(bContext);
                // Passing false requests a revoke. The user action is not changed, so it keeps
                // whatever the last action set.
                mPsign.SetHandler(mHandler, mRequirment, false);
                mPsign.show();
            } else if (item.getTitle().equals("Settings")) {

            } else if (item.getTitle().equals(bContext.getString(R.string.share))) {

                Intent mIntent = new Intent(bContext, ReShareRequirementActivity.class);
                Bundle mBundleProject = new Bundle();
                // Share and send-for-approval open the same activity and differ only in
                // "uploaded_file_type": "shared" or "send".
                mBundleProject.putString("uploaded_file_type", "shared");
                mBundleProject.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                mBundleProject.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mIntent.putExtras(mBundleProject);
                ((Activity) bContext).startActivityForResult(mIntent, 11);
            } else if (item.getTitle().equals(bContext.getString(R.string.send_for_approval))) {
                Intent mIntent = new Intent(bContext, ReShareRequirementActivity.class);
                Bundle mBundleProject = new Bundle();
                mBundleProject.putString("uploaded_file_type", "send");
                mBundleProject.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mBundleProject.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
                mIntent.putExtras(mBundleProject);
                ((Activity) bContext).startActivityForResult(mIntent, 11);
            }
            // Log Plannex/Actual
            else if (item.getTitle().equals(bContext.getString(R.string.plannexe_log_actual))) {

                // Fetches the deliverables first; the effort screen opens only from that call's
                // callback.
                GetAllDeliverablesAndLogEffort(mRequirment);
            }

            if (iconMenu != null) {
                iconMenu.dismiss();
            }
        }
    };

    /**
     * Builds the overflow menu for the current requirement. Any signer limits the menu to Revoke.
     * Otherwise the closed-or-cancelled branch and the open branch build the same lists: two items
     * (sign, close) when the requirement is locked by approval, and seven items otherwise.
     */
    private void ShowMenu_(View v) {
        if (iconMenu != null) {
            iconMenu = null;
        }

        // The signer check comes first, so a signed requirement never offers edit, close or
        // delete, whatever its state.
        if (mRequirment != null && mRequirment.getSignedByUsers() != null && mRequirment.getSignedByUsers().size() > 0) {
            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(5f)
                    .setMenuShadow(10f)
                    .build();
        } else {
            // mRequirment is used without a null check from here on; the overflow button is
            // reached only after onCreate has read it.
            if (mRequirment.isClosed() || mRequirment.isCancelled()) {
                // Closed
                if (mRequirment.isLockedByApproval()) {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();
                } else {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_share_icon_), bContext.getString(R.string.share)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.send_comment), bContext.getString(R.string.send_for_approval)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_sets_icon_black_), bContext.getString(R.string.add_to_set)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();

                }
            } else {

                if (mRequirment.isLockedByApproval()) {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();
                } else {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_share_icon_), bContext.getString(R.string.share)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.send_comment), bContext.getString(R.string.send_for_approval)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_sets_icon_black_), bContext.getString(R.string.add_to_set)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();

                }
            }
        }

        IconPowerMenuItem mExport = new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.plannexe_log_actual));
        // The effort-log item is inserted at position 1, second from the top, only when the global
        // flag is on and the requirement has deliverables. Under Revoke alone it becomes the
        // second entry.
        if(ProjectConstants.IS_DELIVERABLE_LOGEFFORT_ENABLE && mRequirment.isWithDeliverable()) {
            iconMenu.addItem(1, mExport);
        }
        // A fixed width of 800 is set so the longest localized title fits; the menu drops down
        // from the tapped button.
        iconMenu.setWidth(800);

        iconMenu.showAsDropDown(v);

    }

    /**
     * Fills the app-wide EventAppDAO with this requirement's context and this fragment's handler,
     * then passes it to the application's main handler as Message.obj. When the application has no
     * EventAppDAO, nothing is sent and the flag is left unset.
     */
    public void GetSSToken() {

        EventAppDAO ss = ProjectApplication.getInstance().getAppDAO();
        if (ss != null) {
            ss.setEntityType("requirement");
            ss.setEntityName(mProject.getProjectName());
            ss.setEntityId(mProject.getProjectId());
            // The requirement id is sent as a string, while the entity id and name come from the
            // project.
            ss.setRequirementId(mRequirment.getRequirementId() + "");
            ss.setmHandler(mHandler);
            Handler mMainHandler = ProjectApplication.getInstance().getmHandler();

            if (mMainHandler != null) {
                Message mMessage = new Message();
                mMessage.obj = ss;
                mMainHandler.sendMessage(mMessage);
            }
            // Set only when the EventAppDAO exists, even if the main handler was null and no
            // message went out.
            ProjectConstants.doNeedCallSSFromProjectDetail = true;
        }
    }

    /**
     * Receives every EventMessage posted on the default bus, including the ones this fragment
     * posts. Nothing happens without Wi-Fi, so reloads and pending set changes are dropped
     * offline.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {

        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (event.isReloadProjectRequirementList() || event.isReloadProjectRequirementDetaill()) {
                // Making a call to api to updated requirement details
                GetProjectRequirementDetails(false);
            }

            if (event.getSelectedSet() != null) {
                // The selected set is applied only to a pending request from the add-to-set
                // action; without one, the selection is ignored.
                if (multiplelist != null && multiplelist.size() > 0) {
                    for (AddRemoveSetsFromRequirementDAO mdao : multiplelist) {
                        mdao.setSetId(event.getSelectedSet().getSetId());
                    }
                    // isRemove false: the pending entries, now pointing at the chosen set, are
                    // added to it.
                    AddRequirementToSets(multiplelist, false);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, while registration happens in onStart. The fragment keeps
        // receiving events while stopped, until it is destroyed.
        EventBus.getDefault().unregister(this);
        EventAppDAO ss = ProjectApplication.getInstance().getAppDAO();
        // The shared handler is cleared only while it is still this fragment's, so a newer screen
        // that has installed its own handler keeps it.
        if (ss != null && ss.getmHandler() == mHandler) {
            ss.setmHandler(null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber is registered twice, and onStart can run many times,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Adds the listed requirements to their set ids, or removes them when isRemove is true. A
     * success clears the pending list and refetches with the reload flag; a failure only hides the
     * loader and keeps the list.
     */
    public void AddRequirementToSets(List<AddRemoveSetsFromRequirementDAO> mSetsRequest, boolean isRemove) {
        StartLoader();
        try {
            ProjectAPI httpconnect = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if (isRemove) {
                call = httpconnect.RemoveRequirementFromSet(mSetsRequest);
            } else {
                // Add Sets To Requirement
                call = httpconnect.AddRequirementToSet(mSetsRequest);
            }

            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Cleared before the refetch, so the selected-set event caused by the
                        // reload finds no pending request and sends nothing again.
                        multiplelist = null;
                        GetProjectRequirementDetails(true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });


        } catch (Exception ex) {
            StopLoader();
        }
    }


    /**
     * Loads the requirement's deliverables and opens the effort-log screen with one entry for each
     * deliverable not cancelled. An empty or failed result opens nothing.
     */
    public void GetAllDeliverablesAndLogEffort(ProjectsRequirementsDAO mReq) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI httpconnect = retrofit.create(ProjectAPI.class);
            // The filter object comes from the application and is changed in place: page size,
            // empty search and this requirement's id.
            DeliverablesRequirementFilterPostDAO filter = ProjectApplication.getInstance().GetDeliverablesPost();
            // A page size of 5000 asks for all of the requirement's deliverables in one page.
            filter.setPageSize(5000);
            filter.setSearch("");
            filter.setRequirementId(mReq.getRequirementId());

            httpconnect.GetAllDeliverablesV1(filter).
                    enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                        @Override
                        public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                            StopLoader();
                            if (response.isSuccessful()) {

                                if (response.body() != null &&
                                        response.body().getResult() != null &&
                                        response.body().getResult() != null && response.body().getResult().size() > 0) {

                                    if (response.body() != null &&
                                            response.body().getResult() != null
                                            && response.body().getResult().size() > 0) {
                                        List<MyDeliverablesDAO> deliverableList = response.body().getResult();
                                        ListDeliverableLogEffortPostsDAO mPostEfforList = new ListDeliverableLogEffortPostsDAO();
                                        List<DeliverableLogEffortPostDAO> mEfforList = new ArrayList<>();

                                        if (deliverableList != null && deliverableList.size() > 0) {
                                            for (MyDeliverablesDAO dao : deliverableList) {

                                                // Cancelled deliverables are skipped, ignoring case.
                                                // For example, three deliverables, one of them
                                                // "Cancelled", give two effort entries.
                                                if (!dao.getDeliverableStatus().toLowerCase().equals("cancelled")) {

                                                    // A deliverable that throws while being copied is
                                                    // left out, and the rest still go through.
                                                    try {
                                                        DeliverableLogEffortPostDAO mEfforPost = new DeliverableLogEffortPostDAO();
                                                        mEfforPost.setActualEffort(dao.getActualPercentage());
                                                        mEfforPost.setPercentage(dao.getPercentage());
                                                        mEfforPost.setDeliverableId(dao.getDeliverableId());
                                                        mEfforPost.setStageName(dao.getStageName());
                                                        mEfforPost.setPlatformName(dao.getPlatformName());
                                                        mEfforList.add(mEfforPost);
                                                    } catch (Exception ex) {

                                                    }
                                                }
                                            }
                                            mPostEfforList.setEfforts_list(mEfforList);

                                            Intent mIntent = new Intent(bContext, AllInOneActivity.class);
                                            Bundle mBundle = new Bundle();
                                            mBundle.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, mPostEfforList);
                                            mIntent.putExtras(mBundle);
                                            // Started from the host activity with request code 10,
                                            // after the loader is hidden; an empty effort list
                                            // still opens the screen when all deliverables were
                                            // cancelled.
                                            bContext.startActivityForResult(mIntent, 10);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                            StopLoader();
                        }
                    });


        } catch (Exception ex) {
            StopLoader();
        }
    }
}
