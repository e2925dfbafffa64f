/*
 * Shows a project's phases in two lists, a drag-reorderable one and a planning one, and lets the
 * user either add phases or pick a target phase for a pending move of items. On view creation it
 * reads the project and an optional move request from the arguments, then starts asynchronous
 * Retrofit calls that fetch the phase list, whether the project can be sequenced, and the stored
 * setting under SequenceKey; each callback writes shared fields such as project_actuals,
 * CanSequence and settingResult and updates views through holder. Dropping a dragged row posts its
 * new sort index, and when the cached sequential flag on mProject is "1" a follow-up call
 * re-sequences the phases and reloads the list. Toggling the sequential setting edits or adds the
 * setting, re-reads it and may trigger the same re-sequencing. In move mode the OK button writes
 * the chosen phase into every move post and hands the request back to the host activity as its
 * result.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.CreatePhaseActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.ProjectsPhasesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.ProjectsPlansPhasesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByToggleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PostGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseIsGetGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseIsSequentialDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.ListAddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MoveAndDeletePhaseItemsPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.SortPhasePost;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Its fields are shared between click listeners and network callbacks, so what a listener sees
 * depends on which responses have already arrived.
 */
public class AllProjectPhasesFragment extends Fragment {

    View v_globale = null;
    /**
     * Host activity captured in onCreateView; it is the context for every request, intent and
     * resource lookup below, and it also receives the results of startActivityForResult and
     * setResult.
     */
    Activity bContext;

    /**
     * Selected tab: 0 shows results_box with the reorderable list, 1 shows plans_box with the
     * planning list; SetUpTabs reads it to highlight the matching tab.
     */
    int index = 0;

    /**
     * Phase id taken from the move request and passed to both adapters; it stays 0 when there is
     * no move request.
     */
    int selectedPhaseId = 0;

    /**
     * Section id sent with every phase-list request; 0 unless a move request with posts supplied
     * one.
     */
    int selectedPhaseSectionId = 0;


    /**
     * Project read from the arguments under ProjectsDAO.BUNDLE_KEY; the requests read its id
     * directly, so it has to be supplied. Its IsProjectPhaseSequential string acts as the cached
     * sequential flag that the sort and sequencing code compare with "1" and "0".
     */
    ProjectsDAO mProject;

    ViewHolder holder;

    Retrofit retrofit = null;
    Call<PhasesResponseDAO> call = null;

   InputMethodManager imm = null;

    /**
     * Holds the request built by UpdatePhaseShort for the latest drop.
     */
    Call<ResponseDAO> sort_call = null;

    /**
     * Copy of the last non-empty phase list; null until the first successful load. Its size
     * decides the index given to a new phase and which box the tab handlers show.
     */
    List<PhasesDAO> project_actuals = null;

    int project_actuals_totals = 0;

    Handler handler = null;
    /**
     * Recreated on each drop just before the sort request is sent.
     */
    Handler sort_hand = null;

    /**
     * Last non-empty phase response body, forwarded to CreatePhaseActivity when adding a phase.
     */
    PhasesResponseDAO result;

    /**
     * Server answer from IsProjectPhaseSequential; false until it arrives or when the response has
     * no result. It decides whether the toolbar button opens the toggle row or shows an
     * information dialog.
     */
    boolean CanSequence = false;

    /**
     * Same key is used to read, add and edit the setting, so all three requests address one stored
     * value.
     */
    String SequenceKey = "phase_is_sequential";

    /**
     * Last setting read by GetGeneralSettingByKey; null means not loaded yet or not saved on the
     * server. Its value "1" or "0" decides which way the toggle flips.
     */
    GeneralSettingByKeyDAO settingResult = null;
    CustomPowerMenu iconMenu = null;

    ProjectsPlansPhasesAdapter planAdapter;

    /**
     * Move request from the arguments; when non-null the fragment runs in move mode with its own
     * title, an OK/Cancel row, hidden tabs, a move-specific phase endpoint and a hidden sequential
     * button.
     */
    ListAddItemToPhaseSectionPost movePosts;

    /**
     * Stores a handler supplied by the host.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Main-looper handler passed to both adapters; its handleMessage only delegates to the base
     * class.
     */
    Handler mHandler;
    /**
     * Drag helper attached to project_list; initAdapter detaches the previous one before creating
     * a new one, so only one helper handles drags at a time.
     */
    ItemTouchHelper touchHelper;

    private RecyclerView.LayoutManager mRequirementLayout;
    private ProjectsPhasesAdapter reqAdapter;
    private RecyclerView.LayoutManager mPlanLayout;


    public AllProjectPhasesFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument bundle; the caller has to put the project, and
     * optionally a move request, into getArguments() before onCreate, which reads them from there.
     */
    public static AllProjectPhasesFragment newInstance() {
        AllProjectPhasesFragment fragment = new AllProjectPhasesFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here so that onCreateView and SetUpToolbar already know whether
        // move mode applies.
        if (getArguments() != null) {

            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            movePosts = (ListAddItemToPhaseSectionPost) getArguments().getSerializable(ListAddItemToPhaseSectionPost.BUNDLE_KEY);

            // Only a move request holding at least one post selects the initial phase and section.
            // Any exception from the getters is swallowed: if the second getter throws,
            // selectedPhaseId keeps its new value while selectedPhaseSectionId stays 0.
            if (movePosts != null && movePosts.getPost() != null && movePosts.getPost().size() > 0) {
                try {
                    selectedPhaseId = movePosts.getCurrentphaseId();
                    selectedPhaseSectionId = movePosts.getPhaseSectionId();
                } catch (Exception e) {

                }
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // bContext stays null if the fragment has no activity yet; everything below relies on it.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {

        }

        // holder must be built after bContext is set, because the ViewHolder constructor uses
        // bContext for the list layout managers and getActivity() for the input service.
        v_globale = inflater.inflate(R.layout.fragment_all_projects_phases, container, false);
        holder = new ViewHolder(v_globale);


        // A theme id stored by an earlier SetTheme call is reapplied; 0 or below leaves the
        // current theme.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // The first phase load and a sequencing check run only when isWifiConnected reports true;
        // otherwise the lists stay as the layout inflates them. The sequencing check is requested
        // again further down regardless of the connection.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            IsProjectPhaseSequential();
            GetProjectPhaseList(false);

        }

        // Opens CreatePhaseActivity for a new phase whose index is one past the loaded count, e.g.
        // 3 loaded phases give 4, and 1 when nothing is loaded. mProject is updated before it is
        // serialized into the bundle.
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(bContext, CreatePhaseActivity.class);
                Bundle bundle = new Bundle();

                if (project_actuals != null && project_actuals.size() > 0) {
                    mProject.setPhase_index(project_actuals.size() + 1);
                } else {
                    mProject.setPhase_index(1);
                }

                bundle.putSerializable(PhasesResponseDAO.BUNDLE_KEY, result);
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

                intent.putExtras(bundle);
                // The request is started on the activity with code 1, so the activity, not this
                // fragment, receives the result.
                bContext.startActivityForResult(intent, 1);


            }
        });

        // Mirrors the floating button above, so either control opens the same screen with the same
        // computed index.
        holder.add_requirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(bContext, CreatePhaseActivity.class);
                Bundle bundle = new Bundle();

                if (project_actuals != null && project_actuals.size() > 0) {
                    mProject.setPhase_index(project_actuals.size() + 1);
                } else {
                    mProject.setPhase_index(1);
                }

                bundle.putSerializable(PhasesResponseDAO.BUNDLE_KEY, result);
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 1);


            }
        });

        // Handler bound to the main looper so messages sent by the adapters are processed on the
        // UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
            }
        };


        // Depends on movePosts from onCreate and on holder, so it must run after both are ready.
        SetUpToolbar();
        // Move confirmation: if no phase list has been loaded yet, reqAdapter is null and the tap
        // does nothing.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (reqAdapter != null) {

                    PhasesDAO selected = reqAdapter.getSelected();

                    // A selection and a move request with at least one post are both needed;
                    // otherwise the user is asked to select a phase.
                    if (selected!=null && movePosts != null && movePosts.getPost() != null && movePosts.getPost().size() > 0) {

                        // Every post receives the selected phase id and the id of that phase's
                        // section, so all items move to one target.
                        for(MoveAndDeletePhaseItemsPost post:movePosts.getPost())
                        {
                            post.setProjectPhaseSectionId(selected.getPhaseSections().getProjectPhaseSectionId());
                            post.setProjectPhaseId(selected.getProjectPhaseId());
                        }
                        movePosts.setUserAction("ConfirmMove");

                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ListAddItemToPhaseSectionPost.BUNDLE_KEY, movePosts);

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // Result code 1 with the updated request is what the host activity reads
                        // after this screen finishes.
                        bContext.setResult(1, intent);


                        if (isAdded()){
                            getActivity().finish();
                        }


                    } else {

                        ProjectsShared.getInstance().messageBox("Please select Phase", bContext);
                    }
                }


            }
        });

        // Runs after SetUpToolbar, which shows addRequirement outside move mode, so a non-admin
        // has the add controls hidden again.
        UpdateAdminView();

        IsProjectPhaseSequential();

        // The setting response decides whether the sequential toolbar button becomes visible.
        GetGeneralSettingByKey();

        // First tab: shows results_box when phases are loaded and no_record otherwise. The
        // sequential button appears only with "Phase" access and outside move mode, and the add
        // controls follow the same access check.
        holder.dasbhoard_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                SetUpTabs();

                if (project_actuals != null && project_actuals.size() > 0) {
                    holder.results_box.setVisibility(View.VISIBLE);
                    holder.plans_box.setVisibility(View.GONE);
                    holder.no_record.setVisibility(View.GONE);

                } else {
                    holder.no_record.setVisibility(View.VISIBLE);
                    holder.results_box.setVisibility(View.GONE);
                    holder.plans_box.setVisibility(View.GONE);
                }

                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "Phase")) {
                    if (movePosts != null) {
                        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                    } else {
                        holder.ibToolbarRight.setVisibility(View.VISIBLE);
                    }


                    holder.add_requirement.setVisibility(View.VISIBLE);
                    holder.addRequirement.setVisibility(View.VISIBLE);

                } else {
                    holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                    holder.add_requirement.setVisibility(View.GONE);
                    holder.addRequirement.setVisibility(View.GONE);

                }

            }
        });

        // Second tab: the sequential button and both add controls are hidden, and plans_box is
        // shown when phases are loaded.
        holder.requirement_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                holder.add_requirement.setVisibility(View.GONE);
                holder.addRequirement.setVisibility(View.GONE);
                index = 1;
                SetUpTabs();

                if (project_actuals != null && project_actuals.size() > 0 ) {
                    holder.results_box.setVisibility(View.GONE);
                    holder.plans_box.setVisibility(View.VISIBLE);
                    holder.no_record.setVisibility(View.GONE);


                } else {
                    holder.no_record.setVisibility(View.VISIBLE);
                    holder.results_box.setVisibility(View.GONE);
                    holder.plans_box.setVisibility(View.GONE);
                }

            }
        });


        // Initial highlight uses index 0, so the first tab appears selected on creation.
        SetUpTabs();

        return v_globale;
    }

    /**
     * Only hides the add controls for non-admins and never shows them; their visible state comes
     * from SetUpToolbar and the first-tab handler.
     */
    private void UpdateAdminView() {
        boolean is_admin = ProjectsShared.getInstance().IsUserAdmin();

        if (!is_admin) {

            holder.addRequirement.setVisibility(View.GONE);
            holder.add_requirement.setVisibility(View.GONE);

        }
    }

    /**
     * Sets the toolbar for move mode or normal mode and wires the back button, the sequential
     * button and the toggle icon.
     */
    private void SetUpToolbar() {

        holder.toolbar.setVisibility(View.VISIBLE);

        // In move mode the tabs are replaced by the OK/Cancel row and adding a phase is not
        // offered.
        if (movePosts != null) {

            holder.tvToolbarTitle.setText(bContext.getString(R.string.move_to_phase));
            holder.addRequirement.setVisibility(View.GONE);
            holder.buttons_row.setVisibility(View.VISIBLE);
            holder.tabs_view.setVisibility(View.GONE);

        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.phases));
            holder.addRequirement.setVisibility(View.VISIBLE);
            holder.buttons_row.setVisibility(View.GONE);
            holder.tabs_view.setVisibility(View.VISIBLE);

        }
        // The sequential button starts invisible and becomes visible only after a setting response
        // for a user with access outside move mode, or on a first-tab tap.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_menu_sequential_icon));
        // When sequencing is allowed, the icon is refreshed from the cached setting ("1" shows on,
        // "0" or any other value shows off) and sequential_row is toggled through its tag. The tag
        // starts as "hidden" in ViewHolder; any other tag value leaves the row unchanged.
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (CanSequence) {

                     if(settingResult!=null ) // Setting already loaded
                    {
                        if(settingResult.getSettingValue().equals("0"))
                        {
                            holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_off));
                        }else if(settingResult.getSettingValue().equals("1"))
                        {
                            holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_on));
                        }else
                        {
                            holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_off));
                        }
                    }


                    String state = (String) holder.sequential_row.getTag();


                    if (state.equals("hidden")) {
                        holder.sequential_row.setTag("shown");
                        holder.sequential_row.setVisibility(View.VISIBLE);




                    } else if (state.equals("shown")) {
                        holder.sequential_row.setTag("hidden");
                        holder.sequential_row.setVisibility(View.GONE);
                    }

                } else {

                    // Without sequencing permission only an information dialog is shown and the
                    // row is left alone.
                    ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.phases),bContext.getString(R.string.current_phase_not_in_sequence_miss_date),bContext.getString(R.string.ok),"",false,"",bContext);


                }

            }
        });


        holder.ibToolbarBack.setVisibility(View.VISIBLE);

        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");

        // Back simply finishes the host activity without setting a result.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();
            }
        });


        // Tapping the icon toggles the row and flips the stored setting: saved "1" sends "0",
        // saved "0" sends "1", and any other non-empty value sends nothing. A null or empty
        // setting is created with AddGeneralSetting, which saves "1".
        holder.isSequtialEnabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String state = (String) holder.sequential_row.getTag();


                if (state.equals("hidden")) {
                    holder.sequential_row.setTag("shown");
                    holder.sequential_row.setVisibility(View.VISIBLE);


                } else if (state.equals("shown")) {
                    holder.sequential_row.setTag("hidden");
                    holder.sequential_row.setVisibility(View.GONE);
                }

                // The button stays hidden until the next GetGeneralSettingByKey response makes it
                // visible again.
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);

                if(settingResult!=null && settingResult.getSettingValue().length()!=0) // Setting already saved
                {
                    if(settingResult.getSettingValue().equals("1"))
                    {
                        GeneralSettingToggle("0");
                    }else if(settingResult.getSettingValue().equals("0"))
                    {
                        GeneralSettingToggle("1");
                    }
                }else
                {
                   AddGeneralSetting();
                }
            }
        });
    }


    /**
     * Applies the style only while attached with a context, and records the id in the static
     * ProjectConstants.ThemeId so later instances reapply it in onCreateView.
     */
    public void SetTheme(int fromTheme) {

        if (bContext != null) {
            if (isAdded()) {

                getActivity().getTheme().applyStyle(fromTheme, true);
                ProjectConstants.ThemeId = fromTheme;
            }
        }
    }

    /**
     * Shows the reorderable list box over the empty card; plans_box is not touched.
     */
    private void SuccessContact() {

        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty card and hides the reorderable list box; plans_box is not touched.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    /**
     * With isMoreDataToLoad false this is a full load: the loader is shown and any empty or failed
     * response shows no_record. With true it runs quietly, e.g. an empty quiet reload leaves the
     * current list and views as they are.
     */
    public void GetProjectPhaseList(boolean isMoreDataToLoad) {

        if (isMoreDataToLoad == false) {
            StartLoader();
        }

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI cr = retrofit.create(ProjectAPI.class);

            GetProjectPhasePost post = new GetProjectPhasePost();
            post.setProjectId(mProject.getProjectId());
            post.setPhaseSectionId(selectedPhaseSectionId);

            // Move mode asks a separate endpoint for the phases that can serve as targets; both
            // take the same body.
            if (movePosts != null) {
                call = cr.GetProjectPhasesForMove(post);

            } else {
                call = cr.GetProjectPhases(post);

            }


            call.enqueue(new Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {

                    // The loader is hidden on every response path, including unsuccessful ones.
                    StopLoader();


                    if (response.isSuccessful()) {

                        if (response != null) {
                            if (response.body() != null) {
                                // Prints the parsed body through the shared helper before it is
                                // used.
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {


                                if (response.body().getResult().size() > 0) {
                                    // result and project_actuals are replaced only by a non-empty
                                    // list, so an empty response keeps the previous data for the
                                    // add buttons and tabs.
                                    result = response.body();
                                    if (project_actuals != null) {
                                        project_actuals = null;
                                    }
                                    project_actuals = new ArrayList<>();
                                    project_actuals.addAll(response.body().getResult());

                                    // Both adapters are rebuilt from the new list on every
                                    // successful load.
                                    initAdapter(response.body().getResult());
                                    SuccessContact();


                                } else {

                                    UnSuccessContact();
                                }

                            } else {

                                if (isMoreDataToLoad == false) {
                                    UnSuccessContact();
                                }
                            }

                        } else {

                            if (isMoreDataToLoad == false) {
                                UnSuccessContact();
                            }
                        }


                    } else {
                        if (isMoreDataToLoad == false) {
                            UnSuccessContact();

                        }
                    }


                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {

                    StopLoader();

                    if (isMoreDataToLoad == false) {
                        UnSuccessContact();
                    }


                }
            });


        } catch (Exception ex) {
            // Failures while building the request, such as a missing project, are treated like a
            // network failure.
            StopLoader();

            if (isMoreDataToLoad == false) {
                UnSuccessContact();
            }
        }
    }


    /***
     *
     * 2 Types of actions can be done
     *
     * 1. is for requirement setup
     * 2. for Planning
     */
    private void initAdapter(List<PhasesDAO> actuals) {


        // Both adapters are built over the same list instance; only the reorderable one receives
        // the drag listeners. The old touch helper is detached first so it stops handling
        // project_list.
        if (actuals != null && actuals.size() > 0) {

            //Update request part
            reqAdapter = new ProjectsPhasesAdapter(actuals, bContext, "", mProject, mHandler, selectedPhaseId, dragListener,stopDragListener);
            ItemMoveCallback callback = new ItemMoveCallback(reqAdapter);
            if (touchHelper != null) {
                touchHelper.attachToRecyclerView(null);
            }
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(holder.project_list);

            holder.project_list.setAdapter(reqAdapter);
            reqAdapter.notifyDataSetChanged();

            // Planning part
            planAdapter = new ProjectsPlansPhasesAdapter(actuals, bContext, "", mProject, mHandler, selectedPhaseId);
            // The planning adapter gets the same project, handler and selected phase but no drag
            // callbacks.
            holder.plan_list.setAdapter(planAdapter);
            planAdapter.notifyDataSetChanged();


            SuccessContact();

        } else {

            UnSuccessContact();

        }

    }
    /**
     * Adapter rows call this to begin a drag through the current touchHelper, which initAdapter
     * creates before the adapter is attached.
     */
    StartDragListener dragListener = new StartDragListener() {
        @Override
        public void requestDrag(RecyclerView.ViewHolder viewHolder) {
            touchHelper.startDrag(viewHolder);
        }
    };
    /**
     * The adapter calls this with the start and end positions once a drop finishes.
     */
    StopDragListener stopDragListener = this::onDragNDrop;

    /**
     * Reads the dragged item from the adapter's list at its start position and notifies the move.
     * The sort request uses a 1-based target, e.g. a drop at position 2 sends 3, while the old
     * index is the item's own sort index.
     */
    private void onDragNDrop(int fromPosition , int toPosition){
        if (reqAdapter!=null){


            PhasesDAO item_from = null;
            PhasesDAO item_to = null;
            List<PhasesDAO> items=reqAdapter.getAllItemList();
            if(items!=null && items.size()>0) {
                item_from= items.get(fromPosition);
                item_to= items.get(toPosition);

            }

            // With a project the move is animated; without one the whole list is redrawn.
            if (mProject!=null){
                reqAdapter.notifyItemMoved(fromPosition,toPosition);

            }else {
                reqAdapter.notifyDataSetChanged();

            }

                SortPhasePost post=new SortPhasePost();
                post.setProjectId(mProject.getProjectId());
                post.setProjectPhaseId(item_from.getProjectPhaseId());
                post.setNewSortIndex(toPosition+1);
                post.setOldSortIndex(item_from.getSortIndex());

                if(sort_hand!=null){
                    sort_hand=null;
                }
                sort_hand=new Handler();
                // The server answer decides whether the list is re-sequenced and reloaded;
                // otherwise the local order stays as dragged.
                UpdatePhaseShort(post);

        }
    }


    /**
     * All requests share one progress view, so with several requests in flight the first response
     * to finish hides it.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * EventBus handler: a reload request refreshes permission, setting and list in the same order
     * as onCreateView, again only when isWifiConnected reports true.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(PhaseEventMessage phaseEventMessage) {
        if (phaseEventMessage.isReloadPhases()) {
            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                IsProjectPhaseSequential();
                GetGeneralSettingByKey();
                GetProjectPhaseList(false);


            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration made in onStart is removed here, so events still arrive between onStop and
        // onDestroy.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Sends the new sort position. On success with a connection and a cached flag of "1", the
     * phases are re-sequenced and reloaded; with any other flag nothing further happens.
     */
    public void UpdatePhaseShort(SortPhasePost post) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI cr = retrofit.create(ProjectAPI.class);
            sort_call = cr.SortProjectPhase(post);
            sort_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    StopLoader();
                    if (response.isSuccessful()) {


                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            if (mProject != null) {
                                if (mProject.getIsProjectPhaseSequential().equals("1")) {
                                    MakeProjectPhaseSequential(mProject.getProjectId(), true);
                                }

                            }

                        }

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
     * Returns at once when the cached flag is "0". On success it reloads the list only when
     * isReload is true and always re-reads CanSequence; failures are ignored and the loader is not
     * used.
     */
    public void MakeProjectPhaseSequential(Integer projectId, boolean isReload) {
        if (mProject.getIsProjectPhaseSequential().equals("0")) {
            return;
        }
        try {
            ProjectAPI cr = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            cr.MakeProjectPhaseSequential(projectId).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {

                        if(isReload){
                            GetProjectPhaseList(false);
                        }

                        IsProjectPhaseSequential();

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
     * CanSequence changes only when the body carries a non-null result, so a failed or empty
     * answer keeps the previous value. The loader is hidden without having been shown here.
     */
    public void IsProjectPhaseSequential() {
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI cr = retrofit.create(ProjectAPI.class);


            Call<ResponseIsSequentialDAO> call = cr.IsProjectPhaseSequential(mProject.getProjectId());

            call.enqueue(new Callback<ResponseIsSequentialDAO>() {
                @Override
                public void onResponse(Call<ResponseIsSequentialDAO> call, Response<ResponseIsSequentialDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {


                        if (response != null && response.body() != null) {
                            if (response.body().getResult() != null) {

                                CanSequence = response.body().getResult();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseIsSequentialDAO> call, Throwable t) {

                }
            });


        } catch (Exception ex) {
        }
    }

    /**
     * Creates the sequential setting for this project with value "1"; creator name is first and
     * last name joined by a space, and both timestamps get "Z" appended to the shared date string.
     */
    public void AddGeneralSetting() {

        StartLoader();
        try {

            GeneralSettingByKeyDAO post=new GeneralSettingByKeyDAO();
            post.setSettingType("");
            post.setModule("Projects");
            post.setModuleId(mProject.getProjectId());
            post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            post.setSettingKey(SequenceKey);
            post.setSettingValue("1");
            post.setNote("");
            post.setDescription("");
            post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " +ProjectApplication.getInstance().getProjectUser().getLastName());
            post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() +"Z");
            post.setLastModifiedDate(ProjectsShared.getInstance().GetCurrentDateTime() +"Z");


            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI cr = retrofit.create(ProjectAPI.class);


            Call<ResponseDAO> call = cr.AddGeneralSetting(post);

            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {


                        if (response != null && response.body() != null ) {
                            // The setting is re-read so settingResult holds the saved record and
                            // later toggles edit it instead of adding again.
                            GetGeneralSettingByKey();

                            if (mProject != null) {

                                // The GetGeneralSettingByKey call above has not answered yet, so
                                // the value just saved is copied into the cached flag here.
                                mProject.setIsProjectPhaseSequential("1");
                                if (mProject.getIsProjectPhaseSequential().equals("1")) {
                                    MakeProjectPhaseSequential(mProject.getProjectId(), true);
                                }

                            }

                        }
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
     * Sends the given value as the new setting. On success the setting is re-read; only for "1" is
     * the cached flag set here and re-sequencing started, while for "0" the flag changes once
     * GetGeneralSettingByKey answers.
     */
    public void GeneralSettingToggle(String toggleValue) {

        StartLoader();
        try {

            GeneralSettingByToggleDAO post=new GeneralSettingByToggleDAO();

            post.setModule("Projects");
            post.setModuleId(mProject.getProjectId());
            post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            post.setSettingKey(SequenceKey);
            post.setSettingValue(toggleValue);

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI cr = retrofit.create(ProjectAPI.class);


            Call<ResponseIsGetGeneralSettingByKeyDAO> call = cr.EditGeneralSetting(post);

            call.enqueue(new Callback<ResponseIsGetGeneralSettingByKeyDAO>() {
                @Override
                public void onResponse(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Response<ResponseIsGetGeneralSettingByKeyDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {

                        GetGeneralSettingByKey();
                        if(toggleValue.equals("1")) {
                            if (mProject != null) {

                                // As in AddGeneralSetting, the new value is copied into the cached
                                // flag here, before the GetGeneralSettingByKey response arrives.
                                mProject.setIsProjectPhaseSequential(toggleValue);
                                if (mProject.getIsProjectPhaseSequential().equals("1")) {
                                    MakeProjectPhaseSequential(mProject.getProjectId(), true);
                                }

                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Throwable t) {

                    StopLoader();
                }
            });

        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Reads the setting by module, project id and key. The request body is built before the try,
     * so a missing project is not caught here.
     */
    public void GetGeneralSettingByKey() {

        PostGeneralSettingByKeyDAO post=new PostGeneralSettingByKeyDAO();
        post.setModule("Projects");
        post.setModuleId(mProject.getProjectId());
        post.setSettingKey(SequenceKey);

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI cr = retrofit.create(ProjectAPI.class);


            Call<ResponseIsGetGeneralSettingByKeyDAO> call = cr.GetGeneralSettingByKey(post);

            call.enqueue(new Callback<ResponseIsGetGeneralSettingByKeyDAO>() {
                @Override
                public void onResponse(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Response<ResponseIsGetGeneralSettingByKeyDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {


                        if (response != null && response.body() != null && response.body().getResult()!=null) {

                            // The saved value also becomes the cached sequential flag that
                            // UpdatePhaseShort and MakeProjectPhaseSequential compare.
                            settingResult = response.body().getResult();
                            mProject.setIsProjectPhaseSequential(settingResult.getSettingValue());


                            // Visibility rule matches the first-tab handler: shown only with
                            // "Phase" access and outside move mode.
                            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "Phase")) {
                                if (movePosts != null) {
                                    holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                                } else {
                                    holder.ibToolbarRight.setVisibility(View.VISIBLE);
                                }


                            } else {
                                holder.ibToolbarRight.setVisibility(View.INVISIBLE);


                            }


                        }else if(response != null && response.body()!=null )
                        {
                            // A body without a result leaves settingResult as it was, null on a
                            // first load, so the next toggle creates the setting.
                            response.body().getResult(); // setting not saved yet

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Throwable t) {

                }
            });


        } catch (Exception ex) {
        }
    }




    /**
     * Builds a one-item popup whose icon shows on for a saved "1" and off otherwise. It reads
     * settingResult directly, so the setting must already be loaded.
     */
    private void ShowMenu_(View v) {

        if (iconMenu != null) {
            iconMenu = null;
        }

        if (settingResult.getSettingValue().equals("0")) {
            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_sequence_off), bContext.getString(R.string.sequential_phase_dates)))
                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(5f)
                    .setMenuShadow(10f)
                    .build();

        } else if (settingResult.getSettingValue().equals("1")) {
            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_sequence_on), bContext.getString(R.string.sequential_phase_dates)))
                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(5f)
                    .setMenuShadow(10f)
                    .build();

        } else {
            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_sequence_off), bContext.getString(R.string.sequential_phase_dates)))
                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(5f)
                    .setMenuShadow(10f)
                    .build();
        }

        iconMenu.setWidth(800);

        iconMenu.showAsDropDown(v);
    }

    /**
     * Matches the item by its title and flips the setting the same way as the toggle icon, then
     * dismisses the menu.
     */
    private OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {

            if (item.getTitle().equals(bContext.getString(R.string.sequential_phase_dates))  ) {

                if(settingResult!=null && settingResult.getSettingValue().length()!=0){ // Setting already saved
                    if(settingResult.getSettingValue().equals("1"))
                    {
                        GeneralSettingToggle("0");
                    }else if(settingResult.getSettingValue().equals("0"))
                    {
                        GeneralSettingToggle("1");
                    }
                }else {
                    AddGeneralSetting();
                }
            }
            if (iconMenu != null) {
                iconMenu.dismiss();
            }

        }
    };

    /**
     * Finds and prepares the views; it uses the outer getActivity() and bContext, so it is
     * constructed only from onCreateView.
     */
    class ViewHolder {

        LinearLayout tabs_view, sequential_row;

        ImageView isSequtialEnabled;

        LinearLayout dasbhoard_tabs, requirement_tabs, dasbhoard_tabs_bar, requirement_tabs_bar;
        TextView dasbhoard_tabs_text, requirement_tabs_text;

        Button ok_btn, cancel_btn;

        LinearLayout buttons_row;

        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;


        FloatingActionButton addRequirement;
        Button add_requirement;
        LinearLayout progressbar;

        LinearLayout results_box, plans_box;
        CardView no_record;

        RecyclerView project_list,plan_list;

        public ViewHolder(View v) {

            tabs_view = v.findViewById(R.id.tabs_view);
            sequential_row = v.findViewById(R.id.sequential_row);
            // The toggle handlers compare this tag with "hidden" and "shown", so it must start as
            // one of them.
            sequential_row.setTag("hidden");

            isSequtialEnabled=v.findViewById(R.id.isSequtialEnabled);

            dasbhoard_tabs = v.findViewById(R.id.dasbhoard_tabs);
            requirement_tabs = v.findViewById(R.id.requirement_tabs);
            dasbhoard_tabs_bar = v.findViewById(R.id.dasbhoard_tabs_bar);
            requirement_tabs_bar = v.findViewById(R.id.requirement_tabs_bar);
            dasbhoard_tabs_text = v.findViewById(R.id.dasbhoard_tabs_tabs_text);
            requirement_tabs_text = v.findViewById(R.id.requirement_tabs_text);

            cancel_btn=v.findViewById(R.id.cancel_btn);
            // Cancel finishes the host activity without setting a result, so the move request is
            // not returned.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()){
                        getActivity().finish();
                    }
                }
            });

            buttons_row=v.findViewById(R.id.buttons_row);
            ok_btn=v.findViewById(R.id.ok_btn);

            toolbar=v.findViewById(R.id.toolbar);
            tvToolbarTitle=v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack=v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight=v.findViewById(R.id.ibToolbarRight);

            addRequirement=v.findViewById(R.id.addRequirement);
            add_requirement=v.findViewById(R.id.add_requirement);
            progressbar=v.findViewById(R.id.progressbar);
            // Kept in the outer field so both scroll listeners can hide the keyboard.
            imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


            results_box=v.findViewById(R.id.results_box);
            plans_box=v.findViewById(R.id.plans_box);
            no_record=v.findViewById(R.id.no_record);


            //List on Requirement
            project_list = (RecyclerView) v.findViewById(R.id.project_list);

            // Vertical list for the reorderable phases; fixed size tells RecyclerView that item
            // changes do not resize the list.
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);

            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());


            // When scrolling state changes, the keyboard is hidden using the fragment's root
            // window token; setOnScrollListener replaces any earlier listener.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });


            //List for Planning
            mPlanLayout = new LinearLayoutManager(bContext);
            // The planning list is set up the same way as the reorderable one.
            plan_list = (RecyclerView) v.findViewById(R.id.plan_list);
            plan_list.setHasFixedSize(true);

            plan_list.setLayoutManager(mPlanLayout);
            plan_list.setItemAnimator(new DefaultItemAnimator());


            plan_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                }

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
     * Resets both tabs to gray with hidden bars, then highlights the one matching index; any value
     * other than 0 or 1 leaves both unhighlighted.
     */
    private void SetUpTabs() {

        holder.dasbhoard_tabs_bar.setVisibility(View.INVISIBLE);
        holder.dasbhoard_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.requirement_tabs_bar.setVisibility(View.INVISIBLE);
        holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 0) {
            holder.dasbhoard_tabs_bar.setVisibility(View.VISIBLE);
            holder.dasbhoard_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));

        } else if (index == 1) {
            holder.requirement_tabs_bar.setVisibility(View.VISIBLE);
            holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));


        }
    }


}
