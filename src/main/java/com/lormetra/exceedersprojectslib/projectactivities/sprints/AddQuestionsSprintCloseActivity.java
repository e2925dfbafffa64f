package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.GeneratePrintDocumentActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintQuestionsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectservices.GeneratePDFService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * All state lives in instance fields shared between the click listeners and the Retrofit
 * callbacks; Retrofit on Android delivers enqueue callbacks on the main thread, so these fields
 * are only touched from that thread.
 */
public class AddQuestionsSprintCloseActivity  extends LocalizationActivity {
    /**
     * Assigned this activity by the ViewHolder constructor, so it is null until the holder exists
     * and every use must follow holder creation in onCreate.
     */
    Activity bContext;
    ViewHolder holder;
    Handler mHandler;
    /**
     * mProject, mSprint and mEntity come from the launch extras and stay null when no extras were
     * given; mEntity may be null, which the background sign-off path handles by just finishing.
     */
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    GenereatePrintEntityDAO mEntity;
    /**
     * Starts true, so onCreate always forces the road block answer to "no" and hides that section.
     */
    boolean isHideRoadBloack = true;
    /**
     * Holds the pending shared-users request started by GetProjectAccessUsers.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * User list from the shared-users request; stays null until a successful response with a
     * non-null result arrives, and is then read by SelectOwnerForAdapter.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    InputMethodManager imm = null;
    List<String> formats = new ArrayList<>();
    /**
     * Ids picked in the deliverables screen; also stored as the deliverables field's tag.
     */
    List<Integer> deliverables_Ids = null;

    /**
     * These three mirror the yes/no button pairs and are copied as-is into the submitted DAO;
     * their defaults (yes, yes, no) are what gets sent if the user never taps a button.
     */
    private boolean isMeetingProjectDueDate =true;
    private boolean hasAnyFinancialImpact =true;
    private boolean hasAnyRoadBlocks =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the window flags and transparent status
        // bar are in place before any content is laid out.
        changeStatusBarColor(true);
        // A theme id of 0 or less means no override; otherwise the style is applied before
        // super.onCreate so the inflated layout picks it up.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_sprint_close_qusetions);
        // Must come before UpdateViewAccordingly and GetProjectAccessUsers, which both read
        // bContext that this constructor sets.
        holder = new ViewHolder(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each cast yields null when its key is missing; no check follows, so later code
            // relies on mProject and mSprint being supplied.
            mProject = (ProjectsDAO) bundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) bundle.getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
            mEntity = (GenereatePrintEntityDAO) bundle.getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
        }

        // The ViewHolder constructor hid the toolbar, scroll view, shadow and button row; they are
        // shown again here once the extras are loaded.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        // Handler on the main looper that only defers to the base handleMessage.
        imm = (InputMethodManager) AddQuestionsSprintCloseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
            }
        };

        UpdateViewAccordingly();
        // An empty search string asks for the first page of all users shared with the project; the
        // result arrives later in the datafilled field.
        GetProjectAccessUsers("");

        // Toggles the release box; the Boolean tag set by the ViewHolder is the only record of the
        // choice, and GenerateSignoffDocument reads it to decide between upload and background
        // generation.
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unboxing cast needs the tag to always be a Boolean; anything else stored
                // there would throw here and in GenerateSignoffDocument.
                boolean is_selected = (boolean) holder.isRelease.getTag();
                if (is_selected) {
                    holder.isRelease.setTag(false);
                    // Clearing the background first, then setting the checked or unchecked icon,
                    // and tinting the surrounding box white when off or the theme color when on.
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        // Forces the "no" road block state at start: the no button gets the green filled
        // background and white text, yes gets the unselected look, and both road block views are
        // hidden.
        if (isHideRoadBloack) {
            hasAnyRoadBlocks = false;
            holder.road_yes_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
            holder.road_no_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_open_risk_green_filled));
            holder.road_no_btn.setTextColor(bContext.getResources().getColor(R.color.white));
            holder.road_yes_btn.setTextColor(bContext.getResources().getColor(R.color.black));
            holder.roadblock_view.setVisibility(View.GONE);
            holder.road_block_section.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the toolbar title from the questions string resource; needs bContext, so it can only
     * run after the holder is built.
     */
    public void UpdateViewAccordingly() {
        String title = bContext.getString(R.string.questions);

        holder.tvToolbarTitle.setText(title);
    }

    /**
     * applyStyle with force=true lets the given style override attributes already set on the
     * theme.
     */
    public void SetTheme(int activityStyle) {
        getTheme().applyStyle(activityStyle, true);
    }

    /**
     * Back first runs the base handling, then the background sign-off path, which itself finishes
     * the activity once it is done.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GenerateBackGruondSignOffDocument();
        finish();
    }

    /**
     * Only API 21 and above can colour the status bar. With the layout flags the content draws
     * under the now transparent bar. The flags are only set when drawBehindStatusBar is true.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to have any
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Looks up every view once and wires all listeners; it is an inner class, so its handlers read
     * and write the activity's fields directly.
     */
    private class ViewHolder {
        TextInputEditText deliverables;
        TextInputLayout requirements_Label;
        LinearLayout isRelease_box;
        ImageView isRelease;
        TextInputLayout text_meet_reason_input;
        TextInputLayout text_impact_reason_input;
        TextInputEditText meet_reason_input;
        TextInputEditText impact_reason_input;
        TextInputEditText  special_input;
        TextInputEditText lession_input;
        LinearLayout road_block_section;
        LinearLayout roadblock_view;
        TextView meet_yes_btn;
        TextView meet_no_btn;
        TextView impact_yes_btn;
        TextView impact_no_btn;
        TextView road_yes_btn;
        TextView road_no_btn;
        ImageView type_img;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        LinearLayout progressbar;
        LinearLayout buttons_row;

        Button ok_btn;
        Button cancel_btn;

        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        /**
         * The parameter is the activity itself; it is copied into the outer bContext before any
         * listener can run.
         */
        ViewHolder(Activity bContext) {
            AddQuestionsSprintCloseActivity.this.bContext = bContext;

            deliverables = findViewById(R.id.deliverables);
            requirements_Label = findViewById(R.id.requirements_Label);
            // Tapping the deliverables field opens the deliverables picker with request code 2,
            // the only code onActivityResult handles; isClosingSprint is passed as true.
            deliverables.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddQuestionsSprintCloseActivity.this, SelectSprintDeliverablesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
                    bundle.putBoolean("isClosingSprint", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }
            });

            isRelease_box = findViewById(R.id.isRelease_box);
            isRelease = findViewById(R.id.isRelease);
            // Starts ticked, so the default outcome after a successful submit is the upload path
            // in GenerateSignoffDocument.
            isRelease.setTag(true);
            text_meet_reason_input = findViewById(R.id.text_meet_reason_input);
            text_impact_reason_input = findViewById(R.id.text_impact_reason_input);
            meet_reason_input = findViewById(R.id.meet_reason_input);
            impact_reason_input = findViewById(R.id.impact_reason_input);
            lession_input = findViewById(R.id.lession_input);
            special_input = findViewById(R.id.special_input);

            road_block_section = findViewById(R.id.road_block_section);
            roadblock_view = findViewById(R.id.roadblock_view);

            meet_yes_btn = findViewById(R.id.meet_yes_btn);
            // "Yes" for the due date shows the reason field; the entered reason is only sent while
            // this answer is yes.
            meet_yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isMeetingProjectDueDate = true;
                    // Each yes/no handler tints the other button white and swaps in the unselected
                    // background, then tints the chosen button with the theme color and swaps text
                    // colors to white on the chosen and black on the other.
                    holder.meet_no_btn.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    holder.meet_no_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
                    holder.meet_yes_btn.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.meet_no_btn.setTextColor(bContext.getResources().getColor(R.color.black));
                    holder.meet_yes_btn.setTextColor(bContext.getResources().getColor(R.color.white));
                    holder.text_meet_reason_input.setVisibility(View.VISIBLE);
                }
            });
            meet_no_btn = findViewById(R.id.meet_no_btn);
            // "No" for the due date also empties the reason text, so a reason typed earlier is not
            // kept after switching.
            meet_no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isMeetingProjectDueDate = false;
                    holder.meet_yes_btn.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    holder.meet_yes_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
                    holder.meet_no_btn.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.meet_no_btn.setTextColor(bContext.getResources().getColor(R.color.white));
                    holder.meet_yes_btn.setTextColor(bContext.getResources().getColor(R.color.black));
                    holder.meet_reason_input.setText("");
                    holder.text_meet_reason_input.setVisibility(View.GONE);
                }
            });

            impact_yes_btn  = findViewById(R.id.impact_yes_btn);
            impact_yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hasAnyFinancialImpact = true;
                    holder.impact_no_btn.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    holder.impact_no_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
                    holder.impact_yes_btn.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.impact_no_btn.setTextColor(bContext.getResources().getColor(R.color.black));
                    holder.impact_yes_btn.setTextColor(bContext.getResources().getColor(R.color.white));
                    // Switching to "yes" from "no" clears any earlier financial impact reason, so
                    // the user starts with an empty field.
                    if (holder.text_impact_reason_input.getVisibility() != View.VISIBLE)
                        holder.impact_reason_input.setText("");
                    holder.text_impact_reason_input.setVisibility(View.VISIBLE);
                }
            });
            impact_no_btn = findViewById(R.id.impact_no_btn);
            // Hides the impact reason field but keeps its text; the OK handler sends an empty
            // reason whenever the answer is no.
            impact_no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hasAnyFinancialImpact = false;
                    holder.impact_yes_btn.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    holder.impact_yes_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
                    holder.impact_no_btn.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.impact_no_btn.setTextColor(bContext.getResources().getColor(R.color.white));
                    holder.impact_yes_btn.setTextColor(bContext.getResources().getColor(R.color.black));
                    holder.text_impact_reason_input.setVisibility(View.GONE);
                }
            });

            road_yes_btn = findViewById(R.id.road_yes_btn);
            // Road block "yes" only reveals the road block view; nothing from that view is added
            // to the submitted DAO.
            road_yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hasAnyRoadBlocks = true;
                    holder.road_no_btn.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    holder.road_no_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
                    holder.road_yes_btn.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.road_no_btn.setTextColor(bContext.getResources().getColor(R.color.black));
                    holder.road_yes_btn.setTextColor(bContext.getResources().getColor(R.color.white));
                    holder.roadblock_view.setVisibility(View.VISIBLE);
                }
            });
            road_no_btn = findViewById(R.id.road_no_btn);
            // Road block "no" hides the view and clears the deliverables text and tag; the
            // deliverables_Ids field is left as it was.
            road_no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hasAnyRoadBlocks = false;
                    holder.road_yes_btn.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    holder.road_yes_btn.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
                    holder.road_no_btn.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.road_no_btn.setTextColor(bContext.getResources().getColor(R.color.white));
                    holder.road_yes_btn.setTextColor(bContext.getResources().getColor(R.color.black));
                    holder.roadblock_view.setVisibility(View.GONE);
                    holder.deliverables.setText("");
                    holder.deliverables.setTag(null);
                }
            });

            type_img = findViewById(R.id.type_img);
            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            // Content parts start hidden and are made visible again in onCreate after the extras
            // are read.
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            progressbar = findViewById(R.id.progressbar);
            buttons_row = findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);

            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // When the user's language code is "ar" the back arrow is turned 180 degrees so it
            // points the other way.
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
                ibToolbarBack.setRotation(180);
            // The toolbar back arrow skips super.onBackPressed and goes straight to the background
            // sign-off path, which finishes the activity.
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GenerateBackGruondSignOffDocument();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            ok_btn = findViewById(R.id.ok_btn);
            // Builds the retro DAO from the current answers and posts it; the two text checks come
            // last, so an invalid form shows a message and returns before any request is made.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProjectsSprintQuestionsPostDAO sprintQuestionsDAO = new ProjectsSprintQuestionsPostDAO();
                    sprintQuestionsDAO.setSprintId(mSprint.getSprintId());
                    sprintQuestionsDAO.setProjectID(mProject.getProjectId());
                    // The current date-time from ProjectsShared with "Z" appended is sent as the
                    // creation time.
                    sprintQuestionsDAO.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                    sprintQuestionsDAO.setExtraInfo1("");
                    sprintQuestionsDAO.setExtraInfo2("");
                    sprintQuestionsDAO.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    // Creator id and name are taken from the logged-in user held by
                    // ProjectApplication.
                    sprintQuestionsDAO.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                    sprintQuestionsDAO.setMeetingProjectDueDate(isMeetingProjectDueDate);
                    sprintQuestionsDAO.setHasAnyRoadBlocks(hasAnyRoadBlocks);
                    sprintQuestionsDAO.setHasAnyFinancialImpact(hasAnyFinancialImpact);

                    // A reason is only read from the field while the answer is yes; otherwise an
                    // empty string is sent even if the field still has text.
                    if (isMeetingProjectDueDate) {
                        sprintQuestionsDAO.setProjectDueDateReason(holder.meet_reason_input.getText().toString());
                    } else {
                        sprintQuestionsDAO.setProjectDueDateReason("");
                    }

                    if (hasAnyFinancialImpact) {
                        sprintQuestionsDAO.setFinancialImpactReason(holder.impact_reason_input.getText().toString());
                    } else {
                        sprintQuestionsDAO.setFinancialImpactReason("");
                    }

                    // Only an empty string fails this check; text made only of spaces passes and
                    // is sent.
                    if (holder.special_input.getText().toString().length()==0) {
                        ProjectsShared.getInstance().messageBox("Please provide special notes!", bContext);
                        return;
                    }
                    sprintQuestionsDAO.setSpecialNotes(holder.special_input.getText().toString());

                    // Checked after special notes, so when both are empty only the special notes
                    // message is shown.
                    if (holder.lession_input.getText().toString().length()==0) {
                        ProjectsShared.getInstance().messageBox("Please provide lessons learned!", bContext);
                        return;
                    }
                    sprintQuestionsDAO.setLessonsLearned(holder.lession_input.getText().toString());

                    // From here the request runs asynchronously; the activity stays open until the
                    // callback decides what to do.
                    AddSprintQuestion(sprintQuestionsDAO);
                }
            });
            cancel_btn = findViewById(R.id.cancel_btn);
            // Cancel does not post the answers; it goes straight to the background sign-off path,
            // which finishes the activity.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GenerateBackGruondSignOffDocument();
                }
            });
        }
    }

    /**
     * start_loader and stop_laoder only toggle the progress bar's visibility; they do not block
     * taps on other views.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Shows the loader, then enqueues the retro post; every outcome hides the loader, and all
     * outcomes other than success finish the activity after telling the user.
     */
    public void AddSprintQuestion(ProjectsSprintQuestionsPostDAO sprintQuestionsDAO) {
        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI ProjectAPI = retrofit.create(ProjectAPI.class);
            // The call is built from the shared Retrofit instance supplied by ProjectsShared for
            // this context.
            Call<ResponseDAO> call = ProjectAPI.AddSprintRetro(sprintQuestionsDAO);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, retrofit2.Response<ResponseDAO> response) {
                    stop_laoder();
                    // On success the body is logged as pretty JSON when present, and the activity
                    // is not finished here because GenerateSignoffDocument decides how to leave.
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // The road block reload event is posted before the sign-off step so other
                        // screens listening on the default EventBus refresh even if this activity
                        // finishes right after.
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadRoadBlock( true);
                        EventBus.getDefault().post(eventMessage);

                        GenerateSignoffDocument();
                    } else  if (response!=null && response.errorBody()!=null) {
                        ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        finish();
                    } else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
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
            finish();
        }
    }


    /**
     * Handles only the deliverables picker (request code 2); the result code is not checked, so
     * any returned bundle that carries at least one id replaces the current selection, while an
     * empty or missing list leaves the old text and tag in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                SprintDelivareablesPostDAO sprintDelivareablesPostDAO = (SprintDelivareablesPostDAO) bundle.getSerializable(SprintDelivareablesPostDAO.BUNDLE_KEY);
                if (sprintDelivareablesPostDAO != null && sprintDelivareablesPostDAO.getDeliverableIds() != null && sprintDelivareablesPostDAO.getDeliverableIds().size() > 0) {
                    deliverables_Ids = null;
                    holder.deliverables.setText("");
                    deliverables_Ids = sprintDelivareablesPostDAO.getDeliverableIds();
                    // Show at most five ids, followed by the count of the remaining ones
                    if (deliverables_Ids.size() > 5) {
                        int counter = 0;
                        String res_str = "";
                        for (Integer id : deliverables_Ids) {
                            // The loop still visits every id but only the first five, counted from
                            // 0 to 4, are added to the text.
                            if (counter <5) {
                                if (res_str.equals("")) {
                                    res_str = "DV-"+id;
                                } else {
                                    res_str = res_str+",DV-"+id;
                                }
                            }
                            counter = counter+1;
                        }
                        holder.deliverables.setText(res_str+" +"+(deliverables_Ids.size()-5));
                    } else {
                        // Five or fewer ids are all listed, for example 1,2,3 gives
                        // "DV-1,DV-2,DV-3".
                        String res_str = "";
                        for (Integer id : deliverables_Ids) {
                            if (res_str.equals("")) {
                                res_str = "DV-"+id;
                            } else {
                                res_str = res_str+",DV-"+id;
                            }
                        }
                        holder.deliverables.setText(res_str);
                    }

                    // The tag holds the same list object as deliverables_Ids, so both refer to one
                    // selection.
                    holder.deliverables.setTag(deliverables_Ids);
                }
            }
        }
    }

    /**
     * Builds a single-choice owner list for a bottom sheet from the loaded users; the parameter
     * datafilled is the current pick and shadows the field, so this.datafilled is the user list
     * while datafilled is the SelectionDAO to mark.
     */
    private void SelectOwnerForAdapter(SelectionDAO datafilled, Handler handler) {
        List<SelectionDAO> formatList = new ArrayList<>();
        // If the users have not loaded yet, or none were returned, the sheet opens with an empty
        // list.
        if (this.datafilled!=null && this.datafilled.getResult()!=null && this.datafilled.getResult().size()>0) {
            for (ProjectAccessUserDAO us : this.datafilled.getResult()) {
                SelectionDAO selectionDAO = new SelectionDAO();
                selectionDAO.setId(us.getUserId());
                selectionDAO.setName(us.getUserFirstName()+" "+us.getUserLastName());
                // The user whose id equals the current pick's id is marked selected; with a null
                // pick nothing is marked.
                if (datafilled!=null && datafilled.getId()==us.getUserId()) {
                    selectionDAO.setSelected(true);
                }
                formatList.add(selectionDAO);
            }
        }

        ListOfSelectionDAO createGoalDAO = new ListOfSelectionDAO();
        createGoalDAO.setTitle(bContext.getString(R.string.owner));
        // Return code 2 and single selection go with the list so the handler can tell this sheet's
        // answer apart; the "radio" mode is passed to the sheet with them.
        createGoalDAO.setReturn_code(2);
        createGoalDAO.setMultipleSelection(false);
        createGoalDAO.setList(formatList);

        ProjectSelectionFragmentBottomSheet projectCommonListFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
        projectCommonListFragmentBottomSheet.SetHandler(handler, createGoalDAO, "radio");
        projectCommonListFragmentBottomSheet.show();
    }

    /**
     * Fetches users the project is shared with, asking for page 0 with a page size of 100, so at
     * most the first 100 matches are loaded.
     */
    public void GetProjectAccessUsers(String search_text) {
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPIs = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO attachmentsDAO = new AttachmentsPostDAO();
            // The project id is sent as both entity id and project id under the "project" module;
            // this needs mProject to be set, and if it is null the exception is swallowed by the
            // catch below.
            attachmentsDAO.setEntityId(mProject.getProjectId());
            attachmentsDAO.setProjectId(mProject.getProjectId());
            attachmentsDAO.setModule("project");
            attachmentsDAO.setPageNo(0);
            attachmentsDAO.setPageSize(100);
            attachmentsDAO.setVisibilityMode(1);
            attachmentsDAO.setSearch(search_text);

            call_users = projectAPIs.GetUsersSharedWithProject(attachmentsDAO);

            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, retrofit2.Response<ProjectsUserAccessResponseListDAO> response) {
                    // The field is only replaced when the body and its result list are both
                    // present, so an empty-body or failed response keeps the earlier list.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult()!=null) {
                            datafilled = response.body();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the release box tag: ticked opens the print activity in upload mode with the entity,
     * unticked falls back to background generation; either way the activity finishes.
     */
    private void GenerateSignoffDocument() {
        boolean isRelease = (boolean) holder.isRelease.getTag();
        if (isRelease) {
            Intent intent = new Intent(AddQuestionsSprintCloseActivity.this, GeneratePrintDocumentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("action", "upload");
            bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
            intent.putExtras(bundle);
            // Started with request code 1, which onActivityResult does not handle, and this
            // activity finishes straight after, so no result is waited for here.
            startActivityForResult(intent, 1);

            finish();
        } else {
            GenerateBackGruondSignOffDocument();
        }
    }

    private void GenerateBackGruondSignOffDocument_() {
        finish();
    }

    /**
     * Fills in save-file info on the print entity and hands the entity to GeneratePDFService; with
     * no entity it only finishes.
     */
    private void GenerateBackGruondSignOffDocument() {
        if (mEntity == null) {
            finish();
            return;
        }
        ProjectSaveFilePostDAO saveFilePostDAO = new ProjectSaveFilePostDAO();
        saveFilePostDAO.setModule(mEntity.getModule());
        // Key, name, size, purpose, type and version go out empty with size in KB 0; none is known
        // here before the document is generated.
        saveFilePostDAO.setFileUniqueKey("");
        saveFilePostDAO.setFileName("");
        // The entity id is kept as a string on the entity and parsed here, so a non-numeric value
        // throws NumberFormatException and stops this method before the service starts.
        saveFilePostDAO.setEntityId(Integer.parseInt(mEntity.getEntityId()));
        saveFilePostDAO.setFileSize("");
        saveFilePostDAO.setPurpose("");
        saveFilePostDAO.setFilesizeinkbs(0);
        saveFilePostDAO.setFileType("");
        saveFilePostDAO.setVersion("");
        saveFilePostDAO.setVisibilityMode(1);
        // File creation, submission and history times all use the current date-time with "Z"
        // appended, each read by its own call.
        saveFilePostDAO.setFileCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
        saveFilePostDAO.setSubmissionDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
        saveFilePostDAO.setUploadedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        saveFilePostDAO.setUploadedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
        // The metadata has upload type "Uploaded", the uploader's name and a one-entry history;
        // the same empty email list object is shared by the outer metadata and its history entry.
        AttachmentMetaDataDAO metaDataDAO = new AttachmentMetaDataDAO();
        metaDataDAO.setUploadType("Uploaded");
        metaDataDAO.setUploadedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
        ArrayList<String> emailList = new ArrayList<>();
        metaDataDAO.setListOfEmails(emailList);
        List<AttachmentMetaDataDAO> attachmentMetaDataDAOList = new ArrayList<>();
        AttachmentMetaDataDAO dataDAO = new AttachmentMetaDataDAO();
        dataDAO.setListOfEmails(emailList);
        dataDAO.setUploadedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
        dataDAO.setUploadedon(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
        attachmentMetaDataDAOList.add(dataDAO);
        metaDataDAO.setHistory(attachmentMetaDataDAOList);
        // The metadata goes in as a JSON string produced by toJson, not as a nested object.
        saveFilePostDAO.setMetaData(metaDataDAO.toJson());

        if (mEntity!=null) {
            // The save info is set on mEntity itself before it is bundled, so the service receives
            // the entity together with this upload data.
            mEntity.setSaveFileInfo(saveFilePostDAO);
            Intent intent = new Intent(bContext, GeneratePDFService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
            intent.putExtras(bundle);
            // PDF generation runs in the service independently of this activity, which is why
            // finish can follow at once.
            startService(intent);

            // Two events are posted on the default EventBus, one to reload documents and one to
            // reload the generated list, so listening screens refresh.
            PhaseEventMessage phaseEventMessage = new PhaseEventMessage();
            phaseEventMessage.setReloadDocuments(true);
            EventBus.getDefault().post(phaseEventMessage);

            EventMessage eventMessage = new EventMessage();
            eventMessage.setReloadGeneratedList( true);
            EventBus.getDefault().post(eventMessage);

            finish();
        } else {
            finish();
        }
    }
}
