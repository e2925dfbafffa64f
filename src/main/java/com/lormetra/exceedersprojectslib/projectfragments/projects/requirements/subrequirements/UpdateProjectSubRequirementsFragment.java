package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.subrequirement.CreateNewProjectSubRequirementPostDAO;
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
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import androidx.core.content.ContextCompat;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;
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
import retrofit2.Callback;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Iterator;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import android.content.Context;
import android.widget.AdapterView;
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

public class UpdateProjectSubRequirementsFragment extends Fragment  implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    /**
     * Root view inflated in onCreateView and returned from it; the ViewHolder is built from this
     * same view.
     */
    View v_globale=null;
    /**
     * Reassigned from ProjectsShared.GetHttpRetrofit by the request methods before each call.
     * DeliverableActions builds its own client without touching this field.
     */
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    /**
     * Looked up in the ViewHolder constructor. Used to hide the soft keyboard on save, on scroll
     * and before a date sheet opens; each use first checks it and getView() for null.
     */
    InputMethodManager imm=null;
    /**
     * Filled from ProjectsShared's today calendar at the start of onCreateView.
     */
    int  day,month,year,mHour,mMinute;
    /**
     * The host activity, captured at the top of onCreateView. Nearly every string, color and
     * drawable lookup, and every Retrofit client, goes through it, so any method that uses it
     * depends on onCreateView having run first.
     */
    Activity bContext;
    /**
     * The requirement being edited, or null when creating. It starts as the object from the
     * arguments and is replaced by the server copy in GetProjectRequirementDetails. Its
     * deliverables list is the live model that the grid reads and writes, and GetDeliverable
     * appends a placeholder entry to it for every stage and platform pair that has none.
     */
    ProjectsRequirementsDAO mRequirement;

    /**
     * The owning project, taken from the arguments. onCreateView removes its Default stage and
     * platform and drops inactive ones, and its Requirements*Level getters decide which fields
     * show and how each one is validated.
     */
    ProjectsDAO mProject;
    /**
     * Snapshot of the argument requirement's deliverables, taken in onCreate. addAll copies
     * references, so this list holds the same objects the argument requirement held; after
     * GetProjectRequirementDetails replaces mRequirement, it still points at those earlier
     * objects. Only isDeliverableOwnerChanged reads it.
     */
    List<MyDeliverablesDAO> original_deliverables=new ArrayList<>();

    Call<ResponseRequirementDetailResultDAO> call_detail=null;
    Call<ProjectsUserAccessResponseListDAO> call_users=null;
    /**
     * Rebuilt from scratch on each save attempt. PostSubmitToServer reads its owner id and owner
     * name back when it queues a default deliverable after the server accepts the sub requirement.
     */
    CreateNewProjectSubRequirementPostDAO post_requirement=null;
    /**
     * Deliverable posts gathered from the grid cell tags by GetAllDeliverableObjectToPost.
     * PostSubmitToServer may append a default deliverable, then splits the list into edits and
     * adds.
     */
    List<AddDeliverablesPostDAO> all_posts=null;

    Call<PhasesResponseDAO> call_phase =null;
    /**
     * Owner tag of the grid cell whose owner name was tapped last. UserSelected uses its stage and
     * platform names to find which deliverable gets the picked user.
     */
    DeliverableOwnerDAO selected_owner=null;
    Calendar calendar;
    /**
     * Main-looper handler created in onCreateView. The date, selection and confirmation bottom
     * sheets hand their result to it as msg.obj.
     */
    Handler mHandler;
    AlertFragmentDialog alertFragmentDialog=null;
    /**
     * Sum of the percentages of enabled grid cells. GenerateGridLayout zeroes it and rebuilds it,
     * cell watchers and checkbox toggles adjust it between rebuilds, and UpdateTotals shows it.
     */
    double total_percentage=0;
    /**
     * Count of enabled grid cells, kept up the same way as total_percentage.
     */
    int total_deliverables=0;
    boolean OnceGridGenerated=false;
    private Autocomplete mentionsAutocomplete;
    /**
     * Every persona of the project, loaded by GetAllPersonasList and used by the mention popup and
     * by highlightDescription. Replaced by a new empty list when the load fails or returns
     * nothing.
     */
    List<PersonaDAO> all_personas =new ArrayList<>();
    Call<ProjectPersonasListResultDAO> call_persona=null;
    /**
     * Personas mentioned in the description. It is filled from popup picks and from the ExtraInfo1
     * JSON of the loaded requirement, trimmed by deletePersonaFromDesc, and written back into
     * ExtraInfo1 on save.
     */
    List<PersonaDAO> personas=new ArrayList<>();
    /**
     * descCount is set to 1 after every description change and reset to 0 by
     * deletePersonaFromDesc, which drops a persona only when it reads 1. cursorPosition holds the
     * caret captured when text is being removed.
     */
    int descCount=0,cursorPosition=0;
    /**
     * Option sets loaded by GetProjectList. Until they arrive, RespectiveLoadData,
     * RespectiveLoadDataID and RespectiveLoadDataName return an empty list, 0 or "".
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Project phases loaded by GetProjectPhaseList and searched by title and by id for the phase
     * field.
     */
    List<PhasesDAO> datafilled_phase;
    /**
     * Users shared with the project. The owner dropdown shows their "First Last" names, and save
     * maps the chosen name back to a user id.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;
    /**
     * Read from the "FromDetaill" argument; getBoolean gives false when the key is absent.
     */
    boolean FromDetaill=false;
    CreateProjectRequirementCalculationAdapter calculationAdapter;
    /**
     * iSDefaultDeliverableDelete turns true when the user confirms the delete sheet; the
     * Default/Default deliverable is then deleted once the saves finish.
     * IsAllStagePlatformDisabled turns true when a selection sheet returns an empty list and the
     * requirement has no default deliverable, and it makes save fall back to the Default stage and
     * platform.
     */
    Boolean iSDefaultDeliverableDelete=false,IsAllStagePlatformDisabled=false;
    /**
     * IsFirstStateEnabled stays true until UpdateLogEfort runs; while it is true the grid shows
     * each deliverable's stored effort rather than an even share. IsFirstEdingLoading starts true
     * and silences the hours and minutes watchers. It becomes false two seconds after
     * CalculateEffortRequiremnt writes those fields, and a cell effort edit sets it true again.
     */
    boolean IsFirstStateEnabled=true,IsFirstEdingLoading=true;
    /**
     * Inputs of the even effort split: total minutes from the hours and minutes fields, and the
     * number of enabled deliverables. With 2 h 30 min and 4 enabled cells, each enabled cell gets
     * Math.round(150 / 4.0) = 38.
     */
    double total_remaining_effort_deliverables=0,distributed_totals=0;
    /**
     * Full stage and platform lists of the project, copied before the Default entries are removed
     * from it, so that GetDefaultStageOrPlatformID can still find the Default ids.
     */
    List<CreateNewProjectStagesPostDAO> project_exiting_stages=new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms=new ArrayList<>();
    /**
     * Set by the description's long-press listener, so that the next text removal skips capturing
     * the caret once.
     */
    boolean isDescLongPressed = false;

    // Both alert buttons just close the open alert dialog.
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
     * The framework re-creates fragments through this constructor, and in that case
     * parentRequirementId keeps its default of 0.
     */
    public UpdateProjectSubRequirementsFragment() {
        // Required empty public constructor
    }

    private RecyclerView.LayoutManager mCalculationLayout;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private FlexboxLayoutManager mProjectsPlatformLayout;
    private ProjectsStageAdapter projectListStageAdapter;
    private FlexboxLayoutManager mProjectsStageShownLayout;

    /**
     * View lookups for the inflated layout, built in onCreateView; every UI method here
     * dereferences it.
     */
    ViewHolder holder;

    /**
     * Shows the formatted date and keeps the raw value in the tag, because
     * AddNewProjectRequirement posts the tag, not the displayed text. mHandler calls it with the
     * picked day plus a "T00:00:00Z" time.
     */
    public void onStartDateSet(final String date_time) {

        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date_time,false));
        holder.startDate.setTag(date_time);
    }
    /**
     * Same contract as onStartDateSet, for the due date field.
     */
    public void onDueDateSet(final String date_time) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date_time,false));
        holder.dueDate.setTag(date_time);
    }



    /**
     * after < count means characters are being removed. The caret from before that removal is kept
     * in cursorPosition unless a long press has just happened. The long-press flag is cleared
     * either way, so it affects only one removal.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Remember the cursor when text is being removed
        if(after < count){
            if(!isDescLongPressed) {
                cursorPosition = holder.projectDesc.getSelectionStart();
            }
            isDescLongPressed=false;
        }
    }
    /**
     * Marks that the description changed; deletePersonaFromDesc reads this flag and clears it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        descCount=1;

    }
    /**
     * Re-renders the description with highlighted mentions, then attaches this watcher again. When
     * there is text, the caret goes to cursorPosition - 1. setSelection throws for a position
     * outside the text, and the empty catch absorbs that, so the caret then stays wherever setText
     * left it.
     */
    public void setEditText(String desc,int cursorPosition){
        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext,all_personas,personas,desc));
        holder.projectDesc.addTextChangedListener(this);
        if(Objects.requireNonNull(holder.projectDesc.getText()).toString().length()>0) {
            try{holder.projectDesc.setSelection(cursorPosition-1);}catch (Exception e){}}
        else{
            holder.projectDesc.setSelection(0);

        }

    }
    // Removes a whole persona mention ending at the cursor, or a single character otherwise.
    public String  deletePersonaFromDesc( String mValue,int cursorPosition){
        StringBuilder sb = new StringBuilder(mValue);
        boolean isMatch=false;
        PersonaDAO deletedPersona=new PersonaDAO();
        // Searches backwards from the cursor for the nearest '@'. Example: "Hi @Admin x" with
        // cursorPosition 9 gives startIndex 3 and match "@Admin". If a persona title contains
        // "Admin", the range 3 to 9 is cut, leaving "Hi  x", and the field cursorPosition drops by
        // that title's length.
        int startIndex = mValue.lastIndexOf("@", cursorPosition);
        if(startIndex!=-1) {
            String match = mValue.substring(startIndex, cursorPosition);
            StringBuilder sb1 = new StringBuilder(match);
            sb1.deleteCharAt(0);//TO REMOVE @ SYMBOL AT 0TH POSITION
            for (PersonaDAO persona : personas) {
                // This is a contains test, so a fragment such as "Ad" also matches a title
                // "Admin"; the first persona in list order wins.
                if (persona.getTitle().contains(sb1.toString())) {
                    sb.delete(startIndex, cursorPosition);//DELETE WHOLE STRING
                    this.cursorPosition = this.cursorPosition - persona.getTitle().length();
                    isMatch = true;
                    deletedPersona=persona;
                    break;
                } else {
                    isMatch = false;
                }
            }
            // The persona leaves the mention list only when a text change has happened since the
            // last call. With no match, the object passed to remove is the placeholder created at
            // the top of the method.
            if(descCount ==1){
                descCount=0;
                personas.remove(deletedPersona);
            }
            // No mention matched, so only the character before the cursor goes. On this path and
            // on the no-'@' path, cursorPosition must be at least 1, or deleteCharAt receives -1
            // and throws.
            if (!isMatch) {
                sb.deleteCharAt(cursorPosition - 1);
            }
        }else{
            sb.deleteCharAt(cursorPosition-1);
        }
        return sb.toString();
    }


    /**
     * Stores only a "type" string, which onCreate does not read. onCreate reads the project, the
     * requirement and the FromDetaill flag under their own keys, so a fragment built only through
     * this method has none of them.
     */
    public static UpdateProjectSubRequirementsFragment newInstance(String param1) {
        UpdateProjectSubRequirementsFragment fragment = new UpdateProjectSubRequirementsFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads the project and requirement under their BUNDLE_KEY names. Only the argument
     * requirement's deliverables reach original_deliverables; a requirement with null or empty
     * deliverables leaves that list empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            FromDetaill=Boolean.valueOf(((boolean) getArguments().getBoolean("FromDetaill")));
            if(mRequirement!=null&&mRequirement.getDeliverables()!=null&&mRequirement.getDeliverables().size()>0)
            original_deliverables.addAll( mRequirement.getDeliverables());
        }
    }
    int parentRequirementId=0;
    /**
     * Parent requirement id for the post; AddNewProjectRequirement sends it only when mRequirement
     * is set.
     */
    public UpdateProjectSubRequirementsFragment(int parentRequirementId) {
        this.parentRequirementId=parentRequirementId;
    }

    /**
     * Order matters. bContext and holder must exist before the toolbar, the loaders and the
     * listeners touch them. The stage and platform adapters are built before mHandler exists and
     * before UpdateRespectiveLoadDataObject reads them. The network loads start near the end and
     * fill the form as their replies come back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity is null when the fragment is not attached, and bContext then keeps its
        // earlier value.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }
        v_globale = inflater.inflate(R.layout.fragment_update_projects_requirement, container, false);
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Reapplies the stored theme overlay only when one has been set.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        // Needs mProject for the project id; with no project the call throws inside its try, and
        // only the loader is switched off.
        GetAllPersonasList();
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNewProjectRequirement();
            }
        });
        holder.projectDesc.addTextChangedListener(this);
        // Returning false lets the normal long-press handling, such as text selection, still run.
        holder.projectDesc.setOnLongClickListener(view -> {
            isDescLongPressed = true;
            return false;
        });
        // The tag holds the checked state as a Boolean, starting false from the ViewHolder.
        // Checked hides the deliverables grid and shows the no-default notice; unchecked does the
        // reverse.
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isTagged = (boolean) holder.isRelease.getTag();
                if (isTagged) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                    holder.bottom_view.setVisibility(View.VISIBLE);
                    holder.defult_del.setVisibility(View.VISIBLE);
                    holder.notdefult_del.setVisibility(View.GONE);
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                    holder.bottom_view.setVisibility(View.GONE);
                    holder.defult_del.setVisibility(View.GONE);
                    holder.notdefult_del.setVisibility(View.VISIBLE);
                    // A checked box means no deliverable grid, so any earlier confirmation to
                    // delete the default deliverable is dropped.
                    iSDefaultDeliverableDelete = false;
                    mRequirement.isRequirementHasDefaultDeliverable();
                }
            }
        });

        if (mProject != null) {
            // The full list goes into project_exiting_stages first, and only then is the "Default"
            // stage removed from the project's own list. The selection list and grid therefore
            // never show it, while its id stays findable. The name match is exact and
            // case-sensitive, and only the first Default found is removed.
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                project_exiting_stages.clear();
                List<CreateNewProjectStagesPostDAO> projectStagesPostDAOS = mProject.getProjectStages();
                project_exiting_stages.addAll(projectStagesPostDAOS);
                CreateNewProjectStagesPostDAO defaultStage = null;
                for (CreateNewProjectStagesPostDAO stageFromServerPostDAO : mProject.getProjectStages()) {
                    if (stageFromServerPostDAO.getStageName().equals("Default")) {
                        defaultStage = stageFromServerPostDAO;
                        break;

                    }
                }
                if (defaultStage != null) {
                    mProject.getProjectStages().remove(defaultStage);
                }
            }
            // Same treatment for platforms: copy the full list, then remove the first platform
            // named exactly "Default".
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                project_exiting_platforms.clear();
                List<CreateNewProjectPlatformPostDAO> platformFromServerPostDAOS = mProject.getProjectPlatforms();
                project_exiting_platforms.addAll(platformFromServerPostDAOS);
                CreateNewProjectPlatformPostDAO defaultPlatform = null;
                for (CreateNewProjectPlatformPostDAO platformFromServerPostDAO : mProject.getProjectPlatforms()) {
                    if (platformFromServerPostDAO.getPlatformName().equals("Default")) {
                        defaultPlatform = platformFromServerPostDAO;
                        break;
                    }
                }
                if (defaultPlatform != null) {
                    mProject.getProjectPlatforms().remove(defaultPlatform);
                }
            }
            // Keeps each active stage and platform, plus inactive ones that the requirement still
            // has active. For example, an inactive "Legacy" stage stays listed only if the
            // requirement's own stage of that trimmed name is active. At this point mRequirement
            // is still the argument copy.
            List<CreateNewProjectStagesPostDAO> temp_stage = new ArrayList<>();
            List<CreateNewProjectPlatformPostDAO> temp_platform = new ArrayList<>();
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO createStagePost : mProject.getProjectStages()
                     ) {
                    if (createStagePost.isActive()) {
                        temp_stage.add(createStagePost);
                    } else {
                        if(isActiveStageOrPlatormFromRequirement(createStagePost.getStageName(),"stage")){
                            temp_stage.add(createStagePost);
                        }
                    }
                }
            }
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO createPlatformPost : mProject.getProjectPlatforms()
                ) {
                    if (createPlatformPost.isActive()) {
                        temp_platform.add(createPlatformPost);
                    } else {
                        if(isActiveStageOrPlatormFromRequirement(createPlatformPost.getPlatformName(),"platform")){
                            temp_platform.add(createPlatformPost);
                        }
                    }
                }
            }
            // The old lists are emptied and replaced by the filtered ones, which the adapters
            // below receive.
            if (mProject.getProjectStages() != null)
                mProject.getProjectStages().clear();
            mProject.setProjectStages(temp_stage);
            if (mProject.getProjectPlatforms() != null)
                mProject.getProjectPlatforms().clear();
            mProject.setProjectPlatforms(temp_platform);
            // The value is true when the requirement has an active stage of the same trimmed name,
            // and that marks the stage as selected. Stages the requirement lacks start unselected.
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO stageFromServerPostDAO : mProject.getProjectStages()
                ) {
                    boolean isStageDeleted = isActiveStageOrPlatormFromRequirement(stageFromServerPostDAO.getStageName(),"stage");
                    stageFromServerPostDAO.setSelected(isStageDeleted);
                }
                // Label shows the stages string followed by the count after filtering, in
                // brackets.
                holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + mProject.getProjectStages().size() + ")");
                // The adapter gets the filtered list and this fragment as its selection listener,
                // so each toggle calls mSelected and rebuilds the grid.
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), this.bContext, this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            }
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO platformFromServerPostDAO : mProject.getProjectPlatforms()
                ) {
                    boolean isPlatformDeleted = isActiveStageOrPlatormFromRequirement(platformFromServerPostDAO.getPlatformName(),"platform");
                    platformFromServerPostDAO.setSelected(isPlatformDeleted);
                }
                holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + mProject.getProjectPlatforms().size() + ")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), this.bContext, this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }

        // One handler serves three kinds of sheet. Each try block casts msg.obj to the type it
        // expects; a mismatched cast throws ClassCastException, which that block's catch swallows,
        // so only the block matching the object's type acts. A null obj passes every cast and is
        // stopped by the null checks.
        mHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try{
                    String data= (String) msg.obj;
                    if (data!=null&&data.length()>0){
                        // Date sheet result: for "<date>_Due Date", the part before '_' gets
                        // "T00:00:00Z" appended and the label after it chooses the field. A string
                        // without '_' throws on splited[1], and the throw is ignored.
                        String[] splited = data.split("_");
                        data=splited[0]+"T00:00:00Z";
                        if (splited[1]!=null&&splited[1].equals("Start Date")){
                            onStartDateSet(data);
                        }else if (splited[1]!=null&&splited[1].equals("Due Date")){
                            onDueDateSet(data);
                        }
                    }
                }catch (Exception ignore){

                }
                try{
                    ListOfSelectionDAO listOfSelectionDAO=(ListOfSelectionDAO) msg.obj;
                    if (listOfSelectionDAO!=null){
                        // The return codes are the ones set by the select_stages (1) and
                        // select_platforms (2) listeners. The new selection goes into the adapter,
                        // the summary label is refreshed and the grid is rebuilt.
                        if (listOfSelectionDAO.getReturn_code()==1){
                            UpdateRespectiveAdapter("stage",listOfSelectionDAO.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        }else if (listOfSelectionDAO.getReturn_code()==2){
                            UpdateRespectiveAdapter("platform",listOfSelectionDAO.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }
                    }
                }catch (Exception ignore){

                }
                try{
                    AskConfirmationResultDAO confirmationResultDAO= (AskConfirmationResultDAO) msg.obj;
                    if (confirmationResultDAO!=null){
                        // OK sets the delete flag. PostSubmitToServer runs whenever a confirmation
                        // object arrives, OK or not, so declining still saves and only keeps the
                        // default deliverable.
                        if (confirmationResultDAO.isOk()){
                            iSDefaultDeliverableDelete=true;
                        }
                        PostSubmitToServer();
                    }
                }catch (Exception ignore){

                }
            }
        };
        // Requests option sets by form type. The non-empty names in this argument list include the
        // types looked up later in datafilled, such as Priority and DefaultCurrency.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("","","ProjectRequirementEnforcement","","","","","","","Priority","DefaultCurrency","","","","","","","","","","","","","","","","",""));
        if (mRequirement!=null){
            // Only an edit loads the detail; its reply replaces mRequirement and rebuilds the grid
            // and the form.
            GetProjectRequirementDetails();
        }
        // Each Requirements*Level value picks the field mode: 1 hides the row, 2 shows an optional
        // hint and 3 a mandatory hint. Any other value leaves the layout as inflated.
        // AddNewProjectRequirement applies the same codes when validating.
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
        } else if (mProject!= null && mProject.getRequirementsEndDateLevel() == 2) {
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
        }
        // Builds the sheet's rows from the adapter's full list with the current selected flags.
        // Multiple selection is on, and return code 1 routes the sheet's answer to the stage
        // branch of mHandler.
        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List list= RespectiveLoadDataObject("stage");
                ListOfSelectionDAO listObject=new ListOfSelectionDAO();
                listObject.setTitle(bContext.getString(R.string.stage));
                listObject.setReturn_code(1);
                listObject.setMultipleSelection(true);
                listObject.setList(list);
                ProjectSelectionFragmentBottomSheet hideListSheet=new ProjectSelectionFragmentBottomSheet(bContext);
                hideListSheet.SetHandler(mHandler,listObject,"toggle");
                hideListSheet.show();
            }
        });
        // Same as the stage picker, with return code 2 so the answer reaches the platform branch
        // of mHandler.
        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List list= RespectiveLoadDataObject("platform");
                ListOfSelectionDAO listObject=new ListOfSelectionDAO();
                listObject.setTitle(bContext.getString(R.string.platform));
                listObject.setReturn_code(2);
                listObject.setMultipleSelection(true);
                listObject.setList(list);
                ProjectSelectionFragmentBottomSheet hideListSheet=new ProjectSelectionFragmentBottomSheet(bContext);
                hideListSheet.SetHandler(mHandler,listObject,"toggle");
                hideListSheet.show();
            }
        });
        // Sets the "No Stage", single-name, "+n" or "All" summaries from the selection computed
        // above.
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        // An empty search, so this call shows the loader and fetches the first page of shared
        // users for the owner dropdown.
        GetProjectAccessUsers("");
        GetProjectPhaseList();
        // Active only once IsFirstEdingLoading is false. Each keystroke schedules its own run one
        // second later, using the values read at that moment; all runs fire in order, so the last
        // one decides. Each run zeroes every planned effort and splits the new total. For example,
        // hours "2" with empty minutes gives UpdateLogEfort(2, 0), which is 120 minutes.
        holder.projectHours.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!IsFirstEdingLoading){
                    if (holder.projectHours.getText().toString().length()>0){
                        int finalhours=Integer.parseInt(holder.projectHours.getText().toString());
                        int finalmins =0;
                        if (holder.projectMins.getText().toString().length()>0){
                            finalmins=Integer.parseInt(holder.projectMins.getText().toString());
                        }
                        int finalhours1=finalhours;
                        int finalmins1=finalmins;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(finalhours1,finalmins1);
                            }
                        },1000);
                    }else{
                        // An emptied hours field splits zero minutes, which leaves every cell at
                        // 0.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(0,0);
                            }
                        },1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of the hours watcher, driven by the minutes field, with the same one-second
        // delayed reset and split.
        holder.projectMins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!IsFirstEdingLoading){
                    if (holder.projectMins.getText().toString().length()>0){
                        int finalmins=Integer.parseInt(holder.projectMins.getText().toString());
                        int finalhours=0;
                        if (holder.projectHours.getText().toString().length()>0){
                            finalhours=Integer.parseInt(holder.projectHours.getText().toString());
                        }
                        int finalhours1=finalhours;
                        int finalmins1=finalmins;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(finalhours1,finalmins1);
                            }
                        },1000);
                    }else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(0,0);
                            }
                        },1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // For an existing requirement, isWithDeliverable false shows the release box checked with
        // the grid hidden; true shows it unchecked with the grid.
        if (mRequirement!=null){
            if (!mRequirement.isWithDeliverable()){
                holder.isRelease.setTag(true);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                holder.bottom_view.setVisibility(View.GONE);
                holder.defult_del.setVisibility(View.GONE);
                holder.notdefult_del.setVisibility(View.VISIBLE);
            }else{
                holder.isRelease.setTag(false);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                holder.bottom_view.setVisibility(View.VISIBLE);
                holder.defult_del.setVisibility(View.VISIBLE);
                holder.notdefult_del.setVisibility(View.GONE);
            }
        }
        setTextViewDrawableColor();
        return v_globale;
    }
    /**
     * Adds the project's personas to all_personas and, when any arrive, attaches an '@' mention
     * popup to the description. An unsuccessful HTTP status changes nothing; a failure or an
     * exception leaves an empty list and no popup.
     */
    public void GetAllPersonasList(){
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            // prepare call
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO post = ProjectApplication.getInstance().GetProjectPersonasPost();
            post.setProjectId(mProject.getProjectId());
            call_persona = projectAPI.GetAllPersonas(post);
            //asynchronous call
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()){
                        if(response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if(response.body()!=null && response.body().getResult()!=null
                                && response.body().getResult()!=null
                                && response.body().getResult().size()>0){

                            all_personas.addAll(response.body().getResult());
                            /////// SHOW MENTION IF APPLICABLE ////////
                            ColorDrawable background = new ColorDrawable(Color.WHITE);
                            float elevation = 6f;

                            // The popup opens after '@' and filters on the text typed after it.
                            CharPolicy policy = new CharPolicy('@');
                            UserPresenter presenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback<PersonaDAO> callback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {
                                    // Example: with "@Ad" typed, the query range is [1,3]. Picking
                                    // "Admin" replaces that range, giving "@Admin", and the color
                                    // span runs from 0 to 6 so the '@' is colored too. The pick is
                                    // appended to personas, which becomes ExtraInfo1 on save.
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    if (range == null) return false;
                                    int start = range[0];
                                    int end = range[1];


                                    String text = item.getTitle();
                                    editable.replace(start, end, text);
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)),
                                            start-1,start+text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    //ADD Tag
                                    personas.add(item);
                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean shown) {

                                }
                            };

                            mentionsAutocomplete = Autocomplete.on(holder.projectDesc)
                                    .with(elevation)
                                    .with(background)
                                    .with(policy)
                                    .with(presenter)
                                    .with(callback)
                                    .build();
                        }
                        else{
                            all_personas = new ArrayList<PersonaDAO>();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    StopLoader();
                    all_personas = new ArrayList<PersonaDAO>();
                }
            });
        }
        catch (Exception e){
            StopLoader();
            all_personas = new ArrayList<PersonaDAO>();
        }
    }

    /**
     * Setup Color of Materialize Editext Style
     */
    private void setTextViewDrawableColor() {
        // Colour the Drawable
        for (Drawable drawable : holder.projectDeliverableType.getCompoundDrawablesRelative()) {
            // Tints each compound drawable of the deliverable type field gray. SRC_IN keeps the
            // icon's shape and replaces its colors; empty slots are skipped.
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(
                        ContextCompat.getColor(holder.projectDeliverableType.getContext(),R.color.gray),
                        PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Applies the style over the activity theme, with force set to true, and stores the id
     * globally. Nothing happens while the fragment is detached or bContext is unset.
     */
    public void SetTheme(int themeId){
        if(bContext!=null && isAdded()){
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    /**
     * The title reads as update when a requirement is present and as create otherwise; the
     * right-hand button is hidden but keeps its space.
     */
    private void SetUpToolbar(){
        holder.toolbar.setVisibility(View.VISIBLE);

        if(mRequirement!=null){
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_requirement));
        }
        else{
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
        }

        holder.ibToolbarBack.setVisibility(View.VISIBLE);

        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);


        // For Arabic, the back arrow is turned 180 degrees so it points the right way in a
        // right-to-left layout.
        if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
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
     * Turn ON Loader
     */
    public void StartLoader(){
        // All loads share this one progress bar, so the first reply to return hides it even while
        // other requests are still running.
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Turn OFF Loader
     */
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }
    /**
     * Called by the platform adapter when an item is toggled; rebuilding the grid picks up the new
     * selection.
     */
    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO data) {
        if(data!=null){
            GenerateGridLayout();
        }
    }

    /**
     * Called by the stage adapter when an item is toggled; the grid is rebuilt for the same
     * reason.
     */
    @Override
    public void mSelected(CreateNewProjectStagesPostDAO data) {
        if(data!=null){
            GenerateGridLayout();
        }
    }

    /**
     * Validates the form, builds the sub requirement post and submits it.
     */
    private void AddNewProjectRequirement() {
        // The previous attempt's post is discarded. Every save builds a fresh one, so nothing set
        // during a failed validation carries over.
        if (post_requirement != null) {
            post_requirement = null;
        }
        post_requirement = new CreateNewProjectSubRequirementPostDAO();

        if (mRequirement != null) {
            // Editing keeps the requirement's id, dependency links and sort index, and sends the
            // parent id from the constructor. A new item starts with zero revenue, zero actual
            // revenue and zero actual cost.
            post_requirement.setParentRequirementId(parentRequirementId);
            post_requirement.setRequirementId(mRequirement.getRequirementId());
            post_requirement.setPlannedCost(mRequirement.getPlannedCost());
            post_requirement.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
            post_requirement.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post_requirement.setDependencyType(mRequirement.getDependencyType());
            post_requirement.setDependentRequirementId(mRequirement.getDependentRequirementId());
        } else {
            post_requirement.setPlannedRevenue(0.0);
            post_requirement.setActualRevenue(0.0);
            post_requirement.setActualCost(0.0);
        }

        //Deliverable Type
        if (holder.projectDeliverableType.getText().toString().length() > 0) {
            // The id comes from the DeliverableType option set by exact name, and is 0 when no
            // entry matches or the sets have not loaded. An empty field falls back to "One Time"
            // with id 1.
            post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
            post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",
                    holder.projectDeliverableType.getText().toString()));
        } else {
            post_requirement.setDeliverableType("One Time");
            post_requirement.setDeliverableTypeId(1);
        }

        // mProject must be set here; its id is sent for both create and update.
        post_requirement.setProjectId(mProject.getProjectId());
        if (mRequirement != null) {
            post_requirement.setSortIndex(mRequirement.getSortIndex());
        }

        //Title
        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        }
        // Validation stops at the first failing field and shows that field's error. Fields already
        // passed have their errors cleared, while errors on fields after the failing one stay as
        // they were.
        holder.projectNameLabel.setErrorEnabled(false);
        post_requirement.setTitle(holder.projectName.getText().toString());

        //Description
        if (holder.projectDesc.getText().toString().length() == 0) {
            holder.projectDescLabel.setErrorEnabled(true);
            holder.projectDescLabel.setErrorIconDrawable(null);
            holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        }
        holder.projectDescLabel.setErrorEnabled(false);
        post_requirement.setDescription(holder.projectDesc.getText().toString());

        //Personas
        List<PersonaDAO> persona_list = new ArrayList<>(personas);
        // Copies the mentioned personas into id and title pairs and stores them as JSON in
        // ExtraInfo1, the field GetProjectRequirementDetails reads them back from.
        List<PersonaSmallDAO> small_personas = new ArrayList<>();
        for (PersonaDAO persona : persona_list) {
            PersonaSmallDAO small = new PersonaSmallDAO();
            small.setTitle(persona.getTitle());
            small.setPersonaId(persona.getPersonaId());
            small_personas.add(small);
        }
        PersonaSettingObjectDAO personaSetting = new PersonaSettingObjectDAO();
        personaSetting.setPersonas(small_personas);
        post_requirement.setExtraInfo1(personaSetting.toJson());
        post_requirement.setExtraInfo2("");

        //Priority
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        }
        holder.projectGroupLabel.setErrorEnabled(false);
        // Priority is required. Its id is looked up by exact name in the Priority set, and the
        // same id is written to both priority and state.
        post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());

        //Revenue (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0.0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            // Revenue at level 2: an empty field sends 0.0. When the project still has remaining
            // revenue, the input may not exceed it; remaining 500 with input 600 shows the
            // less-or-equal message with 500 and stops. With remaining revenue of 0 or less, any
            // amount passes. Text that does not parse counts as 0 for the check, and the revenue
            // is then left unset.
            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0.0);
            } else if (mProject.getRemainingRevenue() > 0.0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingRevenue()));
                    return;
                }
                holder.projectReviewLabel.setErrorEnabled(false);
                try {
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectReviewLabel.setErrorEnabled(false);
                try {
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            // Level 3 requires a value, then applies the same remaining-revenue cap as level 2.
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setErrorEnabled(true);
                holder.projectReviewLabel.setErrorIconDrawable(null);
                holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));
                return;
            }
            if (mProject.getRemainingRevenue() > 0.0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingRevenue()));
                    return;
                }
                holder.projectReviewLabel.setErrorEnabled(false);
                try {
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectReviewLabel.setErrorEnabled(false);
                try {
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        }

        //Cost (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            // Cost follows the same rules as revenue, checked against the project's remaining
            // cost.
            post_requirement.setBudgetedCost(0.0);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0.0);
            } else if (mProject.getRemainingCost() > 0.0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingCost()));
                    return;
                }
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setErrorEnabled(true);
                holder.projectCostLabel.setErrorIconDrawable(null);
                holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));
                return;
            }
            if (mProject.getRemainingCost() > 0.0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingCost()));
                    return;
                }
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        }

        //Efforts (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            // Effort at level 2: both fields empty sends 0 hours and 0 minutes. Filling only one
            // field is an error on the other, and its message quotes the project's total effort
            // minutes or hours.
            if (holder.projectHours.getText().toString().length() == 0
                    && holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            } else {
                if (holder.projectHours.getText().toString().length() > 0
                        && holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getEffortMins()));
                    return;
                }
                if (holder.projectHours.getText().toString().length() == 0
                        && holder.projectMins.getText().toString().length() > 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getEffortHours()));
                    return;
                }
                //Compare in minutes
                int total_mins = 0;
                // Both fields are compared as minutes against the project's remaining effort.
                // Example: 3 h 15 min is 195 and a remaining 2 h 50 min is 170, so both fields get
                // errors. Unlike revenue and cost there is no exemption when nothing remains: with
                // 0 remaining, any effort above 0 fails. If a field does not parse, the total
                // stays 0 and passes.
                int remaining_mins;
                try {
                    total_mins = Integer.parseInt(holder.projectHours.getText().toString()) * 60
                            + Integer.parseInt(holder.projectMins.getText().toString());
                    remaining_mins = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                } catch (Exception e) {
                    remaining_mins = 0;
                }
                if (total_mins > remaining_mins) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingEffortHours()));
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingEffortMins()));
                    return;
                }
                holder.projectEffortHoursLabel.setErrorEnabled(false);
                holder.projectEffortMinsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                    post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // Level 3 needs both fields; every empty one gets its own error before the method
            // returns.
            if (holder.projectHours.getText().toString().length() == 0
                    || holder.projectMins.getText().toString().length() == 0) {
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
            }
            if (holder.projectHours.getText().toString().length() > 0
                    && holder.projectMins.getText().toString().length() == 0) {
                holder.projectEffortMinsLabel.setErrorEnabled(true);
                holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getEffortMins()));
                return;
            }
            if (holder.projectHours.getText().toString().length() == 0
                    && holder.projectMins.getText().toString().length() > 0) {
                holder.projectEffortHoursLabel.setErrorEnabled(true);
                holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getEffortHours()));
                return;
            }
            //Compare in minutes
            int total_mins = 0;
            int remaining_mins;
            try {
                total_mins = Integer.parseInt(holder.projectHours.getText().toString()) * 60
                        + Integer.parseInt(holder.projectMins.getText().toString());
                remaining_mins = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
            } catch (Exception e) {
                remaining_mins = 0;
            }
            // Same minutes comparison as level 2; 0 remaining rejects any nonzero effort.
            if (total_mins > remaining_mins) {
                holder.projectEffortHoursLabel.setErrorEnabled(true);
                holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getRemainingEffortHours()));
                holder.projectEffortMinsLabel.setErrorEnabled(true);
                holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getRemainingEffortMins()));
                return;
            }
            holder.projectEffortHoursLabel.setErrorEnabled(false);
            holder.projectEffortMinsLabel.setErrorEnabled(false);
            try {
                post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
            } catch (Exception ignored) {
            }
        }

        //Points (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            // Points at level 2: an empty field sends 0. With remaining points above 0, a decimal
            // is rounded, so 12.6 becomes 13. In the other branches the text is parsed as an
            // integer, and a parse failure leaves the points unset.
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);
            } else if (mProject.getRemainingPoints() > 0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectPoints.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingPoints()) {
                    holder.projectPointsLabel.setErrorEnabled(true);
                    holder.projectPointsLabel.setErrorIconDrawable(null);
                    holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingPoints()));
                    return;
                }
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints((int) Math.round(Double.parseDouble(holder.projectPoints.getText().toString())));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            // Level 3 requires points, then caps them at the remaining points when any remain.
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setErrorEnabled(true);
                holder.projectPointsLabel.setErrorIconDrawable(null);
                holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));
                return;
            }
            if (mProject.getRemainingPoints() > 0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectPoints.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingPoints()) {
                    holder.projectPointsLabel.setErrorEnabled(true);
                    holder.projectPointsLabel.setErrorIconDrawable(null);
                    holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingPoints()));
                    return;
                }
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        }

        //Start Date (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            // The posted date is the tag set by onStartDateSet or UpdateViewAccordingly, not the
            // displayed text. Level 2 with no date sends an empty string.
            if (holder.startDate.getText().toString().length() == 0) {
                post_requirement.setStartDate("");
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                post_requirement.setStartDate((String) holder.startDate.getTag());
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            if (holder.startDate.getText().toString().length() == 0) {
                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;
            }
            holder.startDateLabel.setErrorEnabled(false);
            post_requirement.setStartDate((String) holder.startDate.getTag());
        }

        //Due Date (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            // Same rules for the due date, using the due date field's tag.
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                post_requirement.setEndDate((String) holder.dueDate.getTag());
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;
            }
            holder.dueDateLabel.setErrorEnabled(false);
            post_requirement.setEndDate((String) holder.dueDate.getTag());
        }

        //Due date must not be before start date
        if (holder.startDate.getText().toString().length() > 0 && holder.dueDate.getText().toString().length() > 0) {
            // Runs whatever the date levels are, as long as both fields show text, and compares
            // the raw tags.
            String start_tag = (String) holder.startDate.getTag();
            String due_tag = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(start_tag, due_tag)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                return;
            }
            holder.dueDateLabel.setErrorEnabled(false);
        }

        //Owner
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        }
        holder.projectOwnerNameLabel.setErrorEnabled(false);
        // Owner is required. Its id is that of the first shared user whose "First Last" matches
        // the text exactly, or 0; the field starts with the current user's name.
        post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
        post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());

        //Phase
        if (holder.projectPhaseName.getText().toString().length() == 0) {
            // Phase is optional, and an empty field sends 0. Otherwise the id comes from a
            // case-insensitive title match, with the last matching phase winning, or 0.
            post_requirement.setPhaseId(0);
        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }

        // Replaces any planned cost copied from the requirement above, so 0.0 is posted.
        post_requirement.setPlannedCost(0.0);
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        holder.listshow_error.setVisibility(View.GONE);

        //Stages
        if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0) {
            // Every stage in the adapter gets an action from SetStageAction, an active flag equal
            // to its selected flag, and the requirement's stage ids when the requirement has a
            // stage of that name. Only actions 2 and 3 are sent, meaning stages whose selection
            // differs from the requirement's active state. For example, "QA" active in the
            // requirement and now unselected goes with action 2.
            List<CreateNewProjectStagesPostDAO> allItemList = projectListStageAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : allItemList) {
                    stage.setAction(SetStageAction(stage));
                    stage.setActive(stage.isSelected());
                    ProjectRequirementsStagesPostDAO reqStage = GetRequiremetnStage(stage.getStageName());
                    if (reqStage != null) {
                        stage.setRequirementId(reqStage.getRequirementId());
                        stage.setRequirementStageId(reqStage.getRequirementStageId());
                    }
                }
            }
            //Only send changed stages
            List<CreateNewProjectStagesPostDAO> changed_stages = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : allItemList) {
                    if (stage.getAction() > 1) {
                        changed_stages.add(stage);
                    }
                }
            }
            post_requirement.setStages(changed_stages);
        } else {
            post_requirement.setStages(new ArrayList<>());
        }

        //Platforms
        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0) {
            // Same processing for platforms, using SetPlatformAction and the requirement's
            // platforms.
            List<CreateNewProjectPlatformPostDAO> allItemList = projectListPlatformAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO platform : allItemList) {
                    platform.setAction(SetPlatformAction(platform));
                    platform.setActive(platform.isSelected());
                    ProjectRequirementsPlatformPostDAO reqPlatform = GetRequiremetnPlatform(platform.getPlatformName());
                    if (reqPlatform != null) {
                        platform.setProjectPlatformId(reqPlatform.getRequirementPlatformId());
                        platform.setRequirementId(reqPlatform.getRequirementId());
                    }
                }
            }
            //Only send changed platforms
            List<CreateNewProjectPlatformPostDAO> changed_platforms = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO platform : allItemList) {
                    if (platform.getAction() > 1) {
                        changed_platforms.add(platform);
                    }
                }
            }
            post_requirement.setPlatforms(changed_platforms);
        } else {
            post_requirement.setPlatforms(new ArrayList<>());
        }

        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        // A checked release box sends the sub requirement without deliverables.
        boolean isRelease = (Boolean) holder.isRelease.getTag();
        if (isRelease) {
            post_requirement.setWithDeliverable(false);
        } else {
            post_requirement.setWithDeliverable(true);
        }

        // Collects the grid's deliverables. False means the percentage total is over 100 without
        // the release box, and the save stops here.
        if (!GetAllDeliverableObjectToPost()) {
            return;
        }

        //Any enabled deliverable?
        boolean hasEnabledDeliverable = false;
        if (all_posts != null && all_posts.size() > 0) {
            for (AddDeliverablesPostDAO deliverable : all_posts) {
                if (deliverable.isEnabled()) {
                    hasEnabledDeliverable = true;
                    break;
                }
            }
        }

        //Fall back to the default stage and platform
        if ((isRelease || !hasEnabledDeliverable || IsAllStagePlatformDisabled)
                && !mRequirement.isRequirementHasDefaultDeliverable()) {
            // When no real deliverable will be used (release box checked, nothing enabled, or a
            // selection sheet came back empty) and the requirement has no default deliverable yet,
            // the stage and platform lists are replaced by one Default entry each at 100 percent
            // with action 1. Their ids come from the lists saved before Default was removed, or 0.
            // mRequirement must be non-null here.
            post_requirement.getStages().clear();
            CreateNewProjectStagesPostDAO defaultStage = new CreateNewProjectStagesPostDAO();
            defaultStage.setProjectId(mProject.getProjectId());
            defaultStage.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
            defaultStage.setActive(true);
            defaultStage.setAction(1);
            defaultStage.setSortIndex(0);
            defaultStage.setStageName("Default");
            defaultStage.setOldStageName("Default");
            defaultStage.setStagePercentage(100);
            post_requirement.getStages().add(defaultStage);

            post_requirement.getPlatforms().clear();
            CreateNewProjectPlatformPostDAO defaultPlatform = new CreateNewProjectPlatformPostDAO();
            defaultPlatform.setProjectId(mProject.getProjectId());
            defaultPlatform.setProjectPlatformId(GetDefaultStageOrPlatformID("platform"));
            defaultPlatform.setActive(true);
            defaultPlatform.setAction(1);
            defaultPlatform.setSortIndex(0);
            defaultPlatform.setPlatformName("Default");
            defaultPlatform.setOldPlatformName("Default");
            defaultPlatform.setPlatformPercentage(100);
            post_requirement.getPlatforms().add(defaultPlatform);
        }

        //Ask before removing the default deliverable
        if (!isRelease && hasEnabledDeliverable && mRequirement.isRequirementHasDefaultDeliverable()) {
            // Enabled deliverables would replace an existing default deliverable, so the user is
            // asked first. The answer comes back through mHandler, which calls PostSubmitToServer;
            // returning here keeps the post from going out twice.
            ConfirmDeleteFragmentBottomSheet sheet = new ConfirmDeleteFragmentBottomSheet(bContext);
            sheet.SetHandler(mHandler, bContext.getString(R.string.delete_),
                    bContext.getString(R.string.sure_delete_default_deliverable), "deliverable",
                    bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_),
                    new AskConfirmationResultDAO());
            sheet.show();
            return;
        }

        PostSubmitToServer();
    }

    // Builds the stage x platform deliverables grid and wires its inputs and toggles.
    private void GenerateGridLayout() {
        // Only the selected stages and platforms are drawn, each sorted by sortIndex: one block
        // per stage with a label row, and one cell row per platform. Two stages and three
        // platforms give 2 blocks and 6 cells. The totals are zeroed and rebuilt from the cells.
        if (mProject != null) {

            total_percentage = 0;
            total_deliverables = 0;
            // Old cells and their watchers are dropped; everything is rebuilt from the model in
            // mRequirement.
            holder.horizental_view.removeAllViews();
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
            List<CreateNewProjectStagesPostDAO> projectStages = null;
            if (projectListStageAdapter != null) {
                projectStages = projectListStageAdapter.getAllSelectedItemList();
                if (projectStages != null && projectStages.size() > 0) {
                    // Sorts the list returned by the adapter in place.
                    Collections.sort(projectStages, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO lhs, CreateNewProjectStagesPostDAO rhs) {
                            return Integer.compare(lhs.getSortIndex(), rhs.getSortIndex());
                        }
                    });
                }
            }

            List<CreateNewProjectPlatformPostDAO> platformItems = null;
            if (projectListPlatformAdapter != null) {
                platformItems = projectListPlatformAdapter.getAllSelectedItemList();
                if (platformItems != null && platformItems.size() > 0) {
                    Collections.sort(platformItems, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO lhs, CreateNewProjectPlatformPostDAO rhs) {
                            return Integer.compare(lhs.getSortIndex(), rhs.getSortIndex());
                        }
                    });
                }
            }
            // The margins are in pixels: left, top, right, bottom.
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 20, 27, 10);

            if (projectStages != null && projectStages.size() > 0) {
                for (final CreateNewProjectStagesPostDAO project_stage_item : projectStages) {

                    View view = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                    TableLayout table_view = view.findViewById(R.id.table_view_2);

                    TableRow tableRow = new TableRow(bContext);

                    View view2 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
                    TextView label = view2.findViewById(R.id.grid_label);
                    if (project_stage_item.getStageName() != null) {
                        label.setText(project_stage_item.getStageName());
                    } else {
                        label.setText("");
                    }


                    tableRow.addView(label, params);

                    TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                    table_view.addView(tableRow, params2);

                    if (platformItems != null && platformItems.size() > 0) {
                        for (final CreateNewProjectPlatformPostDAO createNewProjectPlatformPostDAO : platformItems) {

                            TableRow tableRow2 = new TableRow(bContext);

                            View view3 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
                            final EditText editText = view3.findViewById(R.id.editable_view);
                            final TextView title = view3.findViewById(R.id.title);
                            final ImageView isEnabled = view3.findViewById(R.id.isEnabled);
                            final EditText editText_efort = view3.findViewById(R.id.editable_effort);
                            final TextView owner_name = view3.findViewById(R.id.owner_name);
                            final LinearLayout efforts_layout = view3.findViewById(R.id.effort_row);

                            // A hidden effort level hides each cell's effort input.
                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                efforts_layout.setVisibility(View.GONE);
                            } else {

                                efforts_layout.setVisibility(View.VISIBLE);

                            }
                            // The post object for this cell. It ends up as the tag of the cell's
                            // percentage field, where GetAllDeliverableObjectToPost collects it.
                            AddDeliverablesPostDAO deliverable = new AddDeliverablesPostDAO();
                            if (mRequirement != null) {
                                deliverable.setRequirementId(mRequirement.getRequirementId());
                            } else {
                                deliverable.setRequirementId(0);
                            }
                            // Matches by stage and platform names. When none exists,
                            // GetDeliverable creates a disabled placeholder with id 0 and appends
                            // it to the requirement's list. It never returns null, so the copy
                            // below always runs.
                            MyDeliverablesDAO myDeliverablesDAO = GetDeliverable(project_stage_item.getProjectStageId(), project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getProjectPlatformId(), createNewProjectPlatformPostDAO.getPlatformName());
                            if (myDeliverablesDAO != null) {
                                deliverable.setDeliverableType("One Time");
                                deliverable.setDeliverableTypeId(1);
                                deliverable.setDeliverableId(myDeliverablesDAO.getDeliverableId());
                                deliverable.setStageId(myDeliverablesDAO.getStageId());
                                deliverable.setStageName(myDeliverablesDAO.getStageName());
                                deliverable.setPlatformId(myDeliverablesDAO.getPlatformId());
                                deliverable.setPlatformName(myDeliverablesDAO.getPlatformName());

                                deliverable.setUserChanged(myDeliverablesDAO.isUserChanged());
                                createNewProjectPlatformPostDAO.setEnabled(myDeliverablesDAO.isEnabled());
                                deliverable.setEnabled(myDeliverablesDAO.isEnabled());

                                // Negative values become 0, and costs and efforts are cut to whole
                                // numbers, so 12.9 becomes 12.
                                if (myDeliverablesDAO.getRevenue() > 0) {
                                    deliverable.setRevenue(myDeliverablesDAO.getRevenue());
                                } else {
                                    deliverable.setRevenue(0);
                                }

                                if (myDeliverablesDAO.getPlannedCost() > 0) {
                                    deliverable.setPlannedCost((int) myDeliverablesDAO.getPlannedCost());
                                } else {
                                    deliverable.setPlannedCost(0);
                                }

                                if (myDeliverablesDAO.getBudgetedCost() > 0) {
                                    deliverable.setBudgetedCost((int) myDeliverablesDAO.getBudgetedCost());
                                } else {
                                    deliverable.setBudgetedCost(0);
                                }

                                if (myDeliverablesDAO.getActualCost() > 0) {
                                    deliverable.setActualCost((int) myDeliverablesDAO.getActualCost());
                                } else {
                                    deliverable.setActualCost(0);
                                }

                                if (myDeliverablesDAO.getPlannedEffort() > 0) {
                                    deliverable.setPlannedEffort((int) myDeliverablesDAO.getPlannedEffort());
                                } else {
                                    deliverable.setPlannedEffort(0);
                                }

                                if (myDeliverablesDAO.getActualEffort() > 0) {
                                    deliverable.setActualEffort((int) myDeliverablesDAO.getActualEffort());
                                } else {
                                    deliverable.setActualEffort(0);
                                }

                                if (myDeliverablesDAO.getSprintId() > 0) {
                                    deliverable.setSprintId(myDeliverablesDAO.getSprintId());
                                } else {
                                    deliverable.setSprintId(0);
                                }
                                if (myDeliverablesDAO.getSprintName() != null) {
                                    deliverable.setSprintName(myDeliverablesDAO.getSprintName());
                                } else {
                                    deliverable.setSprintName("");
                                }
                            }
                            // The checkbox state comes from the model. The tag mirrors it as a
                            // Boolean that every handler in this cell reads.
                            if (myDeliverablesDAO.isEnabled()) {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                isEnabled.setTag(true);
                                deliverable.setEnabled(true);
                            } else {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                isEnabled.setTag(false);
                                deliverable.setEnabled(false);
                            }

                            // A saved deliverable keeps its own percentage. A new pair gets stage
                            // percentage times platform percentage over 100, so 40 and 50 give 20.
                            double percentage = GetPercentage(project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName(), project_stage_item.getStagePercentage(), createNewProjectPlatformPostDAO.getPlatformPercentage());
                            deliverable.setSortIndex(0);
                            deliverable.setPercentage(percentage);
                            // The owner comes from the requirement's deliverable when it has a
                            // name, and otherwise from the project's default owner for that pair.
                            // With neither, the cell shows no name and posts owner 0.
                            DeliverableOwnerDAO deliverableOwner = GetDeliverableOwner(project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName());
                            if (deliverableOwner != null) {
                                deliverable.setOwnerId(deliverableOwner.getOwnerId());
                                deliverable.setOwnerName(deliverableOwner.getOwnerName());
                                owner_name.setText(deliverable.getOwnerName());
                                owner_name.setTag(deliverableOwner);
                            } else {
                                deliverable.setOwnerId(0);
                                deliverable.setOwnerName("");
                            }
                            if (!(boolean) isEnabled.getTag()) {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            } else {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
                            }
                            // Disabled cells ignore taps. Otherwise the cell's owner tag is
                            // remembered and the user picker opens with request code 10;
                            // UserSelected later updates the deliverable whose names match the
                            // remembered tag.
                            owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!(boolean) isEnabled.getTag()) {
                                        return;
                                    }
                                    try {
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception ex) {
                                    }
                                    Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 10);
                                }
                            });

                            // While IsFirstStateEnabled is true, the stored effort is shown. After
                            // UpdateLogEfort, enabled cells get the even share (150 minutes over 4
                            // gives 38), while disabled cells keep their stored value, which is 0
                            // after ResetLogEffort. The result is written back into the model.
                            Integer temp_plannedEffort = new Integer("0");
                            temp_plannedEffort = deliverable.getPlannedEffort();
                            if (!IsFirstStateEnabled) {
                                if ((boolean) isEnabled.getTag()) {
                                    if (!IsFirstStateEnabled) {
                                        double eeffortsmin = total_remaining_effort_deliverables / distributed_totals;
                                        temp_plannedEffort = (int) Math.round(eeffortsmin);
                                    }
                                }
                                SetDeliverableEffort(temp_plannedEffort, project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName());
                                deliverable.setPlannedEffort(temp_plannedEffort);
                            }


                            // Set before the watcher is attached, so filling the cell is not
                            // counted as an edit.
                            editText_efort.setText("" + Math.round(temp_plannedEffort));
                            editText_efort.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Reads the post object from the percentage field's tag,
                                    // stores the typed effort there and in the model, and marks
                                    // saved deliverables as user-changed. IsFirstEdingLoading goes
                                    // true so the hours and minutes writes that follow do not
                                    // trigger a redistribution; two seconds later the enabled
                                    // efforts are summed back into those fields. Empty or
                                    // non-numeric text changes nothing.
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                            if (value != null) {

                                                value.setPlannedEffort(Integer.parseInt(s.toString()));
                                                SetDeliverableEffort(Integer.parseInt(s.toString()), project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName());
                                                if (value.getDeliverableId() > 0) {
                                                    value.setUserChanged(true);
                                                    setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                                }
                                                IsFirstEdingLoading = true;
                                                editText.setTag(value);
                                                Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GetEffortUpdateRequirementEffort();
                                                    }
                                                }, 2000);
                                            }

                                        }

                                    } catch (Exception ex) {
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            // Also set before its watcher is attached, for the same reason.
                            editText.setText(ProjectsShared.getInstance().getDecimalRound(percentage));
                            title.setText(createNewProjectPlatformPostDAO.getPlatformName());


                            // Only enabled cells count toward the total percentage and the
                            // deliverable count.
                            if (myDeliverablesDAO.isEnabled())
                                total_percentage += percentage;
                            if ((boolean) isEnabled.getTag()) {
                                total_deliverables++;
                            }

                            if ((boolean) isEnabled.getTag()) {
                                editText.setEnabled(true);
                                editText.setTextColor(bContext.getResources().getColor(R.color.black));

                                editText_efort.setEnabled(true);
                                editText_efort.setTextColor(bContext.getResources().getColor(R.color.black));
                            } else {
                                // Disabled cells are grayed out and cannot be edited.
                                editText.setEnabled(false);
                                editText.setTextColor(bContext.getResources().getColor(R.color.gray));

                                editText_efort.setEnabled(false);
                                editText_efort.setTextColor(bContext.getResources().getColor(R.color.gray));
                            }
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Keeps total_percentage consistent by removing the cell's old
                                    // value before adding the new one. Example: total 60 with this
                                    // cell at 20; typing 35 gives 60 - 20 + 35 = 75. Clearing the
                                    // field leaves the last value in place.
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                            if (value != null) {
                                                total_percentage -= value.getPercentage();
                                                value.setPercentage(Double.parseDouble(s.toString()));
                                                if (value.getDeliverableId() > 0) {
                                                    value.setUserChanged(true);
                                                    setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                                }
                                                editText.setTag(value);
                                                total_percentage += value.getPercentage();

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


                            // Flips the checkbox, the platform item's flag and the model's enabled
                            // state, and marks saved deliverables as user-changed. It then
                            // rebuilds the whole grid, which reads the enabled states back from
                            // the model and recomputes the totals.
                            isEnabled.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ((boolean) isEnabled.getTag()) {
                                        createNewProjectPlatformPostDAO.setEnabled(false);
                                        editText.setEnabled(false);
                                        isEnabled.setTag(false);
                                        AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                        if (value != null) {
                                            setCheckBoxEnabled(value.getStageName(), value.getPlatformName(), false);
                                            value.setEnabled(false);
                                            if (value.getDeliverableId() > 0) {
                                                value.setUserChanged(true);
                                                setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                            }
                                            editText.setTag(value);
                                            total_percentage -= value.getPercentage();
                                            total_deliverables--;

                                            UpdateTotals();
                                            GenerateGridLayout();
                                        }

                                    } else {

                                        createNewProjectPlatformPostDAO.setEnabled(true);
                                        editText.setEnabled(true);
                                        isEnabled.setTag(true);
                                        AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                        if (value != null) {
                                            setCheckBoxEnabled(value.getStageName(), value.getPlatformName(), true);
                                            if (value.getDeliverableId() > 0) {
                                                value.setUserChanged(true);
                                                setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                            }
                                            value.setEnabled(true);
                                            editText.setTag(value);
                                            total_percentage += value.getPercentage();
                                            total_deliverables++;

                                            UpdateTotals();
                                            GenerateGridLayout();

                                        }
                                    }

                                }
                            });
                            // Carries a user-changed mark already on the model entry into the
                            // post, so edits survive grid rebuilds.
                            if (!deliverable.isUserChanged()) {
                                boolean isUserChanged = getIsUserChange(deliverable.getStageName(), deliverable.getPlatformName());
                                deliverable.setUserChanged(isUserChanged);
                            }
                            // Later cell watchers and GetAllDeliverableObjectToPost all read the
                            // post object back from this tag.
                            editText.setTag(deliverable);
                            tableRow2.addView(view3, params);
                            TableLayout.LayoutParams params4 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                            table_view.addView(tableRow2, params4);


                        }
                    }
                    holder.horizental_view.addView(view);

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
        // With stages and platforms both disabled, the project has a single implicit deliverable,
        // so the totals read 100% and 1 and the bottom section is hidden.
        if (mProject != null && !mProject.isStagesEnabled() && !mProject.isPlatformsEnabled()) {
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_value.setText("100%");
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            holder.total_deliverables.setText("1");
            holder.bottom_view.setVisibility(View.GONE);

        }

    }

    // Converts the logged hours and minutes to minutes and redistributes them over the grid.
    private void UpdateLogEfort(int hours, int mins) {
        // 2 h 30 min gives 150 minutes. Turning IsFirstStateEnabled off makes the rebuilt grid
        // give each enabled cell an equal share of that total.
        total_remaining_effort_deliverables = hours * 60 + mins;
        IsFirstStateEnabled = false;
        NoOfDelvierableCreating();
        GenerateGridLayout();
    }

    /**
     * Sums the planned effort, in minutes, of enabled deliverables in the model and writes it back
     * as hours and minutes.
     */
    private void GetEffortUpdateRequirementEffort() {
        int temp_total_efforts = 0;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO deliverablesDAO : mRequirement.getDeliverables()) {
                if (deliverablesDAO.isEnabled()) {
                    temp_total_efforts += deliverablesDAO.getPlannedEffort();
                }
            }
        }
        CalculateEffortRequiremnt(temp_total_efforts);
    }

    private void CalculateEffortRequiremnt(int total_min) {
        // Integer division already drops the remainder, so 152 minutes gives 2 and 32. Setting the
        // text fires the hours and minutes watchers, which stay idle because IsFirstEdingLoading
        // is still true; it turns false two seconds later.
        int hours = (int) Math.floor(total_min / 60);
        int min = total_min % 60;
        holder.projectHours.setText("" + hours);
        holder.projectMins.setText("" + min);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IsFirstEdingLoading = false;
            }
        }, 2000);
    }

    /**
     * Zeroes every deliverable's planned effort, enabled or not, before a new even split, so
     * disabled cells then show 0.
     */
    private void ResetLogEffort() {
        if (mRequirement != null) {
            if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO deliverablesDAO : mRequirement.getDeliverables()) {
                    deliverablesDAO.setPlannedEffort(0);
                }
            }
        }


    }

    //endregion Variables

    private void NoOfDelvierableCreating() {
        // Counts enabled deliverables in the model, giving the divisor for the even effort split.
        int ncount = 0;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size()>0){
            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if(item.isEnabled())
                    ncount ++;
            }
        }
        distributed_totals = ncount;
    }


    /**
     * Sends the sub requirement, then the deliverables. On SUCCESS it may queue a default
     * deliverable, stamps the returned requirement id on every post, and sends edits first and
     * adds after. If there are neither, it posts the reload event and ends the screen, deleting
     * the old default deliverable first when the user confirmed that.
     */
    public void PostSubmitToServer() {
        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI service = retrofit.create(ProjectAPI.class);
            // Editing calls EditSubRequirement and creating calls AddSubRequirement, both with the
            // same post object.
            Call<ResponseAddRequirementDAO> call = (mRequirement != null)?(service.EditSubRequirement(post_requirement)):(service.AddSubRequirement(post_requirement));


            call.enqueue(new retrofit2.Callback<ResponseAddRequirementDAO>() {
                @Override
                public void onResponse(Call<ResponseAddRequirementDAO> call, Response<ResponseAddRequirementDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {

                        if(response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // A body is expected on any 2xx reply.
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            boolean isRelease = (boolean) holder.isRelease.getTag();

                            boolean isenable = false;
                            //Find is deliverable has any true enable item
                            if (all_posts != null && all_posts.size() > 0) {
                                for (AddDeliverablesPostDAO post :
                                        all_posts) {
                                    if (post.isEnabled()) {
                                        isenable = true;
                                        break;
                                    }
                                }
                            }

                            // A default deliverable is queued when the item is a release or no
                            // deliverable is enabled, unless the requirement already has one. It
                            // always gets 100 percent.
                            if ((isRelease || !isenable) && !mRequirement.isRequirementHasDefaultDeliverable()) {

                                AddDeliverablesPostDAO post_deliverable = new AddDeliverablesPostDAO();

                                post_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                post_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",holder.projectDeliverableType.getText().toString()));

                                post_deliverable.setPercentage(100);

                                MyDeliverablesDAO mDeliverable = null;
                                // The stage and platform ids come from the Default/Default
                                // deliverable in the server's reply, or 0 when the reply has none.
                                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null)
                                    mDeliverable = GetDeliverable(response.body().getResult().getDeliverables());
                                if (mDeliverable != null) {
                                    post_deliverable.setStageId(mDeliverable.getStageId());
                                    post_deliverable.setPlatformId(mDeliverable.getPlatformId());
                                } else {
                                    post_deliverable.setStageId(0);
                                    post_deliverable.setPlatformId(0);
                                }
                                post_deliverable.setStageName("Default");
                                post_deliverable.setPlatformName("Default");

                                //Owner is taken from the sub requirement
                                post_deliverable.setOwnerId(post_requirement.getOwnerId());
                                post_deliverable.setOwnerName(post_requirement.getOwnerName());


                                // The creator is stored both as a display name and as a user id.
                                post_deliverable.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                                post_deliverable.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                post_deliverable.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                post_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                post_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",holder.projectDeliverableType.getText().toString()));

                                post_deliverable.setRequirementId(response.body().getResult().getRequirementId());
                                post_deliverable.setSortIndex(0);
                                post_deliverable.setActive(true);
                                post_deliverable.setEnabled(true);

                                post_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                post_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",holder.projectDeliverableType.getText().toString()));

                                if (all_posts == null) {
                                    all_posts = new ArrayList<AddDeliverablesPostDAO>();
                                }

                                all_posts.add(post_deliverable);

                                ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);

                            }

                            // all_posts is set by GetAllDeliverableObjectToPost before either path
                            // into this method runs, so it is not null here.
                            if (all_posts.size() > 0) {
                                for (AddDeliverablesPostDAO post :
                                        all_posts) {
                                    post.setRequirementId(response.body().getResult().getRequirementId());
                                    post.setSortIndex(0);
                                }

                                //Set Requirement position
                                response.body().getResult().setPosition(mRequirement.getPosition());


                                if (all_posts.size() > 0) {

                                    //Split into user changed existing deliverables (edit) and enabled new ones (add)
                                    List<AddDeliverablesPostDAO> add_deliverables = new ArrayList<>();
                                    List<AddDeliverablesPostDAO> edit_deliverables = new ArrayList<>();


                                    for (AddDeliverablesPostDAO item :
                                            all_posts) {
                                        // Split rule: a saved deliverable (id above 0) is edited
                                        // only when user-changed, and a new one is added only when
                                        // enabled. Example: saved 12 changed, saved 13 untouched,
                                        // one new enabled and one new disabled give edits [12] and
                                        // adds [the new enabled one]; the other two are not sent.
                                        if (item.getDeliverableId() > 0) {

                                            if(item.isUserChanged()) {
                                                edit_deliverables.add(item);
                                            }

                                        } else {
                                            if (item.isEnabled())
                                                add_deliverables.add(item);
                                        }
                                    }


                                    // Edits go first, and EditMultipleDeliverAbles starts the adds
                                    // only after its own call succeeds, so the two calls never
                                    // overlap.
                                    if (edit_deliverables.size() > 0) {
                                        EditMultipleDeliverAbles(edit_deliverables, response.body().getResult(),add_deliverables);
                                    } else {
                                        if (add_deliverables.size() > 0) {
                                            AddDeliverAbles(add_deliverables, response.body().getResult());
                                        } else {

                                            if (mRequirement != null) {

                                                // Nothing to send: the reload event carries the
                                                // updated requirement with its list position.
                                                EventMessage event = new EventMessage();

                                                event.setReloadProjectRequirementList(true);

                                                response.body().getResult().setPosition(mRequirement.getPosition());

                                                event.setUpdatedRequirement(response.body().getResult());

                                                event.setReloadProjectRequirementDetaill(true);

                                                if (FromDetaill) {
                                                    event.setReloadProjectRequirementList(true);
                                                }

                                                EventBus.getDefault().post(event);

                                                // After a confirmed replacement, the Default/Default
                                                // deliverable is deleted, and DeliverableActions
                                                // finishes the activity on success. When there is
                                                // none to delete, the activity finishes at once.
                                                if(iSDefaultDeliverableDelete){
                                                    if(mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() >0){
                                                        MyDeliverablesDAO mDelDeliverableModel = null;
                                                        for (MyDeliverablesDAO item2 :
                                                                mRequirement.getDeliverables()) {
                                                            if(item2.getStageName().equals("Default") && item2.getPlatformName().equals("Default")){
                                                                mDelDeliverableModel = item2;
                                                                break;
                                                            }
                                                        }
                                                        if(mDelDeliverableModel != null){
                                                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                                            post.setDeliverableId(mDelDeliverableModel.getDeliverableId());
                                                            post.setAction("delete");

                                                            DeliverableActions(post);
                                                        }else{
                                                            getActivity().finish();
                                                        }

                                                    }else{
                                                        getActivity().finish();
                                                    }
                                                }else{
                                                    getActivity().finish();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (mRequirement != null) {
                                        EventMessage event = new EventMessage();

                                        event.setReloadProjectRequirementList(true);

                                        if (response != null && response.body() != null && response.body().getResult() != null) {
                                            //Set Requirement position
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            event.setUpdatedRequirement(response.body().getResult());
                                            event.setReloadProjectRequirementDetaill(true);
                                            if (FromDetaill) {
                                                event.setReloadProjectRequirementList(true);
                                            }
                                        }
                                        EventBus.getDefault().post(event);

                                        getActivity().finish();
                                    }
                                }



                            } else {
                                // No deliverables at all: the event carries the result as the
                                // updated sub requirement.
                                EventMessage event = new EventMessage();
                                event.setReloadProjectRequirementList(true);

                                if (response != null && response.body() != null && response.body().getResult() != null) {
                                    //Set Requirement position
                                    response.body().getResult().setPosition(mRequirement.getPosition());

                                    event.setUpdatedsubRequirement(response.body().getResult());
                                    event.setReloadProjectRequirementDetaill(true);
                                    if (FromDetaill) {
                                        event.setReloadProjectRequirementList(true);
                                    }
                                }
                                EventBus.getDefault().post(event);
                                getActivity().finish();
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    } else {
                        // HTTP errors are shown through ErrorHandling, and the screen stays open
                        // for another try.
                        if (response != null && response.errorBody() != null)
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        }catch (java.lang.Exception ex){
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Example: 100.5 shows in red, while exactly 100 shows in black.
     */
    private void UpdateTotals(){

        holder.total_deliverables.setText(""+total_deliverables);
        holder.total_value.setText((ProjectsShared.getInstance().getDecimalRound(total_percentage))+"%");

        if(total_percentage > 100){
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        }else{
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * True only when the original deliverable with the same id, stage and platform has both a
     * different owner id and a different owner name. An id of 0 or below never matches.
     */
    private boolean isDeliverableOwnerChanged(int mDeliverable,int nOwnerId, String nOwnerName, String stageName, String platformName){
        boolean ischagned = false;
        if(original_deliverables != null && original_deliverables.size() >0){
            for (MyDeliverablesDAO itm:
                    original_deliverables) {
                if(mDeliverable>0){
                    if(mDeliverable == itm.getDeliverableId() && itm.getStageName().equals(stageName) && itm.getPlatformName().equals(platformName)){
                        if(itm.getOwnerId() != nOwnerId && !itm.getOwnerName().equals(nOwnerName)){
                            ischagned = true;
                            break;
                        }
                    }
                }
            }
        }
        return  ischagned;
    }

    /**
     * Starts as changed. It becomes unchanged only when the first model entry with the same id has
     * the same stage, platform and enabled state and an exactly equal percentage. An id of 0 is
     * compared with the first id-0 entry, which can be a grid placeholder.
     */
    private boolean isDeliverableChanged(AddDeliverablesPostDAO item){
        boolean ischanged = true;
        //Find Original Deliverable
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() >0){
            for (MyDeliverablesDAO iorginal :
                    mRequirement.getDeliverables()) {
                if(iorginal.getDeliverableId() == item.getDeliverableId()) {
                    if(iorginal.getStageName().equals(item.getStageName()) &&
                            iorginal.getPlatformName().equals(item.getPlatformName()) &&
                                iorginal.isEnabled() == item.isEnabled() &&
                            iorginal.getPercentage() == item.getPercentage()
                    ){
                        ischanged = false;
                    }
                    break;
                }
            }
        }
        return  ischanged;
    }

    /**
     * Returns the first deliverable named Default for both stage and platform, or null.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> list) {
        MyDeliverablesDAO mDeliverable = null;
        if (list != null && list.size() > 0) {
            for (MyDeliverablesDAO itm :
                    list) {
                if (itm.getStageName().equals("Default") && itm.getPlatformName().equals("Default")) {
                    mDeliverable = itm;
                    break;
                }
            }
        }
        return mDeliverable;
    }

    /**
     * Matching is by names only; the ids passed in just fill a new placeholder. The placeholder
     * has id 0 and zero amounts, is disabled, and takes the project's default owner for the pair.
     * When the requirement or its list is null, nothing is stored, so each call makes a fresh
     * placeholder.
     */
    private MyDeliverablesDAO GetDeliverable(int mStageId, String Stagename, int mPlatformId, String mPlateFormName) {
        MyDeliverablesDAO mLocalDeliverbale = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {

            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if (item.getStageName().equals(Stagename) && item.getPlatformName().equals(mPlateFormName)) {
                    mLocalDeliverbale = item;
                    break;
                }
            }
        }

        //If exit Return
        if (mLocalDeliverbale != null) {
            return mLocalDeliverbale;
        }

        //Create New Deliverable if not exit

        MyDeliverablesDAO mDeliverable = new MyDeliverablesDAO();

        mDeliverable.setDeliverableId(0);
        mDeliverable.setStageId(mStageId);
        mDeliverable.setStageName(Stagename);
        mDeliverable.setPlatformId(mPlatformId);
        mDeliverable.setPlatformName(mPlateFormName);

        mDeliverable.setPercentage(0);
        mDeliverable.setPlannedEffort(0);

        //Find Owner for this Mapping from Deliverable owner
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO item :
                    mProject.getListDeliverableOwners()) {
                if (item.getStageName().equals(Stagename) && item.getPlatformName().equals(mPlateFormName)) {
                    mDeliverable.setOwnerId(item.getOwnerId());
                    mDeliverable.setOwnerName(item.getOwnerName());
                    break;
                }
            }
        }


        mDeliverable.setEnabled(false);

        mDeliverable.setActualCost(0);
        mDeliverable.setRevenue(0);
        mDeliverable.setBudgetedCost(0);
        mDeliverable.setActualEffort(0);

        IfNotExitInRequirementDeliverablesAdd(mDeliverable);

        return mDeliverable;
    }

    /**
     * Appends only when no entry with the same names exists and the list is not null; a null list
     * stays null.
     */
    private void IfNotExitInRequirementDeliverablesAdd(MyDeliverablesDAO mDeliverable) {

        MyDeliverablesDAO mDeliverableLocal = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if (item.getStageName().equals(mDeliverable.getStageName()) && item.getPlatformName().equals(mDeliverable.getPlatformName())) {
                    mDeliverableLocal = item;
                    break;
                }
            }
        }

        if (mDeliverableLocal == null) {
            if (mRequirement != null && mRequirement.getDeliverables() != null) {
                mRequirement.getDeliverables().add(mDeliverable);
            }
        }

    }


    /**
     * Example: stage 40 and platform 50 give (40 / 100) * 50 = 20. Unsaved entries (id 0) are
     * recalculated this way on every grid build.
     */
    private double GetPercentage(String stageName, String platformName, double percentage, double min_percentage) {


        MyDeliverablesDAO mDeliverableExit = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if (item.getStageName().equals(stageName) && item.getPlatformName().equals(platformName)) {
                    mDeliverableExit = item;
                    break;
                }
            }
        }

        if (mDeliverableExit != null && mDeliverableExit.getDeliverableId() > 0) {
            return mDeliverableExit.getPercentage();
        }

        return (percentage / 100) * min_percentage;
    }

    /**
     * Walks every child of horizental_view, then every TableRow in its table_view_2, then every
     * cell's editable_view. A cell is collected only if that EditText's tag holds an
     * AddDeliverablesPostDAO. Untagged cells are skipped. It returns false only when the total is
     * over 100 without the release box, which stops the save.
     */
    private boolean GetAllDeliverableObjectToPost() {
        // Rebuilt on every call, so cells no longer in the grid drop out.
        all_posts = new ArrayList<>();
        for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {

            View data = holder.horizental_view.getChildAt(i);

            TableLayout table = data.findViewById(R.id.table_view_2);

            for (int j = 0; j < table.getChildCount(); j++) {

                View view = table.getChildAt(j);

                if (view instanceof TableRow) {

                    TableRow row = (TableRow) view;

                    for (int k = 0; k < row.getChildCount(); k++) {

                        try {
                            View view1 = row.getChildAt(k);

                            // The stage label row holds a TextView, so only the cell layouts pass
                            // this check.
                            if (view1 != null && view1 instanceof LinearLayout) {

                                LinearLayout layout = (LinearLayout) view1;

                                EditText edit = layout.findViewById(R.id.editable_view);

                                if (edit != null) {

                                    AddDeliverablesPostDAO mData = (AddDeliverablesPostDAO) edit.getTag();

                                    if (mData != null) {

                                        // When the form shows a deliverable type, each entry takes
                                        // that type. Otherwise every entry gets "One Time" with
                                        // id 1.
                                        if (holder.projectDeliverableType.getText().toString().length() > 0) {
                                            mData.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                            mData.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                        } else {
                                            mData.setDeliverableType("One Time");
                                            mData.setDeliverableTypeId(1);
                                        }

                                        mData.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        mData.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                        all_posts.add(mData);

                                        // Logs each collected post as JSON through ProjectsShared.
                                        ProjectsShared.getInstance().errorLogWrite("POST", mData.toJson());
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            return true;
                        }

                    }
                }
            }
        }

        double totalValue = 0;

        if(all_posts.size()>0){

            // Default-platform entries and a leading Default-stage entry are left out of the total
            int count = 0;
            // Example: [Default/Web 30, Design/Web 40, Default/App 20] skips the first entry
            // because it leads the list, adds 40, then adds 20 because a Default stage later in
            // the list counts, giving 60.
            for(AddDeliverablesPostDAO postDAO : all_posts){

                if(!postDAO.getPlatformName().equals("Default")){
                    if(postDAO.getStageName().equals("Default") && count == 0){
                        count++;
                        continue;
                    }
                    totalValue = totalValue + postDAO.getPercentage();
                }

                count++;
            }

        }

        // The total is cut to a whole number for display, so 99.6 shows as 99%, while the over-100
        // check uses the unrounded value.
        holder.total_value.setText(((int)totalValue)+"%");
        holder.total_row.setVisibility(View.VISIBLE);

        // With the release box checked no cap applies, and the total is shown in black.
        if((Boolean)holder.isRelease.getTag()){

        }
        else if(totalValue > 100){
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred),bContext);
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
            return false;
        }

        holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        return true;
    }

    /**
     * Edits the listed deliverables in one call. On SUCCESS it passes any pending adds to
     * AddDeliverAbles; with none, it posts the reload event and then either deletes the confirmed
     * default deliverable or finishes. An unsuccessful HTTP status only stops the loader.
     */
    public void EditMultipleDeliverAbles(List<AddDeliverablesPostDAO> list, ProjectsRequirementsDAO requirementDAO, List<AddDeliverablesPostDAO> add_deliverables) {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            api.EditDeliverableMultiple(list).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {

                            if(add_deliverables.size()>0){
                                AddDeliverAbles(add_deliverables,requirementDAO);
                            }else {

                                if (mRequirement != null) {

                                    EventMessage eventMessage = new EventMessage();
                                    eventMessage.setReloadProjectRequirementList(true);
                                    if (requirementDAO != null) {
                                        eventMessage.setUpdatedsubRequirement(requirementDAO);
                                        eventMessage.setReloadProjectRequirementDetaill(true);
                                        if (FromDetaill) {
                                            eventMessage.setReloadProjectRequirementList(true);
                                        }
                                    }

                                    EventBus.getDefault().post(eventMessage);

                                    if (iSDefaultDeliverableDelete) {

                                        if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                            MyDeliverablesDAO findDefaultDeli = null;
                                            for (MyDeliverablesDAO myDeliverablesDAO : mRequirement.getDeliverables()) {

                                                if (myDeliverablesDAO.getStageName().equals("Default") && myDeliverablesDAO.getPlatformName().equals("Default")) {
                                                    findDefaultDeli = myDeliverablesDAO;
                                                    break;
                                                }
                                            }

                                            if (findDefaultDeli != null) {
                                                SprintDelivareablesPostDAO deliverablesPostDAO = new SprintDelivareablesPostDAO();
                                                deliverablesPostDAO.setDeliverableId(findDefaultDeli.getDeliverableId());
                                                deliverablesPostDAO.setAction("delete");
                                                DeliverableActions(deliverablesPostDAO);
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

        } catch (Exception ex) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }

    }

    /**
     * Adds the listed deliverables in one call. On SUCCESS it posts a reload event without an
     * updated requirement, then deletes the confirmed default deliverable or finishes. An
     * unsuccessful HTTP status only stops the loader.
     */
    public void AddDeliverAbles(final List<AddDeliverablesPostDAO> list, final ProjectsRequirementsDAO requirementDAO) {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            api.AddDeliverable(list).enqueue(new Callback<ResponseDAO>() {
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
                                if(requirementDAO!=null){
                                    eventMessage.setUpdatedRequirement(null);
                                    eventMessage.setReloadProjectRequirementDetaill(true);
                                    if(FromDetaill){
                                        eventMessage.setReloadProjectRequirementList(true);
                                    }
                                }

                                EventBus.getDefault().post(eventMessage);

                                if (iSDefaultDeliverableDelete) {

                                    if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                        MyDeliverablesDAO findDefaultDeli = null;
                                        for (MyDeliverablesDAO myDeliverablesDAO : mRequirement.getDeliverables()) {

                                            if (myDeliverablesDAO.getStageName().equals("Default") && myDeliverablesDAO.getPlatformName().equals("Default")) {
                                                findDefaultDeli = myDeliverablesDAO;
                                                break;
                                            }
                                        }

                                        if (findDefaultDeli != null) {
                                            SprintDelivareablesPostDAO deliverablesPostDAO = new SprintDelivareablesPostDAO();
                                            deliverablesPostDAO.setDeliverableId(findDefaultDeli.getDeliverableId());
                                            deliverablesPostDAO.setAction("delete");
                                            DeliverableActions(deliverablesPostDAO);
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

        } catch (Exception ex) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }

    }

    /**
     * Loads the option sets into datafilled. It then fills the priority text and icon for an
     * existing requirement, sets both currency labels from the first DefaultCurrency entry, and
     * two seconds later, on the main thread, attaches the priority dropdown. A save made before
     * this returns finds no ids, so priority and type ids are 0.
     */
    public void GetProjectList(LoadCreateProjectPostDAO post) {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            api.GetAllOptionSetsForAForm(post).enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        datafilled = response.body();


                        if (mRequirement != null) {

                            holder.projectGroupName.setText(RespectiveLoadDataName("Priority", mRequirement.getPriority()));

                            // Priority ids 1 to 4 map to the low, medium, high and critical icons;
                            // other ids keep the current icons.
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

                        List<String> listCurrency = RespectiveLoadData("DefaultCurrency");

                        if (listCurrency != null && listCurrency.size() > 0) {
                            holder.cost_currency.setText(listCurrency.get(0));
                            holder.rev_currency.setText(listCurrency.get(0));
                        }

                        // The dropdown lists the Priority names in server order; the item click
                        // listener in the ViewHolder picks icons by position.
                        final ArrayAdapter mAdapterrequr = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Priority"));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectGroupName.setAdapter(mAdapterrequr);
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


    //Mapping Pre-Loadyet data with server Names and ids
    //Get List of Items respective to Statuses or Priority or Types...
    private List<String> RespectiveLoadData(String type) {
        // Returns the names from the first block whose form type matches, in server order; the
        // list is empty when nothing has loaded or no block matches.
        List<String> list = new ArrayList<>();

        if (datafilled == null || datafilled.getResult() == null || datafilled.getResult().size() <= 0) {
            return list;
        }


        for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
            if (preLoadResultDAO.getFormType().equals(type)) {

                if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {

                    for (LoadResultDAO resultDAO : preLoadResultDAO.getResult()) {
                        list.add(resultDAO.getName());
                    }

                }

                break;
            }
        }

        return list;
    }

    //This method return the respective pre-loadyet id mapped with server implementation
    // Based on the selected Name.
    private int RespectiveLoadDataID(String type, String name) {

        // Searches every block of the matching type and takes the first name match in each, so a
        // later block's match replaces an earlier one. Unknown names and unloaded data give 0.
        int id = 0;

        if (datafilled == null || datafilled.getResult() == null || datafilled.getResult().size() <= 0) {
            return id;
        }


        for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {

            if (preLoadResultDAO.getFormType().equals(type)) {

                if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {

                    for (LoadResultDAO resultDAO : preLoadResultDAO.getResult()) {

                        if (resultDAO.getName().equals(name)) {

                            id = resultDAO.getId();
                            break;
                        }
                    }
                }
            }
        }

        return id;
    }

    //This method returns the respective pre-loadyet name mapped with server implementation
    // Based on the id passed.
    private String RespectiveLoadDataName(String type, int id) {

        // Reverse of RespectiveLoadDataID; returns "" when no entry has the id.
        String name = "";

        if (datafilled == null || datafilled.getResult() == null || datafilled.getResult().size() <= 0) {
            return name;
        }


        for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {

            if (preLoadResultDAO.getFormType().equals(type)) {

                if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {

                    for (LoadResultDAO resultDAO : preLoadResultDAO.getResult()) {

                        if (resultDAO.getId() == id) {

                            name = resultDAO.getName();
                            break;
                        }
                    }
                }
            }
        }

        return name;
    }

    //Updating of all data according to item
    private void UpdateViewAccordingly() {

        // Hides the stage and platform checkbox row when either list is disabled. For an existing
        // requirement it fills every field: revenue and cost are cut to integers (1234.75 shows as
        // 1234), and the date tags get the raw values that save posts.
        if(!mProject.isStagesEnabled() || !mProject.isPlatformsEnabled()){
            holder.checkbox_row.setVisibility(View.GONE);
        }


        if (mRequirement != null) {

            if(mRequirement.getOwnerName()!=null && mRequirement.getOwnerName().length()>0){
                holder.projectOwnerName.setText(mRequirement.getOwnerName());
            }

            if(mRequirement.getDeliverableType()!=null){
                holder.projectDeliverableType.setText(mRequirement.getDeliverableType());
            }else {
                holder.projectDeliverableType.setText("One Time");
            }

            holder.projectName.setText(mRequirement.getTitle());
            holder.projectRevenue.setText(((int) mRequirement.getRevenue()) + "");
            holder.projectCost.setText(((int) mRequirement.getBudgetedCost()) + "");
            // These writes reach the hours and minutes watchers, which ignore them while
            // IsFirstEdingLoading is true.
            holder.projectHours.setText(mRequirement.getEffortHours() + "");
            holder.projectMins.setText(mRequirement.getEffortMins() + "");
            holder.projectPoints.setText(mRequirement.getEffortPoints() + "");

            // Highlights known personas in the description; the write also fires this fragment's
            // watcher, which sets descCount.
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getStartDate(), false));
            holder.startDate.setTag(mRequirement.getStartDate());
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getEndDate(), false));
            holder.dueDate.setTag(mRequirement.getEndDate());

            holder.btnSave.setText(bContext.getString(R.string.update_requirement));

        }else {
            holder.btnSave.setText(bContext.getString(R.string.create_requirement));
        }

    }

    /**
     * Builds selection rows from the adapter's full list with its current selected flags. The list
     * is sorted in place by sortIndex, and a Default entry is skipped only when it comes first.
     */
    private  List<SelectionDAO> RespectiveLoadDataObject(String data) {
        List<SelectionDAO> data_fill = new ArrayList<>();

        if(data.equals("stage")) {
            if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList() != null &&
                    projectListStageAdapter.getAllItemList().size() > 0) {

                List<CreateNewProjectStagesPostDAO> mStage = projectListStageAdapter.getAllItemList();

                if(mStage != null  && mStage.size() > 0) {
                    Collections.sort(mStage, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(final CreateNewProjectStagesPostDAO object1, final CreateNewProjectStagesPostDAO object2) {
                            return Integer.compare(object1.getSortIndex(), object2.getSortIndex());
                        }
                    });
                }
                SelectionDAO mselect = null;
                int i = 0;
                // the leading "Default" stage is skipped
                for (CreateNewProjectStagesPostDAO mCurrentStage : mStage) {
                    if(i==0 && mCurrentStage.getStageName().equals("Default")){
                        i++;
                        continue;
                    }
                    mselect = new SelectionDAO();
                    mselect.setId(mCurrentStage.getProjectStageId());
                    mselect.setName(mCurrentStage.getStageName());
                    mselect.setSelected(mCurrentStage.isSelected());
                    data_fill.add(mselect);
                    i++;
                }
            }
        }

        else if(data.equals("platform")){
            if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList() != null &&
                    projectListPlatformAdapter.getAllItemList().size() > 0) {

                List<CreateNewProjectPlatformPostDAO> mPlatform = projectListPlatformAdapter.getAllItemList();
                if(mPlatform != null && mPlatform.size() > 0) {
                    Collections.sort(mPlatform, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(final CreateNewProjectPlatformPostDAO object1, final CreateNewProjectPlatformPostDAO object2) {
                            return Integer.compare(object1.getSortIndex(), object2.getSortIndex());
                        }
                    });
                }

                SelectionDAO mselect = null;
                int i = 0;
                // the leading "Default" platform is skipped
                for (CreateNewProjectPlatformPostDAO mCurrentPlatform : mPlatform) {
                    if(i==0 && mCurrentPlatform.getPlatformName().equals("Default")){
                        i++;
                        continue;
                    }
                    mselect = new SelectionDAO();
                    mselect.setId(mCurrentPlatform.getProjectPlatformId());
                    mselect.setName(mCurrentPlatform.getPlatformName());
                    mselect.setSelected(mCurrentPlatform.isSelected());
                    data_fill.add(mselect);
                    i++;
                }
            }
        }

        return data_fill;
    }

    /**
     * Exact name match against the requirement's stages, or null when none is found. mRequirement
     * must be non-null.
     */
    private ProjectRequirementsStagesPostDAO GetRequiremetnStage(String data){
        ProjectRequirementsStagesPostDAO mdata = null;
        if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
            Iterator<ProjectRequirementsStagesPostDAO> iterator = mRequirement.getStages().iterator();
            while (iterator.hasNext()) {
                ProjectRequirementsStagesPostDAO mCurrentStage = iterator.next();
                if(mCurrentStage.getStageName().equals(data)){
                    mdata = mCurrentStage;
                    break;
                }
            }
        }
        return  mdata;
    }



    private ProjectRequirementsPlatformPostDAO GetRequiremetnPlatform(String data){
        ProjectRequirementsPlatformPostDAO mdata = null;
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            Iterator<ProjectRequirementsPlatformPostDAO> iterator = mRequirement.getPlatforms().iterator();
            while (iterator.hasNext()) {
                ProjectRequirementsPlatformPostDAO mCurrentPlatform = iterator.next();
                if(mCurrentPlatform.getPlatformName().equals(data)){
                    mdata = mCurrentPlatform;
                    break;
                }
            }
        }
        return  mdata;
    }

    /**
     * 1: the requirement has no stage of that name. 2: it has one that is active, but the stage is
     * now unselected. 3: the stage is selected, but the requirement's one is inactive. 0:
     * selection and requirement agree. Example: a selected "QA" that the requirement holds
     * inactive gives 3.
     */
    private  int SetStageAction(CreateNewProjectStagesPostDAO data) {
       int Action = 0;
       ProjectRequirementsStagesPostDAO mRequirementStage =  null;
       if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
           Iterator<ProjectRequirementsStagesPostDAO> iterator = mRequirement.getStages().iterator();
           while (iterator.hasNext()) {
               ProjectRequirementsStagesPostDAO mCurrentStage = iterator.next();
               if(mCurrentStage.getStageName().equals(data.getStageName())){
                   mRequirementStage = mCurrentStage;
                   break;
               }
           }
       }

        if(mRequirementStage == null){
            Action = 1; // stage is not in the requirement yet
        }
        else if(mRequirementStage != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage"))
                    Action = 2; // stage was deselected but is active in the requirement
            }
            else if(data.isSelected() && !isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage")){
                Action = 3; // stage was selected but is inactive in the requirement
            }
        }

        return  Action;
    }

    /**
     * Same action codes as SetStageAction, applied to platforms.
     */
    private  int SetPlatformAction(CreateNewProjectPlatformPostDAO data) {
        int Action = 0;
        ProjectRequirementsPlatformPostDAO mRequirementPlatform =  null;
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            Iterator<ProjectRequirementsPlatformPostDAO> iterator = mRequirement.getPlatforms().iterator();
            while (iterator.hasNext()) {
                ProjectRequirementsPlatformPostDAO mCurrentPlatform = iterator.next();
                if(mCurrentPlatform.getPlatformName().equals(data.getPlatformName())){
                    mRequirementPlatform = mCurrentPlatform;
                    break;
                }
            }
        }
        if(mRequirementPlatform == null){
            Action = 1; // platform is not in the requirement yet
        }
        else if(mRequirementPlatform != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform"))
                    Action = 2; // platform was deselected but is active in the requirement
            }
            else if(data.isSelected() && !isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform")){
                Action = 3; // platform was selected but is inactive in the requirement
            }
        }
        return  Action;
    }


    /**
     * Compares trimmed names and returns the first match's active flag. Returns false when
     * mRequirement is null, the name is absent, or the type is neither "stage" nor "platform".
     */
    private boolean isActiveStageOrPlatormFromRequirement(String data,String type){
        if(mRequirement != null){
            if(type.equals("stage")) {
                if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
                    Iterator<ProjectRequirementsStagesPostDAO> iterator = mRequirement.getStages().iterator();
                    while (iterator.hasNext()) {
                        ProjectRequirementsStagesPostDAO mRequirementStage = iterator.next();
                        if(mRequirementStage.getStageName().trim().equals(data.trim())){
                            return  mRequirementStage.isActive();
                        }
                    }
                }
            }
            else if(type.equals("platform")) {
                if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
                    Iterator<ProjectRequirementsPlatformPostDAO> iterator = mRequirement.getPlatforms().iterator();
                    while (iterator.hasNext()) {
                        ProjectRequirementsPlatformPostDAO mRequirementPlatform = iterator.next();
                        if(mRequirementPlatform.getPlatformName().trim().equals(data.trim())){
                            return  mRequirementPlatform.isActive();
                        }
                    }
                }
            }

        }
        return  false;
    }


    /**
     * Summary label: nothing selected shows "No Stage" or the no-platform string, and one selected
     * item shows its name. 3 of 5 selected gives "Design +2" when "Design" comes first; 4 of 4
     * gives "All".
     */
    private  void UpdateRespectiveLoadDataObject(String data) {

        if(data.equals("stage")) {
            String diff = "";
            if (projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList() != null &&
                    projectListStageAdapter.getAllSelectedItemList().size() > 0) {
                if (projectListStageAdapter.getAllSelectedItemList().size() != 1 && projectListStageAdapter.getAllSelectedItemList().size() > 1) {
                    if (projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size()) {
                        diff = "All";
                    } else {
                        diff = " +" + (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                    }
                }
                String mTitleName;
                if(!diff.equals("All"))
                    mTitleName = ((CreateNewProjectStagesPostDAO) projectListStageAdapter.getAllSelectedItemList().get(0)).getStageName() + diff;
                else
                    mTitleName = diff;
                holder.stages_selected.setText(mTitleName);
            } else {
                holder.stages_selected.setText("No Stage");
            }
        }
        else if(data.equals("platform")){
            String diff = "";
            if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList() != null &&
                    projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
                if (projectListPlatformAdapter.getAllSelectedItemList().size() != 1 && projectListPlatformAdapter.getAllSelectedItemList().size() > 1) {
                    if (projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size()) {
                        diff = "All";
                    } else {
                        diff = " +" + (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                    }
                }
                String mTitleName;
                if(!diff.equals("All"))
                    mTitleName = ((CreateNewProjectPlatformPostDAO) projectListPlatformAdapter.getAllSelectedItemList().get(0)).getPlatformName() + diff;
                else
                    mTitleName = diff;
                holder.platform_selected.setText(mTitleName);
            } else {
                holder.platform_selected.setText(bContext.getString(R.string.no_platform));
            }
        }

    }

    /**
     * Pushes the sheet's rows into the adapter. An empty or null list, when the requirement has no
     * default deliverable, sets IsAllStagePlatformDisabled and shows the no-default notice;
     * anything else clears the flag. mRequirement must be non-null.
     */
    private void UpdateRespectiveAdapter(String type,List<SelectionDAO> data){
        if(type.equals("stage")){
            if(projectListStageAdapter != null){
                projectListStageAdapter.UpdateSelection(data);
            }
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null){
                projectListPlatformAdapter.UpdateSelection(data);
            }
        }
        IsAllStagePlatformDisabled = false;
        if((data == null || data.size() == 0) && !mRequirement.isRequirementHasDefaultDeliverable()) {
            IsAllStagePlatformDisabled = true;
            holder.notdefult_del.setVisibility(View.VISIBLE);
            holder.defult_del.setVisibility(View.GONE);
        }
        else {
            holder.notdefult_del.setVisibility(View.GONE);
            holder.defult_del.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers only phases whose state is 0.
     */
    private List<String> RespectiveLoadPhaseData() {
        List<String> data_fill = new ArrayList<String>();
        if(datafilled_phase != null && datafilled_phase.size() > 0) {
            for(PhasesDAO mLoadData : datafilled_phase){
                if(mLoadData != null && mLoadData.getState() == 0)
                    data_fill.add(mLoadData.getTitle());
            }
        }
        return data_fill;
    }

    /**
     * Case-insensitive title match; the last match wins, and 0 is returned when none matches.
     */
    private int RespectiveLoadPhaseDataID(String data) {
        int pId = 0;
        if(datafilled_phase != null && datafilled_phase.size() > 0) {
            for(PhasesDAO mLoadData : datafilled_phase){
                if(mLoadData != null && mLoadData.getTitle().equalsIgnoreCase(data))
                    pId = mLoadData.getProjectPhaseId();
            }
        }
        return pId;
    }

    /**
     * Title for an id; the last match wins, and "" is returned when none matches.
     */
    private String RespectiveLoadPhaseDataName(int data) {
        String pN = "";
        if(datafilled_phase != null && datafilled_phase.size() > 0) {
            for(PhasesDAO mLoadData : datafilled_phase){
                if(mLoadData != null && mLoadData.getProjectPhaseId() == data)
                    pN = mLoadData.getTitle();
            }
        }
        return pN;
    }

    /**
     * Requests the phases of phase section 1 for this project. On success it sets the phase text
     * for an existing requirement and attaches the dropdown two seconds later. Failures are
     * ignored; this call never starts the loader but stops it on a reply.
     */
    public void GetProjectPhaseList(){

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            GetProjectPhasePost mParams = new GetProjectPhasePost();
            mParams.setProjectId(mProject.getProjectId());
            mParams.setPhaseSectionId(1);
            call_phase = apiService.GetProjectPhasesForMove(mParams);
            call_phase.enqueue(new Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {

                    StopLoader();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {

                        if(response.body().getResult() != null && response.body().getResult().size() > 0){
                            datafilled_phase = response.body().getResult();

                            if (mRequirement != null){
                                holder.projectPhaseName.setText(RespectiveLoadPhaseDataName(mRequirement.getPhaseId()));
                            }

                            final ArrayAdapter<String> ownsers = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadPhaseData());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectPhaseName.setAdapter(ownsers);
                                }
                            }, 2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {
                }
            });
        }catch (Exception obj){
        }
    }

    /**
     * Shows the phase field only when the project's ListsToShow JSON has an entry named "phases",
     * ignoring case. An empty, missing or unparseable value leaves the field as it is.
     */
    private void UpdateSections(){
        boolean IsSectionActive = false;

        if(mProject != null && mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0) {
            try {
            List<ListProjectDAO> list = new Gson().fromJson(mProject.getListsToShow(),new TypeToken<List<ListProjectDAO>>() {}.getType());
            if(list != null && list.size() > 0) {
                for (ListProjectDAO obj : list) {
                    if(obj.getName().equalsIgnoreCase("phases")) {
                        IsSectionActive = true;
                        break;
                    }
                }
                if(IsSectionActive){
                    holder.projectPhaseLabel.setVisibility(View.VISIBLE);
                }
                else{
                    holder.projectPhaseLabel.setVisibility(View.GONE);
                }
               }
          }catch (Exception obj){}
        }
    }



  //api calls

    public  void  GetProjectAccessUsers(String data){
        // An empty search shows the loader. Only page 0 with 100 users is requested, so at most
        // 100 names reach the owner dropdown, which is attached two seconds after the reply.
        if(data == null || data.length() <= 0)
            StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO mParams = new AttachmentsPostDAO();
            mParams.setEntityId(mProject.getProjectId());
            mParams.setProjectId(mProject.getProjectId());
            mParams.setModule("project");
            mParams.setPageNo(0);
            mParams.setPageSize(100);
            mParams.setVisibilityMode(1);
            mParams.setSearch(data);
            call_users = apiService.GetUsersSharedWithProject(mParams);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {

                    StopLoader();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {

                        datafilled_users = response.body();
                        final ArrayAdapter<String> ownsers = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectOwnerName.setAdapter(ownsers);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception obj){
            StopLoader();
        }
    }

    /**
     * Display names in the form "First Last", in server order; the owner field and save both use
     * this exact form.
     */
    private List<String> RespectiveLoadData() {
        List<String> data_fill = new ArrayList<String>();
        if(datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for(ProjectAccessUserDAO mLoadData : datafilled_users.getResult()){
                data_fill.add(mLoadData.getUserFirstName() + " " + mLoadData.getUserLastName());
            }
        }

        return data_fill;
    }


    /**
     * Returns the first user whose "First Last" equals the title, or 0 when none does, so
     * duplicate names resolve to the first.
     */
    private int RespectiveLoadDataID(String title){
        int id = 0;
        if (datafilled_users!=null && datafilled_users.getResult()!=null && datafilled_users.getResult().size()>0){
            for(ProjectAccessUserDAO iter : datafilled_users.getResult()){
                if (iter!=null && (iter.getUserFirstName()+" "+iter.getUserLastName()).equals(title)){
                    return iter.getUserId();
                }
            }
        }
        return id;
    }


    // Uses the requirement's own deliverable owner if set, otherwise the project's owner for that stage/platform
    private DeliverableOwnerDAO GetDeliverableOwner(String stageName, String platform){
        // A matching requirement deliverable with a blank owner name still ends this search, and
        // the project's default owner is used instead.
        DeliverableOwnerDAO owner = null;
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    if (deliverables.getOwnerName()!=null && deliverables.getOwnerName().length()>0 ){
                        owner = new DeliverableOwnerDAO();
                        owner.setOwnerId(deliverables.getOwnerId());
                        owner.setOwnerName(deliverables.getOwnerName());
                        owner.setStageName(stageName);
                        owner.setPlatformName(platform);
                        owner.setCheckboxMarked(deliverables.isEnabled());
                    }
                    break;
                }
            }
        }
        if (owner==null){
            if (mProject!=null && mProject.getListDeliverableOwners()!=null && mProject.getListDeliverableOwners().size()>0){
                for(DeliverableOwnerDAO ownerDAO: mProject.getListDeliverableOwners()){
                    if (ownerDAO.getStageName().equals(stageName) && ownerDAO.getPlatformName().equals(platform)){
                        owner = new DeliverableOwnerDAO();
                        owner.setOwnerId(ownerDAO.getOwnerId());
                        owner.setOwnerName(ownerDAO.getOwnerName());
                        owner.setStageName(stageName);
                        owner.setPlatformName(platform);
                        owner.setCheckboxMarked(ownerDAO.isCheckboxMarked());
                        break;
                    }
                }
            }
        }
        return owner;
    }

    /**
     * The first deliverable whose stage and platform names both match gets the flag; nothing
     * happens without a match.
     */
    private void setCheckBoxEnabled(String stageName, String platform, boolean isEnable){
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    deliverables.setEnabled(isEnable);
                    break;
                }
            }
        }
    }


    /**
     * Same first-match-by-names rule, for the user-changed flag.
     */
    private void setIsUserChange(String stageName, String platform, boolean isUserChange){
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    deliverables.setUserChanged(isUserChange);
                    break;
                }
            }
        }
    }

    /**
     * Returns false when no deliverable matches both names.
     */
    private boolean getIsUserChange(String stageName, String platform){
        boolean isUserChange = false;
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    isUserChange = deliverables.isUserChanged();
                    break;
                }
            }
        }
        return isUserChange;
    }



    /**
     * Gives the picked user to the deliverable matching the last tapped cell's stage and platform,
     * marks it user-changed so the save edits it, and rebuilds the grid. Nothing happens when no
     * cell was tapped or nothing matches.
     */
    public void UserSelected(SelectUsersResultDAO user) {
        List<MyDeliverablesDAO> temp_deliverables = null;

        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            temp_deliverables = mRequirement.getDeliverables();
        }

        if (temp_deliverables!=null && temp_deliverables.size()>0){
            for(MyDeliverablesDAO deliverables : temp_deliverables){
                if (selected_owner!=null && deliverables.getStageName().equals(selected_owner.getStageName()) && deliverables.getPlatformName().equals(selected_owner.getPlatformName())){
                    deliverables.setOwnerId(user.getUserId());
                    deliverables.setOwnerName(user.getUserFirstName()+" "+user.getUserLastName());
                    deliverables.setUserChanged(true);
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }


    /**
     * Writes the effort, in minutes, into the first matching model entry.
     */
    private void SetDeliverableEffort(Integer effort, String stage, String platform){
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stage) && deliverables.getPlatformName().equals(platform)){
                    deliverables.setPlannedEffort(effort.intValue());
                    break;
                }
            }
        }
    }


    /**
     * Replaces mRequirement with the server copy and restores mentioned personas from its
     * ExtraInfo1 JSON, ignoring a parse error. It then rebuilds the grid and fills the form.
     * Objects taken from the old requirement, such as original_deliverables, keep pointing at the
     * old ones.
     */
    public void GetProjectRequirementDetails(){
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            call_detail = api.GetRequirement(mRequirement.getRequirementId());
            call_detail.enqueue(new Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body()!=null && response.body().getResult()!=null){
                            mRequirement = response.body().getResult();
                            if (mRequirement!=null && mRequirement.getExtraInfo1()!=null && mRequirement.getExtraInfo1().length()>0){
                                try {
                                    PersonaSettingObjectDAO personaSettingObjectDAO = new Gson().fromJson(mRequirement.getExtraInfo1(), PersonaSettingObjectDAO.class);
                                    if (personaSettingObjectDAO!=null && personaSettingObjectDAO.getPersonas()!=null && personaSettingObjectDAO.getPersonas().size()>0){
                                        for(PersonaSmallDAO iter : personaSettingObjectDAO.getPersonas()){
                                            PersonaDAO newPersona = new PersonaDAO();
                                            newPersona.setPersonaId(iter.getPersonaId());
                                            newPersona.setTitle(iter.getTitle());
                                            personas.add(newPersona);
                                        }
                                    }
                                } catch (Exception e){}
                            }
                            GenerateGridLayout();
                            UpdateViewAccordingly();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }



    /**
     * Deletes one deliverable. Any 2xx reply posts a backlog reload event and finishes the
     * activity, whatever the body's code. HTTP errors go to ErrorHandling, and failures only stop
     * the loader.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO callpost){
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call_post = api.DeleteDeliverable(callpost);
            call_post.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                            EventMessage met = new EventMessage();
                            met.setReloadProjectBacklogList(true);
                            EventBus.getDefault().post(met);
                            getActivity().finish();
                    } else {
                        if (response!=null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Returns the Default entry's id from the lists saved before trimming, or 0 when there is
     * none. Any type other than "stage" searches the platforms.
     */
    private int GetDefaultStageOrPlatformID(String type){
        int id = 0;
        if (type.equals("stage")){
            if (project_exiting_stages!=null && project_exiting_stages.size()>0){
                for(CreateNewProjectStagesPostDAO data: project_exiting_stages){
                    if (data.getStageName().equals("Default")){
                       return data.getProjectStageId();
                    }
                }
            }
        } else {
            if (project_exiting_platforms!=null && project_exiting_platforms.size()>0){
                for(CreateNewProjectPlatformPostDAO data: project_exiting_platforms){
                    if (data.getPlatformName().equals("Default")){
                        return data.getProjectPlatformId();
                    }
                }
            }
        }
        return id;
    }

    /**
     * Required by TextWatcher; the work happens in beforeTextChanged and afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

    // Finds and wires up the widgets of the sub-requirements form, sets up their click and
    // scroll listeners, and prepares the flex layouts of the stage and platform lists.
    class ViewHolder {
        InstantAutoComplete projectDeliverableType, projectOwnerName;
        TextInputLayout projectDeliverableLabel;
        LinearLayout cost_row, total_deliverables_row , points_row , effort_row, total_row, review_row;
        LinearLayout checkbox_row,select_stages,select_platforms,horizental_view,notdefult_del,defult_del,
        isStagesEnabledRowData,isStagesEnabledRow,isPlatformsEnabledRowData,isPlatformsEnabledRow,
                isdefault_stage,isdefault_plateform, bottom_view;
        TextInputEditText projectName,projectDesc,dueDate, startDate,
                projectCost,projectRevenue;
        RecyclerView project_stages,plateform_list;
        TextInputLayout projectNameLabel, projectDescLabel, projectOwnerNameLabel, dueDateLabel, startDateLabel, projectCostLabel,projectbuggetedLabel,
                projectPointsLabel,
                projectReviewLabel,
                projectEffortHoursLabel,
                projectEffortMinsLabel, projectPhaseLabel, projectGroupLabel;
        Button btnSave, btnCancel;
        TableLayout table_view;
        InstantAutoComplete projectPhaseName,projectGroupName;

        TextInputEditText projectHours,projectMins,projectPoints;
        TextView stages_platform_heading,stages_selected, total_stages,total_platform,platform_selected;
        TextView stages_error,listshow_error, total_value,total_deliverables;
        ImageView isRelease;

        LinearLayout progressbar;

        Toolbar toolbar;
        TextView tvToolbarTitle, cost_currency, rev_currency;
        ImageButton ibToolbarBack,ibToolbarRight;
        NestedScrollView nested_scroll_view;

        public ViewHolder(View v) {
            // getActivity is dereferenced here, so the fragment must be attached when the holder
            // is built.
            imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            checkbox_row = v.findViewById(R.id.checkbox_row);
            isRelease =v.findViewById(R.id.isRelease);
            // Every reader casts this tag to boolean, so it must be set before any click or save
            // reads it.
            isRelease.setTag(false);
            notdefult_del = v.findViewById(R.id.notdefult_del);
            defult_del = v.findViewById(R.id.defult_del);
            // The owner field starts with the current user's full name. On save that name is
            // looked up among the shared users, and owner 0 is sent when it is not found.
            projectOwnerName = v.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectOwnerName.showDropDown();
                }
            });

            //set default user name
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName()+ " "+ProjectApplication.getInstance().getProjectUser().getLastName());

            projectDeliverableLabel = v.findViewById(R.id.projectDeliverableLabel);
            projectDeliverableType = v.findViewById(R.id.projectDeliverableType);
            select_stages = v.findViewById(R.id.select_stages);
            select_platforms = v.findViewById(R.id.select_platforms);
            stages_platform_heading = v.findViewById(R.id.stages_platform_heading);
            stages_selected = v.findViewById(R.id.stages_selected);
            platform_selected = v.findViewById(R.id.platform_selected);
            horizental_view = v.findViewById(R.id.horizental_view);
            projectRevenue = v.findViewById(R.id.projectRevenue);
            projectCost = v.findViewById(R.id.projectCost);
            projectPoints = v.findViewById(R.id.projectPoints);
            projectGroupLabel = v.findViewById(R.id.projectGroupLabel);
            projectHours = v.findViewById(R.id.projectHours);
            projectMins = v.findViewById(R.id.projectMins);
            table_view = v.findViewById(R.id.table_view);
            isStagesEnabledRowData = v.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = v.findViewById(R.id.isPlatformsEnabledRowData);
            bottom_view = v.findViewById(R.id.bottom_view);
            isdefault_stage = v.findViewById(R.id.isdefault_stage);
            isdefault_plateform = v.findViewById(R.id.isdefault_plateform);

            projectNameLabel = v.findViewById(R.id.projectNameLabel);
            projectDescLabel = v.findViewById(R.id.projectDescLabel);
            projectOwnerNameLabel = v.findViewById(R.id.projectOwnerNameLabel);
            dueDateLabel = v.findViewById(R.id.dueDateLabel);
            startDateLabel = v.findViewById(R.id.startDateLabel);
            projectCostLabel = v.findViewById(R.id.projectCostLabel);
            projectbuggetedLabel = v.findViewById(R.id.projectbuggetedLabel);
            projectPointsLabel = v.findViewById(R.id.projectPointsLabel);
            projectPhaseLabel = v.findViewById(R.id.projectPhaseLabel);
            projectEffortHoursLabel = v.findViewById(R.id.projectEffortHoursLabel);
            projectEffortMinsLabel = v.findViewById(R.id.projectEffortMinsLabel);
            projectReviewLabel = v.findViewById(R.id.projectReviewLabel);
            projectCostLabel = v.findViewById(R.id.projectCostLabel);

            btnSave = v.findViewById(R.id.btnSave);
            btnCancel=v.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            projectPhaseName = v.findViewById(R.id.projectPhaseName);
            projectPhaseName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectPhaseName.showDropDown();
                }
            });

            projectGroupName = v.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectGroupName.showDropDown();
                }
            });

            projectGroupName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 3 get the icons that GetProjectList gives to priority ids 1
                    // to 4.
                    switch (position) {
                        case 0:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;

                        case 1:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;

                        case 2:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;

                        case 3:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                    }
                }
            });

            isStagesEnabledRow = v.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = v.findViewById(R.id.isPlatformsEnabledRow);
            cost_row = v.findViewById(R.id.cost_row);
            points_row = v.findViewById(R.id.points_row);
            effort_row = v.findViewById(R.id.effort_row);
            total_row = v.findViewById(R.id.total_row);
            review_row = v.findViewById(R.id.review_row);
            total_deliverables_row = v.findViewById(R.id.total_deliverables_row);
            nested_scroll_view = v.findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling the form hides the keyboard.
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });

            stages_error = v.findViewById(R.id.stages_error);
            listshow_error = v.findViewById(R.id.listshow_error);
            total_value = v.findViewById(R.id.total_value);
            total_deliverables = v.findViewById(R.id.total_deliverables);
            total_stages = v.findViewById(R.id.total_stages);
            total_platform = v.findViewById(R.id.total_platform);
            progressbar=v.findViewById(R.id.progressbar);

            toolbar=v.findViewById(R.id.toolbar);
            tvToolbarTitle=v.findViewById(R.id.tvToolbarTitle);
            cost_currency=v.findViewById(R.id.cost_currency);
            rev_currency=v.findViewById(R.id.rev_currency);
            ibToolbarBack=v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight=v.findViewById(R.id.ibToolbarRight);


            ibToolbarRight=v.findViewById(R.id.ibToolbarRight);

            projectName = v.findViewById(R.id.projectName);
            projectDesc = v.findViewById(R.id.projectDesc);

            dueDate = v.findViewById(R.id.dueDate);
            // The sheet gets mHandler and the "Due Date" label. mHandler splits the returned
            // string on '_' and matches this label to choose the field.
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true,"Due Date");
                    projectDateRangeFragmentBottomSheet.show();

                }
            });
            startDate= v.findViewById(R.id.startDate);
            // Same flow as the due date, with the "Start Date" label.
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true,"Start Date");
                    projectDateRangeFragmentBottomSheet.show();

                }
            });

            project_stages = v.findViewById(R.id.project_stages);
            // Stage and platform chips wrap in left-aligned rows.
            mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
            mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());

            plateform_list = v.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
            mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());
        }
    }}
