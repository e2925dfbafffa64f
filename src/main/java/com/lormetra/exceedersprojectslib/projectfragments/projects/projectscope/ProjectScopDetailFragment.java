/*
 * Shows a project's scope screen: a toolbar, a hand-built row of nine tab buttons, and one
 * container, R.id.request_fragment, into which the chosen sub-screen is handed through
 * ProjectsShared.AddSubFragmentWithBundle. newInstance puts the project and a requirement flag
 * into the arguments, onCreate reads them back, and onCreateView picks the first sub-screen from
 * that flag. Each tab click runs the same sequence: set the shared index field, call SetUpTabs to
 * grey every tab and highlight the one matching index, then build a Bundle around mProject for the
 * matching sub-screen. The inflated root is cached in v_globale, so a later onCreateView rewires
 * the toolbar and highlight without inflating again or adding a sub-screen. GetProjectDetails
 * posts to the project API through Retrofit and, on success, replaces mProject with the server's
 * copy after shortening its tags.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectscope;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesItemsListActivity;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.GeneratedAttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.backlog.AllProjectBackLogFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.personas.AllPersonasFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.AllProjectRequirementsDashboardFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.AllProjectRequirementsMultipleFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.sets.RequirementAllSetsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.AllProjectSprintsFragmentDashboard;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.NonSwipeableViewPager;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsInputDAO;
import com.google.android.material.tabs.TabLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectScopDetailFragment extends Fragment {

    /**
     * Cached root view. A non-null value means onCreateView already inflated this layout for this
     * fragment instance, which sends later calls down the reuse branch.
     */
    View v_globale = null;
    /**
     * Built once from v_globale. Every method that touches a view reads it, so those methods only
     * work after the first onCreateView has run.
     */
    ViewHolder holder;

    /**
     * Host activity captured in onCreateView. SetUpToolbar, SetUpTabs, SetTheme, the popup menu
     * and every resource lookup go through it, so it must be set before any of them runs.
     */
    Activity bContext;
    /**
     * Selected tab, written by the click listeners and read by SetUpTabs: 0 requirements, 1
     * backlog, 2 bugs, 3 dashboard, 4 sets, 5 Q&A, 6 notes, 7 documents, 8 personas. Any other
     * value leaves every tab grey.
     */
    int index = 0;

    /**
     * Retrofit client and pending detail request, both stored by GetProjectDetails.
     */
    Retrofit retrofit = null;
    Call<ProjectDetailResultDAO> call_detail = null;
    /**
     * Project this screen works on. Every Show method reads its id or name, so the arguments must
     * carry it.
     */
    ProjectsDAO mProject;

    /**
     * Defaults to true, so a fragment created without arguments opens on the requirements list.
     */
    boolean isRequirement = true;

    public ProjectScopDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the project under ProjectsDAO.BUNDLE_KEY and the flag under "isRequirement". onCreate
     * reads the same two keys, so a change to either key must be made in both places. Arguments
     * kept in the fragment's Bundle are restored when the framework re-creates the fragment, which
     * the empty constructor above relies on.
     */
    public static ProjectScopDetailFragment newInstance(ProjectsDAO project, boolean isRequirement) {
        ProjectScopDetailFragment fragment = new ProjectScopDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY,project);
        args.putBoolean("isRequirement",isRequirement);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mProject stays null and isRequirement keeps its default of true.
        if (getArguments() != null) {
            mProject =(ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            isRequirement=getArguments().getBoolean("isRequirement");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When getActivity() returns null, bContext keeps whatever value it had before.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }

        // Reuse branch: the view already exists, so only the toolbar listeners, the theme and the
        // tab highlight are refreshed. index keeps the last selection, so the highlight matches
        // the tab last chosen. No Show method is called here.
        if (v_globale != null) {
            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpTabs();
            return v_globale;
        }

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        v_globale = inflater.inflate(R.layout.fragment_project_scope_detail, container, false);
        holder = new ViewHolder(v_globale);
        // A ThemeId of 0 or less means no theme has been chosen. SetTheme stores resId back into
        // the same static field.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // Must come after the ViewHolder is built, because it wires listeners onto the holder's
        // views.
        SetUpToolbar();

        // On the requirement path the requirements list is added and tab 0 is highlighted. On the
        // other path tab 2 is highlighted and its bugs list is added.
        if(isRequirement){
            ShowRequirements();
            index = 0;
        }else {
            ShowBugs();
            index=2;
        }
        // Runs after index is set, so the highlighted tab matches the sub-screen just added.
        SetUpTabs();

        return v_globale;
    }

    /**
     * Requirements sub-screen for tab 0. Its Bundle carries only the project.
     */
    private void ShowRequirements() {

        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(new AllProjectRequirementsMultipleFragment(), args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Personas sub-screen for tab 8. The project is expressed as a phase: phase id and project id
     * both take the project id, the title is the project name, and the phase is marked to behave
     * as an entity of module "Scopes". The section has section id 4, project-phase-section id 0,
     * title "Personas" and an empty committed-items list.
     */
    private void ShowPersonas(){
        AllPersonasFragment allPhasesFragment = new AllPersonasFragment();
        PhasesDAO selectedPhase = new PhasesDAO();
        selectedPhase.setProjectPhaseId(mProject.getProjectId());
        selectedPhase.setTitle(mProject.getProjectName());
        selectedPhase.setProjectId(mProject.getProjectId());
        selectedPhase.setBehaveLikeEntity(true);
        selectedPhase.setBehaveLikeModule("Scopes");

        PhasesSectionsDAO selectedPhaseSection = new PhasesSectionsDAO();
        selectedPhaseSection.setCommittedItemsInThisSection(new ArrayList<>());
        selectedPhaseSection.setProjectPhaseSectionId(0);
        selectedPhaseSection.setPhaseSectionId(4);
        selectedPhaseSection.setPhaseSectionTitle("Personas");
        selectedPhaseSection.setProjectPhaseId(mProject.getProjectId());

        // All three objects go under their own BUNDLE_KEY constants, which the receiving fragment
        // is expected to read.
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(PhasesDAO.BUNDLE_KEY, selectedPhase);
        args.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, selectedPhaseSection);

        ProjectsShared.getInstance().AddSubFragmentWithBundle(allPhasesFragment, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Backlog sub-screen for tab 1, given only the project.
     */
    private void ShowDeliverables() {
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AllProjectBackLogFragment backlog = new AllProjectBackLogFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(backlog, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }


    /**
     * Sprint dashboard sub-screen, given only the project.
     */
    private void ShowSprints() {
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AllProjectSprintsFragmentDashboard sprintDashboard = new AllProjectSprintsFragmentDashboard();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(sprintDashboard, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Requirements dashboard sub-screen for tab 3, given only the project.
     */
    private void ShowDashboard() {
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AllProjectRequirementsDashboardFragment allProjectRequirementsDashboardFragment = new AllProjectRequirementsDashboardFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(allProjectRequirementsDashboardFragment, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Bug list, reached from tab 2 and from onCreateView when isRequirement is false. The project
     * travels inside an EntityBugCreateDAO whose selection type is "scope". That DAO is the
     * Bundle's only entry, so the project is not stored under ProjectsDAO.BUNDLE_KEY here.
     */
    private void ShowBugs() {
        AllProjectBugsFragment allphases = new AllProjectBugsFragment();
        EntityBugCreateDAO createDAO = new EntityBugCreateDAO();
        Bundle args = new Bundle();
        createDAO.setmProject(mProject);
        createDAO.setSelectioType("scope");
        args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, createDAO);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(allphases, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Builds the same Notes phase and section as ShowNotes, but opens
     * ProjectPhasesItemsListActivity with request code 1 instead of adding a sub-screen. The call
     * goes through the Activity, so the result reaches the host activity's onActivityResult and
     * not this fragment's.
     */
    private void ShowNotes_() {
        PhasesDAO selectedPhase = new PhasesDAO();
        selectedPhase.setProjectPhaseId(mProject.getProjectId());
        selectedPhase.setTitle(mProject.getProjectName());
        selectedPhase.setProjectId(mProject.getProjectId());
        selectedPhase.setBehaveLikeEntity(true);
        selectedPhase.setBehaveLikeModule("Scopes");

        PhasesSectionsDAO selectedPhaseSection = new PhasesSectionsDAO();
        selectedPhaseSection.setCommittedItemsInThisSection(new ArrayList<>());
        selectedPhaseSection.setProjectPhaseSectionId(0);
        selectedPhaseSection.setPhaseSectionId(8);
        selectedPhaseSection.setPhaseSectionTitle("Notes");
        selectedPhaseSection.setProjectPhaseId(mProject.getProjectId());

        Intent showEntityItems = new Intent(bContext, ProjectPhasesItemsListActivity.class);

        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(PhasesDAO.BUNDLE_KEY, selectedPhase);
        args.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, selectedPhaseSection);
        showEntityItems.putExtras(args);
        bContext.startActivityForResult(showEntityItems, 1);
    }

    /**
     * Notes sub-screen for tab 6. It uses the same phase description as ShowPersonas but section
     * id 8 and title "Notes", and it is shown in AllPhaseGuidelinesFragment.
     */
    private void ShowNotes() {
        PhasesDAO selectedPhase = new PhasesDAO();
        selectedPhase.setProjectPhaseId(mProject.getProjectId());
        selectedPhase.setTitle(mProject.getProjectName());
        selectedPhase.setProjectId(mProject.getProjectId());
        selectedPhase.setBehaveLikeEntity(true);
        selectedPhase.setBehaveLikeModule("Scopes");

        PhasesSectionsDAO selectedPhaseSection = new PhasesSectionsDAO();
        selectedPhaseSection.setCommittedItemsInThisSection(new ArrayList<>());
        selectedPhaseSection.setProjectPhaseSectionId(0);
        selectedPhaseSection.setPhaseSectionId(8);
        selectedPhaseSection.setPhaseSectionTitle("Notes");
        selectedPhaseSection.setProjectPhaseId(mProject.getProjectId());

        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(PhasesDAO.BUNDLE_KEY, selectedPhase);
        args.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, selectedPhaseSection);

        AllPhaseGuidelinesFragment guildlines = new AllPhaseGuidelinesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(guildlines, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Q&A sub-screen for tab 5. The phase and section are built exactly as in ShowPersonas,
     * including section id 4, except that the title is "Q&A" and the screen is AllPhaseQAFragment.
     */
    private void ShowQA() {

        AllPhaseQAFragment allPhaseQAFragment = new AllPhaseQAFragment();

        PhasesDAO selectedPhase = new PhasesDAO();
        selectedPhase.setProjectPhaseId(mProject.getProjectId());
        selectedPhase.setTitle(mProject.getProjectName());
        selectedPhase.setProjectId(mProject.getProjectId());
        selectedPhase.setBehaveLikeEntity(true);
        selectedPhase.setBehaveLikeModule("Scopes");

        PhasesSectionsDAO selectedPhaseSection = new PhasesSectionsDAO();
        selectedPhaseSection.setCommittedItemsInThisSection(new ArrayList<>());
        selectedPhaseSection.setProjectPhaseSectionId(0);
        selectedPhaseSection.setPhaseSectionId(4);
        selectedPhaseSection.setPhaseSectionTitle("Q&A");
        selectedPhaseSection.setProjectPhaseId(mProject.getProjectId());

        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(PhasesDAO.BUNDLE_KEY, selectedPhase);
        args.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, selectedPhaseSection);

        ProjectsShared.getInstance().AddSubFragmentWithBundle(allPhaseQAFragment, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Sets sub-screen for tab 4. It receives a freshly constructed SetsInputDAO with no fields
     * set, plus the project.
     */
    private void showSets(){
        Bundle args = new Bundle();
        SetsInputDAO setsInputDAO = new SetsInputDAO();
        args.putSerializable(SetsInputDAO.BUNDLE_KEY, setsInputDAO);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(new RequirementAllSetsFragment(), args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Applies the style onto the host activity's theme with force set to true, so the style's
     * attributes overwrite values already in the theme. Nothing happens until bContext is set and
     * the fragment is attached. The id is then written into the static ProjectConstants.ThemeId,
     * which onCreateView checks on every later call.
     */
    public void SetTheme(int resId) {
        if (bContext != null && this.isAdded()) {
            getActivity().getTheme().applyStyle(resId, true);
            ProjectConstants.ThemeId = resId;

        }
    }

    /**
     * Configures the toolbar and binds one click listener per tab. Setting a listener replaces the
     * previous one, so calling this again on the reuse branch leaves each view with a single
     * listener.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.scope));
        // The right-hand button keeps its space but is hidden, so its icon and listener have no
        // visible effect.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The back button closes the whole host activity, not just this fragment.
        holder.ibToolbarBack.setVisibility(View.VISIBLE);

        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


        // Every tab listener follows the same order: set index, refresh the highlight, then add
        // the sub-screen, so the tab colours change before the new content arrives.
        holder.requirement_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SetUpTabs();
                ShowRequirements();
            }
        });
        holder.backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SetUpTabs();
                ShowDeliverables();
            }
        });
        // This tab shows the bug list at index 2, the same pairing onCreateView uses when
        // isRequirement is false.
        holder.sprint_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                SetUpTabs();
                ShowBugs();
            }
        });
        holder.dasbhoard_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 3;
                SetUpTabs();
                ShowDashboard();
            }
        });

        holder.set_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 4;
                SetUpTabs();
                showSets();
            }
        });
        holder.qa_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 5;
                SetUpTabs();
                ShowQA();
            }
        });
        holder.notes_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 6;
                SetUpTabs();
                ShowNotes();
            }
        });
        holder.document_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 7;
                SetUpTabs();
                ShowDocuments();
            }
        });

        // Same sequence as the other tabs, written as a lambda.
        holder.personas_tabs.setOnClickListener(view -> {
            index=8;
            SetUpTabs();
            ShowPersonas();
        });
        // When UserHasProjectAccess returns false for this project with an empty second argument,
        // the documents tab is removed from the layout with GONE, so the remaining tabs close the
        // gap.
        if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")){
            holder.document_tabs.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all nine tabs to a hidden underline bar and grey text, then shows the bar and turns
     * the text black for the tab matching index. For example, with index 5 only qa_tab_bar is
     * visible and only qa_text is black. INVISIBLE keeps each bar's space, so the row does not
     * shift when the selection moves.
     */
    private void SetUpTabs() {
        holder.document_tab_bar.setVisibility(View.INVISIBLE);
        holder.document_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.personas_tab_bar.setVisibility(View.INVISIBLE);
        holder.personas_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.requirement_tabs_bar.setVisibility(View.INVISIBLE);
        holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.backlog_tabs_bar.setVisibility(View.INVISIBLE);
        holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.sprint_tabs_bar.setVisibility(View.INVISIBLE);
        holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.dasbhoard_tabs_bar.setVisibility(View.INVISIBLE);
        holder.dasbhoard_tabs_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.set_tabs_bar.setVisibility(View.INVISIBLE);
        holder.set_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 0) {
            holder.requirement_tabs_bar.setVisibility(View.VISIBLE);
            holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            holder.backlog_tabs_bar.setVisibility(View.VISIBLE);
            holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 2) {
            holder.sprint_tabs_bar.setVisibility(View.VISIBLE);
            holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 3) {
            holder.dasbhoard_tabs_bar.setVisibility(View.VISIBLE);
            holder.dasbhoard_tabs_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 4) {
            holder.set_tabs_bar.setVisibility(View.VISIBLE);
            holder.set_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 5) {
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 6) {
            holder.notes_tab_bar.setVisibility(View.VISIBLE);
            holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 7) {
            holder.document_tab_bar.setVisibility(View.VISIBLE);
            holder.document_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (index == 8) {
            holder.personas_tab_bar.setVisibility(View.VISIBLE);
            holder.personas_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }


    /**
     * Shows the progress overlay. GetProjectDetails calls this before its request is built.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay with GONE, so it no longer takes layout space. Called on every exit path
     * of GetProjectDetails.
     */
    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Requests the full project from the server. The body carries the project id, the user's
     * organization id, module "project", and the current date-time with a "Z" suffix. enqueue runs
     * the call asynchronously, and on Android Retrofit delivers the callbacks on the main thread,
     * so they can touch views directly.
     */
    public void GetProjectDetails() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectsPostDAO postDAO = new ProjectsPostDAO();
            postDAO.setProjectId(mProject.getProjectId());
            postDAO.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            postDAO.setModule("project");
            postDAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
            call_detail = projectAPI.GetProjectById(postDAO);
            call_detail.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    // Only a successful HTTP status with a body and a non-null result replaces
                    // mProject. Any other response only hides the loader and keeps the previous
                    // project.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        if (response != null && response.body() != null) {
                            // Passes the whole response body to ProjectsShared.ShowPrettyJson.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            List<String> subTags = new ArrayList<>();
                            // Each tag is passed through toSubStrTag with a length of 20, and the
                            // result is copied back only when the tag list is non-empty. For
                            // example, three incoming tags produce a three-element list that
                            // replaces the original.
                            if (response.body().getResult() != null && response.body().getResult().getTags() != null && response.body().getResult().getTags().size() > 0) {
                                for (String tag : response.body().getResult().getTags()) {
                                    subTags.add(ProjectsShared.getInstance().toSubStrTag(tag, 20));
                                }

                                if (subTags != null && subTags.size() > 0) {
                                    response.body().getResult().setTags(subTags);
                                }
                            }

                        }

                        // Later Show calls use this refreshed project. A sub-screen already on
                        // screen keeps the Bundle it was built with.
                        mProject = response.body().getResult();
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            // Covers exceptions raised while building or enqueuing the request, so the loader does
            // not stay visible.
            StopLoader();
        }
    }

    private void ShowMenu(View view) {
        PopupMenu popupFilter = new PopupMenu(bContext, view);
        popupFilter.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                menuItem.getItemId();
                return false;
            }
        });
        popupFilter.inflate(R.menu.project_detail_menu);
        popupFilter.show();
    }

    /**
     * Documents sub-screen for tab 7. It builds two inputs: one for listing attachments, with the
     * entity id set to the project id, module "requirementgenerated", page 0, size 500 and visible
     * mode 1; and one for the generated print document. Both are passed together with the project.
     */
    private void ShowDocuments() {
        AttachmentAllPostInputDAO attachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
        attachmentAllPostInputDAO.setEntityId(mProject.getProjectId());
        attachmentAllPostInputDAO.setModule("requirementgenerated");
        attachmentAllPostInputDAO.setPageNo(0);
        attachmentAllPostInputDAO.setVisibleMode(1);

        // Admins may always see private attachments. Other users may see them only when they hold
        // PRIVATE_FILE_UPLOAD_PERMISSION on this project.
        if(ProjectsShared.getInstance().IsUserAdmin()){
            attachmentAllPostInputDAO.setCanPrivateAttachment(true);
        }else {
           if(ProjectsShared.getInstance().UserHasProjectPermission(mProject,ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)){
               attachmentAllPostInputDAO.setCanPrivateAttachment(true);
           }else {
               attachmentAllPostInputDAO.setCanPrivateAttachment(false);
           }
        }
        // A page size of 500 from page 0 loads up to 500 attachments in one request.
        attachmentAllPostInputDAO.setPageSize(500);

        GenereatePrintEntityDAO generatedDAO = new GenereatePrintEntityDAO();
        // The empty-string concatenation turns the int id into a String. Entity id and module id
        // both receive the project id.
        generatedDAO.setEntityId(""+mProject.getProjectId());
        generatedDAO.setDateTime(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
        generatedDAO.setModuleId(""+mProject.getProjectId());
        generatedDAO.setModuleTitle(mProject.getProjectName());
        generatedDAO.setModule("requirementgenerated");

        // Sent as the print URL's server parameter: "live" when ProjectConstants.isLIVE is true,
        // otherwise "dev".
        String dev = ProjectConstants.isLIVE ? "live" : "dev";
        String projectTitle = mProject.getProjectName();
        // Percent-encodes the project name as UTF-8. If encoding throws, projectTitle keeps the
        // raw name.
        try {
            projectTitle =  URLEncoder.encode(mProject.getProjectName(), Charsets.UTF_8.name());
        }catch (Exception ex){

        }

        // Builds the print URL from the project id, phase 0, the environment string, and the
        // signed-in user's id and organization id.
        generatedDAO.setUrl(GetPrintPDFNEW(mProject.getProjectId(), projectTitle, 0, dev, ProjectApplication.getInstance().getProjectUser().getUserId(), ProjectApplication.getInstance().getProjectUser().getOrganizationId()));

        generatedDAO.setModule("requirementgenerated");
        generatedDAO.setCanDelete(true);
        generatedDAO.setCanAdd(true);

        Bundle args = new Bundle();
        args.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, generatedDAO);
        args.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInputDAO);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        GeneratedAttachmentFragment projectDocumentFragment = new GeneratedAttachmentFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(projectDocumentFragment, args, ProjectScopDetailFragment.this, R.id.request_fragment);
    }

    /**
     * Joins the arguments into the query string in a fixed order. For example, project 42, phase
     * 0, "dev", user 7 and organization 3 produce
     * "?id=42&phase=0&server=dev&user=7&organization=3" after the fixed path.
     */
    private String GetPrintPDFNEW(int activityId, String moduleName, int isSoftDelted, String environment, int userId, int organizationId) {
        return "https://print.example/assets/print/requirement.html?id=" + activityId + "&phase=" + isSoftDelted + "&server=" + environment + "&user=" + userId + "&organization=" + organizationId;
    }

    /**
     * Holds direct references to the layout's views so each lookup runs once per inflation. Each
     * field's type must match the view type in R.layout.fragment_project_scope_detail, or the
     * casts in the constructor throw ClassCastException.
     */
    class ViewHolder {

        LinearLayout personas_tabs,personas_tab_bar;
        TextView personas_text;
        LinearLayout document_tabs, document_tab_bar;
        TextView document_text;
        TabLayout tabs;

        NonSwipeableViewPager viewpager;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        LinearLayout progressbar;

        LinearLayout dasbhoard_tabs;
        LinearLayout requirement_tabs;
        LinearLayout backlog_tabs;
        LinearLayout sprint_tabs;

        LinearLayout set_tabs;

        LinearLayout set_tabs_bar;
        LinearLayout dasbhoard_tabs_bar;
        LinearLayout requirement_tabs_bar;
        LinearLayout backlog_tabs_bar;
        LinearLayout sprint_tabs_bar;


        LinearLayout qa_tabs;
        LinearLayout qa_tab_bar;
        LinearLayout notes_tabs;
        LinearLayout notes_tab_bar;
        TextView notes_text;

        TextView dasbhoard_tabs_tabs_text;
        TextView requirement_tabs_text;
        TextView backlog_tabs_text;
        TextView sprint_tabs_text;
        TextView set_tabs_text;
        TextView qa_text;


        /**
         * Looks up every view by id in the inflated root. findViewById returns null for an id
         * missing from the layout, and that null surfaces later when SetUpToolbar or SetUpTabs
         * calls a method on it.
         */
        public ViewHolder(View view) {
            personas_tabs = (LinearLayout) view.findViewById(R.id.personas_tabs);
            personas_tab_bar = (LinearLayout) view.findViewById(R.id.personas_tab_bar);
            personas_text = (TextView) view.findViewById(R.id.personas_text);
            document_tabs = (LinearLayout) view.findViewById(R.id.document_tabs);
            document_tab_bar = (LinearLayout) view.findViewById(R.id.document_tab_bar);
            document_text = (TextView) view.findViewById(R.id.document_text);
            tabs = (TabLayout) view.findViewById(R.id.tabs);

            viewpager = (NonSwipeableViewPager) view.findViewById(R.id.viewpager);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) view.findViewById(R.id.ibToolbarRight);
            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);


            dasbhoard_tabs = (LinearLayout) view.findViewById(R.id.dasbhoard_tabs);
            requirement_tabs = (LinearLayout) view.findViewById(R.id.requirement_tabs);
            backlog_tabs = (LinearLayout) view.findViewById(R.id.backlog_tabs);
            sprint_tabs = (LinearLayout) view.findViewById(R.id.sprint_tabs);
            set_tabs = (LinearLayout) view.findViewById(R.id.set_tabs);

            set_tabs_bar = (LinearLayout) view.findViewById(R.id.set_tabs_bar);
            dasbhoard_tabs_bar = (LinearLayout) view.findViewById(R.id.dasbhoard_tabs_bar);
            requirement_tabs_bar = (LinearLayout) view.findViewById(R.id.requirement_tabs_bar);
            backlog_tabs_bar = (LinearLayout) view.findViewById(R.id.backlog_tabs_bar);
            sprint_tabs_bar = (LinearLayout) view.findViewById(R.id.sprint_tabs_bar);


            qa_tabs = (LinearLayout) view.findViewById(R.id.qa_tabs);
            qa_tab_bar = (LinearLayout) view.findViewById(R.id.qa_tab_bar);
            notes_tabs = (LinearLayout) view.findViewById(R.id.notes_tabs);
            notes_tab_bar = (LinearLayout) view.findViewById(R.id.notes_tab_bar);
            notes_text = (TextView) view.findViewById(R.id.notes_text);

            dasbhoard_tabs_tabs_text = (TextView) view.findViewById(R.id.dasbhoard_tabs_tabs_text);
            requirement_tabs_text = (TextView) view.findViewById(R.id.requirement_tabs_text);
            backlog_tabs_text = (TextView) view.findViewById(R.id.backlog_tabs_text);
            sprint_tabs_text = (TextView) view.findViewById(R.id.sprint_tabs_text);
            set_tabs_text= (TextView) view.findViewById(R.id.set_tabs_text);
            qa_text = (TextView) view.findViewById(R.id.qa_text);

        }
    }

}
