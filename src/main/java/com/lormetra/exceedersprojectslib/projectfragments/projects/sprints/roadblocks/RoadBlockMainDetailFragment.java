/*
 * Shows one roadblock as a tabbed screen: a header with the title and a colored status, a toolbar
 * with a back button and an action menu, and a content area (R.id.request_fragment) where each tab
 * places a child fragment. Creating the view reloads the roadblock from the server when Wi-Fi is
 * connected. The response replaces mRoadBlock, refreshes the header and re-adds the child for most
 * tabs, chosen by the field index. GetSSToken passes the roadblock and this fragment's main-thread
 * handler to the application. That handler accepts either a fragment for the activities tab or a
 * roadblock marked for deletion. Deletion posts an EventBus reload message and finishes the
 * activity; the fragment listens for that message between onStart and onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks;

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
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.CloseRoadblockActivity;
import com.lormetra.exceedersprojectslib.projectactivities.bugs.AddEditBugActivity;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.ResponseRoadBlockDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the project and roadblock read from its arguments plus the tab state. Views are looked up
 * once in ViewHolder and reused for as long as v_globale is kept.
 */
public class RoadBlockMainDetailFragment extends Fragment {
    /**
     * Bound once to v_globale. Every UI method reads views through it, so it must be set before
     * SetUpToolbar or SetUpTabs run.
     */
    ViewHolder holder;
    /**
     * Root view kept across onCreateView calls. While it is non-null the layout is not inflated
     * again, and the existing tabs and child fragment stay as they were.
     */
    View v_globale = null;
    ProjectsDAO mProject ;
    RoadBlockDAO mRoadBlock;
    Activity bContext;
    /**
     * Child fragment for the activities tab, filled in only by mHandler. While it is null,
     * ShowActivities does nothing.
     */
    Fragment activity_fragment = null;
    /**
     * Code of the selected tab: 0 detail, 1 activities, 2 deliverables, 3 fixes, 4 Q&A, 6 notes, 7
     * trackers. SetUpTabs highlights from it, and a detail reload uses it to pick which child to
     * show again.
     */
    int index = 0;

    /**
     * Both objects go into the arguments bundle as Serializable, so they survive fragment
     * re-creation and are read back in onCreate. The roadblock must not be null, because
     * onCreateView and SetUpToolbar use it without a check.
     */
    public static RoadBlockMainDetailFragment newInstance(ProjectsDAO project, RoadBlockDAO roadBlock) {
        RoadBlockMainDetailFragment fragment = new RoadBlockMainDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        args.putSerializable(RoadBlockDAO.BUNDLE_KEY, roadBlock);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and mRoadBlock is then dereferenced in
        // onCreateView.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRoadBlock = (RoadBlockDAO) getArguments().getSerializable(RoadBlockDAO.BUNDLE_KEY);
        }
    }
    /**
     * Main-looper handler created in onCreateView and handed out through GetSSToken and the delete
     * confirmation sheet. onDestroy detaches it from the shared app object.
     */
    Handler mHandler ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // bContext is read by SetUpToolbar, SetUpTabs and the network calls, so it has to be set
        // before any of them run.
        try {
            if (getActivity()!=null){
                bContext = getActivity();
            }
        }catch (Exception e){}
        // Messages are dispatched by the type of msg.obj. Each try block casts; if the cast fails,
        // the ClassCastException is swallowed and the next block is tried.
        mHandler =  new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    RoadBlockDAO roadBlock = (RoadBlockDAO) msg.obj;
                    if (roadBlock != null) {
                        // Only a roadblock whose user action is "delete" triggers the server
                        // delete; mSelected sets that action before the confirmation sheet opens.
                        // A null action throws here and is swallowed, so nothing is deleted.
                        if (roadBlock.getUserAction().equals("delete")) {
                            DeleteComments(roadBlock);
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    // A fragment received here becomes the activities tab content. It is shown
                    // only when that tab is picked or when a reload runs with index 1.
                    Fragment fragment = (Fragment) msg.obj;
                    if (fragment != null) {
                        activity_fragment = fragment;
                    }
                } catch (Exception e) {
                }
            }
        };
        // The first creation inflates and wires everything. When the fragment's view is created
        // again, the cached root is reused and only the toolbar, the theme and the app hand-off
        // are refreshed.
        if (v_globale==null){
            v_globale = inflater.inflate(R.layout.fragment_roadblock_main_detail, container, false);
            holder = new ViewHolder(v_globale);
            // A ThemeId above zero means a style was chosen earlier. It is applied to the activity
            // theme before the toolbar reads its resources.
            if (ProjectConstants.ThemeId > 0){
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpToolbar();
            // Without Wi-Fi the server request is skipped and the header keeps the values passed
            // in. No child fragment is added until a tab is tapped.
            if (ProjectsShared.getInstance().isWifiConnected(bContext))
                RoadBlockDetail();
            // Runs after the request is queued, so the default tab (index 0) is highlighted at
            // once. The response arrives later on the main thread.
            SetUpTabs();
            GetSSToken();

            if (mProject!=null)
            if (mProject.isActivitiesTabAvailable()){
                if (ProjectApplication.getInstance().getProjectUser().isActivitiesConfigrured()){
                    holder.activity_tabs.setVisibility(View.GONE);
                }else {
                    holder.activity_tabs.setVisibility(View.GONE);
                }
            }else{
                holder.activity_tabs.setVisibility(View.GONE);
            }
            // Deliverables apply only to roadblocks. For the other kind, the ones titled IS- by
            // default, the tab is hidden.
            if (!mRoadBlock.isRoadBlock()){
                holder.deliverables_tabs.setVisibility(View.GONE);
            }
        }
        else {
            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0){
                SetTheme(ProjectConstants.ThemeId);
            }
            GetSSToken();
        }
        return v_globale;
    }

    /**
     * applyStyle with force true overrides the activity's current theme attributes. The id is
     * stored in the static ThemeId so later views apply it again. Nothing happens before the
     * fragment has an activity and is attached.
     */
    public void SetTheme(int ThemeId){
        if (bContext !=null){
            if (isAdded()) {
                getActivity().getTheme().applyStyle(ThemeId, true);
                ProjectConstants.ThemeId = ThemeId;
            }
        }
    }
    /**
     * Each Show method builds a bundle and asks ProjectsShared to place a new child fragment in
     * R.id.request_fragment, so the content area holds the selected tab's view.
     */
    private void ShowDetail () {
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(RoadBlockDAO.BUNDLE_KEY, mRoadBlock);
        RoadBlockDetailsFragment oRequestDetailFragment = new RoadBlockDetailsFragment();
      ProjectsShared.getInstance().AddSubFragmentWithBundle(oRequestDetailFragment,args, RoadBlockMainDetailFragment.this, R.id.request_fragment);
    }
    /**
     * Trackers are addressed by entity id, name and type "roadblock". Add and edit are enabled
     * only when UserHasProjectAccess allows it for an empty key; otherwise those flags stay as the
     * new object holds them.
     */
    private void ShowTrackers () {

        Bundle args = new Bundle();
        InputTrackerPostDAO inputTrackerPostDAO =   new InputTrackerPostDAO();
        inputTrackerPostDAO.setEntityId(mRoadBlock.getRoadBlockId());
        inputTrackerPostDAO.setEntityName(mRoadBlock.getTitle());
        inputTrackerPostDAO.setEntityType("roadblock");
        inputTrackerPostDAO.setPlaceHolder("Resolution");
        inputTrackerPostDAO.setProjectId(mProject.getProjectId());
        if ( ProjectsShared.getInstance().UserHasProjectAccess(mProject,"")){
            inputTrackerPostDAO.setCanAdd(true);
            inputTrackerPostDAO.setCanEdit(true);
        }
        args.putSerializable(InputTrackerPostDAO.BUNDLE_KEY,inputTrackerPostDAO);
        AllProjectTrackersFragment oRequestDetailFragment = new AllProjectTrackersFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(oRequestDetailFragment,args, RoadBlockMainDetailFragment.this, R.id.request_fragment);
    }
    /**
     * Reuses the one fragment instance received through mHandler instead of building a new one.
     */
    private void ShowActivities () {
        if (activity_fragment!=null)
          ProjectsShared.getInstance().AddSubFragmentWithBundle(activity_fragment,null, RoadBlockMainDetailFragment.this, R.id.request_fragment);

    }
    private void ShowDeliverables () {
        Bundle args = new Bundle();
        // The flag is set on the shared mProject object, so it stays set for every tab opened
        // later from this screen.
        mProject.setHideMenuDeliverables(true);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(RoadBlockDAO.BUNDLE_KEY, mRoadBlock);
        AllDeliverablesFromRoadBloackDetailFragment oRequestDetailFragment = new AllDeliverablesFromRoadBloackDetailFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(oRequestDetailFragment,args, RoadBlockMainDetailFragment.this, R.id.request_fragment);
    }
    /**
     * Reuses the phase Q&A fragment by wrapping the roadblock as a phase. Its id becomes the phase
     * id, and setBehaveLikeEntity with module "roadbloack" marks the phase as an entity. The
     * section gets an empty item list and project-phase-section id 0.
     */
    private void ShowQA () {
        AllPhaseQAFragment oRequestDetailFragment = new AllPhaseQAFragment();
        PhasesDAO mPhase = new PhasesDAO();

        mPhase.setProjectPhaseId(mRoadBlock.getRoadBlockId());
        // Title fallback: a roadblock with id 42 and an empty title becomes "RB-42", or "IS-42"
        // when isRoadBlock is false. The header text changes only for a non-empty title.
        if (mRoadBlock.getTitle() != null && mRoadBlock.getTitle().length() > 0){
            holder.projectName.setText(mRoadBlock.getTitle());
            mPhase.setTitle(mRoadBlock.getTitle());
        }else {
            if (mRoadBlock.isRoadBlock())
                mPhase.setTitle("RB-"+mRoadBlock.getRoadBlockId());
            else
                mPhase.setTitle("IS-"+mRoadBlock.getRoadBlockId());

        }
        mPhase.setProjectId(mProject.getProjectId());
        mPhase.setBehaveLikeEntity(true);
        mPhase.setBehaveLikeModule("roadbloack");
        PhasesSectionsDAO mPhaseSection = new PhasesSectionsDAO();
        mPhaseSection.setCommittedItemsInThisSection(new ArrayList<>());
        mPhaseSection.setProjectPhaseSectionId(0);
        mPhaseSection.setPhaseSectionId(4);
        mPhaseSection.setPhaseSectionTitle("Q&A");
        mPhaseSection.setProjectPhaseId(mRoadBlock.getRoadBlockId());

        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        args.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mPhaseSection);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(oRequestDetailFragment,args, RoadBlockMainDetailFragment.this, R.id.request_fragment);
    }
    /**
     * Wraps the roadblock as a phase the same way ShowQA does, but uses the notes section and
     * shows the result in the guidelines fragment.
     */
    private void ShowNotes () {
        PhasesDAO mPhase = new PhasesDAO();

        mPhase.setProjectPhaseId(mRoadBlock.getRoadBlockId());
        if (mRoadBlock.getTitle() != null && mRoadBlock.getTitle().length() > 0){
            holder.projectName.setText(mRoadBlock.getTitle());
            mPhase.setTitle(mRoadBlock.getTitle());
        }else {
            if (mRoadBlock.isRoadBlock())
                mPhase.setTitle("RB-"+mRoadBlock.getRoadBlockId());
            else
                mPhase.setTitle("IS-"+mRoadBlock.getRoadBlockId());

        }
        mPhase.setProjectId(mProject.getProjectId());
        mPhase.setBehaveLikeEntity(true);
        mPhase.setBehaveLikeModule("roadbloack");
        PhasesSectionsDAO mPhaseSection = new PhasesSectionsDAO();
        mPhaseSection.setCommittedItemsInThisSection(new ArrayList<>());
        mPhaseSection.setProjectPhaseSectionId(0);
        mPhaseSection.setPhaseSectionId(8);
        mPhaseSection.setPhaseSectionTitle("Notes");
        mPhaseSection.setProjectPhaseId(mRoadBlock.getRoadBlockId());

        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        args.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mPhaseSection);
        AllPhaseGuidelinesFragment oRequestDetailFragment = new AllPhaseGuidelinesFragment();

        ProjectsShared.getInstance().AddSubFragmentWithBundle(oRequestDetailFragment,args, RoadBlockMainDetailFragment.this, R.id.request_fragment);
    }
    /**
     * Passes project, roadblock and selection type "roadblock" in one EntityBugCreateDAO, the same
     * shape the add-fix menu sends to AddEditBugActivity.
     */
    private void ShowBugs()
    {

        AllProjectBugsFragment oRequestDetailFragment = new AllProjectBugsFragment();
        EntityBugCreateDAO mSelected = new EntityBugCreateDAO();
        Bundle args = new Bundle();
        mSelected.setmProject(mProject);
        mSelected.setmRoadBlock(mRoadBlock);
        mSelected.setSelectioType("roadblock");
        args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, mSelected);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(oRequestDetailFragment,args, RoadBlockMainDetailFragment.this, R.id.request_fragment);

    }
    /**
     * Sets up the toolbar and installs one click listener per tab. Each listener writes its code
     * to index, repaints the tabs through SetUpTabs and then adds that tab's child fragment.
     */
    private void SetUpToolbar(){
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.roadblock_details));
        // The menu button becomes visible only with the deliv_detail_menu access. The status check
        // below hides it again for status ids 3 and 4, whatever the access.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject,"deliv_detail_menu"))
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v,mRoadBlock);

            }
        });
        if (mRoadBlock.getStatusId()==3 || mRoadBlock.getStatusId()==4){
            holder.ibToolbarRight.setVisibility(View.GONE);
        }
        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the pending detail request before finishing the activity, so its
                // callback does not update the views of a closing screen. The isAdded check keeps
                // getActivity from returning null here.
                if (RoadBlockMainDetailFragment.this.isAdded()) {
                    ClosingView();
                    getActivity().finish();
                }
            }
        });
        // Repaints the tabs for the current index, so a recreated view keeps the earlier selection
        // highlighted.
        SetUpTabs();
        holder.detail_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                SetUpTabs();
                ShowDetail();
            }
        });

        holder.tracker_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 7;
                SetUpTabs();
                ShowTrackers();
            }
        });
        holder.fixes_tabs.setOnClickListener(view -> {
            index = 3;
            SetUpTabs();
            ShowBugs();
        });
        holder.qa_tabs.setOnClickListener(view -> {
            index = 4;
            SetUpTabs();
            ShowQA();
        });

        holder.notes_tabs.setOnClickListener(view -> {
            index = 6;
            SetUpTabs();
            ShowNotes();
        });
        holder.activity_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                SetUpTabs();
                ShowActivities();
            }
        });
        holder.deliverables_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 2;
                SetUpTabs();
                ShowDeliverables();
            }
        });
    }
    /**
     * Resets all seven tabs to a hidden bar and gray text, then highlights only the tab that
     * matches index. INVISIBLE rather than GONE keeps each bar's space, so the tab row does not
     * shift when the selection moves. A code with no match, such as 5, leaves every tab gray.
     */
    private void SetUpTabs() {
        holder.tracker_tabs_bar.setVisibility(View.INVISIBLE);
        holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.activity_tab_bar.setVisibility(View.INVISIBLE);
        holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.fixes_tab_bar.setVisibility(View.INVISIBLE);
        holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.deliverables_tab_bar.setVisibility(View.INVISIBLE);
        holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 0) {
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            holder.activity_tab_bar.setVisibility(View.VISIBLE);
            holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 3) {
            holder.fixes_tab_bar.setVisibility(View.VISIBLE);
            holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 2) {
            holder.deliverables_tab_bar.setVisibility(View.VISIBLE);
            holder.deliverables_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
        else if (index == 4) {
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
        else if (index == 6) {
            holder.notes_tab_bar.setVisibility(View.VISIBLE);
            holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }   else if (index == 7) {
            holder.tracker_tabs_bar.setVisibility(View.VISIBLE);
            holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }
    /**
     * Refreshes the header from mRoadBlock after the server result replaces it. The title uses the
     * same RB-/IS- fallback as the tabs, and the status text gets its colors.
     */
    private void UpdateViewAccordingly(){
        if (mRoadBlock != null){

            if (mRoadBlock.getTitle() != null && mRoadBlock.getTitle().length() > 0){
                holder.projectName.setText(mRoadBlock.getTitle());
            }else{

                if (mRoadBlock.isRoadBlock())
                holder.projectName.setText("RB-"+mRoadBlock.getRoadBlockId());
                else
                    holder.projectName.setText("IS-"+mRoadBlock.getRoadBlockId());
            }

            if (mRoadBlock!=null)
                mRoadBlock.isClosed();
            holder.projectStatusName.setText(mRoadBlock.getStatus());

            // The id switch below runs afterwards and sets the same two properties, so its choice
            // is the one that ends up shown.
            switch (mRoadBlock.getStatus()){
                case "New":
                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    // SRC_IN tints the existing background drawable with the color and keeps the
                    // drawable's shape.
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Open":
                    holder.projectStatusName.setTextColor(Color.parseColor("#7AA7EA"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Completed":
                    holder.projectStatusName.setTextColor(Color.parseColor("#86c04f"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Cancelled":
                    holder.projectStatusName.setTextColor(Color.parseColor("#e21b24"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                    break;
            }
            switch (mRoadBlock.getStatusId()) {
                case 1:
                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                    break;
                case 2:
                    holder.projectStatusName.setTextColor(Color.parseColor("#7AA7EA"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);
                    break;
                case 3:
                    holder.projectStatusName.setTextColor(Color.parseColor("#86c04f"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);
                    break;
                case 4:
                    holder.projectStatusName.setTextColor(Color.parseColor("#e21b24"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    holder.projectStatusName.setTextColor(Color.parseColor("#1da9e7"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                    break;
            }
        }
    }

    /**
     * Shows the loading overlay for the detail request. StopLoader runs on every way that request
     * ends, including the exception path.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }
    /**
     * Built per request from ProjectsShared; both RoadBlockDetail and DeleteComments overwrite it.
     */
    Retrofit retrofit = null;
    /**
     * Kept so ClosingView can cancel the latest detail request. Retrofit then calls onFailure,
     * which hides the loader.
     */
    Call<ResponseRoadBlockDetailDAO> call_detail = null;
    public void ClosingView(){
        if (call_detail!=null)
            call_detail.cancel();
    }
    /**
     * Fetches the roadblock by id through ProjectAPI.GetRoadBlockById and handles the reply on the
     * main thread. It runs on the first view creation and on each EventBus message with
     * reloadRoadBlock set, and in both cases only on Wi-Fi.
     */
    public void RoadBlockDetail(){

        StartLoader();
        try
        {
        retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
        ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
        RoadBlockPostDetailDAO mRoadBlockPostDetailDAO = new RoadBlockPostDetailDAO();
        mRoadBlockPostDetailDAO.setRoadBlockId(mRoadBlock.getRoadBlockId());
        call_detail = projectAPI.GetRoadBlockById(mRoadBlockPostDetailDAO);
        call_detail.enqueue(new Callback<ResponseRoadBlockDetailDAO>() {
            @Override
            public void onResponse(Call<ResponseRoadBlockDetailDAO> call, Response<ResponseRoadBlockDetailDAO> response) {

                // The loader is hidden first, so a non-successful status or an empty body just
                // leaves the old data on screen.
                StopLoader();
                if (response.isSuccessful()){
                    if (response!=null && response.body()!=null)
                        ProjectsShared.getInstance().ShowPrettyJson(response.body());
                    if (response.body()!=null)
                        if (response.body().getResult()!=null){
                            if (response!=null && response.body()!=null)
                                if (response.body().getResult()!=null) {
                                    // The server copy replaces the argument copy, so later tab
                                    // switches, the menu and the delete all use the server fields.
                                    mRoadBlock = response.body().getResult();
                                    UpdateViewAccordingly();
                                    // Re-adds the child of the selected tab so it is built from
                                    // the fresh roadblock. The chain covers codes 0 to 6; for any
                                    // other code the current child stays in place.
                                    if (index == 0)
                                        ShowDetail();
                                    else if (index == 1)
                                        ShowActivities();
                                    else if (index == 2)
                                        ShowDeliverables();
                                    else if (index == 3)
                                        ShowBugs();
                                    else if (index == 4)
                                        ShowQA();
                                    else if (index == 6)
                                        ShowNotes();
                                }
                        }
                }
            }

            @Override
            public void onFailure(Call<ResponseRoadBlockDetailDAO> call, Throwable t) {
                StopLoader();
            }
        });}catch (Exception e){
            // An exception while building the request, for example from GetHttpRetrofit, hides the
            // loader and drops the request.
            StopLoader();
        }
    }
    /**
     * Fills the application's shared EventAppDAO with entity type "roadblock", the title (or the
     * RB-/IS- fallback) and the id. It then attaches this fragment's handler and sends the object
     * as a message to the application's handler. Without a shared EventAppDAO nothing is sent and
     * the flag is not set.
     */
    public void GetSSToken(){

        EventAppDAO mEventAppDAO = ProjectApplication.getInstance().getAppDAO();
        if (mEventAppDAO !=null){
            mEventAppDAO.setEntityType("roadblock");
            if (mRoadBlock!=null){
                if (mRoadBlock.getTitle() != null && mRoadBlock.getTitle().length() > 0){
                    holder.projectName.setText(mRoadBlock.getTitle());
                    mEventAppDAO.setEntityName(mRoadBlock.getTitle());
                }else{
                    if (mRoadBlock.isRoadBlock())
                    {
                        mEventAppDAO.setEntityName("RB-"+mRoadBlock.getRoadBlockId());
                    }else
                        mEventAppDAO.setEntityName("IS-"+mRoadBlock.getRoadBlockId());

                }
                mEventAppDAO.setEntityId(mRoadBlock.getRoadBlockId());
            }
            mEventAppDAO.setmHandler(mHandler);
            Handler h = ProjectApplication.getInstance().getmHandler();
            if (h!=null){
                Message msg = new Message();
                msg.obj = mEventAppDAO;
                h.sendMessage(msg);
            }
            // Static flag for other code to read. It is set only when the hand-off above ran.
            ProjectConstants.doNeedCallSSFromProjectDetail = true;
        }

    }
    /**
     * Maps menu items to tags for mSelected: "delete", the localized close string, or "addfix".
     * Any other item does nothing.
     */
    private void ShowMenu(View view, RoadBlockDAO mSelected) {
        PopupMenu popup = new PopupMenu(bContext, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId();
                if (i == R.id.action_delete) {
                    mSelected(mSelected,"delete");

                } else if (i == R.id.close_action) {
                    mSelected(mSelected,bContext.getString(R.string.close));

                } else if (i == R.id.addfix_action) {
                    mSelected(mSelected, "addfix");

                }
                return false;
            }
        });
        popup.inflate(R.menu.project_roadblock_menu);

        popup.show();
    }
    /**
     * Acts on the menu choice. Delete marks the roadblock with user action "delete" and opens the
     * confirmation sheet with mHandler and that roadblock; handleMessage is where such a marked
     * roadblock leads to DeleteComments.
     */
    public void mSelected(RoadBlockDAO mSelected, String Tag){
        if (Tag.equals("delete")){
            mSelected.setUserAction("delete");
            ConfirmDeleteFragmentBottomSheet a = new ConfirmDeleteFragmentBottomSheet(bContext);
            a.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "roadblock", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mSelected);

            a.show();
        }
        else if (Tag.equals(bContext.getString(R.string.close))){
            // Reached when the tag equals the localized close string the menu passed in.
            // startActivityForResult runs on the host activity, so result code 11 goes to that
            // activity's onActivityResult and not to this fragment. The add-fix branch does the
            // same with code 5.
            Intent createIntent = new Intent(bContext, CloseRoadblockActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(RoadBlockDAO.BUNDLE_KEY, mSelected);
            createIntent.putExtras(bundle);
            bContext.startActivityForResult(createIntent, 11);
        }
        else if (Tag.equals("addfix")){
            Intent createIntent = new Intent(bContext, AddEditBugActivity.class);
            Bundle bundle = new Bundle();

            EntityBugCreateDAO mResult = new EntityBugCreateDAO();
            mResult.setmProject(mProject);
            mResult.setmRoadBlock(mSelected);
            mResult.setSelectioType("roadblock");
            bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, mResult);
            createIntent.putExtras(bundle);
            bContext.startActivityForResult(createIntent, 5);
        }
    }
    /**
     * Looks up every view once from the root. R.id.progressbar is a LinearLayout used as the
     * loading overlay.
     */
    class ViewHolder {
        private final TextView tvToolbarTitle;
        private final ImageButton ibToolbarBack;
        private final ImageButton ibToolbarRight;
        private final LinearLayout qa_tabs;
        private final LinearLayout notes_tabs;
        private final LinearLayout details_tab_bar;
        private final LinearLayout activity_tab_bar;
        private final LinearLayout deliverables_tab_bar;
        private final LinearLayout qa_tab_bar;
        private final LinearLayout notes_tab_bar;
        Toolbar toolbar;
        private final TextView projectName;
        private final TextView lastSignedDate;
        private final TextView projectStatusName;
        private final LinearLayout lastSignDateRow;
        private final LinearLayout detail_tabs;
        private final LinearLayout activity_tabs;
        private final LinearLayout deliverables_tabs;
        private final TextView detail_text;
        private final TextView activity_text;
        private final TextView deliverables_text;
        private final TextView qa_text;
        private final TextView notes_text;
        private final LinearLayout fixes_tabs;
        private final LinearLayout fixes_tab_bar;
        private final TextView fixes_text;
        private final LinearLayout tracker_tabs;
        private final LinearLayout tracker_tabs_bar;
        private final TextView tracker_text;
        LinearLayout progressbar ;
        public ViewHolder(View v) {
            tracker_tabs = v.findViewById(R.id.tracker_tabs);
            tracker_tabs_bar = v.findViewById(R.id.tracker_tabs_bar);
            tracker_text = v.findViewById(R.id.tracker_text);
            qa_tabs = v.findViewById(R.id.qa_tabs);
            qa_tab_bar = v.findViewById(R.id.qa_tab_bar);
            qa_text = v.findViewById(R.id.qa_text);
            notes_tabs = v.findViewById(R.id.notes_tabs);
            notes_tab_bar = v.findViewById(R.id.notes_tab_bar);
            notes_text = v.findViewById(R.id.notes_text);
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            progressbar = v.findViewById(R.id.progressbar);
            projectName = v.findViewById(R.id.projectName);
            lastSignedDate = v.findViewById(R.id.lastSignedDate);
            projectStatusName = v.findViewById(R.id.projectStatusName);
            lastSignDateRow = v.findViewById(R.id.lastSignDateRow);
            detail_tabs = v.findViewById(R.id.detail_tabs);
            details_tab_bar = v.findViewById(R.id.details_tab_bar);
            activity_tabs = v.findViewById(R.id.activity_tabs);
            activity_tab_bar = v.findViewById(R.id.activity_tab_bar);
            activity_text = v.findViewById(R.id.activity_text);
            detail_text = v.findViewById(R.id.detail_text);
            deliverables_tabs =v.findViewById(R.id.deliverables_tabs);
            deliverables_tab_bar = v.findViewById(R.id.deliverables_tab_bar);
            deliverables_text = v.findViewById(R.id.deliverables_text);
            fixes_tabs = v.findViewById(R.id.fixes_tabs);
            fixes_tab_bar = v.findViewById(R.id.fixes_tab_bar);
            fixes_text = v.findViewById(R.id.fixes_text);
        }
    }
    /**
     * EventBus subscriber, registered in onStart and unregistered in onDestroy. Only messages with
     * reloadRoadBlock set, while on Wi-Fi, start a fresh detail request; DeleteComments posts such
     * a message.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (message.isReloadRoadBlock()) {
                RoadBlockDetail();
            }
        }
    }

    /**
     * The shared EventAppDAO loses its handler only if that handler is still this fragment's. A
     * handler set meanwhile by another screen is left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventAppDAO appDAO = ProjectApplication.getInstance().getAppDAO();
        if (appDAO != null && appDAO.getmHandler() == mHandler) {
            appDAO.setmHandler(null);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible. The isRegistered check keeps
        // EventBus from throwing on a second registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Deletes the roadblock by id through ProjectAPI.DeleteRoadBlock. It is reached only from
     * mHandler, for a roadblock marked "delete".
     */
    public void DeleteComments(RoadBlockDAO mSelected){
        try
        {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = projectAPI.DeleteRoadBlock(mSelected.getRoadBlockId());
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // Only a successful HTTP response posts the reload event and closes the
                    // activity. An error status or a network error shows a message and leaves the
                    // screen open.
                    if (!response.isSuccessful()) {
                        Toast.makeText(bContext, "Unable to delete the roadblock", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The reload message reaches every subscriber registered for EventMessage
                    // before the activity finishes.
                    EventMessage message = new EventMessage();
                    message.setReloadRoadBlock(true);
                    EventBus.getDefault().post(message);
                    getActivity().finish();
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    Toast.makeText(bContext, "Unable to delete the roadblock", Toast.LENGTH_SHORT).show();
                }
            });}catch (Exception e){
            // A failure while building the call shows the same message as a failed request.
            Toast.makeText(bContext, "Unable to delete the roadblock", Toast.LENGTH_SHORT).show();
        }
    }
}
