/*
 * Runs a screen that creates phase questions, or edits one, along with an optional answer text.
 * onCreate reads the project, phase, section, question and answer from the intent extras, and a
 * non-null question puts every later step into edit mode. The OK button turns the adapter's titled
 * rows into posts for AddUpdateDocument. In create mode its result is linked to the phase section
 * or to a parent entity, and any typed answer is then saved through AddUpdateAnswer. On success a
 * PhaseEventMessage goes out on EventBus, and the screen either closes or, when isRelease is
 * ticked, clears the form for another entry.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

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
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddAnswersPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToEntityPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CreateQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsAnswersDAO;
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
import retrofit2.Retrofit;

public class AddQuestionsWithAnswerActivity extends LocalizationActivity {

    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    /**
     * Set to this activity by the ViewHolder constructor, so it stays null until holder is built;
     * every string lookup, dialog and Retrofit call below goes through it.
     */
    Activity bContext;
    /**
     * Fetched in onCreate after holder is built; only the list's scroll listener uses it, and that
     * listener can fire only once scrolling starts, which is after this assignment.
     */
    InputMethodManager imm = null;
    /**
     * Main-looper handler handed to CreateQuestionsAdapter; handleMessage adds nothing to the
     * default handling, so messages sent to it have no effect in this class.
     */
    Handler mHandler;
    List<String> formats = new ArrayList<>();
    ViewHolder holder;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    /**
     * Parent entity chosen on the picker screen, filled by the EventBus subscriber. Null means the
     * questions attach to the phase itself. It is set back to null whenever the form is cleared
     * for another entry.
     */
    EntityBugCreateDAO entitySelection_ = null;
    /**
     * Question being edited; null means create mode. UpdateViewAccordingly, the OK button,
     * AddUpdateDocument and its callback all branch on it.
     */
    PhasesQuestionsDAO mQuestion;

    /**
     * Stored answer of the edited question, if any. When set, the answer box starts with its text
     * and AddUpdateAnswer calls EditAnswer with its id instead of AddAnswer.
     */
    PhasesQuestionsAnswersDAO mAnwer;
    /**
     * First id from the question call's result, starting at 0. A new answer is attached to this
     * id, and it names the question to expand after saving. Example: a result of [41, 42] gives
     * 41.
     */
    private Integer mQuestionId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window exists once the activity is attached, so the status bar can be changed before
        // super.onCreate.
        changeStatusBarColor(true);
        // applyStyle with force true lays ThemeId's attributes over the current theme, so it must
        // come before setContentView for the inflated views to pick them up; a ThemeId of 0 or
        // below keeps the declared theme.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_qusetions_with_answer);

        // Built right after setContentView: the constructor looks up the views and assigns
        // bContext, which UpdateViewAccordingly and every listener depend on.
        holder = new ViewHolder(AddQuestionsWithAnswerActivity.this);
        Bundle extras = getIntent().getExtras();
        // Without extras all five DAOs stay null and the screen opens in create mode.
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) extras.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) extras.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mQuestion = (PhasesQuestionsDAO) extras.getSerializable(PhasesQuestionsDAO.BUNDLE_KEY);
            mAnwer =  (PhasesQuestionsAnswersDAO) extras.getSerializable(PhasesQuestionsAnswersDAO.BUNDLE_KEY);
        }
        // The ViewHolder constructor hid these four parts; they are shown once the extras have
        // been read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }
        };
        // Must follow the extras read, since it picks create or edit mode from mQuestion.
        UpdateViewAccordingly();

        // Hides the button that appends more question rows when the user lacks the add_req_docs
        // right on this project.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_docs")) {
            holder.add_question.setVisibility(View.GONE);

        }

        holder.bugEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the entity picker with request code 5, passing the project and the module
                // to choose from. Example: a phase whose module is Scopes sends type_selection
                // requirement; any other module name is sent unchanged.
                Intent intent = new Intent(bContext, BugSelectionProReqDelActivity.class);
                Bundle bundle = new Bundle();
                String selectionfor = mPhase.getBehaveLikeModule();
                if(selectionfor.equals("Scopes")){
                    selectionfor = "requirement";
                }

                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putString("type_selection", selectionfor);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);

            }
        });

    }





    /**
     * Fills the question list for the current mode. In edit mode the list has one row prefilled
     * with the question's id and title, the answer box gets mAnwer's text and the add button is
     * hidden. In create mode there is one blank row with id 0. It also runs when the form resets
     * after a save, so it always replaces questionsAdapter with a new adapter.
     */
    public void UpdateViewAccordingly() {
        // The nested ifs guard only the next statement. A Scopes phase shows the entity field,
        // which the OK button then requires, while other phases keep the field's layout
        // visibility.
        if(mPhase!=null)
        if(mPhase.getBehaveLikeModule()!=null)
        if(mPhase.getBehaveLikeModule().equals("Scopes"))
         holder.bugEntityLebel.setVisibility(View.VISIBLE);
        if (mQuestion != null) {
            List<CreateQuestionsDAO> cList = new ArrayList<>();
            CreateQuestionsDAO c = new CreateQuestionsDAO();
            c.setId(mQuestion.getQuestionId());
            c.setName(mQuestion.getTitle());
            c.setActive(true);
            c.setCanDelete(true);
            c.setCanEdit(true);
            cList.add(c);
            if(mAnwer!=null){
                holder.description_input.setText(mAnwer.getAnswer());
            }

            questionsAdapter = new CreateQuestionsAdapter(cList, bContext, mHandler, mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_question));
            holder.ok_btn.setText(bContext.getString(R.string.update));
            holder.add_question.setVisibility(View.GONE);
        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_question));
            holder.ok_btn.setText(bContext.getString(R.string.create));
            List<CreateQuestionsDAO> cList = new ArrayList<>();
            CreateQuestionsDAO c = new CreateQuestionsDAO();
            c.setId(0);
            c.setName("");
            c.setActive(true);
            c.setCanDelete(true);
            c.setCanEdit(true);
            cList.add(c);
            questionsAdapter = new CreateQuestionsAdapter(cList, bContext, mHandler, mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();
            // Same permission check as onCreate, repeated because this method also runs when the
            // form is reset.
            holder.add_question.setVisibility(ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_docs") ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Forces the given style's attributes onto this activity's current theme.
     */
    public void SetTheme(int theme) {
        this.getTheme().applyStyle(theme, true);
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and above makes the status bar transparent and lets it draw its own background.
     * With drawBehindStatusBar the layout also extends under it with stable insets.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if(drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }




    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Returns the first non-empty row title in adapter order, or an empty string when there is no
     * adapter or no titled row. Example: rows "", "Scope?", "Later" give "Scope?". Used as the
     * title of the question to expand after an answer is saved.
     */
    private String firstQuestionTitle() {
        if (questionsAdapter != null && questionsAdapter.getAllItemList() != null)
            for (CreateQuestionsDAO o : questionsAdapter.getAllItemList())
                if (o.getName() != null && o.getName().length() > 0)
                    return o.getName();
        return "";
    }
    /**
     * Sends the question call: in edit mode the single mDocument goes to EditQuestion, in create
     * mode the whole mDocuments list goes to AddQuestion, so the caller passes null for the unused
     * argument. The response result is a list of ids, and its first entry becomes mQuestionId.
     */
    public void AddUpdateDocument( List<PhasesQuestionPOST> mDocuments, PhasesQuestionPOST mDocument) {
        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<PhasesQuestionDetailResponseDAO> call = null;
            if(mQuestion!=null) {

                call = api.EditQuestion(mDocument);
            }
            else
            {
                call = api.AddQuestion(mDocuments);
            }
            call.enqueue(new Callback<PhasesQuestionDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesQuestionDetailResponseDAO> call, Response<PhasesQuestionDetailResponseDAO> response) {
                    // Stopped first because each follow-up call starts the loader again.
                    stop_laoder();

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            // Only the first id is kept, even when several questions were created;
                            // it is the one the answer gets attached to.
                            mQuestionId = response.body().getResult().get(0);
                            // Create mode: the new questions still need linking before any answer
                            // is sent.
                            if(mQuestion==null){
                                // Phases that do not behave like an entity get one section-item
                                // record, which carries the whole id list as its associated entity
                                // ids.
                                if(!mPhase.isBehaveLikeEntity()) {
                                    AddItemToPhaseSectionPost added = new AddItemToPhaseSectionPost();
                                    // A picked requirement or deliverable becomes the parent id
                                    // and module, for example requirement 7 gives id 7 and module
                                    // Requirements. Any other picked type, such as project or
                                    // roadblock, leaves both unset. With no pick, the phase id is
                                    // the parent and the section title serves as the module.
                                    if (entitySelection_ != null) {
                                        if (entitySelection_.getSelectioType() != null) {
                                            if (entitySelection_.getSelectioType().equals("requirement")) {
                                                added.setProjectPhaseId(entitySelection_.getmRequirement().getRequirementId());
                                                added.setModule("Requirements");
                                            } else if (entitySelection_.getSelectioType().equals("deliverable")) {
                                                added.setProjectPhaseId(entitySelection_.getmDeliverable().getDeliverableId());
                                                added.setModule("Deliverables");
                                            }
                                        }
                                    }
                                    else {
                                        added.setProjectPhaseId(mPhase.getProjectPhaseId());
                                        added.setModule(mSection.getPhaseSectionTitle());

                                    }
                                    // Section id and title are set in every case, so mSection has
                                    // to be present in create mode.
                                    added.setPhaseSectionId(mSection.getPhaseSectionId());
                                    added.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
                                    added.setAssociatedEntityId(response.body().getResult());
                                    added.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    added.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    added.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    AddItemToProjectPhaseSectionItem(added);
                                }
                                else{
                                    // Entity-like phases get one association per created id.
                                    // Example: a result of [41, 42] with deliverable 9 picked
                                    // produces two posts, children 41 and 42, parent 9 with module
                                    // Deliverables, and the section title as child module.
                                    List<AddItemToEntityPost> mItemToEntityPosts = new ArrayList<>();
                                    if (response.body().getResult().size() > 0) {
                                        for (Integer id : response.body().getResult()) {
                                            AddItemToEntityPost mItemToEntityPost = new AddItemToEntityPost();
                                            mItemToEntityPost.setChildId(id);
                                            if (entitySelection_ != null) {
                                                if (entitySelection_.getSelectioType() != null) {
                                                    if (entitySelection_.getSelectioType().equals("requirement")) {
                                                        mItemToEntityPost.setParentId(entitySelection_.getmRequirement().getRequirementId());
                                                        mItemToEntityPost.setModuleParent("Requirements");
                                                    } else if (entitySelection_.getSelectioType().equals("deliverable")) {
                                                        mItemToEntityPost.setParentId(entitySelection_.getmDeliverable().getDeliverableId());
                                                        mItemToEntityPost.setModuleParent("Deliverables");

                                                    }
                                                }
                                            }
                                            else
                                                    {
                                                mItemToEntityPost.setParentId(mPhase.getProjectPhaseId());
                                                mItemToEntityPost.setModuleParent(mPhase.getBehaveLikeModule());

                                            }
                                            mItemToEntityPost.setModuleChild(mSection.getPhaseSectionTitle());
                                            mItemToEntityPosts.add(mItemToEntityPost);

                                        }
                                        if (mItemToEntityPosts.size() > 0)
                                            AddItemToEntityItem(mItemToEntityPosts);
                                        else {
                                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                            finish();
                                        }
                                    }
                                }

                            }
                            else {
                                // In edit mode a changed answer is sent next; otherwise a
                                // successful result ends the screen here. The association call
                                // runs only after a create.
                                String descirition = holder.description_input.getText().toString();
                                // Example: changing a stored answer "Yes" to "No" sends an update
                                // carrying mAnwer's id, while leaving "Yes" or clearing the box
                                // skips the call. With no stored answer, any non-empty text is
                                // added as a new answer.
                                if (descirition.length() > 0 && (mAnwer == null || !descirition.equals(mAnwer.getAnswer()))) {
                                    AddAnswersPost mDocumentUpload = new AddAnswersPost();
                                    mDocumentUpload.setQuestionId(mQuestion.getQuestionId());
                                    mDocumentUpload.setAnswer(descirition);
                                    mDocumentUpload.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    mDocumentUpload.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    mDocumentUpload.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    if(mAnwer!=null) {
                                        mDocumentUpload.setAnswerId(mAnwer.getAnswerId());
                                    }
                                    AddUpdateAnswer(mDocumentUpload);
                                    return;
                                }
                                // Entity-like phases reload only questions; other phases also
                                // reload phases and sections.
                                PhaseEventMessage event = new PhaseEventMessage();
                                if(!mPhase.isBehaveLikeEntity()) {
                                    event.setReloadPhases(true);
                                    event.setReloadSections(true);
                                }
                                event.setReloadQuestions(true);
                                EventBus.getDefault().post(event);
                                finish();
                            }
                        } else {
                            // A success without ids counts as done in edit mode and triggers a
                            // full reload. In create mode it shows the generic error instead. Both
                            // close the screen.
                            if(mQuestion!=null){
                                PhaseEventMessage event = new PhaseEventMessage();
                                event.setReloadPhases(true);
                                event.setReloadSections(true);
                                event.setReloadQuestions(true);
                                EventBus.getDefault().post(event);
                            }
                            else
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }
                    } else {
                        // A server error body goes to ErrorHandling; with or without one, the
                        // screen closes.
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
                public void onFailure(Call<PhasesQuestionDetailResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception ex) {
            // Errors thrown while building or queuing the request show upload_failed rather than
            // the generic message.
            stop_laoder();

            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }
    /**
     * Rows being typed. The OK button, the add button and firstQuestionTitle read it; a form reset
     * sets it to null and UpdateViewAccordingly builds a new one.
     */
    private CreateQuestionsAdapter questionsAdapter;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Links created questions to the phase section. Half a second after success, and only when
     * isWifiConnected returns true, it either saves the typed answer against mQuestionId or posts
     * a full reload. With no answer and isRelease ticked it unticks the box and clears the form
     * for one more entry; otherwise it closes the screen.
     */
    public void AddItemToProjectPhaseSectionItem(AddItemToPhaseSectionPost mItemsToEntityPosts) {
        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = api.AddItemToProjectPhaseSectionItem(mItemsToEntityPosts);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // The Handler is built on the callback's thread and uses that thread's
                        // looper; when the Wi-Fi check returns false the runnable ends without any
                        // further call.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    String descirition = "";
                                    if (holder.description_input.getText().toString().length() > 0) {
                                        descirition = holder.description_input.getText().toString();
                                    }
                                    if (descirition.length() > 0 ) {
                                        AddAnswersPost mDocumentUpload = new AddAnswersPost();
                                        // Only the first created question, held in mQuestionId,
                                        // receives the answer even when several titles were sent.
                                        mDocumentUpload.setQuestionId(mQuestionId);
                                        mDocumentUpload.setAnswer(descirition);
                                        mDocumentUpload.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        mDocumentUpload.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                        mDocumentUpload.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                        if(mAnwer!=null) {
                                            mDocumentUpload.setAnswerId(mAnwer.getAnswerId());
                                        }
                                        AddUpdateAnswer(mDocumentUpload);
                                    } else {
                                        PhaseEventMessage event = new PhaseEventMessage();
                                        event.setReloadPhases(true);
                                        event.setReloadQuestions(true);
                                        event.setReloadSections(true);
                                        EventBus.getDefault().post(event);

                                        // The reset clears only rows and entity because the answer
                                        // box is already empty on this branch; unlike
                                        // AddUpdateAnswer, it also unticks isRelease and shows the
                                        // not-selected icon.
                                        if((boolean)holder.isRelease.getTag()){
                                            holder.isRelease.setTag(false);
                                            holder.isRelease.setBackground(null);
                                            holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                                if (questionsAdapter != null) {
                                                    questionsAdapter.ClearAll();
                                                }
                                            questionsAdapter =null;
                                            holder.bugEntity.setText("");
                                            entitySelection_=null;
                                            UpdateViewAccordingly();
                                        }else {
                                            finish();
                                        }
                                    }

                                }
                            }
                        }, 500);
                    }
                    else {
                        // A rejected call reports through ErrorHandling or the generic message,
                        // then closes the screen.
                        stop_laoder();
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        } else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        }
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
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }
    /**
     * Posts the parent-child associations for entity-like phases. Its success path mirrors
     * AddItemToProjectPhaseSectionItem, with the same 500 ms delay and Wi-Fi check, but a reset
     * here keeps isRelease ticked. A rejected or failed call only hides the loader: no message is
     * shown and the screen stays open.
     */
    public void AddItemToEntityItem(List<AddItemToEntityPost> mItemsToEntityPosts) {
        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = api.AddModuleAssociation(mItemsToEntityPosts);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    String descirition = "";
                                    if (holder.description_input.getText().toString().length() > 0) {
                                        descirition = holder.description_input.getText().toString();
                                    }

                                    if (descirition.length() > 0 ) {
                                        AddAnswersPost mDocumentUpload = new AddAnswersPost();
                                        mDocumentUpload.setQuestionId(mQuestionId);
                                        mDocumentUpload.setAnswer(descirition);
                                        mDocumentUpload.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        mDocumentUpload.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                        mDocumentUpload.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                        if(mAnwer!=null) {
                                            mDocumentUpload.setAnswerId(mAnwer.getAnswerId());
                                        }
                                        AddUpdateAnswer(mDocumentUpload);
                                    } else {
                                        PhaseEventMessage event = new PhaseEventMessage();
                                        // Reload flags follow the phase kind, as in the question
                                        // callback.
                                        if(!mPhase.isBehaveLikeEntity()){
                                            event.setReloadSections(true);
                                            event.setReloadPhases(true);
                                        }
                                        event.setReloadQuestions(true);
                                        EventBus.getDefault().post(event);
                                        // The tag stays true here, so the next saved batch resets
                                        // the form again.
                                        if((boolean)holder.isRelease.getTag()){
                                            if (questionsAdapter != null) {
                                                questionsAdapter.ClearAll();
                                            }
                                            questionsAdapter =null;
                                            holder.bugEntity.setText("");
                                            entitySelection_=null;
                                            UpdateViewAccordingly();
                                        }else {
                                            finish();
                                        }
                                    }

                                }
                            }
                        }, 500);
                    }
                    else {
                        stop_laoder();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();

                }
            });
        } catch (Exception ex) {
            stop_laoder();

        }
    }

    /**
     * Receives the entity chosen on the picker. The field hint becomes the title-cased type, and
     * the text is a label per type: project name, requirement title, DV plus the deliverable id,
     * or IS- plus the roadblock id. Example: deliverable 12 shows DV12. Any exception is swallowed
     * after entitySelection_ is assigned, so a selection can be stored while the field keeps its
     * old text.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event)
    {
        try {
            entitySelection_ = event.getSelectionBugEntity();
            if (entitySelection_ != null) {

                holder.bugEntityLebel.setHint(ProjectsShared.getInstance().toTitleCase(entitySelection_.getSelectioType()));
                if(entitySelection_.getSelectioType().equals("project")){
                    holder.bugEntity.setText(entitySelection_.getmProject().getProjectName());

                }
                else    if(entitySelection_.getSelectioType().equals("requirement")){
                    holder.bugEntity.setText(entitySelection_.getmRequirement().getTitle());

                } else    if(entitySelection_.getSelectioType().equals("deliverable")){
                    holder.bugEntity.setText("DV"+entitySelection_.getmDeliverable().getDeliverableId());

                }
                else    if(entitySelection_.getSelectioType().equals("roadblock")){
                    holder.bugEntity.setText("IS-"+entitySelection_.getmRoadBlock().getRoadBlockId());

                }
            }
        }
        catch (Exception ex){}


    }
    /*
    ########################################
    ##                                    ##
    ##           EventBus Methods         ##
    ##                                    ##
    ########################################
     */
    @Override
    public void onDestroy() {
        // Unregistering only here, with registration in onStart, keeps the subscriber live while
        // the picker activity covers this one.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, and onStart runs
        // again each time the picker closes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    /**
     * Saves the answer, using EditAnswer when a stored answer exists and AddAnswer otherwise. On a
     * success with a body it posts reload flags plus the question to expand, then either resets
     * the form when isRelease is ticked or closes the screen. A success without a body, or any
     * error, shows a message and closes.
     */
    public void AddUpdateAnswer(AddAnswersPost mDocumentUpload) {
        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call =null;
            // The choice depends only on mAnwer, not on mode, so a new question created from this
            // screen always gets AddAnswer unless an answer came in the extras.
            if(mAnwer!=null){
                call = api.EditAnswer(mDocumentUpload);
            }
            else {
                call = api.AddAnswer(mDocumentUpload);
            }

            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if(response!=null&&response.body()!=null) {

                            PhaseEventMessage event = new PhaseEventMessage();
                            if(!mPhase.isBehaveLikeEntity()) {
                                event.setReloadPhases(true);
                                event.setReloadSections(true);
                            }
                            // mQuestionId starts at 0 and is replaced only by the first result id,
                            // so this block is skipped only when that id was null.
                            if(mQuestionId!=null){
                                PhasesQuestionsDAO mLooper = new PhasesQuestionsDAO();
                                mLooper.setQuestionId(mQuestionId);
                                mLooper.setTitle(firstQuestionTitle());
                                event.setExpanded_question(mLooper);
                            }
                            event.setReloadQuestions(true);
                            EventBus.getDefault().post(event);

                            // This reset also clears the answer box, and it leaves isRelease
                            // ticked for the next entry.
                            if((boolean)holder.isRelease.getTag()){
                                holder.description_input.setText("");
                                if (questionsAdapter != null) {
                                    questionsAdapter.ClearAll();
                                }
                                questionsAdapter =null;
                                holder.bugEntity.setText("");
                                entitySelection_=null;
                                UpdateViewAccordingly();
                            }else {
                                finish();
                            }
                        }
                        else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }
                    }
                    else {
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
     * Looks up and wires all views. The constructor also assigns bContext. The listeners read the
     * outer holder field, which is assigned as soon as the constructor returns and so before any
     * listener can fire.
     */
    private class ViewHolder {
        LinearLayout isRelease_box,progressbar, buttons_row;
        RecyclerView project_list;
        TextInputEditText description_input;
        TextInputLayout projectDescError, bugEntityLebel;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        TextView add_question;
        ImageView type_img,isRelease;
        Toolbar toolbar;
        Button ok_btn, cancel_btn;
        TextInputEditText bugEntity;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        public ViewHolder(Activity mContext) {

            bContext = mContext;
            isRelease_box = findViewById(R.id.isRelease_box);
            description_input = findViewById(R.id.description_input);
            projectDescError = findViewById(R.id.projectDescError);
            add_question = findViewById(R.id.add_question);
            // The hint reads answer while text is present and write_answer when the box is empty.
            description_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (holder.description_input.getText().toString().length() > 0) {
                        holder.projectDescError.setHint(bContext.getString(R.string.answer));
                    } else {
                        holder.projectDescError.setHint(bContext.getString(R.string.write_answer));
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
            // Appends a blank editable row with id 0; does nothing while no adapter exists.
            add_question.setOnClickListener(v -> {
                if (questionsAdapter != null) {
                    CreateQuestionsDAO d = new CreateQuestionsDAO();
                    d.setId(0);
                    d.setName("");
                    d.setActive(true);
                    d.setCanDelete(true);
                    d.setCanEdit(true);
                    questionsAdapter.AddNew(d);
                }
            });
            project_list = findViewById(R.id.project_list);

            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsPlatformLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any change in scroll state hides the soft keyboard.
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
            type_img = findViewById(R.id.type_img);
            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            // These parts are hidden here and shown again in onCreate after the extras are read.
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
            // For Arabic the back arrow is turned around to point the right-to-left way.
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
                ibToolbarBack.setRotation(180);
            }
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
                    // A Scopes phase must have a requirement or deliverable picked before anything
                    // is sent.
                    if(mPhase!=null)
                        if(mPhase.getBehaveLikeModule()!=null)
                            if(mPhase.getBehaveLikeModule().equals("Scopes")){
                                if(holder.bugEntity.getText().toString().length()==0){
                                ProjectsShared.getInstance().messageBox("Please provide Requirement or Deliverable", bContext);
                                return;
                            }
                        }
                    // Rows with a null or empty name are skipped. Example: names "A", "", "B" give
                    // two posts. In edit mode each post is stamped with the edited question's id
                    // and only the first is sent.
                    List<PhasesQuestionPOST> mDocuments = new ArrayList<>();
                    if (questionsAdapter != null) {
                        if (questionsAdapter.getAllItemList() != null && questionsAdapter.getAllItemList().size() > 0) {
                            for (CreateQuestionsDAO o : questionsAdapter.getAllItemList()) {
                                if (o.getName() != null && o.getName().length() > 0) {
                                PhasesQuestionPOST mDocumentUpload = new PhasesQuestionPOST();
                                mDocumentUpload.setTitle(o.getName());

                                mDocumentUpload.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                mDocumentUpload.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                mDocumentUpload.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                if(mQuestion!=null)
                                mDocumentUpload.setQuestionId(mQuestion.getQuestionId());
                                mDocuments.add(mDocumentUpload);
                            }
                        }

                        // Edit mode sends one question to EditQuestion; create mode sends the
                        // whole list to AddQuestion.
                        if(mQuestion!=null) {
                            // an edited question whose title was cleared leaves nothing to send
                            if (mDocuments.isEmpty())
                                ProjectsShared.getInstance().messageBox(mContext.getString(R.string.plz_provide_question), bContext);
                            else
                                AddUpdateDocument(null, mDocuments.get(0));
                        }
                        else if (mDocuments.isEmpty())
                            ProjectsShared.getInstance().messageBox(mContext.getString(R.string.plz_provide_question), bContext);
                        else
                            AddUpdateDocument(mDocuments, null);
                    }
                    else {
                        // The adapter holds no rows at all.
                        ProjectsShared.getInstance().messageBox(mContext.getString(R.string.plz_provide_question), bContext);

                    }
                    } else {
                        // No adapter has been built yet.
                        ProjectsShared.getInstance().messageBox(mContext.getString(R.string.plz_provide_question), bContext);

                    }
                }
            });
            cancel_btn = findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            bugEntity = findViewById(R.id.bugEntity);
            bugEntityLebel = findViewById(R.id.bugEntityLebel);
            isRelease = findViewById(R.id.isRelease);
            // The tag starts as false because the boolean casts on getTag would fail on a null
            // tag.
            isRelease.setTag(false);
            // Each tap flips the tag and swaps the icon. The box background is tinted white when
            // unticked and with the theme color when ticked. A true tag makes the success paths
            // clear the form instead of closing the screen.
            isRelease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((boolean) holder.isRelease.getTag()) {
                        holder.isRelease.setTag(false);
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
        }
    }
}
