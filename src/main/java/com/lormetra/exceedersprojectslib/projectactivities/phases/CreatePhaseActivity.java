/*
 * Shows a form for adding a phase to the project passed in the launching intent, validates it,
 * posts it to the server, and then records the new start and due dates as a history entry.
 * onCreate reads the project and its existing phases. For sequential projects it fills in and
 * locks the start date, and it fetches the project's parties to find the default party title used
 * in the history. Pressing OK builds an AddProjectPhasePost, keeps it in edit_post and calls
 * AddPhase. After a successful add, every path that closes the screen first posts a
 * PhaseEventMessage asking for a phase reload. Date pickers report back through mHandler, which
 * writes display text and keeps the raw date in each field's tag.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OwnerhistoryDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.AllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.ResponseAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryChangeSetPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.TimeFramesDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePhaseActivity extends LocalizationActivity {

    /**
     * Views bound in onCreate. Creating it also sets bContext, so it must be built before anything
     * reads bContext.
     */
    ViewHolder holder;
    Handler mHandler;
    /**
     * This activity itself, assigned in the ViewHolder constructor rather than here, so it is null
     * until holder exists.
     */
    Activity bContext;
    /**
     * Read only by the date fields' click listeners to hide the soft keyboard before a picker
     * opens.
     */
    InputMethodManager imm = null;
    /**
     * Project from the intent, or null when the intent has no extras. Its sequential flag, id and
     * phase index drive validation and the posted request.
     */
    ProjectsDAO mproject;
    /**
     * Party title written as OtherInfoOne in each history entry. It is replaced by the default
     * party's title if the parties lookup has returned before CreateHistory runs; otherwise this
     * initial value is sent.
     */
    String DefaultParty = "Party1";
    /**
     * Start and due pairs of the existing phases that have both dates, filled once in onCreate.
     */
    List<TimeFramesDAO> times = new ArrayList<>();

    /**
     * Existing phases of the project from the intent. Its last result entry supplies the locked
     * start date for sequential projects.
     */
    PhasesResponseDAO all_phases;
    /**
     * Reference to the parties request started in GetAssociatedPartiesByProjectId.
     */
    Call<ResponseAllPartiesDAO> call_parties = null;

    /**
     * Shows the date in display form and keeps the raw string in the tag. The tag, not the text,
     * is what the OK handler posts and compares.
     */
    public void onStartDateSet(String date) {
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.startDate.setTag(date);
    }

    /**
     * Same as onStartDateSet for the due date field. A later pick overwrites both the text and the
     * tag.
     */
    public void onDueDateSet(String date) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.dueDate.setTag(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Theme and window flags are set before super.onCreate and setContentView so the inflated
        // layout picks up the theme. A ThemeId of zero or less keeps the default theme.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_phase);
        // Binds views and sets bContext. Every later step here that touches bContext relies on
        // this running first.
        holder = new ViewHolder(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras are cast from Serializable, and a missing key leaves the field null.
            mproject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            all_phases = (PhasesResponseDAO) extras.getSerializable(PhasesResponseDAO.BUNDLE_KEY);
        }

        holder.tvToolbarTitle.setText(getString(R.string.add_new_phase));
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The picker sends "<date>_<field label>", the label telling which field was picked
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {
                    String date = (String) msg.obj;
                    if (date != null && date.length() > 0) {
                        // Part 0 gets T00:00:00Z appended to form the stored date, and part 1 is
                        // matched against the label passed to SetHandler. A string without an
                        // underscore makes dates[1] throw, which the catch swallows, and a label
                        // matching neither field is also ignored.
                        String dates[] = date.split("_");
                        String date1 = dates[0] + "T00:00:00Z";
                        String type = dates[1];
                        if (type != null && type.equals("Start Date"))
                            onStartDateSet(date1);
                        else if (type != null && type.equals("Due Date"))
                            onDueDateSet(date1);
                    }
                } catch (Exception ignored) {
                }
            }
        };

        // For sequential projects the start date is derived from the last listed phase's due date.
        // The field is then disabled and greyed so the user cannot change it.
        if (mproject != null && mproject.getIsProjectPhaseSequential().equals("1")) {
            if (all_phases != null && all_phases.getResult() != null && all_phases.getResult().size() > 0) {
                PhasesDAO phase = null;
                try {
                    // Takes the last entry of the result list whatever its dates; the catch only
                    // guards the lookup.
                    phase = all_phases.getResult().get(all_phases.getResult().size() - 1);
                } catch (Exception ignored) {
                }

                if (phase != null && phase.getDueDate() != null && phase.getDueDate().length() > 0) {
                    String str_date = ProjectsShared.getInstance().GetStringDateByAddingDays(phase.getDueDate(), 1);
                    if (str_date != null && str_date.length() > 0) {
                        // Z is appended to the string returned by GetStringDateByAddingDays with
                        // one day. If that string is null or empty, the field stays empty and
                        // editable.
                        onStartDateSet(str_date + "Z");
                        holder.startDate.setEnabled(false);
                        holder.startDate.setTextColor(bContext.getResources().getColor(R.color.gray));
                    }
                }
            }
        }

        // Phases missing either a start or a due date are skipped when filling times.
        if (all_phases != null && all_phases.getResult() != null && all_phases.getResult().size() > 0) {
            for (PhasesDAO phase : all_phases.getResult()) {

                if (phase != null && phase.getStartDate() != null && phase.getStartDate().length() > 0 && phase.getDueDate() != null && phase.getDueDate().length() > 0) {
                    TimeFramesDAO st = new TimeFramesDAO();
                    st.setStartDate(phase.getStartDate());
                    st.setDueDate(phase.getDueDate());
                    times.add(st);
                }
            }
        }

        // Runs asynchronously, so DefaultParty keeps its initial value until the response arrives.
        GetAssociatedPartiesByProjectId();

    }

    public void SetTheme(int themeRes) {
        // With force set to true, attributes in themeRes override those already set on the theme.
        getTheme().applyStyle(themeRes, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * With drawBehindStatusBar set, the content is laid out behind the status bar. Color.TRANSPARENT
     * makes the bar fully transparent.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        // Window.setStatusBarColor exists from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }


            // The status bar colour only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Every request shows and hides this same view without counting, so when requests overlap, the
     * first to finish hides it.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Builds a PhaseDates history record for the phase returned by the server, with one change
     * entry per date. The previous value is the date on the returned phase and the current value
     * is the date from edit_post, so edit_post must be set before AddPhase, as the OK handler
     * does.
     */
    private void CreateHistory(PhasesDAO new_phase) {

        CreateNewProjectHistoryPostDAO new_history = new CreateNewProjectHistoryPostDAO();
        List<CreateNewProjectHistoryChangeSetPostDAO> PostedHistory = new ArrayList<>();

        // The record is attributed to the current user held by ProjectApplication.
        new_history.setEntityId(new_phase.getProjectPhaseId());
        new_history.setEntityName("PhaseDates");
        new_history.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
        new_history.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        new_history.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        // Each entry is built in its own try, so a failure in one still lets the other be posted.
        // A failed entry is dropped without notice.
        try {
            CreateNewProjectHistoryChangeSetPostDAO history_dto = new CreateNewProjectHistoryChangeSetPostDAO();
            history_dto.setColumnName("Start Date");
            history_dto.setDescriptiveTitle("added");
            history_dto.setPreviousValueId(0);
            history_dto.setPreviousValueName(new_phase.getStartDate());
            history_dto.setCurrentValueId(0);
            history_dto.setCurrentValueName(edit_post.getStartDate());
            // DefaultParty as it stands when the add response arrives.
            history_dto.setOtherInfoOne(DefaultParty);

            OwnerhistoryDAO owner = new OwnerhistoryDAO();
            owner.setId(ProjectApplication.getInstance().getProjectUser().getUserId());
            owner.setName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            // The owner is embedded as JSON text rather than as a nested object.
            history_dto.setOtherInfoTwo(owner.toJson());
            history_dto.setOtherInfoThree("");
            history_dto.setOtherInfoFour("");
            PostedHistory.add(history_dto);
        } catch (Exception ignored) {
        }

        try {
            CreateNewProjectHistoryChangeSetPostDAO history_dto = new CreateNewProjectHistoryChangeSetPostDAO();
            history_dto.setColumnName("Due Date");
            history_dto.setDescriptiveTitle("added");
            history_dto.setPreviousValueId(0);
            history_dto.setPreviousValueName(new_phase.getDueDate());
            history_dto.setCurrentValueId(0);
            history_dto.setCurrentValueName(edit_post.getDueDate());
            history_dto.setOtherInfoOne(DefaultParty);

            OwnerhistoryDAO owner = new OwnerhistoryDAO();
            owner.setId(ProjectApplication.getInstance().getProjectUser().getUserId());
            owner.setName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            history_dto.setOtherInfoTwo(owner.toJson());
            history_dto.setOtherInfoThree("");
            history_dto.setOtherInfoFour("");
            PostedHistory.add(history_dto);
        } catch (Exception ignored) {
        }

        // With no entries there is nothing to post, so the reload event is sent and the screen
        // closes directly, the same end state UpdateHistory reaches.
        if (PostedHistory.size() > 0) {
            new_history.setChangedItems(PostedHistory);
            UpdateHistory(new_history);
        } else {
            PhaseEventMessage msg = new PhaseEventMessage();
            msg.setReloadPhases(true);
            EventBus.getDefault().post(msg);
            finish();
        }

    }

    /**
     * Posts the phase. On a successful response it also requests sequential ordering when the
     * project flag is 1, then records history if a phase came back. A non-success response shows
     * the server error or a generic message and leaves the form open for another try.
     */
    public void AddPhase(AddProjectPhasePost phase) {
        start_loader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<PhasesResponseDetailDAO> call = api.AddProjectPhase(phase);
            call.enqueue(new Callback<PhasesResponseDetailDAO>() {
                @Override
                public void onResponse(@NonNull Call<PhasesResponseDetailDAO> call, @NonNull Response<PhasesResponseDetailDAO> response) {
                    stop_laoder();

                    if (response.isSuccessful()) {

                        // This request runs alongside the history steps. Its result is not
                        // awaited, and the screen may finish before it returns.
                        if (mproject != null && mproject.getIsProjectPhaseSequential().equals("1")) {
                            MakeProjectPhaseSequential(mproject.getProjectId());
                        }

                        // Without a returned phase there are no ids for a history record, so the
                        // phase list is reloaded and the screen closes.
                        if (response != null && response.body() != null && response.body().getResult() != null)
                            CreateHistory(response.body().getResult());
                        else {
                            PhaseEventMessage msg = new PhaseEventMessage();
                            msg.setReloadPhases(true);
                            EventBus.getDefault().post(msg);
                            finish();
                        }
                    } else {
                        // Error bodies go to ProjectsShared.ErrorHandling; with none, the
                        // some_thing message is shown.
                        if (response != null && response.errorBody() != null)
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        else
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PhasesResponseDetailDAO> call, @NonNull Throwable t) {
                    // A transport failure shows a message but keeps the form, so the user can
                    // retry.
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }
            });
        } catch (Exception ignored) {
            // If building or enqueueing the request throws, the screen still closes after
            // requesting a reload, without the phase being posted.
            stop_laoder();
            PhaseEventMessage msg = new PhaseEventMessage();
            msg.setReloadPhases(true);
            EventBus.getDefault().post(msg);
            finish();
            finish();
        }
    }


    /**
     * Asks the server to make the given project's phases sequential. The flag is checked again, so
     * a call for a project whose flag is 0 does nothing. Either outcome only hides the loader.
     */
    public void MakeProjectPhaseSequential(Integer id) {
        if(mproject.getIsProjectPhaseSequential().equals("0"))
            return;
        start_loader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = api.MakeProjectPhaseSequential(id);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(@NonNull Call<ResponseDAO> call, @NonNull Response<ResponseDAO> response) {
                    stop_laoder();
                }

                @Override
                public void onFailure(@NonNull Call<ResponseDAO> call, @NonNull Throwable t) {
                    stop_laoder();
                }
            });
        } catch (Exception ignored) {
            stop_laoder();
        }
    }

    /**
     * Posts a history record. Whether the post succeeds, fails or cannot be sent, it then posts a
     * PhaseEventMessage with reloadPhases set and finishes.
     */
    public void UpdateHistory(CreateNewProjectHistoryPostDAO history) {
        start_loader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = api.AddHistoryInformation(history);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(@NonNull Call<ResponseDAO> call, @NonNull Response<ResponseDAO> response) {
                    stop_laoder();

                    // Whatever the history response, the phase list is reloaded and the screen
                    // closes, as on a network failure.
                    PhaseEventMessage msg = new PhaseEventMessage();
                    msg.setReloadPhases(true);
                    EventBus.getDefault().post(msg);
                    finish();
                }

                @Override
                public void onFailure(@NonNull Call<ResponseDAO> call, @NonNull Throwable t) {
                    stop_laoder();
                    PhaseEventMessage msg = new PhaseEventMessage();
                    msg.setReloadPhases(true);
                    EventBus.getDefault().post(msg);
                    finish();
                }
            });
        } catch (Exception ignored) {
            stop_laoder();
            PhaseEventMessage msg = new PhaseEventMessage();
            msg.setReloadPhases(true);
            EventBus.getDefault().post(msg);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 with a CreateNewProjectHistoryPostDAO in its extras is handled.
        // That record is posted as is, which also ends this screen through UpdateHistory.
        if (resultCode == 101) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    try {
                        CreateNewProjectHistoryPostDAO history = (CreateNewProjectHistoryPostDAO) extras.getSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY);
                        if (history != null)
                            UpdateHistory(history);
                    } catch (Exception ex) {
                        // Failures while reading the extra are logged, not shown to the user.
                        ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage().toString());
                    }
                }
            }
        }
    }

    /**
     * Fetches up to 5000 parties of the project as one page with an empty search, and stores the
     * title of the first one marked default in DefaultParty. A failure only hides the loader and
     * leaves the initial value.
     */
    public void GetAssociatedPartiesByProjectId() {
        start_loader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            PartiesDAO post = new PartiesDAO();
            post.setProjectId(mproject.getProjectId());
            post.setPageNum(0);
            post.setPageSize(5000);
            post.setSearch("");
            call_parties = api.GetAssociatedPartiesByProjectId(post);
            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(@NonNull Call<ResponseAllPartiesDAO> call, @NonNull Response<ResponseAllPartiesDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // The body is logged through ShowPrettyJson before it is read.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                for (AllPartiesDAO party : response.body().getResult()) {
                                    // The break keeps the first default party if several are
                                    // flagged.
                                    if (party.isDefault()) {
                                        DefaultParty = party.getTitle();
                                        break;
                                    }
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseAllPartiesDAO> call, @NonNull Throwable t) {
                    stop_laoder();
                }
            });
        } catch (Exception ignored) {
            stop_laoder();
        }
    }


    /**
     * Request body for AddProjectPhase, filled by the OK handler with the dates from the field
     * tags and the creator data from the current user. It is an inner class, so each instance
     * holds a reference to the activity.
     */
    public class AddProjectPhasePost {

        private String title;
        private String extraInfo;
        private String createdBy;
        private String createdOnDate;
        /**
         * Raw tag strings, left null when a non-sequential project's date field is empty.
         */
        private String startDate;
        private String dueDate;
        /**
         * Taken from the project's phase index.
         */
        private int sortIndex;
        private int projectId;
        private int createdById;
        private int organizationId;

        public int getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }



        public String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }


        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }


        public String getCreatedOnDate() {
            return createdOnDate;
        }

        public void setCreatedOnDate(String createdOnDate) {
            this.createdOnDate = createdOnDate;
        }

        public int getCreatedById() {
            return createdById;
        }

        public void setCreatedById(int createdById) {
            this.createdById = createdById;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

    }

    /**
     * The last post sent by OK, kept so CreateHistory can read the submitted dates. It stays null
     * until OK passes validation.
     */
    AddProjectPhasePost edit_post;

    /**
     * Holds the form's views and wires their listeners in its constructor.
     */
    private class ViewHolder {

        Toolbar toolbar;

        LinearLayout progressbar;

        Button cancel_btn;
        TextInputEditText Name;
        TextInputEditText description_input;
        TextInputEditText startDate;
        TextInputEditText dueDate;

        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        Button ok_btn;
        TextInputLayout projectDescError, dueDateLabel, startDateLabel, projectNameLabel;
        TextView dates_error;

        ViewHolder(Activity context) {
            // Set first because the listeners below and the request methods read bContext.
            bContext = context;
            dates_error = findViewById(R.id.dates_error);
            Name = findViewById(R.id.Name);
            description_input = findViewById(R.id.description_input);
            progressbar = findViewById(R.id.progressbar);
            toolbar = findViewById(R.id.toolbar);
            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For Arabic, the back arrow is turned 180 degrees to point the right way in a
            // right-to-left layout.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
                ibToolbarBack.setRotation(180);

            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            ok_btn = findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Validation runs in the order title, dates, date range. The first failure
                    // shows its error and returns without posting.
                    AddProjectPhasePost post = new AddProjectPhasePost();
                    // Only an empty title fails here; a title made of spaces has a nonzero length
                    // and passes.
                    if (holder.Name.getText().toString().length() == 0) {
                        holder.projectNameLabel.setErrorEnabled(true);
                        holder.projectNameLabel.setError(getString(R.string.plz_provide_phase_title));
                        holder.projectNameLabel.setErrorIconDrawable(null);
                        return;
                    } else {
                        holder.projectNameLabel.setErrorEnabled(false);
                        post.setTitle(holder.Name.getText().toString());
                    }

                    String description = "";

                    // Spaces are removed only to test for content. A description of just spaces is
                    // sent as empty, and any other description is sent as typed.
                    if (holder.description_input.getText().length() > 0) {
                        description = holder.description_input.getText().toString().replace(" ", "");
                    }

                    if (description.length() > 0) {
                        post.setExtraInfo(holder.description_input.getText().toString());
                    } else {
                        post.setExtraInfo("");
                    }


                    // Sequential projects require both dates. For other projects each date is
                    // optional and is sent only if its field shows text.
                    if (mproject != null && mproject.getIsProjectPhaseSequential().equals("1")) {

                        if (holder.startDate.getText().toString().length() == 0) {
                            holder.startDateLabel.setErrorEnabled(true);
                            holder.startDateLabel.setError(getString(R.string.plz_provide_start_date));
                            return;
                        } else {

                            holder.startDateLabel.setErrorEnabled(false);
                            // The tag holds the raw date set by onStartDateSet, not the displayed
                            // text.
                            post.setStartDate((String) holder.startDate.getTag());
                        }

                        if (holder.dueDate.getText().toString().length() == 0) {
                            holder.dueDateLabel.setErrorEnabled(true);
                            holder.dueDateLabel.setError(getString(R.string.plz_provide_due_date));
                            return;
                        } else {
                            holder.dueDateLabel.setErrorEnabled(false);
                            post.setDueDate((String) holder.dueDate.getTag());
                        }

                    } else {
                        if (holder.startDate.getText().toString().length() > 0) {
                            holder.startDateLabel.setErrorEnabled(false);
                            post.setStartDate((String) holder.startDate.getTag());
                        }

                        if (holder.dueDate.getText().toString().length() > 0) {
                            holder.dueDateLabel.setErrorEnabled(false);
                            post.setDueDate((String) holder.dueDate.getTag());
                        }
                    }



                    // When both dates are set, ValidStartAndEndDate decides on the raw tags, and a
                    // false result marks the due date field.
                    if(holder.dueDate.getText().toString().length() > 0 && holder.startDate.getText().toString().length() > 0){
                        String Stardate = (String) holder.startDate.getTag();
                        String Enddate = (String) holder.dueDate.getTag();
                        if(!ProjectsShared.getInstance().ValidStartAndEndDate(Stardate,Enddate))
                        {
                            holder.dueDateLabel.setErrorEnabled(true);
                            holder.dueDateLabel.setError(getString(R.string.due_date_after_start_date));
                            return;
                        }
                    }

                    post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                    post.setSortIndex(mproject.getPhase_index());
                    int organizationId = ProjectApplication.getInstance().getProjectUser().getOrganizationId();
                    post.setOrganizationId(organizationId);
                    post.setProjectId(mproject.getProjectId());

                    // Stored before the request so CreateHistory, run from AddPhase's callback,
                    // can read the submitted dates.
                    edit_post = post;

                    AddPhase(post);

                }
            });
            cancel_btn = findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            startDateLabel = findViewById(R.id.startDateLabel);
            projectDescError = findViewById(R.id.projectDescError);
            dueDateLabel = findViewById(R.id.dueDateLabel);
            projectNameLabel = findViewById(R.id.projectNameLabel);
            startDate = findViewById(R.id.startDate);
            // Each date field opens a new picker bottom sheet wired to mHandler with its own
            // label, which is how handleMessage tells the two fields apart. The keyboard is hidden
            // first.
            startDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    ProjectDateRangeFragmentBottomSheet DatePickerDialog = new ProjectDateRangeFragmentBottomSheet(bContext);
                    // This label must match the string compared in handleMessage exactly, or the
                    // picked date is ignored.
                    DatePickerDialog.SetHandler(mHandler, true, "Start Date");
                    DatePickerDialog.show();
                }
            });
            dueDate = findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    ProjectDateRangeFragmentBottomSheet DatePickerDialog = new ProjectDateRangeFragmentBottomSheet(bContext);
                    // Uses the Due Date label, which handleMessage routes to onDueDateSet.
                    DatePickerDialog.SetHandler(mHandler, true, "Due Date");
                    DatePickerDialog.show();
                }
            });

        }
    }
}
