/*
 * Shows one bug's header with a tab strip (details, activities, history, trackers) and runs the
 * bug actions offered in the toolbar's overflow menu. The arguments supply a selection entity and
 * the bug. onCreateView inflates the layout once and, when on Wi-Fi, fetches fresh details over
 * Retrofit. Tab content is swapped into R.id.request_fragment through ProjectsShared. Menu picks
 * and objects later posted to the main-thread mHandler (bugs, sprints, close or status requests,
 * fragments) are dispatched by the runtime class of msg.obj into SingleBugActions or
 * CloseOrChangeStatus. After each successful change it posts a reload EventMessage on EventBus and
 * fetches the bug again, so the header and the current tab show the server's state.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

import android.app.Activity;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.bugs.AddEditBugActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.AllRequirementsAdditionalFragment;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ChangeStatusBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.CloseBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.RemoveAddToSprintBugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ResponseBugsDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.skydoves.powermenu.CustomPowerMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps its inflated view in v_globale, so a recreated view reuses the same widgets and listeners.
 * Most work runs on the main looper: Retrofit callbacks, mHandler messages and view listeners.
 */
public class BugMainDetailFragment extends Fragment {
    /**
     * Inflated root kept across onCreateView calls. When it is non-null, onCreateView reuses it
     * and skips the fetch and the tab setup done on first inflation.
     */
    View v_globale = null;
    /**
     * Content for the activities tab. It is set only when a Fragment arrives on mHandler; until
     * then that tab loads nothing.
     */
    Fragment activity_fragment = null;
    /**
     * View lookups for v_globale. Created once with the first inflation and reused together with
     * the cached view.
     */
    ViewHolder holder;
    /**
     * Host activity captured in onCreateView. Used as the Context for resources, popups, bottom
     * sheets and Retrofit, and to launch the edit screen.
     */
    Activity bContext;
    /**
     * Main-looper handler that is the single dispatcher for menu choices, bottom-sheet results and
     * anything sent back to the handler attached in GetSSToken.
     */
    Handler mHandler;
    /**
     * Selection entity whose type ("roadblock", "risk" or anything else) picks titles, prompts and
     * labels. It is rebuilt from the fetched bug when the arguments carried none.
     */
    EntityBugCreateDAO entitySelection;
    /**
     * Bug being shown. It is replaced wholesale by each successful GetBugDetails response, and the
     * menu and tabs read the current copy.
     */
    BugDAO mBug;
    /**
     * Selected tab code: 0 details, 1 activities, 2 history, 7 trackers. SetUpTabs highlights by
     * it and GetBugDetails reloads content by it.
     */
    int index = 0;

    //Get Retrofit Reference
    Retrofit retrofit = null;
    /**
     * Pending detail request, kept so ClosingView can cancel it when the user backs out.
     */
    Call<ResponseBugsDetailDAO> call_detail = null;
    /**
     * Bug waiting for a sprint pick. It is set only for changesprint and movesprint, so the later
     * ProjectsSprintDAO message knows which bug and which action to apply.
     */
    BugDAO mSelected;
    String action_selected = "";
    /**
     * Last ProjectsSprintDAO received on mHandler.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    CustomPowerMenu iconMenu = null;

    public BugMainDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both objects as Serializable under their classes' BUNDLE_KEY constants. onCreate reads
     * them back under the same keys, so the values survive fragment recreation by the framework.
     */
    public static BugMainDetailFragment newInstance(EntityBugCreateDAO entitySelection, BugDAO mBug) {
        BugMainDetailFragment fragment = new BugMainDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
        args.putSerializable(BugDAO.BUNDLE_KEY, mBug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            entitySelection = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            mBug = (BugDAO) getArguments().getSerializable(BugDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity returns null while detached; in that case bContext keeps its previous value.
        try {
            if (getActivity() != null){
                bContext = getActivity();
            }
        }catch (Exception e){

        }

        // Each try block below casts msg.obj to one expected type. A wrong type throws
        // ClassCastException, which is swallowed, so only the block matching the object's class
        // acts. A null obj passes every cast, and every null check then stops it.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try{
                    // A Fragment payload becomes the activities tab content. It is shown on the
                    // next ShowActivities call, not at once.
                    Fragment fragment = (Fragment) msg.obj;
                    if(fragment!=null){
                        activity_fragment = fragment;
                    }
                }catch (Exception e){

                }


                try{
                    // A ChangeStatusBugPOST payload is sent to the server as a status change. The
                    // CloseBugPOST block below sends a close; since the classes differ, at most
                    // one of the two fires per message.
                    ChangeStatusBugPOST mStatusPost = (ChangeStatusBugPOST) msg.obj;
                    if(mStatusPost!=null){
                        CloseOrChangeStatus(null,mStatusPost);
                    }
                }catch (Exception e){

                }


                try{
                    CloseBugPOST mCloseStatusPost = (CloseBugPOST) msg.obj;
                    if(mCloseStatusPost!=null){
                        CloseOrChangeStatus(mCloseStatusPost,null);
                    }
                }catch (Exception e){

                }

                try{
                    // This local shadows the field. Only bugs flagged isFromMenu are acted on, and
                    // getUserActions picks the branch.
                    BugDAO mSelected = (BugDAO) msg.obj;
                    if(mSelected!=null && mSelected.isFromMenu()){
                        // Edit launches AddEditBugActivity with request code 5 from the host
                        // activity, so the result goes to the activity's onActivityResult, not to
                        // this fragment.
                        if(mSelected.getUserActions().equals("edit")){
                            Intent intent = new Intent(bContext, AddEditBugActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
                            mBundle.putSerializable(BugDAO.BUNDLE_KEY, mSelected);
                            intent.putExtras(mBundle);
                            bContext.startActivityForResult(intent, 5);
                        }else if(mSelected.getUserActions().equals("delete")){
                            // delete, reopen and notabug need only the bug id, so a bare
                            // RemoveAddToSprintBugDAO carries it into SingleBugActions.
                            RemoveAddToSprintBugDAO mRemoveDAO = new RemoveAddToSprintBugDAO();
                            mRemoveDAO.setBugId(mSelected.getBugId());
                            SingleBugActions(mRemoveDAO,mSelected.getUserActions());
                        }else if(mSelected.getUserActions().equals("reopen")){
                            RemoveAddToSprintBugDAO mRemoveDAO = new RemoveAddToSprintBugDAO();
                            mRemoveDAO.setBugId(mSelected.getBugId());
                            SingleBugActions(mRemoveDAO,mSelected.getUserActions());
                        }else if(mSelected.getUserActions().equals("notabug")){
                            RemoveAddToSprintBugDAO mRemoveDAO = new RemoveAddToSprintBugDAO();
                            mRemoveDAO.setBugId(mSelected.getBugId());
                            SingleBugActions(mRemoveDAO,mSelected.getUserActions());
                        }else if(mSelected.getUserActions().equals("changestatus")){
                            BugChageStateFragmentBottomSheet bottomSheetFragment = new BugChageStateFragmentBottomSheet(bContext);
                            // The prompt prefix follows the selection type. Bug id 42 under
                            // "roadblock" or "risk" gives "Select a new status for this  #RES42";
                            // under any other type it ends in "#F42".
                            if(entitySelection!=null && entitySelection.getSelectioType().equals("roadblock")) {
                                bottomSheetFragment.SetHandler(entitySelection.getmProject(), mSelected, "Change Status", "Select a new status for this  #RES" + mSelected.getBugId(), mHandler);
                            }else if(entitySelection!=null && entitySelection.getSelectioType().equals("risk")) {
                                bottomSheetFragment.SetHandler(entitySelection.getmProject(), mSelected, "Change Status", "Select a new status for this  #RES" + mSelected.getBugId(), mHandler);
                            }else{
                                bottomSheetFragment.SetHandler(entitySelection.getmProject(), mSelected, "Change Status", "Select a new status for this  #F" + mSelected.getBugId(), mHandler);
                            }
                            bottomSheetFragment.show();
                        }else if(mSelected.getUserActions().equals("closebug")){
                            // Close uses the same sheet with a type-specific title: Close
                            // Resolution for roadblock, Close Response for risk, Close Fix
                            // otherwise. The sheet is handed mHandler.
                            BugChageStateFragmentBottomSheet bottomSheetFragment = new BugChageStateFragmentBottomSheet(bContext);
                            if(entitySelection!=null && entitySelection.getSelectioType().equals("roadblock")) {
                                bottomSheetFragment.SetHandler(entitySelection.getmProject(), mSelected, "Close Resolution", "Add the reason for closing the  #RES" + mSelected.getBugId(), mHandler);
                            }else if(entitySelection!=null && entitySelection.getSelectioType().equals("risk")) {
                                bottomSheetFragment.SetHandler(entitySelection.getmProject(), mSelected, "Close Response", "Add the reason for closing the  #RES" + mSelected.getBugId(), mHandler);
                            }else{
                                bottomSheetFragment.SetHandler(entitySelection.getmProject(), mSelected, "Close Fix", "Add the reason for closing the  #F" + mSelected.getBugId(), mHandler);
                            }
                            bottomSheetFragment.show();
                        }else if(mSelected.getUserActions().equals("removesprint")){
                            // Removing from a sprint reuses the sprint-move endpoint with sprint
                            // id 0 and an empty sprint title.
                            RemoveAddToSprintBugDAO mRemoveDAO = new RemoveAddToSprintBugDAO();
                            mRemoveDAO.setBugId(mSelected.getBugId());
                            mRemoveDAO.setSprintId(0);
                            mRemoveDAO.setSprint("");
                            SingleBugActions(mRemoveDAO,mSelected.getUserActions());
                        }else if(mSelected.getUserActions().equals("changesprint")){
                            // Stored on the field because the sprint pick arrives in a later
                            // message, when this local is gone.
                            BugMainDetailFragment.this.mSelected = mSelected;
                            // The bug's current sprint id and title are wrapped in a
                            // ProjectsSprintDAO and handed to the picker along with mHandler and
                            // the project.
                            ProjectsSprintDAO mSprintDAO = new ProjectsSprintDAO();
                            mSprintDAO.setSprintId(mSelected.getSprintId());
                            mSprintDAO.setTitle(mSelected.getSprintTitle());
                            ProjectSprintSlectionOnlyFragmentBottomSheet bottomSheetFragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            bottomSheetFragment.SetHandler(mHandler, entitySelection.getmProject(), mSprintDAO, false);
                            bottomSheetFragment.show();

                        }else if(mSelected.getUserActions().equals("movesprint")){
                            // Same setup as changesprint. The two actions diverge only when the
                            // picked sprint comes back to the handler.
                            BugMainDetailFragment.this.mSelected = mSelected;
                            ProjectsSprintDAO mSprintDAO = new ProjectsSprintDAO();
                            mSprintDAO.setSprintId(mSelected.getSprintId());
                            mSprintDAO.setTitle(mSelected.getSprintTitle());
                            ProjectSprintSlectionOnlyFragmentBottomSheet bottomSheetFragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            bottomSheetFragment.SetHandler(mHandler, entitySelection.getmProject(), mSprintDAO, false);
                            bottomSheetFragment.show();
                        }
                    }
                }catch (Exception e){

                }


                try{
                    // The field is assigned as soon as the cast succeeds, even when no bug is
                    // waiting for a sprint.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) msg.obj;
                    if(selectedSprintToAddToSprint !=null && mSelected!=null){
                        // movesprint applies the pick directly. changesprint first rejects the
                        // bug's current sprint: picking sprint 9 for a bug already in sprint 9
                        // shows a message box and sends nothing.
                        if(mSelected.getUserActions().equals("movesprint")){
                            RemoveAddToSprintBugDAO mRemoveDAO = new RemoveAddToSprintBugDAO();
                            mRemoveDAO.setBugId(mSelected.getBugId());
                            mRemoveDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            mRemoveDAO.setSprint(selectedSprintToAddToSprint.getTitle());
                            SingleBugActions(mRemoveDAO,mSelected.getUserActions());
                        }else if(mSelected.getUserActions().equals("changesprint")){
                            if(selectedSprintToAddToSprint.getSprintId() == mSelected.getSprintId()){
                                ProjectsShared.getInstance().messageBox("Bug is already assigned to selected sprint "+ selectedSprintToAddToSprint.getTitle(), bContext );
                            }else {
                                RemoveAddToSprintBugDAO mRemoveDAO = new RemoveAddToSprintBugDAO();
                                mRemoveDAO.setBugId(mSelected.getBugId());
                                mRemoveDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                mRemoveDAO.setSprint(selectedSprintToAddToSprint.getTitle());
                                SingleBugActions(mRemoveDAO,mSelected.getUserActions());
                            }
                        }
                    }
                }catch (Exception e){

                }

            }
        };

        // Inflate the layout for this fragment
        if(v_globale!=null){
            // Reused view: rebinds the toolbar, reapplies the theme and resends the token message,
            // but does not refetch the bug. It returns before the activities-tab visibility check
            // below.
            SetUpToolbar();
            // Only positive ThemeId values are applied.
            if(ProjectConstants.ThemeId >0){
                SetTheme(ProjectConstants.ThemeId);
            }
            GetSSToken();
            return v_globale;
        }else{
            // First inflation: the holder must exist before SetTheme, SetUpToolbar or SetUpTabs
            // touch its views.
            v_globale   = inflater.inflate(R.layout.fragment_bug_main_detail, container, false);
            holder = new ViewHolder(v_globale);
            if(ProjectConstants.ThemeId >0){
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpToolbar();
            // Details are fetched only on Wi-Fi. Otherwise the header stays empty and no tab
            // content is loaded until a later GetBugDetails call.
            if(ProjectsShared.getInstance().isWifiConnected(bContext)){
                GetBugDetails();
            }
            // The request is asynchronous, so the tabs are drawn with the current index (0 on
            // first creation) while the content is still loading.
            SetUpTabs();
            // GetSSToken runs on each view creation, so the application handler is told which bug
            // is on screen.
            GetSSToken();
        }

        // The activities tab is shown only when the project enables it and the user has activities
        // configured. A null project leaves the layout's default visibility.
        if(entitySelection.getmProject()!=null){
            if(entitySelection.getmProject().isActivitiesTabAvailable()){
                if(ProjectApplication.getInstance().getProjectUser().isActivitiesConfigrured()){
                    holder.activity_tabs.setVisibility(View.VISIBLE);
                }else{
                    holder.activity_tabs.setVisibility(View.GONE);
                }
            }else{
                holder.activity_tabs.setVisibility(View.GONE);
            }
        }

        return v_globale;
    }

    /**
     * Applies the style to the activity theme with force set to true and records it in the static
     * ThemeId, so later screens see the same value. Skipped when not attached.
     */
    public void SetTheme(int themeId){
        if(bContext!=null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    //Fragments
    private void ShowDetail() {
        // The details tab gets the entity and bug this fragment holds, so after a fetch it shows
        // the server copy.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
        mBundle.putSerializable(BugDAO.BUNDLE_KEY, mBug);
        BugDetailsFragment newProjectFragment = new BugDetailsFragment();
        // Each tab loader hands a new child fragment and its bundle to ProjectsShared, with this
        // fragment as parent and R.id.request_fragment as the container.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(newProjectFragment,mBundle,this, R.id.request_fragment);
    }

    private void ShowTrackers() {
        Bundle mBundle = new Bundle();
        // Tracker input targets this bug: entity type "bug", its id and title, and a placeholder
        // of Resolution, Response or Fix by selection type.
        InputTrackerPostDAO inputTrackerPostDAO= new InputTrackerPostDAO();
        inputTrackerPostDAO.setEntityId(mBug.getBugId());
        inputTrackerPostDAO.setEntityName(mBug.getBugTitle());
        inputTrackerPostDAO.setEntityType("bug");
        if(entitySelection!=null && entitySelection.getSelectioType().equals("roadblock")) {
            inputTrackerPostDAO.setPlaceHolder("Resolution");
        }else if(entitySelection!=null && entitySelection.getSelectioType().equals("risk")) {
            inputTrackerPostDAO.setPlaceHolder("Response");
        }else{
            inputTrackerPostDAO.setPlaceHolder("Fix");
        }
        // The project id comes from the selection entity, so the trackers are scoped to that
        // project.
        inputTrackerPostDAO.setProjectId(entitySelection.getmProject().getProjectId());
        // Add and edit rights are set only when the user has project access for an empty key;
        // otherwise the flags keep InputTrackerPostDAO's defaults.
        if(ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "")){
            inputTrackerPostDAO.setCanAdd(true);
            inputTrackerPostDAO.setCanEdit(true);
        }
        mBundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, inputTrackerPostDAO);
        AllProjectTrackersFragment newProjectFragment = new AllProjectTrackersFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(newProjectFragment,mBundle,this, R.id.request_fragment);
    }

    private void ShowAdditionals() {
        Bundle mBundle = new Bundle();
        // Additional requirements are keyed on the selection's project and the current bug.
        mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, entitySelection.getmProject());
        mBundle.putSerializable(BugDAO.BUNDLE_KEY, mBug);
        AllRequirementsAdditionalFragment newProjectFragment = new AllRequirementsAdditionalFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(newProjectFragment,mBundle,this, R.id.request_fragment);
    }

    private void ShowActivities() {
        // Shows nothing until a Fragment has arrived on mHandler. The bundle is null because that
        // fragment arrives ready-made.
        if(activity_fragment!=null){
            ProjectsShared.getInstance().AddSubFragmentWithBundle(activity_fragment,null,this, R.id.request_fragment);
        }
    }

    //Event View Work
    private void SetUpToolbar() {
        // The title follows the selection type: res_details for roadblock, resps_details for risk,
        // fix_details otherwise.
        holder.toolbar.setVisibility(View.VISIBLE);
        if(entitySelection!=null && entitySelection.getSelectioType().equals("roadblock")) {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.res_details));
        }else if(entitySelection!=null && entitySelection.getSelectioType().equals("risk")) {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.resps_details));
        }else{
            holder.tvToolbarTitle.setText(bContext.getString(R.string.fix_details));
        }

        // The overflow button shows for users with deliv_detail_menu access, and otherwise only
        // for the bug's initiator, creator or assignee. INVISIBLE keeps its space in the toolbar.
        if(ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "deliv_detail_menu")) {
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
        }else{
            if(ProjectApplication.getInstance().getProjectUser().getUserId() == mBug.getInitiatedById()
                    || ProjectApplication.getInstance().getProjectUser().getUserId() == mBug.getCreatedById()
                    || ProjectApplication.getInstance().getProjectUser().getUserId() == mBug.getAssignedToId()) {
                holder.ibToolbarRight.setVisibility(View.VISIBLE);
            }else{
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
            }
        }
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu acts on mBug as it is at click time, which after a fetch is the server
                // copy.
                ShowMenu(v,mBug);
            }
        });

        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {

        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded by isAdded because getActivity returns null once detached. The pending
                // detail call is cancelled before the host activity finishes.
                if(isAdded()) {
                    ClosingView();
                    getActivity().finish();
                }
            }
        });

        // Each tab listener sets index before SetUpTabs, so the highlight moves first, then loads
        // the matching content.
        SetUpTabs();
        holder.detail_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SetUpTabs();
                ShowDetail();
            }
        });

        holder.tracker_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 7;
                SetUpTabs();
                ShowTrackers();
            }
        });

        holder.activity_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SetUpTabs();
                ShowActivities();
            }
        });

        holder.history_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                SetUpTabs();
                showHistory();
            }
        });
    }

    /**
     * The history tab gets the same entity and bug bundle as the details tab.
     */
    private void showHistory() {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
        mBundle.putSerializable(BugDAO.BUNDLE_KEY, mBug);

        BugHistoryDetailFragment newProjectFragment = new BugHistoryDetailFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(newProjectFragment,mBundle,this, R.id.request_fragment);
    }

    /**
     * Resets all four tabs to unselected (bar hidden, gray text), then highlights the one for
     * index. An index outside 0, 1, 2 and 7 leaves all four unselected.
     */
    private void SetUpTabs() {
        holder.tracker_tabs_bar.setVisibility(View.INVISIBLE);
        holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.history_tab_bar.setVisibility(View.INVISIBLE);
        holder.history_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.activity_tab_bar.setVisibility(View.INVISIBLE);
        holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 0) {
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            holder.activity_tab_bar.setVisibility(View.VISIBLE);
            holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 2) {
            holder.history_tab_bar.setVisibility(View.VISIBLE);
            holder.history_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if(index == 7) {
            holder.tracker_tabs_bar.setVisibility(View.VISIBLE);
            holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    private void UpdateViewAccordingly() {
        //Update View
        if(mBug!=null) {
            holder.projectName.setText(mBug.getBugTitle());
            boolean is_closed = false;
            if (mBug != null) {
                is_closed = mBug.isClosed();
            }
            // The status id picks the label and color, and tints the chip background with SRC_IN:
            // 1 new, 2 committed, 3 done, 4 cancelled, 5 not a bug. Any other id leaves the
            // previous label and color in place.
            int status = mBug.getStatusId();
            if (status == 1) {
                holder.projectStatusName.setText(bContext.getString(R.string.new_));
                holder.projectStatusName.setTextColor(Color.parseColor("#1DA9E7"));
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#1DA9E7"), PorterDuff.Mode.SRC_IN);
            } else if (status == 2) {
                holder.projectStatusName.setText(bContext.getString(R.string.committed));
                holder.projectStatusName.setTextColor(Color.parseColor("#15B555"));
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#15B555"), PorterDuff.Mode.SRC_IN);
            } else if (status == 3) {
                holder.projectStatusName.setText(bContext.getString(R.string.done_));
                holder.projectStatusName.setTextColor(Color.parseColor("#5BAA15"));
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
            } else if (status == 4) {
                holder.projectStatusName.setText(bContext.getString(R.string.cancelled));
                holder.projectStatusName.setTextColor(Color.parseColor("#F46666"));
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
            } else if (status == 5) {
                holder.projectStatusName.setText(bContext.getString(R.string.not_a_bug));
                holder.projectStatusName.setTextColor(Color.parseColor("#97a3a9"));
                holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#97a3a9"), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    //HTTP Related Work

    public void StartLoader() {
        // Shows the progress overlay. Each request below pairs it with StopLoader on every exit
        // path.
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    public void ClosingView() {
        // Only the detail request is tracked, so only it can be cancelled here; action requests
        // run on.
        if (call_detail != null) {
            call_detail.cancel();
        }
    }

    public void GetBugDetails() {
        // The loader starts before any work, and every path below ends in StopLoader, including
        // exceptions thrown while the call is built.
        StartLoader();
        try {
            // Retrofit is obtained from ProjectsShared on every fetch and stored in the field.
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI mService = retrofit.create(ProjectAPI.class);
            BugDetailPOST mPost = new BugDetailPOST();
            mPost.setBugId(mBug.getBugId());
            mPost.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            call_detail = mService.GetBugById(mPost);
            // Retrofit delivers these callbacks on the Android main thread, so views can be
            // updated directly.
            call_detail.enqueue(new Callback<ResponseBugsDetailDAO>() {
                @Override
                public void onResponse(Call<ResponseBugsDetailDAO> call, Response<ResponseBugsDetailDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null) {
                                // The response replaces mBug entirely. When no entity came with
                                // the arguments, one is cloned from this bug so later code can
                                // read its selection type and project.
                                mBug = response.body().getResult();
                                if(entitySelection==null){
                                    entitySelection = ProjectsShared.getInstance().GetCloneSelectionEntity(mBug);
                                }
                                UpdateViewAccordingly();
                                // Only the current tab's content is reloaded; the tracker tab
                                // (index 7) is not rebuilt here.
                                if (index == 0) {
                                    ShowDetail();
                                } else if (index == 1) {
                                    ShowActivities();
                                } else if (index == 2) {
                                    showHistory();
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBugsDetailDAO> call, Throwable t) {
                    // Network failure, including the cancel from ClosingView, only hides the
                    // loader, and the old data stays.
                    StopLoader();
                }

            });
        } catch (Exception e) {
            // Exceptions while building or enqueuing, such as from a null mBug, also only stop the
            // loader.
            StopLoader();
        }
    }

    /**
     * Fills the app-wide EventAppDAO with this bug as a "bugs" entity, attaches mHandler and sends
     * the DAO to the application handler. With no app DAO nothing is sent and the flag is not set.
     */
    public void GetSSToken(){
        EventAppDAO mAppDAO = ProjectApplication.getInstance().getAppDAO();
        if(mAppDAO!=null){
            mAppDAO.setEntityType("bugs");
            if(mBug!=null){
                mAppDAO.setEntityName(mBug.getBugTitle());
                mAppDAO.setEntityId(mBug.getBugId());
            }
            mAppDAO.setmHandler(mHandler);
            Handler mAppHandler = ProjectApplication.getInstance().getmHandler();
            if(mAppHandler!=null) {
                Message message = new Message();
                message.obj = mAppDAO;
                mAppHandler.sendMessage(message);
            }
            ProjectConstants.doNeedCallSSFromProjectDetail = true;
        }
    }

    /**
     * Builds the overflow menu for one bug. Each item tags the bug with an action string and
     * isFromMenu, then routes it through mHandler, whose BugDAO branch does the work.
     */
    private void ShowMenu(View view, BugDAO mSelected) {
        PopupMenu popup = new PopupMenu(bContext, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int menuItemId = item.getItemId();//you can use switch here
                if(menuItemId == R.id.change_status) {
                    mSelected.setUserActions("changestatus");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }else if(menuItemId == R.id.action_delete) {
                    // Delete and remove-sprint go through ConfirmDeleteFragmentBottomSheet. The
                    // sheet is handed mHandler and the tagged bug instead of a message being sent
                    // here.
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet bottomSheetFragment = new ConfirmDeleteFragmentBottomSheet(bContext);
                    bottomSheetFragment.SetHandler(mHandler,bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mSelected);
                    bottomSheetFragment.show();
                }else if(menuItemId == R.id.action_edit) {
                    mSelected.setUserActions("edit");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }else if(menuItemId == R.id.action_close) {
                    mSelected.setUserActions("closebug");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }else if(menuItemId == R.id.action_move) {
                    mSelected.setUserActions("movesprint");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }else if(menuItemId == R.id.action_removesprint) {
                    mSelected.setUserActions("removesprint");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet bottomSheetFragment = new ConfirmDeleteFragmentBottomSheet(bContext);
                    bottomSheetFragment.SetHandler(mHandler,bContext.getString(R.string.remove_sprint), bContext.getString(R.string.sure_remove_sprint), "bug", bContext.getString(R.string.remove), bContext.getString(R.string.cancel_), mSelected);
                    bottomSheetFragment.show();
                }else if(menuItemId == R.id.action_change) {
                    mSelected.setUserActions("changesprint");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }else if(menuItemId == R.id.change_reopen) {
                    mSelected.setUserActions("reopen");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }else if(menuItemId == R.id.change_notabug) {
                    mSelected.setUserActions("notabug");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }
                // Returning false reports the click as not consumed; the action has already been
                // queued on the handler.
                return false;
            }
        });
        // Items start as the menu resource defines them, and the steps below only change
        // visibility.
        popup.inflate(R.menu.bugs_menu);

        // A bug in a sprint (id above 0) offers change and remove sprint; one outside any sprint
        // offers move.
        if(mSelected.getSprintId()>0){
            if(popup.getMenu().findItem(R.id.action_change)!=null){
                popup.getMenu().findItem(R.id.action_change).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_removesprint)!=null){
                popup.getMenu().findItem(R.id.action_removesprint).setVisible(true);
            }
        }else{
            if(popup.getMenu().findItem(R.id.action_move)!=null){
                popup.getMenu().findItem(R.id.action_move).setVisible(true);
            }
        }

        if(mSelected.getStatusId() == 1 || mSelected.getStatus().equals("New")) {
            if(popup.getMenu().findItem(R.id.change_notabug)!=null){
                popup.getMenu().findItem(R.id.change_notabug).setVisible(true);
            }
        }

        // change_status is hidden whether or not the bug is closed.
        if(popup.getMenu().findItem(R.id.change_status)!=null){
            popup.getMenu().findItem(R.id.change_status).setVisible(false);
        }

        // A closed bug offers reopen and hides the editing, closing, deleting and sprint items.
        if(mSelected.isClosed() == true){
            if(popup.getMenu().findItem(R.id.change_reopen)!=null){
                popup.getMenu().findItem(R.id.change_reopen).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.change_status)!=null){
                popup.getMenu().findItem(R.id.change_status).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.change_notabug)!=null){
                popup.getMenu().findItem(R.id.change_notabug).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.action_edit)!=null){
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.action_close)!=null){
                popup.getMenu().findItem(R.id.action_close).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.action_delete)!=null){
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.action_move)!=null){
                popup.getMenu().findItem(R.id.action_move).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.action_change)!=null){
                popup.getMenu().findItem(R.id.action_change).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.action_removesprint)!=null){
                popup.getMenu().findItem(R.id.action_removesprint).setVisible(false);
            }
        }

        if(popup.getMenu().findItem(R.id.change_notabug)!=null){
            popup.getMenu().findItem(R.id.change_notabug).setVisible(false);
        }

        popup.show();
    }

    //Inner ViewHolder
    class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarRight;
        ImageButton ibToolbarBack;
        LinearLayout progressbar;
        TextView projectName;
        TextView lastSignedDate;
        TextView projectStatusName;
        LinearLayout lastSignDateRow;
        LinearLayout detail_tabs;
        LinearLayout details_tab_bar;
        LinearLayout tracker_tabs;
        LinearLayout tracker_tabs_bar;
        LinearLayout activity_tabs;
        LinearLayout activity_tab_bar;
        LinearLayout history_tabs;
        LinearLayout history_tab_bar;
        TextView history_text;
        TextView activity_text;
        TextView detail_text;
        TextView tracker_text;

        public ViewHolder(View v) {
            tracker_tabs = (LinearLayout)v.findViewById(R.id.tracker_tabs);
            tracker_tabs_bar = (LinearLayout)v.findViewById(R.id.tracker_tabs_bar);
            tracker_text = (TextView)v.findViewById(R.id.tracker_text);
            toolbar = (Toolbar) v.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            projectName = (TextView) v.findViewById(R.id.projectName);
            lastSignedDate = (TextView) v.findViewById(R.id.lastSignedDate);
            projectStatusName = (TextView) v.findViewById(R.id.projectStatusName);
            lastSignDateRow = (LinearLayout) v.findViewById(R.id.lastSignDateRow);
            detail_tabs = (LinearLayout)v.findViewById(R.id.detail_tabs);
            details_tab_bar = (LinearLayout)v.findViewById(R.id.details_tab_bar);
            activity_tabs = (LinearLayout)v.findViewById(R.id.activity_tabs);
            activity_tab_bar = (LinearLayout)v.findViewById(R.id.activity_tab_bar);
            history_tabs = (LinearLayout)v.findViewById(R.id.history_tabs);
            history_tab_bar = (LinearLayout)v.findViewById(R.id.history_tab_bar);
            history_text = (TextView)v.findViewById(R.id.history_text);
            activity_text = (TextView)v.findViewById(R.id.activity_text);
            detail_text = (TextView)v.findViewById(R.id.detail_text);
        }
    }


    /**
     * Sends one bug action keyed by the action string. Sprint moves go to MoveBugToSprint as a
     * one-item list; delete, reopen and notabug pass just the bug id.
     */
    public void SingleBugActions(RemoveAddToSprintBugDAO mRemoveDAO, String action){
        StartLoader();
        try {
            ProjectAPI mService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call_reponse = null;

            // An action string outside these leaves call_reponse null, so enqueue throws and the
            // catch below only stops the loader.
            if(action.equals("delete")){
                call_reponse = mService.DeleteBug(mRemoveDAO.getBugId());
            }else if(action.equals("removesprint")
                    || action.equals("changesprint")
                    || action.equals("movesprint")
            ){
                List<RemoveAddToSprintBugDAO> mlist = new ArrayList<RemoveAddToSprintBugDAO>();
                mlist.add(mRemoveDAO);
                call_reponse = mService.MoveBugToSprint(mlist);
            }else if(action.equals("reopen")){
                call_reponse = mService.ReOpenBug(mRemoveDAO.getBugId());
            }else if(action.equals("notabug")){
                call_reponse = mService.MarkBugAsNotABug(mRemoveDAO.getBugId());
            }
            call_reponse.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call1, Response<ResponseDAO> response) {
                    StopLoader();
                    // On success, a reloadBugs event goes to the default bus and the bug is
                    // fetched again. Because this fragment is also subscribed, on Wi-Fi its own
                    // subscriber calls GetBugDetails as well.
                    if(response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadBugs(true);
                        EventBus.getDefault().post(mEvent);
                        GetBugDetails();
                    }else{
                        // Server errors go to ErrorHandling with the error body; the loader is
                        // already stopped at this point.
                        if(response!=null && response.errorBody()!=null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call1, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
        }
    }

    /**
     * Sends either a close or a status change. If both are given the close wins; if neither is,
     * call_reponse stays null and the catch only stops the loader.
     */
    public void CloseOrChangeStatus(CloseBugPOST mClosePost, ChangeStatusBugPOST mStatusPost){
        StartLoader();
        try {
            ProjectAPI mService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call_reponse = null;

            if(mClosePost!=null ) {
                call_reponse = mService.CloseBug(mClosePost);
            }else if(mStatusPost!=null){
                call_reponse = mService.ChangeBugStatus(mStatusPost);
            }
            call_reponse.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call1, Response<ResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadBugs(true);
                        EventBus.getDefault().post(mEvent);
                        // Same refresh sequence as SingleBugActions: a reload event, then a fresh
                        // GetBugDetails.
                        GetBugDetails();
                    }else{
                        if(response!=null && response.errorBody()!=null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call1, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
        }
    }

    //Event Binding
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        // Receives EventMessage posts on the default bus, including this fragment's own. It
        // refetches only on Wi-Fi and when reloadBugs is set.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && message.isReloadBugs()) {
            GetBugDetails();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means the fragment keeps receiving events while stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked first because EventBus throws when an already registered subscriber registers
        // again, and onStart runs every time the fragment becomes visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
