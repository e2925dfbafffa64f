/*
 * Collects a new requirement for an existing project over two panels, then sends it to the server
 * as a requirement followed by its deliverables. The top panel holds title, description, revenue,
 * dates and costs. Next validates them into post_requirement, switches to the bottom panel and
 * builds a table with one editable percentage for each selected stage and platform pair. Save
 * reads those cells into all_posts, rejects a running total above 100 and posts the requirement.
 * Only after the server returns a positive requirement id are the deliverables stamped with it and
 * posted. Date pickers report back through mHandler, and the stage and platform adapters call
 * mSelected to rebuild the table.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.CreateProjectRequirementCalculationAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseAddRequirementDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CreateProjectRequirementStep1Fragment extends Fragment  implements ProjectsPlatformAdapter.mSelectListner,ProjectsStageAdapter.mSelectListner
{
    /**
     * Root view inflated in onCreateView and returned to the framework; the ViewHolder looks up
     * every widget from it.
     */
    View v_globale=null;
    /**
     * Reassigned from ProjectsShared at the start of each request in PostSubmitToServer and
     * AddDeliverAbles rather than reused between calls.
     */
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;

    /**
     * Main-looper handler given to each date bottom sheet. It is assigned in onCreateView after
     * the ViewHolder is built, which works because the date click listeners read this field only
     * when tapped.
     */
    Handler mHandler;
    /**
     * Host activity captured in onCreateView and used as the Context for views, strings, adapters
     * and dialogs, so most methods below assume it is non-null.
     */
    Activity bContext;

    private RecyclerView.LayoutManager mProjectsStageShownLayout;
    private RecyclerView.LayoutManager mProjectsPlatformLayout;

    /**
     * Created only when the project has stages and stays null otherwise; GenerateGridLayout and
     * AddNewProjectRequirement both treat null as no selection.
     */
    private ProjectsStageAdapter projectListStageAdapter;

    /**
     * Created only when the project has platforms; null is handled the same way as for the stage
     * adapter.
     */
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private RecyclerView.LayoutManager mCalculationLayout;
    CreateProjectRequirementCalculationAdapter calculationAdapter;
    /**
     * Project the requirement belongs to, read from the fragment arguments; when null, no lists
     * are shown and the grid is never built.
     */
    ProjectsDAO mProject;
    ProjectPreLoadResultDAO datafilled;


    /**
     * Requirement body built by AddNewProjectRequirement and sent by PostSubmitToServer; a new
     * object replaces it on each Next press.
     */
    CreateNewProjectRequirementPostDAO post_requirement = null;
    /**
     * Deliverables gathered from the grid by GetAllDeliverableObjectToPost, then given the
     * server's requirement id and sent by AddDeliverAbles.
     */
    List<AddDeliverablesPostDAO> all_posts = null;

    /**
     * The alert currently shown. Both button handlers dismiss it and clear the field, so a later
     * alert can take its place.
     */
    AlertFragmentDialog alertFragmentDialog = null;

    /**
     * Every alert built in this class hides the Ok button, so in practice the Cancel button,
     * labelled with the ok string, is the one that closes alerts.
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
     * Puts the string under the key "type"; the project that onCreate reads comes from a separate
     * key, ProjectsDAO.BUNDLE_KEY.
     */
    public static CreateProjectRequirementStep1Fragment newInstance(String param1) {
        CreateProjectRequirementStep1Fragment fragment = new CreateProjectRequirementStep1Fragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public CreateProjectRequirementStep1Fragment() {
        // Required empty public constructor
    }

    InputMethodManager imm=null;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The project arrives as a Serializable under ProjectsDAO.BUNDLE_KEY; without arguments
        // mProject stays null and the stage and platform sections stay empty.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }
    ViewHolder holder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // bContext has to be set here, before the ViewHolder, the toolbar and the adapters below
        // use it.
        try {
            if(getActivity()!=null)
                bContext=getActivity()  ;
        }catch (Exception ex){

        }

        v_globale = inflater.inflate(R.layout.fragment_create_projects_requirement_step1, container, false);
        // Looks up every widget, wires Next, Cancel and the date fields and fetches the input
        // method manager; the panels start with the form shown and the grid hidden.
        holder=new ViewHolder(v_globale);

        // Today's date and time are split into the calendar fields kept on the fragment.
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);


       // A theme id of zero or less means no override; otherwise it is applied to the activity
       // theme before the toolbar is set up.
       if(ProjectConstants.ThemeId > 0){
               SetTheme(ProjectConstants.ThemeId)  ;
           }
           SetUpToolbar();

        // Save starts the second stage: collect the grid values, check the total, then post.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetAllDeliverableObjectToPost();
            }
        });

        // Every stage and platform of the project starts selected, so on first entry the grid
        // covers all combinations; the adapters report later toggles through mSelected.
        if(mProject != null){
            if(mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0){
                for (CreateNewProjectStagesPostDAO stagesPostDAO : mProject.getProjectStages()){
                    stagesPostDAO.setSelected(true);
                }
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(),bContext,this);
                holder.project_stages .setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            }

            if(mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0){
                for (CreateNewProjectPlatformPostDAO stagesPostDAO : mProject.getProjectPlatforms()){
                    stagesPostDAO.setSelected(true);
                }
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(),bContext,this);
                holder.plateform_list .setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }

        // Messages from the date sheet carry "<date>_<field label>"
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    String datetimes = (String) msg.obj;
                    if(datetimes != null && datetimes.length() > 0){
                        // For example "<date>_Due Date" splits into the date part and "Due Date",
                        // and the midnight UTC suffix turns the date into a full ISO timestamp for
                        // the tag. A message without an underscore fails on the second index and
                        // the catch drops it, so neither field changes.
                        String[] splitFeatureList = datetimes.split("_");
                        if (splitFeatureList != null) {
                            String date = splitFeatureList[0]+"T00:00:00Z";
                            String the_first__item = splitFeatureList[1];
                            // The labels must match the strings passed to SetHandler by the date
                            // field listeners in ViewHolder; any other label is ignored.
                            if (the_first__item != null && the_first__item.equals("Start Date")) {
                                onStartDateSet(date);
                            } else if (the_first__item != null && the_first__item.equals("Due Date")) {
                                onDueDateSet(date);
                            }
                        }
                    }
                }catch (Exception ex){

                }
            }
        };

        return v_globale;
    }

    /**
     * Applies the style to the host activity's theme with force set and stores the id in the
     * global ProjectConstants.ThemeId; skipped when there is no activity or the fragment is not
     * added.
     */
    public void SetTheme(int theme){
        if(bContext != null && isAdded()){
            getActivity().getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme ;
        }
    }

    /**
     * Shows the toolbar with the new-requirement title and a back arrow that finishes the host
     * activity; the right button is made invisible, so it keeps its space.
     */
    private void SetUpToolbar()
    {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.new_requirement));

        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        // For the Arabic language code the arrow is turned 180 degrees so that it points the right
        // way in a right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Shows the progress overlay; each network method calls this first and calls StopLoader in
     * both its response and failure callbacks.
     */
    public void StartLoader()
    {
        holder.progressbar.setVisibility(View.VISIBLE);
    }
    public void StopLoader()
    {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Any platform toggle rebuilds the grid from scratch, so percentages typed into the cells are
     * replaced by freshly computed defaults.
     */
    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO item) {
        if(item != null) {
            GenerateGridLayout();
        }
    }

    /**
     * Stage toggles rebuild the grid the same way, discarding any edited cells.
     */
    @Override
    public void mSelected(CreateNewProjectStagesPostDAO item) {
        if(item != null) {
            GenerateGridLayout();
        }
    }




    /**
     * Validates the form fields in a fixed order and stops at the first failure with an error on
     * that field's label. On success it fills post_requirement, switches to the grid panel and
     * builds the grid. Fields that passed get their errors cleared, but fields after a failing one
     * keep any old error until a later press reaches them.
     */
    private void AddNewProjectRequirement()
    {
        if(post_requirement != null){
            post_requirement = null;
        }
        post_requirement = new CreateNewProjectRequirementPostDAO();
        // mProject must be non-null here; the project id is set before any validation runs.
        post_requirement.setProjectId(mProject.getProjectId());

        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        } else {
            holder.projectNameLabel.setErrorEnabled(false);
        }
        post_requirement.setTitle(holder.projectName.getText().toString());

        if (holder.projectCode.getText().toString().length() == 0) {
            holder.projectCodeLabel.setErrorEnabled(true);
            holder.projectCodeLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        } else {
            holder.projectCodeLabel.setErrorEnabled(false);
        }
        post_requirement.setDescription(holder.projectCode.getText().toString());


        if (holder.projectRevenue.getText().toString().length() == 0) {
            holder.projectReviewLabel.setErrorEnabled(true);
            holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));
            return;
        } else {
            holder.projectReviewLabel.setErrorEnabled(false);
        }
        // Revenue only has to be non-empty. Text that Double.parseDouble rejects is silently
        // ignored and the revenue keeps the new object's initial value.
        try {
            post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
        } catch (Exception ex) {

        }

        if (holder.startDate.getText().toString().length() == 0) {
            holder.startDateLabel.setErrorEnabled(true);
            holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
            return;
        } else {
            holder.startDateLabel.setErrorEnabled(false);
        }

        // The post takes the ISO string stored as the tag by onStartDateSet, not the displayed
        // text.
        String my_start = (String) holder.startDate.getTag();
        post_requirement.setStartDate(my_start);

        // The order check comes before the empty check for the due date. ValidStartAndEndDate
        // decides on the two tag strings, and a false result blocks the save with the
        // due-after-start error.
        if (holder.dueDate.getText().toString().length() > 0) {
            String my_start_date = (String) holder.startDate.getTag();
            String my_due_date = (String) holder.dueDate.getTag();
            if (ProjectsShared.getInstance().ValidStartAndEndDate(my_start_date, my_due_date)) {
                holder.dueDateLabel.setErrorEnabled(false);
            } else {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                return;
            }
        }

        if (holder.dueDate.getText().toString().length() == 0) {
            holder.dueDateLabel.setErrorEnabled(true);
            holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
            return;
        } else {
            holder.dueDateLabel.setErrorEnabled(false);
        }

        String my_due_date = (String) holder.dueDate.getTag();
        post_requirement.setEndDate(my_due_date);

        // Unlike revenue, a cost that fails to parse is reported on its label and stops the save;
        // the budgeted cost below follows the same rule.
        if (holder.projectCost.getText().toString().length() == 0) {
            holder.projectCostLabel.setErrorEnabled(true);
            holder.projectCostLabel.setError("Please Provide Cost Planned");
            return;
        } else {
            holder.projectCostLabel.setErrorEnabled(false);
        }
        try {
            post_requirement.setPlannedCost(Double.parseDouble(holder.projectCost.getText().toString()));
        } catch (Exception ex) {
            holder.projectCostLabel.setErrorEnabled(true);
            holder.projectCostLabel.setError("Please Provide Cost Planned");
            return;
        }


        if (holder.projectbuggeted.getText().toString().length() == 0) {
            holder.projectbuggetedLabel.setErrorEnabled(true);
            holder.projectbuggetedLabel.setError("Please Provide Cost Budgeted");
            return;
        } else {
            holder.projectbuggetedLabel.setErrorEnabled(false);
        }
        try {
            post_requirement.setBudgetedCost(Double.parseDouble(holder.projectbuggeted.getText().toString()));
        } catch (Exception ex) {
            holder.projectbuggetedLabel.setErrorEnabled(true);
            holder.projectbuggetedLabel.setError("Please Provide Cost Budgeted");
            return;
        }
        // Creation time is the shared current date-time with a Z appended to mark it as UTC.
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


        holder.listshow_error.setVisibility(View.GONE);
        // Only selected items are sent; with no adapter or no selection an empty list is posted
        // rather than null.
        if (projectListStageAdapter != null &&  projectListStageAdapter.getAllSelectedItemList().size() > 0) {
            post_requirement.setStages(projectListStageAdapter.getAllSelectedItemList());
        }else{
            post_requirement.setStages(new ArrayList<>());
        }

        if (projectListPlatformAdapter != null &&  projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
            post_requirement.setPlatforms(projectListPlatformAdapter.getAllSelectedItemList());
        }else{
            post_requirement.setPlatforms(new ArrayList<>());
        }

        // Switches to the grid panel; Cancel in the ViewHolder switches back without clearing
        // post_requirement.
        holder.top_view.setVisibility(View.GONE);
        holder.bottom_view.setVisibility(View.VISIBLE);

        // Hides the soft keyboard so that it does not cover the grid.
        if(imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        GenerateGridLayout();


    }


    /**
     * Rebuilds the stage-by-platform percentage table from the adapters' current selections. The
     * first row is a blank corner cell followed by one header per platform; each later row starts
     * with a stage name and holds one EditText per platform. Each cell's tag is a new
     * AddDeliverablesPostDAO that GetAllDeliverableObjectToPost reads back, so the tags, not the
     * visible text, carry the values.
     */
    private void GenerateGridLayout()
    {
        if(mProject != null){
            // Clearing first means an early return below leaves an empty table, and old cells and
            // their tags are discarded on every rebuild.
            holder.table_view.removeAllViews();
            holder .total_error.setVisibility(View.GONE);
            holder .total_error.setText("");

            // Stages and platforms both need at least one selection; otherwise no grid is shown
            // and Save would collect nothing.
            if(projectListStageAdapter == null ||  projectListStageAdapter.getAllSelectedItemList().size() == 0){
                return;
            }

            if(projectListPlatformAdapter == null ||  projectListPlatformAdapter.getAllSelectedItemList().size() == 0) {
                return;
            }

            List<CreateNewProjectStagesPostDAO> allSelectedItemList = projectListStageAdapter.getAllSelectedItemList();
            List<CreateNewProjectPlatformPostDAO> allSelectedItemList_platform = projectListPlatformAdapter.getAllSelectedItemList();

            TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            // The same params object is reused for every cell in every row.
            rowParams.setMargins(10, 20, 27, 10);

            TableRow rowNew = new TableRow(bContext);
            View parentLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
            TextView tv = parentLayout.findViewById(R.id.grid_label);
            // Empty corner cell so the platform headers line up above the editable columns.
            tv.setText("");
            rowNew.addView(tv, rowParams);
            if(allSelectedItemList_platform != null && allSelectedItemList_platform.size() > 0) {

                for (CreateNewProjectPlatformPostDAO itemlooping : allSelectedItemList_platform) {

                    View parentLayout1 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
                    TextView tv1 = parentLayout1.findViewById(R.id.grid_label);
                    tv1.setText(itemlooping.getPlatformName());
                    rowNew.addView(tv1, rowParams);
                }
            }
            holder.table_view.addView(rowNew, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));

            if(allSelectedItemList != null && allSelectedItemList.size() > 0) {

                for (CreateNewProjectStagesPostDAO item : allSelectedItemList) {
                    TableRow row = new TableRow(bContext);
                    View parentLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
                    TextView tv0 = parentLayout0.findViewById(R.id.grid_label);
                    tv0.setText(item.getStageName());
                    row.addView(tv0, rowParams);
                    if(allSelectedItemList_platform != null && allSelectedItemList_platform.size() > 0) {
                        for (CreateNewProjectPlatformPostDAO itemlooping : allSelectedItemList_platform) {

                            View addVewss = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
                            EditText btn = (EditText) addVewss.findViewById(R.id.editable_view);
                            double total_inside = 0.0;
                            try {
                                // The default share is the stage percentage times the platform
                                // percentage, both out of 100. For a stage at 40 and a platform at
                                // 50: 40 / 100 = 0.4, then 0.4 * 50 = 20. When the stage and
                                // platform percentages each sum to 100, the defaults sum to 100.
                                // An exception leaves the cell at 0.
                                double one_percent = (double) item.getStagePercentage() / 100;
                                total_inside = one_percent * (double) itemlooping.getPlatformPercentage();
                            } catch (Exception ex) {

                            }

                            // The requirement id stays 0 until PostSubmitToServer learns the real
                            // id and writes it into each collected deliverable.
                            AddDeliverablesPostDAO post_data = new AddDeliverablesPostDAO();
                            post_data.setRequirementId(0);
                            post_data.setPercentage(total_inside);
                            post_data.setStageId(item.getProjectStageId());
                            post_data.setStageName(item.getStageName());
                            post_data.setPlatformId(itemlooping.getProjectPlatformId());
                            post_data.setPlatformName(itemlooping.getPlatformName());
                            btn.setTag(post_data);
                            // The cell shows the value rounded by getDecimalRound, while the tag
                            // keeps the unrounded percentage until the user edits the cell.
                            btn.setText(ProjectsShared.getInstance().getDecimalRound(total_inside));
                            btn.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO newitem = (AddDeliverablesPostDAO) btn.getTag();
                                            if (newitem != null) {
                                                newitem.setPercentage(Double.parseDouble(s.toString()));
                                                btn.setTag(newitem);
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            try {
                                row.addView(btn, rowParams);
                            } catch (Exception ex) {}
                        }
                    }
                    holder.table_view.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }


    /**
     * Sends post_requirement and, on a success code with a positive requirement id, chains into
     * AddDeliverAbles. Error codes show a one-button alert with the server's message or a generic
     * one; other codes and network failures only hide the loader.
     */
    public void PostSubmitToServer()
    {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            Call<ResponseAddRequirementDAO> call = retrofit.create(ProjectAPI.class).AddRequirement(post_requirement);
            call.enqueue(new Callback<ResponseAddRequirementDAO>() {
                @Override
                public void onResponse(Call<ResponseAddRequirementDAO> call, Response<ResponseAddRequirementDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            if (response.body().getResult() != null  && response.body().getResult().getRequirementId() > 0) {
                               // The id is copied into every collected deliverable so that the
                               // second request links them to the new requirement. When all_posts
                               // is empty the method returns here, leaving the requirement created
                               // with no deliverables and the screen open.
                               if(all_posts.size() > 0){
                                   for (AddDeliverablesPostDAO item :  all_posts){
                                       item.setRequirementId(response.body().getResult().getRequirementId());
                                   }
                               }else{return;}

                                AddDeliverAbles(all_posts);
                            } else {
                                 // A success code without a positive requirement id is treated as
                                 // a failed add.
                                 ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                    alertDAO.setTitle("Requirements");
                                    alertDAO.setMessage(bContext.getString(R.string.requirement_could_not_added));
                                    alertDAO.setOk_text("");
                                    alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                    alertDAO.setOkClicked(alert_ok);
                                    alertDAO.setCancelClicked(alert_cancel);
                                    alertDAO.setOkVisible(false);
                                    alertDAO.setCancelVisible(true);

                                    // The dialog is shown through the activity's FragmentManager
                                    // and then made non-cancelable, so back presses and outside
                                    // taps don't close it; only its visible button does.
                                    alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                    alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                    alertFragmentDialog.setCancelable(false);
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                              if (response.body().getMessage() != null) {
                                    ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                    alertDAO.setTitle("Requirements");
                                    alertDAO.setMessage(response.body().getMessage());
                                    alertDAO.setOk_text("");
                                    alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                    alertDAO.setOkClicked(alert_ok);
                                    alertDAO.setCancelClicked(alert_cancel);
                                    alertDAO.setOkVisible(false);
                                    alertDAO.setCancelVisible(true);

                                    alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                    alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                    alertFragmentDialog.setCancelable(false);
                                } else {
                                     {
                                        ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                        alertDAO.setTitle("Requirements");
                                        alertDAO.setMessage(bContext.getResources().getString(R.string.some_thing));
                                        alertDAO.setOk_text("");
                                        alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                        alertDAO.setOkClicked(alert_ok);
                                        alertDAO.setCancelClicked(alert_cancel);
                                        alertDAO.setOkVisible(false);
                                        alertDAO.setCancelVisible(true);

                                        alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                        alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                        alertFragmentDialog.setCancelable(false);
                                    }
                                }
                            }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t) {
                    StopLoader();
                }
            });

       }catch (Exception ex){

       }
    }



    /**
     * Walks every TableRow in the grid and collects the tagged deliverable from each EditText
     * cell, stamping the current user and time on it. Header and stage-name cells are TextViews,
     * so the instanceof check skips them, and cells whose tag is null are left out.
     */
    private void GetAllDeliverableObjectToPost()
    {
        all_posts = new ArrayList<AddDeliverablesPostDAO>();
        int tableChildCount = holder.table_view.getChildCount();
        for(int i=0;i<tableChildCount;i++)
        {
            View view = holder.table_view.getChildAt(i);
            if(view instanceof TableRow)
            {
                TableRow row = (TableRow)view;
                int rowChildCount = row.getChildCount();
                for(int j=0;j<rowChildCount;j++)
                {
                    try
                    {
                        View item_edittext = row.getChildAt(j);
                        if(item_edittext instanceof EditText)
                        {
                            EditText edit_text = (EditText)row.getChildAt(j);
                            AddDeliverablesPostDAO post_data = (AddDeliverablesPostDAO)edit_text.getTag();
                            if(post_data != null){
                                post_data.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                post_data.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                all_posts.add(post_data);

                                // The JSON of each collected deliverable is written to the shared
                                // error log under the label POST.
                                ProjectsShared.getInstance().errorLogWrite("POST",post_data.toJson());
                            }
                        }
                    }catch (Exception ex){

                    }
                }
            }

            // The sum check runs inside the row loop on the running total, so the first row that
            // pushes it over 100 stops the method before PostSubmitToServer. For example, stages
            // at 40 and 60 with platforms at 50 and 50 give cells 20, 20, 30 and 30, a total of
            // 100, which passes; editing one 20 to 25 makes 105 and shows the error.
            double all_percentage = 0;
            if(all_posts.size() > 0 ){
                for (AddDeliverablesPostDAO item : all_posts){
                    all_percentage = all_percentage + item.getPercentage();
                }
            }

            // The shown total is truncated to an int, so 99.9 displays as 99%.
            holder .total_value.setText((int)all_percentage+"%");
            if(all_percentage > 100){
                holder .total_error.setVisibility(View.VISIBLE);
                holder .total_error.setText("Target is larger than 100%");
                return;
            }
            holder .total_error.setVisibility(View.GONE);
            holder .total_error.setText("");
        }

        // Reached when no running total went above 100, including when the table has no rows at
        // all.
        PostSubmitToServer();
    }

    /**
     * Posts the whole deliverable list in one request. On success it posts an EventMessage with
     * the requirement-list reload flag and then finishes the host activity. Error codes show an
     * alert titled with the deliverables string, and failures only hide the loader.
     */
    public void AddDeliverAbles(List<AddDeliverablesPostDAO> deliverablesPostDAOList)
    {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            Call<ResponseDAO> call = retrofit.create(ProjectAPI.class).AddDeliverable(deliverablesPostDAOList);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setReloadProjectRequirementList(true);
                            // Posted on the default EventBus before the activity finishes;
                            // subscribers that handle the reload flag receive it.
                            EventBus.getDefault().post(eventMessage);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            if (response.body().getMessage() != null) {
                                ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                alertDAO.setTitle(bContext.getString(R.string.deliverables));
                                alertDAO.setMessage(response.body().getMessage());
                                alertDAO.setOk_text("");
                                alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                alertDAO.setOkClicked(alert_ok);
                                alertDAO.setCancelClicked(alert_cancel);
                                alertDAO.setOkVisible(false);
                                alertDAO.setCancelVisible(true);

                                alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);
                            } else {
                              ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                alertDAO.setTitle(bContext.getString(R.string.deliverables));
                                alertDAO.setMessage(bContext.getResources().getString(R.string.some_thing));
                                alertDAO.setOk_text("");
                                alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                alertDAO.setOkClicked(alert_ok);
                                alertDAO.setCancelClicked(alert_cancel);
                                alertDAO.setOkVisible(false);
                                alertDAO.setCancelVisible(true);

                                alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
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

        }catch (Exception ex){

        }
    }


    /**
     * Filled with today's date in onCreateView; the year, month, day, hour and minute fields below
     * are split out of it there.
     */
    Calendar calendar;

    int year, month, day, mHour, mMinute;

    public void onStartDateSet(String dateString) {
        // The formatted display text is used on API 24 and above; below that the date string is
        // shown as it is. The tag is set on every version. Validation checks the text, but the
        // post uses the tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dateString, false));
        } else {
            holder.startDate.setText(dateString);
        }
        holder.startDate.setTag(dateString);
    }

    /**
     * Mirrors onStartDateSet for the due field. Its tag is what the ordering check compares with
     * the start tag and what becomes the end date.
     */
    public void onDueDateSet(String dateString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dateString, false));
        } else {
            holder.dueDate.setText(dateString);
        }
        holder.dueDate.setTag(dateString);
    }


    /**
     * Holds every widget of the layout and wires the fixed listeners. Its constructor runs inside
     * onCreateView, so it depends on getActivity() and bContext already being set.
     */
    class ViewHolder {


        TextInputEditText projectRevenue,projectCost,projectbuggeted;
        RecyclerView project_stages,plateform_list;
        TableLayout table_view;
        LinearLayout top_view,bottom_view,isStagesEnabledRowData,isPlatformsEnabledRowData;

        TextInputLayout projectNameLabel, projectCodeLabel, projectOwnerNameLabel, dueDateLabel, startDateLabel, projectReviewLabel,
                projectCostLabel,projectbuggetedLabel;

        NestedScrollView nested_scroll_view;
        Button btnCancel, btnNext,btnSave;

        LinearLayout isStagesEnabledRow,isPlatformsEnabledRow;
        TextView stages_error,listshow_error,total_value,total_error;


        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;

        TextInputEditText projectName, projectCode, dueDate, startDate;

        public ViewHolder(View v) {

            // imm is a fragment field, set here so that keyboard hiding works on scroll and after
            // Next.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            projectRevenue = (TextInputEditText)v.findViewById(R.id.projectRevenue);
            projectCost = (TextInputEditText)v.findViewById(R.id.projectCost);
            projectbuggeted = (TextInputEditText)v.findViewById(R.id.projectbuggeted);
            table_view = (TableLayout)v.findViewById(R.id.table_view);
            top_view = (LinearLayout)v.findViewById(R.id.top_view);
            top_view.setVisibility(View.VISIBLE);
            bottom_view = (LinearLayout)v.findViewById(R.id.bottom_view);
            bottom_view.setVisibility(View.GONE);
            isStagesEnabledRowData = (LinearLayout)v.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = (LinearLayout)v.findViewById(R.id.isPlatformsEnabledRowData);
            projectNameLabel = (TextInputLayout)v.findViewById(R.id.projectNameLabel);
            projectCodeLabel = (TextInputLayout)v.findViewById(R.id.projectCodeLabel);
            projectOwnerNameLabel = (TextInputLayout)v.findViewById(R.id.projectOwnerNameLabel);
            dueDateLabel = (TextInputLayout)v.findViewById(R.id.dueDateLabel);
            startDateLabel = (TextInputLayout)v.findViewById(R.id.startDateLabel);
            projectCostLabel = (TextInputLayout)v.findViewById(R.id.projectCostLabel);
            projectbuggetedLabel = (TextInputLayout)v.findViewById(R.id.projectbuggetedLabel);
            projectReviewLabel = (TextInputLayout)v.findViewById(R.id.projectReviewLabel);

            btnSave = (Button)v.findViewById(R.id.btnSave);

            // Next runs the form validation; Save is wired in onCreateView instead.
            btnNext = (Button)v.findViewById(R.id.btnNext);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddNewProjectRequirement();
                }
            });

            btnCancel = (Button)v.findViewById(R.id.btnCancel);
            // Cancel only swaps the panels back. The grid and post_requirement are left as they
            // were, and the grid is rebuilt on the next successful Next.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    top_view.setVisibility(View.VISIBLE);
                    bottom_view.setVisibility(View.GONE);
                }
            });

            isStagesEnabledRow = (LinearLayout)v.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = (LinearLayout)v.findViewById(R.id.isPlatformsEnabledRow);

            nested_scroll_view = (NestedScrollView)v.findViewById(R.id.nested_scroll_view);
            // Any scroll hides the soft keyboard.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    if(imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });

            stages_error = (TextView)v.findViewById(R.id.stages_error);
            listshow_error = (TextView)v.findViewById(R.id.listshow_error);
            total_value = (TextView)v.findViewById(R.id.total_value);
            total_error = (TextView)v.findViewById(R.id.total_error);

            progressbar =(LinearLayout)v.findViewById(R.id.progressbar);


//for toolbar
            toolbar = (Toolbar)v.findViewById(R.id.toolbar);
            tvToolbarTitle =  (TextView)v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);
            projectName = (TextInputEditText) v.findViewById(R.id.projectName);
            projectCode = (TextInputEditText) v.findViewById(R.id.projectCode);

            dueDate = (TextInputEditText) v.findViewById(R.id.dueDate);

            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new bottom sheet. The label passed to SetHandler comes
                    // back in the message, so the handler can tell the due date from the start
                    // date.
                    ProjectDateRangeFragmentBottomSheet purchaseDateBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    purchaseDateBottomSheet.SetHandler(mHandler,true,"Due Date");
                    purchaseDateBottomSheet.show();
                }
            });

            startDate = (TextInputEditText) v.findViewById(R.id.startDate);

            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectDateRangeFragmentBottomSheet purchaseDateBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    purchaseDateBottomSheet.SetHandler(mHandler,true,"Start Date");
                    purchaseDateBottomSheet.show();
                }
            });

            //for stages recycle view
            project_stages =(RecyclerView)v.findViewById(R.id.project_stages);
            // Stages and platforms each scroll horizontally as a single row.
            mProjectsStageShownLayout = new LinearLayoutManager(bContext, LinearLayoutManager.HORIZONTAL, false) ;
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());

            plateform_list =(RecyclerView)v.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext, LinearLayoutManager.HORIZONTAL, false) ;
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());

        }
    }
}
