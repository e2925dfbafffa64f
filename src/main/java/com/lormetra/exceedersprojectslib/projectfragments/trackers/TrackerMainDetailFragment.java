/*
 * Shows one tracker inside a project: a header with its title and a coloured status label, a
 * toolbar, and four tabs that swap child fragments into R.id.request_fragment through
 * ProjectsShared. The project, the selection and the tracker arrive as Serializable arguments and
 * are read back in onCreate. Choices from the toolbar's overflow menu become Messages carrying a
 * TrackerDAO with a userAction string. A main-thread Handler dispatches them: it opens the detail
 * or edit activity, or calls SingleBugActions, which posts the change, broadcasts reload events on
 * EventBus and then refetches the tracker through GetBugDetails. EventBus messages that carry a
 * tracker also replace mTracker; registration runs in onStart and is undone in onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.trackers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.AddEditTrackersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.TrackerDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.CommonHistoryFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ResponseTrackerDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerActionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetCreateDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TrackerMainDetailFragment extends Fragment {
    /**
     * View references, found once from v_globale; they are built only on the first onCreateView,
     * and every UI method reads them.
     */
    ViewHolder holder;
    /**
     * The tracker on screen. GetBugDetails and the EventBus subscriber replace it, and menu clicks
     * write a userAction into it before handing it to the Handler.
     */
    TrackerDAO mTracker;
    ProjectsDAO mProject;
    /**
     * Passed unchanged to the detail and edit activities and to TrackerDetailsFragment; this class
     * never reads its contents.
     */
    InputTrackerPostDAO selection;

    /**
     * Last status-change or delete request that SingleBugActions built; it is reassigned on each
     * action.
     */
    Call<ResponseDAO> call_action=null;

    /**
     * Cached root view. When it is already set, onCreateView returns it without inflating again,
     * so the fragment keeps its views when its view is recreated.
     */
    View v_globale = null;
    /**
     * The detail-tab child fragment. The EventBus subscriber pushes refreshed trackers into it;
     * showHistory and ShowNotes use locals of the same name, so this field keeps the last detail
     * fragment.
     */
    TrackerDetailsFragment  projectDetailsFragment  =null;

    /**
     * Kept so the click listener can dismiss the menu after handling an item.
     */
    CustomPowerMenu iconMenu = null;

    /**
     * Selected tab code read by SetUpTabs: 0 for detail_tabs, 4 for qa_tabs, 5 for fixes_tabs, 6
     * for notes_tabs.
     */
    int index = 0;

    Retrofit retrofit =null;

    /**
     * Kept so the back button can cancel a detail fetch that is still pending.
     */
    Call<ResponseTrackerDetailDAO> call_detail =null;

    /**
     * Main-looper handler that receives menu and confirm-sheet messages whose obj is a TrackerDAO;
     * it is rebuilt on every onCreateView.
     */
    Handler mHandler;

    /**
     * Host activity captured in onCreateView; it stays null before then, yet resources, intents
     * and Retrofit all depend on it.
     */
    Activity bContext;

    public TrackerMainDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the three objects under their BUNDLE_KEY constants, so they survive fragment
     * recreation; onCreate reads the same keys back.
     */
    public static TrackerMainDetailFragment newInstance(ProjectsDAO mProject, InputTrackerPostDAO selection, TrackerDAO mTracker) {
        TrackerMainDetailFragment fragment = new TrackerMainDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, selection);
        args.putSerializable(TrackerDAO.BUNDLE_KEY, mTracker);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the three fields stay null; the methods below read mProject and
        // mTracker without checking.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            selection  = (InputTrackerPostDAO)getArguments().getSerializable(InputTrackerPostDAO.BUNDLE_KEY);
            mTracker= (TrackerDAO)getArguments().getSerializable(TrackerDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The activity is captured first because the Handler, SetTheme, SetUpToolbar and SetUpTabs
        // all use bContext.
        try{
            if (getActivity()!=null){
                bContext = getActivity();
            }
        }catch (Exception e){

        }


        // Dispatches on the userAction string. For example, "cancelled" builds a TrackerActionsDAO
        // with the tracker's id, statusId 2 and name "Cancelled", and SingleBugActions sends it as
        // a status update. Any other string is ignored.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                // Any exception here is swallowed, including a null obj, an obj that is not a
                // TrackerDAO, or a null userAction.
                try{
                    TrackerDAO mDelivery = (TrackerDAO)inputMessage.obj;
                    // "details" and "edit" differ only in the target activity. Because
                    // startActivityForResult is called on the activity, request code 5 comes back
                    // to the host activity's onActivityResult, not to this fragment.
                    if (mDelivery.getUserAction().equals("details")){
                        Intent it = new Intent(bContext, TrackerDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY,selection);
                        bundle.putSerializable(TrackerDAO.BUNDLE_KEY,mDelivery);
                        it.putExtras(bundle);
                        bContext.startActivityForResult(it,5);
                    }else if (mDelivery.getUserAction().equals("edit")){
                        Intent it = new Intent(bContext, AddEditTrackersActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY,selection);
                        bundle.putSerializable(TrackerDAO.BUNDLE_KEY,mDelivery);
                        it.putExtras(bundle);
                        bContext.startActivityForResult(it,5);
                    }else if (mDelivery.getUserAction().equals("delete")){
                        // Delete sends only the tracker id; the status fields stay unset.
                        TrackerActionsDAO mInput = new TrackerActionsDAO();
                        mInput.setTrackerId(mDelivery.getTrackerId());
                        SingleBugActions(mInput,mDelivery.getUserAction());
                    }else if (mDelivery.getUserAction().equals("cancelled")){
                        TrackerActionsDAO mInput = new TrackerActionsDAO();
                        mInput.setTrackerId(mDelivery.getTrackerId());
                        mInput.setStatusId(2);
                        mInput.setStatusName("Cancelled");
                        SingleBugActions(mInput,mDelivery.getUserAction());
                    }else if (mDelivery.getUserAction().equals("confirmed")){
                        // Confirm mirrors cancel but with statusId 3 and name "Confirmed";
                        // UpdateTrackerStatus receives both.
                        TrackerActionsDAO mInput = new TrackerActionsDAO();
                        mInput.setTrackerId(mDelivery.getTrackerId());
                        mInput.setStatusId(3);
                        mInput.setStatusName("Confirmed");
                        SingleBugActions(mInput,mDelivery.getUserAction());
                    }
                }catch (Exception e){

                }
            }
        };



        // On a reused view only the toolbar, its listeners and the theme are rebound. The header,
        // the tab highlight and the child fragment keep their earlier state.
        if (v_globale!=null){
            SetUpToolbar();
            if (ProjectConstants.ThemeId>0){
                SetTheme(ProjectConstants.ThemeId);
            }
            return v_globale;
        }

        // On first creation the order matters: holder must exist before SetTheme, SetUpToolbar,
        // UpdateViewAccordingly and SetUpTabs touch views, and ShowDetail fills the container
        // last.
        v_globale = inflater.inflate(R.layout.fragment_tracker_main_detail, container, false);
        holder = new ViewHolder(v_globale);

        if (ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();
        UpdateViewAccordingly();
        SetUpTabs();
        ShowDetail();
        return v_globale;
    }

    /**
     * Applies the style onto the host activity's theme with force set to true, so its attributes
     * overwrite existing ones, and records the id in ProjectConstants.ThemeId. It does nothing
     * when the fragment is detached or no activity was captured.
     */
    public void SetTheme(int ThemeId){
        if (bContext!=null&&isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }


    /**
     * Builds a fresh TrackerDetailsFragment each time with the current mTracker, and stores it so
     * later EventBus refreshes reach it.
     */
    private void ShowDetail(){
        Bundle mB = new Bundle();
        mB.putSerializable(InputTrackerPostDAO.BUNDLE_KEY,selection);
        mB.putSerializable(TrackerDAO.BUNDLE_KEY,mTracker);
        projectDetailsFragment = new TrackerDetailsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(projectDetailsFragment,mB,this, R.id.request_fragment);
    }

    /**
     * The history screen is keyed by the tracker id under the module name "tracker".
     */
    private void showHistory() {
        Bundle mB = new Bundle();

        HistoryAllPostInputDAO mInput = new HistoryAllPostInputDAO();
        mInput.setEntityId(mTracker.getTrackerId());
        mInput.setModule("tracker");
        mB.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY,mInput);

        CommonHistoryFragment projectDetailsFragment = new CommonHistoryFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(projectDetailsFragment,mB,this, R.id.request_fragment);
    }



    /**
     * Reuses the phase-guidelines screen by dressing the tracker as a phase. projectPhaseId takes
     * the tracker id, behaveLikeEntity is true with module "tracker", and the section has
     * projectPhaseSectionId 0, phaseSectionId 8, title "Notes" and an empty committed-items list.
     */
    private void ShowNotes(){
        // This local shadows the selection field; the field is not used in this method.
        PhasesDAO selection = new PhasesDAO();
        selection.setProjectPhaseId(mTracker.getTrackerId());
        selection.setTitle(mTracker.getTitle());
        selection.setProjectId(mProject.getProjectId());
        selection.setBehaveLikeEntity(true);
        selection.setBehaveLikeModule("tracker");
        PhasesSectionsDAO mSelectedSection = new PhasesSectionsDAO();

        mSelectedSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSelectedSection.setProjectPhaseSectionId(0);
        mSelectedSection.setPhaseSectionId(8);

        mSelectedSection.setPhaseSectionTitle("Notes");
        mSelectedSection.setProjectPhaseId(mTracker.getTrackerId());



        Bundle mB = new Bundle();
        mB.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
        mB.putSerializable(PhasesDAO.BUNDLE_KEY,selection);
        mB.putSerializable(PhasesSectionsDAO.BUNDLE_KEY,mSelectedSection);


        AllPhaseGuidelinesFragment projectDetailsFragment = new AllPhaseGuidelinesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(projectDetailsFragment,mB,this, R.id.request_fragment);
    }


    /**
     * Same disguise as ShowNotes, but for the Q&A screen: phaseSectionId 4 and title "Q&A".
     */
    private void ShowQA(){

        AllPhaseQAFragment projectDetailsFragment = new AllPhaseQAFragment();

        PhasesDAO selection = new PhasesDAO();
        selection.setProjectPhaseId(mTracker.getTrackerId());
        selection.setTitle(mTracker.getTitle());
        selection.setProjectId(mProject.getProjectId());
        selection.setBehaveLikeEntity(true);
        selection.setBehaveLikeModule("tracker");

        PhasesSectionsDAO mSelectedSection = new PhasesSectionsDAO();

        mSelectedSection.setCommittedItemsInThisSection(new ArrayList<>());
        mSelectedSection.setProjectPhaseSectionId(0);
        mSelectedSection.setPhaseSectionId(4);

        mSelectedSection.setPhaseSectionTitle("Q&A");
        mSelectedSection.setProjectPhaseId(mTracker.getTrackerId());

        Bundle mB = new Bundle();
        mB.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
        mB.putSerializable(PhasesDAO.BUNDLE_KEY,selection);
        mB.putSerializable(PhasesSectionsDAO.BUNDLE_KEY,mSelectedSection);


        ProjectsShared.getInstance().AddSubFragmentWithBundle(projectDetailsFragment,mB,this, R.id.request_fragment);
    }


    /**
     * Rebinds every toolbar and tab listener. It runs on first creation and again whenever a
     * cached view is returned.
     */
    private void SetUpToolbar(){
        holder.toolbar.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the button's space, so the title does not shift when
        // the user lacks project access.
        if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject,"")){
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        }else {
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
        }
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(v -> ShowMenu(v));


        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
        // Cancelling the pending detail fetch keeps its header update from running after finish;
        // Retrofit reports a cancelled call through onFailure, which only hides the loader.
        holder.ibToolbarBack.setOnClickListener(v -> {
            if (isAdded()){
                if (call_detail!=null) call_detail.cancel();
                getActivity().finish();
            }
        });

        // Redraws the highlight for the current index before the listeners are attached, so a
        // reused view shows the right tab.
        SetUpTabs();
        // Each tab sets index before calling SetUpTabs, because SetUpTabs reads the field to
        // choose the highlight.
        holder.detail_tabs.setOnClickListener(v -> {
            index = 0;
            SetUpTabs();
            ShowDetail();
        });

        // This tab's code is 4, and its click loads the history screen.
        holder.qa_tabs.setOnClickListener(v -> {
            index = 4;
            SetUpTabs();
            showHistory();
        });

        // This click changes only the highlight; no child fragment is loaded.
        holder.fixes_tabs.setOnClickListener(v -> {
           index = 5;
           SetUpTabs();
        });

        holder.notes_tabs.setOnClickListener(v -> {
            index = 6;
            SetUpTabs();
            ShowNotes();
        });

    }


    /**
     * Resets all four tabs to a hidden bar and gray text and resets the toolbar title, then
     * highlights the single tab matching index. For example, index 6 shows notes_tab_bar with
     * black notes_text. Any index other than 0, 4, 5 or 6 leaves every tab gray.
     */
    private void SetUpTabs(){
        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.fixes_tab_bar.setVisibility(View.INVISIBLE);
        holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));


        holder.tvToolbarTitle.setText(bContext.getString(R.string.log_details));

        if (index==0){
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (index == 4){
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (index == 5){
            holder.fixes_tab_bar.setVisibility(View.VISIBLE);
            holder.fixes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (index == 6){
            holder.notes_tab_bar.setVisibility(View.VISIBLE);
            holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }



    /**
     * Fills the header from mTracker. The status text and its background use the same colour;
     * SRC_IN tints the background drawable while keeping its shape. A status id other than 1, 2 or
     * 3 keeps whatever colour the label already had, and a null tracker leaves the header
     * untouched.
     */
    private void UpdateViewAccordingly(){
        if (mTracker!=null){
            holder.projectName.setText(mTracker.getTitle());
            holder.tv_status.setText(mTracker.getStatusName());
            int mStatusId = mTracker.getStatusId();
            switch (mStatusId){
                case 3:
                    holder.tv_status.setTextColor(Color.parseColor("#5BAA15"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
                    break;
                case 2:
                    holder.tv_status.setTextColor(Color.parseColor("#F46666"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
                    break;
                case 1:
                    holder.tv_status.setTextColor(Color.parseColor("#6E92F2"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#6E92F2"), PorterDuff.Mode.SRC_IN);
                    break;

            }
        }
    }


    /**
     * The loader is shown at the start of every network call and hidden in every callback and
     * catch.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
    }


    /**
     * GONE removes the loader from layout instead of just hiding it.
     */
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Deletes a set. Only a successful response whose code equals ProjectConstants.SUCCESS
     * broadcasts reloadSets and finishes the host activity.
     */
    public  void DeleteSet(SetCreateDAO mInput){
        StartLoader();
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = api.DeleteSet(mInput);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null &&response.body() !=null) ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)){
                            EventMessage mRefresh = new EventMessage();
                            mRefresh.setReloadSets(true);
                            EventBus.getDefault().post(mRefresh);
                            getActivity().finish();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
        }
    }


    /**
     * PopupMenu variant of the action menu. Edit, confirm and cancel post the tracker to mHandler
     * at once. Delete instead hands mHandler and the tracker to ConfirmDeleteFragmentBottomSheet,
     * so any delete message must come through that sheet.
     */
    private void ShowMenu_(View anchorV, final TrackerDAO mSelected){
        PopupMenu popup = new PopupMenu(bContext, anchorV);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.edit) {
                    mSelected.setUserAction("edit");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.confirmed) {
                    mSelected.setUserAction("confirmed");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.cancelled) {
                    mSelected.setUserAction("cancelled");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.delete) {
                    mSelected.setUserAction("delete");

                    final ConfirmDeleteFragmentBottomSheet mBottomSheetDialog = new ConfirmDeleteFragmentBottomSheet(bContext);
                    mBottomSheetDialog.SetHandler(mHandler,bContext.getString(R.string.delete_),bContext.getString(R.string.are_you_sure_to_delete),"deliverable",bContext.getString(R.string.delete_),bContext.getString(R.string.cancel_),mSelected);
                    mBottomSheetDialog.show();
                }
                return false;
            }
        });
        //Inflating the Popup using xml file
        popup.inflate(R.menu.project_trackers_menu);

        // Visibility depends on status. Status 1 shows both confirm and cancel, status 2 shows
        // only confirm, and status 3 shows only cancel. Any other status keeps the visibility set
        // in the menu resource.
        if (mSelected.getStatusId()==1){
                if (popup.getMenu().findItem(R.id.confirmed)!=null){
                    popup.getMenu().findItem(R.id.confirmed).setVisible(true);
                }

                if (popup.getMenu().findItem(R.id.cancelled)!=null){
                    popup.getMenu().findItem(R.id.cancelled).setVisible(true);
                }
        }else if (mSelected.getStatusId()==2){
                if (popup.getMenu().findItem(R.id.confirmed)!=null){
                    popup.getMenu().findItem(R.id.confirmed).setVisible(true);
                }

                if (popup.getMenu().findItem(R.id.cancelled)!=null){
                    popup.getMenu().findItem(R.id.cancelled).setVisible(false);
                }
        }else if (mSelected.getStatusId()==3){
                if (popup.getMenu().findItem(R.id.confirmed)!=null){
                    popup.getMenu().findItem(R.id.confirmed).setVisible(false);
                }

                if (popup.getMenu().findItem(R.id.cancelled)!=null){
                    popup.getMenu().findItem(R.id.cancelled).setVisible(true);
                }
        }

        popup.show();
    }

    /** Listener for the icon power menu item click event. */
    private final OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener =
            new OnMenuItemClickListener<IconPowerMenuItem>() {
                @Override
                public void onItemClick(int position, IconPowerMenuItem item) {
                    // Items are matched by their localized titles, so these strings must equal the
                    // titles ShowMenu adds. Delete waits for the confirm sheet, while the other
                    // items post mTracker to mHandler at once.
                    if (item.getTitle().equals(bContext.getString(R.string.delete_))) {

                        mTracker.setUserAction("delete");
                        final ConfirmDeleteFragmentBottomSheet mBottomSheetDialog = new ConfirmDeleteFragmentBottomSheet(bContext);
                        mBottomSheetDialog.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mTracker);
                        mBottomSheetDialog.show();

                    }else if (item.getTitle().equals(bContext.getString(R.string.edit_))) {
                        mTracker.setUserAction("edit");
                        if (mHandler != null) {
                            Message message = new Message();
                            message.obj = mTracker;
                            mHandler.sendMessage(message);
                        }
                    }else if (item.getTitle().equals(bContext.getString(R.string.cancel_))) {
                        mTracker.setUserAction("cancelled");
                        if (mHandler != null) {
                            Message message = new Message();
                            message.obj = mTracker;
                            mHandler.sendMessage(message);
                        }
                    }else if (item.getTitle().equals(bContext.getString(R.string.confirm))) {
                        mTracker.setUserAction("confirmed");
                        if (mHandler != null) {
                            Message message = new Message();
                            message.obj = mTracker;
                            mHandler.sendMessage(message);
                        }
                    }
                    // The menu closes after any item, including one whose title matches none of
                    // the branches.
                    if (iconMenu != null) iconMenu.dismiss();
                }
            };

    /**
     * Rebuilds the menu on every tap so its items reflect mTracker's current status.
     */
    private void ShowMenu(View anchorV){
        if (iconMenu!=null) iconMenu =null;

        IconPowerMenuItem cancelMenuItem = new IconPowerMenuItem(
                ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project)
                , bContext.getString(R.string.cancel_));

        IconPowerMenuItem confirmMenuItem = new IconPowerMenuItem(
                ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state)
                , bContext.getString(R.string.confirm));

        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                .addItem(new IconPowerMenuItem(
                        ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project)
                        , bContext.getString(R.string.edit_)))
                .addItem(new IconPowerMenuItem(
                        ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project)
                        , bContext.getString(R.string.delete_)))
                .addItem(cancelMenuItem)
                .addItem(confirmMenuItem)
                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(5f)
                .setMenuShadow(10f)
                .build();

        // Status 2 drops Cancel and status 3 drops Confirm. Other statuses keep all four items:
        // Edit, Delete, Cancel, Confirm.
        if (mTracker.getStatusId()==2){
            iconMenu.removeItem(cancelMenuItem);
        }else if (mTracker.getStatusId()==3){
            iconMenu.removeItem(confirmMenuItem);
        }

        // The menu width is a fixed 800 pixels, not scaled by screen density.
        iconMenu.setWidth(800);
        iconMenu.showAsDropDown(anchorV);
    }

    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        // The subscriber acts only when Wi-Fi is connected, the message asks to reload trackers,
        // and it carries a tracker. Then it replaces mTracker and refreshes both the header and
        // the detail child fragment, but only on API level N or higher.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)&&message.isReloadTrackers()&&message.getmTracker()!=null){
            mTracker = message.getmTracker();
            if (mTracker!=null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                UpdateViewAccordingly();
            }
            if (projectDetailsFragment!=null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                projectDetailsFragment.UpdateViewAccordingly(mTracker);
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The subscriber is removed only here, so it keeps receiving events while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart(){
        super.onStart();
        // onStart runs every time the fragment becomes visible; the check stops EventBus from
        // throwing on a second register.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }



    /**
     * Chooses the endpoint by action. "confirmed" and "cancelled" both call UpdateTrackerStatus,
     * with the status carried inside mInput, and "delete" calls DeleteTracker. Any other action
     * leaves call_action as it was; if that is still null, enqueue throws and the catch hides the
     * loader.
     */
    public  void SingleBugActions(TrackerActionsDAO mInput,String action){
        StartLoader();
        try{
            ProjectAPI api  = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            // The action string is the same one the Handler dispatched on, so the success branch
            // below can tell a delete apart from a status change.
            if (action.equals("confirmed")){
                call_action = api.UpdateTrackerStatus(mInput);
            }else if (action.equals("cancelled")){
                call_action = api.UpdateTrackerStatus(mInput);
            }else if (action.equals("delete")){
                call_action = api.DeleteTracker(mInput);
            }

            call_action.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // A successful HTTP response whose body carries the success code
                        // broadcasts a reload of trackers, sprints and the project list. A delete
                        // then closes the host activity. Other actions refetch this screen's own
                        // tracker so the header shows the new status.
                        if (response.body() == null || !response.body().getCode().equals(ProjectConstants.SUCCESS)) return;
                        EventMessage mRefresh = new EventMessage();
                        mRefresh.setReloadTrackers(true);
                        mRefresh.setReloadSprints(true);
                        mRefresh.setReloadProjectList(true);

                        EventBus.getDefault().post(mRefresh);
                        if (action.equals("delete")){
                            if (getActivity() != null) getActivity().finish();
                        }else {
                            // Refetches by mTracker's id, so the header picks up the status the
                            // server now holds.
                            GetBugDetails(mTracker);
                        }

                    } else {
                        // A non-2xx response with an error body goes to
                        // ProjectsShared.ErrorHandling for display.
                        if (response!=null&&response.errorBody()!=null)
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
        }
    }


    /**
     * Posts the tracker id and, when the body holds a result, replaces mTracker and redraws the
     * header. The detail child fragment is not updated here. The call is kept in call_detail so
     * the back button can cancel it.
     */
    public  void GetBugDetails(TrackerDAO mDeliverable){
        StartLoader();
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api  = retrofit.create(ProjectAPI.class);
            TrackerDetailPOST mInput = new TrackerDetailPOST();
            mInput.setTrackerId(mDeliverable.getTrackerId());
            call_detail = api.GetTrackerById(mInput);
            call_detail.enqueue(new Callback<ResponseTrackerDetailDAO>() {
                @Override
                public void onResponse(Call<ResponseTrackerDetailDAO> call, Response<ResponseTrackerDetailDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // A body without a result leaves the current tracker and header unchanged.
                        if (response!=null&&response.body()!=null&& response.body().getResult()!=null){
                            mTracker = response.body().getResult();
                            UpdateViewAccordingly();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseTrackerDetailDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
        }
    }


    /**
     * Looks up every view once from the root; the fields are null if the layout lacks a matching
     * id.
     */
    class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        LinearLayout progressbar;
        TextView projectName,tv_status;
        LinearLayout details_tab_bar,detail_tabs;
        LinearLayout qa_tabs,qa_tab_bar;
        LinearLayout fixes_tabs,fixes_tab_bar;
        LinearLayout notes_tabs,notes_tab_bar;
        TextView notes_text,fixes_text,qa_text,detail_text;



        public ViewHolder(View v) {

            toolbar = (Toolbar)v.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView)v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton)v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton)v.findViewById(R.id.ibToolbarRight);
            progressbar=v.findViewById(R.id.progressbar);
            projectName=v.findViewById(R.id.projectName);
            projectName=v.findViewById(R.id.projectName);
            tv_status=v.findViewById(R.id.tv_status);

            details_tab_bar=v.findViewById(R.id.details_tab_bar);
            detail_tabs=v.findViewById(R.id.detail_tabs);

            qa_tabs=v.findViewById(R.id.qa_tabs);
            qa_tab_bar=v.findViewById(R.id.qa_tab_bar);

            fixes_tabs=v.findViewById(R.id.fixes_tabs);
            fixes_tab_bar=v.findViewById(R.id.fixes_tab_bar);

            notes_tabs=v.findViewById(R.id.notes_tabs);
            notes_tab_bar=v.findViewById(R.id.notes_tab_bar);

            notes_text=v.findViewById(R.id.notes_text);
           fixes_text=v.findViewById(R.id.fixes_text);
          qa_text=v.findViewById(R.id.qa_text);
          detail_text=v.findViewById(R.id.detail_text);

        }
    }

}
