/*
 * Hosts the form for editing one project phase: its title, description, start and due dates, and
 * owner. The phase, its project and the project's phase list come from the fragment arguments,
 * fill the form, and then the project's shared users are fetched to fill the owner dropdown.
 * Picked dates come back from a bottom sheet through a main-looper Handler and are kept in each
 * date field's tag. On save, the form is checked, an EditPhasePost is built and any date changes
 * are turned into a history change set. If a stored date was changed, a reason screen runs first
 * and its result resumes the save. After a successful save (and history post, when there is one),
 * a PhaseEventMessage asks listeners to reload and the host activity closes.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.DatesChangeReasonActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryChangeSetPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.EditPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.TimeFramesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 */
public class AllProjectPhaseEditFragment extends Fragment {

    /**
     * Built in onCreateView, so every method that touches a view must run after the view exists.
     */
    ViewHolder holder;
    /**
     * Root of the inflated layout, returned from onCreateView.
     */
    View v_globale = null;
    /**
     * Host activity, captured in onCreateView; used as the Context for strings, intents, Retrofit
     * and the dropdown adapter.
     */
    Activity bContext;
    /**
     * Phase and project read from the arguments; both stay null unless the caller put them under
     * their BUNDLE_KEYs.
     */
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    Retrofit retrofit = null;
    /**
     * Last user list from GetProjectAccessUsers; both the dropdown names and the name-to-id lookup
     * on save read it.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    Call<PhasesSectionsResponseDAO> call = null;
    /**
     * Assigned at the end of the ViewHolder constructor; read by the owner field's click listener
     * to hide the keyboard.
     */
    InputMethodManager imm = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    List<PhasesSectionsDAO> project_actuals = null;
    int project_actuals_totals = 0;
    /**
     * handler is whatever setHandler supplies; mHandler is created in onCreateView on the main
     * looper and receives the picked dates from the date bottom sheet.
     */
    Handler handler = null,mHandler;
    /**
     * Phase post kept while the dates-change reason screen is open, so onActivityResult can send
     * it afterwards.
     */
    EditPhasePost edit_post = null;
    /**
     * All phases of the project. onCreateView copies the start and due dates of each phase into
     * times.
     */
    PhasesResponseDAO all_phases;
    /**
     * One TimeFramesDAO for each phase in all_phases that has both a non-empty start date and a
     * non-empty due date.
     */
    List<TimeFramesDAO>times = new  ArrayList<>();


    /**
     * Shows the date in display form, but keeps the raw string in the tag. The save handler reads
     * the tag, so the tag is the value that gets posted.
     */
    public  void onStartDateSet(String date)
    {
        holder.startDate_input.setText(ProjectsShared.getInstance().getDisplayDateTime(date,false));
        holder.startDate_input.setTag(date);
    }


    /**
     * Same split as onStartDateSet: the display text goes in the field and the raw date string
     * goes in the tag, which the save handler reads.
     */
    public  void onDueDateSet(String date)
    {
        holder.dueDate_input.setText(ProjectsShared.getInstance().getDisplayDateTime(date,false));
        holder.dueDate_input.setTag(date);
    }


    /**
     * Stores a handler supplied by the host; this is separate from mHandler, which receives the
     * date picks.
     */
    public void setHandler(Handler handler)
    {
        this.handler = handler;
    }




    public AllProjectPhaseEditFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment with an empty argument bundle.
     *
     * @return A new instance of fragment AllProjectPhaseEditFragment.
     */
    public static AllProjectPhaseEditFragment newInstance() {
        AllProjectPhaseEditFragment fragment = new AllProjectPhaseEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getSerializable returns null for a missing key, so any of these three fields may
        // stay null.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) getArguments().getSerializable(PhasesDAO.BUNDLE_KEY);
            all_phases = (PhasesResponseDAO) getArguments().getSerializable(PhasesResponseDAO.BUNDLE_KEY);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bContext must be set before the ViewHolder, SetTheme and SetUpToolbar run, since they
        // all use it.
        try
        {
            if(getActivity() != null)
            {
                bContext = getActivity();
            }
        }
        catch (Exception ex)
        {

        }

        View view = inflater.inflate(R.layout.fragment_all_projects_phase_edit , container, false);
        v_globale = view;


        /**
         * Setting up the layout
         */
        holder = new ViewHolder(view);

        // A theme id is applied only when it is positive.
        if(ProjectConstants.ThemeId > 0)
        {
            SetTheme(ProjectConstants.ThemeId);
        }



        // Takes messages of the form "<date>_<label>". For "D_Start Date" the date becomes
        // "DT00:00:00Z" and goes to onStartDateSet. A label of "Due Date" goes to onDueDateSet,
        // any other label is ignored, and a message with no "_" throws and is swallowed.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    String  msg_text = (String) msg.obj;
                    if(msg_text != null && msg_text.length() > 0)
                    {
                        String[] splited = msg_text.split("_");

                        String html_date = splited[0] + "T00:00:00Z";
                        String html_tag = splited[1];
                        if(html_tag != null && html_tag.equals("Start Date"))
                        {
                            onStartDateSet(html_date);
                        }
                        else  if(html_tag != null && html_tag.equals("Due Date"))
                        {
                            onDueDateSet(html_date);
                        }
                    }
                }
                catch (Exception ex)
                {

                }
            }
        };


        SetUpToolbar();

        // With no phase, the form stays empty, and both title rows stay hidden by the ViewHolder.
        if(mPhase != null)
        {
            holder.phaseTitle.setText(mPhase.getTitle());
            holder.Name.setText(mPhase.getTitle());
            holder.description_input.setText(mPhase.getExtraInfo());

            UpdateViewAccordingly();
        }
        // An empty search shows the loader while the owner list loads.
        GetProjectAccessUsers("");

        holder.save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The post is built step by step; any validation failure below returns before a
                // request is sent.
                EditPhasePost post = new EditPhasePost();

                // A field that was never set has a null tag, so the variable becomes null instead
                // of keeping "". The tag holds the raw date string; the visible text is only the
                // formatted display.
                String html_startDate = "";
                try {
                    html_startDate = (String) holder.startDate_input.getTag();
                }catch (Exception ex){}

                String html_dueDate = "";
                try {
                    html_dueDate = (String) holder.dueDate_input.getTag();
                }catch (Exception ex){}


                // mPhase is read without a null check here, so saving needs a phase in the
                // arguments.
                post.setPhaseId(mPhase.getPhaseId());
                post.setTitle(holder.Name.getText().toString());
                post.setExtraInfo(holder.description_input.getText().toString());

                // Only users with the "update_phase" right have the title checked for emptiness.
                // For other users, the title and description set just above go into the post
                // unchecked.
                if(ProjectsShared.getInstance().UserHasProjectAccess(mProject, "update_phase") == true)
                {
                    if(holder.Name.getText().toString().length() == 0)
                    {
                        holder.projectNameLabel.setErrorEnabled(true);
                        holder.projectNameLabel.setErrorIconDrawable(null);
                        holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
                        return;
                    }
                    else
                        holder.projectNameLabel.setErrorEnabled(false);

                    post.setTitle(holder.Name.getText().toString());
                    // Spaces are removed only for this test. A description of "   " gives an empty
                    // string and is sent as "", while any real text is sent as typed.
                    String dis = holder.description_input.getText().toString().replace(" ","");
                    if(dis.length()>0) {
                        post.setExtraInfo(holder.description_input.getText().toString());
                    }
                    else{
                        post.setExtraInfo("");

                    }


                }



                // When the project's phase-sequential flag is "1", both dates are required. The
                // checks look at the visible text, not the tags.
                if(mProject != null && mProject.getIsProjectPhaseSequential().equals("1")) {

                    if (holder.startDate_input.getText().toString().length() == 0) {
                        holder.startDateLabel.setErrorEnabled(true);
                        holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                        return;
                    } else
                        holder.startDateLabel.setErrorEnabled(false);

                    if (holder.dueDate_input.getText().toString().length() == 0) {
                        holder.dueDateLabel.setErrorEnabled(true);
                        holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                        return;
                    } else
                        holder.dueDateLabel.setErrorEnabled(false);
                }

                post.setStartDate(html_startDate);
                post.setDueDate(html_dueDate);

                // A due date without a start date is rejected. When both are present,
                // ValidStartAndEndDate must accept the raw tag values, or the error is shown on
                // the due date.
                if (holder.dueDate_input.getText().toString().length() > 0) {
                    if (holder.startDate_input.getText().toString().length() == 0) {
                        holder.startDateLabel.setErrorEnabled(true);
                        holder.startDateLabel.setErrorIconDrawable(null);
                        holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                        return;
                    } else {
                        holder.startDateLabel.setErrorEnabled(false);
                    }

                    if (holder.dueDate_input.getText().toString().length() > 0 &&
                            holder.startDate_input.getText().toString().length() > 0) {
                        if (ProjectsShared.getInstance().ValidStartAndEndDate(html_startDate, html_dueDate) == false) {
                            holder.dueDateLabel.setErrorEnabled(true);
                            holder.dueDateLabel.setErrorIconDrawable(null);
                            holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                            return;
                        } else {
                            holder.dueDateLabel.setErrorEnabled(false);
                        }
                    }

                }

                if (holder.startDate_input.getText().toString().length() > 0) {
                }



                // The owner defaults to the current user, but RespectiveLoadDataID usually
                // replaces that id. A name with no exact match in the loaded list gives id 0,
                // posted as "0" with the typed name. An empty field clears both the owner id and
                // the owner name.
                if(holder.projectOwnerName.getText().toString().length() > 0)
                {
                    int org_id = ProjectApplication.getInstance().getProjectUser().getUserId();
                    String org_name = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
                    try
                    {
                        org_id = RespectiveLoadDataID(holder.projectOwnerName.getText().toString());
                        org_name = holder.projectOwnerName.getText().toString();

                    }
                    catch (Exception ex)
                    {

                    }


                    post.setOwnerId(org_id + "");
                    post.setPhaseOwner(org_name);

                }
                else
                {
                    post.setOwnerId("");
                    post.setPhaseOwner("");
                }

                if(mPhase != null)
                {
                    post.setProjectPhaseId(mPhase.getProjectPhaseId());
                }


                // Draft history record for the phase's date changes. It is sent only if the reason
                // screen returns it, and the record it returns is the one posted.
                CreateNewProjectHistoryPostDAO post_temp_history = new CreateNewProjectHistoryPostDAO();
                List<CreateNewProjectHistoryChangeSetPostDAO> change_items = new ArrayList<>();
                post_temp_history.setEntityId(mPhase.getProjectPhaseId());
                post_temp_history.setEntityName("PhaseDates");

                post_temp_history.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
                post_temp_history.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                // The timestamp from GetCurrentDateTime is given a trailing "Z".
                post_temp_history.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() +"Z");


                /**
                 * Phase StartDate
                 */
                try {
                    // An entry is added when the stored start date is null or differs from the new
                    // tag value. Its title is "added" when the stored date was empty and "updated"
                    // otherwise. Any exception here just leaves the entry out.
                    if(mPhase != null && ( mPhase.getStartDate() == null ||  ProjectsShared.getInstance().isBothDatesAreEqual(mPhase.getStartDate(), post.getStartDate()) == false)) {
                        CreateNewProjectHistoryChangeSetPostDAO newItem_phases_type = new CreateNewProjectHistoryChangeSetPostDAO();
                        newItem_phases_type.setColumnName("Start Date");

                        newItem_phases_type.setDescriptiveTitle("updated");
                        if (mPhase.getStartDate() == null || mPhase.getStartDate().length() == 0) {
                            newItem_phases_type.setDescriptiveTitle("added");
                        }

                        newItem_phases_type.setPreviousValueId(0);
                        newItem_phases_type.setPreviousValueName(mPhase.getStartDate());

                        newItem_phases_type.setCurrentValueId(0);
                        newItem_phases_type.setCurrentValueName(post.getStartDate());

                        newItem_phases_type.setOtherInfoOne("");
                        newItem_phases_type.setOtherInfoTwo("");
                        newItem_phases_type.setOtherInfoThree("");
                        newItem_phases_type.setOtherInfoFour("");

                        change_items.add(newItem_phases_type);

                    }
                }
                catch (Exception ex)
                {

                }





                /**
                 * phase Due Date
                 */
                try {
                    // Same rule as the start date, applied to the due date: a null stored date
                    // always gives an entry, and an empty one makes it "added".
                    if(mPhase != null && (mPhase.getDueDate() == null || ProjectsShared.getInstance().isBothDatesAreEqual(mPhase.getDueDate(), post.getDueDate()) == false)) {
                        CreateNewProjectHistoryChangeSetPostDAO newItem_phases_type = new CreateNewProjectHistoryChangeSetPostDAO();
                        newItem_phases_type.setColumnName("Due Date");

                        newItem_phases_type.setDescriptiveTitle("updated");
                        if (mPhase.getDueDate() == null || mPhase.getDueDate().length() == 0) {
                            newItem_phases_type.setDescriptiveTitle("added");
                        }

                        newItem_phases_type.setPreviousValueId(0);
                        newItem_phases_type.setPreviousValueName(mPhase.getDueDate());

                        newItem_phases_type.setCurrentValueId(0);
                        newItem_phases_type.setCurrentValueName(post.getDueDate());

                        newItem_phases_type.setOtherInfoOne("");
                        newItem_phases_type.setOtherInfoTwo("");
                        newItem_phases_type.setOtherInfoThree("");
                        newItem_phases_type.setOtherInfoFour("");

                        change_items.add(newItem_phases_type);

                    }
                }
                catch (Exception ex)
                {

                }



                // The reason screen opens only if at least one entry is "updated". Example: the
                // stored start date was empty and one is now set, giving a single "added" entry,
                // so the phase is saved directly and no history is posted.
                if(change_items.size() > 0)
                {
                    boolean found_update = false;
                    for(CreateNewProjectHistoryChangeSetPostDAO item : change_items)
                    {
                        if(item.getDescriptiveTitle().equals("updated"))
                        {
                            found_update = true;
                            break;
                        }
                    }


                    if(found_update)
                    {
                        post_temp_history.setChangedItems(change_items);
                        edit_post = post;
                        // The project and the draft history go to DatesChangeReasonActivity.
                        // edit_post holds the post until the screen returns through
                        // onActivityResult.
                        Intent mIntent = new Intent(bContext , DatesChangeReasonActivity.class);
                        Bundle mydata = new Bundle();
                        mydata.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        mydata.putSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY, post_temp_history);
                        mIntent.putExtras(mydata);

                        startActivityForResult(mIntent,101);


                    }
                    else {
                        UpdatePhase(post, null);
                    }
                }
                else
                {
                    UpdatePhase(post, null);

                }








            }
        });





        // Collects date ranges from the other phases. Phases missing either date are skipped.
        if(all_phases != null &&  all_phases.getResult() != null &&  all_phases.getResult().size() > 0 )
        {
            if(all_phases.getResult() != null)
            {
                for(PhasesDAO dao: all_phases.getResult())
                {
                    if(dao != null && dao.getStartDate() != null && dao.getStartDate().length() > 0 &&
                            dao.getDueDate() != null && dao.getDueDate().length() > 0)
                    {
                        TimeFramesDAO cal = new TimeFramesDAO();
                        cal.setStartDate(dao.getStartDate());
                        cal.setDueDate(dao.getDueDate());
                        times.add(cal);
                    }
                }
            }

        }




        return v_globale;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 101)
        {

            if(data != null)
            {


                Bundle bundle = data.getExtras();

                if(bundle != null)
                {
                    try
                    {

                        CreateNewProjectHistoryPostDAO history = (CreateNewProjectHistoryPostDAO)bundle.getSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY);
                        if(history != null && edit_post != null)
                        {
                            UpdatePhase(edit_post, history);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Any failure while reading the result is logged, and nothing is saved.
                        ProjectsShared.getInstance().errorLogWrite("ERROR" ,ex.getMessage().toString());
                    }

                }

            }

        }
    }

    /**
     * Fills the form from mPhase. The raw dates go into the field tags, so saving without changes
     * sends the stored dates back unchanged.
     */
    private void UpdateViewAccordingly() {

        if(mPhase != null) {

            holder.phaseTitle.setText(mPhase.getTitle());
            holder.description_input.setText(mPhase.getExtraInfo());


            if(mPhase.getPhaseId() != null && mPhase.getPhaseId().length() > 0) {
                holder.phaseID_Value.setText(mPhase.getPhaseId());
            }

            if(mPhase.getPhaseOwner() != null && mPhase.getPhaseOwner().length() > 0) {
                holder.projectOwnerName.setText(mPhase.getPhaseOwner());
                // The owner tag holds the name in lower case with spaces removed, so "Phase Owner"
                // becomes "phaseowner".
                holder.projectOwnerName.setTag(mPhase.getPhaseOwner().toLowerCase().replace(" ",""));
            }


            if(mPhase.getStartDate() != null && mPhase.getStartDate().length() > 0) {


                holder.startDate_input.setText(ProjectsShared.getInstance().getDisplayDateTime(mPhase.getStartDate(),false));
                holder.startDate_input.setTag(mPhase.getStartDate());

            }

            if(mPhase.getDueDate() != null && mPhase.getDueDate().length() > 0) {



                holder.dueDate_input.setText(ProjectsShared.getInstance().getDisplayDateTime(mPhase.getDueDate(),false));
                holder.dueDate_input.setTag(mPhase.getDueDate());

            }




            // Admins see the editable title row and everyone else sees the read-only one. The
            // ViewHolder hides both until this runs.
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                holder.phase_title_row.setVisibility(View.GONE);
                holder.phase_edit_title_row.setVisibility(View.VISIBLE);
            } else {
                holder.phase_title_row.setVisibility(View.VISIBLE);
                holder.phase_edit_title_row.setVisibility(View.GONE);
            }

            // Without the "update_phase" right the title and description fields are disabled,
            // matching the save handler, which checks the title only when that right is held.
            if(ProjectsShared.getInstance().UserHasProjectAccess(mProject, "update_phase") == true) {

                holder.Name.setEnabled(true);
                holder.description_input.setEnabled(true);

            }
            else
            {
                holder.Name.setEnabled(false);
                holder.description_input.setEnabled(false);

            }


        }
    }

    /**
     * The right toolbar button is hidden and given an empty listener, and the title comes from a
     * string resource.
     */
    private void SetUpToolbar()
    {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.edit_details));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);

        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /**
         * Back button show/hide
         */
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        String lang_code = ProjectApplication.getInstance().getProjectUser().getLangugeCode();
        // Both language branches attach the same action, which closes the host activity.
        if(lang_code.equals("ar"))
        {
            holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getActivity().finish();

                }
            });
        }
        else
        {
            holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

    }

    /**
     * Runs only while the fragment is attached and bContext is set. It applies the style to the
     * activity's theme and stores the id in ProjectConstants.ThemeId, so it is reapplied on later
     * views.
     */
    public void SetTheme(int ThemeId)
    {
        if(bContext != null && isAdded())
        {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;

        }

    }

    /**
     * Sends the phase edit. On success it asks the server to re-sequence phases when the project's
     * flag is "1". It then posts the history when there is one, or else broadcasts the reload
     * event and closes. On failure only the loader stops, and the form stays open.
     */
    public void UpdatePhase(final EditPhasePost post , CreateNewProjectHistoryPostDAO history)
    {
        StartLoader();
        try
        {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contract = retrofit.create(ProjectAPI.class);
            contract.EditProjectPhase(post).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful())
                    {
                        // The sequencing request is started and not waited for; the history post
                        // or the close goes ahead at once.
                        if(mProject != null && mProject.getIsProjectPhaseSequential().equals("1"))
                        {
                            MakeProjectPhaseSequential(mProject.getProjectId());
                        }

                        if(history != null)
                        {
                            UpdateHistory(history);
                        }
                        else
                        {
                            PhaseEventMessage eventMessage = new PhaseEventMessage();
                            eventMessage.setReloadPhases(true);
                            eventMessage.setSetReloadPhaseDetail(true);
                            EventBus.getDefault().post(eventMessage);

                            if(isAdded())
                            {
                                getActivity().finish();
                            }

                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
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
     * Starts the server's phase-sequencing call. Its result changes nothing on this screen.
     */
    public void MakeProjectPhaseSequential(Integer project_id)
    {

        // Returns early when the project's flag is "0".
        if(mProject.getIsProjectPhaseSequential().equals("0"))
            return;

        try
        {
            ProjectAPI contract = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            contract.MakeProjectPhaseSequential(project_id).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    if(response.isSuccessful())
                    {

                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        }
        catch (Exception e)
        {

        }
    }




    /**
     * Posts the history record. Network failures and exceptions still broadcast the reload event
     * and close the screen; only a non-successful HTTP response leaves the screen open.
     */
    public void UpdateHistory(CreateNewProjectHistoryPostDAO post)
    {
        StartLoader();
        try
        {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contract = retrofit.create(ProjectAPI.class);
            contract.AddHistoryInformation(post).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful())
                    {

                        // The event tells subscribers to reload both the phase list and the phase
                        // detail before the activity closes.
                        PhaseEventMessage eventMessage = new PhaseEventMessage();
                        eventMessage.setReloadPhases(true);
                        eventMessage.setSetReloadPhaseDetail(true);
                        EventBus.getDefault().post(eventMessage);

                        if(isAdded())
                        {
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    PhaseEventMessage eventMessage = new PhaseEventMessage();
                    eventMessage.setReloadPhases(true);
                    eventMessage.setSetReloadPhaseDetail(true);
                    EventBus.getDefault().post(eventMessage);

                    if(isAdded())
                    {
                        getActivity().finish();
                    }
                }
            });
        }
        catch (Exception e)
        {
            StopLoader();
            PhaseEventMessage eventMessage = new PhaseEventMessage();
            eventMessage.setReloadPhases(true);
            eventMessage.setSetReloadPhaseDetail(true);
            EventBus.getDefault().post(eventMessage);

            if(isAdded())
            {
                getActivity().finish();
            }
        }
    }

    /**
     * Shows the progress bar and hides the buttons while a request runs
     */
    public void StartLoader(){

        holder.progressbar.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.GONE);

    }

    public void StopLoader(){

        holder.progressbar.setVisibility(View.GONE);
        holder.buttons_row.setVisibility(View.VISIBLE);
    }

    /**
     * Loads up to 100 users shared with the project, page 0, with visibility mode 1 and the search
     * text. The loader appears only for an empty or null search, and any exception just stops it.
     */
    public void GetProjectAccessUsers(String search)
    {
        if(search == null || search.length() <= 0) {
            StartLoader();
        }
        try
        {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contract = retrofit.create(ProjectAPI.class);

            AttachmentsPostDAO post = new AttachmentsPostDAO();
            post.setEntityId(mProject.getProjectId());
            post.setProjectId(mProject.getProjectId());
            post.setModule("project");
            post.setPageNo(0);
            post.setPageSize(100);
            post.setVisibilityMode(1);
            post.setSearch(search);

            call_users = contract.GetUsersSharedWithProject(post);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {

                    // The loader stops before the body is checked, so an empty or failed response
                    // still brings the buttons back.
                    StopLoader();
                    if(response.isSuccessful())
                    {
                        if(response.body() != null && response.body().getResult() != null)
                        {
                            datafilled = response.body();
                            // Each dropdown entry is "first last" from RespectiveLoadData, in the
                            // same format RespectiveLoadDataID matches against.
                            ArrayAdapter<String> ownsers = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                            Handler handler = new Handler();
                            // The adapter is attached 2000 ms later by a Handler on the thread
                            // that runs this callback.
                            handler.postDelayed(new Runnable() {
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
        }
        catch (Exception e)
        {
            StopLoader();
        }
    }


    /**
     * Builds one "first last" string per loaded user, in list order. The list is empty when
     * nothing has been loaded.
     */
    private List<String> RespectiveLoadData() {

        List<String> TemFamily2 = new ArrayList<>();
        if(datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0)
        {
            for(ProjectAccessUserDAO dao: datafilled.getResult())
            {

                TemFamily2.add(dao.getUserFirstName() + " " + dao.getUserLastName() );
            }
        }

        return TemFamily2;

    }

    /**
     * Returns the id of the first user whose "first last" string equals the name exactly,
     * including case and spaces, or 0 when there is no match or no data.
     */
    private int RespectiveLoadDataID(String  name) {



        if(datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0)
        {
            for(ProjectAccessUserDAO dao: datafilled.getResult())
            {
                if(dao != null)
                {
                    String dao_name = dao.getUserFirstName() + " " + dao.getUserLastName();
                    if(dao_name.equals(name))
                        return dao.getUserId();
                }

            }
        }

        return 0;

    }

    private void SuccessContact(){

    }
    private void UnSuccessContact(){

    }

    /**
     * Finds the form's views and wires the click listeners for the owner dropdown, the two date
     * fields and cancel.
     */
    class ViewHolder
    {
        LinearLayout phase_title_row,phase_edit_title_row,buttons_row;
        TextInputEditText startDate_input,dueDate_input,description_input,Name;
        InstantAutoComplete projectOwnerName;
        TextView phaseID_Value,dates_error,phaseTitle;
        TextInputLayout projectNameLabel,startDateLabel,dueDateLabel,projectDescError,projectOwnerNameLabel;
        Button save_btn,cancel_btn;
        ImageButton ibToolbarBack,ibToolbarRight;
        TextView tvToolbarTitle;
        Toolbar toolbar;

        LinearLayout progressbar;



        public ViewHolder(View view) {
            dates_error = (TextView) view.findViewById(R.id.dates_error);
            buttons_row = (LinearLayout) view.findViewById(R.id.buttons_row);
            phase_edit_title_row = (LinearLayout) view.findViewById(R.id.phase_edit_title_row);
            // Both title rows start hidden; UpdateViewAccordingly shows one of them when a phase
            // is present.
            phase_edit_title_row.setVisibility(View.GONE);
            phase_title_row = (LinearLayout) view.findViewById(R.id.phase_title_row);
            phase_title_row.setVisibility(View.GONE);
            description_input = (TextInputEditText)view.findViewById(R.id.description_input);
            Name = (TextInputEditText)view.findViewById(R.id.Name);
            projectOwnerNameLabel = view.findViewById(R.id.projectOwnerNameLabel);
            projectDescError = view.findViewById(R.id.projectDescError);
            startDateLabel = view.findViewById(R.id.startDateLabel);
            dueDateLabel = view.findViewById(R.id.dueDateLabel);
            projectNameLabel = view.findViewById(R.id.projectNameLabel);
            phaseID_Value = (TextView) view.findViewById(R.id.phaseID_Value);


            projectOwnerName = (InstantAutoComplete)view.findViewById(R.id.projectOwnerName);
            // Hides the keyboard and opens the full dropdown. imm is assigned at the end of this
            // constructor, so it is set by the time anyone clicks.
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(imm != null && getView() != null)
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    projectOwnerName.showDropDown();
                }
            });
            startDate_input = view.findViewById(R.id.startDate_input);
            startDate_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label passed here must be exactly "Start Date" or "Due Date" for
                    // mHandler to route the picked date. mHandler is read at click time, after
                    // onCreateView has created it.
                    ProjectDateRangeFragmentBottomSheet popupBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    popupBottomSheet.SetHandler(mHandler,true,"Start Date");
                    popupBottomSheet.show();
                }
            });
            dueDate_input = view.findViewById(R.id.dueDate_input);
            dueDate_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectDateRangeFragmentBottomSheet popupBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    popupBottomSheet.SetHandler(mHandler,true,"Due Date");
                    popupBottomSheet.show();
                }
            });

            save_btn = (Button)view.findViewById(R.id.save_btn);
            cancel_btn = (Button)view.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isAdded()) {
                        getActivity().finish();
                    }
                }
            });
            tvToolbarTitle = (TextView) view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) view.findViewById(R.id.ibToolbarRight);
            phaseTitle = (TextView) view.findViewById(R.id.phaseTitle);
            toolbar  = (Toolbar) view.findViewById(R.id.toolbar);
            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);
            // Needs an attached activity, since the ViewHolder is built in onCreateView.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

    }

}
