/*
 * Shows one board of a project, its done or its cancelled deliverables, as a counted, colored
 * header over a list, and lets the user act on each listed deliverable. Project, sprint and board
 * come from the fragment arguments. onCreateView builds the views and fills the header, and when a
 * sprint is set and Wi-Fi is connected it fetches the board's deliverables into the adapter. A
 * main-thread handler receives deliverable actions, "reload" requests and sprint-picker replies,
 * and turns each into a Retrofit call through DeliverableActions. Moving a deliverable to another
 * sprint takes two calls in order, remove then add, and fields hold the pending deliverable and
 * the chosen sprint between them.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.boards;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.boards.BoardsDoneCancelDeliverablesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.BoardsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.DeliverablesDoneCancelFilterPostDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AllBoardsDoneCancelDeliverablesFragment extends Fragment {

    public static final String ARG_OBJECT = "object";

    /**
     * Activity captured in onCreateView and used as the Context for Retrofit, the Wi-Fi check, the
     * layout manager and the sprint picker; it stays null if the fragment has no activity at that
     * point.
     */
    Activity bContext;
    View v_globale = null;
    ViewHolder holder;
    /**
     * Built on the main looper in onCreateView and handed to both the list adapter and the sprint
     * picker, so the messages they send are handled on the UI thread.
     */
    Handler mHandler;

    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    /**
     * The board's sprint title, compared lowercased with "done" or "cancelled", chooses the
     * endpoint, and its count and color fill the header.
     */
    BoardsSprintDAO mBoard = null;

    /**
     * Set from the picker reply and read again when the removal call of a "commit_to_other_sprint"
     * move succeeds, to supply the sprint id for the follow-up "commit".
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Deliverable waiting for a sprint choice; a picker reply that arrives while this is null is
     * ignored.
     */
    MyDeliverablesDAO mDeliverable = null;

    private RecyclerView.LayoutManager mRequirementLayout;
    private BoardsDoneCancelDeliverablesAdapter reqAdapter;

    InputMethodManager imm = null;

    /**
     * Gives the fragment only an empty argument bundle. onCreate looks for project, sprint and
     * board under their BUNDLE_KEY keys, so with nothing else added all three stay null, no header
     * is filled and no list is fetched.
     */
    public static AllBoardsDoneCancelDeliverablesFragment newInstance() {
        AllBoardsDoneCancelDeliverablesFragment fragment = new AllBoardsDoneCancelDeliverablesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            this.mSprint = (ProjectsSprintDAO) getArguments().getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
            this.mBoard = (BoardsSprintDAO) getArguments().getSerializable(BoardsSprintDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception es) {
        }

        // ViewHolder uses bContext for its layout manager and getActivity for the input method
        // service, and SetupTotals and GetProjectSprintList write into holder views, so the holder
        // must be built before either runs.
        v_globale = inflater.inflate(R.layout.fragment_all_boards_done_cancel_deliverables, container, false);

        holder = new ViewHolder(v_globale);

        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        if (mBoard != null) {
            SetupTotals();
        }

        // The request is asynchronous, and its callback runs after this method has assigned
        // mHandler, which initAdapter then passes to the adapter.
        if (mSprint != null && ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetProjectSprintList();
        }

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // msg.obj holds a MyDeliverablesDAO (menu action), a String ("reload") or a
                // ProjectsSprintDAO (picker reply); each try block casts to one type, and a failed
                // cast is swallowed so another block can handle the message.
                try {
                    MyDeliverablesDAO mDeliverable = (MyDeliverablesDAO) msg.obj;
                    if (mDeliverable != null) {
                        if (mDeliverable.isFromMenu()) {
                            // Menu actions equal to "owner" are dropped here; every other menu
                            // action is either posted or opens the sprint picker.
                            if (!mDeliverable.getUserActions().equals("owner")) {
                                if (mDeliverable.getUserActions().equals("cancel")) {
                                    SprintDelivareablesPostDAO action_postDAO = new SprintDelivareablesPostDAO();
                                    action_postDAO.setDeliverableId(mDeliverable.getDeliverableId());
                                    action_postDAO.setSprintId(mDeliverable.getSprintId());
                                    DeliverableActions(action_postDAO, mDeliverable.getUserActions(), mDeliverable);
                                } else if (mDeliverable.getUserActions().equals("delete")) {
                                    SprintDelivareablesPostDAO action_postDAO = new SprintDelivareablesPostDAO();
                                    action_postDAO.setDeliverableId(mDeliverable.getDeliverableId());
                                    action_postDAO.setSprintId(mDeliverable.getSprintId());
                                    DeliverableActions(action_postDAO, mDeliverable.getUserActions(), mDeliverable);
                                } else if (mDeliverable.getUserActions().equals("remove")) {
                                    SprintDelivareablesPostDAO action_postDAO = new SprintDelivareablesPostDAO();
                                    List<Integer> deliverables = new ArrayList<Integer>();
                                    deliverables.add(mDeliverable.getDeliverableId());
                                    action_postDAO.setDeliverableIds(deliverables);
                                    action_postDAO.setSprintId(mDeliverable.getSprintId());
                                    DeliverableActions(action_postDAO, mDeliverable.getUserActions(), mDeliverable);
                                } else if (mDeliverable.getUserActions().equals("commit")) {
                                    // The field must be qualified because the local variable of
                                    // the same name shadows it. Storing the deliverable lets the
                                    // picker reply, which carries only a sprint, find it again.
                                    AllBoardsDoneCancelDeliverablesFragment.this.mDeliverable = mDeliverable;
                                    ProjectsSprintDAO mProjectsSprintDAO = new ProjectsSprintDAO();
                                    mProjectsSprintDAO.setSprintId(mDeliverable.getSprintId());
                                    mProjectsSprintDAO.setTitle(mDeliverable.getSprintName());
                                    ProjectSprintSlectionOnlyFragmentBottomSheet mProjectSprintSlectionOnlyFragmentBottomSheet = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                    // Both commit actions open the same picker, seeded with the
                                    // deliverable's current sprint id and name; they differ only
                                    // in how the reply is handled further down.
                                    mProjectSprintSlectionOnlyFragmentBottomSheet.SetHandler(mHandler, mProject, mProjectsSprintDAO, false);
                                    mProjectSprintSlectionOnlyFragmentBottomSheet.show();
                                } else if (mDeliverable.getUserActions().equals("commit_to_other_sprint")) {
                                    AllBoardsDoneCancelDeliverablesFragment.this.mDeliverable = mDeliverable;
                                    ProjectsSprintDAO mProjectsSprintDAO = new ProjectsSprintDAO();
                                    mProjectsSprintDAO.setSprintId(mDeliverable.getSprintId());
                                    mProjectsSprintDAO.setTitle(mDeliverable.getSprintName());
                                    ProjectSprintSlectionOnlyFragmentBottomSheet mProjectSprintSlectionOnlyFragmentBottomSheet = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                    mProjectSprintSlectionOnlyFragmentBottomSheet.SetHandler(mHandler, mProject, mProjectsSprintDAO, false);
                                    mProjectSprintSlectionOnlyFragmentBottomSheet.show();
                                } else {
                                    SprintDelivareablesPostDAO action_postDAO = new SprintDelivareablesPostDAO();
                                    action_postDAO.setDeliverableId(mDeliverable.getDeliverableId());
                                    action_postDAO.setSprintId(mDeliverable.getSprintId());
                                    DeliverableActions(action_postDAO, mDeliverable.getUserActions(), mDeliverable);
                                }
                            }
                        }
                    }

                } catch (Exception es) {}

                try{
                    String message = (String) msg.obj;
                    if (message != null ) {
                        if(message.equals("reload")){
                            // Dropping the adapter makes initAdapter build a new one from the
                            // fresh result instead of appending it with AddAll onto the rows
                            // already shown.
                            if (mSprint != null && ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                if(reqAdapter != null){
                                    reqAdapter = null;
                                }
                                GetProjectSprintList();
                            }
                        }
                    }

                }catch(Exception es){}

                // A ProjectsSprintDAO is the sprint picked in the picker for the deliverable kept
                // on the fragment field.
                try {
                    ProjectsSprintDAO selectedSprint = (ProjectsSprintDAO) msg.obj;
                    MyDeliverablesDAO pending = AllBoardsDoneCancelDeliverablesFragment.this.mDeliverable;
                    if (selectedSprint != null && pending != null) {
                        selectedSprintToAddToSprint = selectedSprint;
                        SprintDelivareablesPostDAO action_postDAO = new SprintDelivareablesPostDAO();
                        List<Integer> deliverables = new ArrayList<Integer>();
                        deliverables.add(pending.getDeliverableId());
                        action_postDAO.setDeliverableIds(deliverables);
                        // For "commit" the deliverable goes straight into the chosen sprint. For
                        // "commit_to_other_sprint" the first call removes it from its current
                        // sprint, and DeliverableActions sends the add to
                        // selectedSprintToAddToSprint once that removal succeeds.
                        if (pending.getUserActions().equals("commit")) {
                            action_postDAO.setSprintId(selectedSprint.getSprintId());
                            DeliverableActions(action_postDAO, "commit", pending);
                        } else if (pending.getUserActions().equals("commit_to_other_sprint")) {
                            action_postDAO.setSprintId(pending.getSprintId());
                            DeliverableActions(action_postDAO, "commit_to_another_sprint", pending);
                        }
                        // Cleared after posting, so a later sprint reply without a new menu action
                        // does nothing.
                        AllBoardsDoneCancelDeliverablesFragment.this.mDeliverable = null;
                    }
                } catch (Exception es) {}

            }
        };

        return v_globale;
    }

    /**
     * Shows the loader, fills the filter from ProjectApplication with project, organization and
     * filterApplied, picks the endpoint by the board's title and enqueues the call. A result with
     * n > 0 items sets the board count to n, refreshes the header and feeds initAdapter. An empty
     * or missing result, an error status or a network failure shows the no-record card. An
     * exception while building the call, for instance with mProject null, stops the loader and
     * shows the same card.
     */
    public void GetProjectSprintList() {

        StartLoader();

        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            DeliverablesDoneCancelFilterPostDAO mRequirementsPostDAO = ProjectApplication.getInstance().GetDoneCancelDeliverablesPost();
            mRequirementsPostDAO.setProjectId(mProject.getProjectId());
            mRequirementsPostDAO.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            mRequirementsPostDAO.setFilterApplied(true);

            Call<ProjectBackLogListResultDAO> result = null;

            // A board title other than "done" or "cancelled", such as "In Progress", leaves result
            // null, so enqueue throws and the catch below shows the no-record card.
            if(mBoard != null){
                if(mBoard.getSprintTitle().toLowerCase().equals("done")) {
                    result = service.GetAllDoneDeliverablesv1(mRequirementsPostDAO);
                }else if(mBoard.getSprintTitle().toLowerCase().equals("cancelled")) {
                    result = service.GetAllCancelledDeliverablesv1(mRequirementsPostDAO);
                }
            }

            result.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO>call, Response<ProjectBackLogListResultDAO> response) {
                    // Every path through both callbacks stops the loader first, so the results box
                    // is visible again before the found or no-record state is chosen.
                    StopLoader();

                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null) {
                            if (response.body().getResult() != null && response.body().getResult() != null) {

                                // With 4 items, for example, the count becomes 4 and SetupTotals
                                // shows "4", and initAdapter then rewrites the header count as "
                                // (4)".
                                if (response.body().getResult().size()>0) {
                                    mBoard.setCount(response.body().getResult().size());
                                    SetupTotals();
                                    initAdapter(response.body().getResult());
                                }


                                if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    SuccessContact();
                                } else {
                                    UnSuccessContact();
                                }
                            } else {
                                UnSuccessContact();
                            }
                        } else {
                            UnSuccessContact();
                        }
                    } else {
                        UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call <ProjectBackLogListResultDAO> call, Throwable t) {
                    StopLoader();

                    UnSuccessContact();
                }
            });
        } catch (Exception es) {
            StopLoader();
            UnSuccessContact();

        }
    }

    /**
     * Fills the header from mBoard: the title, the raw count, and the bar tinted with SRC_IN so
     * the board color replaces the background's colors while keeping its shape. The color must be
     * a string Color.parseColor accepts, such as "#4CAF50"; parseColor throws on anything else.
     */
    private void SetupTotals(){
        if(mBoard != null){
            holder.board_title.setText(mBoard.getSprintTitle());
            holder.board_count.setText(""+mBoard.getCount());
            holder.bar_color.getBackground().setColorFilter(Color.parseColor(mBoard.getColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Applies the style on top of the activity theme, with force true so its values override the
     * ones already set, and stores the id in ProjectConstants.ThemeId, which onCreateView checks.
     * Nothing happens while the fragment has no context or is not added.
     */
    public void SetTheme(int themeId) {

        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;

        }

    }

    /**
     * Looks up the views once per inflated layout and sets up the list. It also fills the
     * fragment's imm and mRequirementLayout fields, so it must be built while the fragment is
     * attached to an activity.
     */
    class ViewHolder {
        RecyclerView project_list;
        LinearLayout progressbar, results_box,found_records,bar_color;
        CardView no_record;
        ProgressBar search_loader;
        TextView board_title,board_count;

        public ViewHolder(View base) {

            found_records = (LinearLayout) base.findViewById(R.id.found_records);
            bar_color = (LinearLayout) base.findViewById(R.id.bar_color);
            board_title = (TextView) base.findViewById(R.id.board_title);
            board_count = (TextView) base.findViewById(R.id.board_count);

            search_loader = (ProgressBar) base.findViewById(R.id.search_loader);

            // The search loader starts hidden; StartLoader and StopLoader switch the progressbar
            // layout, not this view.
            search_loader.setVisibility(View.GONE);

            progressbar = (LinearLayout) base.findViewById(R.id.progressbar);

            imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            results_box = (LinearLayout) base.findViewById(R.id.results_box);
            no_record = (CardView) base.findViewById(R.id.no_record);

            project_list = (RecyclerView) base.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // Any change in scroll state hides the soft keyboard for the fragment's window.
                // getView is checked because it returns null when the fragment has no view.
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            });

        }
    }

    /**
     * SuccessContact and UnSuccessContact switch between the found-records layout and the
     * no-record card, while StartLoader and StopLoader separately switch between progress and the
     * results box, so a load sets both pairs.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.found_records.setVisibility(View.VISIBLE);

    }

    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.found_records.setVisibility(View.GONE);
    }

    /**
     * When an adapter already exists the new items are appended with AddAll. Otherwise a non-empty
     * list creates the adapter, which also receives mHandler, mProject and mSprint, and an empty
     * list shows the no-record card. In either case the header count is then replaced by the
     * adapter's item count in parentheses.
     */
    private void initAdapter(List<MyDeliverablesDAO> mRequirements) {
        if (reqAdapter != null) {
            reqAdapter.AddAll(mRequirements);
            SuccessContact();

            reqAdapter.getItemCount();

        } else {
            if(mRequirements.size()>0) {
                reqAdapter = new BoardsDoneCancelDeliverablesAdapter(mRequirements, bContext, "", mProject, mHandler, false, mSprint);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();

                SuccessContact();

                SetUpSearch();

                SuccessContact();
            }else{
                UnSuccessContact();
            }
        }

        if(reqAdapter != null){
            holder.board_count.setText(" ("+reqAdapter.getItemCount()+")");
        }

    }

    private void SetUpSearch() {
    }

    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each action name to one endpoint. "new" goes back to new, "commit" adds to a sprint,
     * "done" completes, "missed" and "cancel" use two different cancel endpoints, "remove" and
     * "commit_to_another_sprint" both remove from the sprint, "delete" deletes and "plan" reopens.
     * Any other name leaves result null, and enqueue throws into the catch, so no request is sent.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO action_postDAO, String action, MyDeliverablesDAO deliver) {


        try {

            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> result = null;

            if (action.equals("new")) {
                result = service.BackToNew(action_postDAO);
            } else if (action.equals("commit")) {
                result = service.AddDeliverablesToSprint(action_postDAO);
            } else if (action.equals("done")) {
                result = service.CompleteDeliverable(action_postDAO);
            } else if (action.equals("missed")) {
                result = service.CancelDeliverable(action_postDAO);
            } else if (action.equals("remove")) {
                result = service.RemoveDeliverablesFromSprint(action_postDAO);
            } else if (action.equals("cancel")) {
                result = service.CancelDeliverableNew(action_postDAO);
            } else if (action.equals("delete")) {
                result = service.DeleteDeliverable(action_postDAO);
            } else if (action.equals("commit_to_another_sprint")) {
                result = service.RemoveDeliverablesFromSprint(action_postDAO);
            } else if (action.equals("plan")) {
                result = service.ReopenDeliverable(action_postDAO);
            }


            result.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {

                        // Second step of a move: the removal has succeeded, so the row is marked
                        // "Deleted" through the adapter, then this method runs again with "commit"
                        // and the sprint stored from the picker. That field must be set before the
                        // removal is sent, or this callback throws when it reads it.
                        if (action.equals("commit_to_another_sprint")) {
                            SprintDelivareablesPostDAO mSprintDelivareablesPostDAO = new SprintDelivareablesPostDAO();
                            mSprintDelivareablesPostDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());


                            List<Integer> deliverables = new ArrayList<>();
                            deliverables.add(deliver.getDeliverableId());
                            mSprintDelivareablesPostDAO.setDeliverableIds(deliverables);

                            if (reqAdapter != null) {
                                deliver.setDeliverableStatus("Deleted");
                                reqAdapter.SetStatusMultiple(mSprintDelivareablesPostDAO);
                            }

                            DeliverableActions(mSprintDelivareablesPostDAO, "commit", deliver);


                        } else {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }


                            // Only five actions change the local status text, and "missed" also
                            // records a tracker entry for the deliverable. "new", "commit" and
                            // "remove" still pass their ids to SetStatusMultiple but leave the
                            // status as it was.
                            if (reqAdapter != null) {

                                if (action.equals("done")) {
                                    deliver.setDeliverableStatus("Done");
                                } else if (action.equals("missed")) {
                                    deliver.setDeliverableStatus("Missed");
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(deliver.getDeliverableId(), bContext, mProject.getProjectId());
                                } else if (action.equals("delete")) {
                                    deliver.setDeliverableStatus("Deleted");
                                } else if (action.equals("cancel")) {
                                    deliver.setDeliverableStatus("Cancelled");
                                } else if (action.equals("plan")) {
                                    deliver.setDeliverableStatus("Planned");
                                }

                                reqAdapter.SetStatusMultiple(action_postDAO);

                                // The header then shows the adapter's current item count in
                                // parentheses, for example " (3)" with three items.
                                if(reqAdapter != null){
                                    holder.board_count.setText(" ("+reqAdapter.getItemCount()+")");
                                }

                            }
                        }

                    } else if (response != null && response.errorBody() != null) {
                        // Responses with an error status and an error body go to the shared error
                        // handler; network failures reach the empty onFailure and change nothing
                        // on screen.
                        ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        } catch (Exception es) {
        }

    }
}
