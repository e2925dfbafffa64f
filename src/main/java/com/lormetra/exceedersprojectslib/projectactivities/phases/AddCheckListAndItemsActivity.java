/*
 * Shows a form that creates a checklist inside a phase section, or edits an existing one, and
 * sends it to the server through Retrofit. onCreate reads the project, phase, section and optional
 * checklist from the intent extras. A present checklist selects edit mode; otherwise a
 * PhaseCheckListIteamCreateFragment is added to collect items. The owner field's drop-down is
 * filled by a project user lookup, and the OK button validates the form before AddUpdateDocument
 * posts it. In create mode, a response with code "001" leads to AddItemToProjectPhaseSectionItem,
 * after which the fragment gets the new checklist id; other outcomes mostly post a
 * PhaseEventMessage asking for reloads and close the screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.PhaseCheckListIteamCreateFragment;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesAddEditCheckListPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesCheckListDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistItemsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Whether mChecklist is null decides edit or create mode, and that choice steers the titles, the
 * validation and every network callback below. The ViewHolder writes bContext, so every method
 * that reads bContext relies on the holder being built first.
 */
public class AddCheckListAndItemsActivity extends LocalizationActivity {
    InputMethodManager imm = null;
    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    PhasesChecklistDAO mChecklist;
    PhasesChecklistItemsDAO mItem;
    /**
     * Holds the last successful user-list response. GetChannel and RespectiveIdByName both read
     * it, so owner names and owner ids come from the same list.
     */
    ProjectsUserAccessResponseListDAO datafilled = null;

    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Null in edit mode. The callbacks test it to tell create mode from edit mode.
     */
    PhaseCheckListIteamCreateFragment checklistitems = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window flags are applied before super.onCreate and setContentView, so
        // views inflated by the layout pick up the chosen style.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_checklist);
        // Must come after setContentView, because the ViewHolder looks up its views with
        // findViewById. It also assigns bContext, which UpdateViewAccordingly and
        // GetProjectAccessUsers read a few lines later.
        holder = new ViewHolder(this);
        Bundle callerBundle = getIntent().getExtras();

        if (callerBundle != null) {
            mProject = (ProjectsDAO) callerBundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) callerBundle.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) callerBundle.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mChecklist = (PhasesChecklistDAO) callerBundle.getSerializable(PhasesChecklistDAO.BUNDLE_KEY);
        }
        // The ViewHolder hid these four views while it was being built. They are shown again here,
        // once the extras are read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);


        // Assigned after the ViewHolder exists, which is why the owner field's click listener
        // checks imm for null.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // An empty search string asks for the first page of users, so the owner drop-down can be
        // offered straight away. mProject must already be set from the extras.
        GetProjectAccessUsers("");

        UpdateViewAccordingly();

        // The same extras are passed on to the items fragment, so it receives the same project,
        // phase and section objects.
        Bundle args = getIntent().getExtras();

        // The items fragment exists only in create mode; an edit is saved without it.
        if (mChecklist == null) {
            checklistitems = new PhaseCheckListIteamCreateFragment();
            ProjectsShared.getInstance().AddFragmentWithBundle(checklistitems, args, this, R.id.request_fragment);
        }
    }

    /**
     * In edit mode, this fills the title and owner from the existing checklist. In create mode, it
     * pre-fills the title with the section title and the owner with the signed-in user's "first
     * last" name, which requires a section in the extras. The toolbar title and the OK button
     * label change with the mode.
     */
    public void UpdateViewAccordingly() {
        if (mChecklist != null) {
            holder.Name.setText(mChecklist.getTitle());
            holder.requirementsBaseLevel.setText(mChecklist.getOwnerName());

            holder.tvToolbarTitle.setText(bContext.getString(R.string.edit_details));
            holder.ok_btn.setText(bContext.getString(R.string.save_));
        } else {
            holder.Name.setText(mSection.getPhaseSectionTitle());

            String fullname = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
            holder.requirementsBaseLevel.setText(fullname);

            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_checklist));
            holder.ok_btn.setText(bContext.getString(R.string.create));
        }
    }

    /**
     * applyStyle with force true overwrites attributes already in the activity's theme. It only
     * takes effect for views inflated afterwards, hence the call before setContentView.
     */
    public void SetTheme(int selectedTheme) {
        getTheme().applyStyle(selectedTheme, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Does nothing below API 21. With drawBehindStatusBar set it lets content draw behind a
     * transparent status bar.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        // Below this API level the method does nothing. When drawBehindStatusBar is false, only
        // the status bar background flag and the transparent color are applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //region "DataCall"


    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Edit mode sends the single post to EditCheckList. Create mode wraps it in a one-element list
     * for AddCheckList. Both calls share one callback, which branches on the response code and on
     * whether the items fragment exists.
     */
    public void AddUpdateDocument(PhasesAddEditCheckListPOST checklistPost) {

        start_loader();
        try {

            ProjectAPI feedback = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<PhasesCheckListDetailResponseDAO> callServer = null;
            if (mChecklist != null) {
                callServer = feedback.EditCheckList(checklistPost);
            } else {

                List<PhasesAddEditCheckListPOST> temp = new ArrayList<>();
                temp.add(checklistPost);
                callServer = feedback.AddCheckList(temp);
            }

            callServer.enqueue(new Callback<PhasesCheckListDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesCheckListDetailResponseDAO> call, Response<PhasesCheckListDetailResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        // The pretty-printed body is handed to ProjectsShared only when a body is
                        // present.
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // If there is a result and the code is neither "001" nor "003", no branch
                        // runs: the loader is already hidden and the activity stays open.
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getCode().equals("001")) {
                                // The returned ids become the associated entity ids of the section
                                // item. For example, a result of [42] yields associatedEntityId
                                // [42], and the follow-up callback later hands 42 to the fragment.
                                List<Integer> temp = new ArrayList<>();
                                temp.addAll(response.body().getResult());

                                AddItemToPhaseSectionPost item = new AddItemToPhaseSectionPost();
                                // The phase id comes from mPhase, while the section id and title
                                // come from mSection. The section title is also used as the module
                                // value.
                                item.setProjectPhaseId(mPhase.getProjectPhaseId());

                                item.setPhaseSectionId(mSection.getPhaseSectionId());
                                item.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
                                item.setModule(mSection.getPhaseSectionTitle());
                                item.setAssociatedEntityId(temp);
                                item.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                item.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                item.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                                // Chains the second request. The activity stays open until that
                                // request's callback decides what happens next.
                                AddItemToProjectPhaseSectionItem(item);

                            } else if (response.body().getCode().equals("003")) {
                                // Only the first returned id is used. The loader is shown again
                                // after handing it to the fragment and is not hidden here.
                                if (checklistitems != null) {
                                    PhasesChecklistDAO temp = new PhasesChecklistDAO();
                                    temp.setClid(response.body().getResult().get(0));
                                    temp.setTitle("");
                                    checklistitems.AddCheckListItems(temp);
                                    start_loader();
                                }
                            }

                        } else {
                            // With no result in the body, edit mode asks listeners to reload
                            // phases, sections and checklists. Create mode only shows a generic
                            // message. Both then close the screen.
                            if (mChecklist != null) {
                                PhaseEventMessage temp = new PhaseEventMessage();
                                temp.setReloadPhases(true);
                                temp.setReloadSections(true);
                                temp.setReloadCheckList(true);
                                EventBus.getDefault().post(temp);
                            } else
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);

                            finish();
                        }

                    } else {
                        // Unsuccessful responses close the screen either way. The error body is
                        // passed to ErrorHandling when present; otherwise a generic message is
                        // shown.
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
                public void onFailure(Call<PhasesCheckListDetailResponseDAO> call, Throwable t) {

                    // A transport failure always ends with a message and closes the activity.
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    finish();
                }
            });

        } catch (Exception ex) {
            // Covers exceptions thrown while building or enqueuing the call. Callback code runs
            // later and is not covered by this catch.
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //#APIs

    public void AddItemToProjectPhaseSectionItem(AddItemToPhaseSectionPost post) {

        // Links the new checklist id or ids to the phase section. On success with the items
        // fragment present, the first associated id is passed to the fragment and the activity
        // stays open. Every other path posts a full reload event and finishes.
        start_loader();

        try {
            ProjectAPI feedback = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> callServer = feedback.AddItemToProjectPhaseSectionItem(post);

            callServer.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        if (checklistitems != null) {
                            PhasesChecklistDAO temp = new PhasesChecklistDAO();
                            // post is the object built in AddUpdateDocument, so get(0) is the
                            // first id that the checklist request returned.
                            temp.setClid(post.getAssociatedEntityId().get(0));
                            temp.setTitle("");
                            checklistitems.AddCheckListItems(temp);
                            // The loader is shown again rather than hidden, and the screen stays
                            // open after the handoff to the fragment.
                            start_loader();
                        } else {
                            PhaseEventMessage temp = new PhaseEventMessage();
                            temp.setReloadPhases(true);
                            temp.setReloadCheckList(true);
                            temp.setReloadSections(true);
                            EventBus.getDefault().post(temp);
                            finish();
                        }
                    } else {
                        stop_laoder();
                        // Error feedback is shown only in create mode, where the fragment exists.
                        // Every caller of this method in this class builds the post in create
                        // mode.
                        if (checklistitems != null) {
                            if (response.errorBody() != null)
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            else
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        }
                        PhaseEventMessage temp = new PhaseEventMessage();
                        temp.setReloadPhases(true);
                        temp.setReloadSections(true);
                        temp.setReloadCheckList(true);
                        EventBus.getDefault().post(temp);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    // Network failures give no message: listeners are told to reload and the
                    // screen closes.
                    PhaseEventMessage temp = new PhaseEventMessage();
                    temp.setReloadPhases(true);
                    temp.setReloadSections(true);
                    temp.setReloadCheckList(true);
                    EventBus.getDefault().post(temp);
                    finish();
                }
            });

        } catch (Exception ex) {
            stop_laoder();
            // Exceptions while building or enqueuing the call are handled like a network failure.
            PhaseEventMessage temp = new PhaseEventMessage();
            temp.setReloadPhases(true);
            temp.setReloadSections(true);
            temp.setReloadCheckList(true);
            EventBus.getDefault().post(temp);
            finish();
        }
    }

    /**
     * Requests page 0 with a page size of 100, so at most the first 100 users shared with the
     * project reach the owner list. name is sent as the search text, and the call is kept in
     * call_users.
     */
    public void GetProjectAccessUsers(String name) {

        start_loader();
        try {
            ProjectAPI feedback = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);


            AttachmentsPostDAO post = new AttachmentsPostDAO();
            post.setEntityId(mProject.getProjectId());
            post.setProjectId(mProject.getProjectId());
            post.setModule("project");
            post.setPageNo(0);
            post.setPageSize(100);
            post.setVisibilityMode(1);
            post.setSearch(name);
            call_users = feedback.GetUsersSharedWithProject(post);

            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, final Response<ProjectsUserAccessResponseListDAO> response) {
                    stop_laoder();
                    // Only a successful response with a non-null result replaces datafilled. On
                    // failure or an empty body, the earlier list, if any, stays in use.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null)

                    {
                        datafilled = response.body();
                        // The adapter is built immediately from GetChannel, so its entries reflect
                        // datafilled as it stands in this callback.
                        final ArrayAdapter ownsers = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, GetChannel());

                        // the owner list is attached after a short delay
                        Handler mHandler = new Handler();
                        // The Handler is created in this callback, which Retrofit runs on
                        // Android's main thread, so the adapter is set on the UI thread.
                        // setAdapter runs 2000 ms after the response arrives; until then the
                        // drop-down keeps any earlier adapter.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.requirementsBaseLevel.setAdapter(ownsers);
                            }
                        }, 2000);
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
     * Builds one "first last" display string per user, in result order. It returns an empty list
     * when no user data has arrived yet.
     */
    private List<String> GetChannel() {
        List<String> temp = new ArrayList<>();
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (ProjectAccessUserDAO res : datafilled.getResult())
                temp.add(res.getUserFirstName() + " " + res.getUserLastName());
        }
        return temp;
    }

    /**
     * Maps a typed or selected owner name back to a user id by rebuilding each "first last" string
     * and comparing it exactly. For example, with a user "Ana Ruiz" whose id is 7, the name "Ana
     * Ruiz" gives 7, while "ana ruiz" or a name not in the list gives 0. Null entries are skipped.
     */
    private int RespectiveIdByName(String name) {
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (ProjectAccessUserDAO res : datafilled.getResult()) {
                if (res != null) {
                    String username = res.getUserFirstName() + " " + res.getUserLastName();
                    if (username.equals(name))
                        return res.getUserId();
                }
            }
        }
        return 0;
    }

    //end region


    private class ViewHolder {

        ImageView type_img;
        ImageButton ibToolbarBack;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;

        Button ok_btn, cancel_btn;
        LinearLayout progressbar, buttons_row;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        TextInputEditText Name;
        TextInputLayout projectNameLabel;
        InstantAutoComplete requirementsBaseLevel;
        TextInputLayout requirementsBaseLevelLabel;


        ViewHolder(Activity bContext) {

            AddCheckListAndItemsActivity.this.bContext = bContext;
            type_img = (ImageView) findViewById(R.id.type_img);
            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            Name = (TextInputEditText) findViewById(R.id.Name);

            requirementsBaseLevelLabel = (TextInputLayout) findViewById(R.id.requirementsBaseLevelLabel);

            projectNameLabel = (TextInputLayout) findViewById(R.id.projectNameLabel);
            requirementsBaseLevel = (InstantAutoComplete) findViewById(R.id.requirementsBaseLevel);
            // Tapping the owner field hides the keyboard and opens the full suggestion list, so
            // the user can pick a name without typing.
            requirementsBaseLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    requirementsBaseLevel.showDropDown();
                }
            });
            progressbar = (LinearLayout) findViewById(R.id.progressbar);
            buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For the language code "ar", the back arrow is turned 180 degrees so it points the
            // other way in right-to-left layouts.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
                ibToolbarBack.setRotation(180);
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
            ok_btn = (Button) findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Validation order: when creating, an items fragment must exist and hold
                    // items; then the title must be non-empty, then the owner must be non-empty.
                    // Each failure stops before any request is sent.
                    if (checklistitems != null || mChecklist != null) {
                        // The short-circuit on mChecklist matters: in edit mode checklistitems is
                        // null, so IsItemsAdded is called only when creating.
                        if (mChecklist != null || checklistitems.IsItemsAdded()) {

                            PhasesAddEditCheckListPOST checklistPost = new PhasesAddEditCheckListPOST();
                            // Clearing an earlier error is done only when the field passes, so a
                            // fixed title loses its error before the owner is checked.
                            if (holder.Name.getText().toString().length() == 0) {
                                holder.projectNameLabel.setErrorEnabled(true);
                                holder.projectNameLabel.setErrorIconDrawable(null);
                                holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
                            } else {
                                holder.projectNameLabel.setErrorEnabled(false);
                                checklistPost.setTitle(holder.Name.getText().toString());

                                if (holder.requirementsBaseLevel.getText().toString().length() == 0) {
                                    holder.requirementsBaseLevelLabel.setErrorEnabled(true);
                                    holder.requirementsBaseLevelLabel.setErrorIconDrawable(null);
                                    holder.requirementsBaseLevelLabel.setError(bContext.getString(R.string.plz_provide_owner));
                                } else {
                                    holder.requirementsBaseLevelLabel.setErrorEnabled(false);
                                    // The owner id is looked up from the loaded user list; a name
                                    // typed by hand that matches no user gets 0, while the typed
                                    // name is still sent as the owner name.
                                    checklistPost.setOwnerId(RespectiveIdByName(holder.requirementsBaseLevel.getText().toString()));
                                    checklistPost.setOwnerName(holder.requirementsBaseLevel.getText().toString());

                                    // The phase id is taken from mSection here, not from mPhase as
                                    // in the section-item request.
                                    checklistPost.setProjectPhaseId(mSection.getProjectPhaseId());
                                    checklistPost.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    checklistPost.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    checklistPost.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                                    // Clid is set only in edit mode. AddUpdateDocument then uses
                                    // the presence of mChecklist, not this field, to pick
                                    // EditCheckList over AddCheckList.
                                    if (mChecklist != null)
                                        checklistPost.setClid(mChecklist.getClid());
                                    AddUpdateDocument(checklistPost);
                                }
                            }
                        } else
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_add_checklists), bContext);

                    } else
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_checklists), bContext);
                }
            });
            // Cancel, like the toolbar back button, just closes the activity without sending
            // anything or posting a reload event.
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
