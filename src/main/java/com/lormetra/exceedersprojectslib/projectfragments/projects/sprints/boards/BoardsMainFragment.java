/*
 * Shows a project's boards screen: a toolbar with five tabs, each of which swaps a different child
 * fragment into R.id.request_fragment, plus a popup on switchRight that saves a new planning type
 * for the project on the server. The project comes from the arguments set by newInstance and is
 * read in onCreate, and every child screen is built from that same mProject. The inflated root is
 * cached in v_globale, so a later onCreateView reuses it and only rebinds the toolbar, theme and
 * tab highlight instead of adding the sprint boards again. The int index is the shared tab state:
 * a click handler sets it, SetUpTabs repaints the highlight from it, and then the matching Show
 * method loads the content.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.boards;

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
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.backlog.AllProjectBackLogFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui.AllSprintsGroupingFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui.projectplan.AllSprintsProjectPlanFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsPlanningTypePostDAO;
import com.skydoves.powermenu.CustomPowerMenu;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BoardsMainFragment extends Fragment {

    /**
     * Read from the arguments in onCreate, passed to every child fragment, and updated in place by
     * ViewToggle when the planning type is saved.
     */
    ProjectsDAO mProject;
    /**
     * Root view kept across view recreation; a non-null value sends onCreateView down the reuse
     * path.
     */
    View v_globale = null;
    ViewHolder holder;
    /**
     * Host activity captured in onCreateView; strings, colors, the popup and starting or finishing
     * activities all go through it, so those methods only work after onCreateView has run.
     */
    Activity bContext;
    /**
     * Selected tab: 0 sprints (the default), 1 planned sprints, 2 Q&A, 3 deliverables, 4 fixes;
     * only SetUpTabs reads it.
     */
    int index = 0;
    Retrofit retrofit;
    /**
     * Holds the sprint boards fragment most recently created by ShowSprints.
     */
    AllBoardsPagerViewerFragment boardGouping;
    AllSprintsGroupingFragment sprintGouping;
    CustomPowerMenu iconMenu = null;

    public BoardsMainFragment() {
    }

    /**
     * The project is stored under ProjectsDAO.BUNDLE_KEY.
     */
    public static BoardsMainFragment newInstance(ProjectsDAO project) {
        BoardsMainFragment fragment = new BoardsMainFragment();
        Bundle args = new Bundle();
        // The project is written as a Serializable under the same key that onCreate reads it back
        // from.
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mProject stays null; ShowQA and ViewToggle read it directly and need
        // it set.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // bContext has to be set before any setup below, because SetUpToolbar and SetUpTabs load
        // strings and colors through it.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }

        // Reuse path: the cached view is returned, so the child fragment already in
        // request_fragment stays, while the toolbar listeners and the highlight for the current
        // index are applied again.
        if (v_globale != null) {

            SetUpToolbar();
            // A ThemeId above zero means a theme was applied earlier; zero leaves the activity's
            // own theme as it is.
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpTabs();
            return v_globale;

        } else {
            v_globale = inflater.inflate(R.layout.fragment_boards_main_detail, container, false);
            holder = new ViewHolder(v_globale);

            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }

            SetUpToolbar();
            // A new view always opens the sprint boards, which matches the initial index of 0 that
            // SetUpTabs then highlights.
            ShowSprints();
            SetUpTabs();
            // The planning-type switch is visible only when the shared helper reports that the
            // user has access to mProject.
            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
                holder.switchRight.setVisibility(View.VISIBLE);
            } else {
                holder.switchRight.setVisibility(View.GONE);
            }


            if (mProject != null) {
                Integer planningTypeId = mProject.getPlanningTypeId();
            }


            // The popup is anchored to the tapped button.
            holder.switchRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowMenu(view);
                }
            });

            return v_globale;
        }

    }

    /**
     * Loads the backlog list for mProject into request_fragment, with this fragment as the parent.
     */
    private void ShowDeliverables() {
        Bundle mArgs = new Bundle();
        mArgs.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AllProjectBackLogFragment mFragment = new AllProjectBackLogFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mFragment, mArgs, this, R.id.request_fragment);
    }

    private void ShowFixes() {
        Bundle mArgs = new Bundle();

        // The project is wrapped with the selection type "project", so the bug list gets the whole
        // project rather than a single entity.
        EntityBugCreateDAO bugCreateDAO = new EntityBugCreateDAO();
        bugCreateDAO.setmProject(mProject);
        bugCreateDAO.setSelectioType("project");

        mArgs.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, bugCreateDAO);

        AllProjectBugsFragment kbugs = new AllProjectBugsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(kbugs, mArgs, this, R.id.request_fragment);
    }

    /**
     * Builds a PhasesDAO whose phase id and project id are both the project id, marked to behave
     * like an entity in the "Plans" module. It also builds a "Q&A" section with phase section id
     * 4, project section id 0 and an empty committed list, and passes all three objects to the Q&A
     * fragment.
     */
    private void ShowQA() {
        AllPhaseQAFragment mQaFragment = new AllPhaseQAFragment();
        PhasesDAO phasesDAO = new PhasesDAO();
        phasesDAO.setProjectPhaseId(mProject.getProjectId());
        phasesDAO.setTitle(mProject.getProjectName());
        phasesDAO.setProjectId(mProject.getProjectId());
        phasesDAO.setBehaveLikeEntity(true);
        phasesDAO.setBehaveLikeModule("Plans");

        PhasesSectionsDAO sDAO = new PhasesSectionsDAO();
        sDAO.setCommittedItemsInThisSection(new ArrayList());
        sDAO.setProjectPhaseSectionId(0);
        sDAO.setPhaseSectionId(4);
        sDAO.setPhaseSectionTitle("Q&A");
        sDAO.setProjectPhaseId(mProject.getProjectId());

        Bundle mArgs = new Bundle();
        mArgs.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        mArgs.putSerializable(PhasesDAO.BUNDLE_KEY, phasesDAO);
        mArgs.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, sDAO);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mQaFragment, mArgs, this, R.id.request_fragment);
    }

    private void ShowSprints() {

        Bundle mArgs = new Bundle();
        mArgs.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

        // The reference is kept in boardGouping each time the sprint tab is opened.
        boardGouping = new AllBoardsPagerViewerFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(boardGouping, mArgs, this, R.id.request_fragment);
    }

    private void ShowPlannedSprints() {
        Bundle mArgs = new Bundle();
        mArgs.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        // The extra flag tells the plan fragment it was opened from this screen.
        mArgs.putBoolean("isFromBoards", true);
        AllSprintsProjectPlanFragment mFragment = new AllSprintsProjectPlanFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mFragment, mArgs, this, R.id.request_fragment);
    }


    /**
     * Layers the style over the activity theme, with force set to true so its attributes replace
     * existing ones. It only acts while the fragment is attached and bContext is known, and it
     * records the id in ProjectConstants.ThemeId so later views apply it again.
     */
    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    /**
     * Sets the title and back button and wires the five tab clicks. It runs on both creation
     * paths, so each run replaces the earlier listeners rather than stacking them.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.boards));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);

        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");

        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the whole host activity; it does not pop a child fragment.
                getActivity().finish();
            }
        });

        //  Backlog_Tabs
        holder.backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is set before SetUpTabs because the highlight is drawn from it; the
                // content loads last.
                index = 1;
                SetUpTabs();
                ShowPlannedSprints();
            }
        });

        // Sprint Tabs
        holder.sprint_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SetUpTabs();
                ShowSprints();
            }
        });

        //  QA_Tabs
        holder.qa_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                SetUpTabs();
                ShowQA();
            }
        });

        //  Sprint_Backlog_Tabs
        holder.sprint_backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 3;
                SetUpTabs();
                ShowDeliverables();
            }
        });

        //  Sprint_Fixes_Tabs
        holder.sprint_fixes_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 4;
                SetUpTabs();
                ShowFixes();
            }
        });
    }

    /**
     * Resets all five tabs to a hidden bar and gray text, then marks only the tab matching index
     * with a visible bar and black text. INVISIBLE keeps each bar's space, so the tabs don't shift
     * when the highlight moves. An index outside 0 to 4 leaves every tab gray.
     */
    private void SetUpTabs() {
        holder.backlog_tabs_bar.setVisibility(View.INVISIBLE);
        holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.sprint_tabs_bar.setVisibility(View.INVISIBLE);
        holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.sprint_backlog_tabs_bar.setVisibility(View.INVISIBLE);
        holder.sprint_backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.sprint_fixes_tabs_bar.setVisibility(View.INVISIBLE);
        holder.sprint_fixes_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 0) {
            holder.sprint_tabs_bar.setVisibility(View.VISIBLE);
            holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));

        } else if (index == 1) {
            holder.backlog_tabs_bar.setVisibility(View.VISIBLE);
            holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));

        } else if (index == 2) {
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));

        } else if (index == 3) {
            holder.sprint_backlog_tabs_bar.setVisibility(View.VISIBLE);
            holder.sprint_backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));

        } else if (index == 4) {
            holder.sprint_fixes_tabs_bar.setVisibility(View.VISIBLE);
            holder.sprint_fixes_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Shows the progress overlay; ViewToggle calls this before its request.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay; ViewToggle calls it on every outcome, including response, failure and
     * exception.
     */
    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Opens the sprint view menu and maps each choice to a planning type. For example, with type
     * 1, choosing board calls ViewToggle(2); with type 2, choosing sprint calls ViewToggle(1).
     * Choosing the type already in effect does nothing.
     */
    private void ShowMenu(View anchorView) {
        PopupMenu popup = new PopupMenu(bContext, anchorView);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_sprint) {
                    if (mProject != null && mProject.getPlanningTypeId() != null) {
                        if (mProject.getPlanningTypeId() == 2) {
                            ViewToggle(1);
                        }
                    }
                } else if (itemId == R.id.action_board) {
                    if (mProject != null && mProject.getPlanningTypeId() != null) {
                        if (mProject.getPlanningTypeId() == 1) {
                            ViewToggle(2);
                        }
                    } else {
                        ViewToggle(2);
                    }
                }
                // Returning false reports the item click as not consumed.
                return false;
            }
        });
        popup.inflate(R.menu.sprint_view_menu);
        popup.show();
    }

    /**
     * Saves the chosen planning type for this project and the current user. On success it updates
     * the local project, asks listeners to reload the project list and sprints, then, while still
     * attached, opens AllInOneActivity with the updated project and finishes this activity. On a
     * non-successful response or a failure, only the loader is hidden and mProject keeps its old
     * type.
     */
    public void ViewToggle(Integer type) {
        StartLoader();

        try {

            // A final copy lets the async callback write the requested type into mProject.
            final Integer typeFinal = type;

            ProjectsPlanningTypePostDAO postDAO = new ProjectsPlanningTypePostDAO();
            // The request carries the project id, the new type and the current user's id.
            postDAO.setProjectId(mProject.getProjectId());
            postDAO.setPlanningTypeId(type);
            postDAO.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());

            // A Retrofit client is built from the shared helper for each call, using bContext.
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            Call<ResponseDAO> mCall = retrofit.create(ProjectAPI.class).UpdateProjectUserPlanningType(postDAO);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    // The loader is hidden first on every response, whether successful or not.
                    StopLoader();
                    if (response.isSuccessful()) {

                        // The local project changes only after the server accepts the new type, so
                        // a failed save leaves it as it was.
                        mProject.setPlanningTypeId(typeFinal);
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadProjectList(true);
                        eventMessage.setReloadSprints(true);
                        EventBus.getDefault().post(eventMessage);

                        // The response can arrive after the fragment has detached; the event has
                        // already been posted and mProject updated, but no navigation happens.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), AllInOneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        intent.putExtras(bundle);
                        // AllInOneActivity receives the updated project and request code 2 from
                        // the host activity, which then finishes, so the new screen replaces this
                        // one.
                        bContext.startActivityForResult(intent, 2);

                        bContext.finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueuing the request throws, for example when mProject is
            // null; no network callback follows, so the loader is hidden here.
            StopLoader();
        }
    }

    /**
     * Looks each view up once from the root; an id the layout lacks leaves its field null.
     */
    class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton switchRight;
        ImageButton ibToolbarBack, ibToolbarRight;
        LinearLayout progressbar;
        LinearLayout sprint_tabs, backlog_tabs, qa_tabs, sprint_backlog_tabs, sprint_fixes_tabs;
        LinearLayout sprint_tabs_bar, backlog_tabs_bar, qa_tab_bar, sprint_backlog_tabs_bar, sprint_fixes_tabs_bar;
        TextView sprint_tabs_text, backlog_tabs_text, qa_text, sprint_backlog_tabs_text, sprint_fixes_tabs_text;


        public ViewHolder(View view) {
            switchRight = view.findViewById(R.id.switchRight);
            toolbar = view.findViewById(R.id.toolbar);
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            // The right toolbar button is hidden as soon as the holder is built, and this screen
            // never shows it.
            ibToolbarRight.setVisibility(View.GONE);

            progressbar = view.findViewById(R.id.progressbar);

            backlog_tabs = view.findViewById(R.id.backlog_tabs);
            sprint_backlog_tabs = view.findViewById(R.id.sprint_backlog_tabs);
            sprint_backlog_tabs_bar = view.findViewById(R.id.sprint_backlog_tabs_bar);
            sprint_fixes_tabs = view.findViewById(R.id.sprint_fixes_tabs);
            sprint_fixes_tabs_bar = view.findViewById(R.id.sprint_fixes_tabs_bar);
            sprint_tabs = view.findViewById(R.id.sprint_tabs);

            backlog_tabs_bar = view.findViewById(R.id.backlog_tabs_bar);
            sprint_tabs_bar = view.findViewById(R.id.sprint_tabs_bar);

            backlog_tabs_text = view.findViewById(R.id.backlog_tabs_text);
            sprint_tabs_text = view.findViewById(R.id.sprint_tabs_text);
            qa_text = view.findViewById(R.id.qa_text);
            sprint_backlog_tabs_text = view.findViewById(R.id.sprint_backlog_tabs_text);
            sprint_fixes_tabs_text = view.findViewById(R.id.sprint_fixes_tabs_text);

            qa_tabs = view.findViewById(R.id.qa_tabs);
            qa_tab_bar = view.findViewById(R.id.qa_tab_bar);
        }
    }

}
