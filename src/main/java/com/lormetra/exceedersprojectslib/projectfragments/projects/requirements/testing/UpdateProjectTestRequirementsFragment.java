package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * Implements both adapter listeners so that tapping a stage or platform chip rebuilds the
 * deliverable grid, and implements TextWatcher for the description field, where only
 * beforeTextChanged does real work: it turns a backspace inside a persona mention into deletion of
 * the whole mention.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    /**
     * Root view inflated in onCreateView and returned from it; ViewHolder looks up every form
     * control inside this view.
     */
    View v_globale = null;
    /**
     * Both layout managers are created in the ViewHolder constructor as row-direction flexbox
     * layouts, so stage and platform chips wrap onto new lines instead of scrolling sideways.
     */
    private FlexboxLayoutManager mProjectsPlatformLayout,mProjectsStageShownLayout;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    /**
     * Most request methods reassign this field from ProjectsShared.GetHttpRetrofit before creating
     * the ProjectAPI service, so it simply holds whichever instance was built last.
     */
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    /**
     * Set in the ViewHolder constructor; used to hide the soft keyboard when a date field is
     * tapped, when the form scrolls and when the user saves.
     */
    InputMethodManager imm = null;

    /**
     * Filled in onCreate with the deliverables of the requirement passed in the arguments.
     * ArrayList.addAll copies references, so the list is separate but the deliverable objects are
     * shared with that argument requirement. It stays tied to the argument copy even after
     * GetProjectRequirementDetails replaces mRequirement with the server version.
     * isDeliverableOwnerChanged compares owners against this list.
     */
    List<MyDeliverablesDAO> original_deliverables = new ArrayList<MyDeliverablesDAO>();

    /**
     * Captured from getActivity in onCreateView and used for strings, resources, adapters, dialogs
     * and building Retrofit; it stays null if onCreateView runs while the fragment has no
     * activity.
     */
    Activity bContext;
    /**
     * Stores only the "type" string in the arguments. onCreate never reads "type"; it reads
     * ProjectsDAO.BUNDLE_KEY, ProjectsRequirementsDAO.BUNDLE_KEY and "FromDetaill", so those keys
     * have to be present in the arguments for the form to have a project or requirement.
     */
    public static UpdateProjectTestRequirementsFragment newInstance(String sType) {
        UpdateProjectTestRequirementsFragment fragment = new UpdateProjectTestRequirementsFragment();
        Bundle b = new Bundle();
        b.putString("type", sType);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Holds the pending detail request started by GetProjectRequirementDetails; call_users holds
     * the shared-users request from GetProjectAccessUsers.
     */
    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Rebuilt from scratch on every save by AddNewProjectRequirement.
     * GetAllDeliverableObjectToPost reads its deliverable type, and the PostSubmitToServer
     * callback reads its owner id and name for the Default deliverable, so it must be complete
     * before those run.
     */
    CreateNewProjectRequirementPostDAO post_requirement = null;
    /**
     * Project taken from the arguments. onCreateView replaces its stage and platform lists with
     * filtered copies, so after that point the object no longer lists the stage or platform named
     * "Default" nor inactive entries the requirement does not use.
     */
    ProjectsDAO mProject;
    /**
     * Deliverable posts for the current save. GetAllDeliverableObjectToPost replaces it with a new
     * list, PostSubmitToServer may append a Default deliverable, and the list is then split into
     * edits and additions.
     */
    List<AddDeliverablesPostDAO> all_posts = null;

    Call<PhasesResponseDAO> call_phase = null;

    int year, month, day, mHour, mMinute;
    Calendar calendar;
    ViewHolder holder;
    /**
     * Main-looper handler shared by every bottom sheet this screen opens. handleMessage tries
     * msg.obj as a date string, then as a ListOfSelectionDAO, then as an AskConfirmationResultDAO;
     * a ClassCastException in the wrong branch is swallowed, so only the branch matching the
     * object's type acts.
     */
    Handler mHandler;
    /**
     * Option-set response from GetProjectList; RespectiveLoadData, RespectiveLoadDataID and
     * RespectiveLoadDataName search it by form type such as "Priority", "DefaultCurrency" or
     * "DeliverableType". While it is null those lookups return an empty list, 0 or "".
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Phases from GetProjectPhaseList; used to fill the phase dropdown and to map between phase
     * titles and ids.
     */
    List<PhasesDAO> datafilled_phase;
    /**
     * Users the project is shared with, from GetProjectAccessUsers; owner names in the form are
     * matched against their "First Last" names to get an owner id.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;
    /**
     * Owner tag of the grid cell whose owner label was tapped last; UserSelected uses its stage
     * and platform names to decide which deliverable receives the chosen user.
     */
    DeliverableOwnerDAO selected_owner = null;

    CreateProjectRequirementCalculationAdapter calculationAdapter;
    private RecyclerView.LayoutManager mCalculationLayout;

    /**
     * The field shows the formatted date while its tag keeps the raw timestamp string; saving
     * reads the tag, not the text, so both must be set together.
     */
    public void onStartDateSet(String dates) {
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dates, false));
        holder.startDate.setTag(dates);
    }
    public void onDueDateSet(String dates) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dates, false));
        holder.dueDate.setTag(dates);
    }


    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * Clears the field after dismissing, so a later null check reports that no alert dialog is
     * open.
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
     * Running sum of the percentages of ticked grid cells. GenerateGridLayout resets and rebuilds
     * it, the percentage watchers and tick buttons adjust it, and UpdateTotals turns the total red
     * when it exceeds 100.
     */
    double total_percentage = 0;

    /**
     * Number of ticked grid cells, kept alongside total_percentage and shown by UpdateTotals.
     */
    int total_deliverables = 0;


    boolean OnceGridGenerated = false;

    /**
     * Every persona of the project as returned by the server; the description highlighter and the
     * mention popup draw from this list, while the field personas holds only those mentioned in
     * the description.
     */
    List<PersonaDAO> all_personas = new ArrayList<>();
    Call<ProjectPersonasListResultDAO> call_persona = null;

    /**
     * Mention popup on the description field; it is built only when the persona request returns at
     * least one persona.
     */
    private Autocomplete mentionsAutocomplete;
    /**
     * Requirement being edited; null means the screen creates a new requirement.
     * GetProjectRequirementDetails replaces it with the server's copy, and from then on the grid,
     * action and owner lookups work on that copy's deliverables, stages and platforms.
     */
    ProjectsRequirementsDAO mRequirement;
    boolean FromDetaill = false;

    /**
     * Runs before onCreateView, so mProject, mRequirement and original_deliverables are ready when
     * the view is built and the first requests are sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            FromDetaill = getArguments().getBoolean("FromDetaill");
            // Copies only a non-empty list; an empty or null deliverable list leaves
            // original_deliverables empty.
            if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                original_deliverables.addAll(mRequirement.getDeliverables());
            }
        }
    }

    /**
     * Called before the edit is applied. When fewer characters are inserted than removed (after <
     * count), e.g. a backspace with start=7, count=1, after=0, the code rewrites the whole text
     * through deletePersonaFromDesc so that a persona mention disappears at once instead of letter
     * by letter.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (after < count) {

            // A long press sets isDescLongPressed, so the next removal (for example replacing a
            // selected range) is left alone; the flag is cleared after that one removal either
            // way.
            if (!isDescLongPressed) {
                // The cursor is read before the text is replaced; deletePersonaFromDesc may shift
                // it back by a persona title length and setEditText restores it.
                cursorPosition = holder.projectDesc.getSelectionStart();
                // The watcher is detached so that the setText inside setEditText does not re-enter
                // beforeTextChanged; setEditText attaches it again.
                holder.projectDesc.removeTextChangedListener(this);
                String desc = s.toString();
                // start + count is the index just past the removed range, which is where
                // deletePersonaFromDesc looks back for an '@'.
                String ds_=   deletePersonaFromDesc(desc, start + count);
                setEditText(ds_, cursorPosition);
            }
            isDescLongPressed = false;


        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Arms deletePersonaFromDesc: it removes a matched persona from personas only while
        // descCount is 1, then resets it to 0.
        descCount = 1;
    }


    /**
     * Re-highlights the text using all_personas and personas, re-attaches this watcher, then puts
     * the cursor one place before cursorPosition to account for the removed character. An
     * out-of-range position makes setSelection throw, and the catch leaves the cursor wherever
     * setText put it.
     */
    public void setEditText(String desc, int cursorPosition) {


        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, desc));
        holder.projectDesc.addTextChangedListener(this);
        if (Objects.requireNonNull(holder.projectDesc.getText()).toString().length() > 0) {
            try {
                holder.projectDesc.setSelection(cursorPosition - 1);
            } catch (Exception e) {
            }
        } else {
            holder.projectDesc.setSelection(0);
        }
    }

    int cursorPosition = 0;
    int descCount = 0;
    boolean isDescLongPressed = false;

    // Removes a whole persona mention ending at position, otherwise only the character before it.
    public String deletePersonaFromDesc(String desc, int position) {
        StringBuilder s = new StringBuilder(desc);
        // Searches backward from the last removed character for the nearest '@'. Example: desc
        // "Ask @Dev" with a backspace at the end gives position 8; lastIndexOf("@", 7) is 4, ds is
        // "@Dev" and job_title is "Dev".
        int indexDelete = desc.lastIndexOf("@", position - 1);
        if (indexDelete != -1) {
            String ds = desc.substring(indexDelete, position);
            StringBuilder job_title = new StringBuilder(ds);
            job_title.deleteCharAt(0);
            boolean isFound = false;
            PersonaDAO hlt = new PersonaDAO();
            // The first persona whose title contains the typed fragment wins, so a partial
            // fragment such as "De" also matches a title "Dev"; the whole range from '@' to the
            // end of the removed text is then deleted and the cursor moves back by the full title
            // length.
            for (PersonaDAO psd : personas) {
                if (psd.getTitle().contains(job_title.toString())) {
                    s.delete(indexDelete, position);
                    cursorPosition = cursorPosition - psd.getTitle().length();
                    hlt = psd;
                    isFound = true;
                    break;
                }
            }
            // descCount is 1 only after afterTextChanged has run, so the mention is dropped from
            // personas at most once per armed edit. When no title matched, hlt is a freshly
            // created object rather than an entry of the list.
            if (descCount == 1) {
                descCount = 0;
                personas.remove(hlt);
            }

            // No matching title: only the character before position is removed, the same result a
            // plain backspace gives.
            if (!isFound) {
                s.deleteCharAt(position - 1);
            }
        } else {
            // No '@' before the cursor. beforeTextChanged calls this only when count > after, so
            // count is at least 1, position is at least 1 and position - 1 is a valid index.
            s.deleteCharAt(position - 1);
        }
        return s.toString();
    }


    List<PersonaDAO> personas = new ArrayList<>();
    /**
     * Set true when the user confirms in the delete-default-deliverable sheet; after a successful
     * save it makes the code delete the requirement's Default/Default deliverable before
     * finishing.
     */
    Boolean iSDefaultDeliverableDelete = false;
    /**
     * Gates the message that a default deliverable will be created, shown from PostSubmitToServer;
     * unticking the release checkbox resets it to false.
     */
    boolean isArleadyMessagesShown=false;
    /**
     * Recomputed by UpdateRespectiveAdapter after every stage or platform selection: true when
     * that selection came back empty and the requirement has no default deliverable. While true,
     * the posts come from the stored deliverables instead of the grid and the save substitutes
     * Default stage and platform entries.
     */
    Boolean IsAllStagePlatformDisabled = false;
    /**
     * Copies of the project's full stage and platform lists taken before "Default" entries are
     * removed and inactive ones filtered out; GetDefaultStageOrPlatformID looks up the Default ids
     * here because mProject no longer holds them.
     */
    List<CreateNewProjectStagesPostDAO> project_exiting_stages = new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms = new ArrayList<>();

    // Sets up the view, binds listeners and hints, and fills the stage and platform lists.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // getActivity is read once here; later code uses bContext, so a null activity at this
        // point leaves bContext null for the rest of the fragment.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }
        v_globale = inflater.inflate(R.layout.fragment_update_projects_requirement, container, false);
        // The ViewHolder must exist before any other step here, since almost every following line
        // and every request callback goes through holder.
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // A positive stored theme id is re-applied to the activity theme before the toolbar and
        // the rest of the form are configured.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        // The persona request starts right away; its callback highlights mRequirement's
        // description, and it may finish before or after the detail request that fills personas
        // from the stored mentions.
        GetAllPersonasList();
        holder.btnSave.setOnClickListener(view -> AddNewProjectRequirement());
        holder.projectDesc.addTextChangedListener(this);
        
        // Returns false so the normal long-press behaviour (text selection) still happens; the
        // listener only flags that the next removal must not be treated as a mention deletion.
        holder.projectDesc.setOnLongClickListener(v -> {
            isDescLongPressed=true;
            return false;
        });
        // The tag holds the checkbox state as a Boolean, first set to false in ViewHolder. Ticked
        // (true) hides the deliverable grid area and shows notdefult_del; saving then sends
        // WithDeliverable false. Unticked shows the grid and defult_del and sends WithDeliverable
        // true.
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean  isRelease = (boolean) holder.isRelease.getTag();
                if(isRelease){
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                    holder.bottom_view.setVisibility(View.VISIBLE);
                    holder.defult_del.setVisibility(View.VISIBLE);
                    holder.notdefult_del.setVisibility(View.GONE);
                    // Unticking re-arms the default-deliverable message so it can be shown again
                    // on the next save.
                    isArleadyMessagesShown=false;
                }else{
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                    holder.bottom_view.setVisibility(View.GONE);
                    holder.defult_del.setVisibility(View.GONE);
                    holder.notdefult_del.setVisibility(View.VISIBLE);
                    // Ticking clears any earlier confirmation to delete the Default deliverable,
                    // since no deliverables will be posted from the grid.
                    iSDefaultDeliverableDelete =false;
                    mRequirement.isRequirementHasDefaultDeliverable();
                }
            }
        });
        if(mProject!=null){
            if(mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0){
                // The full list is copied before anything is removed, so
                // GetDefaultStageOrPlatformID can still find the id of the stage named "Default".
                project_exiting_stages.clear();
                project_exiting_stages.addAll(mProject.getProjectStages());
                //Filtering for default items stages
                CreateNewProjectStagesPostDAO removefromList = null;
                // Only the first stage whose name is exactly "Default" is removed from the
                // project's list; the comparison is case-sensitive and untrimmed.
                for (CreateNewProjectStagesPostDAO dao : mProject.getProjectStages()) {
                    if (dao.getStageName().equals("Default") ) {
                        removefromList = dao;
                        break;
                    }
                }
                if(removefromList!=null){
                    mProject.getProjectStages().remove(removefromList);
                }
            }

            if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0){
                project_exiting_platforms.clear();
                project_exiting_platforms.addAll(mProject.getProjectPlatforms());

                //Filtering for default items platforms
                CreateNewProjectPlatformPostDAO removefromList = null;

                // Same filtering as for stages: only the first platform named exactly "Default" is
                // removed from the project's list.
                for (CreateNewProjectPlatformPostDAO dao : mProject.getProjectPlatforms()) {
                    if (dao.getPlatformName().equals("Default")) {
                        removefromList = dao;
                        break;
                    }
                }
                if(removefromList!=null){
                    mProject.getProjectPlatforms().remove(removefromList);
                }
            }
            // Keeps every active stage, plus inactive ones that the requirement still lists as
            // active, so an existing selection stays visible after the project has deactivated
            // that stage.
            List<CreateNewProjectStagesPostDAO> filteredListStages=new ArrayList<>();
            if(mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0){
                for (CreateNewProjectStagesPostDAO dao : mProject.getProjectStages()) {
                    if (dao.isActive()) {
                        filteredListStages.add(dao);
                    } else{
                        //Keep an inactive stage if the requirement has it selected
                        if(isActiveStageOrPlatormFromRequirement(dao.getStageName(),"stage")){
                            filteredListStages.add(dao);
                        }
                    }
                }
            }
            List<CreateNewProjectPlatformPostDAO> filteredListPlatforms=new ArrayList<>();
            if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0){
                for (CreateNewProjectPlatformPostDAO dao : mProject.getProjectPlatforms()) {
                    if (dao.isActive()) {
                        filteredListPlatforms.add(dao);
                    } else{
                        //Keep an inactive platform if the requirement has it selected
                        if(isActiveStageOrPlatormFromRequirement(dao.getPlatformName(),"platform")){
                            filteredListPlatforms.add(dao);
                        }
                    }
                }
            }

            // The old list is emptied and replaced by the filtered one; project_exiting_stages is
            // a separate ArrayList, so clearing here does not touch that copy.
            if(mProject.getProjectStages()!=null){
                mProject.getProjectStages().clear();
            }
            mProject.setProjectStages(filteredListStages);

            if(mProject.getProjectPlatforms()!=null){
                mProject.getProjectPlatforms().clear();
            }
            mProject.setProjectPlatforms(filteredListPlatforms);


            // A stage starts selected only when the requirement lists it by name as active; in
            // create mode mRequirement is null and every stage starts unselected.
            if(mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0){
                for (CreateNewProjectStagesPostDAO dao : mProject.getProjectStages()) {
                    dao.setSelected(isActiveStageOrPlatormFromRequirement(dao.getStageName(),"stage"));
                }
                // Header shows the localized label followed by the count, e.g. " (3)" when three
                // stages remain after filtering.
                holder.total_stages.setText(bContext.getString(R.string.stages)+" ("+mProject.getProjectStages().size()+")");
                // The adapter receives the fragment as listener, so a chip tap calls mSelected and
                // regenerates the grid.
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), bContext, this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            }
            if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0){
                for (CreateNewProjectPlatformPostDAO dao : mProject.getProjectPlatforms()) {
                    dao.setSelected(isActiveStageOrPlatormFromRequirement(dao.getPlatformName(),"platform"));
                }
                // Platform header follows the same pattern as stages, e.g. label plus " (2)" for
                // two platforms.
                holder.total_platform.setText(bContext.getString(R.string.platforms)+" ("+mProject.getProjectPlatforms().size()+")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), bContext, this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    String selectedItem = (String) msg.obj;
                    if (selectedItem != null && selectedItem.length() > 0) {
                        //input is a date and a label joined by '_'
                        String[] mSelectionDate = selectedItem.split("_");
                        String finalDate = mSelectionDate[0] + "T00:00:00Z";
                        if(mSelectionDate[1]!=null && mSelectionDate[1].equals("Start Date")){
                            onStartDateSet(finalDate);
                        }else if(mSelectionDate[1]!=null && mSelectionDate[1].equals("Due Date")){
                            onDueDateSet(finalDate);
                        }

                    }
                } catch (Exception ex) {
                }
                // Return code 1 comes from the stage selection sheet and 2 from the platform
                // sheet, as set in the select_stages and select_platforms listeners. Each updates
                // the adapter, refreshes the summary label and rebuilds the grid.
                try {
                    ListOfSelectionDAO data = (ListOfSelectionDAO) msg.obj;
                    if (data != null) {
                        if (data.getReturn_code() == 1) {
                            UpdateRespectiveAdapter("stage",data.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        } else if(data.getReturn_code() == 2){
                            UpdateRespectiveAdapter("platform",data.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }

                    }
                }
                catch (Exception ex) {
                }
                //Confirm to update default deliverable
                try {

                    // A confirmation result sends the save on in either case; only an OK answer
                    // marks the Default deliverable for deletion after the requirement is saved.
                    AskConfirmationResultDAO dataObj = (AskConfirmationResultDAO) msg.obj;
                    if (dataObj != null) {
                        if(dataObj.isOk()){
                            iSDefaultDeliverableDelete =true;
                        }
                        PostSubmitToServer();
                    }
                }
                catch (Exception ex) {
                }
            }
        };
        // One request loads the option sets named here, including "Priority" and
        // "DefaultCurrency"; the callback stores them in datafilled, fills priority and currency,
        // and sets the priority dropdown.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "ProjectRequirementEnforcement", "", "", "", "", "", "", "Priority",
                "DefaultCurrency", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        GetProjectPhaseList();
        // Details are fetched only in edit mode; their callback replaces mRequirement, rebuilds
        // the grid and fills the form fields.
        if(mRequirement!=null){
           GetProjectRequirementDetails();
        }
        
        //requirements levels for revenue, cost, points and efforts.
        if(mProject!=null && mProject.getRequirementsRevenueLevel()==1){
            holder.review_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsRevenueLevel()==2){
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_optional));
        }else if(mProject!=null && mProject.getRequirementsRevenueLevel()==3){
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_mandatory));
        }

        if(mProject!=null && mProject.getRequirementsCostLevel()==1){
            holder.cost_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsCostLevel()==2){
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_optional));
        }else if(mProject!=null && mProject.getRequirementsCostLevel()==3){
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_mandatory));
        }

        if(mProject!=null && mProject.getRequirementsPointsLevel()==1){
            holder.points_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsPointsLevel()==2){
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_optional));
        }else if(mProject!=null && mProject.getRequirementsPointsLevel()==3){
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_mandatory));
        }

        // At effort level 1 the grid cells also hide their effort row, as checked again in
        // GenerateGridLayout.
        if(mProject!=null && mProject.getRequirementsEffortsLevel()==1){
            holder.effort_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsEffortsLevel()==2){
            holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
        }else if(mProject!=null && mProject.getRequirementsEffortsLevel()==3){
            holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
        }
        //requirements levels for start and end date.
        if(mProject!=null && mProject.getRequirementsStartDateLevel()==1){
            holder.startDateLabel.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsStartDateLevel()==2){
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_optional));
        }else if(mProject!=null && mProject.getRequirementsStartDateLevel()==3){
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_mandatory));
        }
        if(mProject!=null && mProject.getRequirementsEndDateLevel()==1){
            holder.dueDateLabel.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsEndDateLevel()==2){
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
        }else if(mProject!=null && mProject.getRequirementsEndDateLevel()==3){
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
        }

        // Opens a multi-select sheet over the current stage list; the sheet reports back through
        // mHandler with return code 1, which updates the adapter, the summary label and the grid.
        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built from the adapter's items with their current selected flags, so
                // the sheet opens with the existing selection ticked.
                List mServerDataList = RespectiveLoadDataObject("stage");
                ListOfSelectionDAO data = new ListOfSelectionDAO();
                data.setTitle(bContext.getResources().getString(R.string.stage));
                data.setReturn_code(1);
                data.setMultipleSelection(true);
                data.setList(mServerDataList);

                ProjectSelectionFragmentBottomSheet projectSelectionFragment = new ProjectSelectionFragmentBottomSheet(bContext);
                projectSelectionFragment.SetHandler(mHandler,data,"toggle");
                projectSelectionFragment.show();

            }
        });

        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as stages, with return code 2 so the handler routes the result to the
                // platform adapter.
                List mServerDataList = RespectiveLoadDataObject("platform");
                ListOfSelectionDAO data = new ListOfSelectionDAO();
                data.setTitle(bContext.getResources().getString(R.string.platform));
                data.setReturn_code(2);//platform
                data.setMultipleSelection(true);
                data.setList(mServerDataList);

                ProjectSelectionFragmentBottomSheet projectSelectionFragment = new ProjectSelectionFragmentBottomSheet(bContext);
                projectSelectionFragment.SetHandler(mHandler,data,"toggle");
                projectSelectionFragment.show();
            }
        });

        // Fills the "selected" summaries once at start, before any selection sheet has been
        // opened.
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        // An empty search string makes GetProjectAccessUsers show the loader and load the first
        // page of shared users for the owner dropdown.
        GetProjectAccessUsers("");

        // The checkbox starts ticked when the requirement was saved without deliverables, and
        // unticked otherwise; in create mode it keeps the false tag set by ViewHolder.
        if(mRequirement!=null){
            if(!mRequirement.isWithDeliverable()){
                holder.isRelease.setTag(true);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                holder.bottom_view.setVisibility(View.GONE);
                holder.defult_del.setVisibility(View.GONE);
                holder.notdefult_del.setVisibility(View.VISIBLE);
            } else{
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
     * Loads all personas of the project, keeps only already-mentioned personas that still exist,
     * re-highlights the description and, when there is at least one persona, attaches the '@'
     * mention popup. On an empty result, a failure or an exception it clears both lists and shows
     * the plain description.
     */
    public void GetAllPersonasList() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO projectPersonasPostDAO = ProjectApplication.getInstance().GetProjectPersonasPost();
            projectPersonasPostDAO.setProjectId(mProject.getProjectId());
            call_persona = apiService.GetAllPersonas(projectPersonasPostDAO);
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null &&
                                response.body().getResult() != null && response.body().getResult().size() > 0) {
                            // addAll appends to the existing list; this method runs once per view
                            // creation, so the list starts empty here.
                            all_personas.addAll(response.body().getResult());
                            // keep only the already added personas that are still in the full list
                            List<PersonaDAO> tempAddedPersonas = new ArrayList<>();
                            for (PersonaDAO persona : all_personas) {
                                for (PersonaDAO addedPersona : personas) {
                                    if (persona.getPersonaId() == addedPersona.getPersonaId()) {
                                        tempAddedPersonas.add(addedPersona);
                                    }
                                }
                            }
                            personas.clear();
                            personas.addAll(tempAddedPersonas);
                            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
                            Drawable rectangleDrawable = new ColorDrawable(Color.WHITE);
                            // The popup opens when the user types '@'; UserPresenter shows the
                            // full persona list as candidates.
                            CharPolicy charPolicy = new CharPolicy('@');
                            UserPresenter customMentionPresenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback<PersonaDAO> autocompleteCallback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {
                                    // getQueryRange gives the span of the text typed after '@';
                                    // returning false when it is null leaves the text unchanged.
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    if (range == null) return false;
                                    int start = range[0];
                                    int end = range[1];
                                    String mentionName = item.getTitle();
                                    // Replaces only the typed fragment, so the '@' before it stays
                                    // and the colour span below starts one character earlier to
                                    // cover it.
                                    editable.replace(start, end, mentionName);
                                    // colour the mention including its leading '@'
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)), start - 1, start + mentionName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // The chosen persona is recorded as mentioned; picking the
                                    // same persona twice adds it twice, and saving serializes
                                    // every entry.
                                    personas.add(item);
                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean shown) {
                                }
                            };
                            mentionsAutocomplete = Autocomplete.<PersonaDAO>on(holder.projectDesc)
                                    .with(6)
                                    .with(rectangleDrawable)
                                    .with(charPolicy)
                                    .with(customMentionPresenter)
                                    .with(autocompleteCallback)
                                    .build();
                        } else {
                            // With no personas the mention list is also emptied and all_personas
                            // becomes a new empty list, so nothing is highlighted.
                            personas.clear();
                            all_personas = new ArrayList<>();
                        }
                        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    StopLoader();
                    personas.clear();
                    all_personas = new ArrayList<>();
                    holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                }
            });
        } catch (Exception ex) {
            StopLoader();
            personas.clear();
            all_personas = new ArrayList<>();
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

        }
    }

    /**
     * Applies the style to the hosting activity's theme and stores the id in
     * ProjectConstants.ThemeId; it does nothing when the fragment is not attached or bContext is
     * null.
     */
    public void SetTheme(int ThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }

    /**
     * SRC_IN keeps each compound drawable's shape but paints it in the gray colour; null slots (no
     * drawable on that side) are skipped.
     */
    private void setTextViewDrawableColor() {
        Drawable[] drawables = holder.projectDeliverableType.getCompoundDrawablesRelative();

        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.projectDeliverableType.getContext(), R.color.gray), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * The title switches between update and create depending on whether a requirement was passed;
     * the right toolbar button is hidden but still takes its space, as INVISIBLE does.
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
        // For the "ar" language code the back arrow is rotated 180 degrees so it points in the
        // right-to-left direction.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            holder.ibToolbarBack.setRotation(180);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO item) {
        if (item != null) {
            GenerateGridLayout();
        }
    }

    @Override
    public void mSelected(CreateNewProjectStagesPostDAO item) {
        if (item != null) {
            GenerateGridLayout();
        }
    }

    /**
     * One progress bar is shared by all requests, so the first response to arrive hides it even
     * while other requests are still running.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Builds post_requirement from the form in a fixed order: title, description, personas,
     * priority, revenue, cost, effort, points, dates, owner, phase, stages and platforms. Each
     * failed check shows an error on its input layout and returns before anything is sent; fields
     * checked earlier keep the values already set on the post.
     */
    private void AddNewProjectRequirement() {
        if (post_requirement != null) {
            post_requirement = null;
        }
        post_requirement = new CreateNewProjectRequirementPostDAO();
        // In edit mode the requirement id, dependency data, sort index and modifier are carried
        // over; in create mode revenue and cost fields start at 0.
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

        // Tests the type already held by the freshly created post object, not the text in the
        // form; the form text is used only when that value is non-null.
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

//Title
        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        } else {
            holder.projectNameLabel.setErrorEnabled(false);
            post_requirement.setTitle(holder.projectName.getText().toString());
        }

//Desc
        if (holder.projectDesc.getText().toString().length() == 0) {
            holder.projectDescLabel.setErrorEnabled(true);
            holder.projectDescLabel.setErrorIconDrawable(null);
            holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        } else {
            holder.projectDescLabel.setErrorEnabled(false);
            post_requirement.setDescription(holder.projectDesc.getText().toString());
        }
//Persona

        List<PersonaDAO> personas1 = new ArrayList(personas);
        List<PersonaSmallDAO> smallPersonaList = new ArrayList<>();
        for (PersonaDAO l : personas1) {
            PersonaSmallDAO small = new PersonaSmallDAO();
            small.setTitle(l.getTitle());
            small.setPersonaId(l.getPersonaId());
            smallPersonaList.add(small);
        }
        PersonaSettingObjectDAO object = new PersonaSettingObjectDAO();
        object.setPersonas(smallPersonaList);
        post_requirement.setExtraInfo1(object.toJson());
        post_requirement.setExtraInfo2("");
//Group Name
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        } else {
            holder.projectGroupLabel.setErrorEnabled(false);
            // Priority and state both take the id of the selected priority name; 0 when the name
            // is not in the option set or the option sets have not loaded.
            post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
            post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        }


        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        //Revenue
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0);
            } else {
                // With no positive remaining revenue the entered value is sent unchecked.
                if (mProject.getRemainingRevenue() > 0) {
                    double rev = 0;
                    try {
                        rev = Double.parseDouble(holder.projectRevenue.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (rev > mProject.getRemainingRevenue()) {
                        holder.projectReviewLabel.setErrorEnabled(true);
                        holder.projectReviewLabel.setErrorIconDrawable(null);
                        holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " +
                                (Math.round(mProject.getRemainingRevenue())));
                        return;
                    } else {
                        holder.projectReviewLabel.setErrorEnabled(false);
                        post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                    }

                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                }

            }
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setErrorEnabled(true);
                holder.projectReviewLabel.setErrorIconDrawable(null);
                holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));

                return;
            } else {
                if (mProject.getRemainingRevenue() > 0) {
                    double rev = 0;
                    try {
                        rev = Double.parseDouble(holder.projectRevenue.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (rev > mProject.getRemainingRevenue()) {
                        holder.projectReviewLabel.setErrorEnabled(true);
                        holder.projectReviewLabel.setErrorIconDrawable(null);
                        holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingRevenue())));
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
//end
        //Cost
        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            post_requirement.setBudgetedCost(0);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0);

            } else {
                if (mProject.getRemainingCost() > 0) {
                    double cost = 0;
                    try {
                        cost = Double.parseDouble(holder.projectCost.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (cost > mProject.getRemainingCost()) {
                        holder.projectCostLabel.setErrorEnabled(true);
                        holder.projectCostLabel.setErrorIconDrawable(null);
                        holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingCost())));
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
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setErrorEnabled(true);
                holder.projectCostLabel.setErrorIconDrawable(null);
                holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));

                return;
            } else {
                if (mProject.getRemainingCost() > 0) {
                    double cost = 0;
                    try {
                        cost = Double.parseDouble(holder.projectCost.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (cost > mProject.getRemainingCost()) {
                        holder.projectCostLabel.setErrorEnabled(true);
                        holder.projectCostLabel.setErrorIconDrawable(null);
                        holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " "
                                + bContext.getString(R.string.should_be_less_equal) + " " +
                                (Math.round(mProject.getRemainingCost())));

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
//end
//Efforts Hour & Mins
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);

        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            if (holder.projectHours.getText().toString().length() == 0 &&
                    holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            } else {
                if (holder.projectHours.getText().toString().length() > 0 &&
                        holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));

                    return;
                }
                if (holder.projectHours.getText().toString().length() == 0 &&
                        holder.projectMins.getText().toString().length() > 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));
                    return;
                }

                // A parse failure leaves both totals at 0, so the comparison passes and the later
                // parse in the else branch is caught again, leaving the effort fields on the post
                // as they were.
                int proje = 0;
                int req = 0;
                try {
                    proje = Integer.parseInt(holder.projectHours.getText().toString()) * 60 +
                            Integer.parseInt(holder.projectMins.getText().toString());
                    req = (mProject.getRemainingEffortHours() * 60) +
                            mProject.getRemainingEffortMins();

                } catch (Exception e) {
                    //Empty catch block
                }
                if (proje > req) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));

                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));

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
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // At level 3 an empty hours or minutes field is flagged individually, and the method
            // returns after marking whichever of the two is empty.
            if (holder.projectHours.getText().toString().length() == 0 ||
                    holder.projectMins.getText().toString().length() == 0) {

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
            } else {
                if (holder.projectHours.getText().toString().length() > 0 &&
                        holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));
                    return;
                }
                if (holder.projectHours.getText().toString().length() == 0 &&
                        holder.projectMins.getText().toString().length() > 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));
                    return;
                }
                int proje = 0;
                int req = 0;
                try {
                    proje = Integer.parseInt(holder.projectHours.getText().toString()) * 60 +
                            Integer.parseInt(holder.projectMins.getText().toString());
                    req = (mProject.getRemainingEffortHours() * 60) +
                            mProject.getRemainingEffortMins();

                } catch (Exception e) {
                    //Empty catch block
                }
                if (proje > req) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));

                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));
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
//end
        //Effort Points
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);

            } else {
                if (mProject.getRemainingPoints() > 0) {
                    double point = 0;
                    try {
                        point = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (point > mProject.getRemainingPoints()) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingPoints())));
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
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setErrorEnabled(true);
                holder.projectPointsLabel.setErrorIconDrawable(null);
                holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));

                return;
            } else {
                if (mProject.getRemainingPoints() > 0) {
                    double point = 0;
                    try {
                        point = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (point > mProject.getRemainingPoints()) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingPoints())));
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
//end
        //Start Date
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            if (holder.startDate.getText().toString().length() == 0) {

                post_requirement.setStartDate("");

            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String date = (String) holder.startDate.getTag();
                post_requirement.setStartDate(date);
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            if (holder.startDate.getText().toString().length() == 0) {

                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;

            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String date = (String) holder.startDate.getTag();
                post_requirement.setStartDate(date);
            }
        }
//end
        //Due Date
        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");

            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String date = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(date);
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;

            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String date = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(date);
            }
        }
//end
        //Valid Start and End Date
        if (holder.startDate.getText().toString().length() > 0 &&
                holder.dueDate.getText().toString().length() > 0) {
            String date1 = (String) holder.startDate.getTag();
            String date2 = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(date1, date2)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));

                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);

            }
        }
//end
        //Owner
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        } else {

            holder.projectOwnerNameLabel.setErrorEnabled(false);
            post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
            post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());
        }
//end
        //PhaseId
        if (holder.projectPhaseName.getText().toString().length() == 0) {

            post_requirement.setPhaseId(0);

        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }
//end
        post_requirement.setPlannedCost(0);
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        holder.listshow_error.setVisibility(View.GONE);


        //Stages
        if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0) {

            List<CreateNewProjectStagesPostDAO> updatedStageList = projectListStageAdapter.getAllItemList();
            if (updatedStageList != null && updatedStageList.size() > 0) {

                for (CreateNewProjectStagesPostDAO stage : updatedStageList) {

                    stage.setAction(SetStageAction(stage));
                    stage.setActive(stage.isSelected());

                    ProjectRequirementsStagesPostDAO oldStage = GetRequiremetnStage(stage.getStageName());
                    if (oldStage != null) {
                        stage.setRequirementId(oldStage.getRequirementId());
                        stage.setRequirementStageId(oldStage.getRequirementStageId());
                    }
                }

            }
            List<CreateNewProjectStagesPostDAO> instageList = new ArrayList<>();
            if (updatedStageList != null && updatedStageList.size() > 0) {
                for (CreateNewProjectStagesPostDAO std : updatedStageList) {
                    if (std.getAction() > 1) {
                        instageList.add(std);
                    }
                }
            }


            post_requirement.setStages(instageList);
        } else {
            post_requirement.setStages(new ArrayList<CreateNewProjectStagesPostDAO>());
        }

        //Platforms
        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0) {

            List<CreateNewProjectPlatformPostDAO> updatedPlatformList = projectListPlatformAdapter.getAllItemList();
            if (updatedPlatformList != null && updatedPlatformList.size() > 0) {

                for (CreateNewProjectPlatformPostDAO platform : updatedPlatformList) {
                    platform.setAction(SetPlatformAction(platform));
                    platform.setActive(platform.isSelected());

                    ProjectRequirementsPlatformPostDAO oldPlatform = GetRequiremetnPlatform(platform.getPlatformName());
                    if (oldPlatform != null) {
                        platform.setProjectPlatformId(oldPlatform.getRequirementPlatformId());
                        platform.setRequirementId(oldPlatform.getRequirementId());
                    }
                }

            }

            List<CreateNewProjectPlatformPostDAO> inPlatformList = new ArrayList<>();
            if (updatedPlatformList != null && updatedPlatformList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO std : updatedPlatformList) {
                    if (std.getAction() > 1) {
                        inPlatformList.add(std);
                    }
                }
            }


            post_requirement.setPlatforms(inPlatformList);
        } else {
            post_requirement.setPlatforms(new ArrayList<CreateNewProjectPlatformPostDAO>());
        }

        //Hide Keyboard
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        //end

        //With Deliverable

        boolean flag = (boolean) holder.isRelease.getTag();
        if (flag) {
            post_requirement.setWithDeliverable(false);
        } else {
            post_requirement.setWithDeliverable(true);
        }

        // all_posts must be rebuilt before flagDeliver is computed, because flagDeliver checks
        // whether any of these posts is enabled.
        GetAllDeliverableObjectToPost();

        boolean flagDeliver = false;

        if (all_posts != null && all_posts.size() > 0) {
            for (AddDeliverablesPostDAO l : all_posts) {
                if (l.isEnabled()) {
                    flagDeliver = true;
                    break;
                }
            }
        }

        // When the box is ticked, no deliverable is enabled, or the last selection was empty, and
        // the requirement has no default deliverable yet, the stage and platform lists are
        // replaced by one "Default" entry each at 100 percent with action 1. The project id of
        // each comes from the copies kept before filtering, or 0 if the project has none.
        if (flag || !flagDeliver || IsAllStagePlatformDisabled) {


            if (!mRequirement.isRequirementHasDefaultDeliverable()) {
                //Add Default Stage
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

                //Add Default Platform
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
        }

        // When deliverables are wanted, at least one is enabled, and the requirement already has a
        // default deliverable, the user is asked first; the handler's confirmation branch then
        // calls PostSubmitToServer. In every other case the request is sent at once.
        if (!flag && flagDeliver && mRequirement.isRequirementHasDefaultDeliverable()) {
            ConfirmDeleteFragmentBottomSheet fragments = new ConfirmDeleteFragmentBottomSheet(bContext);
            fragments.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.sure_delete_default_deliverable), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), new AskConfirmationResultDAO());
            fragments.show();
        } else {
            PostSubmitToServer();
        }

    }

    // Rebuilds the stage x platform grid of deliverables and recomputes the totals.
    private void GenerateGridLayout() {
        // Without a project the table is hidden and nothing else happens. Otherwise both totals
        // are reset, all previous columns are removed, and one column per selected stage is built
        // with one editable cell per selected platform.
        if (mProject != null) {
            total_percentage = 0;
            total_deliverables = 0;
            holder.horizental_view.removeAllViews();
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
            List<CreateNewProjectStagesPostDAO> stages = null;
            if (projectListStageAdapter != null) {
                stages = projectListStageAdapter.getAllSelectedItemList();
                if (stages != null && stages.size() > 0) {
                    Collections.sort(stages, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO stage1, CreateNewProjectStagesPostDAO stage2) {
                            if (stage1.getSortIndex() > stage2.getSortIndex()) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
            }
            List<CreateNewProjectPlatformPostDAO> platforms = null;
            if (projectListPlatformAdapter != null) {
                platforms = projectListPlatformAdapter.getAllSelectedItemList();
                if (platforms != null && platforms.size() > 0) {
                    Collections.sort(platforms, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO stage1, CreateNewProjectPlatformPostDAO stage2) {
                            if (stage1.getSortIndex() > stage2.getSortIndex()) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
            }

            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels (left 10, top 20, right 27, bottom 10) and are shared by the
            // label row and every cell.
            params.setMargins(10, 20, 27, 10);

            if (stages != null && stages.size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : stages) {
                    // Each stage gets its own inflated column whose table_view_2 holds a label row
                    // and then one row per platform; GetAllDeliverableObjectToPost walks this same
                    // structure to read the cells back.
                    View mainView = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                    TableLayout vBodyTable = (TableLayout) mainView.findViewById(R.id.table_view_2);
                    TableRow vTableRow = new TableRow(bContext);
                    TextView label = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null).findViewById(R.id.grid_label);
                    if (stage.getStageName() != null) {
                        label.setText(stage.getStageName());
                    } else {
                        label.setText("");
                    }
                    vTableRow.addView(label, params);
                    vBodyTable.addView(vTableRow, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));

                    if (platforms != null && platforms.size() > 0) {
                        for (CreateNewProjectPlatformPostDAO platform : platforms) {
                            TableRow row = new TableRow(bContext);
                            View item = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
                            final EditText editable_view = (EditText) item.findViewById(R.id.editable_view);
                            TextView title = (TextView) item.findViewById(R.id.title);
                            final ImageView isEnabled = (ImageView) item.findViewById(R.id.isEnabled);
                            final EditText editable_effort = (EditText) item.findViewById(R.id.editable_effort);
                            final TextView owner_name = (TextView) item.findViewById(R.id.owner_name);
                            LinearLayout effortRow = item.findViewById(R.id.effort_row);
                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                effortRow.setVisibility(View.GONE);
                            } else {
                                effortRow.setVisibility(View.VISIBLE);
                            }
                            // This post object becomes the cell's tag on editable_view; the
                            // watchers update it and the save collects it, so it is the cell's
                            // live state.
                            final AddDeliverablesPostDAO deliverable = new AddDeliverablesPostDAO();
                            if (mRequirement != null)
                                deliverable.setRequirementId(mRequirement.getRequirementId());
                            else
                                deliverable.setRequirementId(0);
                            // GetDeliverable does not return null: when the requirement has no
                            // deliverable for this stage and platform it creates a disabled
                            // placeholder with id 0 and, in edit mode, appends it to
                            // mRequirement's list, so the branch below runs for every cell.
                            final MyDeliverablesDAO selected_deliverable = GetDeliverable(stage.getProjectStageId(), stage.getStageName(), platform.getProjectPlatformId(), platform.getPlatformName());

                            if (selected_deliverable != null) {
                                if (mRequirement.getDeliverableType() != null) {
                                    deliverable.setDeliverableType(mRequirement.getDeliverableType());
                                    deliverable.setDeliverableTypeId(mRequirement.getDeliverableTypeId());
                                } else {
                                    deliverable.setDeliverableType("One Time");
                                    deliverable.setDeliverableTypeId(1);
                                }
                                deliverable.setDeliverableId(selected_deliverable.getDeliverableId());
                                deliverable.setStageId(selected_deliverable.getStageId());
                                deliverable.setStageName(selected_deliverable.getStageName());
                                deliverable.setPlatformId(selected_deliverable.getPlatformId());
                                deliverable.setPlatformName(selected_deliverable.getPlatformName());
                                deliverable.setUserChanged(selected_deliverable.isUserChanged());

                                platform.setEnabled(selected_deliverable.isEnabled());
                                deliverable.setEnabled(selected_deliverable.isEnabled());

                                // Values of 0 or less become 0; the costs and efforts are cast to
                                // int, which drops the fraction, e.g. 12.9 becomes 12.
                                if (selected_deliverable.getRevenue() > 0)
                                    deliverable.setRevenue(selected_deliverable.getRevenue());
                                else
                                    deliverable.setRevenue(0);
                                if (selected_deliverable.getPlannedCost() > 0)
                                    deliverable.setPlannedCost((int) selected_deliverable.getPlannedCost());
                                else
                                    deliverable.setPlannedCost(0);
                                if (selected_deliverable.getBudgetedCost() > 0)
                                    deliverable.setBudgetedCost((int) selected_deliverable.getBudgetedCost());
                                else
                                    deliverable.setBudgetedCost(0);
                                if (selected_deliverable.getActualCost() > 0)
                                    deliverable.setActualCost((int) selected_deliverable.getActualCost());
                                else
                                    deliverable.setActualCost(0);

                                if (selected_deliverable.getPlannedEffort() > 0)
                                    deliverable.setPlannedEffort((int) selected_deliverable.getPlannedEffort());
                                else
                                    deliverable.setPlannedEffort(0);
                                if (selected_deliverable.getActualEffort() > 0)
                                    deliverable.setActualEffort((int) selected_deliverable.getActualEffort());
                                else
                                    deliverable.setActualEffort(0);
                                if (selected_deliverable.getSprintId() > 0)
                                    deliverable.setSprintId(selected_deliverable.getSprintId());
                                else
                                    deliverable.setSprintId(0);
                                if (selected_deliverable.getSprintName() != null)
                                    deliverable.setSprintName(selected_deliverable.getSprintName());
                                else
                                    deliverable.setSprintName("");
                            }

                            // The tick image and its Boolean tag follow the stored enabled flag;
                            // the other cell controls read this tag to decide whether they are
                            // active.
                            if (selected_deliverable != null && selected_deliverable.isEnabled()) {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                isEnabled.setTag(true);
                                deliverable.setEnabled(true);
                            } else {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                isEnabled.setTag(false);
                                deliverable.setEnabled(false);
                            }

                            String stageName = stage.getStageName();
                            String platformName = platform.getPlatformName();
                            // GetPercentage returns the stored percentage for an existing
                            // deliverable (id > 0); otherwise it computes stage percent / 100 ×
                            // platform percent, e.g. stage 50 and platform 40 give 20.
                            double stagePer = stage.getStagePercentage();
                            int platformPer = platform.getPlatformPercentage();
                            double actualPer = GetPercentage(stageName, platformName, stagePer, platformPer);
                            deliverable.setSortIndex(0);
                            deliverable.setPercentage(actualPer);
                            // Owner comes from the requirement's deliverable first and the
                            // project's default owner list second; with neither, the cell has
                            // owner id 0, an empty name and no tag on the label.
                            final DeliverableOwnerDAO actual_deliverable_owner = GetDeliverableOwner(stage.getStageName(), platform.getPlatformName());
                            if (actual_deliverable_owner != null) {
                                deliverable.setOwnerId(actual_deliverable_owner.getOwnerId());
                                deliverable.setOwnerName(actual_deliverable_owner.getOwnerName());

                                owner_name.setText(deliverable.getOwnerName());
                                owner_name.setTag(actual_deliverable_owner);
                            } else {
                                deliverable.setOwnerId(0);
                                deliverable.setOwnerName("");
                            }
                            if (!((boolean) isEnabled.getTag())) {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            } else {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
                            }
                            // Tapping the owner does nothing while the cell is unticked. Otherwise
                            // the cell's owner tag is stored in selected_owner and
                            // UserSelectionActivity is started with request code 10 and the
                            // project; UserSelected later applies the chosen user to the matching
                            // deliverable.
                            owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!((boolean) isEnabled.getTag()))
                                        return;
                                    try {
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception ignored) {

                                    }
                                    Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 10);
                                }
                            });

                            // The effort text is set before its watcher is attached, so filling
                            // the cell does not trigger a change or mark the deliverable as
                            // user-changed.
                            editable_effort.setText("" + Math.round((deliverable.getPlannedEffort())));

                            // Each edit parses the text as an int and stores it both on the cell's
                            // post object and, through SetDeliverableEffort, on the matching
                            // requirement deliverable so a rebuild keeps it. Only deliverables
                            // with an id are marked user-changed; empty or non-integer text is
                            // ignored.
                            editable_effort.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before,
                                                          int count) {
                                    try {
                                        if (s != null && s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (tag_deliverable != null) {
                                                tag_deliverable.setPlannedEffort(Integer.parseInt(s.toString()));
                                                SetDeliverableEffort(Integer.parseInt(s.toString()), stage.getStageName(), platform.getPlatformName());
                                                if (tag_deliverable.getDeliverableId() > 0) {
                                                    tag_deliverable.setUserChanged(true);
                                                    setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                                }
                                                editable_view.setTag(tag_deliverable);
                                            }
                                        }
                                    } catch (Exception ignored) {

                                    }
                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            // The percentage text is also filled before its watcher is attached,
                            // so the initial value does not reach the totals twice.
                            editable_view.setText(ProjectsShared.getInstance().getDecimalRound(actualPer));
                            title.setText(platform.getPlatformName());
                            // Only enabled cells count towards the totals shown under the grid.
                            if (selected_deliverable != null && selected_deliverable.isEnabled()) {
                                total_percentage = total_percentage + actualPer;
                            }
                            if ((boolean) isEnabled.getTag()) {
                                total_deliverables = total_deliverables + 1;
                            }
                            if (((boolean) isEnabled.getTag())) {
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
                            // On each change the cell's old percentage is taken out of the total
                            // and the new one is added back only if the cell's deliverable is
                            // enabled. Example: total 60 with this cell at 20, typing 35 gives 60
                            // - 20 + 35 = 75. The new value lives only on the cell's post object.
                            editable_view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before,
                                                          int count) {
                                    try {
                                        if (s != null && s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (tag_deliverable != null) {
                                                total_percentage = total_percentage - tag_deliverable.getPercentage();
                                                tag_deliverable.setPercentage(Double.parseDouble(s.toString()));
                                                if (tag_deliverable.getDeliverableId() > 0) {
                                                    tag_deliverable.setUserChanged(true);
                                                    setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                                }
                                                editable_view.setTag(tag_deliverable);
                                                if (selected_deliverable != null && selected_deliverable.isEnabled()) {
                                                    total_percentage = total_percentage + tag_deliverable.getPercentage();
                                                }

                                                UpdateTotals();
                                            }
                                        }
                                    } catch (Exception ignored) {

                                    }
                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            // Flips the tick, writes the new enabled state to the requirement's
                            // deliverable, marks existing deliverables as user-changed and adjusts
                            // the totals, then rebuilds the whole grid; the rebuild recomputes
                            // totals from the stored deliverables, so the stored state is what
                            // persists.
                            isEnabled.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if ((boolean) isEnabled.getTag()) {
                                        platform.setEnabled(false);
                                        editable_view.setEnabled(false);
                                        isEnabled.setTag(false);
                                        AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (tag_deliverable != null) {
                                            setCheckBoxEnabled(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), false);
                                            tag_deliverable.setEnabled(false);
                                            if (tag_deliverable.getDeliverableId() > 0) {
                                                tag_deliverable.setUserChanged(true);
                                                setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                            }
                                            editable_view.setTag(tag_deliverable);
                                            total_percentage = total_percentage - tag_deliverable.getPercentage();
                                            total_deliverables = total_deliverables - 1;
                                            UpdateTotals();
                                            GenerateGridLayout();
                                        }
                                    } else {
                                        platform.setEnabled(true);
                                        editable_view.setEnabled(true);
                                        isEnabled.setTag(true);
                                        AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (tag_deliverable != null) {
                                            setCheckBoxEnabled(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                            if (tag_deliverable.getDeliverableId() > 0) {
                                                tag_deliverable.setUserChanged(true);
                                                setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                            }
                                            tag_deliverable.setEnabled(true);
                                            editable_view.setTag(tag_deliverable);
                                            total_percentage = total_percentage + tag_deliverable.getPercentage();
                                            total_deliverables = total_deliverables + 1;
                                            UpdateTotals();
                                            GenerateGridLayout();
                                        }
                                    }
                                }
                            });

                            // The tag is attached last; both watchers and
                            // GetAllDeliverableObjectToPost read it, and a cell without this tag
                            // would be skipped on save.
                            editable_view.setTag(deliverable);
                            row.addView(item, params);
                            vBodyTable.addView(row, new TableLayout.LayoutParams(
                                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
                        }
                    }

                    holder.horizental_view.addView(mainView);
                }
            }
            // Totals rows become visible after every rebuild, even when no stage is selected and
            // the grid is empty.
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
    }


    /**
     * Shows the count and the rounded total; any total above 100, e.g. 100.5, is shown in red,
     * while exactly 100 stays black.
     */
    private void UpdateTotals() {
        holder.total_deliverables.setText(total_deliverables + "");
        holder.total_value.setText(ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");
        if (total_percentage > 100) {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        } else {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }


    // True when an original deliverable with this id, stage and platform has both a different owner id and owner name.
    private boolean isDeliverableOwnerChanged(int deliverableID, int newownerId, String oldownername, String stagename, String platformname) {
        if (original_deliverables == null || original_deliverables.size() <= 0) {
            return false;
        }
        for (MyDeliverablesDAO deliverablesDAO : original_deliverables) {
            if (deliverableID > 0 && deliverableID == deliverablesDAO.getDeliverableId()) {
                if (deliverablesDAO.getStageName().equals(stagename) && deliverablesDAO.getPlatformName().equals(platformname)) {
                    if (deliverablesDAO.getOwnerId() != newownerId && !deliverablesDAO.getOwnerName().equals(oldownername)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false only when a deliverable with the same id has the same stage and platform
     * names, the same enabled flag and exactly the same percentage; any difference, or no
     * deliverable with that id, returns true. Only the first id match is examined.
     */
    private boolean isDeliverableChanged(AddDeliverablesPostDAO deliverablesPostDAO)
    {
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getDeliverableId() == deliverablesPostDAO.getDeliverableId())
                {
                    if (item.getStageName().equals(deliverablesPostDAO.getStageName()) && item.getPlatformName().equals(deliverablesPostDAO.getPlatformName())
                            && item.isEnabled() == deliverablesPostDAO.isEnabled() && item.getPercentage() == deliverablesPostDAO.getPercentage())
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Finds the Default/Default deliverable in a list, such as the one returned after saving a
     * requirement; null when the list is empty or has no such entry.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> deliverables)
    {
        if (deliverables != null && deliverables.size() > 0)
        {
            for (MyDeliverablesDAO item : deliverables)
            {
                if (item.getStageName().equals("Default") && item.getPlatformName().equals("Default"))
                {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the requirement's deliverable by stage and platform name; the ids passed in are
     * used only to fill a new placeholder.
     */
    private MyDeliverablesDAO GetDeliverable(int stageID, String stageName, int platformId, String platformName)
    {
        MyDeliverablesDAO  myDeliverablesDAO = null;
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getStageName().equals(stageName) && item.getPlatformName().equals(platformName))
                {
                    myDeliverablesDAO = item;
                    break;
                }
            }
        }
        // The placeholder has id 0, is disabled, has zero amounts, and takes its owner from the
        // project's deliverable owner list when a matching stage and platform entry exists.
        if (myDeliverablesDAO == null)
        {
            myDeliverablesDAO = new MyDeliverablesDAO();
            myDeliverablesDAO.setDeliverableId(0);
            myDeliverablesDAO.setStageId(stageID);
            myDeliverablesDAO.setStageName(stageName);
            myDeliverablesDAO.setPlatformId(platformId);
            myDeliverablesDAO.setPlatformName(platformName);
            myDeliverablesDAO.setPercentage(0.0);
            myDeliverablesDAO.setPlannedEffort(0.0);
            if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0)
            {
                for (DeliverableOwnerDAO item : mProject.getListDeliverableOwners())
                {
                    if (item.getStageName().equals(stageName) && item.getPlatformName().equals(platformName))
                    {
                        myDeliverablesDAO.setOwnerId(item.getOwnerId());
                        myDeliverablesDAO.setOwnerName(item.getOwnerName());
                        break;
                    }
                }
            }
            myDeliverablesDAO.setEnabled(false);
            myDeliverablesDAO.setActualCost(0.0);
            myDeliverablesDAO.setRevenue(0.0);
            myDeliverablesDAO.setBudgetedCost(0.0);
            myDeliverablesDAO.setActualEffort(0.0);
            IfNotExitInRequirementDeliverablesAdd(myDeliverablesDAO);
        }

        return myDeliverablesDAO;
    }


    /**
     * Appends the deliverable only when no entry with the same stage and platform names exists.
     * The name search needs a non-empty list, but the append needs only a non-null one, so an
     * empty list still receives the first placeholder; in create mode nothing is stored.
     */
    private void IfNotExitInRequirementDeliverablesAdd(MyDeliverablesDAO myDeliverablesDAO )
    {
        MyDeliverablesDAO  myDeliverable = null;
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getStageName().equals(myDeliverablesDAO.getStageName()) && item.getPlatformName().equals(myDeliverablesDAO.getPlatformName()))
                {
                    myDeliverable = item;
                    break;
                }

            }
        }

        if (myDeliverable == null)
        {
            if (mRequirement != null && mRequirement.getDeliverables() != null)
            {
                mRequirement.getDeliverables().add(myDeliverablesDAO);
            }
        }
    }

    /**
     * effort and plannedeffort receive the stage and platform percentages from GenerateGridLayout.
     * Only deliverables with an id keep their stored percentage; placeholders with id 0 get the
     * computed value again on every rebuild.
     */
    private double GetPercentage(String stageName, String PlatfomrmName, double effort, double plannedeffort)
    {
        MyDeliverablesDAO  myDeliverablesDAO = null;
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getStageName().equals(stageName) && item.getPlatformName().equals(PlatfomrmName))
                {
                    myDeliverablesDAO = item;
                    break;
                }
            }
        }

        double Percentage = 0;
        if (myDeliverablesDAO != null && myDeliverablesDAO.getDeliverableId() > 0)
        {
            Percentage = myDeliverablesDAO.getPercentage();
        }
        else
        {
            Percentage = effort / 100 * plannedeffort;
        }

        return Percentage;
    }
    /**
     * Sends post_requirement to EditRequirement in edit mode or AddRequirement otherwise. On
     * SUCCESS it may add a Default deliverable post, assigns the returned requirement id to every
     * post, and then chains to EditMultipleDeliverAbles, AddDeliverAbles or the finishing steps.
     * UNSUCCESS, failures and exceptions show a message and finish the activity; an unsuccessful
     * HTTP status is passed to ErrorHandling and the screen stays open.
     */
    public void PostSubmitToServer()
    {
        StartLoader();
        try
        {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI mAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseAddRequirementDAO> mCall = null;
            if (mRequirement != null)
            {
                mCall = mAPI.EditRequirement(post_requirement);
            }
            else
            {
                mCall = mAPI.AddRequirement(post_requirement);
            }

            mCall.enqueue(new retrofit2.Callback<ResponseAddRequirementDAO>()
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
                            boolean issRelease = (boolean) holder.isRelease.getTag();
                            // True when at least one posted deliverable is enabled
                            boolean is_all_stage_and_paltform_disabled = false;
                            if (all_posts != null  && all_posts.size() > 0)
                            {
                               for (AddDeliverablesPostDAO item: all_posts)
                               {
                                   if (item.isEnabled())
                                   {
                                       is_all_stage_and_paltform_disabled = true;
                                       break;
                                   }
                               }
                            }

                            // When the box is unticked, some post is enabled and the last
                            // selection was not empty, the grid posts are used as they are;
                            // otherwise a Default deliverable may be added below.
                            if (!issRelease && is_all_stage_and_paltform_disabled && !IsAllStagePlatformDisabled)
                            {

                            }
                            else
                            {
                                // Only a requirement without a default deliverable gets one: 100
                                // percent, Default stage and platform ids from the server's
                                // returned deliverables (0 if absent), owner from
                                // post_requirement, and the returned requirement id.
                                if (!mRequirement.isRequirementHasDefaultDeliverable()) {
                                    AddDeliverablesPostDAO defaultdeliverable = new AddDeliverablesPostDAO();
                                    defaultdeliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    defaultdeliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    defaultdeliverable.setPercentage(100);
                                    MyDeliverablesDAO mydefaultdeliverable = null;
                                    if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null) {
                                        mydefaultdeliverable = GetDeliverable(response.body().getResult().getDeliverables());
                                    }
                                    if (mydefaultdeliverable != null) {
                                        defaultdeliverable.setStageId(mydefaultdeliverable.getStageId());
                                        defaultdeliverable.setPlatformId(mydefaultdeliverable.getPlatformId());
                                    } else {
                                        defaultdeliverable.setStageId(0);
                                        defaultdeliverable.setPlatformId(0);
                                    }
                                    defaultdeliverable.setStageName("Default");
                                    defaultdeliverable.setPlatformName("Default");
                                    defaultdeliverable.setPlannedEffort(0);
                                    defaultdeliverable.setOwnerId(post_requirement.getOwnerId());
                                    defaultdeliverable.setOwnerName(post_requirement.getOwnerName());
                                    defaultdeliverable.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    defaultdeliverable.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    defaultdeliverable.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    defaultdeliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    defaultdeliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    defaultdeliverable.setRequirementId(response.body().getResult().getRequirementId());
                                    defaultdeliverable.setSortIndex(0);
                                    defaultdeliverable.setActive(true);
                                    defaultdeliverable.setEnabled(true);
                                    defaultdeliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    defaultdeliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    if (all_posts == null) {
                                        all_posts = new ArrayList<>();
                                    }
                                    all_posts.add(defaultdeliverable);

                                    if (!isArleadyMessagesShown)
                                    {
                                        ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);
                                    }

                                    // Every non-Default post is then disabled and marked
                                    // user-changed, so the following edit request switches those
                                    // deliverables off while the Default one is added.
                                    if (all_posts != null && all_posts.size() > 0)
                                    {
                                        for (AddDeliverablesPostDAO item: all_posts)
                                        {
                                            if (!(item.getStageName().equals("Default") && item.getPlatformName().equals("Default")))
                                            {
                                                item.setEnabled(false);
                                                item.setUserChanged(true);
                                            }
                                        }
                                    }
                                }
                            }

                            // All posts take the requirement id from the response. Posts with an
                            // id are edited only if the user changed them; posts without an id are
                            // added only if enabled. Edits run first and then chain the additions;
                            // if there is neither, edit mode posts the reload event and may delete
                            // the Default deliverable.
                            if (all_posts.size() > 0)
                            {
                                for (AddDeliverablesPostDAO item: all_posts)
                                {
                                    item.setRequirementId(response.body().getResult().getRequirementId());
                                    item.setSortIndex(0);
                                }
                                response.body().getResult().setPosition(mRequirement.getPosition());
                                if (all_posts.size() > 0)
                                {
                                    List<AddDeliverablesPostDAO> edits = new ArrayList<>();
                                    List<AddDeliverablesPostDAO> Adds = new ArrayList<>();

                                    for (AddDeliverablesPostDAO item : all_posts)
                                    {
                                        if (item.getDeliverableId() > 0)
                                        {
                                            if (item.isUserChanged())
                                            {
                                                edits.add(item);
                                            }
                                        }
                                        else
                                        {
                                            if (item.isEnabled() == true)
                                            {
                                                Adds.add(item);
                                            }
                                        }
                                    }

                                    if (edits.size() > 0)
                                    {
                                        EditMultipleDeliverAbles(edits, response.body().getResult(), Adds);
                                    }
                                    else if (Adds.size() > 0)
                                    {
                                        AddDeliverAbles(Adds, response.body().getResult());
                                    }
                                    else
                                    {
                                        if (mRequirement != null)
                                        {
                                            // The event carries the updated requirement with its
                                            // list position copied from the requirement being
                                            // edited, plus list and detail reload flags.
                                            EventMessage eventMessage = new EventMessage();
                                            eventMessage.setReloadProjectRequirementList(true);
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            eventMessage.setUpdatedRequirement(response.body().getResult());
                                            eventMessage.setReloadProjectRequirementDetaill(true);
                                            if (FromDetaill)
                                            {
                                                eventMessage.setReloadProjectRequirementList(true);
                                            }
                                            EventBus.getDefault().post(eventMessage);
                                            // After the user confirmed, the Default/Default
                                            // deliverable of the requirement is deleted through
                                            // DeliverableActions, which finishes the activity
                                            // itself; without such a deliverable the activity
                                            // finishes here.
                                            if (iSDefaultDeliverableDelete)
                                            {
                                                if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
                                                {
                                                    MyDeliverablesDAO mydMyDeliverablesDAO = null;
                                                    for (MyDeliverablesDAO item : mRequirement.getDeliverables())
                                                    {
                                                        if (item.getStageName().equals("Default") && item.getPlatformName().equals("Default"))
                                                        {
                                                            mydMyDeliverablesDAO = item;
                                                            break;
                                                        }
                                                    }
                                                    if (mydMyDeliverablesDAO != null)
                                                    {
                                                        SprintDelivareablesPostDAO sprintDelivareablesPostDAO = new SprintDelivareablesPostDAO();
                                                        sprintDelivareablesPostDAO.setDeliverableId(mydMyDeliverablesDAO.getDeliverableId());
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
                                        EventMessage eventMessage = new EventMessage();
                                        eventMessage.setReloadProjectRequirementList(true);
                                        if (response != null && response.body() != null && response.body().getResult() != null)
                                        {
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            eventMessage.setUpdatedRequirement(response.body().getResult());
                                            eventMessage.setReloadProjectRequirementDetaill(true);
                                            if (FromDetaill)
                                            {
                                                eventMessage.setReloadProjectRequirementList(true);
                                            }
                                        }
                                        EventBus.getDefault().post(eventMessage);
                                        getActivity().finish();
                                    }
                                }
                            }
                            else
                            {
                                // Reached when there are no posts to send: the reload event is
                                // posted, with the updated requirement when the response has one,
                                // and the activity closes.
                                EventMessage eventMessage = new EventMessage();
                                eventMessage.setReloadProjectRequirementList(true);
                                if (response != null && response.body() != null && response.body().getResult() != null)
                                {
                                    response.body().getResult().setPosition(mRequirement.getPosition());
                                    eventMessage.setUpdatedRequirement(response.body().getResult());
                                    eventMessage.setReloadProjectRequirementDetaill(true);
                                    if (FromDetaill)
                                    {
                                        eventMessage.setReloadProjectRequirementList(true);
                                    }
                                }
                                EventBus.getDefault().post(eventMessage);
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
     * Collects one post per grid cell by walking each stage column's table, its TableRows and each
     * LinearLayout cell, and reading the tag on editable_view. The label rows hold a TextView, so
     * the instanceof check skips them. An exception stops the walk, returning before the total is
     * computed and keeping the posts gathered so far.
     */
    private void GetAllDeliverableObjectToPost() {
        all_posts = new ArrayList<>();
        // When the last selection was empty, posts are built from the stored requirement
        // deliverables instead of the grid, and the total below is not recalculated.
        if (IsAllStagePlatformDisabled) {
            all_posts.addAll(GetAllPostsFromDeliverablles());
            return;
        }
        for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {
            View view = holder.horizental_view.getChildAt(i);
            TableLayout layout_ = view.findViewById(R.id.table_view_2);
            for (int k = 0; k < layout_.getChildCount(); k++) {
                View tabel_row = layout_.getChildAt(k);
                if (tabel_row instanceof TableRow) {
                    TableRow row = (TableRow) tabel_row;
                    for (int l = 0; l < row.getChildCount(); l++) {
                        try {
                            View cardview = row.getChildAt(l);
                            if (cardview != null && cardview instanceof LinearLayout) {
                                LinearLayout linearLayout = (LinearLayout) cardview;
                                EditText text = linearLayout.findViewById(R.id.editable_view);
                                if (text != null) {
                                    AddDeliverablesPostDAO dao = (AddDeliverablesPostDAO) text.getTag();
                                    if (dao != null) {
                                        // post_requirement has already had its deliverable type
                                        // set by AddNewProjectRequirement before this method is
                                        // called from there.
                                        if (post_requirement.getDeliverableType() != null) {
                                            dao.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                            dao.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                        } else {
                                            dao.setDeliverableType("One Time");
                                            dao.setDeliverableTypeId(1);
                                        }
                                        dao.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        dao.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                        all_posts.add(dao);
                                        ProjectsShared.getInstance().errorLogWrite("POST", dao.toJson());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }
                }
            }
        }
        // This total adds every post, enabled or not, but skips posts on the Default platform and
        // a Default stage post at index 0. Example: posts Default/Default 100, A/X 30 and A/Y 50
        // give 80.
        double totalpercentage = 0.0;
        if (all_posts.size() > 0) {
            for (int t = 0, details = all_posts.size(); t < details; t++) {
                AddDeliverablesPostDAO dao = all_posts.get(t);
                if (dao.getPlatformName().equals("Default") || (dao.getStageName().equals("Default") && t == 0)) {
                    continue;
                }
                totalpercentage = totalpercentage + dao.getPercentage();
            }
        }
        holder.total_value.setText((int) totalpercentage + "%");
        holder.total_row.setVisibility(View.VISIBLE);
        // A total above 100 with the box unticked shows a message and turns the total red; the
        // save still continues afterwards.
        if (!(Boolean) holder.isRelease.getTag()) {
            if (totalpercentage > 100) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred), bContext);
                holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
            } else {
                holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
            }
        } else {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Sends the changed deliverables in one request. On SUCCESS it adds the new deliverables if
     * any, otherwise in edit mode posts the reload event and deletes the Default deliverable when
     * that was confirmed, or finishes the activity.
     */
    public void EditMultipleDeliverAbles(final List<AddDeliverablesPostDAO> posts, final ProjectsRequirementsDAO requirementDAO, final List<AddDeliverablesPostDAO> add_deliverables) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = api.EditDeliverableMultiple(posts);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            if (add_deliverables.size() > 0) {
                                AddDeliverAbles(add_deliverables, requirementDAO);
                            } else {
                                if (mRequirement != null) {
                                    EventMessage m = new EventMessage();
                                    m.setReloadProjectRequirementList(true);
                                    if (requirementDAO != null) {
                                        m.setUpdatedRequirement(requirementDAO);
                                        m.setReloadProjectRequirementDetaill(true);
                                        if (FromDetaill) {
                                            m.setReloadProjectRequirementList(true);
                                        }
                                    }
                                    EventBus.getDefault().post(m);
                                    if (iSDefaultDeliverableDelete) {
                                        if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                            MyDeliverablesDAO defaultItem = null;
                                            for (MyDeliverablesDAO DAO : mRequirement.getDeliverables()) {
                                                if (DAO.getStageName().equals("Default") && DAO.getPlatformName().equals("Default")) {
                                                    defaultItem = DAO;
                                                    break;
                                                }
                                            }
                                            if (defaultItem != null) {
                                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                                post.setDeliverableId(defaultItem.getDeliverableId());
                                                post.setAction("delete");
                                                DeliverableActions(post);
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
     * Sends the new deliverables in one request; on SUCCESS it posts a reload event without an
     * updated requirement object, then deletes the Default deliverable when that was confirmed or
     * finishes the activity.
     */
    public void AddDeliverAbles(List<AddDeliverablesPostDAO> posts, final ProjectsRequirementsDAO requirementDAO) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = api.AddDeliverable(posts);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage m = new EventMessage();
                            m.setReloadProjectRequirementList(true);
                            if (requirementDAO != null) {
                                m.setUpdatedRequirement(null);
                                m.setReloadProjectRequirementDetaill(true);
                                if (FromDetaill) {
                                    m.setReloadProjectRequirementList(true);
                                }
                            }
                            EventBus.getDefault().post(m);
                            if (iSDefaultDeliverableDelete) {
                                if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                    MyDeliverablesDAO defaultItem = null;
                                    for (MyDeliverablesDAO DAO : mRequirement.getDeliverables()) {
                                        if (DAO.getStageName().equals("Default") && DAO.getPlatformName().equals("Default")) {
                                            defaultItem = DAO;
                                            break;
                                        }
                                    }
                                    if (defaultItem != null) {
                                        SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                        post.setDeliverableId(defaultItem.getDeliverableId());
                                        post.setAction("delete");
                                        DeliverableActions(post);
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
     * Loads the option sets for this form and stores them in datafilled. In edit mode the priority
     * name and icon are shown (ids 1 to 4 map to the low, medium, high and critical icons), the
     * first DefaultCurrency name labels the cost and revenue fields, and the priority dropdown
     * adapter is attached two seconds later on a Handler.
     */
    public void GetProjectList(LoadCreateProjectPostDAO postDAO) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = api.GetAllOptionSetsForAForm(postDAO);
            call.enqueue(new Callback<ProjectPreLoadResultDAO>() {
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
                            // These ids line up with the dropdown positions handled in ViewHolder,
                            // where position i shows the icon used here for id i + 1.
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
                        List<String> mCurrency = RespectiveLoadData("DefaultCurrency");
                        if (mCurrency != null && mCurrency.size() > 0) {
                            holder.cost_currency.setText(mCurrency.get(0));
                            holder.rev_currency.setText(mCurrency.get(0));
                        }
                        final ArrayAdapter<String> requirements = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection,
                                RespectiveLoadData("Priority"));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectGroupName.setAdapter(requirements);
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
     * Returns the names of the first option set whose form type equals type, in server order; an
     * empty list when none matches or nothing has loaded.
     */
    private List<String> RespectiveLoadData(String type) {
        List<String> mList = new ArrayList<>();
        if (datafilled != null) {
            if (datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                    if (preLoadResultDAO.getFormType().equals(type)) {
                        if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                            for (LoadResultDAO dao : preLoadResultDAO.getResult()) {
                                mList.add(dao.getName());
                            }
                        }
                        // only the first entry of the matching form type is used
                        break;
                    }
                }
            }
        }
        return mList;
    }

    /**
     * Returns the id of the entry named mSelectedName; the scan continues over all option sets of
     * that form type, so the last group containing the name decides. 0 when nothing matches.
     */
    private int RespectiveLoadDataID(String type, String mSelectedName) {
        int mid = 0;
        if (datafilled != null) {
            if (datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                    if (preLoadResultDAO.getFormType().equals(type)) {
                        if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                            for (LoadResultDAO dao : preLoadResultDAO.getResult()) {
                                if (dao.getName().equals(mSelectedName)) {
                                    mid = dao.getId();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return mid;
    }

    /**
     * Reverse of RespectiveLoadDataID: the name for an id within the given form type, or "" when
     * absent.
     */
    private String RespectiveLoadDataName(String type, int mSelectedId) {
        String mName = "";
        if (datafilled != null) {
            if (datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                    if (preLoadResultDAO.getFormType().equals(type)) {
                        if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                            for (LoadResultDAO dao : preLoadResultDAO.getResult()) {
                                if (dao.getId() == mSelectedId) {
                                    mName = dao.getName();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return mName;
    }

    /**
     * Fills the form from the loaded requirement. Revenue and cost are cast to int before display,
     * e.g. 99.9 shows "99"; both date fields keep the raw timestamp in their tags for saving.
     */
    private void UpdateViewAccordingly() {
        if(mRequirement!=null){
            if(mRequirement.getOwnerName()!=null && mRequirement.getOwnerName().length()>0)
                holder.projectOwnerName.setText(mRequirement.getOwnerName());

            if(mRequirement.getDeliverableType()!=null)
                holder.projectDeliverableType.setText(mRequirement.getDeliverableType());
            else
                holder.projectDeliverableType.setText("One Time");

            holder.projectName.setText(mRequirement.getTitle());

            holder.projectRevenue.setText(((int)mRequirement.getRevenue())+"");
            holder.projectCost.setText(((int)mRequirement.getBudgetedCost())+"");
            holder.projectHours.setText(mRequirement.getEffortHours()+"");
            holder.projectMins.setText(mRequirement.getEffortMins()+"");
            holder.projectPoints.setText(mRequirement.getEffortPoints()+"");
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext,all_personas,personas,mRequirement.getDescription()));

            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getStartDate(),false));
            holder.startDate.setTag(mRequirement.getStartDate());
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getEndDate(),false));
            holder.dueDate.setTag(mRequirement.getEndDate());

            holder.btnSave.setText(bContext.getString(R.string.update_requirement));
        }else{
            holder.btnSave.setText(bContext.getString(R.string.create_requirement));
        }
    }

    /**
     * Builds the selection sheet's list from the adapter items with id, name and selected flag. A
     * "Default" entry is skipped only at index 0; the one removed in onCreateView is no longer in
     * the adapter anyway.
     */
    private List<SelectionDAO> RespectiveLoadDataObject(String loadType)
    {
        List<SelectionDAO> Myprojects = new ArrayList<>();
        if(loadType.equals("stage")){
            if(projectListStageAdapter != null &&  projectListStageAdapter.getAllItemList()!=null && projectListStageAdapter.getAllItemList().size()>0)
            {

                List<CreateNewProjectStagesPostDAO> data = projectListStageAdapter.getAllItemList();

                if(data!=null && data.size()>0){
                    Collections.sort(data, new Comparator<CreateNewProjectStagesPostDAO>() {
                        public int compare(CreateNewProjectStagesPostDAO p1, CreateNewProjectStagesPostDAO p2) {

                            return p1.getSortIndex() > p2.getSortIndex() ? 0 : -1;

                        }
                    });
                }

                int i = 0;
                for(CreateNewProjectStagesPostDAO allData:data)
                {
                    if (i == 0 && allData.getStageName().equals("Default")) {
                        // the leading default entry is skipped
                    }else{
                        SelectionDAO available = new SelectionDAO();
                        available.setId(allData.getProjectStageId());
                        available.setName(allData.getStageName());
                        available.setSelected(allData.isSelected());
                        Myprojects.add(available);
                    }
                    i++;
                }
                return Myprojects;
            }
        }else{
            if(loadType.equals("platform")){
                if(projectListPlatformAdapter != null &&  projectListPlatformAdapter.getAllItemList()!=null && projectListPlatformAdapter.getAllItemList().size()>0){

                    List<CreateNewProjectPlatformPostDAO>  data = projectListPlatformAdapter.getAllItemList();

                    if(data!=null && data.size()>0){
                        Collections.sort(data, new Comparator<CreateNewProjectPlatformPostDAO>() {
                            public int compare(CreateNewProjectPlatformPostDAO p1, CreateNewProjectPlatformPostDAO p2) {

                                return p1.getSortIndex() > p2.getSortIndex() ? 0 : -1;
                            }
                        });
                    }

                    int i = 0;
                    for(CreateNewProjectPlatformPostDAO allData:data)
                    {
                        if (i == 0 && allData.getPlatformName().equals("Default")) {
                            // the leading default entry is skipped
                        }else{
                            SelectionDAO available = new SelectionDAO();
                            available.setId(allData.getProjectPlatformId());
                            available.setName(allData.getPlatformName());
                            available.setSelected(allData.isSelected());
                            Myprojects.add(available);
                        }
                        i++;
                    }
                    return Myprojects;
                }
            }
        }
        return Myprojects;
    }

    /**
     * Finds the requirement's stage by exact name; needs a non-null mRequirement and returns null
     * for stages new to the requirement.
     */
    private ProjectRequirementsStagesPostDAO GetRequiremetnStage(String stageName)
    {
        if(mRequirement.getStages()!=null && mRequirement.getStages().size()>0){
            for(ProjectRequirementsStagesPostDAO data: mRequirement.getStages()){
                if(data.getStageName().equals(stageName)){
                    return  data;
                }
            }
        }
        return null;
    }

    private ProjectRequirementsPlatformPostDAO GetRequiremetnPlatform(String platformName)
    {
        if(mRequirement.getPlatforms()!=null && mRequirement.getPlatforms().size()>0){
            for(ProjectRequirementsPlatformPostDAO data: mRequirement.getPlatforms()){
                if(data.getPlatformName().equals(platformName)){
                    return data;
                }
            }
        }
        return null;
    }
    /**
     * Example: a stage that is active in the requirement and now unselected gives 2; one that is
     * inactive there and now selected gives 3; one that is selected and already active gives 0;
     * one missing from the requirement gives 1 whatever its selection.
     */
    private int SetStageAction(CreateNewProjectStagesPostDAO data)
    {
        int action = 0; //0-default no change , 1-added, 2-removed, 3-activated

        ProjectRequirementsStagesPostDAO _stage = null;
        if(mRequirement.getStages()!=null && mRequirement.getStages().size()>0){
            for(ProjectRequirementsStagesPostDAO _data: mRequirement.getStages()){
                if(_data.getStageName().equals(data.getStageName())){
                    _stage = _data;
                    break;
                }
            }
        }

        if(_stage==null){
            action = 1; //added
        }else if(_stage != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage")){ //now its unselected
                    action = 2; // removed
                }
            }else if(data.isSelected()){
                if(!isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage")){ //now its selected
                    action = 3;//activate
                }
            }
        }
        return action;
    }

    private int SetPlatformAction(CreateNewProjectPlatformPostDAO data)
    {
        int action = 0; //0-default no change , 1-added, 2-removed, 3-activated

        ProjectRequirementsPlatformPostDAO _platform = null;
        if(mRequirement.getPlatforms()!=null && mRequirement.getPlatforms().size()>0){
            for(ProjectRequirementsPlatformPostDAO _data: mRequirement.getPlatforms()){
                if(_data.getPlatformName().equals(data.getPlatformName())){
                    _platform = _data;
                    break;
                }
            }
        }


        if(_platform==null){
            action = 1; //added
        }else if(_platform != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform")){ //now its unselected
                    action = 2; // removed
                }
            }else if(data.isSelected()){
                if(!isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform")){ //now its selected
                    action = 3;//activate
                }
            }
        }
        return action;
    }

    /**
     * Names are trimmed before comparing, and the first name match decides the result: an inactive
     * match returns false. In create mode (no requirement) every name returns false.
     */
    private boolean isActiveStageOrPlatormFromRequirement(String title,String loadType)
    {
        boolean flag = false;
        if(mRequirement !=null){
            if(loadType.equals("stage")){
                if(mRequirement.getStages()!=null && mRequirement.getStages().size()>0){
                    for(ProjectRequirementsStagesPostDAO data: mRequirement.getStages()){
                        if(data.getStageName().trim().equals(title.trim())){
                            if(data.isActive()){
                                flag = true;
                            }
                            break;
                        }
                    }
                }
            }else if(loadType.equals("platform")){
                if(mRequirement.getPlatforms()!=null && mRequirement.getPlatforms().size()>0){
                    for(ProjectRequirementsPlatformPostDAO data: mRequirement.getPlatforms()){
                        if(data.getPlatformName().trim().equals(title.trim())){
                            if(data.isActive()){
                                flag = true;
                            }
                            break;
                        }
                    }
                }
            }
        }

        return flag;
    }

    /**
     * Summary text: one selected item shows its name, all items selected (more than one) shows
     * "All", otherwise the first name plus " +N". Example: three of four stages selected gives
     * "Design +2"; none selected shows "No Stage" or the no-platform string.
     */
    private void UpdateRespectiveLoadDataObject(String loadType)
    {
        if(loadType.equals("stage")){
            if(projectListStageAdapter != null &&  projectListStageAdapter.getAllSelectedItemList()!=null && projectListStageAdapter.getAllSelectedItemList().size()>0){
                String All = "";
                if(projectListStageAdapter.getAllSelectedItemList().size()==1){

                }else{
                    if(projectListStageAdapter.getAllSelectedItemList().size()>1)
                    {
                        if(projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size()){
                            All = "All";
                        }else{
                            All = " +"+ (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                        }
                    }
                }

                if(!All.equals("All")){
                    All = ((CreateNewProjectStagesPostDAO) projectListStageAdapter.getAllSelectedItemList().get(0)).getStageName() + All;
                }
                holder.stages_selected.setText(All);
            }else{
                holder.stages_selected.setText("No Stage");
            }
        }else{
            if(loadType.equals("platform")){
                if(projectListPlatformAdapter!= null &&  projectListPlatformAdapter.getAllSelectedItemList()!=null && projectListPlatformAdapter.getAllSelectedItemList().size()>0){
                    String All = "";
                    if(projectListPlatformAdapter.getAllSelectedItemList().size()==1){

                    }else{
                        if(projectListPlatformAdapter.getAllSelectedItemList().size()>1)
                        {
                            if(projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size()){
                                All = "All";
                            }else{
                                All = " +"+ (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                            }
                        }
                    }

                    if(!All.equals("All")){
                        All = ((CreateNewProjectPlatformPostDAO) projectListPlatformAdapter.getAllSelectedItemList().get(0)).getPlatformName() + All;
                    }
                    holder.platform_selected.setText(All);
                }else{
                    holder.platform_selected.setText(bContext.getString(R.string.no_platform));
                }
            }
        }
    }

    /**
     * Loads phases without showing the loader but hides it on response. In edit mode the phase
     * name is shown; after two seconds the dropdown gets the titles of phases with state 0 and
     * UpdateSections decides whether the phase field is visible. A failure leaves the phase field
     * as it is.
     */
    public void GetProjectPhaseList() {
        try{
            retrofit =  ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            GetProjectPhasePost post = new GetProjectPhasePost();
            post.setProjectId(mProject.getProjectId());
            post.setPhaseSectionId(1);
            call_phase = service.GetProjectPhasesForMove(post);
            call_phase.enqueue(new Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            datafilled_phase =  response.body().getResult() ;

                            if(mRequirement!=null){
                                holder.projectPhaseName.setText(RespectiveLoadPhaseDataName(mRequirement.getPhaseId()));
                            }

                            ArrayAdapter adapter = new ArrayAdapter<>(bContext,  R.layout.simple_text_custom_dropdown_selection,RespectiveLoadPhaseData());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectPhaseName.setAdapter(adapter);
                                    UpdateSections();
                                }
                            },2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {
                }
            });
        }catch (Exception e){

        }
    }

    private List<String> RespectiveLoadPhaseData()
    {
        List<String> categoriesList = new ArrayList<>();

        if(datafilled_phase != null &&  datafilled_phase.size()>0){
            for(PhasesDAO data: datafilled_phase ){

                if (data != null && data.getState()==0) {
                    categoriesList.add(data.getTitle());
                }

            }
        }
        return categoriesList;
    }

    /**
     * Title match ignores case and the loop does not stop, so with duplicate titles the last
     * phase's id is returned; 0 when nothing matches.
     */
    private int RespectiveLoadPhaseDataID(String Value)
    {
        int categoriesList = 0;

        if(datafilled_phase != null &&  datafilled_phase.size()>0){
            for(PhasesDAO data: datafilled_phase ){

                if (data != null && data.getTitle().equalsIgnoreCase(Value)) {
                    categoriesList = data.getProjectPhaseId();
                }

            }
        }

        return categoriesList;
    }

    /**
     * Also keeps scanning, so the last phase with the given id supplies the title; "" when none.
     */
    private String RespectiveLoadPhaseDataName(int id)
    {
        String categoriesList = "";

        if(datafilled_phase != null &&  datafilled_phase.size()>0){
            for(PhasesDAO data: datafilled_phase ){

                if (data != null && data.getProjectPhaseId() == id) {
                    categoriesList = data.getTitle();
                }

            }
        }

        return categoriesList;
    }

    /**
     * Applies the sheet's selection to the matching adapter. The disabled flag is reset on every
     * call, so it reflects only the most recent stage or platform result, and it is set only when
     * that result is empty and the requirement has no default deliverable.
     */
    private void UpdateRespectiveAdapter(String loadType,List<SelectionDAO> data)
    {
        if(loadType.equals("stage")){
            if(projectListStageAdapter != null){
                projectListStageAdapter.UpdateSelection(data);
            }
        }else{
            if(loadType.equals("platform")){
                if(projectListPlatformAdapter != null){
                    projectListPlatformAdapter.UpdateSelection(data);
                }
            }
        }
        IsAllStagePlatformDisabled = false;
        if((data==null || data.size()==0) && !mRequirement.isRequirementHasDefaultDeliverable()){
            IsAllStagePlatformDisabled = true;
            holder.notdefult_del.setVisibility(View.VISIBLE);
            holder.defult_del.setVisibility(View.GONE);
        }else{
            holder.notdefult_del.setVisibility(View.GONE);
            holder.defult_del.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ListsToShow is a JSON array parsed with Gson into ListProjectDAO entries; the phase field is
     * shown only when an entry is named "phases" in any letter case. An empty string or a parse
     * error leaves the field's visibility unchanged.
     */
    private void UpdateSections() {

        boolean phase = false;

        try{
            if(mProject!=null && mProject.getListsToShow()!=null && mProject.getListsToShow().length()>0){
                Gson gson = new Gson();
                List<ListProjectDAO> filled_categories = gson.fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                }.getType());
                if(filled_categories!=null && filled_categories.size()>0){
                    for(ListProjectDAO m: filled_categories){
                        if(m.getName().equalsIgnoreCase("phases")){
                            phase = true;

                            break;
                        }
                    }

                    if(phase){
                        holder.projectPhaseLabel.setVisibility(View.VISIBLE);

                    }else{
                        holder.projectPhaseLabel.setVisibility(View.GONE);

                    }
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * Requests the first page of up to 100 users shared on this project with the given search
     * text; the loader is shown only when the search is empty. The result replaces
     * datafilled_users, and the owner dropdown gets their full names two seconds later.
     */
    public void GetProjectAccessUsers(String parameters) {

        if (parameters == null || parameters.length() <= 0) {
            StartLoader();
        }

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);

            AttachmentsPostDAO dao = new AttachmentsPostDAO();
            dao.setEntityId(mProject.getProjectId());
            dao.setProjectId(mProject.getProjectId());
            dao.setModule("project");
            dao.setPageNo(0);
            dao.setPageSize(100);
            dao.setVisibilityMode(1);
            dao.setSearch(parameters);


            call_users = projectAPI.GetUsersSharedWithProject(dao);

            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();
                    if (!response.isSuccessful() || response == null || response.body() == null || response.body().getResult() == null)
                        return;

                    datafilled_users = response.body();

                    final ArrayAdapter ownsers = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                    Handler handler = new Handler();
                    handler.postDelayed(
                            new Runnable() {
                                public void run() {
                                    holder.projectOwnerName.setAdapter(ownsers);
                                }
                            }, 2000);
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
     * Produces "First Last" for each shared user; the owner dropdown shows these strings and
     * RespectiveLoadDataID(String) matches against the same format.
     */
    private List<String> RespectiveLoadData() {
        List<String> result = new ArrayList<>();
        if (datafilled_users == null || datafilled_users.getResult() == null || datafilled_users.getResult().size() <= 0)
            return result;

        for (ProjectAccessUserDAO dao : datafilled_users.getResult()){
            result.add(dao.getUserFirstName() + " " + dao.getUserLastName());
        }

        return result;
    }

    /**
     * Returns the id of the first user whose "First Last" equals the text exactly; 0 when no
     * loaded user matches, such as a name typed by hand or a user beyond the first page.
     */
    private int RespectiveLoadDataID(String Username) {
        int id = 0;
        if (datafilled_users == null || datafilled_users.getResult() == null || datafilled_users.getResult().size() <= 0)
            return id;

        for (ProjectAccessUserDAO dao : datafilled_users.getResult()){
            if (dao != null){
                if ((dao.getUserFirstName() + " " + dao.getUserLastName()).equals(Username)){
                    return dao.getUserId();
                }
            }
        }

        return id;
    }

    /**
     * The requirement's own deliverable supplies the owner when it has a non-empty owner name. A
     * matching deliverable with no owner name still ends that search, and the project's owner list
     * is consulted next.
     */
    private DeliverableOwnerDAO GetDeliverableOwner(String stageName, String platformName) {
        DeliverableOwnerDAO dao = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto.getStageName().equals(stageName) && dto.getPlatformName().equals(platformName)) {
                    if (dto.getOwnerName() != null && dto.getOwnerName().length() > 0) {
                        dao = new DeliverableOwnerDAO();
                        dao.setOwnerId(dto.getOwnerId());
                        dao.setOwnerName(dto.getOwnerName());
                        dao.setStageName(stageName);
                        dao.setPlatformName(platformName);
                        dao.setCheckboxMarked(dto.isEnabled());
                    }
                    break;
                }
            }
        }

        // If not found, read from project Owner List
        if (dao == null) {
            if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
                for (DeliverableOwnerDAO obj : mProject.getListDeliverableOwners()) {
                    if (obj.getStageName().equals(stageName) && obj.getPlatformName().equals(platformName)) {
                        dao = new DeliverableOwnerDAO();
                        dao.setOwnerId(obj.getOwnerId());
                        dao.setOwnerName(obj.getOwnerName());
                        dao.setStageName(stageName);
                        dao.setPlatformName(platformName);
                        dao.setCheckboxMarked(obj.isCheckboxMarked());
                        break;
                    }
                }
            }
        }
        return dao;
    }

    /**
     * Only the first deliverable with these stage and platform names is updated;
     * GenerateGridLayout reads this flag on its next rebuild.
     */
    private void setCheckBoxEnabled(String stageName, String platformName, boolean value) {
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto.getStageName().equals(stageName) && dto.getPlatformName().equals(platformName)) {
                    dto.setEnabled(value);
                    break;
                }
            }
        }
    }

    private void setIsUserChange(String stageName, String platformName, boolean value) {
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto.getStageName().equals(stageName) && dto.getPlatformName().equals(platformName)) {
                    dto.setUserChanged(value);
                    break;
                }
            }
        }
    }

    /**
     * Applies a chosen user as owner of the deliverable matching selected_owner's stage and
     * platform, marks it user-changed and rebuilds the grid so the cell shows the new name.
     * Nothing changes when the requirement has no deliverables or no owner cell was tapped.
     */
    public void UserSelected(SelectUsersResultDAO data) {
        List<MyDeliverablesDAO> currentList = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            currentList = mRequirement.getDeliverables();
        }

        if (currentList == null || currentList.size() <= 0)
            return;

        for (MyDeliverablesDAO dto: currentList){
            if (selected_owner != null && dto.getStageName().equals(selected_owner.getStageName()) && dto.getPlatformName().equals(selected_owner.getPlatformName())){
                dto.setOwnerId(data.getUserId());
                dto.setOwnerName(data.getUserFirstName() + " " + data.getUserLastName());
                dto.setUserChanged(true);
                GenerateGridLayout();
                return;
            }
        }
    }

    // Set the Deliverable Effort
    private void SetDeliverableEffort(Integer Value, String StageName, String PlatformName) {
        // Writes the effort to the first deliverable with these names so a grid rebuild shows the
        // edited value.
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto.getStageName().equals(StageName) && dto.getPlatformName().equals(PlatformName)) {
                    dto.setPlannedEffort(Value.intValue());
                    break;
                }
            }
        }
    }

    /**
     * Fetches the full requirement and replaces mRequirement with it. Mentions stored as JSON in
     * ExtraInfo1 are added to personas, then the grid is built and the form is filled; malformed
     * JSON is ignored, leaving personas as before.
     */
    public void GetProjectRequirementDetails() {
        StartLoader();

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);

            call_detail = projectAPI.GetRequirement(mRequirement.getRequirementId());

            call_detail.enqueue(new Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // Prints the response as JSON
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            // From here on every lookup in this fragment uses the server's copy,
                            // while original_deliverables still holds the argument's deliverables.
                            mRequirement = response.body().getResult();

                            // Retrieves the Personas
                            if (mRequirement!= null && mRequirement.getExtraInfo1() != null && mRequirement.getExtraInfo1().length() > 0) {
                                try {
                                    PersonaSettingObjectDAO temp = new Gson().fromJson(mRequirement.getExtraInfo1(), PersonaSettingObjectDAO.class);
                                    if (temp != null && temp.getPersonas() != null && temp.getPersonas().size() > 0){
                                        for (PersonaSmallDAO dto: temp.getPersonas()){
                                            PersonaDAO i = new PersonaDAO();
                                            i.setPersonaId(dto.getPersonaId());
                                            i.setTitle(dto.getTitle());
                                            personas.add(i);
                                        }
                                    }
                                }catch (Exception e){

                                }
                            }
                            // Builds the grid layout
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

    // Delete Deliverable
    public void DeliverableActions(SprintDelivareablesPostDAO mData) {
        // Sends the delete request for one deliverable; an HTTP success posts a backlog reload
        // event and closes the activity regardless of the body. An error body goes to
        // ErrorHandling and a failure only hides the loader, so the screen stays open in those
        // cases.
        StartLoader();

        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> call_detail = projectAPI.DeleteDeliverable(mData);

            call_detail.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // Prints the response as JSON
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadProjectBacklogList(true);
                        EventBus.getDefault().post(mEvent);
                        getActivity().finish();
                    }else{
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            return;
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

    // GetAll Posts from the Deliverables
    private List<AddDeliverablesPostDAO> GetAllPostsFromDeliverablles() {
        // Converts every stored deliverable, including placeholders appended during grid builds,
        // into a post that keeps its id, names, enabled and user-changed flags, percentage and
        // owner. Amounts of 0 or less become 0 and costs and efforts are truncated to int.
        List<AddDeliverablesPostDAO> list = new ArrayList<>();

        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto != null){
                    AddDeliverablesPostDAO obj = new AddDeliverablesPostDAO();
                    if (mRequirement != null)
                        obj.setRequirementId(mRequirement.getRequirementId());
                    else
                        obj.setRequirementId(0);

                    if (mRequirement.getDeliverableType() != null){
                        obj.setDeliverableType(mRequirement.getDeliverableType());
                        obj.setDeliverableTypeId(mRequirement.getDeliverableTypeId());
                    }else{
                        obj.setDeliverableType("One Time");
                        obj.setDeliverableTypeId(1);
                    }
                    obj.setDeliverableId(dto.getDeliverableId());
                    obj.setStageId(dto.getStageId());
                    obj.setStageName(dto.getStageName());
                    obj.setPlatformId(dto.getPlatformId());
                    obj.setPlatformName(dto.getPlatformName());
                    obj.setUserChanged(dto.isUserChanged());
                    obj.setEnabled(dto.isEnabled());

                    if (dto.getRevenue() > 0)
                        obj.setRevenue(dto.getRevenue());
                    else
                        obj.setRevenue(0);

                    if (dto.getPlannedCost() > 0)
                        obj.setPlannedCost((int) dto.getPlannedCost());
                    else
                        obj.setPlannedCost(0);

                    if (dto.getBudgetedCost() > 0)
                        obj.setBudgetedCost((int) dto.getBudgetedCost());
                    else
                        obj.setBudgetedCost(0);

                    if (dto.getActualCost() > 0)
                        obj.setActualCost((int) dto.getActualCost());
                    else
                        obj.setActualCost(0);

                    if (dto.getPlannedEffort() > 0)
                        obj.setPlannedEffort((int) dto.getPlannedEffort());
                    else
                        obj.setPlannedEffort(0);

                    if (dto.getActualEffort() > 0)
                        obj.setActualEffort((int) dto.getActualEffort());
                    else
                        obj.setActualEffort(0);

                    if (dto.getSprintId() > 0)
                        obj.setSprintId(dto.getSprintId());
                    else
                        obj.setSprintId(0);

                    if (dto.getSprintName() != null)
                        obj.setSprintName(dto.getSprintName());
                    else
                        obj.setSprintName("");
                    obj.setSortIndex(0);
                    obj.setPercentage(dto.getPercentage());
                    obj.setOwnerId(dto.getOwnerId());
                    obj.setOwnerName(dto.getOwnerName());
                    list.add(obj);
                }
            }
        }
        return list;
    }
    /**
     * Looks up every control once and installs the listeners that do not depend on loaded data:
     * owner, phase and priority dropdowns, date pickers, cancel, and keyboard hiding on scroll. It
     * runs from onCreateView and needs an attached activity for the input method service.
     */
    class ViewHolder {

        public ViewHolder(View v) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            isRelease = v.findViewById(R.id.isRelease);
            // The release checkbox must carry a Boolean tag before anything casts it; its click
            // handler and the save cast getTag() to boolean and would fail on null.
            isRelease.setTag(false);
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            cost_currency=v.findViewById(R.id.cost_currency);
            rev_currency=v.findViewById(R.id.rev_currency);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            projectName = v.findViewById(R.id.projectName);
            projectDesc = v.findViewById(R.id.projectDesc);
            projectOwnerName = v.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectOwnerName.showDropDown();
                }
            });
            notdefult_del = v.findViewById(R.id.notdefult_del);
            defult_del = v.findViewById(R.id.defult_del);
            // Owner defaults to the current user
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " +
                    ProjectApplication.getInstance().getProjectUser().getLastName());


            dueDate = v.findViewById(R.id.dueDate);
            // Each date field opens the date-range sheet with its own label; the sheet answers
            // through mHandler with "date_label", and the handler routes "Due Date" and "Start
            // Date" back to the matching setter.
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet bottomSheetDialogFragment = new ProjectDateRangeFragmentBottomSheet(bContext);
                    bottomSheetDialogFragment.SetHandler(mHandler, true, "Due Date");
                    bottomSheetDialogFragment.show();

                }
            });
            startDate = v.findViewById(R.id.startDate);
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet bottomSheetDialogFragment = new ProjectDateRangeFragmentBottomSheet(bContext);
                    bottomSheetDialogFragment.SetHandler(mHandler, true, "Start Date");
                    bottomSheetDialogFragment.show();
                }
            });
            project_stages = v.findViewById(R.id.project_stages);
            // Stage
            mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
// Horizontal direction
            mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
// Align items to the start
            mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);

            project_stages.setHasFixedSize(true);   // size not dependent on the adapter
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());
            plateform_list = v.findViewById(R.id.plateform_list);
            //Platform
            mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
// Horizontal direction
            mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
// Align items to the start
            mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
            plateform_list.setHasFixedSize(true);   // size not dependent on the adapter
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());

            select_stages = v.findViewById(R.id.select_stages);
            select_platforms = v.findViewById(R.id.select_platforms);
            stages_platform_heading = v.findViewById(R.id.stages_platform_heading);
            stages_selected=v.findViewById(R.id.stages_selected);
            platform_selected=v.findViewById(R.id.platform_selected);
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
            btnCancel = v.findViewById(R.id.btnCancel);
            // Cancel closes the hosting activity without saving anything.
            btnCancel.setOnClickListener(view -> getActivity().finish());
            projectPhaseName = v.findViewById(R.id.projectPhaseName);
            projectDeliverableLabel = v.findViewById(R.id.projectDeliverableLabel);
            projectDeliverableType = v.findViewById(R.id.projectDeliverableType);
            projectPhaseName.setOnClickListener(view -> projectPhaseName.showDropDown());
            projectGroupName = v.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(view -> projectGroupName.showDropDown());
            // Dropdown positions 0 to 3 get the low, medium, high and critical icons, matching the
            // order the priority ids 1 to 4 use in GetProjectList.
            projectGroupName.setOnItemClickListener((adapterView, view, i, l) -> {
                switch (i) {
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

            isStagesEnabledRow = v.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = v.findViewById(R.id.isPlatformsEnabledRow);
            cost_row = v.findViewById(R.id.cost_row);
            points_row = v.findViewById(R.id.points_row);
            effort_row = v.findViewById(R.id.effort_row);
            total_row = v.findViewById(R.id.total_row);
            review_row = v.findViewById(R.id.review_row);
            total_deliverables_row = v.findViewById(R.id.total_deliverables_row);
            nested_scroll_view = v.findViewById(R.id.nested_scroll_view);
            // Any scroll of the form hides the soft keyboard.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (imm != null && getView() != null) {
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
            progressbar = v.findViewById(R.id.progressbar);
        }

        ImageView isRelease;
        NestedScrollView nested_scroll_view;
        TableLayout table_view;
        LinearLayout horizental_view,bottom_view,isStagesEnabledRowData,notdefult_del,defult_del,isPlatformsEnabledRowData,isdefault_stage,isdefault_plateform,progressbar;
        RecyclerView project_stages, plateform_list;
        TextView tvToolbarTitle, stages_error, listshow_error, total_value, total_deliverables, total_stages, total_platform, stages_selected ,platform_selected, stages_platform_heading;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        Button btnSave, btnCancel;
        TextInputEditText projectName, projectDesc, dueDate, startDate, projectRevenue, projectCost, projectPoints, projectHours, projectMins;

        InstantAutoComplete projectOwnerName, projectPhaseName, projectGroupName, projectDeliverableType;
        TextInputLayout projectNameLabel, projectDescLabel, projectOwnerNameLabel, dueDateLabel, startDateLabel, projectCostLabel, projectbuggetedLabel,projectPointsLabel;
        TextInputLayout projectPhaseLabel, projectEffortHoursLabel, projectEffortMinsLabel, projectReviewLabel, projectDeliverableLabel, projectGroupLabel;
        LinearLayout isStagesEnabledRow, isPlatformsEnabledRow, select_stages, select_platforms;
        LinearLayout cost_row, points_row, effort_row, total_row, review_row, total_deliverables_row;
        TextView rev_currency,cost_currency;
    }

    // Returns the id of the existing stage ("stage") or platform (any other title) named "Default", or 0 if there is none.
    private int GetDefaultStageOrPlatformID(String title){
        int retID= 0;
        // Reads the copies made in onCreateView, because "Default" has already been removed from
        // mProject's own lists; any title other than "stage" searches the platforms.
        if(title.equals("stage")){
            if(project_exiting_stages!=null && project_exiting_stages.size()>0){
                for(CreateNewProjectStagesPostDAO post_stages : project_exiting_stages){
                    if(post_stages.getStageName().equals("Default")){
                        retID=post_stages.getProjectStageId();
                        break;
                    }
                }
            }
        }
        else if(project_exiting_platforms!=null && project_exiting_platforms.size()>0)
        {
            for(CreateNewProjectPlatformPostDAO post_platforms : project_exiting_platforms){
                if(post_platforms.getPlatformName().equals("Default")){
                    retID=post_platforms.getProjectPlatformId();
                    break;
                }
            }
        }
        return retID;
    }

    /**
     * Left empty; the description watcher does its work in beforeTextChanged and afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }}
