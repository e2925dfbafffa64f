/*
 * Shows a checklist of sections that can be attached to a project phase and saves the user's
 * changes back to the server. On start it chains two Retrofit requests: the organisation's global
 * phase sections first, then the project's containers, merged into one list. Entries already on
 * the phase are pre-ticked and carry their item counts. On save it compares the ticked list with
 * the phase's current sections, deletes those that were unticked, adds the newly ticked ones, then
 * posts a PhaseEventMessage asking listeners to reload sections and closes. A main-looper Handler
 * passed to the adapter lets the adapter report unticks back to this activity.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsSelectionBottomSheetAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsOnlyContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GlobalPhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GlobalPhasesSectionsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CreatePhaseSettingsActivity extends LocalizationActivity {

    /**
     * Binds the layout's views once. Its constructor also writes the outer fields bContext and
     * mProjectsLayout, so it must be built after setContentView and before any request that passes
     * bContext to ProjectsShared.
     */
    private class ViewHolder {

        Button btnSave, cancel_btn;
        RecyclerView sections_list;
        NestedScrollView results_box_phase;
        LinearLayout buttons_row;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;

        ViewHolder(Activity bContext) {

            // bContext is the activity itself. It is the context later given to GetHttpRetrofit,
            // messageBox and the adapter.
            CreatePhaseSettingsActivity.this.bContext = bContext;

            btnSave = CreatePhaseSettingsActivity.this.findViewById(R.id.btnSave);
            cancel_btn = (Button) CreatePhaseSettingsActivity.this.findViewById(R.id.cancel_btn);
            sections_list = (RecyclerView) CreatePhaseSettingsActivity.this.findViewById(R.id.sections_list);
            mProjectsLayout = new LinearLayoutManager(CreatePhaseSettingsActivity.this.bContext);
            sections_list.setLayoutManager(mProjectsLayout);
            // setHasFixedSize tells RecyclerView that adapter content changes do not alter the
            // list's own size, so it can skip some layout passes.
            sections_list.setHasFixedSize(true);
            sections_list.setLayoutManager(mProjectsLayout);
            sections_list.setItemAnimator(new DefaultItemAnimator());
            results_box_phase = (NestedScrollView) CreatePhaseSettingsActivity.this.findViewById(R.id.results_box_phase);
            buttons_row = (LinearLayout) CreatePhaseSettingsActivity.this.findViewById(R.id.buttons_row);
            progressbar = (LinearLayout) CreatePhaseSettingsActivity.this.findViewById(R.id.progressbar);
            toolbar = CreatePhaseSettingsActivity.this.findViewById(R.id.toolbar);
            ibToolbarBack = CreatePhaseSettingsActivity.this.findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // Only the exact code "ar" rotates the back arrow; any other language code leaves it
            // pointing the default way.
            final String language = ProjectApplication.getInstance().getProjectUser().getLangugeCode();
            // Mirror the back arrow for right-to-left Arabic layout
            if (language.equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tvToolbarTitle = CreatePhaseSettingsActivity.this.findViewById(R.id.tvToolbarTitle);

        }

    }

    /**
     * Set by onCreate through the ViewHolder; every loader and list method below reads it, so none
     * of them may run before onCreate.
     */
    ViewHolder holder;
    Activity bContext;

    private RecyclerView.LayoutManager mProjectsLayout;
    private ProjectsSelectionBottomSheetAdapter mAdapter;

    /**
     * Built in onCreate on the main looper and handed to the adapter, which sends a SelectionDAO
     * in Message.obj when an entry is unticked.
     */
    Handler mHandler;

    /**
     * Project read from the intent extras; GetProjectContainerListShow reads its id and containers
     * for the container request.
     */
    ProjectsDAO mProject;

    /**
     * Phase being edited, read from the intent extras. Its getResult() list holds the sections
     * already attached, which drives both the pre-ticking and the diff done on save.
     */
    PhasesDAO mPhase = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags and status bar colour are in place before
        // the window content is created.
        this.changeStatusBarColor(true);
        // A ThemeId of zero or less means no theme override is configured, so the activity keeps
        // its manifest theme. The style is applied before setContentView so the inflated views
        // pick it up.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_phase_settings);
        holder = new ViewHolder(this);

        // Both objects travel as Serializable extras under each class's own BUNDLE_KEY. With no
        // extras at all, both stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) extras.getSerializable(PhasesDAO.BUNDLE_KEY);
        }

        // Confirms an untick from the adapter: the item is cleared here and the adapter is told
        // through UnSelectionConfirmed. If no adapter has been built yet, only the flag changes.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {

                super.handleMessage(inputMessage);
                // Any exception in the handler, including a cast failure when obj is not a
                // SelectionDAO, is caught and ignored, so a bad message cannot crash the UI
                // thread.
                try {
                    SelectionDAO mContainerObj = ((SelectionDAO) inputMessage.obj);
                    if (mContainerObj != null) {
                        mContainerObj.setSelected(false);
                        if (mAdapter != null) {
                            mAdapter.UnSelectionConfirmed(mContainerObj);
                        }
                    }
                } catch (Exception e) {

                }

            }
        };

        // This title is overwritten with phase_sections further down in onCreate, so
        // phase_sections is the one that shows.
        holder.tvToolbarTitle.setText(getString(R.string.phase_settings));
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save works on every item in the adapter, ticked or not, because unticked items are
        // needed to find sections to delete. With no adapter, which happens when both requests
        // returned nothing, the click does nothing.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAdapter != null) {
                    List<SelectionDAO> listSections = mAdapter.getAllItemList();

                    if (listSections == null || listSections.size() == 0) {
                        ProjectsShared.getInstance().messageBox(getString(R.string.plz_selection_section), bContext);
                    } else {
                        if (listSections.size() > 0) {

                            // Each adapter item becomes a request object tied to the current
                            // phase. Sections and containers both go in, told apart only by
                            // sectionType.
                            List<PostSectionToPhase> listPostSections = new ArrayList<>();

                            for (SelectionDAO lup : listSections) {
                                PostSectionToPhase obj = new PostSectionToPhase();
                                obj.setProjectPhaseId(mPhase.getProjectPhaseId());
                                obj.setPhaseSectionId(lup.getId());
                                obj.setPhaseSectionTitle(lup.getName());
                                obj.setSelected(lup.isSelected());
                                obj.setSectionType(lup.getSectionType());
                                listPostSections.add(obj);
                            }

                            if (listPostSections.size() > 0) {

                                // listSectionToDelete collects server-side projectPhaseSectionIds
                                // to remove. listPostSectionsDeleted collects request objects that
                                // need no add because the phase already has them.
                                List<Integer> listSectionToDelete = new ArrayList<>();
                                List<PostSectionToPhase> listPostSectionsDeleted = new ArrayList<>();

                                // When the phase has no sections yet, there is nothing to diff,
                                // and every ticked item is simply added.
                                if (mPhase.getResult() != null && mPhase.getResult().size() > 0) {

                                    // An existing section is marked for removal when a matching
                                    // item is now unticked. The contains check keeps each id once
                                    // even if two items share the same phaseSectionId.
                                    for (PhasesSectionsDAO lup : mPhase.getResult()) {
                                        for (PostSectionToPhase post : listPostSections) {
                                            if (lup.getPhaseSectionId() == post.getPhaseSectionId() && post.isSelected() == false) {
                                                if (!listSectionToDelete.contains(lup.getProjectPhaseSectionId())) {
                                                    listSectionToDelete.add(lup.getProjectPhaseSectionId());
                                                }
                                            }
                                        }
                                    }

                                    // Items that are ticked and already on the phase are dropped
                                    // from the add list. For example, with existing ids 5 and 7
                                    // and items 5 ticked, 7 unticked and 9 ticked, item 5 is
                                    // dropped, 7 is queued for deletion, and only 9 is added.
                                    for (PostSectionToPhase post : listPostSections) {
                                        for (PhasesSectionsDAO lup : mPhase.getResult()) {
                                            if (lup.getPhaseSectionId() == post.getPhaseSectionId() && post.isSelected() == true) {
                                                listPostSectionsDeleted.add(post);
                                            }
                                        }
                                    }

                                    // removeAll drops every occurrence, so a request object
                                    // collected twice by the nested loops is still removed
                                    // cleanly.
                                    if (listPostSectionsDeleted.size() > 0) {
                                        listPostSections.removeAll(listPostSectionsDeleted);
                                    }

                                    // If anything must be deleted, the removal request runs first
                                    // and then chains into the add request with the ticked
                                    // leftovers. This keeps the two requests in a fixed order.
                                    if (listSectionToDelete.size() > 0) {

                                        List<PostSectionToPhase> postList = new ArrayList<>();

                                        for (PostSectionToPhase pSec : listPostSections) {
                                            if (pSec.isSelected()) {
                                                postList.add(pSec);
                                            }
                                        }

                                        // postList may be empty here; RemoveSectionsToPhase then
                                        // skips the add step and closes after the removal.
                                        RemoveSectionsToPhase(postList, listSectionToDelete);
                                    } else {
                                        // With no deletions, the ticked leftovers go straight to
                                        // AddSectionsToPhase, even when that list is empty because
                                        // every ticked item already existed.
                                        List<PostSectionToPhase> postList = new ArrayList<>();
                                        for (PostSectionToPhase pSec : listPostSections) {
                                            if (pSec.isSelected()) {
                                                postList.add(pSec);
                                            }
                                        }
                                        AddSectionsToPhase(postList);
                                    }
                                } else {
                                    // Phase has no sections, so the diff is skipped and every
                                    // ticked item is posted.
                                    List<PostSectionToPhase> postList = new ArrayList<>();
                                    for (PostSectionToPhase pSec : listPostSections) {
                                        if (pSec.isSelected()) {
                                            postList.add(pSec);
                                        }
                                    }
                                    AddSectionsToPhase(postList);
                                }
                            }
                        }
                    }
                }

            }
        });

        // Both panels are made visible before the lists load, so the buttons show even while the
        // loader is up.
        holder.results_box_phase.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(getString(R.string.phase_sections));

        // Starts the request chain; the list appears only after the container request also
        // returns.
        GetGlobalPhaseSections();
    }

    /**
     * applyStyle with force set to true lets the given style override attributes already set in
     * the current theme.
     */
    public void SetTheme(int mTheme) {
        this.getTheme().applyStyle(mTheme, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed normally finishes the activity already; the extra finish call makes
        // sure it closes either way.
        finish();
    }

    /**
     * Does nothing below API 21, where setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS do
     * not exist.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                // LAYOUT_FULLSCREEN lets content draw under the status bar. drawBehindStatusBar
                // only decides whether these layout flags are set; the bar colour below is set
                // either way.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // The window must draw the system bar backgrounds itself for setStatusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The loader is a plain layout toggled visible and gone. Each request method calls StartLoader
     * on entry and normally StopLoader when its callback or catch block runs.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Shared across requests and reassigned by each one. call holds the global-sections request
     * and call_add the most recent remove or add request.
     */
    Retrofit retrofit = null;
    Call<GlobalPhasesSectionsResponseDAO> call = null;
    Call<ResponseDAO> call_add = null;

    /**
     * Linear search of the phase's current sections by phaseSectionId, returning the first match
     * or null. Global section ids and container ids are both checked against this same field.
     */
    private PhasesSectionsDAO isExistSectionId(int id) {
        if (mPhase != null && mPhase.getResult() != null && mPhase.getResult().size() > 0) {
            for (PhasesSectionsDAO lup : mPhase.getResult()) {
                if (lup.getPhaseSectionId() == id) {
                    return lup;
                }
            }
        }
        return null;
    }

    /**
     * First of two chained requests: global sections load here and are handed on to
     * GetProjectContainerListShow, which appends containers and builds the list. On failure, an
     * error status or no sections an empty list is passed on so containers still load.
     */
    public void GetGlobalPhaseSections() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            PostGlobalSection post = new PostGlobalSection();
            // The global sections are scoped to the signed-in user's organisation.
            post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());

            call = apiService.GetGlobalPhaseSections(post);

            call.enqueue(new Callback<GlobalPhasesSectionsResponseDAO>() {
                @Override
                public void onResponse(Call<GlobalPhasesSectionsResponseDAO> call, Response<GlobalPhasesSectionsResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // Any successful reply without a non-empty result falls through to the
                        // container request with an empty list, so containers can still be
                        // offered.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            if (response.body().getResult().size() > 0) {

                                List<SelectionDAO> list = new ArrayList<>();

                                for (GlobalPhasesSectionsDAO item : response.body().getResult()) {
                                    SelectionDAO sd = new SelectionDAO();
                                    sd.setId(item.getPhaseSectionId());
                                    sd.setName(item.getTitle());
                                    sd.setNameAr(item.getTitleAr());
                                    sd.setSectionType("section");
                                    // A section already on the phase starts ticked, with that
                                    // phase entry's item count. Others keep SelectionDAO's
                                    // defaults.
                                    PhasesSectionsDAO isExist = isExistSectionId(item.getPhaseSectionId());
                                    if (isExist != null) {
                                        sd.setCount(isExist.getCountOfItems());
                                        sd.setSelected(true);
                                    }
                                    // Inactive sections are skipped even if the phase already
                                    // holds them, so they cannot be unticked here and are never
                                    // put on the delete list.
                                    if (item.isActive()) {
                                        list.add(sd);
                                    }
                                }

                                GetProjectContainerListShow(list);

                            }
                        } else {
                            GetProjectContainerListShow(new ArrayList<SelectionDAO>());
                        }
                    } else {
                        GetProjectContainerListShow(new ArrayList<SelectionDAO>());
                    }
                }

                @Override
                public void onFailure(Call<GlobalPhasesSectionsResponseDAO> call, Throwable t) {
                    StopLoader();
                    // A network failure is treated like an empty result, so the chain still moves
                    // on to load containers.
                    GetProjectContainerListShow(new ArrayList<SelectionDAO>());
                }
            });
        } catch (Exception e) {
            StopLoader();
            GetProjectContainerListShow(new ArrayList<SelectionDAO>());
        }
    }

    /**
     * Second step of the chain: it receives the already-built section list and appends the
     * project's enabled containers.
     */
    public void GetProjectContainerListShow(final List<SelectionDAO> list) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);

            ProjectsOnlyContainerPostDAO post = new ProjectsOnlyContainerPostDAO();
            post.setProjectId(mProject.getProjectId());
            post.setVisibleFilterApplied(true);
            // Asks for containers with the visibility filter switched on. The visibility value
            // comes from the project's containers, looked up under the name "phase".
            post.setVisibleOn(ProjectApplication.getInstance().GetContainerVisibilityByName(mProject.getContainers(), "phase"));

            Call<ResponseContainersListShowlResultDAO> call_show = apiService.GetContainersByProjectId(post);

            call_show.enqueue(new Callback<ResponseContainersListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseContainersListShowlResultDAO> call, Response<ResponseContainersListShowlResultDAO> response) {

                    // With an unsuccessful HTTP status the sections alone are shown, as on a
                    // failure, and the loader is hidden below.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            if (response.body().getResult().size() > 0) {

                                // Copies the incoming list so containers are appended to a new
                                // list and the caller's list is left unchanged. Sections therefore
                                // always come before containers.
                                List<SelectionDAO> listSections = new ArrayList<>(list);

                                for (ContainersListShowlResultDAO item : response.body().getResult()) {
                                    SelectionDAO sd = new SelectionDAO();
                                    sd.setId(item.getContainerId());
                                    sd.setName(item.getName());
                                    sd.setNameAr(item.getArName());
                                    sd.setSectionType("container");
                                    // Container ids are matched against the phase's phaseSectionId
                                    // values, the same way sections are, to decide pre-ticking and
                                    // counts.
                                    PhasesSectionsDAO isExist = isExistSectionId(item.getContainerId());
                                    if (isExist != null) {
                                        sd.setCount(isExist.getCountOfItems());
                                        sd.setSelected(true);
                                    }
                                    // Disabled containers are left out, just as inactive sections
                                    // are above.
                                    if (item.isEnabled()) {
                                        listSections.add(sd);
                                    }
                                }

                                initAdapterIcon(listSections, "", "checkbox");

                            }
                        } else {
                            // With no containers returned, the sections alone are shown. If that
                            // list is empty too, initAdapterIcon builds nothing.
                            initAdapterIcon(list, "", "checkbox");
                        }
                    } else {
                        initAdapterIcon(list, "", "checkbox");
                    }
                    // Unlike the first request, the loader is hidden only after the adapter is
                    // built.
                    StopLoader();
                }

                @Override
                public void onFailure(Call<ResponseContainersListShowlResultDAO> call, Throwable t) {
                    initAdapterIcon(list, "", "checkbox");
                    StopLoader();
                }
            });
        } catch (Exception e) {
            // The catch path shows whatever sections were passed in, then logs the exception
            // message.
            StopLoader();
            initAdapterIcon(list, "", "checkbox");
            ProjectsShared.getInstance().errorLogWrite("ERROR", e.getMessage().toString());
        }
    }

    /**
     * post holds the ticked items still to add, and list holds projectPhaseSectionIds to delete.
     * Whatever happens to the removal, whether a response of any status, a failure or an
     * exception, the flow carries on the same way: add if anything is left, otherwise reload and
     * close.
     */
    public void RemoveSectionsToPhase(final List<PostSectionToPhase> post, List<Integer> list) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            // The request body is only the id list; the phase itself is not sent.
            call_add = apiService.RemoveSectionFromPhase(list);
            call_add.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    // The response status is not checked, so even an error status moves on to the
                    // add step or closes the screen.
                    if (post.size() > 0) {
                        AddSectionsToPhase(post);
                    } else {
                        PhaseEventMessage message = new PhaseEventMessage();
                        message.setReloadSections(true);
                        EventBus.getDefault().post(message);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // The loader is not hidden here. It stays up when the add step follows, which
                    // starts the loader again; otherwise the activity closes.
                    if (post.size() > 0) {
                        AddSectionsToPhase(post);
                    } else {
                        PhaseEventMessage message = new PhaseEventMessage();
                        message.setReloadSections(true);
                        EventBus.getDefault().post(message);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            // Same continuation as the callbacks, used when building or enqueuing the request
            // throws.
            if (post.size() > 0) {
                AddSectionsToPhase(post);
            } else {
                PhaseEventMessage message = new PhaseEventMessage();
                message.setReloadSections(true);
                EventBus.getDefault().post(message);
                finish();
            }
        }
    }


    /**
     * Final step of save. Only a successful HTTP status posts the reload event and closes the
     * screen. On any other outcome the loader is hidden and the activity stays open, so the user
     * can press save again.
     */
    public void AddSectionsToPhase(List<PostSectionToPhase> post) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);

            call_add = apiService.AddSectionToPhase(post);

            call_add.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    // Listeners receive a PhaseEventMessage with reloadSections set; this activity
                    // does not wait for them before finishing.
                    if (response.isSuccessful()) {
                        PhaseEventMessage message = new PhaseEventMessage();
                        message.setReloadSections(true);
                        EventBus.getDefault().post(message);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // Failures are not reported to the user; the screen just returns to its
                    // editable state.
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Replaces the adapter only for a non-empty list. An empty or null list leaves mAdapter as it
     * was, which is null on first load, and save then does nothing. The "checkbox" type and
     * mHandler are passed to the adapter along with the list.
     */
    private void initAdapterIcon(List<SelectionDAO> list, String hideCase, String type) {

            if (list != null && list.size() > 0) {
                // Passes "" for hideCase. The remaining literal arguments (true, 4 and null) are
                // passed through to the adapter as given.
                mAdapter = new ProjectsSelectionBottomSheetAdapter(list, bContext, hideCase, true, 4, null, mHandler, type);
                holder.sections_list.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
    }

    /**
     * Request body for one section or container on save. It is a non-static inner class, so each
     * instance also keeps a reference to this activity.
     */
    public class PostSectionToPhase extends BaseDAO{

        private int projectPhaseId;
        private int phaseSectionId;
        private String phaseSectionTitle;
        /**
         * Used on the device only to choose which items to post. The ticked flag is still part of
         * each object handed to AddSectionToPhase.
         */
        private boolean isSelected;
        /**
         * Either "section" or "container", copied from the SelectionDAO built during loading.
         */
        private String sectionType;

        public String getSectionType() {
            return sectionType;
        }

        public void setSectionType(String sectionType) {
            this.sectionType = sectionType;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getProjectPhaseId() {
            return projectPhaseId;
        }

        public void setProjectPhaseId(int projectPhaseId) {
            this.projectPhaseId = projectPhaseId;
        }

        public int getPhaseSectionId() {
            return phaseSectionId;
        }

        public void setPhaseSectionId(int phaseSectionId) {
            this.phaseSectionId = phaseSectionId;
        }

        public String getPhaseSectionTitle() {
            return phaseSectionTitle;
        }

        public void setPhaseSectionTitle(String phaseSectionTitle) {
            this.phaseSectionTitle = phaseSectionTitle;
        }
    }

    /**
     * Request body for the global sections call, carrying only the organisation id.
     */
    public class PostGlobalSection  extends BaseDAO{

        private int organizationId;

        public int getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }
    }
}
