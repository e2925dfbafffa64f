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
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.CreateGuidelineTitleAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToEntityPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CreateGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen creates a new guideline title, or updates an existing one when a
 * PhasesGuidelineTitleDAO is passed in the extras. After saving, it links new titles to a phase
 * section or to an entity-like phase.
 */
public class AddGuidelineTitleActivityBackUpBeforeAddingAnswerSameScreen extends LocalizationActivity {

    ViewHolder holder;
    Activity bContext;
    PhasesDAO mPhase;
    ProjectsDAO mProject;
    PhasesGuidelineTitleDAO mQuestion;
    PhasesSectionsDAO mSection;
    InputMethodManager imm = null;
    List<String> formats = new ArrayList<>();

    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    private CreateGuidelineTitleAdapter questionsAdapter;
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window flags are applied before super.onCreate and setContentView, so the
        // inflated layout picks up the chosen style.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_guideline_title);

        holder = new ViewHolder(this);

        // All four objects are optional here. Without extras, mQuestion stays null and the screen
        // opens in create mode.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) extras.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) extras.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mQuestion = (PhasesGuidelineTitleDAO) extras.getSerializable(PhasesGuidelineTitleDAO.BUNDLE_KEY);
        }

        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        // imm is assigned after the holder is built. The scroll listener reads it only when a
        // scroll happens, by which time it is set.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // This handler must exist before UpdateViewAccordingly, because it is passed to the
        // adapter. It adds nothing beyond the default message handling.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        UpdateViewAccordingly();
    }

    /**
     * This builds the single editable row the adapter shows. In edit mode the row is filled from
     * mQuestion and the button reads update. Otherwise it is an empty row with id 0 and the button
     * reads create.
     */
    public void UpdateViewAccordingly(){
        if(mQuestion != null){
            List<CreateGuidelineTitleDAO> questions = new ArrayList<>();

            CreateGuidelineTitleDAO aQues = new CreateGuidelineTitleDAO();
            aQues.setId(mQuestion.getGuidelineId());
            aQues.setName(mQuestion.getTitle());
            aQues.setSubname(mQuestion.getSubTitle());
            aQues.setActive(true);
            aQues.setCanDelete(true);
            aQues.setCanEdit(true);
            questions.add(aQues);

            // mQuestion is passed even though it may be null, which is how the adapter can tell
            // edit mode from create mode.
            questionsAdapter = new CreateGuidelineTitleAdapter(questions, bContext, mHandler, mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();

            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_note));
            holder.ok_btn.setText(bContext.getString(R.string.update));
        }
        else{
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_note));
            holder.ok_btn.setText(bContext.getString(R.string.create));

            List<CreateGuidelineTitleDAO> questions = new ArrayList<>();

            CreateGuidelineTitleDAO aQues = new CreateGuidelineTitleDAO();
            aQues.setId(0);
            aQues.setName("");
            aQues.setActive(true);
            aQues.setCanDelete(true);
            aQues.setCanEdit(true);
            questions.add(aQues);

            questionsAdapter = new CreateGuidelineTitleAdapter(questions, bContext, mHandler, mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();
        }
    }

    public void SetTheme(int themeId){
        // Passing true forces the style's attributes to override any already set on the current
        // theme.
        getTheme().applyStyle(themeId, true);
    }

    /**
     * The screen is finished after the default back handling, so going back always closes it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The status bar colour can only be set from Lollipop on, so older versions keep the default
     * bar.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if(drawBehindStatusBar) {
                // Lay the content out behind the status bar
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // lets the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // makes the status bar transparent
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    /**
     * The loader is a layout shown over the form; it does not block input by itself.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.ok_btn.setEnabled(false);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
        holder.ok_btn.setEnabled(true);
    }

    public void AddUpdateDocument(List<PhasesGuidelineTitleDAO> questionsToAdd, PhasesGuidelineTitleDAO questionToUpdate ){
        // The loader is stopped in every branch of the callbacks and in the catch block, so it
        // never stays visible after this call ends.
        start_loader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<PhasesGuidelineTitleDetailResponseDAO> call;
            // The mode comes from mQuestion, not from the arguments. In edit mode only
            // questionToUpdate is sent; otherwise only questionsToAdd is sent. Callers pass null
            // for the one that is not used.
            if(mQuestion != null) {
                call = apiService.EditGuideline(questionToUpdate);
            }
            else{
                call = apiService.AddGuideline(questionsToAdd);
            }
            call.enqueue(new Callback<PhasesGuidelineTitleDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesGuidelineTitleDetailResponseDAO> call, Response<PhasesGuidelineTitleDetailResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // A non-null result is a list of ids; its first use is as the associated
                        // entity id, or, for entity-like phases, as one child id per association.
                        if(response.body() != null && response.body().getResult() != null) {
                            if(mQuestion != null) {
                                PhaseEventMessage eventMsg = new PhaseEventMessage();
                                // Phases and sections are reloaded only for ordinary phases; an
                                // entity-like phase reloads guideline titles alone.
                                if(!mPhase.isBehaveLikeEntity()){
                                    eventMsg.setReloadPhases(true);
                                    eventMsg.setReloadSections(true);
                                }
                                eventMsg.setReloadGuidelineTitles(true);
                                EventBus.getDefault().post(eventMsg);
                                finish();
                            }
                            else {
                                // Creating under an ordinary phase needs a second call that links
                                // the new items to mSection. mSection and mPhase must therefore
                                // have come in the extras, or these lines throw.
                                if(!mPhase.isBehaveLikeEntity()) {
                                    AddItemToPhaseSectionPost aSection = new AddItemToPhaseSectionPost();
                                    aSection.setProjectPhaseId(mPhase.getProjectPhaseId());
                                    aSection.setPhaseSectionId(mSection.getPhaseSectionId());
                                    aSection.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
                                    aSection.setModule(mSection.getPhaseSectionTitle());
                                    aSection.setAssociatedEntityId(response.body().getResult());
                                    // The creator fields are taken from the signed-in user at the
                                    // moment of the response, not at the moment the title was
                                    // entered.
                                    aSection.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    aSection.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    aSection.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    AddItemToProjectPhaseSectionItem(aSection);
                                }
                                else {
                                    // Each returned id becomes one association whose parent is
                                    // this phase and whose child module is named by the section
                                    // title. For example, ids [12, 13] give two associations with
                                    // child ids 12 and 13.
                                    List<AddItemToEntityPost> associationList = new ArrayList<>();
                                    // If the result list is empty, no association call is made, no
                                    // event is posted and the screen stays open with the loader
                                    // already stopped.
                                    if (response.body().getResult().size() > 0) {
                                        for (Integer id : response.body().getResult()) {
                                            AddItemToEntityPost association = new AddItemToEntityPost();
                                            association.setModuleParent(mPhase.getBehaveLikeModule());
                                            association.setChildId(id);
                                            association.setParentId(mPhase.getProjectPhaseId());
                                            association.setModuleChild(mSection.getPhaseSectionTitle());
                                            associationList.add(association);
                                        }
                                        if (associationList.size() > 0) {
                                            AddItemToEntityItem(associationList);
                                        } else {
                                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                            finish();
                                        }
                                    }
                                }
                            }
                        }
                        else{
                            // A successful call without a result still counts as done when
                            // editing, so every list is asked to reload. When creating, the user
                            // sees a generic message instead. Either way the screen closes.
                            if(mQuestion != null) {
                                PhaseEventMessage eventMsg = new PhaseEventMessage();
                                eventMsg.setReloadPhases(true);
                                eventMsg.setReloadSections(true);
                                eventMsg.setReloadGuidelineTitles(true);
                                EventBus.getDefault().post(eventMsg);
                            }
                            else{
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            }
                            finish();
                        }
                    }
                    else {
                        // Any unsuccessful status closes the screen after the message. A parsed
                        // error body is preferred over the generic text.
                        if(response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            finish();
                        }
                        else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }
                    }
                }
                @Override
                public void onFailure(Call<PhasesGuidelineTitleDetailResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        }
        catch (Exception ex){
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class ViewHolder {

        TextView add_question;
        RecyclerView project_list;
        ImageView type_img;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        LinearLayout progressbar;
        LinearLayout buttons_row;
        Button ok_btn;
        Button cancel_btn;
        RichEditor editor;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;

        ViewHolder(Activity context) {

            // bContext is set only here, so the holder must be built before anything that reads
            // bContext, including UpdateViewAccordingly and every message box.
            bContext = context;

            add_question = (TextView) findViewById(R.id.add_question);
            add_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            project_list = (RecyclerView) findViewById(R.id.project_list);
            // use a linear layout manager
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            // The list's own size does not depend on its content, which lets the RecyclerView skip
            // relayout when the rows change.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsPlatformLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            // Hide the keyboard when the list is scrolled.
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

            type_img = (ImageView) findViewById(R.id.type_img);

            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);

            progressbar = (LinearLayout) findViewById(R.id.progressbar);

            buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton)findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // The back arrow is flipped for Arabic so that it points the right way in a
            // right-to-left layout.
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = (TextView)findViewById(R.id.tvToolbarTitle);

            ok_btn = (Button) findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<PhasesGuidelineTitleDAO> allQuestions = new ArrayList<>();
                    // Rows with a null or empty name are skipped. If none are left, or the adapter
                    // has no rows, the user is asked for a title and nothing is sent.
                    if(questionsAdapter != null && questionsAdapter.getAllItemList() != null && questionsAdapter.getAllItemList().size() > 0){
                        for(CreateGuidelineTitleDAO ques : questionsAdapter.getAllItemList()){
                            if(ques.getName() != null && ques.getName().length() > 0){
                                PhasesGuidelineTitleDAO aQues = new PhasesGuidelineTitleDAO();
                                aQues.setTitle(ques.getName());
                                aQues.setSubTitle(ques.getSubname());
                                aQues.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                aQues.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                aQues.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                // In edit mode the guideline id is copied from the incoming
                                // question, so the server updates that record rather than creating
                                // a new one.
                                if(mQuestion != null){
                                    aQues.setGuidelineId(mQuestion.getGuidelineId());
                                }
                                allQuestions.add(aQues);
                            }
                        }
                        if(allQuestions.isEmpty()) {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_title), bContext);
                        }
                        else if(mQuestion != null) {
                            AddUpdateDocument(null, allQuestions.get(0));
                        }
                        else {
                            AddUpdateDocument(allQuestions, null);
                        }
                    }
                    else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_title), bContext);
                    }
                }
            });
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            editor = (RichEditor) findViewById(R.id.editor);
            // The editor's look is set once here, and the formatting buttons below each apply one
            // command to the current selection.
            editor.setEditorFontSize(12);
            editor.setPadding(0,10,20,10);
            editor.setFocusable(true);
            editor.setTooltipText("Detail");
            // The colour is parsed from a hex string; an invalid string would throw while the
            // screen is being built.
            editor.setEditorFontColor(Color.parseColor("#2b3443"));

            findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.undo();
                }
            });

            findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.redo();
                }
            });

            findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setBold();
                }
            });

            findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setItalic();
                }
            });

            findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setStrikeThrough();
                }
            });

            findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setUnderline();
                }
            });


            // Heading levels run from 1 to 6, one button per level.
            findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setHeading(1);
                }
            });


            findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setHeading(2);
                }
            });


            findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setHeading(3);
                }
            });

            findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setHeading(4);
                }
            });


            findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setHeading(5);
                }
            });


            findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setHeading(6);
                }
            });

            findViewById(R.id.action_indent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setIndent();
                }
            });
            findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setOutdent();
                }
            });


            findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setAlignLeft();
                }
            });

            findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setAlignCenter();
                }
            });


            findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setAlignRight();
                }
            });


            findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setBullets();
                }
            });


            findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setNumbers();
                }
            });


            findViewById(R.id.action_insert_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.insertImage("https://attachments.office.net/owa/jdoe%40sample-company.example/service.svc/s/GetFileAttachment?id=ATTACHMENT_ID&X-OWA-CANARY=OWA_CANARY&token=ACCESS_TOKEN&owa=outlook.office.com&isImagePreview=True",
                            "dachshund");
                }
            });

            findViewById(R.id.action_insert_link).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.insertLink("http://www.sample-company.example", "SAMPLE COMPANY");
                }
            });

            findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.insertTodo();
                }
            });
        }
    }

    public void AddItemToProjectPhaseSectionItem(AddItemToPhaseSectionPost phaseSection) {
        // The loader is started again here, but the success path below never stops it; it ends
        // only when the screen finishes.
        start_loader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = apiService.AddItemToProjectPhaseSectionItem(phaseSection);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // Without a looper argument, the handler posts to the looper of the
                        // calling thread. The event and finish run 500 ms after a successful
                        // response, and only when Wi-Fi is connected. Otherwise the screen stays
                        // open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    PhaseEventMessage eventMsg = new PhaseEventMessage();
                                    eventMsg.setReloadPhases(true);
                                    eventMsg.setReloadGuidelineTitles(true);
                                    eventMsg.setReloadSections(true);
                                    EventBus.getDefault().post(eventMsg);
                                    finish();
                                }
                            }
                        }, 500);
                    } else {
                        stop_laoder();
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
        }
        catch (Exception ex){
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
            finish();
        }
    }

    public void AddItemToEntityItem(List<AddItemToEntityPost> association) {
        start_loader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = apiService.AddModuleAssociation(association);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // This follows the same delayed rule as the section call: there is a 500
                        // ms wait, and the screen posts and finishes only when Wi-Fi is connected.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    PhaseEventMessage eventMsg = new PhaseEventMessage();
                                    // This method is called only for entity-like phases, so in
                                    // practice only guideline titles are reloaded here.
                                    if(!mPhase.isBehaveLikeEntity()){
                                        eventMsg.setReloadSections(true);
                                        eventMsg.setReloadPhases(true);
                                    }
                                    eventMsg.setReloadGuidelineTitles(true);
                                    EventBus.getDefault().post(eventMsg);
                                    finish();
                                }
                            }
                        }, 500);
                    } else {
                        stop_laoder();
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
        }
        catch (Exception ex){
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
            finish();
        }
    }
}
