/*
 * Lets the user create or edit a guideline title and its rich-text answer inside a project phase
 * section, and embed uploaded images in that answer. onCreate reads the phase, section, title and
 * answer objects from the intent extras. A non-null title switches the screen to update mode. The
 * OK button collects titles from the adapter and calls AddUpdateDocument. On success that method
 * either saves the answer through AddUpdateAnswer, or first links the new title ids to their
 * section or entity and then saves the answer. A finished save posts a PhaseEventMessage on
 * EventBus, then resets the form for another entry or closes the screen, depending on the
 * isRelease checkbox tag.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.attachmentcommon.AttachmentShared;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.CreateGuidelineTitleAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.FileUtils;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.RealPathUtil;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddGuideLinePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToEntityPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CreateGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddGuidelineTitleActivity extends LocalizationActivity {

    /**
     * Holds every view reference. Its constructor also assigns bContext, so it must be built
     * before any method that reads bContext.
     */
    ViewHolder holder;
    /**
     * Assigned only inside the ViewHolder constructor, to this activity. It stays null until
     * onCreate builds the holder.
     */
    Activity bContext;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    /**
     * Existing answer from the extras. When present, the row for adding more titles is hidden,
     * saves go to the edit endpoint, and its answer id is copied into every AddGuideLinePost.
     */
    PhasesGuidelineDAO mAnwer;
    /**
     * Existing guideline title. Non-null means update mode, which sets the toolbar and button
     * texts, picks EditGuideline over AddGuideline, and decides whether the answer is saved right
     * after the title.
     */
    PhasesGuidelineTitleDAO mQuestion;

    /**
     * Rebuilt by UpdateViewAccordingly and set to null after ClearAll when the form is reset, so
     * every reader checks it for null first.
     */
    private CreateGuidelineTitleAdapter questionsAdapter;
    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    /**
     * Fetched in onCreate after the holder exists. The RecyclerView scroll listener uses it to
     * hide the keyboard.
     */
    InputMethodManager imm = null;
    /**
     * Main-looper handler handed to each adapter instance. Its handleMessage only defers to the
     * base class.
     */
    Handler mHandler;

    List<String> formats = new ArrayList<String>();
    /**
     * Ties the image chooser started in insertImageToEditor to the matching branch in
     * onActivityResult.
     */
    int REQUEST_CODE_DOC = 2;
    /**
     * Filled at the start of onCreate, before any click can reach insertImageToEditor. It holds
     * READ_MEDIA_IMAGES on API 33 and up, READ_EXTERNAL_STORAGE below that, and
     * WRITE_EXTERNAL_STORAGE in both cases.
     */
    private String[] PERMISSIONS_STORAGE;

    /**
     * If image access is missing, this only requests it with code 1. Otherwise it opens the system
     * picker for images under REQUEST_CODE_DOC, and the result comes back through
     * onActivityResult. Nothing in this class reacts to the permission answer, so the picker opens
     * on a later tap of the image button once access has been granted.
     */
    private void insertImageToEditor() {

            // Check if we have read or write permission
            int readPermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            int storagePermission;
            // From API 33 the legacy read permission no longer grants access to images, so
            // READ_MEDIA_IMAGES is checked there. Below that, the read-storage result is reused.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                storagePermission = readPermission;
            } else {
                storagePermission =  ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_MEDIA_IMAGES);
            }

            int writePermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only storagePermission decides between asking for access and opening the picker.
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        bContext,
                        PERMISSIONS_STORAGE,
                        1
                );
            } else {
                String[] mimeTypes = {   "image/*" };
                int requestCode = REQUEST_CODE_DOC;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                    String mimeTypesStr = "";
                    for (int c = 0; c < 1; c++) {
                        mimeTypesStr += mimeTypes[c] + "|";
                    }
                    intent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
                } else {
                    // From API 19 the first type goes into setType and the whole array is passed
                    // as EXTRA_MIME_TYPES.
                    intent.setType(mimeTypes[0]);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
                // Wrapping the intent in a chooser makes the system show an app picker even if a
                // default handler exists.
                startActivityForResult(Intent.createChooser(intent, "Attachment"), requestCode);
            }

    }


    /**
     * The order of steps matters. The permission list and theme are set before setContentView, so
     * the style applies to the inflated layout. The holder is built right after setContentView
     * because its constructor looks up views and sets bContext. UpdateViewAccordingly runs last
     * because it needs both the holder and bContext.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        // Window flags are set while the activity is still being created, before the layout is
        // inflated.
        changeStatusBarColor(true);
        // A ThemeId of 0 or below keeps the theme already attached to the activity.
        if (ProjectConstants.ThemeId>0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_guideline_title);

        holder = new ViewHolder(this);

        // Without extras, every model field stays null and the screen opens in create mode.
        Bundle B = this.getIntent().getExtras();
        if (B != null) {
            // Each extra is cast straight to its model type. A missing key gives null, because
            // getSerializable returns null for absent keys.
            mProject = (ProjectsDAO) B.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) B.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) B.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mQuestion = (PhasesGuidelineTitleDAO) B.getSerializable(PhasesGuidelineTitleDAO.BUNDLE_KEY);
            mAnwer = (PhasesGuidelineDAO) B.getSerializable(PhasesGuidelineDAO.BUNDLE_KEY);
            // An existing answer means one specific entry is being edited, so the section for
            // adding more titles is hidden.
            if (mAnwer!=null){
                holder.add_more_section.setVisibility(View.GONE);
            }
        }
        // The ViewHolder constructor hid these four views. They are shown again only once the
        // extras have been read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Handler bound to the main looper, so any message from the adapter is processed on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Fills the title list and the labels now that the mode is known from mQuestion and
        // mAnwer.
        UpdateViewAccordingly();
    }

    /**
     * Builds a one-item list for the title adapter and sets the toolbar and button texts. In
     * update mode the item carries the existing guideline id, title and subtitle, and the editor
     * is loaded with the existing answer HTML. In create mode the item is a blank entry. A
     * successful save with the isRelease box ticked also calls this. In update mode that reset
     * shows the same title again and, when mAnwer is set, its original answer.
     */
    public void UpdateViewAccordingly(){
        if (mQuestion!=null){
            List<CreateGuidelineTitleDAO> DAO=new ArrayList<>();
            CreateGuidelineTitleDAO W= new CreateGuidelineTitleDAO();
            W.setId(mQuestion.getGuidelineId());
            W.setName(mQuestion.getTitle());
            W.setSubname(mQuestion.getSubTitle());
            W.setActive(true);
            W.setCanDelete(true);
            W.setCanEdit(true);
            DAO.add(W);
            // The adapter receives the shared handler and mQuestion. Its item list is what the OK
            // button later reads back as the titles to save.
            questionsAdapter = new CreateGuidelineTitleAdapter(DAO, bContext, mHandler,mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();
            if (mAnwer!=null) {
                holder.editor.setHtml(mAnwer.getAnswer());
            }
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_note));
            holder.ok_btn.setText(bContext.getString(R.string.update));
        }else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_note));
            holder.ok_btn.setText(bContext.getString(R.string.create));
            List<CreateGuidelineTitleDAO> DAO=new ArrayList<>();
            CreateGuidelineTitleDAO W= new CreateGuidelineTitleDAO();
            // Id 0 and an empty name mark a new title. The OK button drops entries whose name is
            // still empty, so an untouched blank row leads to the title message.
            W.setId(0);
            W.setName("");
            W.setActive(true);
            W.setCanDelete(true);
            W.setCanEdit(true);
            DAO.add(W);
            questionsAdapter = new CreateGuidelineTitleAdapter(DAO, bContext, mHandler,mQuestion);
            holder.project_list.setAdapter(questionsAdapter);
            questionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Overlays the given style on the current theme. With force set to true, its attributes
     * replace values the theme already defines.
     */
    public void SetTheme(int theme){
        getTheme().applyStyle(theme, true);
    }
    @Override
    public void onBackPressed() {
        // The default back handling already finishes this activity. The explicit finish afterwards
        // has the same result.
        super.onBackPressed();
        finish();
    }
    /**
     * On Lollipop and later the status bar is made transparent. With drawBehindStatusBar set,
     * content is laid out beneath it.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to have any
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * The loader is an overlay layout toggled only through its visibility, so repeated calls to
     * either method leave it in the same state.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }
    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Saves the editor HTML as a guideline answer, using the edit endpoint when mAnwer exists and
     * the add endpoint otherwise. Every save chain ends here when the editor has text. A
     * successful response with a body posts a reload event, then resets the form when the
     * isRelease tag is true, or closes the screen when it is false. An empty body, an error
     * response, a network failure, or an exception while building the call each show a message and
     * close the screen.
     */
    public void AddUpdateAnswer(AddGuideLinePost content){
        Call<ResponseDAO> caller;
        start_loader();
        try {
            Retrofit rf = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = rf.create(ProjectAPI.class);
            if (mAnwer!=null){
                caller = api.EditGuideLineAnswer(content);
            }else {
                caller = api.AddGuideLineAnswer(content);
            }
            // Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks
            // below update views directly.
            caller.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response!=null && response.body()!=null){
                            PhaseEventMessage m = new PhaseEventMessage();
                            // For entity-like phases only the guideline titles reload. Regular
                            // phases also reload phases and sections.
                            if (!mPhase.isBehaveLikeEntity()) {
                                m.setReloadPhases(true);
                                m.setReloadSections(true);
                            }
                            m.setReloadGuidelineTitles(true);
                            // In update mode the event also carries the edited title object, so
                            // listeners know which title was changed.
                            if (mQuestion!=null){
                                m.setExpanded_guidelineTitle(mQuestion);
                            }
                            m.setReloadGuidelineTitles(true);

                            EventBus.getDefault().post(m);
                            // The isRelease tag is the Boolean set in the ViewHolder and flipped
                            // by its click listener. True keeps this screen open for another
                            // entry; false closes it.
                            boolean closeboxTag=(boolean)holder.isRelease.getTag();
                            if (closeboxTag==true){
                                holder.editor.setHtml("");
                                if (questionsAdapter!=null){
                                    questionsAdapter.ClearAll();
                                }
                                questionsAdapter=null;
                                UpdateViewAccordingly();
                            }else {
                                finish();
                            }


                        }else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }
                    } else {
                        if (response != null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                            finish();
                        }else {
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
     * Sends the titles to the server. In update mode only updatedGuideline goes to EditGuideline.
     * In create mode the whole list goes to AddGuideline, and the response result holds the new
     * ids. mQuestion picks which argument is used, so the caller must fill the one that matches
     * the mode. After success, update mode saves the answer directly, while create mode first
     * links the new ids to the section or entity.
     */
    public void AddUpdateDocument(List<PhasesGuidelineTitleDAO> content, PhasesGuidelineTitleDAO updatedGuideline){
        Call<PhasesGuidelineTitleDetailResponseDAO> caller;
        start_loader();
        try {
            Retrofit rf = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = rf.create(ProjectAPI.class);
            if (mQuestion!=null){
                caller = api.EditGuideline(updatedGuideline);
            }else {
                caller = api.AddGuideline(content);
            }

            caller.enqueue(new Callback<PhasesGuidelineTitleDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesGuidelineTitleDetailResponseDAO> call, Response<PhasesGuidelineTitleDetailResponseDAO> response) {
                    stop_laoder();
                    // A response with HTTP success but no result or no body is not treated as an
                    // error. It goes through the else branch below and skips the linking step.
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body()!=null && response.body().getResult()!=null){
                            if (mQuestion!=null){
                                String text="";
                                if (holder.editor.getHtml()!=null){
                                    text=holder.editor.getHtml();
                                }
                                // An empty editor skips the answer request and finishes here with
                                // the reload event and the reset-or-close step.
                                if (text.length()>0){
                                    AddGuideLinePost cnt =new AddGuideLinePost();
                                    // In update mode the answer is tied to the existing guideline
                                    // id rather than to anything in the response.
                                    cnt.setGuideLineId(mQuestion.getGuidelineId());
                                    cnt.setAnswer(text);
                                    cnt.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    // A literal "Z" is appended to whatever GetCurrentDateTime
                                    // returns, the same way every timestamp in this class is
                                    // built.
                                    cnt.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                                    cnt.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
                                    // Only an existing answer supplies an answer id. For a new
                                    // answer the field is left unset.
                                    if (mAnwer!=null){
                                        cnt.setGuideLineAnswerId(mAnwer.getGuideLineAnswerId());
                                    }
                                    AddUpdateAnswer(cnt);
                                }else {

                                    PhaseEventMessage m = new PhaseEventMessage();
                                    if (!mPhase.isBehaveLikeEntity()) {
                                        m.setReloadPhases(true);
                                        m.setReloadSections(true);
                                    }
                                    m.setReloadGuidelineTitles(true);
                                    EventBus.getDefault().post(m);
                                    boolean closeboxTag=(boolean)holder.isRelease.getTag();
                                    if (closeboxTag==true){
                                        holder.editor.setHtml("");
                                        if (questionsAdapter!=null){
                                            questionsAdapter.ClearAll();
                                        }
                                        questionsAdapter=null;
                                        UpdateViewAccordingly();
                                    }else {
                                        finish();
                                    }
                                }
                            }else {
                                // Regular phase: all new ids are attached to the section in one
                                // request. AddItemToProjectPhaseSectionItem then saves the answer
                                // against the first of them.
                                if (!mPhase.isBehaveLikeEntity()) {
                                    AddItemToPhaseSectionPost ct=new AddItemToPhaseSectionPost();
                                    ct.setProjectPhaseId(mPhase.getProjectPhaseId());
                                    ct.setPhaseSectionId(mSection.getPhaseSectionId());
                                    ct.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
                                    ct.setModule(mSection.getPhaseSectionTitle());
                                    // The whole result list is passed on. Only element 0 is later
                                    // used as the guideline id for the answer.
                                    ct.setAssociatedEntityId(response.body().getResult());
                                    ct.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                                    ct.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    ct.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
                                    AddItemToProjectPhaseSectionItem(ct);
                                }else {
                                    // Entity-like phase: one association per returned id. For
                                    // example, result [41, 42] gives two posts with childId 41 and
                                    // 42, both with the phase id as parent and the section title
                                    // as child module.
                                    List<AddItemToEntityPost> item = new ArrayList<>();
                                    // With an empty result list no further request is made. The
                                    // loader was already hidden, and the screen stays as it is.
                                    if (response.body().getResult().size()>0){
                                        for (Integer itemid:response.body().getResult()){
                                            AddItemToEntityPost post = new AddItemToEntityPost();
                                            post.setModuleParent(mPhase.getBehaveLikeModule());
                                            post.setChildId(itemid);
                                            post.setParentId(mPhase.getProjectPhaseId());
                                            post.setModuleChild(mSection.getPhaseSectionTitle());
                                            item.add(post);
                                        }
                                        if (item.size()>0){
                                            // AddItemToEntityItem saves the answer for the first
                                            // child id once the associations are stored.
                                            AddItemToEntityItem(item);

                                        }else {
                                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                            finish();
                                        }
                                    }
                                }
                            }
                        }else {
                            // Without a result there are no ids to link. Update mode still saves
                            // the answer, and create mode only posts the reload event.
                            if (mQuestion!=null){
                                String text="";
                                if (holder.editor.getHtml()!=null){
                                    text=holder.editor.getHtml();
                                }
                                if (text.length()>0){
                                    AddGuideLinePost cnt =new AddGuideLinePost();
                                    cnt.setGuideLineId(mQuestion.getGuidelineId());
                                    cnt.setAnswer(text);
                                    cnt.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    cnt.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                                    cnt.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
                                    if (mAnwer!=null){
                                        cnt.setGuideLineAnswerId(mAnwer.getGuideLineAnswerId());
                                    }
                                    AddUpdateAnswer(cnt);
                                }else {
                                    // Unlike the success branch above, this event always asks for
                                    // phases and sections as well, whatever isBehaveLikeEntity
                                    // says.
                                    PhaseEventMessage m = new PhaseEventMessage();
                                    m.setReloadPhases(true);
                                    m.setReloadSections(true);
                                    m.setReloadGuidelineTitles(true);
                                    EventBus.getDefault().post(m);
                                    boolean closeboxTag=(boolean)holder.isRelease.getTag();
                                    if (closeboxTag==true){
                                        holder.editor.setHtml("");
                                        if (questionsAdapter!=null){
                                            questionsAdapter.ClearAll();
                                        }
                                        questionsAdapter=null;
                                        UpdateViewAccordingly();
                                    }else {
                                        finish();
                                    }
                                }
                            }else {
                                // Create mode without a result: no linking and no answer request,
                                // only the reload event followed by the reset-or-close step.
                                PhaseEventMessage m = new PhaseEventMessage();
                                m.setReloadPhases(true);
                                m.setReloadSections(true);
                                m.setReloadGuidelineTitles(true);
                                EventBus.getDefault().post(m);
                                boolean closeboxTag=(boolean)holder.isRelease.getTag();
                                if (closeboxTag==true){
                                    holder.editor.setHtml("");
                                    if (questionsAdapter!=null){
                                        questionsAdapter.ClearAll();
                                    }
                                    questionsAdapter=null;
                                    UpdateViewAccordingly();
                                }else {
                                    finish();
                                }
                            }

                        }
                    } else {
                        // An HTTP error with a body is passed to ErrorHandling for display, and
                        // the screen closes in both error branches.
                        if (response != null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                            finish();
                        }else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PhasesGuidelineTitleDetailResponseDAO> call, Throwable t) {
                    // A network failure closes the screen, and anything typed in the editor is
                    // lost with it.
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
     * Only a successful result from the image picker is handled. The path and size checks work as
     * a pre-filter: an unresolved path or a file over the limit stops here with a message.
     * Exceptions inside the checks are swallowed, and the image still goes on to
     * onSelectFromGalleryResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String filePath=null;
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_DOC)) {
            try{
                // A null intent throws here. The exception is ignored, and
                // onSelectFromGalleryResult then reports the missing data and closes the screen.
                Uri uri = intent.getData();
                try {
                    FileUtils mfile = new FileUtils(bContext);
                    filePath = mfile.getPath(uri);
                    if (filePath==null){
                        ProjectsShared.getInstance().messageBox("Cannot add this file as an Attachment",bContext);
                        return;
                    }
                    File file = new File(filePath);
                    // Integer division by 1024 gives whole kilobytes. The limit 1024*24 = 24,576
                    // KB is 24 MB. A file of 25,165,824 bytes gives exactly 24,576 and still
                    // passes, since only larger values are rejected.
                    String filesize = ""+ ((file.length() / 1024));
                    int lengthSize = Integer.parseInt(filesize);
                    if (lengthSize>(1024*24)){
                        ProjectsShared.getInstance().messageBox("File Size cannot be more than 24MB",bContext);
                        return;
                    }
                } catch (Exception e) {

                }
            }catch (Exception ex){

            }

            // Reached for every picker result with RESULT_OK, unless one of the two checks above
            // returned early.
            onSelectFromGalleryResult(intent);


        }

    }

    /**
     * Resolves the picked image to a path again and, when that works, starts the upload through
     * UploadFile. A null intent, URI or path, or any exception, shows a message and closes the
     * screen, which also discards the editor contents.
     */
    private void onSelectFromGalleryResult(Intent data) {

        Uri uri=null;
        String filePath = null;
        try {
            uri = (data != null) ? data.getData() : null;
            if (uri != null) {
                FileUtils mfile = new FileUtils(bContext);
                filePath = mfile.getPath(uri);
            }
            if (filePath==null){
                ProjectsShared.getInstance().messageBox("Cannot insert this image",bContext);
                finish();
                return;
            }
            if (uri != null) {
                // Name and MIME type come from the content URI, not from the resolved file path.
                String FileName= RealPathUtil.getFileName(bContext,uri);
                String FileType=RealPathUtil.getFileMime(bContext,uri);
                ProjectsShared.getInstance().getFileExtension(FileName,FileType);
                // The upload runs asynchronously. The size lines that follow execute right away
                // and do not wait for it.
                UploadFile(uri);
                File file = new File(filePath);
                String filesize = ""+ ((file.length() / 1024));
                Double fileSize=Double.parseDouble(filesize);
            }
        }catch (Exception ex){
            ProjectsShared.getInstance().messageBox("Cannot Insert this Image",bContext);
            finish();
        }


    }

    /**
     * Uploads the image as a multipart "file" part plus a plain-text part to a fixed upload
     * endpoint. On success the returned fileId becomes a fetch URL that is inserted into the
     * editor as an image. A missing body or HTTP error only shows the upload-failed message. A
     * network failure or an exception while building the call also closes the screen.
     */
    public void UploadFile(Uri uri){
        start_loader();
        // This path lookup sits outside both try blocks. A null result makes new File throw, which
        // reaches the catch in onSelectFromGalleryResult.
        String FilePath = com.lormetra.attachmentcommon.RealPathUtil.getRealPath(bContext,uri);
        File file = new File(FilePath);
        String fileName = file.getName();
        MultipartBody.Part filePart = null;
        try {
            // If the part cannot be built, the error is only logged. filePart stays null, and the
            // request below is still sent.
            filePart = prepareFilePart("file", uri);
        }catch (Exception ex){
            AttachmentShared.getInstance().errorLogWrite("FILE",ex.getMessage());
        }
        try {
            // The text part holds one fixed value normally and another when
            // ProjectConstants.isLIVE is true.
            RequestBody name_mpf = RequestBody.create(MediaType.parse("text/plain"), "plannexeDev");
            if (ProjectConstants.isLIVE==true){
                name_mpf = RequestBody.create(MediaType.parse("text/plain"), "plannexeLive");
            }

            Retrofit rf = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = rf.create(ProjectAPI.class);
            Call<JsonObject> caller = api.UploadInsertImage("https://fileserver.example/api/file/UploadFileGeneric",filePart,name_mpf);
            caller.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    stop_laoder();
                    if (response.isSuccessful()){
                        if (response!=null && response.body()!=null) {
                            // The fileId JSON element's toString keeps the quotes of a string
                            // value, so the regex strips one leading and one trailing double
                            // quote. For example, "\"ab12\"" becomes ab12 before it is appended as
                            // the id query parameter.
                            String URLImg="https://fileserver.example/api/file/GetFileGeneric?id="+response.body().get("fileId").toString().replaceAll("^\"|\"$", "");
                            // The image goes in with an empty alt text at a width of 150 and a
                            // height of 100.
                            holder.editor.insertImage(URLImg, "", 150, 100);
                        }else {
                            AttachmentShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
                        }
                    }else {
                        AttachmentShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    stop_laoder();
                    AttachmentShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
                    finish();
                }

            });
        }catch (Exception ex){
            stop_laoder();
            AttachmentShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    /**
     * Builds the multipart part from the file at the URI's real path, typed with the MIME type the
     * content resolver reports. The form field name is the literal "file", and special characters
     * are removed from the file name. Any exception is logged and null is returned.
     */
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        try {
            String FilePath = com.lormetra.attachmentcommon.RealPathUtil.getRealPath(this, fileUri);
            File file = new File(FilePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)), file);
            return MultipartBody.Part.createFormData("file", AttachmentShared.getInstance().ReplaceSpeicalChars(file.getName(),""), requestFile);
        }catch (Exception ex){
            AttachmentShared.getInstance().errorLogWrite("FILE",ex.getMessage());
            return null;
        }
    }

    /**
     * Links newly created title ids to the phase section. Then, if the editor has text, it saves
     * the answer for the first id through AddUpdateAnswer. Without text it waits 500 ms and, only
     * when Wi-Fi is connected, posts the reload event and resets or closes the screen. An
     * unsuccessful response or an exception only hides the loader. A network failure also shows a
     * message.
     */
    public void AddItemToProjectPhaseSectionItem(AddItemToPhaseSectionPost content){
        Call<ResponseDAO> caller;
        start_loader();
        try {
            Retrofit rf = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = rf.create(ProjectAPI.class);
            caller = api.AddItemToProjectPhaseSectionItem(content);
            caller.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        String text="";
                        if (holder.editor.getHtml()!=null){
                            text=holder.editor.getHtml();
                        }
                        if (text.length()>0){
                            AddGuideLinePost cnt =new AddGuideLinePost();
                            // Precondition: the id list from AddGuideline's result holds at least
                            // one id, otherwise get(0) throws inside the callback.
                            cnt.setGuideLineId(content.getAssociatedEntityId().get(0));
                            cnt.setAnswer(text);
                            cnt.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            cnt.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                            cnt.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
                            if (mAnwer!=null){
                                cnt.setGuideLineAnswerId(mAnwer.getGuideLineAnswerId());
                            }
                            AddUpdateAnswer(cnt);
                        }else {
                            // new Handler() binds to the current thread's looper. The callback
                            // runs on the main thread, so the delayed runnable runs there too.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // When isWifiConnected returns false, the runnable does
                                    // nothing at all: no event and no reset or close.
                                    if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                        PhaseEventMessage m = new PhaseEventMessage();
                                        m.setReloadPhases(true);
                                        m.setReloadGuidelineTitles(true);
                                        m.setReloadSections(true);
                                        EventBus.getDefault().post(m);
                                        boolean closeboxTag=(boolean)holder.isRelease.getTag();
                                        if (closeboxTag==true){
                                            holder.editor.setHtml("");
                                            if (questionsAdapter!=null){
                                                questionsAdapter.ClearAll();
                                            }
                                            questionsAdapter=null;
                                            UpdateViewAccordingly();
                                        }else {
                                            finish();
                                        }
                                    }
                                }
                            }, 500);
                        }
                    } else {
                        stop_laoder();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }
            });
        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Stores one parent-child association per new title id for an entity-like phase, then follows
     * the same answer-or-reload steps as AddItemToProjectPhaseSectionItem. Here a network failure
     * only hides the loader, with no message.
     */
    public void AddItemToEntityItem(List<AddItemToEntityPost> content){
        Call<ResponseDAO> caller;
        start_loader();
        try {
            Retrofit rf = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = rf.create(ProjectAPI.class);
            caller =  api.AddModuleAssociation(content);
            caller.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        String text="";
                        if (holder.editor.getHtml()!=null){
                            text=holder.editor.getHtml();
                        }
                        if (text.length()>0){
                            AddGuideLinePost cnt =new AddGuideLinePost();
                            // Every post shares the same parent, and the answer attaches to the
                            // first child id. For example, childIds [41, 42] give guideline id 41.
                            cnt.setGuideLineId(content.get(0).getChildId());
                            cnt.setAnswer(text);
                            cnt.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            cnt.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                            cnt.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
                            if (mAnwer!=null){
                                cnt.setGuideLineAnswerId(mAnwer.getGuideLineAnswerId());
                            }
                            AddUpdateAnswer(cnt);
                        }else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                        PhaseEventMessage m = new PhaseEventMessage();
                                        // This method is only called from the entity-like branch
                                        // of AddUpdateDocument, so on that path the check is false
                                        // and only guideline titles reload.
                                        if (!mPhase.isBehaveLikeEntity()) {
                                            m.setReloadSections(true);
                                            m.setReloadPhases(true);
                                        }
                                        m.setReloadGuidelineTitles(true);
                                        EventBus.getDefault().post(m);
                                        boolean closeboxTag=(boolean)holder.isRelease.getTag();
                                        if (closeboxTag==true){
                                            holder.editor.setHtml("");
                                            if (questionsAdapter!=null){
                                                questionsAdapter.ClearAll();
                                            }
                                            questionsAdapter=null;
                                            UpdateViewAccordingly();
                                        }else {
                                            finish();
                                        }
                                    }
                                }
                            }, 500);
                        }
                    } else {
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
     * Looks up every view, sets the initial visibility and wires all click handlers, including the
     * rich-text toolbar. The listeners read the outer holder field, which is assigned only after
     * this constructor returns. They work because clicks can only arrive later.
     */
    private class ViewHolder {
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        RecyclerView project_list;
        TextView add_question;
        TextView error_detail;
        LinearLayout add_more_section;
        LinearLayout isRelease_box;
        ImageView isRelease;
        LinearLayout progressbar;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        ImageView type_img;
        Button ok_btn,cancel_btn;
        LinearLayout buttons_row;
        RichEditor editor ;
        Toolbar toolbar;

        ViewHolder(Activity context) {
            // bContext is set here first, since the lines below and every later method use it.
            bContext=context;
            isRelease_box = (LinearLayout)findViewById(R.id.isRelease_box);
            add_more_section = (LinearLayout)findViewById(R.id.add_more_section);
            isRelease = (ImageView)findViewById(R.id.isRelease);
            // The tag starts as Boolean false. Every reader unboxes it to boolean, so it must
            // always hold a Boolean.
            isRelease.setTag(false);
            isRelease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the tag and swaps the checkbox drawable. The box background is
                    // tinted white when off and with the theme color when on.
                    boolean closeboxFlag=(boolean)holder.isRelease.getTag();
                    if (closeboxFlag==true){
                        holder.isRelease.setTag(false);
                        holder.isRelease.setBackground(null);
                        holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                        holder.isRelease_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    }else {
                        holder.isRelease.setTag(true);
                        holder.isRelease.setBackground(null);
                        holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                        holder.isRelease_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    }
                }
            });
            error_detail = (TextView)findViewById(R.id.error_detail);
            add_question = (TextView)findViewById(R.id.add_question);
            add_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            project_list = (RecyclerView) findViewById(R.id.project_list);
            // The layout manager is kept in a field of the activity, not of the holder.
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size, which lets it skip some layout passes.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsPlatformLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any scroll-state change hides the soft keyboard, so it does not cover the
                    // list while scrolling.
                    if (recyclerView != null) {
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }
                }
            });
            type_img = (ImageView)findViewById(R.id.type_img);
            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            // Hidden until onCreate has read the extras and shows it again.
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);

            progressbar = (LinearLayout)findViewById(R.id.progressbar);
            buttons_row = (LinearLayout)findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = (Toolbar)findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton)findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For the Arabic language code the back arrow is turned 180 degrees so it points the
            // other way in a right-to-left layout.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = (TextView)findViewById(R.id.tvToolbarTitle);
            ok_btn = (Button) findViewById(R.id.ok_btn);
            // Validates the form and starts the save. Each title with a non-empty name becomes a
            // PhasesGuidelineTitleDAO stamped with the current user and time, plus the existing
            // guideline id in update mode. The editor text is checked before the titles, so with
            // both missing the detail message appears first.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<PhasesGuidelineTitleDAO> Item= new ArrayList<>();
                    // A null adapter, a null list or an empty list goes straight to the title
                    // message in the else branch.
                    if (questionsAdapter!=null && questionsAdapter.getAllItemList()!=null &&questionsAdapter.getAllItemList().size()>0){
                        for (CreateGuidelineTitleDAO item:questionsAdapter.getAllItemList()){
                            if (item.getName()!=null && item.getName().length()>0){
                                PhasesGuidelineTitleDAO W =new  PhasesGuidelineTitleDAO();
                                W.setTitle(item.getName());
                                W.setSubTitle(item.getSubname());
                                W.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                W.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                                W.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
                                if (mQuestion!=null){
                                    W.setGuidelineId(mQuestion.getGuidelineId());
                                }
                                Item.add(W);
                            }
                        }
                        // The editor text is only checked for emptiness. Spaces and &nbsp; are
                        // stripped, so "&nbsp; &nbsp;" becomes "" and is rejected, while "<br>"
                        // still passes. The stripped copy is not sent; AddUpdateDocument reads the
                        // editor again.
                        String text="";
                        if (holder.editor.getHtml()!=null){
                            text=holder.editor.getHtml();
                            text=text.replace("  "," ");
                        }
                        text=text.replace(" ","");
                        text=text.replace("&nbsp;","");
                        if (text.length()==0){
                            ProjectsShared.getInstance().messageBox(context.getString(R.string.plz_provide_detail), bContext);
                            return;
                        }
                        if (Item.isEmpty()){
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_title), bContext);
                            return;
                        }
                        // Update mode sends only the first title, to EditGuideline. Create mode
                        // sends all collected titles.
                        if (mQuestion!=null){
                            AddUpdateDocument(null,Item.get(0));
                        }else {
                            AddUpdateDocument(Item,null);
                        }
                    }else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_title), bContext);
                        return;
                    }

                }
            });
            // Cancel closes the screen without any request and without asking for confirmation.
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // The editor starts with a font size of 16, fixed padding and a dark text color, and
            // can take focus.
            editor = (RichEditor) findViewById(R.id.editor);
            editor.setEditorFontSize(16);
            editor.setPadding(0, 10, 20, 10);
            editor.setFocusable(true);
            editor.setEditorFontColor(Color.parseColor("#2b3443"));
            editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    // Each change is only logged at debug level. The content is read on demand
                    // with getHtml when saving or inserting an image.
                    Log.d("RichEditor", "Preview " + text);
                }
            });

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

            // setHeading takes the levels 1 to 6, matching HTML h1 to h6, one button each.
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

            findViewById(R.id.action_blockquote).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.setBlockquote();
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
                    // Only checks for raw emptiness. When the editor is empty it gets focus before
                    // the permission check or picker runs.
                    String text="";
                    if (holder.editor.getHtml()!=null){
                        text=holder.editor.getHtml();
                        text=text.replace("  "," ");
                    }
                    if (text.length()==0){
                        editor.focusEditor();
                    }
                    insertImageToEditor();


                }
            });

            findViewById(R.id.action_insert_link).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts a fixed link and label instead of asking the user for them.
                    editor.insertLink("http://www.company.example", "EXAMPLE COMPANY");
                }
            });

            findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts a to-do checkbox at the editor's current position.
                    editor.insertTodo();
                }
            });
        }
    }

}
