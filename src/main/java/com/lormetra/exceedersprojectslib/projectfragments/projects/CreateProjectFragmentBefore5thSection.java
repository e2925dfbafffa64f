/*
 * Drives one form that creates a new project, or edits the project passed in the arguments, and
 * sends the result through ProjectAPI calls. The form has four sections: general, calculation,
 * labels, and stages with platforms. Each section's save button validates its fields into the
 * shared post object, collapses the form, shows a read-only summary and opens the next form; a
 * heading reopens its summary only once that section is completed. Date sheets, the type sheet and
 * stage/platform rows report back through mHandler, whose message holds a date string, a
 * SelectionDAO or a LoadResultDAO. The final save runs StageButton and then every validator before
 * CreateProjectButton submits. The save starts a chain of calls for types and then labels, and the
 * last label step finishes the activity.
 */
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
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Collections;
import java.util.Comparator;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.RecyclerItemTouchHelper;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import retrofit2.Callback;
import retrofit2.Response;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import com.google.gson.GsonBuilder;
import java.lang.reflect.Type;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryChangeSetPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectHistoryCurrentValuePostDAO;
import org.greenrobot.eventbus.EventBus;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.widget.AdapterView;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseAutoCodeResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssLabelsPostDAO;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AddSystemTagDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SettingExtraInfoESPDAO;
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

/**
 * Implements ProjectsCreateLabelsAdapter.ActionLabels so the label chips call mSelected, and
 * ItemTouchHelperInterface so drags in the stage and platform lists call onItemMove. Nearly all
 * state sits in fields that click listeners, Handler callbacks and Retrofit callbacks share. On
 * Android all of these run on the main thread, so the fields are read and written without locking.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels ,
        ItemTouchHelperInterface
{
    /**
     * Host activity, captured at the start of onCreateView. Adapters, resource lookups, dialogs
     * and the keyboard service all go through it, so it has to be set before the ViewHolder is
     * built and before any Retrofit callback runs.
     */
    Activity bContext;
    /**
     * Bundle key under which newInstance stores its type argument.
     */
    private static final String TYPE = "type";
    int year;
    int month;
    int day;
    int mHour;
    int mMinute;
    Calendar calendar;
    /**
     * Option sets from GetProjectList, grouped by form type (owners, scopes, requirement
     * enforcement levels, default stages). It is null until that response arrives. Before then the
     * RespectiveLoadData lookups fall back: the name list is empty, the object list is null, the
     * id is 0 and the name is "".
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Root view inflated in onCreateView and returned to the fragment framework.
     */
    View v_globale = null;
    Retrofit retrofit = null;
    //Call
    Call<ProjectListResultDAO> call = null;
    /**
     * Keyboard service, fetched in the ViewHolder constructor. It hides the soft keyboard on
     * scroll, on dropdown taps and before a new tag is created.
     */
    InputMethodManager imm = null;
    private RecyclerView.LayoutManager mProjectsListShownLayout;

    //RVAdapters
    private CreateProjectListShowAdapter projectListShownAdapter;
    //Stages ST
    private RecyclerView.LayoutManager mProjectsStageShownLayout;
    /**
     * Stage rows. The adapter is created lazily, either by the GetProjectList response or by the
     * first add_stage tap if that comes first. Each creation point checks for null, so a later
     * path keeps rows the user already has.
     */
    private CreateProjectStagesAdapter projectListStageAdapter;

    /**
     * Type associations loaded for an edited project; only GetProjectAssCategoryList sets this.
     * AssociateCategories later uses it to remove the old links before a newly chosen type is
     * linked.
     */
    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    /**
     * Ids of the currently associated types. UpdateViewAccordingly fills this list and a new pick
     * from the type sheet clears it. The projectCat picker only calls contains on it to preselect
     * rows, so repeated ids do not change the result.
     */
    List<Integer> alrady_associated_types_ids = new ArrayList<>();
    /**
     * Comma-joined names of the loaded type associations, or the empty string when none were
     * loaded. CreateProjectButton compares this with projectCat's text to decide whether to log a
     * "Project Type" change.
     */
    String associated_type = "";
    /**
     * Type chosen in the selection sheet and delivered through mHandler. It stays null until a
     * pick arrives, and null means AssociateCategories sends no new association.
     */
    SelectionDAO selection_types;
    /**
     * Groups from GetProjectGroupList. GetGroupId searches this list to turn the typed group name
     * into the id sent in post.
     */
    List<ProjectGroupsDAO> groups;
    /**
     * List choices decoded from the edited project's ListsToShow JSON in GetProjectListShow.
     */
    List<ListProjectDAO> settings;

    // Account for base relative progress
    List<String> base_relative_progress = new ArrayList<>();

    /**
     * Reassigned twice in each UpdateStagesView run, first for the stage summary and then for the
     * platform summary. This field keeps only the platform one.
     */
    private StagesPlatformAdapter stagesplatformAdapter;

    /**
     * Request body that the section validators build up. Each validator writes only the fields it
     * accepts, so values from earlier sections stay in place while a later section is still
     * invalid. The field is assigned once and never replaced, so it is never null and it carries
     * values across repeated save attempts.
     */
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();
    /**
     * Project id returned by AddProject or UpdateProject. The label link and unlink requests use
     * it, so they have to run after that response.
     */
    int EntityId = 0;
    //Holder Every Thing For Easier
    ViewHolder holder;
    /**
     * Reassigned three times in the ViewHolder constructor. Each label RecyclerView keeps its own
     * FlexboxLayoutManager, and this field ends up holding the last one.
     */
    private FlexboxLayoutManager mProjectsLayout;
    // Labels
    //RVAdapters
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    /**
     * Read-only copy of the chosen labels, shown in the labels summary. It is rebuilt from
     * mAssociatedAdapter whenever that summary is refreshed.
     */
    private ProjectsCreateLabelsAdapter mdetailAdapter;
    /**
     * Suggested labels, meaning every system tag for the project module. A new adapter is built on
     * each successful GetAllSystemLabels response.
     */
    private ProjectsCreateLabelsAdapter mSystemAdapter;
    //List Of All System Detail
    List<CategoriesDAO> categories;

    // Platform
    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    /**
     * Platform rows. The adapter is created lazily like the stage adapter, but it is attached to
     * plateform_list and built with the platform flag set to true.
     */
    private CreateProjectStagesAdapter projectListPlatformAdapter;

    /**
     * All system tags for the project module, null until GetAllSystemLabels succeeds. Typed label
     * text is matched against this list to choose between linking an existing tag and creating a
     * new one.
     */
    List<AllLabelsDAO> system_labeles = null;
    // Project passed in through the arguments when editing
    ProjectsDAO mProject;
    /**
     * The error dialog that PostSubmitToServer opens. Both of its buttons dismiss it and set this
     * field back to null.
     */
    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * Main-looper handler created near the end of onCreateView. The date sheets, the type sheet
     * and the stage/platform adapters post their results to it. The sheets read it only when they
     * are opened, by which time it is set.
     */
    Handler mHandler;

    /**
     * Labels removed through mSelected. After the project is saved, DeAssociativeTags sends these
     * as unlink requests using the association ids they carry.
     */
    List<AllLabelsDAO> deassicated_tags = new ArrayList<>();

    /**
     * Dropdown adapter over base_relative_progress, shared by the base, relative and progress
     * fields. It is replaced whenever GetProjectList or AddRemovedCalculations rebuilds the
     * choices.
     */
    ArrayAdapter<String> base_relaive_progress_adapter = null;

    /**
     * Completion flags for the four sections. A heading toggles its summary only while its flag is
     * true, and VerifyEnableSaveButton reads the flags to decide whether the final save is
     * enabled.
     */
    boolean isGenCompleted = false;
    boolean isCalculationCompleted = false;
    boolean isLabelsCompleted = false;
    boolean isStagesCompleted = false;

    /**
     * Called from mHandler with a raw timestamp. The field shows the formatted value and the tag
     * keeps the raw string, which GeneralButton sends and compares against the due date.
     */
    public void onStartDateSet(String date) {
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.startDate.setTag(date);
    }

    /**
     * Same split as the start date: formatted text in the field, raw timestamp in the tag for
     * GeneralButton's start/due check.
     */
    public void onDueDateSet(String date) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.dueDate.setTag(date);
    }

    /**
     * RecyclerItemTouchHelper calls this during a drag, and itemType picks which list moves. The
     * row is taken out at fromPosition and put back in at toPosition, so dragging row 0 to 2 in
     * [A,B,C] gives [B,C,A]. The new order matters because StageButton renumbers the sort indexes
     * from list order.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition, String itemType) {
        if (projectListStageAdapter != null && itemType.equals("stage")) {
            // A null or empty list is left as it is, but the adapter below is still notified.
            List<LoadResultDAO> listCopy = projectListStageAdapter.getAllItemList();
            if (listCopy != null && listCopy.size() > 0) {
                final LoadResultDAO obj = listCopy.get(fromPosition);

                if (obj != null) {
                    listCopy.remove(obj);
                    listCopy.add(toPosition, obj);
                }
            }

            // Edit mode reports the single move to the adapter; create mode redraws every row.
            if (mProject != null){
                projectListStageAdapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                projectListStageAdapter.notifyDataSetChanged();
            }
        }

        // Platform drags take the same steps against the platform adapter. A given itemType
        // matches at most one of the two branches.
        if (projectListPlatformAdapter != null && itemType.equals("platform")) {
            List<LoadResultDAO> listCopy = projectListPlatformAdapter.getAllItemList();
            if (listCopy != null && listCopy.size() > 0) {
                final LoadResultDAO obj = listCopy.get(fromPosition);

                if (obj != null) {
                    listCopy.remove(obj);
                    listCopy.add(toPosition, obj);
                }
            }

            if (mProject != null){
                projectListPlatformAdapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Puts only the type string into the arguments. onCreate reads mProject from a serializable
     * under ProjectsDAO.BUNDLE_KEY in the same arguments, and this factory does not add one.
     */
    public static CreateProjectFragmentBefore5thSection newInstance(String type) {
        CreateProjectFragmentBefore5thSection fragment = new CreateProjectFragmentBefore5thSection();

        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * mProject sets the mode for the whole fragment. Non-null means edit: prefilled fields,
     * UpdateProject, and history that lists only changed fields. Null means create.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    /**
     * The order of steps matters. The holder needs the activity for the keyboard service, and
     * SetUpToolbar reads the holder's toggle tags to seed base_relative_progress. The Retrofit
     * calls start before mHandler and mAssociatedAdapter exist. That works because their callbacks
     * are posted to the main thread and run after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If there is no activity yet, bContext stays null and any exception is swallowed.
        try { if (null != getActivity()) { bContext = getActivity(); }
        } catch (Exception e) { }


        v_globale = inflater.inflate(R.layout.fragment_create_projects_before_fifth_section, container, false);

        holder = new ViewHolder(v_globale);

        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // A stored theme id above zero is applied again. SetTheme does nothing unless bContext is
        // set and the fragment is added.
        if (ProjectConstants.ThemeId > 0) { SetTheme(ProjectConstants.ThemeId); }

        SetUpToolbar();

        // Requests option sets by form type, and the response fills datafilled. The names used by
        // lookups later in this class are ProjectOwners, ProjectScope,
        // ProjectRequirementEnforcement and DefaultProjectStages.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("ProjectScope","ProjectOwners", "ProjectRequirementEnforcement", "DefaultProjectStages","ProjectStates","","","","Types","","","","","","","","","","","","","","","","","","",""));
        // These five requests run independently and none waits for another.
        // GetProjectAssCategoryList chains into GetProjectCategoryList, and GetAllSystemLabels can
        // chain into GetAllLabelsLinkedWithProject.
        GetProjectListShow();
        GetProjectAssCategoryList();
        GetProjectGroupList();
        GetAllSystemLabels(true);

        // The first tap, while no platform adapter exists, builds one with a single blank editable
        // row (id 0, action 1). Later taps append a similar row. A row with id 0 is removed
        // outright when it reports a delete through mHandler, rather than being marked.
        holder.add_platefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // for platform

                if(projectListPlatformAdapter == null){

                    List<LoadResultDAO> list = new ArrayList<>();
                    LoadResultDAO row = new LoadResultDAO();
                    row.setId(0);
                    row.setName("");
                    row.setPercentage("");row.setCanEdit(true);
                    row.setCanDelete(true);
                    row.setActive(true);
                    row.setAction(1);
                    list.add(row);

                    projectListPlatformAdapter = new CreateProjectStagesAdapter(list, bContext, "", true, mProject, mHandler);
                    holder.plateform_list.setAdapter(projectListPlatformAdapter);
                    projectListPlatformAdapter.notifyDataSetChanged();
                }
                else{// add new one
                    LoadResultDAO row = new LoadResultDAO();
                    row.setId(0);row.setCanEdit(true);
                    row.setCanDelete(true);
                    row.setActive(true);
                    row.setAction(1);
                    row.setName("");
                    projectListPlatformAdapter.AddNew(row);
                }

            }
        });


        // Same pattern for stages, with sort index 0 on each new row. StageButton later renumbers
        // every row from 1 in list order, which replaces that 0.
        holder.add_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(projectListStageAdapter == null){
                    List<LoadResultDAO> list = new ArrayList<>();
                    LoadResultDAO row = new LoadResultDAO();
                    row.setId(0); row.setCanEdit(true);row.setCanDelete(true);row.setActive(true);row.setName("");
                    row.setPercentage("");
                    row.setAction(1);
                    row.setSortIndex(0);
                    list.add(row);

                    projectListStageAdapter = new CreateProjectStagesAdapter(list, bContext, "", false, mProject, mHandler);
                    holder.project_stages.setAdapter(projectListStageAdapter);
                    projectListStageAdapter.notifyDataSetChanged();
                    // Returning here keeps the first tap from also appending a second row.
                    return;
                }

                LoadResultDAO row = new LoadResultDAO();
                row.setId(0);row.setName("");row.setCanEdit(true);
                row.setCanDelete(true);
                row.setActive(true);
                row.setAction(1);
                row.setSortIndex(0);
                projectListStageAdapter.AddNew(row);
            }
        });


        // The toggle's on/off state is the Boolean tag on the ImageView, which StageButton reads;
        // the drawable only mirrors it. Switching off collapses the stage rows, and isUserChecked
        // passes the new state to the adapter.
        holder.isStagesEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_less_than_cost) {
                if ((boolean) holder.isStagesEnabled.getTag()) {
                    holder.isStagesEnabled.setTag(false);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.isStagesEnabledRowData, bContext);

                    if(projectListStageAdapter != null)
                        projectListStageAdapter.isUserChecked(false);
                }
                else{

                    holder.isStagesEnabled.setTag(true);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData,bContext);

                    if(projectListStageAdapter != null)
                        projectListStageAdapter.isUserChecked(true);
                }
            }
        });

        // Platform toggle with the same tag-as-state rule. StageButton reads isPlatformsEnabled's
        // tag when it builds the platform list.
        holder.isPlatformsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_lall) {
                if ((boolean) holder.isPlatformsEnabled.getTag()) {
                    holder.isPlatformsEnabled.setTag(false);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.isPlatformsEnabledRowData, bContext);

                    if(projectListPlatformAdapter != null)
                        projectListPlatformAdapter.isUserChecked(false);
                }
                else{

                    holder.isPlatformsEnabled.setTag(true);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData,bContext);

                    if(projectListPlatformAdapter != null)
                        projectListPlatformAdapter.isUserChecked(true);

                }
            }
        });


        // GeneralButton returns true on any error, so this branch means the general section
        // passed. The section is marked done, every other form and summary is collapsed, and the
        // calculation form opens. The general summary is then redrawn from post.
        holder.genbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!GeneralButton()){
                    isGenCompleted = true; // when done clicking once then it can be opend afterwards
                    holder.gen_step_text.setVisibility(View.GONE);
                    holder.gen_done.setVisibility(View.VISIBLE);
                    holder.gen_step_img.setVisibility(View.VISIBLE);
                    holder.gen_step_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form, bContext);

                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail, bContext);

                    ProjectsShared.getInstance().expand(holder.project_calculation_form, bContext);

                    // UpdateGeneralView ends with VerifyEnableSaveButton. For a new project that
                    // call enables btnSave, because isGenCompleted was just set.
                    UpdateGeneralView();

                    // In edit mode, if the general form was reopened (gen_step_img relabels
                    // genbtnSave as save changes), the calculation step is also put in its
                    // save-changes state. Its edit icon and done mark are hidden and its button is
                    // relabelled.
                    if(mProject != null && holder.genbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.project_calculation_img.setVisibility(View.GONE);
                        holder.cal_done.setVisibility(View.GONE);
                        holder.calcuationbtnSave.setText(bContext.getString(R.string.save_changes));
                    }

                    ProjectsShared.getInstance().expand(holder.general_detail, bContext);

                    holder.buttons_row.setVisibility(View.VISIBLE);
                }
                else{
                    // A failed check clears the flag, so the general heading stops toggling its
                    // summary and the done mark is hidden.
                    isGenCompleted = false;
                    holder.gen_step_text.setVisibility(View.VISIBLE);
                    holder.gen_done.setVisibility(View.GONE);
                }

            }
        });


        // CalculationButton writes the four metrics and every requirement level into post. When it
        // reports no error, the labels form and the calculation summary open and the other panels
        // collapse.
        holder.calcuationbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CalculationButton()){
                    isCalculationCompleted = true;// then next review could be available then
                    holder.project_calculation_text.setVisibility(View.GONE);
                    holder.cal_done.setVisibility(View.VISIBLE);
                    holder.project_calculation_img.setVisibility(View.VISIBLE);
                    holder.project_calculation_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);

                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.general_detail, bContext);

                    ProjectsShared.getInstance().expand(holder.labels_form, bContext);
                    ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);

                    UpdateCalculationView();

                    if(holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){

                    }

                    // Edit-mode carry-over, as in the general step: the labels step gets its
                    // save-changes state when the calculation button showed that label.
                    if(mProject != null && holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.label_img.setVisibility(View.GONE);
                        holder.label_done.setVisibility(View.GONE);
                        holder.labelbtnSave.setText(bContext.getString(R.string.save_changes));
                    }

                    holder.buttons_row.setVisibility(View.VISIBLE);

                }
                else{
                    isCalculationCompleted = false;
                    holder.project_calculation_img.setVisibility(View.GONE);
                    holder.project_calculation_text.setVisibility(View.VISIBLE);
                    holder.cal_done.setVisibility(View.GONE);
                }
            }
        });


        // LableButton never reports an error, so this branch runs on every tap. The chosen labels
        // are copied into a read-only summary adapter, and the stage form opens next.
        holder.labelbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LableButton()){

                    List<AllLabelsDAO> items = null;
                    if(mAssociatedAdapter != null)
                        items = mAssociatedAdapter.getAllItemList();

                    // The summary is rebuilt only when labels exist. With none chosen, any earlier
                    // summary adapter stays in place.
                    if(items != null && items.size() > 0){
                        mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext, null, true);
                        holder.already_labels.setAdapter(mdetailAdapter);
                        mdetailAdapter.AddAll(items);
                    }
                    // Marks labels completed so the label heading can toggle its summary from now
                    // on.
                    isLabelsCompleted = true;
                    holder.label_text.setVisibility(View.GONE);
                    holder.label_img.setVisibility(View.VISIBLE);
                    holder.label_done.setVisibility(View.VISIBLE);
                    holder.label_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);

                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);

                    ProjectsShared.getInstance().expand(holder.stage_form, bContext);
                    ProjectsShared.getInstance().expand(holder.labels_detail, bContext);

                    // In edit mode, after a save-changes pass through labels, the stage edit icon
                    // and done mark are hidden, because the stage form is now open.
                    if (mProject != null && holder.labelbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))) {
                        holder.stage_img.setVisibility(View.GONE);
                        holder.stages_done.setVisibility(View.GONE);
                    }

                    holder.buttons_row.setVisibility(View.VISIBLE);

                    // The final save state is checked again after each section step, because it
                    // depends on the completion flags.
                    VerifyEnableSaveButton();
                }
                else{
                    holder.label_done.setVisibility(View.GONE);
                    holder.label_text.setVisibility(View.VISIBLE);
                    holder.label_img.setVisibility(View.GONE);
                }
            }
        });



        // Closes the host activity without sending anything in post.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();
            }
        });


        // Headings toggle only a completed section's summary. The heading's Boolean tag holds the
        // expanded state; it starts false in the ViewHolder and UpdateViewAccordingly sets it true
        // in edit mode.
        holder.general_info_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isGenCompleted)
                    return;

                if ((boolean) holder.general_info_heading.getTag()) {

                    holder.general_info_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.general_detail, bContext);

                } else {
                    holder.general_info_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.general_detail, bContext);

                }
            }
        });

        // Same rule for the calculation summary, gated by isCalculationCompleted.
        holder.project_calculation_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCalculationCompleted)
                    return;

                if ((boolean) holder.project_calculation_heading.getTag()) {
                    holder.project_calculation_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail, bContext);
                } else {
                    holder.project_calculation_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);
                }
            }
        });

        // Same rule for the labels summary, gated by isLabelsCompleted.
        holder.label_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isLabelsCompleted)
                    return;

                if ((boolean) holder.label_heading.getTag()) {
                    holder.label_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);

                } else {
                    holder.label_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.labels_detail, bContext);

                }
            }
        });

        // Same rule for the stages/platform summary. isStagesCompleted is set by a passing final
        // save, or by stage_img in edit mode.
        holder.stag_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isStagesCompleted)
                    return;

                if ((boolean) holder.stag_heading.getTag()) {

                    holder.stag_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);

                } else {
                    holder.stag_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);

                }
            }
        });


        // Switches revenue in or out of the calculation. The tag is the state CalculationButton
        // checks, the revenue input collapses or expands, and AddRemovedCalculations adds or
        // removes "Revenue" from the base, relative and progress choices.
        holder.isRevenueEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_frequency) {
                if ((boolean) holder.isRevenueEnabled.getTag()) {
                    holder.isRevenueEnabled.setTag(false);
                    holder.isRevenueEnabled.setBackgroundDrawable(null);
                    holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);

                    AddRemovedCalculations("Revenue",false);

                } else{
                    holder.isRevenueEnabled.setTag(true);
                    holder.isRevenueEnabled.setBackgroundDrawable(null);
                    holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.revenu_input,bContext);

                    AddRemovedCalculations("Revenue",true);
                }
            }
        });




        // Cost toggle with the same three effects: tag state for CalculationButton, the cost input
        // collapsing or expanding, and "Cost" leaving or joining the progress choices.
        holder.isCostEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_auto) {
                if ((boolean) holder.isCostEnabled.getTag()) {
                    holder.isCostEnabled.setTag(false);
                    holder.isCostEnabled.setBackgroundDrawable(null);
                    holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.cost_input, bContext);

                    AddRemovedCalculations("Cost",false);

                } else {
                    holder.isCostEnabled.setTag(true);
                    holder.isCostEnabled.setBackgroundDrawable(null);
                    holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.cost_input,bContext);

                    AddRemovedCalculations("Cost",true);


                }
            }
        });

        // Effort toggle. When it is off, CalculationButton sends zero hours and zero minutes, and
        // "Effort" is removed from the progress choices.
        holder.isEffortEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_auto) {
                if ((boolean) holder.isEffortEnabled.getTag()) {
                    holder.isEffortEnabled.setTag(false);
                    holder.isEffortEnabled.setBackgroundDrawable(null);
                    holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.effort_input, bContext);

                    AddRemovedCalculations("Effort",false);

                } else {
                    holder.isEffortEnabled.setTag(true);
                    holder.isEffortEnabled.setBackgroundDrawable(null);
                    holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.effort_input,bContext);

                    AddRemovedCalculations("Effort",true);

                }
            }
        });

        // Points toggle. When it is off, CalculationButton sends zero points, and "Points" is
        // removed from the progress choices.
        holder.isPointsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_auto) {
                if ((boolean) holder.isPointsEnabled.getTag()) {
                    holder.isPointsEnabled.setTag(false);
                    holder.isPointsEnabled.setBackgroundDrawable(null);
                    holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.points_input, bContext);

                    AddRemovedCalculations("Points",false);

                } else {
                    holder.isPointsEnabled.setTag(true);
                    holder.isPointsEnabled.setBackgroundDrawable(null);
                    holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.points_input,bContext);

                    AddRemovedCalculations("Points",true);

                }
            }
        });

        // Reopens the general form from its summary. In edit mode a close icon appears and
        // genbtnSave is relabelled save changes; genbtnSave's handler compares that label to
        // decide whether to reset the calculation step as well.
        holder.gen_step_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.general_detail, bContext);
                ProjectsShared.getInstance().expand(holder.gen_info_form, bContext);
                holder.gen_done.setVisibility(View.GONE);
                holder.gen_step_img.setVisibility(View.GONE);
                if(mProject != null){
                    
                    holder.gen_step_img_close.setVisibility(View.VISIBLE);
                    holder.genbtnSave.setText(bContext.getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.gen_info_form, bContext);

            }
        });

        // Reopens the calculation form. In edit mode the button is relabelled, and the calculation
        // handler checks that label to carry the save-changes state on to labels.
        holder.project_calculation_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.calculation_detail, bContext);
                ProjectsShared.getInstance().expand(holder.project_calculation_form, bContext);

                holder.project_calculation_img.setVisibility(View.GONE);
                holder.project_calculation_text.setVisibility(View.GONE);

                if(mProject != null){

                    holder.project_calculation_img_close.setVisibility(View.VISIBLE);
                    holder.calcuationbtnSave.setText(bContext.getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.project_calculation_form, bContext);
            }
        });


        // Reopens the labels form. In edit mode labelbtnSave is relabelled save changes, and the
        // labels handler checks that label when it hides the stage markers.
        holder.label_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);
                ProjectsShared.getInstance().expand(holder.labels_form, bContext);

                holder.label_done.setVisibility(View.GONE);
                holder.label_img.setVisibility(View.GONE);

                if(mProject != null){

                    holder.label_img_close.setVisibility(View.VISIBLE);
                    holder.labelbtnSave.setText(bContext.getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.labels_form, bContext);
            }
        });

        // Reopens the stage form. In edit mode this alone marks stages completed and runs
        // VerifyEnableSaveButton, which enables btnSave, so an edit can be saved from here without
        // stepping through the other sections.
        holder.stage_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);
                ProjectsShared.getInstance().expand(holder.stage_form, bContext);

                holder.stages_done.setVisibility(View.GONE);
                holder.stage_img.setVisibility(View.GONE);

                if(mProject != null){

                    isStagesCompleted = true;
                    holder.stage_img_close.setVisibility(View.VISIBLE);
                    VerifyEnableSaveButton();
                }

            }
        });

        // Cancels a reopen in the UI only. The form collapses and the summary comes back, but
        // typed values stay in the fields and post is not touched.
        holder.gen_step_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                ProjectsShared.getInstance().expand(holder.general_detail, bContext);

                holder.gen_step_img.setVisibility(View.VISIBLE);
                holder.gen_step_img_close.setVisibility(View.GONE);
                
                ProjectsShared.getInstance().expand(holder.general_detail, bContext);

            }
        });

        // Same cancel for the calculation form. The summary returns and the edited numbers stay in
        // their fields until the next save.
        holder.project_calculation_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);

                holder.project_calculation_img.setVisibility(View.VISIBLE);
                holder.project_calculation_img_close.setVisibility(View.GONE);

                ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);

            }
        });


        // Collapses the labels form and shows the stages/platform summary and the labels summary.
        holder.label_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);

                holder.label_img.setVisibility(View.VISIBLE);
                holder.label_img_close.setVisibility(View.GONE);

                ProjectsShared.getInstance().expand(holder.labels_detail, bContext);


            }
        });

        // Collapses the labels summary and the stage form and shows the stages/platform summary.
        holder.stage_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);

                ProjectsShared.getInstance().collapse(holder.stage_form, bContext);

                holder.stage_img.setVisibility(View.VISIBLE);
                holder.stage_img_close.setVisibility(View.GONE);

                ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);

            }
        });

        if(mProject == null)// new project: show the general form right away
            holder.gen_info_form.setVisibility(View.VISIBLE);

        // Prefills or defaults every field. For a new project the base, relative and progress
        // fields get base_relative_progress.get(0), which is "Sprints" because SetUpToolbar put it
        // first.
        UpdateViewAccordingly();

        // Receives results from the date sheets, the type sheet and the stage/platform rows. Each
        // try block casts msg.obj to the one type it expects and swallows the ClassCastException
        // from any other type. So every message passes through all three blocks and only the
        // matching one acts.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try{
                    // A date message has the form "<date>_<title>". The part before the first
                    // underscore gets "T00:00:00Z" appended, and the title after it, "Start Date"
                    // or "Due Date", picks the field. A string with no underscore throws on index
                    // 1 and is dropped.
                    String dateData = (String)msg.obj;
                    if(dateData != null && dateData.length() > 0){
                        String[] datePickerType = dateData.split("_");
                        String date_given = datePickerType[0]+"T00:00:00Z";
                        if (datePickerType[1] != null && datePickerType[1].equals("Start Date")) {
                            onStartDateSet(date_given);
                        }
                        else if (datePickerType[1] != null && datePickerType[1].equals("Due Date"))
                            onDueDateSet(date_given);
                    }
                }
                catch (Exception ex){

                }
                try{
                    if(selection_types != null && msg.obj instanceof SelectionDAO){
                        // The field is cleared only for a SelectionDAO message, so a date string
                        // or a stage row keeps the current selection.
                        selection_types = null;
                    }
                    // A message whose obj is null also reaches this line and sets selection_types
                    // to null, which clears an earlier pick. A SelectionDAO replaces the type,
                    // clears the preselected ids and shows its name in projectCat.
                    selection_types = (SelectionDAO) msg.obj;
                    if(selection_types != null && selection_types != null){
                        alrady_associated_types_ids.clear();
                        String item_value = selection_types.getName();
                        holder.projectCat.setText(item_value);
                    }

                }
                catch (Exception e){}
                try{ // PLATEFROM
                    // Row messages. A row with an id above zero stays in the list and is marked
                    // with action 3. A row with id 0 is removed from the adapter by its sort
                    // index. Either way, the whole list is redrawn.
                    LoadResultDAO single_stage_plateform= (LoadResultDAO)msg.obj;
                    if(single_stage_plateform != null){
                        if(single_stage_plateform.isPlatform()){
                            if(projectListPlatformAdapter != null){

                                if(single_stage_plateform.getId() > 0)
                                    projectListPlatformAdapter.MarkAction(single_stage_plateform,3);
                                else{
                                    projectListPlatformAdapter.DeleteItem(single_stage_plateform.getSortIndex());
                                }
                                projectListPlatformAdapter.notifyDataSetChanged();
                            }
                        }
                        else{// STAGES
                            if(projectListStageAdapter != null){

                                if(single_stage_plateform.getId() > 0)
                                    projectListStageAdapter.MarkAction(single_stage_plateform,3);
                                else
                                    projectListStageAdapter.DeleteItem(single_stage_plateform.getSortIndex());

                                projectListStageAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                }
                catch (Exception ex){}
            }
        };

        // Only a new project asks the server for a generated code. An edit keeps the loaded code,
        // which UpdateViewAccordingly locks.
        if(mProject == null)
            GetAutoGenId();

        // Created after GetAllSystemLabels was started. Its response, and the linked-label lookup
        // that fills this adapter, both arrive later on the main thread, when the adapter exists.
        mAssociatedAdapter = new ProjectsCreateLabelsAdapter(bContext, this, false);
        holder.added_labels.setAdapter(mAssociatedAdapter);

        // Wires the label search box, the add button and the dropdown picks.
        SetUpSearch();

        // No section is completed yet in either mode, so btnSave gets the gray background and no
        // click listener has been set on it.
        VerifyEnableSaveButton();


        // Appended after SetUpToolbar's entries, so "None" comes after the metrics and index 0
        // stays "Sprints".
        base_relative_progress.add("None"); // setting up default values

        // Loads the ESP module settings into ProjectApplication and sets the user's ESP flags. The
        // form does not wait for this call.
        GetESPSettings();

        return v_globale;
    }

    /**
     * Collapses all four forms and all four summaries, so edit mode starts from a closed layout
     * before it expands the summaries it wants.
     */
    private void CollapseEveryThing(){
        ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
        ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
        ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
    }

    /**
     * Builds the read-only stage and platform summaries. Each list comes from post when non-empty,
     * after StageButton filled it, and from the loaded project otherwise. Entries named "Default"
     * are skipped, and each remaining entry becomes its name with "<percent>%", so a stage at 40
     * shows "40%".
     */
    private void UpdateStagesView(){
        List<KeyValueDAO> stagePostList= new ArrayList<>();
        List<CreateNewProjectStagesPostDAO> stagesList= null;
        // In edit mode StageButton puts only rows with a non-zero action into post. When any row
        // changed, this summary therefore lists only those rows.
        if (post.getProjectStages()!=null && post.getProjectStages().size()>0){
            stagesList=post.getProjectStages();
        }else if (mProject!=null && mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0) {
            stagesList=mProject.getProjectStages();
        }
        if(stagesList!=null && stagesList.size()>0){
            Collections.sort(stagesList, new Comparator<CreateNewProjectStagesPostDAO>() {
                @Override
                public int compare(CreateNewProjectStagesPostDAO o1, CreateNewProjectStagesPostDAO o2) {
                    if(o1.getSortIndex()> o2.getSortIndex())
                        return 0;
                    else
                        return -1;
                }
            });
            for(CreateNewProjectStagesPostDAO temp:stagesList){
                if(!temp.getStageName().equals("Default")) {
                    KeyValueDAO data = new KeyValueDAO();
                    data.setKey(temp.getStageName());
                    data.setValue(temp.getStagePercentage() + "%");
                    data.setActive(temp.isActive());
                    stagePostList.add(data);
                }
            }
        }
        // An empty result hides the stages row instead of showing an empty list.
        if(stagePostList.size()>0){
            holder.stages_row.setVisibility(View.VISIBLE);
            stagesplatformAdapter = new StagesPlatformAdapter(stagePostList, bContext);
            holder.stages_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
        }else{
            holder.stages_row.setVisibility(View.GONE);
        }

        List<KeyValueDAO> platFormPostList= new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> platformLists=null;

        // Platform summary, with the same choice between post and the loaded project.
        if (post.getProjectPlatforms()!=null && post.getProjectPlatforms().size()>0)
            platformLists=post.getProjectPlatforms();
        else if(mProject!=null && mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0)
            platformLists=mProject.getProjectPlatforms();

        if(platformLists!=null && platformLists.size()>0){
            Collections.sort(platformLists, new Comparator<CreateNewProjectPlatformPostDAO>() {
                @Override
                public int compare(CreateNewProjectPlatformPostDAO o1, CreateNewProjectPlatformPostDAO o2) {
                    if (o1.getSortIndex() > o2.getSortIndex())
                        return 0;
                    else
                        return -1;
                }
            });
            for (CreateNewProjectPlatformPostDAO temp : platformLists) {
                if(!temp.getPlatformName().equals("Default")) {
                    KeyValueDAO data = new KeyValueDAO();
                    data.setKey(temp.getPlatformName());
                    data.setValue(temp.getPlatformPercentage() + "%");
                    data.setActive(temp.isActive());
                    platFormPostList.add(data);
                }
            }
        }
        // An empty result hides the platform row the same way.
        if(platFormPostList.size()>0){
            holder.platform_row.setVisibility(View.VISIBLE);
            stagesplatformAdapter = new StagesPlatformAdapter(platFormPostList, bContext);
            holder.platform_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
        }else{
            holder.platform_row.setVisibility(View.GONE);
        }
        VerifyEnableSaveButton();
    }

    /**
     * Fills the calculation summary. For each metric, a positive value in post wins, and row
     * visibility follows the current toggle tag. Otherwise the loaded project's value and its
     * saved checked flag are used. Money is cast to int for display, so 1234.9 shows as "1234"
     * followed by the currency.
     */
    private void UpdateCalculationView(){
        if(post!=null && post.getRevenue()>0){
            holder.prevenue.setText((int) post.getRevenue()+" "+ProjectConstants.CURRENCY);
            if ((Boolean) holder.isRevenueEnabled.getTag()) holder.cal_revenue_row.setVisibility(View.VISIBLE);
            else holder.cal_revenue_row.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.prevenue.setText((int) mProject.getRevenue()+" "+ProjectConstants.CURRENCY);
            if (mProject.isRevenueChecked()) holder.cal_revenue_row.setVisibility(View.VISIBLE);
            else holder.cal_revenue_row.setVisibility(View.GONE);
        }
        if(post!=null && post.getCost()>0){
            holder.pcost.setText((int) post.getCost()+" "+ProjectConstants.CURRENCY);
            if ((Boolean) holder.isCostEnabled.getTag()) holder.cal_cost_row.setVisibility(View.VISIBLE);
            else holder.cal_cost_row.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.pcost.setText((int) mProject.getCost()+" "+ProjectConstants.CURRENCY);
            if (mProject.isCostChecked()) holder.cal_cost_row.setVisibility(View.VISIBLE);
            else holder.cal_cost_row.setVisibility(View.GONE);
        }
        if(post!=null && post.getEffortHours()>0 && post.getEffortMins()>0){
            holder.peffort.setText(post.getEffortHours()+" hrs "+post.getEffortMins()+" mins");
            if ((Boolean) holder.isEffortEnabled.getTag()) holder.cal_effort_row.setVisibility(View.VISIBLE);
            else holder.cal_effort_row.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.peffort.setText(mProject.getEffortHours()+" hrs "+mProject.getEffortMins()+" mins");
            if (mProject.isEffortsChecked()) holder.cal_effort_row.setVisibility(View.VISIBLE);
            else holder.cal_effort_row.setVisibility(View.GONE);
        }
        if(post!=null && post.getEffortPoints()>0){
            holder.ppoints.setText(post.getEffortPoints()+" points");
            if ((Boolean) holder.isPointsEnabled.getTag()) holder.cal_points_row_.setVisibility(View.VISIBLE);
            else holder.cal_points_row_.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.ppoints.setText(mProject.getEffortPoints()+" points");
            if (mProject.isPointsChecked()) holder.cal_points_row_.setVisibility(View.VISIBLE);
            else holder.cal_points_row_.setVisibility(View.GONE);
        }
        // Requirement level names come from the option sets, so they are blank until
        // GetProjectList has filled datafilled.
        UpdateRequirementSetup();
        // Base, relative and progress are shown by their stored text; post is tried first, then
        // the loaded project.
        if(post!=null && post.getRequirementBaseStatisticsLevelText()!=null && post.getRequirementBaseStatisticsLevelText().length()>0){
            holder.pbstat.setText(post.getRequirementBaseStatisticsLevelText());
        }else if(mProject!=null && mProject.getRequirementBaseStatisticsLevelText()!=null && mProject.getRequirementBaseStatisticsLevelText().length()>0){
            holder.pbstat.setText(mProject.getRequirementBaseStatisticsLevelText());
        }
        if(post!=null && post.getRequirementRelativeStatisticsLevelText()!=null && post.getRequirementRelativeStatisticsLevelText().length()>0){
            holder.prelstat.setText(post.getRequirementRelativeStatisticsLevelText());
        }else if(mProject!=null && mProject.getRequirementRelativeStatisticsLevelText()!=null && mProject.getRequirementRelativeStatisticsLevelText().length()>0){
            holder.prelstat.setText(mProject.getRequirementRelativeStatisticsLevelText());
        }
        if(post!=null && post.getProjectProgressTypeText()!=null && post.getProjectProgressTypeText().length()>0){
            holder.progressstat.setText(post.getProjectProgressTypeText());
        }else if(mProject!=null && mProject.getProjectProgressTypeText()!=null && mProject.getProjectProgressTypeText().length()>0){
            holder.progressstat.setText(mProject.getProjectProgressTypeText());
        }
        VerifyEnableSaveButton();
    }

    /**
     * Turns each stored requirement-level id into its ProjectRequirementEnforcement name for the
     * summary. An id of 0 or less counts as unset. post is tried first, then the loaded project,
     * and a field with no value from either is left unchanged.
     */
    private void UpdateRequirementSetup() {
        if(post!=null && post.getRequirementsRevenueLevel()>0){
            // RespectiveLoadDataName returns "" when the id is not in the option set, so an
            // unknown level shows as blank text.
            holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsRevenueLevel()));
        }else if(mProject!=null && mProject.getRequirementsRevenueLevel()>0){
            holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsRevenueLevel()));
        }
        if(post!=null && post.getRequirementsCostLevel()>0){
            holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsCostLevel()));
        }else if(mProject!=null && mProject.getRequirementsCostLevel()>0){
            holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsCostLevel()));
        }
        if(post!=null && post.getRequirementsEffortsLevel()>0){
            holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsEffortsLevel()));
        }else if(mProject!=null && mProject.getRequirementsEffortsLevel()>0){
            holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEffortsLevel()));
        }
        if(post!=null && post.getRequirementsPointsLevel()>0){
            holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsPointsLevel()));
        }else if(mProject!=null && mProject.getRequirementsPointsLevel()>0){
            holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsPointsLevel()));
        }
        if(post!=null && post.getRequirementsStartDateLevel()>0){
            // Start and end date requirement levels follow the same post-then-project lookup.
            holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsStartDateLevel()));
        }else if(mProject!=null && mProject.getRequirementsStartDateLevel()>0){
            holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsStartDateLevel()));
        }
        if(post!=null && post.getRequirementsEndDateLevel()>0){
            holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsEndDateLevel()));
        }else if(mProject!=null && mProject.getRequirementsEndDateLevel()>0){
            holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEndDateLevel()));
        }
    }

    /**
     * Fills the general summary. For each field, post is used when it holds a non-empty value and
     * the loaded project otherwise.
     */
    private void UpdateGeneralView(){
        if (post!=null && post.getProjectName()!=null && post.getProjectName().length()>0)
            holder.pname.setText(post.getProjectName());
        else if(mProject!=null && mProject.getProjectName()!=null && mProject.getProjectName().length()>0)
            holder.pname.setText(mProject.getProjectName());
        if (post!=null && post.getProjectCode()!=null && post.getProjectCode().length()>0)
            holder.pid.setText(post.getProjectCode());
        else if(mProject!=null && mProject.getProjectCode()!=null && mProject.getProjectCode().length()>0)
            holder.pid.setText(mProject.getProjectCode());
        if (post!=null && post.getGroupName()!=null && post.getGroupName().length()>0)
            holder.pgroup.setText(post.getGroupName());
        else if(mProject!=null && mProject.getGroupName()!=null && mProject.getGroupName().length()>0)
            holder.pgroup.setText(mProject.getGroupName());
        if (post!=null && post.getProjectOwnerName()!=null && post.getProjectOwnerName().length()>0)
            holder.powner.setText(post.getProjectOwnerName());
        else if(mProject!=null && mProject.getProjectOwnerName()!=null && mProject.getProjectOwnerName().length()>0)
            holder.powner.setText(mProject.getProjectOwnerName());
        if (post!=null){
            holder.type.setText(holder.projectCat.getText().toString());
        }
        else if(mProject!=null && mProject.getTypesAssociated()!=null && mProject.getTypesAssociated().size()>0){
            String type="";
            for(SelectionDAO temp:mProject.getTypesAssociated()){
                    if (type.length()==0) type=temp.getName();
                    else type+=","+temp.getName();
            }
            holder.type.setText(type);
        }

        // Due date and external id are optional in GeneralButton, so their rows are hidden when
        // neither source has a value.
        if (post!=null && post.getStartDate()!=null && post.getStartDate().length()>0){
            holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getStartDate(),false));
        }
        else if(mProject!=null && mProject.getStartDate()!=null && mProject.getStartDate().length()>0)
            holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(),false));
        if (post!=null && post.getDueDate()!=null && post.getDueDate().length()>0){
            holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getDueDate(),false));
            holder.dDateRow.setVisibility(View.VISIBLE);
        }
        else if(mProject!=null && mProject.getDueDate()!=null && mProject.getDueDate().length()>0) {
            holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
            holder.dDateRow.setVisibility(View.VISIBLE);
        }else
            holder.dDateRow.setVisibility(View.GONE);
        if (post!=null && post.getExternalId()!=null && post.getExternalId().length()>0){
            holder.plinkid.setText(post.getExternalId());
            holder.plinkidRow.setVisibility(View.VISIBLE);
        }
        else if(mProject!=null && mProject.getExternalId()!=null && mProject.getExternalId().length()>0) {
            holder.plinkid.setText(mProject.getExternalId());
            holder.plinkidRow.setVisibility(View.VISIBLE);
        }else
            holder.plinkidRow.setVisibility(View.GONE);
        // ListsToShow holds the JSON that GeneralButton writes, or the JSON loaded with the
        // project. The decoded names are title-cased and joined with ", ", so two lists come out
        // like "Backlog, Review". Unreadable JSON leaves the text empty.
        List<ListProjectDAO> listProjectDAOSelection=null;
        String lists="";
        Gson gson = new Gson();
        try{
            if(post!=null && post.getListsToShow()!=null && post.getListsToShow().length()>0)
                listProjectDAOSelection = gson.fromJson(post.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {}.getType());
            else if(mProject!=null)
                listProjectDAOSelection = gson.fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {}.getType());
        }catch (Exception e){
            // unreadable list data leaves the list text empty
        }

        if(listProjectDAOSelection!=null && listProjectDAOSelection.size()>0){
            for(ListProjectDAO temp:listProjectDAOSelection){
                if (lists.length()==0) lists=ProjectsShared.getInstance().toTitleCase(temp.getName());
                else lists+=", "+ProjectsShared.getInstance().toTitleCase(temp.getName());
            }
        }
        holder.plist.setText(lists);
        VerifyEnableSaveButton();
    }

    /**
     * Sets the titles and prefills the editable fields. In edit mode it then shows every section
     * as a summary. It runs from onCreateView and again when the project's type associations
     * arrive, so the second run rewrites the fields from mProject.
     */
    private void UpdateViewAccordingly() {


        if(mProject!=null)
        {
            holder.tvToolbarTitle.setText("Update Project");
            holder.btnSave.setText("Update Project");
        }
        else
        {
            holder.tvToolbarTitle.setText("Create Project");
            holder.btnSave.setText("Create Project");
        }

        if (mProject != null) {
            if( mProject.getExternalId()!=null && mProject.getExternalId().length()>0 )
            holder.projectExternalId.setText(mProject.getExternalId());

            holder.projectName.setText(mProject.getProjectName());
            holder.projectCode.setText(mProject.getProjectCode());
            // The code of an existing project cannot be edited.
            holder.projectCode.setEnabled(false);

            holder.projectCode.setEnabled(false);

            holder.projectOwnerName.setText(mProject.getProjectOwnerName());
            // The owner's id is kept in the tag, but GeneralButton looks the id up again from the
            // owner name.
            holder.projectOwnerName.setTag(Integer.valueOf(mProject.getProjectOwnerId()));

            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            // Raw timestamp in the tag and formatted text in the field, the same as
            // onStartDateSet.
            holder.startDate.setTag(mProject.getStartDate());

            if(mProject.getDueDate()!=null && mProject.getDueDate().length()>0 ) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                holder.dueDate.setTag(mProject.getDueDate());
            }
            // Revenue and cost are cast to whole numbers for the fields; effort hours and minutes
            // go into separate fields.
            holder.projectRevenue.setText("" + (int)mProject.getRevenue());
            holder.projectCost.setText("" + (int)mProject.getCost());
            holder.projectEffortHrs.setText("" + mProject.getEffortHours());
            holder.projectEffort.setText("" + mProject.getEffortMins());
            holder.projectPoints.setText("" + mProject.getEffortPoints());

            // A metric the project does not have checked gets a false toggle tag and a collapsed
            // input. A checked metric keeps its input as laid out.
            if (mProject.isRevenueChecked()) {
                holder.isRevenueEnabled.setTag(true);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isRevenueEnabled.setTag(false);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);
            }

            if (mProject.isCostChecked()) {
                holder.isCostEnabled.setTag(true);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isCostEnabled.setTag(false);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                ProjectsShared.getInstance().collapse(holder.cost_input, bContext);
            }

            if (mProject.isEffortsChecked()) {
                holder.isEffortEnabled.setTag(true);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isEffortEnabled.setTag(false);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                ProjectsShared.getInstance().collapse(holder.effort_input, bContext);
            }

            if (mProject.isPointsChecked()) {
                holder.isPointsEnabled.setTag(true);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isPointsEnabled.setTag(false);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                ProjectsShared.getInstance().collapse(holder.points_input, bContext);
            }

            // Base, relative and progress fields take the project's saved text when it is
            // non-empty; otherwise they keep whatever they show.
            if(mProject!=null && mProject.getRequirementBaseStatisticsLevelText()!=null && mProject.getRequirementBaseStatisticsLevelText().length()>0 )
                holder.requirementsBaseLevel.setText(mProject.getRequirementBaseStatisticsLevelText());

            if(mProject!=null && mProject.getRequirementRelativeStatisticsLevelText()!=null && mProject.getRequirementRelativeStatisticsLevelText().length()>0 )
                holder.requirementsRelativeLevel.setText(mProject.getRequirementRelativeStatisticsLevelText());

            if(mProject!=null && mProject.getProjectProgressTypeText()!=null && mProject.getProjectProgressTypeText().length()>0 )
                holder.projectProgressValue.setText(mProject.getProjectProgressTypeText());



        } else {
            // Defaults for a new project: every requirement level set to "not required", scope
            // "open", and the three progress fields set to the first choice.
            holder.requirementsRevenueLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEffortsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsPointsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsStartDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEndDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsCostLevel.setText(bContext.getString(R.string.not_required));
            holder.scope.setText(bContext.getString(R.string.open__));

            holder.requirementsBaseLevel.setText(base_relative_progress.get(0));
            holder.requirementsRelativeLevel.setText(base_relative_progress.get(0));
            holder.projectProgressValue.setText(base_relative_progress.get(0));


            // The start date defaults to the current date-time with "Z" appended. The tag holds
            // that raw value, which GeneralButton sends.
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(ProjectsShared.getInstance().GetCurrentDateTime()+ "Z", false));
            holder.startDate.setTag(ProjectsShared.getInstance().GetCurrentDateTime()+ "Z");


        }


        // Builds a comma-joined text from the associated types (two types give "A,B") and records
        // their ids for the type picker's preselection. The local string shadows the field and is
        // copied into it at the end.
        if (alrady_associated_types != null && alrady_associated_types.size() > 0) {
            String associated_type = "";
            for (ProjectsAssCategoriesDAO item : alrady_associated_types) {
                alrady_associated_types_ids.add(item.getTypeId());
                if (associated_type.length() == 0) {
                    associated_type = "" + item.getTypeText();
                } else {
                    associated_type = associated_type + "," + item.getTypeText();
                }
            }
            holder.projectCat.setText(associated_type);
            this.associated_type = associated_type;
        }

        // Edit mode: each section shows its summary with an edit icon, not a done mark. The
        // completion flags stay false until the user reopens a section and saves it, which keeps
        // btnSave gray at first.
        if (mProject != null) {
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
            ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);


            // Labels summary. The linked labels may not have arrived yet;
            // GetAllLabelsLinkedWithProject calls this method again when they do.
            UpdateLabelForEdit();

            holder.stag_heading.setTag(true);
            // Stages summary from the loaded project, since post holds no stages yet at this
            // point.
            UpdateStagesView();

            holder.stage_text.setVisibility(View.GONE);
            holder.stages_done.setVisibility(View.GONE);
            holder.stage_img.setVisibility(View.VISIBLE);
            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);
        }
        VerifyEnableSaveButton();
    }


    /**
     * Shows the labels section as a summary in edit mode. It copies the chosen labels into a new
     * read-only adapter when there are any, and sets the heading tag so the summary counts as
     * expanded.
     */
    private void UpdateLabelForEdit() {

        holder.label_heading.setTag(true);
        List<AllLabelsDAO> tempList = null;
        if (mAssociatedAdapter != null) {
            tempList = mAssociatedAdapter.getAllItemList();
        }



        if (tempList != null && tempList.size() > 0) {
            mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext, null, true);
            holder.already_labels.setAdapter(mdetailAdapter);

            mdetailAdapter.AddAll(tempList);

        }
        holder.label_text.setVisibility(View.GONE);
        holder.label_img.setVisibility(View.VISIBLE);
        holder.label_done.setVisibility(View.GONE);

        ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
        ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
        ProjectsShared.getInstance().expand(holder.labels_detail, bContext);
        VerifyEnableSaveButton();
    }


    /**
     * Applies the style to the activity theme and stores it as the global theme id, which
     * onCreateView of later instances applies again.
     */
    public void SetTheme(int themeId) {
        if (null != bContext && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;

        }
    }

    /**
     * Shows the toolbar with both image buttons invisible, then seeds base_relative_progress. In
     * edit mode the seeding reads the project's checked flags; in create mode it reads the toggle
     * tags, which the ViewHolder set to true. A new project therefore starts with Sprints,
     * Revenue, Cost, Effort and Points.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setVisibility(View.INVISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);


        // For Arabic the back arrow is turned 180 degrees so it points the other way in
        // right-to-left text.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


        // The list is empty on this first call, so "Sprints" lands at index 0.
        // AddRemovedCalculations resets fields to that entry and never removes it.
        if (base_relative_progress.size() == 0) {
            base_relative_progress.add("Sprints");
        }
        if (mProject != null) {

            if (mProject.isRevenueChecked()) {
                base_relative_progress.add("Revenue");
            }

            if (mProject.isCostChecked()) {
                base_relative_progress.add("Cost");
            }

            if (mProject.isEffortsChecked()) {
                base_relative_progress.add("Effort");
            }

            if (mProject.isPointsChecked()) {
                base_relative_progress.add("Points");


            }
        }
        else
        {

            if (  (Boolean) holder.isRevenueEnabled.getTag()) {
                base_relative_progress.add("Revenue");
            }

            if (  (Boolean) holder.isCostEnabled.getTag()) {
                base_relative_progress.add("Cost");
            }

            if (  (Boolean) holder.isEffortEnabled.getTag()) {
                base_relative_progress.add("Effort");
            }

            if ( (Boolean)holder.isPointsEnabled.getTag()) {
                base_relative_progress.add("Points");

            }
        }




    }

    /**
     * Loads the option sets into datafilled and builds everything that depends on them: the owner,
     * scope and requirement dropdowns, the requirement texts of an edited project, and the stage
     * and platform adapters. The loader is hidden on every outcome.
     */
    public void GetProjectList(LoadCreateProjectPostDAO mPost)
    {
        StartLoader();
        try
        {

            retrofit  = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI msvc = retrofit.create(ProjectAPI.class);
            msvc.GetAllOptionSetsForAForm(mPost).enqueue(new Callback<ProjectPreLoadResultDAO>()
            {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response)
                {
                    StopLoader();
                    if (response.isSuccessful())
                    {
                        if(response!=null&&response.body()!=null)
                        {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // datafilled has to be set before the RespectiveLoadData calls just below,
                        // because they read it.
                        datafilled = response.body();
                        // Dropdown choices are the option names in server order for each form
                        // type; a missing type gives an empty dropdown.
                        ArrayAdapter<String> ownsers_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectOwners"));
                        ArrayAdapter<String> scope_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectScope"));
                        ArrayAdapter<String> raw_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectRequirementEnforcement"));
                        if(base_relaive_progress_adapter!=null)
                        {
                            base_relaive_progress_adapter=null;
                        }
                        // Wraps base_relative_progress as it stands now: SetUpToolbar's entries
                        // plus "None".
                        base_relaive_progress_adapter= new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);
                        // Edit mode maps the project's scope and requirement ids to names. An id
                        // of zero counts as unset and leaves the default text.
                        if(mProject!=null&&mProject.getScope()>0)
                        {
                            holder.scope.setText(RespectiveLoadDataName("ProjectScope",mProject.getScope()));

                        }

                        if(mProject!=null&&mProject.getRequirementsRevenueLevel()>0)
                        {
                            holder.requirementsRevenueLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsRevenueLevel()));

                        }
                        if(mProject!=null&&mProject.getRequirementsEffortsLevel()>0)
                        {
                            holder.requirementsEffortsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEffortsLevel()));

                        }
                        if(mProject!=null&&mProject.getRequirementsPointsLevel()>0)
                        {
                            holder.requirementsPointsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsPointsLevel()));

                        }
                        if(mProject!=null&&mProject.getRequirementsStartDateLevel()>0)
                        {
                            holder.requirementsStartDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsStartDateLevel()));
                        }
                        if(mProject!=null&&mProject.getRequirementsEndDateLevel()>0)
                        {
                            holder.requirementsEndDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEndDateLevel()));
                        }
                        if(mProject!=null&&mProject.getRequirementsCostLevel()>0)
                        {
                            holder.requirementsCostLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsCostLevel()));
                        }
                        // In edit mode the summary's requirement names are filled now, because
                        // they were blank before datafilled arrived.
                        if(mProject!=null)
                        {
                            UpdateRequirementSetup();
                        }
                        final ArrayAdapter<String> owsers1234 = ownsers_adapter;
                        final ArrayAdapter<String> scope_adapter1234 = scope_adapter;
                        final ArrayAdapter<String> raw_adapter1234 = raw_adapter;
                        // The adapters are attached after a 2000 ms delay, through a Handler on
                        // the current thread (the main thread for these callbacks). The texts set
                        // above are already in place by then.
                        final Handler bghandler = new Handler();
                        bghandler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                holder.requirementsCostLevel.setAdapter(raw_adapter1234);
                                holder.requirementsEndDateLevel.setAdapter(raw_adapter1234);
                                holder.requirementsStartDateLevel.setAdapter(raw_adapter1234);
                                holder.requirementsPointsLevel.setAdapter(raw_adapter1234);
                                holder.requirementsEffortsLevel.setAdapter(raw_adapter1234);
                                holder.projectOwnerName.setAdapter(owsers1234);
                                holder.requirementsRevenueLevel.setAdapter(raw_adapter1234);
                                holder.scope.setAdapter(scope_adapter1234);
                                holder.requirementsBaseLevel.setAdapter(base_relaive_progress_adapter);
                                holder.requirementsRelativeLevel.setAdapter(base_relaive_progress_adapter);
                                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
                            }
                        },2000);



                        // Edit mode with saved stages: the rows are read-only copies of the
                        // project's stages, and a "Default" entry at index 0 is skipped. The
                        // percentages are summed; for example 60 and 40 give 100, which makes
                        // add_stage visible.
                        if(mProject!=null &&  mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0)
                        {

                            List<LoadResultDAO> listData = new ArrayList<>();
                            int percentage_count = 0;
                            int indexPos=0; // skip a leading "Default" entry
                            for(CreateNewProjectStagesPostDAO build : mProject.getProjectStages())
                            {
                                // The skip applies only at index 0, so a "Default" entry later in
                                // the list is copied like any other stage.
                                if(indexPos==0 && build.getStageName().equals("Default"))
                                {

                                }
                                else
                                {
                                    LoadResultDAO builder = new LoadResultDAO();
                                    // The saved stage id is kept so the handler can tell a saved
                                    // row (id above zero) from a new one, and so
                                    // IsStageNameChagned can match the row.
                                    builder.setId(build.getProjectStageId());
                                    builder.setName(build.getStageName());
                                    builder.setPercentage("" + build.getStagePercentage());
                                    percentage_count = percentage_count + build.getStagePercentage();
                                    builder.setCanEdit(false);
                                    builder.setCanDelete(false);
                                    builder.setActive(build.isActive());
                                    builder.setAction(build.getAction());
                                    builder.setSortIndex(build.getSortIndex());
                                    listData.add(builder);
                                }
                                indexPos++;
                            }
                            // The adapter is built only if none exists, so rows added by an
                            // earlier add_stage tap are kept. The drag helper is attached only on
                            // this path.
                            if (listData.size() > 0 && projectListStageAdapter == null)
                            {
                                projectListStageAdapter = new CreateProjectStagesAdapter(listData, bContext, "", false, mProject, mHandler);
                                holder.project_stages.setAdapter(projectListStageAdapter);
                                projectListStageAdapter.notifyDataSetChanged();
                                RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "stage");
                                ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                helper.attachToRecyclerView(holder.project_stages);
                                projectListStageAdapter.SetHelper(helper);
                            }

                            // Stages exist, so the toggle is turned on here. The project's own
                            // isStagesEnabled flag is applied after the platform block and can
                            // switch it back off.
                            holder.isStagesEnabled.setTag(true);
                            holder.isStagesEnabled.setBackgroundDrawable(null);
                            holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));

                            ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData,bContext);
                            if(projectListStageAdapter!=null)
                            {
                                projectListStageAdapter.isUserChecked(true);
                            }

                            if(percentage_count>=100)
                            {
                                holder.add_stage.setVisibility(View.VISIBLE);
                            }

                        }
                        else
                        {
                            // Create mode, or an edit without stages: the server's default stages
                            // become editable rows with action 0 and sort index 0. StageButton
                            // renumbers them later.
                            List<LoadResultDAO> listData = RespectiveLoadDataObject("DefaultProjectStages");
                            if(listData!=null && listData.size()>0)
                            {
                                for(LoadResultDAO dd : listData)
                                {
                                    dd.setCanDelete(true);
                                    dd.setCanEdit(true);
                                    dd.setActive(true);
                                    dd.setAction(0);
                                    dd.setSortIndex(0);
                                }
                                if (projectListStageAdapter == null)
                                {
                                    projectListStageAdapter = new CreateProjectStagesAdapter(listData, bContext, "", false, mProject, mHandler);
                                    holder.project_stages.setAdapter(projectListStageAdapter);
                                    projectListStageAdapter.notifyDataSetChanged();
                                    RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "stage");
                                    ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                    helper.attachToRecyclerView(holder.project_stages);
                                    projectListStageAdapter.SetHelper(helper);
                                }
                            }
                        }


                        // Edit mode with saved platforms takes the same steps as stages: it skips
                        // a "Default" entry at index 0, sums the percentages and turns the toggle
                        // on.
                        List<LoadResultDAO> listPlatformData = new ArrayList<>();
                        if(mProject!=null && mProject.getProjectPlatforms()!=null &&  mProject.getProjectPlatforms().size()>0)
                        {
                            int percentage_count = 0;
                            int indexPos=0; // skip a leading "Default" entry

                            for(CreateNewProjectPlatformPostDAO build : mProject.getProjectPlatforms())
                            {
                                if(indexPos==0 && build.getPlatformName().equals("Default"))
                                {

                                }
                                else {
                                    LoadResultDAO builder = new LoadResultDAO();
                                    builder.setId(build.getProjectPlatformId());
                                    builder.setName(build.getPlatformName());
                                    builder.setCanEdit(false);
                                    builder.setCanDelete(false);
                                    builder.setActive(build.isActive());
                                    builder.setAction(build.getAction());
                                    builder.setSortIndex(build.getSortIndex());
                                    builder.setPercentage("" + build.getPlatformPercentage());
                                    // The platform percentage total decides whether add_platefrom
                                    // is shown; a total of 100 or more, such as 70 and 30, shows
                                    // it.
                                    percentage_count = percentage_count + build.getPlatformPercentage();
                                    listPlatformData.add(builder);
                                }
                                indexPos++;
                            }
                            if (projectListPlatformAdapter == null)
                            {
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatformData, bContext, "", true , mProject ,mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                projectListPlatformAdapter.notifyDataSetChanged();
                                RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "platform");
                                ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                helper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(helper);
                            }

                            holder.isPlatformsEnabled.setTag(true);
                            holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));


                            ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData,bContext);
                            if(projectListPlatformAdapter!=null)
                            {
                                projectListPlatformAdapter.isUserChecked(true);
                            }

                            if(percentage_count >= 100)
                            {
                                holder.add_platefrom.setVisibility(View.VISIBLE);
                            }

                        }
                        else
                        {

                            // Without saved platforms the list starts with one blank editable row,
                            // which has no drag helper problem because the helper is attached
                            // below.
                            LoadResultDAO builder=new LoadResultDAO();
                            builder.setId(0);
                            builder.setCanEdit(true);
                            builder.setCanDelete(true);
                            builder.setActive(true);
                            builder.setAction(0);
                            builder.setSortIndex(0);
                            builder.setName("");
                            listPlatformData.add(builder);

                            if (projectListPlatformAdapter == null)
                            {
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatformData, bContext, "", true , mProject ,mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                projectListPlatformAdapter.notifyDataSetChanged();
                                RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "platform");
                                ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                helper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(helper);
                            }
                        }








                        // The project's saved enable flags override the toggle states set above,
                        // because these blocks run last.
                        if (mProject != null)
                        {
                            if (mProject.isStagesEnabled() == false)
                            {
                                holder.isStagesEnabled.setTag(false);
                                holder.isStagesEnabled.setBackgroundDrawable(null);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable( R.drawable.ic_icon_control_toggle_off));


                                holder.isStagesEnabledRowData.setVisibility(View.GONE);
                                if(projectListStageAdapter!=null)
                                {
                                    projectListStageAdapter.isUserChecked(false);
                                }
                            }
                            else
                            {
                                holder.isStagesEnabled.setTag(true);
                                holder.isStagesEnabled.setBackgroundDrawable(null);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));


                                holder.isStagesEnabledRowData.setVisibility(View.VISIBLE);
                                if(projectListStageAdapter!=null)
                                {
                                    projectListStageAdapter.isUserChecked(true);
                                }
                            }
                        }
                        if (mProject != null)
                        {
                            // The same override for platforms: a disabled project hides the rows
                            // and tells the adapter through isUserChecked.
                            if (mProject.isPlatformsEnabled() == false)
                            {
                                holder.isPlatformsEnabled.setTag(false);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable( R.drawable.ic_icon_control_toggle_off));

                                holder.isPlatformsEnabledRowData.setVisibility(View.GONE);
                                if(projectListPlatformAdapter!=null)
                                {
                                    projectListPlatformAdapter.isUserChecked(false);
                                }
                            }
                            else
                            {
                                holder.isPlatformsEnabled.setTag(true);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));

                                holder.isPlatformsEnabledRowData.setVisibility(View.VISIBLE);
                                if(projectListPlatformAdapter!=null)
                                {
                                    projectListPlatformAdapter.isUserChecked(true);
                                }
                            }
                        }

                    }
                }

                // On failure only the loader is hidden; the dropdowns get no adapters and the
                // stage and platform adapters stay as they were.
                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t)
                {
                    StopLoader();
                }
            });
        }
        catch (Exception e)
        {
            StopLoader();
        }
    }
    /**
     * In edit mode, loads the types linked to the project, stores them and runs
     * UpdateViewAccordingly again to show them. On every outcome, including failure and an
     * exception, it then loads the global type list that the type picker needs.
     */
    public void GetProjectAssCategoryList() {
        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
        //******	******	******	******	******	******	******                          Project was null for create therefore we will directly hit get global categories API
        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
        if (mProject==null)
        {
            GetProjectCategoryList();
            return;
        }

        try {
            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            ProjectsAssCategoryPostDAO dao=new ProjectsAssCategoryPostDAO();
            // The request is scoped to this project id under the "project" module.
            dao.setEntityId(mProject.getProjectId());
            dao.setModule("project");
            Call<ResponseProjectsAssCategoriesPostDAO> call=service.GetAllTypesAssociatedToEntity(dao);
            call.enqueue(new Callback<ResponseProjectsAssCategoriesPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssCategoriesPostDAO> call, Response<ResponseProjectsAssCategoriesPostDAO> response) {
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // An empty result keeps alrady_associated_types null, so
                        // AssociateCategories later takes its no-existing-links path.
                        if(response!=null && response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            alrady_associated_types = response.body().getResult();
                            UpdateViewAccordingly();
                        }

                    }
                    // Reached after any HTTP status, so the type list loads even when the
                    // associations request was rejected.
                    GetProjectCategoryList();
                }

                @Override
                public void onFailure(Call<ResponseProjectsAssCategoriesPostDAO> call, Throwable t) {
                    GetProjectCategoryList();
                }
            });
        }
        catch (Exception ex)
        {
            GetProjectCategoryList();
        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void GetProjectCategoryList() {
        // Fills categories, the list the projectCat picker shows. Until it arrives, tapping
        // projectCat does nothing. Failures are ignored.
        try {
            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            Call<ResponseCategoriesDAO> call=service.GetAllTypes();
            call.enqueue(new Callback<ResponseCategoriesDAO>() {
                @Override
                public void onResponse(Call<ResponseCategoriesDAO> call, Response<ResponseCategoriesDAO> response) {
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Only a non-empty result replaces categories; an empty one leaves the
                        // field as it was.
                        if(response!=null && response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            categories=response.body().getResult();
                        }

                    }
                }
                @Override
                public void onFailure(Call<ResponseCategoriesDAO> call, Throwable t) {
                }
            });
        }
        catch (Exception ex)
        {

        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void GetProjectGroupList() {
        // Loads the groups for the group dropdown and picks the group name shown at first.
        StartLoader();
        try {
            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            Call<ProjectGroupsResponseListDAO> call=service.GetAllGroups();
            call.enqueue(new Callback<ProjectGroupsResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectGroupsResponseListDAO> call, Response<ProjectGroupsResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Group titles are added in both branches, so the dropdown always lists
                        // every group that came back.
                        final List<String> myList = new ArrayList<>();
                        if(response!=null && response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            groups = response.body().getResult();
                            //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                            //******	******	******	******	******	******	******                          Use the project's group if it already has one
                            //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                            String DefaultGroupName="";
                            // Edit mode keeps the project's group name even if the returned list
                            // has no such title.
                            if(mProject!=null && mProject.getGroupName()!=null) {
                                for (ProjectGroupsDAO s : groups) myList.add(s.getTitle());
                                DefaultGroupName = mProject.getGroupName();
                                holder.projectGroupName.setText(DefaultGroupName);
                            }
                            else {
                                // For a new project the last group flagged isDefault wins. With
                                // groups A and B both flagged, B is shown; with none flagged, the
                                // field is left empty.
                                for (ProjectGroupsDAO s : groups) {
                                    myList.add(s.getTitle());
                                    //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                    //******	******	******	******	******	******	******                          Check if group is marked as default
                                    //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                    if (s.isDefault()) {
                                        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                        //******	******	******	******	******	******	******                          Set default group
                                        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                        DefaultGroupName = s.getTitle();
                                    }
                                }
                                if (DefaultGroupName.length() > 0)
                                    holder.projectGroupName.setText(DefaultGroupName);
                            }
                        }
                        // The adapter is attached after 2000 ms. With an empty result it holds an
                        // empty list.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, myList);
                                holder.projectGroupName.setAdapter(myAdapter);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectGroupsResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }
        catch (Exception ex)
        {
            StopLoader();
        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private int GetGroupId(String name)
    {
        // Matches case-insensitively after trimming, so " design " finds a group titled "Design".
        // An unknown name or an unloaded list gives 0, which GeneralButton sends as the group id.
        if(groups!=null && groups.size()>0) {
            for (ProjectGroupsDAO s : groups) {
                if (name.toLowerCase().trim().equals(s.getTitle().toLowerCase().trim())) {
                    return s.getGroupId();
                }
            }
        }
        return 0;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void GetProjectListShow() {
        // Loads all user-defined lists. Lists whose id appears in the edited project's ListsToShow
        // JSON are marked checked. GeneralButton later reads the choices through
        // getAllICheckedtemList.
        try {

            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            Call<ResponseListShowlResultDAO> call=service.GetAllLists();
            call.enqueue(new Callback<ResponseListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseListShowlResultDAO> call, Response<ResponseListShowlResultDAO> response) {
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // An empty result builds no adapter, so GeneralButton finds
                        // projectListShownAdapter null and reports an error.
                        if(response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            if(mProject!=null && mProject.getListsToShow()!=null && mProject.getListsToShow().length()>0)
                            {
                                try {
                                    Type listType = new TypeToken<List<ListProjectDAO>>() {}.getType();
                                    settings= new Gson().fromJson(mProject.getListsToShow(), listType);
                                    if(settings ==null || settings.size()==0)
                                    {}
                                    else {
                                        // Each returned list is compared with every saved entry,
                                        // and the scan stops at the first id match.
                                        for (ListShowlResultDAO ver : response.body().getResult()) {
                                            for (ListProjectDAO objs : settings) {
                                                if (objs.getId() == ver.getListId()) {
                                                    ver.setUserChecked(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                catch (Exception ex)
                                {
                                }
                            }
                            projectListShownAdapter = new CreateProjectListShowAdapter(response.body().getResult(),bContext, "");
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
        }
        catch (Exception ex)
        {
        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void StartLoader() {
        // One shared progress view with no counter. The first response that calls StopLoader hides
        // it, even while other requests are still running.
        this.holder.progressbar.setVisibility(View.VISIBLE);
    }
    public void StopLoader() {
        this.holder.progressbar.setVisibility(View.GONE);
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private List<String> RespectiveLoadData( String name)
    {
        // Returns the option names for one form type from datafilled, in server order. An unknown
        // type or missing data gives an empty list, so dropdowns built from it are empty rather
        // than null.
        List<String> data=new ArrayList<>();
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    if(dao.getFormType().equals(name)) {
                        if(dao.getResult()!=null && dao.getResult().size()>0) {
                            for (LoadResultDAO val : dao.getResult())
                                data.add(val.getName());
                        }
                        // Only the first group with a matching form type is read.
                        break;
                    }
                }
            }
        }
        return data;
    }
    /**
     * Returns the option objects of the first group whose form type matches, or null when
     * datafilled is missing or no group matches. The caller checks for null before using it.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject( String name)
    {
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    if(dao.getFormType().equals(name)) {
                        return dao.getResult();
                    }
                }
            }
        }
        return null;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private int GetID( String name)
    {
        // Fixed ids for the progress choices: Revenue 1, Cost 2, Effort 3, Points 4, Sprints 0,
        // None 5. Null, empty or any other text also gives 0, the same as Sprints.
        if(name!=null && name.length()>0)
        {
            switch (name) {
                case "Revenue":
                    return 1;
                case "Cost":
                    return 2;
                case "Effort":
                    return 3;
                case "Points":
                    return 4;
                case "Sprints":
                    return 0;
                case "None":
                    return 5;
            }
        }
        return 0;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private int RespectiveLoadDataID( String form,String name)
    {
        // Finds the id of the option whose name matches exactly within the given form type, or 0
        // when nothing matches or nothing is loaded. The break leaves only the inner loop, so if
        // the form type appeared twice a match in the later group would win.
        int type=0;
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    if(dao.getFormType().equals(form)) {
                        if(dao.getResult()!=null && dao.getResult().size()>0) {
                                for (LoadResultDAO val : dao.getResult()) {
                                    if(val.getName().equals(name)) {
                                        type = val.getId();
                                        break;
                                    }
                                }
                        }
                    }
                }
            }
        }
        return type;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private String RespectiveLoadDataName(String form, int id)
    {
        // Reverse of RespectiveLoadDataID: the name for an id within a form type, or "" when it is
        // not found. The callers here pass only positive ids.
        String name="";
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    if(dao.getFormType().equals(form)) {
                        if(dao.getResult()!=null && dao.getResult().size()>0) {
                            for (LoadResultDAO val : dao.getResult()) {
                                if(val.getId()==id) {
                                    name = val.getName();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return name;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private boolean GeneralButton() {
        // Validates the general fields and writes each valid one into post; returns true if any
        // field failed. Every check runs even after a failure, so all error hints show at once,
        // and the fields that passed are already in post.
        boolean err=false;
        if(holder.projectName.getText().toString().length()==0)
        {
            err=true;
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError("Please Provide Project Name");
        }
        else
        {
            holder.projectNameLabel.setErrorEnabled(false);
            post.setProjectName(holder.projectName.getText().toString());
        }
        // The describe value is always sent empty from this form.
        post.setDescribeValue("");
        // The project code has no error label; an empty code turns the text red instead. Edit mode
        // disables this field, so the loaded code is what gets sent.
        if(holder.projectCode.getText().toString().length()==0)
        {
            err=true;
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.red));

        }
        else
        {
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.black));
            post.setProjectCode(holder.projectCode.getText().toString());
        }

        // A group name is required, but it need not be in the loaded list: an unmatched name is
        // sent with group id 0.
        if(holder.projectGroupName.getText().toString().length()==0)
        {
            err=true;
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError("Please Provide Project Group");
        }
        else
        {
            holder.projectGroupLabel.setErrorEnabled(false);
            int groupId = 0;
            try
            {
                groupId = GetGroupId(holder.projectGroupName.getText().toString());
            }
            catch (Exception ex)
            {
                groupId = 0;
            }
            post.setGroupId(groupId);
            post.setGroupName(holder.projectGroupName.getText().toString());
        }
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Project Owner
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.projectOwnerName.getText().toString().length()==0)
        {
            // Owner is required. An empty field shows the hint and skips the owner lookup.
            err=true;
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setErrorIconDrawable(null);
            holder.projectOwnerNameLabel.setError("Please Provide Project Owner");

        }
        else
        {
            holder.projectOwnerNameLabel.setErrorEnabled(false);
            // The owner defaults to the current user, then the typed name is looked up in the
            // ProjectOwners options. A name missing from that list gives id 0; the default user id
            // survives only if the lookup throws.
            int OwnerID = ProjectApplication.getInstance().getProjectUser().getUserId();
            String ProjectownerName =  ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName();
            try
            {
                OwnerID = RespectiveLoadDataID("ProjectOwners", holder.projectOwnerName.getText().toString());
                ProjectownerName =  holder.projectOwnerName.getText().toString();
            }
            catch (Exception ex)
            {
            }
            post.setProjectOwnerId(OwnerID);
            post.setProjectOwnerName(ProjectownerName);

        }
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Start date
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.startDate.getText().toString().length()==0)
        {
            // An empty start date blocks the section; the tag is read only when the field has
            // text.
            err=true;
            holder.startDateLabel.setErrorEnabled(true);
            holder.startDateLabel.setErrorIconDrawable(null);
            holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));

        }
        else
        {
            holder.startDateLabel.setErrorEnabled(false);
            // The raw timestamp from the tag is sent, not the formatted text in the field.
            String startDate = (String) holder.startDate.getTag();
            post.setStartDate(startDate);

        }



        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Due date
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.dueDate.getText().toString().length()>0)
        {

            // The due date is optional. When given, it has to pass ValidStartAndEndDate against
            // the start tag. Scope becomes 2 with a valid due date and 1 without one. An invalid
            // due date leaves scope and the stored due date as they were.
            String startDate = (String) holder.startDate.getTag();
            String duedate = (String) holder.dueDate.getTag();
            if(!ProjectsShared.getInstance().ValidStartAndEndDate(startDate,duedate))
            {
                err=true;
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
            }
            else
            {
                holder.dueDateLabel.setErrorEnabled(false);
                post.setDueDate(duedate);
                post.setScope(2);

            }
        }
        else
        {

            post.setScope(1);
        }
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Project cat
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.projectCat.getText().toString().length()==0)
        {
            // Only the presence of a type is checked here. The chosen type is not stored in post;
            // AssociateCategories sends it after the save.
            err=true;
            holder.projecCatLabel.setErrorEnabled(true);
            holder.projecCatLabel.setErrorIconDrawable(null);
            holder.projecCatLabel.setError(bContext.getString(R.string.plz_provide_type));

        }
        else
        {
            holder.projecCatLabel.setErrorEnabled(false);
        }

        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// External Id
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        String externalID = holder.projectExternalId.getText().toString();
        // An empty external id is stored as "", which CreateProjectButton compares with the loaded
        // value.
        if(externalID!=null && externalID.length()>0)
        {
            post.setExternalId(externalID);
        }
        else
        {

            post.setExternalId("");
        }

        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// User Defined List
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(projectListShownAdapter!=null && projectListShownAdapter.getAllICheckedtemList().size()!=0)
        {
            // The checked lists are stored as pretty-printed JSON of id and description, the same
            // shape UpdateGeneralView and GetProjectListShow decode as ListProjectDAO.
            List<ListShowlResultDAO> allChecked = projectListShownAdapter.getAllICheckedtemList();
            List<ListProjectDAO> settings = new ArrayList<>();
            if(allChecked!=null && allChecked.size()>0)
            {
                for (ListShowlResultDAO dao2 : allChecked)
                {
                    ListProjectDAO setting = new ListProjectDAO();
                    setting.setId(dao2.getListId());
                    setting.setName(dao2.getListDescription());
                    settings.add(setting);
                }
            }

            // Pretty printing only adds whitespace. The decoders here parse the text back with
            // Gson, so the layout does not matter to them.
            Gson json = new GsonBuilder().setPrettyPrinting().create();
            String str=json.toJson(settings);
            post.setListsToShow(str);

        }
        else
        {
            // No list selected counts as an error
            err=true;
        }
        return err;
    }



    /**
     * Validates the calculation section into post and returns true on any error. A metric that is
     * switched off is sent unchecked with value 0; a metric that is switched on must be filled.
     * All requirement levels and the three progress choices are required whatever the toggles say.
     */
    private boolean CalculationButton() {

        boolean Haserror = false;

        //Revenue
        if ((boolean) holder.isRevenueEnabled.getTag()) {
            // Revenue is parsed as a double, so "1500" becomes 1500.0; the summary later shows it
            // cast to int.
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setVisibility(View.VISIBLE);
                Haserror = true;
            } else {
                holder.projectReviewLabel.setVisibility(View.GONE);
                post.setRevenueChecked(true);
                post.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
            }
        } else {
            post.setRevenueChecked(false);
            post.setRevenue(0.0);
        }
        //Cost
        if ((boolean) holder.isCostEnabled.getTag()) {
            // Cost follows the same rule: it is required only when its toggle is on, and otherwise
            // it is sent as 0.0 and unchecked.
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setVisibility(View.VISIBLE);
                Haserror = true;
            } else {
                holder.projectCostLabel.setVisibility(View.GONE);
                post.setCostChecked(true);
                post.setCost(Double.parseDouble(holder.projectCost.getText().toString()));
            }
        } else {
            post.setCostChecked(false);
            post.setCost(0.0);
        }
        //Effort
        if ((boolean) holder.isEffortEnabled.getTag()) {
            // Hours and minutes share one label, and the minutes check runs second. Its message
            // wins when both are empty, and the label is hidden only when both are filled.
            if (holder.projectEffortHrs.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText("Provide Hrs");
                Haserror = true;
            } else {
                post.setEffortsChecked(true);
                post.setEffortHours(Integer.parseInt(holder.projectEffortHrs.getText().toString()));
                holder.projectEffortHrsLabel.setVisibility(View.GONE);
            }
            // The minutes check reuses the hours label. With hours "5" and minutes empty, the
            // label shows "Provide Mins" and the section fails.
            if (holder.projectEffort.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText("Provide Mins");
                Haserror = true;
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
        //Points
        if ((boolean) holder.isPointsEnabled.getTag()) {
            // Points are parsed as an int and are required only while the points toggle is on.
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setVisibility(View.VISIBLE);
                Haserror = true;
            } else {
                post.setPointsChecked(true);
                post.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                holder.projectPointsLabel.setVisibility(View.GONE);
            }
        } else {
            post.setPointsChecked(false);
            post.setEffortPoints(0);
        }

        //requirements
        if (holder.requirementsRevenueLevel.getText().toString().length() == 0) {
            // Requirement levels are stored as ids looked up by name in
            // ProjectRequirementEnforcement. A name not in that list is stored as 0, which the
            // summary later treats as unset.
            holder.requirementsRevenueLevelLabel.setErrorEnabled(true);
            holder.requirementsRevenueLevelLabel.setErrorIconDrawable(null);
            holder.requirementsRevenueLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsRevenueLevelLabel.setErrorEnabled(false);
            post.setRequirementsRevenueLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsRevenueLevel.getText().toString()));
        }

        // Cost requirement level: required, stored as its option id.
        if (holder.requirementsCostLevel.getText().toString().length() == 0) {
            holder.requirementsCostLevelLabel.setErrorEnabled(true);
            holder.requirementsCostLevelLabel.setErrorIconDrawable(null);
            holder.requirementsCostLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsCostLevelLabel.setErrorEnabled(false);
            post.setRequirementsCostLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsCostLevel.getText().toString()));
        }

        if (holder.requirementsEffortsLevel.getText().toString().length() == 0) {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(true);
            holder.requirementsEffortsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(false);
            post.setRequirementsEffortsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEffortsLevel.getText().toString()));
        }

        if (holder.requirementsPointsLevel.getText().toString().length() == 0) {
            holder.requirementsPointsLevelLabel.setErrorEnabled(true);
            holder.requirementsPointsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsPointsLevelLabel.setErrorEnabled(false);
            post.setRequirementsPointsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsPointsLevel.getText().toString()));
        }

        if (holder.requirementsStartDateLevel.getText().toString().length() == 0) {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(true);
            holder.requirementsStartDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(false);
            post.setRequirementsStartDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsStartDateLevel.getText().toString()));
        }

        if (holder.requirementsEndDateLevel.getText().toString().length() == 0) {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(true);
            holder.requirementsEndDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(false);
            post.setRequirementsEndDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEndDateLevel.getText().toString()));
        }

        // Base statistics level is required even when its only choices are Sprints and None.
        if (holder.requirementsBaseLevel.getText().toString().length() == 0) {
            holder.requirementsBaseLevelLabel.setErrorEnabled(true);
            holder.requirementsBaseLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsBaseLevelLabel.setErrorEnabled(false);
            // Base, relative and progress choices are stored both as GetID's fixed id and as text.
            // "Cost" gives id 2 and text "Cost", and the summary shows the text.
            post.setRequirementBaseStatisticsLevelId(GetID(holder.requirementsBaseLevel.getText().toString()));
            post.setRequirementBaseStatisticsLevelText(holder.requirementsBaseLevel.getText().toString());
        }

        // Relative statistics level, stored the same way as base: GetID id plus the text.
        if (holder.requirementsRelativeLevel.getText().toString().length() == 0) {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(true);
            holder.requirementsRelativeLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(false);
            post.setRequirementRelativeStatisticsLevelId(GetID(holder.requirementsRelativeLevel.getText().toString()));
            post.setRequirementRelativeStatisticsLevelText(holder.requirementsRelativeLevel.getText().toString());
        }

        //project progress
        if (holder.projectProgressValue.getText().toString().length() == 0) {
            // The progress field has no icon reset, unlike the first two requirement labels; only
            // the error text is set.
            holder.projectProgressLabel.setErrorEnabled(true);
            holder.projectProgressLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.projectProgressLabel.setErrorEnabled(false);
            post.setProjectProgressTypeId(GetID(holder.projectProgressValue.getText().toString()));
            post.setProjectProgressTypeText(holder.projectProgressValue.getText().toString());
        }

        return Haserror;
    }

    /**
     * Labels are optional. The method only hides the hint when at least one label is chosen, and
     * it returns false in every case.
     */
    private boolean LableButton() {
        boolean Haserror = false;
        if (mAssociatedAdapter!=null){
            if (mAssociatedAdapter.getAllItemList().size()!=0)
                holder.LabelsLabel.setVisibility(View.GONE);
        }
        return Haserror;
    }


    /**
     * Builds post's stage and platform lists from the two adapters and validates them; returns
     * true on the first failure, usually after showing a dialog. Rows are renumbered from 1 in
     * list order, and the new index is written back to the adapter rows. In edit mode only rows
     * with a non-zero action are sent. When a list is switched off, a single "Default" entry at
     * 100% is sent instead.
     */
    private boolean StageButton() {

        // Cleared before each run, because the same post is reused across save attempts and this
        // method can run twice per save.
        post.setStagesChanged(false);

        post.setStagesEnabled((boolean) holder.isStagesEnabled.getTag());

        List<CreateNewProjectStagesPostDAO> createNewStages = new ArrayList<>();
        List<CreateNewProjectStagesPostDAO> createNewStages_returnType = new ArrayList<>();

        if (post.isStagesEnabled()) {

            if (projectListStageAdapter != null) {
                // An enabled toggle with an empty list fails without any message.
                if (projectListStageAdapter.getAllItemList() == null || projectListStageAdapter.getAllItemList().size() == 0) {
                    return true;
                }
            }

            if (projectListStageAdapter != null) {
                // The adapter's list is read directly, so the renumbering below also changes the
                // rows the adapter holds.
                List<LoadResultDAO> projectListStage = projectListStageAdapter.getAllItemList();
                List<String> stageNames = new ArrayList<>();
                int val = 1;
                Double stageTotal = 0.0;

                if (projectListStage != null && projectListStage.size() > 0) {
                    for (LoadResultDAO stagelootup : projectListStage) {
                        // Names are collected lowercased for the duplicate and "default" checks
                        // below.
                        stageNames.add(stagelootup.getName().toLowerCase());
                        CreateNewProjectStagesPostDAO createNewStagesPostDAO = new CreateNewProjectStagesPostDAO();

                        // A percentage that does not parse, including an empty field, counts as 0.
                        int percentage = 0;
                        try {
                            percentage = Integer.parseInt(stagelootup.getPercentage());
                        } catch (Exception ignore) {
                        }
                        createNewStagesPostDAO.setStageName(stagelootup.getName());
                        createNewStagesPostDAO.setActive(stagelootup.isActive());
                        createNewStagesPostDAO.setAction(stagelootup.getAction());
                        // The new index is written to the adapter row before IsStageNameChagned
                        // compares it with the saved index. A stage saved at index 1 that now sits
                        // second gets 2 and counts as changed.
                        stagelootup.setSortIndex(val);
                        createNewStagesPostDAO.setSortIndex(val);
                        createNewStagesPostDAO.setStagePercentage(percentage);
                        stageTotal += percentage;

                        // New projects send every row with ids 0, and the current name doubles as
                        // the old name.
                        if (mProject == null) {
                            createNewStagesPostDAO.setProjectId(0);
                            createNewStagesPostDAO.setProjectStageId(0);
                            createNewStagesPostDAO.setOldStageName(stagelootup.getName());
                        } else {
                            createNewStagesPostDAO.setProjectId(mProject.getProjectId());
                            createNewStagesPostDAO.setProjectStageId(stagelootup.getId());

                            // A renamed or moved stage is sent with action 2 and its saved name as
                            // the old name, and the stagesChanged flag is raised.
                            String sname = IsStageNameChagned(stagelootup);
                            if (sname != null) {
                                createNewStagesPostDAO.setAction(2);
                                post.setStagesChanged(true);
                                createNewStagesPostDAO.setOldStageName(sname);
                            }
                        }
                        // Edit mode sends only rows with a non-zero action.
                        // createNewStages_returnType keeps every row for the active-row check
                        // below.
                        if(mProject!=null) {
                            if(createNewStagesPostDAO.getAction()!=0)
                                createNewStages.add(createNewStagesPostDAO);
                        }else
                            createNewStages.add(createNewStagesPostDAO);

                        createNewStages_returnType.add(createNewStagesPostDAO);
                        val++;
                    }
                    // stagesChanged also turns true when the number of rows differs from the saved
                    // list, or when a saved stage's action differs from its row's action.
                    if (mProject != null) {
                        if (mProject.getProjectStages() != null) {
                            if (projectListStage.size() != mProject.getProjectStages().size()) {
                                post.setStagesChanged(true);
                            } else if (mProject.getProjectStages().size() > 0) {
                                for (CreateNewProjectStagesPostDAO stage : mProject.getProjectStages()) {
                                    for (LoadResultDAO l : projectListStage) {
                                        if (stage.getProjectStageId() == l.getId()) {
                                            if (stage.getAction() != l.getAction()) {
                                                post.setStagesChanged(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A total above 100 fails and exactly 100 passes: 40+30+50 = 120 fails, 40+60
                // passes.
                if (stageTotal > 100) {
                    holder.stages_error.setText("Total percentage: 100%");
                    holder.stages_error.setVisibility(View.VISIBLE);
                    ProjectsShared.getInstance().DialogForAllInOne("Stages Percentage", "Total percentage should be less than 100.", bContext.getString(R.string.ok), "", false, "", bContext);
                    return true;
                }
                // At least one row has to be active. The check covers all rows, not only those
                // being sent.
                Boolean suc = false;
                if (createNewStages_returnType.size() > 0) {
                    for (CreateNewProjectStagesPostDAO c : createNewStages_returnType) {
                        if (c.isActive()) {
                            suc = true;
                        }
                    }
                    if (!suc) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages), bContext.getString(R.string.atleast_one_stage_should_active), "Ok", "", false, "", bContext);
                        return true;
                    }
                }

                // Names are compared lowercased, so "Design" and "design" clash, and a row named
                // default in any case is refused. When both problems occur, the message found last
                // is shown: with [x, x, default] the Default message wins.
                suc = false;
                String message = "";
                if (stageNames.size() > 0)
                    for (int k = 0; k < stageNames.size(); k++) {
                        for (int l = k + 1; l < stageNames.size(); l++) {
                            if (stageNames.get(k).toLowerCase().equals(stageNames.get(l).toLowerCase())) {
                                message = "Two stages shouldn't have same name";
                                suc = true;
                                break;
                            }
                        }
                        if (stageNames.get(k).toLowerCase().equals("default")) {
                            message = "Stage name shouldn't have Default name";
                            suc = true;
                            break;
                        }
                    }
                if (suc) {
                    ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages), message, bContext.getString(R.string.ok), "", false, "", bContext);
                    return true;
                }
            }
        } else {
            // Stages switched off on a new project: one Default stage at 100% with action 1 is
            // sent.
            if (mProject == null) {
                CreateNewProjectStagesPostDAO createNewStagesPostDAO = new CreateNewProjectStagesPostDAO();
                createNewStagesPostDAO.setProjectId(0);
                createNewStagesPostDAO.setProjectStageId(0);
                createNewStagesPostDAO.setActive(true);
                createNewStagesPostDAO.setAction(1);
                createNewStagesPostDAO.setSortIndex(0);
                createNewStagesPostDAO.setStageName("Default");
                createNewStagesPostDAO.setOldStageName("Default");
                createNewStagesPostDAO.setStagePercentage(100);
                createNewStages.add(createNewStagesPostDAO);
            } else if (mProject != null) {
               if(post.isStagesEnabled()!=mProject.isStagesEnabled()){
                   if (mProject.getProjectStages() != null) {
                       if (mProject.getProjectStages().size() > 0) {
                           if (mProject.getProjectStages().get(0).getStageName().equals("Default")) {
                               mProject.getProjectStages().get(0).setStagePercentage(100);
                               mProject.getProjectStages().get(0).setAction(2);
                               mProject.getProjectStages().get(0).setActive(true);
                               mProject.getProjectStages().get(0).setSortIndex(0);
                               createNewStages.add(mProject.getProjectStages().get(0));
                           }
                       }
                   }
               }
            }
        }
        // The stage checks passed. The list, which can be empty in edit mode, is stored before the
        // platforms are built the same way.
        holder.stages_error.setVisibility(View.GONE);
        post.setProjectStages(createNewStages);
        post.setPlatformsChanged(false);
        // The platform toggle's tag is read the same way as the stage toggle's.
        post.setPlatformsEnabled((boolean) holder.isPlatformsEnabled.getTag());
        List<CreateNewProjectPlatformPostDAO> createNewPlatform = new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> createNewPlatform_returnType = new ArrayList<>();

        if (post.isPlatformsEnabled()) {
            if (projectListPlatformAdapter != null) {
                if (projectListPlatformAdapter.getAllItemList() == null || projectListPlatformAdapter.getAllItemList().size() == 0) {
                    return true;
                }
            }
            if (projectListPlatformAdapter != null) {
                List<String> platformNames = new ArrayList<>();

                // Platform rows are renumbered from 1 in list order, as stages are.
                List<LoadResultDAO> projectListPlatform = projectListPlatformAdapter.getAllItemList();
                int val1 = 1;
                Double platformTotal = 0.0;
                if (projectListPlatform != null && projectListPlatform.size() > 0) {
                    for (LoadResultDAO platformlootup : projectListPlatform) {
                        platformNames.add(platformlootup.getName().toLowerCase());
                        CreateNewProjectPlatformPostDAO createNewPlatformPostDAO = new CreateNewProjectPlatformPostDAO();
                        int percentage = 0;
                        try {
                            percentage = Integer.parseInt(platformlootup.getPercentage());
                        } catch (Exception ignore) {
                        }
                        createNewPlatformPostDAO.setPlatformName(platformlootup.getName());
                        createNewPlatformPostDAO.setActive(platformlootup.isActive());
                        createNewPlatformPostDAO.setAction(platformlootup.getAction());
                        platformlootup.setSortIndex(val1);
                        createNewPlatformPostDAO.setSortIndex(val1);
                        createNewPlatformPostDAO.setPlatformPercentage(percentage);
                        platformTotal = platformTotal + percentage;

                        if (mProject == null) {
                            createNewPlatformPostDAO.setProjectId(0);
                            createNewPlatformPostDAO.setProjectPlatformId(0);
                            createNewPlatformPostDAO.setOldPlatformName(platformlootup.getName());
                        } else {
                            createNewPlatformPostDAO.setProjectId(mProject.getProjectId());
                            createNewPlatformPostDAO.setProjectPlatformId(platformlootup.getId());
                            // A renamed or moved platform is sent with action 2 and its saved
                            // name, and platformsChanged is raised.
                            String pname = IsPlateformNameChagned(platformlootup);
                            if (pname != null) {
                                createNewPlatformPostDAO.setAction(2);
                                post.setPlatformsChanged(true);
                                createNewPlatformPostDAO.setOldPlatformName(pname);
                            }
                        }
                        // As with stages, edit mode sends only rows with a non-zero action.
                        if(mProject!=null) {
                            if(createNewPlatformPostDAO.getAction()!=0)
                                createNewPlatform.add(createNewPlatformPostDAO);
                        }else
                            createNewPlatform.add(createNewPlatformPostDAO);

                        createNewPlatform_returnType.add(createNewPlatformPostDAO);
                        val1++;
                    }
                    if (mProject != null) {
                        if (mProject.getProjectPlatforms() != null) {
                            if (projectListPlatform.size() != mProject.getProjectPlatforms().size()) {
                                post.setPlatformsChanged(true);
                            } else if (mProject.getProjectPlatforms().size() > 0) {
                                for (CreateNewProjectPlatformPostDAO stage : mProject.getProjectPlatforms()) {
                                    for (LoadResultDAO l : projectListPlatform) {
                                        if (stage.getProjectPlatformId() == l.getId()) {
                                            if (stage.getAction() != l.getAction()) {
                                                post.setPlatformsChanged(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Same limit of 100 as stages, shown in listshow_error: 70+40 = 110 fails.
                if (platformTotal > 100) {
                    holder.listshow_error.setText("Total percentage: 100%");
                    holder.listshow_error.setVisibility(View.VISIBLE);
                    ProjectsShared.getInstance().DialogForAllInOne("Platform Percentage", "Total percentage should be less than 100.", "Ok", "", false, "", bContext);
                    return true;
                }

                Boolean suc = false;
                if (createNewPlatform_returnType.size() > 0) {
                    for (CreateNewProjectPlatformPostDAO c : createNewPlatform_returnType) {
                        if (c.isActive()) {
                            suc = true;
                        }
                    }
                    if (!suc) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.platform), bContext.getString(R.string.atleast_one_platform_should_active), bContext.getString(R.string.ok), "", false, "", bContext);
                        return true;
                    }
                }
                // Same duplicate and "default" name rules as stages, with platform wording in the
                // message.
                suc = false;
                String message = "";
                if (platformNames.size() > 0)
                    for (int k = 0; k < platformNames.size(); k++) {
                        for (int l = k + 1; l < platformNames.size(); l++) {
                            if (platformNames.get(k).toLowerCase().equals(platformNames.get(l).toLowerCase())) {
                                message = "Two platforms shouldn't have same name";
                                suc = true;
                                break;
                            }
                        }
                        if (platformNames.get(k).toLowerCase().equals("default")) {
                            message = "Platform name shouldn't have Default name";
                            suc = true;
                            break;
                        }
                    }

                if (suc) {
                    ProjectsShared.getInstance().DialogForAllInOne("Platform", message, "Ok", "", false, "", bContext);
                    return true;
                }
            }
        } else {
            // Platforms switched off on a new project: one Default platform at 100% with action 1
            // is sent.
            if (mProject == null) {
                CreateNewProjectPlatformPostDAO createNewPlatformPostDAO = new CreateNewProjectPlatformPostDAO();
                createNewPlatformPostDAO.setProjectId(0);
                createNewPlatformPostDAO.setProjectPlatformId(0);
                createNewPlatformPostDAO.setActive(true);
                createNewPlatformPostDAO.setAction(1);
                createNewPlatformPostDAO.setSortIndex(0);
                createNewPlatformPostDAO.setPlatformName("Default");
                createNewPlatformPostDAO.setOldPlatformName("Default");
                createNewPlatformPostDAO.setPlatformPercentage(100);
                createNewPlatform.add(createNewPlatformPostDAO);
            } else if (mProject != null) {
                // Platforms switched off in edit mode: the saved first entry named Default is
                // reused with action 2, only when the enabled flag changed.
                if(post.isPlatformsEnabled()!=mProject.isPlatformsEnabled()){
                    if (mProject.getProjectPlatforms() != null) {
                        if (mProject.getProjectPlatforms().size() > 0) {
                            if (mProject.getProjectPlatforms().get(0).getPlatformName().equals("Default")) {
                                mProject.getProjectPlatforms().get(0).setPlatformPercentage(100);
                                mProject.getProjectPlatforms().get(0).setAction(2);
                                mProject.getProjectPlatforms().get(0).setActive(true);
                                mProject.getProjectPlatforms().get(0).setSortIndex(0);
                                createNewPlatform.add(mProject.getProjectPlatforms().get(0));
                            }
                        }
                    }
                }
            }
        }
        holder.listshow_error.setVisibility(View.GONE);
        post.setProjectPlatforms(createNewPlatform);

        // false means both lists passed and are stored in post.
        return false;
    }
    /**
     * Completes post with audit fields and a history entry, copies the state and status ids from
     * the loaded project in edit mode, logs the body and submits it. The history lists each field
     * as name, value and type. On create every field is listed; on edit only fields that differ
     * from mProject.
     */
    private void CreateProjectButton() {
        CreateNewProjectHistoryPostDAO historian = new CreateNewProjectHistoryPostDAO();
        List<CreateNewProjectHistoryChangeSetPostDAO> ChangeSet = new ArrayList<>();
        List<ProjectHistoryCurrentValuePostDAO> CurrentValue = new ArrayList<>();

        // The created-by fields are filled on edits too; the modified fields are added only in
        // edit mode.
        post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        if (mProject != null) {
            post.setLastModifiedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post.setLastModifiedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            post.setLastModifiedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        }

        if (mProject != null) {
            // The history entity is the project id in edit mode and 0 on create, always under the
            // "project" name.
            historian.setEntityId(mProject.getProjectId());
            historian.setEntityName("project");
        } else {
            historian.setEntityId(0);
            historian.setEntityName("project");
        }
        historian.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
        historian.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        historian.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        // One change set describes the whole save. Its descriptive title says "updated" or
        // "created", and its current-value name carries the list of field changes.
        CreateNewProjectHistoryChangeSetPostDAO changeset = new CreateNewProjectHistoryChangeSetPostDAO();
        changeset.setColumnName("Project");
        if (mProject != null) {
            changeset.setDescriptiveTitle("updated");
        } else {
            changeset.setDescriptiveTitle("created");
        }
        changeset.setCurrentValueId(0);
        changeset.setPreviousValueId(0);
        changeset.setPreviousValueName("");
        changeset.setOtherInfoOne("");
        changeset.setOtherInfoTwo("");
        changeset.setOtherInfoThree("");
        changeset.setOtherInfoFour("");
        // Collect every field that is new or differs from the loaded project
        {
            // Each field is added only on create or when it differs from the loaded project. An
            // unchanged edit therefore adds nothing for that field.
            ProjectHistoryCurrentValuePostDAO current_value_project_name = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getProjectName().equals(post.getProjectName())) {
                current_value_project_name.setName("Project Name");
                current_value_project_name.setValue(post.getProjectName());
                current_value_project_name.setType("text");
                CurrentValue.add(current_value_project_name);
            }
            ProjectHistoryCurrentValuePostDAO current_value_projectcode = new ProjectHistoryCurrentValuePostDAO();

            // Comparisons that could hit a null saved value sit in try blocks, so a throwing
            // comparison leaves that field out of the history.
            try {
                if (mProject == null || !mProject.getProjectCode().equals(post.getProjectCode())) {
                    current_value_projectcode.setName("Project ID");
                    current_value_projectcode.setValue(post.getProjectCode());
                    current_value_projectcode.setType("text");
                    CurrentValue.add(current_value_projectcode);
                }
            } catch (Exception ex) {
            }
            ProjectHistoryCurrentValuePostDAO current_value_group = new ProjectHistoryCurrentValuePostDAO();
            try {
                if (mProject == null || !mProject.getGroupName().equals(post.getGroupName())) {
                    current_value_group.setName("Project Group");
                    current_value_group.setValue(post.getGroupName());
                    current_value_group.setType("text");
                    CurrentValue.add(current_value_group);
                }
            } catch (Exception ex) {
            }
            ProjectHistoryCurrentValuePostDAO current_value_owner = new ProjectHistoryCurrentValuePostDAO();
            // The owner comparison uses names, not ids.
            if (mProject == null || !mProject.getProjectOwnerName().equals(post.getProjectOwnerName())) {
                current_value_owner.setName("Project Owner");
                current_value_owner.setValue(post.getProjectOwnerName());
                current_value_owner.setType("text");
                CurrentValue.add(current_value_owner);
            }
            ProjectHistoryCurrentValuePostDAO current_value_start = new ProjectHistoryCurrentValuePostDAO();
            try {
                if (mProject == null || !mProject.getStartDate().equals(post.getStartDate())) {
                    current_value_start.setName("Start Date");
                    current_value_start.setValue(post.getStartDate());
                    current_value_start.setType("datetime");
                    CurrentValue.add(current_value_start);
                }
            } catch (Exception ex) {
            }
            ProjectHistoryCurrentValuePostDAO current_value_end = new ProjectHistoryCurrentValuePostDAO();
            try {
                if (mProject == null || (mProject.getDueDate() != null && !mProject.getDueDate().equals(post.getDueDate()))) {
                    current_value_end.setName("Due Date");
                    current_value_end.setValue(post.getDueDate());
                    current_value_end.setType("datetime");
                    CurrentValue.add(current_value_end);
                }
            } catch (Exception ex) {
            }

            ProjectHistoryCurrentValuePostDAO current_value_project_type = new ProjectHistoryCurrentValuePostDAO();
            // A type change is found by comparing projectCat's text with the comma-joined names
            // captured when the associations loaded.
            if (mProject == null || !associated_type.equals(holder.projectCat.getText().toString())) {
                current_value_project_type.setName("Project Type");
                current_value_project_type.setValue(holder.projectCat.getText().toString());
                current_value_project_type.setType("");
                CurrentValue.add(current_value_project_type);
            }
            ProjectHistoryCurrentValuePostDAO current_value_extlink = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || (mProject.getExternalId() != null && !mProject.getExternalId().equals(post.getExternalId()))) {
                current_value_extlink.setName("External Link ID");
                current_value_extlink.setValue(post.getExternalId());
                current_value_extlink.setType("text");
                CurrentValue.add(current_value_extlink);
            }
            ProjectHistoryCurrentValuePostDAO current_value_revenue = new ProjectHistoryCurrentValuePostDAO();
            // Money compares as doubles. Effort counts as changed if hours or minutes differ, and
            // it is logged as "<h> hrs <m> mins".
            if (mProject == null || mProject.getRevenue() != post.getRevenue()) {
                current_value_revenue.setName("Revenue");
                current_value_revenue.setValue(post.getRevenue() + "");
                current_value_revenue.setType("currency");
                CurrentValue.add(current_value_revenue);
            }
            ProjectHistoryCurrentValuePostDAO current_value_cost = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || mProject.getCost() != post.getCost()) {
                current_value_cost.setName("Cost");
                current_value_cost.setValue(post.getCost() + "");
                current_value_cost.setType("currency");
                CurrentValue.add(current_value_cost);
            }
            ProjectHistoryCurrentValuePostDAO current_value_effort = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || mProject.getEffortMins() != post.getEffortMins() || mProject.getEffortHours() != post.getEffortHours()) {
                current_value_effort.setName("Effort");
                current_value_effort.setValue(post.getEffortHours() + " hrs " + post.getEffortMins() + " mins");
                current_value_effort.setType("number");
                CurrentValue.add(current_value_effort);
            }
            ProjectHistoryCurrentValuePostDAO current_value_points = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || mProject.getEffortPoints() != post.getEffortPoints()) {
                current_value_points.setName("Points");
                current_value_points.setValue(post.getEffortPoints() + "");
                current_value_points.setType("text");
                CurrentValue.add(current_value_points);
            }
            ProjectHistoryCurrentValuePostDAO current_value_basestats = new ProjectHistoryCurrentValuePostDAO();
            // TextUtils.equals treats two nulls as equal, so a missing base text on both sides
            // logs nothing.
            if (mProject == null || !TextUtils.equals(mProject.getRequirementBaseStatisticsLevelText(), post.getRequirementBaseStatisticsLevelText())) {
                current_value_basestats.setName("Base Statistics");
                current_value_basestats.setValue(post.getRequirementBaseStatisticsLevelText() + "");
                current_value_basestats.setType("text");
                CurrentValue.add(current_value_basestats);
            }
            ProjectHistoryCurrentValuePostDAO current_value_relstats = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getRequirementRelativeStatisticsLevelText().equals(post.getRequirementRelativeStatisticsLevelText())) {
                current_value_relstats.setName("Relative Statistics");
                current_value_relstats.setValue(post.getRequirementRelativeStatisticsLevelText() + "");
                current_value_relstats.setType("text");
                CurrentValue.add(current_value_relstats);
            }
            ProjectHistoryCurrentValuePostDAO current_value_progress = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getProjectProgressTypeText().equals(post.getProjectProgressTypeText())) {
                current_value_progress.setName("Project Progress");
                current_value_progress.setValue(post.getProjectProgressTypeText() + "");
                current_value_progress.setType("text");
                CurrentValue.add(current_value_progress);
            }

            // The change list is pretty-printed, trimmed and stripped of every space, including
            // spaces inside names and values. "Project Name" becomes "ProjectName" and "5 hrs 30
            // mins" becomes "5hrs30mins". With no changes, no historian is attached here.
            if (CurrentValue.size() > 0) {
                changeset.setCurrentValueName(new GsonBuilder().setPrettyPrinting().create().toJson(CurrentValue).trim().replace(" ", ""));
                ChangeSet.add(changeset);
                historian.setChangedItems(ChangeSet);
                post.setHistorian(historian);
            }
        }
        // Edit mode keeps the project's id, state and status, because this form never edits them.
        if (mProject != null) {
            post.setProjectId(mProject.getProjectId());
            post.setProjectStateId(mProject.getProjectStateId());
            post.setProjectStateName(mProject.getProjectStateName());
            post.setProjectStatusId(mProject.getProjectStatusId());
            post.setProjectStatusName(mProject.getProjectStatusName());
        }
        // The full body is written to the error log before it is sent.
        ProjectsShared.getInstance().errorLogWrite("POST", post.toJson());
        PostSubmitToServer(post);
    }

    /**
     * Sends post to UpdateProject in edit mode or to AddProject otherwise. btnSave is hidden while
     * the call runs and shown again on an UNSUCCESS code, an HTTP error or a failure. On success
     * it stays hidden and the association chain takes over.
     */
    public void PostSubmitToServer(CreateNewProjectPostDAO p) {
        holder.btnSave.setVisibility(View.INVISIBLE);
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ProjectDetailResultDAO> call = null;
            // mProject picks the endpoint. The body shape is the same for both.
            if (mProject != null) {
                call = projectAPI.UpdateProject(p);
            } else {
                call = projectAPI.AddProject(p);
            }
            call.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Success: an EventMessage asking for a project list reload is posted on
                        // EventBus, the returned id is kept in EntityId for the label calls, and
                        // AssociateCategories starts the chain.
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage message = new EventMessage();
                            message.setReloadProjectList(true);
                            EventBus.getDefault().post(message);
                            EntityId = response.body().getResult().getProjectId();
                            AssociateCategories(response.body().getResult().getProjectId());
                        } else {
                            // An UNSUCCESS code shows the server's message, or a generic one when
                            // it has none, in a dialog that cannot be cancelled and has one
                            // visible button. Any other code leaves btnSave hidden and shows
                            // nothing.
                            if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                                holder.btnSave.setVisibility(View.VISIBLE);
                                if (response.body().getMessage() != null) {
                                    ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                    alertDAO.setTitle(bContext.getString(R.string.project_));
                                    alertDAO.setMessage(response.body().getMessage());
                                    alertDAO.setOk_text("");
                                    alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                    // Both handlers dismiss the dialog and clear the field; only
                                    // the cancel button is visible.
                                    alertDAO.setOkClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    alertDAO.setCancelClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    alertDAO.setOkVisible(false);
                                    alertDAO.setCancelVisible(true);
                                    alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                    alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                    alertFragmentDialog.setCancelable(false);
                                } else {
                                    ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                    alertDAO.setTitle(bContext.getString(R.string.project_));
                                    alertDAO.setMessage(bContext.getResources().getString(R.string.some_thing));
                                    alertDAO.setOk_text("");
                                    alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                    alertDAO.setOkClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    alertDAO.setCancelClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    alertDAO.setOkVisible(false);
                                    alertDAO.setCancelVisible(true);
                                    alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                    alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                    alertFragmentDialog.setCancelable(false);
                                }
                            }
                        }
                    } else {
                        // An HTTP error shows the save button again and passes the error body to
                        // the shared error handler.
                        holder.btnSave.setVisibility(View.VISIBLE);
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    // A network failure only restores the button and hides the loader.
                    holder.btnSave.setVisibility(View.VISIBLE);
                    StopLoader();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Returns the saved stage name when the row's id matches a saved stage whose name or sort
     * index differs, and null otherwise. The first id match ends the search, and a row whose id
     * matches no saved stage gives null.
     */
    private String IsStageNameChagned(LoadResultDAO resultDAO) {
        String res = null;
        if (mProject != null) {
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO stage_OBJ : mProject.getProjectStages()) {
                    if (resultDAO.getId() == stage_OBJ.getProjectStageId()) {
                        if (!resultDAO.getName().equals(stage_OBJ.getStageName()) || resultDAO.getSortIndex() != stage_OBJ.getSortIndex()) {
                            res = stage_OBJ.getStageName();
                        }
                        break;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Platform version of the same check: the saved name when the id matches and the name or sort
     * index differs, otherwise null.
     */
    private String IsPlateformNameChagned(LoadResultDAO resultDAO) {
        String res = null;
        if (mProject != null) {
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO plat_OBJ : mProject.getProjectPlatforms()) {
                    if (resultDAO.getId() == plat_OBJ.getProjectPlatformId()) {
                        if (!resultDAO.getName().equals(plat_OBJ.getPlatformName()) || resultDAO.getSortIndex() != plat_OBJ.getSortIndex()) {
                            res = plat_OBJ.getPlatformName();
                        }
                        break;
                    }
                }
            }
        }
        return res;
    }
    /**
     * Chooses the type-association step after a save. In edit mode with loaded associations, a new
     * pick first removes the old links, and that step then links the new type; with no new pick it
     * goes straight to labels. In edit mode without associations, or on create, the picked type is
     * linked directly, and an empty list is still sent when nothing was picked.
     */
    private void AssociateCategories(int entityId) {

        if(mProject !=null){
            if(alrady_associated_types != null && alrady_associated_types.size()>0){
                List<ProjectsAssCategoriesDAO> deAssociated_list =new ArrayList<>();
                for (ProjectsAssCategoriesDAO category: alrady_associated_types ) {
                    // Only the association id is needed to remove a link.
                    ProjectsAssCategoriesDAO deAssociated_dao =new ProjectsAssCategoriesDAO();
                    deAssociated_dao.setTypeAssociationId(category.getTypeAssociationId());
                    deAssociated_list.add(deAssociated_dao);
                }
                // Without a new pick the existing links are kept, and the flow moves on to labels.
                if(selection_types != null){
                    DeAssociativeCategoriesAPI(deAssociated_list,entityId);
                }
                else{
                    AssociativeTags();
                }
            }
            else {
                // The new link uses the id returned by the save and the "project" module.
                List<ProjectsAssCategoriesDAO> associated_list =new ArrayList<>();
                if (selection_types != null) {
                    ProjectsAssCategoriesDAO associated_dao = new ProjectsAssCategoriesDAO();
                    associated_dao.setTypeId(selection_types.getId());
                    associated_dao.setEntityId(entityId);
                    associated_dao.setModule("project");
                    associated_list.add(associated_dao);
                }
                AssociativeCategoriesAPI(associated_list);
            }

        }else{

            List<ProjectsAssCategoriesDAO> associated_list =new ArrayList<>();
            if (selection_types != null) {
                ProjectsAssCategoriesDAO associated_dao = new ProjectsAssCategoriesDAO();
                associated_dao.setTypeId(selection_types.getId());
                associated_dao.setEntityId(entityId);
                associated_dao.setModule("project");
                associated_list.add(associated_dao);
            }
            AssociativeCategoriesAPI(associated_list);

        }
    }

    /**
     * Links types to the project, then moves on to labels after success or a network failure. An
     * HTTP error ends the chain with the screen left open. An exception while building the call
     * finishes the activity.
     */
    public void AssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> mProjectsAssCategoriesDAO) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).AssociateTypeToEntity(mProjectsAssCategoriesDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        AssociativeTags();
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    AssociativeTags();


                }

            });
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();
        }
    }
    /**
     * Fills projectCode with a server-generated code for a new project. An empty result leaves the
     * field unchanged, and GeneralButton then turns an empty code red.
     */
    public void GetAutoGenId() {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetProjectCode().enqueue(new Callback<ResponseAutoCodeResultDAO>() {
                @Override
                public void onResponse(Call<ResponseAutoCodeResultDAO> call, Response<ResponseAutoCodeResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        // Only a non-empty code replaces the field.
                        if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().length() > 0) {
                            holder.projectCode.setText(response.body().getResult());
                        }

                    }

                }

                @Override
                public void onFailure(Call<ResponseAutoCodeResultDAO> call, Throwable t) {
                    StopLoader();


                }

            });
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();
        }
    }
    /**
     * Removes the old type links. On success it links the picked type, and that step continues to
     * labels. A network failure skips straight to labels, and an HTTP error ends the chain.
     */
    public void DeAssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> mProjectsAssCategoriesDAO, int ProjectId) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).DeAssociateTypeToEntity(mProjectsAssCategoriesDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        List<ProjectsAssCategoriesDAO> assCategories = new ArrayList<>();
                        // AssociateCategories calls this only when selection_types is set, so this
                        // branch runs after a successful removal.
                        if (selection_types != null) {
                            ProjectsAssCategoriesDAO assCategoriesDAO = new ProjectsAssCategoriesDAO();
                            assCategoriesDAO.setTypeId(selection_types.getId());
                            assCategoriesDAO.setEntityId(ProjectId);
                            assCategoriesDAO.setModule("project");
                            assCategories.add(assCategoriesDAO);
                            AssociativeCategoriesAPI(assCategories);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    AssociativeTags();


                }

            });
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();
        }
    }

    /**
     * Exact match on type text over categories. Returns 0 when nothing matches or the list is not
     * loaded.
     */
    private int GetTypeIdByname(String cat_name) {
        int TypeId = 0;

        if (categories != null && categories.size() > 0) {
            for (CategoriesDAO mTaskStatus : categories) {
                if (mTaskStatus.getTypeText().equals(cat_name)) {
                    TypeId = mTaskStatus.getTypeId();
                    break;
                }
            }
        }
        return TypeId;
    }

    /**
     * Loads every project tag into the suggestion chips and the search dropdown. With addDatabase
     * true and an existing project, it then loads the project's linked tags. AddSystemTag passes
     * false, so its reload skips that step.
     */
    public void GetAllSystemLabels(boolean addDatabase) {

        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetAllTags("project").enqueue(new Callback<ResponseAllLabelsDAO>() {
                @Override
                public void onResponse(Call<ResponseAllLabelsDAO> call, Response<ResponseAllLabelsDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        system_labeles = response.body().getResult();
                        // Both the chips and the dropdown are rebuilt on each response, so a newly
                        // created tag appears in both.
                        if (system_labeles != null && system_labeles.size() > 0) {
                            if (system_labeles.size() > 0) {
                                if (mSystemAdapter != null) {
                                    mSystemAdapter = null;
                                }
                                mSystemAdapter = new ProjectsCreateLabelsAdapter(bContext, CreateProjectFragmentBefore5thSection.this, true);
                                holder.suggested_labels.setAdapter(mSystemAdapter);

                                mSystemAdapter.AddAll(system_labeles);
                                List<String> sugg = new ArrayList<>();
                                for (AllLabelsDAO mTemp : system_labeles
                                ) {
                                    // Only tags with non-empty text go into the dropdown; the
                                    // chips get the whole list.
                                    if (mTemp.getTagText() != null && mTemp.getTagText().length() > 0) {
                                        sugg.add(mTemp.getTagText());
                                    }
                                }
                                if (sugg.size() > 0) {
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                            (bContext, R.layout.simple_text_custom_dropdown_selection, sugg);
                                    holder.etSearchLabel.setAdapter(adapter);
                                }


                            }
                            // Linked labels are fetched only after the system tags, because they
                            // are matched against mSystemAdapter's items.
                            if (addDatabase && mProject != null && mProject.getProjectId() > 0) {
                                ProjectsAssLabelsPostDAO mProjectsAssLabelsPostDAO = new ProjectsAssLabelsPostDAO();
                                mProjectsAssLabelsPostDAO.setEntityId(mProject.getProjectId());
                                mProjectsAssLabelsPostDAO.setModule("project");
                                GetAllLabelsLinkedWithProject(mProjectsAssLabelsPostDAO);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseAllLabelsDAO> call, Throwable t) {


                }

            });
        } catch (Exception ex) {


        }
    }

    /**
     * Marks the system tags linked to the project as selected, and stores each link's association
     * id on the tag so DeAssociativeTags can unlink it later. The marked tags are added to the
     * chosen labels, matched by tag id.
     */
    public void GetAllLabelsLinkedWithProject(ProjectsAssLabelsPostDAO mProjectsAssLabelsPostDAO) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetAllTagsAssociatedToEntity(mProjectsAssLabelsPostDAO).enqueue(new Callback<ResponseProjectsAssLabelsPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssLabelsPostDAO> call, Response<ResponseProjectsAssLabelsPostDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        List<AllLabelsDAO> assSelected = new ArrayList<>();
                        if (mSystemAdapter != null && response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            List<AllLabelsDAO> systemLables = mSystemAdapter.getAllItemList();
                            if (systemLables != null && systemLables.size() != 0) {
                                for (AllLabelsDAO mAllLabelsDAO : systemLables
                                ) {
                                    for (ProjectsAssLabelsDAO assLabelsDAO : response.body().getResult()
                                    ) {
                                        // Tag ids are compared as numbers; a system tag linked
                                        // more than once in the response is added once per link.
                                        if (mAllLabelsDAO.getTagId() == assLabelsDAO.getTagId()) {
                                            mAllLabelsDAO.setSelected(true);
                                            mAllLabelsDAO.setTagAssociationId(assLabelsDAO.getTagAssociationId());
                                            assSelected.add(mAllLabelsDAO);
                                        }
                                    }

                                }
                                if (assSelected.size() > 0) {
                                    if (mAssociatedAdapter != null) {
                                        holder.AddLabel_heading.setVisibility(View.VISIBLE);
                                        mAssociatedAdapter.AddAll(assSelected);
                                        // In edit mode the labels summary is refreshed, because
                                        // this response can arrive after UpdateViewAccordingly
                                        // drew it empty.
                                        if (mProject != null) {
                                            UpdateLabelForEdit();
                                        }
                                    }
                                } else {
                                    // No matches hides the chosen-labels heading.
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
        } catch (Exception ex) {
            StopLoader();


        }
    }

    /**
     * The label adapters call this with "add" or "delete". An add marks the tag selected and puts
     * it in the chosen list. A delete removes it and queues it for unlinking after the save. The
     * heading shows only while at least one label is chosen.
     */
    @Override
    public void mSelected(AllLabelsDAO mData, String method) {

        if (method.equals("add")) {
            if (mAssociatedAdapter != null) {
                mData.setSelected(true);
                mAssociatedAdapter.AddNewAll(mData);
            }

        } else if (method.equals("delete")) {
            if (mAssociatedAdapter != null) {
                mAssociatedAdapter.Delete(mData);
                // Queued tags keep the association id set by GetAllLabelsLinkedWithProject, which
                // DeAssociativeTags sends.
                deassicated_tags.add(mData);
            }
        }
        if(mAssociatedAdapter.getAllItemList().size()>0)
        {
            holder.AddLabel_heading.setVisibility(View.VISIBLE);
        }else
            holder.AddLabel_heading.setVisibility(View.GONE);


    }
    private void SetUpSearch()
    {

        holder.add_label_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add button and a dropdown pick resolve text the same way. An exact,
                // case-sensitive match to a system tag adds that tag; any other text creates a new
                // system tag through AddSystemTag. The box is cleared in both cases.
                String text=holder.etSearchLabel.getText().toString();
                if(text!=null && text.length()>0)
                {

                    // With no system tags loaded, every entry goes to AddSystemTag.
                    if (system_labeles != null && system_labeles.size() > 0) {
                        AllLabelsDAO matchingUnit = null;
                        for (AllLabelsDAO system : system_labeles) {
                            if (system.getTagText().equals(text)) {
                                matchingUnit = system;
                                break;
                            }
                        }


                        if (matchingUnit != null) {
                            holder.etSearchLabel.setText("");
                            mSelected(matchingUnit,"add");

                        } else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(text);
                        }

                    }
                    else {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(text);
                    }

                }

            }
        });
        holder.etSearchLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same resolution as the add button, using the picked item's text.
                String text = (String) parent.getItemAtPosition(position);



                if (text!=null && text.length()>0) {

                    if (system_labeles != null && system_labeles.size() > 0) {
                        AllLabelsDAO matchingUnit = null;
                        for (AllLabelsDAO system : system_labeles) {
                            if (system.getTagText().equals( text)) {
                                matchingUnit = system;
                                break;
                            }
                        }


                        if (matchingUnit != null) {
                            holder.etSearchLabel.setText("");
                            mSelected(matchingUnit,"add");

                        } else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(text);
                        }

                    }else
                    {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(text);
                    }
                }
            }
        });

        // Only afterTextChanged acts: it shows or hides the add button for the current text.
        holder.etSearchLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String txt = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String txt = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                DoneButton(editable.toString());

            }
        });
    }

    // Shows the add button only when the typed text matches no existing label (case-insensitive)
    private void DoneButton(String mText)
    {
        // Empty or null text hides the button; otherwise the text is compared with every system
        // tag, ignoring case.
        if(mText!=null && mText.length()>0) {
            boolean isAvailable = true;
            if (system_labeles != null && system_labeles.size() > 0) {
                for (AllLabelsDAO mSystemLAbels : system_labeles
                ) {
                    if (mSystemLAbels.getTagText().toLowerCase().equals(mText.toLowerCase())) {
                        isAvailable = false;
                        break;
                    }
                }

            }
            if (isAvailable) {
                holder.add_label_btn.setVisibility(View.VISIBLE);
            } else
                holder.add_label_btn.setVisibility(View.GONE);
        }else
            holder.add_label_btn.setVisibility(View.GONE);
    }

    /**
     * Links the chosen labels to EntityId, or skips to unlinking when there are none. Either way
     * DeAssociativeTags comes next and ends the flow.
     */
    public void AssociativeTags() {

        List<ProjectAssLabelsPostDAO> mProjectAssLabelsPostDAO = new ArrayList<>();
        if (mAssociatedAdapter != null) {
            // The adapter supplies the labels to link; with none, the link request is skipped.
            List<AllLabelsDAO> unassociated = mAssociatedAdapter.getAllAssSelectedItemList();
            if (unassociated == null || unassociated.size() == 0) {
                DeAssociativeTags(false);
                return;
            }

            for (AllLabelsDAO mAllLabelsDAO : unassociated
            ) {
                ProjectAssLabelsPostDAO mTaskAssLabelsPostDAO = new ProjectAssLabelsPostDAO();
                // EntityId comes from the save response, so this runs only after
                // PostSubmitToServer succeeded.
                mTaskAssLabelsPostDAO.setEntityId(EntityId);
                mTaskAssLabelsPostDAO.setModule("project");
                mTaskAssLabelsPostDAO.setTagId(mAllLabelsDAO.getTagId());
                mProjectAssLabelsPostDAO.add(mTaskAssLabelsPostDAO);
            }
        }

        if (mProjectAssLabelsPostDAO.size() > 0)
            AssociativeTagsAPI(mProjectAssLabelsPostDAO);
        else
            DeAssociativeTags(false);
    }

    /**
     * Success and network failure both continue to DeAssociativeTags, passing true after success
     * and false otherwise. An HTTP error stops here with the screen open.
     */
    public void AssociativeTagsAPI(List<ProjectAssLabelsPostDAO> mTaskAssLabelsPostDAO) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).AssociateTagsToEntity(mTaskAssLabelsPostDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        DeAssociativeTags(true);
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    DeAssociativeTags(false);

                }

            });
        } catch (Exception ex) {
            StopLoader();
            DeAssociativeTags(false);

        }
    }

    /**
     * Unlinks every label removed in this session using its stored association id, then finishes
     * the activity. With nothing to unlink it finishes at once. This is the step that closes the
     * screen after a save.
     */
    public void DeAssociativeTags(boolean isAss) {

        List<ProjectAssLabelsPostDAO> mProjectAssLabelsPostDAO = new ArrayList<>();


        if (mAssociatedAdapter != null) {
            // The removal queue is the field filled by mSelected. It is read here only, after the
            // save.
            List<AllLabelsDAO> deassicated = deassicated_tags;
            if (deassicated == null || deassicated.size() == 0) {
                getActivity().finish();
                return;
            }

            for (AllLabelsDAO mAllLabelsDAO : deassicated
            ) {
                ProjectAssLabelsPostDAO mTaskAssLabelsPostDAO = new ProjectAssLabelsPostDAO();
                mTaskAssLabelsPostDAO.setEntityId(EntityId);
                mTaskAssLabelsPostDAO.setTagAssociationId(mAllLabelsDAO.getTagAssociationId());
                mTaskAssLabelsPostDAO.setModule("project");
                mTaskAssLabelsPostDAO.setTagId(mAllLabelsDAO.getTagId());
                mProjectAssLabelsPostDAO.add(mTaskAssLabelsPostDAO);
            }
        }

        if (mProjectAssLabelsPostDAO.size() > 0)
            DeAssociativeTagsAPI(mProjectAssLabelsPostDAO, isAss);
        else {
            getActivity().finish();

        }
    }

    /**
     * The activity is finished after success and after failure; an HTTP error leaves it open.
     */
    public void DeAssociativeTagsAPI(List<ProjectAssLabelsPostDAO> mTaskAssLabelsPostDAO, final boolean isAss) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).DeAssociateTagsToEntity(mTaskAssLabelsPostDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }

                        getActivity().finish();
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    getActivity().finish();

                }

            });
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();

        }
    }

    /**
     * Creates a project-module tag for the current user and organization, then reloads all system
     * tags without adding the linked labels again. The new tag is not added to the chosen labels
     * here; it appears among the reloaded suggestions.
     */
    public void AddSystemTag(String tagname) {
        try {
            if (imm != null) {
                if (getView() != null)
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
            ProjectAPI API = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AddSystemTagDAO tagDao = new AddSystemTagDAO();
            tagDao.setModule("project");
            tagDao.setEntityId(0);
            tagDao.setColor("#00000");
            // The creation time is the current date-time with "Z" appended, the same format used
            // for the other timestamps here.
            tagDao.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            tagDao.setText(tagname);
            tagDao.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            tagDao.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());
            API.AddTagToSystemCreateProject(tagDao).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        // The adapter reference is dropped before the reload, which builds a new
                        // one.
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


    /**
     * Keeps the base, relative and progress choices in step with the metric toggles. An add
     * appends only if the entry is missing, and a removal drops it. Any of the three fields
     * showing this requirement is then reset to index 0, "Sprints". Turning Cost off changes
     * [Sprints, Revenue, Cost, Effort, Points, None] to [Sprints, Revenue, Effort, Points, None],
     * and a field showing Cost becomes Sprints.
     */
    private void AddRemovedCalculations(String Requirement, boolean IsAdd) {
        if (IsAdd) {
            if (!base_relative_progress.contains(Requirement))
                base_relative_progress.add(Requirement);
        } else {
            if (base_relative_progress.contains(Requirement))
                base_relative_progress.remove(Requirement);
        }
        // The reset check runs for adds as well as removals.
        if (holder.requirementsBaseLevel.getText().toString().equals(Requirement)) {
            holder.requirementsBaseLevel.setText(base_relative_progress.get(0));
        }
        if (holder.requirementsRelativeLevel.getText().toString().equals(Requirement)) {
            holder.requirementsRelativeLevel.setText(base_relative_progress.get(0));
        }
        if (holder.projectProgressValue.getText().toString().equals(Requirement)) {
            holder.projectProgressValue.setText(base_relative_progress.get(0));
        }
        // A fresh adapter is attached after 2000 ms, so the dropdowns list the updated choices.
        if (base_relaive_progress_adapter != null) base_relaive_progress_adapter = null;
        base_relaive_progress_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.requirementsBaseLevel.setAdapter(base_relaive_progress_adapter);
                holder.requirementsRelativeLevel.setAdapter(base_relaive_progress_adapter);
                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
            }
        }, 2000);

    }


    /**
     * Enables btnSave: in edit mode once any section is completed, in create mode once the general
     * section is. Each call sets a new click listener that replaces the previous one; the gray
     * branch only changes the background.
     */
    private void VerifyEnableSaveButton() {
        if (mProject != null) {
            if (isGenCompleted || isCalculationCompleted || isLabelsCompleted || isStagesCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stage validation runs first so its summary can be shown. Then all four
                        // validators run in order with short-circuit &&, so StageButton runs a
                        // second time and a later validator is skipped once an earlier one fails.
                        // The project is saved only when all four pass.
                        if (!StageButton()) {
                            UpdateStagesView();
                            isStagesCompleted = true;
                            holder.stage_text.setVisibility(View.GONE);
                            holder.stages_done.setVisibility(View.VISIBLE);
                            holder.stage_img.setVisibility(View.VISIBLE);
                            holder.stage_img_close.setVisibility(View.GONE);
                            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);
                            if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton())
                                CreateProjectButton();
                        } else {
                            holder.stage_text.setVisibility(View.VISIBLE);
                            holder.stages_done.setVisibility(View.GONE);
                            holder.stage_img.setVisibility(View.GONE);
                        }
                    }
                });
            } else
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        } else {
            // Create mode needs only the general section before the save button is enabled, and
            // the other checks then run on the click.
            if (isGenCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same sequence as in edit mode: stage validation and summary first, then
                        // every validator, then CreateProjectButton.
                        if (!StageButton()) {
                            UpdateStagesView();
                            isStagesCompleted = true;
                            holder.stage_text.setVisibility(View.GONE);
                            holder.stages_done.setVisibility(View.VISIBLE);
                            holder.stage_img.setVisibility(View.VISIBLE);
                            holder.stage_img_close.setVisibility(View.GONE);
                            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);
                            if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton())
                                CreateProjectButton();
                        } else {
                            holder.stage_text.setVisibility(View.VISIBLE);
                            holder.stages_done.setVisibility(View.GONE);
                            holder.stage_img.setVisibility(View.GONE);
                        }
                    }
                });

            } else
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }
    }

    /**
     * Stores the ESP module settings on the application. When the extra-info JSON parses, it sets
     * the user's ESP flag for each configured definition. Flags are only set to true here, never
     * cleared, and parse errors are ignored.
     */
    public void GetESPSettings() {
        try {
            ProjectAPI API = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<EspSettingsDAO> ListCall = API.GetSettingsByModule("ESPModule");
            ListCall.enqueue(new Callback<EspSettingsDAO>() {
                @Override
                public void onResponse(Call<EspSettingsDAO> call, Response<EspSettingsDAO> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response != null) {
                                if (response.body() != null) {
                                    ProjectApplication.getInstance().setEspSettings(response.body());
                                    if (ProjectApplication.getInstance().getEspSettings() != null) {
                                        // Extra info is read only when non-empty. The JSON is
                                        // decoded into SettingExtraInfoESPDAO with Gson.
                                        if (ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo().length() > 0) {
                                            try {
                                                Gson gson = new Gson();
                                                SettingExtraInfoESPDAO espsettings = gson.fromJson(ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
                                                if (espsettings != null) {
                                                    // An id above zero, or a non-empty id list, counts
                                                    // as configured.
                                                    if (espsettings.getRiskDefinitionId() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPRiskConfigured(true);
                                                    }
                                                    if (espsettings.getIssueDefinitionId() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPIssueConfigured(true);
                                                    }
                                                    if (espsettings.getProjectDefinitionId().size() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPRequestConfigured(true);
                                                    }
                                                    if (espsettings.getRecordsDefinitionId().size() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPRecordConfigured(true);
                                                    }
                                                    if (ProjectConstants.ESPsettings.getFormsId().size() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPFormConfigured(true);
                                                    }
                                                }
                                            } catch (Exception ex) {

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<EspSettingsDAO> call, Throwable t) {
                    ProjectsShared.getInstance().errorLogWrite("Expcetion!!!!", String.valueOf(t.getMessage()));
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemSwiped(int position) {
    }

    /**
     * Looks up every view once and attaches the listeners that belong to single views. Its
     * constructor runs inside onCreateView. Fields such as categories, mHandler and the dropdown
     * adapters are read only later, when a view is tapped.
     */
    class ViewHolder {
        NestedScrollView nested_scroll_view;
        Toolbar toolbar;
        RecyclerView project_list, project_stages, plateform_list;
        AppCompatAutoCompleteTextView etSearchLabel;
        TextView sDate, listshow_error, dDate, pname, tvToolbarTitle, ppoints, pbstat, prelstat, LabelsLabel, AddLabel_heading, pcost, peffort, pid, projectReviewLabel, pgroup, powner, rprevenue, rpcost, rpeffort, rppoints, pDate, pdDate, progressstat, type, plinkid, plist, prevenue, projectCode, projectEffortHrsLabel, projectPointsLabel, projectCostLabel;
        Button btnSave, labelbtnSave, calcuationbtnSave, genbtnSave, cancel_btn;
        ImageButton ibToolbarBack, ibToolbarRight, add_label_btn;
        ImageView label_img_close, label_done, stages_done, cal_done, gen_done, stage_img_close, project_calculation_img_close, gen_step_img_close;
        TextInputLayout projectProgressLabel, projectNameLabel, projectOwnerNameLabel, projecCatLabel, scopeLabel, startDateLabel, dueDateLabel, projectGroupLabel, requirementsRevenueLevelLabel, requirementsCostLevelLabel, requirementsEffortsLevelLabel, requirementsPointsLevelLabel, requirementsStartDateLevelLabel, requirementsEndDateLevelLabel, requirementsBaseLevelLabel, requirementsRelativeLevelLabel;
        TextInputEditText projectName, projectRevenue, projectCost, projectEffortHrs, projectEffort, projectPoints, projectCat, projectExternalId, startDate, dueDate;
        RecyclerView added_labels, already_labels, stages_detail, suggested_labels, platform_detail;
        InstantAutoComplete projectOwnerName, projectGroupName, scope, requirementsRevenueLevel, requirementsCostLevel, requirementsEffortsLevel, requirementsPointsLevel, requirementsStartDateLevel, requirementsEndDateLevel, requirementsBaseLevel, requirementsRelativeLevel, projectProgressValue;
        TextView stage_text, label_text, project_calculation_text, gen_step_text;
        LinearLayout plinkidRow, dDateRow, cal_revenue_row, cal_cost_row, cal_effort_row, cal_points_row_, points_input, effort_input, cost_input, revenu_input;
        LinearLayout progressbar, stag_heading, labels_detail, stages_platform_detail, stages_row, calculation_detail, general_detail, gen_info_form, stage_form, general_info_heading, isStagesEnabledRowData, isPointsEnabledRow, isEffortEnabledRow, isCostEnabledRow, isRevenueEnabledRow, labels_form, project_calculation_form, buttons_row, platform_row, project_calculation_heading, stage_img, label_img, label_heading, project_calculation_img, gen_step_img, isPlatformsEnabledRowData, isStagesEnabledRow, isPlatformsEnabledRow;
        TextView stages_error, add_stage, add_platefrom;
        ImageView isPlatformsEnabled, isStagesEnabled, isRevenueEnabled, isCostEnabled, isEffortEnabled, isPointsEnabled;

        public ViewHolder(View root) {
            // Keyboard service for the hide calls; it is fetched here through the activity.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            cal_revenue_row = root.findViewById(R.id.cal_revenue_row);
            cal_cost_row = root.findViewById(R.id.cal_cost_row);
            cal_effort_row = root.findViewById(R.id.cal_effort_row);
            cal_points_row_ = root.findViewById(R.id.cal_points_row_);
            plinkidRow = root.findViewById(R.id.plinkidRow);
            dDateRow = root.findViewById(R.id.dDateRow);
            add_label_btn = root.findViewById(R.id.add_label_btn);
            buttons_row = root.findViewById(R.id.buttons_row);
            labels_detail = root.findViewById(R.id.labels_detail);
            stages_platform_detail = root.findViewById(R.id.stages_platform_detail);
            stages_row = root.findViewById(R.id.stages_row);
            platform_row = root.findViewById(R.id.platform_row);
            general_detail = root.findViewById(R.id.general_detail);
            pname = root.findViewById(R.id.pname);
            pid = root.findViewById(R.id.pid);
            pgroup = root.findViewById(R.id.pgroup);
            powner = root.findViewById(R.id.powner);
            sDate = root.findViewById(R.id.sDate);
            dDate = root.findViewById(R.id.dDate);
            type = root.findViewById(R.id.type);
            plinkid = root.findViewById(R.id.plinkid);
            plist = root.findViewById(R.id.plist);
            calculation_detail = root.findViewById(R.id.calculation_detail);
            prevenue = root.findViewById(R.id.prevenue);
            pcost = root.findViewById(R.id.pcost);
            peffort = root.findViewById(R.id.peffort);
            ppoints = root.findViewById(R.id.ppoints);
            rprevenue = root.findViewById(R.id.rprevenue);
            rpcost = root.findViewById(R.id.rpcost);
            rpeffort = root.findViewById(R.id.rpeffort);
            rppoints = root.findViewById(R.id.rppoints);
            pDate = root.findViewById(R.id.pDate);
            pdDate = root.findViewById(R.id.pdDate);
            pbstat = root.findViewById(R.id.pbstat);
            prelstat = root.findViewById(R.id.prelstat);
            progressstat = root.findViewById(R.id.progressstat);
            LabelsLabel = root.findViewById(R.id.LabelsLabel);
            AddLabel_heading = root.findViewById(R.id.AddLabel_heading);
            stages_done = root.findViewById(R.id.stages_done);
            label_done = root.findViewById(R.id.label_done);
            cal_done = root.findViewById(R.id.cal_done);
            gen_done = root.findViewById(R.id.gen_done);

            stage_img_close = root.findViewById(R.id.stage_img_close);
            label_img_close = root.findViewById(R.id.label_img_close);
            gen_step_img_close = root.findViewById(R.id.gen_step_img_close);

            project_calculation_img_close = root.findViewById(R.id.project_calculation_img_close);





            suggested_labels = root.findViewById(R.id.suggested_labels);
            // Each label list gets its own row-wrapping flex layout. The same field is reused to
            // build all three.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            suggested_labels.setLayoutManager(mProjectsLayout);



            added_labels = root.findViewById(R.id.added_labels);
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            added_labels.setLayoutManager(mProjectsLayout);

            already_labels = root.findViewById(R.id.already_labels);
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            already_labels.setLayoutManager(mProjectsLayout);

            points_input = root.findViewById(R.id.points_input);
            effort_input = root.findViewById(R.id.effort_input);
            cost_input = root.findViewById(R.id.cost_input);
            revenu_input = root.findViewById(R.id.revenu_input);


            stag_heading = root.findViewById(R.id.stag_heading);
            // Heading tags hold the expanded state of each summary and start collapsed (false).
            stag_heading.setTag(false);
            stage_form = root.findViewById(R.id.stage_form);
            stage_text = root.findViewById(R.id.stage_text);
            stage_img = root.findViewById(R.id.stage_img);
            //add label details
            label_heading = root.findViewById(R.id.label_heading);
            label_heading.setTag(false);
            labels_form = root.findViewById(R.id.labels_form);
            label_text = root.findViewById(R.id.label_text);
            label_img = root.findViewById(R.id.label_img);
            //save button on labels

            labelbtnSave= root.findViewById(R.id.labelbtnSave);
            //project level calculation

            project_calculation_heading = root.findViewById(R.id.project_calculation_heading);
            project_calculation_heading.setTag(false);
            project_calculation_form = root.findViewById(R.id.project_calculation_form);
            project_calculation_text = root.findViewById(R.id.project_calculation_text);
            project_calculation_img = root.findViewById(R.id.project_calculation_img);

            projectProgressLabel = root.findViewById(R.id.projectProgressLabel);
            etSearchLabel = root.findViewById(R.id.etSearchLabel);
            calcuationbtnSave = root.findViewById(R.id.calcuationbtnSave);

            //Gen step
            general_info_heading = root.findViewById(R.id.general_info_heading);
            general_info_heading.setTag(false);
            gen_info_form = root.findViewById(R.id.gen_info_form);
            gen_step_text = root.findViewById(R.id.gen_step_text);
            gen_step_img = root.findViewById(R.id.gen_step_img);


            genbtnSave = root.findViewById(R.id.genbtnSave);
            cancel_btn = root.findViewById(R.id.cancel_btn);


            projectRevenue = root.findViewById(R.id.projectRevenue);

            projectCost = root.findViewById(R.id.projectCost);

            projectEffortHrs = root.findViewById(R.id.projectEffortHrs);

            projectEffort = root.findViewById(R.id.projectEffort);

            projectPoints = root.findViewById(R.id.projectPoints);

            //for common

            isRevenueEnabledRow = root.findViewById(R.id.isRevenueEnabledRow);
            isCostEnabledRow = root.findViewById(R.id.isCostEnabledRow);
            isEffortEnabledRow = root.findViewById(R.id.isEffortEnabledRow);
            isPointsEnabledRow = root.findViewById(R.id.isPointsEnabledRow);

            isStagesEnabledRowData = root.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = root.findViewById(R.id.isPlatformsEnabledRowData);
            projectNameLabel = root.findViewById(R.id.projectNameLabel);
            projectOwnerNameLabel = root.findViewById(R.id.projectOwnerNameLabel);
            projecCatLabel = root.findViewById(R.id.projecCatLabel);

            scopeLabel = root.findViewById(R.id.scopeLabel);

            startDateLabel = root.findViewById(R.id.startDateLabel);

            dueDateLabel = root.findViewById(R.id.dueDateLabel);


            projectEffortHrsLabel = root.findViewById(R.id.projectEffortHrsLabel);

            projectPointsLabel = root.findViewById(R.id.projectPointsLabel);


            projectCostLabel = root.findViewById(R.id.projectCostLabel);

            projectGroupLabel = root.findViewById(R.id.projectGroupLabel);

            projectReviewLabel = root.findViewById(R.id.projectReviewLabel);


            requirementsRevenueLevelLabel = root.findViewById(R.id.requirementsRevenueLevelLabel);

            requirementsCostLevelLabel = root.findViewById(R.id.requirementsCostLevelLabel);

            requirementsEffortsLevelLabel = root.findViewById(R.id.requirementsEffortsLevelLabel);

            requirementsPointsLevelLabel = root.findViewById(R.id.requirementsPointsLevelLabel);

            requirementsPointsLevelLabel = root.findViewById(R.id.requirementsPointsLevelLabel);

            requirementsStartDateLevelLabel = root.findViewById(R.id.requirementsStartDateLevelLabel);

            requirementsEndDateLevelLabel = root.findViewById(R.id.requirementsEndDateLevelLabel);

            requirementsBaseLevelLabel = root.findViewById(R.id.requirementsBaseLevelLabel);


            requirementsRelativeLevelLabel = root.findViewById(R.id.requirementsRelativeLevelLabel);

            projectProgressLabel = root.findViewById(R.id.projectProgressLabel);

            btnSave = root.findViewById(R.id.btnSave);

            isStagesEnabledRow = root.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = root.findViewById(R.id.isPlatformsEnabledRow);
            nested_scroll_view = root.findViewById(R.id.nested_scroll_view);

            //when scrolling hide keyboard
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int i, int i1, int i2, int i3) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });
            stages_error = root.findViewById(R.id.stages_error);
            listshow_error = root.findViewById(R.id.listshow_error);
            progressbar = root.findViewById(R.id.progressbar);
            add_stage = root.findViewById(R.id.add_stage);
            add_platefrom = root.findViewById(R.id.add_platefrom);
            toolbar = root.findViewById(R.id.toolbar);
            tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);

            ibToolbarBack = root.findViewById(R.id.ibToolbarBack);

            ibToolbarRight = root.findViewById(R.id.ibToolbarRight);

            ibToolbarRight = root.findViewById(R.id.ibToolbarRight);


            projectName = root.findViewById(R.id.projectName);

            projectCode = root.findViewById(R.id.projectCode);

            startDate = root.findViewById(R.id.startDate);
            // The date sheet posts its result to mHandler, and the handler picks the field by the
            // title passed here: "Start Date" or "Due Date".
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectDateRangeFragmentBottomSheet mycoll = new ProjectDateRangeFragmentBottomSheet(bContext);
                    mycoll.SetHandler(mHandler, true, "Start Date");
                    mycoll.show();
                }
            });

            dueDate = root.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectDateRangeFragmentBottomSheet mycoll = new ProjectDateRangeFragmentBottomSheet(bContext);
                    mycoll.SetHandler(mHandler, true, "Due Date");
                    mycoll.show();
                }
            });

            isRevenueEnabled = root.findViewById(R.id.isRevenueEnabled);
            // Metric toggles start on, so a new project begins with all four metrics enabled and
            // listed in base_relative_progress. The stage and platform toggles below start off.
            isRevenueEnabled.setTag(true);

            isCostEnabled = root.findViewById(R.id.isCostEnabled);
            isCostEnabled.setTag(true);

            isEffortEnabled = root.findViewById(R.id.isEffortEnabled);
            isEffortEnabled.setTag(true);

            isPointsEnabled = root.findViewById(R.id.isPointsEnabled);
            isPointsEnabled.setTag(true);

            isStagesEnabled = root.findViewById(R.id.isStagesEnabled);
            isStagesEnabled.setTag(false);


            isPlatformsEnabled = root.findViewById(R.id.isPlatformsEnabled);
            isPlatformsEnabled.setTag(false);

            projectOwnerName = root.findViewById(R.id.projectOwnerName);
            // A tap hides the keyboard and opens the full dropdown without typing. The same
            // pattern is used for every InstantAutoComplete below.
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectOwnerName.showDropDown();
                }
            });

            projectCat = root.findViewById(R.id.projectCat);
            projectExternalId = root.findViewById(R.id.projectExternalId);
            // The type picker opens only after categories have loaded. It offers a single choice,
            // preselects the already associated types, and sends its SelectionDAO back through
            // mHandler.
            projectCat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SelectionDAO> styles = new ArrayList<>();
                    if (categories != null && categories.size() > 0) {
                        for (CategoriesDAO ut : categories) {
                            SelectionDAO alls = new SelectionDAO();
                            alls.setId(ut.getTypeId());
                            alls.setName(ut.getTypeText());
                            // alrady_associated_types_ids is cleared when a new type arrives, so
                            // after a pick nothing is preselected on the next opening.
                            if (alrady_associated_types_ids.contains(ut.getTypeId())) {
                                alls.setSelected(true);
                            }
                            styles.add(alls);
                        }
                        ListOfSelectionDAO mycoll_mode = new ListOfSelectionDAO();
                        mycoll_mode.setTitle(bContext.getString(R.string.type));
                        mycoll_mode.setReturn_code(5);
                        mycoll_mode.setMultipleSelection(false);
                        mycoll_mode.setList(styles);
                        ProjectSelectionFragmentBottomSheet mycoll = new ProjectSelectionFragmentBottomSheet(bContext);
                        mycoll.SetHandler(mHandler, mycoll_mode, "radio");
                        mycoll.show();
                    }
                }
            });


            // Base, relative and progress fields get their shared adapter later, from
            // GetProjectList or AddRemovedCalculations.
            requirementsBaseLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsBaseLevel);
            requirementsBaseLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsBaseLevel.showDropDown();
                }
            });

            requirementsRelativeLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsRelativeLevel);
            requirementsRelativeLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsRelativeLevel.showDropDown();
                }
            });

            projectProgressValue = (InstantAutoComplete) root.findViewById(R.id.projectProgressValue);
            projectProgressValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectProgressValue.showDropDown();
                }
            });

            projectGroupName = (InstantAutoComplete) root.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectGroupName.showDropDown();
                }
            });

            scope = (InstantAutoComplete) root.findViewById(R.id.scope);
            scope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    scope.showDropDown();
                }
            });

            requirementsRevenueLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsRevenueLevel);
            requirementsRevenueLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsRevenueLevel.showDropDown();
                }
            });

            requirementsEffortsLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsEffortsLevel);
            requirementsEffortsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsEffortsLevel.showDropDown();
                }
            });

            requirementsPointsLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsPointsLevel);
            requirementsPointsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsPointsLevel.showDropDown();
                }
            });

            requirementsStartDateLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsStartDateLevel);
            requirementsStartDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsStartDateLevel.showDropDown();
                }
            });

            requirementsEndDateLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsEndDateLevel);
            requirementsEndDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsEndDateLevel.showDropDown();
                }
            });

            requirementsCostLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsCostLevel);
            requirementsCostLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsCostLevel.showDropDown();
                }
            });

            project_list = root.findViewById(R.id.project_list);
            // User lists are shown in two columns.
            mProjectsListShownLayout = new GridLayoutManager(bContext, 2);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsListShownLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            project_stages = root.findViewById(R.id.project_stages);
            // The stage and platform lists use vertical linear layouts, and the drag helper
            // attaches to them later.
            mProjectsStageShownLayout = new LinearLayoutManager(bContext);
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());

            plateform_list = root.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());


            //detail
            stages_detail = root.findViewById(R.id.stages_detail);
            // The stage and platform summaries each get their own vertical layout; the field is
            // reused to build them.
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            stages_detail.setHasFixedSize(true);
            stages_detail.setLayoutManager(mProjectsPlatformLayout);
            stages_detail.setItemAnimator(new DefaultItemAnimator());


            platform_detail = root.findViewById(R.id.platform_detail);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            platform_detail.setHasFixedSize(true);
            platform_detail.setLayoutManager(mProjectsPlatformLayout);
            platform_detail.setItemAnimator(new DefaultItemAnimator());


            //by default owner set
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            projectOwnerName.setTag(ProjectApplication.getInstance().getProjectUser().getUserId());


        }}}
