package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AddProjectActivity;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.bugs.BugsListingActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesItemsListActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectscope.ProjectScopActivity;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.ProjectAllInOneAttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectAddLabelsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectChageStateFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDeleteFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectUpdateDescriptionFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.risks.RisksFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks.RoadBlockFragment;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.tagslibrary.EditTag;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.DetailProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectCloseStateChangePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.TemplateStatusPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllInOnePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ResponseBugsStatsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsOnlyContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SettingExtraInfoESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementStatesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.SignaturesInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintStatePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseSprintStatesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SrpinttListStatesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectMainDetailFragment extends Fragment {
    /**
     * Project being shown. It starts as the deserialized argument from newInstance and is replaced
     * wholesale by the server copy on each successful GetProjectDetails response. Listeners and
     * callbacks therefore read the field at the moment they run rather than a captured value, and
     * nearly every request body takes its project id from here.
     */
    ProjectsDAO mProject;
    /**
     * Host activity captured in onCreateView. It is the Context for Retrofit, dialogs and sheets,
     * and it is the object on which every startActivityForResult here is called, so the request
     * codes 1, 2 and 5 used in this class arrive in the activity's onActivityResult, not in this
     * fragment's.
     */
    Activity bContext;
    ViewHolder holder;
    /**
     * Root view kept across view re-creation. When it is non-null, onCreateView returns it as is,
     * so the holder, the listeners and the child fragments from the first inflation stay in place
     * instead of being built a second time.
     */
    View v_globale = null;
    /**
     * Power menu rebuilt by ShowMenu_ on each tap of the toolbar button; the item listener
     * dismisses it after handling a choice.
     */
    CustomPowerMenu iconMenu = null;
    /**
     * Retrofit instance last built by GetProjectDetails, GetProjectPhaseList,
     * GetProjectAccessUsers or GetProjectContainerListShow; each of those calls overwrites it with
     * a fresh one from GetHttpRetrofit.
     */
    Retrofit retrofit = null;
    /**
     * Reply channel handed to dialogs, sheets, the container adapter and the application-level
     * events; it is created in onCreateView, and handleMessage dispatches on the type of the
     * object each message carries.
     */
    Handler mHandler;
    /**
     * Handles to the most recent detail and phase requests, reassigned on each call to their
     * loading methods.
     */
    Call<ProjectDetailResultDAO> call_detail = null;
    Call<PhasesResponseDAO> call_phases = null;
    /**
     * Keyboard manager assigned inside the ViewHolder constructor. The scroll listener and several
     * click listeners dereference it to hide the soft keyboard, so they depend on the holder
     * having been built before they can fire.
     */
    InputMethodManager imm = null;
    /**
     * Child fragments created by SetUpToolbar(true). They stay null until that call, which is why
     * UpdateFragments null-checks each one before forwarding a refresh.
     */
    SignatureFragment sigFragment = null;
    ProjectDetailTopView topView = null;
    CommentsFragment commentsFragment = null;
    RoadBlockFragment roadBlockFragment = null;
    RisksFragment risksFragment = null;
    AttachmentFragment attachmentFragment = null;
    ProjectAllInOneAttachmentFragment allInOneAttachmentFragment = null;
    /**
     * Last option-set response from AddFormatListing; its entries are searched for the one whose
     * form type is VisibleOn.
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Handle to the latest request for users sharing this project.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * User ids collected from GetProjectAccessUsers. Because GetProjectDetails replaces mProject
     * with a fresh server object, it re-attaches this list to each new copy. Ids are appended on
     * each successful access-user response.
     */
    List<Integer> partofids = new ArrayList<>();
    /**
     * Section switches parsed from mProject's lists-to-show JSON in UpdateSections.
     * GetProjectsettingsByName iterates this list, so it has to be assigned before that helper
     * runs.
     */
    List<ListProjectDAO> settings;
    /**
     * Host activity when it implements UpdateProjectListener (set in onActivityCreated). It
     * receives each refreshed project from GetProjectDetails and stays null otherwise, in which
     * case that notification is skipped.
     */
    public UpdateProjectListener listener;

    //container show list
    private RecyclerView.LayoutManager mProjectsContainerListShownLayout;
    /**
     * Adapter for the dashboard container list. A new one replaces it on each non-empty
     * GetProjectContainerListShow response, and the stop_loaders message calls its DisableLoader
     * when one exists.
     */
    private DetailProjectContainersListShowAdapter projectContainerListShownAdapter;
    /**
     * Factory that stores the project as a Serializable argument, so the framework can rebuild the
     * fragment with it after re-creation; onCreate reads it back with the same BUNDLE_KEY.
     */
    public static ProjectMainDetailFragment newInstance(ProjectsDAO project) {
        ProjectMainDetailFragment fragment = new ProjectMainDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the user's chosen planning type into PlanningTypeId for the values 1 and 2 only.
        // Any other value, for example 0, leaves PlanningTypeId as it was deserialized.
        // GetSprintStates reads PlanningTypeId to choose between the sprint and board panels, and
        // GetProjectDetails repeats this step on each fresh server copy.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            if (mProject.getCurrentUserSelectedPlanningType() == 1){
                mProject.setPlanningTypeId(1);
            }
            else if (mProject.getCurrentUserSelectedPlanningType() == 2){
                mProject.setPlanningTypeId(2);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is captured only while attached; the try swallows any failure and
        // leaves bContext at whatever value it held before.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }

        // Handler bound to the main looper, so messages posted by dialogs, bottom sheets, the
        // container adapter or the application-level handler run on the UI thread and may touch
        // views directly. It is created again on each onCreateView, and listeners read the
        // mHandler field when they are clicked.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                // the posted object's type decides the action; failed casts are skipped
                try{
                    // Each block below casts the same obj to a different type and swallows the
                    // ClassCastException, so only the blocks whose type matches act. A null obj
                    // leads to no action, either through the null checks or through a swallowed
                    // exception. A ProjectSignPostDAO here signs or revokes via SignRevokeProject.
                    ProjectSignPostDAO signPostDAO = (ProjectSignPostDAO) inputMessage.obj;
                    if (signPostDAO != null){
                        SignRevokeProject(signPostDAO);
                    }
                }catch (Exception e ){}

                try{
                    // A ProjectDeletePostDAO deletes the project; on success DeleteProject
                    // finishes the host activity.
                    ProjectDeletePostDAO deletePostDAO = (ProjectDeletePostDAO) inputMessage.obj;
                    if (deletePostDAO != null){
                        DeleteProject(deletePostDAO);
                    }
                }catch (Exception e ){}

                try{
                    // A ProjectCloseStateChangePostDAO is routed by its flags: closed is checked
                    // first, then reopen, and both go to CloseOpenProject, which chains
                    // ChangeStateProject when the post carries a state id above 0. With neither
                    // flag set, the state change is sent directly.
                    ProjectCloseStateChangePostDAO deletePostDAO = (ProjectCloseStateChangePostDAO) inputMessage.obj;
                    if (deletePostDAO != null){
                        if (deletePostDAO.isClosed()){
                            CloseOpenProject(deletePostDAO);
                        }
                        else if (deletePostDAO.isReopen()){
                            CloseOpenProject(deletePostDAO);
                        }else{
                            ChangeStateProject(deletePostDAO);
                        }
                    }
                }catch (Exception e ){}

                try{
                    // A Boolean true tells the list screen to reload through EventBus, then
                    // refetches the project details and the associated category list; false does
                    // nothing.
                    Boolean refresh = (Boolean) inputMessage.obj;
                    if (refresh){
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadProjectList(true);
                        EventBus.getDefault().post(eventMessage);
                        GetProjectDetails();
                        // The category list is requested again here because GetProjectDetails also
                        // reloads it, but only after its own response arrives.
                        GetProjectAssCategoryList();
                    }
                }catch (Exception e ){}

                try{
                    // A String is either the stop_loaders command or a new description to save.
                    // The command hides the four card spinners turned on by the request, payment
                    // and risk taps, plus the adapter's loader; any other non-empty text goes to
                    // UpdateProjectDescriptionValueFromInnerScreen. An empty string matches
                    // neither and is ignored.
                    String value = (String) inputMessage.obj;
                    if (value.length() > 0){
                        if (value.equals("stop_loaders")){
                            holder.request_loader.setVisibility(View.GONE);
                            holder.issues_loader.setVisibility(View.GONE);
                            holder.risk_loader.setVisibility(View.GONE);
                            holder.payment_loader.setVisibility(View.GONE);
                            if(projectContainerListShownAdapter != null){
                                projectContainerListShownAdapter.DisableLoader();
                            }
                        }else{
                            UpdateProjectDescriptionValueFromInnerScreen(value);
                        }
                    }
                }catch (Exception e ){}
                try{
                    // A Fragment is placed into the activities container through
                    // LoadActivityFragment.
                    Fragment fragment = (Fragment) inputMessage.obj;
                    if (fragment != null){
                        LoadActivityFragment(fragment);
                    }
                }catch (Exception e ){}
            }
        };


        // Re-creation path: the cached view is returned with its holder and listeners intact.
        // SetUpToolbar(false) rebinds the toolbar, description and label listeners without adding
        // the child fragments a second time, and the stored theme is applied again. No requests
        // are sent on this path.
        if (v_globale != null) {
            SetUpToolbar(false);
            if (ProjectConstants.ThemeId > 0){
                SetTheme(ProjectConstants.ThemeId);
            }
            return v_globale;
        }
        // First creation: inflate, bind the views, then wire the listeners and start loading
        // below.
        v_globale = inflater.inflate(R.layout.fragment_project_main_detail, container, false);
        // The ViewHolder constructor also assigns imm and sets the scope, requirement and sprint
        // card listeners, so it must run before any listener that hides the keyboard can fire.
        holder = new ViewHolder(v_globale);

        // A ThemeId above 0 means a theme was chosen earlier; SetTheme applies it to the host
        // activity and stores it again.
        if (ProjectConstants.ThemeId > 0){
            SetTheme(ProjectConstants.ThemeId);
        }
        // Pull-to-refresh dismisses the swipe spinner at once and relies on GetProjectDetails' own
        // progress overlay instead. Nothing is fetched when isWifiConnected reports false.
        holder.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        holder.swipeRefreshLayout.setRefreshing(false);
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            GetProjectDetails();
                        }
                    }
                }
        );
        // Any scroll of the main scroll view hides the soft keyboard, for example while the inline
        // description editor is open.
        holder.project_nested.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (view != null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // Opens the bug list scoped to this project: an EntityBugCreateDAO carries the project and
        // the selection type project, and the host activity starts the screen with request code 5.
        holder.bug_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(bContext, BugsListingActivity.class);
                Bundle bundle = new Bundle();
                EntityBugCreateDAO bugCreateDAO = new EntityBugCreateDAO();
                bugCreateDAO.setmProject(mProject);
                bugCreateDAO.setSelectioType("project");

                bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, bugCreateDAO);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 5);
            }
        });

        // Q&A opens the phase-items screen with a phase built from the project itself. The project
        // id doubles as the phase id, the phase behaves as an entity of module Projects, and the
        // section passed along has phase section id 4, title Q&A, an empty committed list and
        // project phase section id 0. Request code 1 goes to the host activity.
        holder.qa_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //prepare phases
                PhasesDAO phasesDAO = new PhasesDAO();
                phasesDAO.setProjectPhaseId(mProject.getProjectId());
                phasesDAO.setTitle(mProject.getProjectName());
                phasesDAO.setProjectId(mProject.getProjectId());
                phasesDAO.setBehaveLikeEntity(true);
                phasesDAO.setBehaveLikeModule("Projects");

                PhasesSectionsDAO sectionsDAO = new PhasesSectionsDAO();
                sectionsDAO.setCommittedItemsInThisSection(new ArrayList<>());
                sectionsDAO.setProjectPhaseSectionId(0);
                sectionsDAO.setPhaseSectionId(4);
                sectionsDAO.setPhaseSectionTitle("Q&A");
                sectionsDAO.setProjectPhaseId(mProject.getProjectId());

                Intent intent = new Intent(bContext, ProjectPhasesItemsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putSerializable(PhasesDAO.BUNDLE_KEY, phasesDAO);
                bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, sectionsDAO);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 1);
            }
        });

        // Adds the child fragments on first inflation only, then binds the toolbar, menu,
        // description and label listeners.
        SetUpToolbar(true);
        SetUpTabs();

        // Initial loads run only when isWifiConnected passes; otherwise the screen keeps its
        // layout defaults plus the child fragments. The requests are asynchronous and each
        // callback writes its own views, so they may complete in any order.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetRequirementStates();
            // Renders notes, Q&A, labels and description from the argument copy of the project
            // before any server data has arrived.
            UpdateViewAccordingly();
            // Asks for option sets with form type VisibleOn, the 21st of the 28 string arguments,
            // the others empty. AddFormatListing picks that entry from the response as the
            // project's containers and then loads the dashboard container list.
            AddFormatListing(ProjectApplication.getInstance().GetCreatePostDataPost("",
                    "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "",
                    "VisibleOn",
                    "", "", "", "", "", "", ""
            ));

            // Sprint dashboard for the card counts and the sprint or board panel.
            GetSprintStates();
            GetProjectAssCategoryList();
            GetBugsStates();
            // Shows or hides the switchable sections using the argument copy's lists-to-show;
            // GetProjectDetails runs it again after each refresh.
            UpdateSections();
            // Reads cached module settings or fetches them; the request, payment and risk card
            // taps need ProjectConstants.ESPsettings to be filled by this call.
            GetESPSettings();
            GetProjectPhaseList();
            // Fills partofids; GetProjectDetails attaches that list to each later project copy.
            GetProjectAccessUsers();
            // Posts this project's identity to the application handler.
            GetSSToken();
        }

        return v_globale;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is set outside this class; clearing it before the call means one
        // GetSSToken per time the flag is raised.
        if (ProjectConstants.doNeedCallSSFromProjectDetail) {
            ProjectConstants.doNeedCallSSFromProjectDetail = false;
            GetSSToken();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The host becomes the listener only if it implements UpdateProjectListener; otherwise
            // the ClassCastException is swallowed, listener stays null, and GetProjectDetails
            // skips that notification.
            listener = (UpdateProjectListener) bContext;
        } catch (Exception e) {
        }

    }

    /**
     * Applies the style to the host activity's theme with force set to true and records it in the
     * static ThemeId, which onCreateView reads to apply it again on later creations. Nothing
     * happens unless bContext is set and the fragment is attached.
     */
    public void SetTheme(int themID){
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themID, true);
            ProjectConstants.ThemeId = themID;
        }
    }
    /**
     * Pushes a refresh into the child fragments created by SetUpToolbar: the top view receives the
     * current mProject, comments and attachments re-query through Required, and signatures are
     * reloaded. The roadblock, risk and all-in-one attachment fragments are not refreshed from
     * here.
     */
    private void UpdateFragments(){
        if (topView != null){
            topView.Required(mProject);
        }

        if (commentsFragment != null){
            commentsFragment.Required();
        }

        if (attachmentFragment != null){
            attachmentFragment.Required();
        }

        if (sigFragment != null){
            sigFragment.GetAllSignatures();
        }


    }
    /**
     * With addFragments true and a project present, creates the six child fragments, each with its
     * own bundle and its own container id through AddSubFragmentWithBundle. The toolbar, menu,
     * back button, description and label listeners are bound on each call, which is why
     * onCreateView's cached path passes false.
     */
    private void SetUpToolbar(boolean addFragments) {
        if (mProject != null && addFragments) {
            Bundle bundle;
            //top view
            bundle = new Bundle();
            // The top view gets the whole project to render the header.
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            topView = new ProjectDetailTopView();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(topView, bundle, this, R.id.detail_fragment);

            //comments
            CommentsPostInputDAO commentsPostInputDAO = new CommentsPostInputDAO();
            // Comments list: page 0 of size 5 for module project. Deleting is allowed only with
            // the add_req_docs project access, the same rule used for roadblocks and risks below.
            commentsPostInputDAO.setEntityId(mProject.getProjectId());
            commentsPostInputDAO.setModule("project");
            commentsPostInputDAO.setPageNo(0);
            commentsPostInputDAO.setPageSize(5);
            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject,"add_req_docs")){
                commentsPostInputDAO.setCanDelete(false);
            }else{
                commentsPostInputDAO.setCanDelete(true);
            }
            bundle = new Bundle();
            bundle.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, commentsPostInputDAO);
            commentsFragment = new CommentsFragment();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(commentsFragment, bundle, this, R.id.comments_fragment);

            //issues
            RoadBlockPostInputDAO roadBlockPostInputDAO = new RoadBlockPostInputDAO();
            // Roadblocks use the same paging and delete rule and also receive the full project in
            // their bundle.
            roadBlockPostInputDAO.setEntityId(mProject.getProjectId());
            roadBlockPostInputDAO.setModule("project");
            roadBlockPostInputDAO.setPageNo(0);
            roadBlockPostInputDAO.setPageSize(5);
            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject,"add_req_docs")){
                roadBlockPostInputDAO.setCanDelete(false);
            }else{
                roadBlockPostInputDAO.setCanDelete(true);
            }
            bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(RoadBlockPostInputDAO.BUNDLE_KEY, roadBlockPostInputDAO);
            roadBlockFragment = new RoadBlockFragment();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(roadBlockFragment, bundle, this, R.id.roadblock_fragment);

            //risks
            RisksPostInputDAO risksPostInputDAO = new RisksPostInputDAO();
            // Risks mirror the roadblock setup: page 0 of size 5, module project, delete gated by
            // add_req_docs.
            risksPostInputDAO.setEntityId(mProject.getProjectId());
            risksPostInputDAO.setModule("project");
            risksPostInputDAO.setPageNo(0);
            risksPostInputDAO.setPageSize(5);
            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject,"add_req_docs")){
                risksPostInputDAO.setCanDelete(false);
            }else{
                risksPostInputDAO.setCanDelete(true);
            }
            bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(RisksPostInputDAO.BUNDLE_KEY, risksPostInputDAO);
            risksFragment = new RisksFragment();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(risksFragment, bundle, this, R.id.risk_fragment);

            //allInOne
            AttachmentAllInOnePostInputDAO postInputDAO = new AttachmentAllInOnePostInputDAO();
            // All-in-one attachments: private attachments are allowed for admins, or for other
            // users who hold PRIVATE_FILE_UPLOAD_PERMISSION on this project; everyone else gets
            // false.
            postInputDAO.setEntityId(mProject.getProjectId());
            postInputDAO.setModule("project");
            postInputDAO.setPageNo(0);
            postInputDAO.setPageSize(5);
            if (ProjectsShared.getInstance().IsUserAdmin()){
                postInputDAO.setCanPrivateAttachment(true);
            }else{
                if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)){
                    postInputDAO.setCanPrivateAttachment(true);
                }else{
                    postInputDAO.setCanPrivateAttachment(false);
                }
            }
            bundle = new Bundle();
            bundle.putSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY, postInputDAO);
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            allInOneAttachmentFragment = new ProjectAllInOneAttachmentFragment();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(allInOneAttachmentFragment, bundle, this, R.id.all_attachment_fragment);

            //attachment
            AttachmentAllPostInputDAO attachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
            // Standard attachment list with visible mode 1 and the same private-attachment rule;
            // its page size of 5 is set after the permission check.
            attachmentAllPostInputDAO.setEntityId(mProject.getProjectId());
            attachmentAllPostInputDAO.setModule("project");
            attachmentAllPostInputDAO.setPageNo(0);
            attachmentAllPostInputDAO.setVisibleMode(1);
            if (ProjectsShared.getInstance().IsUserAdmin()){
                attachmentAllPostInputDAO.setCanPrivateAttachment(true);
            }else{
                if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)){
                    attachmentAllPostInputDAO.setCanPrivateAttachment(true);
                }else{
                    attachmentAllPostInputDAO.setCanPrivateAttachment(false);
                }
            }
            attachmentAllPostInputDAO.setPageSize(5);
            bundle = new Bundle();
            bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInputDAO);
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            attachmentFragment = new AttachmentFragment();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(attachmentFragment, bundle, this, R.id.attachment_fragment);

            //signature
            SignaturesInputDAO signaturesInputDAO = new SignaturesInputDAO();
            // Signature list, page 0 of size 5; UpdateFragments later triggers its
            // GetAllSignatures.
            signaturesInputDAO.setEntityId(mProject.getProjectId());
            signaturesInputDAO.setModule("project");
            signaturesInputDAO.setPageNo(0);
            signaturesInputDAO.setPageSize(5);
            bundle = new Bundle();
            bundle.putSerializable(SignaturesInputDAO.BUNDLE_KEY, signaturesInputDAO);
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            sigFragment = new SignatureFragment();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(sigFragment, bundle, this, R.id.signature_fragment);

         }

        // The embedded toolbar is hidden, yet its title, menu and back button are still
        // configured, so showing it needs no further setup.
        holder.toolbar.setVisibility(View.GONE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.project_details));
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds and shows the icon menu whose items depend on the current user's
                // signature and on the closed status.
                ShowMenu_(view);
            }
        });

        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the host activity, not only this fragment.
                getActivity().finish();
            }
        });
        // Without add_desc access the description icons turn INVISIBLE, keeping their layout
        // space, and their listeners are not attached. With access, each listener still checks
        // again at click time, because GetProjectDetails may replace mProject with a copy carrying
        // different access.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
            holder.add_description_action.setVisibility(View.INVISIBLE);
            holder.edit_description.setVisibility(View.INVISIBLE);
        }
        else{
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);
            holder.edit_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                        return;
                    }
                    // Opens the description dialog prefilled with the current value. It cannot be
                    // cancelled by tapping outside, and whatever it posts to mHandler is
                    // dispatched by type in handleMessage.
                    ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mProject.getDescribeValue(), false,0,"");
                    dialog.show(getChildFragmentManager(), "");
                    dialog.setCancelable(false);
                    dialog.SetHandler(mHandler, null);
                }
            });

            // Switches to the inline editor: shows the add_description card and hides both
            // read-only cards. Cancel and a saved description switch back through
            // UpdateViewAccordingly.
            holder.add_description_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (view != null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                        return;
                    }
                    holder.add_description.setVisibility(View.VISIBLE);
                    holder.available_description.setVisibility(View.GONE);
                    holder.empty_description.setVisibility(View.GONE);
                }
            });

            // Tapping the empty placeholder opens the same inline editor under the same access
            // check.
            holder.empty_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view != null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                        return;
                    }
                    holder.add_description.setVisibility(View.VISIBLE);
                    holder.available_description.setVisibility(View.GONE);
                    holder.empty_description.setVisibility(View.GONE);
                }
            });

        }
        // Saves the inline description. Only a zero-length input is rejected, with the error on
        // projectDescError; a single space has length 1 and is sent as is. When accepted, the
        // error is cleared and UpdateProjectDescriptionValueFromInnerScreen posts the text.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                    return;
                }
                //check if empty
                if (holder.description_input.getText().toString().length() == 0){
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                    return;
                }
                holder.projectDescError.setErrorEnabled(false);

                UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());
            }
        });



        // Labels are edited in a bottom sheet keyed by project id and module project; it reports
        // back through mHandler.
        holder.available_labels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_labels")) {
                    return;
                }
                ProjectAddLabelsFragmentBottomSheet sheet = new ProjectAddLabelsFragmentBottomSheet(bContext);
                sheet.SetHandler(mProject.getProjectId(), "project", bContext.getString(R.string.project_label), "", mHandler);
                sheet.show();

            }
        });

        // Without add_labels access the add icon is hidden, yet its listener is still set and
        // returns early at click time.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_labels")) {
            holder.add_labels_action_.setVisibility(View.INVISIBLE);
        }
        holder.add_labels_action_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_labels")) {
                    return;
                }
                ProjectAddLabelsFragmentBottomSheet sheet = new ProjectAddLabelsFragmentBottomSheet(bContext);
                sheet.SetHandler(mProject.getProjectId(), "project", bContext.getString(R.string.project_label), "", mHandler);
                sheet.show();
            }
        });
        holder.empty_labels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_labels")) {
                    return;
                }
                ProjectAddLabelsFragmentBottomSheet sheet = new ProjectAddLabelsFragmentBottomSheet(bContext);
                sheet.SetHandler(mProject.getProjectId(), "project", bContext.getString(R.string.project_label), "", mHandler);
                sheet.show();
            }
        });

        // Tapping the label total opens the same sheet with no access check.
        holder.label_totals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectAddLabelsFragmentBottomSheet sheet = new ProjectAddLabelsFragmentBottomSheet(bContext);
                sheet.SetHandler(mProject.getProjectId(), "project", bContext.getString(R.string.project_label), "", mHandler);
                sheet.show();
            }
        });


        // Tapping the shown description opens the edit dialog, gated by add_desc at click time.
        holder.available_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                    return;
                }
                ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mProject.getDescribeValue(), false,0,"");
                dialog.show(getChildFragmentManager(), "");
                dialog.setCancelable(false);
                dialog.SetHandler(mHandler, null);
            }
        });


        // Cancel abandons the inline edit: UpdateViewAccordingly rewrites description_input from
        // mProject and restores the read-only card or the empty placeholder.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                UpdateViewAccordingly();
            }
        });

        // Notes mirror the Q&A card with phase section id 8, title Notes and module Project, again
        // with request code 1.
        holder.notes_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //prepare phases
                PhasesDAO phasesDAO = new PhasesDAO();
                phasesDAO.setProjectPhaseId(mProject.getProjectId());
                phasesDAO.setTitle(mProject.getProjectName());
                phasesDAO.setProjectId(mProject.getProjectId());
                phasesDAO.setBehaveLikeEntity(true);
                phasesDAO.setBehaveLikeModule("Project");

                PhasesSectionsDAO sectionsDAO = new PhasesSectionsDAO();
                sectionsDAO.setCommittedItemsInThisSection(new ArrayList<>());
                sectionsDAO.setProjectPhaseSectionId(0);
                sectionsDAO.setPhaseSectionId(8);
                sectionsDAO.setPhaseSectionTitle("Notes");
                sectionsDAO.setProjectPhaseId(mProject.getProjectId());
                Intent intent = new Intent(bContext, ProjectPhasesItemsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putSerializable(PhasesDAO.BUNDLE_KEY, phasesDAO);
                bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, sectionsDAO);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 1);
            }
        });


        // Request card. When the app-wide module setting is missing or is not exactly the string
        // true, an information dialog is shown and nothing else happens. Otherwise
        // ProjectConstants.ESPsettings must already have been parsed by GetESPSettings, or the tap
        // is ignored.
        holder.request_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check if it is configured
                if (ProjectApplication.getInstance().getEspSettings() == null || ProjectApplication.getInstance().getEspSettings().getSettingValue() == null || !ProjectApplication.getInstance().getEspSettings().getSettingValue().equals("true")){
                    ProjectsShared.getInstance().DialogForAllInOne("ESP",
                            "ESP module is not integrated yet",
                            "Ok", "", false, "", bContext);
                    return;
                }
                if (mProject == null || ProjectConstants.ESPsettings == null){
                    return;
                }

                // The event carries language, theme, definition type request, context ENG-PRO,
                // definition ids, one field projects with the project id, base URL, both tokens,
                // organization id, module URL and the reply handler.
                EventProjectESPDAO espdao = new EventProjectESPDAO();
                espdao.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
                espdao.setThemeId(ProjectConstants.ThemeId);
                espdao.setDefinationType("request");
                espdao.setESPContext("ENG-PRO");
                ArrayList<Integer> ids = new ArrayList<>();
                // All project definition ids are copied; a null or empty list sends an empty id
                // list.
                if (ProjectConstants.ESPsettings.getProjectDefinitionId() != null && ProjectConstants.ESPsettings.getProjectDefinitionId().size() > 0) {
                    ids.addAll(ProjectConstants.ESPsettings.getProjectDefinitionId());
                }
                espdao.setDefinationIds(ids);

                List<ESPKeyValueDAO> keyValueDAOS = new ArrayList<>();
                ESPKeyValueDAO espKeyValueDAO = new ESPKeyValueDAO();
                espKeyValueDAO.setKey("projects");
                // The project id is sent as text, for example 42 becomes "42".
                espKeyValueDAO.setValue("" + mProject.getProjectId());
                keyValueDAOS.add(espKeyValueDAO);
                espdao.setFields(keyValueDAOS);

                // The base URL is chosen by the isLIVE flag.
                if (ProjectConstants.isLIVE) {
                    espdao.setBaseUrl("https://authapi.live.example");
                } else {
                    espdao.setBaseUrl("https://auth.staging.example");
                }
                espdao.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
                espdao.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());

                // The organization id falls back to 0 for any non-positive value, for example -1
                // is sent as 0.
                if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0){
                    espdao.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
                }else{
                    espdao.setOrgId(0);
                }
                // A null or empty module URL is sent as an empty string.
                if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0){
                    espdao.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
                }else{
                    espdao.setEspurl("");
                }

                // Replies come back to mHandler; the stop_loaders string hides request_loader
                // again.
                espdao.setmHandler(mHandler);
                // The application-level handler may be null; then nothing is sent and the spinner
                // stays hidden.
                Handler handler = ProjectApplication.getInstance().getmHandler();
                if (handler != null) {
                    Message m = new Message();
                    m.obj = espdao;
                    handler.sendMessage(m);
                    holder.request_loader.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.issue_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Opens the full phase list for this project with request code 1.
        holder.phase_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(bContext, ProjectPhasesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 1);
            }
        });

        // Payment card: the same event as the request card, but with definition type payment and
        // only the PaymentDefinitionId. When the module setting is off it returns without any
        // dialog.
        holder.payment_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProjectApplication.getInstance().getEspSettings() == null || ProjectApplication.getInstance().getEspSettings().getSettingValue() == null || !ProjectApplication.getInstance().getEspSettings().getSettingValue().equals("true")){
                    return;
                }
                if (mProject == null || ProjectConstants.ESPsettings == null){
                    return;
                }
                EventProjectESPDAO espdao = new EventProjectESPDAO();
                espdao.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
                espdao.setThemeId(ProjectConstants.ThemeId);
                espdao.setDefinationType("payment");
                espdao.setESPContext("ENG-PRO");

                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(ProjectConstants.ESPsettings.getPaymentDefinitionId());
                espdao.setDefinationIds(ids);

                List<ESPKeyValueDAO> keyValueDAOS = new ArrayList<>();
                ESPKeyValueDAO espKeyValueDAO = new ESPKeyValueDAO();
                espKeyValueDAO.setKey("projects");
                espKeyValueDAO.setValue("" + mProject.getProjectId());
                keyValueDAOS.add(espKeyValueDAO);

                espdao.setFields(keyValueDAOS);


                if (ProjectConstants.isLIVE) {
                    espdao.setBaseUrl("https://authapi.live.example");
                } else {
                    espdao.setBaseUrl("https://auth.staging.example");
                }
                espdao.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
                espdao.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
                if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0){
                    espdao.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
                }else{
                    espdao.setOrgId(0);
                }
                if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0){
                    espdao.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
                }else{
                    espdao.setEspurl("");
                }
                espdao.setmHandler(mHandler);
                Handler handler = ProjectApplication.getInstance().getmHandler();
                if (handler != null) {
                    Message m = new Message();
                    m.obj = espdao;
                    handler.sendMessage(m);
                    holder.payment_loader.setVisibility(View.VISIBLE);
                }
            }
        });

        // Risk card: the same module-setting test written in positive form, then definition type
        // risk with only the RiskDefinitionId. A missing ESPsettings or project ends the tap
        // silently, and the risk_loader spinner is shown only once the event is sent.
        holder.risk_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingValue() != null && ProjectApplication.getInstance().getEspSettings().getSettingValue().equals("true")){
                    if (mProject == null || ProjectConstants.ESPsettings == null){
                        return;
                    }
                    EventProjectESPDAO espdao = new EventProjectESPDAO();
                    espdao.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
                    espdao.setThemeId(ProjectConstants.ThemeId);
                    espdao.setDefinationType("risk");
                    espdao.setESPContext("ENG-PRO");

                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(ProjectConstants.ESPsettings.getRiskDefinitionId());
                    espdao.setDefinationIds(ids);

                    List<ESPKeyValueDAO> keyValueDAOS = new ArrayList<>();
                    ESPKeyValueDAO espKeyValueDAO = new ESPKeyValueDAO();
                    espKeyValueDAO.setKey("projects");
                    espKeyValueDAO.setValue("" + mProject.getProjectId());
                    keyValueDAOS.add(espKeyValueDAO);
                    espdao.setFields(keyValueDAOS);


                    if (ProjectConstants.isLIVE) {
                        espdao.setBaseUrl("https://authapi.live.example");
                    } else {
                        espdao.setBaseUrl("https://auth.staging.example");
                    }
                    espdao.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
                    espdao.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());

                    if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0){
                        espdao.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
                    }else{
                        espdao.setOrgId(0);
                    }
                    if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0){
                        espdao.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
                    }else{
                        espdao.setEspurl("");
                    }

                    espdao.setmHandler(mHandler);
                    Handler handler = ProjectApplication.getInstance().getmHandler();
                    if (handler != null) {
                        Message m = new Message();
                        m.obj = espdao;
                        handler.sendMessage(m);
                        holder.risk_loader.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Re-renders the parts of the screen that come straight from mProject: notes, Q&A, labels and
     * description. It runs at start, after each detail refresh, after a saved description and on
     * cancel, so each branch sets both the card to show and the card to hide.
     */
    private void UpdateViewAccordingly() {
        if (mProject != null) {

            //notes
            if (mProject.getNotesCount() > 0) {
                holder.avaliable_notes.setVisibility(View.VISIBLE);
                holder.not_available_notes.setVisibility(View.GONE);
                holder.total_notes_count.setText(mProject.getNotesCount()+"");

            }
            else{
                holder.avaliable_notes.setVisibility(View.GONE);
                holder.not_available_notes.setVisibility(View.VISIBLE);
            }

            //QA
            if (mProject.getQaCount() > 0) {
                holder.avaliable_qa.setVisibility(View.VISIBLE);
                holder.not_available_qa.setVisibility(View.GONE);
                holder.total_qa_count.setText(""+mProject.getQaCount());
            }
            else{
                holder.avaliable_qa.setVisibility(View.GONE);
                holder.not_available_qa.setVisibility(View.VISIBLE);
            }

            //labels
            if (mProject.getTags() != null && mProject.getTags().size() > 0) {
                holder.label_totals.setText(" (" + mProject.getTags().size() + ")");
                holder.tags.setTagList(mProject.getTags());
                holder.empty_labels.setVisibility(View.GONE);
                holder.available_labels.setVisibility(View.VISIBLE);

            } else {
                holder.empty_labels.setVisibility(View.VISIBLE);
                holder.available_labels.setVisibility(View.GONE);
            }
            //descriptions
            if (mProject.getDescribeValue() != null) {
                holder.description_input.setText(mProject.getDescribeValue());
            } else {
                holder.description_input.setText("");
            }

            // A non-empty description shows the read-only card and a null or empty one shows the
            // placeholder. Both branches hide the inline editor, which is how cancel and save
            // close it.
            if (mProject.getDescribeValue() != null && mProject.getDescribeValue().length() > 0) {
                holder.empty_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
                holder.available_description.setVisibility(View.VISIBLE);

                // A description over 100 characters starts shortened through toSubStr with the tag
                // col; for example a 150-character text shows the shortened form until tapped.
                // Text of exactly 100 characters is shown whole.
                if (mProject.getDescribeValue().length() > 100) {
                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mProject.getDescribeValue(), 100));
                    holder.projectDescription.setTag("col");

                    // tap toggles between the shortened and the full description
                    holder.projectDescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The view tag holds the toggle state: col switches to the full text
                            // and tag exp, exp switches back to the shortened text and tag col.
                            String view_tag = (String) holder.projectDescription.getTag();
                            if (view_tag != null) {
                                if (view_tag.equals("col")) {
                                    holder.projectDescription.setTag("exp");
                                    holder.projectDescription.setText(mProject.getDescribeValue());
                                } else if (view_tag.equals("exp")) {
                                    holder.projectDescription.setTag("col");
                                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mProject.getDescribeValue(), 100));
                                }
                            }
                        }
                    });
                } else {
                    holder.projectDescription.setText(mProject.getDescribeValue());
                }
            } else {
                holder.empty_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
            }



            if (mProject.getLinearProgress() < 0 || mProject.getLinearProgress() > 50) {

            } else if (mProject.getLinearProgress() < 51 || mProject.getLinearProgress() > 70) {

            } else if (mProject.getLinearProgress() < 71) {

            }


        }
    }

    /**
     * Colours a seek bar by a banded percentage: 0 to 50, 51 to 70 and 71 to 100 each pick their
     * own drawable, and a value outside 0 to 100 keeps the current drawable. For example linear 65
     * selects the 51 to 70 drawable. The label shows value after getDecimalRound followed by " %",
     * and the bar's progress is set to linear.
     */
    private void ProgressColor(int linear, double value, TextView grid, SeekBar linear_view) {
        if (linear >= 0 && linear <= 50) {
            linear_view.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        } else if (linear >= 51 && linear <= 70) {
            linear_view.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        } else if (linear >= 71 && linear <= 100) {
            linear_view.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        grid.setText(ProjectsShared.getInstance().getDecimalRound(value) + " %");
        grid.setTextColor(Color.parseColor("#2b3443"));
        linear_view.setProgress(linear);
    }
    /**
     * Shows the full-screen progress overlay; StopLoader hides it. Both only toggle visibility and
     * keep no count of pending requests.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    public void GetSSToken() {
        EventAppDAO appDAO = ProjectApplication.getInstance().getAppDAO();
        if (appDAO != null) {
            ProjectsShared.getInstance().errorLogWrite("@makesure",appDAO.toString());
            appDAO.setEntityType("project");
            appDAO.setEntityName(mProject.getProjectName());
            appDAO.setEntityId(mProject.getProjectId());
            appDAO.setmHandler(mHandler);
            Handler handler = ProjectApplication.getInstance().getmHandler();
            if (handler != null) {
                Message m = new Message();
                m.obj = appDAO;
                handler.sendMessage(m);
            }
        }else{
            ProjectsShared.getInstance().errorLogWrite("@makesure","appDAO is NULL");
        }
    }

    /**
     * Saves a description and mirrors it locally. The text EMPTY_DESCRIPTION is sent as an empty
     * value, which lets a caller clear the description; any other text is sent verbatim. Only
     * after a successful response are mProject and the view updated; an error body goes to
     * ErrorHandling, and a failure or thrown exception only hides the overlay.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(String description) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            ProjectsDescPostDAO post = new ProjectsDescPostDAO();
            post.setProjectId(mProject.getProjectId());
            if (description.equals("EMPTY_DESCRIPTION")) {
                post.setDescribeValue("");
            } else {
                post.setDescribeValue(description);
            }


            Call<ResponseDAO> response_stage = apiService.UpdateProjectDescriptionValueFromInnerScreen(post);
            response_stage.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        // The posted value, not the server reply, becomes the local description;
                        // for example EMPTY_DESCRIPTION leaves an empty string and the empty
                        // placeholder shows.
                        mProject.setDescribeValue(post.getDescribeValue());

                        UpdateViewAccordingly();

                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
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
     * Reloads the project and fans the new copy out. The request carries project id, organization
     * id, module project and the current time with Z appended. A successful response with a result
     * replaces mProject and then triggers AddFormatListing, an EventBus message, child refreshes,
     * the host listener, and the sprint, card, category, section and module-setting loads. A
     * success without a result hides the overlay and changes nothing.
     */
    public void GetProjectDetails() {

        StartLoader();
        try {
            ProjectAPI apiService;
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            apiService = retrofit.create(ProjectAPI.class);

            ProjectsPostDAO post = new ProjectsPostDAO();
            post.setProjectId(mProject.getProjectId());
            post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            post.setModule("project");
            // GetCurrentDateTime's string gets a trailing Z, the same suffix GetSprintStates adds.
            String current = ProjectsShared.getInstance().GetCurrentDateTime();
            current = current + "Z";
            post.setCurrentDate(current);

            call_detail = apiService.GetProjectById(post);
            call_detail.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            if (response != null) {
                                if (response.body() != null) {
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                }
                            }
                            if (response != null && response.body() != null && response.body().getResult() != null) {
                                // Each tag is shortened with toSubStrTag to 20, and the shortened
                                // list replaces the tags before the result becomes mProject, so
                                // the tag view and the label count both use the shortened names.
                                List<String> tagList = new ArrayList<>();
                                if (response.body().getResult() != null){
                                    if (response.body().getResult().getTags() != null && response.body().getResult().getTags().size() > 0){
                                        for(String s : response.body().getResult().getTags()){
                                            String tag = ProjectsShared.getInstance().toSubStrTag(s,20);
                                            tagList.add(tag);
                                        }
                                        if (tagList.size() > 0){
                                            response.body().getResult().setTags(tagList);
                                        }
                                    }
                                }
                            }
                            // From here on mProject is the server copy; the planning type, the
                            // users part of the project and the containers are applied to it again
                            // below.
                            mProject = response.body().getResult();
                            // Same planning-type copy as in onCreate, needed because the server
                            // copy replaces the one adjusted there.
                            if (mProject.getCurrentUserSelectedPlanningType() == 1){
                                mProject.setPlanningTypeId(1);
                            }
                            else if (mProject.getCurrentUserSelectedPlanningType() == 2){
                                mProject.setPlanningTypeId(2);
                            }

                            if (mProject != null){
                                // The user ids gathered by GetProjectAccessUsers are carried over
                                // to the new copy.
                                mProject.setUsersPartOfProject(partofids);
                            }

                            // Reloads the VisibleOn option sets so that containers are set on the
                            // new copy, followed by the dashboard container list.
                            AddFormatListing(ProjectApplication.getInstance().GetCreatePostDataPost("",
                                    "", "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", "", "",
                                    "VisibleOn",
                                    "", "", "", "", "", "", ""
                            ));

                            //send an event to notify the fragments
                            EventMessage eventMessage = new EventMessage();
                            // Broadcasts the new project to other subscribers on the default
                            // EventBus.
                            eventMessage.setmProject(mProject);
                            EventBus.getDefault().post(eventMessage);

                            //update data to the fragments
                            UpdateFragments();

                            // The host activity receives the refreshed project when it implements
                            // the listener.
                            if (listener != null){
                                listener.UploadProject(mProject);
                            }

                            // Dependent views are rebuilt from the new copy: the sprint dashboard,
                            // the mProject-based cards, categories, section visibility and module
                            // settings.
                            GetSprintStates();
                            UpdateViewAccordingly();
                            GetProjectAssCategoryList();
                            UpdateSections();
                            GetESPSettings();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
        }
    }


    /**
     * Popup-menu variant of the project actions; each choice opens a dialog that cannot be
     * cancelled by tapping outside and that reports through mHandler. If the current user's id is
     * in signedByUsers, sign is hidden and revoke shown, and since the list then holds at least
     * one entry, change, close and delete are hidden too; otherwise sign is shown and revoke
     * hidden. Returning false leaves the click unconsumed.
     */
    private void ShowMenu(View view) {
        PopupMenu popup = new PopupMenu(bContext, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // Sign and revoke open the same dialog, with true for signing and false for
                // revoking.
                if (itemId == R.id.sign) {
                    ProjectSignFragmentDialog dialog = ProjectSignFragmentDialog.newInstance(mProject, true);
                    dialog.show(getChildFragmentManager(), "");
                    dialog.setCancelable(false);
                    dialog.SetHandler(mHandler);
                } else if (itemId == R.id.revoke) {
                    ProjectSignFragmentDialog dialog_r = ProjectSignFragmentDialog.newInstance(mProject, false);
                    dialog_r.show(getChildFragmentManager(), "");
                    dialog_r.setCancelable(false);
                    dialog_r.SetHandler(mHandler);
                } else if (itemId == R.id.change) {
                    // Change and close open the same state dialog and differ only in title and
                    // confirmation text.
                    ProjectChageStateFragmentDialog dialog_c = ProjectChageStateFragmentDialog.newInstance(mProject, bContext.getString(R.string.change_state), bContext.getString(R.string.sure_change_project_state));
                    dialog_c.show(getChildFragmentManager(), "");
                    dialog_c.setCancelable(false);
                    dialog_c.SetHandler(mHandler);
                } else if (itemId == R.id.close) {
                    ProjectChageStateFragmentDialog dialog_cs = ProjectChageStateFragmentDialog.newInstance(mProject, bContext.getString(R.string.close_project), bContext.getString(R.string.sure_close_project));
                    dialog_cs.show(getChildFragmentManager(), "");
                    dialog_cs.setCancelable(false);
                    dialog_cs.SetHandler(mHandler);
                } else if (itemId == R.id.delete) {
                    ProjectDeleteFragmentDialog dialog_d = ProjectDeleteFragmentDialog.newInstance(mProject);
                    dialog_d.show(getChildFragmentManager(), "");
                    dialog_d.setCancelable(false);
                    dialog_d.SetHandler(mHandler);
                }
                return false;
            }
        });
        popup.inflate(R.menu.project_detail_menu);


        if (mProject != null && mProject.getSignedByUsers() != null && mProject.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {

            // Each item is looked up before changing its visibility, so a menu resource without
            // that id is tolerated.
            if (popup.getMenu().findItem(R.id.sign) != null) {
                popup.getMenu().findItem(R.id.sign).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.revoke) != null) {
                popup.getMenu().findItem(R.id.revoke).setVisible(true);
            }
            //hide other states when signed
            if (mProject != null && mProject.getSignedByUsers() != null && mProject.getSignedByUsers().size() > 0) {
                if (popup.getMenu().findItem(R.id.change) != null) {
                    popup.getMenu().findItem(R.id.change).setVisible(false);
                }
                if (popup.getMenu().findItem(R.id.close) != null) {
                    popup.getMenu().findItem(R.id.close).setVisible(false);
                }
                if (popup.getMenu().findItem(R.id.delete) != null) {
                    popup.getMenu().findItem(R.id.delete).setVisible(false);
                }
            }
        } else {
            if (popup.getMenu().findItem(R.id.sign) != null) {
                popup.getMenu().findItem(R.id.sign).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.revoke) != null) {
                popup.getMenu().findItem(R.id.revoke).setVisible(false);
            }
        }
        popup.show();

    }

    /**
     * Dispatches icon-menu picks by comparing the item title with localized strings, so titles
     * must match the strings ShowMenu_ builds. Close and open pick template or project texts by
     * isTemplate, edit launches AddProjectActivity with request code 1, and sign or revoke pass
     * true or false to the sign sheet. The menu is dismissed after any pick.
     */
    private final OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            if (item.getTitle().equals(bContext.getString(R.string.change_state))) {
                ProjectChageStateFragmentBottomSheet sheet = new ProjectChageStateFragmentBottomSheet(bContext);
                sheet.SetHandler(mProject, bContext.getString(R.string.change_state), bContext.getString(R.string.sure_change_project_state), mHandler);
                sheet.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.close))) {
                ProjectChageStateFragmentBottomSheet sheet = new ProjectChageStateFragmentBottomSheet(bContext);
                // Closing a template uses the template title and confirmation; a normal project
                // uses the project ones.
                if (mProject.isTemplate()) {
                    sheet.SetHandler(mProject, bContext.getString(R.string.close_template), bContext.getString(R.string.sure_close_template), mHandler);

                } else {
                    sheet.SetHandler(mProject, bContext.getString(R.string.close_project), bContext.getString(R.string.sure_close_project), mHandler);
                }
                sheet.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.open__))) {
                ProjectChageStateFragmentBottomSheet sheet = new ProjectChageStateFragmentBottomSheet(bContext);
                if (mProject.isTemplate()) {
                    sheet.SetHandler(mProject, bContext.getString(R.string.reopen_template), bContext.getString(R.string.sure_reopen_template), mHandler);
                } else {
                    sheet.SetHandler(mProject, bContext.getString(R.string.reopen_project), bContext.getString(R.string.sure_reopen_project), mHandler);
                }
                sheet.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.delete_))) {
                ProjectDeleteFragmentBottomSheet sheet = new ProjectDeleteFragmentBottomSheet(bContext);
                sheet.SetHandler(mHandler, mProject);
                sheet.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.edit_))) {
                // Edit starts AddProjectActivity through the host activity with the current
                // project, request code 1.
                Intent intent = new Intent(bContext, AddProjectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 1);
            } else if (item.getTitle().equals(bContext.getString(R.string.sign_))) {
                ProjectSignFragmentBottomSheet sheet = new ProjectSignFragmentBottomSheet(bContext);
                sheet.SetHandler(mHandler, mProject, true);
                sheet.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.revoke))) {
                ProjectSignFragmentBottomSheet sheet = new ProjectSignFragmentBottomSheet(bContext);
                sheet.SetHandler(mHandler, mProject, false);
                sheet.show();
            }
            if (iconMenu != null) {
                iconMenu.dismiss();
            }
        }

    };

    /**
     * Builds a five-item icon menu on each tap of the toolbar button. If the current user's id is
     * in signedByUsers, the second item is revoke; otherwise it is sign, and a project whose
     * status name equals closed, ignoring case, gets open in place of close. The menu is given a
     * width of 800 and drops down from the tapped view.
     */
    private void ShowMenu_(View view) {
        if (iconMenu != null) {
            iconMenu = null;
        }

        if (mProject != null && mProject.getSignedByUsers() != null && mProject.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {
            if (!ProjectApplication.getInstance().getProjectUser().isUserIsAdmin() && ProjectApplication.getInstance().getProjectUser().getUserId() != mProject.getProjectOwnerId()){
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.change_state)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            }
            else{
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.change_state)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            }
        } else {
            // The status name is compared without case, so Closed and CLOSED both offer the open
            // item.
            if (mProject != null && mProject.getProjectStatusName() != null && mProject.getProjectStatusName().equalsIgnoreCase("closed")){
                //case : show open option in case if project is already closed
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.change_state)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.open__)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            }else{
                //case : show close option in case if project is NOT closed
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.change_state)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            }
        }
        iconMenu.setWidth(800);
        iconMenu.showAsDropDown(view);

    }

    /**
     * Sends a template status change. On success the project list is told to reload and the
     * details are refetched; on an HTTP error the error body is handed to ErrorHandling; on
     * failure only the overlay is hidden.
     */
    public void UpdateTemplateStatus(TemplateStatusPostDAO post) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> response_stage = apiService.UpdateProjectTemplateStatus(post);
            response_stage.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        //send an event to notify the fragments
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadProjectList(true);
                        EventBus.getDefault().post(eventMessage);
                        GetProjectDetails();
                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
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
     * isSigned selects the endpoint: true calls AddSignature, false calls RevokeSignature. Success
     * tells the list to reload and refetches the details, as in UpdateTemplateStatus.
     */
    public void SignRevokeProject(ProjectSignPostDAO post) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> response_stage;
            if (post.isSigned()) {
                response_stage = apiService.AddSignature(post);
            } else {
                response_stage = apiService.RevokeSignature(post);
            }

            response_stage.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        //send an event to notify the fragments
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadProjectList(true);
                        EventBus.getDefault().post(eventMessage);
                        GetProjectDetails();
                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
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
     * Deletes the project. On success, and only while the fragment is attached, it tells the list
     * to reload and finishes the host activity; when detached, a success is not acted on beyond
     * hiding the overlay.
     */
    public void DeleteProject(ProjectDeletePostDAO post) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> response_stage;

            response_stage = apiService.DeleteProject(post);

            response_stage.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (isAdded()) {
                            //send an event to notify the fragments
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setReloadProjectList(true);
                            EventBus.getDefault().post(eventMessage);
                            // Finishing the activity closes the detail screen, since the project
                            // no longer exists.
                            getActivity().finish();
                        }
                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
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
     * Closes or reopens depending on the post's flags, closed taking precedence. After success, a
     * state id above 0 chains ChangeStateProject with the same post, which is what reloads the
     * list and the details; with a state id of 0 the screen is not refetched here. handleMessage
     * routes posts here only when one of the two flags is set.
     */
    public void CloseOpenProject(ProjectCloseStateChangePostDAO post) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> response_stage = null;
            if (post.isClosed()) {
                response_stage = apiService.CloseProject(post);
            } else if (post.isReopen()) {
                response_stage = apiService.ReopenProject(post);
            }

            response_stage.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (post.getStateId() > 0) {
                            ChangeStateProject(post);
                        }
                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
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
     * Sends the new state; success tells the list to reload and refetches the details, and an HTTP
     * error goes to ErrorHandling.
     */
    public void ChangeStateProject(ProjectCloseStateChangePostDAO post) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> response_stage;

            response_stage = apiService.UpdateProjectState(post);

            response_stage.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        //send an event to notify the fragments
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadProjectList(true);
                        EventBus.getDefault().post(eventMessage);
                        GetProjectDetails();
                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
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
     * EventBus subscriber. Each flag is handled independently, so one message can trigger several
     * reloads. Only the project reload waits for isWifiConnected; comment or attachment changes
     * refresh the child fragments, and the sprint, requirement and bug flags rerun their
     * statistics.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if (message.isReloadProjectList()) {
            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                GetProjectDetails();
            }
        }

        if (message.isReloadComments() || message.isReloadProjectattachmenntList()) {
            UpdateFragments();
        }
        if (message.isReloadSprints()){
            GetSprintStates();
        }
        if (message.isReloadProjectRequirementList()){
            GetRequirementStates();
        }
        if (message.isReloadBugs()){
            GetBugsStates();
        }
    }

    /**
     * Separate subscriber for phase events; a reload refetches the phase count when
     * isWifiConnected passes.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(PhaseEventMessage message) {
        if (message.isReloadPhases()) {
            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                GetProjectPhaseList();
            }
        }
    }
    private void SetUpTabs() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so events keep arriving while the fragment is stopped
        // but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so registration is guarded by
        // isRegistered to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Fetches the categories associated with this project and rebroadcasts a non-empty result as
     * an EventMessage for other subscribers. An empty result, an HTTP error or a failure sends
     * nothing and shows nothing here.
     */
    public void GetProjectAssCategoryList() {
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            ProjectsAssCategoryPostDAO post = new ProjectsAssCategoryPostDAO();
            post.setEntityId(mProject.getProjectId());
            post.setModule("project");

            Call<ResponseProjectsAssCategoriesPostDAO> response_stage = apiService.GetAllTypesAssociatedToEntity(post);
            response_stage.enqueue(new Callback<ResponseProjectsAssCategoriesPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssCategoriesPostDAO> call, Response<ResponseProjectsAssCategoriesPostDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            if (response != null) {
                                if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    EventMessage message = new EventMessage();
                                    message.setResponsecategories(response.body());
                                    EventBus.getDefault().post(message);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseProjectsAssCategoriesPostDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Applies per-project section switches. listsToShow is JSON for a list of ListProjectDAO; for
     * example entries named Notes and Risks show the notes card and the risk list and hide the
     * other switched sections. A null or empty string, an empty list or a parse failure leaves the
     * sections as they were.
     */
    private void UpdateSections() {
        if (mProject != null && mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0){
            try {
                // Gson reads the list through a TypeToken so the element type survives erasure;
                // the result is kept in settings for GetProjectsettingsByName.
                settings = new Gson().fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {}.getType());
                if (settings != null && settings.size() > 0){

                    //case1 : scope and requirement
                    if (GetProjectsettingsByName("requirements") || GetProjectsettingsByName("scope")){
                        holder.requirment_card.setVisibility(View.VISIBLE);
                    }else{
                        holder.requirment_card.setVisibility(View.GONE);
                    }

                    //case : sprints
                    if (GetProjectsettingsByName("sprints") || GetProjectsettingsByName("plan")){
                        holder.sprint_card.setVisibility(View.VISIBLE);
                    }else{
                        holder.sprint_card.setVisibility(View.GONE);
                    }

                    //workspace
                    if (GetProjectsettingsByName("workspace")){
                        holder.workspace.setVisibility(View.VISIBLE);
                    }else{
                        holder.workspace.setVisibility(View.GONE);
                    }


                    //phases
                    if (GetProjectsettingsByName("phases")){
                        holder.phase_card.setVisibility(View.VISIBLE);
                    }else{
                        holder.phase_card.setVisibility(View.GONE);
                    }



                    //case : issues
                    if (GetProjectsettingsByName("issues")){

                            if (ProjectApplication.getInstance().getProjectUser().isESPIssueConfigured()){
                                holder.issue_card.setVisibility(View.GONE);
                            }else{
                                holder.issue_card.setVisibility(View.GONE);
                            }
                    }else{
                        holder.issue_card.setVisibility(View.GONE);
                    }
                    //case : payments
                    if (ProjectApplication.getInstance().getProjectUser().isESPPaymentConfigured()){
                        holder.payment_card.setVisibility(View.GONE);
                    }else{
                        holder.payment_card.setVisibility(View.GONE);
                    }

                    //case : requests
                    if (GetProjectsettingsByName("requests")){
                        if (ProjectApplication.getInstance().getProjectUser().isESPRequestConfigured()){
                            holder.request_card.setVisibility(View.GONE);
                        }else{
                            holder.request_card.setVisibility(View.GONE);
                        }
                    }else{
                        holder.request_card.setVisibility(View.GONE);
                    }

                    //case : activities
                    if (GetProjectsettingsByName("activities")){
                        // Besides the container, the activities switch is stored on mProject, so
                        // screens that receive this project can tell whether that tab exists.
                        mProject.setActivitiesTabAvailable(true);
                        holder.activity_fragment.setVisibility(View.VISIBLE);
                    }else{
                        mProject.setActivitiesTabAvailable(false);
                        holder.activity_fragment.setVisibility(View.GONE);
                    }

                    //case : notes
                    if (GetProjectsettingsByName("notes")){
                        holder.notes_card.setVisibility(View.VISIBLE);
                    }else{
                        holder.notes_card.setVisibility(View.GONE);
                    }

                    //case : comments
                    if (GetProjectsettingsByName("comments")){
                        holder.comments_fragment.setVisibility(View.VISIBLE);
                    }else{
                        holder.comments_fragment.setVisibility(View.GONE);
                    }

                    //case : attachments
                    if (GetProjectsettingsByName("attachments")){
                        holder.attachment_fragment.setVisibility(View.VISIBLE);
                    }else{
                        holder.attachment_fragment.setVisibility(View.GONE);
                    }

                    //case : q&a
                    if (GetProjectsettingsByName("qa")){
                        holder.qa_card.setVisibility(View.VISIBLE);
                    }else{
                        holder.qa_card.setVisibility(View.GONE);
                    }

                    //case : signature
                    if (GetProjectsettingsByName("signatures")){
                        holder.signature_fragment.setVisibility(View.VISIBLE);
                    }else{
                        holder.signature_fragment.setVisibility(View.GONE);
                    }

                    //case : roadblock
                    if (GetProjectsettingsByName("roadblocks") || GetProjectsettingsByName("issues") || GetProjectsettingsByName("issue")){
                        holder.roadblock_fragment.setVisibility(View.VISIBLE);
                    }else{
                        holder.roadblock_fragment.setVisibility(View.GONE);
                    }

                    //case : risks
                    if (GetProjectsettingsByName("risks")){
                        holder.risk_fragment.setVisibility(View.VISIBLE);
                    }else{
                        holder.risk_fragment.setVisibility(View.GONE);
                    }

                }
            }catch (Exception e){

            }
        }

    }

    /**
     * Linear search of settings: each entry name is lower-cased and compared exactly with the
     * argument, so the argument has to be lowercase already. For example an entry named Risks
     * matches risks, while the argument RISKS would match nothing. The loop stops at the first
     * match.
     */
    private boolean GetProjectsettingsByName(String name){
        boolean toReturn = false;

        for (ListProjectDAO setting: settings) {
            if (setting.getName().toLowerCase().equals(name)){
                toReturn = true;
                break;
            }
        }
        return toReturn;
    }
    /**
     * Fills the bug card from the statistics endpoint. An open count above 0 switches to the
     * available panel, and a zero count leaves the panels as they were. The project, requirement
     * and deliverable counts and the open total in parentheses are written on each successful
     * result, for example 4 open bugs give " (4)".
     */
    public void GetBugsStates() {

        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseBugsStatsDAO> response_stage = apiService.GetBugStats(mProject.getProjectId());
            response_stage.enqueue(new Callback<ResponseBugsStatsDAO>() {
                @Override
                public void onResponse(Call<ResponseBugsStatsDAO> call, Response<ResponseBugsStatsDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            if (response.body() != null && response.body().getResult() != null){
                                if (response.body().getResult() != null){
                                    if ((response.body().getResult().getOpenBugsCount() ) > 0){
                                        holder.avaliable_bugs.setVisibility(View.VISIBLE);
                                        holder.not_available_bugs.setVisibility(View.GONE);
                                    }
                                    holder.gen_bugs_count.setText(""+response.body().getResult().getProjectBugsCount());
                                    holder.req_bugs_count.setText(""+response.body().getResult().getRequirementBugsCount());
                                    holder.del_bugs_count.setText(""+response.body().getResult().getDeliverableBugsCount());
                                    holder.total_bugs_count.setText(" ("+response.body().getResult().getOpenBugsCount()+")");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBugsStatsDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            StopLoader();
        }

    }


    /**
     * Fills the requirement card: total count, revenue share, per-state counts in parentheses and
     * rounded per-state percentages. A total above 0 reveals the detail panel; zero leaves the
     * panels unchanged.
     */
    public void GetRequirementStates() {

        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseRequirementStatesDAO> response_stage = apiService.GetRequirementDashboardStatistics(mProject.getProjectId());
            response_stage.enqueue(new Callback<ResponseRequirementStatesDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementStatesDAO> call, Response<ResponseRequirementStatesDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null){
                                holder.requirement_totals.setText(""+response.body().getResult().getTotalCount());

                                //empty and available screen
                                if (response.body().getResult().getTotalCount() > 0){
                                    holder.available_requirement_view.setVisibility(View.VISIBLE);
                                    holder.empty_requirement_view.setVisibility(View.GONE);
                                }
                                // The revenue share is integer arithmetic on two text fields,
                                // widened to long before dividing: actual 250 and revenue 1000
                                // give 25000 / 1000 = 25. Non-numeric text or a revenue of 0
                                // throws, the exception is swallowed, and 0% is shown.
                                int percentage = 0;
                                try{
                                    percentage = (int) ( Integer.parseInt( response.body().getResult().getActualRevenue() ) * 100L / Integer.parseInt( response.body().getResult().getRevenue() ) );
                                }catch (Exception ee){}

                                holder.requirement_count.setText(percentage+"% "+bContext.getString(R.string.of_project_revenue));

                                // The open, in-progress and completed counts appear in
                                // parentheses, for example " (5)".
                                holder.requirement_1.setText(" ("+response.body().getResult().getOpenCount()+")");
                                holder.requirement_2.setText(" ("+response.body().getResult().getInProgressCount()+")");
                                holder.requirement_3.setText(" ("+response.body().getResult().getCompletedCount()+")");

                                holder.completed_Progress.setText(ProjectsShared.getInstance().getDecimalRound(response.body().getResult().getCompleted_Progress())+"%");
                                holder.inProgress_Progress.setText(ProjectsShared.getInstance().getDecimalRound(response.body().getResult().getInProgress_Progress())+"%");
                                holder.open_Progress.setText(ProjectsShared.getInstance().getDecimalRound(response.body().getResult().getOpen_Progress())+"%");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementStatesDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            StopLoader();
        }

    }

    /**
     * Same endpoint and same view updates as GetRequirementStates.
     */
    public void GetRequirementDashboardStatistics_Phases() {

        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseRequirementStatesDAO> response_stage = apiService.GetRequirementDashboardStatistics(mProject.getProjectId());
            response_stage.enqueue(new Callback<ResponseRequirementStatesDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementStatesDAO> call, Response<ResponseRequirementStatesDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null){
                                holder.requirement_totals.setText(""+response.body().getResult().getTotalCount());

                                //empty and available screen
                                if (response.body().getResult().getTotalCount() > 0){
                                    holder.available_requirement_view.setVisibility(View.VISIBLE);
                                    holder.empty_requirement_view.setVisibility(View.GONE);
                                }
                                int percentage = 0;
                                try{
                                    percentage = (int) ( Integer.parseInt( response.body().getResult().getActualRevenue() ) * 100L / Integer.parseInt( response.body().getResult().getRevenue() ) );
                                }catch (Exception ee){}

                                holder.requirement_count.setText(percentage+"% "+bContext.getString(R.string.of_project_revenue));

                                holder.requirement_1.setText(" ("+response.body().getResult().getOpenCount()+")");
                                holder.requirement_2.setText(" ("+response.body().getResult().getInProgressCount()+")");
                                holder.requirement_3.setText(" ("+response.body().getResult().getCompletedCount()+")");

                                holder.completed_Progress.setText(ProjectsShared.getInstance().getDecimalRound(response.body().getResult().getCompleted_Progress())+"%");
                                holder.inProgress_Progress.setText(ProjectsShared.getInstance().getDecimalRound(response.body().getResult().getInProgress_Progress())+"%");
                                holder.open_Progress.setText(ProjectsShared.getInstance().getDecimalRound(response.body().getResult().getOpen_Progress())+"%");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementStatesDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            StopLoader();
        }

    }

    /**
     * Fills the sprint card from the sprint dashboard for the current time with Z appended:
     * signature counts, sprint counts, the schedule percentage, the board or sprint panel,
     * deliverable progress and the current sprint.
     */
    public void GetSprintStates() {
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            ProjectsSprintStatePostDAO post = new ProjectsSprintStatePostDAO();
            post.setProjectId(mProject.getProjectId());
            //set current date
            String current_date = ProjectsShared.getInstance().GetCurrentDateTime();
            post.setCurrentDateTime(current_date + "Z");

            Call<ResponseSprintStatesDAO> response_stage = apiService.GetSprintDashboard(post);
            response_stage.enqueue(new Callback<ResponseSprintStatesDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintStatesDAO> call, Response<ResponseSprintStatesDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null){

                                holder.pastdue_count_sign.setText(""+response.body().getResult().getPastDueSignatureCount());
                                holder.open_count_sign.setText(""+response.body().getResult().getUpComingSignatureCount());
                                holder.closed_count_sign.setText(""+response.body().getResult().getClosedSignatureCount());


                                //set card counts
                                holder.pastdue_count.setText(""+response.body().getResult().getPastDueCount());
                                holder.open_count.setText(""+response.body().getResult().getUpComingCount());
                                holder.closed_count.setText(""+response.body().getResult().getClosedCount());
                                // The schedule percentage is shown as received with a percent
                                // sign, and the sprint total appears in parentheses.
                                holder.schedule_count.setText(""+ response.body().getResult().getSprintTimePercentage()+"%");
                                holder.sprint_totals.setText(" ("+ response.body().getResult().getTotalSprints()+")");


                                // Panel choice: with board view enabled, a PlanningTypeId of null
                                // or 1 shows the sprint panels and any other value shows the board
                                // panel; with board view off, the sprint panels are used. In the
                                // sprint panels, a sprint total above 0 shows the available view,
                                // otherwise the empty one.
                                if (ProjectConstants.isBoardView){

                                    //Check if Planning Type is set to Sprint then hide Board Panel
                                    if (mProject.getPlanningTypeId() == null){
                                        holder.boards_available.setVisibility(View.GONE);

                                        //dynamic other
                                        if (response.body().getResult().getTotalSprints() > 0) {
                                            holder.sprint_available.setVisibility(View.VISIBLE);
                                            holder.sprint_not_available.setVisibility(View.GONE);

                                        } else {
                                            holder.sprint_available.setVisibility(View.GONE);
                                            holder.sprint_not_available.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    else if (mProject.getPlanningTypeId() == 1) {
                                        holder.boards_available.setVisibility(View.GONE);

                                        //dynamic other
                                        if (response.body().getResult().getTotalSprints() > 0) {
                                            holder.sprint_available.setVisibility(View.VISIBLE);
                                            holder.sprint_not_available.setVisibility(View.GONE);
                                        } else {
                                            holder.sprint_available.setVisibility(View.GONE);
                                            holder.sprint_not_available.setVisibility(View.VISIBLE);
                                        }

                                    }else{
                                        holder.boards_available.setVisibility(View.VISIBLE);
                                        holder.sprint_available.setVisibility(View.GONE);
                                        holder.sprint_not_available.setVisibility(View.GONE);

                                        //dynamic
                                        int total_boards = 0;
                                        total_boards = total_boards + response.body().getResult().getPastDueCount();
                                        total_boards = total_boards + response.body().getResult().getUpComingCount();
                                        total_boards = total_boards + 3;
                                        holder.boards_totals.setText(" ("+total_boards+")");
                                    }

                                }else {
                                    holder.boards_available.setVisibility(View.GONE);

                                    //dynamic other
                                    if (response.body().getResult().getTotalSprints() > 0) {
                                        holder.sprint_available.setVisibility(View.VISIBLE);
                                        holder.sprint_not_available.setVisibility(View.GONE);

                                    } else {
                                        holder.sprint_available.setVisibility(View.GONE);
                                        holder.sprint_not_available.setVisibility(View.VISIBLE);
                                    }
                                }


                                 // Completed over total deliverables of the current sprint, for
                                 // example 3/7.
                                 holder.currentSprintDeliverableCompleted.setText(response.body().getResult().getCurrentSprintDeliverableCompleted()+"/"+response.body().getResult().getCurrentSprintDeliverableTotal());

                                 // Signature rows turn INVISIBLE rather than GONE at a count of 0,
                                 // so they keep their place in the layout.
                                 if (response.body().getResult().getUpComingSignatureCount() > 0){
                                     holder.open_row.setVisibility(View.VISIBLE);
                                 }else{
                                     holder.open_row.setVisibility(View.INVISIBLE);
                                 }
                                 if (response.body().getResult().getPastDueSignatureCount() > 0){
                                     holder.past_due_row.setVisibility(View.VISIBLE);
                                 }else{
                                     holder.past_due_row.setVisibility(View.INVISIBLE);
                                 }
                                 if (response.body().getResult().getClosedSignatureCount() > 0){
                                     holder.close_row.setVisibility(View.VISIBLE);
                                 }else{
                                     holder.close_row.setVisibility(View.INVISIBLE);
                                 }

                                 //current sprint
                                SrpinttListStatesDAO selectedCurrrent = null;
                                if (response.body().getResult().getSprintListing() != null && response.body().getResult().getSprintListing().size() > 0){
                                    for (SrpinttListStatesDAO sprint : response.body().getResult().getSprintListing()){
                                        if (sprint.getCurrentSprintStatus().equalsIgnoreCase("current")){
                                            selectedCurrrent = sprint;
                                            break;
                                        }
                                    }
                                }
                                if (selectedCurrrent != null){
                                    // The planned row shows the selected sprint's customer
                                    // satisfaction value.
                                    holder.currentSprintPlanned.setText(""+selectedCurrrent.getCustomerSatisfaction());
                                    holder.planned_row.setVisibility(View.VISIBLE);
                                    holder.line_sep.setVisibility(View.VISIBLE);

                                    holder.current_sprint_row.setVisibility(View.VISIBLE);
                                    holder.currentSprint.setText(selectedCurrrent.getCurrentSprintTitle());
                                    holder.currentSprintStatus.setText(selectedCurrrent.getCurrentSprintStatus() + "");
                                    // Contributions are cast to int, which truncates, for example
                                    // 33.9 shows 33%.
                                    holder.p_percentage.setText((int)selectedCurrrent.getPlannedContribution()+"%");
                                    holder.a_percentage.setText((int)selectedCurrrent.getActualContribution()+"%");

                                    // The colour switch matches exact case, so only Current,
                                    // Upcoming, PastDue and Closed colour the text and tint the
                                    // background with SRC_IN; any other spelling keeps the
                                    // existing colours.
                                    switch (selectedCurrrent.getCurrentSprintStatus()){
                                        case "Current":
                                            holder.currentSprintStatus.setTextColor(Color.parseColor("#8622B7"));
                                            holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#8622B7"), PorterDuff.Mode.SRC_IN);
                                            break;
                                        case "Upcoming":
                                            holder.currentSprintStatus.setTextColor(Color.parseColor("#1DA9E7"));
                                            holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#1DA9E7"), PorterDuff.Mode.SRC_IN);
                                            break;
                                        case "PastDue" :
                                            holder.currentSprintStatus.setTextColor(Color.parseColor("#F46666"));
                                            holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
                                            break;
                                        case "Closed" :
                                            holder.currentSprintStatus.setTextColor(Color.parseColor("#5BAA15"));
                                            holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
                                            break;
                                        default:
                                            break;
                                    }
                                    //case: signed
                                    if (selectedCurrrent.isSigned()){
                                        holder.signed_sprint_row.setVisibility(View.VISIBLE);
                                        holder.sprint_signed_by.setText(selectedCurrrent.getLastSignedBy());
                                        holder.sprint_signed_date.setText(ProjectsShared.getInstance().getDisplayDateTime(selectedCurrrent.getLastSignedDate(),false));
                                    }else{
                                        holder.signed_sprint_row.setVisibility(View.GONE);
                                    }

                                }else{
                                    // Without a current sprint, its rows and the separator are
                                    // removed.
                                    holder.current_sprint_row.setVisibility(View.GONE);
                                    holder.planned_row.setVisibility(View.GONE);
                                    holder.line_sep.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseSprintStatesDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Loads the module settings into ProjectConstants.ESPsettings. With settings cached on the
     * application, the extra-info JSON is parsed directly. Otherwise the ESPModule settings are
     * fetched, cached on the application, parsed, and the user's configured flags are set for each
     * definition id above 0 or id list that is non-empty; those flags are set on the fetch path
     * only.
     */
    public void GetESPSettings() {
        if (ProjectApplication.getInstance().getEspSettings() != null) {
            if (ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingValue() != null) {
                ProjectApplication.getInstance().getEspSettings().getSettingValue().equals("true");
            }

            if (ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo().length() > 0) {
                try {
                    // A parse failure is swallowed and leaves ESPsettings unchanged.
                    ProjectConstants.ESPsettings = new Gson().fromJson(ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
                } catch (Exception e) {
                }
            }

        } else {
            try {
                ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
                Call<EspSettingsDAO> response_stage = apiService.GetSettingsByModule("ESPModule");
                response_stage.enqueue(new Callback<EspSettingsDAO>() {
                    @Override
                    public void onResponse(Call<EspSettingsDAO> call, Response<EspSettingsDAO> response) {
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                // The fetched settings are cached first, so later calls take the
                                // parse-only branch above.
                                ProjectApplication.getInstance().setEspSettings(response.body());
                            }

                            if (response != null && response.body() != null && response.body().getSettingValue() != null) {
                                response.body().getSettingValue().equals("true");
                            }

                            if (response != null && response.body() != null && response.body().getSettingExtraInfo() != null && response.body().getSettingExtraInfo().length() > 0) {
                                try {
                                    ProjectConstants.ESPsettings = new Gson().fromJson(response.body().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
                                    if (ProjectConstants.ESPsettings != null) {
                                        // Single definition ids count as configured when above 0;
                                        // the request, record and form lists count when non-empty.
                                        if (ProjectConstants.ESPsettings.getRiskDefinitionId() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPRiskConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getPaymentDefinitionId() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPPaymentConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getIssueDefinitionId() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPIssueConfigured(true);
                                        }
                                        // These checks share one try with the parse, so a null id
                                        // list throws, skips the flags after it and keeps the ones
                                        // already set.
                                        if (ProjectConstants.ESPsettings.getProjectDefinitionId().size() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPRequestConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getRecordsDefinitionId().size() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPRecordConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getFormsId().size() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPFormConfigured(true);
                                        }
                                    }

                                } catch (Exception e) {
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<EspSettingsDAO> call, Throwable t) {
                    }
                });

            } catch (
                    Exception e) {
            }
        }

    }

    /**
     * Puts the given fragment, with an empty bundle, into the activities container; whether that
     * container is visible is decided by UpdateSections.
     */
    private void LoadActivityFragment(Fragment fragment){
        Bundle bundle = new Bundle();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment, bundle, this, R.id.activities_fragment);
    }

    /**
     * Implemented by a host activity that wants each refreshed project; see onActivityCreated and
     * GetProjectDetails.
     */
    public interface UpdateProjectListener {
        void UploadProject(ProjectsDAO project);
    }
    /**
     * Shows the phase count from the project's phase list: a non-empty result reveals the count,
     * for example 3 phases show 3, while an empty or missing one leaves the empty view.
     */
    public void GetProjectPhaseList() {

        try {
            ProjectAPI apiService;
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            apiService = retrofit.create(ProjectAPI.class);
            GetProjectPhasePost post = new GetProjectPhasePost();
            post.setProjectId(mProject.getProjectId());
            call_phases = apiService.GetProjectPhases(post);

            call_phases.enqueue(new Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            if (response != null) {
                                if (response.body() != null) {
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                }
                            }
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                holder.available_phases.setVisibility(View.VISIBLE);
                                holder.phase_count.setText(""+response.body().getResult().size());
                                holder.empty_phases.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {
        }

    }


    /**
     * Collects the ids of users the project is shared with, asking for page 0 of size 100 with
     * visibility mode 2 and no search text, and stores them on the current mProject. Null entries
     * are skipped.
     */
    public void GetProjectAccessUsers() {
        try {
            ProjectAPI apiService;
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            apiService = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO post = new AttachmentsPostDAO();
            post.setEntityId(mProject.getProjectId());
            post.setProjectId(mProject.getProjectId());
            post.setModule("project");
            post.setPageNo(0);
            post.setPageSize(100);
            post.setVisibilityMode(2);
            post.setSearch("");
            call_users = apiService.GetUsersSharedWithProject(post);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            for (ProjectAccessUserDAO access : response.body().getResult()) {
                                if (access != null) {
                                    partofids.add(access.getUserId());
                                }
                            }
                            // Set on the copy current at response time; GetProjectDetails carries
                            // the same list over to later copies.
                            if (mProject != null){
                                mProject.setUsersPartOfProject(partofids);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Sets the project's containers from the option-set response: the first entry whose form type
     * equals VisibleOn provides them, and no match leaves the containers unchanged. On success it
     * posts mProject on EventBus and continues with GetProjectContainerListShow, which takes over
     * the overlay; errors hide the overlay here.
     */
    public void  AddFormatListing(LoadCreateProjectPostDAO post) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> response_stage;

            response_stage = apiService.GetAllOptionSetsForAForm(post);

            response_stage.enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    if (response.isSuccessful()) {
                        List<LoadResultDAO> result = null;
                        datafilled = response.body();
                        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                            for (PreLoadResultDAO selected_data : datafilled.getResult()) {
                                if (selected_data.getFormType().equals("VisibleOn")) {
                                    result = selected_data.getResult();
                                    break;
                                }
                            }
                            if (result != null) {
                                // Containers must be in place before GetProjectContainerListShow,
                                // which derives its visibility filter from them.
                                mProject.setContainers(result);
                            }
                        }

                        //send an event to notify the fragments
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setmProject(mProject);
                        EventBus.getDefault().post(eventMessage);

                        GetProjectContainerListShow();
                    }else{
                        StopLoader();
                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Loads the containers shown on the dashboard. visibleOn is derived from the project's
     * containers for the name dashboard, so AddFormatListing has to set them first. A non-empty
     * result builds a new adapter and shows the list; an empty one leaves the previous list as it
     * was.
     */
    public void GetProjectContainerListShow() {
        StartLoader();
        try {
            ProjectAPI apiService;
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            apiService = retrofit.create(ProjectAPI.class);

            ProjectsOnlyContainerPostDAO post = new ProjectsOnlyContainerPostDAO();
            post.setProjectId(mProject.getProjectId());
            // The filter flag tells the request to apply the visibleOn value set next.
            post.setVisibleFilterApplied(true);

            //pick correct visibility
            post.setVisibleOn(ProjectApplication.getInstance().GetContainerVisibilityByName(mProject.getContainers(), "dashboard"));


            Call<ResponseContainersListShowlResultDAO> response_stage = apiService.GetContainersByProjectId(post);

            response_stage.enqueue(new Callback<ResponseContainersListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseContainersListShowlResultDAO> call, Response<ResponseContainersListShowlResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            if (response != null) {
                                if (response.body() != null) {
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());

                                }
                            }
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                holder.project_container_list.setVisibility(View.VISIBLE);
                                // The adapter gets mHandler, so it can post messages back, and the
                                // current project.
                                projectContainerListShownAdapter = new DetailProjectContainersListShowAdapter(response.body().getResult(), bContext,"",mHandler,mProject);
                                holder.project_container_list.setAdapter(projectContainerListShownAdapter);
                                projectContainerListShownAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseContainersListShowlResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().errorLogWrite("ERROR",e.getMessage().toString());
        }
    }

    /**
     * View lookups done once per inflation. Besides finding views, the constructor sets imm, hides
     * the scope card, current sprint row and activities container by default, wires the scope,
     * requirement and sprint cards, rotates the arrows for the ar language code, and prepares the
     * container list.
     */
    class ViewHolder{
        NestedScrollView project_nested;
        AppCompatButton btnSave;
        TextView projectDescription;
        TextView label_totals;
        TextView pastdue_count_sign;
        TextView open_count_sign;
        TextView closed_count_sign;


        TextView tvToolbarTitle;
        ImageButton ibToolbarRight;

        TextInputLayout projectDescError;
        EditTag tags;
        ImageView edit_description;
        ImageView add_description_action;
        CardView scope_card;
        CardView empty_scope;
        CardView requirment_card;
        CardView sprint_card;
        CardView add_description;
        CardView available_description;
        CardView empty_description;
        CardView activities_card;

        CardView available_labels;
        CardView empty_labels;
        EditText description_input;
        Button ok_btn;
        Button cancel_btn;
        LinearLayout progressbar;
        Toolbar toolbar;
        CardView issue_card;
        CardView risk_card;
        CardView qa_card;
        CardView payment_card;
        CardView notes_card;
        CardView request_card;
        CardView bug_card;
        FrameLayout activity_fragment;
        SwipeRefreshLayout swipeRefreshLayout;
        FrameLayout comments_fragment;
        FrameLayout attachment_fragment;
        FrameLayout risk_fragment;
        FrameLayout roadblock_fragment;
        FrameLayout signature_fragment;
        TextView requirement_totals;
        TextView sprint_totals;
        ImageButton ibToolbarBack;
        TextView boards_totals;
        TextView currentSprint;
        TextView currentSprintDeliverableCompleted;
        TextView currentSprintPlanned;
        ImageView add_labels_action_;
        TextView total_notes_count;
        TextView total_qa_count;
        TextView requirement_count;
        TextView requirement_1;
        TextView requirement_2;
        TextView requirement_3;
        TextView open_Progress;
        TextView completed_Progress;
        TextView inProgress_Progress;
        TextView gen_bugs_count;
        TextView req_bugs_count;
        TextView del_bugs_count;
        TextView total_bugs_count;
        TextView pastdue_count;
        TextView open_count;
        TextView closed_count;
        TextView currentSprintStatus;
        LinearLayout signed_sprint_row;
        TextView sprint_signed_by;
        TextView sprint_signed_date;
        LinearLayout current_sprint_row;
        View line_sep;
        TextView p_percentage;
        TextView a_percentage;
        TextView act_status;
        TextView planned_status;
        TextView schedule_count;
        LinearLayout planned_row;
        LinearLayout open_row;
        LinearLayout past_due_row;
        LinearLayout close_row;
        ImageButton openRiskArrow;

        LinearLayout boards_available;
        LinearLayout sprint_available;
        LinearLayout sprint_not_available;
        LinearLayout empty_requirement_view;
        LinearLayout available_requirement_view;
        LinearLayout avaliable_notes;
        LinearLayout avaliable_qa;
        LinearLayout avaliable_bugs;
        LinearLayout not_available_notes;
        LinearLayout not_available_qa;
        LinearLayout not_available_bugs;
        CardView phase_card;
        LinearLayout available_phases;
        LinearLayout empty_phases;
        TextView phase_count;
        ProgressBar payment_loader;
        ProgressBar issues_loader;
        ProgressBar request_loader;
        ProgressBar risk_loader;
        ImageView fixArrow;
        ImageButton openScopeArrow;
        ImageView scopeArrow;
        ImageView opeFixesArrow;
        ImageView boardArrow;
        ImageView qaArrow;
        ImageView riskArrow;
        ImageView planArrow;
        ImageView phaseArrow;
        ImageView issuesArrow;
        ImageView requestArrow;
        ImageView arrow;
        ImageButton paymentArrow;
        ImageView arrowAccessWorkSpace;
        ImageView totalQaArrow;
        ImageView totalPlanArrow;
        ImageView totalNotesArrow;
        ImageView noteArrow;
        ImageView openScopeArrowNew;
        ImageView add_labels_action_arrow;
        ImageView totalPhasesArrow;
        CardView workspace;
        RecyclerView project_container_list;

        public ViewHolder(View view) {
            this.project_nested = (NestedScrollView) view.findViewById(R.id.project_nested);
            this.btnSave = (AppCompatButton) view.findViewById(R.id.btnSave) ;
            this.projectDescription = (TextView) view.findViewById(R.id.projectDescription) ;
            this.label_totals = (TextView) view.findViewById(R.id.label_totals) ;

            this.tvToolbarTitle = (TextView) view.findViewById(R.id.tvToolbarTitle) ;
            this.ibToolbarRight = (ImageButton) view.findViewById(R.id.ibToolbarRight) ;

            this.projectDescError = (TextInputLayout) view.findViewById(R.id.projectDescError) ;
            this.tags = (EditTag) view.findViewById(R.id.tags) ;
            // Tags are display-only here; labels change through the bottom sheet.
            tags.setEditable(false);
            this.available_labels = (CardView) view.findViewById(R.id.available_labels) ;
            this.empty_labels = (CardView) view.findViewById(R.id.empty_labels) ;
            this.add_labels_action_ = (ImageView) view.findViewById(R.id.add_labels_action_) ;
            this.ibToolbarBack = (ImageButton) view.findViewById(R.id.ibToolbarBack) ;
            this.paymentArrow = (ImageButton) view.findViewById(R.id.paymentArrow) ;

            this.edit_description = (ImageView) view.findViewById(R.id.edit_description) ;
            this.description_input = (EditText) view.findViewById(R.id.description_input) ;
            this.cancel_btn = (Button) view.findViewById(R.id.cancel_btn) ;
            // Needs the fragment attached, since it goes through getActivity().
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            this.ok_btn = (Button) view.findViewById(R.id.ok_btn) ;
            this.add_description_action = (ImageView) view.findViewById(R.id.add_description_action) ;
            this.empty_description = (CardView) view.findViewById(R.id.empty_description) ;
            this.available_description = (CardView) view.findViewById(R.id.available_description) ;
            this.add_description = (CardView) view.findViewById(R.id.add_description) ;


            this.empty_scope = (CardView) view.findViewById(R.id.empty_scope);
            this.requirment_card = (CardView) view.findViewById(R.id.requirment_card);
            this.workspace = (CardView) view.findViewById(R.id.workspace);

            // Both scope entries open ProjectScopActivity with the project, request code 1.
            empty_scope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(bContext, ProjectScopActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 1);
                }
            });
            this.scope_card = (CardView) view.findViewById(R.id.scope_card);
            // The scope card starts hidden.
            scope_card.setVisibility(View.GONE);
            scope_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(bContext, ProjectScopActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 1);
                }
            });
            // The requirement card opens the same activity with isRequirement set to true.
            requirment_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(bContext, ProjectScopActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRequirement", true);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 1);
                }
            });
            this.current_sprint_row = (LinearLayout) view.findViewById(R.id.current_sprint_row);
            // Hidden until GetSprintStates finds a current sprint.
            current_sprint_row.setVisibility(View.GONE);

            this.planned_row = (LinearLayout) view.findViewById(R.id.planned_row) ;
            this.open_row = (LinearLayout) view.findViewById(R.id.open_row) ;
            this.past_due_row = (LinearLayout) view.findViewById(R.id.past_due_row) ;
            this.close_row = (LinearLayout) view.findViewById(R.id.close_row) ;

            this.qa_card = (CardView) view.findViewById(R.id.qa_card) ;
            this.bug_card = (CardView) view.findViewById(R.id.bug_card) ;
            this.avaliable_notes = (LinearLayout) view.findViewById(R.id.avaliable_notes) ;
            this.not_available_notes = (LinearLayout) view.findViewById(R.id.not_available_notes) ;
            this.avaliable_qa = (LinearLayout) view.findViewById(R.id.avaliable_qa) ;
            this.avaliable_bugs = (LinearLayout) view.findViewById(R.id.avaliable_bugs) ;
            this.not_available_qa = (LinearLayout) view.findViewById(R.id.not_available_qa) ;
            this.not_available_bugs = (LinearLayout) view.findViewById(R.id.not_available_bugs) ;

            this.total_notes_count = (TextView) view.findViewById(R.id.total_notes_count) ;
            this.total_qa_count = (TextView) view.findViewById(R.id.total_qa_count) ;
            this.gen_bugs_count = (TextView) view.findViewById(R.id.gen_bugs_count) ;
            this.req_bugs_count = (TextView) view.findViewById(R.id.req_bugs_count) ;
            this.del_bugs_count = (TextView) view.findViewById(R.id.del_bugs_count) ;
            this.total_bugs_count = (TextView) view.findViewById(R.id.total_bugs_count) ;

            this.sprint_card = (CardView) view.findViewById(R.id.sprint_card);
            sprint_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens AllInOneActivity with the project through the host activity, request
                    // code 2.
                    Intent intent = new Intent(getActivity(), AllInOneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 2);
                }
            });
            this.activity_fragment = (FrameLayout) view.findViewById(R.id.activities_fragment) ;
            // Hidden until UpdateSections finds an activities entry.
            activity_fragment.setVisibility(View.GONE);
            this.activities_card = (CardView) view.findViewById(R.id.activities_card) ;
            this.progressbar = (LinearLayout) view.findViewById(R.id.progressbar) ;
            this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
            this.comments_fragment = (FrameLayout) view.findViewById(R.id.comments_fragment) ;
            this.attachment_fragment = (FrameLayout) view.findViewById(R.id.attachment_fragment) ;
            this.risk_fragment = (FrameLayout) view.findViewById(R.id.risk_fragment) ;
            this.phase_card = (CardView) view.findViewById(R.id.phase_card) ;
            this.available_phases = (LinearLayout) view.findViewById(R.id.available_phases) ;
            this.empty_phases = (LinearLayout) view.findViewById(R.id.empty_phases) ;
            this.roadblock_fragment = (FrameLayout) view.findViewById(R.id.roadblock_fragment) ;
            this.signature_fragment = (FrameLayout) view.findViewById(R.id.signature_fragment) ;
            this.issue_card = (CardView) view.findViewById(R.id.issue_card) ;
            this.risk_card = (CardView) view.findViewById(R.id.risk_card) ;
            this.payment_card = (CardView) view.findViewById(R.id.payment_card) ;
            this.request_card = (CardView) view.findViewById(R.id.request_card) ;
            this.notes_card = (CardView) view.findViewById(R.id.notes_card) ;

            this.issues_loader = (ProgressBar) view.findViewById(R.id.issues_loader) ;
            this.risk_loader = (ProgressBar) view.findViewById(R.id.risk_loader) ;
            this.payment_loader = (ProgressBar) view.findViewById(R.id.payment_loader) ;
            this.request_loader = (ProgressBar) view.findViewById(R.id.request_loader) ;
            this.phase_count = (TextView) view.findViewById(R.id.phase_count) ;
            this.pastdue_count = (TextView) view.findViewById(R.id.pastdue_count) ;
            this.open_count = (TextView) view.findViewById(R.id.open_count) ;
            this.closed_count = (TextView) view.findViewById(R.id.closed_count) ;

            this.requirement_totals = (TextView) view.findViewById(R.id.requirement_totals) ;
            this.sprint_totals = (TextView) view.findViewById(R.id.sprint_totals) ;
            this.boards_totals = (TextView) view.findViewById(R.id.boards_totals) ;
            this.currentSprint = (TextView) view.findViewById(R.id.currentSprint) ;
            this.currentSprintDeliverableCompleted = (TextView) view.findViewById(R.id.currentSprintDeliverableCompleted) ;

            this.currentSprintPlanned = (TextView) view.findViewById(R.id.currentSprintPlanned) ;

            this.requirement_count = (TextView) view.findViewById(R.id.requirement_count) ;
            this.requirement_1 = (TextView) view.findViewById(R.id.requirement_1) ;
            this.requirement_2 = (TextView) view.findViewById(R.id.requirement_2) ;
            this.requirement_3 = (TextView) view.findViewById(R.id.requirement_3) ;
            this.open_Progress = (TextView) view.findViewById(R.id.open_Progress) ;
            this.completed_Progress = (TextView) view.findViewById(R.id.completed_Progress) ;
            this.inProgress_Progress = (TextView) view.findViewById(R.id.inProgress_Progress) ;
            this.empty_requirement_view = (LinearLayout) view.findViewById(R.id.empty_requirement_view) ;
            this.available_requirement_view = (LinearLayout) view.findViewById(R.id.available_requirement_view) ;
            this.sprint_available = (LinearLayout) view.findViewById(R.id.sprint_available) ;
            this.sprint_not_available = (LinearLayout) view.findViewById(R.id.sprint_not_available) ;
            this.boards_available = (LinearLayout) view.findViewById(R.id.boards_available) ;
            this.pastdue_count_sign = (TextView) view.findViewById(R.id.pastdue_count_sign) ;
            this.open_count_sign = (TextView) view.findViewById(R.id.open_count_sign) ;
            this.closed_count_sign = (TextView) view.findViewById(R.id.closed_count_sign) ;
            this.signed_sprint_row = (LinearLayout) view.findViewById(R.id.signed_sprint_row) ;
            this.sprint_signed_by = (TextView) view.findViewById(R.id.sprint_signed_by) ;
            this.sprint_signed_date = (TextView) view.findViewById(R.id.sprint_signed_date) ;
            this.line_sep = view.findViewById(R.id.line_sep) ;
            this.p_percentage = (TextView) view.findViewById(R.id.p_percentage) ;
            this.a_percentage = (TextView) view.findViewById(R.id.a_percentage) ;
            this.act_status = (TextView) view.findViewById(R.id.act_status) ;
            this.planned_status = (TextView) view.findViewById(R.id.planned_status) ;
            this.schedule_count = (TextView) view.findViewById(R.id.schedule_count) ;

            this.currentSprintStatus = (TextView) view.findViewById(R.id.currentSprintStatus) ;

            this.issuesArrow = (ImageView) view.findViewById(R.id.issuesArrow) ;
            this.totalQaArrow = (ImageView) view.findViewById(R.id.totalQaArrow) ;
            this.totalPlanArrow = (ImageView) view.findViewById(R.id.totalPlanArrow) ;
            this.totalNotesArrow = (ImageView) view.findViewById(R.id.totalNotesArrow) ;
            this.add_labels_action_arrow = (ImageView) view.findViewById(R.id.add_labels_action_arrow) ;
            this.opeFixesArrow = (ImageView) view.findViewById(R.id.opeFixesArrow) ;
            this.arrowAccessWorkSpace = (ImageView) view.findViewById(R.id.arrowAccessWorkSpace) ;
            this.qaArrow = (ImageView) view.findViewById(R.id.qaArrow) ;
            this.noteArrow = (ImageView) view.findViewById(R.id.noteArrow) ;
            this.riskArrow = (ImageView) view.findViewById(R.id.riskArrow) ;
            this.planArrow = (ImageView) view.findViewById(R.id.planArrow) ;
            this.fixArrow = (ImageView) view.findViewById(R.id.fixArrow) ;
            this.phaseArrow = (ImageView) view.findViewById(R.id.phaseArrow) ;
            this.openScopeArrow = (ImageButton) view.findViewById(R.id.openScopeArrow) ;
            this.openRiskArrow = (ImageButton) view.findViewById(R.id.openRiskArrow) ;
            this.totalPhasesArrow = (ImageView) view.findViewById(R.id.totalPhasesArrow) ;
            this.scopeArrow = (ImageView) view.findViewById(R.id.scopeArrow) ;
            this.openScopeArrowNew = (ImageView) view.findViewById(R.id.openScopeArrowNew) ;
            this.boardArrow = (ImageView) view.findViewById(R.id.boardArrow) ;
            this.arrow = (ImageView) view.findViewById(R.id.arrow) ;
            this.requestArrow = (ImageView) view.findViewById(R.id.requestArrow) ;

            // mirror the arrows for right-to-left layout
            if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")){
                arrow.setRotation(180);
                arrowAccessWorkSpace.setRotation(180);
                phaseArrow.setRotation(180);
                openScopeArrow.setRotation(180);
                openRiskArrow.setRotation(180);
                totalPhasesArrow.setRotation(180);
                scopeArrow.setRotation(180);
                qaArrow.setRotation(180);
                fixArrow.setRotation(180);
                planArrow.setRotation(180);
                noteArrow.setRotation(180);
                openScopeArrowNew.setRotation(180);
                opeFixesArrow.setRotation(180);
                boardArrow.setRotation(180);
                add_labels_action_.setRotation(180);
                add_labels_action_arrow.setRotation(180);
                totalNotesArrow.setRotation(180);
                totalQaArrow.setRotation(180);
                totalPlanArrow.setRotation(180);
                riskArrow.setRotation(180);
                issuesArrow.setRotation(180);
                requestArrow.setRotation(180);
                ibToolbarBack.setRotation(180);
                paymentArrow.setRotation(180);
            }


            // Vertical list with a fixed size; its adapter arrives later from
            // GetProjectContainerListShow.
            this.project_container_list = (RecyclerView) view.findViewById(R.id.project_container_list);
            mProjectsContainerListShownLayout = new LinearLayoutManager(bContext);
            project_container_list.setHasFixedSize(true);
            project_container_list.setLayoutManager(mProjectsContainerListShownLayout);
            project_container_list.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
