/*
 * Builds and submits the form that creates a sub-requirement under the requirement whose id was
 * passed to the constructor, for the project read from the fragment arguments. onCreateView wires
 * the views, starts four server requests (personas, option sets, phases and shared users) and lays
 * out a stage-by-platform grid. Each grid cell carries a deliverable's percentage, effort, owner
 * and tick state, and that state is kept in the project's deliverable-owner list. Bottom sheets
 * report chosen dates and stage or platform selections back through mHandler, and chip or cell
 * changes rebuild the grid. On save, AddNewProjectRequirement validates each field against the
 * project's level settings and remaining budgets, and PostSubmitToServer sends the
 * sub-requirement. AddDeliverAbles then posts the deliverables, broadcasts an EventMessage and
 * finishes the activity.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.FrameLayout;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.subrequirement.CreateNewProjectSubRequirementPostDAO;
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
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The two adapter listener interfaces let a tapped stage or platform chip rebuild the grid through
 * mSelected. The TextWatcher methods track deletions in the description field so that mentions can
 * be removed as a whole.
 */
public class CreateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    /**
     * Holds the option-set response from GetProjectList. It stays null until that response
     * arrives, and until then RespectiveLoadData returns empty lists and RespectiveLoadDataID
     * returns 0.
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Holds the project phases from GetProjectPhaseList. It is only assigned when the server
     * returns at least one phase, so lookups return 0 or an empty list before that.
     */
    List<PhasesDAO> datafilled_phase;
    /**
     * Holds the users shared with the project. Both the owner dropdown names and the name-to-id
     * lookup in RespectiveLoadDataID(String) read from this one response.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;
    private FlexboxLayoutManager mProjectsStageShownLayout;
    private FlexboxLayoutManager mProjectsPlatformLayout;
    private RecyclerView.LayoutManager mCalculationLayout;
    /**
     * Comes from the arguments and may be null. When present, its new sort index overrides the
     * phase index on the post. After success it also receives the created requirement id and the
     * server's sort index, and it travels in the EventMessage.
     */
    SortRequirementPost sort;
    /**
     * Created on the main looper in onCreateView. The date and selection bottom sheets are given
     * this handler and post their results through it. The click listeners read the field at click
     * time, so it is set by the time a user can open a sheet.
     */
    Handler mHandler;
    ViewHolder holder;
    private ProjectsStageAdapter projectListStageAdapter;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    CreateProjectRequirementCalculationAdapter calculationAdapter;
    View v_globale = null;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<PhasesResponseDAO> call_phase = null;
    InputMethodManager imm = null;
    /**
     * Rebuilt from scratch on every save press, so values from a rejected attempt do not carry
     * over.
     */
    CreateNewProjectSubRequirementPostDAO post_requirement = null;
    /**
     * Filled by GetAllDeliverableObjectToPost from the enabled grid cells. PostSubmitToServer may
     * replace its contents with a single Default deliverable.
     */
    List<AddDeliverablesPostDAO> all_posts = null;
    /**
     * Points to the project stage named exactly "Default". onCreateView pulls it out of the
     * visible list and shows it alone when stages are disabled.
     */
    CreateNewProjectStagesPostDAO default_stage = null;
    CreateNewProjectPlatformPostDAO default_platform = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * Holds full copies of the project's stage and platform lists, taken before the Default
     * entries are removed and inactive ones filtered out. GetDefaultStageOrPlatformID searches
     * these copies, so it can still find the Default ids.
     */
    List<CreateNewProjectStagesPostDAO> project_exiting_stages = new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms = new ArrayList<>();
    /**
     * Holds the running sum of cell percentages. GenerateGridLayout resets and recomputes it, and
     * percentage edits and checkbox toggles adjust it by their difference in between.
     */
    double total_percentage = 0.00;
    /**
     * Counts the ticked grid cells. Checkbox toggles change it by one, and every grid rebuild
     * recounts it.
     */
    int total_deliverables = 0;
    /**
     * Holds the requirement effort in minutes, which UpdateLogEfort takes from the hours and
     * minutes fields. GenerateGridLayout divides it by distributed_totals for the even split.
     */
    double total_remaining_effort_deliverables = 0.00;
    double distributed_totals= 0.00;
    List<DeliverableOwnerDAO> first_deliverable_states = new ArrayList<>();
    /**
     * When true, the next grid build overwrites each ticked cell's effort with the even split, and
     * every build sets it back to false at its end. It starts true so that the first build splits
     * a total of 0.
     */
    boolean IsFirstStateEnabled = true;
    /**
     * Gates the hours and minutes watchers. It starts true, and becomes false 2 s after the option
     * sets load or after CalculateEffortRequiremnt writes the fields. A cell effort edit sets it
     * true so that the write-back to hours and minutes does not trigger a second redistribution.
     */
    boolean IsFirstEdingLoading = true;
    /**
     * The default-deliverable notice in PostSubmitToServer is shown only while this is false.
     * Unticking the release checkbox sets it false again.
     */
    boolean isArleadyMessagesShown = false;
    Activity bContext;
    private Autocomplete mentionsAutocomplete;

    Call<ProjectPersonasListResultDAO> call_persona = null;
    /**
     * Holds every persona the server returned for this project. It feeds the mention popup and the
     * description highlighting.
     */
    List<PersonaDAO> all_personas = new ArrayList<>();
    /**
     * Set to 1 by afterTextChanged. deletePersonaFromDesc takes a persona out of the list, and
     * resets this to 0, only while it is 1.
     */
    int descCount = 0;
    int cursorPosition = 0;
    /**
     * Holds the personas picked from the mention popup. The save sends them as JSON in ExtraInfo1.
     */
    List<PersonaDAO> personas = new ArrayList<>();
    /**
     * Set by a long press on the description so that the deletion that follows does not overwrite
     * cursorPosition.
     */
    boolean isDescLongPressed = false;

    Calendar calendar;
    /**
     * Read from the arguments in onCreate. GetAllPersonasList, GetProjectPhaseList,
     * GetProjectAccessUsers and UpdateViewAccordingly dereference it without a check, so the
     * arguments need to carry a project under ProjectsDAO.BUNDLE_KEY.
     */
    ProjectsDAO mProject;
    int day, month, year, mHour, mMinute;
    /**
     * Holds a copy of the owner shown in the cell whose owner name was last tapped. UserSelected
     * matches on its stage and platform names to find the list entry to update.
     */
    DeliverableOwnerDAO selected_owner;
    /**
     * The parent id lives only in this field, not in the arguments bundle. Instances made through
     * the no-argument constructor or newInstance keep 0.
     */
    int parentRequirementId = 0;
    public CreateProjectSubRequirementsFragment() {

    }

    public CreateProjectSubRequirementsFragment(int id) {
        // This value goes into the post as ParentRequirementId in AddNewProjectRequirement.
        parentRequirementId = id;
    }



    public void onStartDateSet(String startDate) {
        // The visible text is the formatted date, while the tag keeps the raw string. The save
        // posts the tag and passes it to ValidStartAndEndDate, so both need to be set together.
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(startDate, false));
        holder.startDate.setTag(startDate);
    }



    public void onDueDateSet(String dueDate) {
        // The due date follows the same rule as onStartDateSet: display text for the user, raw
        // string in the tag for posting and for the start-before-due check.
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dueDate, false));
        holder.dueDate.setTag(dueDate);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A deletion gives after < count. For example, backspace over one character gives count 1
        // and after 0. Only deletions update cursorPosition, and a preceding long press skips the
        // update once.
        if (after < count) {
            if (!isDescLongPressed) {
                cursorPosition = holder.projectDesc.getSelectionStart();
            }
            isDescLongPressed = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Marks that the description changed since the last call to deletePersonaFromDesc.
        descCount = 1;
    }

    public void setEditText(String highlightDescription, int selection) {
        // Replaces the whole description with highlighted text built from all personas and the
        // selected ones. The listener is then added again.
        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, highlightDescription));
        holder.projectDesc.addTextChangedListener(this);

        // The caret goes to one before the requested selection when there is text. A selection
        // that falls outside the text throws, and that exception is ignored, leaving the caret
        // where setText put it. Empty text puts the caret at 0.
        if (Objects.requireNonNull(holder.projectDesc.getText()).toString().length() > 0) {
            try {
                holder.projectDesc.setSelection(selection - 1);
            } catch (Exception e) {
            }
        } else {
            holder.projectDesc.setSelection(0);
        }
    }

    // Removes the persona mention ending at the given position, or the single character before it
    public String deletePersonaFromDesc(String text, int position) {
        // For example, with text "hi @Bob" and position 7, lastIndexOf finds '@' at 3 and the tag
        // is "Bob". If the first persona title containing "Bob" is found, characters 3 to 6 are
        // removed, giving "hi ", and cursorPosition drops by that title's length. With no matching
        // title, only the character at 6 goes. Matching uses contains, so a partial tag such as
        // "Bo" also matches.
        StringBuilder builder = new StringBuilder(text);
        try {
            int atIndex = text.lastIndexOf("@", position);
            if (atIndex != -1) {
                StringBuilder tag = new StringBuilder(text.substring(atIndex, position));
                tag.deleteCharAt(0);
                PersonaDAO removed = new PersonaDAO();
                boolean isPersonaRemoved = false;
                for (PersonaDAO persona : personas) {
                    if (persona.getTitle().contains(tag.toString())) {
                        builder.delete(atIndex, position);
                        cursorPosition -= persona.getTitle().length();
                        removed = persona;
                        isPersonaRemoved = true;
                        break;
                    }
                }
                // The persona leaves the selected list only when the description was edited since
                // the last call. Otherwise the mention text is removed but the persona stays in
                // personas and is still sent.
                if (descCount == 1) {
                    descCount = 0;
                    personas.remove(removed);
                }
                if (!isPersonaRemoved) {
                    builder.deleteCharAt(position - 1);
                }
            } else {
                builder.deleteCharAt(position - 1);
            }
        } catch (IndexOutOfBoundsException e) {
        }
        return builder.toString();
    }


    /**
     * Finds every view once and wires the dropdown, date, cancel and scroll listeners. As a side
     * effect it assigns the fragment's imm field. It calls getActivity(), so it can only be
     * constructed while the fragment is attached.
     */
    class ViewHolder {
        LinearLayout checkbox_row;
        InstantAutoComplete projectOwnerName;
        LinearLayout notdefult_del;
        LinearLayout defult_del;
        ImageView isRelease;
        LinearLayout select_stages;
        LinearLayout select_platforms;
        TextView stages_platform_heading;
        TextView stages_selected;
        TextView platform_selected;
        LinearLayout horizental_view;
        TextInputEditText projectRevenue;
        TextInputEditText projectCost;
        TextInputEditText projectPoints;
        TextInputLayout projectGroupLabel;
        TextInputLayout projectPhaseLabel;
        TextInputEditText projectHours;
        TextInputEditText projectMins;
        TableLayout table_view;
        LinearLayout isStagesEnabledRowData;
        LinearLayout isPlatformsEnabledRowData;
        LinearLayout bottom_view;
        LinearLayout isdefault_stage;
        LinearLayout isdefault_plateform;
        TextInputLayout projectNameLabel;
        TextInputLayout projectDescLabel;
        TextInputLayout projectOwnerNameLabel;
        TextInputLayout dueDateLabel;
        TextInputLayout startDateLabel;
        TextInputLayout projectCostLabel;
        TextInputLayout projectbuggetedLabel;
        TextInputLayout projectPointsLabel;
        TextInputLayout projectEffortHoursLabel;
        TextInputLayout projectEffortMinsLabel;
        Button btnSave;
        Button btnCancel;
        InstantAutoComplete projectGroupName;
        InstantAutoComplete projectPhaseName;
        InstantAutoComplete projectDeliverableType;
        TextInputLayout projectDeliverableLabel;
        LinearLayout isStagesEnabledRow;
        LinearLayout isPlatformsEnabledRow;
        LinearLayout cost_row;
        LinearLayout points_row;
        LinearLayout effort_row;
        LinearLayout total_row;
        LinearLayout review_row;
        LinearLayout total_deliverables_row;
        NestedScrollView nested_scroll_view;
        TextView stages_error;
        TextView listshow_error;
        TextView total_value;
        TextView total_deliverables;
        TextView total_stages;
        TextView total_platform;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle, cost_currency, rev_currency;
        ImageButton ibToolbarBack, ibToolbarRight;
        TextInputEditText projectName;
        TextInputEditText projectDesc;
        TextInputEditText dueDate;
        TextInputEditText startDate;
        RecyclerView project_stages, plateform_list;
        TextInputLayout projectReviewLabel;

        public ViewHolder(View baseView) {
            imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            checkbox_row = baseView.findViewById(R.id.checkbox_row);
            projectOwnerName = baseView.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectOwnerName.showDropDown();
                }
            });
            // Starts the owner field with the signed-in user's first and last name joined by a
            // space. This is the same format that RespectiveLoadDataID(String) matches against
            // shared users, so the default resolves to an id once the user list has loaded.
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            notdefult_del = baseView.findViewById(R.id.notdefult_del);
            defult_del = baseView.findViewById(R.id.defult_del);
            isRelease = baseView.findViewById(R.id.isRelease);
            select_stages = baseView.findViewById(R.id.select_stages);
            select_platforms = baseView.findViewById(R.id.select_platforms);
            stages_platform_heading = baseView.findViewById(R.id.stages_platform_heading);
            stages_selected = baseView.findViewById(R.id.stages_selected);
            platform_selected = baseView.findViewById(R.id.platform_selected);
            // The save code, the grid and the toggle cast this tag straight to boolean. It is set
            // here, before any of them can run, so the cast never meets a null.
            isRelease.setTag(false);
            horizental_view = baseView.findViewById(R.id.horizental_view);
            projectRevenue = baseView.findViewById(R.id.projectRevenue);
            projectCost = baseView.findViewById(R.id.projectCost);
            projectPoints = baseView.findViewById(R.id.projectPoints);
            projectGroupLabel = baseView.findViewById(R.id.projectGroupLabel);
            projectPhaseLabel = baseView.findViewById(R.id.projectPhaseLabel);
            projectHours = baseView.findViewById(R.id.projectHours);
            projectMins = baseView.findViewById(R.id.projectMins);
            table_view = baseView.findViewById(R.id.table_view);
            isStagesEnabledRowData = baseView.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = baseView.findViewById(R.id.isPlatformsEnabledRowData);
            bottom_view = baseView.findViewById(R.id.bottom_view);
            isdefault_stage = baseView.findViewById(R.id.isdefault_stage);
            isdefault_plateform = baseView.findViewById(R.id.isdefault_plateform);
            projectNameLabel = baseView.findViewById(R.id.projectNameLabel);
            projectDescLabel = baseView.findViewById(R.id.projectDescLabel);
            projectOwnerNameLabel = baseView.findViewById(R.id.projectOwnerNameLabel);
            dueDateLabel = baseView.findViewById(R.id.dueDateLabel);
            startDateLabel = baseView.findViewById(R.id.startDateLabel);
            projectCostLabel = baseView.findViewById(R.id.projectCostLabel);
            projectbuggetedLabel = baseView.findViewById(R.id.projectbuggetedLabel);
            projectPointsLabel = baseView.findViewById(R.id.projectPointsLabel);
            projectEffortHoursLabel = baseView.findViewById(R.id.projectEffortHoursLabel);
            projectEffortMinsLabel = baseView.findViewById(R.id.projectEffortMinsLabel);
            projectReviewLabel = baseView.findViewById(R.id.projectReviewLabel);
            projectCostLabel = baseView.findViewById(R.id.projectCostLabel);
            btnSave = baseView.findViewById(R.id.btnSave);
            btnCancel = baseView.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            projectGroupName = baseView.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectGroupName.showDropDown();
                }
            });
            projectPhaseName = baseView.findViewById(R.id.projectPhaseName);
            projectDeliverableType = baseView.findViewById(R.id.projectDeliverableType);
            projectDeliverableLabel = baseView.findViewById(R.id.projectDeliverableLabel);
            projectDeliverableType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectDeliverableType.showDropDown();
                }
            });

            projectPhaseName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectPhaseName.showDropDown();
                }
            });

            // The icon depends only on the list position, 0 to 3, so it follows whatever order the
            // server returns for the Priority option set. Positions past 3 keep the previous icon.
            projectGroupName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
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

            isStagesEnabledRow = baseView.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = baseView.findViewById(R.id.isPlatformsEnabledRow);
            cost_row = baseView.findViewById(R.id.cost_row);
            points_row = baseView.findViewById(R.id.points_row);
            effort_row = baseView.findViewById(R.id.effort_row);
            total_row = baseView.findViewById(R.id.total_row);
            review_row = baseView.findViewById(R.id.review_row);
            total_deliverables_row = baseView.findViewById(R.id.total_deliverables_row);
            nested_scroll_view = baseView.findViewById(R.id.nested_scroll_view);
            // Any scroll of the form hides the soft keyboard. The check on imm and getView() skips
            // this before the view is attached.
            nested_scroll_view.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (imm != null && getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            });
            stages_error = baseView.findViewById(R.id.stages_error);
            listshow_error = baseView.findViewById(R.id.listshow_error);
            total_value = baseView.findViewById(R.id.total_value);
            total_deliverables = baseView.findViewById(R.id.total_deliverables);
            total_stages = baseView.findViewById(R.id.total_stages);
            total_platform = baseView.findViewById(R.id.total_platform);
            progressbar = baseView.findViewById(R.id.progressbar);
            toolbar = baseView.findViewById(R.id.toolbar);
            tvToolbarTitle = baseView.findViewById(R.id.tvToolbarTitle);
            cost_currency = baseView.findViewById(R.id.cost_currency);
            rev_currency = baseView.findViewById(R.id.rev_currency);
            ibToolbarBack = baseView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = baseView.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = baseView.findViewById(R.id.ibToolbarRight);
            projectName = baseView.findViewById(R.id.projectName);
            projectDesc = baseView.findViewById(R.id.projectDesc);
            dueDate = baseView.findViewById(R.id.dueDate);
            // Hides the keyboard and opens the date sheet with the label "Due Date". mHandler
            // splits the returned text on '_' and compares the part after the underscore with this
            // exact label to choose onDueDateSet.
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Due Date");
                    projectDateRangeFragmentBottomSheet.show();
                }
            });
            startDate = baseView.findViewById(R.id.startDate);
            // The start date works like the due date, with the label "Start Date", which routes
            // the handler to onStartDateSet.
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Start Date");
                    projectDateRangeFragmentBottomSheet.show();
                }
            });
            project_stages = baseView.findViewById(R.id.project_stages);
            // Uses a wrapping row layout so that stage chips flow onto new lines. The platform
            // list below gets its own manager with the same settings.
            mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
            mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());
            plateform_list = baseView.findViewById(R.id.plateform_list);

            mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
            mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());
        }
    }


    /**
     * Only a "type" string is stored. onCreate reads the project and sort from their own bundle
     * keys, and parentRequirementId stays 0, so callers using this factory add those arguments
     * themselves.
     */
    public static CreateProjectSubRequirementsFragment newInstance(String param1) {
        CreateProjectSubRequirementsFragment fragment = new CreateProjectSubRequirementsFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values are Serializable extras. A missing key leaves the field null, and sort
            // being null simply skips the sort handling later.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            sort = (SortRequirementPost) getArguments().getSerializable(SortRequirementPost.BUNDLE_KEY);
            if (mProject != null) {
                if (mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
                    // Takes a copy of the owner list as the initial deliverable states. addAll
                    // copies references, so these are the same owner objects that the grid later
                    // edits.
                    first_deliverable_states.addAll(mProject.getListDeliverableOwners());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bContext is taken first because the ViewHolder, theme, toolbar and request code below
        // all use it.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception exception) {

        }
        v_globale = inflater.inflate(R.layout.fragment_create_projects_requirement, container, false);
        // The holder has to exist before any call below, since nearly every method reaches its
        // views through it.
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // A positive ThemeId applies that style to the host activity's theme. SetTheme also stores
        // it back in the static constant.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        GetAllPersonasList();
        // The save button runs validation and, only if every check passes, the network submit.
        holder.btnSave.setOnClickListener(view -> AddNewProjectRequirement());
        holder.projectDesc.addTextChangedListener(this);
        // Returning false lets the normal long-press handling, such as text selection, go ahead.
        // The flag only tells beforeTextChanged to leave cursorPosition alone once.
        holder.projectDesc.setOnLongClickListener(v -> {
            isDescLongPressed = true;
            return false;
        });
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true tag means the requirement is created without per-cell deliverables. The
                // grid (bottom_view) is hidden, the save posts single Default stage and platform
                // entries, and WithDeliverable is sent as false. Toggling back shows the grid
                // again and clears the notice flag.
                if ((boolean) holder.isRelease.getTag()) {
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

        // Normalises the project's lists in a fixed order: copy the full lists, remove the Default
        // entry, keep only active entries, then mark the remainder selected. The Default entries
        // are needed later for the disabled case and for the release-mode ids.
        if (mProject != null) {
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                project_exiting_stages.clear();
                project_exiting_stages.addAll(mProject.getProjectStages());
                for (CreateNewProjectStagesPostDAO st : mProject.getProjectStages()) {
                    // The name match is exact and case-sensitive, and only the first "Default"
                    // stage is taken.
                    if (st.getStageName().equals("Default")) {
                        default_stage = st;
                        break;
                    }
                }
                if (default_stage != null) {
                    mProject.getProjectStages().remove(default_stage);
                }
            }

            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                project_exiting_platforms.clear();
                project_exiting_platforms.addAll(mProject.getProjectPlatforms());
                for (CreateNewProjectPlatformPostDAO pt : mProject.getProjectPlatforms()) {
                    if (pt.getPlatformName().equals("Default")) {
                        default_platform = pt;
                        break;
                    }
                }

                if (default_platform != null) {
                    mProject.getProjectPlatforms().remove(default_platform);
                }
            }

            // Only active stages remain visible. An inactive stage is still in
            // project_exiting_stages, but it cannot be selected in this form.
            List<CreateNewProjectStagesPostDAO> new_stages = new ArrayList<>();
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO st : mProject.getProjectStages()) {
                    if (st.isActive()) {
                        new_stages.add(st);
                    }
                }
            }

            List<CreateNewProjectPlatformPostDAO> new_palt = new ArrayList<>();
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO pt : mProject.getProjectPlatforms()) {
                    if (pt.isActive()) {
                        new_palt.add(pt);
                    }
                }
            }

            // The old list object is cleared before the filtered one is set. This empties the list
            // that mProject held, which the copies in project_exiting_stages and
            // project_exiting_platforms do not share. Both project lists have to be non-null at
            // this point.
            mProject.getProjectStages().clear();
            mProject.setProjectStages(new_stages);


            mProject.getProjectPlatforms().clear();
            mProject.setProjectPlatforms(new_palt);


            // With stages enabled, every remaining active stage starts selected. The label shows
            // the count, for example "Stages (3)".
            if (mProject != null && mProject.isStagesEnabled()) {
                if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                    for (CreateNewProjectStagesPostDAO stt : mProject.getProjectStages()) {
                        stt.setSelected(true);
                    }
                }
                holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + mProject.getProjectStages().size() + ")");
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), bContext, this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            } else {
                // With stages disabled, only the Default stage is shown, selected and enabled, so
                // default_stage needs to have been found above. It is added to the project list
                // only when that list is empty, and the selector controls are hidden.
                List<CreateNewProjectStagesPostDAO> project_stages = new ArrayList<>();
                default_stage.setSelected(true);
                default_stage.setEnabled(true);
                project_stages.add(default_stage);
                if (mProject.getProjectStages() != null && mProject.getProjectStages().size() == 0) {
                    mProject.getProjectStages().addAll(project_stages);
                }
                if (project_stages.size() > 0) {
                    holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + project_stages.size() + ")");
                    projectListStageAdapter = new ProjectsStageAdapter(project_stages, bContext, this);
                    holder.project_stages.setAdapter(projectListStageAdapter);
                    projectListStageAdapter.notifyDataSetChanged();
                }

                if (!mProject.isStagesEnabled()) {
                    holder.isdefault_stage.setVisibility(View.GONE);
                    holder.select_stages.setVisibility(View.GONE);
                }

            }
            // Platforms are handled like stages, except that each one is also marked enabled. The
            // grid reads that enabled flag when it computes cell percentages, so every platform
            // starts contributing.
            if (mProject.isPlatformsEnabled()) {
                if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                    for (CreateNewProjectPlatformPostDAO stt : mProject.getProjectPlatforms()) {
                        stt.setSelected(true);
                        stt.setEnabled(true);
                    }
                }
                holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + mProject.getProjectPlatforms().size() + ")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), bContext, this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            } else {
                // With platforms disabled, the Default platform stands in alone, mirroring the
                // stage case, and default_platform needs to be present.
                List<CreateNewProjectPlatformPostDAO> project_platforms = new ArrayList<>();
                default_platform.setSelected(true);
                default_platform.setEnabled(true);
                project_platforms.add(default_platform);
                if (project_platforms.size() > 0) {
                    holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + project_platforms.size() + ")");
                    projectListPlatformAdapter = new ProjectsPlatformAdapter(project_platforms, bContext, this);
                    holder.plateform_list.setAdapter(projectListPlatformAdapter);
                    projectListPlatformAdapter.notifyDataSetChanged();
                }
                if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() == 0) {
                    mProject.getProjectPlatforms().addAll(project_platforms);
                }

                if (!mProject.isPlatformsEnabled()) {
                    holder.isdefault_plateform.setVisibility(View.GONE);
                    holder.select_platforms.setVisibility(View.GONE);
                }
            }

            // The combined heading is hidden when either stages or platforms are disabled.
            if ((mProject != null && !mProject.isStagesEnabled()) || !mProject.isPlatformsEnabled()) {
                holder.stages_platform_heading.setVisibility(View.GONE);
            }
        }
        // The divisor is counted before the first grid build. That build runs with
        // IsFirstStateEnabled still true and a total effort of 0, so every ticked cell starts with
        // effort 0.
        NoOfDelvierableCreating();
        GenerateGridLayout();

        // Two message shapes arrive here. A String from the date sheet fails the
        // ListOfSelectionDAO cast, and a ListOfSelectionDAO fails the String cast. Each failure is
        // caught by its own try block, so each message is handled by exactly one of them.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    String mDate = (String) inputMessage.obj;
                    if (mDate != null && mDate.length() > 0) {
                        // The part before the first underscore gets "T00:00:00Z" appended. For
                        // example, "D_Start Date" gives "DT00:00:00Z" and goes to onStartDateSet.
                        // A message with no underscore throws on ds[1] and is ignored.
                        String ds[] = mDate.split("_");
                        String dueDate = ds[0] + "T00:00:00Z";
                        if (ds[1] != null && ds[1].equals("Start Date")) {
                            onStartDateSet(dueDate);
                        } else if (ds[1] != null && ds[1].equals("Due Date")) {
                            onDueDateSet(dueDate);
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    ListOfSelectionDAO mSelection = (ListOfSelectionDAO) inputMessage.obj;
                    if (mSelection != null) {
                        // Return code 1 is set by the stage selector and 2 by the platform
                        // selector below. The adapter selection is applied first, then the summary
                        // text, then the grid is rebuilt from the new selection.
                        if (mSelection.getReturn_code() == 1) {
                            UpdateRespectiveAdapter("stage", mSelection.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        } else if (mSelection.getReturn_code() == 2) {
                            UpdateRespectiveAdapter("platform", mSelection.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }
                    }
                } catch (Exception exception) {

                }
            }
        };
        // Asks for the option sets used on this form, passed by position. RespectiveLoadData later
        // reads the "Priority", "DefaultCurrency" and "DeliverableType" sets by these same names.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "ProjectRequirementEnforcement", "", "", "", "", "", "", "Priority",
                "DefaultCurrency", "", "DeliverableType", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        UpdateViewAccordingly();

        // Each Requirements*Level value below follows the same scheme. Level 1 hides the row, and
        // the save sends zero or an empty value. Level 2 shows the optional hint and accepts an
        // empty field. Level 3 shows the mandatory hint and rejects an empty field. Any other
        // value leaves the row as inflated, and the save leaves that field unset on the post.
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

        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            holder.effort_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
        }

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

        // Builds the selection list from the stage adapter, skipping a leading Default entry. It
        // opens a multi-select sheet whose return code 1 brings the choice back to the stage
        // branch of mHandler.
        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SelectionDAO> mList = (List<SelectionDAO>) RespectiveLoadDataObject("stage");
                ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                listOfSelectionDAO.setTitle(bContext.getString(R.string.stage));
                listOfSelectionDAO.setReturn_code(1);
                listOfSelectionDAO.setMultipleSelection(true);
                listOfSelectionDAO.setList(mList);
                ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                projectSelectionFragmentBottomSheet.SetHandler(mHandler, listOfSelectionDAO, "toggle");
                projectSelectionFragmentBottomSheet.show();
            }
        });

        // The platform selector does the same with return code 2, which routes back to the
        // platform branch.
        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SelectionDAO> mList = (List<SelectionDAO>) RespectiveLoadDataObject("platform");
                ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                listOfSelectionDAO.setTitle(bContext.getString(R.string.platform));
                listOfSelectionDAO.setReturn_code(2);
                listOfSelectionDAO.setMultipleSelection(true);
                listOfSelectionDAO.setList(mList);
                ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                projectSelectionFragmentBottomSheet.SetHandler(mHandler, listOfSelectionDAO, "toggle");
                projectSelectionFragmentBottomSheet.show();
            }
        });

        // The summary texts are filled after both adapters were created above. Run earlier, they
        // would find null adapters and show the empty labels.
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        // An empty search shows the loader and loads the first page of shared users for the owner
        // dropdown.
        GetProjectAccessUsers("");
        UpdateSections();
        GetProjectPhaseList();
        // Once the initial loading flag is cleared, each edit of the hours field waits 1 s, zeroes
        // every deliverable effort and redistributes the total over the ticked cells. An empty
        // minutes field counts as 0, so hours 2 alone gives 120 minutes.
        holder.projectHours.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!IsFirstEdingLoading) {
                    if (holder.projectHours.getText().toString().length() > 0) {
                        int finalHours = Integer.parseInt(holder.projectHours.getText().toString());
                        int finalMins = 0;
                        if (holder.projectMins.getText().toString().length() > 0) {
                            finalMins = Integer.parseInt(holder.projectMins.getText().toString());
                        }
                        int finalHours1 = finalHours;
                        int finalMins1 = finalMins;
                        // Every keystroke posts its own delayed task and none is cancelled. The
                        // task from the last keystroke runs last, so the grid ends up with the
                        // final value.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(finalHours1, finalMins1);
                            }
                        }, 1000);
                    } else {
                        // Clearing the hours field posts a reset with 0 minutes. This leaves every
                        // ticked cell at effort 0 after the rebuild.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(0, 0);
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The minutes watcher mirrors the hours watcher: for example, minutes 30 with hours 2
        // redistribute 150 minutes after 1 s.
        holder.projectMins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!IsFirstEdingLoading) {
                    if (holder.projectMins.getText().toString().length() > 0) {
                        int finalMins = Integer.parseInt(holder.projectMins.getText().toString());
                        int finalHours = 0;
                        if (holder.projectHours.getText().toString().length() > 0) {
                            finalHours = Integer.parseInt(holder.projectHours.getText().toString());
                        }
                        int finalHours1 = finalHours;
                        int finalMins1 = finalMins;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(finalHours1, finalMins1);
                            }
                        }, 1000);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(0, 0);
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return v_globale;
    }

    public void GetAllPersonasList() {
        // The single progress view is shared with the other requests started in onCreateView, so
        // whichever response comes first hides it.
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO perp = ProjectApplication.getInstance().GetProjectPersonasPost();
            // Personas are filtered by the current project id, so mProject has to be set by now.
            perp.setProjectId(mProject.getProjectId());
            call_persona = service.GetAllPersonas(perp);
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Only a non-empty result attaches the mention popup. An empty result, a
                        // failure or an exception leaves all_personas as a new empty list, and no
                        // popup is attached.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            all_personas.addAll(response.body().getResult());

                            Drawable background = new ColorDrawable(Color.WHITE);
                            // Typing '@' in the description opens the popup, which lists personas
                            // through UserPresenter.
                            CharPolicy charPolicy = new CharPolicy('@');
                            UserPresenter userPresenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback callback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {
                                    // The query range covers the text typed after '@'. For
                                    // example, "@Bo" starting at index 10 gives the range 11 to
                                    // 13. "Bo" is replaced by the title "Bob", and the colour span
                                    // runs from 10 to 14 so that the '@' is coloured too.
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    if (range == null) return false;
                                    int start = range[0];
                                    int end = range[1];
                                    final String replacement = item.getTitle();
                                    editable.replace(start, end, replacement);
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)), start - 1, start + replacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // add selected tags in a list
                                    personas.add(item);

                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean isVisible) {

                                }
                            };
                            mentionsAutocomplete = Autocomplete.<PersonaDAO>on(holder.projectDesc)
                                    .with(6f)
                                    .with(background)
                                    .with(charPolicy)
                                    .with(userPresenter)
                                    .with(callback)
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
        } catch (Exception exception) {
            StopLoader();
            all_personas = new ArrayList<>();
        }
    }

    public void SetTheme(int mThemeId) {
        // The style is applied only while the fragment is attached and has a context. Otherwise
        // neither the activity theme nor the stored id changes.
        if (bContext != null && isAdded()) {
            //Dynamic Theme Setting
            getActivity().getTheme().applyStyle(mThemeId, true);
            ProjectConstants.ThemeId = mThemeId;
        }
    }

    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);

        // For the "ar" language code the back arrow is turned 180 degrees so that it points the
        // other way in a right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }

        // The back arrow finishes the host activity without saving, as Cancel does.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    public void StartLoader() {
        // StartLoader and StopLoader only toggle one shared progress view. They keep no count of
        // requests in flight.
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Tapping a platform chip rebuilds the grid from the adapter's current selection. A null item
     * is ignored.
     */
    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO ms) {
        if (ms != null) {
            GenerateGridLayout();
        }
    }

    /**
     * Tapping a stage chip rebuilds the grid in the same way.
     */
    @Override
    public void mSelected(CreateNewProjectStagesPostDAO ms) {
        if (ms != null) {
            GenerateGridLayout();
        }
    }

    /**
     * Validates in a fixed order: title, description, priority, deliverable type, revenue, cost,
     * effort, points, dates, owner, then phase. At the first failing check it sets that field's
     * error and returns without sending. Only when everything passes does it gather the grid,
     * check the percentage total, apply release mode and the sort override, and call
     * PostSubmitToServer.
     */
    private void AddNewProjectRequirement() {

        if (post_requirement != null) {
            post_requirement = null;
        }

        post_requirement = new CreateNewProjectSubRequirementPostDAO();
        // Planned and actual revenue and actual cost are always sent as 0. Only budgeted cost and
        // revenue come from the form.
        post_requirement.setPlannedRevenue(0.0);
        post_requirement.setActualRevenue(0.0);
        post_requirement.setActualCost(0.0);
        post_requirement.setProjectId(mProject.getProjectId());
        post_requirement.setParentRequirementId(parentRequirementId);

        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        } else {
            holder.projectNameLabel.setErrorEnabled(false);
            post_requirement.setTitle(holder.projectName.getText().toString());
        }

        if (holder.projectDesc.getText().toString().length() == 0) {
            holder.projectDescLabel.setErrorEnabled(true);
            holder.projectDescLabel.setErrorIconDrawable(null);
            holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        } else {
            holder.projectDescLabel.setErrorEnabled(false);
            post_requirement.setDescription(holder.projectDesc.getText().toString());
            // Every persona still in the selected list is sent as a title and id pair, serialised
            // as JSON into ExtraInfo1. ExtraInfo2 is sent as an empty string.
            List<PersonaDAO> list = new ArrayList<>(personas);
            List<PersonaSmallDAO> personaSmallDAOS = new ArrayList<>();
            for (PersonaDAO pp : list) {
                PersonaSmallDAO pn = new PersonaSmallDAO();
                pn.setTitle(pp.getTitle());
                pn.setPersonaId(pp.getPersonaId());
                personaSmallDAOS.add(pn);
            }
            PersonaSettingObjectDAO personaSettingObjectDAO = new PersonaSettingObjectDAO();
            personaSettingObjectDAO.setPersonas(personaSmallDAOS);
            post_requirement.setExtraInfo1(personaSettingObjectDAO.toJson());
            post_requirement.setExtraInfo2("");
        }

        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        } else {
            holder.projectGroupLabel.setErrorEnabled(false);
            // Priority and State both take the id of the chosen priority name. The id is 0 when
            // that name is not among the loaded options, for example before the option sets
            // arrive.
            post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
            post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        }

        if (holder.projectDeliverableType.getText().toString().length() == 0) {
            holder.projectDeliverableLabel.setErrorEnabled(true);
            holder.projectDeliverableLabel.setErrorIconDrawable(null);
            holder.projectDeliverableLabel.setError(bContext.getString(R.string.provide_deliverable_type));
            return;
        } else {
            post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
            // The type is sent both as typed text and as its looked-up id. A name that is not in
            // the DeliverableType set gives id 0.
            post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
            holder.projectDeliverableLabel.setErrorEnabled(false);
        }
        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());

        // The sort index starts as the project's phase index. A sort argument replaces it just
        // before sending.
        if(mProject != null){
            post_requirement.setSortIndex(mProject.getPhase_index());
        }
        if(mProject != null){
            post_requirement.setSortIndex(mProject.getPhase_index());
        }
        // At level 2, an empty revenue sends 0. Otherwise the parsed value may not exceed the
        // project's remaining revenue. For example, with 500.4 remaining, 600 shows an error
        // quoting 500 (Math.round), while 500 is accepted. Text that does not parse counts as 0
        // and passes.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0.0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0.0);
            } else {
                double mRev = 0.00;
                try {
                    mRev = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ex) {

                }

                if (mRev > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(bContext.getString(R.string.revenue) + " (" + holder.projectRevenue.getText().toString() + ") " +
                            bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                    return;
                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    post_requirement.setRevenue(mRev);
                }
            }
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            // At level 3, an empty revenue is rejected. A filled value gets the same
            // remaining-revenue check and is parsed again for the post.
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setErrorEnabled(true);
                holder.projectReviewLabel.setErrorIconDrawable(null);
                holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));
                return;
            } else {

                double mRev = 0.00;
                try {
                    mRev = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ex) {

                }
                if (mRev > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(bContext.getString(R.string.revenue) + " (" + holder.projectRevenue.getText().toString() + ") " +
                            bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                    return;
                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);

                    try {
                        post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                    } catch (Exception exception) {

                    }

                }
            }
        }

        // Cost follows the revenue rules against the project's remaining cost. Level 1 sends 0,
        // level 2 allows empty, and level 3 requires a value, and any value above the remaining
        // cost is rejected with the rounded limit shown.
        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            post_requirement.setBudgetedCost(0.0);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0.0);
            } else {
                double mCost = 0.00;
                try {
                    mCost = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ex) {

                }
                if (mCost > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(bContext.getString(R.string.cost_) + " (" + holder.projectCost.getText().toString() + ") " +
                            bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingCost()));
                    return;
                } else {
                    holder.projectCostLabel.setErrorEnabled(false);

                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception exception) {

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
                double mCost = 0.00;
                try {
                    mCost = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ex) {

                }
                if (mCost > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(bContext.getString(R.string.cost_) + " (" + holder.projectCost.getText().toString() + ") " +
                            bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingCost()));
                    return;
                } else {
                    holder.projectCostLabel.setErrorEnabled(false);

                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception exception) {

                    }

                }
            }
        }

        // At level 2, both effort fields empty sends 0 hours and 0 minutes. Only one filled puts
        // an error on the other field. Both filled are compared as total minutes against the
        // remaining effort.
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            } else if (holder.projectHours.getText().toString().length() > 0 && holder.projectMins.getText().toString().length() == 0) {
                holder.projectEffortMinsLabel.setErrorEnabled(true);
                holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                return;
            } else if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() > 0) {
                holder.projectEffortHoursLabel.setErrorEnabled(true);
                holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                return;
            } else {
                int total_effort = 0;
                int remaing_effort = 0;
                try {
                    // For example, 2 hours and 30 minutes is 150 minutes. Against 2 remaining
                    // hours and 0 minutes, which is 120, this puts errors on both fields. If
                    // either parse throws, both totals stay 0 and the comparison passes.
                    total_effort = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                    remaing_effort = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                } catch (Exception ex) {

                }

                if (total_effort > remaing_effort) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingEffortHours()));

                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingEffortMins()));
                    return;
                } else {
                    holder.projectEffortHoursLabel.setErrorEnabled(false);
                    holder.projectEffortMinsLabel.setErrorEnabled(false);

                    try {
                        post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                        post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                    } catch (Exception exception) {

                    }


                }
            }
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // At level 3, any empty effort field gets its own error and the save stops, and a
            // field that is filled has its error cleared in the same pass.
            if (holder.projectHours.getText().toString().length() == 0 || holder.projectMins.getText().toString().length() == 0) {
                if (holder.projectHours.getText().toString().length() == 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(bContext.getString(R.string.plz_provide_effort_hours));
                } else {
                    holder.projectEffortHoursLabel.setErrorEnabled(false);
                }

                if (holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(bContext.getString(R.string.plz_provide_effort_minutes));

                } else {
                    holder.projectEffortMinsLabel.setErrorEnabled(false);
                }
                return;
            } else if (holder.projectHours.getText().toString().length() > 0 && holder.projectMins.getText().toString().length() == 0) {
                holder.projectEffortMinsLabel.setErrorEnabled(true);
                holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                return;
            } else if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() > 0) {
                holder.projectEffortHoursLabel.setErrorEnabled(true);
                holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                return;
            } else {
                int total_effort = 0;
                int remaing_effort = 0;
                try {
                    // The level 3 check against the remaining effort uses the same total-minutes
                    // arithmetic as level 2, with the same behaviour when parsing fails.
                    total_effort = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                    remaing_effort = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                } catch (Exception ex) {

                }

                if (total_effort > remaing_effort) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingEffortHours()));

                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingEffortMins()));

                    return;
                } else {
                    holder.projectEffortHoursLabel.setErrorEnabled(false);
                    holder.projectEffortMinsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                        post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                    } catch (Exception exception) {

                    }
                }
            }
        }

        // The remaining-points limit is checked only when the project's remaining points are above
        // 0; at 0 or below no upper limit applies. The value is checked as a double. On the
        // optional level with a limit it is sent rounded, otherwise through Integer.parseInt.
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);
            } else {
                // For example, with 10 remaining points, "12.5" is rejected and "7.6" is sent as
                // 8. With 0 or fewer remaining points, the text goes straight to Integer.parseInt.
                if (mProject.getRemainingPoints() > 0) {
                    double mPoint = 0.00;
                    try {
                        mPoint = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception ex) {
                    }

                    if (mPoint > mProject.getRemainingPoints()) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingPoints()));
                        return;
                    } else {
                        holder.projectPointsLabel.setErrorEnabled(false);

                        try {
                            post_requirement.setEffortPoints((int) Math.round(mPoint));
                        } catch (Exception exception) {

                        }
                    }
                } else {
                    holder.projectPointsLabel.setErrorEnabled(false);

                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception exception) {

                    }
                }
            }
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setErrorEnabled(true);
                holder.projectPointsLabel.setErrorIconDrawable(null);
                holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));
                return;
            } else {
                if (mProject.getRemainingPoints() > 0) {
                    double mPoint = 0.00;
                    try {
                        mPoint = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception ex) {
                    }

                    if (mPoint > mProject.getRemainingPoints()) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingPoints()));
                        return;
                    } else {
                        holder.projectPointsLabel.setErrorEnabled(false);
                        try {
                            // At level 3 with a limit, "7.6" passes the double check, but
                            // Integer.parseInt throws on it. The exception is swallowed, so
                            // EffortPoints keeps the post object's default.
                            post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                        } catch (Exception exception) {

                        }
                    }
                } else {
                    holder.projectPointsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception exception) {

                    }
                }
            }
        }


        // Dates are posted from the tags, not the display text. Level 1 sends an empty string, and
        // level 2 with no date also sends an empty string.
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            if (holder.startDate.getText().toString().length() == 0) {
                post_requirement.setStartDate("");
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String r_startDate = (String) holder.startDate.getTag();
                post_requirement.setStartDate(r_startDate);
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            // At level 3, an empty start date stops the save with an error on the start date
            // field.
            if (holder.startDate.getText().toString().length() == 0) {
                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String r_startDate = (String) holder.startDate.getTag();
                post_requirement.setStartDate(r_startDate);
            }
        }


        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String r_dueDate = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(r_dueDate);
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            // At level 3, an empty due date stops the save in the same way.
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String r_dueDate = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(r_dueDate);
            }
        }


        // Order is checked only when both dates are present, and
        // ProjectsShared.ValidStartAndEndDate compares their raw tag strings. A failure shows the
        // error on the due date.
        if (holder.startDate.getText().toString().length() > 0 && holder.dueDate.getText().toString().length() > 0) {
            String s_date = (String) holder.startDate.getTag();
            String e_date = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(s_date, e_date)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
            }
        }

        // The owner is required. Its id comes from an exact "First Last" match among the shared
        // users and is 0 when there is no match, for example while that list has not loaded.
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        } else {
            holder.projectOwnerNameLabel.setErrorEnabled(false);
            post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
            post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());
        }

        // The phase is optional, and an empty field sends phase id 0. A typed or picked title is
        // matched case-insensitively against the loaded phases.
        if (holder.projectPhaseName.getText().toString().length() == 0) {
            post_requirement.setPhaseId(0);
        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }

        post_requirement.setPlannedCost(0.0);
        // The creation time is sent with a "Z" appended to the shared current-time text.
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        holder.listshow_error.setVisibility(View.GONE);
        // Stages and platforms are the adapters' selected items, or empty lists when there is no
        // adapter or nothing is selected. Release mode replaces both lists further down.
        if (projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList().size() > 0) {
            post_requirement.setStages(projectListStageAdapter.getAllSelectedItemList());
        } else {
            post_requirement.setStages(new ArrayList<>());
        }

        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
            post_requirement.setPlatforms(projectListPlatformAdapter.getAllSelectedItemList());
        } else {
            post_requirement.setPlatforms(new ArrayList<>());
        }

        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        // The release checkbox tag decides WithDeliverable: ticked sends false, unticked sends
        // true.
        boolean isWithOutStage = (boolean) holder.isRelease.getTag();
        if (isWithOutStage) {
            post_requirement.setWithDeliverable(false);
        } else {
            post_requirement.setWithDeliverable(true);
        }

        // This collects the enabled grid cells into all_posts, and always leaves it as a new list.
        // The percentages are then summed again so the save can stop. For example, cells at 60 and
        // 50 give 110, which stops the save unless release mode is on.
        GetAllDeliverableObjectToPost();
        double total_posted = 0.00;
        for (AddDeliverablesPostDAO a : all_posts) {
            total_posted = total_posted + a.getPercentage();
        }
        if (!isWithOutStage && total_posted > 100) {
            return;
        }

        if (all_posts != null && all_posts.size() > 0) {
            boolean isNodelToggle = false;
            for (AddDeliverablesPostDAO add : all_posts) {
                if (add.isEnabled()) {
                    isNodelToggle = true;
                    break;
                }
            }
        }


        // Release mode replaces the selected stages and platforms with one synthetic Default stage
        // and one Default platform, each at 100 percent. Their ids come from the full original
        // lists and are 0 when the project had no Default entry.
        if (isWithOutStage) {
            post_requirement.getStages().clear();
            CreateNewProjectStagesPostDAO deliverables = new CreateNewProjectStagesPostDAO();
            deliverables.setProjectId(mProject.getProjectId());
            deliverables.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
            deliverables.setActive(true);
            deliverables.setAction(1);
            deliverables.setSortIndex(0);
            deliverables.setStageName("Default");
            deliverables.setOldStageName("Default");
            deliverables.setStagePercentage(100);
            post_requirement.getStages().add(deliverables);

            post_requirement.getPlatforms().clear();
            CreateNewProjectPlatformPostDAO deliverablesPlatform = new CreateNewProjectPlatformPostDAO();
            deliverablesPlatform.setProjectId(mProject.getProjectId());
            deliverablesPlatform.setProjectPlatformId(GetDefaultStageOrPlatformID("platform"));
            deliverablesPlatform.setActive(true);
            deliverablesPlatform.setAction(1);
            deliverablesPlatform.setSortIndex(0);
            deliverablesPlatform.setPlatformName("Default");
            deliverablesPlatform.setOldPlatformName("Default");
            deliverablesPlatform.setPlatformPercentage(100);
            post_requirement.getPlatforms().add(deliverablesPlatform);
        }

        // A sort argument overrides both earlier phase-index assignments, so the post carries the
        // sort's new index.
        if(sort != null){
            post_requirement.setSortIndex(sort.getNewSortIndex());
        }

        PostSubmitToServer();
    }

    /**
     * Rebuilds the whole grid from scratch: one table per selected stage, with one row per
     * selected platform. Each row has percentage and effort fields, an owner name and a tick box.
     * The cell's AddDeliverablesPostDAO is stored as the tag of its percentage field, which is
     * where GetAllDeliverableObjectToPost later reads it. Effort values are also written back into
     * the project's owner list.
     */
    private void GenerateGridLayout() {

        if (mProject != null) {

            total_percentage = 0.00;
            total_deliverables = 0;
            holder.horizental_view.removeAllViews();
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
            // No selection, or no adapter, on either side hides both total rows for now. The end
            // of the method decides what is finally shown.
            if (projectListStageAdapter == null || (projectListStageAdapter.getAllSelectedItemList() != null && projectListStageAdapter.getAllSelectedItemList().size() == 0)) {
                holder.total_row.setVisibility(View.GONE);
                holder.total_deliverables_row.setVisibility(View.GONE);
            }

            if (projectListPlatformAdapter == null || (projectListPlatformAdapter.getAllSelectedItemList() != null && projectListPlatformAdapter.getAllSelectedItemList().size() == 0)) {
                holder.total_row.setVisibility(View.GONE);
                holder.total_deliverables_row.setVisibility(View.GONE);
            }
            List<CreateNewProjectStagesPostDAO> mStages = projectListStageAdapter != null ? projectListStageAdapter.getAllSelectedItemList() : null;
            List<CreateNewProjectPlatformPostDAO> mPlatforms = projectListPlatformAdapter != null ? projectListPlatformAdapter.getAllSelectedItemList() : null;
            TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // TableRow margins are given in pixels, not density-independent units.
            lp.setMargins(10, 20, 27, 10);
            if (mStages != null && mStages.size() > 0) {
                for (CreateNewProjectStagesPostDAO s : mStages) {
                    View strowView = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                    TableLayout table_view = strowView.findViewById(R.id.table_view_2);
                    TableRow tableColumn = new TableRow(bContext);

                    LayoutInflater li = LayoutInflater.from(getContext());
                    View stv = li.inflate(R.layout.view_grid_label, null);
                    TextView tv = stv.findViewById(R.id.grid_label);
                    // A stage named "Default" shows the generic localised stage label instead of
                    // its name. Platforms follow the same rule further down.
                    if (s.getStageName() != null) {
                        if (s.getStageName().equals("Default")) {
                            tv.setText(bContext.getString(R.string.stage));
                        } else {
                            tv.setText("" + s.getStageName());
                        }
                    } else {
                        tv.setText("");
                    }
                    tableColumn.addView(tv, lp);
                    table_view.addView(tableColumn, new TableLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    if (mPlatforms != null && mPlatforms.size() > 0) {
                        for (CreateNewProjectPlatformPostDAO plateform : mPlatforms) {
                            TableRow tableColumn_2 = new TableRow(bContext);
                            View strowView_2 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
                            EditText editable_view = strowView_2.findViewById(R.id.editable_view);
                            EditText editable_effort = strowView_2.findViewById(R.id.editable_effort);
                            TextView title = strowView_2.findViewById(R.id.title);
                            TextView owner_name = strowView_2.findViewById(R.id.owner_name);
                            LinearLayout effort_role = strowView_2.findViewById(R.id.effort_row);
                            ImageView isEnabled = strowView_2.findViewById(R.id.isEnabled);

                            // Both branches give the same result: the tick comes only from the
                            // owner list through isCheckBoxEnabled, whatever the platform's
                            // enabled flag says.
                            if (plateform.isEnabled()) {
                                if (isCheckBoxEnabled(s.getStageName(), plateform.getPlatformName())) {
                                    isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                    isEnabled.setTag(true);
                                } else {
                                    isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                    isEnabled.setTag(false);
                                }
                            } else {
                                if (isCheckBoxEnabled(s.getStageName(), plateform.getPlatformName())) {
                                    isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                    isEnabled.setTag(true);
                                } else {
                                    isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                    isEnabled.setTag(false);
                                }
                            }

                            // A cell's share is the stage percentage times the platform percentage
                            // divided by 100. For example, a 50 percent stage and a 40 percent
                            // platform give 20. A platform that is not enabled contributes 0 to
                            // every stage.
                            double t_percentage = 0.00;
                            if (plateform.isEnabled()) {
                                try {
                                    double t_stage = (s.getStagePercentage()) / 100.00;
                                    t_percentage = (t_stage) * plateform.getPlatformPercentage();
                                } catch (Exception ex) {
                                    t_percentage = 0.00;
                                }
                            }

                            total_percentage = total_percentage + t_percentage;

                            // The effort comes from the matching owner entry and is null when no
                            // entry matches, in which case it becomes 0 below.
                            Integer effort = 0;
                            effort = GetDeliverableEffort(s.getStageName(), plateform.getPlatformName());

                            // Only ticked cells add to total_deliverables, and only they receive
                            // the even split on a first-state build.
                            if ((boolean) isEnabled.getTag()) {
                                if (IsFirstStateEnabled) {
                                    // This is an even split of the requirement effort in minutes
                                    // over the ticked cells. For example, 120 minutes over
                                    // 3 cells gives 40 each, and 100 over 3 rounds to 33. With
                                    // no ticked cells distributed_totals is 0, and 0.0 / 0 is
                                    // NaN, which Math.round turns into 0.
                                    double rr = total_remaining_effort_deliverables / distributed_totals;
                                    effort = (int) Math.round(rr);
                                }
                                total_deliverables++;
                            }


                            // The null check comes first, so an absent effort becomes 0 instead of
                            // failing when it is unboxed for the comparison.
                            if (effort == null || effort == 0) {
                                effort = 0;
                            }
                            // The effort is written back to the owner entry so that
                            // GetEffortUpdateRequirementEffort and the next build read the same
                            // value.
                            SetDeliverableEffort(effort, s.getStageName(), plateform.getPlatformName());
                            // The requirement id starts at 0. PostSubmitToServer fills it in, with
                            // the server-side stage and platform ids, once the sub-requirement
                            // exists.
                            AddDeliverablesPostDAO addDeliverablesPostDAO = new AddDeliverablesPostDAO();

                            addDeliverablesPostDAO.setRequirementId(0);
                            addDeliverablesPostDAO.setDeliverableType(holder.projectDeliverableType.getText().toString());
                            addDeliverablesPostDAO.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                            addDeliverablesPostDAO.setPercentage(t_percentage);
                            addDeliverablesPostDAO.setStageId(s.getProjectStageId());
                            addDeliverablesPostDAO.setStageName(s.getStageName());
                            addDeliverablesPostDAO.setPlatformId(plateform.getProjectPlatformId());
                            addDeliverablesPostDAO.setPlatformName(plateform.getPlatformName());
                            addDeliverablesPostDAO.setPlannedEffort(effort);
                            // The cell's enabled flag copies the platform flag rather than the
                            // cell tick, so unticking any cell of a platform shows up here for
                            // every stage.
                            addDeliverablesPostDAO.setEnabled(plateform.isEnabled());

                            DeliverableOwnerDAO owner = GetDeliverableOwner(s.getStageName(), plateform.getPlatformName());
                            if (owner != null) {
                                addDeliverablesPostDAO.setOwnerId(owner.getOwnerId());
                                addDeliverablesPostDAO.setOwnerName(owner.getOwnerName());
                            } else {
                                addDeliverablesPostDAO.setOwnerId(0);
                                addDeliverablesPostDAO.setOwnerName("");
                            }


                            // Effort inputs are hidden in each cell when the project's effort
                            // level is 1.
                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                effort_role.setVisibility(View.GONE);
                            } else {
                                effort_role.setVisibility(View.VISIBLE);
                            }
                            // Unticked cells are greyed and disabled.
                            // GetAllDeliverableObjectToPost collects only enabled percentage
                            // fields, so these cells are left out of the post.
                            if ((boolean) isEnabled.getTag()) {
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

                            if (owner != null) {
                                owner_name.setText(owner.getOwnerName());
                                owner_name.setTag(owner);
                            }

                            if (!(boolean) isEnabled.getTag()) {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            } else {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
                            }

                            // Owner names react only on ticked cells. A tap stores the cell's
                            // owner copy in selected_owner and opens UserSelectionActivity with
                            // request code 10, passing the project. UserSelected later updates the
                            // owner entry matching that copy.
                            owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!(boolean) isEnabled.getTag())
                                        return;

                                    try {
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception ex) {

                                    }

                                    Intent newProjectRequirement = new Intent(getActivity(), UserSelectionActivity.class);
                                    Bundle createBundle = new Bundle();
                                    createBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    newProjectRequirement.putExtras(createBundle);
                                    startActivityForResult(newProjectRequirement, 10);
                                }
                            });

                            // The initial texts are set before the watchers below are attached, so
                            // filling the grid does not trigger them.
                            editable_view.setText(ProjectsShared.getInstance().getDecimalRound(t_percentage));
                            editable_effort.setText("" + effort);
                            editable_view.setTag(addDeliverablesPostDAO);

                            // An effort edit stores the value on the cell's post object and on the
                            // owner entry. It raises IsFirstEdingLoading so the hours and minutes
                            // watchers ignore the write-back, then sums the ticked efforts 2 s
                            // later. For example, cells of 40, 40 and 50 give 130 minutes, shown
                            // as 2 hours 10 minutes.
                            editable_effort.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                                    try {
                                        if (sequence != null && sequence.toString() != null && sequence.toString().length() > 0) {
                                            AddDeliverablesPostDAO deliv = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (deliv != null) {
                                                deliv.setPlannedEffort(Integer.parseInt(sequence.toString()));
                                                SetDeliverableEffort(Integer.parseInt(sequence.toString()), s.getStageName(), plateform.getPlatformName());
                                                editable_view.setTag(deliv);
                                                IsFirstEdingLoading = true;
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GetEffortUpdateRequirementEffort();
                                                    }
                                                }, 2000);

                                            }
                                        }
                                    } catch (Exception exception) {

                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable sequence) {

                                }
                            });

                            if (plateform.getPlatformName() != null) {
                                if (plateform.getPlatformName().equals("Default")) {
                                    title.setText(bContext.getString(R.string.platform));
                                } else {
                                    title.setText("" + plateform.getPlatformName());
                                }
                            } else {
                                title.setText("");
                            }

                            // A percentage edit swaps the cell's old value for the new one in the
                            // running total without rebuilding the grid. For example, a total of
                            // 100 with one cell going from 25 to 40 becomes 115, shown in red.
                            // Text that does not parse is ignored.
                            editable_view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s != null && s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO deliv = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (deliv != null) {
                                                total_percentage = total_percentage - deliv.getPercentage();
                                                deliv.setPercentage(Double.parseDouble(s.toString()));
                                                editable_view.setTag(deliv);
                                                total_percentage = total_percentage + deliv.getPercentage();
                                                UpdateTotals();
                                            }
                                        }
                                    } catch (Exception exception) {

                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            // A toggle flips the cell tick, the platform's shared enabled flag and
                            // the owner entry's mark. It adjusts the totals and rebuilds the grid.
                            // Because the platform object is shared by every stage, its enabled
                            // flag and the percentages it drives change for the whole platform
                            // column.
                            isEnabled.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ((boolean) isEnabled.getTag()) {
                                        isEnabled.setTag(false);
                                        plateform.setEnabled(false);
                                        AddDeliverablesPostDAO deliv = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (deliv != null) {
                                            setCheckBoxEnabled(deliv.getStageName(), deliv.getPlatformName(), false);
                                            deliv.setEnabled(false);
                                            editable_view.setTag(deliv);
                                            total_percentage = total_percentage - deliv.getPercentage();
                                            total_deliverables--;
                                            UpdateTotals();
                                            GenerateGridLayout();
                                        }
                                    } else {
                                        isEnabled.setTag(true);
                                        plateform.setEnabled(true);
                                        AddDeliverablesPostDAO deliv = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (deliv != null) {
                                            setCheckBoxEnabled(deliv.getStageName(), deliv.getPlatformName(), true);
                                            deliv.setEnabled(true);
                                            editable_view.setTag(deliv);
                                            total_percentage = total_percentage + deliv.getPercentage();
                                            total_deliverables++;
                                            UpdateTotals();
                                            GenerateGridLayout();
                                        }
                                    }
                                }
                            });
                            tableColumn_2.addView(strowView_2, lp);
                            table_view.addView(tableColumn_2, new TableLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        }
                    }

                    holder.horizental_view.addView(strowView);
                }
            }

            holder.total_value.setText("" + ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");

            // With stages or platforms disabled the total shows one deliverable. Otherwise it
            // shows the ticked count, but an empty or absent stage or platform selection shows one
            // deliverable at 100 percent.
            holder.total_row.setVisibility(View.VISIBLE);
            if ((mProject != null && !mProject.isStagesEnabled()) || !mProject.isPlatformsEnabled()) {
                holder.total_deliverables.setText("1");
                holder.total_deliverables_row.setVisibility(View.VISIBLE);
            } else {
                holder.total_deliverables.setText("" + total_deliverables);
                holder.total_deliverables_row.setVisibility(View.VISIBLE);
                if (projectListStageAdapter == null || (projectListStageAdapter.getAllSelectedItemList() != null && projectListStageAdapter.getAllSelectedItemList().size() == 0)) {
                    holder.total_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables.setText("1");
                    holder.total_value.setText("100%");
                }

                if (projectListPlatformAdapter == null || (projectListPlatformAdapter.getAllSelectedItemList() != null && projectListPlatformAdapter.getAllSelectedItemList().size() == 0)) {
                    holder.total_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables_row.setVisibility(View.VISIBLE);
                    holder.total_deliverables.setText("1");
                    holder.total_value.setText("100%");
                }
            }
            // The grid table is shown only when both stages and platforms are enabled.
            if ((mProject != null && mProject.isStagesEnabled()) && mProject.isPlatformsEnabled()) {
                holder.table_view.setVisibility(View.VISIBLE);
            } else {
                holder.table_view.setVisibility(View.GONE);
            }
        } else {
            holder.table_view.setVisibility(View.GONE);
        }

        // With both disabled, the form shows a single deliverable at 100 percent and hides the
        // grid area entirely.
        if (mProject != null && !mProject.isStagesEnabled() && !mProject.isPlatformsEnabled()) {
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_value.setText("100%");
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            holder.total_deliverables.setText("1");
            holder.bottom_view.setVisibility(View.GONE);
        }
        // Later rebuilds keep the per-cell efforts until UpdateLogEfort sets this flag again.
        IsFirstStateEnabled = false;
    }

    private void CalculateEffortRequiremnt(int minutes) {
        // For example, 130 minutes give 2 hours and 10 minutes. Integer division already drops the
        // remainder for non-negative totals.
        int hours = (int) Math.floor(minutes / 60);
        int remainingMinutes = minutes % 60;
        holder.projectHours.setText("" + hours);
        holder.projectMins.setText("" + remainingMinutes);
        // Writing the fields fires the hours and minutes watchers while IsFirstEdingLoading is
        // still true, so they do nothing. The flag clears 2 s later, re-enabling the watchers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IsFirstEdingLoading = false;
            }
        }, 2000);
    }

    private void GetEffortUpdateRequirementEffort() {
        int total_efforts = 0;
        // Sums the effort of every owner entry that is marked, whether or not its stage and
        // platform are currently selected.
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO deliver : mProject.getListDeliverableOwners()) {
                if (deliver.isCheckboxMarked()) {
                    ProjectsShared.getInstance().errorLogWrite("&&&&&", "" + deliver.getEffort());
                    total_efforts = total_efforts + deliver.getEffort();
                }
            }
        }

        CalculateEffortRequiremnt(total_efforts);
    }

    private void UpdateTotals() {
        holder.total_deliverables.setText("" + total_deliverables);
        holder.total_value.setText("" + ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");
        // The total turns red above 100 percent and black at or below it. The save enforces the
        // same limit.
        if (total_percentage > 100) {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        } else {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }


    /**
     * Sends the validated sub-requirement. On a success code with a positive requirement id it
     * posts the deliverables; a success without an id, or an unsuccess code, shows an alert; a
     * non-success HTTP status goes to ErrorHandling; and a network failure shows a generic
     * message.
     */
    public void PostSubmitToServer() {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseAddRequirementDAO> call = service.AddSubRequirement(post_requirement);

            call.enqueue(new retrofit2.Callback<ResponseAddRequirementDAO>() {
                @Override
                public void onResponse(Call<ResponseAddRequirementDAO> call, Response<ResponseAddRequirementDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            if (response.body().getResult() != null && response.body().getResult().getRequirementId() > 0) {

                                if(sort != null){
                                    sort.setRequirementId(response.body().getResult().getRequirementId());
                                    sort.setOldSortIndex(response.body().getResult().getSortIndex());
                                }

                                // The sub-requirement gets a single Default deliverable at 100
                                // percent in any of these cases: release mode is on, stages or
                                // platforms are disabled, or the grid gave no cells. Its stage and
                                // platform ids come from the response deliverable named Default
                                // for both, or are 0, and its owner is the requirement owner
                                // returned by the server.
                                if ((boolean) holder.isRelease.getTag() || !mProject.isStagesEnabled() || !mProject.isPlatformsEnabled() || all_posts == null || all_posts.size() == 0) {
                                    AddDeliverablesPostDAO addDeliverablesPostDAO = new AddDeliverablesPostDAO();
                                    addDeliverablesPostDAO.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    addDeliverablesPostDAO.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    addDeliverablesPostDAO.setPercentage(100);
                                    MyDeliverablesDAO deliver = null;
                                    if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null) {
                                        deliver = GetDeliverable(response.body().getResult().getDeliverables());
                                    }
                                    if (deliver != null) {
                                        addDeliverablesPostDAO.setStageId(deliver.getStageId());
                                        addDeliverablesPostDAO.setPlatformId(deliver.getPlatformId());
                                    } else {
                                        addDeliverablesPostDAO.setStageId(0);
                                        addDeliverablesPostDAO.setPlatformId(0);
                                    }
                                    addDeliverablesPostDAO.setStageName("Default");
                                    addDeliverablesPostDAO.setPlatformName("Default");
                                    addDeliverablesPostDAO.setPlannedEffort(0);
                                    addDeliverablesPostDAO.setOwnerId(response.body().getResult().getOwnerId());
                                    addDeliverablesPostDAO.setOwnerName(response.body().getResult().getOwnerName());
                                    addDeliverablesPostDAO.setRequirementId(response.body().getResult().getRequirementId());
                                    addDeliverablesPostDAO.setSortIndex(0);
                                    addDeliverablesPostDAO.setActive(true);
                                    addDeliverablesPostDAO.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    addDeliverablesPostDAO.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    if (all_posts == null) {
                                        all_posts = new ArrayList<>();
                                    }
                                    all_posts.clear();
                                    all_posts.add(addDeliverablesPostDAO);
                                    // The notice about the default deliverable appears only while
                                    // isArleadyMessagesShown is false.
                                    if (!isArleadyMessagesShown) {
                                        ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);
                                    }
                                }
                                // Each deliverable gets the new requirement id. Its project-level
                                // stage and platform ids are replaced by the requirement-level ids
                                // the server returned, matched by exact name. A name with no match
                                // keeps its old id.
                                if (all_posts.size() > 0) {
                                    for (AddDeliverablesPostDAO ad : all_posts) {
                                        ad.setRequirementId(response.body().getResult().getRequirementId());
                                        ad.setSortIndex(0);
                                        ad.setActive(true);
                                        ad.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                        ad.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                        if (response.body().getResult().getStages() != null && response.body().getResult().getStages().size() > 0) {
                                            for (ProjectRequirementsStagesPostDAO s : response.body().getResult().getStages()) {
                                                if (ad.getStageName().equals(s.getStageName())) {
                                                    ad.setStageId(s.getRequirementStageId());
                                                }
                                            }
                                        }

                                        if (response.body().getResult().getPlatforms() != null && response.body().getResult().getPlatforms().size() > 0) {
                                            for (ProjectRequirementsPlatformPostDAO s : response.body().getResult().getPlatforms()) {
                                                if (ad.getPlatformName().equals(s.getPlatformName())) {
                                                    ad.setPlatformId(s.getRequirementPlatformId());
                                                }
                                            }
                                        }
                                    }

                                    response.body().getResult().setPosition(1111);
                                    AddDeliverAbles(all_posts, response.body().getResult());
                                } else {
                                    EventMessage msg = new EventMessage();
                                    msg.setReloadProjectRequirementList(true);

                                    if (response != null && response.body() != null && response.body().getResult() != null) {
                                        response.body().getResult().setPosition(1111);
                                        msg.setUpdatedsubRequirement(response.body().getResult());
                                    }

                                    if(sort != null){
                                        msg.setMsort(sort);
                                    }


                                    EventBus.getDefault().post(msg);
                                    getActivity().finish();
                                }

                            } else {
                                // A success code with no requirement id in the result shows a
                                // fixed alert with only a cancel button, which dismisses it.
                                ProjectAlertDAO projectAlertDAO = new ProjectAlertDAO();
                                projectAlertDAO.setTitle("Sub Requirements");
                                projectAlertDAO.setMessage("Sub Requirement could not added!, Please try again");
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
                                projectAlertDAO.setTitle("Sub Requirements");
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
                    } else {
                        // A non-success HTTP status passes the error body to the shared error
                        // handler.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }
            });

        } catch (Exception exception) {

        }
    }


    /**
     * Both alert buttons only dismiss the current dialog and drop the reference.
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
     * Walks the grid's view tree: each child of horizental_view is a stage block, its table_view_2
     * holds TableRows, and a LinearLayout child in a row is a cell. The label row holds a TextView
     * and is skipped. Only cells with an enabled percentage field are collected, stamped with the
     * creator id and the time.
     */
    private void GetAllDeliverableObjectToPost() {
        all_posts = new ArrayList<>();
        for (int j = 0; j < holder.horizental_view.getChildCount(); j++) {
            View v = holder.horizental_view.getChildAt(j);
            TableLayout horizental_view = v.findViewById(R.id.table_view_2);
            for (int i = 0; i < horizental_view.getChildCount(); i++) {
                View iv = horizental_view.getChildAt(i);
                if (iv instanceof TableRow) {
                    TableRow trs = ((TableRow) iv);
                    try {
                        for (int k = 0; k < trs.getChildCount(); k++) {

                            View view = trs.getChildAt(k);
                            if (view != null && view instanceof LinearLayout) {
                                EditText editable_view = view.findViewById(R.id.editable_view);
                                if (editable_view != null && editable_view.isEnabled()) {
                                    AddDeliverablesPostDAO del = (AddDeliverablesPostDAO) editable_view.getTag();
                                    if (del != null) {
                                        del.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        del.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                        all_posts.add(del);
                                        ProjectsShared.getInstance().errorLogWrite("POST", del.toJson());
                                    }
                                }
                            }
                        }

                    } catch (Exception ex) {
                        // An exception inside a row stops the walk. It leaves all_posts with only
                        // the cells gathered so far and skips the percentage check below.
                        return;
                    }
                }
            }
        }


        double total = 0.00;
        if (all_posts.size() > 0) {
            for (AddDeliverablesPostDAO a : all_posts) {
                total = total + a.getPercentage();
            }
        }

        boolean isWithOutStage = (boolean) holder.isRelease.getTag();
        // More than 100 percent, outside release mode, colours the deliverable count red and shows
        // a message. The caller repeats the sum to stop the save.
        if (!isWithOutStage && total > 100) {
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.red));
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred), bContext);
            return;
        }
        holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
    }

    /**
     * Posts the deliverables in one call. Success broadcasts an EventMessage asking for a list
     * reload, carrying the new sub-requirement and the sort, then finishes the activity. An
     * unsuccess code shows an alert, and a network failure only hides the loader.
     */
    public void AddDeliverAbles(List<AddDeliverablesPostDAO> deli, ProjectsRequirementsDAO req) {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = service.AddDeliverable(deli);

            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage msg = new EventMessage();
                            msg.setReloadProjectRequirementList(true);
                            if (req != null) {
                                msg.setUpdatedsubRequirement(req);
                            }

                            if(sort != null){
                                msg.setMsort(sort);
                            }

                            EventBus.getDefault().post(msg);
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

        } catch (Exception exception) {

        }
    }

    public void GetProjectList(LoadCreateProjectPostDAO param) {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = service.GetAllOptionSetsForAForm(param);
            call.enqueue(new retrofit2.Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // The response is stored before any lookup, since every RespectiveLoadData
                        // call below reads it.
                        datafilled = response.body();

                        ArrayAdapter<String> all_workstream = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("DeliverableType"));
                        if (RespectiveLoadData("DeliverableType").size() > 0) {
                            // The deliverable type starts as the first DeliverableType option. Its
                            // dropdown adapter is attached 2 s later.
                            holder.projectDeliverableType.setText(RespectiveLoadData("DeliverableType").get(0));
                        }
                        new Handler().postDelayed(() -> holder.projectDeliverableType.setAdapter(all_workstream), 2000);


                        // Both currency labels show the first DefaultCurrency option when one
                        // exists.
                        List<String> Currcy = RespectiveLoadData("DefaultCurrency");
                        if (Currcy != null && Currcy.size() > 0) {
                            holder.cost_currency.setText(Currcy.get(0));
                            holder.rev_currency.setText(Currcy.get(0));
                        }


                        ArrayAdapter<String> all_priority = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Priority"));
                        // After 2 s the priority dropdown gets its options and IsFirstEdingLoading
                        // is cleared, which lets the hours and minutes watchers start
                        // redistributing effort.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                IsFirstEdingLoading = false;
                                holder.projectGroupName.setAdapter(all_priority);
                            }
                        }, 2000);

                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception exception) {
            StopLoader();
        }
    }

    /**
     * Returns the option names of the first set whose form type matches, in server order. The
     * result is empty when nothing has loaded or no set matches.
     */
    private List<String> RespectiveLoadData(String param) {
        List<String> all_ = new ArrayList<>();

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO p : datafilled.getResult()) {
                if (p.getFormType().equals(param)) {
                    if (p.getResult() != null && p.getResult().size() > 0) {
                        for (LoadResultDAO r : p.getResult()) {
                            all_.add(r.getName());
                        }
                    }
                    break;
                }
            }
        }

        return all_;
    }


    /**
     * Only phases with state 0 appear in the dropdown, but the id lookup below matches any state.
     */
    private List<String> RespectiveLoadPhaseData() {
        List<String> all_ = new ArrayList<>();
        if (datafilled_phase != null && datafilled_phase.size() > 0) {
            for (PhasesDAO phasesDAO : datafilled_phase) {
                if (phasesDAO != null && phasesDAO.getState() == 0) {
                    all_.add(phasesDAO.getTitle());
                }
            }
        }
        return all_;
    }

    /**
     * The title match ignores case. With no break, the last matching phase wins, and no match
     * gives 0.
     */
    private int RespectiveLoadPhaseDataID(String title) {
        int all_ = 0;
        if (datafilled_phase != null && datafilled_phase.size() > 0) {
            for (PhasesDAO phasesDAO : datafilled_phase) {
                if (phasesDAO != null && phasesDAO.getTitle().equalsIgnoreCase(title)) {
                    all_ = phasesDAO.getProjectPhaseId();
                }
            }
        }
        return all_;
    }

    /**
     * The break leaves only the inner loop, so a later set with the same form type and name
     * overrides the id. No match gives 0.
     */
    private int RespectiveLoadDataID(String param, String title) {
        int id = 0;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO p : datafilled.getResult()) {
                if (p.getFormType().equals(param)) {
                    if (p.getResult() != null && p.getResult().size() > 0) {
                        for (LoadResultDAO r : p.getResult()) {
                            if (r.getName().equals(title)) {
                                id = r.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return id;
    }

    /**
     * Maps an option id back to its name, returning an empty string when nothing matches.
     */
    private String RespectiveLoadDataName(String param, int id) {
        String name = "";
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO p : datafilled.getResult()) {

                if (p.getFormType().equals(param)) {
                    if (p.getResult() != null && p.getResult().size() > 0) {
                        for (LoadResultDAO r : p.getResult()) {
                            if (r.getId() == id) {
                                name = r.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return name;
    }

    private void UpdateViewAccordingly() {
        holder.btnSave.setText(bContext.getString(R.string.create_requirement));
        // The release checkbox row is shown only when both stages and platforms are enabled.
        if (!mProject.isStagesEnabled() || !mProject.isPlatformsEnabled()) {

            holder.checkbox_row.setVisibility(View.GONE);
        }
    }


    /**
     * Turns the adapter's items into selection entries with the id, name and selected flag. A
     * Default entry is skipped only when it is first in the list. Without an adapter the result is
     * empty.
     */
    private List<SelectionDAO> RespectiveLoadDataObject(String label) {
        List<SelectionDAO> mAllSts = new ArrayList<>();
        int count = 0;
        if (label.equals("stage")) {
            List<CreateNewProjectStagesPostDAO> allStages = projectListStageAdapter != null && projectListStageAdapter.getAllItemList() != null && projectListStageAdapter.getAllItemList().size() > 0 ? projectListStageAdapter.getAllItemList() : null;
            if (allStages != null) {
                for (CreateNewProjectStagesPostDAO s : allStages) {
                    if (count == 0 && s.getStageName().equals("Default")) {
                        count++;
                        continue;
                    } else {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(s.getProjectStageId());
                        selectionDAO.setName(s.getStageName());
                        selectionDAO.setSelected(s.isSelected());
                        mAllSts.add(selectionDAO);
                    }
                    count++;
                }
            }

        } else if (label.equals("platform")) {
            List<CreateNewProjectPlatformPostDAO> allPlateForm = projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList() != null && projectListPlatformAdapter.getAllItemList().size() > 0 ? projectListPlatformAdapter.getAllItemList() : null;
            if (allPlateForm != null) {
                for (CreateNewProjectPlatformPostDAO s : allPlateForm) {
                    if (count == 0 && s.getPlatformName().equals("Default")) {
                        count++;
                        continue;
                    } else {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(s.getProjectPlatformId());
                        selectionDAO.setName(s.getPlatformName());
                        selectionDAO.setSelected(s.isSelected());
                        mAllSts.add(selectionDAO);
                    }
                    count++;
                }
            }
        }

        return mAllSts;
    }

    /**
     * Writes a summary of the selection. One selected item shows its name. When more than one is
     * selected and every item is selected, it shows "All". Otherwise it shows the first selected
     * name plus " +N"; for example, 3 of 5 with "Design" first gives "Design +2". Nothing selected
     * shows the empty-selection label.
     */
    private void UpdateRespectiveLoadDataObject(String label) {
        String name = "";
        if (label.equals("stage")) {
            if (projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList() != null && projectListStageAdapter.getAllSelectedItemList().size() > 0) {
                if (projectListStageAdapter.getAllSelectedItemList().size() == 1) {
                    name = "";
                } else if (projectListStageAdapter.getAllSelectedItemList().size() > 1) {
                    if (projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size()) {
                        name = "All";
                    } else {
                        name = " +" + (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                    }
                }
                if (!name.equals("All")) {
                    name = projectListStageAdapter.getAllSelectedItemList().get(0).getStageName() + name;
                }
                holder.stages_selected.setText(name);
            } else {
                holder.stages_selected.setText("No Stage");
            }

        } else if (label.equals("platform")) {
            if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList() != null && projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
                if (projectListPlatformAdapter.getAllSelectedItemList().size() == 1) {
                    name = "";
                } else if (projectListPlatformAdapter.getAllSelectedItemList().size() > 1) {
                    if (projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size()) {
                        name = "All";
                    } else {
                        name = " +" + (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                    }
                }

                if (!name.equals("All")) {
                    name = projectListPlatformAdapter.getAllSelectedItemList().get(0).getPlatformName() + name;
                }
                holder.platform_selected.setText(name);
            } else {
                holder.platform_selected.setText(bContext.getString(R.string.no_platform));
            }
        }
    }

    /**
     * Applies the sheet's choices to the matching adapter. An empty or null choice shows the
     * notice that a default deliverable will be created.
     */
    private void UpdateRespectiveAdapter(String label, List<SelectionDAO> mSelections) {
        if (label.equals("stage")) {
            if (projectListStageAdapter != null) {
                projectListStageAdapter.UpdateSelection(mSelections);
            }
        } else if (label.equals("platform")) {
            if (projectListPlatformAdapter != null) {
                projectListPlatformAdapter.UpdateSelection(mSelections);
            }
        }

        if (mSelections == null || mSelections.size() == 0) {
            ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);
        }
    }


    /**
     * Requests the project's phases for section 1. This call does not start the loader, but its
     * response hides it. A failure leaves the phase dropdown without options.
     */
    public void GetProjectPhaseList() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            GetProjectPhasePost postphases = new GetProjectPhasePost();
            postphases.setProjectId(mProject.getProjectId());
            postphases.setPhaseSectionId(1);
            call_phase = apiService.GetProjectPhasesForMove(postphases);
            call_phase.enqueue(new Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                datafilled_phase = response.body().getResult();
                                // The adapter is attached 2 s later, like the other dropdowns, and
                                // lists only phases in state 0.
                                ArrayAdapter<String> phases = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadPhaseData());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.projectPhaseName.setAdapter(phases);
                                    }
                                }, 2000);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * ListsToShow is a JSON array of list entries. The phase field is shown only when one of them
     * is named "phases", compared case-insensitively. Invalid JSON or an empty array leaves the
     * field as inflated.
     */
    private void UpdateSections() {
        if (mProject != null && mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0) {
            try {
                List<ListProjectDAO> listProjectDAOS = new Gson().fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                }.getType());

                if (listProjectDAOS != null && listProjectDAOS.size() > 0) {
                    boolean isPhase = false;
                    for (ListProjectDAO listProjectDAO : listProjectDAOS) {
                        if (listProjectDAO.getName().equalsIgnoreCase("phases")) {
                            isPhase = true;
                            break;
                        }
                    }

                    if (isPhase) {
                        holder.projectPhaseLabel.setVisibility(View.VISIBLE);
                    } else {
                        holder.projectPhaseLabel.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {

            }
        }
    }


    public void GetProjectAccessUsers(String search) {
        // Only a load with an empty search shows the loader. Either way the response hides it.
        if (search == null || search.length() <= 0) {
            StartLoader();
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO getAttachedUrl = new AttachmentsPostDAO();
            getAttachedUrl.setEntityId(mProject.getProjectId());
            getAttachedUrl.setProjectId(mProject.getProjectId());
            getAttachedUrl.setModule("project");
            // Requests page 0 with 100 entries, so the owner dropdown and the name-to-id lookup
            // cover at most the first 100 users returned.
            getAttachedUrl.setPageNo(0);
            getAttachedUrl.setPageSize(100);
            getAttachedUrl.setVisibilityMode(1);
            getAttachedUrl.setSearch(search);
            call_users = apiService.GetUsersSharedWithProject(getAttachedUrl);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            datafilled_users = response.body();
                            ArrayAdapter<String> ownsers = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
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
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Builds "First Last" names in server order, the same format the owner field and the id lookup
     * use.
     */
    private List<String> RespectiveLoadData() {
        List<String> all_ = new ArrayList<>();
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO user : datafilled_users.getResult()) {
                all_.add(user.getUserFirstName() + " " + user.getUserLastName());
            }
        }
        return all_;
    }

    /**
     * Returns the id of the first user whose "First Last" name equals the text exactly, or 0.
     */
    private int RespectiveLoadDataID(String title) {
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO p : datafilled_users.getResult()) {
                if (p != null && (p.getUserFirstName() + " " + p.getUserLastName()).equals(title)) {
                    return p.getUserId();
                }
            }
        }
        return 0;
    }


    /**
     * Returns false as soon as a matching owner entry is unmarked. It returns true when there is
     * no owner list, when no entry matches, or when every matching entry is marked. For example,
     * with one entry for stage A and platform B marked false, A/B is unticked and every other pair
     * is ticked.
     */
    private boolean isCheckBoxEnabled(String stage, String platform) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO no : mProject.getListDeliverableOwners()) {
                if (no.getStageName().equals(stage) && no.getPlatformName().equals(platform)) {
                    if (no.isCheckboxMarked()) {
                        continue;
                    } else {
                        return false;
                    }
                }
            }
        } else {
            return true;
        }

        return true;
    }


    /**
     * Only the first matching entry changes. A cell with no matching entry has nowhere to store
     * its state, so isCheckBoxEnabled still reports it ticked on the next build.
     */
    private void setCheckBoxEnabled(String stage, String platform, boolean isChecked) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO no : mProject.getListDeliverableOwners()) {
                if (no.getStageName().equals(stage) && no.getPlatformName().equals(platform)) {
                    no.setCheckboxMarked(isChecked);
                    break;
                }
            }
        }
    }

    /**
     * Returns a new object copying the owner id and name. Changes to the copy do not reach the
     * project list, which UserSelected edits directly.
     */
    private DeliverableOwnerDAO GetDeliverableOwner(String stage, String platform) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO no : mProject.getListDeliverableOwners()) {
                if (no.getStageName().equals(stage) && no.getPlatformName().equals(platform)) {
                    DeliverableOwnerDAO own = new DeliverableOwnerDAO();
                    own.setOwnerId(no.getOwnerId());
                    own.setOwnerName(no.getOwnerName());
                    own.setStageName(stage);
                    own.setPlatformName(platform);
                    return own;
                }
            }
        }

        return null;
    }


    /**
     * Returns the first matching entry's effort, or null when the list is empty or no entry
     * matches.
     */
    private Integer GetDeliverableEffort(String stage, String platform) {

        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO no : mProject.getListDeliverableOwners()) {
                if (no.getStageName().equals(stage) && no.getPlatformName().equals(platform)) {
                    return no.getEffort();
                }
            }
        }

        return null;
    }

    /**
     * Zeroes every owner entry, marked or not, before a new total is spread over the ticked cells.
     */
    private void ResetLogEffort() {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO no : mProject.getListDeliverableOwners()) {
                no.setEffort(0);
            }
        }
    }


    /**
     * Sets the effort on the first matching entry. With no match, the value is not stored, and the
     * next build shows 0 again.
     */
    private void SetDeliverableEffort(Integer ef, String stage, String platform) {

        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO no : mProject.getListDeliverableOwners()) {
                if (no.getStageName().equals(stage) && no.getPlatformName().equals(platform)) {
                    no.setEffort(ef);
                    break;
                }
            }
        }
    }


    /**
     * Copies the chosen user's id and "First Last" name onto the owner entry matching the last
     * tapped cell, then rebuilds the grid so the new name shows. Nothing happens when no cell was
     * tapped or no entry matches.
     */
    public void UserSelected(SelectUsersResultDAO user) {

        List<DeliverableOwnerDAO> owners = null;
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            owners = mProject.getListDeliverableOwners();
        }

        if (owners != null && owners.size() > 0) {
            for (DeliverableOwnerDAO no : owners) {
                if (selected_owner != null && no.getStageName().equals(selected_owner.getStageName()) && no.getPlatformName().equals(selected_owner.getPlatformName())) {
                    no.setOwnerId(user.getUserId());
                    no.setOwnerName(user.getUserFirstName() + " " + user.getUserLastName());
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }


    /**
     * Hours and minutes become total minutes, for example 2 and 30 give 150. IsFirstStateEnabled
     * is set so the next build splits them evenly over the ticked cells.
     */
    private void UpdateLogEfort(int hour, int mins) {
        int mins_rem = hour * 60;
        int total_mins = mins_rem + mins;
        total_remaining_effort_deliverables = total_mins;
        IsFirstStateEnabled = true;
        // The divisor is recounted before the rebuild so that the even split uses the current
        // ticks.
        NoOfDelvierableCreating();
        GenerateGridLayout();
    }


    /**
     * This counts the ticked stage and platform pairs shown in the grid, which is the divisor for
     * the even effort split.
     */
    private void NoOfDelvierableCreating() {
        List<CreateNewProjectStagesPostDAO> mStages = projectListStageAdapter != null ? projectListStageAdapter.getAllSelectedItemList() : null;
        List<CreateNewProjectPlatformPostDAO> mPlatforms = projectListPlatformAdapter != null ? projectListPlatformAdapter.getAllSelectedItemList() : null;
        int count = 0;
        // Counts every selected stage and platform pair that isCheckBoxEnabled reports as ticked,
        // regardless of the platform's enabled flag. For example, 2 stages by 3 platforms with one
        // unmarked pair gives 5. A missing adapter gives 0.
        if (mStages != null && mPlatforms != null) {
            for (CreateNewProjectStagesPostDAO s : mStages) {
                for (CreateNewProjectPlatformPostDAO p : mPlatforms) {
                    if (isCheckBoxEnabled(s.getStageName(), p.getPlatformName())) {
                        count++;
                    }
                }
            }
        }

        distributed_totals = count;
    }

    /**
     * Counts like NoOfDelvierableCreating but also requires the platform's enabled flag and
     * non-empty selections on both sides.
     */
    private void NoOfDelvierableCreating_() {
        List<CreateNewProjectStagesPostDAO> mStages = projectListStageAdapter != null ? projectListStageAdapter.getAllSelectedItemList() : null;
        List<CreateNewProjectPlatformPostDAO> mPlatforms = projectListPlatformAdapter != null ? projectListPlatformAdapter.getAllSelectedItemList() : null;

        int count = 0;
        if (mStages != null && mStages.size() > 0 && mPlatforms != null && mPlatforms.size() > 0) {
            for (CreateNewProjectStagesPostDAO s : mStages) {
                for (CreateNewProjectPlatformPostDAO p : mPlatforms) {
                    if (p.isEnabled() && isCheckBoxEnabled(s.getStageName(), p.getPlatformName())) {
                        count++;
                    }
                }
            }
        }

        distributed_totals = count;
    }

    /**
     * Returns the first deliverable named Default for both stage and platform, or null.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> param) {
        if (param != null && param.size() > 0) {
            for (MyDeliverablesDAO m : param) {
                if (m.getStageName().equals("Default") && m.getPlatformName().equals("Default")) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Any label other than "stage" searches the platforms. The first entry named exactly "Default"
     * in the full original list gives the id, and there is 0 when none exists.
     */
    private int GetDefaultStageOrPlatformID(String param) {
        int id = 0;
        if (param.equals("stage")) {
            if (project_exiting_stages != null && project_exiting_stages.size() > 0) {
                for (CreateNewProjectStagesPostDAO m : project_exiting_stages) {
                    if (m.getStageName().equals("Default")) {
                        id = m.getProjectStageId();
                        break;
                    }
                }
            }
        } else {
            if (project_exiting_platforms != null && project_exiting_platforms.size() > 0) {
                for (CreateNewProjectPlatformPostDAO m : project_exiting_platforms) {
                    if (m.getPlatformName().equals("Default")) {
                        id = m.getProjectPlatformId();
                        break;
                    }
                }
            }
        }

        return id;
    }

}
