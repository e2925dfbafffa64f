/*
 * Shows the detail screen for one project phase: its header fields, a list of phase sections, a
 * generated-print attachment panel and a dates history tab. The project, phase and phase list
 * arrive as fragment arguments, and onCreateView builds the view and, when wifi is connected,
 * starts a chain of requests. That chain fetches the sections, then fetches the project's
 * containers, copies each matching container's extra info into its section, and finally hands the
 * list to a new adapter. The toolbar menu and a delete confirm sheet drive complete, delete, edit
 * and settings, and completing or deleting can chain into a resequencing request that posts a
 * reload event and finishes the host activity. EventBus messages, registered in onStart and
 * unregistered in onDestroy, reload the sections or the phase detail, while a main-looper Handler
 * receives messages from the adapter and the confirm sheet.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.CreatePhaseSettingsActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhaseEditActivity;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.GeneratedAttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.CommonHistoryFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.ProjectsPhaseDetailAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsOnlyContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhaseDeletePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsResponseDAO;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Its fields hold the phase and project being shown. Network callbacks, click listeners and the
 * Handler all read and write these fields, and Retrofit delivers the callbacks on the main thread
 * on Android, so no locking is used.
 */
public class AllProjectPhaseDetailFragment extends Fragment {
    private static final String[] PERMISSIONS_STORAGE = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The full phase list from the arguments. It is only forwarded to the edit activity from the
     * toolbar menu.
     */
    PhasesResponseDAO all_phases;
    /**
     * The project from the arguments. Its id, name, containers and sequential flag feed every
     * request built here.
     */
    ProjectsDAO mProject;
    /**
     * The phase from the arguments. GetProjectPhaseByID overwrites its fields and the sections
     * load stores its section list, so edit and settings launches always receive the latest copy.
     */
    PhasesDAO mPhase;
    /**
     * The inflated root view, returned from onCreateView and passed to the ViewHolder.
     */
    View v_globale = null;
    ViewHolder holder;
    /**
     * The host activity, captured in onCreateView. It serves as the Context for Retrofit,
     * resources, the popup and the bottom sheet, and it starts the edit and settings activities,
     * so their results go to the activity rather than this fragment.
     */
    Activity bContext;
    ProjectPreLoadResultDAO datafilled;
    /**
     * Reassigned from ProjectsShared on every request that uses the field.
     */
    Retrofit retrofit = null;
    /**
     * Holds only the most recent sections call; the other requests keep their calls in locals.
     */
    Call<PhasesSectionsResponseDAO> call = null;
    /**
     * Set inside the ViewHolder constructor and used by the list's scroll listener to hide the
     * keyboard.
     */
    InputMethodManager imm = null;
    /**
     * A copy of the last non-empty sections result. It is rebuilt on each load and cleared when a
     * reload event arrives.
     */
    List<PhasesSectionsDAO> project_actuals = null;
    int project_actuals_totals = 0;
    /**
     * Created in the ViewHolder constructor and attached to the sections list there.
     */
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * Rebuilt on every successful list load in initAdapter. It is set to null on a reload event,
     * so "stop_loaders" messages do nothing until a new adapter exists.
     */
    private ProjectsPhaseDetailAdapter reqAdapter;
    /**
     * Created in onCreateView on the main looper and handed to both the adapter and the delete
     * confirm sheet, which send their messages back through it.
     */
    Handler mHandler;
    Handler handler = null;
    public void setHandler(Handler h_search) {
        this.handler = h_search;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public AllProjectPhaseDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The selected tab: 0 is the sections tab and 1 is the dates history tab. SetUpTabs reads it
     * to decide which tab to highlight.
     */
    int index=0;
    GeneratedAttachmentFragment attachmentFragment=null;

    /**
     * The arguments bundle starts empty. Callers must add the project, phase and phase-list
     * entries before onCreate runs, because onCreate reads exactly those keys and a missing key
     * yields null.
     */
    public static AllProjectPhaseDetailFragment newInstance() {
        AllProjectPhaseDetailFragment fragment = new AllProjectPhaseDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pulls the three serialized objects out of the arguments. Nothing is read when the fragment
     * has no arguments at all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) getArguments().getSerializable(PhasesDAO.BUNDLE_KEY);
            all_phases = (PhasesResponseDAO) getArguments().getSerializable(PhasesResponseDAO.BUNDLE_KEY);
        }
    }

    /**
     * Order matters here: bContext must be set before the ViewHolder is built, because the
     * holder's layout manager uses it. Likewise holder must exist before the theme, the loader,
     * the listeners and the toolbar touch any view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Takes the host activity only when the fragment is attached; otherwise bContext stays as
        // it was.
        try {
            if(getActivity()!=null){
                bContext = getActivity();
            }

        } catch (Exception ex) {
        }



        v_globale = inflater.inflate(R.layout.fragment_all_projects_phase_detail, container, false);
        holder = new ViewHolder(v_globale);

        // Applies only a stored theme id greater than zero. SetTheme itself also requires bContext
        // to be set and the fragment to be added.
        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }
        // Sections are requested only on wifi. Without wifi the loader, result box and no-record
        // card keep whatever state the layout gives them.
        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
            GetProjectPhaseSections();
        }




        // The add button opens the phase settings activity for this project and phase, using
        // request code 1 through the host activity.
        holder.add_phase_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent is = new Intent(bContext, CreatePhaseSettingsActivity.class);
                Bundle b = new Bundle();
                b.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                b.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                is.putExtras(b);
                bContext.startActivityForResult(is, 1);

            }
        });


        // Receives messages posted through mHandler on the main thread. It is a Handler subclass
        // so the payload can be inspected by type.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                // This is where we define what happens when we get a message
                // The message will contain our Object which we can access with
                // inputMessage.obj
                super.handleMessage(inputMessage);

                // Each try block casts obj to one expected payload type. A mismatched type throws
                // ClassCastException, which that block's catch swallows, so only the block
                // matching the actual payload goes on to act.
                try{
                    PhasesSectionsDAO obj = (PhasesSectionsDAO) inputMessage.obj;

                }catch(Exception ex){

                }

                try{
                    PhaseDeletePost obj = (PhaseDeletePost) inputMessage.obj;

                    // Both "delete" and "complete" are forwarded to PhaseActions with the action
                    // string; any other action is ignored. The delete payload comes from the
                    // confirm sheet, which was given input2 with its action set to "delete".
                    if (obj != null && obj.getAction().equals("delete")) {
                        PhaseActions(obj,obj.getAction());

                    } else if (obj != null && obj.getAction().equals("complete")) {
                        PhaseActions(obj,obj.getAction());
                    }
                }
                catch (Exception ex){

                }

                // A "stop_loaders" string tells the current adapter to hide its loader. Nothing
                // happens while the adapter is null.
                try{
                    String str= (String) inputMessage.obj;
                    if (str.length() > 0 && str.equals("stop_loaders")) {
                        if (reqAdapter != null)
                            reqAdapter.DisableLoader();
                    }
                }catch (Exception ex){

                }


            }
        };


        // generator upload start
        AttachmentAllPostInputDAO inputdata = new AttachmentAllPostInputDAO();
        // Sets up the attachment query for this phase: module "phasegenerated", page 0, visible
        // mode 1 and, further down, a page size of 5.
        inputdata.setEntityId(mPhase.getProjectPhaseId());
        inputdata.setModule("phasegenerated");
        inputdata.setPageNo(0);
        inputdata.setVisibleMode(1);


        // Private attachments are allowed for admins, or for users who hold the private file
        // upload permission on this project; all other users are refused.
        if(ProjectsShared.getInstance().IsUserAdmin())
        {
            inputdata.setCanPrivateAttachment(true);
        }
        else if(ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION))
        {
            inputdata.setCanPrivateAttachment(true);
        }
        else
        {
            inputdata.setCanPrivateAttachment(false);
        }
        inputdata.setPageSize(5);
        // Describes the printable entity that the attachment fragment can generate. It carries the
        // phase id and title, the project id and name, and a page URL.
        GenereatePrintEntityDAO data = new GenereatePrintEntityDAO();
        data.setEntityId(""+mPhase.getProjectPhaseId());
        data.setEntityTitle(mPhase.getTitle());
        data.setModule("phasegenerated");
        // The current date time from ProjectsShared, with a literal "Z" appended.
        data.setDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        data.setModuleId("" + mProject.getProjectId());
        data.setModuleTitle(mProject.getProjectName());
        // Picks the server label "live" or "dev" from the ProjectConstants.isLIVE flag; the label
        // is then embedded in the print URL.
        String server = ProjectConstants.isLIVE ? "live" : "dev";
        String projectName = mProject.getProjectName();
        // URL-encodes the project name as UTF-8. If encoding throws, the raw name set on the line
        // above is kept.
        try {
            projectName = URLEncoder.encode(mProject.getProjectName(), "UTF-8");
        } catch (Exception ex) {
        }
        // Builds the print page URL from the project id, the phase id, the server label, and the
        // logged-in user's id and organization id.
        data.setUrl(GetPrintPDFNEW(mProject.getProjectId(), projectName, mPhase.getProjectPhaseId(), server, ProjectApplication.getInstance().getProjectUser().getUserId(), ProjectApplication.getInstance().getProjectUser().getOrganizationId()));
        data.setModule("phasegenerated");
        data.setCanDelete(true);
        data.setCanAdd(true);

        // Bundles the print entity, the attachment query and the project, then hosts a
        // GeneratedAttachmentFragment in the attachment_fragment container.
        Bundle bd_generate = new Bundle();
        bd_generate.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, data);
        bd_generate.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, inputdata);
        bd_generate.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);


        attachmentFragment = new GeneratedAttachmentFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(attachmentFragment, bd_generate, this, R.id.attachment_fragment);
        // generator upload end

        SetUpToolbar();
        // Fills the header rows from mPhase only when a phase was passed in.
        if (mPhase != null) {
            UpdateViewAccordingly();
        }

        // Tab 0 shows the sections row and hides the dates history row.
        holder.requirement_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SetUpTabs();

                holder.sections_row.setVisibility(View.VISIBLE);

                holder.dates_history_row.setVisibility(View.GONE);
            }
        });
        // Tab 1 shows the dates history row. On every tap it creates a new CommonHistoryFragment
        // for module "PhaseDates" and the phase id, and places it in the request_fragment
        // container.
        holder.backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SetUpTabs();

                holder.sections_row.setVisibility(View.GONE);

                holder.dates_history_row.setVisibility(View.VISIBLE);
                // History Log

                Bundle bd_log = new Bundle();

                HistoryAllPostInputDAO input_log = new HistoryAllPostInputDAO();
                input_log.setEntityId(mPhase.getProjectPhaseId());
                input_log.setModule("PhaseDates");
                bd_log.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY, input_log);
                CommonHistoryFragment log_fragment = new CommonHistoryFragment();
                ProjectsShared.getInstance().AddSubFragmentWithBundle(log_fragment, bd_log, AllProjectPhaseDetailFragment.this, R.id.request_fragment);


            }
        });






        // index is still 0 at this point, so the sections tab starts out highlighted.
        SetUpTabs();
        return v_globale;
    }





    /**
     * Copies mPhase into the header views. Each optional row is hidden when its field is null or
     * empty, so calling this again after GetProjectPhaseByID refreshes every row.
     */
    private void UpdateViewAccordingly() {
        if (mPhase != null) {

            // Only admins see the add-section button. INVISIBLE still keeps its space in the
            // layout.
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                holder.add_phase_section.setVisibility(View.VISIBLE);
            } else {
                holder.add_phase_section.setVisibility(View.INVISIBLE);
            }

            holder.phaseTitle.setText(mPhase.getTitle());

            if (mPhase.getPhaseId() != null && mPhase.getPhaseId().length() > 0) {
                holder.phaseID.setText(mPhase.getPhaseId());
                holder.phase_id_row.setVisibility(View.VISIBLE);
            } else {
                holder.phase_id_row.setVisibility(View.GONE);
            }
            if (mPhase.getPhaseOwner() != null && mPhase.getPhaseOwner().length() > 0) {
                holder.phaseowner.setText(mPhase.getPhaseOwner());
                // The owner id is stored as the view's tag next to the displayed owner name.
                holder.phaseowner.setTag(mPhase.getOwnerId());
                holder.phaseowner_row.setVisibility(View.VISIBLE);
            } else {
                holder.phaseowner_row.setVisibility(View.GONE);
            }

            if (mPhase.getStartDate() != null && mPhase.getStartDate().length() > 0) {
                // Start and due dates are passed through getDisplayDateTime with false as its
                // second argument before display.
                holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mPhase.getStartDate(), false));
                holder.start_date_row.setVisibility(View.VISIBLE);
            } else {
                holder.start_date_row.setVisibility(View.GONE);
            }

            if (mPhase.getDueDate() != null && mPhase.getDueDate().length() > 0) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mPhase.getDueDate(), false));
                holder.due_date_row.setVisibility(View.VISIBLE);
            } else {
                holder.due_date_row.setVisibility(View.GONE);
            }

            if (mPhase.getExtraInfo() != null && mPhase.getExtraInfo().length() > 0) {

                // Text longer than 100 characters starts collapsed, cut by toSubStr to 100
                // characters and tagged "col". Each tap flips the tag between "col" and "exp" and
                // swaps between the cut and the full text. For example, a 250-character
                // description shows its cut form, then the full 250 characters after one tap, then
                // the cut form again after a second tap.
                if (mPhase.getExtraInfo().length() > 100) {
                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mPhase.getExtraInfo(), 100));
                    holder.projectDescription.setTag("col");
                    holder.projectDescription.setOnClickListener(view -> {
                        String tg = (String) holder.projectDescription.getTag();
                        if (tg != null) {
                            if (tg.equals("col")) {
                                holder.projectDescription.setTag("exp");
                                holder.projectDescription.setText(mPhase.getExtraInfo());
                            } else if (tg.equals("exp")) {
                                holder.projectDescription.setTag("col");
                                holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mPhase.getExtraInfo(), 100));

                            }
                        }


                    });
                } else {
                    // Text of 100 characters or fewer is shown in full with no tap handling.
                    holder.projectDescription.setText(mPhase.getExtraInfo());
                }
                holder.available_description.setVisibility(View.VISIBLE);
            } else {
                holder.available_description.setVisibility(View.GONE);
            }


            // The status row is shown only when the phase state equals 1.
            if(mPhase.getState()==1){
                holder.status_row.setVisibility(View.VISIBLE);
            }
            else{
                holder.status_row.setVisibility(View.GONE);
            }



            holder.tvToolbarTitle.setText(mPhase.getTitle());
        }
    }

    /**
     * Must run after holder exists and mPhase is set, because it reads the phase title and access
     * for this project and phase.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(mPhase.getTitle());


        // The more button and the tabs bar appear only when UserHasPhasesAccess passes with true
        // as both flags. Otherwise the button becomes INVISIBLE and the tabs are removed with
        // GONE.
        if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, true, mPhase, true)) {
            holder.ibToolbarRight.setVisibility(View.VISIBLE);

            holder.tabs_view.setVisibility(View.VISIBLE);

        } else {
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
            holder.tabs_view.setVisibility(View.GONE);

        }
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view);
            }
        });


        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");

        // Back closes the whole host activity rather than popping this fragment.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


    }


    /**
     * Applies the style to the activity theme with force set to true. It also stores the id in the
     * static ThemeId, so later instances apply it again in onCreateView.
     */
    public void SetTheme(int id) {
        if (bContext != null && isAdded()) {
            this.getActivity().getTheme().applyStyle(id, true);
            ProjectConstants.ThemeId = id;

        }
    }

    /**
     * Shows the results box and hides the no-record card.
     */
    private void SuccessContact() {
        holder.no_record_phase.setVisibility(View.GONE);
        holder.results_box_phase.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the no-record card and hides the results box.
     */
    private void UnSuccessContact() {
        holder.no_record_phase.setVisibility(View.VISIBLE);
        holder.results_box_phase.setVisibility(View.GONE);
    }



    /**
     * First step of the load chain. A non-empty section list triggers GetProjectContainerListShow,
     * while any other outcome shows the no-record card.
     */
    public void GetProjectPhaseSections() {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);


            GetProjectPhaseSectionPost input = new GetProjectPhaseSectionPost();
            input.setProjectId(mProject.getProjectId());
            input.setProjectPhaseId(mPhase.getProjectPhaseId());

            // The request body carries the project id and the project phase id.
            call = api.GetProjectPhaseSections(input);
            call.enqueue(new Callback<PhasesSectionsResponseDAO>() {


                @Override
                public void onResponse(Call<PhasesSectionsResponseDAO> call, Response<PhasesSectionsResponseDAO> response) {
                    // The loader is hidden first, but GetProjectContainerListShow shows it again
                    // for the second request.
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // A null body, a null result or an empty result all end in
                        // UnSuccessContact. Only a non-empty list is stored on mPhase and copied
                        // into project_actuals.
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                if (response.body().getResult().size() > 0) {
                                    mPhase.setResult(response.body().getResult());
                                    if(project_actuals!=null){
                                        project_actuals=null;
                                    }
                                    project_actuals=new ArrayList<>();
                                    project_actuals.addAll(response.body().getResult());

                                }
                                // The raw result list is passed on so that container info can be
                                // merged into it before display.
                                GetProjectContainerListShow(response.body().getResult());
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
                public void onFailure(Call<PhasesSectionsResponseDAO> call, Throwable t) {
                    StopLoader();
                    UnSuccessContact();
                }
            });
        } catch (Exception ex) {
            // Any exception while building or enqueuing the request hides the loader and shows the
            // no-record card.
            StopLoader();
            UnSuccessContact();
        }
    }

    /**
     * Refreshes mPhase from the server and redraws the header. Only fields that come back non-null
     * overwrite the stored ones, so a field missing from the response keeps its old value. On
     * failure only the loader is hidden and the view is left as it was.
     */
    public void GetProjectPhaseByID() {

        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<PhasesDetailResponseDAO> call = null;
            call = api.GetProjectPhaseById(mPhase.getProjectPhaseId());
            call.enqueue(new Callback<PhasesDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesDetailResponseDAO> call, Response<PhasesDetailResponseDAO> response) {
                    StopLoader();


                    // Fields are copied only when the response succeeded and carries a result.
                    if (response.isSuccessful() && response.body().getResult() != null) {


                    if(response.body().getResult().getTitle()!=null){
                        mPhase.setTitle(response.body().getResult().getTitle());

                    }

                        if(response.body().getResult().getExtraInfo()!=null){
                            mPhase.setExtraInfo(response.body().getResult().getExtraInfo());
                        }

                        if(response.body().getResult().getStartDate()!=null){
                            mPhase.setStartDate(response.body().getResult().getStartDate());
                        }

                        if(response.body().getResult().getDueDate()!=null){
                            mPhase.setDueDate(response.body().getResult().getDueDate());
                        }


                        if(response.body().getResult().getOwnerId()!=null){
                            mPhase.setOwnerId(response.body().getResult().getOwnerId());
                        }
                        if(response.body().getResult().getPhaseOwner()!=null){
                            mPhase.setPhaseOwner(response.body().getResult().getPhaseOwner());
                        }


                        // Redraws every header row from the updated mPhase.
                        UpdateViewAccordingly();

                    }
                }

                @Override
                public void onFailure(Call<PhasesDetailResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {

            StopLoader();
        }
    }


    /**
     * Creates a fresh adapter over the list, passing an empty string along with the project, the
     * phase and mHandler. A null or empty list shows the no-record card instead.
     */
    private void initAdapter(List<PhasesSectionsDAO> result) {
        // Initializing the adapter
        if (result != null && result.size() > 0) {


            reqAdapter = new ProjectsPhaseDetailAdapter(result, bContext, "", mProject, mPhase, mHandler);
            holder.sections_list.setAdapter(reqAdapter);
            reqAdapter.notifyDataSetChanged();
            SuccessContact();
        } else {
            UnSuccessContact();
        }
    }

/**
 * Shows the shared progress view. Every request path calls StopLoader in each of its outcomes.
 */
public void StartLoader(){
   holder.progressbar.setVisibility(View.VISIBLE);
}



    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Handles PhaseEventMessage posts. A section reload happens only on wifi and drops the cached
     * list and the adapter before fetching again. A detail reload is checked separately, so a
     * single event can trigger both requests.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(PhaseEventMessage event) {
        if (event.isReloadSections()) {


            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

                if (project_actuals != null) {
                    project_actuals.clear();
                    project_actuals = null;
                }
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                GetProjectPhaseSections();
            }
        }


        if (event.isSetReloadPhaseDetail()) {
            GetProjectPhaseByID();
        }

    }

    /**
     * Unregisters when the fragment is destroyed, so events are still delivered while the fragment
     * is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The isRegistered check matters because onStart runs again after every stop, and EventBus
     * rejects registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Sends a delete with the whole input, or a complete with the boxed phase id. Any other type
     * leaves call null, so enqueue throws and the catch only hides the loader.
     */
    public void PhaseActions(PhaseDeletePost input, String type) {
        StartLoader();

        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;


            if (type.equals("delete")) {
                call = api.DeleteProjectPhase(input);
            }


            if (type.equals("complete")) {
                call = api.CompleteProjectPhase(Integer.valueOf(input.getProjectPhaseId()));
            }


            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();



                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }




                        // After a successful delete, a project flagged "1" for sequential phases
                        // also requests resequencing. A reload-phases event is then posted and the
                        // host activity finishes while the fragment is still added.
                        if (type.equals("delete")) {
                            if (mProject!=null && mProject.getIsProjectPhaseSequential().equals("1")) {
                                MakeProjectPhaseSequential(mProject.getProjectId());
                            }
                            PhaseEventMessage pEvent = new PhaseEventMessage();
                            pEvent.setReloadPhases(true);
                            EventBus.getDefault().post(pEvent);
                            if(isAdded()){
                                getActivity().finish();
                            }

                        } else if (type.equals("complete")) {
                            // After a successful complete, a sequential project requests
                            // resequencing, which finishes the activity when it returns. The phase
                            // detail is also reloaded.
                            if (mProject!=null && mProject.getIsProjectPhaseSequential().equals("1")) {
                                MakeProjectPhaseSequential(mProject.getProjectId());
                            }
                            GetProjectPhaseByID();

                        }
                    }
                    else {
                        // An unsuccessful response with an error body is passed to ErrorHandling
                        // along with the host activity.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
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
     * Returns at once for projects flagged "0". Otherwise it asks the server to resequence the
     * phases, and in every outcome, including exceptions, it finishes the host activity if the
     * fragment is still added. Only a successful response also posts a reload-phases event first.
     */
    public void MakeProjectPhaseSequential(Integer id) {

        if(mProject.getIsProjectPhaseSequential().equals("0")){
            return;
        }

        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            call = api.MakeProjectPhaseSequential(id);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {


                    if (response.isSuccessful()) {
                        if(isAdded()) {
                            PhaseEventMessage pEvent = new PhaseEventMessage();
                            pEvent.setReloadPhases(true);
                            EventBus.getDefault().post(pEvent);
                            getActivity().finish();

                        }

                    }
                    else{

                        if(isAdded()) {
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    if(isAdded()) {
                        getActivity().finish();
                    }
                }
            });
        } catch (Exception ex) {
            if(isAdded()) {
                getActivity().finish();
            }

        }
    }


    /**
     * Builds the phase menu. Complete runs at once, edit and settings open activities, and delete
     * asks for confirmation first.
     */
    private void ShowMenu(View v) {
        PopupMenu popup = new PopupMenu(bContext, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean result = false;
                int itemId = item.getItemId();
                // Complete has no confirmation step and goes straight to PhaseActions.
                if (itemId == R.id.complete) {
                    PhaseDeletePost input = new PhaseDeletePost();
                    input.setSortIndex(mPhase.getSortIndex());
                    input.setProjectId(mProject.getProjectId());
                    input.setProjectPhaseId((mPhase.getProjectPhaseId()));
                    input.setAction("complete");
                    PhaseActions(input,input.getAction());
                } else if (itemId == R.id.edit) {
                    // Edit also passes the full phase list, which no other launch here sends.
                    Intent is2= new Intent(bContext, ProjectPhaseEditActivity.class);
                    Bundle card2 = new Bundle();



                    card2.putSerializable(PhasesResponseDAO.BUNDLE_KEY, all_phases);

                    card2.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
                    card2.putSerializable(PhasesDAO.BUNDLE_KEY,mPhase);
                    is2.putExtras(card2);
                    bContext.startActivityForResult(is2, 1);
                } else if (itemId == R.id.settings) {
                    Intent ish= new Intent(bContext, CreatePhaseSettingsActivity.class);
                    Bundle card3 = new Bundle();
                    card3.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
                    card3.putSerializable(PhasesDAO.BUNDLE_KEY,mPhase);
                    ish.putExtras(card3);
                    bContext.startActivityForResult(ish, 1);
                } else if (itemId == R.id.delete) {
                    // Delete is not sent here. The confirm sheet gets mHandler and input2, and on
                    // confirmation the payload comes back through handleMessage, which calls
                    // PhaseActions.
                    PhaseDeletePost input2 = new PhaseDeletePost();
                    input2.setSortIndex(mPhase.getSortIndex());
                    input2.setProjectId(mProject.getProjectId());
                    input2.setProjectPhaseId((mPhase.getProjectPhaseId()));
                    input2.setAction("delete");


                    ConfirmDeleteFragmentBottomSheet bottomSheetDialogConfirm = new ConfirmDeleteFragmentBottomSheet(bContext);
                    bottomSheetDialogConfirm.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "Phase", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), input2);
                    bottomSheetDialogConfirm.show();
                }
                return result;
            }
        });
        popup.inflate(R.menu.phase_detail_menu);

        // Non-admins lose settings, delete and edit. For example, a non-admin who passes
        // UserHasPhasesAccess with false as its flag gets edit back below and keeps complete,
        // while one who fails it sees neither.
        if (!ProjectsShared.getInstance().IsUserAdmin()) {

            MenuItem setting_item = popup.getMenu().findItem(R.id.settings);
            if (setting_item != null) {
                popup.getMenu().findItem(R.id.settings).setVisible(false);
            }

            MenuItem deleteitem = popup.getMenu().findItem(R.id.delete);
            if (deleteitem != null) {
                popup.getMenu().findItem(R.id.delete).setVisible(false);
            }

            MenuItem editetem = popup.getMenu().findItem(R.id.edit);
            if (editetem != null) {
                popup.getMenu().findItem(R.id.edit).setVisible(false);
            }
        }


        // Edit is shown again for anyone who passes this access check, admin or not.
        if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false, mPhase, true)) {
            MenuItem editetem = popup.getMenu().findItem(R.id.edit);
            if (editetem != null) {
                popup.getMenu().findItem(R.id.edit).setVisible(true);
            }
        }

        // Without this access complete is hidden, even for admins.
        if (!ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false, mPhase, true)) {
            MenuItem editetem = popup.getMenu().findItem(R.id.complete);
            if (editetem != null) {
                popup.getMenu().findItem(R.id.complete).setVisible(false);
            }
        }

        // The print item is always hidden.
        MenuItem print = popup.getMenu().findItem(R.id.printphase);
        if (print != null) {
            popup.getMenu().findItem(R.id.printphase).setVisible(false);
        }

        popup.show();
    }




    /**
     * Opens the PDF service in a browser, with the print page passed as its Url parameter. The
     * inner page's separators are written as %26 so they stay part of that nested address instead
     * of becoming outer parameters, and the URL ends with an empty Datetime parameter.
     */
    private void OpenPrintPDF(int project_id, String projecttitle, int phases_id, String server, String token) {
        String url = "https://pdf-service.example/api/file/GeneratePdfTest?Url=https://print-host.example/assets/print/phases.html?id=" + project_id + "%26phase=" + phases_id + "%26server=" + server + "%26token=" + token + "&projecttitle=" + projecttitle + "&ProjectId=" + project_id + "&PhaseId=" + phases_id + "&Datetime=";
        ProjectsShared.getInstance().openWebURL(url, bContext);
    }

    /**
     * Same as OpenPrintPDF, but the inner page gets the user and organization ids instead of a
     * token.
     */
    private void OpenPrintPDFNEW(int project_id, String projecttitle, int phases_id, String server, int user, int ogr) {
        String url = "https://pdf-service.example/api/file/GeneratePdfTest?Url=https://print-host.example/assets/print/phases.html?id=" + project_id + "%26phase=" + phases_id + "%26server=" + server + "%26user=" + user + "%26organization=" + ogr + "&projecttitle=" + projecttitle + "&ProjectId=" + project_id + "&PhaseId=" + phases_id + "&Datetime=";
        ProjectsShared.getInstance().openWebURL(url, bContext);
    }
    /**
     * Returns only the print page address, with plain ampersands. For project 12, phase 34, server
     * "dev", user 5 and organization 7, the query part is
     * id=12&phase=34&server=dev&user=5&organization=7.
     */
    private String GetPrintPDFNEW(int project_id, String projecttitle, int phases_id, String server, int user, int ogr) {
        String url = "https://print-host.example/assets/print/phases.html?id=" + project_id +"&phase=" + phases_id + "&server=" + server + "&user=" + user + "&organization=" + ogr;
        return url;
    }


    /**
     * Resets both tabs to a hidden bar and gray text, then highlights the tab selected by index.
     * An index other than 0 or 1 leaves both tabs gray.
     */
    private void SetUpTabs(){

        holder.requirement_tabs_bar.setVisibility(View.INVISIBLE);
        holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.backlog_tabs_bar.setVisibility(View.INVISIBLE);
        holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));


        if(index==0){
            holder.requirement_tabs_bar.setVisibility(View.VISIBLE);
            holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
        else if(index==1){
            holder.backlog_tabs_bar.setVisibility(View.VISIBLE);
            holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));

        }
    }


    /**
     * Second step of the load chain. It fetches the project's containers, filtered by the
     * visibility GetContainerVisibilityByName returns for "phase", and copies each container's
     * setting extra info into the section with the same id. For example, container 8 updates the
     * section whose phase section id is 8, and sections with no match keep their own extra info.
     */
    public void GetProjectContainerListShow(List<PhasesSectionsDAO> result) {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);


            ProjectsOnlyContainerPostDAO inputs = new ProjectsOnlyContainerPostDAO();
            inputs.setProjectId(mProject.getProjectId());
            inputs.setVisibleFilterApplied(true);
            inputs.setVisibleOn(ProjectApplication.getInstance().GetContainerVisibilityByName(mProject.getContainers(),"phase"));

            Call<ResponseContainersListShowlResultDAO> call = null;

                call = api.GetContainersByProjectId(inputs);

            call.enqueue(new Callback<ResponseContainersListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseContainersListShowlResultDAO> call, Response<ResponseContainersListShowlResultDAO> response) {



                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                for (ContainersListShowlResultDAO showItem : response.body().getResult()) {
                                    if (result != null && result.size() > 0) {
                                        for (PhasesSectionsDAO item : result) {
                                            // The break stops at the first section with a matching
                                            // id, so one container updates at most one section.
                                            if (item.getPhaseSectionId()==showItem.getContainerId().intValue()) {
                                                item.setExtraInfo(showItem.getSettingExtraInfo());
                                                break;
                                            }
                                        }

                                    }
                                }
                                // Every path that gets a successful response displays the list,
                                // whether or not any containers came back.
                                initAdapter(result);
                                SuccessContact();

                            } else {
                                initAdapter(result);
                                SuccessContact();

                            }

                        } else {
                            initAdapter(result);
                            SuccessContact();

                        }



                    }
                    // On an unsuccessful response the list is neither built nor replaced, and only
                    // the loader is hidden.
                    StopLoader();

                }

                @Override
                public void onFailure(Call<ResponseContainersListShowlResultDAO> call, Throwable t) {
                    // A failed container request still shows the sections, just without merged
                    // container info.
                    initAdapter(result);
                    SuccessContact();
                    StopLoader();

                }
            });
        } catch (Exception ex) {
            // An exception while building the request also falls back to showing the unmerged
            // sections, and logs the exception message.
            StopLoader();

            initAdapter(result);
            SuccessContact();
            ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage().toString());
        }
    }


    /**
     * Looks up the layout's views once. It also sets the fragment's imm and layout manager fields,
     * so it needs bContext set and the fragment attached when it is constructed.
     */
    class ViewHolder {
        LinearLayout tabs_view;

        FrameLayout attachment_fragment;
        LinearLayout dates_history_row;
        LinearLayout sections_row;
        LinearLayout status_row;
        LinearLayout phase_id_row;
        LinearLayout phaseowner_row;
        LinearLayout start_date_row;
        LinearLayout due_date_row;
        TextView phaseTitle, phaseID, phaseowner, startDate, dueDate, projectDescription;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;

        LinearLayout detail_view;
        Button add_phase_section;

        LinearLayout progressbar;


        LinearLayout results_box_phase;
        CardView no_record_phase;

        CardView available_description;

        RecyclerView sections_list;


        LinearLayout requirement_tabs;
        LinearLayout backlog_tabs;

        LinearLayout requirement_tabs_bar;

        LinearLayout backlog_tabs_bar;

        TextView requirement_tabs_text;
        TextView backlog_tabs_text;



        public ViewHolder(View v) {


            tabs_view = v.findViewById(R.id.tabs_view);

            attachment_fragment = v.findViewById(R.id.attachment_fragment);
            dates_history_row =v.findViewById(R.id.dates_history_row);
            sections_row =v.findViewById(R.id.sections_row);
            status_row =v.findViewById(R.id.status_row);
            phase_id_row =v.findViewById(R.id.phase_id_row);
            phaseowner_row =v.findViewById(R.id.phaseowner_row);
            start_date_row = v.findViewById(R.id.start_date_row);
            due_date_row =v.findViewById(R.id.due_date_row);

            phaseTitle = (TextView) v.findViewById(R.id.phaseTitle);
            phaseID = (TextView) v.findViewById(R.id.phaseID);
            phaseowner = (TextView) v.findViewById(R.id.phaseowner);
            startDate = (TextView) v.findViewById(R.id.startDate);
            dueDate = (TextView) v.findViewById(R.id.dueDate);
            projectDescription = (TextView) v.findViewById(R.id.projectDescription);

            toolbar = (Toolbar) v.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);




            detail_view = v.findViewById(R.id.detail_view);
            detail_view.setTag("hide");
            add_phase_section = (Button) v.findViewById(R.id.add_phase_section);
            progressbar= (LinearLayout) v.findViewById(R.id.progressbar);
            // Uses getActivity directly, so construction assumes the fragment is attached.
            imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


            results_box_phase = (LinearLayout)v.findViewById( R.id.results_box_phase);
            no_record_phase = (CardView)v.findViewById( R.id.no_record_phase);

            available_description = (CardView)v.findViewById( R.id.available_description);

            sections_list=(RecyclerView)v.findViewById(R.id.sections_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            // setHasFixedSize tells the list that its own size does not change when the adapter
            // contents change.
            sections_list.setHasFixedSize(true);
            sections_list.setLayoutManager(mRequirementLayout);
            sections_list.setItemAnimator(new DefaultItemAnimator());
            // Any change in scroll state hides the soft keyboard, using the fragment root's window
            // token. Nothing happens once getView returns null.
            sections_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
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



            // Tab containers and their indicator bars and labels, used by the tab click listeners
            // and by SetUpTabs.
            requirement_tabs= v.findViewById(R.id.requirement_tabs);
            backlog_tabs=v.findViewById(R.id.backlog_tabs);

            requirement_tabs_bar= v.findViewById(R.id.requirement_tabs_bar);
            backlog_tabs_bar=v.findViewById(R.id.backlog_tabs_bar);

            requirement_tabs_text= v.findViewById(R.id.requirement_tabs_text);
            backlog_tabs_text=v.findViewById(R.id.backlog_tabs_text);

        }
    }



}
