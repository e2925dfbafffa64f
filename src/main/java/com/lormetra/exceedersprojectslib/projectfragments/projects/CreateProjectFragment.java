package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.StagesPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.android.flexbox.FlexboxLayoutManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import retrofit2.Call;
import retrofit2.Retrofit;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.KeyValueDAO;
import java.util.Collections;
import java.util.Comparator;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Objects;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.RecyclerItemTouchHelper;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import retrofit2.Response;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAllContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import retrofit2.Callback;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.google.gson.GsonBuilder;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OwnerDAO;
import java.util.Iterator;
import android.content.Intent;
import com.lormetra.exceedersprojectslib.projectactivities.phases.DatesChangeReasonActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CreationProjectFromTemplateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryChangeSetPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectHistoryCurrentValuePostDAO;
import org.greenrobot.eventbus.EventBus;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseAutoCodeResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssLabelsPostDAO;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerCopyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AddSystemTagDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SettingExtraInfoESPDAO;
import android.widget.Button;
import android.widget.ImageButton;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;

public class CreateProjectFragment extends Fragment
        implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    ProjectsDAO mProject;
    ProjectPreLoadResultDAO datafilled;
    ViewHolder holder;
    List<ListProjectDAO> settings;

    Calendar calendar;
    int year;
    int month;
    int day;
    int mHour, mMinute;

    boolean DoLikeWeb = true;

    View v_globale = null;

    boolean isTemplate = false;
    boolean isCreatingProjectFromTemplate = false;
    Retrofit retrofit = null;

    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;

    List<Integer> alrady_associated_types_ids = new ArrayList<>();
    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    String associated_type = "";
    List<String> base_relative_progress = new ArrayList<>();
    List<String> base_statics_progress = new ArrayList<>();

    Handler mHandler;
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();
    List<DeliverableOwnerDAO> all_last_post = new ArrayList<>();

    private FlexboxLayoutManager mProjectsLayout;

    List<CategoriesDAO> categories;
    List<ProjectGroupsDAO> groups;
    SelectionDAO selection_types;

    CreateNewProjectPostDAO edit_post = null;
    CreateNewProjectHistoryPostDAO edit_history = null;
    Activity bContext;


    // Systems labels adapters
    private ProjectsCreateLabelsAdapter mSystemAdapter;
    private ProjectsCreateLabelsAdapter mdetailAdapter;
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;

    double total_percentage = 0.0;

    int EntityId = 0;


    private StagesPlatformAdapter stagesplatformAdapter;


    List<AllLabelsDAO> system_labeles = null;

    private CreateProjectStagesAdapter projectListStageAdapter;

    private CreateProjectStagesAdapter projectListPlatformAdapter;

    private CreateProjectListShowAdapter projectListShownAdapter;
    private CreateProjectContainersListShowAdapter projectContainerListShownAdapter;

    private RecyclerView.LayoutManager mProjectsListShownLayout;
    private RecyclerView.LayoutManager mProjectsContainerListShownLayout;
    private RecyclerView.LayoutManager mProjectsStageShownLayout;
    private RecyclerView.LayoutManager mProjectsPlatformLayout;




    private RecyclerView.LayoutManager mProjectsOwnerLayout;

    AlertFragmentDialog alertFragmentDialog = null;

    List<AllLabelsDAO> deassicated_tags = new ArrayList<AllLabelsDAO>();

    ArrayAdapter<String> base_relaive_progress_adapter = null;
    ArrayAdapter<String> base_statics_adapter = null;

    boolean isGenCompleted = false;
    boolean isCalculationCompleted = false;
    boolean isLabelsCompleted = false;
    boolean isStagesCompleted = false;
    boolean isOwnerCompleted = false;

    DeliverableOwnerDAO selected_owner = null;

    public void onStartDateSet(String sdate) {

        // The text shows the formatted date, while the tag keeps the raw string passed in.
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(sdate, false));
        holder.startDate.setTag(sdate);


    }

    public void onDueDateSet(String sdate) {

        // As with the start date, the text shows the display form and the tag keeps the raw
        // string.
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(sdate, false));
        holder.dueDate.setTag(sdate);


    }

    @Override
    public void onItemMove(int fromPosition, int toPosition, String position) {
        // The position string picks which list moves. Only "stage" and "platform" act; any other
        // value changes nothing. The string must not be null while the matching adapter exists.
        if (projectListStageAdapter != null && position.equals("stage")) {

            List<LoadResultDAO> all_items_stage = projectListStageAdapter.getAllItemList();
            if (all_items_stage != null && all_items_stage.size() > 0) {

                // The list is reordered in place and then the adapter is notified. Removing first
                // and then inserting at toPosition leaves the item at exactly toPosition: moving
                // index 0 to 2 in [A,B,C,D] gives [B,C,D] and then [B,C,A,D]. Both positions must
                // be valid indexes of the list.
                LoadResultDAO low_priority = all_items_stage.get(fromPosition);
                if (low_priority != null) {
                    all_items_stage.remove(low_priority);
                    all_items_stage.add(toPosition, low_priority);
                }


            }

            // With a loaded project, only the single move is animated. Without one, every row is
            // rebound.
            if(mProject!=null) {
                projectListStageAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            else{
                projectListStageAdapter.notifyDataSetChanged();
            }
        }


        // This uses the same remove-then-insert rule as the stage list, applied to the platform
        // list.
        if (projectListPlatformAdapter != null && position.equals("platform")) {

            List<LoadResultDAO> all_items_platform = projectListPlatformAdapter.getAllItemList();
            if (all_items_platform != null && all_items_platform.size() > 0) {

                LoadResultDAO low_priority = all_items_platform.get(fromPosition);
                if (low_priority != null) {
                    all_items_platform.remove(low_priority);
                    all_items_platform.add(toPosition, low_priority);
                }


            }

            if(mProject!=null) {
                projectListPlatformAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            else{
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Only "type" is stored here. The project and template flags read in onCreate must be added to
     * the same arguments bundle by the caller.
     */
    public static CreateProjectFragment newInstance(String type) {
        CreateProjectFragment fragment = new CreateProjectFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This is null when the bundle holds no project under ProjectsDAO.BUNDLE_KEY. The null
            // check in onItemMove depends on that.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            // A missing key reads as false, so both template flags default to off.
            isTemplate = getArguments().getBoolean("isTemplate");
            isCreatingProjectFromTemplate = getArguments().getBoolean("isCreatingProjectFromTemplate");
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // bContext stays null when there is no activity. The listeners and adapters below use
            // it without a null check.
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ex) {
        }
        // isTemplate and isCreatingProjectFromTemplate must be set before the view is created.
        // Only a pure template edit gets the template layout; creating a project from a template
        // uses the normal project layout.
        if(isTemplate && !isCreatingProjectFromTemplate)
            v_globale = inflater.inflate(R.layout.fragment_create_template, container, false);
        else
            v_globale = inflater.inflate(R.layout.fragment_create_projects, container, false);

        holder = new ViewHolder(v_globale);
        calendar   = ProjectsShared.getInstance().getTodayCalendar();
        year  = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        month = calendar.get(Calendar.MONTH);
        day   = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // set custom parrent theme id
        if(ProjectConstants.ThemeId >0){
            SetTheme(ProjectConstants.ThemeId);
        }

        // A fresh id is generated for a new project and for one created from a template. Editing
        // an existing project keeps its own id.
        if(mProject==null || isCreatingProjectFromTemplate){
            GetAutoGenId();
        }
        SetUpToolbar();

        //get required dropdown values
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("ProjectScope",  "ProjectOwners", "ProjectRequirementEnforcement", "DefaultProjectStages", "ProjectStates", "", "", "", "Types", "", "", "ProjectplanningType", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        GetProjectListShow();
        GetProjectContainerListShow();
        GetProjectAssCategoryList();
        GetProjectGroupList();
        GetAllSystemLabels(true);

        holder.add_platefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The platform list is created lazily on the first add and starts with one blank
                // row. Every later add appends another blank row with id 0 and action 1. The
                // fourth constructor argument is true here and false for stages.
                if(projectListPlatformAdapter==null){
                    List<LoadResultDAO> names= new ArrayList<LoadResultDAO>();
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setPercentage("");
                    item.setName("");
                    item.setPercentage("");
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setAction(1);
                    names.add(item);
                    // The adapters receive mHandler only when a button is clicked. By then
                    // onCreateView has returned and mHandler has been assigned below, so the
                    // adapters can post delete and date messages back to this fragment.
                    projectListPlatformAdapter= new CreateProjectStagesAdapter(names,bContext,"",true,mProject,mHandler);
                    holder.plateform_list.setAdapter(projectListPlatformAdapter);
                    projectListPlatformAdapter.notifyDataSetChanged();
                }
                else{
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setAction(1);
                    item.setPercentage("");
                    item.setName("");
                    projectListPlatformAdapter.AddNew(item);
                }
            }
        });

        holder.add_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stage rows are created like platform rows but also start with sort index 0. The
                // delete path above relies on that sort index for rows that have not been saved.
                if(projectListStageAdapter==null){
                    List<LoadResultDAO> names= new ArrayList<LoadResultDAO>();
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setPercentage("");
                    item.setName("");
                    item.setPercentage("");
                    item.setAction(1);
                    item.setSortIndex(0);
                    names.add(item);
                    projectListStageAdapter= new CreateProjectStagesAdapter(names,bContext,"",false,mProject,mHandler);
                    holder.project_stages.setAdapter(projectListStageAdapter);
                    projectListStageAdapter.notifyDataSetChanged();
                }
                else{
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setPercentage("");
                    item.setName("");
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setAction(1);
                    item.setSortIndex(0);
                    projectListStageAdapter.AddNew(item);
                }
            }
        });

        holder.isStagesEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag must already hold a Boolean. A null tag throws on unboxing, so whatever
                // sets up the row has to seed it.
                boolean getToggle = (boolean) holder.isStagesEnabled.getTag();
                if (getToggle) {
                    holder.isStagesEnabled.setTag(false);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    holder.isStagesEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    // Switching stages off collapses the list and informs the adapter, but the
                    // rows entered so far are kept. Switching the toggle back on shows the same
                    // rows again.
                    ProjectsShared.getInstance().collapse(holder.isStagesEnabledRowData,bContext);
                    if(projectListStageAdapter!=null)
                        projectListStageAdapter.isUserChecked(false);
                }
                else{
                    holder.isStagesEnabled.setTag(true);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isStagesEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData,bContext);
                    if(projectListStageAdapter!=null)
                        projectListStageAdapter.isUserChecked(true);
                }
            }
        });

        holder.isPlatformsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean getToggle = (boolean) holder.isPlatformsEnabled.getTag();
                if (getToggle) {
                    holder.isPlatformsEnabled.setTag(false);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    holder.isPlatformsEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    ProjectsShared.getInstance().collapse(holder.isPlatformsEnabledRowData,bContext);
                    if(projectListPlatformAdapter!=null)
                        projectListPlatformAdapter.isUserChecked(false);
                }
                else{
                    holder.isPlatformsEnabled.setTag(true);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isPlatformsEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData,bContext);
                    if(projectListPlatformAdapter!=null)
                        projectListPlatformAdapter.isUserChecked(true);
                }
            }
        });

        holder.genbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step methods return true when the form has errors, so a false result means
                // the step passed. The steps run in order: general, calculation, labels, stages,
                // then owners. Each successful save collapses its own form, opens the next step's
                // form and shows its own summary.
                if(!GeneralButton()){

                    // follow the flow
                    isGenCompleted=true;
                    holder.gen_step_text.setVisibility(View.GONE);
                    holder.gen_done.setVisibility(View.VISIBLE);
                    holder.gen_step_img.setVisibility(View.VISIBLE);
                    holder.gen_step_img_close.setVisibility(View.GONE);
                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.project_calculation_form,bContext);

                    // set project data after updating form
                    UpdateGeneralView();

                    // updating on post to put
                    if(mProject !=null && holder.genbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.project_calculation_img.setVisibility(View.GONE);
                        holder.cal_done.setVisibility(View.GONE);
                        holder.calcuationbtnSave.setText(bContext.getString(R.string.save_changes));
                    }

                    ProjectsShared.getInstance().expand(holder.general_detail,bContext);
                    holder.buttons_row.setVisibility(View.VISIBLE);
                }
                else{
                    // check error and rest
                    isGenCompleted=false;
                    holder.gen_step_text.setVisibility(View.VISIBLE);
                    holder.gen_done.setVisibility(View.GONE);
                }
            }
        });

        holder.calcuationbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CalculationButton()){

                    isCalculationCompleted=true;
                    holder.project_calculation_text.setVisibility(View.GONE);
                    holder.cal_done.setVisibility(View.VISIBLE);
                    holder.project_calculation_img.setVisibility(View.VISIBLE);
                    holder.project_calculation_img_close.setVisibility(View.GONE);
                    // follow the flow
                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.labels_form,bContext);
                    ProjectsShared.getInstance().expand(holder.calculation_detail,bContext);
                    
                    // set project data after updating form
                    UpdateCalculationView();

                    // The result of this comparison is not used; the check that matters is the if
                    // below.
                    holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes));

                    // updating on post to put
                    if(mProject!=null && holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.label_img.setVisibility(View.GONE);
                        holder.label_done.setVisibility(View.GONE);
                        holder.labelbtnSave.setText(getString(R.string.save_changes));
                    }
                    holder.buttons_row.setVisibility(View.VISIBLE);
                }
                else{
                    // check error and rest
                    isCalculationCompleted=false;
                    holder.project_calculation_img.setVisibility(View.GONE);
                    holder.project_calculation_text.setVisibility(View.VISIBLE);
                    holder.cal_done.setVisibility(View.GONE);
                }
            }
        });

        holder.labelbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LableButton()){
                    // follow the flow
                    List<AllLabelsDAO> already_assoicate_labels=null;
                    if(mAssociatedAdapter!=null){
                        already_assoicate_labels=mAssociatedAdapter.getAllItemList();
                    }
                    if(already_assoicate_labels!=null && already_assoicate_labels.size()>0) {
                        mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext,null,true);
                        holder.already_labels.setAdapter(mdetailAdapter);
                        mdetailAdapter.AddAll(already_assoicate_labels);
                    }
                    
                    isLabelsCompleted=true;
                    holder.label_text.setVisibility(View.GONE);
                    holder.label_img.setVisibility(View.VISIBLE);
                    holder.label_done.setVisibility(View.VISIBLE);
                    holder.label_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.stage_form,bContext);
                    ProjectsShared.getInstance().expand(holder.labels_detail,bContext);

                    // updating on post to put
                    if(mProject !=null && holder.labelbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.stage_img.setVisibility(View.GONE);
                        holder.stages_done.setVisibility(View.GONE);
                        holder.stagebtnSave.setText(getString(R.string.save_changes));
                    }
                    holder.buttons_row.setVisibility(View.VISIBLE);
                    // Labels and stages are the later steps, so each of them rechecks whether the
                    // final save button can be enabled.
                    VerifyEnableSaveButton();
                }
                else{
                    // check error and rest
                    holder.label_done.setVisibility(View.GONE);
                    holder.label_text.setVisibility(View.VISIBLE);
                    holder.label_img.setVisibility(View.GONE);
                }
            }
        });

        holder.stagebtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!StageButton()){

                    // follow the flow
                    UpdateStagesPlatformsFromAdapterView();
                    GenerateGridLayout();
                    GenerateDetailGridLayout();

                    isStagesCompleted=true;
                    holder.stage_text.setVisibility(View.GONE);
                    holder.stage_img.setVisibility(View.VISIBLE);
                    holder.stages_done.setVisibility(View.VISIBLE);
                    holder.stage_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.owners_form,bContext);

                    // Saving stages opens the owners form and hides the owner icons, so the owner
                    // step starts unfinished.
                    holder.owner_img.setVisibility(View.GONE);
                    holder.owner_done.setVisibility(View.GONE);
                    holder.buttons_row.setVisibility(View.VISIBLE);
                    VerifyEnableSaveButton();
                }
                else{
                    // check error and rest
                    holder.owner_done.setVisibility(View.GONE);
                    holder.owner_text.setVisibility(View.VISIBLE);
                    holder.owner_img.setVisibility(View.GONE);
                }
            }
        });

        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                getActivity().finish();
            }
        });

        holder.general_info_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A heading can only expand or collapse its summary after its step has been saved
                // once. Before that, clicks are ignored.
                if(!isGenCompleted)
                    return;

                boolean getToggle = (boolean) holder.general_info_heading.getTag();
                if (getToggle) {
                    holder.general_info_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
                }
                else{
                    holder.general_info_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.general_detail,bContext);
                }
            }
        });

        holder.project_calculation_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCalculationCompleted)
                    return;

                boolean getToggle = (boolean) holder.project_calculation_heading.getTag();
                if (getToggle) {
                    holder.project_calculation_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
                }
                else{
                    holder.project_calculation_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.calculation_detail,bContext);
                }
            }
        });

        holder.label_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isLabelsCompleted)
                    return;

                boolean getToggle = (boolean) holder.label_heading.getTag();
                if (getToggle) {
                    holder.label_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                }
                else{
                    holder.label_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.labels_detail,bContext);
                }
            }
        });

        holder.stag_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isStagesCompleted)
                    return;

                boolean getToggle = (boolean) holder.stag_heading.getTag();
                if (getToggle) {
                    holder.stag_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                }
                else{
                    holder.stag_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.stages_platform_detail,bContext);
                }
            }
        });

        holder.owner_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isOwnerCompleted)
                    return;

                boolean getToggle = (boolean) holder.owner_heading.getTag();
                if (getToggle) {
                    holder.owner_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                }
                else{
                    holder.owner_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.owner_detail,bContext);
                }
            }
        });



        holder.isRevenueEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The metric currently selected as the progress value cannot be switched off;
                // clicking its row does nothing. Turning a metric off resets its input to "0" and
                // removes it from the calculations, and turning it on adds it back.
                if(!holder.projectProgressValue.getText().toString().equals("Revenue")) {
                    boolean getToggle = (boolean) holder.isRevenueEnabled.getTag();
                    if (getToggle) {
                        holder.isRevenueEnabled.setTag(false);
                        holder.isRevenueEnabled.setBackgroundDrawable(null);
                        holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isRevenueEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);
                        holder.projectRevenue.setText("0");
                        AddRemovedCalculations("Revenue", false);

                    } else {
                        holder.isRevenueEnabled.setTag(true);
                        holder.isRevenueEnabled.setBackgroundDrawable(null);
                        holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.revenu_input, bContext);
                        AddRemovedCalculations("Revenue", true);
                    }
                }
            }
        });

        holder.isCostEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!holder.projectProgressValue.getText().toString().equals("Cost")) {
                    boolean getToggle = (boolean) holder.isCostEnabled.getTag();
                    if (getToggle) {
                        holder.isCostEnabled.setTag(false);
                        holder.isCostEnabled.setBackgroundDrawable(null);
                        holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isCostEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.cost_input, bContext);
                        AddRemovedCalculations("Cost", false);
                        holder.projectCost.setText("0");
                    } else {
                        holder.isCostEnabled.setTag(true);
                        holder.isCostEnabled.setBackgroundDrawable(null);
                        holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.cost_input, bContext);
                        AddRemovedCalculations("Cost", true);
                    }
                }
            }
        });

        holder.isEffortEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!holder.projectProgressValue.getText().toString().equals("Effort")) {
                    boolean getToggle = (boolean) holder.isEffortEnabled.getTag();
                    if (getToggle) {
                        holder.isEffortEnabled.setTag(false);
                        holder.isEffortEnabled.setBackgroundDrawable(null);
                        holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isEffortEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.effort_input, bContext);
                        // Effort has two inputs, and both are reset when it is switched off.
                        AddRemovedCalculations("Effort", false);
                        holder.projectEffortHrs.setText("0");
                        holder.projectEffort.setText("0");
                    } else {
                        holder.isEffortEnabled.setTag(true);
                        holder.isEffortEnabled.setBackgroundDrawable(null);
                        holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.effort_input, bContext);
                        AddRemovedCalculations("Effort", true);
                    }
                }
            }
        });

        holder.isPointsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!holder.projectProgressValue.getText().toString().equals("Points")) {
                    boolean getToggle = (boolean) holder.isPointsEnabled.getTag();
                    if (getToggle) {
                        holder.isPointsEnabled.setTag(false);
                        holder.isPointsEnabled.setBackgroundDrawable(null);
                        holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isPointsEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.points_input, bContext);
                        AddRemovedCalculations("Points", false);
                        holder.projectPoints.setText("0");
                    } else {
                        holder.isPointsEnabled.setTag(true);
                        holder.isPointsEnabled.setBackgroundDrawable(null);
                        holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.points_input, bContext);
                        AddRemovedCalculations("Points", true);
                    }
                }
            }
        });

        holder.gen_step_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The planning type dropdown is refilled 2000 ms after the edit icon is clicked.
                // The Handler is created on the click's thread, which is the main thread, so the
                // adapter is set on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {

                        ArrayAdapter progresspic = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectplanningType"));
                        holder.projectPlan.setAdapter(progresspic);
                    }
                }, 2000L);

                ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
                ProjectsShared.getInstance().expand(holder.gen_info_form,bContext);
                holder.gen_done.setVisibility(View.GONE);
                holder.gen_step_img.setVisibility(View.GONE);
                // Only an existing project shows the close icon and the "save changes" label. A
                // new project has to be saved through the normal step button.
                if(mProject !=null){ // editing then save icon shows
                    holder.gen_step_img_close.setVisibility(View.VISIBLE);
                    holder.genbtnSave.setText(getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.gen_info_form,bContext);
            }
        });

        holder.project_calculation_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
                ProjectsShared.getInstance().expand(holder.project_calculation_form,bContext);
                holder.project_calculation_img.setVisibility(View.GONE);
                holder.project_calculation_text.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    holder.project_calculation_img_close.setVisibility(View.VISIBLE);
                    holder.calcuationbtnSave.setText(getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.project_calculation_form,bContext);
            }
        });

        holder.label_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // reopen close
                ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                ProjectsShared.getInstance().expand(holder.labels_form,bContext);
                holder.label_done.setVisibility(View.GONE);
                holder.label_img.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    holder.label_img_close.setVisibility(View.VISIBLE);
                    holder.labelbtnSave.setText(getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.labels_form,bContext);
            }
        });

        holder.stage_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reopen close
                ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                // Reopening stages also closes the owner step, because owners come after stages
                // and depend on them.
                ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                ProjectsShared.getInstance().collapse(holder.owners_form,bContext);
                holder.owner_done.setVisibility(View.GONE);
                holder.owner_img.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.stage_form,bContext);

                holder.stages_done.setVisibility(View.GONE);
                holder.stage_img.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    holder.stage_img_close.setVisibility(View.VISIBLE);
                    holder.stagebtnSave.setText(getString(R.string.save_changes));
                }
            }
        });

        holder.owner_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reopen close
                ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                ProjectsShared.getInstance().expand(holder.owners_form,bContext);
                holder.owner_done.setVisibility(View.GONE);
                holder.owner_img.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    // When editing, reopening the owner form already counts as completed. The save
                    // button can then be enabled without another owner save.
                    isOwnerCompleted=true;
                    holder.owner_img_close.setVisibility(View.VISIBLE);
                    VerifyEnableSaveButton();
                }
            }
        });

        holder.gen_step_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                // Close only collapses the form and shows the summary again. It does not revert
                // any edits made in the form.
                holder.gen_step_img.setVisibility(View.VISIBLE);
                holder.gen_step_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.general_detail,bContext);
            }
        });

        holder.owner_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.owners_form,bContext);
                holder.owner_img.setVisibility(View.VISIBLE);
                holder.owner_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.owner_detail,bContext);
            }
        });

        holder.project_calculation_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                holder.project_calculation_img.setVisibility(View.VISIBLE);
                holder.project_calculation_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.calculation_detail,bContext);
            }
        });

        holder.label_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                holder.label_img.setVisibility(View.VISIBLE);
                holder.label_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.labels_detail,bContext);
            }
        });

        holder.stage_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                holder.stage_img.setVisibility(View.VISIBLE);
                holder.stage_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.stages_platform_detail,bContext);
            }
        });

        // A new project starts with the general form open. An existing project relies on
        // UpdateViewAccordingly to restore which step is shown.
        if(mProject==null){
            holder.gen_info_form.setVisibility(View.VISIBLE);
        }

        // update view according to what user previously pressed
        UpdateViewAccordingly();

        // button handler
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);

                // selected date
                try {
                    String date = (String) inputMessage.obj;
                    if (date != null && date.length() > 0) {
                        // A date message has the form "<day>_<type>". For example, "<day>_Start
                        // Date" becomes "<day>T00:00:00Z" for the start date. A string without "_"
                        // throws on value[1], and the catch below swallows it, so the message is
                        // ignored.
                        String[] value = date.split("_");
                        String final_date = value[0] + "T00:00:00Z";
                        String type = value[1];
                        if (type != null) {
                            if (type.equals("Start Date")) {
                                onStartDateSet(final_date);
                            }
                            else if(type.equals("Due Date")) {
                                onDueDateSet(final_date);
                            }
                        }
                    }
                }catch (Exception ex){}

                // selected type
                try{
                    if(inputMessage.obj instanceof SelectionDAO){
                        selection_types=(SelectionDAO) inputMessage.obj;
                        // Choosing a new type clears the list of previously associated type ids.
                        // The category field then carries the new name as text and its id as tag.
                        alrady_associated_types_ids.clear();
                        String name=selection_types.getName();
                        holder.projectCat.setText(name);
                        holder.projectCat.setTag(selection_types.getId());
                    }
                }catch (Exception ex){}

                try{
                    LoadResultDAO data=(LoadResultDAO) inputMessage.obj;
                    if(data!=null) {
                        if(data.isPlatform()){
                            // platform
                            if(projectListPlatformAdapter!=null){
                                // A row with a positive id already exists on the server, so it is
                                // marked with action 3 and stays in the list. A row with id 0 was
                                // only added in this form, so it is removed outright by its sort
                                // index.
                                if(data.getId()>0)
                                    projectListPlatformAdapter.MarkAction(data,3);
                                else
                                    projectListPlatformAdapter.DeleteItem(data.getSortIndex());
                                projectListPlatformAdapter.notifyDataSetChanged();
                            }
                        }
                        else{
                            // stage
                            if(projectListStageAdapter!=null){
                                if(data.getId()>0)
                                    projectListStageAdapter.MarkAction(data,3);
                                else
                                    projectListStageAdapter.DeleteItem(data.getSortIndex());
                                projectListStageAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }catch (Exception ex){}
            }
        };

        // The associated labels adapter reports actions back to this fragment. The labels save
        // listener reads it only after a check for null.
        mAssociatedAdapter=new ProjectsCreateLabelsAdapter(bContext,this,false);
        holder.added_labels.setAdapter(mAssociatedAdapter);
        SetUpSearch();
        // if loaded lets verify the save button enable
        VerifyEnableSaveButton();
        GetESPSettings();

        return v_globale;
    }
    private void CollapseEveryThing(){
        ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
        ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
        ProjectsShared.getInstance().collapse(holder.owners_form,bContext);

        ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
    }
    /**
     * Rebuilds the stage and platform summary rows from the items currently marked active in the
     * edit adapters. Use this while the user edits; UpdateStagesView reads the stored project
     * instead.
     */
    private void UpdateStagesPlatformsFromAdapterView() {
        List<KeyValueDAO> pStages = new ArrayList<>();
        List<LoadResultDAO> stagelist = null;
        // Active items are read only when the adapter has at least one item. A null adapter or an
        // empty list leaves stagelist null, and the stage row is hidden below.
        if(projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0){
            stagelist = projectListStageAdapter.getAllItemListActive();
        }

        if(stagelist != null && stagelist.size() > 0){
            Collections.sort(stagelist, new Comparator<LoadResultDAO>() {
                public int compare(LoadResultDAO s1, LoadResultDAO s2) {
                    return Integer.compare(s1.getSortIndex(), s2.getSortIndex());
                }
            });
            for(LoadResultDAO s : stagelist){
                // Entries named exactly "Default" never appear in the summary. A list holding only
                // "Default" hides the row.
                if(!s.getName().equals("Default")){
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(s.getName());
                    // The percentage is shown with a percent sign, so 25 becomes "25%".
                    not.setValue(s.getPercentage() + "%");
                    not.setActive(s.isActive());
                    pStages.add(not);
                }

            }
        }

        if(pStages.size() > 0){
            holder.stages_row.setVisibility(View.VISIBLE);
            // The same field is reused for the platform adapter below. When platforms are shown,
            // it ends up pointing at the platform adapter.
            stagesplatformAdapter = new StagesPlatformAdapter(pStages,bContext);
            holder.stages_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.stages_detail.setVisibility(View.VISIBLE);
            holder.stages_row.setVisibility(View.VISIBLE);
        }else{
            holder.stages_row.setVisibility(View.GONE);
        }

        List<KeyValueDAO> platforms = new ArrayList<>();
        List<LoadResultDAO> pf = null;
        if(projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0){
            pf = projectListPlatformAdapter.getAllItemListActive();
        }
        if(pf != null && pf.size() > 0){
            Collections.sort(pf, new Comparator<LoadResultDAO>() {
                public int compare(LoadResultDAO s1, LoadResultDAO s2) {
                    return Integer.compare(s1.getSortIndex(), s2.getSortIndex());
                }
            });
            for(LoadResultDAO pfp : pf){
                if(!pfp.getName().equals("Default")) {
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(pfp.getName());
                    not.setValue(pfp.getPercentage() + "%");
                    not.setActive(pfp.isActive());
                    platforms.add(not);
                }
            }
        }

        if(platforms.size() > 0){
            holder.platform_row.setVisibility(View.VISIBLE);
            stagesplatformAdapter = new StagesPlatformAdapter(platforms,bContext);
            holder.platform_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.platform_row.setVisibility(View.VISIBLE);
            holder.platform_detail.setVisibility(View.VISIBLE);
        }else{
            holder.platform_row.setVisibility(View.GONE);
        }

        // These flags are applied after the rows are filled, so a disabled section stays hidden
        // even when it has active items.
        if(post != null && !post.isStagesEnabled()){
            holder.stages_row.setVisibility(View.GONE);
            holder.stages_detail.setVisibility(View.GONE);
        }
        if(post != null && !post.isPlatformsEnabled()){
            holder.platform_row.setVisibility(View.GONE);
            holder.platform_detail.setVisibility(View.GONE);
        }

        // Run last so the save-button state reflects the rows just rebuilt.
        VerifyEnableSaveButton();
    }
    /**
     * Rebuilds the stage and platform summaries from stored data. Stages come only from mProject.
     * Platforms come from mProject and fall back to post when mProject has none.
     */
    private void UpdateStagesView(){
        List<KeyValueDAO> pStages = new ArrayList<>();
        List<CreateNewProjectStagesPostDAO> stagelist = null;
        if(mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0){
            stagelist = mProject.getProjectStages();
        }


        if(stagelist != null && stagelist.size() > 0){

            Collections.sort(stagelist, new Comparator<CreateNewProjectStagesPostDAO>() {
                public int compare(CreateNewProjectStagesPostDAO s1, CreateNewProjectStagesPostDAO s2) {
                    return Integer.compare(s1.getSortIndex(), s2.getSortIndex());
                }
            });

            for(CreateNewProjectStagesPostDAO s : stagelist){
                // "Default" is skipped here too, matching the adapter-based rebuild.
                if(!s.getStageName().equals("Default")) {
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(s.getStageName());
                    not.setValue(s.getStagePercentage() + "%");
                    not.setActive(s.isActive());
                    pStages.add(not);
                }
            }
        }


        if(pStages.size() > 0){
            stagesplatformAdapter = new StagesPlatformAdapter(pStages,bContext);
            holder.stages_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.stages_row.setVisibility(View.VISIBLE);
            holder.stages_detail.setVisibility(View.VISIBLE);
        }else{
            holder.stages_row.setVisibility(View.GONE);
        }

        List<KeyValueDAO> platforms = new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> pf = null;
        if(mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0){
            pf = mProject.getProjectPlatforms();
        }else if(post.getProjectPlatforms() != null && post.getProjectPlatforms().size() > 0){
            pf = post.getProjectPlatforms();
        }

        if(pf != null && pf.size() > 0){
            Collections.sort(pf, new Comparator<CreateNewProjectPlatformPostDAO>() {
                public int compare(CreateNewProjectPlatformPostDAO s1, CreateNewProjectPlatformPostDAO s2) {
                    return Integer.compare(s1.getSortIndex(), s2.getSortIndex());
                }
            });
            for(CreateNewProjectPlatformPostDAO pfp : pf){
                if(!pfp.getPlatformName().equals("Default")) {
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(pfp.getPlatformName());
                    not.setValue(pfp.getPlatformPercentage() + "%");
                    not.setActive(pfp.isActive());
                    platforms.add(not);
                }
            }
        }
        if(platforms.size() > 0){
            stagesplatformAdapter = new StagesPlatformAdapter(platforms,bContext);
            holder.platform_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.platform_row.setVisibility(View.VISIBLE);
            holder.platform_detail.setVisibility(View.VISIBLE);
        }else{
            holder.platform_row.setVisibility(View.GONE);
        }


        // Unlike the adapter-based rebuild, visibility here follows mProject's enabled flags. With
        // mProject null, both rows keep the visibility set from list contents.
        if(mProject != null && !mProject.isStagesEnabled()){
            holder.stages_row.setVisibility(View.GONE);
            holder.stages_detail.setVisibility(View.GONE);
        }
        if(mProject != null && !mProject.isPlatformsEnabled()){
            holder.platform_row.setVisibility(View.GONE);
            holder.platform_detail.setVisibility(View.GONE);
        }

        VerifyEnableSaveButton();
    }

    /**
     * The owner summary is the detail grid, so the grid is regenerated.
     */
    private void UpdateOwnerView(){
        GenerateDetailGridLayout();
    }
    /**
     * Turns on the calculation type named by the progress drop-down text. Text matching none of
     * the four cases, or empty text, changes nothing. Other calculation types are never switched
     * off here.
     */
    private void UpdateCalculationViewAccordingToDropDown(){

        if(holder.projectProgressValue.getText().toString() != null
                && holder.projectProgressValue.getText().toString().length() > 0) {

            switch (holder.projectProgressValue.getText().toString()){
                case "Revenue":
                    // The tag must hold a Boolean, because UpdateCalculationView unboxes it with a
                    // cast. A null tag there would throw.
                    holder.isRevenueEnabled.setTag(true);
                    holder.isRevenueEnabled.setBackgroundDrawable(null);
                    holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsRevenueLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.revenu_input,bContext);
                    // Record the calculation before refreshing the requirement selections, so the
                    // refresh sees it.
                    AddRemovedCalculations("Revenue",true);
                    UpdateRequirementsSelctions();
                    break;
                case "Effort":
                    holder.isEffortEnabled.setTag(true);
                    holder.isEffortEnabled.setBackgroundDrawable(null);
                    holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsEffortsLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.effort_input,bContext);
                    AddRemovedCalculations("Effort",true);
                    UpdateRequirementsSelctions();
                    break;
                case "Cost":
                    holder.isCostEnabled.setTag(true);
                    holder.isCostEnabled.setBackgroundDrawable(null);
                    holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsCostLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.cost_input,bContext);
                    AddRemovedCalculations("Cost",true);
                    UpdateRequirementsSelctions();
                    break;
                case "Points":
                    holder.isPointsEnabled.setTag(true);
                    holder.isPointsEnabled.setBackgroundDrawable(null);
                    holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsPointsLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.points_input,bContext);
                    AddRemovedCalculations("Points",true);
                    UpdateRequirementsSelctions();
                    break;
            }
        }
    }

    /**
     * Fills the calculation summary. For each value, post wins when it is positive; otherwise
     * mProject's value is shown. When neither applies, text and visibility are left unchanged.
     */
    private void UpdateCalculationView(){
        if(post != null && post.getRevenue() > 0){
            // If the getter returns a fractional value, the (int) cast drops the fraction, so
            // 1500.75 shows as 1500 followed by the currency.
            holder.prevenue.setText((int)post.getRevenue() + " " + ProjectConstants.CURRENCY);
            // For values taken from post, row visibility follows the toggle's Boolean tag, which
            // must already be set. For mProject values, it follows the stored checked flags.
            if((boolean)holder.isRevenueEnabled.getTag()){
                holder.cal_revenue_row.setVisibility(View.VISIBLE);
            }else{
                holder.cal_revenue_row.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.prevenue.setText((int)mProject.getRevenue() + " " + ProjectConstants.CURRENCY);
            if (mProject.isRevenueChecked()) {
                holder.cal_revenue_row.setVisibility(View.VISIBLE);
            } else {
                holder.cal_revenue_row.setVisibility(View.GONE);
            }
        }

        if(post != null && post.getCost() > 0){
            holder.pcost.setText((int)post.getCost() + " " + ProjectConstants.CURRENCY);
            if((boolean)holder.isCostEnabled.getTag()){
                holder.cal_cost_row.setVisibility(View.VISIBLE);
            }else{
                holder.cal_cost_row.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.pcost.setText((int)mProject.getCost() + " " + ProjectConstants.CURRENCY);
            if (mProject.isCostChecked()) {
                holder.cal_cost_row.setVisibility(View.VISIBLE);
            } else {
                holder.cal_cost_row.setVisibility(View.GONE);
            }
        }

        // Effort counts as set when either part is positive, e.g. 0 hours 30 minutes still uses
        // post and shows "0 <hrs> 30 <mins>".
        if(post != null && (post.getEffortHours() > 0 || post.getEffortMins() > 0)){
            holder.peffort.setText(post.getEffortHours() + " " + bContext.getString(R.string.hrs_) + " " + post.getEffortMins() + " " + bContext.getString(R.string.mins_));
            if((boolean)holder.isEffortEnabled.getTag()){
                holder.cal_effort_row.setVisibility(View.VISIBLE);
            }else{
                holder.cal_effort_row.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.peffort.setText(mProject.getEffortHours() + " " + bContext.getString(R.string.hrs_) + " " + mProject.getEffortMins() + " " + bContext.getString(R.string.mins_));
            if (mProject.isEffortsChecked()) {
                holder.cal_effort_row.setVisibility(View.VISIBLE);
            } else {
                holder.cal_effort_row.setVisibility(View.GONE);
            }
        }

        // Points follow the same rule as revenue and cost: only a positive value in post overrides
        // mProject.
        if(post != null && post.getEffortPoints() > 0){
            holder.ppoints.setText(post.getEffortPoints() + " " + bContext.getString(R.string.points));
            if((boolean)holder.isPointsEnabled.getTag()){
                holder.cal_points_row_.setVisibility(View.VISIBLE);
            }else{
                holder.cal_points_row_.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.ppoints.setText(mProject.getEffortPoints() + " " + bContext.getString(R.string.points));
            if (mProject.isPointsChecked()) {
                holder.cal_points_row_.setVisibility(View.VISIBLE);
            } else {
                holder.cal_points_row_.setVisibility(View.GONE);
            }
        }
        // Runs before the statistic texts are filled, which fall back to mProject only when post's
        // text is null or empty.
        UpdateRequirementSetup();
        if(post != null && post.getRequirementBaseStatisticsLevelText() != null && post.getRequirementBaseStatisticsLevelText().length() > 0){

            holder.pbstat.setText(post.getRequirementBaseStatisticsLevelText());
        }else if(mProject != null && mProject.getRequirementBaseStatisticsLevelText() != null && mProject.getRequirementBaseStatisticsLevelText().length() > 0){
            holder.pbstat.setText(mProject.getRequirementBaseStatisticsLevelText());

        }


        if(post != null && post.getRequirementRelativeStatisticsLevelText() != null && post.getRequirementRelativeStatisticsLevelText().length() > 0){
            holder.prelstat.setText(post.getRequirementRelativeStatisticsLevelText());

        }else if(mProject != null && mProject.getRequirementRelativeStatisticsLevelText() != null && mProject.getRequirementRelativeStatisticsLevelText().length() > 0){
            holder.prelstat.setText(mProject.getRequirementRelativeStatisticsLevelText());

        }

        // The progress-type text uses the same post-then-mProject fallback. An empty text in both
        // leaves the current label unchanged.
        if(post != null && post.getProjectProgressTypeText() != null && post.getProjectProgressTypeText().length() > 0){
            holder.progressstat.setText(post.getProjectProgressTypeText());
        }else if(mProject != null && mProject.getProjectProgressTypeText() != null && mProject.getProjectProgressTypeText().length() > 0){
            holder.progressstat.setText(mProject.getProjectProgressTypeText());
        }

        // Refresh the save-button state after the calculation summary changes.
        VerifyEnableSaveButton();
    }

    private void UpdateRequirementSetup() {


        // Each level shown here prefers post over mProject. A level of 0 or below counts as unset.
        // When neither side has a level, the label keeps whatever text it already had.
        if (post != null && post.getRequirementsRevenueLevel() > 0) {
            holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsRevenueLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsRevenueLevel() > 0) {
                holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsRevenueLevel()));
            }
        }


        if (post != null && post.getRequirementsCostLevel() > 0) {
            holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsCostLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsCostLevel() > 0) {
                holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsCostLevel()));
            }
        }

        if (post != null && post.getRequirementsEffortsLevel() > 0) {
            holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsEffortsLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsEffortsLevel() > 0) {
                holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEffortsLevel()));
            }
        }

        if (post != null && post.getRequirementsPointsLevel() > 0) {
            holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsPointsLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsPointsLevel() > 0) {
                holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsPointsLevel()));
            }
        }

        if (post != null && post.getRequirementsStartDateLevel() > 0) {
            holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsStartDateLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsStartDateLevel() > 0) {
                holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsStartDateLevel()));
            }
        }


        if (post != null && post.getRequirementsEndDateLevel() > 0) {
            holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsEndDateLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsEndDateLevel() > 0) {
                holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEndDateLevel()));
            }
        }

    }

    private void UpdateGeneralView() {

        // Every field below prefers post over mProject. Blank or null values fall through to
        // mProject. If both are unset, the label is left as it was rather than cleared.
        if (post != null && post.getProjectName() != null && post.getProjectName().length() > 0) {
            holder.pname.setText(post.getProjectName());
        } else {
            // When creating from a template, the source project's name is never copied, so a new
            // project does not start with the template's name. Group and owner below are still
            // inherited.
            if (mProject != null && mProject.getProjectName() != null && mProject.getProjectName().length() > 0 && !isCreatingProjectFromTemplate) {
                holder.pname.setText(mProject.getProjectName());
            }
        }

        if (post != null && post.getProjectCode() != null && post.getProjectCode().length() > 0) {
            holder.pid.setText(post.getProjectCode());
        } else {
            // The project code is likewise skipped for templates, so the copy does not reuse the
            // source's code.
            if (mProject != null && mProject.getProjectCode() != null && mProject.getProjectCode().length() > 0 && !isCreatingProjectFromTemplate) {
                holder.pid.setText(mProject.getProjectCode());
            }
        }

        if (post != null && post.getGroupName() != null && post.getGroupName().length() > 0) {
            holder.pgroup.setText(post.getGroupName());
        } else {
            if (mProject != null && mProject.getGroupName() != null && mProject.getGroupName().length() > 0) {
                holder.pgroup.setText(mProject.getGroupName());
            }
        }


        if (post != null && post.getProjectOwnerName() != null && post.getProjectOwnerName().length() > 0) {
            holder.powner.setText(post.getProjectOwnerName());
        } else {
            if (mProject != null && mProject.getProjectOwnerName() != null && mProject.getProjectOwnerName().length() > 0) {
                holder.powner.setText(mProject.getProjectOwnerName());
            }
        }


        if (post != null && post.getPlanningTypeId() != null && post.getPlanningTypeId() > 0) {
            String planning = "";
            // A failed lookup is swallowed and the label is set to an empty string.
            try {
                planning = RespectiveLoadDataName("ProjectplanningType", post.getPlanningTypeId());
            } catch (Exception e) {
            }
            holder.projectPlan.setText(planning);
        } else {
            if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {
                String planning = "";
                try {
                    planning = RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId());
                } catch (Exception e) {
                }

                holder.projectPlan.setText(planning);
            }
        }


        if (post != null) {
            // Whenever post is non-null, the type text mirrors the projectCat label and mProject's
            // associated types are ignored. The joined "a,b" list below applies only when post is
            // null.
            holder.type.setText(holder.projectCat.getText().toString());
        } else {
            if (mProject != null && mProject.getTypesAssociated() != null && mProject.getTypesAssociated().size() > 0) {
                String types = "";
                for (SelectionDAO projectTypeResultDAO : mProject.getTypesAssociated()) {
                    if (types.length() == 0) {
                        types = projectTypeResultDAO.getName();
                    } else {
                        types = types + "," + projectTypeResultDAO.getName();
                    }
                }

                holder.type.setText(types);
            }

        }


        if (post != null) {
            // This copies the projectPlan label set just above, so the planning-type block must
            // run before this one.
            holder.planning_type.setText(holder.projectPlan.getText().toString());
        } else {
            if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {
                String planning = RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId());
                holder.planning_type.setText(planning);
            }

        }

        if (post != null && post.getStartDate() != null && post.getStartDate().length() > 0) {
            holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getStartDate(), false));
        } else {
            if (mProject != null && mProject.getStartDate() != null && mProject.getStartDate().length() > 0) {
                holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            }
        }


        if (post != null && post.getDueDate() != null && post.getDueDate().length() > 0) {
            holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getDueDate(), false));
            holder.dDateRow.setVisibility(View.VISIBLE);
        } else {
            // The due-date row is hidden only when neither post nor mProject has a due date.
            if (mProject != null && mProject.getDueDate() != null && mProject.getDueDate().length() > 0) {
                holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                holder.dDateRow.setVisibility(View.VISIBLE);
            } else {
                holder.dDateRow.setVisibility(View.GONE);
            }
        }


        if (post != null && post.getExternalId() != null && post.getExternalId().length() > 0) {
            holder.plinkid.setText(post.getExternalId());
            holder.plinkidRow.setVisibility(View.VISIBLE);
        } else {
            // The external-id row is hidden only when neither source has an id.
            if (mProject != null && mProject.getExternalId() != null && mProject.getExternalId().length() > 0) {
                holder.plinkid.setText(mProject.getExternalId());
                holder.plinkidRow.setVisibility(View.VISIBLE);
            } else {
                holder.plinkidRow.setVisibility(View.GONE);
            }
        }

        Gson gson = new Gson();
        String listnames = "";
        List<ListProjectDAO> mprojectList = null;
        if (post != null && post.getListsToShow() != null && post.getListsToShow().length() > 0) {
            try {
                // If the JSON fails to parse, the list stays null and the lists label is cleared
                // below.
                mprojectList = gson.fromJson(post.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                }.getType());
            } catch (Exception e) {
            }
        } else {
            if (mProject != null) {
                try {
                    // mProject's lists are parsed even when its string is empty or null. Nothing
                    // is shown then.
                    mprojectList = gson.fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                    }.getType());
                } catch (Exception e) {
                }
            }
        }

        if (mprojectList != null && mprojectList.size() > 0) {

            for (ListProjectDAO listProjectDAO : mprojectList) {
                if (listnames.length() == 0) {
                    listnames = ProjectsShared.getInstance().toTitleCase(listProjectDAO.getName());
                } else {
                    listnames = listnames + ", " + ProjectsShared.getInstance().toTitleCase(listProjectDAO.getName());
                }
            }
        }

        // Unlike the fields above, this label is always overwritten, with an empty string when
        // there is nothing to show.
        holder.plist.setText(listnames);

        String containername = "";
        List<String> containernames = null;
        if (post != null && post.getProjectContainers() != null && post.getProjectContainers().length() > 0) {
            try {
                containernames = GetAllSelectectContainersNames(post.getProjectContainers());
            } catch (Exception e) {
            }
        } else {
            if (mProject != null) {
                try {
                    // A null container string throws inside the lookup. The catch leaves the names
                    // null, so the label is cleared.
                    containernames = GetAllSelectectContainersNames(mProject.getProjectContainers());
                } catch (Exception e) {
                }
            }
        }
        if (containernames != null && containernames.size() > 0) {

            for (String name : containernames) {
                if (containername.length() == 0) {
                    containername = ProjectsShared.getInstance().toTitleCase(name);
                } else {
                    containername = containername + ", " + ProjectsShared.getInstance().toTitleCase(name);
                }
            }
        }

        // This label is also always overwritten, even when no container matches.
        holder.clist.setText(containername);


        // The save-button check runs last, after every label has been filled.
        VerifyEnableSaveButton();

    }

    // Maps a comma-separated list of container ids to the names of the matching containers.
    private List<String> GetAllSelectectContainersNames(String postrequest) {
        // Names come out in the adapter's item order, not the order of the ids. For "3,7" with
        // containers listed 7 then 3, the result is [name of 7, name of 3]. A repeated id yields
        // its name twice. Ids that match no container are dropped. A null argument throws
        // NullPointerException.
        List<String> mProList = new ArrayList<>();

        if (postrequest.length() > 0) {
            if (postrequest.contains(",")) {
                // Only the whole string is trimmed, not each piece, so "3, 7" yields " 7", which
                // never matches. A trailing comma adds no empty id, because split drops trailing
                // empty strings.
                String[] arr = postrequest.trim().split(",");

                if (arr != null && arr.length > 0 && projectContainerListShownAdapter.getAllItemList() != null && projectContainerListShownAdapter.getAllItemList().size() > 0) {


                    List<ContainersListShowlResultDAO> modulekeyDAOR = projectContainerListShownAdapter.getAllItemList();
                    for (ContainersListShowlResultDAO sel : modulekeyDAOR) {
                        for (String idk : arr) {
                            // Ids are compared as strings, so "07" does not match container 7.
                            if (idk.equals("" + sel.getContainerId())) {
                                mProList.add(sel.getName());
                            }
                        }
                    }
                }
            } else {
                // With no comma, the whole string is treated as a single id. It is not trimmed
                // here.
                if (postrequest.length() > 0 && projectContainerListShownAdapter.getAllItemList() != null && projectContainerListShownAdapter.getAllItemList().size() > 0) {


                    List<ContainersListShowlResultDAO> modulekeyDAOR = projectContainerListShownAdapter.getAllItemList();
                    for (ContainersListShowlResultDAO sel : modulekeyDAOR) {

                        if (postrequest.equals("" + sel.getContainerId())) {
                            mProList.add(sel.getName());
                        }
                    }
                }
            }
        }
        return mProList;
    }

    /**
     * Sets the title and save label from isTemplate, isCreatingProjectFromTemplate and whether
     * mProject exists. It then fills the fields from mProject, or sets defaults for a new record.
     */
    private void UpdateViewAccordingly() {

        if (isTemplate){
            if (mProject != null){
                // This flag only matters when mProject is set. Without a project, template mode
                // always reads "create template".
                if (isCreatingProjectFromTemplate){
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_project));
                    holder.btnSave.setText(bContext.getString(R.string.create_project));
                }else {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.update_template));
                    holder.btnSave.setText(bContext.getString(R.string.update_template));
                }
            }else {
                holder.tvToolbarTitle.setText(bContext.getString(R.string.create_template));
                holder.btnSave.setText(bContext.getString(R.string.create_template));
            }
        }else {
            if (mProject != null){
                // Opening a stored template outside template mode also counts as creating a
                // project from it.
                if (mProject.isTemplate()){
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_project));
                    holder.btnSave.setText(bContext.getString(R.string.create_project));
                }else {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.update_project));
                    holder.btnSave.setText(bContext.getString(R.string.update_project));
                }
            }else {
                holder.tvToolbarTitle.setText(bContext.getString(R.string.create_project));
                holder.btnSave.setText(bContext.getString(R.string.create_project));
            }
        }

        if (mProject != null) {
            if (mProject.getExternalId() != null && mProject.getExternalId().length() > 0) {
                holder.projectExternalId.setText(mProject.getExternalId());
            }
            // A project made from a template starts with an empty name and does not take the
            // template's code. It keeps all other values.
            if (isCreatingProjectFromTemplate){
                holder.projectName.setText("");
            }else {
                holder.projectName.setText(mProject.getProjectName());
            }
            if (!isCreatingProjectFromTemplate){
                holder.projectCode.setText(mProject.getProjectCode());
            }

            holder.projectOwnerName.setText(mProject.getProjectOwnerName());
            holder.projectOwnerName.setTag(mProject.getProjectOwnerId());

            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            holder.startDate.setTag(mProject.getStartDate());

            if (mProject.getDueDate() != null && mProject.getDueDate().length() > 0) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                holder.dueDate.setTag(mProject.getDueDate());
            }


            // The cast drops the fraction, so a revenue of 1250.75 shows as "1250".
            holder.projectRevenue.setText("" + ((int) mProject.getRevenue()));
            holder.projectCost.setText("" + ((int) mProject.getCost()));
            holder.projectEffortHrs.setText("" + mProject.getEffortHours());
            holder.projectEffort.setText("" + mProject.getEffortMins());
            holder.projectPoints.setText("" + mProject.getEffortPoints());



            // The tag holds the toggle state as a Boolean, which SetUpToolbar reads back. When on,
            // the box is tinted with the theme colour; when off, it is tinted white and the input
            // section is collapsed. No branch expands the input, so an enabled input keeps its
            // current visibility.
            if (mProject.isRevenueChecked()) {

                holder.isRevenueEnabled.setTag(true);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isRevenueEnabled.setTag(false);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isRevenueEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);


            }

            if (mProject.isCostChecked()) {

                holder.isCostEnabled.setTag(true);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isCostEnabled.setTag(false);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isCostEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.cost_input, bContext);


            }

            if (mProject.isEffortsChecked()) {

                holder.isEffortEnabled.setTag(true);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isEffortEnabled.setTag(false);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isEffortEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.effort_input, bContext);


            }



            if (mProject.isPointsChecked()) {

                holder.isPointsEnabled.setTag(true);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isPointsEnabled.setTag(false);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isPointsEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.points_input, bContext);


            }

            if (mProject != null){
                if (mProject.getRequirementBaseStatisticsLevelText() != null && mProject.getRequirementBaseStatisticsLevelText().length() > 0){
                    // The stored level "Sprints" is shown as "Timeline". Any other non-empty text
                    // is shown unchanged, and an empty value leaves the field as it was.
                    if (mProject.getRequirementBaseStatisticsLevelText().equals("Sprints")){
                        holder.requirementsBaseLevel.setText("Timeline");
                    }else {
                        holder.requirementsBaseLevel.setText(mProject.getRequirementBaseStatisticsLevelText());
                    }
                }
            }

            if (mProject != null){
                if (mProject.getRequirementRelativeStatisticsLevelText() != null && mProject.getRequirementRelativeStatisticsLevelText().length() > 0){
                    if (mProject.getRequirementRelativeStatisticsLevelText().equals("Sprints")){
                        holder.requirementsRelativeLevel.setText("Timeline");
                    }else {
                        holder.requirementsRelativeLevel.setText(mProject.getRequirementRelativeStatisticsLevelText());
                    }
                }
            }

            if (mProject != null){
                if (mProject.getProjectProgressTypeText() != null && mProject.getProjectProgressTypeText().length() > 0){
                    holder.projectProgressValue.setText(mProject.getProjectProgressTypeText());
                }
            }


        } else {
            // A new project starts with every requirement marked not required and the scope set to
            // open.
            holder.requirementsRevenueLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEffortsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsPointsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsStartDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEndDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsCostLevel.setText(bContext.getString(R.string.not_required));
            holder.scope.setText(bContext.getString(R.string.open__));


            // Needs SetUpToolbar to have filled the lists first, or get(0) throws. Index 0 is
            // "Timelines" in both lists, so a new project shows "Timelines" for the base level,
            // the relative level and the progress type.
            holder.requirementsBaseLevel.setText(base_statics_progress.get(0));
            holder.requirementsRelativeLevel.setText(base_statics_progress.get(0));
            holder.projectProgressValue.setText(base_relative_progress.get(0));

            // The start date defaults to now, with "Z" appended before it is formatted and stored
            // as the tag.
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(ProjectsShared.getInstance().GetCurrentDateTime()+"Z", false));
            holder.startDate.setTag( ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
        }

        // Joins the type texts with commas, for example "Design,Build". The tag keeps only the id
        // of the last type. Ids are appended to alrady_associated_types_ids without clearing it
        // first.
        if (alrady_associated_types != null && alrady_associated_types.size() > 0) {

            String types = "";
            int type_id = 0;

            for (ProjectsAssCategoriesDAO categoriesDAO : alrady_associated_types) {
                alrady_associated_types_ids.add(categoriesDAO.getTypeId());
                type_id = categoriesDAO.getTypeId();

                if (types.length() == 0) {
                    types = "" + categoriesDAO.getTypeText();
                } else {
                    types = types + "," + categoriesDAO.getTypeText();
                }
            }

            holder.projectCat.setText(types);
            holder.projectCat.setTag(type_id);

            associated_type = types;
        }
        // Edit mode: each section is marked done (heading tag true), its form is collapsed, and
        // its read-only summary is expanded. The summaries for general, calculation, labels,
        // stages and owner all end up expanded.
        if (mProject != null){

            CollapseEveryThing();


            holder.general_info_heading.setTag(true);
            UpdateGeneralView();
            holder.gen_step_text.setVisibility(View.GONE);
            holder.gen_done.setVisibility(View.GONE);
            holder.gen_step_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.general_detail, bContext);



            holder.project_calculation_heading.setTag(true);
            UpdateCalculationView();
            holder.project_calculation_text.setVisibility(View.GONE);
            holder.cal_done.setVisibility(View.GONE);
            holder.project_calculation_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);





            UpdateLabelForEdit();



            holder.stag_heading.setTag(true);
            UpdateStagesView();
            holder.stage_text.setVisibility(View.GONE);
            holder.stages_done.setVisibility(View.GONE);
            holder.stage_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);


            holder.owner_heading.setTag(true);
            UpdateOwnerView();
            holder.owner_text.setVisibility(View.GONE);
            holder.owner_done.setVisibility(View.GONE);
            holder.owner_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.owner_detail, bContext);

        }

        // Runs last so the save button reflects the fields set above.
        VerifyEnableSaveButton();


    }
    /**
     * Copies the labels selected in mAssociatedAdapter into a new summary adapter. The adapter is
     * created only when there is at least one label. The labels section is shown as done even when
     * it is empty.
     */
    private void UpdateLabelForEdit() {
        holder.label_heading.setTag(true);
        List<AllLabelsDAO> selectedLabels = mAssociatedAdapter!=null?mAssociatedAdapter.getAllItemList():null;

        if (selectedLabels!=null&&selectedLabels.size()>0){
            mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext, null,true);
            holder.already_labels.setAdapter(mdetailAdapter);
            mdetailAdapter.AddAll(selectedLabels);
        }
        holder.label_text.setVisibility(View.GONE);
        holder.label_img.setVisibility(View.VISIBLE);
        holder.label_done.setVisibility(View.GONE);

        ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
        ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
        ProjectsShared.getInstance().expand(holder.labels_detail, bContext);
        VerifyEnableSaveButton();
    }
    public void SetTheme(int TID)
    {
        // Only applies while the fragment is attached to an activity. applyStyle with force=true
        // overrides attributes already set on the theme. The id is also kept in the static
        // ProjectConstants.ThemeId.
        if (bContext!=null&&isAdded()){
            getActivity().getTheme().applyStyle(TID, true);
            ProjectConstants.ThemeId=TID;
        }

    }
    private void SetUpToolbar()
    {
        holder.toolbar.setVisibility(View.VISIBLE);
        // The back button is invisible but still has its icon and click listener. In Arabic it is
        // turned 180 degrees to point the other way.
        holder.ibToolbarBack.setVisibility(View.INVISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
            holder.ibToolbarBack.setRotation(180);
        }

        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        // Fixed progress-type choices, added only while the list is empty. UpdateViewAccordingly
        // reads index 0 for a new project.
        if (base_relative_progress.size() == 0){
            base_relative_progress.add("Timelines");
            base_relative_progress.add("Revenue");
            base_relative_progress.add("Cost");
            base_relative_progress.add("Effort");
            base_relative_progress.add("Points");
            base_relative_progress.add("None");
        }

        // The fixed part of the statistics-level choices. Enabled metrics are appended below.
        if (base_statics_progress.size() == 0){
            base_statics_progress.add("Timelines");
            base_statics_progress.add("None");
        }

        // These entries are appended on every call, unlike the fixed entries above, which the size
        // checks add only once. The order is always Revenue, Cost, Effort, Points after the two
        // fixed ones. For example, revenue and points enabled gives [Timelines, None, Revenue,
        // Points].
        if (mProject != null){
            if (mProject.isRevenueChecked()){
                base_statics_progress.add("Revenue");
            }

            if (mProject.isCostChecked()){
                base_statics_progress.add("Cost");
            }


            if (mProject.isEffortsChecked()){
                base_statics_progress.add("Effort");
            }


            if (mProject.isPointsChecked()){
                base_statics_progress.add("Points");
            }
        }else {
            // New-project branch: the toggle tags must already hold a Boolean. A missing tag
            // unboxes null and throws NullPointerException.
            if ((Boolean) holder.isRevenueEnabled.getTag()){
                base_statics_progress.add("Revenue");
            }

            if ((Boolean)holder.isCostEnabled.getTag()){
                base_statics_progress.add("Cost");
            }


            if ((Boolean) holder.isEffortEnabled.getTag()){
                base_statics_progress.add("Effort");
            }


            if ((Boolean) holder.isPointsEnabled.getTag()){
                base_statics_progress.add("Points");
            }
        }
    }

    /**
     * Starts the loader and posts the preload request. Every outcome stops the loader again: a
     * response, a failure, or an exception thrown while building or enqueuing the call.
     */
    public void GetProjectList(LoadCreateProjectPostDAO items) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = apiService.GetAllOptionSetsForAForm(items);
            call.enqueue(new retrofit2.Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {


                    // The loader is cleared before the success check, so an unsuccessful response
                    // also stops it and leaves the form unfilled.
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            // The body is logged as pretty JSON only when one is present.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // The body is stored even when it is null. The lookups that follow run
                        // with whatever datafilled now holds.
                        datafilled = response.body();
                        ArrayAdapter<String> scopes = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectScope"));

                        ArrayAdapter<String> requirements = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectRequirementEnforcement"));
                        ArrayAdapter<String> planningtypes = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectplanningType"));

                        // Each response replaces the previous adapter with a new one over the same
                        // list.
                        if (base_relaive_progress_adapter != null) {
                            base_relaive_progress_adapter = null;
                        }


                        base_relaive_progress_adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);

                        if (base_statics_adapter != null) {
                            base_statics_adapter = null;
                        }


                        base_statics_adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, base_statics_progress);


                        // Ids of zero or below mean nothing was chosen. The field then keeps its
                        // current text.
                        if (mProject != null && mProject.getScope() > 0) {


                            holder.scope.setText(RespectiveLoadDataName("ProjectScope", mProject.getScope()));
                        }

                        if (mProject != null && mProject.getRequirementsRevenueLevel() > 0) {
                            holder.requirementsRevenueLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsRevenueLevel()));

                        }
                        if (mProject != null && mProject.getRequirementsEffortsLevel() > 0) {

                            holder.requirementsEffortsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEffortsLevel()));

                        }

                        if (mProject != null && mProject.getRequirementsPointsLevel() > 0) {


                            holder.requirementsPointsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsPointsLevel()));
                        }


                        if (mProject != null && mProject.getRequirementsStartDateLevel() > 0) {

                            holder.requirementsStartDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsStartDateLevel()));
                        }

                        if (mProject != null && mProject.getRequirementsEndDateLevel() > 0) {

                            holder.requirementsEndDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEndDateLevel()));
                        }


                        //requirementsCostLevel

                        if (mProject != null && mProject.getRequirementsCostLevel() > 0) {

                            holder.requirementsCostLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsCostLevel()));

                        }


                        // getPlanningTypeId is boxed, so it is null-checked before the > 0
                        // comparison. Unboxing null would throw a NullPointerException.
                        if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {

                            holder.projectPlan.setText(RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId()));

                            if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {


                                String planningtypename = RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId());


                                holder.planning_type.setText(planningtypename);
                            }
                        } else if (mProject == null) {
                            // Only a new project (mProject null) gets the "Timelines" default. An
                            // existing project without a planning type leaves the field unchanged.
                            holder.projectPlan.setText("Timelines");
                        }



                        if (mProject != null) {
                            UpdateRequirementSetup();
                        }


                        // Adapters are attached only after a 2000 ms delay, so every setText above
                        // lands while the fields still have no adapter. new Handler() binds to the
                        // calling thread's looper, which for Retrofit callbacks on Android is the
                        // main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                // One requirements adapter is shared by all six requirement
                                // fields, and base_statics_adapter by both the base and relative
                                // fields.
                                holder.requirementsCostLevel.setAdapter(requirements);
                                holder.requirementsEndDateLevel.setAdapter(requirements);

                                holder.requirementsStartDateLevel.setAdapter(requirements);

                                holder.requirementsPointsLevel.setAdapter(requirements);
                                holder.requirementsEffortsLevel.setAdapter(requirements);
                                holder.requirementsRevenueLevel.setAdapter(requirements);
                                holder.scope.setAdapter(scopes);
                                holder.projectPlan.setAdapter(planningtypes);
                                holder.requirementsBaseLevel.setAdapter(base_statics_adapter);
                                holder.requirementsRelativeLevel.setAdapter(base_statics_adapter);
                                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
                            }
                        }, 2000);


                        if (mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                            List<LoadResultDAO> listPlatform = new ArrayList<>();
                            int lcount = 0;
                            for (CreateNewProjectStagesPostDAO platform : mProject.getProjectStages()) {
                                // Only a first entry named "Default" is dropped. A "Default" entry
                                // at any later position is kept, and lcount still counts the
                                // skipped entry.
                                if (lcount == 0 && platform.getStageName().equals("Default")) {

                                } else {
                                    LoadResultDAO oldPlatform = new LoadResultDAO();
                                    oldPlatform.setId(platform.getProjectStageId());
                                    oldPlatform.setName(platform.getStageName());
                                    oldPlatform.setPercentage("" + platform.getStagePercentage());
                                    platform.getStagePercentage();
                                    // A project copied from a template keeps its stages editable
                                    // and deletable. An existing project's stages are locked.
                                    if (isCreatingProjectFromTemplate == true) {
                                        oldPlatform.setCanEdit(true);
                                        oldPlatform.setCanDelete(true);
                                    } else {
                                        oldPlatform.setCanEdit(false);
                                        oldPlatform.setCanDelete(false);
                                    }
                                    oldPlatform.setActive(platform.isActive());
                                    oldPlatform.setAction(platform.getAction());
                                    oldPlatform.setSortIndex(platform.getSortIndex());


                                    listPlatform.add(oldPlatform);
                                }


                                lcount++;
                            }
                            // If the only stage was the skipped "Default", no adapter is built,
                            // but the stages toggle below is still turned on.
                            if (listPlatform.size() > 0) {


                                // The adapter is built only when none exists yet. On a repeat
                                // load, this freshly built list is not passed to the existing
                                // adapter.
                                if (projectListStageAdapter == null) {

                                    //display stages of this project
                                    projectListStageAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", false, mProject, mHandler);
                                    holder.project_stages.setAdapter(projectListStageAdapter);
                                    ((CreateProjectStagesAdapter) projectListStageAdapter).notifyDataSetChanged();
                                    // Only UP and DOWN are passed, with 0 as the other flag. The
                                    // "stage" tag tells this helper apart from the platform one.
                                    RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "stage");
                                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                    itemTouchHelper.attachToRecyclerView(holder.project_stages);
                                    // The adapter receives its ItemTouchHelper so it can work with
                                    // the helper for its list.
                                    projectListStageAdapter.SetHelper(itemTouchHelper);
                                }


                            }

                            // The tag mirrors the toggle state alongside the drawable. The block
                            // further down may set it back to false.
                            holder.isStagesEnabled.setTag(true);
                            holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));

                            // SRC_IN tints the row background with the theme colour when on. The
                            // off state uses white.
                            holder.isStagesEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                            ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData, bContext);

                            if (projectListStageAdapter != null) {
                                projectListStageAdapter.isUserChecked(true);
                            }
                        } else {

                            // No saved stages, including any new project, falls back to the
                            // server's DefaultProjectStages. Each entry is reset to editable,
                            // deletable and active, with action 0 and sort index 0.
                            List<LoadResultDAO> listPlatform = RespectiveLoadDataObject("DefaultProjectStages");
                            if (listPlatform != null && listPlatform.size() > 0) {
                                for (LoadResultDAO item : listPlatform) {

                                    item.setCanDelete(true);
                                    item.setCanEdit(true);
                                    item.setActive(true);
                                    item.setAction(0);
                                    item.setSortIndex(0);

                                }
                                if (projectListStageAdapter == null) {

                                    //display stages of this project
                                    projectListStageAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", false, mProject, mHandler);
                                    holder.project_stages.setAdapter(projectListStageAdapter);
                                    ((CreateProjectStagesAdapter) projectListStageAdapter).notifyDataSetChanged();
                                    RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "stage");
                                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                    itemTouchHelper.attachToRecyclerView(holder.project_stages);
                                    projectListStageAdapter.SetHelper(itemTouchHelper);
                                }
                            }
                        }

                        List<LoadResultDAO> listPlatform = new ArrayList<>();
                        if (mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                            int lcount = 0;
                            for (CreateNewProjectPlatformPostDAO platform : mProject.getProjectPlatforms()) {
                                if (lcount == 0 && platform.getPlatformName().equals("Default")) {

                                } else {
                                    LoadResultDAO oldPlatform = new LoadResultDAO();
                                    oldPlatform.setId(platform.getProjectPlatformId());
                                    oldPlatform.setName(platform.getPlatformName());
                                    if (isCreatingProjectFromTemplate == true) {
                                        oldPlatform.setCanEdit(true);
                                        oldPlatform.setCanDelete(true);
                                    } else {
                                        oldPlatform.setCanEdit(false);
                                        oldPlatform.setCanDelete(false);
                                    }
                                    oldPlatform.setActive(platform.isActive());
                                    oldPlatform.setAction(platform.getAction());
                                    oldPlatform.setSortIndex(platform.getSortIndex());


                                    oldPlatform.setPercentage("" + platform.getPlatformPercentage());
                                    platform.getPlatformPercentage();
                                    listPlatform.add(oldPlatform);
                                }
                                lcount++;
                            }
                            // Unlike stages, the platform adapter is built even when every entry
                            // was filtered out, so it can start with an empty list.
                            if (projectListPlatformAdapter == null) {

                                //display platform of this project
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", true, mProject, mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                ((CreateProjectStagesAdapter) projectListPlatformAdapter).notifyDataSetChanged();
                                RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "platform");
                                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                itemTouchHelper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(itemTouchHelper);
                            }

                            holder.isPlatformsEnabled.setTag(true);
                            holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                            holder.isPlatformsEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                            ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData, bContext);
                            if (projectListPlatformAdapter != null) {
                                projectListPlatformAdapter.isUserChecked(true);
                            }
                        } else {
                            // With no saved platforms, one blank, editable entry with id 0 is
                            // seeded so the list shows a single row to fill in.
                            LoadResultDAO n = new LoadResultDAO();
                            n.setId(0);
                            n.setCanEdit(true);
                            n.setCanDelete(true);
                            n.setActive(true);
                            n.setAction(0);
                            n.setSortIndex(0);
                            n.setName("");
                            listPlatform.add(n);
                            if (projectListPlatformAdapter == null) {

                                //display platform of this project
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", true, mProject, mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                ((CreateProjectStagesAdapter) projectListPlatformAdapter).notifyDataSetChanged();
                                RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "platform");
                                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                itemTouchHelper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(itemTouchHelper);
                            }
                        }

                        // This block decides the final toggle state from the project's own flags.
                        // It overrides the "on" state set while building the lists. It switches
                        // visibility directly instead of using the expand animation.
                        if (mProject != null) {
                            if (!mProject.isStagesEnabled()) {
                                holder.isStagesEnabled.setTag(false);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                                holder.isStagesEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                                holder.isStagesEnabledRowData.setVisibility(View.GONE);

                                if (projectListStageAdapter != null) {
                                    projectListStageAdapter.isUserChecked(false);
                                }
                            } else {
                                holder.isStagesEnabled.setTag(true);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));

                                holder.isStagesEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                                holder.isStagesEnabledRowData.setVisibility(View.VISIBLE);
                                if (projectListStageAdapter != null) {
                                    projectListStageAdapter.isUserChecked(true);
                                }
                            }
                        }
                        if (mProject != null) {
                            if (!mProject.isPlatformsEnabled()) {
                                holder.isPlatformsEnabled.setTag(false);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                                holder.isPlatformsEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                                holder.isPlatformsEnabledRowData.setVisibility(View.GONE);

                                if (projectListPlatformAdapter != null) {
                                    projectListPlatformAdapter.isUserChecked(false);
                                }
                            } else {
                                holder.isPlatformsEnabled.setTag(true);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));

                                holder.isPlatformsEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                                holder.isPlatformsEnabledRowData.setVisibility(View.VISIBLE);
                                if (projectListPlatformAdapter != null) {
                                    projectListPlatformAdapter.isUserChecked(true);
                                }
                            }
                        }


                        // The grid is laid out only after both lists and toggles are set.
                        GenerateGridLayout();


                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    // On failure, only the loader is stopped. The form stays unfilled and nothing
                    // retries.
                    StopLoader();
                }
            });
        } catch (Exception exception) {
            // Covers exceptions from obtaining Retrofit or enqueuing the call, not from the
            // callbacks.
            StopLoader();
        }
    }

    /**
     * Categories are always fetched after this, whether the associated-type call succeeds, fails
     * or throws. Without a project there is no entity id to ask about, so that step is skipped.
     */
    public void GetProjectAssCategoryList(){
        if(mProject == null){
            GetProjectCategoryList();
            return;
        }
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            ProjectsAssCategoryPostDAO obj = new ProjectsAssCategoryPostDAO();
            obj.setEntityId(mProject.getProjectId());
            obj.setModule("project");
            Call<ResponseProjectsAssCategoriesPostDAO> call = project.GetAllTypesAssociatedToEntity(obj);
            call.enqueue(new Callback<ResponseProjectsAssCategoriesPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssCategoriesPostDAO> call, Response<ResponseProjectsAssCategoriesPostDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response!=null && response.body()!=null){
                            // An empty result keeps the previous alrady_associated_types and skips
                            // the view update.
                            if(response.body().getResult()!=null && response.body().getResult().size()>0){
                                alrady_associated_types = response.body().getResult();
                                UpdateViewAccordingly();
                            }
                        }
                    }
                    GetProjectCategoryList();
                }

                @Override
                public void onFailure(Call<ResponseProjectsAssCategoriesPostDAO> call, Throwable t) {
                    GetProjectCategoryList();
                }
            });
        }catch (Exception ex){

            GetProjectCategoryList();
        }

    }
    /**
     * Errors and empty results are ignored, so categories keeps its earlier value (possibly null).
     */
    public void GetProjectCategoryList(){
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            Call<ResponseCategoriesDAO> call = project.GetAllTypes();
            call.enqueue(new Callback<ResponseCategoriesDAO>() {
                @Override
                public void onResponse(Call<ResponseCategoriesDAO> call, Response<ResponseCategoriesDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response!=null && response.body()!=null){
                            if(response.body().getResult()!=null && response.body().getResult().size()>0){
                                categories = response.body().getResult();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseCategoriesDAO> call, Throwable t) {

                }
            });
        }catch (Exception ex){

        }

    }
    /**
     * Every exit path calls StopLoader, including a non-successful HTTP response, so the loader
     * cannot stay visible.
     */
    public void GetProjectGroupList(){
        StartLoader();
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            Call<ProjectGroupsResponseListDAO> call = project.GetAllGroups();
            call.enqueue(new Callback<ProjectGroupsResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectGroupsResponseListDAO> call, Response<ProjectGroupsResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        List<String> titles = new ArrayList<>();
                        if (response!=null && response.body()!=null){
                            if(response.body().getResult()!=null && response.body().getResult().size()>0){
                                groups = response.body().getResult();
                                // The project's own group name is shown; a default group from the
                                // server is used below only when the project has no group.
                                if(mProject!=null && mProject.getGroupName()!=null )
                                    holder.projectGroupName.setText(mProject.getGroupName());

                                String default_value = "";
                                for(ProjectGroupsDAO g: groups){
                                    titles.add(g.getTitle());
                                    // If several groups are marked default, the last one in the
                                    // list wins.
                                    if(g.isDefault()){
                                        default_value = g.getTitle();
                                    }
                                }
                                if(default_value.length()>0 && (mProject==null || mProject.getGroupName()==null)){
                                    holder.projectGroupName.setText(default_value);
                                }
                            }
                        }
                        // The dropdown adapter is attached 2000 ms later, not immediately. It is
                        // attached even when titles is empty, which leaves the dropdown with no
                        // choices.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ArrayAdapter<String> adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, titles);
                                holder.projectGroupName.setAdapter(adapter);

                            };
                        }, 2000);

                    }
                }

                @Override
                public void onFailure(Call<ProjectGroupsResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex){
            StopLoader();
        }

    }
    /**
     * Matching ignores case and surrounding spaces, and the first match wins. For example " Design
     * " matches "design". The result is 0 when nothing matches or groups is not loaded yet. name
     * must not be null.
     */
    private int GetGroupId(String name){
        if(groups!=null && groups.size()>0){
            for(ProjectGroupsDAO p : groups){
                if(name.toLowerCase().trim().equals(p.getTitle().toLowerCase().trim()))
                {
                    return p.getGroupId();
                }
            }
        }
        return 0;
    }
    /**
     * This call never starts the loader, yet its failure path stops it. That can hide the progress
     * bar while the container call is still running.
     */
    public void GetProjectListShow(){
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            Call<ResponseListShowlResultDAO> call = project.GetAllLists();
            call.enqueue(new Callback<ResponseListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseListShowlResultDAO> call, Response<ResponseListShowlResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0){
                            // getListsToShow holds a JSON array of ListProjectDAO. Each id found
                            // there checks the list with the same listId.
                            if(mProject!=null && mProject.getListsToShow() !=null && mProject.getListsToShow().length()>0){
                                try{
                                    Gson gson = new Gson();
                                    settings = gson.fromJson(mProject.getListsToShow(),new TypeToken<List<ListProjectDAO>>() {
                                    }.getType());
                                    if(settings!=null && settings.size()>0){
                                        for(ListShowlResultDAO l : response.body().getResult()){
                                            for( ListProjectDAO s : settings){
                                                if(s.getId() == l.getListId()){
                                                    l.setUserChecked(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception exx){

                                }
                            }
                            // The adapter is only replaced when the server returns at least one
                            // list, so an empty result keeps whatever was shown before.
                            projectListShownAdapter = new CreateProjectListShowAdapter(response.body().getResult(),bContext,"");
                            holder.project_list.setAdapter(projectListShownAdapter);
                            projectListShownAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseListShowlResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex){

        }

    }
    /**
     * One request with page 0 and size 2000 is expected to return every container. Any beyond the
     * first page are not shown.
     */
    public void GetProjectContainerListShow(){
        StartLoader();
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            ProjectsAllContainerPostDAO postDAO = new ProjectsAllContainerPostDAO();
            postDAO.setPageNum(0);
            postDAO.setPageSize(2000);
            postDAO.setSearch("");

            Call<ResponseContainersListShowlResultDAO> call = project.GetAllContainers(postDAO);
            call.enqueue(new Callback<ResponseContainersListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseContainersListShowlResultDAO> call, Response<ResponseContainersListShowlResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0){
                            if(mProject!=null && mProject.getProjectContainers()!=null && mProject.getProjectContainers().length()>0)
                            {
                                try{
                                    // A value with no comma is a single id, compared to the
                                    // decimal text of each containerId. For example "12" checks
                                    // container 12.
                                    if(!mProject.getProjectContainers().contains(",")){
                                        for(ContainersListShowlResultDAO c : response.body().getResult()){
                                            if(mProject.getProjectContainers().equals(""+c.getContainerId())){
                                                c.setUserChecked(true);
                                                break;
                                            }
                                        }
                                    }else{
                                        // Only the whole string is trimmed. Each comma-separated
                                        // piece is compared exactly, so "3,7" checks containers 3
                                        // and 7.
                                        String [] containers = mProject.getProjectContainers().trim().split(",");
                                        if(containers!=null && containers.length>0){
                                            for(ContainersListShowlResultDAO c : response.body().getResult()){
                                                for(String s:containers){
                                                    if(s.equals(""+c.getContainerId())){
                                                        c.setUserChecked(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }catch (Exception ex){

                                }
                            }
                            // A new project starts with the containers the server marks as
                            // showByDefault.
                            if(mProject==null){
                                for(ContainersListShowlResultDAO c : response.body().getResult()){
                                    if(c.isShowByDefault()){
                                        c.setUserChecked(true);
                                    }
                                }
                            }
                            projectContainerListShownAdapter = new CreateProjectContainersListShowAdapter(response.body().getResult(),bContext,"");
                            holder.project_container_list.setAdapter(projectContainerListShownAdapter);
                            projectContainerListShownAdapter.notifyDataSetChanged();
                            List<String> all_selected = null;
                            if(mProject!=null){
                                try{
                                    all_selected = GetAllSelectectContainersNames(mProject.getProjectContainers());
                                }catch (Exception exx){

                                }

                            }
                            // Selected names are title-cased and joined with ", ". With no
                            // project, or no names found, the label is cleared to "".
                            String temp = "";
                            if(all_selected!=null && all_selected.size()>0){
                                for(String p : all_selected){
                                    if(temp.length()==0)
                                        temp = ProjectsShared.getInstance().toTitleCase(p);
                                    else
                                        temp+=", "+ProjectsShared.getInstance().toTitleCase(p);
                                }
                            }
                            holder.clist.setText(temp);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseContainersListShowlResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex){
            StopLoader();
            ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage().toString());
        }

    }
    /**
     * While loading, the back button is INVISIBLE (it keeps its space) and the button row is GONE
     * (it is removed from layout). StopLoader must restore both.
     */
    public void StartLoader(){
        holder.ibToolbarBack.setVisibility(View.INVISIBLE);

        holder.buttons_row.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.VISIBLE);

    }
    public void StopLoader(){
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Returns the option names of the first form type equal to selection. It never returns null;
     * no match or no preload gives an empty list. Every PreLoadResultDAO must have a non-null form
     * type.
     */
    private List<String> RespectiveLoadData(String selection ){
        List<String > result = new ArrayList<>();
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    if(p.getResult()!=null && p.getResult().size()>0){
                        for(com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO loadResultDAO : p.getResult()){
                            result.add(loadResultDAO.getName());
                        }
                    }
                    return result;
                }
            }
        }
        return result;
    }
    /**
     * Unlike RespectiveLoadData, this returns null when the form type is absent. It may also
     * return null or an empty list for a matching type, so callers must check for both.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String selection ){

        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    return p.getResult();

                }
            }
        }
        return null;
    }
    /**
     * Case-sensitive mapping of a label to its code: Revenue=1, Cost=2, Effort=3, Points=4,
     * None=5. "Sprints", any other text, null and "" all give 0.
     */
    private int GetID(String str){
        if(str!=null && str.length()>0){
            switch (str){
                case "Revenue":
                    return 1;

                case "Cost":
                    return 2;

                case "Effort":
                    return 3;

                case "Points":
                    return 4;

                case "None":
                    return 5;

                case "Sprints":
                default:
                    break;
            }
        }
        return 0;
    }
    // Every matching form type is searched; a match in a later one overrides an earlier one.
    private int RespectiveLoadDataID(String selection,String name ){
        // 0 is returned when no option has this exact, case-sensitive name. Within one form type,
        // the first matching name is used.
        int id = 0;
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    if(p.getResult()!=null && p.getResult().size()>0){
                        for(LoadResultDAO loadResultDAO : p.getResult()){
                            if(loadResultDAO.getName().equals(name)){
                                id = loadResultDAO.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return id;
    }
    // Every matching form type is searched; a match in a later one overrides an earlier one.
    private String RespectiveLoadDataName(String selection ,int id){
        // "" is returned when no option has this id. Within one form type, the first matching id
        // is used.
        String name = "";
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    if(p.getResult()!=null && p.getResult().size()>0){
                        for(LoadResultDAO loadResultDAO : p.getResult()){
                            if(loadResultDAO.getId() == id){
                                name = loadResultDAO.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return name;
    }

    /**
     * Checks every field instead of stopping at the first error, so all messages show at once.
     * Returns true when at least one field failed.
     */
    private boolean GeneralButton() {

        boolean isErrorFound = false;
        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            // Shows the error text without the layout's error icon. The same call is repeated for
            // the other fields.
            holder.projectNameLabel.setErrorIconDrawable(null);
            // Template wording is used only when editing a template itself. Creating a project
            // from a template uses the project wording.
            if (isTemplate && !isCreatingProjectFromTemplate) {
                holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_template_name));
            } else {
                holder.projectNameLabel.setError(bContext.getString(R.string.provide_project_name));
            }
            isErrorFound = true;
        } else {
            holder.projectNameLabel.setErrorEnabled(false);

            post.setProjectName(holder.projectName.getText().toString());
        }


        // The description is always sent empty from this form.
        post.setDescribeValue("");
        // The project code has no error label. A missing code is shown only by turning its text
        // red.
        if (holder.projectCode.getText().toString().length() == 0) {
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.red));
            isErrorFound = true;
        } else {
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.black));
            post.setProjectCode(holder.projectCode.getText().toString());
        }
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            if (isTemplate && !isCreatingProjectFromTemplate) {
                holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_template_group));
            } else {
                holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_project_group));
            }
            isErrorFound = true;
        } else {
            holder.projectGroupLabel.setErrorEnabled(false);

            // If the group lookup throws, the id stays 0 and the typed group name is still sent.
            int groupId = 0;
            try {
                groupId = GetGroupId(holder.projectGroupName.getText().toString());
            } catch (Exception ex) {

            }
            post.setGroupId(groupId);
            post.setGroupName(holder.projectGroupName.getText().toString());
        }


        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setErrorIconDrawable(null);
            if (isTemplate && !isCreatingProjectFromTemplate) {
                holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_template_owner));
            } else {
                holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_project_owner));
            }
            isErrorFound = true;
        } else {
            holder.projectOwnerNameLabel.setErrorEnabled(false);
            // Defaults to the signed-in user. The tag replaces this when it holds a selected
            // SelectUsersResultDAO or an owner id as an Integer. A tag of another type throws
            // ClassCastException, which is swallowed, so the defaults are kept.
            int ownerId = ProjectApplication.getInstance().getProjectUser().getUserId();
            String ownerName = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();

            try {
                Object ownerTag = holder.projectOwnerName.getTag();
                if (ownerTag instanceof Integer) {
                    ownerId = (Integer) ownerTag;
                    ownerName = holder.projectOwnerName.getText().toString();
                } else {
                    SelectUsersResultDAO selectUsersResultDAO = (SelectUsersResultDAO) ownerTag;
                    if (selectUsersResultDAO != null) {
                        ownerId = selectUsersResultDAO.getUserId();
                        ownerName = holder.projectOwnerName.getText().toString();
                    }
                }
            } catch (Exception ex) {

            }
            post.setProjectOwnerId(ownerId);
            post.setProjectOwnerName(ownerName);

        }

        if (holder.startDate.getText().toString().length() == 0) {
            holder.startDateLabel.setErrorEnabled(true);
            holder.startDateLabel.setErrorIconDrawable(null);
            holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
            isErrorFound = true;
        } else {
            holder.startDateLabel.setErrorEnabled(false);
            // The date sent is the view's tag, not its displayed text, so the tag must be set
            // whenever a date is picked.
            String StartDate = (String) holder.startDate.getTag();
            post.setStartDate(StartDate);
        }
        // Scope is 2 when a valid due date is given and 1 when the due date is empty. If the due
        // date fails the start/due check, scope and due date are not written in this run.
        if (holder.dueDate.getText().toString().length() > 0) {
            String StartDate = (String) holder.startDate.getTag();
            String DueDate = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDateAfter(StartDate, DueDate)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                isErrorFound = true;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                post.setDueDate(DueDate);
                post.setScope(2);
            }
        } else {
            post.setScope(1);
        }

        // The category is only checked for presence here. Its value is not copied into post.
        if (holder.projectCat.getText().toString().length() == 0) {
            holder.projecCatLabel.setErrorEnabled(true);
            holder.projecCatLabel.setErrorIconDrawable(null);
            holder.projecCatLabel.setError(bContext.getString(R.string.plz_provide_type));
            isErrorFound = true;
        } else {
            holder.projecCatLabel.setErrorEnabled(false);
        }

        if (holder.projectPlan.getText().toString().length() == 0) {
            holder.projecPlanningLabel.setErrorEnabled(true);
            holder.projecPlanningLabel.setErrorIconDrawable(null);
            holder.projecPlanningLabel.setError(bContext.getString(R.string.plz_provide_planning_method));
            isErrorFound = true;
        } else {
            holder.projecPlanningLabel.setErrorEnabled(false);
            int planningId = 0;
            try {
                // If the lookup throws, planningId stays 0.
                planningId = RespectiveLoadDataID("ProjectplanningType", holder.projectPlan.getText().toString());
            } catch (Exception ex) {

            }
            post.setPlanningTypeId(planningId);
        }


        String ExternalId = holder.projectExternalId.getText().toString();
        if (ExternalId != null && ExternalId.length() > 0) {
            post.setExternalId(ExternalId);
        } else {
            post.setExternalId("");
        }


        // At least one checked list is required. Without one the run fails, but no field label
        // shows a message.
        if (projectListShownAdapter != null && projectListShownAdapter.getAllICheckedtemList().size() != 0) {
            List<ListShowlResultDAO> listShowlResultDAOS = projectListShownAdapter.getAllICheckedtemList();
            List<ListProjectDAO> listProjectDAOList = new ArrayList<>();

            if (listShowlResultDAOS != null && listShowlResultDAOS.size() > 0) {
                for (ListShowlResultDAO result : listShowlResultDAOS) {

                    ListProjectDAO listProjectDAO = new ListProjectDAO();
                    listProjectDAO.setId(result.getListId());
                    listProjectDAO.setName(result.getListDescription());

                    listProjectDAOList.add(listProjectDAO);
                }
            }

            // Sent as a pretty-printed JSON array of {id, name} objects, one per checked list. Two
            // checked lists give an array of two objects.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String listsToShow = gson.toJson(listProjectDAOList);
            post.setListsToShow(listsToShow);

        } else {
            // no list selected counts as an error
            isErrorFound = true;
        }
        // Checked container ids are joined with commas and no spaces. Ids 3, 7 and 12 give
        // "3,7,12". When nothing is checked, an empty string is sent.
        if (projectContainerListShownAdapter != null && projectContainerListShownAdapter.getAllICheckedtemList() != null && projectContainerListShownAdapter.getAllICheckedtemList().size() > 0) {
            List<ContainersListShowlResultDAO> listShowlResultDAOS = projectContainerListShownAdapter.getAllICheckedtemList();
            String Containers = "";

            if (listShowlResultDAOS != null && listShowlResultDAOS.size() > 0) {
                for (ContainersListShowlResultDAO result : listShowlResultDAOS) {


                    if (Containers.length() == 0) {
                        Containers = Containers + result.getContainerId();
                    } else {
                        Containers = Containers + "," + result.getContainerId();
                    }
                }
            }
            post.setProjectContainers(Containers);
        } else {
            post.setProjectContainers("");
        }

        return isErrorFound;
    }

    /**
     * Each is*Enabled tag must already hold a Boolean. A null tag makes the unboxing cast throw
     * NullPointerException. Numbers are parsed without a catch, so non-numeric text throws
     * NumberFormatException out of this method.
     */
    private boolean CalculationButton() {

        boolean isErrorFound = false;
        // A value is required only while its toggle is on. When a toggle is off, its flag is sent
        // as false and its value as 0.
        if ((boolean) holder.isRevenueEnabled.getTag()) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setVisibility(View.VISIBLE);
                isErrorFound = true;
            } else {
                holder.projectReviewLabel.setVisibility(View.GONE);
                post.setRevenueChecked(true);
                post.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
            }
        } else {
            post.setRevenueChecked(false);
            post.setRevenue(0.0);
        }
        if ((boolean) holder.isCostEnabled.getTag()) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setVisibility(View.VISIBLE);
                isErrorFound = true;
            } else {
                holder.projectCostLabel.setVisibility(View.GONE);
                post.setCostChecked(true);
                post.setCost(Double.parseDouble(holder.projectCost.getText().toString()));
            }
        } else {
            post.setCostChecked(false);
            post.setCost(0.0);
        }
        // Hours and minutes share one label. The minutes check runs second, so its message wins
        // when both are empty, and the label is hidden only when both are filled. Both fields are
        // required while effort is on.
        if ((boolean) holder.isEffortEnabled.getTag()) {
            if (holder.projectEffortHrs.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText(bContext.getString(R.string.please_provide_hrs));
                isErrorFound = true;
            } else {
                post.setEffortsChecked(true);
                post.setEffortHours(Integer.parseInt(holder.projectEffortHrs.getText().toString()));
                holder.projectEffortHrsLabel.setVisibility(View.GONE);
            }
            if (holder.projectEffort.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText(bContext.getString(R.string.provide_mins));
                isErrorFound = true;
            } else {
                post.setEffortsChecked(true);
                post.setEffortMins(Integer.parseInt(holder.projectEffort.getText().toString()));
                if (holder.projectEffortHrs.getText().toString().length() != 0)
                    holder.projectEffortHrsLabel.setVisibility(View.GONE);
            }
        } else {
            post.setEffortsChecked(false);
            post.setEffortHours(0);
            post.setEffortMins(0);
        }
        if ((boolean) holder.isPointsEnabled.getTag()) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setVisibility(View.VISIBLE);
                isErrorFound = true;
            } else {
                post.setPointsChecked(true);
                post.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                holder.projectPointsLabel.setVisibility(View.GONE);
            }
        } else {
            post.setPointsChecked(false);
            post.setEffortPoints(0);
        }

        if (holder.requirementsRevenueLevel.getText().toString().length() == 0) {
            holder.requirementsRevenueLevelLabel.setErrorEnabled(true);
            holder.requirementsRevenueLevelLabel.setErrorIconDrawable(null);
            holder.requirementsRevenueLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsRevenueLevelLabel.setErrorEnabled(false);

            // The requirement levels are looked up without a try block, unlike the planning type.
            // A failing lookup propagates to the caller.
            post.setRequirementsRevenueLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsRevenueLevel.getText().toString()));
        }
        if (holder.requirementsCostLevel.getText().toString().length() == 0) {
            holder.requirementsCostLevelLabel.setErrorEnabled(true);
            holder.requirementsCostLevelLabel.setErrorIconDrawable(null);
            holder.requirementsCostLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsCostLevelLabel.setErrorEnabled(false);

            post.setRequirementsCostLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsCostLevel.getText().toString()));
        }
        if (holder.requirementsEffortsLevel.getText().toString().length() == 0) {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(true);
            holder.requirementsEffortsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(false);

            post.setRequirementsEffortsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEffortsLevel.getText().toString()));
        }
        if (holder.requirementsPointsLevel.getText().toString().length() == 0) {
            holder.requirementsPointsLevelLabel.setErrorEnabled(true);
            holder.requirementsPointsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsPointsLevelLabel.setErrorEnabled(false);

            post.setRequirementsPointsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsPointsLevel.getText().toString()));
        }
        if (holder.requirementsStartDateLevel.getText().toString().length() == 0) {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(true);
            holder.requirementsStartDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(false);

            post.setRequirementsStartDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsStartDateLevel.getText().toString()));
        }


        if (holder.requirementsEndDateLevel.getText().toString().length() == 0) {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(true);
            holder.requirementsEndDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(false);

            post.setRequirementsEndDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEndDateLevel.getText().toString()));
        }


        if (holder.requirementsBaseLevel.getText().toString().length() == 0) {
            holder.requirementsBaseLevelLabel.setErrorEnabled(true);
            holder.requirementsBaseLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsBaseLevelLabel.setErrorEnabled(false);
            // "timeline" or "timelines" in any letter case is sent as "Timeline". Any other text
            // is sent exactly as typed.
            if (holder.requirementsBaseLevel.getText().toString().toLowerCase().equals("timeline") || holder.requirementsBaseLevel.getText().toString().toLowerCase().equals("timelines")) {
                post.setRequirementBaseStatisticsLevelText("Timeline");
            } else {
                post.setRequirementBaseStatisticsLevelText(holder.requirementsBaseLevel.getText().toString());
            }
        }


        if (holder.requirementsRelativeLevel.getText().toString().length() == 0) {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(true);
            holder.requirementsRelativeLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(false);
            // The relative level sends both an id from GetID and a text. The text is normalised
            // the same way as the base level.
            post.setRequirementRelativeStatisticsLevelId(GetID(holder.requirementsRelativeLevel.getText().toString()));
            if (holder.requirementsRelativeLevel.getText().toString().toLowerCase().equals("timeline") || holder.requirementsRelativeLevel.getText().toString().toLowerCase().equals("timelines")) {
                post.setRequirementRelativeStatisticsLevelText("Timeline");
            } else {
                post.setRequirementRelativeStatisticsLevelText(holder.requirementsRelativeLevel.getText().toString());
            }
        }

        if (holder.projectProgressValue.getText().toString().length() == 0) {
            holder.projectProgressLabel.setErrorEnabled(true);
            holder.projectProgressLabel.setError(bContext.getString(R.string.provide_project_progress));
            isErrorFound = true;
        } else {
            holder.projectProgressLabel.setErrorEnabled(false);
            // The progress type sends an id from GetID as well as a text.
            post.setProjectProgressTypeId(GetID(holder.projectProgressValue.getText().toString()));
            if (holder.projectProgressValue.getText().toString().toLowerCase().equals("timeline") ||
                    holder.projectProgressValue.getText().toString().toLowerCase().equals("timelines")) {
                post.setProjectProgressTypeText("Sprints");
            } else {
                post.setProjectProgressTypeText(holder.projectProgressValue.getText().toString());
            }
        }

        return isErrorFound;
    }

    private boolean LableButton() {
        boolean isErrorFound = false;
        // Hides the labels warning when the adapter holds at least one label. A missing or empty
        // adapter leaves the warning's visibility unchanged.
        if (mAssociatedAdapter != null && mAssociatedAdapter.getAllItemList().size() != 0) {
            holder.LabelsLabel.setVisibility(View.GONE);
        }

        return isErrorFound;
    }


    /**
     * Collects stages, platforms and deliverable owners into the post object.
     * Returns true when validation fails and the user has been notified.
     */
    private boolean StageButton() {
        Boolean isEmpty = false;
        // Reset on every call so that a true from an earlier call does not carry over. Every later
        // step only sets it to true.
        post.setStagesChanged(false);
        // The toggle's state is read from the view tag, which must hold a Boolean.
        post.setStagesEnabled((Boolean) holder.isStagesEnabled.getTag());
        // listStagesObject holds only the rows to send. list holds every row, for the active-stage
        // check.
        List<CreateNewProjectStagesPostDAO> listStagesObject = new ArrayList<>();

        List<CreateNewProjectStagesPostDAO> list = new ArrayList<>();
        String error_msg = "";
        if (post.isStagesEnabled()) {
            if (projectListStageAdapter != null) {
                // An adapter with no rows ends validation here with true, and no dialog is raised
                // at this point.
                if (projectListStageAdapter.getAllItemList() == null || projectListStageAdapter.getAllItemList().size() == 0) {

                    return true;
                }
            }
            if (projectListStageAdapter != null) {


                List<LoadResultDAO> listStage = projectListStageAdapter.getAllItemList();
                List<String> listStages = new ArrayList<>();
                if (listStage != null && listStage.size() > 0) {
                    // Sort indexes run from 1 in display order and are written back to the adapter
                    // item as well as the post row. Three rows get 1, 2, 3; the Default row built
                    // when stages are off uses 0.
                    int sortIndex = 1;
                    for (LoadResultDAO item : listStage) {
                        // Names are lowercased only for the duplicate and reserved-name checks
                        // below; getName must not return null here.
                        listStages.add(item.getName().toLowerCase());
                        CreateNewProjectStagesPostDAO object = new CreateNewProjectStagesPostDAO();

                        int percentage = 0;
                        // A percentage that is missing or not an integer is sent as 0 instead of
                        // failing the save.
                        try {
                            percentage = Integer.parseInt(item.getPercentage());
                        } catch (Exception ignored) {
                        }
                        object.setStageName(item.getName());
                        object.setActive(item.isActive());
                        object.setAction(item.getAction());
                        item.setSortIndex(sortIndex);
                        object.setSortIndex(sortIndex);
                        object.setStagePercentage(percentage);
                        if (this.mProject != null && !this.isCreatingProjectFromTemplate) {
                            object.setProjectId(this.mProject.getProjectId());
                            object.setProjectStageId(item.getId());
                            // A non-null result is sent as the old name and forces action 2 on
                            // this row, which also marks the stages as changed.
                            String oldstageName = IsStageNameChagned(item);
                            if (oldstageName != null) {
                                object.setAction(2);
                                this.post.setStagesChanged(true);
                                object.setOldStageName(oldstageName);
                            }
                        } else {
                            object.setProjectId(0);
                            object.setProjectStageId(0);
                            // For a new project or a template copy, ids go out as 0 and the old
                            // name equals the current name.
                            object.setOldStageName(item.getName());
                        }
                        // In an edited project, a row with id 0 counts as a change even when its
                        // name and action are untouched.
                        if (this.mProject != null && item.getId() == 0) {
                            this.post.setStagesChanged(true);
                        }
                        // When editing, rows whose action is 0 are left out of the post unless the
                        // project comes from a template. New projects and template copies send
                        // every row. The full set still goes into list for the active check below.
                        if (this.mProject != null) {
                            if (object.getAction() != 0) {
                                listStagesObject.add(object);
                            } else {
                                if (isCreatingProjectFromTemplate) {
                                    listStagesObject.add(object);
                                }
                            }
                        } else {
                            listStagesObject.add(object);
                        }
                        list.add(object);
                        sortIndex++;
                    }
                    if (mProject != null) {
                        if (mProject.getProjectStages() != null) {

                            boolean isSameStages = true;
                            // Both counts skip any row named "default" in any case, so the Default
                            // placeholder never counts as a stage. Example: the adapter holds
                            // Design and Build (2) and the project holds Default and Design (1),
                            // so 2 != 1 and stages are marked changed.
                            int count_stages_not_deleted = 0;
                            if (listStage != null && listStage.size() > 0) {
                                for (LoadResultDAO item : listStage) {

                                    if (item.getName().equalsIgnoreCase("default")) {
                                        continue;
                                    }
                                    count_stages_not_deleted++;
                                }
                            }
                            int count_stages_in_project = 0;
                            if (mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                                for (final CreateNewProjectStagesPostDAO item : mProject.getProjectStages()) {

                                    if (item.getStageName().equalsIgnoreCase("default")) {
                                        continue;
                                    }
                                    count_stages_in_project++;
                                }
                            }
                            // If the adapter holds only a Default row, or the counts are equal,
                            // the check falls through to comparing each saved stage's action with
                            // the adapter row of the same id.
                            if (count_stages_not_deleted > 0 && count_stages_not_deleted != count_stages_in_project) {
                                isSameStages = false;
                            } else {
                                if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                                    for (final CreateNewProjectStagesPostDAO stage : mProject.getProjectStages()) {
                                        for (LoadResultDAO item : listStage) {
                                            if (stage.getProjectStageId() == item.getId()) {
                                                if (stage.getAction() != item.getAction()) {
                                                    isSameStages = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!isSameStages) {
                                this.post.setStagesChanged(true);
                            }
                        }
                    }


                    List<Boolean> listActiveSatges = new ArrayList<>();
                    if (list.size() > 0) {
                        for (final CreateNewProjectStagesPostDAO stage : list) {

                            listActiveSatges.add(stage.isActive());
                        }
                    }
                    boolean active_found = false;
                    if (listActiveSatges != null && listActiveSatges.size() > 0) {
                        for (Boolean isactive : listActiveSatges) {
                            if (isactive) {
                                active_found = true;
                                break;
                            }
                        }
                    }
                    // At least one stage must be active. Inactive rows that were left out of the
                    // post still count here. On failure the enabled and changed flags are already
                    // set, but the post's stage list is not replaced.
                    if (!active_found) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages),
                                bContext.getString(R.string.atleast_one_stage_should_active), bContext.getString(R.string.ok), "",
                                false, "", bContext);

                        return true;
                    }



                    boolean isDuplicate = false;
                    if (listStages != null && listStages.size() > 0) {
                        for (int i = 0; i < listStages.size(); i++) {
                            int j = i + 1;
                            // k starts after i, so each pair is compared once. With a, B, b, the
                            // pair at i=1, k=2 matches.
                            for (int k = j; k < listStages.size(); k++) {
                                if (listStages.get(i).equalsIgnoreCase(listStages.get(k))) {
                                    error_msg = bContext.getString(R.string.two_stages_shouldnot_have_same_name);
                                    isDuplicate = true;
                                    break;
                                }
                            }

                            // "default" is reserved for the placeholder row built when stages are
                            // off. This check runs on each name after its pair scan and ends the
                            // outer loop.
                            if (listStages.get(i).equalsIgnoreCase("default")) {
                                error_msg = bContext.getString(R.string.stage_shouldnot_have_default_name);
                                isDuplicate = true;
                                break;
                            }
                        }
                    }
                    if (isDuplicate) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages),
                                error_msg, bContext.getString(R.string.ok), "",
                                false, "", bContext);

                        return true;
                    }
                }
            }
        } else {
            // With stages off, a new project gets one active Default stage at 100%, with sort
            // index 0 and action 1.
            if (this.mProject == null) {
                CreateNewProjectStagesPostDAO post_object = new CreateNewProjectStagesPostDAO();
                post_object.setProjectId(0);
                post_object.setProjectStageId(0);
                post_object.setActive(true);
                post_object.setAction(1);
                post_object.setSortIndex(0);
                post_object.setStageName("Default");
                post_object.setOldStageName("Default");
                post_object.setStagePercentage(100);
                listStagesObject.add(post_object);
            } else {
                if (this.mProject != null) {
                    // A template copy gets the same Default stage with ids 0, whatever stages the
                    // template held.
                    if (isCreatingProjectFromTemplate) {
                        CreateNewProjectStagesPostDAO post_object = new CreateNewProjectStagesPostDAO();
                        post_object.setProjectId(0);
                        post_object.setProjectStageId(0);
                        post_object.setActive(true);
                        post_object.setAction(1);
                        post_object.setSortIndex(0);
                        post_object.setStageName("Default");
                        post_object.setOldStageName("Default");
                        post_object.setStagePercentage(100);
                        listStagesObject.add(post_object);
                    } else {
                        // When editing with stages off, something is sent only if the toggle
                        // differs from the saved project and the saved project has stages. If the
                        // saved first stage is named exactly "Default" (case-sensitive here,
                        // unlike the checks above), that object from mProject is changed in place
                        // and sent. Otherwise a new Default stage carrying the project id is
                        // added. If the toggle is unchanged, no stages are posted.
                        if (this.post.isStagesEnabled() != this.mProject.isStagesEnabled()) {
                            if (this.mProject.getProjectStages() != null && this.mProject.getProjectStages().size() > 0) {
                                if (this.mProject.getProjectStages().get(0).getStageName().equals("Default")) {
                                    this.mProject.getProjectStages().get(0).setStagePercentage(100);
                                    this.mProject.getProjectStages().get(0).setAction(2);
                                    this.mProject.getProjectStages().get(0).setActive(true);
                                    this.mProject.getProjectStages().get(0).setSortIndex(0);
                                    listStagesObject.add(this.mProject.getProjectStages().get(0));
                                } else {
                                    CreateNewProjectStagesPostDAO post_object = new CreateNewProjectStagesPostDAO();
                                    post_object.setProjectId(this.mProject.getProjectId());
                                    post_object.setProjectStageId(0);
                                    post_object.setActive(true);
                                    post_object.setAction(1);
                                    post_object.setSortIndex(0);
                                    post_object.setStageName("Default");
                                    post_object.setOldStageName("Default");
                                    post_object.setStagePercentage(100);
                                    listStagesObject.add(post_object);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The stage error view is hidden only after stages pass every check.
        holder.stages_error.setVisibility(View.GONE);
        post.setProjectStages(listStagesObject);

        // The platforms section follows the same rules as stages: reset the flag, read the toggle
        // tag, send only acted-on rows when editing, and require one active row and unique names
        // that are not "default".
        post.setPlatformsChanged(false);

        post.setPlatformsEnabled((Boolean) holder.isPlatformsEnabled.getTag());
        List<CreateNewProjectPlatformPostDAO> listPlatformObject = new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> listPlatformsAll = new ArrayList<>();

        if (post.isPlatformsEnabled()) {
            if (projectListPlatformAdapter != null) {
                if (projectListPlatformAdapter.getAllItemList() == null || projectListPlatformAdapter.getAllItemList().size() == 0) {

                    // An empty platform adapter returns true with no dialog, after the stage list
                    // has already been stored on the post.
                    return true;
                }
            }

            if (projectListPlatformAdapter != null) {

                List<String> listPlatforms = new ArrayList<>();
                List<LoadResultDAO> listPlatform = projectListPlatformAdapter.getAllItemList();

                if (listPlatform != null && listPlatform.size() > 0) {
                    int sortIndex = 1;
                    for (LoadResultDAO item : listPlatform) {
                        listPlatforms.add(item.getName().toLowerCase());

                        CreateNewProjectPlatformPostDAO object = new CreateNewProjectPlatformPostDAO();
                        int percentage = 0;
                        try {
                            percentage = Integer.parseInt(item.getPercentage());
                        } catch (Exception ignored) {
                        }
                        object.setPlatformName(item.getName());
                        object.setActive(item.isActive());
                        object.setAction(item.getAction());
                        item.setSortIndex(sortIndex);
                        object.setSortIndex(sortIndex);
                        object.setPlatformPercentage(percentage);
                        if (this.mProject != null && !this.isCreatingProjectFromTemplate) {
                            object.setProjectId(this.mProject.getProjectId());
                            object.setProjectPlatformId(item.getId());
                            String oldplatformName = IsPlateformNameChagned(item);
                            if (oldplatformName != null) {
                                object.setAction(2);
                                this.post.setPlatformsChanged(true);
                                object.setOldPlatformName(oldplatformName);
                            }
                        } else {
                            object.setProjectId(0);
                            object.setProjectPlatformId(0);
                            object.setOldPlatformName(item.getName());
                        }
                        if (mProject != null && item.getId() == 0) {
                            this.post.setPlatformsChanged(true);
                        }

                        if (this.mProject != null) {
                            if (object.getAction() != 0) {
                                listPlatformObject.add(object);
                            } else {
                                if (isCreatingProjectFromTemplate) {
                                    listPlatformObject.add(object);
                                }
                            }
                        } else {
                            listPlatformObject.add(object);
                        }
                        listPlatformsAll.add(object);
                        sortIndex++;
                    }

                    int count_platform_not_deleted = 0;
                    if (listPlatform != null && listPlatform.size() > 0) {
                        for (final LoadResultDAO item : listPlatform) {

                            if (item.getName().equalsIgnoreCase("default")) {
                                continue;
                            }
                            count_platform_not_deleted++;
                        }
                    }

                    int count_platform_in_project = 0;
                    if (mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                        for (final CreateNewProjectPlatformPostDAO item : mProject.getProjectPlatforms()) {

                            if (item.getPlatformName().equalsIgnoreCase("default")) {
                                continue;
                            }
                            count_platform_in_project++;
                        }
                    }

                    // The mismatch checks here need only mProject and its platform list to be
                    // non-null. The count and action rules are the same as for stages.
                    if ((mProject != null) && (mProject.getProjectPlatforms() != null)) {
                        if (count_platform_not_deleted > 0 && count_platform_not_deleted != count_platform_in_project) {
                            this.post.setPlatformsChanged(true);
                        } else {
                            if (mProject.getProjectPlatforms().size() > 0) {
                                for (final CreateNewProjectPlatformPostDAO platform : mProject.getProjectPlatforms()) {
                                    for (LoadResultDAO item : listPlatform) {
                                        if (platform.getProjectPlatformId() == item.getId()) {
                                            if (platform.getAction() != item.getAction()) {
                                                this.post.setPlatformsChanged(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    List<Boolean> listActivePlatforms = new ArrayList<>();
                    if (listPlatformsAll.size() > 0) {
                        for (final CreateNewProjectPlatformPostDAO platform : listPlatformsAll) {

                            listActivePlatforms.add(platform.isActive());
                        }
                    }
                    boolean active_found_platform = false;
                    if (listActivePlatforms != null && listActivePlatforms.size() > 0) {
                        for (Boolean isactive : listActivePlatforms) {
                            if (isactive) {
                                active_found_platform = true;
                                break;
                            }
                        }
                    }
                    // Inactive platforms left out of the post still count toward this check.
                    if (!active_found_platform) {

                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.platform),
                                bContext.getString(R.string.atleast_one_platform_should_active), bContext.getString(R.string.ok), "",
                                false, "", bContext);

                        return true;
                    }
                    boolean isDuplicate = false;
                    if (listPlatforms != null && listPlatforms.size() > 0) {
                        for (int i = 0; i < listPlatforms.size(); i++) {
                            int j = i + 1;
                            for (int k = j; k < listPlatforms.size(); k++) {
                                if (listPlatforms.get(i).equalsIgnoreCase(listPlatforms.get(k))) {
                                    error_msg = bContext.getString(R.string.two_platform_shouldnot_have_same_name);
                                    isDuplicate = true;
                                    break;
                                }
                            }
                            //checked default name of platform
                            if (listPlatforms.get(i).equalsIgnoreCase("default")) {
                                error_msg = bContext.getString(R.string.platform_shouldnot_have_default_name);
                                isDuplicate = true;
                                break;
                            }
                        }
                    }
                    if (isDuplicate) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.platform),
                                error_msg, bContext.getString(R.string.ok), "",
                                false, "", bContext);
                        return true;
                    }
                }
            }
        } else {
            if (this.mProject == null) {
                CreateNewProjectPlatformPostDAO post_object = new CreateNewProjectPlatformPostDAO();
                post_object.setProjectId(0);
                post_object.setProjectPlatformId(0);
                post_object.setActive(true);
                post_object.setAction(1);
                post_object.setSortIndex(0);
                post_object.setPlatformName("Default");
                post_object.setOldPlatformName("Default");
                post_object.setPlatformPercentage(100);
                listPlatformObject.add(post_object);
            } else {
                if (mProject != null) {
                    if (isCreatingProjectFromTemplate) {
                        CreateNewProjectPlatformPostDAO post_object = new CreateNewProjectPlatformPostDAO();
                        post_object.setProjectId(0);
                        post_object.setProjectPlatformId(0);
                        post_object.setActive(true);
                        post_object.setAction(1);
                        post_object.setSortIndex(0);
                        post_object.setPlatformName("Default");
                        post_object.setOldPlatformName("Default");
                        post_object.setPlatformPercentage(100);
                        listPlatformObject.add(post_object);
                    } else {
                        // Same as the stage branch: only a changed toggle on a project that has
                        // platforms sends anything. A saved first platform named exactly "Default"
                        // is mutated in place on mProject and reused; otherwise a new Default row
                        // is built with the project id.
                        if (this.post.isPlatformsEnabled() != this.mProject.isPlatformsEnabled()) {
                            if (this.mProject.getProjectPlatforms() != null && this.mProject.getProjectPlatforms().size() > 0) {
                                if (this.mProject.getProjectPlatforms().get(0).getPlatformName().equals("Default")) {
                                    this.mProject.getProjectPlatforms().get(0).setPlatformPercentage(100);
                                    this.mProject.getProjectPlatforms().get(0).setAction(2);
                                    this.mProject.getProjectPlatforms().get(0).setActive(true);
                                    this.mProject.getProjectPlatforms().get(0).setSortIndex(0);
                                    listPlatformObject.add(this.mProject.getProjectPlatforms().get(0));
                                } else {
                                    CreateNewProjectPlatformPostDAO post_object = new CreateNewProjectPlatformPostDAO();
                                    post_object.setProjectId(this.mProject.getProjectId());
                                    post_object.setProjectPlatformId(0);
                                    post_object.setActive(true);
                                    post_object.setAction(1);
                                    post_object.setSortIndex(0);
                                    post_object.setPlatformName("Default");
                                    post_object.setOldPlatformName("Default");
                                    post_object.setPlatformPercentage(100);
                                    listPlatformObject.add(post_object);
                                }
                            }
                        }
                    }
                }
            }
        }
        holder.listshow_error.setVisibility(View.GONE);
        post.setProjectPlatforms(listPlatformObject);


        // Take a snapshot of the current deliverable owners before the list is rebuilt. The post's
        // own list wins; otherwise mProject's list is used. If neither has entries, all_last_post
        // keeps whatever it held from an earlier call.
        if (post != null && post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            all_last_post.clear();
            all_last_post.addAll(post.getListDeliverableOwners());
        } else {
            if (this.mProject != null && this.mProject.getListDeliverableOwners() != null && this.mProject.getListDeliverableOwners().size() > 0) {
                all_last_post.clear();
                all_last_post.addAll(this.mProject.getListDeliverableOwners());
            }
        }


        // This must come after the snapshot above, since it drops the post's list before
        // GetAllDeliverableObjectToPost supplies the new one.
        post.setListDeliverableOwners(null);
        if (post != null) {
            post.setListDeliverableOwners(GetAllDeliverableObjectToPost());
        }

        // If the rebuilt list has entries, at least one must be checked. A null or empty list
        // skips this check and passes.
        if (post != null && post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            List<DeliverableOwnerDAO> listdeli = new ArrayList<>();
            for (final DeliverableOwnerDAO deli : post.getListDeliverableOwners()) {
                if (deli.isCheckboxMarked()) {
                    listdeli.add(deli);
                }
            }
            if (listdeli.size() == 0) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.atleast_one_deliverable_should_active), bContext);

                return true;
            }
        }

        // isEmpty is never set to true, so reaching this line means every check passed.
        return isEmpty;

    }

    /**
     * Gather all the Deliverable to Post
     * @return List of Deliverable Owner to Post
     *
     */
    private List<DeliverableOwnerDAO> GetAllDeliverableObjectToPost() {
        List<DeliverableOwnerDAO> list = new ArrayList<>();
        List<LoadResultDAO> stageActiveList = new ArrayList<>();
        List<LoadResultDAO> platformActiveList = new ArrayList<>();
        if (projectListStageAdapter != null && post.isStagesEnabled()) {
            stageActiveList = projectListStageAdapter.getAllItemListActive();

            if (stageActiveList != null && stageActiveList.size() > 0) {
                //Sort by sort index
                Collections.sort(stageActiveList, (o1, o2) -> {
                    return Integer.compare(o1.getSortIndex(), o2.getSortIndex());
                });
            }
        }

        /**
         * If Stage list is zero and stages are disabled then load them from the post data instead
         */
        if (stageActiveList.size() == 0 && post != null && !post.isStagesEnabled() && post != null && post.getProjectStages() != null && post.getProjectStages().size() > 0) {

            // Stages are disabled, so the rows come from the post data and are locked against
            // editing and deletion. The percentage is stored as text so it can be parsed again
            // when the percentages are computed.
            for (CreateNewProjectStagesPostDAO item_stage : post.getProjectStages()) {
                LoadResultDAO item = new LoadResultDAO();
                item.setId(item_stage.getProjectStageId());
                item.setName(item_stage.getStageName());
                item.setPercentage("" + item_stage.getStagePercentage());
                item.setCanEdit(false);
                item.setCanDelete(false);
                item.setActive(item_stage.isActive());
                item.setAction(item_stage.getAction());
                item.setSortIndex(item_stage.getSortIndex());

                stageActiveList.add(item);
            }

        }

        if (projectListPlatformAdapter != null && post.isPlatformsEnabled()) {
            platformActiveList = projectListPlatformAdapter.getAllItemListActive();

            if (platformActiveList != null && platformActiveList.size() > 0) {
                Collections.sort(platformActiveList,new Comparator<LoadResultDAO>() {
                    @Override
                    public int compare(LoadResultDAO o1, LoadResultDAO o2) {
                        return Integer.compare(o1.getSortIndex(), o2.getSortIndex());
                    }
                });
            }
        }

        /**
         * If Platform list is zero and platforms are disabled then load them from the post data instead
         */
        if (platformActiveList.size() == 0 && post != null && !post.isPlatformsEnabled() && post != null && post.getProjectPlatforms() != null && post.getProjectPlatforms().size() > 0) {

            // Platforms are disabled, so the rows come from the post data, locked the same way as
            // the stages.
            for (CreateNewProjectPlatformPostDAO item_platform : post.getProjectPlatforms()) {
                LoadResultDAO item = new LoadResultDAO();
                item.setId(item_platform.getProjectPlatformId());
                item.setName(item_platform.getPlatformName());
                item.setCanEdit(false);
                item.setCanDelete(false);
                item.setActive(item_platform.isActive());
                item.setAction(item_platform.getAction());
                item.setSortIndex(item_platform.getSortIndex());
                item.setPercentage("" + item_platform.getPlatformPercentage());

                platformActiveList.add(item);
            }

        }
        // Owner precedence for each pair: UpdateOwnerIfEditProject, then the project's owner when
        // its id is above zero, then the current user. An owner found by GetFromLastList for the
        // same pair overrides all of these.
        OwnerDAO ownerModel = null;
        if (stageActiveList != null && stageActiveList.size() > 0) {
            for (LoadResultDAO stage : stageActiveList) {
                if (platformActiveList != null && platformActiveList.size() > 0) {
                    for (LoadResultDAO platform : platformActiveList) {
                        ownerModel = UpdateOwnerIfEditProject(stage.getName(), platform.getName());
                        if (ownerModel == null && mProject != null && mProject.getProjectOwnerId() > 0) {
                            //Set the Owner to the Existing one
                            ownerModel = new OwnerDAO();
                            ownerModel.setOwnerId(mProject.getProjectOwnerId());
                            ownerModel.setOwnerName(mProject.getProjectOwnerName());
                        } else if (ownerModel == null) {
                            ownerModel = new OwnerDAO();
                            ownerModel.setOwnerId(ProjectApplication.getInstance().getProjectUser().getUserId());
                            ownerModel.setOwnerName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                        }

                        //Update the Stage and Platform Name
                        if (ownerModel != null) {
                            ownerModel.setStageName(stage.getName());
                            ownerModel.setPlatformName(platform.getName());
                        }

                        DeliverableOwnerDAO item = new DeliverableOwnerDAO();

                        if (mProject != null) {
                            item.setProjectId(mProject.getProjectId());
                        } else {
                            //Default
                            item.setProjectId(0);
                        }

                        // An inactive platform, or text that cannot be parsed, leaves the pair at
                        // 0 while it is still added to the list.
                        double percentage = 0;
                        // The stage share scales the platform share. For example, stage "40" and
                        // platform "50" give 40 / 100 * 50 = 20.0.
                        try {
                            //Determine the ReadPercentage
                            if (platform.isActive())
                                percentage = Double.parseDouble(stage.getPercentage()) / 100 * Double.parseDouble(platform.getPercentage());

                            // Runs only when both parses succeed, because the exception skips this
                            // line. The field sums over every pair built by this instance.
                            total_percentage = total_percentage + percentage;
                        } catch (Exception ignored) {
                        }
                        item.setStageId(stage.getId());
                        item.setStageName(stage.getName());

                        item.setPlatformId(platform.getId());
                        item.setPlatformName(platform.getName());

                        //Get the last owner id
                        OwnerDAO last_owner = GetFromLastList(stage.getName(), platform.getName());

                        if (last_owner != null) {
                            item.setOwnerId(last_owner.getOwnerId());
                            item.setOwnerName(last_owner.getOwnerName());

                        } else {
                            item.setOwnerId(ownerModel.getOwnerId());
                            item.setOwnerName(ownerModel.getOwnerName());

                        }
                        //Keep the checkbox state from the last posted list
                        item.setCheckboxMarked(GetIsCheckLastList(stage.getName(), platform.getName()));

                        // The string from GetCurrentDateTime is sent with a trailing "Z" appended.
                        item.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                        item.setExtraInfo1("");
                        item.setExtraInfo2("");
                        item.setPercentage(percentage);
                        list.add(item);

                    }
                }
            }
        }
        // This fallback applies only when no pair was built, for example when one list is empty.
        if (list.size() == 0 && mProject != null && mProject.getListDeliverableOwners() != null) {
            if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
                list.addAll(mProject.getListDeliverableOwners());
            }
        }
        return list;

    }

    /**
     * Get the last posted Owner for the Stage and Platform
     *
     * @param stageName
     * @param platformName
     */
    private OwnerDAO GetFromLastList(String stageName, String platformName) {
        OwnerDAO ownerDAO = null;
        if (all_last_post != null && all_last_post.size() > 0) {
            for (DeliverableOwnerDAO deliverableOwnerDAO : all_last_post) {
                if (deliverableOwnerDAO.getStageName().equals(stageName) && deliverableOwnerDAO.getPlatformName().equals(platformName)) {
                    //To get the Last Entered Data
                    ownerDAO = new OwnerDAO();
                    ownerDAO.setOwnerId(deliverableOwnerDAO.getOwnerId());
                    ownerDAO.setOwnerName(deliverableOwnerDAO.getOwnerName());
                    break;
                }
            }
        }
        return ownerDAO;
    }

    /**
     * Get Is checkbox marked
     *
     * @param stageName
     * @param platformName
     */
    private boolean GetIsCheckLastList(String stageName, String platformName) {
        boolean ownerDAO = true;
        if (all_last_post != null && all_last_post.size() > 0) {
            for (DeliverableOwnerDAO deliverableOwnerDAO : all_last_post) {
                if (deliverableOwnerDAO.getStageName().equals(stageName) && deliverableOwnerDAO.getPlatformName().equals(platformName)) {
                    //To get the Last Entered Data
                    if (!deliverableOwnerDAO.isCheckboxMarked()) {
                        ownerDAO = false;
                        break;
                    }
                }
            }
        }
        return ownerDAO;
    }

    /**
     * Returns true, after showing a message, when no deliverable owner in the post is marked
     */
    private boolean OwnerButton() {
        boolean flag = false;
        //Check first to the post list
        if (post != null && post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            List<DeliverableOwnerDAO> active_list = new ArrayList<>();
            for (DeliverableOwnerDAO item : post.getListDeliverableOwners()) {
                if (item.isCheckboxMarked()) {
                    active_list.add(item);
                }
            }
            if (active_list.size() == 0) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.atleast_one_deliverable_should_active), bContext);
                flag = true;
            }

        }
        return flag;
    }

    /**
     * Builds the project post and its history, then either submits it or first asks for a reason
     * when start or due dates changed on an edit. mProject null means create.
     */
    private void CreateProjectButton() {
        CreateNewProjectHistoryPostDAO CreateNewProjectHistoryPostDAO = new CreateNewProjectHistoryPostDAO();
        List<CreateNewProjectHistoryChangeSetPostDAO> changedItems_1 = new ArrayList<>();
        List<ProjectHistoryCurrentValuePostDAO> currentValueName_1 = new ArrayList<>();
        // Each timestamp gets a trailing "Z", the ISO 8601 UTC designator. The same form is used
        // for every date set in this method.
        post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        // The creator fields are filled on every submit, edits included, as "First Last" of the
        // current user.
        post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

        if (mProject != null) {
            post.setLastModifiedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post.setLastModifiedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            post.setLastModifiedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

        }

        if (mProject != null) {
            CreateNewProjectHistoryPostDAO.setEntityId(mProject.getProjectId());
            CreateNewProjectHistoryPostDAO.setEntityName("project");
        } else {
            // A new project has no id until the server returns one, so its history uses entity id
            // 0.
            CreateNewProjectHistoryPostDAO.setEntityId(0);
            CreateNewProjectHistoryPostDAO.setEntityName("project");

        }
        CreateNewProjectHistoryPostDAO.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
        CreateNewProjectHistoryPostDAO.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        CreateNewProjectHistoryPostDAO.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


        CreateNewProjectHistoryChangeSetPostDAO CreateNewProjectHistoryChangeSetPostDAO = new CreateNewProjectHistoryChangeSetPostDAO();

        CreateNewProjectHistoryChangeSetPostDAO.setColumnName("Project");
        if (mProject != null) {
            CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("updated");
        } else {
            CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("created");
        }
        CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueId(0);
        CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueId(0);
        CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueName("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoOne("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoTwo("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoThree("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoFour("");

        // With no mProject every field is logged, so a creation records all initial values.
        if (mProject == null || !(mProject.getProjectName().equals(post.getProjectName()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Name");
            obj.setValue(post.getProjectName());
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        // A null field on mProject makes equals throw. The exception is swallowed, so that field
        // gets no history entry, and the remaining checks still run.
        try {
            if (mProject == null || !(mProject.getProjectCode().equals(post.getProjectCode()))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Project ID");
                obj.setValue(post.getProjectCode());
                obj.setType("text");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        try {
            if (mProject == null || !(mProject.getGroupName().equals(post.getGroupName()))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Project Group");
                obj.setValue(post.getGroupName());
                obj.setType("text");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        if (mProject == null || !(mProject.getProjectOwnerName().equals(post.getProjectOwnerName()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Owner");
            obj.setValue(post.getProjectOwnerName());
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        try {
            if (mProject == null || !(mProject.getStartDate().equals(post.getStartDate()))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Start Date");
                obj.setValue(post.getStartDate());
                obj.setType("datetime");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        try {
            // On an edit, a project whose stored due date is null gets no "Due Date" entry here,
            // even when a new due date is set. The dates changeset below covers that case.
            if (mProject == null || (mProject.getDueDate() != null && !(mProject.getDueDate().equals(post.getDueDate())))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Due Date");
                obj.setValue(post.getDueDate());
                obj.setType("datetime");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        try {
            if (mProject == null || (mProject.getPlanningTypeId() != null && !Objects.equals(mProject.getPlanningTypeId(), post.getPlanningTypeId()))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Planning Method");
                obj.setValue(RespectiveLoadDataName("ProjectplanningType", post.getPlanningTypeId()));
                obj.setType("text");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        // Project Type is compared with associated_type held in this fragment, not with a field of
        // mProject. The logged value is the label text currently shown.
        if (mProject == null || !(associated_type.equals(holder.projectCat.getText().toString()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Type");
            obj.setValue(holder.projectCat.getText().toString());
            obj.setType("");
            currentValueName_1.add(obj);
        }
        if (mProject == null || (mProject.getExternalId() != null && !(mProject.getExternalId().equals(post.getExternalId())))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("External Link ID");
            obj.setValue(post.getExternalId());
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getRevenue() == post.getRevenue())) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Revenue");
            obj.setValue(post.getRevenue() + "");
            obj.setType("currency");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getCost() == post.getCost())) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Cost");
            obj.setValue(post.getCost() + "");
            obj.setType("currency");
            currentValueName_1.add(obj);
        }
        // Effort is logged as a single entry when either hours or minutes differ. The value format
        // is, for example, "3 hrs 15 mins".
        if (mProject == null || (!(mProject.getEffortMins() == post.getEffortMins())) || (!(mProject.getEffortHours() == post.getEffortHours()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Effort");
            obj.setValue(post.getEffortHours() + " hrs " + post.getEffortMins() + " mins");
            obj.setType("number");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getEffortPoints() == post.getEffortPoints())) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Points");
            obj.setValue(post.getEffortPoints() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(Objects.equals(mProject.getRequirementBaseStatisticsLevelText(), post.getRequirementBaseStatisticsLevelText()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Base Statistics");
            obj.setValue(post.getRequirementBaseStatisticsLevelText() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(Objects.equals(mProject.getRequirementRelativeStatisticsLevelText(), post.getRequirementRelativeStatisticsLevelText()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Relative Statistics");
            obj.setValue(post.getRequirementRelativeStatisticsLevelText() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }

        if (mProject == null || !(Objects.equals(mProject.getProjectProgressTypeText(), post.getProjectProgressTypeText()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Progress");
            obj.setValue(post.getProjectProgressTypeText() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }

        // The project changeset is attached only when at least one field produced an entry.
        // Otherwise setHistorian is not called on this pass.
        if (currentValueName_1.size() > 0) {
            // Gson pretty-printing adds newlines and indentation, and trim() only strips the ends,
            // so newlines stay in the stored string. replace(" ", "") then removes every space,
            // including those inside names and values: "Project Name" becomes "ProjectName", and
            // "3 hrs 15 mins" becomes "3hrs15mins".
            CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueName(new GsonBuilder().setPrettyPrinting().create().toJson(currentValueName_1).trim().replace(" ", ""));
            changedItems_1.add(CreateNewProjectHistoryChangeSetPostDAO);
            CreateNewProjectHistoryPostDAO.setChangedItems(changedItems_1);
            post.setHistorian(CreateNewProjectHistoryPostDAO);
        }

        // Edits carry the stored id, state and status so the update targets the same project and
        // resends its current state.
        if (mProject != null) {
            post.setProjectId(mProject.getProjectId());
            post.setProjectStateId(mProject.getProjectStateId());
            post.setProjectStateName(mProject.getProjectStateName());
            post.setProjectStatusId(mProject.getProjectStatusId());
            post.setProjectStatusName(mProject.getProjectStatusName());
        }

        // Ensures a "Default" entry sits first, at 100 percent, when creating a project or
        // creating one from a template. The platform list is gated by isStagesEnabled and the
        // stage list by isPlatformsEnabled, exactly as written.
        if (DoLikeWeb) {
            if ((mProject == null || isCreatingProjectFromTemplate) && post.isStagesEnabled() && post.getProjectPlatforms() != null && post.getProjectPlatforms().size() > 0) {
                boolean IsContainsDefault = false;
                for (CreateNewProjectPlatformPostDAO variable : post.getProjectPlatforms()) {
                    // Exact, case-sensitive match. "default" would not count, and a second Default
                    // would be inserted.
                    if (variable.getPlatformName().equals("Default")) {
                        IsContainsDefault = true;
                        break;
                    }
                }
                if (!IsContainsDefault) {
                    CreateNewProjectPlatformPostDAO obj = new CreateNewProjectPlatformPostDAO();
                    obj.setProjectId(0);
                    obj.setProjectPlatformId(0);
                    obj.setActive(false);
                    obj.setAction(1);
                    obj.setSortIndex(0);
                    obj.setPlatformName("Default");
                    obj.setOldPlatformName("Default");
                    obj.setPlatformPercentage(100);
                    // Inserting at index 0 with sortIndex 0 puts Default ahead of the user's
                    // entries. The list returned by getProjectPlatforms must be mutable.
                    post.getProjectPlatforms().add(0, obj);
                }
            }
            if ((mProject == null || isCreatingProjectFromTemplate) && post.isPlatformsEnabled() && post.getProjectStages() != null && post.getProjectStages().size() > 0) {
                boolean IsContainsDefault = false;
                for (CreateNewProjectStagesPostDAO variable : post.getProjectStages()) {
                    if (variable.getStageName().equals("Default")) {
                        IsContainsDefault = true;
                        break;
                    }
                }
                if (!IsContainsDefault) {
                    CreateNewProjectStagesPostDAO obj = new CreateNewProjectStagesPostDAO();
                    obj.setProjectId(0);
                    obj.setProjectStageId(0);
                    obj.setActive(false);
                    obj.setAction(1);
                    obj.setSortIndex(0);
                    obj.setStageName("Default");
                    obj.setOldStageName("Default");
                    obj.setStagePercentage(100);
                    // Same rule as for platforms: Default goes first, so the stage list must
                    // accept insertion.
                    post.getProjectStages().add(0, obj);
                }
            }
        }

        ProjectsShared.getInstance().ShowPrettyJson(post);

        // A second, independent history is built for the "ProjectDates" entity. The local
        // variables are reused, so the first history must already be attached to post before this
        // point.
        CreateNewProjectHistoryPostDAO = new CreateNewProjectHistoryPostDAO();
        changedItems_1 = new ArrayList<>();

        // For a new project the entity id keeps its default. No date changesets are added in that
        // case anyway.
        if (mProject != null) {
            CreateNewProjectHistoryPostDAO.setEntityId(mProject.getProjectId());
        }

        CreateNewProjectHistoryPostDAO.setEntityName("ProjectDates");
        CreateNewProjectHistoryPostDAO.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
        CreateNewProjectHistoryPostDAO.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        CreateNewProjectHistoryPostDAO.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        try {
            // Only edits produce date changesets. A null stored start date always counts as
            // changed, so the entry records a null previous value.
            if (mProject != null && (mProject.getStartDate() == null || !(ProjectsShared.getInstance().isBothDatesAreEqual(mProject.getStartDate(), post.getStartDate())))) {
                CreateNewProjectHistoryChangeSetPostDAO = new CreateNewProjectHistoryChangeSetPostDAO();
                CreateNewProjectHistoryChangeSetPostDAO.setColumnName("Start Date");
                CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("updated");
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueName(mProject.getStartDate());
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueName(post.getStartDate());
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoOne("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoTwo("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoThree("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoFour("");
                changedItems_1.add(CreateNewProjectHistoryChangeSetPostDAO);
            }
        } catch (Exception ignored) {

        }
        try {
            // A null old due date with a non-null new one counts as a change. In every other case
            // the result is left to isBothDatesAreEqual, and any exception simply skips the entry.
            if (mProject != null && ((mProject.getDueDate() == null && post.getDueDate() != null) || !(ProjectsShared.getInstance().isBothDatesAreEqual(mProject.getDueDate(), post.getDueDate())))) {
                CreateNewProjectHistoryChangeSetPostDAO = new CreateNewProjectHistoryChangeSetPostDAO();
                CreateNewProjectHistoryChangeSetPostDAO.setColumnName("Due Date");
                CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("updated");
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueName(mProject.getDueDate());
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueName(post.getDueDate());
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoOne("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoTwo("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoThree("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoFour("");
                changedItems_1.add(CreateNewProjectHistoryChangeSetPostDAO);
            }
        } catch (Exception ignored) {

        }

        // When either date changed on a plain edit, nothing is sent here. The post is parked in
        // edit_post and DatesChangeReasonActivity is started with request code 101. edit_history
        // is cleared so the success callback cannot send a history left over from an earlier
        // round.
        if (changedItems_1.size() > 0 && !isCreatingProjectFromTemplate) {
            CreateNewProjectHistoryPostDAO.setChangedItems(changedItems_1);
            edit_post = post;
            edit_history = null;
            Intent intent = new Intent(bContext, DatesChangeReasonActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY, CreateNewProjectHistoryPostDAO);
            intent.putExtras(bundle);
            startActivityForResult(intent, 101);
        } else {
            PostSubmitToServer(post);
        }
    }

    public void PostSubmitToServer(CreateNewProjectPostDAO post) {

        // The buttons stay hidden while the request runs. Only the failure paths show them again;
        // after success they stay hidden.
        holder.buttons_row.setVisibility(View.GONE);
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ProjectDetailResultDAO> projectCall;
            // Endpoint choice: existing template plus isCreatingProjectFromTemplate goes to
            // AddProject, which creates a new project. Existing template alone goes to
            // UpdateProjectTemplate, and a new template to AddProjectTemplate. For non-templates,
            // mProject decides between UpdateProject and AddProject.
            if (isTemplate) {
                if (mProject != null) {
                    if (isCreatingProjectFromTemplate) {
                        projectCall = service.AddProject(post);
                    } else {
                        projectCall = service.UpdateProjectTemplate(post);
                    }
                } else {
                    projectCall = service.AddProjectTemplate(post);
                }
            } else {
                if (mProject != null) {
                    projectCall = service.UpdateProject(post);
                } else {
                    projectCall = service.AddProject(post);
                }
            }

            projectCall.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, final Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setReloadProjectList(true);
                            EventBus.getDefault().post(eventMessage);
                            // The history stored in edit_history is sent only after the project
                            // save succeeds.
                            if (edit_history != null) {
                                UpdateHistory(edit_history);
                            }
                            // The id returned by the server becomes EntityId, for new and updated
                            // projects alike.
                            EntityId = response.body().getResult().getProjectId();
                            // Here mProject is the template. Its id is linked to the id of the
                            // newly created project.
                            if (mProject != null && isCreatingProjectFromTemplate) {
                                CreationProjectFromTemplateDAO creationProjectFromTemplateDAO = new CreationProjectFromTemplateDAO();
                                creationProjectFromTemplateDAO.setTemplateId(mProject.getProjectId());
                                creationProjectFromTemplateDAO.setProjectId(response.body().getResult().getProjectId());
                                CreateProjectFromTemplate(creationProjectFromTemplateDAO);

                            }

                            // Categories are associated with the returned project id on every
                            // successful save.
                            AssociateCategories(response.body().getResult().getProjectId());
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            holder.buttons_row.setVisibility(View.VISIBLE);
                            if (response.body().getMessage() != null) {
                                ProjectsShared.getInstance().messageBox(response.body().getMessage(), bContext);
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getResources().getString(R.string.some_thing), bContext);
                            }

                        }
                    } else {
                        // Non-2xx response: the loader was already stopped above, the buttons come
                        // back, and the error body is handled when present.
                        holder.buttons_row.setVisibility(View.VISIBLE);
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                // A transport failure restores the buttons and stops the loader without showing a
                // message.
                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    holder.buttons_row.setVisibility(View.VISIBLE);
                    StopLoader();
                }
            });
        } catch (Exception ignored) {

        }


    }

    // Returns the stored stage name if the stage with the same id was renamed or re-sorted, otherwise null
    private String IsStageNameChagned(LoadResultDAO mStage) {
        // Stages are matched by id only. A stage with no stored counterpart, or any stage when
        // mProject has none, returns null just like an unchanged one.
        if (mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
            for (CreateNewProjectStagesPostDAO mExisting : mProject.getProjectStages()) {
                if (mStage.getId() == mExisting.getProjectStageId()) {
                    // Example: stored "Design" at sort index 2 and incoming "Design" at index 3
                    // returns "Design", the stored name and not the new one.
                    if (mStage.getName().equals(mExisting.getStageName()) && mStage.getSortIndex() == mExisting.getSortIndex())
                        return null;
                    return mExisting.getStageName();
                }
            }
        }
        return null;
    }

    // Returns the stored platform name if the platform with the same id was renamed or re-sorted, otherwise null
    private String IsPlateformNameChagned(LoadResultDAO mPlatform) {
        // Platforms follow the same rule as stages: matched by id, compared on name and sort
        // index, and null when there is no counterpart.
        if (mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
            for (CreateNewProjectPlatformPostDAO mExisting : mProject.getProjectPlatforms()) {
                if (mPlatform.getId() == mExisting.getProjectPlatformId()) {
                    if (mPlatform.getName().equals(mExisting.getPlatformName()) && mPlatform.getSortIndex() == mExisting.getSortIndex())
                        return null;
                    return mExisting.getPlatformName();
                }
            }
        }
        return null;
    }

    /**
     * Saves the category choice and starts the save chain: categories, then tags through
     * AssociativeTags, then tag removal through DeAssociativeTags. Old associations are removed
     * first only when mProject is set and already has types. Otherwise the current selection, or
     * an empty list when nothing is selected, is posted directly.
     */
    private void AssociateCategories(int mProjectid) {
        if (mProject != null && alrady_associated_types != null && alrady_associated_types.size() > 0){
            //already added and so Deassociative then need to Associative
            List<ProjectsAssCategoriesDAO> toDestroy = new ArrayList<ProjectsAssCategoriesDAO>();
            for (ProjectsAssCategoriesDAO i: alrady_associated_types){
                // Only the association id is copied, so the removal request identifies rows by
                // that id alone.
                ProjectsAssCategoriesDAO m = new ProjectsAssCategoriesDAO();
                m.setTypeAssociationId(i.getTypeAssociationId());
                toDestroy.add(m);
            }
            // With earlier types but no current selection, the category step is skipped and the
            // earlier associations stay. The chain goes straight on to tags.
            if (selection_types != null)
                DeAssociativeCategoriesAPI(toDestroy,mProjectid);
            else
                AssociativeTags();
        }else {
            List<ProjectsAssCategoriesDAO> AssociateTypes = new ArrayList<ProjectsAssCategoriesDAO>();
            if (selection_types != null) {
                ProjectsAssCategoriesDAO mSelected = new ProjectsAssCategoriesDAO();
                mSelected.setTypeId(selection_types.getId());
                mSelected.setEntityId(mProjectid);
                mSelected.setModule("project");
                AssociateTypes.add(mSelected);
            }
            AssociativeCategoriesAPI(AssociateTypes);
        }
    }



    //API
    public void AssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> AssociateTypes) {
        // Posts the category associations. The loader is shown for the request and hidden on every
        // outcome.
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .AssociateTypeToEntity(AssociateTypes)
                    .enqueue(new Callback<ResponseDAO>() {
                        @Override
                        public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                            StopLoader();
                            // A non-successful HTTP status ends the chain here, so tags are not
                            // saved. A network failure still moves on to tags.
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                AssociativeTags();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseDAO> call, Throwable t) {
                            StopLoader();
                            AssociativeTags();
                        }
                    });
        } catch (Exception e) {
            // A failure while building or queueing the request closes the host activity instead of
            // continuing the chain.
            StopLoader();
            getActivity().finish();
        }
    }


    /**
     * Returns the type id of the first category whose text matches exactly. Returns 0 when nothing
     * matches or no categories are loaded.
     */
    private int GetTypeIdByname(String text) {
        int returnValue=0;
        if(categories!=null&&categories.size()>0){
            for(CategoriesDAO mCat:categories){
                if(mCat.getTypeText().equals(text)){
                    returnValue=mCat.getTypeId();
                    break;
                }
            }
        }
        return returnValue;
    }

    //API Code

    public void GetAutoGenId(){
        StartLoader();
        try {
            ProjectAPI  projectAPI = null;
            projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseAutoCodeResultDAO> generateAutoIdAPI=null;
            // A template code is requested only while editing a template. A project being created
            // from a template gets an ordinary project code.
            if(isTemplate && !isCreatingProjectFromTemplate)
                generateAutoIdAPI = projectAPI.GetProjectTemplateCode();
            else
                generateAutoIdAPI = projectAPI.GetProjectCode();
            generateAutoIdAPI.enqueue(new Callback<ResponseAutoCodeResultDAO>() {
                @Override
                public void onResponse(Call<ResponseAutoCodeResultDAO> call, Response<ResponseAutoCodeResultDAO> response) {
                    StopLoader();
                    // A null or empty code leaves both fields as they were, and a failed request
                    // changes nothing but the loader.
                    if (response.isSuccessful() && response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().length() > 0) {
                        // The same code is written to both fields.
                        holder.projectCode.setText(response.body().getResult());
                        holder.pid.setText(response.body().getResult());
                    }
                }

                @Override
                public void onFailure(Call<ResponseAutoCodeResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
            getActivity().finish();
        }
    }


    /**
     * Removes the earlier category associations, using their association ids only. When that
     * succeeds, it associates the selected type with mProjectid.
     */
    public void DeAssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> toDestroy,int mProjectid) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .DeAssociateTypeToEntity(toDestroy)
                    .enqueue(new Callback<ResponseDAO>() {
                        @Override
                        public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                            StopLoader();
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                //After de-association, associate the selected type with the project
                                List<ProjectsAssCategoriesDAO> AssociateTypes = new ArrayList<ProjectsAssCategoriesDAO>();
                                // selection_types is read again when the response arrives, not
                                // when the request was sent. If it is null by then, nothing is
                                // associated and the chain ends here without saving tags.
                                if (selection_types != null) {
                                    ProjectsAssCategoriesDAO mSelected = new ProjectsAssCategoriesDAO();
                                    mSelected.setTypeId(selection_types.getId());
                                    mSelected.setEntityId(mProjectid);
                                    mSelected.setModule("project");
                                    AssociateTypes.add(mSelected);
                                    AssociativeCategoriesAPI(AssociateTypes);
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseDAO> call, Throwable t) {
                            // On a network failure the new category is not associated, but tag
                            // saving still runs.
                            StopLoader();
                            AssociativeTags();
                        }
                    });
        } catch (Exception e) {
            StopLoader();
            getActivity().finish();
        }
    }



    /**
     * Loads every "project" label into the suggestion list and the search drop-down. No loader is
     * started here, but one is stopped on response. Failures leave the current lists untouched.
     */
    public void GetAllSystemLabels(boolean isRefreshAssociateLabels) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .GetAllTags("project")
                    .enqueue(new Callback<ResponseAllLabelsDAO>() {
                        @Override
                        public void onResponse(Call<ResponseAllLabelsDAO> call, Response<ResponseAllLabelsDAO> response) {
                            StopLoader();
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                system_labeles = response.body().getResult();
                                if (system_labeles != null && system_labeles.size() > 0) {
                                    if (system_labeles.size() > 0) {
                                        if (null != mSystemAdapter)
                                            mSystemAdapter = null;
                                        // A new adapter replaces the previous suggestion list on
                                        // every load, so a reload does not append duplicates to
                                        // the old adapter.
                                        mSystemAdapter = new ProjectsCreateLabelsAdapter(bContext, CreateProjectFragment.this, true);
                                        holder.suggested_labels.setAdapter(mSystemAdapter);
                                        mSystemAdapter.AddAll(system_labeles);
                                        //Label Adapter
                                        List<String> tags_unique = new ArrayList<String>();
                                        for(AllLabelsDAO tag : system_labeles){
                                            if(tag.getTagText()!=null && tag.getTagText().length()>0)
                                                tags_unique.add(tag.getTagText());
                                        }
                                        // With no usable texts, the previous drop-down adapter
                                        // stays in place.
                                        if(tags_unique.size()>0){
                                            ArrayAdapter<String>    TagsAdapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection,tags_unique);
                                            //Setting the adapter data into the AutoCompleteTextView
                                            holder.etSearchLabel.setAdapter(TagsAdapter);
                                        }

                                    }
                                    // Linked labels are only fetched after the system adapter is
                                    // filled, because GetAllLabelsLinkedWithProject matches
                                    // against that adapter's items. Projects with an id of 0 or
                                    // less are skipped, as are empty system lists.
                                    if (isRefreshAssociateLabels) {
                                        if (mProject != null && mProject.getProjectId() > 0) {
                                            ProjectsAssLabelsPostDAO mSearch = new ProjectsAssLabelsPostDAO();
                                            mSearch.setEntityId(mProject.getProjectId());
                                            mSearch.setModule("project");
                                            GetAllLabelsLinkedWithProject(mSearch);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAllLabelsDAO> call, Throwable t) {
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the labels already linked to the project. An empty response leaves the heading and
     * both lists unchanged.
     */
    public void GetAllLabelsLinkedWithProject(ProjectsAssLabelsPostDAO mSearch) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .GetAllTagsAssociatedToEntity(mSearch)
                    .enqueue(new Callback<ResponseProjectsAssLabelsPostDAO>() {
                        @Override
                        public void onResponse(Call<ResponseProjectsAssLabelsPostDAO> call, Response<ResponseProjectsAssLabelsPostDAO> response) {
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                List<AllLabelsDAO> mAssLabels = new ArrayList<>();
                                if (mSystemAdapter != null && response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    // Each system label whose tag id appears in the response is
                                    // marked selected, given its association id and added to the
                                    // associated list. A label matching several response rows is
                                    // added once per row.
                                    List<AllLabelsDAO> temp_all_fetched_labels = mSystemAdapter.getAllItemList();
                                    if (temp_all_fetched_labels != null && temp_all_fetched_labels.size() != 0) {
                                        for (AllLabelsDAO t2 : temp_all_fetched_labels) {
                                            for (ProjectsAssLabelsDAO mTask : response.body().getResult()) {
                                                if (t2.getTagId() == mTask.getTagId()) {
                                                    t2.setSelected(true);
                                                    t2.setTagAssociationId(mTask.getTagAssociationId());
                                                    mAssLabels.add(t2);
                                                }
                                            }
                                        }
                                        if (mAssLabels.size() > 0) {
                                            if (mAssociatedAdapter != null) {
                                                holder.AddLabel_heading.setVisibility(View.VISIBLE);
                                                mAssociatedAdapter.AddAll(mAssLabels);
                                                if (mProject != null)
                                                    UpdateLabelForEdit();
                                            }
                                        } else {
                                            // Reached only when the project has linked labels but
                                            // none of them is among the loaded system labels.
                                            holder.AddLabel_heading.setVisibility(View.GONE);
                                        }


                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseProjectsAssLabelsPostDAO> call, Throwable t) {
                            StopLoader();
                        }
                    });
        } catch (Exception e) {
            StopLoader();
        }

    }


    /**
     * The add button and a drop-down pick share one rule. An exact, case-sensitive text match
     * reuses the existing label, and any other text goes to AddSystemTag as a new tag. The field
     * is cleared first in both cases.
     */
    private void SetUpSearch() {

        holder.add_label_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mtag = holder.etSearchLabel.getText().toString();
                if(mtag!=null && mtag.length()>0){
                    AllLabelsDAO mItem=null;
                    if(system_labeles!=null && system_labeles.size()>0){
                        for(AllLabelsDAO mLab:system_labeles){
                            if(mLab.getTagText().equals(mtag)){
                                mItem=mLab;
                                break;
                            }
                        }
                        if(mItem!=null){
                            // Clearing the field fires afterTextChanged with an empty string, so
                            // DoneButton hides the add button again.
                            holder.etSearchLabel.setText("");
                            mSelected(mItem,"add");
                        }else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(mtag);
                        }
                    }else {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(mtag);
                    }

                }
            }
        });

        holder.etSearchLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String mtag = (String) parent.getItemAtPosition(position);
                if(mtag!=null && mtag.length()>0){
                    AllLabelsDAO mItem=null;
                    if(system_labeles!=null && system_labeles.size()>0){
                        for(AllLabelsDAO mLab:system_labeles){
                            if(mLab.getTagText().equals(mtag)){
                                mItem=mLab;
                                break;
                            }
                        }
                        if(mItem!=null){
                            holder.etSearchLabel.setText("");
                            mSelected(mItem,"add");
                        }else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(mtag);
                        }
                    }else {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(mtag);
                    }

                }
            }
        });

        holder.etSearchLabel.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                charSequence.toString();

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
                charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DoneButton(editable.toString());

            }

        });

    }



    private void DoneButton(String srch) {
        if(srch!=null && srch.length()>0){
            boolean showtagadd = true;
            if(system_labeles !=null && system_labeles.size()>0){
                for(AllLabelsDAO k : system_labeles){
                    // Case is ignored here but not in SetUpSearch. Typing "Foo" when only "foo"
                    // exists hides the add button, while the drop-down still offers the existing
                    // label.
                    if(k.getTagText().equalsIgnoreCase(srch)){
                        showtagadd = false;
                        break;
                    }
                }
                if(showtagadd){
                    holder.add_label_btn.setVisibility(View.VISIBLE);
                }else{
                    holder.add_label_btn.setVisibility(View.GONE);
                }
            }else{
                holder.add_label_btn.setVisibility(View.VISIBLE);
            }
        }else{
            holder.add_label_btn.setVisibility(View.GONE);
        }
    }

    /**
     * "add" marks the label selected and appends it. "delete" removes it and records it in
     * deassicated_tags. Any other value only refreshes the heading.
     */
    @Override
    public void mSelected(AllLabelsDAO mItem, String process) {
        if(process.equals("add")){
            if(mAssociatedAdapter!=null){
                mItem.setSelected(true);
                mAssociatedAdapter.AddNewAll(mItem);
            }
        }else if(process.equals("delete")){
            if(mAssociatedAdapter!=null){
                mAssociatedAdapter.Delete(mItem);
                // Each delete call records the label again, so deleting the same label twice
                // records it twice.
                deassicated_tags.add(mItem);
            }
        }
        // Show the label heading only while labels are associated
            if(mAssociatedAdapter.getAllItemList().size()>0)
                holder.AddLabel_heading.setVisibility(View.VISIBLE);
            else
                holder.AddLabel_heading.setVisibility(View.GONE);
    }



    /**
     * Builds one tag post per selected associated label, each for EntityId in the "project"
     * module. With no adapter or no selected labels, only the removal step runs.
     */
    public void AssociativeTags(){
        List<ProjectAssLabelsPostDAO> temp = new ArrayList<ProjectAssLabelsPostDAO>();
        if(mAssociatedAdapter!=null){
            List<AllLabelsDAO> selc_tags = mAssociatedAdapter.getAllAssSelectedItemList();
            if(selc_tags ==null || selc_tags.size()==0){
                DeAssociativeTags(false);
                return;
            }
            for(AllLabelsDAO s : selc_tags){
                ProjectAssLabelsPostDAO u = new ProjectAssLabelsPostDAO();
                u.setEntityId(EntityId);
                u.setModule("project");
                u.setTagId(s.getTagId());
                temp.add(u);
            }
        }
        if(temp.size()>0){
            AssociativeTagsAPI(temp);
        }else{
            DeAssociativeTags(false);
        }
    }


    public void AssociativeTagsAPI(List<ProjectAssLabelsPostDAO> temp) {
        StartLoader();
        try{
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).AssociateTagsToEntity(temp).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()){
                        if(response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // true is passed only after the tag association succeeded. Failures and
                        // exceptions pass false, and a non-successful status stops here.
                        DeAssociativeTags(true);
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    DeAssociativeTags(false);
                }
            });
        }catch(Exception e){
            StopLoader();
            DeAssociativeTags(false);
        }
    }

    /**
     * Releases the labels in deassicated_tags, then finishes the host activity on every path.
     */
    public void DeAssociativeTags(boolean isAddedList) {
        List<ProjectAssLabelsPostDAO> dao = new ArrayList<>();
        if (mAssociatedAdapter != null) {
            if (deassicated_tags == null || deassicated_tags.size() == 0) {
                // With nothing to release, the screen closes without a network call.
                if (isAdded())
                    getActivity().finish();
                return;
            }
            for (AllLabelsDAO item : deassicated_tags) {
                ProjectAssLabelsPostDAO new_item = new ProjectAssLabelsPostDAO();
                // Each release targets the current EntityId in the "project" module, keeping the
                // tag's own association id.
                new_item.setEntityId(EntityId);
                new_item.setTagAssociationId(item.getTagAssociationId());
                new_item.setModule("project");
                new_item.setTagId(item.getTagId());
                dao.add(new_item);
            }

        }

        // When mAssociatedAdapter is null no posts are built, so the screen also closes directly.
        if (dao.size() > 0)
            DeAssociativeTagsAPI(dao, isAddedList);
        else if (isAdded())
            getActivity().finish();
    }


    // DeAssociative TAG API to release all the labels associated
    public void DeAssociativeTagsAPI(List<ProjectAssLabelsPostDAO> req, boolean isAddedList) {
        StartLoader();
        try {
            ProjectAPI allcustomfields = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = allcustomfields.DeAssociateTagsToEntity(req);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // Finishing happens only inside the success check; a failure callback or a
                        // thrown exception also finishes the screen.
                        if (isAdded())
                            getActivity().finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (isAdded())
                        getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            if (isAdded())
                getActivity().finish();
        }
    }


    //history tracking to add History information
    public void UpdateHistory(CreateNewProjectHistoryPostDAO req) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI allcustomfields = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = allcustomfields.AddHistoryInformation(req);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        // isAdded() is checked because getActivity() returns null once the
                        // fragment is detached, which can happen before this async callback
                        // arrives.
                        if (isAdded())
                            getActivity().finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (isAdded())
                        getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            if (isAdded())
                getActivity().finish();
        }
    }

    // Adding the tag to system
    public void AddSystemTag(String text) {
        try {
            if (imm != null && getView() != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            ProjectAPI allcustomfields = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AddSystemTagDAO dao = new AddSystemTagDAO();
            dao.setModule("project");
            dao.setEntityId(0);
            dao.setColor("#00000");
            // A trailing "Z" is appended to the text from GetCurrentDateTime, so the timestamp is
            // sent with a UTC zone designator.
            dao.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            dao.setText(text);
            dao.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            dao.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());
            Call<ResponseDAO> call = allcustomfields.AddTagToSystemCreateProject(dao);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // On success the system adapter is dropped and the label list is fetched
                        // again, so the new tag appears. On failure nothing is reloaded.
                        if (mSystemAdapter != null)
                            mSystemAdapter = null;
                        GetAllSystemLabels(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    //For Calculation Section
    private void AddRemovedCalculations(String text, boolean isAdded) {
        if (isAdded) {
            // Adding skips text that is already listed, so the list holds no duplicates. Removing
            // drops the first match and does nothing if the text is absent.
            if (!base_statics_progress.contains(text))
                base_statics_progress.add(text);

        } else
            base_statics_progress.remove(text);
        // A removed entry may still be the text shown in either dropdown, so that dropdown is
        // reset to the first remaining statistic; both dropdowns draw from base_statics_progress.
        if (holder.requirementsBaseLevel.getText().toString().equals(text))
            holder.requirementsBaseLevel.setText(base_statics_progress.get(0));
        if (holder.requirementsRelativeLevel.getText().toString().equals(text))
            holder.requirementsRelativeLevel.setText(base_statics_progress.get(0));
        if (base_relaive_progress_adapter != null)
            base_relaive_progress_adapter = null;
        base_relaive_progress_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);

        if (base_statics_adapter != null)
            base_statics_adapter = null;
        base_statics_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_statics_progress);
        // The new adapters are attached 2000 ms later on the thread that called this method, so
        // the holder views must still exist when the Runnable runs. Both level dropdowns share
        // base_statics_adapter, and only the progress dropdown uses the relative list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.requirementsBaseLevel.setAdapter(base_statics_adapter);
                holder.requirementsRelativeLevel.setAdapter(base_statics_adapter);
                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
            }
        }, 2000);

    }


    /**
     * Chooses the save button colour and, in the green state, installs the click handler that
     * completes the owner section.
     */
    private void VerifyEnableSaveButton() {
        if (mProject != null) {
            // When editing an existing project, the button turns green once any one section is
            // completed. When creating, only the general section counts (see the else branch).
            if (!isGenCompleted && !isCalculationCompleted && !isLabelsCompleted && !isStagesCompleted && !isOwnerCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            } else {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.savBtn_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                // A click with OwnerButton() false closes out the owner section: it marks it
                // completed, collapses every form, and opens owner_detail. The project is created
                // only when all five section checks then return false.
                holder.btnSave.setOnClickListener(view -> {
                    if (!OwnerButton()) {
                        UpdateOwnerView();
                        isOwnerCompleted = true;
                        holder.owner_text.setVisibility(View.GONE);
                        holder.owner_done.setVisibility(View.VISIBLE);
                        holder.owner_img.setVisibility(View.VISIBLE);
                        holder.owner_img_close.setVisibility(View.GONE);
                        ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
                        ProjectsShared.getInstance().expand(holder.owner_detail, bContext);
                        // The section checks run left to right and stop at the first one that
                        // returns true, so later checks are skipped.
                        if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton() && !OwnerButton())
                            CreateProjectButton();
                    }
                });
            }
        } else {
            if (isGenCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.savBtn_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                // Same flow as the edit-mode listener; only the order of the two collapse calls
                // differs.
                holder.btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!OwnerButton()) {
                            UpdateOwnerView();
                            isOwnerCompleted = true;
                            holder.owner_text.setVisibility(View.GONE);
                            holder.owner_done.setVisibility(View.VISIBLE);
                            holder.owner_img.setVisibility(View.VISIBLE);
                            holder.owner_img_close.setVisibility(View.GONE);
                            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                            ProjectsShared.getInstance().expand(holder.owner_detail, bContext);
                            if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton() && !OwnerButton())
                                CreateProjectButton();
                        }
                    }
                });
            } else
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }

    }


    /**
     * Fetches the "ESPModule" settings, stores them on the application, and derives the user's ESP
     * configuration flags from the JSON in SettingExtraInfo.
     */
    public void GetESPSettings() {
        try {
            ProjectAPI allcustomfields = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<EspSettingsDAO> call = allcustomfields.GetSettingsByModule("ESPModule");


            call.enqueue(new Callback<EspSettingsDAO>() {
                @Override
                public void onResponse(Call<EspSettingsDAO> call, Response<EspSettingsDAO> response) {
                    if (response != null && response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectApplication.getInstance().setEspSettings(response.body());
                            // ESP flags are only ever switched on here, never reset to false. A
                            // configured id is one above 0; a configured list is one that is not
                            // empty. If parsing throws, or a list getter returns null, the
                            // exception is swallowed, and flags set before that point stay set.
                            if (ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo().length() > 0) {
                                try {
                                    ProjectConstants.ESPsettings = new Gson().
                                            fromJson(ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
                                    if (ProjectConstants.ESPsettings != null) {
                                        if (ProjectConstants.ESPsettings.getRiskDefinitionId() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPRiskConfigured(true);
                                        if (ProjectConstants.ESPsettings.getPaymentDefinitionId() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPPaymentConfigured(true);
                                        if (ProjectConstants.ESPsettings.getIssueDefinitionId() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPIssueConfigured(true);
                                        if(ProjectConstants.ESPsettings.getProjectDefinitionId().size() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPRequestConfigured(true);
                                        if(ProjectConstants.ESPsettings.getRecordsDefinitionId().size() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPRecordConfigured(true);
                                        if(ProjectConstants.ESPsettings.getFormsId().size() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPFormConfigured(true);

                                    }
                                } catch (Exception exf) {

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EspSettingsDAO> call, Throwable t) {
                    ProjectsShared.getInstance().errorLogWrite("Expcetion!!!!",t.getMessage());
                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Builds one table per stage, with a header row and one row per platform. Each platform row
     * offers a checkbox toggle and an owner picker.
     */
    private void GenerateGridLayoutFinal(List<DeliverableOwnerCopyDAO> deliverables) {
        // Old stage tables are removed first, so calling this again replaces the grid instead of
        // stacking a second copy.
        holder.horizental_view.removeAllViews();
        TableRow.LayoutParams marginated_prop = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this is 10 px on each side whatever the screen density.
        marginated_prop.setMargins(10, 10, 10, 10);
        // Dynamic Row population for stages
        if (deliverables != null && deliverables.size() > 0) {
            for (DeliverableOwnerCopyDAO item : deliverables) {
                View row_view = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                TableLayout table = row_view.findViewById(R.id.table_view_2);
                TableRow tableRow = new TableRow(bContext);
                View row_view1 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label_owner, null);
                TextView textView = row_view1.findViewById(R.id.grid_label);
                if (item.getStageName() != null) {

                    // The stage name "Default" is shown as the localized stage string, and a null
                    // name as empty text.
                    if (item.getStageName().equals("Default"))
                        textView.setText(bContext.getString(R.string.stage));
                    else
                        textView.setText(item.getStageName());
                } else
                    textView.setText("");
                tableRow.addView(textView, marginated_prop);
                table.addView(tableRow, new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT));
                if (item.getPlatforms() != null && item.getPlatforms().size() > 0) {
                    for (DeliverableOwnerCopyDAO platform : item.getPlatforms()) {
                        TableRow tableRowHeader = new TableRow(bContext);
                        View header_platform = LayoutInflater.from(getContext()).inflate(R.layout.view_deliverable_owner, null);
                        ImageView isEnabled = header_platform.findViewById(R.id.isEnabled);
                        TextView platform_text = header_platform.findViewById(R.id.platform_name);
                        TextView percent_text = header_platform.findViewById(R.id.percent_value);
                        TextView owner_name = header_platform.findViewById(R.id.owner_name);
                        LinearLayout checkbox_box = header_platform.findViewById(R.id.checkbox_box);
                        DeliverableOwnerDAO to_save = new DeliverableOwnerDAO();
                        to_save.setStageName(item.getStageName());
                        to_save.setPlatformName(platform.getPlatformName());
                        to_save.setCheckboxMarked(platform.isCheckboxMarked());
                        // Both views hold the same DeliverableOwnerDAO, so the checkbox and the
                        // owner click see one shared stage/platform record.
                        owner_name.setTag(to_save);
                        isEnabled.setTag(to_save);
                        if (platform.isCheckboxMarked()) {
                            // The checkbox uses the disabled drawables in both states; only the
                            // checked state gets the theme tint on its box.
                            isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                            checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        } else
                            isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                        owner_name.setText(platform.getOwnerName());

                        if (platform.getPlatformName() != null) {

                            // As with stages, "Default" becomes the localized platform label.
                            if (platform.getPlatformName().equals("Default"))
                                platform_text.setText(bContext.getString(R.string.platform));
                            else
                                platform_text.setText(platform.getPlatformName());
                        } else
                            platform_text.setText("");
                        isEnabled.setOnClickListener(view1 -> {
                            try {
                                // The tag is read again at click time instead of capturing
                                // to_save, so a replaced tag is what gets toggled.
                                DeliverableOwnerDAO dao = (DeliverableOwnerDAO) isEnabled.getTag();
                                if (dao != null)
                                    // Toggle the checkbox of this stage and platform
                                    UserCheckedBox(dao, !dao.isCheckboxMarked());

                            } catch (Exception ex) {
                            }
                        });
                        owner_name.setOnClickListener(view1 -> {
                            try {
                                // selected_owner remembers which stage/platform row the picked
                                // user belongs to, once the user selection activity returns.
                                selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                            } catch (Exception ex) {
                            }
                            // Open the user selection page to pick the owner
                            Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                            Bundle bundle1 = new Bundle();
                            // "return_code" and the request code are both 10, so the result can be
                            // matched to this picker.
                            bundle1.putInt("return_code", 10);
                            if (mProject != null)
                                bundle1.putInt("mProjectId", mProject.getProjectId());
                            intent.putExtras(bundle1);
                            startActivityForResult(intent, 10);
                        });

                        tableRowHeader.addView(header_platform, marginated_prop);
                        table.addView(tableRowHeader, new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.MATCH_PARENT));
                    }
                }
                holder.horizental_view.addView(row_view);
            }
        }
    }

    private void GenerateDetailGridLayout() {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        // The source list is post's owners when it has any, otherwise the project's owners. Rows
        // are built from copies, so drawing never changes either source list.
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        // Group the owners by stage, each stage holding copies of its platforms
        List<DeliverableOwnerCopyDAO> listUnique = new ArrayList<>();
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for(DeliverableOwnerDAO owner:listDeliverableOwnerCopy){
                // This builds one group per distinct stage name, headed by the first owner seen
                // with that stage. It is O(n²) in the owner count. Example: (S1,P1), (S1,P2),
                // (S2,P1) gives S1 with [P1, P2] and S2 with [P1], in source order.
                if(!isExistStage(listUnique,owner)){
                    // Each group head and platform entry is a separate Gson-built copy, so
                    // grouping never changes the source owners.
                    DeliverableOwnerCopyDAO mOwners = CopyFromOriginal(owner);
                    List<DeliverableOwnerCopyDAO> list = new ArrayList<>();
                    for(DeliverableOwnerDAO owner_plates:listDeliverableOwnerCopy){
                        // Every owner's stage name must be non-null, because equals is called on
                        // it.
                        if(owner.getStageName().equals(owner_plates.getStageName())){
                                list.add(CopyFromOriginal(owner_plates));
                        }
                    }
                    mOwners.setPlatforms(list);
                    listUnique.add(mOwners);
                }
            }

        }
        int space = 10;
        // Old groups are cleared before rebuilding, so calling this again replaces the grid rather
        // than adding to it.
        holder.horizental_view2.removeAllViews();
        // One LayoutParams instance is shared by every cell. The margin is 10 px on each side,
        // since setMargins takes pixels.
        TableRow.LayoutParams child_params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        child_params.setMargins(space, space, space, space);
        if(listUnique!=null && listUnique.size()>0){
            for (DeliverableOwnerCopyDAO owner : listUnique) {
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.row_deliverable_owner_groups, null);
                TableLayout sublayout = (TableLayout) layout.findViewById(R.id.table_view_2);
                TableRow sub_rows = new TableRow(bContext);
                View view_stages = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label_owner, null);
                TextView txt_stages =  view_stages.findViewById(R.id.grid_label);
                if (owner.getStageName() != null) {
                    // A stage named "Default" shows the localized stage label, and a null stage
                    // shows empty text.
                    if(owner.getStageName().equals("Default"))
                        txt_stages.setText(bContext.getString(R.string.stage));
                    else
                        txt_stages.setText(owner.getStageName());
                } else {
                    txt_stages.setText("");
                }
                sub_rows.addView(txt_stages,child_params);
                sublayout.addView(sub_rows,new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if(owner.getPlatforms()!=null && owner.getPlatforms().size()>0){
                    for(DeliverableOwnerCopyDAO plates:owner.getPlatforms()){
                        TableRow sub_plate_rows = new TableRow(bContext);
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_deliverable_owner, null);
                        ImageView isChecked = (ImageView)view.findViewById(R.id.isChecked);
                        TextView txt_plate =  view.findViewById(R.id.platform_name);
                        TextView txt_owners =  view.findViewById(R.id.owner_name);
                        // Checked entries are tinted with the theme color and unchecked ones with
                        // a fixed color.
                        if(plates.isCheckboxMarked())
                            isChecked.setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        else
                            isChecked.setColorFilter(Color.parseColor("#33525f81"), PorterDuff.Mode.SRC_IN);
                        txt_owners.setText(plates.getOwnerName());
                        if (plates.getPlatformName() != null) {
                            // A platform named "Default" shows the localized platform label, and a
                            // null platform shows empty text.
                            if(plates.getPlatformName().equals("Default"))
                                txt_plate.setText(bContext.getString(R.string.platform));
                            else
                                txt_plate.setText(plates.getPlatformName());
                        } else {
                            txt_plate.setText("");
                        }
                        sub_plate_rows.addView(view,child_params);
                        sublayout.addView(sub_plate_rows,new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
                holder.horizental_view2.addView(layout);
            }
        }

    }

    /**
     * Returns true when a group with this owner's stage name already exists, and false for a null
     * or empty list. Every group must have a non-null stage name.
     */
    private boolean isExistStage(List<DeliverableOwnerCopyDAO> listUnique, DeliverableOwnerDAO owner) {
        boolean isRole = false;
        if(listUnique!=null && listUnique.size()>0){
            for(DeliverableOwnerCopyDAO mRole:listUnique){
                if(mRole.getStageName().equals(owner.getStageName())){
                    isRole = true;
                    break;
                }
            }
        }
        return isRole;
    }
    /**
     * This is the platform-name counterpart of isExistStage, with the same rules for null or empty
     * lists and non-null names.
     */
    private boolean isExistPlatform(List<DeliverableOwnerCopyDAO> listUnique, DeliverableOwnerDAO owner) {
        boolean isRole = false;
        if(listUnique!=null && listUnique.size()>0){
            for(DeliverableOwnerCopyDAO mRole:listUnique){
                if(mRole.getPlatformName().equals(owner.getPlatformName())){
                    isRole = true;
                    break;
                }
            }
        }
        return isRole;
    }

    /**
     * Converts an owner to the copy type by a JSON round trip. Any exception is swallowed and null
     * is returned, so callers receive null on failure.
     */
    private DeliverableOwnerCopyDAO CopyFromOriginal(DeliverableOwnerDAO owner) {
        DeliverableOwnerCopyDAO copy_owner = null;
        try {
            copy_owner = new Gson().fromJson(owner.toJson(), DeliverableOwnerCopyDAO.class);
        } catch (Exception ee) {

        }
        return copy_owner;
    }

    /**
     * This uses the same stage grouping as GenerateDetailGridLayout, but hands the groups to
     * GenerateGridLayoutFinal.
     */
    private void GenerateGridLayout() {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        List<DeliverableOwnerCopyDAO> listUnique = new ArrayList<>();
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for(DeliverableOwnerDAO owner:listDeliverableOwnerCopy){
                if(!isExistStage(listUnique,owner)){
                    DeliverableOwnerCopyDAO mOwners = CopyFromOriginal(owner);
                    List<DeliverableOwnerCopyDAO> list = new ArrayList<>();
                    for(DeliverableOwnerDAO owner_plates:listDeliverableOwnerCopy){
                        if(owner.getStageName().equals(owner_plates.getStageName())){
                            list.add(CopyFromOriginal(owner_plates));
                        }
                    }
                    mOwners.setPlatforms(list);
                    listUnique.add(mOwners);
                }
            }
        }
        GenerateGridLayoutFinal(listUnique);
    }

    /**
     * Assigns the picked user to the first owner whose stage and platform both match
     * selected_owner, then redraws the grid. Nothing changes when selected_owner is null or no
     * owner matches. The change is made on the chosen source list itself.
     */
    public void UserSelected(final SelectUsersResultDAO user) {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for (DeliverableOwnerDAO owner : listDeliverableOwnerCopy) {
                if (selected_owner != null && owner.getStageName().equals(selected_owner.getStageName())
                        && owner.getPlatformName().equals(selected_owner.getPlatformName())) {
                    owner.setOwnerId(user.getUserId());
                    // The display name is first name, a space, then last name.
                    owner.setOwnerName(user.getUserFirstName() + " " + user.getUserLastName());
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }

    public void OwnerSelected(final SelectUsersResultDAO user) {
        // The tag keeps the whole user object next to the displayed name.
        holder.projectOwnerName.setText(user.getUserFirstName() + " " + user.getUserLastName());
        holder.projectOwnerName.setTag(user);
    }

    /**
     * Sets the checkbox flag on the first owner matching both the stage and platform of the given
     * owner, then redraws. A null owner or no match leaves everything unchanged.
     */
    public void UserCheckedBox(DeliverableOwnerDAO owner, boolean isChecked) {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for (DeliverableOwnerDAO mOwner : listDeliverableOwnerCopy) {
                if (owner != null && mOwner.getStageName().equals(owner.getStageName())
                        && mOwner.getPlatformName().equals(owner.getPlatformName())) {
                    mOwner.setCheckboxMarked(isChecked);
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }
    /**
     * Only the project's own owners are searched, never post's. The result is a new OwnerDAO with
     * the first match's id and name, or null when there is no project, no owners, or no match.
     */
    private OwnerDAO UpdateOwnerIfEditProject(String stagename,String platformname) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO mOwner : mProject.getListDeliverableOwners()) {
                if (mOwner != null && mOwner.getStageName().equals(stagename)
                        && mOwner.getPlatformName().equals(platformname)) {
                    OwnerDAO Owner = new OwnerDAO();
                    Owner.setOwnerId(mOwner.getOwnerId());
                    Owner.setOwnerName(mOwner.getOwnerName());
                    return Owner;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and requestCode is ignored. 101 carries a history entry and
        // 100 carries a picked project owner.
        if (resultCode == 101) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    try {
                        // A bad cast or any other exception here is logged rather than rethrown.
                        CreateNewProjectHistoryPostDAO response = (CreateNewProjectHistoryPostDAO) extras.getSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY);
                        if (response != null) {
                            // edit_history is assigned before the submit call, so it is already
                            // set when PostSubmitToServer runs. Nothing is submitted when there is
                            // no pending edit_post.
                            edit_history = response;
                            if(edit_post!=null)
                                // Submit to Server
                                PostSubmitToServer(edit_post);
                        }
                    } catch (Exception ex) {
                        ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage());
                    }
                }
            }

        }
        else {
            if (resultCode == 100) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Unlike the 101 branch, this branch has no try/catch around the cast.
                        SelectUsersResultDAO response = (SelectUsersResultDAO) extras.getSerializable(SelectUsersResultDAO.BUNDLE_KEY);
                        if (response != null) {
                            OwnerSelected(response);
                        }
                    }
                }

            }
        }


    }

    /**
     * The template request is sent without waiting. The response, any failure, and any exception
     * while building the call are all ignored.
     */
    public void CreateProjectFromTemplate(CreationProjectFromTemplateDAO dao){
        try {
            Retrofit call = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = call.create(ProjectAPI.class);
            api.ApplyProjectTemplate(dao).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        }catch (Exception ex){

        }
    }

    private void UpdateRequirementsSelctions(){
        // One adapter instance backs all six requirement fields. Its data is loaded now, but it is
        // attached only after the delay.
        final ArrayAdapter AdapterList = new ArrayAdapter
                (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectRequirementEnforcement"));
        // new Handler() binds to the calling thread's Looper, so the fields receive the adapter on
        // that thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.requirementsCostLevel.setAdapter(AdapterList);
                holder.requirementsEndDateLevel.setAdapter(AdapterList);
                holder.requirementsStartDateLevel.setAdapter(AdapterList);
                holder.requirementsPointsLevel.setAdapter(AdapterList);
                holder.requirementsEffortsLevel.setAdapter(AdapterList);
                holder.requirementsRevenueLevel.setAdapter(AdapterList);
            }
        },2000);

    }
    /**
     * Swipes are received but do nothing.
     */
    @Override
    public void onItemSwiped(int position) {

    }

    /**
     * This holds the fragment's view references in one place.
     */
    class ViewHolder {
        Toolbar toolbar;
        ImageButton ibToolbarBack, ibToolbarRight;
        TextView tvToolbarTitle;

        RecyclerView project_list, project_container_list, project_stages, plateform_list, stages_detail, platform_detail, owners_detail_list, owners_form_list, suggested_labels, added_labels, already_labels;
        LinearLayout stag_heading, owner_heading, stage_form, stage_img, label_heading, labels_form, label_img, project_calculation_heading, project_calculation_form, project_calculation_img, general_info_heading, gen_info_form, gen_step_img, owners_form, owner_img, deliverable_owner_detail, stages_platform_detail, labels_detail, general_detail, calculation_detail, owner_detail;
        LinearLayout stages_row, platform_row;
        ImageView stages_done, label_done, owner_done, cal_done, gen_done;
        LinearLayout horizental_view, horizental_view2;
        TextView stage_text, label_text, project_calculation_text, gen_step_text, owner_text;
        ImageView stage_img_close, label_img_close, gen_step_img_close, owner_img_close, project_calculation_img_close;
        LinearLayout progressbar;
        LinearLayout isStagesEnabledRow, isPlatformsEnabledRow;
        TextView add_stage, add_platefrom;
        Button stagebtnSave, labelbtnSave, calcuationbtnSave, genbtnSave, cancel_btn, btnSave;
        LinearLayout savBtn_box;
        LinearLayout buttons_row;
        LinearLayout isEffortEnabled_box, isPointsEnabled_box, isRevenueEnabled_box, isCostEnabled_box;
        LinearLayout cal_effort_row, cal_points_row_, cal_revenue_row, cal_cost_row;
        TextView prelstat, progressstat, pbstat, pdDate, pDate;
        LinearLayout isStagesEnabledRowData, isPlatformsEnabledRowData;
        TextView planning_type, type, plist, clist;
        TextView rpeffort, rppoints, rprevenue, rpcost;
        TextView peffort, ppoints, prevenue, pcost;

        TextView pgroup, powner,pname,pid;
        TextView dDate,sDate,plinkid;
        LinearLayout dDateRow,plinkidRow;

        TextView LabelsLabel, AddLabel_heading;
        ImageButton add_label_btn;
        AppCompatAutoCompleteTextView etSearchLabel;
        TextInputEditText projectName, projectExternalId, projectCat, startDate, dueDate;
        InstantAutoComplete projectOwnerName;
        TextView projectCode;
        InstantAutoComplete projectGroupName, projectPlan, projectProgressValue;
        InstantAutoComplete scope, requirementsStartDateLevel, requirementsCostLevel, requirementsPointsLevel, requirementsEffortsLevel, requirementsRevenueLevel, requirementsEndDateLevel;
        InstantAutoComplete requirementsRelativeLevel, requirementsBaseLevel;
        TextInputLayout projectNameLabel, projectOwnerNameLabel, projecCatLabel, projecPlanningLabel, projectProgressLabel, startDateLabel, dueDateLabel, scopeLabel, projectGroupLabel,
                requirementsStartDateLevelLabel, requirementsCostLevelLabel, requirementsPointsLevelLabel, requirementsEffortsLevelLabel, requirementsRevenueLevelLabel, requirementsEndDateLevelLabel,
                requirementsRelativeLevelLabel, requirementsBaseLevelLabel;
        NestedScrollView nested_scroll_view;
        TextView listshow_error, stages_error;

        LinearLayout points_input, effort_input, revenu_input, cost_input;

        TextInputEditText projectEffortHrs, projectEffort, projectPoints, projectRevenue, projectCost;
        TextView projectEffortHrsLabel, projectPointsLabel, projectCostLabel, projectReviewLabel;
        ImageView isRevenueEnabled, isCostEnabled, isEffortEnabled, isPointsEnabled, isStagesEnabled, isPlatformsEnabled;
        LinearLayout isRevenueEnabledRow, isCostEnabledRow, isEffortEnabledRow, isPointsEnabledRow;
        /**
         * Needs the fragment attached, because getActivity() and getContext() are used directly.
         * bContext must also be set, and ProjectApplication must already hold a project user for
         * the owner default at the end.
         */
        public ViewHolder(View view) {
            // Stored in the fragment, not in the holder, so the anonymous listeners below share
            // one instance.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            isRevenueEnabled_box = view.findViewById(R.id.isRevenueEnabled_box);
            isCostEnabled_box = view.findViewById(R.id.isCostEnabled_box);
            isEffortEnabled_box = view.findViewById(R.id.isEffortEnabled_box);
            isPointsEnabled_box = view.findViewById(R.id.isPointsEnabled_box);
            savBtn_box = view.findViewById(R.id.savBtn_box);

            // SRC_IN keeps each box background's shape and replaces its colour with the theme
            // colour. The four boxes must have a background in the layout, otherwise
            // getBackground() returns null and this throws.
            isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);

            horizental_view = view.findViewById(R.id.horizental_view);
            horizental_view2 = view.findViewById(R.id.horizental_view2);
            cal_revenue_row =  view.findViewById(R.id.cal_revenue_row);
            cal_cost_row =  view.findViewById(R.id.cal_cost_row);
            cal_effort_row =  view.findViewById(R.id.cal_effort_row);
            cal_points_row_ =  view.findViewById(R.id.cal_points_row_);
            plinkidRow =  view.findViewById(R.id.plinkidRow);
            dDateRow =  view.findViewById(R.id.dDateRow);

            add_label_btn = view.findViewById(R.id.add_label_btn);
            buttons_row = view.findViewById(R.id.buttons_row);
            labels_detail = view.findViewById(R.id.labels_detail);
            stages_platform_detail = view.findViewById(R.id.stages_platform_detail);
            owner_detail = view.findViewById(R.id.owner_detail);
            stages_row = view.findViewById(R.id.stages_row);
            platform_row = view.findViewById(R.id.platform_row);
            general_detail = view.findViewById(R.id.general_detail);
            pname = view.findViewById(R.id.pname);
            pid = view.findViewById(R.id.pid);
            pgroup = view.findViewById(R.id.pgroup);
            powner = view.findViewById(R.id.powner);
            sDate = view.findViewById(R.id.sDate);
            dDate = view.findViewById(R.id.dDate);
            type = view.findViewById(R.id.type);
            planning_type = view.findViewById(R.id.planning_type);
            plinkid = view.findViewById(R.id.plinkid);

            plist = view.findViewById(R.id.plist);
            clist = view.findViewById(R.id.clist);
            calculation_detail = view.findViewById(R.id.calculation_detail);
            prevenue = view.findViewById(R.id.prevenue);
            pcost = view.findViewById(R.id.pcost);
            peffort = view.findViewById(R.id.peffort);
            ppoints = view.findViewById(R.id.ppoints);
            rprevenue = view.findViewById(R.id.rprevenue);
            rpcost = view.findViewById(R.id.rpcost);
            rpeffort = view.findViewById(R.id.rpeffort);
            rppoints = view.findViewById(R.id.rppoints);
            pDate = view.findViewById(R.id.pDate);
            pdDate = view.findViewById(R.id.pdDate);
            pbstat = view.findViewById(R.id.pbstat);
            prelstat = view.findViewById(R.id.prelstat);
            progressstat = view.findViewById(R.id.progressstat);
            LabelsLabel = view.findViewById(R.id.LabelsLabel);
            AddLabel_heading = view.findViewById(R.id.AddLabel_heading);
            stages_done = view.findViewById(R.id.stages_done);
            label_done = view.findViewById(R.id.label_done);
            owner_done = view.findViewById(R.id.owner_done);
            cal_done = view.findViewById(R.id.cal_done);
            gen_done = view.findViewById(R.id.gen_done);
            stage_img_close = view.findViewById(R.id.stage_img_close);
            label_img_close = view.findViewById(R.id.label_img_close);
            gen_step_img_close = view.findViewById(R.id.gen_step_img_close);
            project_calculation_img_close = view.findViewById(R.id.project_calculation_img_close);
            suggested_labels = view.findViewById(R.id.suggested_labels);
            // A RecyclerView refuses a LayoutManager that is already attached to another
            // RecyclerView, so each label list gets a fresh FlexboxLayoutManager. Rows wrap and
            // items start at the left.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            suggested_labels.setLayoutManager(mProjectsLayout);

            added_labels = view.findViewById(R.id.added_labels);
            // Another new instance for the same reason. The field now holds this one and drops the
            // suggested_labels manager.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            added_labels.setLayoutManager(mProjectsLayout);

            already_labels =  view.findViewById(R.id.already_labels);
            // The third instance. After this line the field refers only to the already_labels
            // manager.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            already_labels.setLayoutManager(mProjectsLayout);

            points_input = view.findViewById(R.id.points_input);
            effort_input = view.findViewById(R.id.effort_input);
            cost_input = view.findViewById(R.id.cost_input);
            revenu_input = view.findViewById(R.id.revenu_input);
            stag_heading = view.findViewById(R.id.stag_heading);
            // The section headings start with a Boolean false tag, so code reading the tag finds a
            // Boolean rather than null before any click.
            stag_heading.setTag(false);
            owner_heading = view.findViewById(R.id.owner_heading);
            owner_heading.setTag(false);
            stage_form = view.findViewById(R.id.stage_form);
            stage_text = view.findViewById(R.id.stage_text);
            stage_img = view.findViewById(R.id.stage_img);
            label_heading = view.findViewById(R.id.label_heading);
            label_heading.setTag(false);
            labels_form = view.findViewById(R.id.labels_form);
            label_text = view.findViewById(R.id.label_text);
            label_img = view.findViewById(R.id.label_img);
            labelbtnSave = view.findViewById(R.id.labelbtnSave);
            stagebtnSave = view.findViewById(R.id.stagebtnSave);
            project_calculation_heading = view.findViewById(R.id.project_calculation_heading);
            project_calculation_heading.setTag(false);
            project_calculation_form = view.findViewById(R.id.project_calculation_form);
            project_calculation_text = view.findViewById(R.id.project_calculation_text);
            project_calculation_img = view.findViewById(R.id.project_calculation_img);
            projectProgressLabel = view.findViewById(R.id.projectProgressLabel);
            etSearchLabel = view.findViewById(R.id.etSearchLabel);
            calcuationbtnSave = view.findViewById(R.id.calcuationbtnSave);
            general_info_heading = view.findViewById(R.id.general_info_heading);
            general_info_heading.setTag(false);
            gen_info_form = view.findViewById(R.id.gen_info_form);
            gen_step_text = view.findViewById(R.id.gen_step_text);
            gen_step_img = view.findViewById(R.id.gen_step_img);
            // The field name and the resource id differ here (owners_form / owner_form). Search by
            // the id when matching this field to the layout.
            owners_form = view.findViewById(R.id.owner_form);
            owner_text = view.findViewById(R.id.owner_text);
            owner_img = view.findViewById(R.id.owner_img);
            // Bound to the same R.id.owner_detail as owner_detail above, so both fields are one
            // view. Visibility or content changes made through either show in both.
            deliverable_owner_detail = view.findViewById(R.id.owner_detail);
            owner_img_close = view.findViewById(R.id.owner_img_close);
            genbtnSave = view.findViewById(R.id.genbtnSave);
            cancel_btn = view.findViewById(R.id.cancel_btn);


            projectRevenue = view.findViewById(R.id.projectRevenue);
            projectCost = view.findViewById(R.id.projectCost);
            projectEffortHrs = view.findViewById(R.id.projectEffortHrs);
            projectEffort = view.findViewById(R.id.projectEffort);
            projectPoints = view.findViewById(R.id.projectPoints);

            isRevenueEnabledRow = view.findViewById(R.id.isRevenueEnabledRow);
            isCostEnabledRow = view.findViewById(R.id.isCostEnabledRow);
            isEffortEnabledRow = view.findViewById(R.id.isEffortEnabledRow);
            isPointsEnabledRow = view.findViewById(R.id.isPointsEnabledRow);
            isStagesEnabledRowData = view.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = view.findViewById(R.id.isPlatformsEnabledRowData);

            projectNameLabel = view.findViewById(R.id.projectNameLabel);
            projectOwnerNameLabel = view.findViewById(R.id.projectOwnerNameLabel);
            projecCatLabel = view.findViewById(R.id.projecCatLabel);
            projecPlanningLabel = view.findViewById(R.id.projecPlanningLabel);
            scopeLabel = view.findViewById(R.id.scopeLabel);
            startDateLabel = view.findViewById(R.id.startDateLabel);
            dueDateLabel = view.findViewById(R.id.dueDateLabel);
            projectEffortHrsLabel = view.findViewById(R.id.projectEffortHrsLabel);
            projectPointsLabel = view.findViewById(R.id.projectPointsLabel);
            projectCostLabel = view.findViewById(R.id.projectCostLabel);
            projectGroupLabel = view.findViewById(R.id.projectGroupLabel);
            projectReviewLabel = view.findViewById(R.id.projectReviewLabel);


            requirementsRevenueLevelLabel = view.findViewById(R.id.requirementsRevenueLevelLabel);
            requirementsCostLevelLabel = view.findViewById(R.id.requirementsCostLevelLabel);
            requirementsEffortsLevelLabel = view.findViewById(R.id.requirementsEffortsLevelLabel);
            requirementsPointsLevelLabel = view.findViewById(R.id.requirementsPointsLevelLabel);
            requirementsPointsLevelLabel = view.findViewById(R.id.requirementsPointsLevelLabel);
            requirementsStartDateLevelLabel = view.findViewById(R.id.requirementsStartDateLevelLabel);
            requirementsEndDateLevelLabel = view.findViewById(R.id.requirementsEndDateLevelLabel);
            requirementsBaseLevelLabel = view.findViewById(R.id.requirementsBaseLevelLabel);
            requirementsRelativeLevelLabel = view.findViewById(R.id.requirementsRelativeLevelLabel);
            projectProgressLabel = view.findViewById(R.id.projectProgressLabel);
            btnSave = view.findViewById(R.id.btnSave);
            isStagesEnabledRow = view.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = view.findViewById(R.id.isPlatformsEnabledRow);
            nested_scroll_view = view.findViewById(R.id.nested_scroll_view);
            // Hides the soft keyboard whenever the form scrolls, so an open keyboard does not
            // cover fields while the user moves through the sections.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Hide the soft keyboard while the form is scrolled
                    if(imm!=null && getView()!=null) {
                        // getView() is null before the fragment's view exists and after it is
                        // destroyed. The guard keeps a late scroll event from throwing.
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });
            stages_error = view.findViewById(R.id.stages_error);
            listshow_error = view.findViewById(R.id.listshow_error);

            progressbar = view.findViewById(R.id.progressbar);

            add_stage = view.findViewById(R.id.add_stage);
            add_platefrom = view.findViewById(R.id.add_platefrom);
            toolbar = view.findViewById(R.id.toolbar);
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            projectName = view.findViewById(R.id.projectName);
            projectCode = view.findViewById(R.id.projectCode);
            startDate = view.findViewById(R.id.startDate);
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new sheet is built on every tap. The result comes back through mHandler,
                    // and the "Start Date" / "Due Date" string tells which field it belongs to, so
                    // the handler must check the same literal text.
                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Start Date");
                    projectDateRangeFragmentBottomSheet.show();
                }
            });

            dueDate = view.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Due Date");
                    projectDateRangeFragmentBottomSheet.show();
                }
            });


            // Revenue, cost, effort and points start with a true tag and stages and platforms with
            // false. Code reading these tags can treat them as Booleans from the start.
            isRevenueEnabled = view.findViewById(R.id.isRevenueEnabled);
            isRevenueEnabled.setTag(true);
            isCostEnabled = view.findViewById(R.id.isCostEnabled);
            isCostEnabled.setTag(true);
            isEffortEnabled = view.findViewById(R.id.isEffortEnabled);
            isEffortEnabled.setTag(true);
            isPointsEnabled = view.findViewById(R.id.isPointsEnabled);
            isPointsEnabled.setTag(true);
            isStagesEnabled = view.findViewById(R.id.isStagesEnabled);
            isStagesEnabled.setTag(false);
            isPlatformsEnabled = view.findViewById(R.id.isPlatformsEnabled);
            isPlatformsEnabled.setTag(false);
            projectOwnerName = view.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Request code 100 is sent both as the "return_code" extra and as the
                    // startActivityForResult code. The fragment's result handling has to match 100
                    // to pick up the chosen owner.
                    Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("return_code", 100);
                    intent.putExtras(bundle);
                    // The fragment's own startActivityForResult is called, so the result arrives
                    // in this fragment's onActivityResult, not in the activity's.
                    startActivityForResult(intent, 100);
                }
            });
            projectExternalId = view.findViewById(R.id.projectExternalId);

            projectCat = view.findViewById(R.id.projectCat);
            projectCat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Open Bottomsheet
                    List<SelectionDAO> list = new ArrayList<>();
                    // With no categories loaded the list stays empty and the sheet is never shown.
                    if (categories != null && categories.size() > 0) {
                        for (CategoriesDAO dao : categories) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(dao.getTypeId());
                            selectionDAO.setName(dao.getTypeText());
                            try {
                                // The tag must be an Integer holding the selected type id. A null
                                // tag throws on unboxing and any other type throws on the cast.
                                // The catch absorbs both, so no entry is pre-selected.
                                int typeId = (int) holder.projectCat.getTag();
                                // Only ids above 0 count as a current selection. 0 or a negative
                                // value leaves every entry unselected.
                                if (typeId > 0) {
                                    if (dao.getTypeId() == typeId) {
                                        selectionDAO.setSelected(true);
                                    }
                                }
                            } catch (Exception ex) {
                            }
                            list.add(selectionDAO);
                        }

                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.type));
                        // Return code 5 marks this pick in the handler's result. Single selection
                        // and "radio" style mean at most one type comes back.
                        listOfSelectionDAO.setReturn_code(5);
                        listOfSelectionDAO.setMultipleSelection(false);
                        listOfSelectionDAO.setList(list);

                        ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, listOfSelectionDAO, "radio");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });

            projectPlan = view.findViewById(R.id.projectPlan);
            projectPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectPlan.showDropDown();
                }
            });

            requirementsBaseLevel = view.findViewById(R.id.requirementsBaseLevel);
            requirementsBaseLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsBaseLevel.showDropDown();
                }
            });

            requirementsRelativeLevel = view.findViewById(R.id.requirementsRelativeLevel);
            requirementsRelativeLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsRelativeLevel.showDropDown();
                }
            });

            projectProgressValue = view.findViewById(R.id.projectProgressValue);
            projectProgressValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectProgressValue.showDropDown();
                }
            });
            // Choosing a progress basis refreshes the calculation section right away, so the shown
            // rows match the new choice.
            projectProgressValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> view, View view1, int i, long l) {
                    UpdateCalculationViewAccordingToDropDown();
                }
            });
            projectGroupName = view.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectGroupName.showDropDown();
                }
            });
            scope = view.findViewById(R.id.scope);
            scope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    scope.showDropDown();
                }
            });



            requirementsRevenueLevel =  view.findViewById(R.id.requirementsRevenueLevel);
            requirementsRevenueLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // While progress is measured by Revenue, its level dropdown does not open. The
                    // match is a case-sensitive comparison with the literal "Revenue", so any
                    // other display text for that item (for example a translated string) lets the
                    // dropdown open.
                    if(!holder.projectProgressValue.getText().toString().equals("Revenue"))
                    {
                        requirementsRevenueLevel.showDropDown();
                    }
                }
            });

            requirementsEffortsLevel =  view.findViewById(R.id.requirementsEffortsLevel);
            requirementsEffortsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Same rule for effort: no dropdown while the progress value reads exactly
                    // "Effort".
                    if(!holder.projectProgressValue.getText().toString().equals("Effort"))
                    {
                        requirementsEffortsLevel.showDropDown();
                    }
                }
            });

            requirementsPointsLevel =  view.findViewById(R.id.requirementsPointsLevel);
            requirementsPointsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Same rule for points: no dropdown while the progress value reads exactly
                    // "Points".
                    if(!holder.projectProgressValue.getText().toString().equals("Points"))
                    {
                        requirementsPointsLevel.showDropDown();
                    }
                }
            });

            requirementsStartDateLevel =  view.findViewById(R.id.requirementsStartDateLevel);
            requirementsStartDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsStartDateLevel.showDropDown();
                }
            });



            requirementsEndDateLevel =  view.findViewById(R.id.requirementsEndDateLevel);
            requirementsEndDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsEndDateLevel.showDropDown();
                }
            });

            requirementsCostLevel =  view.findViewById(R.id.requirementsCostLevel);
            requirementsCostLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Same rule for cost: no dropdown while the progress value reads exactly
                    // "Cost".
                    if(!holder.projectProgressValue.getText().toString().equals("Cost"))
                    {
                        requirementsCostLevel.showDropDown();
                    }
                }
            });

            //-------------------------------------------------------------------------------------
            // Project Fragment Start
            //-------------------------------------------------------------------------------------
            project_list = view.findViewById(R.id.project_list);
            // The project list is shown as a two-column grid.
            mProjectsListShownLayout = new GridLayoutManager(bContext, 2);
            // Fixed size tells RecyclerView that adapter changes do not change the list's own
            // size, so it can skip a full relayout. Keep it only while the layout sizes this list
            // independently of its content.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsListShownLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            project_container_list = view.findViewById(R.id.project_container_list);
            mProjectsContainerListShownLayout = new GridLayoutManager(bContext, 2);
            project_container_list.setHasFixedSize(true);
            project_container_list.setLayoutManager(mProjectsContainerListShownLayout);
            project_container_list.setItemAnimator(new DefaultItemAnimator());
            project_container_list.setLayoutManager(mProjectsContainerListShownLayout);

            project_stages = view.findViewById(R.id.project_stages);
            // Each list below gets its own manager instance, since one manager cannot be shared
            // between RecyclerViews.
            mProjectsStageShownLayout = new LinearLayoutManager(bContext);
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());

            plateform_list =  view.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());

            stages_detail =  view.findViewById(R.id.stages_detail);
            // mProjectsPlatformLayout is overwritten for each of the three lists. The field ends
            // up holding only platform_detail's manager, while each list keeps its own.
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            stages_detail.setHasFixedSize(true);
            stages_detail.setLayoutManager(mProjectsPlatformLayout);
            stages_detail.setItemAnimator(new DefaultItemAnimator());

            platform_detail =  view.findViewById(R.id.platform_detail);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            platform_detail.setHasFixedSize(true);
            platform_detail.setLayoutManager(mProjectsPlatformLayout);
            platform_detail.setItemAnimator(new DefaultItemAnimator());

            owners_detail_list = view.findViewById(R.id.owners_detail_list);
            // mProjectsOwnerLayout is replaced again for owners_form_list below, so afterwards it
            // refers to that list's manager.
            mProjectsOwnerLayout = new LinearLayoutManager(bContext);
            owners_detail_list.setHasFixedSize(true);
            owners_detail_list.setLayoutManager(mProjectsOwnerLayout);
            owners_detail_list.setItemAnimator(new DefaultItemAnimator());

            owners_form_list = view.findViewById(R.id.owners_form_list);
            mProjectsOwnerLayout = new LinearLayoutManager(bContext);
            owners_form_list.setHasFixedSize(true);
            owners_form_list.setLayoutManager(mProjectsOwnerLayout);
            owners_form_list.setItemAnimator(new DefaultItemAnimator());
            //-------------------------------------------------------------------------------------
            // Project Fragment End
            //-------------------------------------------------------------------------------------



            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            // The owner defaults to the signed-in user. The tag holds the id as an Integer, the
            // same boxed type the projectCat handler unboxes with an int cast, so owner-tag
            // readers can use that pattern.
            projectOwnerName.setTag(Integer.valueOf(ProjectApplication.getInstance().getProjectUser().getUserId()));
        }}}
