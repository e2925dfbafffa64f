/*
 * Builds a screen for adding a sprint roadblock issue to a project and posting it to the server.
 * The project arrives through the launching intent, and the sprint is picked in a bottom sheet.
 * One main-thread Handler receives results from the sheets and the question adapter and changes
 * the fields it shares with the button listeners. Those fields are the chosen sprint (mSprint),
 * the last adapter row that asked for an action (selction) and the loaded project users
 * (datafilled). Pressing OK checks that a sprint is chosen and at least one issue row exists,
 * flags the first row as a roadblock or not from the checkbox, and submits it.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.CreateCloseSprintQuestionsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponsAllObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.SelectionOwnerFromAdapterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateCloseSprintQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ordering rule for the activity: the ViewHolder must be built before anything reads bContext, and
 * mProject must come from the intent before UpdateViewAccordingly or GetProjectAccessUsers runs.
 */
public class AddRoadBlockActivityBackUp extends LocalizationActivity {
    /**
     * Set only in the ViewHolder constructor; stays null until that constructor has run.
     */
    Activity bContext;
    ViewHolder holder;

    /**
     * Shared by the adapter and both bottom sheets; a result travels back to this activity by
     * arriving here as msg.obj.
     */
    Handler mHandler;
    private CreateCloseSprintQuestionsAdapter questionsAdapter;
    ProjectsDAO mProject;
    /**
     * Null until the sprint sheet's result reaches the handler; OK and the deliverables action
     * both refuse to go on while it is null.
     */
    ProjectsSprintDAO mSprint;
    /**
     * Kept as a field so the user-list request stays reachable after GetProjectAccessUsers
     * returns.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    InputMethodManager imm = null;
    List<String> formats = new ArrayList<>();
    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    /**
     * Holds the last successful user-list response; SelectOwnerForAdapter builds the owner choices
     * from it, and that list is empty until the response lands.
     */
    ProjectsUserAccessResponseListDAO datafilled ;
    private boolean isMeetingProjectDueDate = true, hasAnyFinancialImpact = true;

    /**
     * The question row whose action (owner or deliverables) was last sent to the handler;
     * onActivityResult and later SelectionDAO messages refresh this row in the adapter.
     */
    CreateCloseSprintQuestionsDAO selction = null;

    /**
     * Order matters here: the theme is applied before super.onCreate and setContentView so the
     * inflated views pick it up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_road_block_backup);
        // The ViewHolder constructor hides the toolbar, scroll view, shadow and button row and
        // also sets bContext; the next lines depend on both of these effects.
        holder = new ViewHolder(this);
        // If there are no extras, mProject stays null, and the later calls that read its project
        // id fail.
        Bundle oBundle = getIntent().getExtras();
        if(oBundle != null){
            mProject = (ProjectsDAO) oBundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
        // These views were hidden in the ViewHolder constructor and are shown again once the
        // layout and project are ready.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);

        holder.buttons_row.setVisibility(View.VISIBLE);
        // This works only because bContext was already set by the ViewHolder constructor a few
        // lines up.
        imm = (InputMethodManager) bContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // msg.obj is tried against three types in turn. A cast to the wrong type throws
        // ClassCastException, which the empty catch swallows, so only the block that matches the
        // message's type has any effect.
        mHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);

                // A ProjectsSprintDAO from the sprint sheet becomes the current sprint and its
                // title is shown in the sprint field.
                try {
                    mSprint = (ProjectsSprintDAO) msg.obj;
                    if (mSprint != null) {
                        holder.sprintBase.setText(mSprint.getTitle());
                    }
                } catch (Exception e) {

                }

                // A SelectionDAO, such as an owner picked in the selection sheet, does not change
                // any field here; it only refreshes the stored row selction in the adapter.
                try {
                    SelectionDAO seleted = (SelectionDAO) msg.obj;
                    if (seleted != null) {
                        if (selction != null && questionsAdapter != null) {
                            questionsAdapter.UpdateObject(selction);
                        }
                    }
                } catch (Exception e) {

                }

                // A CreateCloseSprintQuestionsDAO comes from an adapter row and carries a
                // userAction string that names the action wanted for that row.
                try {
                    selction = (CreateCloseSprintQuestionsDAO) msg.obj;


                    if (selction != null && selction.getUserAction() != null) {

                        // For "owner", the radio owner sheet opens, pre-selected from a fresh
                        // SelectionOwnerFromAdapterDAO, and its pick returns to this same handler.
                        if (selction.getUserAction().equals("owner")) {
                            SelectionOwnerFromAdapterDAO temp = new SelectionOwnerFromAdapterDAO();
                            SelectOwnerForAdapter(temp.getSelection(), mHandler);
                        } else if (selction.getUserAction().equals("deliverables")) {

                            // Deliverables depend on the sprint, so with no sprint chosen an error
                            // is shown on the sprint input and the handler returns without opening
                            // anything.
                            if (mSprint == null) {
                                holder.sprintLeble.setErrorEnabled(true);
                                holder.sprintLeble.setErrorIconDrawable(null);
                                holder.sprintLeble.setError(bContext.getString(R.string.plz_provide_sprint));
                                return;
                            } else {
                                holder.sprintLeble.setErrorEnabled(false);
                                holder.sprintLeble.setError("");
                            }

                            // The activity is launched with request code 2, the same code
                            // onActivityResult checks. The isClosingSprint flag is passed as true.
                            Intent select_deliverables = new Intent(AddRoadBlockActivityBackUp.this, SelectSprintDeliverablesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                            bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
                            bundle.putBoolean("isClosingSprint", true);
                            select_deliverables.putExtras(bundle);
                            startActivityForResult(select_deliverables, 2);

                        }
                    }
                } catch (Exception e) {

                }

            }
        };

        // Runs after mHandler exists, because the adapter is built with that handler.
        UpdateViewAccordingly();
        holder.add_question.setTextColor(ProjectsShared.getInstance().GetThemeColor(bContext));



        // An empty query asks for project users without a search filter, so the owner list can be
        // filled later.
        GetProjectAccessUsers("");

        // The checkbox state lives in the view's Boolean tag, which starts as false in the
        // ViewHolder; each click flips it and swaps the icon. The box is tinted white when
        // unchecked and with the theme colour when checked.
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if((Boolean) holder.isRelease.getTag()){
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(Color.parseColor("#ffffff"),PorterDuff.Mode.SRC_IN);
                }else{
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext),PorterDuff.Mode.SRC_IN);
                }
            }
        });



    }

    /**
     * Sets the toolbar title and starts the issue list with one blank row. The row is stamped with
     * the project id, the current time with "Z" appended, empty extra-info fields and the
     * signed-in user as creator.
     */
    public void UpdateViewAccordingly(){

        holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.add_roadblock));

        List<CreateCloseSprintQuestionsDAO> questionsDAOS = new ArrayList<>();
        CreateCloseSprintQuestionsDAO createCloseSprintQuestionsDAO = new CreateCloseSprintQuestionsDAO();
        createCloseSprintQuestionsDAO.setProjectId(mProject.getProjectId());
        createCloseSprintQuestionsDAO.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        createCloseSprintQuestionsDAO.setExtraInfo1("");
        createCloseSprintQuestionsDAO.setExtraInfo2("");
        createCloseSprintQuestionsDAO.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        createCloseSprintQuestionsDAO.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        questionsDAOS.add(createCloseSprintQuestionsDAO);
        // mSprint is usually still null here, because a sprint is chosen only later through the
        // sheet.
        questionsAdapter = new CreateCloseSprintQuestionsAdapter(questionsDAOS, bContext, mHandler, mSprint);
        holder.project_list.setAdapter(questionsAdapter);
        questionsAdapter.notifyDataSetChanged();


    }

    /**
     * Overlays the given style on this activity's theme, overriding attributes it already sets.
     */
    public void SetTheme(int ThemeID) {
        Resources.Theme theme = getTheme();
        theme.applyStyle(ThemeID, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The decor view's system UI visibility changes only when drawBehindStatusBar is true. On API
     * 21 and higher the window draws the system bar background and the status bar is made
     * transparent either way.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                getWindow().getDecorView().setSystemUiVisibility(256 | 1024);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Looks up every view once, and sets the hidden starting state and all click and scroll
     * listeners. It is an inner class, so it writes to the activity's fields such as bContext and
     * mProjectsPlatformLayout.
     */
    private class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        TextInputLayout text_meet_reason_input, sprintLeble;
        TextInputLayout text_impact_reason_input;
        LinearLayout road_block_section, roadblock_view, isRelease_box;
        TextView add_question;
        RecyclerView project_list;

        ImageView isRelease;

        InstantAutoComplete sprintBase;
        Button ok_btn, cancel_btn;

        ImageView type_img;
        LinearLayout progressbar;
        View top_shadow_layout;
        LinearLayout buttons_row;
        NestedScrollView nested_scroll_view;

        ViewHolder(Activity context) {
            bContext = context;


            // The tag must be set to false here, because the checkbox listener and the OK button
            // cast it to Boolean without checking for null.
            isRelease_box = (LinearLayout) findViewById(R.id.isRelease_box);
            isRelease = (ImageView) findViewById(R.id.isRelease);
            isRelease.setTag(false);

            sprintLeble = findViewById(R.id.sprintLeble);
            text_meet_reason_input = (TextInputLayout)
                    findViewById(R.id.text_meet_reason_input);
            text_impact_reason_input = (TextInputLayout)
                    findViewById(R.id.text_impact_reason_input);
            road_block_section = findViewById(R.id.road_block_section);
            roadblock_view = findViewById(R.id.roadblock_view);

            add_question = findViewById(R.id.add_question);
            // Appends another blank issue row, stamped the same way as the starting row in
            // UpdateViewAccordingly; nothing happens if the adapter is not built yet.
            add_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(questionsAdapter != null){
                        CreateCloseSprintQuestionsDAO createCloseSprintQuestionsDAO = new CreateCloseSprintQuestionsDAO();
                        createCloseSprintQuestionsDAO.setProjectId(mProject.getProjectId());
                        createCloseSprintQuestionsDAO.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                        createCloseSprintQuestionsDAO.setExtraInfo1("");
                        createCloseSprintQuestionsDAO.setExtraInfo2("");
                        createCloseSprintQuestionsDAO.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                        createCloseSprintQuestionsDAO.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                        questionsAdapter.AddNew(createCloseSprintQuestionsDAO);
                    }

                }
            });

            project_list = (RecyclerView) findViewById(R.id.project_list);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsPlatformLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any change in scroll state hides the soft keyboard; imm is assigned in onCreate just
            // after this constructor, before any scroll can happen.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (recyclerView != null) {
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }
                }
            });
            type_img = (ImageView) AddRoadBlockActivityBackUp.this.findViewById(R.id.type_img);
            top_shadow_layout = AddRoadBlockActivityBackUp.this.findViewById(R.id.top_shadow_layout);
            // The shadow, scroll view, button row and toolbar start hidden; onCreate makes them
            // visible again once setup is done.
            top_shadow_layout.setVisibility(View.GONE);

            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            progressbar = (LinearLayout) findViewById(R.id.progressbar);
            buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For the "ar" language code the back arrow is turned 180 degrees so it points the
            // right way in a right-to-left layout.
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
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The sprint is required: without it an error shows on the sprint input and
                    // nothing is submitted.
                    if (mSprint == null) {
                        holder.sprintLeble.setErrorEnabled(true);
                        holder.sprintLeble.setErrorIconDrawable(null);
                        holder.sprintLeble.setError(context.getString(R.string.plz_provide_sprint));
                        return;
                    } else {
                        holder.sprintLeble.setErrorEnabled(false);
                        holder.sprintLeble.setError("");
                    }

                    int num_sprint_qs = holder.sprintBase.getText().toString().length();
                    // At least one issue row must exist, or a message box is shown instead of a
                    // submit.
                    if (questionsAdapter == null || questionsAdapter.getAllItemList() == null || questionsAdapter.getAllItemList().size() <= 0) {
                        ProjectsShared.getInstance().messageBox("Please provide Al-least one Issue all information!", bContext);
                    } else {

                        // Only the first row is submitted, even if the user added more rows with
                        // add_question.
                        CreateCloseSprintQuestionsDAO createCloseSprintQuestionsDAO = (CreateCloseSprintQuestionsDAO) questionsAdapter.getAllItemList().get(0);

                        // Copies the checkbox tag onto the row. For example, a checked box (tag
                        // true) sends roadBlock true, and an untouched box sends false.
                        if((Boolean) holder.isRelease.getTag()){
                            createCloseSprintQuestionsDAO.setRoadBlock(true);
                        }else{
                            createCloseSprintQuestionsDAO.setRoadBlock(false);
                        }
                        AddSprintQuestion(createCloseSprintQuestionsDAO);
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


            sprintBase = (InstantAutoComplete) findViewById(R.id.sprintBase);
            sprintBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (imm != null && view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // The current sprint is passed to the sheet as a copy with only its id and
                    // title, so the sheet can mark it as the current choice.
                    ProjectsSprintDAO closeSprint = null;
                    if (mSprint != null) {
                        closeSprint = new ProjectsSprintDAO();
                        closeSprint.setSprintId(mSprint.getSprintId());
                        closeSprint.setTitle(mSprint.getTitle());
                    }
                    ProjectSprintSlectionOnlyFragmentBottomSheet projectPhaseSlectionFragmentBottomSheet = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                    // Marks the project as being in sprint-selection mode before the sheet
                    // receives it.
                    mProject.setSelectionSprint(true);
                    // The sheet gets mHandler, whose first block reads a ProjectsSprintDAO from
                    // msg.obj and stores it as mSprint.
                    projectPhaseSlectionFragmentBottomSheet.SetHandler(mHandler, mProject, closeSprint, true);
                    projectPhaseSlectionFragmentBottomSheet.show();


                }
            });


        }
    }

    /**
     * Shows the full-screen progress layout; stop_laoder hides it again on every completion path
     * of AddSprintQuestion.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Each path through this method closes the screen: success, server error, network failure or
     * an exception thrown before the callback.
     */
    public void AddSprintQuestion(CreateCloseSprintQuestionsDAO createCloseSprintQuestionsDAO) {
        start_loader();
        try {

            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            // No request is built here; enqueue on the null call fails and the catch closes the screen.
            Call<ResponsAllObjectDAO> call = null;
            call.enqueue(new Callback<ResponsAllObjectDAO>() {
                @Override
                public void onResponse(Call<ResponsAllObjectDAO> call, Response<ResponsAllObjectDAO> response) {
                    stop_laoder();
                    // On success the pretty-printed body is shown when present. A reload-roadblock
                    // EventMessage is then posted on the default EventBus, so other screens can
                    // refresh before this one closes.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        EventMessage em = new EventMessage();
                        em.setReloadRoadBlock(true);
                        EventBus.getDefault().post(em);

                        finish();
                    } else {
                        // A server error body goes to the shared error handler. With no error body
                        // a generic message box is shown, and in both cases the screen then
                        // closes.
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
                public void onFailure(Call<ResponsAllObjectDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception e) {
            stop_laoder();
            finish();
        }

    }

    /**
     * Handles the return from the deliverables picker started by the handler with request code 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    SprintDelivareablesPostDAO deliverables = (SprintDelivareablesPostDAO) extras.getSerializable(SprintDelivareablesPostDAO.BUNDLE_KEY);
                    // The adapter row is refreshed only when at least one deliverable id came back
                    // and a row (selction) had asked for deliverables.
                    if (deliverables != null && deliverables.getDeliverableIds() != null && deliverables.getDeliverableIds().size() > 0) {
                        if (selction != null) {
                            Gson gson = new Gson();
                            String deliverables_json = gson.toJson(deliverables.getDeliverableIds());
                            if (questionsAdapter != null) {
                                questionsAdapter.UpdateObject(selction);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Turns the loaded project users into single-choice SelectionDAO entries, each with the user's
     * id and the first and last name joined by a space. An entry is marked selected when its id
     * matches oldSelection's id. For example, with users 5 and 9 and oldSelection id 9, only the
     * second entry is selected. The results are shown in a radio-style sheet that reports to
     * mProjectHandler.
     */
    private void SelectOwnerForAdapter(SelectionDAO oldSelection, Handler mProjectHandler) {

        List<SelectionDAO> UserLists = new ArrayList<>();
        // If the user request has not finished or has failed, datafilled is null and the sheet
        // opens with an empty list.
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (ProjectAccessUserDAO mProjectAccessUserDAO : datafilled.getResult()) {
                SelectionDAO selectionDAO = new SelectionDAO();
                selectionDAO.setId(mProjectAccessUserDAO.getUserId());
                selectionDAO.setName(mProjectAccessUserDAO.getUserFirstName() + " " + mProjectAccessUserDAO.getUserLastName());
                if (oldSelection != null) {
                    if (oldSelection.getId() == mProjectAccessUserDAO.getUserId()) {
                        selectionDAO.setSelected(true);
                    }
                }
                UserLists.add(selectionDAO);
            }
        }
        ListOfSelectionDAO list_of_details = new ListOfSelectionDAO();
        list_of_details.setTitle(bContext.getString(R.string.owner));
        // The list is tagged with return code 2 and single selection, so the pick comes back to
        // the handler as one SelectionDAO.
        list_of_details.setReturn_code(2);
        list_of_details.setMultipleSelection(false);
        list_of_details.setList(UserLists);

        ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
        projectSelectionFragmentBottomSheet.SetHandler(mProjectHandler, list_of_details, "radio");
        projectSelectionFragmentBottomSheet.show();
    }

    /**
     * Asks for the users shared with the current project, using the project id as both entity id
     * and project id under module "project". It stores the response in datafilled for the owner
     * picker.
     */
    public void GetProjectAccessUsers(String query) {
        try {

            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO mAttachmentsPostDAO = new AttachmentsPostDAO();
            mAttachmentsPostDAO.setEntityId(mProject.getProjectId());
            mAttachmentsPostDAO.setProjectId(mProject.getProjectId());
            mAttachmentsPostDAO.setModule("project");
            mAttachmentsPostDAO.setPageNo(0);
            // Asks for page 0 with a size of 100; only this first page is loaded and no later page
            // is requested.
            mAttachmentsPostDAO.setPageSize(100);
            mAttachmentsPostDAO.setVisibilityMode(1);
            mAttachmentsPostDAO.setSearch(query);
            call_users = projectAPI.GetUsersSharedWithProject(mAttachmentsPostDAO);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    // datafilled is replaced only by a successful response that has a non-null
                    // result list; otherwise it keeps its earlier value.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            datafilled = response.body();

                        }
                    }
                }

                // A network failure is ignored, so the owner picker keeps whatever users it had,
                // or opens empty.
                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }

    }

}
