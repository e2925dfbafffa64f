package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.CreateProjectRequirementCalculationAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.otaliastudios.autocomplete.Autocomplete;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import retrofit2.Call;
import retrofit2.Retrofit;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.AskConfirmationResultDAO;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import androidx.core.content.ContextCompat;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;
import retrofit2.Callback;
import retrofit2.Response;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import java.util.Collections;
import java.util.Comparator;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseAddRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import org.greenrobot.eventbus.EventBus;
import android.widget.ArrayAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Registers itself as the selection listener of both the stage and the platform adapter (the two
 * mSelected overloads) and as the TextWatcher of the description field, where beforeTextChanged
 * and afterTextChanged record the deletion data that deletePersonaFromDesc consumes.
 */
public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    /**
     * Root view inflated in onCreateView and returned to the framework; later code reaches
     * individual views through holder instead.
     */
    View v_globale = null;
    /**
     * Host activity captured in onCreateView; every resource lookup, adapter, bottom sheet and
     * Retrofit builder uses it, so nothing that reads it may run before onCreateView.
     */
    Activity bContext;
    /**
     * Reassigned from ProjectsShared before each request rather than built once and reused.
     */
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    /**
     * Filled in the ViewHolder constructor; used to hide the soft keyboard on save, on scroll and
     * before a date picker opens.
     */
    InputMethodManager imm = null;
    /**
     * Project read from the arguments; onCreateView removes its "Default" stage and platform and
     * narrows both lists to active entries plus those still active in this requirement, and the
     * adapters are then built on those narrowed lists.
     */
    ProjectsDAO mProject;
    /**
     * Starts as the requirement from the arguments and is replaced by the server copy in
     * GetProjectRequirementDetails. Its deliverables list is mutated throughout: GetDeliverable
     * appends placeholders, and checkbox, effort, owner and user-changed flags are written into
     * its entries, so it carries edits across grid rebuilds.
     */
    ProjectsRequirementsDAO mRequirement;
    /**
     * Snapshot of the deliverables passed in the arguments, taken in onCreate before any grid
     * building adds placeholders; the list is new but its elements are the same objects as in that
     * requirement. isDeliverableOwnerChanged compares against it.
     */
    List<MyDeliverablesDAO> original_deliverables = new ArrayList<>();
    CreateProjectRequirementCalculationAdapter calculationAdapter;
    ViewHolder holder;

    private RecyclerView.LayoutManager mCalculationLayout;
    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Rebuilt on every Save tap; validation writes into it field by field, so an early return
     * leaves a partly filled object that is never sent.
     */
    CreateNewProjectRequirementPostDAO post_requirement = null;
    /**
     * Deliverable posts gathered by GetAllDeliverableObjectToPost at save time; PostSubmitToServer
     * may append a default deliverable and then splits the list into an edit request and an add
     * request.
     */
    List<AddDeliverablesPostDAO> all_posts = null;
    Call<PhasesResponseDAO> call_phase = null;
    /**
     * Users shared with the project; the owner dropdown and the owner-id lookup both key users by
     * the "first last" name built from these entries.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;

    /**
     * Owner tag of the grid cell whose owner name was tapped last; UserSelected uses its stage and
     * platform names to find the deliverable to update. It is null when the tapped cell had no
     * owner tag.
     */
    DeliverableOwnerDAO selected_owner = null;
    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * Running sum of the percentages of enabled cells; GenerateGridLayout zeroes and recomputes
     * it, and the percentage and checkbox listeners adjust it between rebuilds.
     */
    double total_percentage = 0;
    /**
     * Count of checked cells in the grid, recomputed on each rebuild.
     */
    int total_deliverables = 0;
    boolean OnceGridGenerated = false;
    /**
     * Every persona of the project from GetAllPersonasList; used to highlight mentions in the
     * description and as the autocomplete source.
     */
    List<PersonaDAO> all_personas = new ArrayList<>();
    Call<ProjectPersonasListResultDAO> call_persona = null;
    /**
     * Option sets returned by GetProjectList; the RespectiveLoadData, RespectiveLoadDataID and
     * RespectiveLoadDataName lookups read it and return an empty list, 0 or "" while it is still
     * null.
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Argument flag read when the reload events are built after a save.
     */
    boolean FromDetaill = false;
    /**
     * Phases from GetProjectPhaseList; the phase dropdown and the phase name and id lookups read
     * it.
     */
    List<PhasesDAO> datafilled_phase;

    /**
     * Set true only when the user confirms deleting the default deliverable; after a successful
     * save the Default/Default deliverable is then deleted through DeliverableActions before the
     * activity finishes.
     */
    Boolean iSDefaultDeliverableDelete = false;
    /**
     * Gates the notice that a default deliverable will be created; unchecking the release box
     * resets it to false.
     */
    boolean isArleadyMessagesShown = false;
    /**
     * Personas mentioned in the description. Filled from ExtraInfo1 when details load, narrowed to
     * those present in all_personas when the persona list arrives, grown by autocomplete picks,
     * and serialized back into ExtraInfo1 on save.
     */
    List<PersonaDAO> personas = new ArrayList<>();

    /**
     * Main-thread handler that the bottom sheets post their results to; handleMessage tells dates,
     * stage/platform selections and confirmations apart by the runtime type of Message.obj.
     */
    Handler mHandler;
    private Autocomplete mentionsAutocomplete;

    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    /**
     * Set by UpdateRespectiveAdapter when a stage or platform selection comes back empty and the
     * requirement has no default deliverable; on save it makes the deliverables come from the
     * stored list and the requirement fall back to one Default stage and platform.
     */
    Boolean IsAllStagePlatformDisabled = false;

    /**
     * Full stage and platform lists copied before the "Default" entries are removed in
     * onCreateView, so GetDefaultStageOrPlatformID can still find the default ids.
     */
    List<CreateNewProjectStagesPostDAO> project_exiting_stages = new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms = new ArrayList<>();

    private FlexboxLayoutManager mProjectsPlatformLayout;
    private FlexboxLayoutManager mProjectsStageShownLayout;

    /**
     * Set to 1 by afterTextChanged; deletePersonaFromDesc removes a matched persona from personas
     * only when it sees 1, then resets it to 0.
     */
    int descCount = 0;
    /**
     * True until the hours or minutes field is changed by the user; while true each grid cell
     * shows its stored planned effort, afterwards the total from UpdateLogEfort is split evenly
     * over the enabled cells on every rebuild.
     */
    boolean IsFirstStateEnabled = true;

    /**
     * While true, the hours and minutes watchers ignore changes, so text written by code during
     * detail loading or by CalculateEffortRequiremnt does not trigger a redistribution. It turns
     * false after details load and two seconds after each CalculateEffortRequiremnt.
     */
    boolean IsFirstEdingLoading = true;

    Calendar calendar;
    int year,month, day;
    int mHour;
    int mMinute;

    /**
     * The tag keeps the raw date string that is posted, the text only a formatted copy for
     * display; AddNewProjectRequirement reads the tag and checks the text only for emptiness.
     */
    public void onStartDateSet(String date) {
        String startTime = ProjectsShared.getInstance().getDisplayDateTime(date, false);
        holder.startDate.setText(startTime);
        holder.startDate.setTag(date);
    }

    /**
     * Same split as the start date: the tag holds what is posted, the text what is shown.
     */
    public void onDueDateSet(String date) {
        String dueTime = ProjectsShared.getInstance().getDisplayDateTime(date, false);
        holder.dueDate.setText(dueTime);
        holder.dueDate.setTag(date);
    }

    /**
     * Total effort in minutes from the hours and minutes fields, e.g. 2 h 30 min gives 150; each
     * enabled cell then gets round(total / distributed_totals).
     */
    double total_remaining_effort_deliverables = 0.0;
    /**
     * Number of enabled deliverables, counted by NoOfDelvierableCreating and kept as a double so
     * the split in GenerateGridLayout is not integer division: 100 over 3 gives 33.33, rounded to
     * 33 per cell.
     */
    double distributed_totals = 0.0;
    /**
     * Caret position captured just before a deletion in the description; deletePersonaFromDesc
     * lowers it by the length of a removed persona title.
     */
    int cursorPosition = 0;
    /**
     * Set by a long press on the description so the next deletion keeps the previously captured
     * caret position instead of reading the current selection.
     */
    boolean isDescLongPressed = false;

    // Both alert buttons just close the current alert dialog
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };

    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };

    /**
     * The framework passes start, the count of chars being replaced and the length of the new
     * text, here named i, i1 and count; count < i1 means the text is shrinking. Example: a
     * backspace over one char gives i1 = 1 and count = 0.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int count) {
        if (count < i1) { // Deletion occurred
            if (!isDescLongPressed) {
                // Read before the edit is applied, while the selection still shows the caret
                // position before removal.
                cursorPosition = holder.projectDesc.getSelectionStart();
            }
            // Reset so a long press only affects the one deletion that follows it.
            isDescLongPressed = false;
        }
    }

    /**
     * Only flags that an edit happened; the persona cleanup in deletePersonaFromDesc consumes the
     * flag.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        descCount = 1;
    }

    /**
     * Re-renders the description with persona highlights and puts the caret one position before
     * the given index, where a caret that sat after a deleted char now belongs. A position that
     * falls out of range throws, and the caret is left where setText put it.
     */
    public void setEditText(String desc, int position) {
        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, desc));
        holder.projectDesc.addTextChangedListener(this);
        if (Objects.requireNonNull(holder.projectDesc.getText()).toString().length() > 0) {
            try {
                holder.projectDesc.setSelection(position - 1);
            } catch (Exception e) {
                // an out-of-range selection is ignored
            }

        } else {
            holder.projectDesc.setSelection(0);
        }

    }

    public String deletePersonaFromDesc(String input, int cursorPosition) {
        StringBuilder sb = new StringBuilder(input);

        // Find the "@" character before the cursor
        int atPosition = input.lastIndexOf("@", cursorPosition);

        if (atPosition != -1) {
            try {
                String str = input.substring(atPosition, cursorPosition);
                StringBuilder strbuild = new StringBuilder(str);
                // Drops the leading '@' so only the typed name is matched against titles.
                strbuild.deleteCharAt(0);
                PersonaDAO deletedPersona = new PersonaDAO();
                boolean isPersonama = false;
                for (PersonaDAO persona : personas
                ) {
                    // Containment rather than equality: a fragment "Adm" also matches "Admin", and
                    // the first persona in list order wins.
                    if (persona.getTitle().contains(strbuild.toString())) {
                        // Remove the "@" and subsequent characters up to the cursor
                        sb.delete(atPosition, cursorPosition);
                        deletedPersona = persona;
                        isPersonama = true;
                        // this.cursorPosition is the field; the parameter keeps its value for the
                        // rest of the method.
                        this.cursorPosition = this.cursorPosition - persona.getTitle().length();
                        break;
                    }
                }

                // The persona is removed only when afterTextChanged flagged an edit; the flag is
                // cleared whether or not a persona matched.
                if (descCount == 1) {
                    descCount = 0;
                    personas.remove(deletedPersona);
                }
                // No title matched, so the deletion behaves like a plain backspace at the caret.
                if (!isPersonama) {
                    sb.deleteCharAt(cursorPosition - 1);
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("exception:", e.getMessage().toString());
            }

        } else {
            // No '@' before the caret at all: plain single-char deletion.
            sb.deleteCharAt(cursorPosition - 1);
        }

        return sb.toString();
    }

    /**
     * Puts only a "type" string in the arguments; onCreate reads the project, the requirement and
     * FromDetaill from the same bundle, so with this factory alone they stay null or false.
     */
    public static UpdateProjectRequirementsFragment newInstance(String param1) {
        UpdateProjectRequirementsFragment fragment = new UpdateProjectRequirementsFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the project, the requirement and FromDetaill from the arguments and snapshots the
     * passed deliverables before any grid building touches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            FromDetaill = getArguments().getBoolean("FromDetaill");
            // A null or empty deliverable list leaves the snapshot empty.
            if (mRequirement != null && mRequirement.getDeliverables() != null) {
                if (mRequirement.getDeliverables().size() > 0) {
                    original_deliverables.addAll(mRequirement.getDeliverables());
                }
            }
        }
    }

    /**
     * Builds the form in a fixed order: context and holder first, because every later step reads
     * bContext or holder; then toolbar, listeners and the filtering of the project's stages and
     * platforms, then mHandler, then the network loads, then field visibility by project level.
     * The network callbacks land later and fill in priority, phases, owners, personas and, in edit
     * mode, the grid.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ee) {

        }

        v_globale = inflater.inflate(R.layout.fragment_update_projects_requirement, container, false);
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // A non-zero global theme id is applied to the activity theme before the toolbar is set
        // up.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();

        // Runs before the requirement details arrive, so its callback highlights the description
        // from the argument copy of mRequirement with whatever personas are known at that moment.
        GetAllPersonasList();

        holder.btnSave.setOnClickListener(newv -> {
            AddNewProjectRequirement();

        });

        // The fragment's own watcher only records deletion data; it never rewrites the text
        // itself.
        holder.projectDesc.addTextChangedListener(this);
        // Returning false lets the default long-press handling, such as text selection, still run.
        holder.projectDesc.setOnLongClickListener(v -> {
            isDescLongPressed = true;
            return false;
        });


        // The tag holds the checkbox state as a Boolean, initialised to false in ViewHolder.
        // Checked means the requirement is saved without stage/platform deliverables: the grid
        // area is hidden and the non-default notice shown; unchecked shows the grid area again.
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((boolean) holder.isRelease.getTag()) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                    holder.bottom_view.setVisibility(View.VISIBLE);
                    holder.defult_del.setVisibility(View.VISIBLE);
                    holder.notdefult_del.setVisibility(View.GONE);
                    // Unchecking re-arms the default-deliverable notice.
                    isArleadyMessagesShown = false;
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                    holder.bottom_view.setVisibility(View.GONE);
                    holder.defult_del.setVisibility(View.GONE);
                    holder.notdefult_del.setVisibility(View.VISIBLE);
                    // Checking cancels any earlier confirmed deletion of the default deliverable.
                    iSDefaultDeliverableDelete = false;
                    mRequirement.isRequirementHasDefaultDeliverable();
                }
            }
        });

        // Keeps a full copy of the project's stages before the first entry named "Default" is
        // removed, so the selection chips and the grid do not show it while
        // GetDefaultStageOrPlatformID can still read its id.
        if (mProject != null) {
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                project_exiting_stages.clear();
                project_exiting_stages.addAll(mProject.getProjectStages());

                CreateNewProjectStagesPostDAO stage = null;
                for (CreateNewProjectStagesPostDAO st : mProject.getProjectStages()) {
                    if (st.getStageName().equals("Default")) {
                        stage = st;
                        break;
                    }

                }
                if (stage != null) {
                    mProject.getProjectStages().remove(stage);
                }
            }


            // Same treatment for platforms: copy everything, then remove the first entry named
            // "Default".
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                project_exiting_platforms.clear();
                project_exiting_platforms.addAll(mProject.getProjectPlatforms());

                CreateNewProjectPlatformPostDAO stage = null;
                for (CreateNewProjectPlatformPostDAO st : mProject.getProjectPlatforms()) {
                    if (st.getPlatformName().equals("Default")) {
                        stage = st;
                        break;
                    }
                }

                if (stage != null) {
                    mProject.getProjectPlatforms().remove(stage);
                }
            }


            // Keeps a stage when the project marks it active, or when it is inactive in the
            // project but still active in this requirement; a stage the project has switched off
            // but the requirement still uses therefore stays listed.
            List<CreateNewProjectStagesPostDAO> activeStage = new ArrayList<>();
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {

                for (CreateNewProjectStagesPostDAO st : mProject.getProjectStages()) {
                    if (st.isActive()) {
                        activeStage.add(st);
                    } else if (isActiveStageOrPlatormFromRequirement(st.getStageName(), "stage"))
                        activeStage.add(st);
                }

            }

            // Same rule for platforms: active in the project, or active in the requirement.
            List<CreateNewProjectPlatformPostDAO> activePlatform = new ArrayList<>();
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {

                for (CreateNewProjectPlatformPostDAO st : mProject.getProjectPlatforms()) {
                    if (st.isActive()) {
                        activePlatform.add(st);
                    } else if (isActiveStageOrPlatormFromRequirement(st.getPlatformName(), "platform"))
                        activePlatform.add(st);
                }
            }

            // The old lists are cleared before being replaced; project_exiting_stages and
            // project_exiting_platforms are separate ArrayLists filled with addAll, so they keep
            // their entries.
            if (mProject.getProjectStages() != null)
                mProject.getProjectStages().clear();
            mProject.setProjectStages(activeStage);

            if (mProject.getProjectPlatforms() != null)
                mProject.getProjectPlatforms().clear();
            mProject.setProjectPlatforms(activePlatform);


            // Pre-selects exactly the stages that are active in the requirement; in create mode
            // mRequirement is null and nothing is selected.
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : mProject.getProjectStages()) {

                    if (isActiveStageOrPlatormFromRequirement(stage.getStageName(), "stage"))
                        stage.setSelected(true);
                    else
                        stage.setSelected(false);
                }
                // The label shows the count of listed stages, not of selected ones.
                holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + mProject.getProjectStages().size() + ")");
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), bContext, this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            }

            // Platforms get the same pre-selection, count label and adapter as the stages above.
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO plateform : mProject.getProjectPlatforms()) {

                    if (isActiveStageOrPlatormFromRequirement(plateform.getPlatformName(), "platform"))
                        plateform.setSelected(true);
                    else
                        plateform.setSelected(false);
                }
                holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + mProject.getProjectPlatforms().size() + ")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), bContext, this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            }

        }


        // One message object is tried as three types in turn; each failed cast throws
        // ClassCastException, which the empty catch swallows, so only the block matching the real
        // type acts. A null obj passes every cast and is ignored by the null checks.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    String date = (String) inputMessage.obj;
                    if (date != null && date.length() > 0) {
                        // Expects "<date>_<type>": the part before the first underscore gets
                        // "T00:00:00Z" appended, and the second part must be "Start Date" or "Due
                        // Date", the same labels the date pickers are opened with in ViewHolder.
                        String[] dt = date.split("_");
                        date = dt[0] + "T00:00:00Z";
                        String isType = dt[1];
                        if (isType != null && isType.equals("Start Date")) {
                            onStartDateSet(date);
                        } else if (isType != null && isType.equals("Due Date")) {
                            onDueDateSet(date);
                        }
                    }
                } catch (Exception ignore) {
                }

                try {
                    ListOfSelectionDAO listOfplateStage = (ListOfSelectionDAO) inputMessage.obj;
                    if (listOfplateStage != null) {

                        // Return code 1 is what the stage selector sets and 2 what the platform
                        // selector sets; each pushes the new selection into its adapter, refreshes
                        // the summary text and rebuilds the grid.
                        if (listOfplateStage.getReturn_code() == 1) {
                            UpdateRespectiveAdapter("stage", listOfplateStage.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        } else if (listOfplateStage.getReturn_code() == 2) {
                            UpdateRespectiveAdapter("platform", listOfplateStage.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }

                    }
                } catch (Exception ignore) {
                }

                try {
                    AskConfirmationResultDAO askMsg = (AskConfirmationResultDAO) inputMessage.obj;
                    if (askMsg != null) {

                        // Any confirmation result leads to saving; only OK marks the default
                        // deliverable for deletion, so Cancel still saves but keeps it.
                        if (askMsg.isOk()) {
                            iSDefaultDeliverableDelete = true;
                        }
                        PostSubmitToServer();
                    }
                } catch (Exception ignore) {
                }
            }
        };


        // Requests the option sets for this form; the response is where RespectiveLoadData later
        // finds the "Priority", "DefaultCurrency" and "DeliverableType" groups.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "ProjectRequirementEnforcement", "", "", "", "", "", "", "Priority",
                "DefaultCurrency", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));

        // Starts no loader of its own, yet its callback hides the shared one.
        GetProjectPhaseList();

        // In create mode no details are fetched, so the grid is built only when a selection or an
        // adapter callback calls GenerateGridLayout.
        if (mRequirement != null)
            GetProjectRequirementDetails();


        // Project levels per field: 1 hides the row, 2 shows an optional hint, 3 a mandatory hint;
        // any other value keeps the layout's defaults. AddNewProjectRequirement applies the same
        // levels when validating.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            holder.review_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            //optional
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_optional));

        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            // Mandatory
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_mandatory));
        }


        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            holder.cost_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            //optional
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_optional));
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            // Mandatory
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_mandatory));
        }


        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            holder.points_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            //optional
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_optional));
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            // Mandatory
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_mandatory));
        }


        // Effort has two inputs, hours and minutes, and level 1 hides the whole effort row.
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            holder.effort_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            //optional
            holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // Mandatory
            holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
        }


        // For both dates level 1 hides only the label layout, as there is no separate row for
        // them.
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            holder.startDateLabel.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            //optional
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_optional));
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            // Mandatory
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_mandatory));
        }


        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            holder.dueDateLabel.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            //optional
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            // Mandatory
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
        }



        // Builds the selection list from the stage adapter's full list, sorted by sort index;
        // return code 1 routes the sheet's result to the stage branch of mHandler.
        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List mList = RespectiveLoadDataObject("stage");

                ListOfSelectionDAO lisObj = new ListOfSelectionDAO();
                lisObj.setTitle(bContext.getString(R.string.stage));
                lisObj.setReturn_code(1);
                lisObj.setMultipleSelection(true);
                lisObj.setList(mList);

                ProjectSelectionFragmentBottomSheet bottomSheets = new ProjectSelectionFragmentBottomSheet(bContext);
                bottomSheets.SetHandler(mHandler, lisObj, "toggle");
                bottomSheets.show();
            }
        });

        // Same for platforms, with return code 2 routing the result to the platform branch.
        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List mList = RespectiveLoadDataObject("platform");

                ListOfSelectionDAO lisObj = new ListOfSelectionDAO();
                lisObj.setTitle(bContext.getString(R.string.platform));
                lisObj.setReturn_code(2);
                lisObj.setMultipleSelection(true);
                lisObj.setList(mList);

                ProjectSelectionFragmentBottomSheet bottomSheets = new ProjectSelectionFragmentBottomSheet(bContext);
                bottomSheets.SetHandler(mHandler, lisObj, "toggle");
                bottomSheets.show();
            }
        });


        // Fills the summary labels for the initial pre-selection: "All", a single name, or a name
        // with "+n".
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        // An empty search also turns on the loader; the owner dropdown fills when the users
        // arrive.
        GetProjectAccessUsers("");

        // Hours changes are ignored while IsFirstEdingLoading is set. Otherwise, after one second,
        // all deliverables are marked user-changed, their planned efforts zeroed and the new total
        // split over the enabled ones. Values are captured at change time and each keystroke
        // schedules its own task, so typing "12" redistributes 1 h first and then 12 h.
        holder.projectHours.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!IsFirstEdingLoading) {
                    if (holder.projectHours.getText().toString().length() > 0) {
                        // An empty minutes field counts as 0 minutes.
                        int finalMins = holder.projectMins.getText().toString().length() > 0 ? Integer.parseInt(holder.projectMins.getText().toString()) : 0;
                        int finalHours = Integer.parseInt(holder.projectHours.getText().toString());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAllUserChange(true);
                                ResetLogEffort();
                                UpdateLogEfort(finalHours, finalMins);
                            }
                        }, 1000);

                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAllUserChange(true);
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


        // Mirror of the hours watcher for the minutes field: empty hours count as 0, and clearing
        // the minutes redistributes zero whatever the hours hold.
        holder.projectMins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!IsFirstEdingLoading) {
                    if (holder.projectMins.getText().toString().length() > 0) {

                        int finalHours = holder.projectHours.getText().toString().length() > 0 ? Integer.parseInt(holder.projectHours.getText().toString()) : 0;
                        int finalMins = Integer.parseInt(holder.projectMins.getText().toString());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAllUserChange(true);
                                ResetLogEffort();
                                UpdateLogEfort(finalHours, finalMins);
                            }
                        }, 1000);

                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAllUserChange(true);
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


        // In edit mode the release box starts checked when the requirement was saved without
        // deliverables, with the same view changes as a manual tap; this uses the argument copy of
        // the requirement, before details arrive.
        if (mRequirement != null) {
            if (!mRequirement.isWithDeliverable()) {
                holder.isRelease.setTag(true);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                holder.bottom_view.setVisibility(View.GONE);
                holder.defult_del.setVisibility(View.GONE);
                holder.notdefult_del.setVisibility(View.VISIBLE);
            } else {
                holder.isRelease.setTag(false);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                holder.bottom_view.setVisibility(View.VISIBLE);
                holder.defult_del.setVisibility(View.VISIBLE);
                holder.notdefult_del.setVisibility(View.GONE);
            }

        }


        // Greys the icons of the deliverable type field once the views exist.
        setTextViewDrawableColor();
        return v_globale;
    }

    /**
     * Loads every persona of the project and sets up '@' mentions in the description. On a
     * non-empty result the known mentions are narrowed to personas that exist in the project and
     * the autocomplete popup is attached; on an empty result, a failure or an exception the
     * mentions are cleared. Every path ends by re-rendering the description of mRequirement with
     * highlights.
     */
    public void GetAllPersonasList() {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            ProjectPersonasFilterPostDAO mPersonaPost = ProjectApplication.getInstance().GetProjectPersonasPost();

            // Reads mProject's id, so a missing project throws here and takes the exception
            // branch.
            mPersonaPost.setProjectId(mProject.getProjectId());

            call_persona = service.GetAllPersonas(mPersonaPost);
            call_persona.enqueue(new Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            all_personas.addAll(response.body().getResult());

                            // Keep only the selected personas that still exist in the project
                            List<PersonaDAO> personaToExclude = new ArrayList<>();

                            // Keeps each known mention whose id appears among the project's
                            // personas; with mentions 3 and 9 and project personas 3 and 5,
                            // mention 3 stays and 9 is dropped. Only mentions already loaded when
                            // this response arrives are checked.
                            for (PersonaDAO fullPersona : all_personas) {
                                for (PersonaDAO excludePersona : personas) {
                                    if (fullPersona.getPersonaId() == excludePersona.getPersonaId()) {
                                        personaToExclude.add(excludePersona);
                                    }
                                }
                            }

                            personas.clear();
                            personas.addAll(personaToExclude);

                            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                            // Popup styling: white background with an elevation of 6.
                            final Drawable drawable = new ColorDrawable(Color.WHITE);
                            final float elevation = 6f;

                            // '@' starts a query; the presenter is given all_personas as its
                            // source of suggestions.
                            final CharPolicy policy = new CharPolicy('@');
                            final UserPresenter presenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback<PersonaDAO> callback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {

                                    // getQueryRange returns the start and end of the text typed
                                    // after the current '@'; null means no query is active, so the
                                    // click is not handled.
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    if (range == null) {
                                        return false;
                                    }
                                    int start = range[0];
                                    int end = range[1];

                                    CharSequence extracted = item.getTitle();
                                    // Replaces only the typed query; the '@' stays just before
                                    // start, which is why the span starts at start - 1. Example:
                                    // "see @Ad" has query range 5 to 7; picking "Admin" gives "see
                                    // @Admin" and colours 4 to 10.
                                    editable.replace(start, end, extracted);

                                    // Colour the mention including the leading '@'
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)), start - 1,
                                          start + extracted.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Each pick is appended without a check, so picking the same
                                    // persona twice lists it twice in ExtraInfo1.
                                    personas.add(item);

                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean shown) {
                                }
                            };

                            // Attaches the popup to the description field with the styling, the
                            // '@' policy, the presenter and the click callback configured above.
                            mentionsAutocomplete = Autocomplete.<PersonaDAO>on(holder.projectDesc)
                                    .with(elevation)
                                    .with(drawable)
                                    .with(policy)
                                    .with(presenter)
                                    .with(callback)
                                    .build();
                        } else {

                            // An empty persona list clears every mention, including ones loaded
                            // from ExtraInfo1.
                            personas.clear();

                            all_personas = new ArrayList<>();
                        }

                        // Also reached on the non-empty path, so the description is rendered again
                        // with the narrowed mentions.
                        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    // Failure path: mentions are cleared and the description is shown without any
                    // known personas.
                    StopLoader();
                    personas.clear();
                    all_personas = new ArrayList<>();
                    holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                }
            });

        } catch (Exception e) {
            StopLoader();
            personas.clear();
            all_personas = new ArrayList<>();
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
        }
    }

    /**
     * Changes the activity's theme in place and remembers the id globally for later forms; does
     * nothing before the fragment is attached.
     */
    public void SetTheme(int theme) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme, true);

            ProjectConstants.ThemeId = theme;

        }
    }

    /**
     * SRC_IN replaces the colours of each non-null compound drawable with gray while keeping its
     * shape.
     */
    private void setTextViewDrawableColor() {
        Drawable[] drawables = holder.projectDeliverableType.getCompoundDrawablesRelative();

        for (Drawable drawable : drawables) {
            if (drawable != null)
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.projectDeliverableType.getContext(), R.color.gray), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * The title says update or create depending on whether a requirement was passed in; the right
     * toolbar button is invisible but still takes up space.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        if (mRequirement != null) {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_requirement));
        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
        }

        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);

        // Arabic is written right to left, so the back arrow is turned around to point the other
        // way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180f);
        }

        // Back leaves without saving.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * One progress view is shared by every request here, so whichever response arrives first hides
     * it while others may still be pending.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Both adapter callbacks just rebuild the grid; a null item is ignored.
     */
    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO mPlatNW) {
        if (mPlatNW != null) {
            GenerateGridLayout();
        }
    }

    @Override
    public void mSelected(CreateNewProjectStagesPostDAO mStageNW) {
        if (mStageNW != null) {
            GenerateGridLayout();
        }
    }

    /**
     * Validates the form in order (title, description, priority, revenue, cost, effort, points,
     * dates, owner, phase) and fills post_requirement as it goes; the first failing field gets an
     * error and the method returns without sending. It then derives stage and platform actions,
     * gathers the grid's deliverables, falls back to a single Default stage and platform when
     * there is no usable deliverable, and either asks to delete the existing default deliverable
     * or posts directly.
     */
    private void AddNewProjectRequirement() {
        if (post_requirement != null) {
            post_requirement = null;
        }
        post_requirement = new CreateNewProjectRequirementPostDAO();
        // Edit mode carries over the id, dependency and audit fields; create mode starts revenue
        // and costs at zero.
        if (mRequirement != null) {
            post_requirement.setRequirementId(mRequirement.getRequirementId());
            post_requirement.setPlannedCost(mRequirement.getPlannedCost());
            post_requirement.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
            post_requirement.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post_requirement.setDependencyType(mRequirement.getDependencyType());
            post_requirement.setDependentRequirementId(mRequirement.getDependentRequirementId());
        } else {
            post_requirement.setPlannedRevenue(0);
            post_requirement.setActualRevenue(0);
            post_requirement.setActualCost(0);
        }
        // Reads the type from the freshly built post, so the branch depends on the value a new
        // object starts with; when that is null the typed type is ignored and "One Time" with id 1
        // is sent.
        if (post_requirement.getDeliverableType() != null) {
            post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
            post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
        } else {
            post_requirement.setDeliverableType("One Time");
            post_requirement.setDeliverableTypeId(1);
        }
        post_requirement.setProjectId(mProject.getProjectId());
        if (mRequirement != null) {
            post_requirement.setSortIndex(mRequirement.getSortIndex());
        }
        // Title and description are required whatever the project levels say.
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
        }
        // Mentions are stored as JSON in ExtraInfo1 through PersonaSettingObjectDAO, the same
        // shape GetProjectRequirementDetails parses back into personas.
        List<PersonaDAO> filteredPersonas = new ArrayList<>(personas);

        List<PersonaSmallDAO> selectedPersonas = new ArrayList<PersonaSmallDAO>();
        for (PersonaDAO persona : filteredPersonas) {
            PersonaSmallDAO smallpersona = new PersonaSmallDAO();
            smallpersona.setTitle(persona.getTitle());
            smallpersona.setPersonaId(persona.getPersonaId());
            selectedPersonas.add(smallpersona);
        }
        PersonaSettingObjectDAO personaSettingObjectDAO = new PersonaSettingObjectDAO();
        personaSettingObjectDAO.setPersonas(selectedPersonas);
        post_requirement.setExtraInfo1(personaSettingObjectDAO.toJson());
        post_requirement.setExtraInfo2("");
        // Priority is required; its id is resolved from the typed name (0 when no option matches)
        // and the same id is also sent as the state.
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        } else {
            holder.projectGroupLabel.setErrorEnabled(false);
            post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
            post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        }
        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        // Revenue by level: 1 sends 0; 2 sends 0 when empty; 2 and 3 reject an amount above the
        // project's remaining revenue, but only while that remainder is positive. Example: with
        // 5000 remaining, 6000 shows "6000 … 5000" and stops; with 0 remaining any amount is
        // accepted.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {

            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0);
            } else if (mProject.getRemainingRevenue() > 0) {

                double allotRevenue = 0;
                // An unparsable entry counts as 0 for the cap check.
                try {
                    allotRevenue = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception e) {

                }
                if (allotRevenue > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                    return;
                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                }
            } else {
                holder.projectReviewLabel.setErrorEnabled(false);
                post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
            }
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setErrorEnabled(true);
                holder.projectReviewLabel.setErrorIconDrawable(null);
                holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));
                return;
            } else {
                if (mProject.getRemainingRevenue() > 0) {

                    double allotRevenue = 0;
                    try {
                        allotRevenue = Double.parseDouble(holder.projectRevenue.getText().toString());
                    } catch (Exception e) {

                    }
                    if (allotRevenue > mProject.getRemainingRevenue()) {
                        holder.projectReviewLabel.setErrorEnabled(true);
                        holder.projectReviewLabel.setErrorIconDrawable(null);
                        holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                        return;
                    } else {
                        holder.projectReviewLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Cost follows the same rules as revenue, capped by the project's remaining cost while
        // that remainder is positive.
        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            post_requirement.setBudgetedCost(0);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {

            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0);
            } else if (mProject.getRemainingCost() > 0) {

                double allotCost = 0;
                try {
                    allotCost = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception e) {

                }
                if (allotCost > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingCost()));
                    return;
                } else {

                    holder.projectCostLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            } else {
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception e) {

                }
            }
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setErrorEnabled(true);
                holder.projectCostLabel.setErrorIconDrawable(null);
                holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));
                return;
            } else {
                if (mProject.getRemainingCost() > 0) {

                    double allotCost = 0;
                    try {
                        allotCost = Double.parseDouble(holder.projectCost.getText().toString());
                    } catch (Exception e) {

                    }
                    if (allotCost > mProject.getRemainingCost()) {
                        holder.projectCostLabel.setErrorEnabled(true);
                        holder.projectCostLabel.setErrorIconDrawable(null);
                        holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingCost()));
                        return;
                    } else {

                        holder.projectCostLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    holder.projectCostLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Effort by level: 1 sends zeros; 2 sends zeros when both fields are empty and shows an
        // error when exactly one is filled; otherwise hours and minutes are compared in minutes
        // against the project's remaining effort.
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            } else {
                if (holder.projectHours.getText().toString().length() > 0 && holder.projectMins.getText().toString().length() == 0) {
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
                    // Example: 3 h 20 min is 200 minutes; with 2 h 30 min (150) remaining, both
                    // fields get an error. Unlike revenue and cost there is no positive-remainder
                    // exemption, so a remainder of 0 rejects any non-zero effort.
                    int totalAllocatedTime = 0;
                    int totalRemainingTime;
                    try {
                        totalAllocatedTime = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                        totalRemainingTime = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                    } catch (Exception e) {
                        // A parse failure leaves the allocated time at its initial 0 and the
                        // remainder at 0, so the comparison passes.
                        totalRemainingTime = 0;
                    }
                    if (totalAllocatedTime > totalRemainingTime) {
                        holder.projectEffortHoursLabel.setErrorEnabled(true);
                        holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                        holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                        holder.projectEffortMinsLabel.setErrorEnabled(true);
                        holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                        holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                        return;
                    } else {
                        holder.projectEffortHoursLabel.setErrorEnabled(false);
                        holder.projectEffortMinsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                            post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // Level 3 needs both fields; each empty field gets its own error before the method
            // returns.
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
                int totalAllocatedTime = 0;
                int totalRemainingTime;
                try {
                    totalAllocatedTime = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                    totalRemainingTime = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                } catch (Exception e) {
                    totalRemainingTime = 0;
                }
                if (totalAllocatedTime > totalRemainingTime) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                    return;
                } else {
                    holder.projectEffortHoursLabel.setErrorEnabled(false);
                    holder.projectEffortMinsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                        post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Points follow the revenue pattern against the project's remaining points; the value is
        // compared as a double but sent as an int.
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);
            } else if (mProject.getRemainingPoints() > 0) {
                double allotPoints = 0;
                try {
                    allotPoints = Double.parseDouble(holder.projectPoints.getText().toString());
                } catch (Exception e) {

                }
                double totalRemainingTime = mProject.getRemainingPoints();
                if (allotPoints > totalRemainingTime) {
                    holder.projectPointsLabel.setErrorEnabled(true);
                    holder.projectPointsLabel.setErrorIconDrawable(null);
                    holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingPoints()));
                    return;
                } else {
                    holder.projectPointsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            } else {
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception e) {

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
                    double allotPoints = 0;
                    try {
                        allotPoints = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception e) {

                    }
                    double totalRemainingTime = mProject.getRemainingPoints();
                    if (allotPoints > totalRemainingTime) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingPoints()));
                        return;
                    } else {
                        holder.projectPointsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    holder.projectPointsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }
        // Start date by level: 1 sends "", 2 sends "" when empty, 3 requires it; the posted value
        // is the tag, not the displayed text.
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            if (holder.startDate.getText().toString().length() == 0) {
                post_requirement.setStartDate("");
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String startdate = (String) holder.startDate.getTag();
                String newStartDate = startdate;
                post_requirement.setStartDate(newStartDate);
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            if (holder.startDate.getText().toString().length() == 0) {
                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String startdate = (String) holder.startDate.getTag();
                String newStartDate = startdate;
                post_requirement.setStartDate(newStartDate);
            }
        }

        // Due date uses the same rules as the start date, again posting the tag.
        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String duedate = (String) holder.dueDate.getTag();
                String newDueDate = duedate;
                post_requirement.setEndDate(newDueDate);
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String duedate = (String) holder.dueDate.getTag();
                String newDueDate = duedate;
                post_requirement.setEndDate(newDueDate);
            }
        }

        // With both dates filled, ValidStartAndEndDate decides whether their order is valid, and a
        // failure is reported on the due date.
        if (holder.startDate.getText().toString().length() > 0 && holder.dueDate.getText().toString().length() > 0) {
            String startdate = (String) holder.startDate.getTag();
            String duedate = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(startdate, duedate)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
            }
        }
        // Owner is required; its id is looked up by "first last" among the shared users and
        // becomes 0 when the typed name matches none.
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        } else {
            holder.projectOwnerNameLabel.setErrorEnabled(false);
            post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
            post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());
        }
        // Phase is optional: empty sends 0, otherwise the id of the title matched without regard
        // to case.
        if (holder.projectPhaseName.getText().toString().length() == 0) {
            post_requirement.setPhaseId(0);
        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }
        // Replaces the planned cost copied from the requirement above, so 0 is always sent.
        post_requirement.setPlannedCost(0);
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        holder.listshow_error.setVisibility(View.GONE);


        // Each listed stage gets an action from SetStageAction, its active flag follows its
        // selection, and requirement-level ids are copied in when the requirement already has that
        // stage. Only actions 2 and 3 are sent: a stage new to the requirement (1) or unchanged
        // (0) is left out of the post.
        if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0) {
            List<CreateNewProjectStagesPostDAO> allItemList = projectListStageAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO dao : allItemList) {
                    dao.setAction(SetStageAction(dao));
                    dao.setActive(dao.isSelected());
                    ProjectRequirementsStagesPostDAO mtempstage = GetRequiremetnStage(dao.getStageName());
                    if (mtempstage != null) {
                        dao.setRequirementId(mtempstage.getRequirementId());
                        dao.setRequirementStageId(mtempstage.getRequirementStageId());
                    }
                }
            }
            List<CreateNewProjectStagesPostDAO> stageslist = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO dao : allItemList) {
                    if (dao.getAction() > 1)
                        stageslist.add(dao);
                }
            }
            post_requirement.setStages(stageslist);
        } else {
            post_requirement.setStages(new ArrayList<CreateNewProjectStagesPostDAO>());
        }
        // Same for platforms; the requirement's platform id is written into the entry's project
        // platform id field.
        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0) {
            List<CreateNewProjectPlatformPostDAO> allItemList = projectListPlatformAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO dao : allItemList) {
                    dao.setAction(SetPlatformAction(dao));
                    dao.setActive(dao.isSelected());
                    ProjectRequirementsPlatformPostDAO mtempstage = GetRequiremetnPlatform(dao.getPlatformName());
                    if (mtempstage != null) {
                        dao.setProjectPlatformId(mtempstage.getRequirementPlatformId());
                        dao.setRequirementId(mtempstage.getRequirementId());
                    }
                }
            }
            List<CreateNewProjectPlatformPostDAO> platformlist = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO dao : allItemList) {
                    if (dao.getAction() > 1)
                        platformlist.add(dao);
                }
            }
            post_requirement.setPlatforms(platformlist);
        } else {
            post_requirement.setPlatforms(new ArrayList<CreateNewProjectPlatformPostDAO>());
        }
        if (imm != null)
            if (getView() != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        // A checked release box means the requirement is saved without deliverables.
        Boolean isrelease = (Boolean) holder.isRelease.getTag();
        if (isrelease)
            post_requirement.setWithDeliverable(false);
        else
            post_requirement.setWithDeliverable(true);
        // Gathers the grid cells into all_posts and checks their percentage total.
        GetAllDeliverableObjectToPost();
        Boolean isdeliverablesaddedlist = false;
        // True when at least one gathered cell is enabled.
        if (all_posts != null && all_posts.size() > 0) {
            for (AddDeliverablesPostDAO dao : all_posts) {
                if (dao.isEnabled()) {
                    isdeliverablesaddedlist = true;
                    break;
                }
            }
        }
        // Without usable deliverables, post a single default stage and platform
        if ((isrelease) || (!isdeliverablesaddedlist) || (IsAllStagePlatformDisabled)) {
            // Only when the requirement has no default deliverable yet are both lists replaced by
            // a single Default entry at 100% with action 1; its id comes from the unfiltered
            // project lists and is 0 when the project has no Default.
            if ((!mRequirement.isRequirementHasDefaultDeliverable())) {
                post_requirement.getStages().clear();

                CreateNewProjectStagesPostDAO stagepost = new CreateNewProjectStagesPostDAO();
                stagepost.setProjectId(mProject.getProjectId());

                stagepost.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
                stagepost.setActive(true);
                stagepost.setAction(1);
                stagepost.setSortIndex(0);
                stagepost.setStageName("Default");
                stagepost.setOldStageName("Default");
                stagepost.setStagePercentage(100);
                post_requirement.getStages().add(stagepost);

                post_requirement.getPlatforms().clear();

                CreateNewProjectPlatformPostDAO platformpost = new CreateNewProjectPlatformPostDAO();
                platformpost.setProjectId(mProject.getProjectId());

                platformpost.setProjectPlatformId(GetDefaultStageOrPlatformID("platform"));
                platformpost.setActive(true);
                platformpost.setAction(1);
                platformpost.setSortIndex(0);
                platformpost.setPlatformName("Default");
                platformpost.setOldPlatformName("Default");
                platformpost.setPlatformPercentage(100);
                post_requirement.getPlatforms().add(platformpost);
            }
        }
        // Enabled cells while a default deliverable exists: ask before deleting it. The sheet
        // answers through mHandler, whose confirmation branch calls PostSubmitToServer, so the
        // save continues after either answer.
        if ((!isrelease) && (isdeliverablesaddedlist) && (mRequirement.isRequirementHasDefaultDeliverable())) {
            ConfirmDeleteFragmentBottomSheet confirmfragment = new ConfirmDeleteFragmentBottomSheet(bContext);
            confirmfragment.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.sure_delete_default_deliverable), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), new AskConfirmationResultDAO());
            confirmfragment.show();
        } else {
            PostSubmitToServer();
        }
    }



    // Rebuilds the stage/platform grid from the selected items and recomputes the totals.
    private void GenerateGridLayout() {

        // Rebuilds every stage table from scratch on each call, discarding the previous views and
        // their listeners; cell state that must survive a rebuild lives in mRequirement's
        // deliverables.
        if (mProject != null) {

            total_percentage = 0;
            total_deliverables = 0;

            holder.horizental_view.removeAllViews();

            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));

            List<CreateNewProjectStagesPostDAO> mAllmProjectStageList = null;
            List<CreateNewProjectPlatformPostDAO> mAllmProjectPlatformList = null;

            if (projectListStageAdapter != null) {
                // Only selected stages and platforms become tables and cells, ordered by sort
                // index.
                mAllmProjectStageList = projectListStageAdapter.getAllSelectedItemList();
                if (mAllmProjectStageList != null && mAllmProjectStageList.size() > 0) {
                    Collections.sort(mAllmProjectStageList, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO lhs, CreateNewProjectStagesPostDAO rhs) {
                            return Integer.compare(lhs.getSortIndex(), rhs.getSortIndex());
                        }
                    });
                }
            }

            if (projectListPlatformAdapter != null) {
                mAllmProjectPlatformList = projectListPlatformAdapter.getAllSelectedItemList();
                if (mAllmProjectPlatformList != null && mAllmProjectPlatformList.size() > 0) {
                    Collections.sort(mAllmProjectPlatformList, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO lhs, CreateNewProjectPlatformPostDAO rhs) {
                            return Integer.compare(lhs.getSortIndex(), rhs.getSortIndex());
                        }
                    });
                }
            }

            TableLayout table;


            // One layout params object is reused for every label and cell.
            TableRow.LayoutParams leftRowMargin = new TableRow.LayoutParams
                    (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

            leftRowMargin.setMargins(10, 20, 27, 10);

            AddDeliverablesPostDAO temp_deliverable;

            if (mAllmProjectStageList != null && mAllmProjectStageList.size() > 0) {

                for (CreateNewProjectStagesPostDAO tempStage : mAllmProjectStageList) {

                    // Each stage becomes one table: a first row with the stage name, then one row
                    // per selected platform.
                    View view12 = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);

                    table = (TableLayout) view12.findViewById(R.id.table_view_2);
                    TableRow tbrow = new TableRow(bContext);

                    View view_group = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
                    TextView tv1 = (TextView) view_group.findViewById(R.id.grid_label);

                    if (tempStage.getStageName() != null) {
                        tv1.setText(tempStage.getStageName());
                    } else {
                        tv1.setText("");
                    }

                    tbrow.addView(tv1, leftRowMargin);
                    table.addView(tbrow, new TableLayout.LayoutParams
                            (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));

                    if (mAllmProjectPlatformList != null && mAllmProjectPlatformList.size() > 0) {

                        for (final CreateNewProjectPlatformPostDAO tempPlatform : mAllmProjectPlatformList) {

                            TableRow row = new TableRow(bContext);

                            View editable_view = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);

                            final EditText valueEdit = (EditText) editable_view.findViewById(R.id.editable_view);
                            TextView platform_title = (TextView) editable_view.findViewById(R.id.title);
                            ImageView platform_checkbox = (ImageView) editable_view.findViewById(R.id.isEnabled);
                            final EditText efforEdit = (EditText) editable_view.findViewById(R.id.editable_effort);
                            final TextView owner_name = (TextView) editable_view.findViewById(R.id.owner_name);

                            LinearLayout effort_row = (LinearLayout) editable_view.findViewById(R.id.effort_row);

                            // The per-cell effort input is hidden when the project does not use
                            // effort (level 1).
                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                effort_row.setVisibility(View.GONE);
                            } else {
                                effort_row.setVisibility(View.VISIBLE);
                            }

                            // A new post object per cell on every rebuild; its requirement id is 0
                            // in create mode.
                            temp_deliverable = new AddDeliverablesPostDAO();

                            if (mRequirement != null) {
                                temp_deliverable.setRequirementId(mRequirement.getRequirementId());
                            } else {
                                temp_deliverable.setRequirementId(0);
                            }

                            // Looks the cell up by stage and platform name; when none exists a
                            // disabled placeholder with 0% is created and appended to
                            // mRequirement's deliverables, so the list grows with every new
                            // combination shown.
                            MyDeliverablesDAO tempm = GetDeliverable(tempStage.getProjectStageId(), tempStage.getStageName(), tempPlatform.getProjectPlatformId(), tempPlatform.getPlatformName());

                            // GetDeliverable never returns null; the fields are copied over, with
                            // costs and efforts truncated to whole numbers and non-positive values
                            // sent as 0.
                            if (tempm != null) {

                                // The deliverable type comes from the requirement, not the form
                                // field; an absent type becomes "One Time" with id 1.
                                if (mRequirement.getDeliverableType() != null) {
                                    temp_deliverable.setDeliverableType(mRequirement.getDeliverableType());
                                    temp_deliverable.setDeliverableTypeId(mRequirement.getDeliverableTypeId());
                                } else {
                                    temp_deliverable.setDeliverableType("One Time");
                                    temp_deliverable.setDeliverableTypeId(1);
                                }

                                temp_deliverable.setDeliverableId(tempm.getDeliverableId());
                                temp_deliverable.setStageId(tempm.getStageId());
                                temp_deliverable.setStageName(tempm.getStageName());
                                temp_deliverable.setPlatformId(tempm.getPlatformId());
                                temp_deliverable.setPlatformName(tempm.getPlatformName());
                                temp_deliverable.setUserChanged(tempm.isUserChanged());

                                // The platform entry takes the enabled flag of each cell in turn,
                                // so after the loops it holds the value from the last stage.
                                tempPlatform.setEnabled(tempm.isEnabled());

                                temp_deliverable.setEnabled(tempm.isEnabled());

                                if (tempm != null && tempm.getRevenue() > 0) {
                                    temp_deliverable.setRevenue(tempm.getRevenue());
                                } else {
                                    temp_deliverable.setRevenue(0.0);
                                }

                                if (tempm != null && tempm.getPlannedCost() > 0) {
                                    temp_deliverable.setPlannedCost((int) tempm.getPlannedCost());
                                } else {
                                    temp_deliverable.setPlannedCost(0);
                                }

                                if (tempm != null && tempm.getBudgetedCost() > 0) {
                                    temp_deliverable.setBudgetedCost((int) tempm.getBudgetedCost());
                                } else {
                                    temp_deliverable.setBudgetedCost(0);
                                }

                                if (tempm != null && tempm.getActualCost() > 0) {
                                    temp_deliverable.setActualCost((int) tempm.getActualCost());
                                } else {
                                    temp_deliverable.setActualCost(0);
                                }

                                if (tempm != null && tempm.getPlannedEffort() > 0) {
                                    temp_deliverable.setPlannedEffort((int) tempm.getPlannedEffort());
                                } else {
                                    temp_deliverable.setPlannedEffort(0);
                                }

                                if (tempm != null && tempm.getActualEffort() > 0) {
                                    temp_deliverable.setActualEffort((int) tempm.getActualEffort());
                                } else {
                                    temp_deliverable.setActualEffort(0);
                                }

                                if (tempm != null && tempm.getSprintId() > 0) {
                                    temp_deliverable.setSprintId(tempm.getSprintId());
                                } else {
                                    temp_deliverable.setSprintId(0);
                                }

                                if (tempm != null && tempm.getSprintName() != null) {
                                    temp_deliverable.setSprintName(tempm.getSprintName());
                                } else {
                                    temp_deliverable.setSprintName("");
                                }
                            }

                            // The cell's checkbox mirrors the stored enabled flag; its tag holds
                            // the state as a Boolean.
                            if (tempm.isEnabled()) {

                                platform_checkbox.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                platform_checkbox.setTag(true);

                                temp_deliverable.setEnabled(true);

                            } else {
                                platform_checkbox.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                platform_checkbox.setTag(false);

                                temp_deliverable.setEnabled(false);
                            }

                            String stage_name = tempStage.getStageName();
                            String platform_name = tempPlatform.getPlatformName();

                            // For a cell without a saved deliverable the percentage is derived
                            // from the stage and platform shares (see GetPercentage); a saved one
                            // keeps its stored percentage.
                            double stage_percentage = tempStage.getStagePercentage();
                            int platform_percentage = tempPlatform.getPlatformPercentage();

                            double percentage = GetPercentage(stage_name, platform_name, stage_percentage, platform_percentage);

                            temp_deliverable.setSortIndex(0);
                            temp_deliverable.setPercentage(percentage);

                            // The owner comes from the deliverable, else from the project's
                            // default owner for this stage and platform; with neither, the cell
                            // has no owner tag.
                            DeliverableOwnerDAO owner_temp = GetDeliverableOwner(tempStage.getStageName(), tempPlatform.getPlatformName());

                            if (owner_temp != null) {

                                temp_deliverable.setOwnerId(owner_temp.getOwnerId());
                                temp_deliverable.setOwnerName(owner_temp.getOwnerName());

                                owner_name.setText(temp_deliverable.getOwnerName());

                                owner_name.setTag(owner_temp);

                            } else {
                                temp_deliverable.setOwnerId(0);
                                temp_deliverable.setOwnerName("");
                            }

                            // Disabled cells show the owner greyed out.
                            if (!(Boolean) platform_checkbox.getTag()) {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            } else {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
                            }

                            final CreateNewProjectPlatformPostDAO tempfinalPlatform = tempPlatform;

                            Integer tempEffort = 0;

                            // Tapping the owner of a checked cell remembers its owner tag and
                            // opens user selection with request code 10; the chosen user is
                            // applied by UserSelected.
                            owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!(Boolean) platform_checkbox.getTag()) {
                                        return;
                                    }

                                    try {
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception e) {
                                    }

                                    Intent mIntent = new Intent(getActivity(), UserSelectionActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    mIntent.putExtras(mBundle);
                                    startActivityForResult(mIntent, 10);
                                }
                            });

                            // Before the hours or minutes are first edited each cell shows its
                            // stored effort. Afterwards every checked cell gets round(total /
                            // enabled count), unchecked cells keep their current value, and the
                            // result is written back to the requirement on every rebuild. Example:
                            // 100 minutes over 3 enabled cells gives 33 each, 99 in total.
                            tempEffort = temp_deliverable.getPlannedEffort();

                            if (!IsFirstStateEnabled) {

                                if ((Boolean) platform_checkbox.getTag()) {

                                    if (!IsFirstStateEnabled) {
                                        tempEffort = (int) Math.round(total_remaining_effort_deliverables / distributed_totals);
                                    }
                                }

                                SetDeliverableEffort(tempEffort, tempStage.getStageName(), tempPlatform.getPlatformName());

                                temp_deliverable.setPlannedEffort(tempEffort);
                            }

                            // The texts are set before the watchers are attached, so filling the
                            // grid does not fire them.
                            efforEdit.setText("" + Math.round(tempEffort));
                            valueEdit.setText(ProjectsShared.getInstance().getDecimalRound(percentage));
                            platform_title.setText(tempPlatform.getPlatformName());

                            // Only enabled cells add to the percentage total and to the count.
                            if (tempm.isEnabled()) {
                                total_percentage = total_percentage + percentage;
                            }

                            if ((Boolean) platform_checkbox.getTag()) {
                                total_deliverables++;
                            }

                            if ((Boolean) platform_checkbox.getTag()) {
                                valueEdit.setEnabled(true);
                                valueEdit.setTextColor(bContext.getResources().getColor(R.color.black));

                                efforEdit.setEnabled(true);
                                efforEdit.setTextColor(bContext.getResources().getColor(R.color.black));
                            } else {
                                valueEdit.setEnabled(false);
                                valueEdit.setTextColor(bContext.getResources().getColor(R.color.gray));

                                efforEdit.setEnabled(false);
                                efforEdit.setTextColor(bContext.getResources().getColor(R.color.gray));
                            }

                            final MyDeliverablesDAO finaltempdeliverable = tempm;

                            // On each non-empty change the cell's old percentage is taken out of
                            // the total and the new one put back if the cell is enabled. Typing
                            // "35" over 20 with a total of 60 passes through 43 (after "3") to 75.
                            // Clearing the field leaves the total unchanged; a non-number is
                            // swallowed.
                            valueEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {

                                            AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();
                                            if (temp_deliverable != null) {

                                                total_percentage = total_percentage - temp_deliverable.getPercentage();

                                                temp_deliverable.setPercentage(Double.parseDouble(s.toString()));


                                                // Only saved deliverables (id > 0) are marked
                                                // user-changed; PostSubmitToServer sends those
                                                // through the edit request.
                                                if (temp_deliverable.getDeliverableId() > 0) {
                                                    temp_deliverable.setUserChanged(true);
                                                    setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                                }
                                                valueEdit.setTag(temp_deliverable);

                                                if (finaltempdeliverable.isEnabled()) {
                                                    total_percentage = total_percentage + temp_deliverable.getPercentage();
                                                }

                                                UpdateTotals();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });

                            // A typed effort is stored on the cell and in the requirement.
                            // IsFirstEdingLoading is raised so the hours and minutes written back
                            // do not trigger a redistribution; two seconds later the requirement
                            // total is recomputed from the enabled deliverables, and
                            // CalculateEffortRequiremnt lowers the flag two seconds after that.
                            efforEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {

                                            AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();

                                            if (temp_deliverable != null) {
                                                temp_deliverable.setPlannedEffort(Integer.parseInt(s.toString()));
                                                SetDeliverableEffort(Integer.parseInt(s.toString()), tempStage.getStageName(), tempPlatform.getPlatformName());

                                                if (temp_deliverable.getDeliverableId() > 0) {
                                                    temp_deliverable.setUserChanged(true);
                                                    setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                                }

                                                IsFirstEdingLoading = true;
                                                valueEdit.setTag(temp_deliverable);

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GetEffortUpdateRequirementEffort();
                                                    }
                                                }, 2000);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            // Toggling flips the cell's tag, the platform entry and the stored
                            // deliverable's enabled flag, then rebuilds the grid, which reads the
                            // enabled state back from the requirement.
                            platform_checkbox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if ((Boolean) platform_checkbox.getTag()) {
                                        tempfinalPlatform.setEnabled(false);
                                        valueEdit.setEnabled(false);
                                        platform_checkbox.setTag(false);

                                        AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();
                                        if (temp_deliverable != null) {
                                            setCheckBoxEnabled(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), false);

                                            temp_deliverable.setEnabled(false);

                                            if (temp_deliverable.getDeliverableId() > 0) {
                                                temp_deliverable.setUserChanged(true);
                                                setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                            }

                                            valueEdit.setTag(temp_deliverable);

                                            total_percentage = total_percentage - temp_deliverable.getPercentage();

                                            total_deliverables--;

                                            UpdateTotals();

                                            GenerateGridLayout();
                                        }
                                    } else {
                                        tempfinalPlatform.setEnabled(true);
                                        valueEdit.setEnabled(true);
                                        platform_checkbox.setTag(true);

                                        AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();
                                        if (temp_deliverable != null) {
                                            setCheckBoxEnabled(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                            if (temp_deliverable.getDeliverableId() > 0) {
                                                temp_deliverable.setUserChanged(true);
                                                setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                            }

                                            temp_deliverable.setEnabled(true);
                                            valueEdit.setTag(temp_deliverable);

                                            total_percentage = total_percentage + temp_deliverable.getPercentage();

                                            total_deliverables++;

                                            UpdateTotals();

                                            GenerateGridLayout();
                                        }
                                    }
                                }
                            });

                            // Post objects are new on each rebuild, so the user-changed flag is
                            // inherited from the stored deliverable.
                            if (!temp_deliverable.isUserChanged()) {
                                boolean isUserChange = getIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName());
                                temp_deliverable.setUserChanged(isUserChange);
                            }

                            // The tag links the view to its post object; the watchers, the
                            // checkbox handler and GetAllDeliverableObjectToPost all read it.
                            valueEdit.setTag(temp_deliverable);

                            row.addView(editable_view, leftRowMargin);

                            table.addView(row, new TableLayout.LayoutParams
                                    (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));


                        }


                    }

                    holder.horizental_view.addView(view12);


                }
            }

            holder.total_row.setVisibility(View.VISIBLE);

            holder.total_deliverables_row.setVisibility(View.VISIBLE);

            UpdateTotals();

            if (!OnceGridGenerated) {
                OnceGridGenerated = true;
            }

            holder.table_view.setVisibility(View.VISIBLE);

        } else {
            holder.table_view.setVisibility(View.GONE);
        }

        // With neither stages nor platforms enabled for the project there is one implicit
        // deliverable: 100% and 1 are shown and the grid area is hidden.
        if (mProject != null && !mProject.isStagesEnabled() && !mProject.isPlatformsEnabled()) {
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_value.setText("100%");
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            holder.total_deliverables.setText("1");
            holder.bottom_view.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the count and the rounded total; above 100 the total turns red, so exactly 100 stays
     * black and 100.5 is red.
     */
    private void UpdateTotals() {

        holder.total_deliverables.setText("" + total_deliverables);
        holder.total_value.setText(ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");

        if (total_percentage > 100) {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        } else {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * True only when a saved deliverable (id > 0) matching by id, stage and platform in
     * original_deliverables has both a different owner id and a different owner name; a change of
     * id alone returns false.
     */
    private boolean isDeliverableOwnerChanged(int deliverable_id, int owner_id, String owner_name, String stage_name, String platform_name)
    {
        if (original_deliverables != null && original_deliverables.size() > 0)
        {
            for (MyDeliverablesDAO dao : original_deliverables)
            {
                if (deliverable_id > 0)
                {
                    if (deliverable_id == dao.getDeliverableId())
                    {
                        if (dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                        {
                            if (dao.getOwnerId() != owner_id && (!dao.getOwnerName().equals(owner_name)))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns false only when a deliverable with the same id, stage and platform has the same
     * enabled flag and exactly the same percentage; a differing name for the same id, no match at
     * all, or no stored deliverables all count as changed.
     */
    private boolean isDeliverableChanged(AddDeliverablesPostDAO deliverablesDAO)
    {
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO myDeliverablesDAO : mRequirement.getDeliverables())
            {
                if (myDeliverablesDAO.getDeliverableId() == deliverablesDAO.getDeliverableId())
                {
                    if (myDeliverablesDAO.getStageName().equals(deliverablesDAO.getStageName()) && myDeliverablesDAO.getPlatformName().equals(deliverablesDAO.getPlatformName()))
                    {
                        if (myDeliverablesDAO.isEnabled() == deliverablesDAO.isEnabled() && myDeliverablesDAO.getPercentage() == deliverablesDAO.getPercentage())
                        {
                            return false;
                        }
                        else
                        {
                            return true;
                        }
                    }

                    return true;
                }
            }
        }

        return true;
    }

    /**
     * Finds the Default/Default deliverable in a list, such as the one the server returns after
     * saving; null when absent or when the list is empty.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> all)
    {
        if (all != null && all.size() > 0)
        {
            for (MyDeliverablesDAO dao2 : all)
            {
                if (dao2.getStageName().equals("Default") && dao2.getPlatformName().equals("Default"))
                {
                    return dao2;
                }
            }
        }

        return null;
    }

    /**
     * Matches by names only; the ids are used just to fill a placeholder. The placeholder is
     * disabled, has 0% and zero costs, takes the project's default owner for this pair if any, and
     * is appended to mRequirement's deliverables when that list exists.
     */
    private MyDeliverablesDAO GetDeliverable(int stage_id, String stage_name, int platform_id, String platform_name)
    {
        MyDeliverablesDAO deliverable_dao = null;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO dao : mRequirement.getDeliverables())
            {
                if (dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                {
                    deliverable_dao = dao;
                    break;
                }
            }
        }

        if(deliverable_dao == null)
        {
            deliverable_dao = new MyDeliverablesDAO();

            deliverable_dao.setDeliverableId(0);
            deliverable_dao.setStageId(stage_id);
            deliverable_dao.setStageName(stage_name);

            deliverable_dao.setPlatformId(platform_id);
            deliverable_dao.setPlatformName(platform_name);

            deliverable_dao.setPercentage(0);
            deliverable_dao.setPlannedEffort(0);

            if(mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0)
            {
                for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners())
                {
                    if (dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                    {
                        deliverable_dao.setOwnerId(dao.getOwnerId());
                        deliverable_dao.setOwnerName(dao.getOwnerName());

                        break;
                    }
                }
            }

            deliverable_dao.setEnabled(false);

            deliverable_dao.setActualCost(0);
            deliverable_dao.setRevenue(0);

            deliverable_dao.setBudgetedCost(0);
            deliverable_dao.setActualEffort(0);

            IfNotExitInRequirementDeliverablesAdd(deliverable_dao);
        }

        return deliverable_dao;
    }

    /**
     * Appends the entry when no deliverable with the same stage and platform names is stored; a
     * null list is left untouched.
     */
    private void IfNotExitInRequirementDeliverablesAdd(MyDeliverablesDAO del_dao)
    {
        MyDeliverablesDAO deliverable_dao = null;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO dao : mRequirement.getDeliverables())
            {
                if (dao.getStageName().equals(del_dao.getStageName()) && dao.getPlatformName().equals(del_dao.getPlatformName()))
                {
                    deliverable_dao = dao;

                    break;
                }
            }
        }

        if(deliverable_dao == null)
        {
            if(mRequirement != null && mRequirement.getDeliverables() != null)
            {
                mRequirement.getDeliverables().add(del_dao);
            }
        }
    }

    /**
     * The fourth argument, named budgeted_cost, receives the platform percentage from
     * GenerateGridLayout. Without a saved deliverable the share is stage% / 100 × platform%, e.g.
     * 50 and 40 give 20; a saved one (id > 0) returns its stored percentage.
     */
    private double GetPercentage(String stage_name, String platform_name, double percentage_value, double budgeted_cost)
    {
        MyDeliverablesDAO deliverablesDAO = null;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for(MyDeliverablesDAO dao: mRequirement.getDeliverables())
            {
                if(dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                {
                    deliverablesDAO = dao;
                    break;
                }
            }
        }

        if(deliverablesDAO == null || deliverablesDAO.getDeliverableId() <= 0)
        {
            return (percentage_value / 100) * budgeted_cost;
        }
        else
        {
            return deliverablesDAO.getPercentage();
        }
    }

    /**
     * Posts the requirement to EditRequirement when one was passed in, otherwise to
     * AddRequirement. On a success code it may add a default deliverable, then sends edited
     * deliverables, then new ones, each step chaining to the next, and ends by posting a reload
     * event and finishing the activity, deleting the default deliverable first when that was
     * confirmed. An unsuccessful code or a failure shows a message and finishes; an HTTP error
     * keeps the form open.
     */
    public void PostSubmitToServer()
    {
        StartLoader();
        try
        {
            // A new Retrofit instance is built for each save.
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectsAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseAddRequirementDAO> call;
            if(mRequirement != null)
            {
                 call = projectsAPI.EditRequirement(post_requirement);
            }
            else
            {
                call = projectsAPI.AddRequirement(post_requirement);
            }

            call.enqueue(new Callback<ResponseAddRequirementDAO>()
            {
                @Override
                public void onResponse(Call<ResponseAddRequirementDAO> call, Response<ResponseAddRequirementDAO> response)
                {
                    StopLoader();
                    if (response.isSuccessful())
                    {
                        if (response != null && response.body() != null)
                        {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body().getCode().equals(ProjectConstants.SUCCESS))
                        {
                            boolean is_release = (Boolean) holder.isRelease.getTag();
                            boolean is_deliverable_enable = false;
                            if(all_posts != null && all_posts.size() > 0)
                            {
                                for (AddDeliverablesPostDAO dao : all_posts)
                                {
                                    if(dao.isEnabled())
                                    {
                                        is_deliverable_enable = true;
                                        break;
                                    }
                                }
                            }

                            if (!is_release && (is_deliverable_enable) && !IsAllStagePlatformDisabled)
                            {
                                // a default deliverable is only needed when no stage/platform deliverable is enabled
                            }
                            else
                            {
                                // A Default/Default deliverable at 100% is added only when the
                                // requirement has none. Its stage and platform ids come from the
                                // Default entry in the server's response (0 when absent), its
                                // owner from the requirement just saved.
                                if(!mRequirement.isRequirementHasDefaultDeliverable())
                                {
                                    AddDeliverablesPostDAO default_deliverable = new AddDeliverablesPostDAO();

                                    default_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    default_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    default_deliverable.setPercentage(100);

                                    MyDeliverablesDAO matched_dao = null;
                                    if(response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null)
                                    {
                                        matched_dao = GetDeliverable(response.body().getResult().getDeliverables());
                                    }

                                    default_deliverable.setStageName("Default");
                                    default_deliverable.setPlatformName("Default");

                                    if(matched_dao != null)
                                    {
                                        default_deliverable.setStageId(matched_dao.getStageId());
                                        default_deliverable.setPlatformId(matched_dao.getPlatformId());
                                    }
                                    else
                                    {
                                        default_deliverable.setStageId(0);
                                        default_deliverable.setPlatformId(0);
                                    }

                                    default_deliverable.setOwnerId(post_requirement.getOwnerId());
                                    default_deliverable.setOwnerName(post_requirement.getOwnerName());

                                    // Creation is stamped with the signed-in user's full name, id
                                    // and the current time.
                                    default_deliverable.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    default_deliverable.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    default_deliverable.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                    default_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    default_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));

                                    default_deliverable.setRequirementId(response.body().getResult().getRequirementId());

                                    default_deliverable.setSortIndex(0);
                                    default_deliverable.setActive(true);
                                    default_deliverable.setEnabled(true);

                                    default_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    default_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));

                                    if(all_posts == null)
                                    {
                                        all_posts = new ArrayList<>();
                                    }
                                    all_posts.add(default_deliverable);

                                    // The notice appears unless isArleadyMessagesShown is set.
                                    if(!isArleadyMessagesShown)
                                    {
                                        ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);
                                    }
                                }
                            }

                            // Every post gets the saved requirement's id, and the result carries
                            // the list position of the requirement that was opened.
                            if (all_posts.size() > 0)
                            {
                                for (AddDeliverablesPostDAO post_dao : all_posts)
                                {
                                    post_dao.setRequirementId(response.body().getResult().getRequirementId());
                                    post_dao.setSortIndex(0);
                                }

                                response.body().getResult().setPosition(mRequirement.getPosition());

                                if (all_posts.size() > 0)
                                {
                                    List<AddDeliverablesPostDAO> new_all_posts = new ArrayList<>();

                                    List<AddDeliverablesPostDAO> old_all_posts = new ArrayList<>();

                                    // Saved deliverables (id > 0) go to new_all_posts, the edit
                                    // list, only if user-changed; new ones (id 0) go to
                                    // old_all_posts, the add list, only if enabled. Example: a
                                    // saved untouched cell and a new disabled cell are both
                                    // dropped.
                                    for (AddDeliverablesPostDAO dao : all_posts)
                                    {
                                        if (dao.getDeliverableId() > 0)
                                        {
                                            if (dao.isUserChanged())
                                            {
                                                new_all_posts.add(dao);
                                            }
                                        }
                                        else
                                        {
                                            if (dao.isEnabled())
                                            {
                                                old_all_posts.add(dao);
                                            }
                                        }
                                    }

                                    // Edits run first and chain the additions; with only additions
                                    // the add request runs on its own.
                                    if (new_all_posts.size() > 0)
                                    {
                                        EditMultipleDeliverAbles(new_all_posts, response.body().getResult(), old_all_posts);
                                    }
                                    else if (old_all_posts.size() > 0)
                                    {
                                        AddDeliverAbles(old_all_posts, response.body().getResult());
                                    }
                                    else
                                    {
                                        // Nothing to send: reload and finish, or delete the
                                        // default deliverable first when that was confirmed.
                                        if (mRequirement != null)
                                        {
                                            EventMessage message = new EventMessage();

                                            message.setReloadProjectRequirementList(true);
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            message.setUpdatedRequirement(response.body().getResult());

                                            message.setReloadProjectRequirementDetaill(true);

                                            if (FromDetaill)
                                            {
                                                message.setReloadProjectRequirementList(true);
                                            }

                                            EventBus.getDefault().post(message);

                                            // DeliverableActions finishes the activity once the
                                            // delete succeeds; without a stored default
                                            // deliverable the activity finishes straight away.
                                            if(iSDefaultDeliverableDelete)
                                            {
                                                if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
                                                {
                                                    MyDeliverablesDAO default_deliverableDAO = null;
                                                    for(MyDeliverablesDAO dao: mRequirement.getDeliverables())
                                                    {
                                                        if(dao.getStageName().equals("Default") && dao.getPlatformName().equals("Default"))
                                                        {
                                                            default_deliverableDAO = dao;
                                                            break;
                                                        }
                                                    }

                                                    if(default_deliverableDAO != null)
                                                    {
                                                        SprintDelivareablesPostDAO sprintDelivareablesPostDAO = new SprintDelivareablesPostDAO();

                                                        sprintDelivareablesPostDAO.setDeliverableId(default_deliverableDAO.getDeliverableId());
                                                        sprintDelivareablesPostDAO.setAction("delete");

                                                        DeliverableActions(sprintDelivareablesPostDAO);
                                                    }
                                                    else
                                                    {
                                                        getActivity().finish();
                                                    }
                                                }
                                                else
                                                {
                                                    getActivity().finish();
                                                }
                                            }
                                            else
                                            {
                                                getActivity().finish();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if (mRequirement != null)
                                    {
                                        EventMessage message = new EventMessage();

                                        message.setReloadProjectRequirementList(true);
                                        if (response != null && response.body() != null && response.body().getResult() != null)
                                        {
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            message.setUpdatedRequirement(response.body().getResult());

                                            message.setReloadProjectRequirementDetaill(true);

                                            if (FromDetaill)
                                            {
                                                message.setReloadProjectRequirementList(true);
                                            }
                                        }

                                        EventBus.getDefault().post(message);
                                        getActivity().finish();
                                    }
                                }
                            }
                            else
                            {
                                EventMessage message = new EventMessage();

                                message.setReloadProjectRequirementList(true);
                                if (response != null && response.body() != null && response.body().getResult() != null)
                                {
                                    response.body().getResult().setPosition(mRequirement.getPosition());
                                    message.setUpdatedRequirement(response.body().getResult());

                                    message.setReloadProjectRequirementDetaill(true);

                                    if (FromDetaill)
                                    {
                                        message.setReloadProjectRequirementList(true);
                                    }
                                }

                                EventBus.getDefault().post(message);
                                getActivity().finish();
                            }
                        }
                        else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS))
                        {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                    else
                    {
                        // HTTP errors are reported by ErrorHandling and the form stays open for
                        // another attempt.
                        if (response != null && response.errorBody() != null)
                        {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t)
                {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        }
        catch (Exception ex)
        {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Collects one post per grid cell by walking the view tree: stage tables, their rows, and
     * cells whose root is a LinearLayout, reading the post object from each percentage field's
     * tag. With IsAllStagePlatformDisabled set it copies the stored deliverables instead and skips
     * the percentage check.
     */
    private void GetAllDeliverableObjectToPost() {
        all_posts = new ArrayList<>();
        if (IsAllStagePlatformDisabled) {
            all_posts.addAll(GetAllPostsFromDeliverablles());
            return;
        } else {
            for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {
                TableLayout table = ((TableLayout) holder.horizental_view.getChildAt(i).findViewById(R.id.table_view_2));
                for (int j = 0; j < table.getChildCount(); j++) {
                    View c = table.getChildAt(j);
                    // The stage label row holds a bare TextView, so the LinearLayout test skips
                    // it.
                    if (c instanceof TableRow) {
                        TableRow checkrow = ((TableRow) c);
                        for (int col = 0; col < checkrow.getChildCount(); col++) {
                            try {
                                View v = checkrow.getChildAt(col);
                                if (v != null && v instanceof LinearLayout) {
                                    EditText e = ((EditText) ((LinearLayout) v).findViewById(R.id.editable_view));
                                    if (e != null) {
                                        AddDeliverablesPostDAO check_data = (AddDeliverablesPostDAO) e.getTag();
                                        if (check_data != null) {
                                            // The type follows the typed field when the
                                            // requirement post carries a type, otherwise "One
                                            // Time" with id 1; every post is stamped with the
                                            // current user and time.
                                            if (post_requirement.getDeliverableType() != null) {
                                                check_data.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                                check_data.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                            } else {
                                                check_data.setDeliverableType("One Time"); //default
                                                check_data.setDeliverableTypeId(1);
                                            }
                                            check_data.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                            check_data.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                            all_posts.add(check_data);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while reading a cell stops the walk and leaves
                                // all_posts with the cells read so far.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Example of the rule below: Default/Default 100, Design/Web 40 and Design/App 30 sum to
        // 70, since the first cell sits on the Default platform.
        double total_perc = 0.0d;
        if (all_posts.size() > 0) {
            // Default platform rows, and a Default stage row in first place, don't count toward the total
            int LoopCount = 0;
            for (AddDeliverablesPostDAO data : all_posts) {
                if (data.getPlatformName().equals("Default")) {
                    LoopCount++;
                    continue;
                }
                if (data.getStageName().equals("Default") && LoopCount == 0) {
                    LoopCount++;
                    continue;
                }
                total_perc = total_perc + data.getPercentage();
                LoopCount++;
            }
        }
        // The shown total drops the fraction, e.g. 99.6 shows as 99%.
        holder.total_value.setText(((int) total_perc) + "%");
        holder.total_row.setVisibility(View.VISIBLE);
        // Over 100 it only warns and colours the total red, and only when the release box is
        // unchecked; all_posts is left as it is, so the caller goes on with the save.
        if (!(boolean) holder.isRelease.getTag()) {
            if (total_perc > 100) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred), bContext);
                holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
                return;
            }
        }
        holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
    }

    /**
     * Sums the planned minutes of all enabled stored deliverables and writes the result into the
     * hours and minutes fields.
     */
    private void GetEffortUpdateRequirementEffort() {
        int Totalminuts = 0;
        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null) {
                if (mRequirement.getDeliverables().size() > 0) {
                    for (MyDeliverablesDAO data : mRequirement.getDeliverables()) {
                        if (data.isEnabled()) {
                            Totalminuts = (int) (Totalminuts + data.getPlannedEffort());
                        }
                    }
                }
            }
        }
        CalculateEffortRequiremnt(Totalminuts);
    }

    /**
     * Splits minutes into hours and remainder, e.g. 135 gives 2 and 15. The fields change while
     * IsFirstEdingLoading is still raised by the effort watcher, so they do not redistribute; the
     * flag is lowered two seconds later.
     */
    private void CalculateEffortRequiremnt(int Totalminuts) {
        int hours = (int) Math.floor(Totalminuts / (60));
        int min = (int) Totalminuts % (60);
        holder.projectHours.setText("" + hours);
        holder.projectMins.setText("" + min);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IsFirstEdingLoading = false;
            }
        }, 2000);
    }

    /**
     * Sends all edited deliverables in one request; on success it chains to AddDeliverAbles when
     * there are new ones, otherwise it posts the reload event and finishes or deletes the default
     * deliverable. An unsuccessful code or a failure shows a message and finishes; other codes and
     * HTTP errors only hide the loader.
     */
    public void EditMultipleDeliverAbles(List<AddDeliverablesPostDAO> editlistData, ProjectsRequirementsDAO updated_requirement, List<AddDeliverablesPostDAO> Add_Deliverables) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = projectAPI.EditDeliverableMultiple(editlistData);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            if (Add_Deliverables.size() > 0) {
                                AddDeliverAbles(Add_Deliverables, updated_requirement);
                            } else {
                                if (mRequirement != null) {
                                    EventMessage UI_re_load = new EventMessage();
                                    UI_re_load.setReloadProjectRequirementList(true);
                                    if (updated_requirement != null) {
                                        UI_re_load.setUpdatedRequirement(updated_requirement);
                                        UI_re_load.setReloadProjectRequirementDetaill(true);
                                        if (FromDetaill) {
                                            UI_re_load.setReloadProjectRequirementList(true);
                                        }
                                    }
                                    EventBus.getDefault().post(UI_re_load);
                                    if (iSDefaultDeliverableDelete) {
                                        if (mRequirement.getDeliverables() != null) {
                                            if (mRequirement.getDeliverables().size() > 0) {
                                                MyDeliverablesDAO default_requirement = null;
                                                for (MyDeliverablesDAO sData : mRequirement.getDeliverables()) {
                                                    if (sData.getStageName().equals("Default") && sData.getPlatformName().equals("Default")) {
                                                        default_requirement = sData;
                                                        break;
                                                    }
                                                }
                                                if (default_requirement != null) {
                                                    SprintDelivareablesPostDAO data = new SprintDelivareablesPostDAO();
                                                    data.setDeliverableId(default_requirement.getDeliverableId());
                                                    data.setAction("delete");
                                                    DeliverableActions(data);
                                                } else {
                                                    getActivity().finish();
                                                }
                                            } else {
                                                getActivity().finish();
                                            }
                                        } else {
                                            getActivity().finish();
                                        }
                                    } else {
                                        getActivity().finish();
                                    }

                                }
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Adds new deliverables in one request; on success the reload event carries flags but no
     * updated requirement, then the activity finishes or the default deliverable is deleted first.
     */
    public void AddDeliverAbles(List<AddDeliverablesPostDAO> data, ProjectsRequirementsDAO updated_requirement) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = projectAPI.AddDeliverable(data);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage UI_re_load = new EventMessage();
                            UI_re_load.setReloadProjectRequirementList(true);
                            if (updated_requirement != null) {
                                UI_re_load.setUpdatedRequirement(null);
                                UI_re_load.setReloadProjectRequirementDetaill(true);
                                if (FromDetaill) {
                                    UI_re_load.setReloadProjectRequirementList(true);
                                }
                            }
                            EventBus.getDefault().post(UI_re_load);
                            if (iSDefaultDeliverableDelete) {
                                if (mRequirement.getDeliverables() != null) {
                                    if (mRequirement.getDeliverables().size() > 0) {
                                        MyDeliverablesDAO default_requirement = null;
                                        for (MyDeliverablesDAO sData : mRequirement.getDeliverables()) {
                                            if (sData.getStageName().equals("Default") && sData.getPlatformName().equals("Default")) {
                                                default_requirement = sData;
                                                break;
                                            }
                                        }
                                        if (default_requirement != null) {
                                            SprintDelivareablesPostDAO mdata = new SprintDelivareablesPostDAO();
                                            mdata.setDeliverableId(default_requirement.getDeliverableId());
                                            mdata.setAction("delete");
                                            DeliverableActions(mdata);
                                        } else {
                                            getActivity().finish();
                                        }
                                    } else {
                                        getActivity().finish();
                                    }
                                } else {
                                    getActivity().finish();
                                }
                            } else {
                                getActivity().finish();
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Loads option sets and fills priority, currency and the priority dropdown. In edit mode the
     * priority name is looked up by id and given an icon for ids 1 to 4.
     */
    public void GetProjectList(LoadCreateProjectPostDAO post_data) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = projectAPI.GetAllOptionSetsForAForm(post_data);
            call.enqueue(new retrofit2.Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        datafilled = response.body();
                        if (mRequirement != null) {
                            holder.projectGroupName.setText(RespectiveLoadDataName("Priority", mRequirement.getPriority()));
                            // The ViewHolder picks icons by list position 0 to 3, so the two agree
                            // only when the Priority options arrive ordered by these ids.
                            switch (mRequirement.getPriority()) {
                                case 1:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 2:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 3:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 4:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                            }
                        }
                        // Both currency labels show the first DefaultCurrency option.
                        List<String> currency_data = RespectiveLoadData("DefaultCurrency");
                        if (currency_data != null) {
                            if (currency_data.size() > 0) {
                                holder.cost_currency.setText(currency_data.get(0));
                                holder.rev_currency.setText(currency_data.get(0));
                            }
                        }
                        ArrayAdapter<String> priorities = new ArrayAdapter<String>(bContext,
                                R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Priority"));
                        // The dropdown adapter is attached two seconds after the response; until
                        // then the field offers no suggestions.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectGroupName.setAdapter(priorities);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Names from the first option group whose form type matches; empty when the options have not
     * loaded or nothing matches.
     */
    private List<String> RespectiveLoadData(String value) {
        List<String> CommonData = new ArrayList<>();
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (PreLoadResultDAO data : datafilled.getResult()) {
                        if (data.getFormType().equals(value)) {
                            if (data.getResult() != null) {
                                if (data.getResult().size() > 0) {
                                    for (LoadResultDAO rData : data.getResult()) {
                                        CommonData.add(rData.getName());
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return CommonData;
    }

    /**
     * Id of the option with this exact name in groups of the given form type; 0 when none matches.
     * The break leaves only the inner loop, so a later group of the same type can override the
     * result.
     */
    private int RespectiveLoadDataID(String LoadType, String data) {
        int _id = 0;
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (PreLoadResultDAO mdata : datafilled.getResult()) {
                        if (mdata.getFormType().equals(LoadType)) {
                            if (mdata.getResult() != null) {
                                if (mdata.getResult().size() > 0) {
                                    for (LoadResultDAO rData : mdata.getResult()) {
                                        if (rData.getName().equals(data)) {
                                            _id = rData.getId();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return _id;
    }

    /**
     * Reverse lookup by id; "" when none matches.
     */
    private String RespectiveLoadDataName(String LoadType, int data) {
        String _name = "";
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (PreLoadResultDAO mdata : datafilled.getResult()) {
                        if (mdata.getFormType().equals(LoadType)) {
                            if (mdata.getResult() != null) {
                                if (mdata.getResult().size() > 0) {
                                    for (LoadResultDAO rData : mdata.getResult()) {
                                        if (rData.getId() == data) {
                                            _name = rData.getName();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return _name;
    }

    /**
     * Fills the form from the requirement; called from the details callback before
     * IsFirstEdingLoading is cleared, so the hours and minutes written here do not trigger a
     * redistribution. Revenue and cost are shown truncated to whole numbers, and the owner stays
     * the signed-in user when the requirement has none.
     */
    private void UpdateViewAccordingly(){
        // The row is hidden unless both stages and platforms are enabled for the project.
        if(!mProject.isStagesEnabled() || !mProject.isPlatformsEnabled())
            holder.checkbox_row.setVisibility(View.GONE);
        if(mRequirement != null) {
            if(mRequirement.getOwnerName() != null && mRequirement.getOwnerName().length() > 0)
                holder.projectOwnerName.setText(mRequirement.getOwnerName());
            if(mRequirement.getDeliverableType() != null){
                holder.projectDeliverableType.setText(mRequirement.getDeliverableType());
            }else{
                holder.projectDeliverableType.setText("One Time");
            }
            holder.projectName.setText(mRequirement.getTitle());
            holder.projectRevenue.setText("" + ((int) mRequirement.getRevenue()));
            holder.projectCost.setText("" + ((int) mRequirement.getBudgetedCost()));
            holder.projectHours.setText(mRequirement.getEffortHours() + "");
            holder.projectMins.setText(mRequirement.getEffortMins() + "");
            holder.projectPoints.setText(mRequirement.getEffortPoints() + "");
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getStartDate(), false));
            holder.startDate.setTag(mRequirement.getStartDate());
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getEndDate(), false));
            holder.dueDate.setTag(mRequirement.getEndDate());
            holder.btnSave.setText(bContext.getString(R.string.update_requirement));
        }else
            holder.btnSave.setText(bContext.getString(R.string.create_requirement));
    }

    /**
     * Selection items for the stage or platform sheet: the adapter's full list is sorted by sort
     * index in place, a leading "Default" entry is skipped, and each entry keeps its id, name and
     * selected flag. Any other type string yields an empty list.
     */
    private List<SelectionDAO> RespectiveLoadDataObject(String type){
        List<SelectionDAO> loadDAOS = new ArrayList<>();
        if(type.equals("stage")){
            if(projectListStageAdapter != null && projectListStageAdapter.getAllItemList() != null && projectListStageAdapter.getAllItemList().size() > 0){
                List<CreateNewProjectStagesPostDAO> mStage = projectListStageAdapter.getAllItemList();
                int i = 0;
                if(mStage != null && mStage.size() > 0){
                    Collections.sort(mStage, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO o1, CreateNewProjectStagesPostDAO o2) {
                            return Integer.compare(o1.getSortIndex(), o2.getSortIndex());
                        }
                    });
                }
                for (CreateNewProjectStagesPostDAO mVal3 : mStage) {
                    // Skip the first entry when it is the default stage
                    if(i == 0 && mVal3.getStageName().equals("Default")) {
                        i++;
                        continue;
                    }

                    SelectionDAO mNewVal3 = new SelectionDAO();
                    mNewVal3.setId(mVal3.getProjectStageId());
                    mNewVal3.setName(mVal3.getStageName());
                    mNewVal3.setSelected(mVal3.isSelected());
                    loadDAOS.add(mNewVal3);
                    i++;
                }
            }
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList() != null && projectListPlatformAdapter.getAllItemList().size() > 0){
                int i = 0;
                List<CreateNewProjectPlatformPostDAO> mPlatforms = projectListPlatformAdapter.getAllItemList();
                if(mPlatforms != null && mPlatforms.size() > 0){
                    Collections.sort(mPlatforms, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO o1, CreateNewProjectPlatformPostDAO o2) {
                            return Integer.compare(o1.getSortIndex(), o2.getSortIndex());
                        }
                    });
                }
                for (CreateNewProjectPlatformPostDAO mVal2 : mPlatforms) {
                    // Skip the first entry when it is the default platform
                    if(i == 0 && mVal2.getPlatformName().equals("Default")) {
                        i++;
                        continue;
                    }

                    SelectionDAO mNewVal2 = new SelectionDAO();
                    mNewVal2.setId(mVal2.getProjectPlatformId());
                    mNewVal2.setName(mVal2.getPlatformName());
                    mNewVal2.setSelected(mVal2.isSelected());
                    loadDAOS.add(mNewVal2);
                    i++;
                }
            }
        }
        return loadDAOS;
    }

    /**
     * First requirement stage with this exact name, or null; reads mRequirement without a null
     * check.
     */
    private ProjectRequirementsStagesPostDAO GetRequiremetnStage(String stage_name){
        ProjectRequirementsStagesPostDAO stage_post = null;
        if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
            for (ProjectRequirementsStagesPostDAO mVal1 : mRequirement.getStages()) {
                if (mVal1.getStageName().equals(stage_name)) {
                    stage_post = mVal1;
                    break;
                }
            }
        }
        return stage_post;
    }

    /**
     * Platform counterpart; the parameter named stage_name holds a platform name.
     */
    private ProjectRequirementsPlatformPostDAO GetRequiremetnPlatform(String stage_name){
        ProjectRequirementsPlatformPostDAO platform_post = null;
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            for (ProjectRequirementsPlatformPostDAO mVal1 : mRequirement.getPlatforms()) {
                if (mVal1.getPlatformName().equals(stage_name)) {
                    platform_post = mVal1;
                    break;
                }
            }
        }
        return platform_post;
    }

    /**
     * Examples for the codes below: a stage the requirement lacks gives 1; a deselected stage
     * still active in the requirement gives 2; a selected stage inactive there gives 3; a selected
     * active or deselected inactive stage gives 0.
     */
    private int SetStageAction(CreateNewProjectStagesPostDAO post){
        int requested_op = 0;
        ProjectRequirementsStagesPostDAO existing_requirement = null;
        // Look for the stage in the requirement
        if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
            for (ProjectRequirementsStagesPostDAO mVal1 : mRequirement.getStages()) {
                if (mVal1.getStageName().equals(post.getStageName())) {
                    existing_requirement = mVal1;
                    break;
                }
            }
        }

        // Now will need to check the behavior
        // 0 - No change
        // 1 - Add Requirement
        // 2 - Cannot remove item because it is still active in the requirement
        // 3 - Cannot add item because it is not active in the requirement
        if(existing_requirement == null)
            requested_op = 1;
        else{
            // Update Record
            if(existing_requirement != null){
                if(!post.isSelected()){
                    // Check if delete is possible
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getStageName(), "stage");
                    if(is_active){
                        requested_op = 2;
                    }
                }
                else if(post.isSelected()){
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getStageName(), "stage");
                    if(!is_active){
                        requested_op = 3;
                    }
                }
            }
        }
        return requested_op;
    }

    /**
     * Same rules and codes as SetStageAction, applied to platforms.
     */
    private int SetPlatformAction(CreateNewProjectPlatformPostDAO post){
        int requested_op = 0;
        ProjectRequirementsPlatformPostDAO existing_requirement = null;
        // Look for the platform in the requirement
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            for (ProjectRequirementsPlatformPostDAO mVal1 : mRequirement.getPlatforms()) {
                if (mVal1.getPlatformName().equals(post.getPlatformName())) {
                    existing_requirement = mVal1;
                    break;
                }
            }
        }

        // Now will need to check the behavior
        // 0 - No change
        // 1 - Add Requirement
        // 2 - Cannot remove item because it is still active in the requirement
        // 3 - Cannot add item because it is not active in the requirement
        if(existing_requirement == null)
            requested_op = 1;
        else{
            // Update Record
            if(existing_requirement != null){
                if(!post.isSelected()){
                    // Check if delete is possible
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getPlatformName(), "platform");
                    if(is_active){
                        requested_op = 2;
                    }
                }
                else if(post.isSelected()){
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getPlatformName(), "platform");
                    if(!is_active){
                        requested_op = 3;
                    }
                }
            }
        }
        return requested_op;
    }

    /**
     * Compares names after trimming both sides; the first name match decides, and false is
     * returned when there is no requirement, no match or an unknown type.
     */
    private boolean isActiveStageOrPlatormFromRequirement(String name, String type){
        boolean is_active = false;
        if(mRequirement != null){
            if(type.equals("stage")){
                if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
                    for (ProjectRequirementsStagesPostDAO mVal : mRequirement.getStages()) {
                        if(mVal.getStageName().trim().equals(name.trim())){
                            if(mVal.isActive())
                                is_active = true;
                            break;
                        }
                    }
                }
            }else if(type.equals("platform")){
                if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
                    for (ProjectRequirementsPlatformPostDAO mVal : mRequirement.getPlatforms()) {
                        if(mVal.getPlatformName().trim().equals(name.trim())){
                            if(mVal.isActive())
                                is_active = true;
                            break;
                        }
                    }
                }
            }
        }
        return is_active;
    }

    /**
     * Summary text for a selection: one selected shows its name, all selected (more than one)
     * shows "All", otherwise the first selected plus " +n". Example: 2 of 4 with "Design" first
     * gives "Design +1". Nothing selected gives "No Stage" or the no-platform string.
     */
    private void UpdateRespectiveLoadDataObject(String type){
        if(type.equals("stage")){
            if(projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList() != null && projectListStageAdapter.getAllSelectedItemList().size() > 0){
                String name = "";
                if(projectListStageAdapter.getAllSelectedItemList().size() != 1){
                    if(projectListStageAdapter.getAllSelectedItemList().size() > 1){
                        if(projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size())
                            name = "All";
                        else
                            name = " +" + (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                    }
                }

                if(!name.equals("All"))
                    name = projectListStageAdapter.getAllSelectedItemList().get(0).getStageName() + name;
                holder.stages_selected.setText(name);
            }else
                holder.stages_selected.setText("No Stage");
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList() != null && projectListPlatformAdapter.getAllSelectedItemList().size() > 0){
                String name = "";
                if(projectListPlatformAdapter.getAllSelectedItemList().size() != 1){
                    if(projectListPlatformAdapter.getAllSelectedItemList().size() > 1){
                        if(projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size())
                            name = "All";
                        else
                            name = " +" + (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                    }
                }

                if(!name.equals("All"))
                    name = projectListPlatformAdapter.getAllSelectedItemList().get(0).getPlatformName() + name;
                holder.platform_selected.setText(name);
            }else
                holder.platform_selected.setText(bContext.getString(R.string.no_platform));
        }
    }

    /**
     * Applies a sheet's result to the matching adapter and recomputes IsAllStagePlatformDisabled
     * from that list alone: a null or empty list with no default deliverable sets it and shows the
     * non-default notice; any other result clears it, whatever the other selector holds.
     */
    private void UpdateRespectiveAdapter(String type, List<SelectionDAO> dataobj){
        if(type.equals("stage")){
            if(projectListStageAdapter != null)
                projectListStageAdapter.UpdateSelection(dataobj);
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null)
                projectListPlatformAdapter.UpdateSelection(dataobj);
        }

        IsAllStagePlatformDisabled = false;
        if((dataobj == null || dataobj.size() == 0) && !mRequirement.isRequirementHasDefaultDeliverable()){
            IsAllStagePlatformDisabled = true;
            holder.notdefult_del.setVisibility(View.VISIBLE);
            holder.defult_del.setVisibility(View.GONE);
        }else{
            holder.notdefult_del.setVisibility(View.GONE);
            holder.defult_del.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Titles of phases whose state is 0; other states are left out of the dropdown.
     */
    private List<String> RespectiveLoadPhaseData(){
        List<String> data = new ArrayList<String>();
        if(datafilled_phase != null && datafilled_phase.size() > 0){
            for (PhasesDAO value : datafilled_phase) {
                if(value != null && value.getState() == 0)
                    data.add(value.getTitle());
            }
        }
        return data;
    }

    /**
     * Case-insensitive title match; the last match wins, and 0 means none.
     */
    private int RespectiveLoadPhaseDataID(String title){
        int data_id = 0;
        if(datafilled_phase != null && datafilled_phase.size() > 0){
            for (PhasesDAO value : datafilled_phase) {
                if(value != null && value.getTitle().equalsIgnoreCase(title))
                    data_id = value.getProjectPhaseId();
            }
        }
        return data_id;
    }

    /**
     * Title of the last phase with this id; "" when none.
     */
    private String RespectiveLoadPhaseDataName(int data_id){
        String title = "";
        if(datafilled_phase != null && datafilled_phase.size() > 0){
            for (PhasesDAO value : datafilled_phase) {
                if(value != null && value.getProjectPhaseId() == data_id)
                    title = value.getTitle();
            }
        }
        return title;
    }

    /**
     * Loads the project's phases for the phase dropdown. Only a successful non-empty result fills
     * datafilled_phase, sets the phase name in edit mode and, two seconds later, attaches the
     * adapter and decides the phase field's visibility; failures are ignored.
     */
    public void GetProjectPhaseList(){
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI =  retrofit.create(ProjectAPI.class);
            GetProjectPhasePost mPost = new GetProjectPhasePost();
            mPost.setProjectId(mProject.getProjectId());
            mPost.setPhaseSectionId(1);

            // Request the phases of the project
            call_phase = projectAPI.GetProjectPhasesForMove(mPost);
            call_phase.enqueue(new retrofit2.Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                        datafilled_phase = response.body().getResult();

                        if(mRequirement != null)
                            holder.projectPhaseName.setText(RespectiveLoadPhaseDataName(mRequirement.getPhaseId()));

                        //Filling the data in the phases adapter
                        final ArrayAdapter<String> sectionList = new ArrayAdapter<String>(bContext,
                                R.layout.simple_text_custom_dropdown_selection, RespectiveLoadPhaseData());

                        Handler handler2 = new Handler();
                        handler2.postDelayed(new Runnable(){
                            @Override
                            public void run(){
                                holder.projectPhaseName.setAdapter(sectionList);
                                UpdateSections();
                            }
                        }, 2000);
                    }
                }
                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {}
            });
        }catch (Exception ex){

        }
    }

    /**
     * Shows the phase field only when the project's lists JSON has an entry named "phases" in any
     * case, and hides it otherwise; an empty list or unparsable JSON leaves the visibility as it
     * was.
     */
    private void UpdateSections(){
        if(mProject != null && mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0){
            try {
                Gson gson = new Gson();
                String listsToShowList = mProject.getListsToShow();
                // TypeToken keeps the generic List<ListProjectDAO> type that Gson needs to build
                // elements of the right class.
                Type resultType = new TypeToken<List<ListProjectDAO>>(){}.getType();
                List<ListProjectDAO> lists = gson.fromJson(listsToShowList, resultType);
                if(lists != null && lists.size() > 0){
                    boolean IsPhaseTypeEnabled = false;
                    for (ListProjectDAO value : lists) {
                        if (value.getName().equalsIgnoreCase("phases")) {
                            IsPhaseTypeEnabled = true;
                            break;
                        }
                    }
                    if(IsPhaseTypeEnabled)
                        holder.projectPhaseLabel.setVisibility(View.VISIBLE);
                    else
                        holder.projectPhaseLabel.setVisibility(View.GONE);
                }
            }catch (Exception ex){}
        }
    }

    /**
     * Loads up to 100 users shared with the project, filtered by search; only an empty search
     * shows the loader. The owner dropdown gets their "first last" names two seconds after the
     * response.
     */
    public void GetProjectAccessUsers(String search) {
        if(search == null || search.length()<=0)
            StartLoader();
        try {
            retrofit    = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            AttachmentsPostDAO mPost = new AttachmentsPostDAO();

            mPost.setEntityId(mProject.getProjectId());
            mPost.setProjectId(mProject.getProjectId());
            mPost.setModule("project");
            mPost.setPageNo(0);
            mPost.setPageSize(100);

            mPost.setVisibilityMode(1);
            mPost.setSearch(search);

            call_users = service.GetUsersSharedWithProject(mPost);
            call_users.enqueue(new retrofit2.Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            datafilled_users = response.body();

                            ArrayAdapter owsers = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectOwnerName.setAdapter(owsers);
                                }
                            },2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }
        catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Display names in response order; empty before the users load.
     */
    private List<String> RespectiveLoadData() {
        List<String> data = new ArrayList<>();
        if (this.datafilled_users != null && this.datafilled_users.getResult() != null
                && this.datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO list_item : this.datafilled_users.getResult()) {
                String key =  list_item.getUserFirstName() + " " + list_item.getUserLastName();
                data.add(key);
            }
        }
        return data;
    }

    /**
     * First user whose "first last" equals the name; two users with the same name resolve to the
     * first, and no match gives 0.
     */
    private int RespectiveLoadDataID(String name) {
        if (this.datafilled_users != null && this.datafilled_users.getResult() != null
                && this.datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO list_item : this.datafilled_users.getResult()) {
                if (list_item != null) {
                    String key = list_item.getUserFirstName() + " " + list_item.getUserLastName();
                    if (key.equals(name))
                        return list_item.getUserId();
                }
            }
        }
        return 0;
    }

    /**
     * The first stored deliverable for this pair supplies the owner when it has a non-empty name;
     * otherwise the project's default owner for the pair is used, and null means neither exists.
     */
    private DeliverableOwnerDAO GetDeliverableOwner(String stage, String platform) {
        DeliverableOwnerDAO mEntity = null;
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    if (entry.getOwnerName() != null && entry.getOwnerName().length() > 0) {
                        mEntity = new DeliverableOwnerDAO();
                        mEntity.setOwnerId(entry.getOwnerId());
                        mEntity.setOwnerName(entry.getOwnerName());
                        mEntity.setStageName(stage);
                        mEntity.setPlatformName(platform);
                        mEntity.setCheckboxMarked(entry.isEnabled());
                    }
                    // only the first matching deliverable is considered
                    break;
                }
            }
        }
        if (mEntity == null) {
            if (this.mProject != null && this.mProject.getListDeliverableOwners() != null
                    && this.mProject.getListDeliverableOwners().size() > 0) {
                for (DeliverableOwnerDAO entry : this.mProject.getListDeliverableOwners()) {
                    if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                        mEntity = new DeliverableOwnerDAO();
                        mEntity.setOwnerId(entry.getOwnerId());
                        mEntity.setOwnerName(entry.getOwnerName());
                        mEntity.setStageName(stage);
                        mEntity.setPlatformName(platform);
                        mEntity.setCheckboxMarked(entry.isCheckboxMarked());

                        break;
                    }
                }
            }
        }
        return mEntity;
    }

    /**
     * Writes the flag into the first stored deliverable with these names; the grid reads it back
     * on the next rebuild.
     */
    private void setCheckBoxEnabled(String stage, String platform, boolean value) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    entry.setEnabled(value);
                    break;
                }
            }
        }
    }

    /**
     * Marks the first stored deliverable with these names; GenerateGridLayout copies the flag into
     * the next build's posts.
     */
    private void setIsUserChange(String stage, String platform, boolean value) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    entry.setUserChanged(value);
                    break;
                }
            }
        }
    }

    /**
     * False when no stored deliverable matches.
     */
    private boolean getIsUserChange(String stage, String platform) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    return entry.isUserChanged();
                }
            }
        }
        return false;
    }

    /**
     * Marks every stored deliverable, so after an hours or minutes edit all saved ones go through
     * the edit request.
     */
    private void setAllUserChange(boolean value) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                entry.setUserChanged(value);
            }
        }
    }

    /**
     * Applies the user picked for the tapped cell: the first stored deliverable with
     * selected_owner's stage and platform gets the new id and name, is marked user-changed, and
     * the grid is rebuilt to show it. Nothing happens when selected_owner is null or no
     * deliverable matches.
     */
    public void UserSelected(SelectUsersResultDAO entity) {
        List<MyDeliverablesDAO> updated_deliverables = null;
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            updated_deliverables = this.mRequirement.getDeliverables();
        }

        if (updated_deliverables != null && updated_deliverables.size() > 0) {
            for (MyDeliverablesDAO entry : updated_deliverables) {
                if (this.selected_owner != null) {
                    if (entry.getStageName().equals(this.selected_owner.getStageName()) && entry.getPlatformName().equals(this.selected_owner.getPlatformName())) {
                        entry.setOwnerId(entity.getUserId());
                        entry.setOwnerName(entity.getUserFirstName() + " " + entity.getUserLastName());
                        entry.setUserChanged(true);
                        GenerateGridLayout();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stores the minutes in the first matching deliverable; no match leaves the list unchanged.
     */
    private void SetDeliverableEffort(Integer value, String stage, String platform) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    entry.setPlannedEffort(value.intValue());
                    break;
                }
            }
        }
    }

    /**
     * Fetches the saved requirement and replaces mRequirement with it, which drops placeholders
     * added earlier to the argument copy. Mentions stored in ExtraInfo1 are added to personas,
     * then the grid is built, the fields filled and the hours and minutes watchers enabled, in
     * that order.
     */
    public void GetProjectRequirementDetails() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI service = retrofit.create(ProjectAPI.class);

            call_detail = service.GetRequirement(this.mRequirement.getRequirementId());
            call_detail.enqueue(new retrofit2.Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            mRequirement = response.body().getResult();

                            if (mRequirement != null && mRequirement.getExtraInfo1() != null && mRequirement.getExtraInfo1().length() > 0) {
                                //we have personas
                                try {
                                    Gson gson = new Gson();
                                    // Gson maps the stored JSON onto PersonaSettingObjectDAO, the
                                    // shape AddNewProjectRequirement writes.
                                    PersonaSettingObjectDAO entity = gson.fromJson(mRequirement.getExtraInfo1(), PersonaSettingObjectDAO.class);
                                    if (entity != null && entity.getPersonas() != null && entity.getPersonas().size() > 0) {
                                        for (PersonaSmallDAO smallDAO : entity.getPersonas()) {
                                            PersonaDAO persona = new PersonaDAO();
                                            persona.setPersonaId(smallDAO.getPersonaId());
                                            persona.setTitle(smallDAO.getTitle());
                                            personas.add(persona);
                                        }
                                    }
                                }
                                catch (Exception ex) {}

                            }

                            GenerateGridLayout();
                            UpdateViewAccordingly();
                            IsFirstEdingLoading = false;
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Sends a delete for one deliverable; an HTTP success posts a backlog reload event and
     * finishes the activity whatever the body says, an HTTP error is reported and the form stays,
     * and a failure only hides the loader.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO entity) {
        StartLoader();

        try {
            Retrofit mRetrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = mRetrofit.create(ProjectAPI.class);
            Call<ResponseDAO> callmy = service.DeleteDeliverable(entity);
            callmy.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        EventMessage msgEvent = new EventMessage();
                        msgEvent.setReloadProjectBacklogList(true);
                        EventBus.getDefault().post(msgEvent);

                        getActivity().finish();
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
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
     * One post per stored deliverable, disabled ones included, with the type from the requirement
     * (or "One Time" with id 1), costs and efforts truncated to whole numbers and non-positive
     * values sent as 0.
     */
    private List<AddDeliverablesPostDAO> GetAllPostsFromDeliverablles() {
        List<AddDeliverablesPostDAO> posts = new ArrayList<>();
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entity : this.mRequirement.getDeliverables()) {
                if (entity != null) {
                    AddDeliverablesPostDAO post = new AddDeliverablesPostDAO();


                    if (this.mRequirement != null)
                        post.setRequirementId(this.mRequirement.getRequirementId());
                    else
                        post.setRequirementId(0);

                    if (this.mRequirement.getDeliverableType() != null) {
                        post.setDeliverableType(this.mRequirement.getDeliverableType());
                        post.setDeliverableTypeId(this.mRequirement.getDeliverableTypeId());
                    }
                    else {
                        post.setDeliverableType("One Time");
                        post.setDeliverableTypeId(1);
                    }

                    post.setDeliverableId(entity.getDeliverableId());
                    post.setStageId(entity.getStageId());
                    post.setStageName(entity.getStageName());
                    post.setPlatformId(entity.getPlatformId());
                    post.setPlatformName(entity.getPlatformName());

                    post.setUserChanged(entity.isUserChanged());
                    post.setEnabled(entity.isEnabled());

                    if (entity.getRevenue() > 0)
                        post.setRevenue(entity.getRevenue());
                    else
                        post.setRevenue(0.0);

                    if (entity.getPlannedCost() > 0)
                        post.setPlannedCost((int) entity.getPlannedCost());
                    else
                        post.setPlannedCost(0);

                    if (entity.getBudgetedCost() > 0)
                        post.setBudgetedCost((int) entity.getBudgetedCost());
                    else
                        post.setBudgetedCost(0);

                    if (entity.getActualCost() > 0)
                        post.setActualCost((int) entity.getActualCost());
                    else
                        post.setActualCost(0);

                    if (entity.getPlannedEffort() > 0)
                        post.setPlannedEffort((int) entity.getPlannedEffort());
                    else
                        post.setPlannedEffort(0);

                    if (entity.getActualEffort() > 0)
                        post.setActualEffort((int) entity.getActualEffort());
                    else
                        post.setActualEffort(0);

                    if (entity.getSprintId() > 0)
                        post.setSprintId(entity.getSprintId());
                    else
                        post.setSprintId(0);

                    if (entity.getSprintName() != null)
                        post.setSprintName(entity.getSprintName());
                    else
                        post.setSprintName("");


                    post.setSortIndex(0);
                    post.setPercentage(entity.getPercentage());

                    post.setOwnerId(entity.getOwnerId());
                    post.setOwnerName(entity.getOwnerName());
                    posts.add(post);
                }
            }
        }

        return posts;
    }

    /**
     * Required by TextWatcher; the deletion bookkeeping happens in beforeTextChanged and
     * afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Looks up the form's views and wires the listeners that need no loaded data: dropdowns open
     * on tap, date fields open the range picker, scrolling hides the keyboard, and the priority
     * icon follows the picked position.
     */
    class ViewHolder {

        NestedScrollView nested_scroll_view;
        TextView stages_error;
        TextView listshow_error;
        TextInputEditText projectName, projectDesc, dueDate, startDate, projectRevenue, projectCost, projectPoints, projectHours, projectMins;
        TextInputLayout projectNameLabel, projectDescLabel, projectOwnerNameLabel, dueDateLabel, startDateLabel,
                projectCostLabel, projectbuggetedLabel, projectPointsLabel, projectGroupLabel, projectPhaseLabel, projectEffortHoursLabel,
                projectEffortMinsLabel, projectDeliverableLabel, projectReviewLabel;
        InstantAutoComplete projectOwnerName, projectPhaseName, projectDeliverableType, projectGroupName;
        TextView stages_platform_heading, stages_selected, platform_selected,total_deliverables,total_value,total_stages,total_platform;
        LinearLayout horizental_view, checkbox_row, isStagesEnabledRowData, isPlatformsEnabledRowData, select_stages, select_platforms, bottom_view,
                isdefault_stage, isdefault_plateform, defult_del, notdefult_del, isStagesEnabledRow, isPlatformsEnabledRow,
                cost_row, points_row, effort_row, total_row, review_row,total_deliverables_row;
        RecyclerView project_stages, plateform_list;
        TableLayout table_view;
        ImageView isRelease;
        Button btnSave, btnCancel;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle,cost_currency, rev_currency;
        ImageButton ibToolbarBack, ibToolbarRight;

        public ViewHolder(View view) {

            // imm is set here, so it is ready before any listener that uses it can fire.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            checkbox_row = view.findViewById(R.id.checkbox_row);
            isRelease = view.findViewById(R.id.isRelease);
            // The initial false keeps the Boolean casts on this tag from ever seeing null.
            isRelease.setTag(false);
            defult_del = view.findViewById(R.id.defult_del);
            notdefult_del = view.findViewById(R.id.notdefult_del);
            projectOwnerName = view.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectOwnerName.showDropDown();
                }
            });

            // Defaults the owner to the signed-in user; in edit mode UpdateViewAccordingly
            // replaces it when the requirement has an owner.
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            select_stages = view.findViewById(R.id.select_stages);
            select_platforms = view.findViewById(R.id.select_platforms);
            stages_platform_heading = view.findViewById(R.id.stages_platform_heading);
            stages_selected = view.findViewById(R.id.stages_selected);
            platform_selected = view.findViewById(R.id.platform_selected);
            horizental_view = view.findViewById(R.id.horizental_view);
            projectRevenue = view.findViewById(R.id.projectRevenue);
            projectCost = view.findViewById(R.id.projectCost);
            projectPoints = view.findViewById(R.id.projectPoints);
            projectGroupLabel = view.findViewById(R.id.projectGroupLabel);
            projectHours = view.findViewById(R.id.projectHours);
            projectMins = view.findViewById(R.id.projectMins);
            table_view = view.findViewById(R.id.table_view);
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
            projectPhaseLabel = (TextInputLayout) view.findViewById(R.id.projectPhaseLabel);
            projectEffortHoursLabel = (TextInputLayout) view.findViewById(R.id.projectEffortHoursLabel);
            projectEffortMinsLabel = (TextInputLayout) view.findViewById(R.id.projectEffortMinsLabel);
            projectReviewLabel = (TextInputLayout) view.findViewById(R.id.projectReviewLabel);
            projectCostLabel = (TextInputLayout) view.findViewById(R.id.projectCostLabel);

            btnSave = (Button) view.findViewById(R.id.btnSave);
            btnCancel = (Button) view.findViewById(R.id.btnCancel);
            // Cancel leaves without saving.
            btnCancel.setOnClickListener((v) -> getActivity().finish());

            projectPhaseName = view.findViewById(R.id.projectPhaseName);
            projectDeliverableLabel = (TextInputLayout) view.findViewById(R.id.projectDeliverableLabel);
            projectDeliverableType = (InstantAutoComplete) view.findViewById(R.id.projectDeliverableType);
            projectPhaseName.setOnClickListener((v) -> projectPhaseName.showDropDown());

            projectGroupName = view.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener((v) -> projectGroupName.showDropDown());

            // Show the priority icon matching the selected entry
            projectGroupName.setOnItemClickListener((parent, view12, position, id) -> {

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
            // Any scroll hides the soft keyboard.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {

                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });
            stages_error = (TextView) view.findViewById(R.id.stages_error);
            listshow_error = (TextView) view.findViewById(R.id.listshow_error);
            total_value = (TextView) view.findViewById(R.id.total_value);
            total_deliverables = (TextView) view.findViewById(R.id.total_deliverables);
            total_stages = (TextView) view.findViewById(R.id.total_stages);
            total_platform = (TextView) view.findViewById(R.id.total_platform);
            progressbar = view.findViewById(R.id.progressbar);
            toolbar = view.findViewById(R.id.toolbar);
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            cost_currency = view.findViewById(R.id.cost_currency);
            rev_currency = view.findViewById(R.id.rev_currency);
            ibToolbarBack = view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            projectName = view.findViewById(R.id.projectName);
            projectDesc = view.findViewById(R.id.projectDesc);

            dueDate = (TextInputEditText) view.findViewById(R.id.dueDate);
            // Opens the picker labelled "Due Date"; mHandler matches the returned type against
            // this exact string, so both must change together.
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet dateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    dateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Due Date");
                    dateRangeFragmentBottomSheet.show();
                }
            });
            startDate = (TextInputEditText) view.findViewById(R.id.startDate);
            // Same for the start date, with the "Start Date" label that mHandler checks for.
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet dateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    dateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Start Date");
                    dateRangeFragmentBottomSheet.show();
                }
            });
            // Stage and platform chips are laid out in rows from the start edge.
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


    // Returns the id of the stage or platform named "Default", or 0 if there is none
    private int GetDefaultStageOrPlatformID(String stage_or_platform) {
        int id = 0;
        // Reads the unfiltered copies, because onCreateView removes Default from the project's own
        // lists.
        if (stage_or_platform.equals("stage")) {
            if (project_exiting_stages != null && project_exiting_stages.size() > 0) {

                for (CreateNewProjectStagesPostDAO mItem : project_exiting_stages) {
                    if (mItem.getStageName().equals("Default")) {
                        id = mItem.getProjectStageId();
                        break;
                    }
                }
            }

        } else {
            if (project_exiting_platforms != null && project_exiting_platforms.size() > 0) {

                for (CreateNewProjectPlatformPostDAO mItem : project_exiting_platforms) {
                    if (mItem.getPlatformName().equals("Default")) {
                        id = mItem.getProjectPlatformId();
                        break;
                    }
                }
            }
        }
        return id;

    }

    // Effort is kept in minutes
    private void UpdateLogEfort(int log_hours, int log_min) {

        // 2 h 30 min gives 150 minutes. Clearing IsFirstStateEnabled is permanent, so from now on
        // every rebuild splits the total evenly over the enabled cells.
        total_remaining_effort_deliverables = (log_hours * 60) + log_min;
        IsFirstStateEnabled = false;

        NoOfDelvierableCreating();
        GenerateGridLayout();
    }


    /**
     * Counts enabled stored deliverables, including placeholders that were switched on in the
     * grid.
     */
    private void NoOfDelvierableCreating() {
        int total = 0;
        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO dDao : mRequirement.getDeliverables()) {
                    if (dDao.isEnabled())
                        total++;

                }
            }
        }
        distributed_totals = total;
    }


    /**
     * Zeroes every planned effort, so after a redistribution unchecked cells show 0.
     */
    private void ResetLogEffort() {
        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO dDao : mRequirement.getDeliverables()) {
                    dDao.setPlannedEffort(0.0);
                }

            }
        }
    }


    /**
     * Planned minutes of the first deliverable with these names, truncated to an int; null when
     * there is no requirement, no deliverables or no match.
     */
    private Integer GetDeliverableEffort(String stageName, String Platform) {

        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO dDao : mRequirement.getDeliverables()) {
                    if (dDao.getStageName().equals(stageName) && dDao.getPlatformName().equals(Platform))
                        return (int) dDao.getPlannedEffort();
                }
            }
        }
        return null;
    }}
