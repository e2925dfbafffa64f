package com.lormetra.exceedersprojectslib.projectactivities.trackers;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.AllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.ResponseAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.AddUpdateTrackerPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ResponseTrackerDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditTrackersActivity extends LocalizationActivity {

    /**
     * Option groups returned by GetAllOptionSetsForAForm, one PreLoadResultDAO per form type; the
     * lookup helpers search it by form type, and SetDataObjectparties replaces or appends its
     * TrackerResponsible group in place.
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Target entity from the intent extras; its project id is read by the users request, the
     * parties request and submit, so the screen needs it in both add and edit mode.
     */
    InputTrackerPostDAO entitySelection = null;
    /**
     * Tracker being edited; non-null means edit mode, which changes the toolbar title, the button
     * text, the API call used and where the module and record fields come from.
     */
    TrackerDAO mTracker;
    InputMethodManager imm = null;
    /**
     * Handle of the latest users request, assigned each time GetProjectAccessUsers runs.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Users who can access the project; it feeds the owner dropdown names, the owner picker list
     * and the name-to-id lookup.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;
    Call<ResponseAllPartiesDAO> call_parties = null;
    /**
     * Set inside the ViewHolder constructor, so any use of bContext must come after holder is
     * built in onCreate.
     */
    Activity bContext;
    ViewHolder holder;
    /**
     * Main-thread handler shared by the owner picker and the date sheet; it tells the two results
     * apart by the runtime type of Message.obj.
     */
    Handler mHandler;
    /**
     * Copied from the entity type of the intent's InputTrackerPostDAO when that extra is present,
     * otherwise it stays empty.
     */
    String FirstTimeFor = "";

    /**
     * Shows the date formatted for display but keeps the raw string in the tag, which submit sends
     * as the discovery date; both the date sheet result and edit-mode loading go through here.
     */
    public void onDueDateSet(String date) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.dueDate.setTag(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate, and the theme overlay is applied before
        // setContentView so the inflated layout picks up its attributes.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_tracker);
        // Building the holder finds every view, wires its listeners and sets bContext; every step
        // below depends on it.
        holder = new ViewHolder(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Both extras are read from the same bundle; mTracker is passed only for editing,
            // while entitySelection is read later without null checks, so callers must always pass
            // it.
            entitySelection = (InputTrackerPostDAO) b.getSerializable(InputTrackerPostDAO.BUNDLE_KEY);
            mTracker = (TrackerDAO) b.getSerializable(TrackerDAO.BUNDLE_KEY);
            if (entitySelection != null) {
                FirstTimeFor = entitySelection.getEntityType();
            }
        }
        // The holder constructor hides the toolbar and the button row; they are shown again here
        // once the extras have been read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Bound to the main looper so sheet results can update views directly.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // First attempt: the owner picker result. A String payload makes this cast
                    // throw, and the empty catch lets the second attempt run.
                    SelectionDAO dto = (SelectionDAO) inputMessage.obj;
                    if (dto != null) {
                        // The visible text goes through toSubStrTag with a limit argument of 15,
                        // while the tag keeps the user id that submit sends as the owner id.
                        holder.ownerEntity.setText(ProjectsShared.getInstance().toSubStrTag(dto.getName(), 15));
                        holder.ownerEntity.setTag(dto.getId());
                    }
                } catch (Exception ex) {

                }
                try {
                    // Second attempt: the date sheet result as a string of the form <day>_<place>.
                    // A SelectionDAO payload makes this cast throw and is ignored here.
                    String dater = (String) inputMessage.obj;
                    if (dater != null && dater.length() > 0) {
                        String[] dates = dater.split("_");
                        // Only the part before the underscore is kept and a midnight UTC time is
                        // appended, so <day>_Discovery Date becomes <day>T00:00:00Z; a string
                        // without an underscore throws on dates[1] and is swallowed.
                        dater = dates[0] + "T00:00:00Z";
                        String place = dates[1];
                        // Only results tagged Discovery Date, the label the dueDate sheet is
                        // opened with, update the field.
                        if (place != null && place.equals("Discovery Date")) {
                            onDueDateSet(dater);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        };
        // Clicking the owner field opens a single-choice bottom sheet; the list is built from
        // datafilled_users at click time, so before the users request returns the sheet is empty.
        holder.ownerEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                List<SelectionDAO> elements = new ArrayList<>();
                // The tag holds the currently chosen owner id, or null before any choice; the user
                // with that id is pre-selected in the sheet.
                Integer Hook = (Integer) holder.ownerEntity.getTag();
                if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
                    for (ProjectAccessUserDAO row : datafilled_users.getResult()) {
                        SelectionDAO nw = new SelectionDAO();
                        nw.setId(row.getUserId());
                        // The name is first and last name joined by one space, the same form used
                        // by the owner dropdown and by RespectiveLoadDataID(String).
                        nw.setName(row.getUserFirstName() + " " + row.getUserLastName());
                        if (Hook != null && Hook == row.getUserId()) {
                            nw.setSelected(true);
                        }
                        elements.add(nw);
                    }
                }
                ListOfSelectionDAO data = new ListOfSelectionDAO();
                data.setTitle(bContext.getString(R.string.owner));
                // Return code 2, single selection and the radio mode configure this sheet; its
                // pick comes back as a SelectionDAO through mHandler.
                data.setReturn_code(2);
                data.setMultipleSelection(false);
                data.setList(elements);
                ProjectSelectionFragmentBottomSheet docSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                docSheet.SetHandler(mHandler, data, "radio");
                docSheet.show();
            }
        });
        // A name picked from the owner dropdown sets the tag to that user's id.
        holder.ownerEntity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // RespectiveLoadDataID(String) needs the exact display text, so a name with no
                // matching user stores 0.
                holder.ownerEntity.setTag(RespectiveLoadDataID(parent.getItemAtPosition(position).toString()));
            }
        });
        // An empty search shows the loader and loads up to 100 project users for the owner field.
        GetProjectAccessUsers("");
        // Requests the option sets named TrackerImpact, TrackerResponsible, TrackerQuality and
        // TrackerStatus, with every other argument blank; this runs concurrently with the users
        // request, and both share the one loader.
        AddFormatListing(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "TrackerImpact", "TrackerResponsible", "TrackerQuality", "TrackerStatus", "", "", "", ""
                , "", "", "", "", "", ""));
        // Runs before either request returns, so it fills only fields that need no server options.
        UpdateViewAccordingly();
    }

    /**
     * Fills the form from mTracker in edit mode or from entitySelection in add mode, then picks
     * the hint of the entity field, first from the entity type and then, in edit mode, overriding
     * it from the tracker's module.
     */
    public void UpdateViewAccordingly() {
        if (mTracker != null) {
            holder.Name.setText(mTracker.getTitle());
            holder.description_input.setText(mTracker.getDescription());
            onDueDateSet(mTracker.getDiscoveryDate());
            if (mTracker.getSprintId() > 0) {
                ProjectsSprintDAO row = new ProjectsSprintDAO();
                row.setSprintId(mTracker.getSprintId());
                row.setTitle(mTracker.getSprintName());
            }
            // An owner id of zero or below leaves the owner field empty, so the user must pick one
            // before submit passes validation.
            if (mTracker.getOwnerId() > 0) {
                holder.ownerEntity.setText(mTracker.getOwnerName());
                holder.ownerEntity.setTag(mTracker.getOwnerId());
            }
            // Numbers become text by string concatenation; the effort hours are rounded by
            // getDecimalRound first.
            holder.hrs_input.setText("" + ProjectsShared.getInstance().getDecimalRound(mTracker.getEffortHours()));
            holder.plan_input.setText("" + mTracker.getPlanDays());
            holder.cost_input.setText("" + mTracker.getCost());
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_tracker));
            holder.ok_btn.setText(bContext.getString(R.string.update));
            // The entity field shows the record the tracker is attached to, with its id in the
            // tag.
            if (mTracker.getRecordId() > 0) {
                holder.sprintBase.setText(mTracker.getRecordName());
                holder.sprintBase.setTag(mTracker.getRecordId());
            }
        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.add_tracker));
            holder.ok_btn.setText(bContext.getString(R.string.create));
            // Add mode reads entitySelection without a null check, so an intent without it fails
            // here.
            holder.sprintBase.setText(entitySelection.getEntityName());
            holder.sprintBase.setTag(entitySelection.getEntityId());
        }
        // A bug target uses the placeholder supplied by the caller, a roadblock uses a fixed Issue
        // hint, and any other type shows its title-cased name.
        if (entitySelection != null && entitySelection.getEntityType().equals(("bug"))) {
            holder.sprintLeble.setHint(entitySelection.getPlaceHolder());
        } else if (entitySelection != null && entitySelection.getEntityType().equals(("roadblock"))) {
            holder.sprintLeble.setHint("Issue");
        } else {
            if (entitySelection != null) {
                holder.sprintLeble.setHint(ProjectsShared.getInstance().toTitleCase(entitySelection.getEntityType()));
            }
        }
        // In edit mode the tracker's module decides the hint, compared case-insensitively and
        // overriding the hint chosen above; a module of Sprint, for example, gets the sprint_
        // string resource, and an unknown module is title-cased.
        if (mTracker != null) {
            if (mTracker.getModule().toLowerCase().equals("roadblock")) {
                holder.sprintLeble.setHint(bContext.getResources().getString(R.string.issue_module));
            } else if (mTracker.getModule().toLowerCase().equals("bug")) {
                holder.sprintLeble.setHint(bContext.getResources().getString(R.string.fix_module));
            } else if (mTracker.getModule().toLowerCase().equals("sprint")) {
                holder.sprintLeble.setHint(bContext.getResources().getString(R.string.sprint_));
            } else {
                holder.sprintLeble.setHint(ProjectsShared.getInstance().toTitleCase(mTracker.getModule()));
            }
        }
    }

    /**
     * Builds Type and Priority adapters from datafilled at call time and attaches them two seconds
     * later; if those form types are absent, the adapters are empty.
     */
    public void UpdatePriorityAndType() {
        ArrayAdapter TypeList = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Type"));
        ArrayAdapter PriorityList = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Priority"));
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.bugPriorityBase.setAdapter(PriorityList);
                holder.sprintBase.setAdapter(TypeList);
            }
        }, 2000);
    }

    /**
     * Sets the left icon from the priority text while keeping the dropdown arrow on the right;
     * text other than the four names leaves the icons as they are.
     */
    public void UpdatePriorityIcon() {
        switch (holder.bugPriorityBase.getText().toString()) {
            case "Critical":
                holder.bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0, R.drawable.ic_inputs_dropdown_black, 0);
                break;
            case "High":
                holder.bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0, R.drawable.ic_inputs_dropdown_black, 0);
                break;
            case "Medium":
                holder.bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0, R.drawable.ic_inputs_dropdown_black, 0);
                break;
            case "Low":
                holder.bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0, R.drawable.ic_inputs_dropdown_black, 0);
                break;
        }
    }

    /**
     * applyStyle with force set to true overrides attributes already in the theme; onCreate calls
     * it before setContentView.
     */
    public void SetTheme(int ThemeId) {
        getTheme().applyStyle(ThemeId, true);
    }

    /**
     * Runs the default back handling and then finishes the activity explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and above, makes the status bar transparent; with drawBehindStatusBar set, the
     * layout also extends under it with stable insets.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                // Lay the content out behind the status bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The loader is a plain visibility toggle without a counter, so when several requests overlap,
     * the first one to finish hides it.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Sends one tracker through EditTracker in edit mode or AddTracker otherwise. Every outcome,
     * including an exception thrown while building the call, hides the loader and finishes the
     * activity; only success posts the reload EventMessage.
     */
    public void AddUpdateDocument(AddUpdateTrackerPOST inputs) {
        start_loader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            if (mTracker != null) {
                projectAPI.EditTracker(inputs).enqueue(new Callback<ResponseTrackerDetailDAO>() {
                    @Override
                    public void onResponse(Call<ResponseTrackerDetailDAO> call, Response<ResponseTrackerDetailDAO> response) {
                        stop_laoder();
                        if (response.isSuccessful()) {
                            EventMessage message = new EventMessage();
                            message.setReloadTrackers(true);
                            // Edit success also carries the updated tracker when the body has one,
                            // so listeners can refresh it without fetching it again.
                            if (response.body() != null && response.body().getResult() != null) {
                                message.setmTracker(response.body().getResult());
                            }
                            message.setReloadSprints(true);
                            message.setReloadProjectList(true);
                            // Posted before finish so subscribers on other screens reload the
                            // trackers, the sprints and the project list.
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            // An error response with a body goes to ErrorHandling, any other
                            // failure gets the generic message; either way the screen closes.
                            if (response != null && response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                                finish();
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTrackerDetailDAO> call, Throwable t) {
                        stop_laoder();
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
                    }
                });
            } else {
                projectAPI.AddTracker(inputs).enqueue(new Callback<ResponseDAO>() {
                    @Override
                    public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                        stop_laoder();
                        if (response.isSuccessful()) {
                            EventMessage message = new EventMessage();
                            message.setReloadTrackers(true);
                            message.setReloadSprints(true);
                            message.setReloadProjectList(true);
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            if (response != null && response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                                finish();
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDAO> call, Throwable t) {
                        stop_laoder();
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
                    }
                });
            }
        } catch (Exception ex) {
            // Reached if the Retrofit client or the call cannot be created; the loader is hidden,
            // upload_failed is shown and the screen closes.
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    /**
     * Bulk variant used when the target has several entity ids: one AddTrackerMultiple request
     * carries the whole list, and, like AddUpdateDocument, it finishes the activity on every
     * outcome.
     */
    public void AddUpdateMultipleDocument(List<AddUpdateTrackerPOST> inputs) {
        start_loader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            projectAPI.AddTrackerMultiple(inputs).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        EventMessage message = new EventMessage();
                        message.setReloadTrackers(true);
                        message.setReloadSprints(true);
                        message.setReloadProjectList(true);
                        EventBus.getDefault().post(message);
                        finish();
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            finish();
                        } else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    /**
     * Loads the option groups for the form into datafilled; only on success does it fill the
     * impact and quality fields, build their adapters and chain the parties request. A failure
     * only hides the loader, leaving the dropdowns without options.
     */
    public void AddFormatListing(LoadCreateProjectPostDAO inputs) {
        start_loader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            projectAPI.GetAllOptionSetsForAForm(inputs)
                    .enqueue(new Callback<ProjectPreLoadResultDAO>() {
                        @Override
                        public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                            stop_laoder();
                            if (response.isSuccessful()) {
                                // Stored before any lookup below, since every RespectiveLoad
                                // helper reads datafilled.
                                datafilled = response.body();
                                // The adapters take the option names now but are attached two
                                // seconds later.
                                ArrayAdapter SeverityList = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerQuality"));
                                ArrayAdapter PriorityList = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerImpact"));
                                // In edit mode, impact is filled only when the tracker has an
                                // impact name and quality only when its quality id is positive;
                                // each shows the option whose id matches, or empty text if none
                                // does. The impact lookup is wrapped so that an exception leaves
                                // the field unchanged.
                                if (mTracker != null && mTracker.getImpactName().length() > 0) {
                                    try {
                                        holder.bugPriorityBase.setText(RespectiveLoadDataName("TrackerImpact", mTracker.getImpactId()));
                                    } catch (Exception ex) {

                                    }
                                }
                                if (mTracker != null && mTracker.getQualityId() > 0) {
                                    holder.bugSeverityBase.setText(RespectiveLoadDataName("TrackerQuality", mTracker.getQualityId()));
                                }
                                // In edit mode, marks the impact option whose id equals the
                                // tracker's impact id as selected and clears the flag on the rest.
                                List<LoadResultDAO> POJOS = RespectiveLoadDataObject("TrackerImpact");
                                if (mTracker != null && POJOS != null && POJOS.size() > 0) {
                                    if (mTracker != null) {
                                        for (LoadResultDAO item : POJOS) {
                                            if (mTracker.getImpactId() == item.getId()) {
                                                item.setSelected(true);
                                            } else {
                                                item.setSelected(false);
                                            }
                                        }
                                    } else {
                                        POJOS.get(0).setSelected(true);
                                    }
                                }
                                // The parties request starts only after the options arrive,
                                // because it writes its results into datafilled's
                                // TrackerResponsible group, which needs datafilled to be loaded.
                                GetAssociatedPartiesByProjectId();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.bugPriorityBase.setAdapter(PriorityList);
                                        holder.bugSeverityBase.setAdapter(SeverityList);
                                    }
                                }, 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                            stop_laoder();
                        }
                    });
        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Only forwards to the superclass; no request codes are handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the option names of the first group whose form type equals eBT, in server order, or
     * an empty list when datafilled or the group is missing. A TrackerImpact group holding Low and
     * High, for example, gives [Low, High].
     */
    private List<String> RespectiveLoadData(String eBT) {
        List<String> Values = new ArrayList<>();
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO row : datafilled.getResult()) {
                if (row.getFormType().equals(eBT)) {
                    if (row.getResult() != null && row.getResult().size() > 0) {
                        for (LoadResultDAO res : row.getResult()) {
                            Values.add(res.getName());
                        }
                    }
                    break;
                }
            }
        }
        return Values;
    }

    /**
     * Returns the option objects of the first group with form type eBT, or null when there is
     * none, so callers must check for null.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String eBT) {
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO row : datafilled.getResult()) {
                if (row.getFormType().equals(eBT)) {
                    return row.getResult();
                }
            }
        }
        return null;
    }

    /**
     * Maps a shown option name back to its id within group eBT, ignoring case and surrounding
     * spaces, and returns 0 when no option matches; so the text " high " finds an option named
     * High. The outer loop keeps going after a match, so a later group with the same form type can
     * overwrite the result.
     */
    private int RespectiveLoadDataID(String eBT, String name) {
        int ObjectID = 0;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO row : datafilled.getResult()) {
                if (row.getFormType().equals(eBT)) {
                    if (row.getResult() != null && row.getResult().size() > 0) {
                        for (LoadResultDAO res : row.getResult()) {
                            if (res.getName().toLowerCase().trim().equals(name.toLowerCase().trim())) {
                                ObjectID = res.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ObjectID;
    }

    private LoadResultDAO RespectiveLoadDataName(String eBT, String name) {
        LoadResultDAO ObjectID = null;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO row : datafilled.getResult()) {
                if (row.getFormType().equals(eBT)) {
                    if (row.getResult() != null && row.getResult().size() > 0) {
                        for (LoadResultDAO res : row.getResult()) {
                            if (res.getName().equals("Requirement")) {
                                ObjectID = res;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ObjectID;
    }

    /**
     * Maps an option id back to its name within group eBT and returns an empty string when none
     * matches, which leaves a bound field blank; it shows the tracker's current impact, quality
     * and responsible party in edit mode.
     */
    private String RespectiveLoadDataName(String eBT, int id) {
        String ObjectID = "";
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO row : datafilled.getResult()) {
                if (row.getFormType().equals(eBT)) {
                    if (row.getResult() != null && row.getResult().size() > 0) {
                        for (LoadResultDAO res : row.getResult()) {
                            if (res.getId() == id) {
                                ObjectID = res.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ObjectID;
    }

    /**
     * Unregisters from EventBus on destroy, pairing with the registration in onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The registration is guarded because onStart runs on every return to the foreground, while
     * onDestroy unregisters only once.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {

    }

    /**
     * Loads the parties linked to the project, up to 5000 in one page, and turns them into the
     * TrackerResponsible option group, so the responsible dropdown and its id lookup use party ids
     * and titles.
     */
    public void GetAssociatedPartiesByProjectId() {
        start_loader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            PartiesDAO inputs = new PartiesDAO();
            inputs.setProjectId(entitySelection.getProjectId());
            inputs.setPageNum(0);
            inputs.setPageSize(5000);
            inputs.setSearch("");
            call_parties = projectAPI.GetAssociatedPartiesByProjectId(inputs);
            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllPartiesDAO> call, Response<ResponseAllPartiesDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            // An empty party list leaves in place the TrackerResponsible group
                            // that came from the option sets.
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                List<LoadResultDAO> ddl_elements = new ArrayList<>();
                                for (AllPartiesDAO row : response.body().getResult()) {
                                    LoadResultDAO nw = new LoadResultDAO();
                                    nw.setId(row.getPartyId());
                                    nw.setName(row.getTitle());
                                    ddl_elements.add(nw);
                                }
                                // Replacing the group before building the adapter means the
                                // adapter, the edit-mode name lookup and submit's id lookup all
                                // see party data.
                                SetDataObjectparties("TrackerResponsible", ddl_elements);
                                ArrayAdapter user_list = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerResponsible"));
                                // In edit mode, the responsible field shows the party whose id
                                // matches the tracker's responsible id, or empty text if none
                                // does.
                                if (mTracker != null && mTracker.getResponsibleId() > 0) {
                                    holder.assigneeBaseLabel.setText(RespectiveLoadDataName("TrackerResponsible", mTracker.getResponsibleId()));
                                }
                                List<LoadResultDAO> POJOS = RespectiveLoadDataObject("TrackerResponsible");
                                if (mTracker != null && POJOS != null && POJOS.size() > 0) {
                                    if (mTracker != null) {
                                        for (LoadResultDAO item : POJOS) {
                                            if (mTracker.getResponsibleId() == item.getId()) {
                                                item.setSelected(true);
                                            } else {
                                                item.setSelected(false);
                                            }
                                        }
                                    } else {
                                        POJOS.get(0).setSelected(true);
                                    }
                                }
                                // This delayed attach repeats the one scheduled inside
                                // SetDataObjectparties with the same option names.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.assigneeBaseLabel.setAdapter(user_list);
                                    }
                                }, 2000);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllPartiesDAO> call, Throwable t) {
                    stop_laoder();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Puts a list into datafilled under form type eBT, replacing the first group of that type or
     * appending a new one. If datafilled has no groups at all, nothing is stored and the adapter
     * below is empty. The adapter built at the end always reads the TrackerResponsible group,
     * whatever eBT is.
     */
    private void SetDataObjectparties(String eBT, List<LoadResultDAO> POJOS) {
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            PreLoadResultDAO locate = null;
            for (PreLoadResultDAO row : datafilled.getResult()) {
                if (row.getFormType().equals(eBT)) {
                    locate = row;
                    break;
                }
            }
            if (locate != null) {
                locate.setResult(POJOS);
            } else {
                PreLoadResultDAO preLOAD = new PreLoadResultDAO();
                preLOAD.setFormType(eBT);
                preLOAD.setResult(POJOS);
                datafilled.getResult().add(preLOAD);
            }
        }
        ArrayAdapter user_list = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerResponsible"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.assigneeBaseLabel.setAdapter(user_list);
            }
        }, 2000);
    }

    /**
     * Loads up to 100 users the project is shared with; a non-empty search runs without showing
     * the loader. A successful response replaces datafilled_users, which also changes what the
     * owner picker and the owner name lookup see.
     */
    public void GetProjectAccessUsers(String search) {
        if (search == null || search.length() <= 0) {
            start_loader();
        }
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO inputs = new AttachmentsPostDAO();
            inputs.setEntityId(entitySelection.getProjectId());
            inputs.setProjectId(entitySelection.getProjectId());
            inputs.setModule("project");
            inputs.setPageNo(0);
            inputs.setPageSize(100);
            inputs.setVisibilityMode(1);
            inputs.setSearch(search);
            call_users = projectAPI.GetUsersSharedWithProject(inputs);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            datafilled_users = response.body();
                            // The adapter uses display names from the no-argument
                            // RespectiveLoadData, in response order.
                            ArrayAdapter owsers = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.ownerEntity.setAdapter(owsers);
                                }
                            }, 2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    stop_laoder();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Builds one first-and-last-name string per loaded user, or an empty list if none are loaded.
     */
    private List<String> RespectiveLoadData() {
        List<String> Values = new ArrayList<>();
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO row : datafilled_users.getResult()) {
                Values.add(row.getUserFirstName() + " " + row.getUserLastName());
            }
        }
        return Values;
    }

    /**
     * Matches first name, one space and last name exactly and case-sensitively, and returns 0 when
     * no user matches; with two users of the same full name, the first one wins.
     */
    private int RespectiveLoadDataID(String name) {
        int ObjectID = 0;
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO row : datafilled_users.getResult()) {
                if (row != null) {
                    if ((row.getUserFirstName() + " " + row.getUserLastName()).equals(name)) {
                        ObjectID = row.getUserId();
                        break;
                    }
                }
            }
        }
        return ObjectID;
    }

    /**
     * Looks up every view once and attaches all listeners; the constructor also sets bContext, so
     * it must run right after setContentView.
     */
    private class ViewHolder {
        TextInputLayout sprintLeble, bugSeverityLebel, bugPriorityLebel, ownerEntityLebel, assigneeLevelLabel, projectDescError, dueDateLabel, projectNameLabel;
        InstantAutoComplete sprintBase, bugSeverityBase, bugPriorityBase, assigneeBaseLabel, ownerEntity;
        TextInputEditText dueDate, Name, description_input, hrs_input, plan_input, cost_input;
        ImageView type_img;
        LinearLayout progressbar, buttons_row;
        NestedScrollView nested_scroll_view;
        View top_shadow_layout;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        Button ok_btn, cancel_btn;

        ViewHolder(Activity context) {
            // Sets the outer activity's field from the inner class; the activity passes itself.
            bContext = context;
            sprintLeble = (TextInputLayout) findViewById(R.id.sprintLeble);
            bugSeverityLebel = (TextInputLayout) findViewById(R.id.bugSeverityLebel);
            bugPriorityLebel = (TextInputLayout) findViewById(R.id.bugPriorityLebel);
            ownerEntityLebel = (TextInputLayout) findViewById(R.id.ownerEntityLebel);
            sprintBase = (InstantAutoComplete) findViewById(R.id.sprintBase);
            // Clicking the entity field only hides the keyboard and opens no dropdown.
            sprintBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            bugSeverityBase = (InstantAutoComplete) findViewById(R.id.bugSeverityBase);
            bugSeverityBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    bugSeverityBase.showDropDown();
                }
            });
            bugPriorityBase = (InstantAutoComplete) findViewById(R.id.bugPriorityBase);
            bugPriorityBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    bugPriorityBase.showDropDown();
                }
            });
            // The icon follows the clicked list position, not its text: 0 gives low, 1 medium, 2
            // high and 3 critical, so the icons match only when the impact options arrive in that
            // order; positions above 3 change nothing.
            bugPriorityBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,
                                        long id) {
                    switch (position) {
                        case 0:
                            bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                        case 1:
                            bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                        case 2:
                            bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                        case 3:
                            bugPriorityBase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0, R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                    }
                }
            });
            assigneeLevelLabel = (TextInputLayout) findViewById(R.id.assigneeLevelLabel);
            assigneeBaseLabel = (InstantAutoComplete) findViewById(R.id.assigneeBaseLabel);
            assigneeBaseLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    assigneeBaseLabel.showDropDown();
                }
            });
            projectDescError = (TextInputLayout) findViewById(R.id.projectDescError);
            dueDateLabel = (TextInputLayout) findViewById(R.id.dueDateLabel);
            ownerEntity = (InstantAutoComplete) findViewById(R.id.ownerEntity);
            dueDate = (TextInputEditText) findViewById(R.id.dueDate);
            // Opens the date sheet labelled Discovery Date, pre-set with the raw date in the tag
            // when there is one; its result is parsed by mHandler.
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectDateRangeFragmentBottomSheet docSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    docSheet.SetHandler(mHandler, true, "Discovery Date");
                    try {
                        String startDate = (String) holder.dueDate.getTag();
                        if (startDate != null && startDate.length() > 0) {
                            // SetDates gets null for its first date and the current raw date for
                            // its second.
                            docSheet.SetDates(null, startDate);
                        }
                    } catch (Exception exp) {

                    }
                    docSheet.show();
                }
            });
            type_img = (ImageView) findViewById(R.id.type_img);
            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            // Any scroll hides the soft keyboard.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            Name = (TextInputEditText) findViewById(R.id.Name);
            description_input = (TextInputEditText) findViewById(R.id.description_input);
            projectNameLabel = (TextInputLayout) findViewById(R.id.projectNameLabel);
            hrs_input = (TextInputEditText) findViewById(R.id.hrs_input);
            plan_input = (TextInputEditText) findViewById(R.id.plan_input);
            cost_input = (TextInputEditText) findViewById(R.id.cost_input);
            progressbar = (LinearLayout) findViewById(R.id.progressbar);
            buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
            // Hidden here and made visible again in onCreate after the extras are read.
            buttons_row.setVisibility(View.GONE);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // With the language code ar, the back arrow is rotated half a turn to point the other
            // way in the right-to-left layout.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
            ok_btn = (Button) findViewById(R.id.ok_btn);
            // Submit fills an AddUpdateTrackerPOST, validates the fields in a fixed order and
            // stops at the first failure with an inline error or a message box, then sends either
            // one request or a bulk request.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddUpdateTrackerPOST inputs = new AddUpdateTrackerPOST();
                    // Edit mode keeps the tracker's module, entity and record; add mode takes them
                    // from the target entity and uses its id as both the entity id and the record
                    // id.
                    if (mTracker != null) {
                        inputs.setModule(mTracker.getModule());
                        inputs.setEntityId(mTracker.getEntityId());
                        inputs.setRelatesToName(mTracker.getRelatesToName());
                        inputs.setRecordId(mTracker.getRecordId());
                        inputs.setRecordName(mTracker.getRecordName());
                    } else {
                        inputs.setModule(entitySelection.getEntityType());
                        inputs.setEntityId(entitySelection.getEntityId());
                        inputs.setRelatesToName(entitySelection.getEntityType());
                        inputs.setRecordId(entitySelection.getEntityId());
                        inputs.setRecordName(entitySelection.getEntityName());
                    }
                    inputs.setProjectId(entitySelection.getProjectId());
                    // The module string selects the relates-to id sent to the server, so bug sets
                    // 8 and project sets 1; the match is case-sensitive, and a module outside
                    // these seven cases leaves the id unset.
                    String lowerCQ = entitySelection.getEntityType();
                    if (mTracker != null) {
                        lowerCQ = mTracker.getModule();
                    }
                    switch (lowerCQ) {
                        case "risk":
                            inputs.setRelatesToId(6);
                            break;
                        case "roadblock":
                            inputs.setRelatesToId(5);
                            break;
                        case "deliverable":
                            inputs.setRelatesToId(3);
                            break;
                        case "sprint":
                            inputs.setRelatesToId(7);
                            break;
                        case "requirement":
                            inputs.setRelatesToId(2);
                            break;
                        case "bug":
                            inputs.setRelatesToId(8);
                            break;
                        case "project":
                            inputs.setRelatesToId(1);
                            break;
                    }
                    if (mTracker != null) {
                        inputs.setTrackerId(mTracker.getTrackerId());
                    }
                    // Title is required; an empty title shows the error on its label and stops the
                    // submit.
                    if (holder.Name.getText().toString().length() == 0) {
                        holder.projectNameLabel.setErrorEnabled(true);
                        holder.projectNameLabel.setErrorIconDrawable(null);
                        holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
                        return;
                    } else {
                        holder.projectNameLabel.setErrorEnabled(false);
                        inputs.setTitle(holder.Name.getText().toString());
                    }
                    // Description is optional and is sent as an empty string when blank.
                    if (holder.description_input.getText().toString().length() > 0) {
                        inputs.setDescription(holder.description_input.getText().toString());
                    } else {
                        inputs.setDescription("");
                    }
                    if (holder.sprintBase.getText().toString().length() > 0) {
                        holder.sprintLeble.setErrorEnabled(false);
                    } else {
                        holder.sprintLeble.setErrorEnabled(false);
                    }
                    // The field text is checked, but the tag is what gets sent, since it holds the
                    // raw date set by onDueDateSet.
                    if (dueDate.getText().toString().length() == 0) {
                        holder.dueDateLabel.setErrorEnabled(true);
                        holder.dueDateLabel.setErrorIconDrawable(null);
                        holder.dueDateLabel.setError(bContext.getResources().getString(R.string.provide_discovery_date));
                        return;
                    } else {
                        holder.dueDateLabel.setErrorEnabled(false);
                        inputs.setDiscoveryDate((String) dueDate.getTag());
                    }
                    // Owner is required, and its name is sent as shown in the field.
                    if (holder.ownerEntity.getText().toString().length() == 0) {
                        holder.ownerEntityLebel.setErrorEnabled(true);
                        holder.ownerEntityLebel.setErrorIconDrawable(null);
                        holder.ownerEntityLebel.setError(bContext.getResources().getString(R.string.plz_provide_owner));
                        return;
                    } else {
                        holder.ownerEntityLebel.setErrorEnabled(false);
                        // The owner id comes from the tag, which is set by the owner picker, by a
                        // pick from the owner dropdown, or from the tracker in edit mode.
                        inputs.setOwnerId((Integer) holder.ownerEntity.getTag());
                        inputs.setOwnerName(holder.ownerEntity.getText().toString());
                    }
                    // Responsible is sent as the party id found by name in the TrackerResponsible
                    // group, or 0 if the text matches none.
                    if (holder.assigneeBaseLabel.getText().toString().length() == 0) {
                        holder.assigneeLevelLabel.setErrorEnabled(true);
                        holder.assigneeLevelLabel.setErrorIconDrawable(null);
                        holder.assigneeLevelLabel.setError(bContext.getResources().getString(R.string.provide_responsible));
                        return;
                    } else {
                        holder.assigneeLevelLabel.setErrorEnabled(false);
                        inputs.setResponsibleId(RespectiveLoadDataID("TrackerResponsible", holder.assigneeBaseLabel.getText().toString()));
                        inputs.setResponsibleName(holder.assigneeBaseLabel.getText().toString());
                    }
                    // The impact field shows the scope error text, and its id is looked up by name
                    // in the TrackerImpact group.
                    if (holder.bugPriorityBase.getText().toString().length() == 0) {
                        holder.bugPriorityLebel.setErrorEnabled(true);
                        holder.bugPriorityLebel.setErrorIconDrawable(null);
                        holder.bugPriorityLebel.setError(bContext.getString(R.string.plz_provide_scope));
                        return;
                    } else {
                        holder.bugPriorityLebel.setErrorEnabled(false);
                        inputs.setImpactId(RespectiveLoadDataID("TrackerImpact", holder.bugPriorityBase.getText().toString()));
                        inputs.setImpactName(holder.bugPriorityBase.getText().toString());
                    }
                    // Effort, plan and cost are required, but a value that fails to parse is
                    // silently skipped, leaving that field of inputs unset. Plan days must be a
                    // whole number: 3.5 makes parseInt throw, and the value is dropped.
                    if (holder.hrs_input.getText().toString().length() == 0) {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.provide_effort), bContext);
                        return;
                    } else {
                        try {
                            inputs.setEffortHours(Double.parseDouble(holder.hrs_input.getText().toString()));
                        } catch (Exception ex) {
                        }
                    }
                    if (holder.plan_input.getText().toString().length() == 0) {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.provide_plan), bContext);
                        return;
                    } else {
                        try {
                            inputs.setPlanDays(Integer.parseInt(holder.plan_input.getText().toString()));
                        } catch (Exception ex) {
                        }
                    }
                    if (holder.cost_input.getText().toString().length() == 0) {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.provide_cost), bContext);
                        return;
                    } else {
                        try {
                            // Cost is parsed as a decimal and truncated toward zero, so 12.9 is
                            // sent as 12.
                            inputs.setCost((int) Double.parseDouble(holder.cost_input.getText().toString()));
                        } catch (Exception ex) {
                        }
                    }
                    // Quality is validated last and resolved to an id by name in the
                    // TrackerQuality group.
                    if (holder.bugSeverityBase.getText().toString().length() == 0) {
                        holder.bugSeverityLebel.setErrorEnabled(true);
                        holder.bugSeverityLebel.setErrorIconDrawable(null);
                        holder.bugSeverityLebel.setError(bContext.getString(R.string.provide_quality));
                        return;
                    } else {
                        holder.bugSeverityLebel.setErrorEnabled(false);
                        inputs.setQualityId(RespectiveLoadDataID("TrackerQuality", holder.bugSeverityBase.getText().toString()));
                        inputs.setQualityName(holder.bugSeverityBase.getText().toString());
                    }
                    // Creator fields come from the signed-in user on every submit, including
                    // edits; the current date-time gets a Z suffix, the ISO 8601 marker for UTC.
                    inputs.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    inputs.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                    inputs.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                    inputs.setCurrency(ProjectConstants.CURRENCY);
                    // Edit mode adds the modifier fields, with a timestamp in the same format.
                    if (mTracker != null) {
                        inputs.setModifiedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                        inputs.setModifiedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                        inputs.setModifiedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                    }
                    // When the target carries several entity ids, the form is cloned once per id
                    // through a JSON round trip, so each copy is a separate object; each copy gets
                    // that id as its entity and record id, plus a record name of DV- followed by
                    // the id. Ids 4 and 9 give two trackers with record names DV-4 and DV-9, sent
                    // in one request.
                    if (entitySelection.getEntityIds() != null && entitySelection.getEntityIds().size() > 0) {
                        List<AddUpdateTrackerPOST> utps = new ArrayList<>();
                        for (Integer ei : entitySelection.getEntityIds()) {
                            AddUpdateTrackerPOST new_test = new Gson().fromJson(inputs.toJson(), AddUpdateTrackerPOST.class);
                            new_test.setEntityId(ei);
                            new_test.setRecordId(ei);
                            new_test.setRecordName("DV-" + ei);
                            utps.add(new_test);
                        }
                        if (utps.size() > 0) {
                            AddUpdateMultipleDocument(utps);
                        }
                    } else {
                        AddUpdateDocument(inputs);
                    }
                }
            });
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
}
