/*
 * Lets a user create several questions, or edit one existing question, inside a project phase
 * section, saves them through the project REST API, and links new ones to their section or to a
 * parent entity. onCreate reads the project, phase, section and optional question from the intent.
 * UpdateViewAccordingly then picks create or edit mode by whether a question was passed, and seeds
 * the adapter with one row. The OK button turns non-empty rows into POST models and calls
 * AddUpdateDocument; for new questions its success callback chains into
 * AddItemToProjectPhaseSectionItem or AddItemToEntityItem, and each finishing path posts a
 * PhaseEventMessage with reload flags before closing the screen. A requirement or deliverable
 * chosen in a separate picker arrives through an EventBus subscriber and is kept in
 * entitySelection_, which the link step reads.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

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
import com.lormetra.exceedersprojectslib.projectactivities.bugs.BugSelectionProReqDelActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.CreateQuestionsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToEntityPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CreateQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddQuestionsActivity extends LocalizationActivity {

    /**
     * Created in onCreate right after setContentView; its constructor binds every view and also
     * assigns bContext, so it must run before anything that reads bContext.
     */
    ViewHolder holder;
    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    /**
     * Assigned only by the ViewHolder constructor, to this activity; used as the context for
     * strings, dialogs, Retrofit and the adapter.
     */
    Activity bContext;
    /**
     * Handed to CreateQuestionsAdapter; its handleMessage only calls super, so any message sent to
     * it is not acted on here.
     */
    Handler mHandler;
    /**
     * Stays null until onCreate fetches it after the holder is built; the scroll listener that
     * uses it only fires once the user scrolls, by which time it is set.
     */
    InputMethodManager imm = null;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    /**
     * Non-null only when the intent carried an existing question; it selects edit mode in
     * UpdateViewAccordingly, in the OK handler and in AddUpdateDocument.
     */
    PhasesQuestionsDAO mQuestion;
    List<String> formats = new ArrayList<>();
    /**
     * Requirement or deliverable picked in the selection screen, filled by the EventBus
     * subscriber; while null, new questions are linked to the phase and section instead.
     */
    EntityBugCreateDAO entitySelection_ = null;

    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags and the optional theme style are in place
        // before the layout is inflated; a ThemeId of zero or below means no style override.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_qusetions);
        // The constructor hides the toolbar, scroll view, shadow and button row; they are shown
        // again below once the extras have been read.
        holder = new ViewHolder(AddQuestionsActivity.this);
        Bundle bundle = getIntent().getExtras();

        // Without extras every model field stays null and UpdateViewAccordingly falls into create
        // mode.
        if (bundle != null) {
            mProject = (ProjectsDAO) bundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) bundle.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) bundle.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mQuestion = (PhasesQuestionsDAO) bundle.getSerializable(PhasesQuestionsDAO.BUNDLE_KEY);
        }

        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Bound to the main looper so anything posted to it runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        // Must run after the holder and handler exist, since it builds the adapter with both; it
        // sets add_question visible in create mode, which is why the permission check comes after
        // it and can hide the button again.
        UpdateViewAccordingly();

        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_docs") == false) {
            holder.add_question.setVisibility(View.GONE);
        }

        // Opens the picker with request code 5; a phase module of "Scopes" is sent as type
        // "requirement", and any other module name is passed through unchanged.
        holder.bugEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bContext, BugSelectionProReqDelActivity.class);
                Bundle bundle = new Bundle();

                String type = mPhase.getBehaveLikeModule();
                if (type.equals("Scopes")) {
                    type = "requirement";
                }
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putString("type_selection", type);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
            }
        });
    }

    /**
     * Built in UpdateViewAccordingly and replaced each time it runs; the add button and OK handler
     * read its rows, so both skip their work while it is null.
     */
    private CreateQuestionsAdapter questionsAdapter;

    public void UpdateViewAccordingly() {
        // The requirement-or-deliverable field is revealed only for a Scopes phase in create mode,
        // the same case in which the OK handler insists on a selection.
        if (mPhase != null && mPhase.getBehaveLikeModule() != null && mPhase.getBehaveLikeModule().equals("Scopes") && mQuestion == null) {
            holder.bugEntityLebel.setVisibility(View.VISIBLE);
        }
        // Edit mode: one row pre-filled with the question's id and title, update wording on the
        // title and button, and no add button because only the first row is ever sent.
        if (mQuestion != null) {
            List<CreateQuestionsDAO> items = new ArrayList<>();
            CreateQuestionsDAO item = new CreateQuestionsDAO();
            item.setId(mQuestion.getQuestionId());
            item.setName(mQuestion.getTitle());
            item.setActive(true);
            item.setCanDelete(true);
            item.setCanEdit(true);
            items.add(item);

            questionsAdapter = new CreateQuestionsAdapter(items, bContext, mHandler, mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_question));
            holder.ok_btn.setText(bContext.getString(R.string.update));
            holder.add_question.setVisibility(View.GONE);
        } else {
            // Create mode: a single blank row with id 0, which the user can extend through
            // add_question.
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_question));
            holder.ok_btn.setText(bContext.getString(R.string.create));

            List<CreateQuestionsDAO> items = new ArrayList<>();
            CreateQuestionsDAO item = new CreateQuestionsDAO();
            item.setId(0);
            item.setName("");
            item.setActive(true);
            item.setCanDelete(true);
            item.setCanEdit(true);
            items.add(item);

            questionsAdapter = new CreateQuestionsAdapter(items, bContext, mHandler, mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();
            holder.add_question.setVisibility(View.VISIBLE);
        }

    }

    /**
     * applyStyle with force true lets this style's attributes override those already in the theme.
     */
    public void SetTheme(int nId) {
        getTheme().applyStyle(nId, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and above, transparent status bar; with drawBehindStatusBar true the content is
     * also laid out behind it, otherwise only the colour and the system-bar background flag are
     * applied.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Binds views and wires every click and scroll listener in its constructor; as an inner class
     * it writes straight into the activity's fields (bContext, mProjectsPlatformLayout) and reads
     * questionsAdapter, holder and mPhase when its listeners fire.
     */
    private class ViewHolder {
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        Button ok_btn, cancel_btn;
        RecyclerView project_list;
        ImageView type_img;
        NestedScrollView nested_scroll_view;
        LinearLayout progressbar, buttons_row;
        TextView add_question;
        View top_shadow_layout;
        TextInputEditText bugEntity;
        TextInputLayout bugEntityLebel;

        ViewHolder(final Activity activity) {
            bContext = activity;

            add_question = (TextView) findViewById(R.id.add_question);
            add_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter is created only after this constructor returns, hence the guard;
                    // each tap appends a blank, editable, deletable row with id 0.
                    if (questionsAdapter != null) {
                        CreateQuestionsDAO itemDAO = new CreateQuestionsDAO();
                        itemDAO.setId(0);
                        itemDAO.setName("");
                        itemDAO.setActive(true);
                        itemDAO.setCanDelete(true);
                        itemDAO.setCanEdit(true);
                        questionsAdapter.AddNew(itemDAO);
                    }
                }
            });
            project_list = (RecyclerView) findViewById(R.id.project_list);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            // Fixed size tells the RecyclerView that adapter changes do not alter its own bounds,
            // so it can skip re-measuring itself.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsPlatformLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Every scroll state change, including the start of a drag, hides the soft
                    // keyboard for the list's window.
                    if (recyclerView != null) {
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }

                }
            });

            type_img = (ImageView) findViewById(R.id.type_img);
            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            // Hidden here and shown again in onCreate once the intent extras have been read.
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
            // For the Arabic language code the back arrow is turned 180 degrees so it points the
            // other way in a right-to-left layout.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }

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
                    // A Scopes phase in create mode cannot be saved until a requirement or
                    // deliverable is picked, judged only by whether the display field holds any
                    // text.
                    if (mPhase != null && mPhase.getBehaveLikeModule() != null && mPhase.getBehaveLikeModule().equals("Scopes") && mQuestion == null && holder.bugEntity.getText().toString().length() == 0) {
                        ProjectsShared.getInstance().messageBox("Please provide Requirement or Deliverable", bContext);
                    } else {

                        // Rows with a null or empty name are dropped; rows "A", "" and "B" give
                        // two POST models. Each carries the current user's id and full name and a
                        // timestamp made by appending "Z" to GetCurrentDateTime's string.
                        List<PhasesQuestionPOST> add_items = new ArrayList<>();
                        if (questionsAdapter != null && questionsAdapter.getAllItemList() != null && questionsAdapter.getAllItemList().size() > 0) {
                            for (CreateQuestionsDAO item : questionsAdapter.getAllItemList()) {
                                if (item.getName() != null && item.getName().length() > 0) {
                                    PhasesQuestionPOST item_add = new PhasesQuestionPOST();
                                    item_add.setTitle(item.getName());
                                    item_add.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    item_add.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    item_add.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    // In edit mode the existing question id is attached to the
                                    // model.
                                    if (mQuestion != null) {
                                        item_add.setQuestionId(mQuestion.getQuestionId());
                                    }
                                    add_items.add(item_add);
                                }
                            }
                            // Edit mode sends only the first non-empty row as a single object;
                            // create mode sends the whole list. Both show the same prompt when no
                            // row has text.
                            if (mQuestion != null) {
                                if (add_items.size() > 0) {
                                    AddUpdateDocument(null, add_items.get(0));
                                } else {
                                    ProjectsShared.getInstance().messageBox("Please provide questions", bContext);
                                }
                            } else if (add_items.size() > 0) {
                                AddUpdateDocument(add_items, null);
                            } else {
                                ProjectsShared.getInstance().messageBox("Please provide questions", bContext);
                            }

                        } else {
                            ProjectsShared.getInstance().messageBox("Please provide questions", bContext);
                        }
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
            bugEntity = (TextInputEditText) findViewById(R.id.bugEntity);
            bugEntityLebel = (TextInputLayout) findViewById(R.id.bugEntityLebel);

        }

    }


    /**
     * Shows the full-screen progress layout; each network method starts it and its callbacks hide
     * it.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Which endpoint is called depends on the activity field mQuestion, not on which argument is
     * null: edit sends mQuestion_ through EditQuestion, create sends model through AddQuestion.
     * The response result holds the saved question ids, and for new questions those ids feed the
     * follow-up link call.
     */
    public void AddUpdateDocument(final List<PhasesQuestionPOST> model, PhasesQuestionPOST mQuestion_) {
        start_loader();
        try {
            ProjectAPI mProjects = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<PhasesQuestionDetailResponseDAO> JsonResult = null;
            if (mQuestion != null) {
                JsonResult = mProjects.EditQuestion(mQuestion_);
            } else {
                JsonResult = mProjects.AddQuestion(model);
            }

            // The loader is stopped first in both callbacks; the link methods called from here
            // start it again for their own request.
            JsonResult.enqueue(new Callback<PhasesQuestionDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesQuestionDetailResponseDAO> call, Response<PhasesQuestionDetailResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // A non-null result list counts as success; a successful HTTP status with
                        // no body or no result goes to the else branch further down.
                        if (response.body() != null && response.body().getResult() != null) {
                            // Editing needs no link step: reload flags are posted and the screen
                            // closes. Phases and sections are flagged for reload only when the
                            // phase does not behave like an entity.
                            if (mQuestion != null) {
                                PhaseEventMessage notify = new PhaseEventMessage();
                                if (mPhase.isBehaveLikeEntity() == false) {
                                    notify.setReloadPhases(true);
                                    notify.setReloadSections(true);
                                }
                                notify.setReloadQuestions(true);
                                EventBus.getDefault().post(notify);
                                finish();
                            } else {
                                // New questions in a normal phase are linked to the section in a
                                // single request that carries every returned id.
                                if (mPhase.isBehaveLikeEntity() == false) {
                                    AddItemToPhaseSectionPost model = new AddItemToPhaseSectionPost();
                                    // A picked requirement or deliverable supplies the id and
                                    // module name, and a selection of any other type sets neither;
                                    // with no selection, the phase id is used and the module name
                                    // is the section title.
                                    if (entitySelection_ != null) {
                                        if (entitySelection_.getSelectioType() != null && entitySelection_.getSelectioType().equals("requirement")) {
                                            model.setProjectPhaseId(entitySelection_.getmRequirement().getRequirementId());
                                            model.setModule("Requirements");
                                        } else if (entitySelection_.getSelectioType() != null && entitySelection_.getSelectioType().equals("deliverable")) {
                                            model.setProjectPhaseId(entitySelection_.getmDeliverable().getDeliverableId());
                                            model.setModule("Deliverables");
                                        }
                                    } else {
                                        model.setProjectPhaseId(mPhase.getProjectPhaseId());
                                        model.setModule(mSection.getPhaseSectionTitle());
                                    }

                                    model.setPhaseSectionId(mSection.getPhaseSectionId());
                                    model.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
                                    // The whole id list from the save response is passed as the
                                    // associated entities.
                                    model.setAssociatedEntityId(response.body().getResult());
                                    model.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    model.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    model.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    AddItemToProjectPhaseSectionItem(model);
                                } else {
                                    // For an entity-like phase, one association record is built
                                    // per returned id, with the new question as child and the
                                    // picked requirement or deliverable, or else the phase under
                                    // its module name, as parent. An empty id list makes no call
                                    // and leaves the screen open.
                                    List<AddItemToEntityPost> records = new ArrayList<>();
                                    if (response.body().getResult().size() > 0) {
                                        for (Integer item_id : response.body().getResult()) {
                                            AddItemToEntityPost mAssoc = new AddItemToEntityPost();
                                            mAssoc.setChildId(item_id);

                                            if (entitySelection_ != null) {
                                                if (entitySelection_.getSelectioType() != null && entitySelection_.getSelectioType().equals("requirement")) {
                                                    mAssoc.setParentId(entitySelection_.getmRequirement().getRequirementId());
                                                    mAssoc.setModuleParent("Requirements");
                                                } else if (entitySelection_.getSelectioType() != null && entitySelection_.getSelectioType().equals("deliverable")) {
                                                    mAssoc.setParentId(entitySelection_.getmDeliverable().getDeliverableId());
                                                    mAssoc.setModuleParent("Deliverables");
                                                }
                                            } else {
                                                mAssoc.setParentId(mPhase.getProjectPhaseId());
                                                mAssoc.setModuleParent(mPhase.getBehaveLikeModule());
                                            }

                                            // The child side is always named by the section title,
                                            // whichever parent was chosen.
                                            mAssoc.setModuleChild(mSection.getPhaseSectionTitle());
                                            records.add(mAssoc);
                                        }
                                        if (records.size() > 0) {
                                            AddItemToEntityItem(records);
                                        } else {
                                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                            finish();
                                        }
                                    }
                                }
                            }

                        } else {
                            // Successful status without a result: edit mode still requests a full
                            // reload, create mode shows an error; both then close the screen.
                            if (mQuestion != null) {
                                PhaseEventMessage notify = new PhaseEventMessage();
                                notify.setReloadPhases(true);
                                notify.setReloadSections(true);
                                notify.setReloadQuestions(true);
                                EventBus.getDefault().post(notify);
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            }
                            finish();
                        }
                    } else {
                        // Error status: the error body goes to ErrorHandling when present,
                        // otherwise a generic message is shown; the screen closes either way.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            finish();
                        } else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }
                    }

                }

                // Network or conversion failure: generic message, then the screen closes.
                public void onFailure(Call<PhasesQuestionDetailResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    finish();
                }
            });


        } catch (Exception ex) {
            // Any exception while building or enqueueing the call is reported as an upload failure
            // and closes the screen.
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }

    }

    /**
     * The picker's result intent is not read here; the chosen entity reaches this activity through
     * the EventMessage subscriber below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Sends the section link built in AddUpdateDocument. On success it waits 500 ms, then, only if
     * Wi-Fi is connected, posts a reload of phases, sections and questions and closes; otherwise
     * the screen stays open. A failed status or network error only hides the loader, without a
     * message.
     */
    public void AddItemToProjectPhaseSectionItem(final AddItemToPhaseSectionPost model) {
        start_loader();
        try {
            ProjectAPI mProjects = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> JsonResult = mProjects.AddItemToProjectPhaseSectionItem(model);

            JsonResult.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // new Handler() binds to the looper of the thread running this callback;
                        // Retrofit on Android delivers callbacks on the main thread, so the
                        // delayed runnable runs there as well.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    PhaseEventMessage notify = new PhaseEventMessage();
                                    notify.setReloadPhases(true);
                                    notify.setReloadQuestions(true);
                                    notify.setReloadSections(true);
                                    EventBus.getDefault().post(notify);
                                    finish();
                                }
                            }
                        }, 500);

                    } else {
                        stop_laoder();
                    }
                }

                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Same flow as the section link, but posts the association records through
     * AddModuleAssociation and sets the phase and section reload flags only for phases that do not
     * behave like entities.
     */
    public void AddItemToEntityItem(final List<AddItemToEntityPost> model) {
        start_loader();
        try {
            ProjectAPI mProjects = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> JsonResult = mProjects.AddModuleAssociation(model);

            JsonResult.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    PhaseEventMessage notify = new PhaseEventMessage();
                                    if (mPhase.isBehaveLikeEntity() == false) {
                                        notify.setReloadSections(true);
                                        notify.setReloadPhases(true);
                                    }
                                    notify.setReloadQuestions(true);
                                    EventBus.getDefault().post(notify);
                                    finish();
                                }
                            }
                        }, 500);

                    } else {
                        stop_laoder();
                    }
                }

                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                }
            });

        } catch (Exception ex) {
            stop_laoder();
        }


    }

    /**
     * EventBus's default thread mode calls this on the posting thread, and it touches views. It
     * stores the selection for the later link step, then shows it: the hint is the title-cased
     * type, and the text is the project name, the requirement title, "DV" plus the deliverable id
     * (42 gives "DV42") or "IS-" plus the roadblock id (7 gives "IS-7").
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        try {
            entitySelection_ = event.getSelectionBugEntity();
            if (entitySelection_ != null) {
                holder.bugEntityLebel.setHint(ProjectsShared.getInstance().toTitleCase(entitySelection_.getSelectioType()));
                // A null type or nested object throws here and is swallowed; entitySelection_ has
                // already been replaced by then, while the text field keeps its old value.
                if (entitySelection_.getSelectioType().equals("project")) {
                    holder.bugEntity.setText(entitySelection_.getmProject().getProjectName());
                } else if (entitySelection_.getSelectioType().equals("requirement")) {
                    holder.bugEntity.setText(entitySelection_.getmRequirement().getTitle());
                } else if (entitySelection_.getSelectioType().equals("deliverable")) {
                    String deliverableName = "DV" + entitySelection_.getmDeliverable().getDeliverableId();
                    holder.bugEntity.setText(deliverableName);
                } else if (entitySelection_.getSelectioType().equals("roadblock")) {
                    String roadblockName = "IS-" + entitySelection_.getmRoadBlock().getRoadBlockId();
                    holder.bugEntity.setText(roadblockName);
                }
            }

        } catch (Exception ex) {
        }

    }

    /**
     * Unregistering only in onDestroy keeps the activity subscribed while the picker covers it, so
     * a selection posted then still arrives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after the picker closes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
