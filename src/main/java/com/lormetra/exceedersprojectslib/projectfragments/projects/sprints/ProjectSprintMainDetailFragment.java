/*
 * Shows the detail screen for one sprint of a project: a header with title, status, dates and
 * signature state, a row of tabs that each load a child screen into one container, and an overflow
 * menu of sprint actions. onCreateView builds the view once, opens the deliverables tab, fetches
 * the sprint from the server and hands an app-level DAO to the application handler. Action sheets
 * send their results back as Message objects to mHandler, which picks a network call by payload
 * type. After a successful call, a reload EventMessage is posted on EventBus; this fragment also
 * subscribes to it and refetches, and each refetch replaces mSprint and redraws the header.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.AddProjectSprintActivity;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.CloseSprintActivity;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.GeneratedAttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSendRequestFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables.AllMySprintDeliverablesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintSendRequestPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintClosePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDetailResultDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.text.Charsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectSprintMainDetailFragment extends Fragment {
    /**
     * Root view kept across view re-creation; when it is already set, onCreateView returns it
     * instead of inflating again, and holder keeps pointing into it.
     */
    View v_globale = null;
    /**
     * Child screen for the activities tab. It is set only when a Fragment arrives on mHandler, and
     * ShowActivities does nothing while it is null.
     */
    Fragment activity_fragment = null;
    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    /**
     * Selected tab: 0 details, 1 deliverables, 2 bugs, 3 Q&A, 4 notes, 5 documents, 6 activities,
     * 7 trackers. SetUpTabs reads it to decide which tab to highlight, so set it before calling
     * SetUpTabs.
     */
    int index = 1;
    /**
     * Overflow menu currently on screen. It is rebuilt on every ShowMenu_ call, and the click
     * listener dismisses it after an item is handled.
     */
    CustomPowerMenu iconMenu=null;
    Retrofit retrofit=null;
    /**
     * Last sprint-detail request started by GetProjectSprintDetails; each new fetch overwrites it.
     */
    Call<SprintDetailResultDAO> call_detail=null;
    boolean isCallCOmpleted=false;
    /**
     * Host activity cast to UpdateSprintListener in onActivityCreated; stays null when the host
     * does not implement it, and GetProjectSprintDetails then skips the notification.
     */
    public UpdateSprintListener listener;
    /**
     * Main-thread handler shared with the bottom sheets and with the application DAO, so that
     * their results come back to this fragment as messages.
     */
    Handler mHandler;
    /**
     * Packs the project and sprint into the arguments bundle under their BUNDLE_KEY constants;
     * onCreate reads them back with the same keys.
     */
    public static ProjectSprintMainDetailFragment newInstance(ProjectsDAO project, ProjectsSprintDAO sprint) {
        ProjectSprintMainDetailFragment fragment = new ProjectSprintMainDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        args.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, sprint);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores mProject and mSprint from the arguments. Without arguments both stay null, and
     * later code such as GetSSToken and ShowTrackers reads them without checking.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) getArguments().getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
        }
    }

    /**
     * Runs after onCreateView has set bContext, so the cast sees the host activity. A failed cast
     * is swallowed and leaves listener null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            listener = (UpdateSprintListener) bContext;
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters from EventBus only when the fragment is destroyed, not in onStop, so reload
     * events still reach it while it is in the back stack.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onStart runs on every return to the foreground, so the isRegistered check keeps the fragment
     * from being registered twice, which EventBus would reject.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Captures the host activity first, because SetUpToolbar, SetUpTabs and the network calls all
     * use bContext. A new mHandler is created on every call, including the early return for a
     * cached view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }
        // Dispatches on the type of the message payload
         mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message input) {
                super.handleMessage(input);
                // Each block casts input.obj to one payload type. A wrong type throws
                // ClassCastException, which is swallowed, so the message falls through to the next
                // block; only the block whose type matches acts. A ProjectSignPostDAO goes to
                // SignRevokeProject.
                try {
                    ProjectSignPostDAO obj = (ProjectSignPostDAO) input.obj;
                    if (obj != null) {
                        SignRevokeProject(obj);
                    }
                } catch (Exception ex) {
                }

                // A Fragment payload is only stored; it is shown when the user taps the activities
                // tab.
                try {
                    Fragment obj = (Fragment) input.obj;
                    if (obj != null) {
                        activity_fragment=obj;
                    }
                } catch (Exception ex) {
                }

                // A ProjectsSprintDAO is routed by its userAction: "delete" deletes the sprint,
                // and "Completed", "Cancelled" or "MovetothenextSprint" closes it. Any other
                // value, including "sign", is ignored here, and a null userAction throws and is
                // swallowed.
                try {
                    ProjectsSprintDAO obj = (ProjectsSprintDAO) input.obj;
                    if (obj != null) {
                        if(obj.getUserAction().equals("delete"))
                        DeleteRequirement(obj);
                        else if(obj.getUserAction().equals("Completed")||obj.getUserAction().equals("Cancelled")||obj.getUserAction().equals("MovetothenextSprint"))
                            CloseSprint(obj);
                    }
                } catch (Exception ex) {
                }

                // A ProjectSprintSendRequestPostDAO, built by the send-close-request sheet, is
                // forwarded to the server as a close request.
                try {
                    ProjectSprintSendRequestPostDAO obj = (ProjectSprintSendRequestPostDAO) input.obj;
                    if (obj != null) {
                        SendCloseReuestSprint(obj);
                    }
                } catch (Exception ex) {
                }
            }
        };
        // On a cached view, only the toolbar, tab listeners and theme are refreshed. The tab
        // content, the sprint fetch and GetSSToken are not repeated.
        if (v_globale != null) {

            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            return v_globale;
        }

        // First build: the theme is applied before SetUpToolbar, and SetUpToolbar must run after
        // holder exists because it reads its views.
        v_globale = inflater.inflate(R.layout.fragment_project_sprint_main_detail, container, false);
        holder = new ViewHolder(v_globale);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();

        // Initial loading happens only on a wifi connection. Otherwise no tab content is shown and
        // the header keeps the layout's default values until a later reload event.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            index = 1;
            SetUpTabs();
            ShowDeliverables();
            GetProjectSprintDetails();
            GetSSToken();
        }
        // The activities tab is shown only when the project offers it and the current user has
        // activities configured; in every other case it is GONE, so it takes no space.
        if(mProject!=null){
            if(mProject.isActivitiesTabAvailable()){
                if(ProjectApplication.getInstance().getProjectUser().isActivitiesConfigrured())
                    holder.activity_tabs.setVisibility(View.VISIBLE);
                else
                    holder.activity_tabs.setVisibility(View.GONE);
            }else
                holder.activity_tabs.setVisibility(View.GONE);

        }
        return v_globale;
    }

    /**
     * Applies the style to the host activity's theme and stores its id in the static
     * ProjectConstants.ThemeId, which onCreateView checks for values above 0. Does nothing when
     * the fragment is not attached.
     */
    public void SetTheme(int at) {
        if (bContext != null && isAdded()) {

            getActivity().getTheme().applyStyle(at, true);
            ProjectConstants.ThemeId = at;
        }
    }

    /**
     * Fills the application's shared EventAppDAO with entity type "sprints", the project id and
     * name, and the sprint's start and due dates, then posts it to the application handler. Does
     * nothing when there is no shared DAO, and needs mProject and mSprint to be non-null.
     */
    public void GetSSToken(){

        EventAppDAO appDAO=ProjectApplication.getInstance().getAppDAO();
        if(appDAO!=null){
            appDAO.setEntityType("sprints");
            appDAO.setEntityId(mProject.getProjectId());
            appDAO.setEntityName(mProject.getProjectName());
            appDAO.setStartDate(ProjectsShared.getInstance().getParseAllFormatToDate(mSprint.getStartDate()));
            appDAO.setDueDate(ProjectsShared.getInstance().getParseAllFormatToDate(mSprint.getDueDate()));
            // Passes mHandler along in the DAO, so whatever receives the message can reply to this
            // fragment; a Fragment reply becomes the activities tab content.
            appDAO.setmHandler(mHandler);
            Handler handler=ProjectApplication.getInstance().getmHandler();
            if(handler!=null){
                Message msg=new Message();
                msg.obj=appDAO;
                handler.sendMessage(msg);
            }
            // The flag is set even when the application handler is null, as long as the DAO
            // exists.
            ProjectConstants.doNeedCallSSFromProjectDetail=true;
        }
    }

    /**
     * Opens the details tab. Like the other Show methods, it places its child fragment into the
     * request_fragment container, and the bundle uses the same keys as newInstance.
     */
    private void ShowDetail() {
            Bundle bdl = new Bundle();
            bdl.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bdl.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
            ProjectSprintDetailsFragment myFrag = new ProjectSprintDetailsFragment();
            ProjectsShared.getInstance().AddSubFragmentWithBundle(myFrag, bdl, ProjectSprintMainDetailFragment.this, R.id.request_fragment);
    }

    private void ShowDeliverables() {
        Bundle bdl=new Bundle();
        bdl.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
        bdl.putSerializable(ProjectsSprintDAO.BUNDLE_KEY,mSprint);
        AllMySprintDeliverablesFragment myFrag= new AllMySprintDeliverablesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(myFrag,bdl,ProjectSprintMainDetailFragment.this,R.id.request_fragment);
    }

    /**
     * Opens the trackers tab with entity type "Timeline", keyed by the sprint id and titled with
     * the sprint title, and passes the project id for scope.
     */
    private void ShowTrackers() {
        Bundle bdl=new Bundle();
        InputTrackerPostDAO trackerPostDAO=new InputTrackerPostDAO();
        trackerPostDAO.setEntityId(mSprint.getSprintId());
        trackerPostDAO.setEntityName(mSprint.getTitle());
        trackerPostDAO.setEntityType("Timeline");
        trackerPostDAO.setPlaceHolder("Fix");
        trackerPostDAO.setProjectId(mProject.getProjectId());
        // Add and edit are enabled only when UserHasProjectAccess passes with an empty access
        // name; otherwise they keep the DAO's default values.
        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,""))
        {
            trackerPostDAO.setCanAdd(true);
            trackerPostDAO.setCanEdit(true);
        }
        bdl.putSerializable(InputTrackerPostDAO.BUNDLE_KEY,trackerPostDAO);
        AllProjectTrackersFragment allProjectTrackersFragment = new AllProjectTrackersFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(allProjectTrackersFragment, bdl, this, R.id.request_fragment);
    }

    private void ShowActivities() {
        if(activity_fragment!=null){
            ProjectsShared.getInstance().AddSubFragmentWithBundle(activity_fragment, null, this, R.id.request_fragment);

        }

    }

    /**
     * Opens the documents tab: a list of generated attachments for module "sprintgenerated",
     * starting at page 0 with up to 500 items per page, plus the data needed to generate a new
     * printout.
     */
    private void ShowDocuments() {
        AttachmentAllPostInputDAO attachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
        attachmentAllPostInputDAO.setEntityId(mSprint.getSprintId());
        attachmentAllPostInputDAO.setModule("sprintgenerated");
        attachmentAllPostInputDAO.setPageNo(0);
        attachmentAllPostInputDAO.setVisibleMode(1);
        // Private attachments are allowed for admins or for users with the project's
        // private-upload permission; all other users get false.
        if(ProjectsShared.getInstance().IsUserAdmin())
            attachmentAllPostInputDAO.setCanPrivateAttachment(true);
        else if(ProjectsShared.getInstance().UserHasProjectPermission(mProject,ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION))
            attachmentAllPostInputDAO.setCanPrivateAttachment(true);
        else
            attachmentAllPostInputDAO.setCanPrivateAttachment(false);
        // The print entity uses the sprint id as entity id and the project id and name as module
        // data, with the current time followed by "Z" as its timestamp.
        attachmentAllPostInputDAO.setPageSize(500);
        GenereatePrintEntityDAO printEntityDAO = new GenereatePrintEntityDAO();
        printEntityDAO.setEntityId(mSprint.getSprintId() + "");
        printEntityDAO.setDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "" + "Z");
        printEntityDAO.setModuleId(mProject.getProjectId() + "");
        printEntityDAO.setModuleTitle(mProject.getProjectName());
        printEntityDAO.setModule("sprintgenerated");
        // The server parameter of the print URL is "live" when ProjectConstants.isLIVE is set and
        // "dev" otherwise.
        String server="dev";
        if(ProjectConstants.isLIVE){
            server="live";
        }
        String projectName=mProject.getProjectName();
        // URL-encodes the project name as UTF-8, for example a space becomes "+". If encoding
        // throws, the raw name is used instead.
        try{
            projectName= URLEncoder.encode(mProject.getProjectName(), Charsets.UTF_8.name());
        }catch(Exception ex){}
        printEntityDAO.setUrl(GetPrintPDFNEW(mProject.getProjectId(),projectName,mSprint.getSprintId(),server,ProjectApplication.getInstance().getProjectUser().getUserId(),ProjectApplication.getInstance().getProjectUser().getOrganizationId()));
        printEntityDAO.setModule("sprintgenerated");
        printEntityDAO.setCanDelete(true);
        printEntityDAO.setCanAdd(false);
        Bundle bdl = new Bundle();
        bdl.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, printEntityDAO);
        bdl.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInputDAO);
        bdl.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        GeneratedAttachmentFragment myfrag = new GeneratedAttachmentFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(myfrag, bdl, ProjectSprintMainDetailFragment.this, R.id.request_fragment);

    }


    /**
     * Opens the notes tab by reusing the phase guideline screen: the sprint is presented as a
     * phase (phase id is the sprint id, entity mode on, module "Sprints") with a single section.
     */
    private void ShowNotes() {
        PhasesDAO phasesDAO = new PhasesDAO();
        phasesDAO.setProjectPhaseId(mSprint.getSprintId());
        phasesDAO.setTitle(mSprint.getTitle());
        phasesDAO.setProjectId(mProject.getProjectId());
        phasesDAO.setBehaveLikeEntity(true);
        phasesDAO.setBehaveLikeModule("Sprints");
        PhasesSectionsDAO phasesSectionsDAO = new PhasesSectionsDAO();
        phasesSectionsDAO.setCommittedItemsInThisSection(new ArrayList<>());
        phasesSectionsDAO.setProjectPhaseSectionId(0);
        // Section id 8 with title "Notes"; ShowQA builds the same structure with id 4 and "Q&A".
        // The committed-items list starts empty, and the project phase section id is 0.
        phasesSectionsDAO.setPhaseSectionId(8);
        phasesSectionsDAO.setPhaseSectionTitle("Notes");
        phasesSectionsDAO.setProjectPhaseId(mSprint.getSprintId());
        Bundle bdl = new Bundle();
        bdl.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bdl.putSerializable(PhasesDAO.BUNDLE_KEY, phasesDAO);
        bdl.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, phasesSectionsDAO);
        AllPhaseGuidelinesFragment myfrag = new AllPhaseGuidelinesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(myfrag, bdl, ProjectSprintMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Opens the Q&A tab with the same sprint-as-phase setup as ShowNotes, differing only in the
     * section id and title.
     */
    private void ShowQA() {
        AllPhaseQAFragment myfrag = new AllPhaseQAFragment();
        PhasesDAO phasesDAO = new PhasesDAO();
        phasesDAO.setProjectPhaseId(mSprint.getSprintId());
        phasesDAO.setTitle(mSprint.getTitle());
        phasesDAO.setProjectId(mProject.getProjectId());
        phasesDAO.setBehaveLikeEntity(true);
        phasesDAO.setBehaveLikeModule("Sprints");
        PhasesSectionsDAO phasesSectionsDAO = new PhasesSectionsDAO();
        phasesSectionsDAO.setCommittedItemsInThisSection(new ArrayList<>());
        phasesSectionsDAO.setProjectPhaseSectionId(0);
        phasesSectionsDAO.setPhaseSectionId(4);
        phasesSectionsDAO.setPhaseSectionTitle("Q&A");
        phasesSectionsDAO.setProjectPhaseId(mSprint.getSprintId());
        Bundle bdl = new Bundle();
        bdl.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bdl.putSerializable(PhasesDAO.BUNDLE_KEY, phasesDAO);
        bdl.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, phasesSectionsDAO);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(myfrag, bdl, ProjectSprintMainDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Opens the bugs tab, passing both the project and the sprint with selection type "project".
     */
    private void ShowBugs() {
        AllProjectBugsFragment myfrag = new AllProjectBugsFragment();
        EntityBugCreateDAO bug=new EntityBugCreateDAO();
        Bundle bdl=new Bundle();
        bug.setmProject(mProject);
        bug.setmSprint(mSprint);
        bug.setSelectioType("project");
        bdl.putSerializable(EntityBugCreateDAO.BUNDLE_KEY,bug);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(myfrag,bdl,ProjectSprintMainDetailFragment.this,R.id.request_fragment);
    }
    /**
     * Builds the print-page URL from the project id, the sprint id (as "phase"), the server name,
     * the user id and the organization id.
     */
    private String GetPrintPDFNEW(int id,String title,int phase,String server,int user,int org){
        return "https://print-host.example/assets/print/sprint.html?id="+id+"&phase="+phase+"&server="+server+"&user="+user+"&organization="+org;
    }
    /**
     * The overflow button is shown only to users with "sprint_detail_menu" access on the project
     * or the sprint, and only for a non-null sprint that is not the default sprint. INVISIBLE
     * rather than GONE keeps the toolbar layout the same.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.sprint_details));
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sprint_detail_menu")) {
            if (mSprint != null && (!mSprint.isDefault()))
                holder.ibToolbarRight.setVisibility(View.VISIBLE);
            else
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        } else if (ProjectsShared.getInstance().UserHasSprintAccess(mSprint, "sprint_detail_menu")) {
            if (mSprint != null && (!mSprint.isDefault()))
                holder.ibToolbarRight.setVisibility(View.VISIBLE);
            else
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        } else {
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        }

        // Every tap rebuilds the menu, so it reflects the current mSprint, which may have been
        // replaced by a fetch since the last tap.
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu_(view);
            }
        });

        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
        } else {
        }
        // Back closes the whole host activity rather than popping this fragment. StartLoader hides
        // this button while a sign or revoke request is running.
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Repaints the tabs for the current index; on a cached view this restores the highlight
        // the user had selected.
        SetUpTabs();
        holder.detail_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SetUpTabs();
                ShowDetail();
            }
        });
        holder.deliverables_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SetUpTabs();
                ShowDeliverables();
            }
        });
        holder.bug_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index=2;SetUpTabs();ShowBugs();
            }
        });
        holder.qa_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index=3;SetUpTabs();ShowQA();
            }
        });
        holder.notes_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 4;
                SetUpTabs();
                ShowNotes();
            }
        });
        // Trackers use index 7 and documents use 5, so the index order differs from the order of
        // listeners here; SetUpTabs relies on the numbers, not on the order.
        holder.tracker_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 7;
                SetUpTabs();
                ShowTrackers();
            }
        });
        // The documents tab can be tapped only when UpdateViewAccordingly has made it visible,
        // which requires project access and a "Closed" sprint.
        holder.document_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 5;
                SetUpTabs();
                ShowDocuments();
            }
        });
        // Shows nothing new if no activities fragment has arrived yet, although the tab is still
        // highlighted.
        holder.activity_tabs.setOnClickListener(view -> {
            index = 6;
            SetUpTabs();
            ShowActivities();
        });
    }

    /**
     * First resets all eight tabs to a hidden underline and gray text, then highlights only the
     * tab matching index. For example, index 5 shows document_tab_bar and makes document_text
     * black. An index outside 0 to 7 leaves every tab gray.
     */
    private void SetUpTabs() {
        holder.tracker_tabs_bar.setVisibility(View.INVISIBLE);
        holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.activity_tab_bar.setVisibility(View.INVISIBLE);
        holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.deliverables_tab_bar.setVisibility(View.INVISIBLE);
        holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.bug_tab_bar.setVisibility(View.INVISIBLE);
        holder.bug_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.document_tab_bar.setVisibility(View.INVISIBLE);
        holder.document_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        if (index == 0) {
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            holder.deliverables_tab_bar.setVisibility(View.VISIBLE);
            holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if(index==2){
            holder.bug_tab_bar.setVisibility(View.VISIBLE);
            holder.bug_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
        else if(index==3){
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
        else if (index == 4) {
            holder.notes_tab_bar.setVisibility(View.VISIBLE);
            holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 5) {
            holder.document_tab_bar.setVisibility(View.VISIBLE);
            holder.document_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 6) {
            holder.activity_tab_bar.setVisibility(View.VISIBLE);
            holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 7) {
            holder.tracker_tabs_bar.setVisibility(View.VISIBLE);
            holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }
    /**
     * Redraws the header from mSprint after each successful fetch. Does nothing while mSprint is
     * null.
     */
    private void UpdateViewAccordingly() {
        if(mSprint!=null){
            if(mSprint.getSignedByUsers().size()>0)
                holder.signed.setVisibility(View.VISIBLE);
            else
                holder.signed.setVisibility(View.GONE);
        // Titles longer than 20 characters start shortened through toSubStr and tagged "col". Each
        // tap toggles between the full title ("exp") and the shortened one. A title of 20
        // characters or fewer is shown in full with no tap handling.
        if(mSprint.getTitle().length()>20){

            holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mSprint.getTitle(),20));
            holder.projectName.setTag("col");
            holder.projectName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id= (String)holder.projectName.getTag();
                    if(id!=null){
                        if(id.equals("col")){
                            holder.projectName.setTag("exp");
                            holder.projectName.setText(mSprint.getTitle());
                        }else  if(id.equals("exp")){
                            holder.projectName.setTag("col");
                            holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mSprint.getTitle(),20));
                        }
                    }
                }
            });
        }else{
            holder.projectName.setText(mSprint.getTitle());
        }

            holder.projectStatusName.setText(mSprint.getSprintStatus());
            holder.projectStatusName.setVisibility(View.VISIBLE);
            // Each of the four known statuses tints both the text and the badge background with
            // SRC_IN. Any other status keeps whatever colors the view already had.
            switch (mSprint.getSprintStatus()) {
                case "Closed":
                    holder.projectStatusName.setTextColor(Color.parseColor("#5BAA15"));
                    holder.projectStatusName.getBackground()
                            .setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
                    break;
                case "PastDue":
                    holder.projectStatusName.setTextColor(Color.parseColor("#F46666"));
                    holder.projectStatusName.getBackground()
                            .setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Upcoming":
                    holder.projectStatusName.setTextColor(Color.parseColor("#1DA9E7"));
                    holder.projectStatusName.getBackground()
                            .setColorFilter(Color.parseColor("#1DA9E7"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Current":
                    holder.projectStatusName.setTextColor(Color.parseColor("#8622B7"));
                    holder.projectStatusName.getBackground()
                            .setColorFilter(Color.parseColor("#8622B7"), PorterDuff.Mode.SRC_IN);
                    break;
            }

            if(mSprint.getSignedByUsers()!=null&&mSprint.getSignedByUsers().size()>0&&mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())){
                holder.lastSignedDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mSprint.getLastSignedDate(),false));
                holder.lastSignDateRow.setVisibility(View.GONE);
            }else
                holder.lastSignDateRow.setVisibility(View.GONE);


            // Shows the dates as start and due joined by "-", both formatted without the time
            // part.
            holder.sprint_dates.setText(ProjectsShared.getInstance().getDisplayDateTime(mSprint.getStartDate(),false)+"-"+ ProjectsShared.getInstance().getDisplayDateTime(mSprint.getDueDate(),false));


            // The documents tab appears only for users with project access and only once the
            // sprint status is exactly "Closed".
            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
                if (mSprint.getSprintStatus().equals("Closed"))
                    holder.document_tabs.setVisibility(View.VISIBLE);
                else
                    holder.document_tabs.setVisibility(View.GONE);

            } else {
                holder.document_tabs.setVisibility(View.GONE);
            }

            }

    }
    /**
     * Chooses the progress drawable by bucket: 0 to 50, 51 to 70 and 71 to 100. For example, at=65
     * picks the 51 to 70 drawable and shows "65 %". Values outside 0 to 100 keep the current
     * drawable but still set the text and progress.
     */
    private void ProgressColor(int at, TextView tvProgressVal, SeekBar pb__milestone_) {
        if (at >= 0 && at <= 50) {
            pb__milestone_.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        } else if (at >= 51 && at <= 70) {
            pb__milestone_.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        } else if (at >= 71 && at <= 100) {
            pb__milestone_.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        tvProgressVal.setText(at + " %");
        tvProgressVal.setTextColor(Color.parseColor("#2b3443"));
        pb__milestone_.setProgress(at);
    }
    /**
     * Hides the back button while the spinner shows, so the user cannot close the screen in the
     * middle of the request. StopLoader restores it.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setVisibility(View.GONE);
    }
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
    }
    /**
     * Posts the sprint id and the current time followed by "Z", and receives the full sprint.
     * Fails silently: onFailure is empty and setup exceptions are swallowed, so the screen keeps
     * its previous data.
     */
    public void GetProjectSprintDetails() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            ProjectsSprintPostDAO postDAO = new ProjectsSprintPostDAO();
            postDAO.setSprintId(mSprint.getSprintId());
            postDAO.setCurrentDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "" + "Z");
            call_detail = api.GetSprintById(postDAO);
            call_detail.enqueue(new Callback<SprintDetailResultDAO>() {
                @Override
                public void onResponse(Call<SprintDetailResultDAO> call, Response<SprintDetailResultDAO> response) {
                    // Responses that are successful but have no body or no result return here,
                    // leaving mSprint unchanged.
                    if (response.isSuccessful()) {
                        if(response!=null&&response.body()!=null&&response.body().getResult()!=null){

                        }
                        else{
                            return;
                        }
                        // The returned sprint replaces mSprint before the listener and the header
                        // update, so both see the server's version. Later menu builds and actions
                        // also use it.
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            mSprint = response.body().getResult();
                            if (listener != null)
                                listener.UploadSprint(mSprint);
                            UpdateViewAccordingly();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SprintDetailResultDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
        }

    }
    /**
     * Calls AddSignature when sign.isSigned() is true and RevokeSignature otherwise. The loader is
     * stopped on every path, including failure and exceptions during setup.
     */
    public void SignRevokeProject(ProjectSignPostDAO sign){
        StartLoader();
         try {
             Retrofit retrofit= ProjectsShared.getInstance().GetHttpRetrofit(bContext);
             ProjectAPI api=retrofit.create(ProjectAPI.class);
             Call<ResponseDAO> call=null;
             if(sign.isSigned()){
                 call=api.AddSignature(sign);
             }
             else{
                 call=api.RevokeSignature(sign);
             }
             call.enqueue(new Callback<ResponseDAO>() {
                 @Override
                 public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                     // On success, the reload event also reaches this fragment's own subscriber,
                     // so on wifi the sprint is fetched again besides the direct call below.
                     StopLoader();
                     if (response.isSuccessful()){
                         EventMessage eventMessage=new EventMessage();
                         eventMessage.setReloadSprints(true);
                         EventBus.getDefault().post(eventMessage);
                         GetProjectSprintDetails();
                     }
                     else {
                         // Error bodies from the server are passed to the shared ErrorHandling
                         // along with the activity context.
                         if(response!=null && response.errorBody()!=null){
                             ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                         }
                      }
                 }

                 @Override
                 public void onFailure(Call<ResponseDAO> call, Throwable t) {
                     StopLoader();
                 }
             });
         }
         catch(Exception ex){
             StopLoader();
         }

    }

    /**
     * Deletes the sprint by id. On success it broadcasts a reload for other sprint lists and
     * closes the host activity, because this screen's sprint no longer exists. Failures and setup
     * exceptions are ignored.
     */
    public void DeleteRequirement(ProjectsSprintDAO sprint){
        try {
            retrofit= ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api=retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call=api.DeleteSprint(sprint.getSprintId());
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()){
                        EventMessage eventMessage=new EventMessage();
                        eventMessage.setReloadSprints(true);
                        EventBus.getDefault().post(eventMessage);
                        getActivity().finish();
                    }
                    else {
                        if(response!=null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        }
        catch (Exception ex){}
    }

    /**
     * Sends the close-request payload built by the send-request sheet. On success it broadcasts a
     * reload and refetches, so the header and menu reflect the new state.
     */
    public void SendCloseReuestSprint(ProjectSprintSendRequestPostDAO sprint){
        try {
            retrofit= ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api=retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call=api.SendCloseSprintRequest(sprint);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()){
                        EventMessage eventMessage=new EventMessage();
                        eventMessage.setReloadSprints(true);
                        EventBus.getDefault().post(eventMessage);
                        GetProjectSprintDetails();
                    }
                    else {
                        if(response!=null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        }
        catch (Exception ex){}
    }

    /**
     * Builds the close request with the sprint id, the current time followed by "Z", and the
     * current user as closer, then maps the user action to a close status.
     */
    public void CloseSprint(ProjectsSprintDAO sprint){
        try {
            retrofit= ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api=retrofit.create(ProjectAPI.class);
            ProjectsSprintClosePostDAO post=new ProjectsSprintClosePostDAO();
            post.setSprintId(sprint.getSprintId());
            post.setClosedOnDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
            post.setClosedById(ProjectApplication.getInstance().getProjectUser().getUserId());

            // "Completed" maps to 1, "Cancelled" to 3, and "MovetothenextSprint" or "Move to the
            // next Sprint" to 2. Any other action leaves the close status at the post's default
            // value.
            if(sprint.getUserAction().equals("Completed")){
                post.setCloseStatus(1);
            }
            else if(sprint.getUserAction().equals("Cancelled")){
                post.setCloseStatus(3);
            }else if(sprint.getUserAction().equals("MovetothenextSprint") || sprint.getUserAction().equals("Move to the next Sprint")) {
                post.setCloseStatus(2);
            }
                 Call<ResponseDAO> call=api.CloseSprint(post);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()){
                       EventMessage eventMessage=new EventMessage();
                        eventMessage.setReloadSprints(true);
                        EventBus.getDefault().post(eventMessage);
                        GetProjectSprintDetails();
                    }
                    else {
                        if(response!=null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        }
        catch (Exception ex){}
    }


    /**
     * Sends a state change using the sprint id as the requirement id and the sprint's userAction
     * as the new state. On success it reloads like the other actions.
     */
    public void ChangeStateRequirement(ProjectsSprintDAO requirement) {

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            RequirementPostDAO postDAO = new RequirementPostDAO();
            postDAO.setRequirementId(requirement.getSprintId());
            postDAO.setState(requirement.getUserAction());
            Call<ResponseDAO> call = api.SetRequirementState(postDAO);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        EventMessage eventMessage=new EventMessage();
                        eventMessage.setReloadSprints(true);
                        EventBus.getDefault().post(eventMessage);
                        GetProjectSprintDetails();
                    }
                    else {
                        if(response!=null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the overflow menu from access rights, whether the sprint is closed, and whether
     * anyone has signed. The sign item reads "revoke" when the current user's id is in the signer
     * list and "sign" otherwise.
     */
    private void ShowMenu_(View view) {
        if (iconMenu != null)
            iconMenu = null;
        // With project or sprint menu access, edit and delete are offered only for an open sprint
        // that nobody has signed yet.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sprint_detail_menu") || ProjectsShared.getInstance().UserHasSprintAccess(mSprint, "sprint_detail_menu")) {
              // Open sprint with at least one signature: sign or revoke, close, and send close
              // request.
              if (!mSprint.isClosed()&&(mSprint != null && mSprint.getSignedByUsers().size() > 0)){
                if (mSprint != null && mSprint.getSignedByUsers().size() > 0&& mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();
                }else  {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();
                }

            }
            else if(!mSprint.isClosed()) {
                if (mSprint != null && mSprint.getSignedByUsers().size() > 0 && mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();
                } else {
                    iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                            .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                            .setOnMenuItemClickListener(onIconMenuItemClickListener)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                            .setMenuRadius(5f)
                            .setMenuShadow(10f)
                            .build();
                }
            }
            else{
                  // Closed sprint: only sign or revoke remains.
                  if (mSprint != null && mSprint.getSignedByUsers().size() > 0 && mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {
                      iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                              .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                              .setOnMenuItemClickListener(onIconMenuItemClickListener)
                              .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                              .setMenuRadius(5f)
                              .setMenuShadow(10f)
                              .build();
                  }
                  else{
                      iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                              .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                              .setOnMenuItemClickListener(onIconMenuItemClickListener)
                              .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                              .setMenuRadius(5f)
                              .setMenuShadow(10f)
                              .build();
                  }
            }}
        else{
            // Without menu access, the user gets edit plus sign or revoke, whatever the sprint's
            // state.
            if (mSprint != null && mSprint.getSignedByUsers().size() > 0 && mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            }
            else{
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            }
        }
        // Fixed width of 1000 pixels, shown below the overflow button that was tapped.
        if(iconMenu!=null){
            iconMenu.setWidth(1000);
            iconMenu.showAsDropDown(view);
        }

    }
    /**
     * Picks the action by comparing the item title with the localized strings used to build the
     * menu, so the titles must stay identical to those string resources. The menu is dismissed
     * after any item.
     */
    private OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            // The send-request sheet receives mHandler and mSprint, and mHandler routes its
            // ProjectSprintSendRequestPostDAO result to SendCloseReuestSprint.
            if(item.getTitle().equals(bContext.getString(R.string.send_close_request))){

                ProjectSprintSendRequestFragmentBottomSheet fragmentBottomSheet=new ProjectSprintSendRequestFragmentBottomSheet(bContext);
                fragmentBottomSheet.SetHandler(mHandler,mSprint);
                fragmentBottomSheet.show();
            }
           else if (item.getTitle().equals(bContext.getString(R.string.close))) {
                Intent intent=new Intent(bContext, CloseSprintActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
                bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY,mSprint);
                intent.putExtras(bundle);
                 // Started through the host activity, so result code 11 is delivered to the
                 // activity's onActivityResult, not to this fragment.
                 bContext.startActivityForResult(intent,11);
            }
            else if(item.getTitle().equals(bContext.getString(R.string.delete_)))
            {
                 ConfirmDeleteFragmentBottomSheet myfrag=new ConfirmDeleteFragmentBottomSheet(bContext);
                 // Sets userAction to "delete" before showing the confirmation, so if the sheet
                 // returns mSprint through mHandler, the dispatcher routes it to
                 // DeleteRequirement.
                 mSprint.setUserAction("delete");
                 myfrag.SetHandler(mHandler,bContext.getString(R.string.delete_sprint),bContext.getString(R.string.sure_delete_sprint),"sprint",bContext.getString(R.string.delete_),bContext.getString(R.string.cancel_),mSprint);
                 myfrag.show();
            }
            else if(item.getTitle().equals(bContext.getString(R.string.edit_)))
            {
                 Intent intent=new Intent(bContext, AddProjectSprintActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
                bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY,mSprint);
                intent.putExtras(bundle);
                 // Edit uses request code 1 on the host activity, so the result is delivered to
                 // the activity as well.
                 bContext.startActivityForResult(intent,1);
            }
            else if(item.getTitle().equals(bContext.getString(R.string.sign_))){
                    ProjectSignFragmentBottomSheet myfrag=new ProjectSignFragmentBottomSheet(bContext);
                    // The sign sheet gets true and the revoke sheet gets false. Its result comes
                    // back on mHandler as a ProjectSignPostDAO and goes to SignRevokeProject.
                    mSprint.setUserAction("sign");
                   myfrag.SetHandler(mHandler,mSprint,true);
                   myfrag.show();
            }else if(item.getTitle().equals(bContext.getString(R.string.revoke))){
                ProjectSignFragmentBottomSheet myfrag=new ProjectSignFragmentBottomSheet(bContext);
                myfrag.SetHandler(mHandler,mSprint,false);
                myfrag.show();
            }

            // Runs for every click, including titles that match no branch.
            if (iconMenu != null)
                iconMenu.dismiss();

        }
    };

    /**
     * Looks up every header, toolbar and tab view once, when the view is first inflated. The same
     * holder is reused with the cached v_globale.
     */
    class ViewHolder {

        LinearLayout  tracker_tabs_bar;

        TextView  tracker_text;

        LinearLayout activity_tabs;

        LinearLayout  activity_tab_bar;

        TextView activity_text;

        LinearLayout   document_tabs;

        LinearLayout  document_tab_bar;

        TextView document_text;

        LinearLayout   qa_tabs;

        LinearLayout  qa_tab_bar;

        TextView qa_text;

        ImageView signed;
        Toolbar toolbar;

        TextView tvToolbarTitle;

        ImageButton ibToolbarBack;

        ImageButton ibToolbarRight;

        LinearLayout progressbar;

        TextView projectName;

        TextView lastSignedDate;

        TextView projectStatusName;

        TextView sprint_dates;

        LinearLayout lastSignDateRow;

        LinearLayout detail_tabs;

        LinearLayout deliverables_tabs;

        LinearLayout bug_tabs;

        LinearLayout bug_tab_bar;

        LinearLayout details_tab_bar;

        LinearLayout tracker_tabs;

        LinearLayout deliverables_tab_bar;

        LinearLayout notes_tabs;

        LinearLayout notes_tab_bar;

        TextView notes_text;

        TextView deliverables_text;

        TextView detail_text;

        TextView bug_text;

         /**
          * Each lookup uses an id from the sprint detail layout. A missing id gives null, and the
          * first use of that field would then throw.
          */
         public ViewHolder(View view) {
            tracker_tabs = (LinearLayout) view.findViewById(R.id.tracker_tabs);
            tracker_tabs_bar = (LinearLayout) view.findViewById(R.id.tracker_tabs_bar);
            tracker_text = (TextView) view.findViewById(R.id.tracker_text);
            activity_tabs = (LinearLayout) view.findViewById(R.id.activity_tabs);
            activity_tab_bar = (LinearLayout) view.findViewById(R.id.activity_tab_bar);
            activity_text = (TextView) view.findViewById(R.id.activity_text);
            document_tabs = (LinearLayout) view.findViewById(R.id.document_tabs);
            document_tab_bar = (LinearLayout) view.findViewById(R.id.document_tab_bar);
            document_text = (TextView) view.findViewById(R.id.document_text);
            qa_tabs = (LinearLayout) view.findViewById(R.id.qa_tabs);
            qa_tab_bar = (LinearLayout) view.findViewById(R.id.qa_tab_bar);
            qa_text = (TextView) view.findViewById(R.id.qa_text);
            signed=(ImageView)view.findViewById(R.id.signed);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) view.findViewById(R.id.ibToolbarRight);
            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);
            projectName = (TextView) view.findViewById(R.id.projectName);
            lastSignedDate = (TextView) view.findViewById(R.id.lastSignedDate);
            projectStatusName = (TextView) view.findViewById(R.id.projectStatusName);
            sprint_dates = (TextView) view.findViewById(R.id.sprint_dates);
            lastSignDateRow = (LinearLayout) view.findViewById(R.id.lastSignDateRow);
            detail_tabs = (LinearLayout) view.findViewById(R.id.detail_tabs);
            deliverables_tabs = (LinearLayout) view.findViewById(R.id.deliverables_tabs);
            bug_tabs = (LinearLayout) view.findViewById(R.id.bug_tabs);
            bug_tab_bar = (LinearLayout) view.findViewById(R.id.bug_tab_bar);
            details_tab_bar = (LinearLayout) view.findViewById(R.id.details_tab_bar);
            deliverables_tab_bar = (LinearLayout) view.findViewById(R.id.deliverables_tab_bar);
            notes_tabs = (LinearLayout) view.findViewById(R.id.notes_tabs);
            notes_tab_bar = (LinearLayout) view.findViewById(R.id.notes_tab_bar);
            notes_text = (TextView) view.findViewById(R.id.notes_text);
            deliverables_text = (TextView) view.findViewById(R.id.deliverables_text);
            detail_text = (TextView) view.findViewById(R.id.detail_text);
            bug_text = (TextView) view.findViewById(R.id.bug_text);

        }

    }

    /**
     * Receives every EventMessage posted while the fragment is registered, including those it
     * posts itself. It refetches only on wifi and only when reloadSprints is set.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
            if(message.isReloadSprints()){
                GetProjectSprintDetails();
            }
    }}
    /**
     * Implemented by the host activity to receive each sprint returned by GetProjectSprintDetails.
     */
    public interface UpdateSprintListener {
        public void UploadSprint(ProjectsSprintDAO dao);
    }
}
