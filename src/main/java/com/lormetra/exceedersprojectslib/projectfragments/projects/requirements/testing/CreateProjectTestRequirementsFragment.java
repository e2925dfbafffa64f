/*
 * Builds the "create requirement" screen for one project, checks the typed values, and sends a new
 * requirement and its deliverables to the server. onCreate reads the project from the arguments.
 * onCreateView filters and preselects the project's stages and platforms, starts the network loads
 * (personas, option sets, phases, shared users), and wires the listeners. GenerateGridLayout
 * rebuilds a stage-by-platform grid whose percentage fields each carry an AddDeliverablesPostDAO
 * in their tag. On save, AddNewProjectRequirement checks the fields in order, gathers those tags
 * through GetAllDeliverableObjectToPost, and calls PostSubmitToServer, which chains into
 * AddDeliverAbles. Per-cell checkbox, owner and effort state lives in mProject's deliverable-owner
 * list, which most helpers read and write by stage and platform name.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.CreateProjectRequirementCalculationAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseAddRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The two adapter listener interfaces route stage and platform selection changes back into a grid
 * rebuild. The TextWatcher interface lets the fragment itself watch the description field, so
 * deleting text next to an "@" mention can remove the whole mention.
 */
public class CreateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher{
    /**
     * Host activity, captured in onCreateView. It is used for every string, colour and drawable
     * lookup, and as the context for adapters, bottom sheets and alert dialogs.
     */
    Activity bContext;
    private FlexboxLayoutManager mProjectsPlatformLayout;
    private RecyclerView.LayoutManager mCalculationLayout;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    private FlexboxLayoutManager mProjectsStageShownLayout;
    CreateProjectRequirementCalculationAdapter calculationAdapter;
    ViewHolder holder;
    View v_globale =null;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<PhasesResponseDAO> call_phase = null;
    /**
     * Option-set response from GetProjectList. RespectiveLoadData and the two-argument
     * RespectiveLoadDataID search it by form type. Until that response arrives, the lookups return
     * an empty list or id 0.
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Phase list from GetProjectPhaseList. It feeds the phase dropdown and
     * RespectiveLoadPhaseDataID.
     */
    List<PhasesDAO> datafilled_phase;
    InputMethodManager imm = null;
    /**
     * Rebuilt from scratch on every save attempt. After a successful post it is read again for the
     * owner of the fallback default deliverable.
     */
    CreateNewProjectRequirementPostDAO post_requirement =  null;
    /**
     * Deliverables gathered from the grid's percentage fields just before posting.
     * PostSubmitToServer may replace them with a single default deliverable and then stamps the
     * server ids onto each entry.
     */
    List<AddDeliverablesPostDAO> all_posts = null;
    ProjectsDAO mProject;
    /**
     * Stage entry named "Default", taken out of mProject's stage list in onCreateView. It is shown
     * on its own only when stages are disabled for the project.
     */
    CreateNewProjectStagesPostDAO default_stage = null;
    CreateNewProjectPlatformPostDAO default_platform = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    ProjectsUserAccessResponseListDAO datafilled_users;
    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * Snapshot of the project's stages, taken before the "Default" entry is removed and inactive
     * ones are dropped. This lets GetDefaultStageOrPlatformID still find the default id when the
     * fallback stage is posted. It is a separate ArrayList, so clearing mProject's list later
     * leaves it intact.
     */
    List<CreateNewProjectStagesPostDAO> project_exiting_stages = new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms = new ArrayList<>();
    /**
     * Running sum of the grid's allocated percentages. GenerateGridLayout resets it, and the
     * percentage watchers and checkboxes adjust it in place. UpdateTotals turns it red above 100.
     */
    double total_percentage = 0;
    int total_deliverables = 0;
    /**
     * Requirement effort in minutes, set by UpdateLogEfort from the hours and minutes fields. It
     * is split evenly across the checked cells while IsFirstStateEnabled is true.
     */
    double total_remaining_effort_deliverables=0;
    /**
     * Count of owner entries whose checkbox is marked, computed by NoOfDelvierableCreating. It is
     * the divisor of the even effort split, and the split is skipped when it is 0.
     */
    double distributed_totals=0;
    /**
     * Cell whose owner label was tapped last. UserSelected uses its stage and platform names to
     * find which owner entry to rewrite.
     */
    DeliverableOwnerDAO selected_owner;
    List<DeliverableOwnerDAO> first_deliverable_states = new ArrayList<>();
    /**
     * While true, GenerateGridLayout overwrites each checked cell's effort with an even share of
     * the requirement effort. It is cleared at the end of every GenerateGridLayout and set again
     * by UpdateLogEfort, so later rebuilds keep the efforts the user typed.
     */
    boolean IsFirstStateEnabled = true;
    /**
     * Set to 1 by afterTextChanged. deletePersonaFromDesc removes a mention from personas only
     * while it is 1, then resets it to 0.
     */
    int descCount=0;
    Call<ProjectPersonasListResultDAO> call_persona = null;
    /**
     * All personas of the project, loaded by GetAllPersonasList. They feed the "@" autocomplete
     * and the description highlighting.
     */
    List<PersonaDAO> all_personas = new ArrayList<>();
    /**
     * Personas actually mentioned in the description. An entry is added when a popup item is
     * picked and removed when its mention is deleted. AddNewProjectRequirement serialises them
     * into ExtraInfo1.
     */
    List<PersonaDAO> personas = new ArrayList<>();
    private Autocomplete mentionsAutocomplete;
    /**
     * Controls whether the "default deliverable will be created" message appears after a save.
     * Unchecking the release box resets it to false.
     */
    boolean isArleadyMessagesShown = false;

    /**
     * The field shows the formatted date, while its tag keeps the raw "<day>T00:00:00Z" string
     * built by the handler. AddNewProjectRequirement posts the tag, not the displayed text.
     */
    public void onStartDateSet(String date) {
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date,false));
        holder.startDate.setTag(date);
    }

    /**
     * Same split as onStartDateSet: display text for the user, raw timestamp in the tag for the
     * request and for the start/due order check.
     */
    public void onDueDateSet(String date) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date,false));
        holder.dueDate.setTag(date);
    }

    int parentRequirementId =0;

    /**
     * Stores only the "type" string. onCreate reads the project from ProjectsDAO.BUNDLE_KEY, and
     * most setup (persona, phase and user loads, field levels) dereferences mProject, so callers
     * must also put the project into the arguments.
     */
    public static CreateProjectTestRequirementsFragment newInstance(String outline) {
        CreateProjectTestRequirementsFragment fragment = new CreateProjectTestRequirementsFragment();
        Bundle args = new Bundle();
        args.putString("type", outline);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Main-thread handler that receives results from the date-range and selection bottom sheets.
     * msg.obj is either a "date_label" string or a ListOfSelectionDAO.
     */
    Handler mHandler;
    Calendar calendar;
    int year;
    int month;
    int day;
    int mHour;
    int mMinute;

    public CreateProjectTestRequirementsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The project is read here, before any view exists. onCreateView and every later helper
        // assume mProject is already set.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            parentRequirementId = getArguments().getInt("parentRequirementId");
            // Copies the project's owner entries only when the list is non-empty. The copy is
            // separate from mProject's own list, which the grid helpers keep mutating.
            if (mProject!=null && mProject.getListDeliverableOwners()!=null && mProject.getListDeliverableOwners().size()>0) {
                first_deliverable_states.addAll(mProject.getListDeliverableOwners());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The activity reference must be set before the ViewHolder and toolbar are built, since
        // both use bContext for strings and drawables.
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ex) {
        }
        v_globale = inflater.inflate(R.layout.fragment_create_projects_requirement, container, false);
        // The holder has to exist before anything below runs. Its constructor also initialises imm
        // and attaches the dropdown, date-picker and scroll listeners.
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // A positive theme id is reapplied to the host activity's theme. Zero or negative leaves
        // the activity theme alone.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        // Starts the persona request first. Its success callback attaches the "@" mention popup to
        // the description field.
        GetAllPersonasList();
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNewProjectRequirement();
            }
        });
        // The release box keeps its state as a Boolean tag, starting as false in ViewHolder. When
        // checked, the bottom deliverable area is hidden and the requirement is posted with
        // setWithDeliverable(false). Unchecking restores the grid area and re-arms the
        // default-deliverable message.
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean IsChecked = (Boolean) holder.isRelease.getTag();
                if (IsChecked) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                    holder.bottom_view.setVisibility(View.VISIBLE);
                    holder.defult_del.setVisibility(View.VISIBLE);
                    holder.notdefult_del.setVisibility(View.GONE);
                    isArleadyMessagesShown = false;
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                    holder.bottom_view.setVisibility(View.GONE);
                    holder.defult_del.setVisibility(View.GONE);
                    holder.notdefult_del.setVisibility(View.VISIBLE);
                }


            }
        });
        // Prepares the stage and platform lists shown as chips. The "Default" entry is pulled out,
        // inactive entries are dropped, and then either the real entries or just the default one
        // are bound to the adapters, depending on the project's enabled flags.
        if (mProject != null) {
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                project_exiting_stages.clear();
                project_exiting_stages.addAll(mProject.getProjectStages());
                // Only the first stage named "Default" is taken. Any further entry with that name
                // stays in the list.
                for (CreateNewProjectStagesPostDAO project : mProject.getProjectStages()) {
                    if (project.getStageName().equals("Default")) {
                        default_stage = project;
                        break;
                    }
                }
                // Removing "Default" here keeps it out of the selectable chips and the grid when
                // stages are enabled.
                if (default_stage != null)
                    mProject.getProjectStages().remove(default_stage);
            }
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                project_exiting_platforms.clear();
                project_exiting_platforms.addAll(mProject.getProjectPlatforms());
                for (CreateNewProjectPlatformPostDAO project : mProject.getProjectPlatforms()) {
                    if (project.getPlatformName().equals("Default")) {
                        default_platform = project;
                        break;
                    }
                }
                if (default_platform != null)
                    mProject.getProjectPlatforms().remove(default_platform);
            }
            // Only active stages survive. For example, stages A (active), B (inactive) and C
            // (active) become [A, C].
            List<CreateNewProjectStagesPostDAO> filter_stages = new ArrayList<>();
            if(mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0) {
                for (CreateNewProjectStagesPostDAO project_ : mProject.getProjectStages()) {
                    if (project_.isActive())
                        filter_stages.add(project_);
                }
            }
            List<CreateNewProjectPlatformPostDAO> filter_platforms = new ArrayList<>();
            if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0) {
                for (CreateNewProjectPlatformPostDAO project_ : mProject.getProjectPlatforms()) {
                    if (project_.isActive())
                        filter_platforms.add(project_);
                }
            }
            // The old list object is emptied before being replaced by the filtered copy.
            // project_exiting_stages is unaffected because it was copied into its own ArrayList
            // above.
            if (mProject.getProjectStages() != null)
                mProject.getProjectStages().clear();
            mProject.setProjectStages(filter_stages);

            if (mProject.getProjectPlatforms() != null)
                mProject.getProjectPlatforms().clear();
            mProject.setProjectPlatforms(filter_platforms);



            // With stages enabled, every remaining active stage starts selected, so the first grid
            // has one group per active stage.
            if (mProject != null && mProject.isStagesEnabled()) {
                if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                    for (CreateNewProjectStagesPostDAO stage : mProject.getProjectStages()) {
                        stage.setSelected(true);
                    }
                }

                // Label text is the localised "stages" word plus the count, e.g. three active
                // stages give "Stages (3)".
                holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + mProject.getProjectStages().size() + ")");
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), bContext,
                        this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            } else {
                // With stages disabled, the adapter holds only the "Default" stage, selected and
                // enabled. If no default exists, no stage adapter is created, and the grid and
                // totals then fall back to the "1 deliverable / 100%" display.
                List<CreateNewProjectStagesPostDAO> default_stage_list = new ArrayList<>();
                if (default_stage != null) {
                    default_stage.setSelected(true);
                    default_stage.setEnabled(true);
                    default_stage_list.add(default_stage);
                }

                // The default is put back into mProject's stage list only if filtering left that
                // list empty.
                if (mProject.getProjectStages() != null && mProject.getProjectStages().size() == 0) {
                    mProject.getProjectStages().addAll(default_stage_list);
                }
                if (default_stage_list.size() > 0) {
                    holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + default_stage_list.size() + ")");
                    projectListStageAdapter = new ProjectsStageAdapter(default_stage_list, bContext,
                            this);
                    holder.project_stages.setAdapter(projectListStageAdapter);
                    projectListStageAdapter.notifyDataSetChanged();
                }
                if (!mProject.isStagesEnabled()) {
                    holder.isdefault_stage.setVisibility(View.GONE);
                    holder.select_stages.setVisibility(View.GONE);
                }
            }
            // Platforms are also marked enabled here. In GenerateGridLayout a platform's enabled
            // flag decides whether its cells get a non-zero percentage.
            if (mProject.isPlatformsEnabled()) {
                if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                    for (CreateNewProjectPlatformPostDAO platform : mProject.getProjectPlatforms()) {
                        platform.setSelected(true);
                        platform.setEnabled(true);
                    }
                }
                holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + mProject.getProjectPlatforms().size() + ")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), bContext,
                        this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();

            } else {
                List<CreateNewProjectPlatformPostDAO> default_platform_list = new ArrayList<>();
                if (default_platform != null) {
                    default_platform.setSelected(true);
                    default_platform.setEnabled(true);
                    default_platform_list.add(default_platform);
                }
                if (default_platform_list.size() > 0) {
                    holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + default_platform_list.size() + ")");
                    projectListPlatformAdapter = new ProjectsPlatformAdapter(default_platform_list, bContext,
                            this);
                    holder.plateform_list.setAdapter(projectListPlatformAdapter);
                    projectListPlatformAdapter.notifyDataSetChanged();
                }
                // Mirrors the stage case: the default platform goes back into mProject's list only
                // when that list is empty.
                if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()==0) {
                    mProject.getProjectPlatforms().addAll(default_platform_list);
                }
                if (!mProject.isPlatformsEnabled()) {
                    holder.isdefault_plateform.setVisibility(View.GONE);
                    holder.select_platforms.setVisibility(View.GONE);
                }
            }
            // The stages/platforms heading is hidden whenever either feature is turned off for the
            // project.
            if (mProject != null && (!mProject.isStagesEnabled()) || (!mProject.isPlatformsEnabled())) {
                holder.stages_platform_heading.setVisibility(View.GONE);
            }
        }
        // distributed_totals has to be counted before the first grid build, because that build
        // splits effort using it.
        NoOfDelvierableCreating();
        GenerateGridLayout();
        // Handles both bottom-sheet payloads in two independent try blocks. Each block casts
        // msg.obj to its own type, and the cast that does not fit throws and is swallowed, so only
        // the matching block acts.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {
                    String date = (String) msg.obj;
                    if (date != null && date.length() > 0) {
                        // The bottom sheet sends "<day>_<label>". For example, "D_Start Date"
                        // becomes "DT00:00:00Z" and goes to onStartDateSet. "Due Date" goes to
                        // onDueDateSet, and other labels are ignored.
                        String[] selected_ids = date.split("_");
                        date = selected_ids[0] + "T" + "00:00:00" + "Z";
                        if (selected_ids[1] != null && selected_ids[1].equals("Start Date")) {
                            onStartDateSet(date);
                        } else if (selected_ids[1] != null && selected_ids[1].equals("Due Date")) {
                            onDueDateSet(date);
                        }
                    }
                } catch (Exception ex) {
                }

                try {
                    ListOfSelectionDAO response = (ListOfSelectionDAO) msg.obj;
                    if (response != null) {
                        // Return codes 1 and 2 match those set by the stage and platform selector
                        // listeners below. The adapter selection is updated first, then the
                        // summary label, then the grid, since the grid reads the adapters'
                        // selected lists.
                        if (response.getReturn_code() == 1) {
                            UpdateRespectiveAdapter("stage", response.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        } else if (response.getReturn_code() == 2) {
                            UpdateRespectiveAdapter("platform", response.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }
                    }
                } catch (Exception ex) {
                }

            }
        };

        // Requests the form option sets. The types read back later are "Priority",
        // "DeliverableType" and "DefaultCurrency", through RespectiveLoadData and
        // RespectiveLoadDataID.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "ProjectRequirementEnforcement", "", "", "", "", "", "", "Priority",
                "DefaultCurrency", "", "DeliverableType", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));

        GetProjectPhaseList();
        UpdateViewAccordingly();
        // Each per-field level follows the same scheme, which AddNewProjectRequirement also
        // applies. Level 1 hides the row and posts zero or empty. Level 2 marks the field
        // optional. Level 3 marks it mandatory. Any other level leaves the layout's default hint.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            holder.review_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_optional));
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_mandatory));
        }



        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            holder.cost_row.setVisibility(View.GONE);


        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_optional));
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_mandatory));
        }



        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            holder.points_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_optional));
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_mandatory));
        }



        // Effort level 1 hides the whole effort row. GenerateGridLayout also hides each cell's
        // effort input in that case.
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            holder.effort_row.setVisibility(View.GONE);


        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
        }



        // For the dates, level 1 hides only the TextInputLayout wrapper, not a whole row.
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            holder.startDateLabel.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_optional));
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_mandatory));
        }



        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            holder.dueDateLabel.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
        }








        // Builds the stage picker list from all adapter items except a leading "Default". It marks
        // the list multi-select with return code 1, so the choice comes back through mHandler.
        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SelectionDAO> selectionDAOS = RespectiveLoadDataObject("stage");
                ListOfSelectionDAO obj = new ListOfSelectionDAO();
                obj.setTitle(bContext.getString(R.string.stage));
                obj.setReturn_code(1);
                obj.setMultipleSelection(true);
                obj.setList(selectionDAOS);
                ProjectSelectionFragmentBottomSheet projectspPhasesOptionFragmentBottomSheet =
                        new ProjectSelectionFragmentBottomSheet(bContext);
                projectspPhasesOptionFragmentBottomSheet.SetHandler(mHandler, obj, "toggle");
                projectspPhasesOptionFragmentBottomSheet.show();
            }
        });
        // Same as the stage picker, with return code 2 so the handler routes the result to the
        // platform adapter.
        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SelectionDAO> selectionDAOS = RespectiveLoadDataObject("platform");
                ListOfSelectionDAO obj = new ListOfSelectionDAO();
                obj.setTitle(bContext.getString(R.string.platform));
                obj.setReturn_code(2);
                obj.setMultipleSelection(true);
                obj.setList(selectionDAOS);
                ProjectSelectionFragmentBottomSheet projectspPhasesOptionFragmentBottomSheet =
                        new ProjectSelectionFragmentBottomSheet(bContext);
                projectspPhasesOptionFragmentBottomSheet.SetHandler(mHandler, obj, "toggle");
                projectspPhasesOptionFragmentBottomSheet.show();
            }
        });
        // Fills the "selected" summary labels once the adapters exist, e.g. "All" when every chip
        // is selected.
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        // An empty search text loads the first page of users shared with the project and shows the
        // loader. The names become the owner dropdown.
        GetProjectAccessUsers("");
        // Each keystroke schedules its own ResetLogEffort and UpdateLogEfort one second later,
        // using the hours and minutes read at that moment. Clearing the field schedules a reset to
        // 0 effort instead. Pending runs are not cancelled, so every keystroke leads to one grid
        // rebuild.
        holder.projectHours.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                if (holder.projectHours.getText().toString().length() > 0) {
                    final int finalHours = Integer.parseInt(holder.projectHours.getText().toString());
                    final int finalMins = holder.projectMins.getText().toString().length() > 0 ? Integer.parseInt(holder.projectMins.getText().toString()) : 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // All stored efforts are zeroed first, so cells that are no longer
                            // checked do not keep an old share when the grid is rebuilt.
                            ResetLogEffort();
                            UpdateLogEfort(finalHours,finalMins);
                        }
                    },1000);
                }

                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ResetLogEffort();
                            UpdateLogEfort(0,0);
                        }
                    },1000);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {


            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The fragment watches the description so that a deletion can strip a whole "@" mention. A
        // long press sets a flag that lets the next deletion go through untouched, as with
        // selection-based edits.
        holder.projectDesc.addTextChangedListener((TextWatcher) this);
        holder.projectDesc.setOnLongClickListener(view -> {
            isDescLongPressed = true;
            return false;
        });

        // Mirror of the hours watcher: a one-second delayed redistribution of hours*60 + minutes,
        // with an empty minutes field counting as part of the reset.
        holder.projectMins.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                if (holder.projectMins.getText().toString().length() > 0) {
                    final int finalMins = Integer.parseInt(holder.projectMins.getText().toString());
                    final int finalHours = holder.projectHours.getText().toString().length() > 0 ? Integer.parseInt(holder.projectHours.getText().toString()) : 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ResetLogEffort();
                            UpdateLogEfort(finalHours,finalMins);
                        }
                    },1000);
                }
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ResetLogEffort();
                            UpdateLogEfort(0,0);
                        }
                    },1000);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return v_globale;
    }

    /**
     * Caret position read in beforeTextChanged. deletePersonaFromDesc lowers it by the length of a
     * removed mention.
     */
    int cursorPosition = 0;
    /**
     * Set by a long press on the description. beforeTextChanged skips mention handling once while
     * it is set, then clears it.
     */
    boolean isDescLongPressed = false;
    /**
     * Replaces the description with the highlighted version of the edited text. It then re-adds
     * the watcher that beforeTextChanged removed, so setText itself does not re-enter the
     * mention-deletion logic.
     */
    public void setEditText(String sb, int cursorPosition) {
        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, sb));
        holder.projectDesc.addTextChangedListener(this);
        // The caret goes one before the saved position. For example, a saved 8 puts it at 7. An
        // out-of-range position throws and is ignored, leaving the caret where setText put it.
        if (Objects.requireNonNull(holder.projectDesc.getText()).toString().length() > 0) {
            try {
                holder.projectDesc.setSelection(cursorPosition - 1);
            } catch (Exception ex) {
            }
        } else {
            holder.projectDesc.setSelection(0);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public String deletePersonaFromDesc(String sb, int positionDelete) {
        StringBuilder task_tagggedDesc = new StringBuilder(sb);
        int index_start = sb.lastIndexOf("@", positionDelete);
        boolean found = false;
        PersonaDAO personaDAOToDelete = new PersonaDAO();
        if (index_start != -1) {
            String temp_desc = sb.substring(index_start, positionDelete);
            StringBuilder descToCompare = new StringBuilder(temp_desc);
            descToCompare.deleteCharAt(0);
            for (PersonaDAO user_ : personas) {
                // The match is a "contains" test, and the first persona in list order wins. A
                // partial query such as "An" therefore also matches a title like "Ann".
                if (user_.getTitle().contains(descToCompare.toString())) {
                    found = true;
                    task_tagggedDesc.delete(index_start, positionDelete);
                    cursorPosition = cursorPosition - user_.getTitle().length();
                    personaDAOToDelete = user_;
                    break;
                }
            }
            // The persona leaves the mention list only when descCount is 1, which afterTextChanged
            // sets after any edit. The counter then resets to 0.
            if (descCount == 1) {
                descCount = 0;
                personas.remove(personaDAOToDelete);
            }
            // No "@" before the deletion point, or no matching title, falls back to deleting just
            // the single character before positionDelete.
            if (!found)
                task_tagggedDesc = task_tagggedDesc.deleteCharAt(positionDelete - 1);
        } else
            task_tagggedDesc = task_tagggedDesc.deleteCharAt(positionDelete - 1);

        return task_tagggedDesc.toString();
    }

    /**
     * after < count means characters are being removed, e.g. one backspace gives count 1 and after
     * 0. Insertions pass through without any handling.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (after < count) {
            if (!isDescLongPressed) {
                cursorPosition = holder.projectDesc.getSelectionStart();
                CharSequence sequence = s;
                // The watcher is detached before the text is rebuilt, so setEditText's setText
                // does not trigger this method again. setEditText reattaches it.
                holder.projectDesc.removeTextChangedListener(this);
                String deletedDesc = deletePersonaFromDesc(sequence.toString(), start + count);
                setEditText(deletedDesc, cursorPosition);
            }
            isDescLongPressed = false;

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        descCount = 1;


    }




    /**
     * Needs mProject set, since the request carries its project id. The loader is started here and
     * stopped in every outcome. A non-empty result also installs the "@" autocomplete on the
     * description. An empty result or a failure leaves all_personas as a new empty list, so no
     * popup is attached.
     */
    public void GetAllPersonasList() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI productivityAPI = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO projectAPI_dao = ProjectApplication.getInstance().GetProjectPersonasPost();
            projectAPI_dao.setProjectId(mProject.getProjectId());
            call_persona = productivityAPI.GetAllPersonas(projectAPI_dao);
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            all_personas.addAll(response.body().getResult());
                            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                            char userToken = '@';
                            CharPolicy charPolicy = new CharPolicy(userToken);
                            UserPresenter userPresenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback autocompleteCallback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {
                                    // The query range is the text after the "@". Without one, the
                                    // click is not consumed.
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    if (range == null) return false;
                                    int start = range[0];
                                    int end = range[1];
                                    String newDesc = item.getTitle();
                                    editable.replace(start, end, newDesc);
                                    // The colour span starts one character before the query so
                                    // that it covers the "@". For example, "@" at 3, query 4..6
                                    // and title "Ann" give a span over 3..7.
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)), start - 1, start + newDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Picking a persona is the only way an entry enters personas.
                                    // That list is later serialised with the requirement.
                                    personas.add(item);
                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean isVisible) {
                                }
                            };
                            // The popup is tied to the description field and triggered by the "@"
                            // character policy. It lists all_personas through UserPresenter on a
                            // white background.
                            mentionsAutocomplete = Autocomplete.<PersonaDAO>on(holder.projectDesc)
                                    .with(6)
                                    .with(colorDrawable)
                                    .with(charPolicy)
                                    .with(userPresenter)
                                    .with(autocompleteCallback)
                                    .build();
                        } else {
                            all_personas = new ArrayList<>();
                        }


                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    StopLoader();
                    all_personas = new ArrayList<>();
                }
            });
        } catch (Exception ex) {
            StopLoader();
            all_personas = new ArrayList<>();
        }
    }

    /**
     * Applies the style only while the fragment is attached. It records the id in
     * ProjectConstants.ThemeId, a static value that later screens also read.
     */
    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            Resources.Theme theme = getActivity().getTheme();
            theme.applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        // For Arabic ("ar") the back arrow is rotated 180 degrees so it points the right way in a
        // right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);

        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }


    /**
     * Looks up every view of fragment_create_projects_requirement once. Its constructor also sets
     * imm and attaches the listeners that open dropdowns and date sheets. It needs getActivity()
     * to be non-null.
     */
    class ViewHolder {
        ImageView isRelease;
        LinearLayout notdefult_del,defult_del;
        Toolbar toolbar;
        ImageButton ibToolbarBack, ibToolbarRight;
        TextView tvToolbarTitle;
        RecyclerView project_stages, plateform_list;
        LinearLayout select_stages, select_platforms;
        TextView stages_platform_heading, stages_selected, platform_selected;
        LinearLayout horizental_view;
        TextInputEditText projectName, projectDesc, startDate, dueDate, projectRevenue, projectCost, projectPoints;
        InstantAutoComplete projectGroupName, projectDeliverableType, projectPhaseName, projectOwnerName;
        TextInputLayout projectNameLabel, projectDescLabel, startDateLabel, dueDateLabel, projectGroupLabel, projectPhaseLabel, projectCostLabel, projectDeliverableLabel,projectOwnerNameLabel,projectbuggetedLabel,projectPointsLabel,projectEffortHoursLabel,projectEffortMinsLabel,projectReviewLabel;
        Button btnSave, btnCancel;
        TextInputEditText projectHours, projectMins;
        TableLayout table_view;
        LinearLayout isStagesEnabledRowData, isPlatformsEnabledRowData, bottom_view;
        LinearLayout isStagesEnabledRow, isPlatformsEnabledRow,isdefault_stage,isdefault_plateform,cost_row,points_row,effort_row,total_row,review_row,total_deliverables_row;
        NestedScrollView nested_scroll_view;
        TextView stages_error, listshow_error, total_value, total_deliverables, total_stages, total_platform;
        LinearLayout progressbar;
        TextView cost_currency, rev_currency;


        public ViewHolder(View view) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            notdefult_del = view.findViewById(R.id.notdefult_del);
            defult_del = view.findViewById(R.id.defult_del);
            isRelease = view.findViewById(R.id.isRelease);
            // Click handlers cast this tag straight to Boolean, so it must be initialised before
            // the first click or save.
            isRelease.setTag(false);
            projectOwnerName = (InstantAutoComplete) view.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectOwnerName.showDropDown();
                }
            });

            // The owner field starts with the current user's "First Last" name. On save this text
            // is mapped to a user id through the shared-users list, and any name not found gives
            // id 0.
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            select_stages = (LinearLayout) view.findViewById(R.id.select_stages);
            select_platforms = (LinearLayout) view.findViewById(R.id.select_platforms);
            stages_platform_heading = (TextView) view.findViewById(R.id.stages_platform_heading);
            stages_selected = (TextView) view.findViewById(R.id.stages_selected);
            platform_selected = (TextView) view.findViewById(R.id.platform_selected);
            horizental_view = (LinearLayout) view.findViewById(R.id.horizental_view);
            projectRevenue = (TextInputEditText) view.findViewById(R.id.projectRevenue);
            projectCost = (TextInputEditText) view.findViewById(R.id.projectCost);
            projectPoints = (TextInputEditText) view.findViewById(R.id.projectPoints);
            projectGroupLabel = (TextInputLayout) view.findViewById(R.id.projectGroupLabel);
            projectPhaseLabel = (TextInputLayout) view.findViewById(R.id.projectPhaseLabel);
            projectHours = (TextInputEditText) view.findViewById(R.id.projectHours);
            projectMins = (TextInputEditText) view.findViewById(R.id.projectMins);
            table_view = (TableLayout) view.findViewById(R.id.table_view);
            isStagesEnabledRowData = (LinearLayout) view.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = (LinearLayout) view.findViewById(R.id.isPlatformsEnabledRowData);
            bottom_view = (LinearLayout) view.findViewById(R.id.bottom_view);
            isdefault_stage = (LinearLayout) view.findViewById(R.id.isdefault_stage);
            isdefault_plateform = (LinearLayout) view.findViewById(R.id.isdefault_plateform);
            projectNameLabel = (TextInputLayout) view.findViewById(R.id.projectNameLabel);
            projectDescLabel = (TextInputLayout) view.findViewById(R.id.projectDescLabel);
            projectOwnerNameLabel = (TextInputLayout) view.findViewById(R.id.projectOwnerNameLabel);
            dueDateLabel = (TextInputLayout) view.findViewById(R.id.dueDateLabel);
            startDateLabel = (TextInputLayout) view.findViewById(R.id.startDateLabel);
            projectCostLabel = (TextInputLayout) view.findViewById(R.id.projectCostLabel);
            projectbuggetedLabel = (TextInputLayout) view.findViewById(R.id.projectbuggetedLabel);
            projectPointsLabel = (TextInputLayout) view.findViewById(R.id.projectPointsLabel);
            projectEffortHoursLabel = (TextInputLayout) view.findViewById(R.id.projectEffortHoursLabel);
            projectEffortMinsLabel = (TextInputLayout) view.findViewById(R.id.projectEffortMinsLabel);
            projectReviewLabel = (TextInputLayout) view.findViewById(R.id.projectReviewLabel);
            projectCostLabel = (TextInputLayout) view.findViewById(R.id.projectCostLabel);
            btnSave = (Button) view.findViewById(R.id.btnSave);
            btnCancel = (Button) view.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });

            projectGroupName = (InstantAutoComplete) view.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectGroupName.showDropDown();
                }
            });

            projectDeliverableType = (InstantAutoComplete) view.findViewById(R.id.projectDeliverableType);
            projectDeliverableLabel = (TextInputLayout) view.findViewById(R.id.projectDeliverableLabel);
            projectPhaseName = (InstantAutoComplete) view.findViewById(R.id.projectPhaseName);
            projectPhaseName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectPhaseName.showDropDown();
                }
            });

            projectDeliverableType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectDeliverableType.showDropDown();
                }
            });


            // Priority icons are chosen by dropdown position 0 to 3, from low to critical in the
            // order of the drawables used. Any other position leaves the current icon in place.
            projectGroupName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
                    switch (index) {
                        case 0:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                        case 1:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                        case 2:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                        case 3:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                    }
                }

            });


            isStagesEnabledRow = (LinearLayout) view.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = (LinearLayout) view.findViewById(R.id.isPlatformsEnabledRow);
            cost_row = (LinearLayout) view.findViewById(R.id.cost_row);
            points_row = (LinearLayout) view.findViewById(R.id.points_row);
            effort_row = (LinearLayout) view.findViewById(R.id.effort_row);
            total_row = (LinearLayout) view.findViewById(R.id.total_row);
            review_row = (LinearLayout) view.findViewById(R.id.review_row);
            total_deliverables_row = (LinearLayout) view.findViewById(R.id.total_deliverables_row);
            nested_scroll_view = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
            // Hides the soft keyboard whenever the form scrolls.
            nested_scroll_view.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (imm != null && getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            });
            stages_error = (TextView) view.findViewById(R.id.stages_error);
            listshow_error = (TextView) view.findViewById(R.id.listshow_error);
            total_value = (TextView) view.findViewById(R.id.total_value);
            total_deliverables = (TextView) view.findViewById(R.id.total_deliverables);
            total_stages = (TextView) view.findViewById(R.id.total_stages);
            total_platform = (TextView) view.findViewById(R.id.total_platform);
            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) view.findViewById(R.id.tvToolbarTitle);
            cost_currency = (TextView) view.findViewById(R.id.cost_currency);
            rev_currency = (TextView) view.findViewById(R.id.rev_currency);
            ibToolbarBack = (ImageButton) view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) view.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = (ImageButton) view.findViewById(R.id.ibToolbarRight);
            projectName = (TextInputEditText) view.findViewById(R.id.projectName);
            projectDesc = (TextInputEditText) view.findViewById(R.id.projectDesc);
            dueDate = (TextInputEditText) view.findViewById(R.id.dueDate);
            // The label "Due Date" (and "Start Date" below) travels back after "_" in the handler
            // message and decides which field gets the date.
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet projectAttachmentsDateRangeBottomSheet =
                            new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectAttachmentsDateRangeBottomSheet.SetHandler(mHandler, true, "Due Date");
                    projectAttachmentsDateRangeBottomSheet.show();

                }
            });
            startDate = (TextInputEditText) view.findViewById(R.id.startDate);
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet projectAttachmentsDateRangeBottomSheet =
                            new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectAttachmentsDateRangeBottomSheet.SetHandler(mHandler, true, "Start Date");
                    projectAttachmentsDateRangeBottomSheet.show();

                }
            });


            // Both chip lists use a row-wrapping flexbox layout, so chips flow onto new lines when
            // they don't fit.
            project_stages = (RecyclerView) view.findViewById(R.id.project_stages);
            mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
            mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());


            plateform_list = (RecyclerView) view.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
            mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());


        }


    }

    /**
     * StartLoader and StopLoader only toggle the overlay. Several requests run at once, so the
     * first response to finish hides it.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Any platform chip change rebuilds the grid. A null platform is ignored.
     */
    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO platform) {
        if (platform != null) {
            GenerateGridLayout();


        }
    }

    @Override
    public void mSelected(CreateNewProjectStagesPostDAO stage) {
        if (stage != null) {
            GenerateGridLayout();
        }
    }

    /**
     * Checks the fields one at a time. The first failure shows an error on its layout and returns,
     * so later fields are only checked once earlier ones pass. If everything passes, it picks the
     * stages and platforms, gathers the grid deliverables and posts.
     */
    private void AddNewProjectRequirement() {
        if (post_requirement != null)
            post_requirement = null;
        post_requirement = new CreateNewProjectRequirementPostDAO();
        post_requirement.setPlannedRevenue(0.0);
        post_requirement.setActualRevenue(0.0);
        post_requirement.setActualCost(0.0);
        post_requirement.setProjectId(mProject.getProjectId());
        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        } else
            holder.projectNameLabel.setErrorEnabled(false);
        post_requirement.setTitle(holder.projectName.getText().toString());

        if (holder.projectDesc.getText().toString().length() == 0) {
            holder.projectDescLabel.setErrorEnabled(true);
            holder.projectDescLabel.setErrorIconDrawable(null);
            holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        } else
            holder.projectDescLabel.setErrorEnabled(false);
        post_requirement.setDescription(holder.projectDesc.getText().toString());
        // Mentioned personas go into ExtraInfo1 as a JSON object holding only each persona's title
        // and id.
        List<PersonaDAO> selected_personas = new ArrayList<>(personas);
        List<PersonaSmallDAO> temp_list = new ArrayList<>();
        for (PersonaDAO dao : selected_personas) {
            PersonaSmallDAO smallDAO = new PersonaSmallDAO();
            smallDAO.setTitle(dao.getTitle());
            smallDAO.setPersonaId(dao.getPersonaId());
            temp_list.add(smallDAO);
        }
        PersonaSettingObjectDAO object = new PersonaSettingObjectDAO();
        object.setPersonas(temp_list);
        post_requirement.setExtraInfo1(object.toJson());
        post_requirement.setExtraInfo2("");
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        } else
            holder.projectGroupLabel.setErrorEnabled(false);
        // Both priority and state take the id of the selected priority name. That id is 0 if the
        // option sets have not loaded or the text matches no option.
        post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        // A missing deliverable type stops the save. Otherwise the name and its option-set id are
        // both posted.
        if (holder.projectDeliverableType.getText().toString().length() == 0) {
            holder.projectDeliverableLabel.setErrorEnabled(true);
            holder.projectDeliverableLabel.setErrorIconDrawable(null);
            holder.projectDeliverableLabel.setError(bContext.getString(R.string.provide_deliverable_type));
            return;
        } else  post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
        post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
        holder.projectDeliverableLabel.setErrorEnabled(false);
        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        if (mProject != null)
            post_requirement.setSortIndex(mProject.getPhase_index());
        // Revenue must not exceed the project's remaining revenue. For example, with 500
        // remaining, entering 600 shows "Revenue (600) ... 500" and stops the save. Level 2 posts
        // 0.0 for an empty field, while level 3 rejects an empty field.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0.0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0.0);
            } else {
                // Text that does not parse leaves Rev at 0.0 for the comparison.
                double Rev = 0.0;
                try {
                    Rev = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ex) {
                }
                if (Rev > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(bContext.getString(R.string.revenue) + " (" + holder.projectRevenue.getText().toString() + ")" + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                    return;
                }
                else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                    } catch (Exception ex) {
                    }
                }
            }
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setErrorEnabled(true);
                holder.projectReviewLabel.setErrorIconDrawable(null);
                holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));
                return;
            } else {
                double Rev = 0.0;
                try {
                    Rev = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ex) {
                }
                if (Rev > mProject.getRemainingRevenue()) {

                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(bContext.getString(R.string.revenue) + " (" + holder.projectRevenue.getText().toString() + ")" + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                    return;

                }
                else
                    holder.projectReviewLabel.setErrorEnabled(false);
                try {
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                } catch (Exception ex) {
                }
            }
        }




        // Cost follows the revenue rules against the remaining cost, with the limit rounded in the
        // message. For example, 250.4 remaining displays as 250.
        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            post_requirement.setBudgetedCost(0.0);

        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0.0);

            } else {
                double Cost = 0.0;
                try {
                    Cost = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ex) {
                }
                if(Cost>mProject.getRemainingCost()){
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(bContext.getString(R.string.cost_)+" ("+holder.projectCost.getText().toString()+")"+" "+bContext.getString(R.string.should_be_less_equal)+" "+Math.round(mProject.getRemainingCost()));
                    return;
                }
                else {
                    holder.projectCostLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception ex) {
                    }
                }
            }
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setErrorEnabled(true);
                holder.projectCostLabel.setErrorIconDrawable(null);
                holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));
                return;
            } else {
                double Cost = 0.0;
                try {
                    Cost = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ex) {
                }
                if(Cost>mProject.getRemainingCost()){
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(bContext.getString(R.string.cost_)+" ("+holder.projectCost.getText().toString()+")"+" "+bContext.getString(R.string.should_be_less_equal)+" "+Math.round(mProject.getRemainingCost()));
                    return;
                }
                else {
                    holder.projectCostLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception ex) {
                    }
                }
            }
        }








        // Effort is compared in total minutes against the project's remaining effort. For example,
        // 2h 30m = 150 against 1h 45m = 105 fails. At level 2, both fields empty posts 0/0, and
        // exactly one empty flags the empty one. The error text quotes the project's effort hours
        // and minutes.
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);
        }

        else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            }
            else {
                if (holder.projectHours.getText().toString().length() > 0 && holder.projectMins.getText().toString().length() == 0) {
                        holder.projectEffortMinsLabel.setErrorEnabled(true);
                        holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                        holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + (int)Math.round(mProject.getEffortMins()));
                        return;

                } else if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() > 0) {

                        holder.projectEffortHoursLabel.setErrorEnabled(true);
                        holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                        holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString()+" "+bContext.getString(R.string.should_be_less_equal)+" "+(int)Math.round(mProject.getEffortHours()));
                        return;

                }
                else {
                    int totalMins = 0;
                    int remainingMins = 0;
                    try {
                        totalMins = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                        remainingMins = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                    }
                    catch (Exception ex) {
                    }

                    if (totalMins > remainingMins) {
                        holder.projectEffortHoursLabel.setErrorEnabled(true);
                        holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                        holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString()+" "+bContext.getString(R.string.should_be_less_equal)+" "+(int)Math.round(mProject.getEffortHours()));
                        holder.projectEffortMinsLabel.setErrorEnabled(true);
                        holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                        holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + (int)Math.round(mProject.getEffortMins()));
                        return;
                    }
                    else {
                        holder.projectEffortHoursLabel.setErrorEnabled(false);
                        holder.projectEffortMinsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                            post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                        } catch (Exception ex) {
                        }
                    }

                }
            }
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // At level 3 both effort fields are required. Each empty one gets its own error before
            // the save stops.
            if (holder.projectHours.getText().toString().length() == 0 || holder.projectMins.getText().toString().length() == 0) {
                if(holder.projectHours.getText().toString().length() == 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(bContext.getString(R.string.plz_provide_effort_hours));
                }
                else
                    holder.projectEffortHoursLabel.setErrorEnabled(false);
                if(holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(bContext.getString(R.string.plz_provide_effort_minutes));
                }
                else
                    holder.projectEffortMinsLabel.setErrorEnabled(false);

                return;
            }
            else {
                if (holder.projectHours.getText().toString().length() > 0 && holder.projectMins.getText().toString().length() == 0) {

                        holder.projectEffortMinsLabel.setErrorEnabled(true);
                        holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                        holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + (int) Math.round(mProject.getEffortMins()));
                        return;

                } else if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() > 0) {

                        holder.projectEffortHoursLabel.setErrorEnabled(true);
                        holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                        holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + (int) Math.round(mProject.getEffortHours()));
                        return;

                } else {

                    int totalMins = 0;
                    int remainingMins = 0;
                    try {

                        totalMins = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                        remainingMins = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();

                    } catch (Exception ex) {
                    }

                    if (totalMins > remainingMins) {
                        holder.projectEffortHoursLabel.setErrorEnabled(true);
                        holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                        holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + (int) Math.round(mProject.getEffortHours()));
                        holder.projectEffortMinsLabel.setErrorEnabled(true);
                        holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                        holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + (int) Math.round(mProject.getEffortMins()));
                        return;
                    } else {
                        holder.projectEffortHoursLabel.setErrorEnabled(false);
                        holder.projectEffortMinsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                            post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }



        // Points are limited by the remaining points only when that remaining value is positive.
        // With 0 or less remaining, any entry is accepted. The check parses a double, but the
        // value is stored through Integer.parseInt.
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);

            }
            else {
                if(mProject.getRemainingPoints()>0) {
                    double points = 0.0;
                    try {
                        points = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception ex) {
                    }

                    if(points>mProject.getRemainingPoints()){
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString()+" "+bContext.getString(R.string.should_be_less_equal)+" "+Math.round(mProject.getRemainingPoints()));
                        return;
                    }
                    else {
                        holder.projectPointsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                        } catch (Exception ex) {
                        }
                    }
                }
                else {
                    holder.projectPointsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception ex) {
                    }

                }
            }
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setErrorEnabled(true);
                holder.projectPointsLabel.setErrorIconDrawable(null);
                holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));
                return;
            }
            else {
                if(mProject.getRemainingPoints()>0) {
                    double points = 0.0;
                    try {
                        points = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception ex) {
                    }
                    if(points>mProject.getRemainingPoints()){
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString()+" "+bContext.getString(R.string.should_be_less_equal)+" "+Math.round(mProject.getRemainingPoints()));
                        return;
                    }
                    else {
                        holder.projectPointsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                        } catch (Exception ex) {
                        }
                    }
                }
                else {
                    holder.projectPointsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception ex) {
                    }

                }
            }
        }




        // Dates post the field's tag (the raw timestamp), not its display text. Level 1 and an
        // empty level-2 field post an empty string.
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            if (holder.startDate.getText().toString().length() == 0) {
                post_requirement.setStartDate("");
            }
            else {
                holder.startDateLabel.setErrorEnabled(false);
                String startDate = (String) holder.startDate.getTag();
                post_requirement.setStartDate(startDate);
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            if (holder.startDate.getText().toString().length() == 0) {
                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;
            }
            else {
                holder.startDateLabel.setErrorEnabled(false);
                String startDate = (String) holder.startDate.getTag();
                post_requirement.setStartDate(startDate);
            }
        }




        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");
            }
            else {
                holder.dueDateLabel.setErrorEnabled(false);
                String dueDate = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(dueDate);
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;
            }
            else {
                holder.dueDateLabel.setErrorEnabled(false);
                String dueDate = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(dueDate);
            }
        }


        // When both dates are filled, ValidStartAndEndDate must accept their order, otherwise the
        // error goes on the due-date field.
        if (holder.startDate.getText().toString().length() > 0 && holder.dueDate.getText().toString().length() > 0) {
            String startDate = (String) holder.startDate.getTag();
            String endDate = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(startDate, endDate)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                return;
            }
            else
                holder.dueDateLabel.setErrorEnabled(false);
        }


        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        }
        else
            holder.projectOwnerNameLabel.setErrorEnabled(false);




        // Owner id is looked up by the full-name text among the shared users. The typed name is
        // posted unchanged as the owner name.
        post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
        post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());


        // Phase is optional. An empty field posts phase id 0, and a name with no matching phase
        // also gives 0.
        if (holder.projectPhaseName.getText().toString().length() == 0) {
            post_requirement.setPhaseId(0);
        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }

        post_requirement.setPlannedCost(0.0);
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        holder.listshow_error.setVisibility(View.GONE);
        // The adapters' selected chips become the requirement's stages and platforms. With no
        // adapter or no selection, an empty list is posted.
        if (projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList().size() > 0)
            post_requirement.setStages(projectListStageAdapter.getAllSelectedItemList());
        else {
            post_requirement.setStages(new ArrayList<CreateNewProjectStagesPostDAO>());
        }
        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList().size() > 0)
            post_requirement.setPlatforms(projectListPlatformAdapter.getAllSelectedItemList());
        else {
            post_requirement.setPlatforms(new ArrayList<CreateNewProjectPlatformPostDAO>());
        }
        if (imm != null && getView()!=null)
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        // A checked release box means the requirement is created without a deliverable breakdown.
        boolean IsChecked = (Boolean) holder.isRelease.getTag();
        if (IsChecked) {
            post_requirement.setWithDeliverable(false);
        } else {
            post_requirement.setWithDeliverable(true);
        }

        // Fills all_posts from the enabled grid cells. It also flags totals above 100%.
        GetAllDeliverableObjectToPost();

        boolean isDeliverableEnabled = false;
        if (all_posts != null && all_posts.size() > 0) {
            for (AddDeliverablesPostDAO dao : all_posts) {
                if (dao.isEnabled()) {
                    isDeliverableEnabled = true;
                    break;
                }
            }
        }

        // When the release box is checked or no gathered deliverable is enabled, the selected
        // stages and platforms are replaced by one "Default" stage and one "Default" platform at
        // 100%. Their ids come from the pre-filter snapshots, or 0 if the project has no default.
        if(IsChecked ||!isDeliverableEnabled){
            post_requirement.getStages().clear();
            CreateNewProjectStagesPostDAO stageDAO = new CreateNewProjectStagesPostDAO();
            stageDAO.setProjectId(mProject.getProjectId());
            stageDAO.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
            stageDAO.setActive(true);
            stageDAO.setAction(1);
            stageDAO.setSortIndex(0);
            stageDAO.setStageName("Default");
            stageDAO.setOldStageName("Default");
            stageDAO.setStagePercentage(100);
            post_requirement.getStages().add(stageDAO);

            post_requirement.getPlatforms().clear();
            CreateNewProjectPlatformPostDAO platformDAO = new CreateNewProjectPlatformPostDAO();
            platformDAO.setProjectId(mProject.getProjectId());
            platformDAO.setProjectPlatformId(GetDefaultStageOrPlatformID("platform"));
            platformDAO.setActive(true);
            platformDAO.setAction(1);
            platformDAO.setSortIndex(0);
            platformDAO.setPlatformName("Default");
            platformDAO.setOldPlatformName("Default");
            platformDAO.setPlatformPercentage(100);
            post_requirement.getPlatforms().add(platformDAO);
        }
        PostSubmitToServer();

    }

    /**
     * Rebuilds the grid from scratch: one group per selected stage, each with a label row and one
     * row per selected platform. Each cell's percentage is the stage share times the platform
     * share, e.g. 50% and 40% give 20%. Running totals are reset first and built up again cell by
     * cell. Every cell's AddDeliverablesPostDAO is stored in its percentage field's tag for
     * GetAllDeliverableObjectToPost.
     */
    private void GenerateGridLayout() {
        if (mProject != null) {
            total_percentage = 0;
            total_deliverables = 0;
            holder.horizental_view.removeAllViews();
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
            // An empty selection hides the totals rows for now. The block after the loop makes
            // them visible again, with "1" and "100%" if stages or platforms are missing.
            if (projectListStageAdapter == null || (projectListStageAdapter!=null &&(projectListStageAdapter.getAllSelectedItemList()!=null && projectListStageAdapter.getAllSelectedItemList().size()==0))) {
                holder.total_row.setVisibility(View.GONE);
                holder.total_deliverables_row.setVisibility(View.GONE);
            }
            if (projectListPlatformAdapter == null || ( projectListPlatformAdapter!=null &&(projectListPlatformAdapter.getAllSelectedItemList()!=null && projectListPlatformAdapter.getAllSelectedItemList().size()==0))) {
                holder.total_row.setVisibility(View.GONE);
                holder.total_deliverables_row.setVisibility(View.GONE);
            }
            List<CreateNewProjectStagesPostDAO> selected_stages_list = projectListStageAdapter != null ? projectListStageAdapter.getAllSelectedItemList() : null;
            List<CreateNewProjectPlatformPostDAO> platformList = projectListPlatformAdapter != null ? projectListPlatformAdapter.getAllSelectedItemList() : null;

            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 20, 27, 10); // left, top, right, bottom

            if (selected_stages_list != null && selected_stages_list.size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : selected_stages_list) {
                    View v_requirement = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                    TableLayout table_view = (TableLayout) v_requirement.findViewById(R.id.table_view_2);
                    TableRow tableRow = new TableRow(bContext);
                    View v_label_view = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
                    TextView grid_label = (TextView) v_label_view.findViewById(R.id.grid_label);
                    // A stage named "Default" is shown with the generic localised "stage" word
                    // instead of its name.
                    if (stage.getStageName() != null) {
                        if (stage.getStageName().equals("Default"))
                            grid_label.setText(bContext.getString(R.string.stage));
                        else grid_label.setText(stage.getStageName());
                    } else
                        grid_label.setText("");
                    tableRow.addView(grid_label, params);
                    table_view.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.MATCH_PARENT));
                    if (platformList != null && platformList.size() > 0) {
                        for (CreateNewProjectPlatformPostDAO plateform : platformList) {
                            TableRow tableRow2 = new TableRow(bContext);
                            View v_editable_view = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
                            EditText editable_view = (EditText) v_editable_view.findViewById(R.id.editable_view);
                            EditText editable_effort = (EditText) v_editable_view.findViewById(R.id.editable_effort);
                            TextView grid_label_title = (TextView) v_editable_view.findViewById(R.id.title);
                            TextView grid_label_owner_name = (TextView) v_editable_view.findViewById(R.id.owner_name);
                            LinearLayout effort_row = (LinearLayout) v_editable_view.findViewById(R.id.effort_row);
                            final ImageView enable = (ImageView) v_editable_view.findViewById(R.id.isEnabled);
                            // The checkbox shows the owner-list mark for this stage and platform,
                            // whatever the platform's enabled flag. With no matching owner entry
                            // the cell starts checked.
                            if (plateform.isEnabled()) {
                                if (isCheckBoxEnabled(stage.getStageName(), plateform.getPlatformName())) {
                                    enable.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                    enable.setTag(true);
                                } else {
                                    enable.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                    enable.setTag(false);
                                }

                            } else {
                                if (isCheckBoxEnabled(stage.getStageName(), plateform.getPlatformName())) {
                                    enable.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                    enable.setTag(true);
                                } else {
                                    enable.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                    enable.setTag(false);
                                }

                            }

                            // Only enabled platforms contribute a share. A disabled platform's
                            // cells show 0 and add nothing to total_percentage.
                            double allocatedPercentage = 0;
                            if (plateform.isEnabled()) {
                                try {
                                    allocatedPercentage = (stage.getStagePercentage() / 100.0) * plateform.getPlatformPercentage();

                                } catch (Exception ex) {
                                    allocatedPercentage = 0;
                                }
                            } else
                                allocatedPercentage = 0;
                            total_percentage += allocatedPercentage;
                            Integer PlannedEffort = 0;
                            // Effort comes from the owner list and is null when no entry matches.
                            // During the first-state pass, each checked cell instead gets
                            // round(total minutes / marked entries). For example, 150 / 4 = 37.5
                            // becomes 38.
                            PlannedEffort = GetDeliverableEffort(stage.getStageName(), plateform.getPlatformName());
                            if ((Boolean) enable.getTag()) {
                                if (IsFirstStateEnabled && distributed_totals > 0)
                                    PlannedEffort = (int) Math.round(total_remaining_effort_deliverables / distributed_totals);
                                total_deliverables++;
                            }

                            // A missing effort becomes 0 before it is written back. Writing back
                            // keeps the owner list in sync with what the cell displays.
                            if (PlannedEffort == null || PlannedEffort == 0)
                                PlannedEffort = 0;
                            SetDeliverableEffort(PlannedEffort, stage.getStageName(), plateform.getPlatformName());

                            AddDeliverablesPostDAO allocatedDeliverObject = new AddDeliverablesPostDAO();
                            allocatedDeliverObject.setRequirementId(0);
                            allocatedDeliverObject.setDeliverableType(holder.projectDeliverableType.getText().toString());
                            allocatedDeliverObject.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                            allocatedDeliverObject.setPercentage(allocatedPercentage);
                            allocatedDeliverObject.setStageId(stage.getProjectStageId());
                            allocatedDeliverObject.setStageName(stage.getStageName());
                            allocatedDeliverObject.setPlatformId(plateform.getProjectPlatformId());
                            allocatedDeliverObject.setPlatformName(plateform.getPlatformName());
                            allocatedDeliverObject.setPlannedEffort(PlannedEffort);
                            allocatedDeliverObject.setEnabled(plateform.isEnabled());
                            // The owner is a copy built by GetDeliverableOwner. A cell with no
                            // owner entry posts owner 0 and an empty name.
                            DeliverableOwnerDAO ownerDAO = GetDeliverableOwner(stage.getStageName(), plateform.getPlatformName());
                            if (ownerDAO != null) {
                                allocatedDeliverObject.setOwnerId(ownerDAO.getOwnerId());
                                allocatedDeliverObject.setOwnerName(ownerDAO.getOwnerName());
                            } else {
                                allocatedDeliverObject.setOwnerId(0);
                                allocatedDeliverObject.setOwnerName("");
                            }

                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                effort_row.setVisibility(View.GONE);
                            } else {
                                effort_row.setVisibility(View.VISIBLE);
                            }

                            // Unchecked cells get disabled, greyed fields.
                            // GetAllDeliverableObjectToPost skips any cell whose percentage field
                            // is disabled, so this is what keeps unchecked cells out of the
                            // request.
                            if ((Boolean) enable.getTag()) {
                                editable_view.setEnabled(true);
                                editable_view.setTextColor(bContext.getResources().getColor(R.color.black));
                                editable_effort.setEnabled(true);
                                editable_effort.setTextColor(bContext.getResources().getColor(R.color.black));
                            } else {
                                editable_view.setEnabled(false);
                                editable_view.setTextColor(bContext.getResources().getColor(R.color.gray));

                                editable_effort.setEnabled(false);
                                editable_effort.setTextColor(bContext.getResources().getColor(R.color.gray));
                            }

                            if (ownerDAO != null) {
                                grid_label_owner_name.setText(ownerDAO.getOwnerName());
                                grid_label_owner_name.setTag(ownerDAO);
                            }
                            if (!(Boolean) enable.getTag())
                                grid_label_owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            else
                                grid_label_owner_name.setTextColor(bContext.getResources().getColor(R.color.black));

                            // Tapping the owner of a checked cell remembers that cell in
                            // selected_owner and opens the user picker for this project with
                            // request code 10. Unchecked cells ignore the tap.
                            final TextView owner_name = grid_label_owner_name;
                            grid_label_owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!(Boolean) enable.getTag())
                                        return;
                                    try {
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception ex) {

                                    }
                                    Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                                    //Create the bundle
                                    Bundle bundle = new Bundle();
                                    //Add your data to bundle
                                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    //Add the bundle to the intent
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 10);
                                }
                            });
                            editable_view.setText(ProjectsShared.getInstance().getDecimalRound(allocatedPercentage));
                            editable_effort.setText(PlannedEffort + "");
                            editable_view.setTag(allocatedDeliverObject);
                            // Typed effort updates both the cell's deliverable object and the
                            // matching owner entry. Non-numeric text throws and is ignored.
                            editable_effort.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO allocatedDeliverObject = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (allocatedDeliverObject != null) {
                                                allocatedDeliverObject.setPlannedEffort(Integer.parseInt(s.toString()));
                                                SetDeliverableEffort(Integer.parseInt(s.toString()), stage.getStageName(), plateform.getPlatformName());
                                                editable_view.setTag(allocatedDeliverObject);
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            if (plateform.getPlatformName() != null) {
                                if (plateform.getPlatformName().equals("Default"))
                                    grid_label_title.setText(bContext.getString(R.string.platform));
                                else grid_label_title.setText(plateform.getPlatformName());
                            } else
                                grid_label_title.setText("");
                            // The running total changes by the difference between old and new
                            // values. For example, a total of 100 with this cell at 20, changed to
                            // 30, gives 110, which UpdateTotals shows in red.
                            editable_view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO allocatedDeliverObject = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (allocatedDeliverObject != null) {
                                                double newPercentage = Double.parseDouble(s.toString());
                                                total_percentage -= allocatedDeliverObject.getPercentage();
                                                allocatedDeliverObject.setPercentage(newPercentage);
                                                editable_view.setTag(allocatedDeliverObject);
                                                total_percentage += allocatedDeliverObject.getPercentage();
                                                UpdateTotals();
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });


                            // Toggling flips this cell's owner-list mark and the whole platform's
                            // enabled flag. That platform object is shared by every stage group,
                            // so its cells in all groups switch between their computed share and 0
                            // on the rebuild that follows.
                            enable.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if ((Boolean) enable.getTag()) {
                                        enable.setTag(false);
                                        plateform.setEnabled(false);
                                        AddDeliverablesPostDAO allocatedDeliverObject = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (allocatedDeliverObject != null) {
                                            setCheckBoxEnabled(allocatedDeliverObject.getStageName(), allocatedDeliverObject.getPlatformName(), false);
                                            allocatedDeliverObject.setEnabled(false);
                                            editable_view.setTag(allocatedDeliverObject);
                                            total_percentage -= allocatedDeliverObject.getPercentage();
                                            total_deliverables--;
                                            UpdateTotals();
                                            GenerateGridLayout();
                                        }
                                    } else {
                                        enable.setTag(true);
                                        plateform.setEnabled(true);
                                        AddDeliverablesPostDAO allocatedDeliverObject = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (allocatedDeliverObject != null) {
                                            setCheckBoxEnabled(allocatedDeliverObject.getStageName(), allocatedDeliverObject.getPlatformName(), true);
                                            allocatedDeliverObject.setEnabled(true);
                                            editable_view.setTag(allocatedDeliverObject);
                                            total_percentage += allocatedDeliverObject.getPercentage();
                                            total_deliverables++;
                                            UpdateTotals();
                                            GenerateGridLayout();
                                        }
                                    }

                                }
                            });

                            tableRow2.addView(v_editable_view, params);
                            table_view.addView(tableRow2, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                                    TableLayout.LayoutParams.MATCH_PARENT));

                        }

                    }

                    holder.horizental_view.addView(v_requirement);

                }
            }
            // The total is shown rounded by getDecimalRound with a "%" suffix.
            holder.total_value.setText(ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");

            holder.total_row.setVisibility(View.VISIBLE);
            // When the project has stages or platforms turned off, the count shows a single
            // deliverable, whatever the grid produced.
            if (mProject != null && (!mProject.isStagesEnabled()) || (!mProject.isPlatformsEnabled())) {
                holder.total_deliverables.setText("1");
                holder.total_deliverables_row.setVisibility(View.VISIBLE);
            }
            else {
                holder.total_deliverables.setText(total_deliverables + "");
                holder.total_deliverables_row.setVisibility(View.VISIBLE);

                if (projectListStageAdapter == null || (projectListStageAdapter!=null &&(projectListStageAdapter.getAllSelectedItemList()!=null && projectListStageAdapter.getAllSelectedItemList().size()==0))) {
                    holder.total_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables.setText("1");
                    holder.total_value.setText("100%");
                }
                if (projectListPlatformAdapter == null || ( projectListPlatformAdapter!=null &&(projectListPlatformAdapter.getAllSelectedItemList()!=null && projectListPlatformAdapter.getAllSelectedItemList().size()==0))) {
                    holder.total_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables.setText("1");
                    holder.total_value.setText("100%");
                }

            }




            // The grid is visible only when both stages and platforms are enabled for the project.
            if (mProject != null && mProject.isStagesEnabled() && mProject.isPlatformsEnabled()) {
                holder.table_view.setVisibility(View.VISIBLE);
            }
            else {
                holder.table_view.setVisibility(View.GONE);
            }
        }
        else {
            holder.table_view.setVisibility(View.GONE);
        }


        // With both features off, the screen shows a fixed "100%" and "1" deliverable and hides
        // the bottom area.
        if(mProject != null && !mProject.isStagesEnabled() && !mProject.isPlatformsEnabled()){
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_value.setText("100%");
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            holder.total_deliverables.setText("1");
            holder.bottom_view.setVisibility(View.GONE);
        }

        // Clearing the flag here makes sure the even effort split runs at most once per
        // UpdateLogEfort call.
        IsFirstStateEnabled = false;

    }

    /**
     * Refreshes the two total labels from the running fields. The percentage turns red only when
     * it is strictly above 100.
     */
    private void UpdateTotals() {
        holder.total_deliverables.setText(total_deliverables + "");
        holder.total_value.setText(ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");
        if(total_percentage>100)
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        else holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
    }

    /**
     * Posts post_requirement. When the server returns a requirement id above 0, deliverables are
     * prepared and sent through AddDeliverAbles. A success code without a positive id shows a
     * "could not be added" alert. An "unsuccessful" code shows the server message or a generic
     * one. A failed call only hides the loader.
     */
    public void PostSubmitToServer() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI productivityAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseAddRequirementDAO> call = productivityAPI.AddRequirement(post_requirement);
            call.enqueue(new retrofit2.Callback<ResponseAddRequirementDAO>() {
                @Override
                public void onResponse(Call<ResponseAddRequirementDAO> call, retrofit2.Response<ResponseAddRequirementDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            if (response.body().getResult() != null && response.body().getResult().getRequirementId()>0) {
                                boolean IsChecked = (Boolean) holder.isRelease.getTag();
                                // With the release box checked, stages or platforms disabled, or
                                // nothing gathered, all_posts is replaced by one default
                                // deliverable at 100% owned by the requirement owner. Its stage
                                // and platform ids come from the server's Default/Default
                                // deliverable when one is returned, otherwise 0.
                                if (IsChecked || !mProject.isStagesEnabled() || !mProject.isPlatformsEnabled()
                                        || all_posts == null || all_posts.size() == 0) {
                                    AddDeliverablesPostDAO allocatedDeliverObject = new AddDeliverablesPostDAO();
                                    allocatedDeliverObject.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    allocatedDeliverObject.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    allocatedDeliverObject.setPercentage(100);
                                    MyDeliverablesDAO delivery = null;
                                    if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null)
                                        delivery = GetDeliverable(response.body().getResult().getDeliverables());
                                    if (delivery != null) {
                                        allocatedDeliverObject.setStageId(delivery.getStageId());
                                        allocatedDeliverObject.setPlatformId(delivery.getPlatformId());
                                    } else {
                                        allocatedDeliverObject.setStageId(0);
                                        allocatedDeliverObject.setPlatformId(0);
                                    }

                                    allocatedDeliverObject.setStageName("Default");
                                    allocatedDeliverObject.setPlatformName("Default");
                                    allocatedDeliverObject.setPlannedEffort(0);
                                    allocatedDeliverObject.setOwnerId(post_requirement.getOwnerId());
                                    allocatedDeliverObject.setOwnerName(post_requirement.getOwnerName());
                                    allocatedDeliverObject.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    allocatedDeliverObject.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    allocatedDeliverObject.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    allocatedDeliverObject.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    allocatedDeliverObject.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    allocatedDeliverObject.setRequirementId(response.body().getResult().getRequirementId());
                                    allocatedDeliverObject.setSortIndex(0);
                                    allocatedDeliverObject.setActive(true);

                                    allocatedDeliverObject.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    allocatedDeliverObject.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));

                                    if(all_posts == null)
                                        all_posts = new ArrayList<>();
                                    all_posts.clear();
                                    all_posts.add(allocatedDeliverObject);
                                    if(!isArleadyMessagesShown)
                                        ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);
                                }

                                // Each deliverable gets the new requirement id and the current
                                // type. Its stage and platform ids are swapped for the
                                // requirement-level ids the server returned, matched by name. If
                                // several names match, the last one wins.
                                if (all_posts.size() > 0) {
                                    for (AddDeliverablesPostDAO dao : all_posts) {
                                        dao.setRequirementId(response.body().getResult().getRequirementId());
                                        dao.setSortIndex(0);
                                        dao.setActive(true);
                                        dao.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                        dao.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                        if (response.body().getResult().getStages() != null && response.body().getResult().getStages().size() > 0) {
                                            for (ProjectRequirementsStagesPostDAO stage : response.body().getResult().getStages()) {
                                                if (dao.getStageName().equals(stage.getStageName())) {
                                                    dao.setStageId(stage.getRequirementStageId());
                                                }
                                            }
                                        }
                                        if (response.body().getResult().getPlatforms() != null && response.body().getResult().getPlatforms().size() > 0) {
                                            for (ProjectRequirementsPlatformPostDAO plateform : response.body().getResult().getPlatforms()) {
                                                if (dao.getPlatformName().equals(plateform.getPlatformName())) {
                                                    dao.setPlatformId(plateform.getRequirementPlatformId());
                                                }
                                            }
                                        }


                                    }
                                    response.body().getResult().setPosition(1111);
                                    AddDeliverAbles(all_posts,response.body().getResult());
                                } else {
                                    EventMessage event = new EventMessage();
                                    event.setReloadProjectRequirementList(true);
                                    if (response != null && response.body() != null && response.body().getResult() != null) {
                                        response.body().getResult().setPosition(1111);
                                        event.setUpdatedRequirement(response.body().getResult());

                                    }
                                    EventBus.getDefault().post(event);
                                    getActivity().finish();
                                }
                            } else {
                                // A success code with no result or a requirement id of 0 or less
                                // counts as a failure.
                                ProjectAlertDAO projectAlertDAO = new ProjectAlertDAO();
                                projectAlertDAO.setTitle("Requirements");
                                projectAlertDAO.setMessage(bContext.getString(R.string.requirement_could_not_added));
                                projectAlertDAO.setOk_text("");
                                projectAlertDAO.setCancel_text(bContext.getString(R.string.ok));
                                projectAlertDAO.setOkClicked(alert_ok);
                                projectAlertDAO.setCancelClicked(alert_cancel);
                                projectAlertDAO.setOkVisible(false);
                                projectAlertDAO.setCancelVisible(true);
                                alertFragmentDialog = AlertFragmentDialog.newInstance(projectAlertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);
                            }

                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            if (response.body().getMessage() != null) {
                                ProjectAlertDAO projectAlertDAO = new ProjectAlertDAO();
                                projectAlertDAO.setTitle("Requirements");
                                projectAlertDAO.setMessage(response.body().getMessage());
                                projectAlertDAO.setOk_text("");
                                projectAlertDAO.setCancel_text(bContext.getString(R.string.ok));
                                projectAlertDAO.setOkClicked(alert_ok);
                                projectAlertDAO.setCancelClicked(alert_cancel);
                                projectAlertDAO.setOkVisible(false);
                                projectAlertDAO.setCancelVisible(true);
                                alertFragmentDialog = AlertFragmentDialog.newInstance(projectAlertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);
                            } else {
                                ProjectAlertDAO projectAlertDAO = new ProjectAlertDAO();
                                projectAlertDAO.setTitle("Requirements");
                                projectAlertDAO.setMessage(bContext.getResources().getString(R.string.some_thing));
                                projectAlertDAO.setOk_text("");
                                projectAlertDAO.setCancel_text(bContext.getString(R.string.ok));
                                projectAlertDAO.setOkClicked(alert_ok);
                                projectAlertDAO.setCancelClicked(alert_cancel);
                                projectAlertDAO.setOkVisible(false);
                                projectAlertDAO.setCancelVisible(true);
                                alertFragmentDialog = AlertFragmentDialog.newInstance(projectAlertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);
                            }
                        }
                    } else if (response != null && response.errorBody() != null) {
                        ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Both alert buttons only dismiss the dialog and drop the reference. Neither retries or leaves
     * the screen.
     */
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;

            }

        }
    };

    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }

        }
    };

    /**
     * Walks group, table_view_2, TableRow and cell layout to each enabled percentage field, and
     * collects the deliverable object from its tag. It stamps the current user and time on each
     * object and logs it. An exception on any cell returns at once with the entries gathered so
     * far.
     */
    private void GetAllDeliverableObjectToPost() {

        all_posts = new ArrayList<>();
        for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {
            TableLayout table_view = (TableLayout) holder.horizental_view.getChildAt(i).findViewById(R.id.table_view_2);
            for(int row = 0 ; row<table_view.getChildCount() ; row++) {
                View row_item = (View) table_view.getChildAt(row);
                if(row_item instanceof TableRow) {
                    TableRow tableRow2 = (TableRow) row_item;
                    for(int view = 0 ; view<tableRow2.getChildCount() ; view++) {

                        try {
                            View view_parent = (View) tableRow2.getChildAt(view);

                            if (view_parent != null && view_parent instanceof LinearLayout) {
                                EditText editText_deliver = (EditText) view_parent.findViewById(R.id.editable_view);
                                if (editText_deliver != null && editText_deliver.isEnabled()) {
                                    AddDeliverablesPostDAO allocatedDeliverObject = (AddDeliverablesPostDAO) editText_deliver.getTag();
                                    if (allocatedDeliverObject != null) {
                                        allocatedDeliverObject.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        allocatedDeliverObject.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                        all_posts.add(allocatedDeliverObject);

                                        ProjectsShared.getInstance().errorLogWrite("POST", allocatedDeliverObject.toJson());
                                    }
                                }
                            }

                        }
                        catch (Exception ex) {
                            return;
                        }
                    }
                }
            }
        }
        // Sums the gathered percentages. For example, 60 + 50 = 110 turns the count red and shows
        // a message, but only when the release box is unchecked.
        double total_matched = 0;
        if(all_posts.size()>0) {
            for (AddDeliverablesPostDAO dao : all_posts) {
                total_matched +=dao.getPercentage();
            }
        }
        boolean IsChecked = (Boolean) holder.isRelease.getTag();
        if(total_matched>100 && !IsChecked) {
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.red));
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred), bContext);
            return;
        }
        else
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));

    }

    /**
     * Sends the deliverables in a single request. On success it posts an EventBus event asking for
     * a requirement-list reload, carrying the new requirement, then finishes the activity. An
     * "unsuccessful" code shows an alert and leaves the form open for another try.
     */
    public void AddDeliverAbles(List<AddDeliverablesPostDAO> deliverables, ProjectsRequirementsDAO requirementsDAO) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI productivityAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = productivityAPI.AddDeliverable(deliverables);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, retrofit2.Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage event = new EventMessage();
                            event.setReloadProjectRequirementList(true);
                            if(requirementsDAO!=null)
                                event.setUpdatedRequirement(requirementsDAO);
                            EventBus.getDefault().post(event);
                            getActivity().finish();

                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            if (response.body().getMessage() != null) {
                                ProjectAlertDAO projectAlertDAO = new ProjectAlertDAO();
                                projectAlertDAO.setTitle(bContext.getString(R.string.deliverables));
                                projectAlertDAO.setMessage(response.body().getMessage());
                                projectAlertDAO.setOk_text("");
                                projectAlertDAO.setCancel_text(bContext.getString(R.string.ok));
                                projectAlertDAO.setOkClicked(alert_ok);
                                projectAlertDAO.setCancelClicked(alert_cancel);
                                projectAlertDAO.setOkVisible(false);
                                projectAlertDAO.setCancelVisible(true);
                                alertFragmentDialog = AlertFragmentDialog.newInstance(projectAlertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);
                            } else {
                                ProjectAlertDAO projectAlertDAO = new ProjectAlertDAO();
                                projectAlertDAO.setTitle(bContext.getString(R.string.deliverables));
                                projectAlertDAO.setMessage(bContext.getResources().getString(R.string.some_thing));
                                projectAlertDAO.setOk_text("");
                                projectAlertDAO.setCancel_text(bContext.getString(R.string.ok));
                                projectAlertDAO.setOkClicked(alert_ok);
                                projectAlertDAO.setCancelClicked(alert_cancel);
                                projectAlertDAO.setOkVisible(false);
                                projectAlertDAO.setCancelVisible(true);
                                alertFragmentDialog = AlertFragmentDialog.newInstance(projectAlertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);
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
        }
    }

    /**
     * Stores the option sets, then fills the deliverable type with the first option and both
     * currency labels with the first currency. The dropdown adapters are attached two seconds
     * later. Setting the text before the adapter exists keeps the dropdown from popping up.
     */
    public void GetProjectList(LoadCreateProjectPostDAO projectAPI_dao) {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI productivityAPI = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = productivityAPI.GetAllOptionSetsForAForm(projectAPI_dao);
            call.enqueue(new retrofit2.Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, retrofit2.Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        datafilled = response.body();
                        ArrayAdapter<String> deliverableAdapter =
                                new ArrayAdapter<String>
                                        (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("DeliverableType"));

                        if (RespectiveLoadData("DeliverableType").size() > 0)
                            holder.projectDeliverableType.setText(RespectiveLoadData("DeliverableType").get(0));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectDeliverableType.setAdapter(deliverableAdapter);
                            }
                        }, 2000);


                        List<String> currency_list = RespectiveLoadData("DefaultCurrency");
                        if (currency_list != null && currency_list.size() > 0) {
                            holder.cost_currency.setText(currency_list.get(0));
                            holder.rev_currency.setText(currency_list.get(0));
                        }


                        ArrayAdapter<String> requirementAdap =
                                new ArrayAdapter<String>
                                        (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Priority"));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectGroupName.setAdapter(requirementAdap);

                            }
                        }, 2000);


                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Returns the option names of the first group whose form type matches, in server order. An
     * unknown type or data that has not loaded gives an empty list.
     */
    private List<String> RespectiveLoadData(String Type) {
        List<String> data = new ArrayList<>();
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO resultDAO : datafilled.getResult()) {
                if (resultDAO.getFormType().equals(Type)) {
                    if (resultDAO.getResult() != null && resultDAO.getResult().size() > 0) {
                        for (LoadResultDAO result_ : resultDAO.getResult()) {
                            data.add(result_.getName());
                        }
                    }
                    break;
                }
            }
        }

        return data;
    }

    /**
     * Only phases with state 0 are offered in the dropdown.
     */
    private List<String> RespectiveLoadPhaseData() {
        List<String> data = new ArrayList<>();
        if (datafilled_phase != null && datafilled_phase.size() > 0) {
            for (PhasesDAO state : datafilled_phase) {
                if (state != null && state.getState() == 0) {
                    data.add(state.getTitle());
                }
            }
        }
        return data;
    }

    /**
     * Case-insensitive title match with no early exit, so the last matching phase wins. No match
     * gives 0.
     */
    private int RespectiveLoadPhaseDataID(String Name) {
        int phaseId = 0;
        if (datafilled_phase != null && datafilled_phase.size() > 0) {
            for (PhasesDAO state : datafilled_phase) {
                if (state != null && (state.getTitle().equalsIgnoreCase(Name))) {
                    phaseId = state.getProjectPhaseId();
                }
            }
        }
        return phaseId;
    }


    /**
     * Looks up the id of an option by form type and exact name. Within a group the first name
     * match wins, but later groups of the same type can overwrite it. No match, or option sets not
     * yet loaded, gives 0.
     */
    private int RespectiveLoadDataID(String Type, String Name) {
        int id = 0;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO resultDAO : datafilled.getResult()) {
                if (resultDAO.getFormType().equals(Type)) {
                    if (resultDAO.getResult() != null && resultDAO.getResult().size() > 0) {
                        for (LoadResultDAO result_ : resultDAO.getResult()) {
                            if (result_.getName().equals(Name)) {
                                id = result_.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return id;
    }

    private String RespectiveLoadDataName(String Type, int ID) {
        String Name = "";
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO resultDAO : datafilled.getResult()) {
                if (resultDAO.getFormType().equals(Type)) {
                    if (resultDAO.getResult() != null && resultDAO.getResult().size() > 0) {
                        for (LoadResultDAO result_ : resultDAO.getResult()) {
                            if (result_.getId() == ID) {
                                Name = result_.getName();

                                break;
                            }
                        }
                    }

                }
            }
        }

        return Name;
    }

    private void UpdateViewAccordingly() {
        holder.btnSave.setText(bContext.getString(R.string.create_requirement));

    }

    /**
     * Builds the picker entries from all adapter items, keeping their current selection. A
     * "Default" entry is skipped only when it is in the first position.
     */
    private List<SelectionDAO> RespectiveLoadDataObject(String Type) {
        List<SelectionDAO> stages = new ArrayList<>();
        int PostionOn = 0;
        if (Type.equals("stage")) {
            List<CreateNewProjectStagesPostDAO> selectionDAOS = projectListStageAdapter != null && projectListStageAdapter.getAllItemList() != null && projectListStageAdapter.getAllItemList().size() > 0 ? projectListStageAdapter.getAllItemList() : null;
            if (selectionDAOS != null) {
                for (CreateNewProjectStagesPostDAO dao : selectionDAOS) {
                    if (PostionOn == 0 && dao.getStageName().equals("Default")) {
                        PostionOn++;
                        continue;
                    } else {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(dao.getProjectStageId());
                        selectionDAO.setName(dao.getStageName());
                        selectionDAO.setSelected(dao.isSelected());
                        stages.add(selectionDAO);
                    }
                    PostionOn++;
                }
            }
        } else if (Type.equals("platform")) {
            List<CreateNewProjectPlatformPostDAO> selectionDAOS = projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList() != null && projectListPlatformAdapter.getAllItemList().size() > 0 ? projectListPlatformAdapter.getAllItemList() : null;
            if (selectionDAOS != null) {
                for (CreateNewProjectPlatformPostDAO dao : selectionDAOS) {
                    if (PostionOn == 0 && dao.getPlatformName().equals("Default")) {
                        PostionOn++;
                        continue;
                    } else {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(dao.getProjectPlatformId());
                        selectionDAO.setName(dao.getPlatformName());
                        selectionDAO.setSelected(dao.isSelected());
                        stages.add(selectionDAO);
                    }
                    PostionOn++;



                }
            }
        }
        return stages;
    }


    /**
     * Summarises the selection. For example, "Web" alone gives "Web". Three of five selected gives
     * "Web +2". All selected (with more than one) gives "All". Nothing selected gives "No Stage"
     * or the localised no-platform text.
     */
    private void UpdateRespectiveLoadDataObject(String Type) {
        if (Type.equals("stage")) {
            if (projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList() !=null && projectListStageAdapter.getAllSelectedItemList().size() > 0) {
                String Name = "";

                    if (projectListStageAdapter.getAllSelectedItemList().size() > 1) {
                        if (projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size())
                            Name = "All";
                        else Name = " +" + (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                    }
                    if(!Name.equals("All"))
                    Name = projectListStageAdapter.getAllSelectedItemList().get(0).getStageName()+Name;

                holder.stages_selected.setText(Name);

            }
            else
                holder.stages_selected.setText("No Stage");


        } else if (Type.equals("platform")) {
            if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList()!= null && projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
                String Name = "";

                    if (projectListPlatformAdapter.getAllSelectedItemList().size() > 1) {
                        if (projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size())
                            Name = "All";
                        else Name = " +" + (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                    }
                    if(!Name.equals("All"))
                    Name = projectListPlatformAdapter.getAllSelectedItemList().get(0).getPlatformName()+Name;

                holder.platform_selected.setText(Name);

            }
            else
                holder.platform_selected.setText(bContext.getString(R.string.no_platform));

        }
    }


    /**
     * Passes the picker result to the matching adapter. The callers then refresh the label and the
     * grid.
     */
    private void UpdateRespectiveAdapter(String Type, List<SelectionDAO> dataFilled) {
        if (Type.equals("stage")) {
            if (projectListStageAdapter != null)
                projectListStageAdapter.UpdateSelection(dataFilled);
        } else if (Type.equals("platform")) {
            if (projectListPlatformAdapter != null)
                projectListPlatformAdapter.UpdateSelection(dataFilled);
        }

        if (dataFilled != null) {
            dataFilled.size();
        }
    }


    /**
     * Loads the project's phases with section id 1. Two seconds after a non-empty result it
     * attaches the phase dropdown and decides whether the phase field is shown. A failure leaves
     * the field as laid out.
     */
    public void GetProjectPhaseList() {
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI productivityAPI = retrofit.create(ProjectAPI.class);
            GetProjectPhasePost phasePost = new GetProjectPhasePost();
            phasePost.setProjectId(mProject.getProjectId());
            phasePost.setPhaseSectionId(1);
            call_phase = productivityAPI.GetProjectPhasesForMove(phasePost);
            call_phase.enqueue(new retrofit2.Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, retrofit2.Response<PhasesResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null &&
                                response.body().getResult()!=null && response.body().getResult().size()>0)  {

                            datafilled_phase = response.body().getResult();
                            ArrayAdapter<String> requirementAdap =
                                    new ArrayAdapter<String>
                                            (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadPhaseData());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectPhaseName.setAdapter(requirementAdap);
                                    UpdateSections();
                                }
                            }, 2000);

                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Parses the project's ListsToShow JSON. The phase field is shown only if an entry is named
     * "phases" (case-insensitive). Missing or empty JSON, or a parse error, leaves visibility
     * unchanged.
     */
    private void UpdateSections() {
        try {
            if (mProject != null && mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0) {
                List<ListProjectDAO> attachmentsDAOList = new Gson().fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                }.getType());
                if (attachmentsDAOList != null && attachmentsDAOList.size() > 0) {
                    boolean isAvailable = false;
                    for (ListProjectDAO daoList : attachmentsDAOList
                    ) {
                        if (daoList.getName().equalsIgnoreCase("phases")) {
                            isAvailable = true;
                            break;
                        }
                    }
                    if (isAvailable)
                        holder.projectPhaseLabel.setVisibility(View.VISIBLE);
                    else
                        holder.projectPhaseLabel.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Requests up to 100 users shared with the project, page 0, visibility mode 1. The loader
     * appears only for an empty search. The owner dropdown gets the users' full names two seconds
     * after the response.
     */
    public void GetProjectAccessUsers(String searchText) {
        if (searchText == null || searchText.length() <= 0)
            StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI productivityAPI = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO attachmentsPostDAO = new AttachmentsPostDAO();
            attachmentsPostDAO.setEntityId(mProject.getProjectId());
            attachmentsPostDAO.setProjectId(mProject.getProjectId());
            attachmentsPostDAO.setModule("project");
            attachmentsPostDAO.setPageNo(0);
            attachmentsPostDAO.setPageSize(100);
            attachmentsPostDAO.setVisibilityMode(1);
            attachmentsPostDAO.setSearch(searchText);
            call_users = productivityAPI.GetUsersSharedWithProject(attachmentsPostDAO);
            call_users.enqueue(new retrofit2.Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, retrofit2.Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {

                            datafilled_users = response.body();
                            ArrayAdapter<String> ownsers =
                                    new ArrayAdapter<String>
                                            (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectOwnerName.setAdapter(ownsers);

                                }
                            }, 2000);

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }


    /**
     * Names are built as "First Last", the same format that RespectiveLoadDataID(String) matches
     * against.
     */
    private List<String> RespectiveLoadData() {
        List<String> data = new ArrayList<>();
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO un_dao : datafilled_users.getResult()) {
                data.add(un_dao.getUserFirstName() + " " + un_dao.getUserLastName());
            }
        }

        return data;
    }


    /**
     * Returns the id of the first user whose "First Last" equals the text, so duplicate names
     * resolve to the earliest entry. No match, or users not yet loaded, gives 0.
     */
    private int RespectiveLoadDataID(String name_re) {
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO un_dao : datafilled_users.getResult()) {
                if (un_dao != null && (un_dao.getUserFirstName() + " " + un_dao.getUserLastName()).equals(name_re)) {
                    return un_dao.getUserId();
                }
            }
        }
        return 0;
    }

    // Returns false for the first matching stage/platform owner entry whose checkbox is not marked.
    private boolean isCheckBoxEnabled(String stageName, String platformName) {
        // With no owner list or no matching entry the pair counts as checked, so pairs without an
        // entry show as enabled cells.
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
                if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
                    if (!dao.isCheckboxMarked())
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the first entry for the stage and platform pair is updated.
     */
    private void setCheckBoxEnabled(String stageName, String platformName, boolean isChecked) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
                if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
                    dao.setCheckboxMarked(isChecked);
                    break;
                }
            }
        }
    }


    /**
     * Returns a new object rather than the list entry. Owner changes from the picker are applied
     * to the list by UserSelected and reach the cell on the next rebuild.
     */
    private DeliverableOwnerDAO GetDeliverableOwner(String stageName, String platformName) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
                if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
                    DeliverableOwnerDAO ownerDAO = new DeliverableOwnerDAO();
                    ownerDAO.setOwnerId(dao.getOwnerId());
                    ownerDAO.setOwnerName(dao.getOwnerName());
                    ownerDAO.setStageName(stageName);
                    ownerDAO.setPlatformName(platformName);
                    return ownerDAO;
                }
            }
        }
        return null;
    }

    /**
     * Null means no owner entry matches. GenerateGridLayout turns that into 0.
     */
    private Integer GetDeliverableEffort(String stageName, String platformName) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
                if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
                    return dao.getEffort();
                }
            }
        }
        return null;
    }


    /**
     * Zeroes every entry's effort, including those of stages and platforms not currently selected.
     */
    private void ResetLogEffort() {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
                dao.setEffort(0);
            }
        }

    }

    /**
     * Writes the effort to the first matching entry only. A pair with no entry is ignored.
     */
    private void SetDeliverableEffort(Integer effort, String stageName, String platformName) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
                if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
                    dao.setEffort(effort);
                    break;
                }
            }
        }
    }


    /**
     * Writes the chosen user's id and "First Last" name into the entry for the cell saved in
     * selected_owner, then rebuilds the grid so the label updates. Without a saved cell or a
     * matching entry nothing changes.
     */
    public void UserSelected(SelectUsersResultDAO userDAO) {
        List<DeliverableOwnerDAO> deliverableOwnerDAOS = mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0 ? mProject.getListDeliverableOwners() : null;
        if (deliverableOwnerDAOS != null && deliverableOwnerDAOS.size() > 0) {
            for (DeliverableOwnerDAO dao : deliverableOwnerDAOS) {
                if (selected_owner != null && dao.getStageName().equals(selected_owner.getStageName()) && dao.getPlatformName().equals(selected_owner.getPlatformName())) {
                    dao.setOwnerId(userDAO.getUserId());
                    dao.setOwnerName(userDAO.getUserFirstName() + " " + userDAO.getUserLastName());
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }

    /**
     * Converts the effort to minutes, e.g. 2 hours 30 minutes give 150. It then recounts the
     * marked entries and rebuilds with the even split switched on.
     */
    private void UpdateLogEfort(int hours, int minutes) {
        total_remaining_effort_deliverables = hours*60 + minutes;
        IsFirstStateEnabled = true;
        NoOfDelvierableCreating();
        GenerateGridLayout();


    }

    /**
     * Counts marked entries across the whole owner list, including pairs whose stage or platform
     * is not selected. The even split divides by this count.
     */
    private void NoOfDelvierableCreating() {
        int total_ = 0;
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
                if(dao.isCheckboxMarked())
                    total_++;
            }
        }
        distributed_totals = total_;
    }


    private void NoOfDelvierableCreating_() {
        List<CreateNewProjectStagesPostDAO> selected_stages_list = projectListStageAdapter != null ? projectListStageAdapter.getAllSelectedItemList() : null;
        List<CreateNewProjectPlatformPostDAO> platformList = projectListPlatformAdapter != null ? projectListPlatformAdapter.getAllSelectedItemList() : null;
        int total_ = 0;
        if (selected_stages_list != null && selected_stages_list.size() > 0 && platformList != null && platformList.size() > 0) {
            for (CreateNewProjectStagesPostDAO stage : selected_stages_list) {
                for (CreateNewProjectPlatformPostDAO plateform : platformList) {
                    if (plateform.isEnabled()) {
                        if (isCheckBoxEnabled(stage.getStageName(), plateform.getPlatformName())) {
                            total_++;
                        }

                    }
                }
            }
        }
        distributed_totals = total_;
    }

    /**
     * Returns the server deliverable whose stage and platform are both "Default", or null if there
     * is none.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> deliverables) {
        if (deliverables != null && deliverables.size() > 0) {
            for (MyDeliverablesDAO deliverablesDAO : deliverables) {
                if (deliverablesDAO.getStageName().equals("Default") && deliverablesDAO.getPlatformName().equals("Default"))
                    return deliverablesDAO;
            }
        }
        return null;
    }

    /**
     * Searches the pre-filter snapshots, so the default's id is still found after it was removed
     * from mProject's lists. No default gives 0.
     */
    private int GetDefaultStageOrPlatformID(String type) {
        int ID  = 0;
        if(type.equals("stage")) {
            if (project_exiting_stages != null && project_exiting_stages.size() > 0) {
                for(CreateNewProjectStagesPostDAO stage : project_exiting_stages) {
                    if(stage.getStageName().equals("Default"))
                        return stage.getProjectStageId();
                }

            }
        }
        else {
            if (project_exiting_platforms != null && project_exiting_platforms.size() > 0) {
                for(CreateNewProjectPlatformPostDAO platform : project_exiting_platforms) {
                    if(platform.getPlatformName().equals("Default"))
                        return platform.getProjectPlatformId();
                }

            }
        }
        return ID;
    }
}
